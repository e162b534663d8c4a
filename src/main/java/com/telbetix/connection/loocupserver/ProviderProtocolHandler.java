/*
 * Tells whether a protocol names the telbetix provider, ignoring case; null gives false.
 */
package com.telbetix.connection.loocupserver;

public class ProviderProtocolHandler {

	public static final String TELBETIX_PROVIDER = "telbetix";

	public static boolean isTelbetixProvider(String protocol) {
		return TELBETIX_PROVIDER.equalsIgnoreCase(protocol);
	}
}
