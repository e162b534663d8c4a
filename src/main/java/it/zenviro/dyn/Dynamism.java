/*
 * A serializable class with no fields or methods of its own.
 */
package it.zenviro.dyn;

import java.io.Serializable;

public class Dynamism implements Serializable {

	private static final long serialVersionUID = 1L;

}
