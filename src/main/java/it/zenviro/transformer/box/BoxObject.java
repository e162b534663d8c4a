package it.zenviro.transformer.box;

import java.io.Serializable;

/**
 * A field of a box: it shows the row's cell of its column.
 */
public class BoxObject implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String column;

	public BoxObject(String column) {
		this.column = column;
	}

	public String getColumn() {
		return column;
	}
}
