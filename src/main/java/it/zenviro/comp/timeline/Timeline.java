/*
 * A data component that reports the TML component type and holds one untyped cache object, stored
 * and returned as given and null until setCache runs.
 */
package it.zenviro.comp.timeline;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixDataComponent;

public class Timeline extends TelbetixDataComponent {

	private static final long serialVersionUID = 1L;

	private Object cache;

	public Timeline() {
	}

	public Timeline(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.TML;
	}

	public Object getCache() {
		return cache;
	}

	public void setCache(Object cache) {
		this.cache = cache;
	}

}
