package com.telbetix.comp.api;

import com.telbetix.service.GatewayFunRequest;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.comp.TelbetixTreeNodeDataComponent;
import it.zenviro.transformer.tree.TelbetixTreeNode;

public abstract class TelbetixTreeNodeDAO<T extends TelbetixTreeNodeDataComponent> extends AbstractComponentDAO<T> {

	protected TelbetixTreeNode loadTreeNode(T comp, String fun) {
		return getTelbetixServiceGateway().get(TelbetixTreeNode.class, new FUNParser().parse(fun));
	}

	/**
	 * A node that holds a fun and no children gets the children that its fun loads.
	 */
	public void expand(T comp, TelbetixTreeNode node) {
		if (node.getFun() != null && node.getChildren().isEmpty()) {
			for (TelbetixTreeNode child : loadTreeNode(comp, node.getFun()).getChildren()) {
				child.setParent(node);
				node.getChildren().add(child);
			}
		}
	}

	/**
	 * Resolves the variables in the texts of the node and of its descendants.
	 */
	public void adjustNodeTextAndSaveRequest(T comp, TelbetixTreeNode node, GatewayFunRequest request) {
		if (node == null) {
			return;
		}
		if (node.getUserObject() != null && node.getUserObject().getTesto() != null) {
			node.getUserObject().setTesto(comp.evaluateExpression(node.getUserObject().getTesto()));
		}
		node.getChildren().forEach(child -> adjustNodeTextAndSaveRequest(comp, child, request));
	}
}
