/*
 * One node of a box layout tree: a horizontal flag, child sections, and the row's cells it shows,
 * keyed by column in insertion order. KupBoxLayoutSection2DTOConverter fills a tree of these
 * recursively. Both collections start empty and are filled through their getters.
 */
package com.telbetix.ketchup.dto.comp.box.layout;

import com.telbetix.ketchup.dto.table.KetchupCellDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KupBoxLayoutSectionDTO {

	private boolean horizontal;
	private List<KupBoxLayoutSectionDTO> sections = new ArrayList<>();
	/**
	 * The row's cells the section shows, by column.
	 */
	private final Map<String, KetchupCellDTO> content = new LinkedHashMap<>();

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}

	public List<KupBoxLayoutSectionDTO> getSections() {
		return sections;
	}

	public Map<String, KetchupCellDTO> getContent() {
		return content;
	}
}
