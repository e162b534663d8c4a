/*
 * DTO holding a fixed key, a table DTO of calendar data and a calendar config; data and config are
 * null until set.
 */
package com.telbetix.ketchup.dto.comp.calendar;

import com.telbetix.ketchup.dto.table.KetchupTableDTO;

public class KetchupCalendarDTO {

	private final String key;
	private KetchupTableDTO data;
	private KetchupCalendarConfigDTO config;

	public KetchupCalendarDTO(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public KetchupTableDTO getData() {
		return data;
	}

	public void setData(KetchupTableDTO data) {
		this.data = data;
	}

	public KetchupCalendarConfigDTO getConfig() {
		return config;
	}

	public void setConfig(KetchupCalendarConfigDTO config) {
		this.config = config;
	}
}
