package it.zenviro.transformer.smeupobj.input;

import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FieldHelper {

	/**
	 * Splits the codice on the separator: each non-blank piece becomes an object of the same class.
	 */
	public static List<TelbetixObject> getTelbetixObjectList(TelbetixObject obj, String separator) {
		List<TelbetixObject> list = new ArrayList<>();
		for (String codice : obj.getCodice().split(Pattern.quote(separator))) {
			if (!codice.trim().isEmpty()) {
				list.add(new TelbetixObject(obj.getTipo(), obj.getParametro(), codice.trim()));
			}
		}
		return list;
	}
}
