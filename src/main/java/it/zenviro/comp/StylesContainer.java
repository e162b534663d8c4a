/*
 * A Serializable class with no fields or methods, so an instance holds no style definitions.
 */
package it.zenviro.comp;

import java.io.Serializable;

public class StylesContainer implements Serializable {

	private static final long serialVersionUID = 1L;
}
