package com.telbetix.comp.webup.dao;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The graphic modes G(name) that open the FUN in a new browser tab.
 */
public enum NewTabMode {
	TAB("target=tab"), WIN("target=window");

	private final String queryParams;

	private NewTabMode(String queryParams) {
		this.queryParams = queryParams;
	}

	public static List<String> getNames() {
		return Arrays.stream(values()).map(NewTabMode::name).collect(Collectors.toList());
	}

	public String getQueryParams() {
		return queryParams;
	}
}
