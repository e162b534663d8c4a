/*
 * Holds the main menu's open state, which is false until setOpen changes it.
 */
package com.telbetix.menu;

public class MainMenu {

	private boolean open;

	public MainMenu() {
	}

	public boolean isOpen() {
		return open;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

}
