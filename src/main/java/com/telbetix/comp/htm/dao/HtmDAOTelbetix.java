/*
 * Fills Htm components with link, document or object content, chosen by the program of the parsed
 * fun. reload hands off to loadHtmContent, which takes one of four paths: a warning when G53 runs
 * without a Telbetix provider on the current session, a tree whose child objects are appended for
 * TRE, a JSON conversion for JSN, or the service gateway for anything else. With no fun, the data
 * the component already holds is re-evaluated instead of fetched.
 */
package com.telbetix.comp.htm.dao;

import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.connection.loocupserver.CurrentSession;
import com.telbetix.connection.loocupserver.LoocupSession;
import com.telbetix.connection.loocupserver.ProviderProtocolHandler;
import com.telbetix.telbetix.connector.fun.FUN;
import com.telbetix.telbetix.connector.fun.FUNParser;
import com.telbetix.util.json.FunToJsonConverter;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.htm.Htm;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;
import it.zenviro.transformer.FunComponentType;
import it.zenviro.transformer.htm.TelbetixHtm;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.inject.Instance;
import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HtmDAOTelbetix extends AbstractComponentDAO<Htm> implements HtmDAO {

	private static final long serialVersionUID = 1L;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(HtmDAOTelbetix.class);

	/**
	 * Resolved through get() at each G53 check, so the protocol read is that of the current
	 * session.
	 */
	@Inject
	@CurrentSession
	private Instance<LoocupSession> loocupSessionInstance;

	@Inject
	private FunToJsonConverter funToJsonConverter;

	@Override
	public Htm buildComponent(String f) {
		Htm h = new Htm();
		h.setFun(f);
		return h;
	}

	private Htm loadHtmContent(Htm htm, String funToLaunch) {
		if (null != funToLaunch && !funToLaunch.trim().isEmpty()) {
			FUN f = new FUNParser().parse(funToLaunch);
			// G53 needs a Telbetix provider protocol; otherwise the message list is replaced by a
			// single warning and no content is loaded.
			if (f.getProgramma().equalsIgnoreCase("G53") 
					&& !ProviderProtocolHandler.isTelbetixProvider(loocupSessionInstance.get().getProtocol())
					) {
					TelbeTixMessage sm = new TelbeTixMessage();
					sm.setLivello(66);
					sm.setGravity(TelbeTixMessage.Gravity.WARNING);
					sm.setMode(TelbeTixMessage.Mode.PM);
					sm.setMessage("Component not supported");
					sm.setFullMessage("G53 Component is not supported without TelbetixProvider!");
					
				    htm.setMessages(new ArrayList<TelbeTixMessage>());
					htm.getMessages().add(sm);
			}
			else
			if (f.getProgramma().equalsIgnoreCase("TRE")) {
				TelbetixTreeNode tn = getTelbetixServiceGateway().get(TelbetixTreeNode.class, f);
				// Appends each child's user object to the list the component already holds; the
				// list is not cleared first.
				List<TelbetixObject> obj = htm.getObjects();
				for (TelbetixTreeNode ch:tn.getChildren()) {
					obj.add(ch.getUserObject());
				}
			} else {

				TelbetixHtm telbetixHtm = null;
				if (f.getProgramma().equals(FunComponentType.JSN.getValue())) {
					// Conversion failures are logged and rethrown unchecked, carrying only the
					// cause's message.
					try {
						telbetixHtm = funToJsonConverter.funToJson(f);
					} catch (Exception e) {
						LOGGER.error("", e);
						throw new RuntimeException("Error in HtmDAOTelbetix.loadHtmContent : " + e.getMessage());
					}
				} else {

					telbetixHtm = getTelbetixServiceGateway().get(TelbetixHtm.class, f);
				}
				// A link is stored after evaluateExpression and keeps its object, a document is
				// stored as it comes, and a result that is neither sets data to an empty string.
				if (telbetixHtm.isLink()) {
					htm.setHasLink(true);
					htm.setData(htm.evaluateExpression(telbetixHtm.getData()));
					htm.setOgg(telbetixHtm.getOgg());

				} else if (telbetixHtm.isDocument()) {
					htm.setData(telbetixHtm.getData());
					htm.setHasDocument(true);
				} else {
					htm.setData("");
				}

				// Debug info, messages and popup are copied only on the JSN and gateway paths; the
				// G53 and TRE paths leave them as they were.
				htm.setDebugInfoType(telbetixHtm.getDebugInfoType());
				htm.setDebugInfo(telbetixHtm.getDebugInfo());
				htm.setMessages(telbetixHtm.getMessages());
				
				htm.setUIPopup(telbetixHtm.getUIPopup());
			}
			
            // Runs on all three fun paths, so the G53 warning is delivered too.
            sendMessages(htm);
            
			return htm;
		} else {
			// Without a fun, a modified component is restored from its old data and any other
			// keeps its current data; either is passed through evaluateExpression only when
			// resolveVariables is set.
			if (htm.isModified()) {
				htm.setData(htm.isResolveVariables() ? htm.evaluateExpression(htm.getOldData()) : htm.getOldData());
			}
			else
			htm.setData(htm.isResolveVariables() ? htm.evaluateExpression(htm.getData()) : htm.getData());

		}

		return htm;
	}

	@Override
	public Htm reload(Htm component, String funToLaunch, Webup webup) {
		return loadHtmContent(component, funToLaunch);
	}

}
