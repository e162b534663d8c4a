/*
 * CDI observer that appends each observed component, file or IFL event to a static list for tests
 * to compare.
 */
package com.telbetix.data.api;

import com.telbetix.event.FileDownloaderEvent;
import com.telbetix.event.LocalFileDownloadEvent;
import com.telbetix.webui.ComponentDestroyed;
import com.telbetix.webui.ViewUpdate;

import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.ifl.IFL;

import java.util.ArrayList;
import java.util.List;

import javax.enterprise.event.Observes;

/**
 * Records the events that the DAOs fire.
 */
public class Recorder {

	/**
	 * Static so the list outlives the observer instance Weld creates; tests clear it themselves.
	 */
	static final List<Object> EVENTS = new ArrayList<>();

	/**
	 * Records only the component type text, as in view CHA.
	 */
	void onView(@Observes @ViewUpdate TelbetixUIComponent c) {
		EVENTS.add("view " + c.getComponentType());
	}

	void onDestroyed(@Observes @ComponentDestroyed TelbetixUIComponent c) {
		EVENTS.add("destroyed " + c.getFun());
	}

	void onIfl(@Observes IFL ifl) {
		EVENTS.add(ifl);
	}

	void onLocalFile(@Observes LocalFileDownloadEvent e) {
		EVENTS.add(e);
	}

	void onFile(@Observes FileDownloaderEvent e) {
		EVENTS.add(e);
	}
}
