/*
 * Holds autocomplete member lists for each HTTP session, keyed by library and file. The map is
 * created at bean construction.
 */
package com.telbetix.comp.edt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.context.SessionScoped;

@SessionScoped
public class AutocompleteServiceCache implements Serializable{

	private static final long serialVersionUID = 1L;

	private Map<String, List<EDTMemberAutocomplete>> cacheList;

	public Map<String, List<EDTMemberAutocomplete>> getCacheList() {
		return cacheList;
	}

	public void setCacheList(Map<String, List<EDTMemberAutocomplete>> autocompleteServiceCache) {
		this.cacheList = autocompleteServiceCache;
	}
	
	@PostConstruct
	public void init () {
		cacheList = new HashMap<>();
	}
	
	public void clearAutocompleteMemberCache(String library, String file) {
		// Library "A" and file "B" give key "A_B"; a null part becomes the text "null".
		String cacheKey = library + "_" + file;
		// The key is kept with a null list rather than removed, so containsKey still reports it.
		cacheList.put(cacheKey, null);
	}

	
	
}
