/*
 * A basic UI component that reports the EXD component type and holds an input-legacy flag and a
 * layout setup map. The class declares no setters for them, and they start as false and null.
 */
package it.zenviro.comp.scheda;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;

import java.util.Map;

public class Scheda extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	private boolean inputLegacy;
	private Map<String, String> laySetup;

	public Scheda() {
	}

	public Scheda(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.EXD;
	}

	public boolean isInputLegacy() {
		return inputLegacy;
	}

	public Map<String, String> getLaySetup() {
		return laySetup;
	}

}
