/*
 * A container component that keeps its own setup, dynSetup, beside the inherited one, together
 * with a delegate component set from outside. ComponentType.DYN has no component class.
 */
package it.zenviro.comp.dyn;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.loocup.connector.reader.Setup;

public class Dyn extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	private Setup dynSetup;
	private TelbetixUIComponent delegate;

	public Dyn() {
	}

	public Dyn(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.DYN;
	}

	public Setup getDynSetup() {
		return dynSetup;
	}

	/**
	 * Stores the setup as dynSetup only. The inherited setup read by the attribute lookups is
	 * unchanged.
	 */
	public void setDynSetup(Setup setup) {
		this.dynSetup = setup;
	}

	public TelbetixUIComponent getDelegate() {
		return delegate;
	}

	public void setDelegate(TelbetixUIComponent delegate) {
		this.delegate = delegate;
	}

}
