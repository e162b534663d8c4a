/*
 * A table row whose cells are keyed by column code and kept in insertion order by the
 * LinkedHashMap.
 */
package com.telbetix.ketchup.dto.table;

import java.util.LinkedHashMap;
import java.util.Map;

public class KetchupRowDTO {

	private final Map<String, KetchupCellDTO> cells = new LinkedHashMap<>();

	public Map<String, KetchupCellDTO> getCells() {
		return cells;
	}
}
