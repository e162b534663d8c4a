/*
 * A tree-node data component with no state of its own that reports the TRE component type.
 */
package it.zenviro.comp.tree;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixTreeNodeDataComponent;

public class Tree extends TelbetixTreeNodeDataComponent {

	private static final long serialVersionUID = 1L;

	public Tree() {
	}

	public Tree(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.TRE;
	}

}
