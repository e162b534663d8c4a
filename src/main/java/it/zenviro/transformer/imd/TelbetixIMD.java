/*
 * Holds a data text and a debug text, both read-only and starting null.
 */
package it.zenviro.transformer.imd;

public class TelbetixIMD {

	private String data;
	private String debugInfo;

	public TelbetixIMD() {
	}

	public String getData() {
		return data;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

}
