package com.telbetix.ketchup.style;

import org.apache.commons.lang3.StringUtils;

public class KupCustomStyleHandler {

	/**
	 * One rule a class, reading the colours the page sets for that class and component, e.g.
	 * "--kup-data-table-myclass-color".
	 */
	public String getCustomStyleByClassesAndComponent(String styleClasses, String componentTag) {
		StringBuilder css = new StringBuilder();
		for (String c : StringUtils.split(StringUtils.defaultString(styleClasses))) {
			String var = "--" + componentTag + "-" + c;
			css.append(" #kup-component .").append(c).append(" { color: var(").append(var)
					.append("-color); background-color: var(").append(var).append("-background-color); }");
		}
		return css.toString();
	}
}
