/*
 * Holds configurable lists of component and graph-component settings, alongside fixed static sets
 * of the types that support ketchup rendering and of those that use it by default. compIsKetchup
 * consults the configurable component list, while the static sets are read through their getters.
 */
package com.telbetix.ketchup.config;

import it.zenviro.comp.ComponentType;
import it.zenviro.transformer.smeupobj.input.GraphComp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class KetchupConfig {
	
	public List<ComponentConfig> getComponents() {
		return components;
	}

	public void setComponents(List<ComponentConfig> components) {
		this.components = components;
	}

	/**
	 * True only when some entry has a non-null type equal to ct and has isKetchup set; a null
	 * list, or no matching entry, gives false.
	 */
	public boolean compIsKetchup(ComponentType ct) {
		if(this.getComponents() != null) {
			return this.getComponents()
					.stream()
					.filter(cc -> cc.getCompType() != null)
					.anyMatch(cc -> cc.getCompType().equals(ct) && cc.isKetchup());
		}else return false;
	}

	private static final Set<ComponentType> KETCHUPIZED_TYPES = new HashSet<>(Arrays.asList(ComponentType.BOX, ComponentType.BTN, ComponentType.CHA, ComponentType.FLD, ComponentType.MAT, ComponentType.TRE, ComponentType.IML, ComponentType.OGN, ComponentType.CAL, ComponentType.TED, ComponentType.PDF));

	/**
	 * Six types, each also present in KETCHUPIZED_TYPES above.
	 */
	private static final Set<ComponentType> KETCHUPIZED_TYPES_WITH_KETCHUP_AS_DEFAULT = new HashSet<>(Arrays.asList(ComponentType.BOX, ComponentType.BTN, ComponentType.MAT, ComponentType.TRE, ComponentType.OGN, ComponentType.IML));
	
	/**
	 * Returns the shared static set itself, so a change made by any caller is seen by all callers.
	 */
	public static Set<ComponentType> getKetchupizedTypes() {
		return KETCHUPIZED_TYPES;
	}

	public static Set<ComponentType> getKetchupizedTypesWithKetchupAsDefault() {
		return KETCHUPIZED_TYPES_WITH_KETCHUP_AS_DEFAULT;
	}

	/**
	 * Starts empty, but setComponents accepts null, which compIsKetchup guards against.
	 */
	private List<ComponentConfig> components = new ArrayList<>();
	
	
	private static final Set<GraphComp> KETCHUPIZED_GRAPH_COMPS = new HashSet<>(Arrays.asList(GraphComp.INR, GraphComp.CAL));
	private static final Set<GraphComp> KETCHUPIZED_GRAPH_COMPS_WITH_KETCHUP_AS_DEFAULT_MOBILE = new HashSet<>(Arrays.asList(GraphComp.INR, GraphComp.CAL));
	/**
	 * Only CAL is a default outside mobile, while the mobile set adds INR.
	 */
	private static final Set<GraphComp> KETCHUPIZED_GRAPH_COMPS_WITH_KETCHUP_AS_DEFAULT = new HashSet<>(Arrays.asList(GraphComp.CAL));

	public List<GraphCompConfig> getGraphComps() {
		return graphComps;
	}

	public void setGraphComps(List<GraphCompConfig> graphComps) {
		this.graphComps = graphComps;
	}

	public static Set<GraphComp> getKetchupizedGraphComps() {
		return KETCHUPIZED_GRAPH_COMPS;
	}

	public static Set<GraphComp> getKetchupizedGraphCompsWithKetchupAsDefaultMobile() {
		return KETCHUPIZED_GRAPH_COMPS_WITH_KETCHUP_AS_DEFAULT_MOBILE;
	}

	public static Set<GraphComp> getKetchupizedGraphCompsWithKetchupAsDefault() {
		return KETCHUPIZED_GRAPH_COMPS_WITH_KETCHUP_AS_DEFAULT;
	}

	private List<GraphCompConfig> graphComps = new ArrayList<>();
}
