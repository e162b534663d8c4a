/*
 * Holds one exec text with a getter only; the text starts as null.
 */
package it.zenviro.loocup.connector.reader;

public class Action {

	private String exec;

	public Action() {
	}

	public String getExec() {
		return exec;
	}

}
