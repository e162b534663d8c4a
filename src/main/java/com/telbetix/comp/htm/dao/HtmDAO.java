/*
 * Serializable data-access contract for Htm components, with no added members.
 */
package com.telbetix.comp.htm.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.htm.Htm;

import java.io.Serializable;

public interface HtmDAO extends Serializable, ComponentDAO<Htm> {

}
