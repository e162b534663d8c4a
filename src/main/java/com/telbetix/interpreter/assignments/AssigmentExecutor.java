/*
 * Parses text into an AssignmentList in one left-to-right scan; null or empty text gives an empty
 * list.
 */
package com.telbetix.interpreter.assignments;

public class AssigmentExecutor {

	/**
	 * Reads blank-separated NAME(value) items; a value may hold balanced parentheses. A word with
	 * no value is skipped.
	 */
	public static AssignmentList compile(String text) {
		AssignmentList list = new AssignmentList();
		int i = 0;
		int n = text == null ? 0 : text.length();
		while (i < n) {
			if (Character.isWhitespace(text.charAt(i))) {
				i++;
				continue;
			}
			int start = i;
			while (i < n && text.charAt(i) != '(' && !Character.isWhitespace(text.charAt(i))) {
				i++;
			}
			// A word ended by a blank or by the end of the text has no value and is skipped.
			if (i == n || text.charAt(i) != '(') {
				continue;
			}
			String name = text.substring(start, i);
			int depth = 0;
			int valueStart = i + 1;
			// depth starts counting at the opening parenthesis, so "A(x(y)z) B(1)" yields A=x(y)z
			// and B=1. An unclosed "A(xy" takes the value up to the end of the text, here A=xy.
			for (; i < n; i++) {
				char c = text.charAt(i);
				if (c == '(') {
					depth++;
				} else if (c == ')' && --depth == 0) {
					break;
				}
			}
			list.getAssignments().add(new VariableAssignment(name, text.substring(valueStart, Math.min(i, n))));
			i++;
		}
		return list;
	}
}
