/*
 * Loads telbetix.properties once, when the class initializes, and exposes its values through the
 * static get, which LoocupSession also uses. Two CDI producer methods publish flags derived from
 * these settings.
 */
package com.telbetix.connection.loocupserver;

import com.telbetix.annotation.Dialog;
import com.telbetix.annotation.MobileSession;
import com.telbetix.annotation.Support;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import javax.enterprise.inject.Produces;

/**
 * The settings of telbetix.properties; a system property of the same name overrides each.
 */
public class TelbetixSettings {

	private static final Properties PROPERTIES = new Properties();

	static {
		// If the resource is absent, getResourceAsStream returns null and load throws
		// NullPointerException, which fails class initialization.
		try (InputStream in = TelbetixSettings.class.getResourceAsStream("/telbetix.properties")) {
			PROPERTIES.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static String get(String name) {
		// A name found in neither the system properties nor the file gives null.
		return System.getProperty(name, PROPERTIES.getProperty(name));
	}

	@Produces
	@Support
	@Dialog
	Boolean supportDialog() {
		// Boolean.valueOf is true only for "true" in any letter case, so an absent setting gives
		// false.
		return Boolean.valueOf(get("dialog.support"));
	}

	@Produces
	@MobileSession
	boolean mobileSession(@CurrentSession LoocupSession session) {
		return session.isMobile();
	}
}
