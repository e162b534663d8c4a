/*
 * Immutable name and value, each wrapped in a serializable Part. The constructors are
 * package-private, so only code in this package, such as AssigmentExecutor, can create these
 * objects.
 */
package com.telbetix.interpreter.assignments;

import java.io.Serializable;

/**
 * One NAME(value) item.
 */
public class VariableAssignment implements Serializable {

	private static final long serialVersionUID = 1L;

	public static class Part implements Serializable {

		private static final long serialVersionUID = 1L;

		private final String value;

		Part(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}

	private final Part variableName;
	private final Part variableValue;

	VariableAssignment(String name, String value) {
		this.variableName = new Part(name);
		this.variableValue = new Part(value);
	}

	public Part getVariableName() {
		return variableName;
	}

	public Part getVariableValue() {
		return variableValue;
	}
}
