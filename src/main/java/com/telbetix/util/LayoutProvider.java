package com.telbetix.util;

import it.zenviro.comp.label.Label;

public class LayoutProvider {

	public void loadLabelLayout(Label label) {
	}
}
