/*
 * Component data access contract specialized to Emu, and also Serializable.
 */
package com.telbetix.comp.emu;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.emu.Emu;

import java.io.Serializable;

public interface EmuDAO extends Serializable, ComponentDAO<Emu>  {
	
}
