package it.zenviro.transformer.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A table row: the object of each cell by column code.
 */
public class Row implements Serializable {

	private static final long serialVersionUID = 1L;

	private LinkedHashMap<String, TelbetixObject> cells = new LinkedHashMap<>();

	public Row() {
	}

	public Row(Map<String, TelbetixObject> cells) {
		this.cells.putAll(cells);
	}

	public Map<String, TelbetixObject> getCells() {
		return cells;
	}
}
