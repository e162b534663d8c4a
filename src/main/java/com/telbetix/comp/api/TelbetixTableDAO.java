/*
 * Base for DAOs of data components backed by a table: loadTelbetixTable parses the fun text into a
 * FUN and asks the gateway for a TelbetixTable.
 */
package com.telbetix.comp.api;

import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.comp.TelbetixDataComponent;
import it.zenviro.transformer.table.TelbetixTable;

public abstract class TelbetixTableDAO<T extends TelbetixDataComponent> extends AbstractComponentDAO<T> {

	protected TelbetixTable loadTelbetixTable(String fun) {
		return getTelbetixServiceGateway().get(TelbetixTable.class, new FUNParser().parse(fun));
	}
}
