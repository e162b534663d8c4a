/*
 * A mutable bean of text field settings whose object-typed fields read null until set. The nested
 * sizing enum maps each size constant to the string form used for the sizing property. That
 * string, not the enum, is what the sizing field stores, so callers convert with getPropValue
 * before calling setSizing.
 */
package com.telbetix.ketchup.dto.comp;

public class KetchupTextFieldDTO {
	
	/**
	 * Constant names drop the hyphen that the property strings keep: extrasmall gives
	 * "extra-small" and medium gives "medium", so sizing.valueOf on a property string such as
	 * "extra-large" throws IllegalArgumentException.
	 */
	public enum sizing{
		extrasmall("extra-small"),
		small("small"),
		medium("medium"),
		large("large"),
		extralarge("extra-large");
		
		/**
		 * Assigned only by the constructor, giving one fixed string per constant.
		 */
		private String propValue;
		
		private sizing(String propValue) {
			this.propValue = propValue;
		}
		
		public String getPropValue() {
			return propValue;
		}
	};
	
	/**
	 * Numeric settings are Integer and flags are Boolean, so an unassigned one is null; unboxing
	 * it to int or boolean throws NullPointerException.
	 */
	protected Boolean disabled;
	protected Boolean fullHeight;
	protected Boolean fullWidth;
	protected String helper;
	protected Boolean helperEnabled;
	protected Boolean helperWhenFocused;
	protected String icon;
	protected String inputType;
	/**
	 * No relation between min, max and step is checked in this class.
	 */
	protected Integer max;
	protected Integer maxLength;
	protected Integer min;
	protected Boolean isClearable;
	protected Boolean error;
	protected String label;
	protected Boolean leadingLabel;
	protected Boolean outlined;
	protected Boolean readOnly;
	protected Boolean shaped;
	protected Integer step;
	protected Boolean textArea;
	protected Boolean trailingIcon;
	protected Boolean trailingLabel;
	protected String value;
	protected Integer size;
	/**
	 * The field name sizing coexists with the enum type sizing: Java resolves the name as the
	 * field in expressions and as the enum in type positions. Unlike the other fields, this one is
	 * private.
	 */
	private String sizing;
	
	public Boolean getDisabled() {
		return disabled;
	}
	public void setDisabled(Boolean disabled) {
		this.disabled = disabled;
	}
	public Boolean getFullHeight() {
		return fullHeight;
	}
	public void setFullHeight(Boolean fullHeight) {
		this.fullHeight = fullHeight;
	}
	public Boolean getFullWidth() {
		return fullWidth;
	}
	public void setFullWidth(Boolean fullWidth) {
		this.fullWidth = fullWidth;
	}
	public String getHelper() {
		return helper;
	}
	public void setHelper(String helper) {
		this.helper = helper;
	}
	public Boolean getHelperEnabled() {
		return helperEnabled;
	}
	public void setHelperEnabled(Boolean helperEnabled) {
		this.helperEnabled = helperEnabled;
	}
	public Boolean getHelperWhenFocused() {
		return helperWhenFocused;
	}
	public void setHelperWhenFocused(Boolean helperWhenFocused) {
		this.helperWhenFocused = helperWhenFocused;
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getInputType() {
		return inputType;
	}
	public void setInputType(String inputType) {
		this.inputType = inputType;
	}
	public Integer getMax() {
		return max;
	}
	public void setMax(Integer max) {
		this.max = max;
	}
	public Integer getMaxLength() {
		return maxLength;
	}
	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}
	public Integer getMin() {
		return min;
	}
	public void setMin(Integer min) {
		this.min = min;
	}
	public Boolean getIsClearable() {
		return isClearable;
	}
	public void setIsClearable(Boolean isClearable) {
		this.isClearable = isClearable;
	}
	public Boolean getError() {
		return error;
	}
	public void setError(Boolean error) {
		this.error = error;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public Boolean getLeadingLabel() {
		return leadingLabel;
	}
	public void setLeadingLabel(Boolean leadingLabel) {
		this.leadingLabel = leadingLabel;
	}
	public Boolean getOutlined() {
		return outlined;
	}
	public void setOutlined(Boolean outlined) {
		this.outlined = outlined;
	}
	public Boolean getReadOnly() {
		return readOnly;
	}
	public void setReadOnly(Boolean readOnly) {
		this.readOnly = readOnly;
	}
	public Boolean getShaped() {
		return shaped;
	}
	public void setShaped(Boolean shaped) {
		this.shaped = shaped;
	}
	public Integer getStep() {
		return step;
	}
	public void setStep(Integer step) {
		this.step = step;
	}
	public Boolean getTextArea() {
		return textArea;
	}
	public void setTextArea(Boolean textArea) {
		this.textArea = textArea;
	}
	public Boolean getTrailingIcon() {
		return trailingIcon;
	}
	public void setTrailingIcon(Boolean trailingIcon) {
		this.trailingIcon = trailingIcon;
	}
	public Boolean getTrailingLabel() {
		return trailingLabel;
	}
	public void setTrailingLabel(Boolean trailingLabel) {
		this.trailingLabel = trailingLabel;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public Integer getSize() {
		return size;
	}
	public void setSize(Integer size) {
		this.size = size;
	}
	/**
	 * Returns whatever string was last set, e.g. "extra-large" after
	 * setSizing(sizing.extralarge.getPropValue()).
	 */
	public String getSizing() {
		return sizing;
	}
	/**
	 * Accepts any string, including one that matches no sizing constant's property value.
	 */
	public void setSizing(String sizing) {
		this.sizing = sizing;
	}
	
	
	
}
