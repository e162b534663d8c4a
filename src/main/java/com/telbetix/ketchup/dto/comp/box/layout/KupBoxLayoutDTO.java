/*
 * Mutable DTO holding a horizontal flag and a list of sections; unlike a section's own list, this
 * list stays null until set.
 */
package com.telbetix.ketchup.dto.comp.box.layout;

import java.util.List;

public class KupBoxLayoutDTO {

	private boolean horizontal;
	private List<KupBoxLayoutSectionDTO> sections;

	public KupBoxLayoutDTO() {
	}

	public boolean isHorizontal() {
		return horizontal;
	}

	public void setHorizontal(boolean horizontal) {
		this.horizontal = horizontal;
	}

	public List<KupBoxLayoutSectionDTO> getSections() {
		return sections;
	}

	public void setSections(List<KupBoxLayoutSectionDTO> sections) {
		this.sections = sections;
	}
}
