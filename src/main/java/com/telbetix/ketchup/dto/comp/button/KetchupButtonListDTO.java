/*
 * DTO holding a fixed key, its own config object that is created once and never replaced, and a
 * list of tree-node DTOs that stays null until set.
 */
package com.telbetix.ketchup.dto.comp.button;

import com.telbetix.ketchup.dto.comp.tre.KetchupTreeNodeDTO;

import java.util.List;

public class KetchupButtonListDTO {

	private final String key;
	private final KetchupButtonListConfigDTO config = new KetchupButtonListConfigDTO();
	private List<KetchupTreeNodeDTO> data;

	public KetchupButtonListDTO(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public KetchupButtonListConfigDTO getConfig() {
		return config;
	}

	public List<KetchupTreeNodeDTO> getData() {
		return data;
	}

	public void setData(List<KetchupTreeNodeDTO> data) {
		this.data = data;
	}
}
