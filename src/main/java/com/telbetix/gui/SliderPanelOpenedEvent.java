package com.telbetix.gui;

/**
 * This event indicates that the slider panel was opened.
 *
 */
public class SliderPanelOpenedEvent {

	public SliderPanelOpenedEvent() {
	}

}
