package com.telbetix.util;

import java.util.ArrayList;
import java.util.List;

public class TreeUtil {

	/**
	 * "0,2,3" gives [0, 2, 3]: the child index at each level, from the root down.
	 */
	public static List<Integer> getPath(String treeNodePath) {
		List<Integer> path = new ArrayList<>();
		if (treeNodePath != null) {
			for (String index : treeNodePath.split(",")) {
				if (!index.trim().isEmpty()) {
					path.add(Integer.valueOf(index.trim()));
				}
			}
		}
		return path;
	}
}
