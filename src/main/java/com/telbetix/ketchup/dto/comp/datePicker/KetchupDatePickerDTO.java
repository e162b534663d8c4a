/*
 * Wraps a date picker's fixed key and its config, plus a data map that gets a text field entry
 * when one is asked for.
 */
package com.telbetix.ketchup.dto.comp.datePicker;

import com.telbetix.ketchup.dto.comp.KetchupTextFieldDTO;

import java.io.Serializable;
import java.util.HashMap;

import javax.json.bind.annotation.JsonbTransient;

public class KetchupDatePickerDTO implements Serializable {

    private final static long serialVersionUID = 1L;
	private final String key;
	private KetchupDatePickerConfigDTO config;
	private HashMap<String, Object> data;
	
	public KetchupDatePickerDTO(String key) {
        super();
        this.key = key;
        // A fresh config keeps getConfig non-null until setConfig replaces it.
        this.config = new KetchupDatePickerConfigDTO();
        
    }
    

    public String getKey() {
        return key;
    }

    public KetchupDatePickerConfigDTO getConfig() {
        return config;
    }
        
    public void setConfig(KetchupDatePickerConfigDTO config) {
        this.config = config;
    }
    
    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }
    
    /**
     * JSON-B skips this accessor; the object it returns still lives in the data map.
     */
    @JsonbTransient
    public KetchupTextFieldDTO getKupTextFieldData() {
        if (this.getData() == null) {
            this.data = new HashMap<String, Object>();
        }
        // The entry is created when the key is absent or maps to null, so repeated calls share one
        // instance. Any other type stored under this key through setData makes the cast below
        // throw ClassCastException.
        if (this.getData().get("kup-text-field") == null) {
            this.getData().put("kup-text-field", new KetchupTextFieldDTO());
        }
        return (KetchupTextFieldDTO) this.getData().get("kup-text-field");
    }
    public HashMap<String, Object> getData() {
        return data;
    }
}
