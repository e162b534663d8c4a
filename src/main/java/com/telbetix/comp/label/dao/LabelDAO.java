package com.telbetix.comp.label.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.label.Label;

import java.io.Serializable;

/**
 * Label DAO.
 *
 */
public interface LabelDAO extends Serializable, ComponentDAO<Label> {
}
