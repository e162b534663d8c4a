package com.telbetix.gui;

/**
 * This event indicates that the dialog content was updated.
 *
 */
public class DialogUpdatedEvent {

	public DialogUpdatedEvent() {
	}

}
