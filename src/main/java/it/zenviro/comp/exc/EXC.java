/*
 * A component of type EXC, which ComponentType marks non-visual. It adds no state to the base
 * class.
 */
package it.zenviro.comp.exc;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;

public class EXC extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	public EXC() {
	}

	public EXC(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.EXC;
	}

}
