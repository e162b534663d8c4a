/*
 * Holds one element, with an inv text, two threshold texts and a value, plus a debug text. The
 * element is created empty and no setter replaces it, so getElement never returns null.
 */
package it.zenviro.transformer.smeupele;

public class TelbetixElementData {

	public static class Element {

		private String inv;
		private String threshold1;
		private String threshold2;
		private String value;

		public Element() {
		}

		public String getInv() {
			return inv;
		}

		public String getThreshold1() {
			return threshold1;
		}

		public String getThreshold2() {
			return threshold2;
		}

		public String getValue() {
			return value;
		}

	}

	private Element element = new Element();
	private String debugInfo;

	public TelbetixElementData() {
	}

	public Element getElement() {
		return element;
	}

	public String getDebugInfo() {
		return debugInfo;
	}

}
