/*
 * Queues FUN strings for an IFL component to launch one at a time. Newly added lists go ahead of
 * entries already queued.
 */
package it.zenviro.comp.ifl;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;

import java.util.List;

public class IFL extends BasicTelbetixUIComponent {

	private static final long serialVersionUID = 1L;

	private List<String> funToLaunch;
	
	public IFL() {
		
	}
	public IFL(String id) {
		super(id);
	}
	
	@Override
	public ComponentType getComponentType() {
		return ComponentType.IFL;
	}
	
	/**
	 * Adopts and changes the given list: with [c] queued, adding [a,b] leaves [a,b,c].
	 */
	public void addFuns(List<String> funs) {
		if (funToLaunch != null) {
			funs.addAll(funToLaunch);
		}
		funToLaunch = funs;
	}
	
	/**
	 * Takes entries from the front, returning null when the queue is empty.
	 */
	public String retrieveFirstFun() {
		if(funToLaunch != null && !funToLaunch.isEmpty()) {
			return funToLaunch.remove(0);
		}
		return null;
	}
	
	public boolean isEmpty() {
		return funToLaunch == null || funToLaunch.isEmpty();
	}
	public List<String> getFunToLaunch() {
		return funToLaunch;
	}
	public void setFunToLaunch(List<String> funToLaunch) {
		this.funToLaunch = funToLaunch;
	}
	
}
