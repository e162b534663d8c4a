/*
 * Null-tolerant string checks: null or whitespace-only counts as empty, and rightTrim strips only
 * trailing whitespace.
 */
package com.telbetix.util;

public class StringUtility {

	public static boolean isEmptyString(String value) {
		return value == null || value.trim().isEmpty();
	}

	public static boolean isNotEmptyString(String value) {
		return !isEmptyString(value);
	}

	public static String rightTrim(String value) {
		return value == null ? null : value.replaceAll("\\s+$", "");
	}
}
