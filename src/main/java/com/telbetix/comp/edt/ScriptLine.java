/*
 * Holds the tokens of one script line in a mutable list that callers fill through the getter.
 */
package com.telbetix.comp.edt;

import java.util.ArrayList;
import java.util.List;

public class ScriptLine {

	private final List<BasicScriptToken> attributeTokens = new ArrayList<>();

	public ScriptLine() {
	}

	public List<BasicScriptToken> getAttributeTokens() {
		return attributeTokens;
	}

}
