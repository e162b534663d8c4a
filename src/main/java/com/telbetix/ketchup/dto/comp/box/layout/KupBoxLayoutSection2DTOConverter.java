package com.telbetix.ketchup.dto.comp.box.layout;

import com.telbetix.ketchup.dto.table.KetchupCellDTO;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.transformer.box.BoxObject;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Row;

import java.util.LinkedList;

public class KupBoxLayoutSection2DTOConverter {

	/**
	 * The section and its sub-sections, each holding the row's cells of its box objects; a
	 * column the row lacks is left out. No layout gives null.
	 */
	public KupBoxLayoutSectionDTO convertSection(BasicTelbetixUIComponent component, Object unknown, Row row,
			NodeLayout<LinkedList<BoxObject>> layout) {
		if (layout == null)
			return null;
		KupBoxLayoutSectionDTO dto = new KupBoxLayoutSectionDTO();
		dto.setHorizontal(layout.isHorizontal());
		if (layout.getContent() != null && row != null) {
			for (BoxObject box : layout.getContent()) {
				TelbetixObject cell = row.getCells().get(box.getColumn());
				if (cell != null)
					dto.getContent().put(box.getColumn(), new KetchupCellDTO(cell));
			}
		}
		for (NodeLayout<LinkedList<BoxObject>> child : layout.getChildren())
			dto.getSections().add(convertSection(component, unknown, row, child));
		return dto;
	}
}
