/*
 * A table made of two lists that are created with it and filled in place: the columns, and one row
 * for each source row.
 */
package com.telbetix.ketchup.dto.table;

import java.util.ArrayList;
import java.util.List;

public class KetchupTableDTO {

	private final List<KetchupColumnDTO> columns = new ArrayList<>();
	private final List<KetchupRowDTO> rows = new ArrayList<>();

	public List<KetchupColumnDTO> getColumns() {
		return columns;
	}

	public List<KetchupRowDTO> getRows() {
		return rows;
	}
}
