/*
 * A table column whose name and title are fixed at construction, with a width string that stays
 * null unless one is given for the column's code.
 */
package com.telbetix.ketchup.dto.table;

public class KetchupColumnDTO {

	private final String name;
	private final String title;
	private String width;

	public KetchupColumnDTO(String name, String title) {
		this.name = name;
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public String getTitle() {
		return title;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
