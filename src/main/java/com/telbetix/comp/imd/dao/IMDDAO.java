/*
 * Serializable data-access contract for IMD components, with no added members.
 */
package com.telbetix.comp.imd.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.imd.IMD;

import java.io.Serializable;

public interface IMDDAO extends Serializable, ComponentDAO<IMD>{

}
