package it.zenviro.comp.fbk;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;

/**
 * A feedback: the actions that a function answers.
 */
public class FBK extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	public FBK() {
	}

	public FBK(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.FBK;
	}
}
