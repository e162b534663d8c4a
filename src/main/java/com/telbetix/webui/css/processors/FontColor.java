package com.telbetix.webui.css.processors;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FontColor {

	private static final Pattern RGB = Pattern.compile("(?i)R(\\d{1,3})G(\\d{1,3})B(\\d{1,3})");

	/**
	 * "R255G000B000" and "FF0000" give "#FF0000"; any other value (a name, "#ff0000") is a CSS
	 * colour already and is returned trimmed. Null stays null.
	 */
	public static String getColorFromValue(String value) {
		if (value == null) {
			return null;
		}
		String color = value.trim();
		Matcher m = RGB.matcher(color);
		if (m.matches()) {
			return String.format("#%02X%02X%02X", channel(m.group(1)), channel(m.group(2)), channel(m.group(3)));
		}
		return color.matches("[0-9A-Fa-f]{6}") ? "#" + color.toUpperCase() : color;
	}

	private static int channel(String value) {
		return Math.min(255, Integer.parseInt(value));
	}
}
