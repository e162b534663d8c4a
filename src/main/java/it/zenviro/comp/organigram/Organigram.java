/*
 * A tree-node data component that reports the OGN component type and also holds a default layout.
 * The layout is a tree of sections whose contents are linked lists of box fields. The class has
 * only the implicit no-argument constructor, so the layout is set afterwards.
 */
package it.zenviro.comp.organigram;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixTreeNodeDataComponent;
import it.zenviro.transformer.box.BoxObject;
import it.zenviro.transformer.layout.NodeLayout;

import java.util.LinkedList;

public class Organigram extends TelbetixTreeNodeDataComponent {

	private static final long serialVersionUID = 1L;

	private NodeLayout<LinkedList<BoxObject>> defaultLayout;

	@Override
	public ComponentType getComponentType() {
		return ComponentType.OGN;
	}

	/**
	 * Null when the organigram has no default layout.
	 */
	public NodeLayout<LinkedList<BoxObject>> getDefaultLayout() {
		return defaultLayout;
	}

	public void setDefaultLayout(NodeLayout<LinkedList<BoxObject>> defaultLayout) {
		this.defaultLayout = defaultLayout;
	}
}
