package com.telbetix.comp.json.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.json.JSON;

import java.io.Serializable;

/**
 * JSON DAO.<br>
 *
 */
public interface JSONDAO extends Serializable, ComponentDAO<JSON> {
}
