package com.telbetix.ketchup.config;

import it.zenviro.comp.ComponentType;

public class ComponentConfig {

	private ComponentType compType;
	private boolean ketchup;

	public ComponentType getCompType() {
		return compType;
	}

	public boolean isKetchup() {
		return ketchup;
	}
}
