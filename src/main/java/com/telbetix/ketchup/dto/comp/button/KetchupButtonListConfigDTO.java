/*
 * Mutable settings for a button list: a column count that starts at 0 and four style strings that
 * start as null. KetchupButtonListDTO creates one of these per instance and exposes it for callers
 * to fill.
 */
package com.telbetix.ketchup.dto.comp.button;

public class KetchupButtonListConfigDTO {

	private int columns;
	private String contentAlign;
	private String customStyle;
	private String className;
	private String styling;

	public int getColumns() {
		return columns;
	}

	public void setColumns(int columns) {
		this.columns = columns;
	}

	public String getContentAlign() {
		return contentAlign;
	}

	public void setContentAlign(String contentAlign) {
		this.contentAlign = contentAlign;
	}

	public String getCustomStyle() {
		return customStyle;
	}

	public void setCustomStyle(String customStyle) {
		this.customStyle = customStyle;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getStyling() {
		return styling;
	}

	public void setStyling(String styling) {
		this.styling = styling;
	}
}
