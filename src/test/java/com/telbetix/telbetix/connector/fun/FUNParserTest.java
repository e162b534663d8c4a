/*
 * Parses a FUN string into its program, message, numbered objects, parameter and graphic mode, and
 * checks that toString writes the same text back.
 */
package com.telbetix.telbetix.connector.fun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class FUNParserTest {

	@Test
	void parsesObjectsNestedFunAndGraphicModeAndRoundTrips() {
		String text = "F(EXB;LOA10_SE;ELK) 1(CN;COL;ACME) 2(AR;;A01) P(FUN(F(HTM;SVC;DOC) 1(J1;URL;x))) G(DLG)";
		FUN fun = new FUNParser().parse(text);

		assertEquals("EXB", fun.getProgramma());
		assertEquals("ELK", fun.getMessaggio());
		// Object slots count from zero, so 1(...) is slot 0, and the absent third slot is null.
		assertEquals("ACME", fun.getTelbetixObjs(0).getCodice());
		assertEquals("AR", fun.getTelbetixObjs(1).getTipo());
		assertNull(fun.getTelbetixObjs(2));
		// The parameter keeps its nested FUN whole, inner parentheses included.
		assertEquals("FUN(F(HTM;SVC;DOC) 1(J1;URL;x))", fun.getParametri());
		assertEquals("DLG", fun.getGraphicMode());
		assertEquals(text, fun.toString());

		// An empty graphic mode drops G(...) from the text, and parsing that text leaves the mode
		// null.
		fun.setGraphicMode("");
		FUN back = new FUNParser().parse(fun.toString());
		assertEquals("F(EXB;LOA10_SE;ELK) 1(CN;COL;ACME) 2(AR;;A01) P(FUN(F(HTM;SVC;DOC) 1(J1;URL;x)))", back.toString());
		assertNull(back.getGraphicMode());
	}
}
