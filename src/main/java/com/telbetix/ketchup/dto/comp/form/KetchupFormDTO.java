/*
 * Pairs a form's config with its TelbetixFormDataDTO data in a serializable bean. The empty
 * constructor leaves both null until their setters are called.
 */
package com.telbetix.ketchup.dto.comp.form;

import com.telbetix.service.dto.form.TelbetixFormDataDTO;

import java.io.Serializable;

public class KetchupFormDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private KetchupFormConfigDTO config;
	private TelbetixFormDataDTO data;


	public KetchupFormDTO() {

	}

	public KetchupFormConfigDTO getConfig() {
		return config;
	}
	public void setConfig(KetchupFormConfigDTO config) {
		this.config = config;
	}

	public TelbetixFormDataDTO getData() {
		return data;
	}
	public void setData(TelbetixFormDataDTO data) {
		this.data = data;
	}

}
