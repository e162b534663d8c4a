/*
 * Checks that DialogOpenedEvent keeps a mode string its dlg_mode enum recognises, even in lower
 * case ("dlgr" gives DLGR), and falls back to NFIR for an unrecognised one such as "PNL".
 */
package com.telbetix.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DialogOpenedEventTest {

	@Test
	void knownModeIsKeptAndUnknownFallsBack() {
		assertTrue(DialogOpenedEvent.dlg_mode.isDialogMode("dlgr"));
		assertEquals(DialogOpenedEvent.dlg_mode.DLGR, new DialogOpenedEvent("dlgr").getDlgMode());
		assertFalse(DialogOpenedEvent.dlg_mode.isDialogMode("PNL"));
		assertEquals(DialogOpenedEvent.dlg_mode.NFIR, new DialogOpenedEvent("PNL").getDlgMode());
	}
}
