package com.telbetix.util.json;

import com.telbetix.comp.api.TelbetixServiceGateway;
import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.transformer.htm.TelbetixHtm;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.json.bind.Jsonb;
import javax.json.bind.JsonbBuilder;

public class FunToJsonConverter {

	@Inject
	private TelbetixServiceGateway telbetixServiceGateway;

	/**
	 * @return a document holding the FUN's table as a JSON array: an object a row, each column's
	 *         code with its cell's codice; the table's debug info and messages go with it
	 */
	public TelbetixHtm funToJson(FUN fun) throws Exception {
		TelbetixTable table = telbetixServiceGateway.get(TelbetixTable.class, fun);
		List<Map<String, String>> rows = new ArrayList<>();
		for (Row row : table.getRows()) {
			Map<String, String> values = new LinkedHashMap<>();
			table.getColumnsMap().keySet().forEach(code -> values.put(code, row.getCells().get(code) == null ? null : row.getCells().get(code).getCodice()));
			rows.add(values);
		}
		try (Jsonb jsonb = JsonbBuilder.create()) {
			return new TelbetixHtm("DOCUMENT", jsonb.toJson(rows), table.getDebugInfo(), table.getDebugInfoType(), table.getMessages());
		}
	}
}
