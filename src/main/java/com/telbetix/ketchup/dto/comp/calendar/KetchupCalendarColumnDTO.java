/*
 * Column DTO that also records which calendar role the column plays. The private constructor
 * copies only the name, title and width of the source column, and getInstance is the only way to
 * create one.
 */
package com.telbetix.ketchup.dto.comp.calendar;

import com.telbetix.ketchup.dto.table.KetchupColumnDTO;

public class KetchupCalendarColumnDTO extends KetchupColumnDTO {

	public enum CalendarOption { date, descr, style, start, end }

	private final CalendarOption calendarOption;

	private KetchupCalendarColumnDTO(KetchupColumnDTO column, CalendarOption option) {
		super(column.getName(), column.getTitle());
		setWidth(column.getWidth());
		this.calendarOption = option;
	}

	/**
	 * A copy of the column tagged with its calendar role.
	 */
	public static KetchupCalendarColumnDTO getInstance(KetchupColumnDTO column, CalendarOption option) {
		return new KetchupCalendarColumnDTO(column, option);
	}

	public CalendarOption getCalendarOption() {
		return calendarOption;
	}
}
