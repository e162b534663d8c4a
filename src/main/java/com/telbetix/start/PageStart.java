/*
 * Runs once the Weld SE container has started and takes the command-line arguments as FUNs. start
 * binds a fresh session, loads each FUN into one shared Webup, and clears page in its finally
 * block. The observer methods act only while page is set. They print what each load produced and
 * set placed, so that start can report a FUN that led to nothing.
 */
package com.telbetix.start;

import com.telbetix.event.FileDownloaderEvent;
import com.telbetix.event.LocalFileDownloadEvent;
import com.telbetix.gui.BrowserTabOpenedEvent;
import com.telbetix.gui.DialogUpdatedEvent;
import com.telbetix.gui.SliderPanelClosedEvent;
import com.telbetix.gui.SliderPanelUpdatedEvent;
import com.telbetix.util.json.FieldVisibilityStrategy;
import com.telbetix.webui.ViewUpdate;
import com.telbetix.webui.WebupDAO;

import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.ifl.IFL;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.json.bind.Jsonb;
import javax.json.bind.JsonbBuilder;
import javax.json.bind.JsonbConfig;

import org.jboss.weld.context.bound.BoundSessionContext;
import org.jboss.weld.environment.se.bindings.Parameters;
import org.jboss.weld.environment.se.events.ContainerInitialized;

/**
 * The start: opens a page in one session, loads each FUN of the command line into it, and prints
 * where each component is placed with the data it holds, and every message sent.
 */
@ApplicationScoped
public class PageStart {

	private final PrintStream out = System.out;

	@Inject
	private WebupDAO webupDAO;

	@Inject
	private BoundSessionContext sessionContext;

	/**
	 * Writes components as indented JSON; FieldVisibilityStrategy decides which of their
	 * properties are written.
	 */
	private final Jsonb jsonb = JsonbBuilder.create(new JsonbConfig().withFormatting(true)
			.withPropertyVisibilityStrategy(new FieldVisibilityStrategy()));

	/**
	 * The page of the start, while it loads; the events of other pages are not printed.
	 */
	private Webup page;
	/**
	 * Reset before each FUN and set by print and report; if it is still false after the load,
	 * start prints that nothing was placed.
	 */
	private boolean placed;

	public void start(@Observes ContainerInitialized event, @Parameters List<String> funs) {
		// The bound session context keeps its session beans in this map; associating and then
		// activating it lets session-scoped beans work outside a web request.
		Map<String, Object> storage = new HashMap<>();
		sessionContext.associate(storage);
		sessionContext.activate();
		try {
			// The same page object is reused for every FUN in the list.
			page = new Webup();
			for (String fun : funs) {
				out.println("FUN " + fun);
				placed = false;
				page.setFun(fun);
				// Plain @Observes methods run synchronously when an event is fired, so every event
				// this load fires is handled before placed is checked below.
				webupDAO.load(page, page);
				if (!placed) {
					out.println("Nothing placed for " + fun);
				}
			}
		} finally {
			// Cleared first, so the observers ignore any event fired while the session is torn
			// down.
			page = null;
			// Ends the session's beans, deactivates the context, then detaches the storage map
			// that associate bound.
			sessionContext.invalidate();
			sessionContext.deactivate();
			sessionContext.dissociate(storage);
		}
	}

	/**
	 * Marks the current FUN as having produced output and prints the component type with the
	 * component's JSON.
	 */
	private void print(String where, TelbetixUIComponent component) {
		placed = true;
		out.println("Placed in " + where + ": " + component.getComponentType() + " " + jsonb.toJson(component));
	}

	void onPage(@Observes @ViewUpdate TelbetixUIComponent component) {
		// Only a view update for this very page instance counts, compared by identity; the page's
		// inner component is what gets printed.
		if (page != null && component == page) {
			print("the page", page.getComponent());
		}
	}

	void onDialog(@Observes DialogUpdatedEvent event) {
		// Outside start, dialog and slider panel updates are not printed.
		if (page == null) {
			return;
		}
		print("a dialog", page.getDialog().getComponent());
	}

	void onSliderPanel(@Observes SliderPanelUpdatedEvent event) {
		if (page == null) {
			return;
		}
		print("a slider panel", page.getSliderPanel().getComponent());
	}

	void onSliderPanelClosed(@Observes SliderPanelClosedEvent event) {
		if (page == null) {
			return;
		}
		out.println("Slider panel closed");
	}

	void onBrowserTab(@Observes BrowserTabOpenedEvent event) {
		report("Opened in a new tab (" + event.getQueryParams() + "): " + event.getFun());
	}

	void onLocalFile(@Observes LocalFileDownloadEvent event) {
		report("Offered for download: " + event.getPath());
	}

	void onFile(@Observes FileDownloaderEvent event) {
		report("Offered for download: " + event.getFileName());
	}

	void onIfl(@Observes IFL ifl) {
		report("FUNs to launch: " + ifl.getFunToLaunch());
	}

	/**
	 * A line for what the page's client is handed instead of a placed component.
	 */
	private void report(String line) {
		if (page == null) {
			return;
		}
		// These hand-offs count as output for the current FUN, so placed is set just as print sets
		// it.
		placed = true;
		out.println(line);
	}

	void onMessage(@Observes TelbeTixMessage message) {
		if (page == null) {
			return;
		}
		// Messages do not set placed, so a FUN that only sends messages is still reported as
		// having placed nothing.
		out.println("Message " + message.getGravity() + ": " + message.getMessage() + (message.getFullMessage() == null ? "" : " - " + message.getFullMessage()));
	}
}
