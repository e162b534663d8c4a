/*
 * Keys for translated texts; the only key is NO_RESULTS.
 */
package com.telbetix.language;

public enum TranslationItem {
	NO_RESULTS
}
