package com.telbetix.ketchup.dto.comp.box.layout;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.transformer.box.BoxObject;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.table.Row;

import java.util.LinkedList;

public class KupBoxLayoutSection2DTOConverter {

	/**
	 * The layout exposes no sections yet, so a layout gives one empty vertical section and no
	 * layout gives null.
	 */
	public KupBoxLayoutSectionDTO convertSection(BasicTelbetixUIComponent component, Object unknown, Row row,
			NodeLayout<LinkedList<BoxObject>> layout) {
		return layout == null ? null : new KupBoxLayoutSectionDTO();
	}
}
