package com.telbetix.setup;

/**
 * Fired when the setup of a component changes.
 */
public class SetupChangedEvent<T> {

	private final T comp;

	public SetupChangedEvent(T comp) {
		this.comp = comp;
	}

	public T getComp() {
		return comp;
	}
}
