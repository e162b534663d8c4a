/*
 * Holds a component's content as a link, an HTML document and a separate data string, and reports
 * itself as the IMD component type. The has checks only test for null, so an empty link or
 * document still counts as present.
 */
package it.zenviro.comp.imd;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;

public class IMD extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	private String link;
	private String htmlDocument;
	private String data;

	public IMD() {
		super();
	}

	public IMD(String id) {
		super(id);
	}

	public String getData() {
		// Trims only when read, so the stored value keeps its original whitespace.
		return null == data ? null : data.trim();
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.IMD;
	}

	public boolean hasLink() {
		return link != null;
	}

	public boolean hasDocument() {
		return htmlDocument != null;
	}

	/**
	 * PDF e altri formati multimediali
	 */
	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getHTMLDocument() {
		return htmlDocument;
	}

	public void setHTMLDocument(String document) {
		this.htmlDocument = document;
	}

	public boolean isMedia() {
		// The suffix match is case-sensitive: "file.PDF" counts as media, but "file.pdf" does not.
		return (hasLink() && link.endsWith("PDF"));
	}

}
