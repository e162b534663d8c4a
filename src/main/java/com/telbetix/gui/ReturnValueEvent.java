/*
 * Carries a return payload and its UI component, and exposes the payload's assignments as a
 * name-to-value map that is built on first request.
 */
package com.telbetix.gui;

import com.telbetix.interpreter.assignments.AssigmentExecutor;
import com.telbetix.interpreter.assignments.AssignmentList;

import it.zenviro.comp.TelbetixUIComponent;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ReturnValueEvent {
		private final String payload;
		private TelbetixUIComponent comp;
		
		private Map<String, String> params;

		public enum params{TP, TP_D, CD, CD_D, IN35, IN36};

		public ReturnValueEvent(String payload, TelbetixUIComponent comp) {
			this.payload = payload;
			this.comp = comp;
		}

		public String getPayload() {
			return payload;
		}
		
		public Map<String, String> getParams() {
			// The map is built once and cached; a blank or null payload leaves it empty, and when
			// a variable name repeats, the later assignment overwrites the earlier one.
			if (params == null) {
				params = new HashMap<>();
				if (StringUtils.isNotBlank(payload)) {
					AssignmentList al = AssigmentExecutor.compile(getPayload());
					al.getAssignments().forEach(va -> 
						params.put(va.getVariableName().getValue(), va.getVariableValue().getValue()));
				}
			}
			return params;
		}
		
		/**
		 * Looks up by constant name, so params.TP reads the key "TP"; returns null when the key is
		 * absent.
		 */
		public String getParam(params paramKey) {
			return getParams().get(paramKey.name());
		}
		
		public TelbetixUIComponent getComp() {
			return comp;
		}
		
	}
