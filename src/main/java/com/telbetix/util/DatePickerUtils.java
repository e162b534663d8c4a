package com.telbetix.util;

import com.telbetix.ketchup.dto.comp.KetchupTextFieldDTO;

import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldTelbetixTable;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class DatePickerUtils {

	/**
	 * The field's value as yyyy-MM-dd; it may be yyyyMMdd or yyyy-MM-dd. Null when blank or not a
	 * date.
	 */
	public static String getISODateString(InputField field) {
		String value = field.getValue() == null ? "" : field.getValue().trim();
		for (DateTimeFormatter format : new DateTimeFormatter[] { DateTimeFormatter.BASIC_ISO_DATE, DateTimeFormatter.ISO_LOCAL_DATE }) {
			try {
				return LocalDate.parse(value, format).toString();
			} catch (DateTimeParseException e) {
			}
		}
		return null;
	}

	/**
	 * A field inside a table cell is drawn smaller and flat; a form field small and outlined.
	 */
	public static String getSizing(InputField field) {
		return (field instanceof InputFieldTelbetixTable ? KetchupTextFieldDTO.sizing.extrasmall : KetchupTextFieldDTO.sizing.small).getPropValue();
	}

	public static Boolean getOutlined(InputField field) {
		return !(field instanceof InputFieldTelbetixTable);
	}
}
