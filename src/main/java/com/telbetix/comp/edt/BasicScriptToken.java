/*
 * Mutable holder for one script token: the whole token, its name and its value, each paired with a
 * Range giving its position, plus the Format of its value. ScriptLine collects these in order.
 * Every field is null until its setter runs, and nothing checks that the ranges agree with the
 * strings.
 */
package com.telbetix.comp.edt;

public class BasicScriptToken {

	/**
	 * One of FREE, PARENTHESIS or APOS.
	 */
	private TokenGroup.Format attributeFormat;
	/**
	 * Uses Range's start-inclusive, end-exclusive convention, so a 7-character token starting at
	 * offset 4 has Range(4, 11).
	 */
	private Range rangeToken;
	private String token;
	private Range rangeTokenName;
	private String tokenName;
	private Range rangeTokenValue;
	private String tokenValue;

	public BasicScriptToken() {
	}

	public TokenGroup.Format getAttributeFormat() {
		return attributeFormat;
	}

	public void setAttributeFormat(TokenGroup.Format format) {
		this.attributeFormat = format;
	}

	public Range getRangeToken() {
		return rangeToken;
	}

	public void setRangeToken(Range range) {
		this.rangeToken = range;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public Range getRangeTokenName() {
		return rangeTokenName;
	}

	public void setRangeTokenName(Range range) {
		this.rangeTokenName = range;
	}

	public String getTokenName() {
		return tokenName;
	}

	public void setTokenName(String tokenName) {
		this.tokenName = tokenName;
	}

	public Range getRangeTokenValue() {
		return rangeTokenValue;
	}

	public void setRangeTokenValue(Range range) {
		this.rangeTokenValue = range;
	}

	public String getTokenValue() {
		return tokenValue;
	}

	public void setTokenValue(String tokenValue) {
		this.tokenValue = tokenValue;
	}

}
