/*
 * Component data access contract specialized to Dash, and also Serializable.
 */
package com.telbetix.comp.dsh.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.dash.Dash;

import java.io.Serializable;

public interface DshDAO extends Serializable, ComponentDAO<Dash> {

}
