/*
 * Immutable pair of a grouped column name and a hidden flag; GroupedTable.calculateGroupBy sets
 * the flag from a ":H" suffix.
 */
package com.telbetix.grouping;

public class GroupBy {

	private final String column;
	private final boolean hidden;

	public GroupBy(String column, boolean hidden) {
		this.column = column;
		this.hidden = hidden;
	}

	public String getColumn() {
		return column;
	}

	public boolean isHidden() {
		return hidden;
	}
}
