/*
 * A tree-node data component that reports the SPL component type. It keeps a search text, a row
 * text and an object whose text supplies the default. setRowDefaultValue copies that text into the
 * row value, so it belongs after setTelbetixObject; called earlier, it sets the row to null.
 */
package it.zenviro.comp.spl;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixTreeNodeDataComponent;
import it.zenviro.transformer.smeupobj.TelbetixObject;

public class SpotLight extends TelbetixTreeNodeDataComponent {

	private static final long serialVersionUID = 1L;

	private TelbetixObject telbetixObject;
	private String searchValue;
	private String rowValue;

	public SpotLight() {
	}

	public SpotLight(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.SPL;
	}

	public void setTelbetixObject(TelbetixObject obj) {
		this.telbetixObject = obj;
	}

	/**
	 * The text of the component object, or null when there is none.
	 */
	public String getDefaultText() {
		return telbetixObject == null ? null : telbetixObject.getTesto();
	}

	public String getSearchValue() {
		return searchValue;
	}

	public String getRowValue() {
		return rowValue;
	}

	public void setSearchValue(String value) {
		this.searchValue = value;
	}

	public void setRowValue(String value) {
		this.rowValue = value;
	}

	public void setRowDefaultValue() {
		// Copies the text at call time, so later changes to the object's text do not reach
		// rowValue.
		this.rowValue = getDefaultText();
	}

}
