/*
 * Has no fields or methods beyond its no-argument constructor.
 */
package com.telbetix.ketchup.dto.converter;

public class KupCellObjectStyler {

	public KupCellObjectStyler() {
	}
}
