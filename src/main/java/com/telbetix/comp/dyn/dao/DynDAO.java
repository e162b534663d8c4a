/*
 * Component data access contract specialized to Dyn, adding no methods.
 */
package com.telbetix.comp.dyn.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.dyn.Dyn;

public interface DynDAO extends ComponentDAO<Dyn> {
	
}
