/*
 * A mutable badge with a text, a position and an icon, all plain strings, null until set, with no
 * checks or defaults.
 */
package com.telbetix.ketchup.dto.ui;

public class BadgeDTO {

	private String text;
	private String position;
	private String icon;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
