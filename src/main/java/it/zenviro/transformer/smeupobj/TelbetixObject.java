/*
 * Identifies an object by tipo, parametro and codice and carries display data such as text, exec,
 * name, style and image fields. The canonical form joins the three identifying parts with ';', and
 * the one-string constructor parses that form back. The class part comes from TelbetixClass, so
 * getCanonicalForm and getTelbetixClass agree on tipo and parametro.
 */
package it.zenviro.transformer.smeupobj;

import java.io.Serializable;

/**
 * An object of the provider: tipo, parametro and codice, with its text and attributes.
 */
public class TelbetixObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The three identifiers start empty rather than null. The three-argument constructor can still
	 * set null, which getCanonicalForm writes as empty.
	 */
	private String tipo = "";
	private String parametro = "";
	private String codice = "";
	private String testo;
	private String exec;
	private String i;
	private String nome;
	private String leaf;
	private String style;
	private String imageName;
	private String imageExternalURL;

	public TelbetixObject() {
	}

	/**
	 * @param canonicalForm "tipo;parametro;codice"; the codice keeps any further ';'
	 */
	public TelbetixObject(String canonicalForm) {
		// Split limit 3: "A;B;C;D" gives tipo A, parametro B and codice "C;D". "A" alone leaves
		// parametro and codice empty, and null is read as empty text.
		String[] parts = (canonicalForm == null ? "" : canonicalForm).split(";", 3);
		this.tipo = parts[0];
		this.parametro = parts.length > 1 ? parts[1] : "";
		this.codice = parts.length > 2 ? parts[2] : "";
	}

	public TelbetixObject(String tipo, String parametro, String codice) {
		this.tipo = tipo;
		this.parametro = parametro;
		this.codice = codice;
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

	public String getTesto() {
		return testo;
	}

	public void setTesto(String testo) {
		this.testo = testo;
	}

	public String getExec() {
		return exec;
	}

	public void setExec(String exec) {
		this.exec = exec;
	}

	public String getI() {
		return i;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getLeaf() {
		return leaf;
	}

	public String getStyle() {
		return style;
	}

	public String getImageName() {
		return imageName;
	}

	public String getImageExternalURL() {
		return imageExternalURL;
	}

	public String getCanonicalForm() {
		// A null codice prints as empty; for example tipo CN, parametro COL and codice null give
		// "CN;COL;".
		return getTelbetixClass().getCanonicalForm() + ";" + (codice == null ? "" : codice);
	}

	public boolean isExternalImage() {
		// Needs non-empty URL text, so both null and "" give false.
		return imageExternalURL != null && !imageExternalURL.isEmpty();
	}

	/**
	 * An image object (J4;IMG) holds the image's own "tipo;parametro;codice" in its codice.
	 */
	public boolean hasImage() {
		// Compares ignoring case, so "j4" and "img" also match.
		return "J4".equalsIgnoreCase(tipo) && "IMG".equalsIgnoreCase(parametro);
	}

	public TelbetixClass getTelbetixClass() {
		// Builds a new TelbetixClass from the current values on each call.
		return new TelbetixClass(tipo, parametro);
	}
}
