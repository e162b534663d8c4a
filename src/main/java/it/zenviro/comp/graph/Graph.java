/*
 * Chart component of type CHA built on table data. Axes, series and graph types have setters but
 * no getters here.
 */
package it.zenviro.comp.graph;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixDataComponent;

import java.util.List;

public class Graph extends TelbetixDataComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * False until setLoaded(true) is called. Nothing in this class sets it.
	 */
	private boolean loaded;
	private List<?> axes;
	private List<?> series;
	private List<?> graphTypes;

	public Graph() {
	}

	public Graph(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.CHA;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}

	public void setAxes(List<?> axes) {
		this.axes = axes;
	}

	public void setSeries(List<?> series) {
		this.series = series;
	}

	public void setGraphTypes(List<?> graphTypes) {
		this.graphTypes = graphTypes;
	}

}
