/*
 * A mutable command with the same three parts as KetchupActionDTO, an object, a text and an icon,
 * but set through setters and null until then.
 */
package com.telbetix.ketchup.dto.table;

public class KetchupCommandDTO {

	private KetchupObjectDTO obj;
	private String text;
	private String icon;

	public KetchupCommandDTO() {
	}

	public KetchupObjectDTO getObj() {
		return obj;
	}

	public void setObj(KetchupObjectDTO obj) {
		this.obj = obj;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
