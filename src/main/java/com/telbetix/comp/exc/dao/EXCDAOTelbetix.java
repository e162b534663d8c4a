/*
 * Turns a function call into a file download instead of on-screen content. reload parses the
 * function and switches its program to EXB. It then fetches a table through the gateway, writes
 * the table to a file with the exporter and the injected formatter, and fires a local download
 * event carrying that path. The EXC is returned unchanged, and buildComponent only stores the
 * function on a new EXC.
 */
package com.telbetix.comp.exc.dao;

import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.event.LocalFileDownloadEvent;
import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.fun.FUNParser;
import com.telbetix.util.TelbetixTableExcelExporter;

import it.zenviro.comp.exc.EXC;
import it.zenviro.comp.gui.Webup;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.webapp.telbetix.model.TelbetixObjectFormatter;

import java.nio.file.Path;

import javax.enterprise.event.Event;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EXCDAOTelbetix extends AbstractComponentDAO<EXC> implements EXCDAO {

	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(EXCDAOTelbetix.class);

	@Inject private TelbetixObjectFormatter formatter;

	@Inject private Event<LocalFileDownloadEvent> fileEvent;

	@Override
	public void applySetup(EXC comp, Setup setup) {
		throw new UnsupportedOperationException("Not implemented yet");
	}

	@Override
	public EXC buildComponent(String fun) {
		EXC exc = new EXC();
		exc.setFun(fun);
		return exc;
	}

	private EXC loadEXCContent(EXC exc, String funToLaunch) {
		// A null, empty or whitespace-only function does nothing, and the component is returned as
		// is.
		if (null != funToLaunch && !funToLaunch.trim().isEmpty()) {
			FUN fun = new FUNParser().parse(funToLaunch);
			// Forcing change of fun
			fun.setProgramma("EXB");
			// The lookup always targets program EXB, whatever program the caller named.
			TelbetixTable data = getTelbetixServiceGateway().get(TelbetixTable.class, fun);
			if (data!=null) {
				Path path = TelbetixTableExcelExporter.toPath(data, formatter);
				if (path == null) {
					LOGGER.error("Cannot create excel file for: {}", data.getDebugInfo());
					// TODO manage error 
				} else {
					LOGGER.debug("Absolute file path is: {}", path.toAbsolutePath());
					// The download is handed off as an event carrying only the path, and observers
					// elsewhere act on it.
					fileEvent.fire(new LocalFileDownloadEvent(path));
				}
			}
		}
		return exc;
	}

	@Override
	protected EXC reload(EXC component, String funToLaunch, Webup webup) {
		return loadEXCContent(component, funToLaunch);
	}

}
