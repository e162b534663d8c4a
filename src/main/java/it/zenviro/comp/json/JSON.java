/*
 * A basic UI component that reports the JSN component type and holds one text value. The value is
 * read and replaced through its getter and setter and is null until set.
 */
package it.zenviro.comp.json;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;

public class JSON extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	private String value;

	public JSON() {
	}

	public JSON(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.JSN;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
