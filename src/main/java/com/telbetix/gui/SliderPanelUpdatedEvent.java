package com.telbetix.gui;

/**
 * This event indicates that the slider panel content was updated.
 *
 */
public class SliderPanelUpdatedEvent {

	public SliderPanelUpdatedEvent() {
	}

}
