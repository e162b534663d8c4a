/*
 * An immutable pair of tipo and parametro.
 */
package it.zenviro.transformer.smeupobj;

import java.io.Serializable;

public class TelbetixClass implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String tipo;
	private final String parametro;

	public TelbetixClass(String tipo, String parametro) {
		this.tipo = tipo;
		this.parametro = parametro;
	}

	public String getCanonicalForm() {
		// Nulls become empty text, so ("J4", null) gives "J4;".
		return (tipo == null ? "" : tipo) + ";" + (parametro == null ? "" : parametro);
	}
}
