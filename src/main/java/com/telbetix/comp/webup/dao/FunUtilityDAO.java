/*
 * Contract for utility calls to the provider: checking whether an object exists, looking up the
 * emulation request for a fun, and closing an emulator window.
 */
package com.telbetix.comp.webup.dao;

import it.zenviro.transformer.emulator.EmulationRequest;
import it.zenviro.transformer.smeupobj.TelbetixObject;

public interface FunUtilityDAO {

	Boolean existsObject(TelbetixObject obj);

	EmulationRequest getFUNFromAZI(String fun);

	void killEmulatorWindow(String stack, String buffer);
}
