package com.telbetix.webui.css;

import com.telbetix.webui.css.processors.FontColor;

import it.zenviro.comp.StylesContainer;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Turns style attributes (FontColor, BackColor, BorderColor, FontSize, Bold, Italic, Underline)
 * into CSS declarations. Other keys are ignored.
 */
public class TelbeTixStyleToCSS {

	private static final Pattern ITEM = Pattern.compile("([\\w-]+)\\(([^)]*)\\)");

	public String toCSSString(Map<String, String> style) {
		StringBuilder css = new StringBuilder();
		if (style != null) {
			style.forEach((key, value) -> {
				if (StringUtils.isBlank(value)) {
					return;
				}
				boolean yes = "Yes".equalsIgnoreCase(value.trim());
				switch (key.toLowerCase()) {
				case "fontcolor":
					css.append("color: ").append(FontColor.getColorFromValue(value)).append("; ");
					break;
				case "backcolor":
					css.append("background-color: ").append(FontColor.getColorFromValue(value)).append("; ");
					break;
				case "bordercolor":
					css.append("border-color: ").append(FontColor.getColorFromValue(value)).append("; ");
					break;
				case "fontsize":
					css.append("font-size: ").append(value.trim()).append(NumberUtils.isDigits(value.trim()) ? "px; " : "; ");
					break;
				case "bold":
					css.append(yes ? "font-weight: bold; " : "");
					break;
				case "italic":
					css.append(yes ? "font-style: italic; " : "");
					break;
				case "underline":
					css.append(yes ? "text-decoration: underline; " : "");
					break;
				}
			});
		}
		return css.toString().trim();
	}

	/**
	 * The container holds no style definitions to look the class up in, so the class text is read
	 * as inline items, e.g. "FontColor(R255G000B000) Bold(Yes)". A plain class name gives "".
	 */
	public String fromClassToCSSFromStylesContainer(String styleClass, StylesContainer container) {
		Map<String, String> style = new LinkedHashMap<>();
		if (styleClass != null) {
			Matcher m = ITEM.matcher(styleClass);
			while (m.find()) {
				style.put(m.group(1), m.group(2));
			}
		}
		return toCSSString(style);
	}
}
