/*
 * Reloads an Emu by fetching a table for the function string and copying onto the Emu, in order,
 * its data, setup, UI popup, variable assignments and messages.
 */
package com.telbetix.comp.emu;

import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.comp.api.ComponentDAO;

import it.zenviro.comp.emu.Emu;
import it.zenviro.comp.gui.Webup;
import it.zenviro.transformer.table.TelbetixTable;

public class EmuDAOTelbetix extends AbstractComponentDAO<Emu> implements EmuDAO {

	private static final long serialVersionUID = 1L;

	@Override
	public Emu reload(Emu emu, String funToLaunch, Webup webup) {
		return loadEmu(emu, funToLaunch);
	}

	private Emu loadEmu(Emu emu, String funToLaunch) {
		TelbetixTable table = loadTelbetixTable(funToLaunch);
		emu.setData(table);
		applySetup(emu, table.getSetup());
		ComponentDAO.applyUIPopup(emu, table.getUIPopup());
		executeAndLogAssignments(emu, emu, table.getVariables());
		sendMessages(emu, table.getMessages());
		return emu;
	}

	private TelbetixTable loadTelbetixTable(String fun) {
		// The raw string goes straight to the gateway, without FUNParser and without an empty
		// check.
		return getTelbetixServiceGateway().get(TelbetixTable.class, fun);
	}
}
