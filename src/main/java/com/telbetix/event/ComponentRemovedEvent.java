/*
 * Mutable event payload holding a component reference and a destroyed flag; the reference starts
 * as null and the flag as false.
 */
package com.telbetix.event;

import it.zenviro.comp.TelbetixUIComponent;

public class ComponentRemovedEvent {

	private TelbetixUIComponent compRef;
	private boolean destroyed;

	public ComponentRemovedEvent() {
	}

	public TelbetixUIComponent getCompRef() {
		return compRef;
	}

	public void setCompRef(TelbetixUIComponent comp) {
		this.compRef = comp;
	}

	public boolean isDestroyed() {
		return destroyed;
	}

	public void setDestroyed(boolean destroyed) {
		this.destroyed = destroyed;
	}

}
