/*
 * Contract for DAOs of one component type: buildComponent creates a component from a fun and load
 * fills it. TelbetixFacadeImpl finds implementations by the type ComponentDAO<component class>.
 */
package com.telbetix.comp.api;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.gui.Webup;
import it.zenviro.transformer.tree.TelbetixTreeNode;

public interface ComponentDAO<T extends TelbetixUIComponent> {

	T buildComponent(String fun);

	T load(T component, Webup webup);

	static void applyUIPopup(BasicTelbetixUIComponent comp, TelbetixTreeNode uiPopup) {
		comp.setUIPopup(uiPopup);
	}
}
