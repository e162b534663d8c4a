/*
 * Session-scoped @LooVar store of name-to-value variables that replaces [NAME] references in text.
 * AbstractComponentDAO reads through it in load and writes into it in executeAndLogAssignments.
 */
package com.telbetix.interpreter;

import com.telbetix.annotation.LooVar;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.enterprise.context.SessionScoped;

@SessionScoped
@LooVar
public class SessionVariableContext implements VariableContext, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Matches a bracket pair with no bracket inside, so in "[[A]]" only "[A]" is replaced and the
	 * outer brackets stay.
	 */
	private static final Pattern VARIABLE = Pattern.compile("\\[([^\\[\\]]+)\\]");

	private final Map<String, String> variables = new HashMap<>();

	@Override
	public String evaluateExpression(String expression) {
		if (expression == null) {
			return null;
		}
		Matcher matcher = VARIABLE.matcher(expression);
		StringBuilder sb = new StringBuilder();
		while (matcher.find()) {
			// quoteReplacement keeps $ and \ in values literal; with X=5 and Y unset, "a[X]b[Y]"
			// becomes "a5b".
			matcher.appendReplacement(sb, Matcher.quoteReplacement(variables.getOrDefault(matcher.group(1), "")));
		}
		matcher.appendTail(sb);
		return sb.toString();
	}

	@Override
	public void setVariable(String name, String value) {
		variables.put(name, value);
	}
}
