/*
 * A serializable class with no fields, whose serialVersionUID is fixed at 1.
 */
package com.telbetix.service.dto.form;

import java.io.Serializable;

public class TelbetixFormDataDTO implements Serializable {

	private static final long serialVersionUID = 1L;

}
