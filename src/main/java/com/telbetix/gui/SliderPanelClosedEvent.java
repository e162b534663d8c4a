package com.telbetix.gui;

/**
 * This event indicates that the slider panel was closed.
 *
 */
public class SliderPanelClosedEvent {
	
	/**
	 * The event holds no fields; its type alone tells what happened.
	 */
	public SliderPanelClosedEvent() {
	}

}
