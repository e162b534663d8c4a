package it.zenviro.transformer.smeupobj.input;

/**
 * A field edited inside a table cell.
 */
public class InputFieldTelbetixTable extends InputField {

	private String size;

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}
}
