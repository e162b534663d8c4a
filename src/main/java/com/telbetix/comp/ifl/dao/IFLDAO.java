/*
 * Serializable data-access contract for IFL components, with no added members.
 */
package com.telbetix.comp.ifl.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.ifl.IFL;

import java.io.Serializable;

public interface IFLDAO extends Serializable,ComponentDAO<IFL>{
}
