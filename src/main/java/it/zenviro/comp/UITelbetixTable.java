/*
 * Wraps a TelbetixTable for the UI and forwards each read to it. It keeps no copy, so later
 * changes to the wrapped table show through. The constructor accepts null, but every getter then
 * throws.
 */
package it.zenviro.comp;

import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The table a data component shows.
 */
public class UITelbetixTable implements Serializable {

	private static final long serialVersionUID = 1L;

	private final TelbetixTable table;

	public UITelbetixTable(TelbetixTable table) {
		this.table = table;
	}

	public String getDebugInfo() {
		return table.getDebugInfo();
	}

	public String getDebugInfoType() {
		return table.getDebugInfoType();
	}

	public List<TelbeTixMessage> getMessages() {
		return table.getMessages();
	}

	public Setup getSetup() {
		return table.getSetup();
	}

	public TelbetixTreeNode getUIPopup() {
		return table.getUIPopup();
	}

	/**
	 * Builds a new list on each call, in the column map's iteration order, so changing the list
	 * leaves the table untouched.
	 */
	public List<Column> getColumns() {
		return new ArrayList<>(table.getColumnsMap().values());
	}

	/**
	 * Every column counts as visible, so this returns the same content as getColumns, freshly
	 * built.
	 */
	public List<Column> getVisibleColumns() {
		return getColumns();
	}

	public List<Row> getRows() {
		return table.getRows();
	}

	public int getRowCount() {
		return table.getRows().size();
	}
}
