/*
 * Mutable event payload whose three fields are null until set: the component, the FUN to open, and
 * a query string such as NewTabMode's target=tab.
 */
package com.telbetix.gui;

import com.telbetix.telbetix.connector.fun.FUN;

import it.zenviro.comp.TelbetixUIComponent;

/**
 * This event asks to open a component's FUN in a new browser tab.
 *
 */
public class BrowserTabOpenedEvent {

	private TelbetixUIComponent telbetixUIComponent;
	private String queryParams;
	private FUN fun;

	public BrowserTabOpenedEvent() {
	}

	public TelbetixUIComponent getTelbetixUIComponent() {
		return telbetixUIComponent;
	}

	public void setTelbetixUIComponent(TelbetixUIComponent comp) {
		this.telbetixUIComponent = comp;
	}

	public String getQueryParams() {
		return queryParams;
	}

	public void setQueryParams(String queryParams) {
		this.queryParams = queryParams;
	}

	public FUN getFun() {
		return fun;
	}

	public void setFun(FUN fun) {
		this.fun = fun;
	}

}
