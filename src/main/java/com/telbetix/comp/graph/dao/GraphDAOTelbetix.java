/*
 * Fills Graph components with table data. A graph gets its data either from reload, which loads a
 * table for a fun string, or from beforeReplace, which copies the data already held by another
 * data component. Both paths go through init, which clears the derived chart settings. A setup
 * change event also runs init on the graph it carries.
 */
package com.telbetix.comp.graph.dao;

import com.telbetix.comp.api.ComponentDAO;
import com.telbetix.comp.api.TelbetixTableDAO;
import com.telbetix.setup.SetupChangedEvent;

import it.zenviro.comp.TelbetixDataComponent;
import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.UITelbetixTable;
import it.zenviro.comp.graph.Graph;
import it.zenviro.comp.gui.Webup;


import javax.enterprise.event.Observes;

public class GraphDAOTelbetix extends TelbetixTableDAO<Graph> implements GraphDAO {

	private static final long serialVersionUID = 1L;

	@Override
	public void beforeReplace(TelbetixUIComponent from, Graph to) {
		// A data component hands its data over directly, the graph is marked loaded and a view
		// update is fired; any other component falls back to the superclass.
		if (from instanceof TelbetixDataComponent) {
			to.setData(((TelbetixDataComponent) from).getData());
			to.setLoaded(true);
			init(to);
			getViewUpdateEvent().fire(to);
		} else
			super.beforeReplace(from, to);
	}

	@Override
	public Graph buildComponent(String f) {
		Graph g = getComponentBuilder().buildComponent(Graph.class);
		g.setFun(f);
		return g;
	}

	/**
	 * Recalculates the view mode, then nulls axes, series and graph types so chart settings built
	 * for earlier data are dropped.
	 */
	private void init(Graph g) {
		g.recalculateCompViewModeIfForceKetchup();
		g.setAxes(null);
		g.setSeries(null);
		g.setGraphTypes(null);
	}

	@Override
	protected Graph reload(Graph graph, String funToLaunch, Webup webup) {
		// A null or blank fun leaves the graph as it was.
		if (funToLaunch != null && !funToLaunch.trim().isEmpty()) {
			UITelbetixTable telbetixTable = new UITelbetixTable(
					loadTelbetixTable(funToLaunch));
			graph.setData(telbetixTable);
			graph.setDebugInfo(telbetixTable.getDebugInfo());
			graph.setDebugInfoType(telbetixTable.getDebugInfoType());
			// Setup and popup are read back from the table just stored, so they must follow
			// setData.
			applySetup(graph, graph.getData().getSetup());
			ComponentDAO.applyUIPopup(graph, graph.getData().getUIPopup());
			graph.setUserData(null);
			
			sendMessages(graph, telbetixTable.getMessages());
		}
		return graph;
	}
	
	
	
	public void setupChanged(@Observes SetupChangedEvent<Graph> event) {
		if (event.getComp() != null)
			init(event.getComp());
	}


}
