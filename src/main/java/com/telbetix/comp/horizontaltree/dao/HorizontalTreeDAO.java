/*
 * Data-access contract for HorizontalTree components, adding an expand operation for a selected
 * tree node.
 */
package com.telbetix.comp.horizontaltree.dao;

import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.horizontaltree.HorizontalTree;
import it.zenviro.transformer.tree.TelbetixTreeNode;

public interface HorizontalTreeDAO extends ComponentDAO<HorizontalTree> {
    public void expand(HorizontalTree comp, TelbetixTreeNode selected);
}
