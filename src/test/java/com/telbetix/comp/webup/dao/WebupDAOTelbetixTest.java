/*
 * Runs WebupDAO under Weld with a temporary data folder and checks where each fun's component
 * lands: in the Webup page itself, its dialog, its slider panel or a new browser tab. Answers come
 * from JSON files named after the fun's second and third parts, so F(HTM;DOC;GET) reads
 * DOC.GET.json. System properties switch dialog support, mobile layout and protocol, and a nested
 * observer records fired events for comparison.
 */
package com.telbetix.comp.webup.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.annotation.LooVar;
import com.telbetix.gui.BrowserTabOpenedEvent;
import com.telbetix.gui.DialogOpenedEvent;
import com.telbetix.gui.Refresh;
import com.telbetix.gui.SliderPanelClosedEvent;
import com.telbetix.gui.SliderPanelOpenedEvent;
import com.telbetix.interpreter.VariableContext;
import com.telbetix.webui.WebupDAO;

import it.zenviro.comp.TelbetixUIComponent;
import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.htm.Htm;
import it.zenviro.loocup.connector.reader.TelbeTixMessage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.context.SessionScoped;
import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@EnableWeld
class WebupDAOTelbetixTest {

	/**
	 * Static because Weld creates the observer instance; it is cleared before each test, so it
	 * holds only that test's events.
	 */
	static final List<Object> EVENTS = new ArrayList<>();

	public static class Recorder {
		void onDialog(@Observes DialogOpenedEvent e) {
			EVENTS.add("dialog " + e.getDlgMode());
		}

		void onPanel(@Observes SliderPanelOpenedEvent e) {
			EVENTS.add("panel opened");
		}

		void onPanelClosed(@Observes SliderPanelClosedEvent e) {
			EVENTS.add("panel closed");
		}

		/**
		 * Stores the whole event so a test can read its component, query parameters and fun.
		 */
		void onTab(@Observes BrowserTabOpenedEvent e) {
			EVENTS.add(e);
		}

		void onMessage(@Observes TelbeTixMessage m) {
			EVENTS.add(m.getFullMessage());
		}
	}

	@TempDir
	Path data;

	@WeldSetup
	WeldInitiator weld = WeldInitiator.from(new Weld().addBeanClass(Recorder.class)).activate(SessionScoped.class).inject(this).build();

	@Inject
	WebupDAO webupDAO;

	@Inject
	@LooVar
	VariableContext variables;

	@Inject
	@Refresh
	Event<Webup> refresh;

	Webup page = new Webup();

	@BeforeEach
	void folder() throws Exception {
		System.setProperty("data.folder", data.toString());
		Files.writeString(data.resolve("DOC.GET.json"), "{\"type\": \"DOCUMENT\", \"data\": \"doc\"}");
		Files.writeString(data.resolve("OBJ.EXISTS.json"), "{\"stato\": \"OK\"}");
		EVENTS.clear();
	}

	@AfterEach
	void clear() {
		// Clears every property the tests set, so one test's mode does not leak into the next.
		for (String name : List.of("data.folder", "dialog.support", "mobile", "protocol")) {
			System.clearProperty(name);
		}
	}

	/**
	 * Passes the page as both arguments of load and returns whatever the page then reports as
	 * active.
	 */
	TelbetixUIComponent open(String fun) {
		page.setFun(fun);
		webupDAO.load(page, page);
		return page.getActiveComponent();
	}

	@Test
	void dialogModeOpensADialogOverThePage() {
		TelbetixUIComponent first = open("F(HTM;DOC;GET)");
		TelbetixUIComponent second = open("F(HTM;DOC;GET) G(DLG)");
		assertSame(first, page.getComponent());
		assertSame(second, page.getDialog().getComponent());
		// Only the first dialog-mode load fires a DialogOpenedEvent.
		assertEquals(List.of("dialog DLG"), EVENTS);
		// G(NFIR) loads into the open dialog without a new event and pushes the previous dialog
		// component onto its history, so going back restores it.
		open("F(HTM;DOC;GET) G(NFIR)");
		assertTrue(page.getDialog().hasDialogHistory());
		page.getDialog().backDialogHistory();
		assertSame(second, page.getDialog().getComponent());
	}

	@Test
	void refreshPutsTheReloadedComponentInThePage() throws Exception {
		TelbetixUIComponent before = open("F(HTM;DOC;GET) 1(AR;;X1)");
		Files.writeString(data.resolve("DOC.GET.json"), "{\"type\": \"DOCUMENT\", \"data\": \"new\", \"messages\": [{\"fullMessage\": \"again\"}]}");
		// Firing the @Refresh event for the page rereads DOC.GET.json, so the page gets a new
		// component with data new, and the answer's message is fired as an event.
		refresh.fire(page);
		assertFalse(before == page.getComponent());
		assertEquals("new", ((Htm) page.getComponent()).getData());
		assertEquals(List.of("again"), EVENTS);
	}

	@Test
	void withoutDialogSupportDialogAndTabModesLoadInThePage() {
		System.setProperty("dialog.support", "false");
		open("F(HTM;DOC;GET)");
		TelbetixUIComponent tab = open("F(HTM;DOC;GET) G(TAB)");
		TelbetixUIComponent dialog = open("F(HTM;DOC;GET) G(DLG)");
		// With dialog support off, both G(TAB) and G(DLG) replace the page component with a new
		// one and fire no events.
		assertSame(dialog, page.getComponent());
		assertFalse(tab == dialog);
		assertNull(page.getDialog());
		assertTrue(EVENTS.isEmpty());
	}

	@Test
	void panelModeOpensASliderPanelOnce() {
		open("F(HTM;DOC;GET)");
		TelbetixUIComponent first = open("F(HTM;DOC;GET) G(PNL)");
		// A second panel-mode load swaps the panel's component without firing a second opened
		// event.
		TelbetixUIComponent second = open("F(HTM;DOC;GET) G(PNL)");
		assertSame(second, page.getSliderPanel().getComponent());
		assertFalse(first == second);
		assertEquals(List.of("panel opened"), EVENTS);
	}

	@Test
	void onMobileAnOpenPanelGivesThePageTheComponent() {
		System.setProperty("mobile", "true");
		TelbetixUIComponent first = open("F(HTM;DOC;GET) G(PNL)");
		// On mobile, a panel-mode load while the panel is open leaves the first component active,
		// closes the panel and puts a new Htm in the page.
		assertSame(first, open("F(HTM;DOC;GET) G(PNL)"));
		assertTrue(page.getComponent() instanceof Htm && page.getComponent() != first);
		assertEquals(List.of("panel opened", "panel closed"), EVENTS);
	}

	@Test
	void tabModeOpensTheCurrentComponentInANewTab() {
		TelbetixUIComponent current = open("F(HTM;DOC;GET)");
		open("F(HTM;DOC;GET) G(WIN)");
		// G(WIN) fires a BrowserTabOpenedEvent carrying the current component and its fun, and
		// leaves the page as it was.
		BrowserTabOpenedEvent tab = (BrowserTabOpenedEvent) EVENTS.get(0);
		assertSame(current, tab.getTelbetixUIComponent());
		assertEquals("target=window", tab.getQueryParams());
		assertEquals("F(HTM;DOC;GET)", tab.getFun().toString());
		assertSame(current, page.getComponent());
	}

	@Test
	void fluIsRefusedOffTheProviderProtocol() {
		System.setProperty("protocol", "other");
		// With a protocol other than the provider's, a FLU fun loads nothing and the refusal is
		// fired as a message.
		open("F(FLU;A;B)");
		assertNull(page.getComponent());
		assertEquals(List.of("F(FLU;A;B) is not supported without TelbetixProvider!"), EVENTS);
	}

	@Test
	void aziLoadsTheEmulatedFunOrAnswersItsStackOrMessage() throws Exception {
		Files.writeString(data.resolve("ORD.AZI.json"), "{\"fun\": \"F(HTM;DOC;GET) G(DLG) NOTIFY(X)\"}");
		// The AZI answer's fun is loaded into the page even though it asks for G(DLG), and the
		// opener's NOTIFY(N1) is kept over the answer's NOTIFY(X).
		Htm htm = (Htm) open("F(EXB;ORD;AZI) NOTIFY(N1)");
		assertEquals("doc", htm.getData());
		assertSame(htm, page.getComponent());
		assertEquals("N1", htm.getEmulationRequest().getNotifyFromA());
		assertTrue(page.getaCiecheServiceExists());

		Files.writeString(data.resolve("ORD.AZI.json"), "{\"stack\": \"S1\", \"msg\": {\"fullMessage\": \"closed\"}}");
		// A stack answer fires its msg, an answer with only debugInfo fires its debug text, and
		// neither replaces the page component.
		open("F(EXB;ORD;AZI)");
		Files.writeString(data.resolve("ORD.AZI.json"), "{\"debugInfo\": \"none\"}");
		open("F(EXB;ORD;AZI)");
		assertEquals(List.of("closed", "none"), EVENTS);
		assertSame(htm, page.getComponent());
	}

	@Test
	void aziGoesThroughTheFunProviderOrLoadsNormally() throws Exception {
		Files.writeString(data.resolve("EXEC.FUN.json"), "{\"actions\": [{\"exec\": \"F(HTM;DOC;GET)\"}]}");
		// With *EMU2FUN set, the AZI fun is answered through EXEC.FUN.json, and the exec of that
		// answer's action is what gets loaded.
		variables.setVariable("*EMU2FUN", "1");
		assertEquals("doc", ((Htm) open("F(EXB;ORD;AZI)")).getData());

		variables.setVariable("CFG_B\u00a3_160", "DEVICE(PHONE) ACTIVE(No);DEVICE(TABLET) ACTIVE(Yes)");
		variables.setVariable("*RequestDEVICETYPE", "tablet");
		// With EXEC.FUN.json gone and tablets configured as active for a tablet request, an EMU
		// fun loads an Emu component.
		Files.delete(data.resolve("EXEC.FUN.json"));
		assertTrue(open("F(EMU;DOC;GET)") instanceof it.zenviro.comp.emu.Emu);
	}
}
