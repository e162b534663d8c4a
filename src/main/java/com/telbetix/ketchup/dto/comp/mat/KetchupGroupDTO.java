/*
 * A mutable grouping setting holding a column name and a visible flag, null and false after the
 * no-argument constructor.
 */
package com.telbetix.ketchup.dto.comp.mat;

public class KetchupGroupDTO {

	private String column;
	private boolean visible;

	public KetchupGroupDTO() {
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
