/*
 * Builds JSON widgets that hold only their FUN, and on reload runs that FUN to fill the widget's
 * value. FUNs for the JSN program are converted locally by the injected converter, and any other
 * FUN is fetched through the service gateway. Both paths give a TelbetixHtm, whose data, debug
 * info and messages are copied onto the widget.
 */
package com.telbetix.comp.json.dao;

import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.fun.FUNParser;
import com.telbetix.util.json.FunToJsonConverter;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.json.JSON;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.FunComponentType;
import it.zenviro.transformer.htm.TelbetixHtm;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON DAO.<br>
 * Widget che richiama una fun e ne scrive il risultato in formato JSON.
 */
public class JSONDAOTelbetix extends AbstractComponentDAO<JSON> implements JSONDAO {
	
	private static final long serialVersionUID = 1L;
	private static final Logger LOGGER = LoggerFactory.getLogger(JSONDAOTelbetix.class);
	@Inject
	private FunToJsonConverter funToJsonConverter;
	
	@Override
	public JSON buildComponent(String f) {
		JSON comp = new JSON();
		comp.setFun(f);
		return comp;
	}

	@Override
	protected JSON reload(JSON comp, String funToLaunch, Webup webup) {
		return loadComponent(comp, funToLaunch);
	}
	
	private JSON loadComponent(JSON comp, String fun) {
		// A null or blank FUN leaves the component as it was.
		if (fun != null && !fun.trim().isEmpty()) {
			TelbetixHtm telbetixHtm = null;
			FUN funObj = new FUNParser().parse(fun);
			// FUNs whose program is JSN are converted here by the converter. Any other FUN is
			// fetched through the service gateway as an TelbetixHtm.
			if(funObj.getProgramma().equals(FunComponentType.JSN.getValue())){
				try {
					telbetixHtm = funToJsonConverter.funToJson(funObj);
				} catch (Exception e) {
					LOGGER.error("", e);
					// The full stack trace goes only to the log, and the rethrown exception
					// carries just the message text.
					throw new RuntimeException("Error in JSONDAOTelbetix.loadComponent : " + e.getMessage());
				}
			}else {
				telbetixHtm = getTelbetixServiceGateway().get(TelbetixHtm.class, fun);
			}
			// When the response is not a document, the value is set to an empty string, so an
			// earlier value does not stay on screen.
			if (telbetixHtm.isDocument())
				comp.setValue(telbetixHtm.getData());
			else
				comp.setValue("");

			comp.setDebugInfo(telbetixHtm.getDebugInfo());
			// Messages already on the component take precedence. The response's messages are used
			// only when the component's list is null, so an empty list still wins.
			List<TelbeTixMessage> sml = comp.getMessages();
			if (sml == null)
				sml = telbetixHtm.getMessages();
			sendMessages(comp, sml);
		}
		return comp;
	}
}
