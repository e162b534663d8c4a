/*
 * Component data access contract specialized to EXC, and also Serializable.
 */
package com.telbetix.comp.exc.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.exc.EXC;

import java.io.Serializable;

public interface EXCDAO extends Serializable, ComponentDAO<EXC> {

}
