/*
 * Builds a FUN from its text by compiling it into name/value assignments and routing each one by
 * its upper-cased name. Unknown names are dropped, and a name that appears again overwrites the
 * earlier value.
 */
package com.telbetix.telbetix.connector.fun;

import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.interpreter.assignments.VariableAssignment;

import it.zenviro.transformer.smeupobj.TelbetixObject;

public class FUNParser {

	public FUNParser() {
	}

	/**
	 * Reads the NAME(value) parts of a FUN; the objects are numbered from 1 and kept in that order.
	 */
	public FUN parse(String fun) {
		FUN f = new FUN();
		for (VariableAssignment va : AssigmentExecutor.compile(fun).getAssignments()) {
			String name = va.getVariableName().getValue().toUpperCase();
			String value = va.getVariableValue().getValue();
			if (name.equals("F")) {
				// The limit of 3 keeps further semicolons inside messaggio: "A;B;C;D" gives A, B
				// and "C;D".
				String[] parts = value.split(";", 3);
				f.setProgramma(parts[0].trim());
				f.setServizio(parts.length > 1 ? parts[1].trim() : "");
				f.setMessaggio(parts.length > 2 ? parts[2].trim() : "");
			} else if (name.matches("\\d+")) {
				int index = Integer.parseInt(name) - 1;
				// Fills any gap with empty objects: 3(x) alone adds two empty objects, then puts x
				// at index 2.
				while (f.getTelbetixObjs().size() <= index) {
					f.getTelbetixObjs().add(new TelbetixObject(""));
				}
				f.getTelbetixObjs().set(index, new TelbetixObject(value));
			} else if (name.equals("P")) {
				f.setParametri(value);
			} else if (name.equals("G")) {
				f.setGraphicMode(value);
			} else if (name.equals("NOTIFY")) {
				f.setNotify(value);
			}
		}
		return f;
	}
}
