/*
 * One table cell: a display value and a copy of the object's tipo, parametro and codice, both
 * fixed at construction, plus a style map that stays null until set.
 */
package com.telbetix.ketchup.dto.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.Map;

public class KetchupCellDTO {

	private final String value;
	private final KetchupObjectDTO obj;
	private Map<String, String> style;

	/**
	 * The cell shows the object's codice.
	 */
	public KetchupCellDTO(TelbetixObject obj) {
		// The object must not be null, because getCodice is called on it directly; the converters
		// skip missing cells.
		this.value = obj.getCodice();
		this.obj = new KetchupObjectDTO(obj);
	}

	public String getValue() {
		return value;
	}

	public KetchupObjectDTO getObj() {
		return obj;
	}

	public Map<String, String> getStyle() {
		return style;
	}

	public void setStyle(Map<String, String> style) {
		this.style = style;
	}
}
