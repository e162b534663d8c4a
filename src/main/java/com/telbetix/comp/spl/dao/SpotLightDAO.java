/*
 * Declares the serializable data-access contract for SpotLight components: rendering a FUN as
 * text, and executing a string into a result.
 */
package com.telbetix.comp.spl.dao;

import com.telbetix.comp.api.ComponentDAO;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.comp.spl.SpotLight;

import java.io.Serializable;

public interface SpotLightDAO extends Serializable, ComponentDAO<SpotLight> {
    String adjustFun(FUN fun, SpotLight comp);

    String execute(String instance);
}
