/*
 * Mutable pair of a ComponentType and a ketchup flag, which start as null and false.
 */
package com.telbetix.ketchup.config;

import it.zenviro.comp.ComponentType;

public class ComponentConfig {

	private ComponentType compType;
	private boolean ketchup;

	public ComponentType getCompType() {
		return compType;
	}

	public void setCompType(ComponentType compType) {
		this.compType = compType;
	}

	public boolean isKetchup() {
		return ketchup;
	}

	public void setKetchup(boolean ketchup) {
		this.ketchup = ketchup;
	}
}
