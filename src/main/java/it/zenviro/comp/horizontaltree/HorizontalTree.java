/*
 * A tree-node data component that reports the HTR component type. It also keeps one selected tree
 * node, which setSelected stores exactly as given.
 */
package it.zenviro.comp.horizontaltree;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixTreeNodeDataComponent;
import it.zenviro.transformer.tree.TelbetixTreeNode;

public class HorizontalTree extends TelbetixTreeNodeDataComponent {

	private static final long serialVersionUID = 1L;

	private TelbetixTreeNode selected;

	public HorizontalTree() {
	}

	public HorizontalTree(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.HTR;
	}

	public void setSelected(TelbetixTreeNode selected) {
		this.selected = selected;
	}

}
