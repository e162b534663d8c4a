/*
 * Carries the settings of one conversion: a context root used when image URLs are built, two maps
 * created once with the object, and three feature flags that default to false.
 */
package com.telbetix.ketchup.dto.comp.mat;

import java.util.HashMap;
import java.util.Map;

/**
 * Options of one conversion; the maps are live, so callers fill and read them in place.
 */
public class KetchupOptions {

	/**
	 * KetchupAction2DTOConverter passes this to ImageUtil.calculateImageUrl when an icon is an
	 * image object; it is null until set.
	 */
	private String contextRoot;
	private final Map<String, String> translations = new HashMap<>();
	/**
	 * Values of any type, keyed by string; the map cannot be replaced, only filled or read through
	 * its getter.
	 */
	private final Map<String, Object> twoWayComunication = new HashMap<>();
	private boolean webUPConfigSwipeEnabled;
	private boolean addExtraColumnsEnabled;
	private boolean tooltipIsEnabled;

	public String getContextRoot() {
		return contextRoot;
	}

	public void setContextRoot(String contextRoot) {
		this.contextRoot = contextRoot;
	}

	public Map<String, String> getTranslations() {
		return translations;
	}

	public Map<String, Object> getTwoWayComunication() {
		return twoWayComunication;
	}

	public boolean isWebUPConfigSwipeEnabled() {
		return webUPConfigSwipeEnabled;
	}

	public void setWebUPConfigSwipeEnabled(boolean webUPConfigSwipeEnabled) {
		this.webUPConfigSwipeEnabled = webUPConfigSwipeEnabled;
	}

	public boolean isAddExtraColumnsEnabled() {
		return addExtraColumnsEnabled;
	}

	public void setAddExtraColumnsEnabled(boolean addExtraColumnsEnabled) {
		this.addExtraColumnsEnabled = addExtraColumnsEnabled;
	}

	public boolean isTooltipIsEnabled() {
		return tooltipIsEnabled;
	}

	public void setTooltipIsEnabled(boolean tooltipIsEnabled) {
		this.tooltipIsEnabled = tooltipIsEnabled;
	}
}
