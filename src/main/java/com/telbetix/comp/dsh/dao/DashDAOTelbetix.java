/*
 * Builds and reloads a dashboard component from one data table fetched by a function string.
 * buildComponent only creates a Dash that carries the function. reload fills it through loadDash,
 * sets the mobile-session flag, then calls dataSplit with the injected utility DAO. loadDash
 * parses the function, asks the inherited service gateway for a table, and copies its actions,
 * debug info, data, setup, variable assignments and messages onto the Dash.
 */
package com.telbetix.comp.dsh.dao;

import com.telbetix.annotation.MobileSession;
import com.telbetix.comp.api.TelbetixTableDAO;
import com.telbetix.comp.webup.dao.FunUtilityDAO;
import com.telbetix.setup.SetupChangedEvent;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.comp.UITelbetixTable;
import it.zenviro.comp.dash.Dash;
import it.zenviro.comp.gui.Webup;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;

import javax.enterprise.context.Dependent;
import javax.enterprise.event.Observes;
import javax.enterprise.inject.Default;
import javax.inject.Inject;

@Dependent
@Default
public class DashDAOTelbetix extends TelbetixTableDAO<Dash> implements DshDAO {

	private static final long serialVersionUID = 1L;

	@Inject
	private FunUtilityDAO funUtilityDAO;
	
	@Inject
	@MobileSession
	private boolean mobileSession;

	@Override
	public Dash buildComponent(String fun) {
		Dash dash = new Dash();
		dash.setFun(fun);
		return dash;
	}

	private void loadDash(Dash dash, String fun) {
		// A null or empty function skips the gateway and stores an empty table, so the Dash still
		// ends up holding data.
		if (null != fun && !fun.isEmpty()) {
			// Every value set on the Dash below comes from this single table, looked up by the
			// parsed form of the function.
			TelbetixTable table = getTelbetixServiceGateway().get(TelbetixTable.class, new FUNParser().parse(fun));
			dash.setActions(table.getActions());
			dash.setDebugInfo(table.getDebugInfo());
			dash.setDebugInfoType(table.getDebugInfoType());
			UITelbetixTable telbetixTable = new UITelbetixTable(table);
			dash.setData(telbetixTable);
			// Setup, assignments and messages run only after the data is set, so they act on a
			// Dash that already holds its table.
			applySetup(dash, table.getSetup());
			executeAndLogAssignments(dash, dash, table.getVariables());
			sendMessages(dash, table.getMessages());
		} else {
			dash.setData(new UITelbetixTable(new TelbetixTableImpl()));
		}
	}

	@Override
	protected Dash reload(Dash dash, String funToLaunch, Webup webup) {
		loadDash(dash, funToLaunch);
		// The flag and dataSplit come after loadDash, so both work on the Dash as loaded.
		dash.setMobile(mobileSession);
		dash.dataSplit(funUtilityDAO);
		return dash;
	}

	// ****************
	// Setup management
	// ****************

	/**
	 * Handles the SetupChangedEvent for Dash component
	 * 
	 * @param event
	 */
	public void setupChanged(@Observes SetupChangedEvent<Dash> event) {
		Dash dash = event.getComp();
		// TODO: the changed setup is not applied yet
	}
	

}
