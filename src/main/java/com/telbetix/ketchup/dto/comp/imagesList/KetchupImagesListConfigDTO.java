/*
 * Holds image list settings and keeps the selected node in two forms: a path string, and the
 * integer list that TreeUtil.getPath derives from it.
 */
package com.telbetix.ketchup.dto.comp.imagesList;

import com.telbetix.ketchup.dto.comp.KetchupConfigDTO;
import com.telbetix.util.TreeUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class KetchupImagesListConfigDTO implements KetchupConfigDTO {

	protected String selectedTreeNodePath;
	/**
	 * Filled by setSelectedTreeNodePath, or set directly.
	 */
	protected List<Integer> selectedNode;
	private ArrayList<Integer> columns;
	private int rows;
	/**
	 * ripple defaults to true and showFullDescription to false; rows stays 0 until set.
	 */
	private Boolean ripple = true;
	private Boolean showFullDescription = false;

	public List<Integer> getSelectedNode(){
		return selectedNode;
	}

	public void setSelectedNode(List<Integer> selectedNode){
		this.selectedNode = selectedNode;
	}

	public String getSelectedTreeNodePath() {
		return selectedTreeNodePath;
	}

	public void setSelectedTreeNodePath(String selectedTreeNodePath) {
		this.selectedTreeNodePath = selectedTreeNodePath;
		// Cleared first so that a blank or null path leaves no stale list behind. Calling
		// setSelectedNode on its own does not update the path string.
		this.selectedNode = null;
		if (StringUtils.isNotBlank(selectedTreeNodePath)) {
			this.setSelectedNode(TreeUtil.getPath(selectedTreeNodePath));
		}
	}
	
	public ArrayList<Integer> getColumns() {
		return columns;
	}
	public void setColumns(ArrayList<Integer> columns) {
		this.columns = columns;
	}
	public int getRows() {
		return rows;
	}
	public void setRows(int rows) {
		this.rows = rows;
	}
	public Boolean getRipple() {
		return ripple;
	}
	public void setRipple(Boolean ripple) {
		this.ripple = ripple;
	}
	public Boolean getShowFullDescription() {
		return showFullDescription;
	}
	public void setShowFullDescription(Boolean showFullDescription) {
		this.showFullDescription = showFullDescription;
	}
}
