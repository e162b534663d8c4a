/*
 * Reloads a HorizontalTree from the tree node that a fun string returns, or only refreshes the
 * root's node text when no fun is given. On a setup change, the component's setup is copied onto
 * its current root.
 */
package com.telbetix.comp.horizontaltree.dao;

import com.telbetix.comp.api.TelbetixTreeNodeDAO;
import com.telbetix.setup.SetupChangedEvent;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.horizontaltree.HorizontalTree;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import javax.enterprise.event.Observes;

public class HorizontalTreeDAOTelbetix extends TelbetixTreeNodeDAO<HorizontalTree> implements HorizontalTreeDAO {

    @Override
    protected HorizontalTree reload(HorizontalTree comp, String funToLaunch, Webup webup) {
        // Selection and user data are cleared on every reload, including the branch with no fun.
        comp.setSelected(null);
        comp.setUserData(null);

        if (null != funToLaunch && !funToLaunch.trim().isEmpty()) {
            TelbetixTreeNode newRoot = loadTreeNode(comp, funToLaunch);
            String oldFun = comp.getFun();
            // A wrapper with exactly one child is unwrapped: that child becomes a detached root
            // and keeps the wrapper's debug info. With zero or several children, the wrapper
            // itself is the root.
            if (newRoot.getChildCount() == 1) {
                comp.setRoot(newRoot.getChildAt(0));
                comp.getRoot().setDebugInfo(newRoot.getDebugInfo());
                comp.getRoot().setParent(null);
            } else {
                comp.setRoot(newRoot);
            }
            // Writes the component's fun onto the loaded wrapper node, whether or not the wrapper
            // became the root.
            newRoot.setFunFromString(oldFun);
            applySetup(comp, newRoot.getSetup());

            // Variable assignments, actions and setup are taken from the root as chosen above, not
            // always from the wrapper.
            executeAndLogAssignments(comp, comp, comp.getRoot().getVariables());  
            
			sendMessages(comp, newRoot.getMessages());
		  
			comp.setActions(comp.getRoot().getActions());

        } else {
            adjustNodeTextAndSaveRequest(comp, comp.getRoot(), null);
        }

        return comp;

    }
    
	public void setupChanged(@Observes SetupChangedEvent<HorizontalTree> event) {
		HorizontalTree htr = event.getComp();
		if (htr.getRoot()!=null)
		   htr.getRoot().setSetup(htr.getSetup());
	}

}
