/*
 * Declares the serializable data-access contract for TreeMap components, with no methods of its
 * own.
 */
package com.telbetix.comp.treemap.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.treemap.TreeMap;

import java.io.Serializable;

public interface TreeMapDAO extends Serializable, ComponentDAO<TreeMap> {

}
