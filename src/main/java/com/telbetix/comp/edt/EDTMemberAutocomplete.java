package com.telbetix.comp.edt;

import java.io.Serializable;

/**
 * Serializable class with no state or behaviour apart from its fixed serialVersionUID.
 */
public class EDTMemberAutocomplete implements Serializable {

	private static final long serialVersionUID = 1L;

}
