/*
 * Wraps a dialog mode parsed case-insensitively from a string, and falls back to NFIR when the
 * string names no constant.
 */
package com.telbetix.gui;

import org.apache.commons.lang3.EnumUtils;

/**
 * 
 * Defines details of data opened in panel.
 *
 */
public class DialogOpenedEvent {
	
	public enum dlg_mode{
		NFIR,
		NFIZ,
		DLG,
		DLGR;
		
		public static boolean isDialogMode(String mod) {
			return EnumUtils.isValidEnum(dlg_mode.class, mod.toUpperCase());
		}
		
		/**
		 * Example: "dlgr" yields DLGR and "abc" yields NFIR; a null mode throws
		 * NullPointerException from toUpperCase.
		 */
		public static dlg_mode getDialogMode(String mode) {
			if(isDialogMode(mode.toUpperCase())) {
				return valueOf(mode.toUpperCase());
			}else {
				return dlg_mode.NFIR;
			}
		}
	}
	
	private dlg_mode dlgMode;
	
	public DialogOpenedEvent(String mode) {
		this.dlgMode = dlg_mode.NFIR;
		setDlgMode(dlg_mode.getDialogMode(mode));
	}

	public dlg_mode getDlgMode() {
		return dlgMode;
	}

	public final void setDlgMode(dlg_mode dlgMode) {
		this.dlgMode = dlgMode;
	}

}
