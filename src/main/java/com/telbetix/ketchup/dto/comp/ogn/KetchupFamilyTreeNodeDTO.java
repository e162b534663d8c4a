/*
 * A tree node with two extra fields: a staff flag, false by default, and a box layout, null until
 * set; children, cells and the rest come from KetchupTreeNodeDTO.
 */
package com.telbetix.ketchup.dto.comp.ogn;

import com.telbetix.ketchup.dto.comp.box.layout.KupBoxLayoutDTO;
import com.telbetix.ketchup.dto.comp.tre.KetchupTreeNodeDTO;

public class KetchupFamilyTreeNodeDTO extends KetchupTreeNodeDTO {

	private boolean isStaff;
	private KupBoxLayoutDTO layout;

	public KetchupFamilyTreeNodeDTO() {
	}

	public boolean getIsStaff() {
		return isStaff;
	}

	public void setIsStaff(boolean isStaff) {
		this.isStaff = isStaff;
	}

	public KupBoxLayoutDTO getLayout() {
		return layout;
	}

	public void setLayout(KupBoxLayoutDTO layout) {
		this.layout = layout;
	}
}
