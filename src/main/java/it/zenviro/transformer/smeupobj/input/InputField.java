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

	public String getLength() {
		return length;
	}

	public boolean isInError() {
		return inError;
	}

	public String getMessage() {
		return message;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public boolean isDate() {
		return date;
	}

	public String getValue() {
		return value;
	}
}
