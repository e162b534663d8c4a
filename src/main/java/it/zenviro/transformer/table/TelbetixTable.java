package it.zenviro.transformer.table;

import com.telbetix.interpreter.assignments.AssignmentList;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.List;
import java.util.Map;

/**
 * A table answered by the provider: columns by code, rows, and the response's setup, variables,
 * messages and actions.
 */
public interface TelbetixTable {

	List<Action> getActions();

	String getDebugInfo();

	String getDebugInfoType();

	Setup getSetup();

	AssignmentList getVariables();

	List<TelbeTixMessage> getMessages();

	TelbetixTreeNode getUIPopup();

	Map<String, Column> getColumnsMap();

	List<Row> getRows();
}
