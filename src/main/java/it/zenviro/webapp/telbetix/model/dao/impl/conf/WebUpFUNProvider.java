/*
 * Implements FUNProvider, which has no methods, with an empty body and no state.
 */
package it.zenviro.webapp.telbetix.model.dao.impl.conf;

public class WebUpFUNProvider implements FUNProvider {
}
