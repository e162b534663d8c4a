/*
 * Carries a calendar component's settings as a mutable bean that implements KetchupConfigDTO.
 * Callers fill it through setters and read it back through getters, and nothing is checked or
 * derived.
 */
package com.telbetix.ketchup.dto.comp.calendar;

import com.telbetix.ketchup.dto.comp.KetchupConfigDTO;

import java.util.HashMap;

public class KetchupCalendarConfigDTO implements KetchupConfigDTO {

	/**
	 * Starts as an empty string rather than null, but the setter will store null if given it.
	 */
	private String customStyle = "";
	private boolean hideNavigation;
	private String currentDate;
	private String viewType;
	private boolean editableEvents;
	/**
	 * Starts as an empty map, and the getter hands out this same map, so entries put through it
	 * change this config.
	 */
	private HashMap<String, String> calendarColumns = new HashMap<>();
	
	
	public String getCustomStyle() {
		return customStyle;
	}
	public void setCustomStyle(String customStyle) {
		this.customStyle = customStyle;
	}
	public boolean isHideNavigation() {
		return hideNavigation;
	}
	public void setHideNavigation(boolean hideNavigation) {
		this.hideNavigation = hideNavigation;
	}
	public String getViewType() {
		return viewType;
	}
	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
	public String getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(String currentDate) {
		this.currentDate = currentDate;
	}
	public boolean isEditableEvents() {
		return editableEvents;
	}
	public void setEditableEvents(boolean editableEvents) {
		this.editableEvents = editableEvents;
	}
	public HashMap<String, String> getCalendarColumns() {
		return calendarColumns;
	}
	public void setCalendarColumns(HashMap<String, String> calendarColumns) {
		this.calendarColumns = calendarColumns;
	}
}
