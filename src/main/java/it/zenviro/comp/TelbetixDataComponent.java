/*
 * Base for components whose data is a UITelbetixTable. getData returns null until setData has run,
 * so callers must check it.
 */
package it.zenviro.comp;

public abstract class TelbetixDataComponent extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	private UITelbetixTable data;

	public TelbetixDataComponent() {
	}

	public TelbetixDataComponent(String id) {
		super(id);
	}

	public UITelbetixTable getData() {
		return data;
	}

	public void setData(UITelbetixTable data) {
		this.data = data;
	}
}
