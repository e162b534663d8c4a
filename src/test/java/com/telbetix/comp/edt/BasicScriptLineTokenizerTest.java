/*
 * Checks how the tokenizer splits a script line into attribute tokens and the character ranges it
 * records for them.
 */
package com.telbetix.comp.edt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BasicScriptLineTokenizerTest {

	private static void assertRange(int start, int end, Range range) {
		assertEquals(start, range.getStart());
		assertEquals(end, range.getEnd());
	}

	@Test
	void readsBothAttributeFormsAfterAPrefix() {
		ScriptLine line = new BasicScriptLineTokenizer().tokenize("x name=\"v\" ::a.bc Fun(F(x))");
		// Only name="v" and Fun(...) count as attributes; the leading x and ::a.bc do not.
		assertEquals(2, line.getAttributeTokens().size());

		BasicScriptToken apos = line.getAttributeTokens().get(0);
		assertEquals(TokenGroup.Format.APOS, apos.getAttributeFormat());
		// Ranges end one past their last character: 2 to 10 spans name="v" through the closing
		// quote at index 9, and 8 to 9 is just v.
		assertRange(2, 10, apos.getRangeToken());
		assertRange(2, 6, apos.getRangeTokenName());
		assertRange(8, 9, apos.getRangeTokenValue());

		BasicScriptToken parenthesis = line.getAttributeTokens().get(1);
		assertEquals(TokenGroup.Format.PARENTHESIS, parenthesis.getAttributeFormat());
		assertEquals("Fun", parenthesis.getTokenName());
		assertRange(18, 21, parenthesis.getRangeTokenName());
		// The value stops at the first closing parenthesis, so the nested F(x) yields F(x.
		assertEquals("F(x", parenthesis.getTokenValue());
	}
}
