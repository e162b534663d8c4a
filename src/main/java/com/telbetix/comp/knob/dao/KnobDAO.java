package com.telbetix.comp.knob.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.knob.Knob;

import java.io.Serializable;

/**
 * Knob DAO.<br>
 * Comp. DAO per il grafico a manopola.
 *
 */
public interface KnobDAO extends Serializable, ComponentDAO<Knob> {
}
