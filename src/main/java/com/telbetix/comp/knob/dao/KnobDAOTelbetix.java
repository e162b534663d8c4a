/*
 * Loads element data for a knob gauge from its FUN and picks the knob's foreground colour from
 * where the value falls between two thresholds. The colour is recomputed on every reload, even
 * when no FUN is given, using the data already held.
 */
package com.telbetix.comp.knob.dao;

import com.telbetix.comp.api.AbstractComponentDAO;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.knob.Knob;
import it.zenviro.transformer.smeupele.TelbetixElementData;

/**
 * Knob DAO.<br>
 * Comp. DAO per il grafico a manopola.
 */
public class KnobDAOTelbetix extends AbstractComponentDAO<Knob> implements KnobDAO {
	private static final long serialVersionUID = 1L;

	/**
	 * Each threshold and the value are expressions, evaluated on the knob and parsed as doubles,
	 * and a missing one counts as 0. For example, with thresholds 10 and 20, value 5 gives
	 * "FF0000", value 15 gives "FFFF00", and value 25 gives "00FF00". With inv set, the two outer
	 * colours swap.
	 */
	private static void initColor(Knob knob) {
		if(knob.getTelbetixElementData() == null) return;
		TelbetixElementData data = knob.getTelbetixElementData();
		// Only "Yes" in any letter case turns on inversion, and a null flag leaves it off.
		boolean inv = "Yes".equalsIgnoreCase(data.getElement().getInv());
		try {

			double thresh1 = 0;
			double thresh2 = 0;
			double value = 0;

			if(null!=data.getElement().getThreshold1())
				thresh1 = Double.parseDouble(knob.evaluateExpression(data.getElement().getThreshold1()));
			if(null!=data.getElement().getThreshold2())
				thresh2 = Double.parseDouble(knob.evaluateExpression(data.getElement().getThreshold2()));
			if(null!=data.getElement().getValue())
				value = Double.parseDouble(knob.evaluateExpression(data.getElement().getValue()));

			if(value<thresh1) {
				knob.setForegroundColor((inv?"00FF00":"FF0000"));
			}
			else if(value>=thresh1&&value<=thresh2) {
				knob.setForegroundColor("FFFF00");
			}
			else {
				knob.setForegroundColor((inv?"FF0000":"00FF00"));
			}
		} catch(NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected Knob reload(Knob knob, String fun, Webup webup) {
		if (fun != null && !fun.trim().isEmpty()) {
			TelbetixElementData telbetixElementData = getTelbetixServiceGateway().get(TelbetixElementData.class, new FUNParser().parse(fun));
			knob.setTelbetixElementData(telbetixElementData);
			knob.setDebugInfo(telbetixElementData.getDebugInfo());
		}

		// Runs outside the FUN check, so a reload without a FUN still re-evaluates the expressions
		// against current variables.
		initColor(knob);

		return knob;
	}
}
