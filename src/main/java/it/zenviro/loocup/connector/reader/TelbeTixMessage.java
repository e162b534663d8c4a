/*
 * A message with a numeric level, an INFO, WARNING or ERROR gravity, a mode, a short text and a
 * full text, each with a plain getter and setter.
 */
package it.zenviro.loocup.connector.reader;

public class TelbeTixMessage {

	public enum Gravity {
		INFO, WARNING, ERROR
	}

	public enum Mode {
		PM
	}

	private int livello;
	private Gravity gravity;
	private Mode mode;
	private String message;
	private String fullMessage;

	public TelbeTixMessage() {
	}

	/**
	 * The gravity text must name a Gravity constant, e.g. "ERROR".
	 */
	public TelbeTixMessage(int livello, String gravity, String message, String fullMessage) {
		this.livello = livello;
		// Gravity.valueOf is case-sensitive: it throws IllegalArgumentException for an unknown
		// name and NullPointerException for null. This constructor leaves mode null.
		this.gravity = Gravity.valueOf(gravity);
		this.message = message;
		this.fullMessage = fullMessage;
	}

	public int getLivello() {
		return livello;
	}

	public void setLivello(int livello) {
		this.livello = livello;
	}

	public Gravity getGravity() {
		return gravity;
	}

	public void setGravity(Gravity gravity) {
		this.gravity = gravity;
	}

	public Mode getMode() {
		return mode;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFullMessage() {
		return fullMessage;
	}

	public void setFullMessage(String fullMessage) {
		this.fullMessage = fullMessage;
	}

}
