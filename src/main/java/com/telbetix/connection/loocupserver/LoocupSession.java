package com.telbetix.connection.loocupserver;

import java.io.Serializable;

import javax.enterprise.context.SessionScoped;

/**
 * The user's session: the protocol of its provider and whether it runs on a mobile device.
 */
@SessionScoped
@CurrentSession
public class LoocupSession implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String protocol = TelbetixSettings.get("protocol");
	private final boolean mobile = Boolean.parseBoolean(TelbetixSettings.get("mobile"));

	public String getProtocol() {
		return protocol;
	}

	public boolean isMobile() {
		return mobile;
	}
}
