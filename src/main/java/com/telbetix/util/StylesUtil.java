package com.telbetix.util;

import com.telbetix.webui.css.processors.FontColor;

import it.zenviro.comp.BasicTelbetixUIComponent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads colours from a style text of NAME(value) items, e.g. "BackColor(R255G000B000)
 * FontColor(R000G000B000)". The component's styles container holds no definitions to resolve a
 * style code, so a plain code gives null.
 */
public class StylesUtil {

	public static String getBackgroundColorFromStyle(BasicTelbetixUIComponent component, String styleCode) {
		return color(styleCode, "BackColor");
	}

	public static String getColorFromStyle(BasicTelbetixUIComponent component, String styleCode, Object unknown) {
		return color(styleCode, "FontColor");
	}

	private static String color(String style, String name) {
		if (style == null) {
			return null;
		}
		Matcher m = Pattern.compile("(?i)\\b" + name + "\\(([^)]*)\\)").matcher(style);
		return m.find() && !m.group(1).trim().isEmpty() ? FontColor.getColorFromValue(m.group(1)) : null;
	}
}
