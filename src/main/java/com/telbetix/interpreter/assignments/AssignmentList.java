/*
 * Ordered, mutable list of VariableAssignment items as AssigmentExecutor.compile reads them;
 * duplicate names are all kept.
 */
package com.telbetix.interpreter.assignments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssignmentList implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<VariableAssignment> assignments = new ArrayList<>();

	/**
	 * @return the last item of that name, or null
	 */
	public VariableAssignment getAssignment(String name) {
		VariableAssignment found = null;
		// Checks every item, so the last duplicate wins: "A(1) A(2)" gives A=2. The name match is
		// case-sensitive.
		for (VariableAssignment va : assignments) {
			if (va.getVariableName().getValue().equals(name)) {
				found = va;
			}
		}
		return found;
	}

	public List<VariableAssignment> getAssignments() {
		return assignments;
	}
}
