/*
 * Holds a single form option, whether the submit button is hidden, as a serializable bean whose
 * flag defaults to false.
 */
package com.telbetix.ketchup.dto.comp.form;

import java.io.Serializable;

public class KetchupFormConfigDTO implements Serializable {

    private static final long serialVersionUID = 1L;
    private boolean hiddenSubmitButton;


	public KetchupFormConfigDTO(){

	}

	public boolean isHiddenSubmitButton() {
		return hiddenSubmitButton;
	}

	public void setHiddenSubmitButton(boolean hiddenSubmitButton) {
		this.hiddenSubmitButton = hiddenSubmitButton;
	}

}
