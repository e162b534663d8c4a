/*
 * Holds one matrix for the client: a fixed key, a config that is created with the object and never
 * replaced, a table of columns and rows, and the actions offered for each row.
 */
package com.telbetix.ketchup.dto.comp.mat;

import com.telbetix.ketchup.dto.table.KetchupTableDTO;

import java.util.List;

public class KetchupMatrixDTO {

	private final String key;
	/**
	 * Final and created eagerly, so getConfig never returns null and callers change settings on
	 * this one instance.
	 */
	private final KetchupMatrixConfigDTO config = new KetchupMatrixConfigDTO();
	private KetchupTableDTO data;
	private List<KetchupActionDTO> rowActions;

	public KetchupMatrixDTO(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public KetchupMatrixConfigDTO getConfig() {
		return config;
	}

	public KetchupTableDTO getData() {
		return data;
	}

	public void setData(KetchupTableDTO data) {
		this.data = data;
	}

	public List<KetchupActionDTO> getRowActions() {
		return rowActions;
	}

	public void setRowActions(List<KetchupActionDTO> rowActions) {
		this.rowActions = rowActions;
	}
}
