/*
 * A basic UI component with no state of its own that reports the TRM component type; the
 * constructors only call the superclass.
 */
package it.zenviro.comp.treemap;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;

public class TreeMap extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	public TreeMap() {
	}

	public TreeMap(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.TRM;
	}

}
