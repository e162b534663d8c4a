package com.telbetix.ketchup.dto.comp.box.layout;

import java.util.ArrayList;
import java.util.List;

public class KupBoxLayoutSectionDTO {

	private boolean horizontal;
	private List<KupBoxLayoutSectionDTO> sections = new ArrayList<>();

	public boolean isHorizontal() {
		return horizontal;
	}

	public List<KupBoxLayoutSectionDTO> getSections() {
		return sections;
	}
}
