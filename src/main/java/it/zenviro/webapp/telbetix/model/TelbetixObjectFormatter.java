package it.zenviro.webapp.telbetix.model;

import it.zenviro.transformer.smeupobj.TelbetixObject;

public class TelbetixObjectFormatter {

	/**
	 * @return the value that the object shows: its codice, "" for none
	 */
	public String format(TelbetixObject obj) {
		return obj == null || obj.getCodice() == null ? "" : obj.getCodice();
	}
}
