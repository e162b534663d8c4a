package com.telbetix.util;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.StylesContainer;
import it.zenviro.comp.TelbetixDataComponent;
import it.zenviro.comp.TelbetixTreeNodeDataComponent;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.ArrayList;
import java.util.List;

public class UiPopupUtil {

	/**
	 * Every node under the component's UI popup, else under the one that came with its data (table
	 * or tree), depth first; empty when there is none. The container holds no popups of its own.
	 */
	public static List<TelbetixTreeNode> getAllUiPopupNodes(StylesContainer container, BasicTelbetixUIComponent component) {
		TelbetixTreeNode popup = component.getUIPopup();
		if (popup == null && component instanceof TelbetixDataComponent && ((TelbetixDataComponent) component).getData() != null) {
			popup = ((TelbetixDataComponent) component).getData().getUIPopup();
		} else if (popup == null && component instanceof TelbetixTreeNodeDataComponent && ((TelbetixTreeNodeDataComponent) component).getRoot() != null) {
			popup = ((TelbetixTreeNodeDataComponent) component).getRoot().getUIPopup();
		}
		List<TelbetixTreeNode> nodes = new ArrayList<>();
		if (popup != null) {
			collect(popup, nodes);
		}
		return nodes;
	}

	private static void collect(TelbetixTreeNode node, List<TelbetixTreeNode> nodes) {
		for (TelbetixTreeNode child : node.getChildren()) {
			nodes.add(child);
			collect(child, nodes);
		}
	}
}
