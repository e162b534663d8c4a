/*
 * Carries a date picker's settings as a serializable mutable bean, set and read only through plain
 * getters and setters.
 */
package com.telbetix.ketchup.dto.comp.datePicker;

import java.io.Serializable;

public class KetchupDatePickerConfigDTO implements Serializable {
   
	private final static long serialVersionUID = 1L;
	
	/**
	 * Every option is a boxed or String type that starts as null, so an option never set can be
	 * told apart from false or zero.
	 */
	private String sizing;
    private String initialValue;
    private String customStyle;
    private Integer firstDayIndex;
    private Boolean disabled;
    private Boolean outlined;
     
    public String getInitialValue() {
        return initialValue;
    }
    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }
    public String getCustomStyle() {
        return customStyle;
    }
    public void setCustomStyle(String customStyle) {
        this.customStyle = customStyle;
    }
    /**
     * Returns the Boolean itself, which may be null; unboxing it straight into a boolean throws
     * NullPointerException if it was never set.
     */
    public Boolean isDisabled() {
        return disabled;
    }
    public void setDisabled(Boolean disabled) {
        this.disabled = disabled;
    }
    public Integer getFirstDayIndex() {
        return firstDayIndex;
    }
    public void setFirstDayIndex(Integer firstDayIndex) {
        this.firstDayIndex = firstDayIndex;
    }
    public String getSizing() {
        return sizing;
    }
    public void setSizing(String sizing) {
        this.sizing = sizing;
    }
    public Boolean isOutlined() {
        return outlined;
    }
    public void setOutlined(Boolean outlined) {
        this.outlined = outlined;
    }
    
}
