/*
 * Holds a parsed FUN, which FUNParser fills through the package-private setters and list getter,
 * and toString writes back as text. The three F parts start as empty strings, while P, G and
 * NOTIFY start null. toString writes an optional part only when it is non-blank.
 */
package com.telbetix.telbetix.connector.fun;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A FUN: F(programma;servizio;messaggio), the objects 1(...) 2(...)..., P(parameters), G(graphic
 * mode) and NOTIFY(...).
 */
public class FUN {

	private String programma = "";
	private String servizio = "";
	private String messaggio = "";
	private final List<TelbetixObject> telbetixObjs = new ArrayList<>();
	private String parametri;
	private String graphicMode;
	private String notify;

	public String getProgramma() {
		return programma;
	}

	public void setProgramma(String programma) {
		this.programma = programma;
	}

	public String getServizio() {
		return servizio;
	}

	void setServizio(String servizio) {
		this.servizio = servizio;
	}

	public String getMessaggio() {
		return messaggio;
	}

	void setMessaggio(String messaggio) {
		this.messaggio = messaggio;
	}

	public String getParametri() {
		return parametri;
	}

	void setParametri(String parametri) {
		this.parametri = parametri;
	}

	public String getGraphicMode() {
		return graphicMode;
	}

	public void setGraphicMode(String graphicMode) {
		this.graphicMode = graphicMode;
	}

	public String getNotify() {
		return notify;
	}

	public void setNotify(String notify) {
		this.notify = notify;
	}

	/**
	 * @return object index + 1, or null when the FUN has none
	 */
	public TelbetixObject getTelbetixObjs(int index) {
		// The index must be at least 0; only an index past the end of the list gives null.
		return index < telbetixObjs.size() ? telbetixObjs.get(index) : null;
	}

	List<TelbetixObject> getTelbetixObjs() {
		return telbetixObjs;
	}

	@Override
	public String toString() {
		// F is always written, even when all three parts are empty; with programma "A", servizio
		// "B", messaggio "" and P "x" the text is "F(A;B;) P(x)".
		StringBuilder sb = new StringBuilder("F(").append(programma).append(';').append(servizio).append(';').append(messaggio).append(')');
		for (int i = 0; i < telbetixObjs.size(); i++) {
			// Object i is written as (i + 1)(canonical form), so the numbering starts at 1; an
			// object whose canonical form is blank is left out by append.
			append(sb, String.valueOf(i + 1), telbetixObjs.get(i).getCanonicalForm());
		}
		append(sb, "P", parametri);
		append(sb, "G", graphicMode);
		append(sb, "NOTIFY", notify);
		return sb.toString();
	}

	private static void append(StringBuilder sb, String name, String value) {
		// Null and whitespace-only values are both skipped, so a part set to "  " never appears.
		if (value != null && !value.trim().isEmpty()) {
			sb.append(' ').append(name).append('(').append(value).append(')');
		}
	}
}
