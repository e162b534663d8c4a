/*
 * Typed keys for groups of setup entries; the type parameter records what a key's entries are,
 * which Setup relies on when it casts its stored lists. The constructor is private, so the static
 * constants are the only instances, and a key's name is also its string form.
 */
package it.zenviro.setup;

import java.io.Serializable;
import java.util.Map;

/**
 * A group of setup entries; the attribute groups hold maps of attribute name to value.
 */
public class SetupKey<V> implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final SetupKey<Map<String, String>> BTN = new SetupKey<>("BTN");
	public static final SetupKey<Map<String, String>> CAL = new SetupKey<>("CAL");
	public static final SetupKey<Map<String, String>> EXB = new SetupKey<>("EXB");
	public static final SetupKey<Map<String, String>> HTM = new SetupKey<>("HTM");
	public static final SetupKey<Map<String, String>> IMG = new SetupKey<>("IMG");
	public static final SetupKey<Map<String, String>> IML = new SetupKey<>("IML");
	public static final SetupKey<Map<String, String>> OGN = new SetupKey<>("OGN");

	private final String name;

	/**
	 * equals is not overridden, so keys compare by identity and map lookups must use these
	 * constants.
	 */
	private SetupKey(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
