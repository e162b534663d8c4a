package com.telbetix.ketchup.utils;

import com.telbetix.webui.css.processors.FontColor;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class KetchupIconUtils {

	/**
	 * "icon" is always set; "color" only when asked for and the object has a style.
	 */
	public static Map<String, String> getIconSettings(TelbetixObject obj, String contextRoot, boolean specificIcons, boolean withColor) {
		Map<String, String> settings = new HashMap<>();
		settings.put("icon", iconStyleClass(obj, specificIcons));
		if (withColor && StringUtils.isNotBlank(obj.getStyle()))
			settings.put("color", FontColor.getColorFromValue(obj.getStyle()));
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
