/*
 * A panel that shows one component and keeps a stack of earlier ones. Call pushDialogHistory
 * before setComponent to keep the outgoing component. graphicMode is fixed at construction.
 */
package it.zenviro.comp.gui;

import it.zenviro.comp.TelbetixUIComponent;

import java.io.Serializable;
import java.util.Stack;

public class SliderPanel implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Stack<TelbetixUIComponent> dialogHistory = new Stack<TelbetixUIComponent>();
	private final String graphicMode;
	private TelbetixUIComponent component;

	public SliderPanel(String graphicMode) {
		this.graphicMode = graphicMode;
	}

	public TelbetixUIComponent getComponent() {
		return component;
	}

	public void setComponent(TelbetixUIComponent component) {
		this.component = component;
	}

	public void pushDialogHistory() {
		// Null components are never pushed.
		if (component != null) dialogHistory.push(component);
	}

}
