/*
 * A mutable bean of autocomplete settings with one getter and setter per field; every field is an
 * object type, so a setting that was never assigned reads as null rather than a default such as
 * false or zero.
 */
package com.telbetix.ketchup.dto.comp;

import java.util.HashMap;

public class KetchupAutocompleteDTO {
	
	/**
	 * display_mode and select_mode share constant names but are separate types, so a value of one
	 * cannot be passed where the other is expected.
	 */
	public enum display_mode {DescOnly, CodeOnly, Both};
	public enum select_mode {DescOnly, CodeOnly, Both};
	
	/**
	 * Fields are protected, so subclasses and classes in this package can read or write them
	 * without going through the accessors.
	 */
	protected String customStyle;
	protected Boolean disabled;
	protected display_mode displayMode;
	protected String initialValue;
	protected Integer minimumChars;
	protected select_mode selectMode;
	protected Boolean serverHandledFilter;
	protected Boolean showDropDownIcon;
	protected HashMap<String, Object> data;
	
	public String getCustomStyle() {
		return customStyle;
	}
	public void setCustomStyle(String customStyle) {
		this.customStyle = customStyle;
	}
	public Boolean getDisabled() {
		return disabled;
	}
	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}
	public display_mode getDisplayMode() {
		return displayMode;
	}
	public void setDisplayMode(display_mode displayMode) {
		this.displayMode = displayMode;
	}
	public String getInitialValue() {
		return initialValue;
	}
	public void setInitialValue(String initialValue) {
		this.initialValue = initialValue;
	}
	public select_mode getSelectMode() {
		return selectMode;
	}
	public void setSelectMode(select_mode selectMode) {
		this.selectMode = selectMode;
	}
	/**
	 * Returns the stored map itself, so edits made by the caller change this object's data.
	 */
	public HashMap<String, Object> getData() {
		return data;
	}
	public void setData(HashMap<String, Object> data) {
		this.data = data;
	}
	public Integer getMinimumChars() {
		return minimumChars;
	}
	public void setMinimumChars(Integer minimumChars) {
		this.minimumChars = minimumChars;
	}
	public Boolean getServerHandledFilter() {
		return serverHandledFilter;
	}
	public void setServerHandledFilter(Boolean serverHandledFilter) {
		this.serverHandledFilter = serverHandledFilter;
	}
	public Boolean getShowDropDownIcon() {
		return showDropDownIcon;
	}
	public void setShowDropDownIcon(Boolean showDropDownIcon) {
		this.showDropDownIcon = showDropDownIcon;
	}

}
