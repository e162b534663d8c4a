/*
 * Serializable data-access contract for Graph components, with no members beyond ComponentDAO.
 */
package com.telbetix.comp.graph.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.graph.Graph;

import java.io.Serializable;

public interface GraphDAO  extends Serializable, ComponentDAO<Graph>{

}
