/*
 * A mutable bean of combobox settings that mirrors the autocomplete bean in this package but adds
 * an isSelect flag; all fields are object types and stay null until set.
 */
package com.telbetix.ketchup.dto.comp;

import java.util.HashMap;

public class KetchupComboboxDTO {
	
	/**
	 * These enums are nested in this class, so they are distinct types from the like-named enums
	 * in KetchupAutocompleteDTO.
	 */
	public enum display_mode {DescOnly, CodeOnly, Both};
	public enum select_mode {DescOnly, CodeOnly, Both};
	
	protected String customStyle;
	protected Boolean disabled;
	protected display_mode displayMode;
	protected String initialValue;
	protected Boolean isSelect;
	protected select_mode selectMode;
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
	public Boolean getIsSelect() {
		return isSelect;
	}
	public void setIsSelect(Boolean isSelect) {
		this.isSelect = isSelect;
	}
	public select_mode getSelectMode() {
		return selectMode;
	}
	public void setSelectMode(select_mode selectMode) {
		this.selectMode = selectMode;
	}
	public HashMap<String, Object> getData() {
		return data;
	}
	/**
	 * Stores the caller's map reference, so later edits to that map show through this object.
	 */
	public void setData(HashMap<String, Object> data) {
		this.data = data;
	}
	
	
	
	
	
}
