package com.telbetix.util;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import org.apache.commons.lang3.StringUtils;

public class BoxExbUtil {

	/**
	 * An icon of the library is named alone (e.g. "mdi-home"); an image is a full
	 * tipo;parametro;codice object.
	 */
	public static boolean isIconLibrary(TelbetixObject obj) {
		return obj != null && StringUtils.isAnyBlank(obj.getTipo(), obj.getParametro(), obj.getCodice());
	}
}
