package com.telbetix.ketchup.dto.converter;

import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.table.KetchupCellDTO;
import com.telbetix.ketchup.dto.table.KetchupColumnDTO;
import com.telbetix.ketchup.dto.table.KetchupRowDTO;
import com.telbetix.ketchup.dto.table.KetchupTableDTO;

import it.zenviro.comp.StylesContainer;
import it.zenviro.comp.TelbetixDataComponent;
import it.zenviro.comp.UITelbetixTable;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.Row;

import java.util.Map;

public class KupTable2DTOConverter {

	public KetchupTableDTO convert(TelbetixDataComponent component, Object unknown, StylesContainer container, KetchupOptions options) {
		return convert(component, unknown, container, options, null, null);
	}

	/**
	 * Columns are named by their code, with their width when one is given for that code; each row
	 * gets a cell for every column it holds an object for. A component without data gives an
	 * empty table.
	 */
	public KetchupTableDTO convert(TelbetixDataComponent component, Object unknown, StylesContainer container, KetchupOptions options,
			Map<String, String> columnsWidth, KupCellObjectStyler styler) {
		KetchupTableDTO dto = new KetchupTableDTO();
		UITelbetixTable data = component.getData();
		if (data == null)
			return dto;
		for (Column column : data.getColumns()) {
			KetchupColumnDTO columnDto = new KetchupColumnDTO(column.getCode(), column.getTitle());
			if (columnsWidth != null)
				columnDto.setWidth(columnsWidth.get(column.getCode()));
			dto.getColumns().add(columnDto);
		}
		for (Row row : data.getRows()) {
			KetchupRowDTO rowDto = new KetchupRowDTO();
			for (Column column : data.getColumns()) {
				TelbetixObject cell = row.getCells().get(column.getCode());
				if (cell != null)
					rowDto.getCells().put(column.getCode(), new KetchupCellDTO(cell));
			}
			dto.getRows().add(rowDto);
		}
		return dto;
	}
}
