/*
 * Lists the two kinds a resource can have: URL or GATEWAY.
 */
package it.zenviro.resources;

public enum ExtendedResourceType {
	URL, GATEWAY
}
