/*
 * A mutable sort setting holding a column name and a sort mode string, both null until their
 * setters run.
 */
package com.telbetix.ketchup.dto.comp.mat;

public class KetchupSortDTO {

	private String column;
	private String sortMode;

	public KetchupSortDTO() {
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public String getSortMode() {
		return sortMode;
	}

	public void setSortMode(String sortMode) {
		this.sortMode = sortMode;
	}
}
