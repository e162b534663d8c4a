/*
 * Image component that wraps a TelbetixObject and an image URI. Its action and text come from that
 * object, and its display flags come from resolved setup attributes. Without an object, the action
 * is null and the text is an empty string, so callers must treat the two differently.
 */
package it.zenviro.comp.img;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.dyn.Dynamism;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Collection;
import java.util.List;

public class Image extends BasicTelbetixUIComponent {

    private static final long serialVersionUID = 1L;
    private TelbetixObject telbetixObject;
    private String telbetixImageURI;

    public Image() {
    }

    public Image(String id) {
        super(id);
    }

    public String getAction() {
        return null == getTelbetixObject() ? null : getTelbetixObject().getExec();
    }

    @Override
    public ComponentType getComponentType() {
        return ComponentType.IMG;
    }

    public String getTelbetixImageURI() {
        return telbetixImageURI;
    }

    public TelbetixObject getTelbetixObject() {
        return telbetixObject;
    }

    public String getText() {
        return null == getTelbetixObject() ? "" : getTelbetixObject().getTesto();
    }

    public boolean isStretch() {
        // Exact, case-sensitive comparison: a resolved value of "yes" gives false here, and so do
        // the zoom and edit flags below.
        return "Yes".equals(getResolvedAttrValue(SetupFieldType.IMG_STRETCH));
    }

    public boolean isZoomable() {
        return "Yes".equals(getResolvedAttrValue(SetupFieldType.IMG_ZOOMABLE));
    }

    /** <True> if image cell can be edited **/
    public boolean isEditable() {
        return "Yes".equals(getResolvedAttrValue(SetupFieldType.IMG_EDITABLE));
    }

    public Boolean hasClick() {
        // True only when at least one "Click" dynamism is registered; a null or empty collection
        // both give false.
        Collection<Dynamism> click = getDynamisms("Click");
        return click != null && !click.isEmpty();
    }

    public void setTelbetixImageURI(String telbetixImageURI) {
        this.telbetixImageURI = telbetixImageURI;
    }

    public void setTelbetixObject(TelbetixObject telbetixObject) {
        this.telbetixObject = telbetixObject;
    }

    @Override
    public List<ComponentType> getViewAs() {
        // Uses the same tree view options as the image list component.
        return VIEWAS_TREE;
    }

    @Override
    public boolean isDraggable() {
        // Unlike the other flags, this comparison ignores case, so "yes" and "YES" both enable
        // dragging.
        return "Yes".equalsIgnoreCase(getResolvedAttrValue(SetupFieldType.IMG_DRAG));
    }

    @Override
    public String getCacheEnabled() {
        // Returns the raw attribute value instead of a boolean, leaving its interpretation to the
        // caller.
        return getResolvedAttrValue(SetupFieldType.IMG_IMAGECACHE);
    }
}
