/*
 * Holds an HTML-type result: a type text, its data, an object text, debug details, messages and a
 * popup tree node. isLink and isDocument compare type with case-sensitive equals, so any other
 * text, including null, counts as neither.
 */
package it.zenviro.transformer.htm;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A link or a document, as type tells: "LINK" or "DOCUMENT".
 */
public class TelbetixHtm {

	private String type;
	private String data;
	private String ogg;
	private String debugInfo;
	private String debugInfoType;
	/**
	 * Starts as an empty list, but the five-argument constructor replaces it with the list passed
	 * in, which may be null.
	 */
	private List<TelbeTixMessage> messages = new ArrayList<>();
	private TelbetixTreeNode uIPopup;

	public TelbetixHtm() {
	}

	public TelbetixHtm(String type, String data) {
		this.type = type;
		this.data = data;
	}

	public TelbetixHtm(String type, String data, String debugInfo, String debugInfoType, List<TelbeTixMessage> messages) {
		// Delegates first, so the fuller constructor sets type and data the same way the
		// two-argument one does.
		this(type, data);
		this.debugInfo = debugInfo;
		this.debugInfoType = debugInfoType;
		this.messages = messages;
	}

	public String getType() {
		return type;
	}

	public boolean isLink() {
		return "LINK".equals(type);
	}

	public boolean isDocument() {
		return "DOCUMENT".equals(type);
	}

	public String getData() {
		return data;
	}

	public String getOgg() {
		return ogg;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

	public String getDebugInfoType() {
		return debugInfoType;
	}

	public List<TelbeTixMessage> getMessages() {
		return messages;
	}

	public TelbetixTreeNode getUIPopup() {
		return uIPopup;
	}

}
