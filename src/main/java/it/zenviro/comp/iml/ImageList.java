/*
 * Image list component built on tree-node data. It holds the nodes, the Image items built from
 * them and the currently selected images, and reads its layout and behaviour from resolved setup
 * attributes. Column, row and page sizes are parsed from attribute strings, some with fallbacks.
 * The image-text attribute picks text, code or both. A side map keyed by enum name stores
 * attributes outside the setup and checks each value's type on write. The selection list and the
 * side map are both created lazily, so their getters never return null.
 */
package it.zenviro.comp.iml;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixTreeNodeDataComponent;
import it.zenviro.dyn.Dynamism;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class ImageList extends TelbetixTreeNodeDataComponent {

    private static final long serialVersionUID = 1L;

    private List<TelbetixTreeNode> nodes;
    private List<Image> images;
    /** All'interno dell'immagine c'è la relativa riga del selected **/
    private List<Image> selectedImages;

    /**
     * Keys are constant names from unsettupped_attribute; each value has already been checked
     * against that constant's declared type.
     */
    private HashMap<String, Object> unsetuppedAttributes;

    public enum unsettupped_attribute {

        /**
         * Its declared type is String, so only String values can be stored under this key.
         */
        selectedTreeNodePath(String.class);
        private Class attributeType;

        unsettupped_attribute(Class attributeType) {
            this.attributeType = attributeType;
        }

        public Class getAttributeType() {
            return attributeType;
        }
    }

    public ImageList() {
        super();
    }

    public ImageList(String id) {
        super(id);
    }

    public Integer getColumnSize() {
        if (existsAndNotEmptyAttr(SetupFieldType.IML_COLUMNS)) {
            // With "2;3;5" the value 5 is used. Split drops a trailing empty entry, so "2;3;"
            // gives 3. Zero, negative or non-numeric values fall back to 4.
            String[] colsValues = getResolvedAttrValue(SetupFieldType.IML_COLUMNS).split(";");
            if (colsValues.length > 0) {
                String column = colsValues[colsValues.length - 1]; // take the last one
                try {
                    Integer col = Integer.valueOf(column);
                    return col > 0 ? col : 4;
                } catch (NumberFormatException nfe) {
                    return 4;
                }
            }
        }
        return 4;
    }

    public String getColumnsAsString() {
        if (existsAndNotEmptyAttr(SetupFieldType.IML_COLUMNS)) {
            String columns = getResolvedAttrValue(SetupFieldType.IML_COLUMNS);
            // Returns the raw column text, or an empty string when it is missing, for callers that
            // parse every entry.
            return columns != null && !columns.isEmpty() ? columns : "";
        }
        return "";
    }

    @Override
    public ComponentType getComponentType() {
        return ComponentType.IML;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<TelbetixTreeNode> getNodes() {
        return nodes;
    }

    public int getNodesSize() {
        // Precondition: setNodes must have been called with a list first.
        return nodes.size();
    }

    public Integer getPageSize() {
        if (isPaginator()) {
            return Integer.valueOf(getResolvedAttrValue(SetupFieldType.IML_PAGE_SIZE));
        }
        return null;
    }

    public Integer getRowNumber() {
        if (isPaginator()) {
            // When paging, the row count is the page size rather than the number of nodes.
            return Integer.valueOf(getResolvedAttrValue(SetupFieldType.IML_PAGE_SIZE));
        } else {
            return getNodesSize();
        }
    }

    public Integer getRowSize() {
        if (existsAndNotEmptyAttr(SetupFieldType.IML_ROWS)) {
            int rows = Integer.valueOf(getResolvedAttrValue(SetupFieldType.IML_ROWS));
            return rows > 0 ? rows : null; // Se non mi passa un numero valido di righe, mi disegno la pagina normalmente
        }
        // With no rows attribute, the method returns null instead of a default.
        return null;
    }

    public Boolean hasDoubleClick() {
        Collection<Dynamism> dblC = getDynamisms("DblClick");
        return dblC != null && !dblC.isEmpty();
    }

    public boolean isBoth() {
        return "Both".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.IML_IMAGE_TEXT));
    }

    public boolean isCode() {
        return "Code".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.IML_IMAGE_TEXT));
    }

    public boolean isPaginator() {
        return existsAndNotEmptyAttr(SetupFieldType.IML_PAGE_SIZE);
    }

    public boolean isText() {
        // Text is the default: with no image-text attribute, isText gives true while isBoth and
        // isCode give false.
        return !existsAndNotEmptyAttr(SetupFieldType.IML_IMAGE_TEXT) || "Text".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.IML_IMAGE_TEXT));
    }

    public boolean isMultiSelect() {
        return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.IML_MULTI_SELECT));
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setNodes(List<TelbetixTreeNode> nodes) {
        this.nodes = nodes;
    }

    @Override
    public Boolean forceKetchup() {
        if (existsAndNotEmptyAttr(SetupFieldType.IML_KETCHUP)) {
            // Three possible results: null when the attribute is absent, true only for "Yes" in
            // any case, and false otherwise. This keeps "not set" distinct from an explicit other
            // value.
            return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.IML_KETCHUP));
        }
        return null;
    }

    @Override
    public List<ComponentType> getViewAs() {
        return VIEWAS_TREE;
    }

    public List<Image> getSelectedImages() {
        if (selectedImages == null) {
            // Created on first access so callers can add to the returned list directly.
            selectedImages = new ArrayList<Image>();
        }
        return selectedImages;
    }

    public void setSelectedImages(List<Image> selectedImages) {
        this.selectedImages = selectedImages;
    }

    public boolean isShowIcons() {
        return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.IML_ICONS));
    }

    @Override
    public boolean isDraggable() {
        return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.IML_DRAG));
    }

    public void clearUnsetuppedAttributes() {
        getUnsetuppedAttributes().clear();
    }

    public boolean existsUnsetuppedAttribute(unsettupped_attribute attr) {
        return getUnsetuppedAttribute(attr) != null;
    }

    public Object removeUnsetuppedAttribute(unsettupped_attribute attr) {
        // Returns the value that was removed, or null if nothing was stored under that key.
        return getUnsetuppedAttributes().remove(attr.name());
    }

    public Object getUnsetuppedAttribute(unsettupped_attribute attr) {
        return getUnsetuppedAttributes().get(attr.name());
    }

    public void setUnsetuppedAttribute(unsettupped_attribute attr, Object value) {
        // Rejects values whose runtime class does not fit the declared type; for example, an
        // Integer for selectedTreeNodePath throws. The check calls value.getClass(), so the value
        // must be non-null.
        if (!attr.getAttributeType().isAssignableFrom(value.getClass())) {
            throw new RuntimeException("Type of unsetupped attribute " + attr.name()
                    + "[" + value.getClass().getName()
                    + "] does not match the desired one [" + attr.getAttributeType().getName() + "]");
        }
        getUnsetuppedAttributes().put(attr.name(), value);
    }

    private HashMap<String, Object> getUnsetuppedAttributes() {
        if (unsetuppedAttributes == null) {
            unsetuppedAttributes = new HashMap<String, Object>();
        }
        return unsetuppedAttributes;
    }
}
