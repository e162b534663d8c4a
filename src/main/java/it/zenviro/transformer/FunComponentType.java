/*
 * A one-constant enum whose value text is the constant's name.
 */
package it.zenviro.transformer;

public enum FunComponentType {
	JSN;

	public String getValue() {
		return name();
	}
}
