/*
 * The minimal contract of every component: its type, its fun, and an emulation request.
 */
package it.zenviro.comp;

import it.zenviro.transformer.emulator.EmulationRequest;

public interface TelbetixUIComponent {

	ComponentType getComponentType();

	String getFun();

	void setEmulationRequest(EmulationRequest request);
}
