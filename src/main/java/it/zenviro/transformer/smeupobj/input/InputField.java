/*
 * Mutable state of an input field: a secure ID, a length text, an error flag with its message,
 * disabled and date flags, and the current value. Each has a plain getter and setter. The flags
 * start false and the texts start null.
 */
package it.zenviro.transformer.smeupobj.input;

public class InputField {

	private String secureID;
	private String length;
	private boolean inError;
	private String message;
	private boolean disabled;
	private boolean date;
	private String value;

	public String getSecureID() {
		return secureID;
	}

	public void setSecureID(String secureID) {
		this.secureID = secureID;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public boolean isInError() {
		return inError;
	}

	public void setInError(boolean inError) {
		this.inError = inError;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public boolean isDate() {
		return date;
	}

	public void setDate(boolean date) {
		this.date = date;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
