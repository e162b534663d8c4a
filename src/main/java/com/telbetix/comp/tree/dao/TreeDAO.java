/*
 * Declares the serializable data-access contract for Tree components, adding two node operations:
 * expanding a node, and adjusting a node's text together with a gateway request.
 */
package com.telbetix.comp.tree.dao;

import com.telbetix.comp.api.ComponentDAO;
import com.telbetix.service.GatewayFunRequest;

import it.zenviro.comp.tree.Tree;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.Serializable;

public interface TreeDAO extends Serializable, ComponentDAO<Tree> {
    void adjustNodeTextAndSaveRequest(Tree c, TelbetixTreeNode node, GatewayFunRequest request);

    /**
     * Expands a node
     */
    void expand(Tree c, TelbetixTreeNode node);
}
