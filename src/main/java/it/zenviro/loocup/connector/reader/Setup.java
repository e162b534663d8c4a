/*
 * Stores setup entries as lists under typed SetupKey values, in insertion order, along with a
 * title, a context and a three-state users-setup flag. The key's type parameter ties each list's
 * element type to its key, which is what lets getAllSetupEntries cast without a check.
 */
package it.zenviro.loocup.connector.reader;

import it.zenviro.setup.SetupKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A component's setup: entries grouped by key, with its title and context.
 */
public class Setup implements Serializable {

	private static final long serialVersionUID = 1L;

	private final Map<SetupKey<?>, List<?>> entries = new LinkedHashMap<>();
	private String title;
	private String context;
	/**
	 * Boxed, so null means the flag was never stated.
	 */
	private Boolean isUsersSetupDisabled;

	public boolean isEmpty() {
		return entries.isEmpty();
	}

	public Set<SetupKey<?>> getSetupKeys() {
		return entries.keySet();
	}

	@SuppressWarnings("unchecked")
	public <V> List<V> getAllSetupEntries(SetupKey<V> key) {
		// A missing key gives a new empty list that is not stored, so adding to it leaves the
		// setup unchanged.
		return (List<V>) entries.getOrDefault(key, new ArrayList<>());
	}

	public <V> void setAllSetupEntries(SetupKey<V> key, List<V> setupEntries) {
		// Replaces any list already under the key; a replaced key keeps its original position in
		// the order.
		entries.put(key, setupEntries);
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public Boolean getIsUsersSetupDisabled() {
		return isUsersSetupDisabled;
	}

	public void setIsUsersSetupDisabled(Boolean isUsersSetupDisabled) {
		this.isUsersSetupDisabled = isUsersSetupDisabled;
	}
}
