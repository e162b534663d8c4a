/*
 * Loads an IFL component by having the service gateway complete a tree for its fun, then keeping
 * each child's exec string as a fun to launch. Messages are sent, and then an IFL event carries
 * the filled component to its observers.
 */
package com.telbetix.comp.ifl.dao;

import com.telbetix.comp.api.AbstractComponentDAO;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.ifl.IFL;
import it.zenviro.transformer.tree.TelbetixTreeNode;
import it.zenviro.webapp.telbetix.model.dao.impl.conf.FUNProvider;

import java.util.stream.Collectors;

import javax.enterprise.event.Event;
import javax.inject.Inject;

public class IFLDAOTelbetix extends AbstractComponentDAO<IFL> implements IFLDAO {

	private static final long serialVersionUID = 1L;

	@Inject
	FUNProvider webUpFUNProvider;

	@Inject
	private Event<IFL> iflEvent;

	@Override
	public IFL buildComponent(String fun) {
		IFL ifl = new IFL();
		ifl.setFun(fun);
		return ifl;
	}

	private IFL loadIfl(IFL ifl, String fun) {
		TelbetixTreeNode root = new TelbetixTreeNode();
		root.setFunFromString(fun);
		getTelbetixServiceGateway().complete(root);
		// Keeps the order of the children; for example, three children give a three-element list
		// of exec values.
		ifl.setFunToLaunch(root.getChildren().stream().map(node -> node.getUserObject().getExec())
				.collect(Collectors.toList()));

		sendMessages(ifl, root.getMessages());

		// Fires only after the launch list is set and the messages are sent.
		iflEvent.fire(ifl);

		return ifl;
	}

	@Override
	protected IFL reload(IFL ifl, String fun, Webup webup) {
		return loadIfl(ifl, fun);
	}
}
