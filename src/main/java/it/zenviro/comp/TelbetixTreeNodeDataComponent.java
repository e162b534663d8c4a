/*
 * Base for components whose data is a tree of TelbetixTreeNode. getRoot is null until setRoot
 * runs, and UiPopupUtil reads the root's popup.
 */
package it.zenviro.comp;

import it.zenviro.transformer.tree.TelbetixTreeNode;

public abstract class TelbetixTreeNodeDataComponent extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	private TelbetixTreeNode root;

	public TelbetixTreeNodeDataComponent() {
	}

	public TelbetixTreeNodeDataComponent(String id) {
		super(id);
	}

	public TelbetixTreeNode getRoot() {
		return root;
	}

	public void setRoot(TelbetixTreeNode root) {
		this.root = root;
	}
}
