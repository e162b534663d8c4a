/*
 * Reloads an FBK by asking the gateway for a tree node from the parsed fun. It then copies the
 * node's actions, writes the node's variables into the session context and fires the node's
 * messages, in that order.
 */
package com.telbetix.comp.fbk.dao;

import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.comp.fbk.FBK;
import it.zenviro.comp.gui.Webup;
import it.zenviro.transformer.tree.TelbetixTreeNode;

/**
 * Feedback DAO: the actions, variables and messages that a function answers.
 */
public class FBKDAOTelbetix extends AbstractComponentDAO<FBK> {

	@Override
	protected FBK reload(FBK fbk, String funToLaunch, Webup webup) {
		TelbetixTreeNode answer = getTelbetixServiceGateway().get(TelbetixTreeNode.class, new FUNParser().parse(funToLaunch));
		fbk.setActions(answer.getActions());
		// Variables are stored before the messages fire; Event.fire calls observers synchronously,
		// so those observers run after the context holds the new values.
		executeAndLogAssignments(fbk, fbk, answer.getVariables());
		sendMessages(fbk, answer.getMessages());
		return fbk;
	}
}
