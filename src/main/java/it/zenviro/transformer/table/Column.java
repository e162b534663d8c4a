package it.zenviro.transformer.table;

import java.io.Serializable;
import java.util.Objects;

/**
 * A table column, equal to any column of the same code. Its ogg ("tipo;parametro") tells the
 * kind of value: D8 a date, I1 a time, I3 a timestamp, NR a number.
 */
public class Column implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String title;
	private String ogg;
	private String columnFilterValue;
	private String formula;

	public Column() {
	}

	public Column(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getTitle() {
		return title;
	}

	public String getOgg() {
		return ogg;
	}

	public void setOgg(String ogg) {
		this.ogg = ogg;
	}

	public String getColumnFilterValue() {
		return columnFilterValue;
	}

	public String getFormula() {
		return formula;
	}

	private boolean isOgg(String tipo) {
		return ogg != null && ogg.startsWith(tipo);
	}

	public boolean isDate() {
		return isOgg("D8");
	}

	public boolean isTime() {
		return isOgg("I1");
	}

	public boolean isTimestamp() {
		return isOgg("I3");
	}

	public boolean isNumber() {
		return isOgg("NR");
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Column && Objects.equals(code, ((Column) o).code);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(code);
	}
}
