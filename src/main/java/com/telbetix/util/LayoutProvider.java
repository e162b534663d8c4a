package com.telbetix.util;

import it.zenviro.comp.label.Label;

public class LayoutProvider {

	/**
	 * Lays the label out again: its objects are those of its tree's children, in their order.
	 */
	public void loadLabelLayout(Label label) {
		if (label.getRoot() != null) {
			label.getObjects().clear();
			label.getRoot().getChildren().forEach(node -> label.addObject(node.getUserObject()));
		}
	}
}
