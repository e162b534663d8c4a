/*
 * A tree-node data component that reports the LAB component type. It holds a data table, which is
 * set and replaced whole, and an ordered list of objects that only grows through addObject.
 */
package it.zenviro.comp.label;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixTreeNodeDataComponent;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.TelbetixTable;

import java.util.ArrayList;
import java.util.List;

public class Label extends TelbetixTreeNodeDataComponent {

	private static final long serialVersionUID = 1L;

	private TelbetixTable data;
	/**
	 * Final and created empty, so getObjects never returns null. The getter returns this same
	 * list, so callers can change its contents.
	 */
	private final List<TelbetixObject> objects = new ArrayList<TelbetixObject>();

	public Label() {
	}

	public Label(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.LAB;
	}

	public TelbetixTable getData() {
		return data;
	}

	public void setData(TelbetixTable data) {
		this.data = data;
	}

	public List<TelbetixObject> getObjects() {
		return objects;
	}

	public void addObject(TelbetixObject obj) {
		objects.add(obj);
	}

}
