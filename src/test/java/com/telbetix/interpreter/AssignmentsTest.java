/*
 * Exercises two parsers of NAME(value) lists, AssigmentExecutor.compile and ReturnValueEvent, and
 * the session variable context that replaces bracketed names inside expressions.
 */
package com.telbetix.interpreter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.telbetix.gui.ReturnValueEvent;
import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.interpreter.assignments.AssignmentList;

import org.junit.jupiter.api.Test;

class AssignmentsTest {

	@Test
	void repeatedNameKeepsItsLastValue() {
		// Four entries are counted because each occurrence is kept, both ACTIVE ones included, yet
		// lookup by name answers with the last one; the double blank is tolerated and the value of
		// X keeps its inner parentheses and blank.
		AssignmentList list = AssigmentExecutor.compile("DEVICE(PHONE) ACTIVE(No)  ACTIVE(Yes) X(f(a) b)");
		assertEquals(4, list.getAssignments().size());
		assertEquals("Yes", list.getAssignment("ACTIVE").getVariableValue().getValue());
		assertEquals("f(a) b", list.getAssignment("X").getVariableValue().getValue());
		assertNull(list.getAssignment("NONE"));

		// Here the repeated CD collapses into one parameter, so three pairs give a size of two,
		// with CD holding A2.
		ReturnValueEvent event = new ReturnValueEvent("TP(CN) CD(A1) CD(A2)", null);
		assertEquals(2, event.getParams().size());
		assertEquals("A2", event.getParam(ReturnValueEvent.params.CD));
		assertNull(event.getParam(ReturnValueEvent.params.IN35));
	}

	@Test
	void variablesAreReplacedAndUnknownOnesAreEmpty() {
		VariableContext context = new SessionVariableContext();
		context.setVariable("IMG.STD", "/img");
		// [IMG.STD] becomes /img, the unknown [MISSING] becomes empty, and the empty brackets []
		// are left as written.
		assertEquals("/img/a[]", context.evaluateExpression("[IMG.STD]/a[][MISSING]"));
		assertNull(context.evaluateExpression(null));
	}
}
