package it.zenviro.transformer.emulator;

import it.zenviro.loocup.connector.reader.TelbeTixMessage;

/**
 * The answer to an AZI request: the FUN to load, or the emulator window to close, or a message.
 */
public class EmulationRequest {

	private String fun;
	private String notifyFromA;
	private String stack;
	private String buffer;
	private TelbeTixMessage msg;
	private String debugInfo;

	public EmulationRequest() {
	}

	public String getFun() {
		return fun;
	}

	public String getNotifyFromA() {
		return notifyFromA;
	}

	public void setNotifyFromA(String notify) {
		this.notifyFromA = notify;
	}

	public String getStack() {
		return stack;
	}

	public String getBuffer() {
		return buffer;
	}

	public TelbeTixMessage getMsg() {
		return msg;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

}
