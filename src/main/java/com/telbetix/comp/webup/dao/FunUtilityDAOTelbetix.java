/*
 * Implements FunUtilityDAO by filling FunHelper patterns through FunBuilder and sending the
 * resulting text through the gateway.
 */
package com.telbetix.comp.webup.dao;

import com.telbetix.comp.api.TelbetixServiceGateway;
import com.telbetix.fun.FunBuilder;
import com.telbetix.fun.FunHelper;

import it.zenviro.transformer.emulator.EmulationRequest;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import javax.inject.Inject;

/**
 * Asks the provider server about objects and emulation requests.
 */
public class FunUtilityDAOTelbetix implements FunUtilityDAO {

	@Inject
	private TelbetixServiceGateway telbetixServiceGateway;

	@Inject
	private FunBuilder funBuilder;

	@Override
	public Boolean existsObject(TelbetixObject obj) {
		// For an object whose canonical form is X, the gateway receives "F(TRE;OBJ;EXISTS) 1(X)".
		TelbetixTreeNode node = telbetixServiceGateway.get(TelbetixTreeNode.class, funBuilder.buildAsString(FunHelper.EXISTS_OBJECT, obj.getCanonicalForm()));
		// True only when a node comes back with stato OK in any letter case; a null node or any
		// other state gives false, never null.
		return node != null && "OK".equalsIgnoreCase(node.getStato());
	}

	@Override
	public EmulationRequest getFUNFromAZI(String fun) {
		// The fun text goes to the gateway as is, without parsing or formatting.
		return telbetixServiceGateway.get(EmulationRequest.class, fun);
	}

	@Override
	public void killEmulatorWindow(String stack, String buffer) {
		// The returned node is discarded.
		telbetixServiceGateway.get(TelbetixTreeNode.class, funBuilder.buildAsString(FunHelper.KILL_EMULATOR, stack, buffer));
	}
}
