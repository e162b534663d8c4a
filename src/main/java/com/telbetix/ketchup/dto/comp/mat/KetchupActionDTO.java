/*
 * An immutable action holding the object it acts on, its label text and its icon, all fixed by the
 * constructor; the icon is null when the source node names none.
 */
package com.telbetix.ketchup.dto.comp.mat;

import com.telbetix.ketchup.dto.table.KetchupObjectDTO;

public class KetchupActionDTO {

	private final KetchupObjectDTO obj;
	private final String text;
	private final String icon;

	public KetchupActionDTO(KetchupObjectDTO obj, String text, String icon) {
		this.obj = obj;
		this.text = text;
		this.icon = icon;
	}

	public KetchupObjectDTO getObj() {
		return obj;
	}

	public String getText() {
		return text;
	}

	public String getIcon() {
		return icon;
	}
}
