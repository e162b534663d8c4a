/*
 * Holds one images list for the client: a key fixed at construction, plus a list of tree nodes as
 * data and a config object, both set afterwards and null until then.
 */
package com.telbetix.ketchup.dto.comp.imagesList;

import com.telbetix.ketchup.dto.comp.tre.KetchupTreeNodeDTO;

import java.util.List;

public class KetchupImagesListDTO {

	private final String key;
	private List<KetchupTreeNodeDTO> data;
	private KetchupImagesListConfigDTO config;

	public KetchupImagesListDTO(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public List<KetchupTreeNodeDTO> getData() {
		return data;
	}

	public void setData(List<KetchupTreeNodeDTO> data) {
		this.data = data;
	}

	public KetchupImagesListConfigDTO getConfig() {
		return config;
	}

	public void setConfig(KetchupImagesListConfigDTO config) {
		this.config = config;
	}
}
