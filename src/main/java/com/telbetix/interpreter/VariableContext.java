package com.telbetix.interpreter;

/**
 * The variables of a session.
 */
public interface VariableContext {

	/**
	 * @return the expression with each [NAME] replaced by its value, an unknown name by ""
	 */
	String evaluateExpression(String expression);

	void setVariable(String name, String value);
}
