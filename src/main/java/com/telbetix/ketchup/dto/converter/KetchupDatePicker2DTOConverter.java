/*
 * Converts an input field into a date picker DTO keyed by the field's secure ID. It sets the
 * disabled state, an ISO initial value for date fields, sizing, outline, a first day index of 1,
 * the text field width and an error flag.
 */
package com.telbetix.ketchup.dto.converter;

import com.telbetix.ketchup.dto.comp.datePicker.KetchupDatePickerConfigDTO;
import com.telbetix.ketchup.dto.comp.datePicker.KetchupDatePickerDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.util.DatePickerUtils;

import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldTelbetixTable;

import org.apache.commons.lang3.math.NumberUtils;

public class KetchupDatePicker2DTOConverter {
	
	
	public KetchupDatePickerDTO convert(InputField field, KetchupOptions options) {
		KetchupDatePickerDTO dto = new KetchupDatePickerDTO(field.getSecureID());
		
		config(field, dto.getConfig());
		
		// size stringa
		String size = field instanceof InputFieldTelbetixTable ? ((InputFieldTelbetixTable) field).getSize() : field.getLength();
		if (NumberUtils.isCreatable(size)) {
			int iSize = Integer.valueOf(size);
			// Widths below 10 are raised to 10, so "6" gives 10 while "25" stays 25. A non-numeric
			// size leaves the width unset.
			if (iSize < 10)
				iSize = 10;
			dto.getKupTextFieldData().setSize(iSize);
		}


		// message e type
		if (field.isInError() || field.getMessage() != null) {
			dto.getKupTextFieldData().setError(true);
		}
		
		return dto;
	}

	private void config(InputField field, KetchupDatePickerConfigDTO config) {

		config.setDisabled(field.isDisabled());
		
		if(field.isDate()) {
			config.setInitialValue(DatePickerUtils.getISODateString(field));
		}

		config.setSizing(DatePickerUtils.getSizing(field));
		config.setOutlined(DatePickerUtils.getOutlined(field));
		config.setFirstDayIndex(1);
	}
}
