/*
 * Loads IMD components whose data is a link text resolved by evaluateExpression. With a fun, the
 * gateway result is stored as the link and its evaluated form as data, and a file download event
 * is fired with that data as the file name. Without a fun, the data is only re-evaluated from the
 * stored link.
 */
package com.telbetix.comp.imd.dao;

import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.connection.loocupserver.CurrentSession;
import com.telbetix.connection.loocupserver.LoocupSession;
import com.telbetix.event.FileDownloaderEvent;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.imd.IMD;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.transformer.imd.TelbetixIMD;

import javax.enterprise.event.Event;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

public class IMDDAOTelbetix extends AbstractComponentDAO<IMD> implements IMDDAO {

	private static final long serialVersionUID = 1L;

	@Inject
	@CurrentSession
	private Instance<LoocupSession> loocupSessionInstance;

	@Inject
	private Event<FileDownloaderEvent> fileEvent;

	@Override
	public void applySetup(IMD comp, Setup s) {
		throw new UnsupportedOperationException("Not implemented yet");
	}

	@Override
	public IMD buildComponent(String f) {
		IMD h = new IMD();
		h.setFun(f);
		return h;
	}

	private IMD loadIMDContent(IMD imd, String funToLaunch) {
		if (null != funToLaunch && !funToLaunch.trim().isEmpty()) {
			TelbetixIMD telbetixIMD = getTelbetixServiceGateway().get(TelbetixIMD.class, funToLaunch);
			// A null result sets empty data and keeps the previous link, so the download event
			// then carries an empty file name.
			if (telbetixIMD.getData() != null) {
				imd.setLink(telbetixIMD.getData());
				imd.setData(imd.evaluateExpression(telbetixIMD.getData()));
			} else {
				imd.setData("");
			}
			imd.setDebugInfo(telbetixIMD.getDebugInfo());
			FileDownloaderEvent fde = new FileDownloaderEvent();
			fde.setFileName(imd.getData());
			fileEvent.fire(fde);
			sendMessages(imd);
			return imd;
		} else {
			// No fetch, event or messages here; only the stored link is evaluated again.
			imd.setData(imd.evaluateExpression(imd.getLink()));
		}
		return imd;
	}

	@Override
	protected IMD reload(IMD component, String funToLaunch, Webup webup) {
		return loadIMDContent(component, funToLaunch);
	}

}
