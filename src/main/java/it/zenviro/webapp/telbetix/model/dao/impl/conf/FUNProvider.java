/*
 * Declares an interface with no methods, so it only marks the types that implement it.
 */
package it.zenviro.webapp.telbetix.model.dao.impl.conf;

public interface FUNProvider {
}
