/*
 * A basic UI component that reports the KNB component type and carries element data and a
 * foreground color text. Both are stored as given and stay null until their setters run.
 */
package it.zenviro.comp.knob;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.transformer.smeupele.TelbetixElementData;

public class Knob extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * The element data, with its value and two thresholds, kept by reference as passed in.
	 */
	private TelbetixElementData telbetixElementData;
	private String foregroundColor;

	public Knob() {
	}

	public Knob(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.KNB;
	}

	public TelbetixElementData getTelbetixElementData() {
		return telbetixElementData;
	}

	public void setTelbetixElementData(TelbetixElementData data) {
		this.telbetixElementData = data;
	}

	public String getForegroundColor() {
		return foregroundColor;
	}

	public void setForegroundColor(String color) {
		this.foregroundColor = color;
	}

}
