package com.telbetix.util;

public class FileUtility {

	/**
	 * Replaces the characters that a file or folder name cannot hold with '_'.
	 */
	public static String validateStringAsPath(String value) {
		return value == null ? null : value.replaceAll("[\\\\/:*?\"<>|]", "_");
	}
}
