/*
 * Splits a script line into attribute tokens of the form name="value" or name(value). Each token
 * records the whole attribute, its name and its value, each with its character range. One
 * precompiled pattern is scanned with find, and each match becomes one token whose format records
 * which alternative matched.
 */
package com.telbetix.comp.edt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BasicScriptLineTokenizer {

	/**
	 * Matches attributes like name="tizio caio" or name(value), optionally
	 * preceded by ::x.y prefixes.
	 */
	private static final String ATTRIBUTE_TOKEN_REGEX = "(?:\\s*::\\w(?:\\.\\w+))*(\\b(\\w+)=\"(.*?)\"|\\b(\\w+)\\((.*?)\\))";

	private static final Pattern ATTRIBUTE_TOKEN_PATTERN = Pattern.compile(ATTRIBUTE_TOKEN_REGEX);

	public ScriptLine tokenize(String line) {
		Matcher matcher = ATTRIBUTE_TOKEN_PATTERN.matcher(line);
		ScriptLine scriptLine = new ScriptLine();
		while (matcher.find()) {
			BasicScriptToken basicScriptToken = new BasicScriptToken();
			
			
			TokenGroup.Format valueAttributeFormat = TokenGroup.Format.FREE;
			// Groups 2 and 3 exist only in the quoted alternative, so both null means the
			// parenthesis form matched; in a(b), group 4 is a and group 5 is b.
			if (matcher.group(2) == null && matcher.group(3) == null) {
				valueAttributeFormat = TokenGroup.Format.PARENTHESIS;
			} else {
				valueAttributeFormat = TokenGroup.Format.APOS;
			}
			basicScriptToken.setAttributeFormat(valueAttributeFormat);
			
			// Group 1 spans the whole attribute in both forms; only the name and value indexes
			// shift, to 4 and 5.
			int firstGroup = 1;
			int secondGroup = 2;
			int thirdGroup = 3;
			if (valueAttributeFormat == TokenGroup.Format.PARENTHESIS) {
				secondGroup = 4;
				thirdGroup = 5;
			} 
			
			// A leading ::x.y prefix lies outside group 1, so this range excludes it.
			Range rangeToken = new Range(matcher.start(firstGroup), matcher.end(firstGroup));
			basicScriptToken.setRangeToken(rangeToken);
			basicScriptToken.setToken(matcher.group(firstGroup));
				
			Range rangeTokenName = new Range(matcher.start(secondGroup), matcher.end(secondGroup));
			basicScriptToken.setRangeTokenName(rangeTokenName);
			basicScriptToken.setTokenName(matcher.group(secondGroup));
			
			// The lazy value stops at the first closing mark: a(b(c)) yields value b(c.
			Range rangeTokenValue = new Range(matcher.start(thirdGroup), matcher.end(thirdGroup));
			basicScriptToken.setRangeTokenValue(rangeTokenValue);
			basicScriptToken.setTokenValue(matcher.group(thirdGroup));
			
			scriptLine.getAttributeTokens().add(basicScriptToken);
			
		}
		return scriptLine;
	}

}
