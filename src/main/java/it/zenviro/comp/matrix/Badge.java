/*
 * An immutable holder of three texts (text, position and icon) fixed by the constructor and read
 * back through getters.
 */
package it.zenviro.comp.matrix;

public class Badge {

	private final String text;
	private final String position;
	private final String icon;

	public Badge(String text, String position, String icon) {
		this.text = text;
		this.position = position;
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public String getPosition() {
		return position;
	}

	public String getIcon() {
		return icon;
	}
}
