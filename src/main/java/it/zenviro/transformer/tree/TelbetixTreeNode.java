/*
 * Tree node answered by the provider, holding the node's object, row, expanded flag and fun, plus
 * the response-level setup, variables, messages, actions, debug text and popup. Children are a
 * live list reached through getChildren, getChildCount and getChildAt. The parent link is kept
 * separately and is set only through setParent, so adding a child to the list does not update it.
 */
package it.zenviro.transformer.tree;

import com.telbetix.interpreter.assignments.AssignmentList;

import it.zenviro.loocup.connector.reader.Action;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Row;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.json.bind.annotation.JsonbTransient;

/**
 * A node of a tree answered by the provider: its object, row and children, and for the root the
 * response's setup, variables, messages and actions.
 */
public class TelbetixTreeNode implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<TelbetixTreeNode> children = new ArrayList<>();
	/**
	 * Left out of JSON binding, so a serialized tree does not loop back from child to parent;
	 * after reading a tree the link stays null until setParent is called.
	 */
	@JsonbTransient
	private TelbetixTreeNode parent;
	private TelbetixObject userObject;
	private Row row;
	private boolean expanded;
	private String fun;
	private String debugInfo;
	private String debugInfoType;
	private Setup setup;
	private AssignmentList variables;
	private List<TelbeTixMessage> messages = new ArrayList<>();
	private List<Action> actions = new ArrayList<>();
	private TelbetixTreeNode uIPopup;
	private String stato;

	public TelbetixTreeNode() {
	}

	public List<TelbetixTreeNode> getChildren() {
		return children;
	}

	public int getChildCount() {
		return children.size();
	}

	/**
	 * Delegates to List.get, so an index outside 0 to getChildCount()-1 throws
	 * IndexOutOfBoundsException.
	 */
	public TelbetixTreeNode getChildAt(int index) {
		return children.get(index);
	}

	public TelbetixTreeNode getParent() {
		return parent;
	}

	public void setParent(TelbetixTreeNode parent) {
		this.parent = parent;
	}

	public TelbetixObject getUserObject() {
		return userObject;
	}

	/**
	 * Returns the same object as getUserObject.
	 */
	public TelbetixObject getContent() {
		return userObject;
	}

	public Row getRow() {
		return row;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public String getFun() {
		return fun;
	}

	public void setFunFromString(String fun) {
		this.fun = fun;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

	public void setDebugInfo(String debugInfo) {
		this.debugInfo = debugInfo;
	}

	public String getDebugInfoType() {
		return debugInfoType;
	}

	public Setup getSetup() {
		return setup;
	}

	public void setSetup(Setup setup) {
		this.setup = setup;
	}

	public AssignmentList getVariables() {
		return variables;
	}

	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	public List<Action> getActions() {
		return actions;
	}

	public TelbetixTreeNode getUIPopup() {
		return uIPopup;
	}

	/**
	 * Null when the node has no object, instead of throwing.
	 */
	public String getCodice() {
		return userObject == null ? null : userObject.getCodice();
	}

	public String getStato() {
		return stato;
	}
}
