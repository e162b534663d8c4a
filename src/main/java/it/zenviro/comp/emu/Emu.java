/*
 * Emulation component holding a raw TelbetixTable rather than the UITelbetixTable wrapper.
 * UiPopupUtil therefore looks only at its own popup.
 */
package it.zenviro.comp.emu;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.transformer.table.TelbetixTable;

public class Emu extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	private TelbetixTable data;

	public Emu() {
	}

	public Emu(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.EMU;
	}

	public TelbetixTable getData() {
		return data;
	}

	public void setData(TelbetixTable data) {
		this.data = data;
	}

}
