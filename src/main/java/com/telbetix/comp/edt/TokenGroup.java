/*
 * Holds only the Format enum that BasicScriptToken uses for its attributeFormat.
 */
package com.telbetix.comp.edt;

public class TokenGroup {

	public enum Format {
		FREE, PARENTHESIS, APOS
	}

}
