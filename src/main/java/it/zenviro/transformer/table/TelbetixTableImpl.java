/*
 * Mutable holder for a table answer: columns keyed by code, rows, and the setup, variables,
 * messages, actions, debug text and popup tree that come with it. The getters hand out the live
 * lists and map, so callers fill the table by adding to them. Those collections start empty, while
 * the other fields are null until assigned.
 */
package it.zenviro.transformer.table;

import com.telbetix.interpreter.assignments.AssignmentList;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class TelbetixTableImpl implements TelbetixTable, Serializable {

	private static final long serialVersionUID = 1L;

	private List<Action> actions = new ArrayList<>();
	private String debugInfo;
	private String debugInfoType;
	private Setup setup;
	private AssignmentList variables;
	private List<TelbeTixMessage> messages = new ArrayList<>();
	private TelbetixTreeNode uIPopup;
	/**
	 * Insertion order is kept, so columns are listed in the order they were added.
	 */
	private LinkedHashMap<String, Column> columnsMap = new LinkedHashMap<>();
	private List<Row> rows = new ArrayList<>();

	public TelbetixTableImpl() {
	}

	@Override
	public List<Action> getActions() {
		return actions;
	}

	@Override
	public String getDebugInfo() {
		return debugInfo;
	}

	@Override
	public String getDebugInfoType() {
		return debugInfoType;
	}

	@Override
	public Setup getSetup() {
		return setup;
	}

	@Override
	public AssignmentList getVariables() {
		return variables;
	}

	@Override
	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	@Override
	public TelbetixTreeNode getUIPopup() {
		return uIPopup;
	}

	/**
	 * Narrows the interface's Map return type to LinkedHashMap, so code holding this class sees
	 * the ordered type.
	 */
	@Override
	public LinkedHashMap<String, Column> getColumnsMap() {
		return columnsMap;
	}

	@Override
	public List<Row> getRows() {
		return rows;
	}
}
