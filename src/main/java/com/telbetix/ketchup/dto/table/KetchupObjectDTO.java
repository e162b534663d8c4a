/*
 * A read-only copy of a source object's tipo, parametro and codice, taken once at construction;
 * later changes to the source object do not reach it.
 */
package com.telbetix.ketchup.dto.table;

import it.zenviro.transformer.smeupobj.TelbetixObject;

public class KetchupObjectDTO {

	private String tipo;
	private String parametro;
	private String codice;

	/**
	 * A null object leaves every field null.
	 */
	public KetchupObjectDTO(TelbetixObject obj) {
		if (obj != null) {
			this.tipo = obj.getTipo();
			this.parametro = obj.getParametro();
			this.codice = obj.getCodice();
		}
	}

	public String getTipo() {
		return tipo;
	}

	public String getParametro() {
		return parametro;
	}

	public String getCodice() {
		return codice;
	}
}
