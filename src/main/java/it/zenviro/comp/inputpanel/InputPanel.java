/*
 * A basic UI component with no state of its own that reports the FLD component type; both
 * constructors only call the superclass.
 */
package it.zenviro.comp.inputpanel;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;

public class InputPanel extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	public InputPanel() {
	}

	public InputPanel(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.FLD;
	}

}
