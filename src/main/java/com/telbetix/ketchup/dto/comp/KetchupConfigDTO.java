/*
 * Marker interface with no methods.
 */
package com.telbetix.ketchup.dto.comp;

public interface KetchupConfigDTO {
}
