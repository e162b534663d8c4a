/*
 * Fills a FunHelper pattern with the given strings, in order, through MessageFormat.
 */
package com.telbetix.fun;

import java.text.MessageFormat;

public class FunBuilder {

	public String buildAsString(FunHelper template, String... params) {
		return MessageFormat.format(template.getFun(), (Object[]) params);
	}
}
