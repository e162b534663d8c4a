package com.telbetix.ketchup.utils;

import com.telbetix.util.StylesUtil;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class KetchupIconUtils {

	/**
	 * "icon" is always set; "color" only when asked for and the object's style has a FontColor,
	 * e.g. "FontColor(R255G000B000)" gives "#FF0000".
	 */
	public static Map<String, String> getIconSettings(TelbetixObject obj, String contextRoot, boolean specificIcons, boolean withColor) {
		Map<String, String> settings = new HashMap<>();
		settings.put("icon", iconStyleClass(obj, specificIcons));
		String color = withColor ? StylesUtil.getColorFromStyle(null, obj.getStyle(), null) : null;
		if (color != null)
			settings.put("color", color);
		return settings;
	}

	/**
	 * The object's I, else its image name, else a name from tipo and parametro: "cli" for
	 * CLI;;000123, "mdi-home" for an icon named alone.
	 */
	public static String iconStyleClass(TelbetixObject obj, boolean specificIcons) {
		if (StringUtils.isNotBlank(obj.getI()))
			return obj.getI().trim();
		if (StringUtils.isNotBlank(obj.getImageName()))
			return obj.getImageName().trim();
		return (StringUtils.defaultString(obj.getTipo()) + StringUtils.defaultString(obj.getParametro())).trim().toLowerCase();
	}
}
