/*
 * One node of a tree sent to the client, with its id, display text, source object, icon and
 * colour, children and cells. KetchupTreeNode2DTOConverter fills these fields and adds to the
 * child list and the cell map created here, so a new node starts with both empty rather than null.
 */
package com.telbetix.ketchup.dto.comp.tre;

import com.telbetix.ketchup.dto.table.KetchupCellDTO;
import com.telbetix.ketchup.dto.table.KetchupObjectDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class KetchupTreeNodeDTO {

	private String id;
	private String value;
	private KetchupObjectDTO obj;
	private String icon;
	private String iconColor;
	private String exec;
	/**
	 * Unlike children and cells, this map starts null, and the tree converter does not set it.
	 */
	private Map<String, Object> data;
	/**
	 * Not final: setChildren may put another list in place, and the converter then adds to
	 * whichever list is current.
	 */
	private List<KetchupTreeNodeDTO> children = new ArrayList<>();
	/**
	 * The converter gives a node and all its descendants the same value.
	 */
	private boolean isExpanded;
	/**
	 * Cells keyed by column name, filled in place by the tree converter.
	 */
	private final Map<String, KetchupCellDTO> cells = new LinkedHashMap<>();

	public KetchupTreeNodeDTO() {
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public KetchupObjectDTO getObj() {
		return obj;
	}

	public void setObj(KetchupObjectDTO obj) {
		this.obj = obj;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getIconColor() {
		return iconColor;
	}

	public void setIconColor(String iconColor) {
		this.iconColor = iconColor;
	}

	public String getExec() {
		return exec;
	}

	public void setExec(String exec) {
		this.exec = exec;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}

	public List<KetchupTreeNodeDTO> getChildren() {
		return children;
	}

	public void setChildren(List<KetchupTreeNodeDTO> children) {
		this.children = children;
	}

	public boolean getIsExpanded() {
		return isExpanded;
	}

	public void setIsExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}

	public Map<String, KetchupCellDTO> getCells() {
		return cells;
	}
}
