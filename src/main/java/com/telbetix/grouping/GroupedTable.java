package com.telbetix.grouping;

import java.util.LinkedHashSet;
import java.util.Set;

public class GroupedTable {

	/**
	 * Reads "COL1;COL2:H", in order: ";" separates the grouped columns, ":H" hides the column of
	 * its group.
	 */
	public static Set<GroupBy> calculateGroupBy(String dftGroup) {
		Set<GroupBy> groups = new LinkedHashSet<>();
		if (dftGroup != null) {
			for (String group : dftGroup.split(";")) {
				String[] parts = group.trim().split(":", 2);
				if (!parts[0].isEmpty()) {
					groups.add(new GroupBy(parts[0], parts.length > 1 && "H".equalsIgnoreCase(parts[1].trim())));
				}
			}
		}
		return groups;
	}
}
