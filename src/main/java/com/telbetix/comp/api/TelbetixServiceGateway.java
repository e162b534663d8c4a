package com.telbetix.comp.api;

import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.transformer.tree.TelbetixTreeNode;

/**
 * The provider server, which runs the services that a FUN names.
 */
public interface TelbetixServiceGateway {

	<R> R get(Class<R> type, String fun);

	<R> R get(Class<R> type, FUN fun);

	/**
	 * Fills a node from the FUN that it holds.
	 */
	void complete(TelbetixTreeNode node);
}
