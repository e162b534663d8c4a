/*
 * Exercises each component DAO through TelbetixFacade and Weld, reading provider answers from JSON
 * files in a temporary data folder named after the fun's second and third parts. TABLE and TREE
 * are shared table and tree answers that several components load. Funs with no file, such as
 * F(DSH;NONE;GET), load an empty answer. Events go to the package's Recorder and variables to the
 * injected session context, so tests check both component state and what was fired or set.
 */
package com.telbetix.data.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.annotation.LooVar;
import com.telbetix.comp.dyn.dao.DynDAO;
import com.telbetix.comp.horizontaltree.dao.HorizontalTreeDAO;
import com.telbetix.comp.htm.dao.HtmDAO;
import com.telbetix.comp.img.dao.ImageDAO;
import com.telbetix.comp.spl.dao.SpotLightDAO;
import com.telbetix.event.FileDownloaderEvent;
import com.telbetix.event.LocalFileDownloadEvent;
import com.telbetix.interpreter.VariableContext;
import com.telbetix.setup.SetupChangedEvent;
import com.telbetix.telbetix.connector.fun.FUNParser;

import it.zenviro.comp.dash.Dash;
import it.zenviro.comp.dyn.Dyn;
import it.zenviro.comp.emu.Emu;
import it.zenviro.comp.exc.EXC;
import it.zenviro.comp.graph.Graph;
import it.zenviro.comp.gui.Webup;
import it.zenviro.comp.horizontaltree.HorizontalTree;
import it.zenviro.comp.htm.Htm;
import it.zenviro.comp.ifl.IFL;
import it.zenviro.comp.imd.IMD;
import it.zenviro.comp.img.Image;
import it.zenviro.comp.iml.ImageList;
import it.zenviro.comp.json.JSON;
import it.zenviro.comp.knob.Knob;
import it.zenviro.comp.label.Label;
import it.zenviro.comp.spl.SpotLight;
import it.zenviro.comp.timeline.Timeline;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.smeupobj.TelbetixObject;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.SessionScoped;
import javax.enterprise.event.Event;
import javax.inject.Inject;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

@EnableWeld
class ComponentDAOsTest {

	/**
	 * Two rows over columns CLI and AMT, with CLI titled and AMT typed NR, plus setup, variables
	 * TOTAL(19) and LAST(BETA), one action, debug text tab, a popup tree and one message.
	 */
	static final String TABLE = "{\"columnsMap\": {\"CLI\": {\"code\": \"CLI\", \"title\": \"Client\"}, \"AMT\": {\"code\": \"AMT\", \"ogg\": \"NR\"}},"
			+ " \"rows\": [{\"cells\": {\"CLI\": {\"tipo\": \"CN\", \"parametro\": \"CLI\", \"codice\": \"ACME\"}, \"AMT\": {\"tipo\": \"NR\", \"codice\": \"12\"}}},"
			+ " {\"cells\": {\"CLI\": {\"tipo\": \"CN\", \"parametro\": \"CLI\", \"codice\": \"BETA\"}, \"AMT\": {\"tipo\": \"NR\", \"codice\": \"7\"}}}],"
			+ " \"setup\": {\"EXB\": {\"EXPANDED\": \"Yes\"}}, \"variables\": \"TOTAL(19) LAST(BETA)\","
			+ " \"actions\": [{\"exec\": \"F(EXB;X;Y)\"}], \"debugInfo\": \"tab\", \"uIPopup\": {\"fun\": \"F(TRE;POP;UP)\"},"
			+ " \"messages\": [{\"livello\": 10, \"gravity\": \"INFO\", \"message\": \"loaded\"}]}";

	/**
	 * Two child nodes whose objects carry codice, testo, nome and exec, plus a SEEN(Yes) variable,
	 * debug text and one warning message.
	 */
	static final String TREE = "{\"children\": [{\"userObject\": {\"tipo\": \"CN\", \"parametro\": \"CLI\", \"codice\": \"ACME\", \"testo\": \"Acme [CITY]\", \"nome\": \"CLIENT\", \"exec\": \"F(HTM;DOC;GET)\"}},"
			+ " {\"userObject\": {\"tipo\": \"AR\", \"codice\": \"A01\", \"testo\": \"Bolt\", \"nome\": \"ITEM\", \"exec\": \"F(EXB;ART;LIST)\"}}],"
			+ " \"variables\": \"SEEN(Yes)\", \"debugInfo\": \"two\", \"messages\": [{\"livello\": 10, \"gravity\": \"WARNING\", \"message\": \"tree\"}]}";

	@TempDir
	Path data;

	@WeldSetup
	WeldInitiator weld = WeldInitiator.from(new Weld().addBeanClass(Recorder.class)).activate(SessionScoped.class).inject(this).build();

	@Inject
	TelbetixFacade facade;

	@Inject
	@LooVar
	VariableContext variables;

	@BeforeEach
	void folder() {
		System.setProperty("data.folder", data.toString());
		// Recorder's list is static and shared, so it is emptied before every test.
		Recorder.EVENTS.clear();
	}

	@AfterEach
	void clear() {
		System.clearProperty("data.folder");
		System.clearProperty("protocol");
		System.clearProperty("mobile");
	}

	void write(String file, String json) throws Exception {
		Files.writeString(data.resolve(file), json);
	}

	/**
	 * Loads the fun into a fresh Webup and unwraps the result, throwing if the facade returns
	 * nothing; the cast target comes from the caller's variable.
	 */
	@SuppressWarnings("unchecked")
	<T> T load(String fun) {
		return (T) facade.load(new Webup(), fun).orElseThrow();
	}

	@Test
	void dashLoadsItsTableSetupAndVariables() throws Exception {
		write("TAB.GET.json", TABLE);
		Dash dash = load("F(DSH;TAB;GET)");
		assertEquals(2, dash.getData().getRowCount());
		assertEquals("F(EXB;X;Y)", dash.getActions().get(0).getExec());
		assertTrue(dash.existsAndNotEmptyAttr(SetupFieldType.EXB_EXPANDED));
		assertEquals("loaded", dash.getMessages().get(0).getMessage());
		// The answer's variables string is merged into the session context, so [TOTAL] and [LAST]
		// resolve to 19 and BETA.
		assertEquals("19-BETA", variables.evaluateExpression("[TOTAL]-[LAST]"));

		// Off mobile, all rows sit on one page.
		assertEquals(1, dash.getPages().size());

		// No NONE.GET.json exists, yet the load gives an empty table rather than failing.
		Dash empty = load("F(DSH;NONE;GET)");
		assertEquals(0, empty.getData().getRowCount());
	}

	@Test
	void dashSplitsItsRowsIntoPagesOnMobile() throws Exception {
		System.setProperty("mobile", "true");
		String row = "{\"cells\": {}}";
		write("ROWS.GET.json", "{\"rows\": [" + String.join(",", row, row, row, row, row) + "]}");
		Dash dash = load("F(DSH;ROWS;GET)");
		// On mobile, five rows split into pages of four and one.
		assertEquals(List.of(4, 1), dash.getPages().stream().map(List::size).collect(java.util.stream.Collectors.toList()));
	}

	@Test
	void emuTakesTableSetupAndPopup() throws Exception {
		write("TAB.GET.json", TABLE);
		Emu emu = load("F(EMU;TAB;GET)");
		// Emu keeps the table itself and takes the popup tree's fun and the EXB setup value.
		assertEquals(2, emu.getData().getRows().size());
		assertEquals("F(TRE;POP;UP)", emu.getUIPopup().getFun());
		assertEquals("Yes", emu.getAttrValue(SetupFieldType.EXB_EXPANDED));
		assertEquals("BETA", variables.evaluateExpression("[LAST]"));
	}

	@Test
	void excWritesTheTableToAnXlsxFile() throws Exception {
		write("TAB.GET.json", TABLE);
		EXC exc = load("F(EXC;TAB;GET)");
		// The export sets no messages and announces the file through a LocalFileDownloadEvent.
		assertNull(exc.getMessages());
		Path path = ((LocalFileDownloadEvent) Recorder.EVENTS.get(0)).getPath();
		try (InputStream in = Files.newInputStream(path); XSSFWorkbook workbook = new XSSFWorkbook(in)) {
			Sheet sheet = workbook.getSheetAt(0);
			// The header uses a column's title when present (Client) and its code otherwise (AMT);
			// sheet row 2 is the second table row, with the NR value written as the text 7.
			assertEquals("Client", sheet.getRow(0).getCell(0).getStringCellValue());
			assertEquals("AMT", sheet.getRow(0).getCell(1).getStringCellValue());
			assertEquals("BETA", sheet.getRow(2).getCell(0).getStringCellValue());
			assertEquals("7", sheet.getRow(2).getCell(1).getStringCellValue());
		}
	}

	@Test
	void graphLoadsAndTakesOverADataComponent() throws Exception {
		write("TAB.GET.json", TABLE);
		Graph graph = load("F(CHA;TAB;GET)");
		assertEquals(2, graph.getData().getRowCount());
		// A freshly loaded graph is not marked loaded.
		assertFalse(graph.isLoaded());
		assertEquals("loaded", graph.getMessages().get(0).getMessage());

		Graph other = load("F(CHA;NONE;GET)");
		// Events are cleared first so only what beforeReplace fires is compared: it hands the old
		// graph's data to the replacement, marks it loaded and fires one view update for CHA.
		Recorder.EVENTS.clear();
		weld.select(com.telbetix.comp.graph.dao.GraphDAOTelbetix.class).get().beforeReplace(graph, other);
		assertSame(graph.getData(), other.getData());
		assertTrue(other.isLoaded());
		assertEquals(List.of("view CHA"), Recorder.EVENTS);
	}

	@Test
	void horizontalTreePromotesASingleChildAndExpandsANode() throws Exception {
		write("ONE.GET.json", "{\"debugInfo\": \"one\", \"children\": [{\"fun\": \"F(HTR;TREE;GET)\", \"userObject\": {\"codice\": \"ROOT\"}}]}");
		write("TREE.GET.json", TREE);
		// ONE.GET.json has a single child, which becomes the root itself with no parent, and the
		// answer's debug text moves onto it.
		HorizontalTree tree = load("F(HTR;ONE;GET)");
		assertEquals("ROOT", tree.getRoot().getCodice());
		assertNull(tree.getRoot().getParent());
		assertEquals("one", tree.getRoot().getDebugInfo());

		HorizontalTreeDAO dao = weld.select(HorizontalTreeDAO.class).get();
		// Expanding the root loads its own fun F(HTR;TREE;GET) and links each loaded child back to
		// it.
		dao.expand(tree, tree.getRoot());
		assertEquals(2, tree.getRoot().getChildCount());
		assertSame(tree.getRoot(), tree.getRoot().getChildAt(1).getParent());

		HorizontalTree two = load("F(HTR;TREE;GET)");
		assertEquals(2, two.getRoot().getChildCount());
		// A direct load keeps both top children and applies the answer's SEEN variable.
		assertEquals("Yes", variables.evaluateExpression("[SEEN]"));
	}

	@Test
	void htmShowsLinksDocumentsObjectsAndJson() throws Exception {
		variables.setVariable("HOST", "example.test");
		write("URL.GET.json", "{\"type\": \"LINK\", \"data\": \"http://[HOST]/a\", \"ogg\": \"J1;URL\"}");
		write("DOC.GET.json", "{\"type\": \"DOCUMENT\", \"data\": \"<p>[HOST]</p>\"}");
		write("TREE.GET.json", TREE);
		write("TAB.GET.json", TABLE);
		Htm link = load("F(HTM;URL;GET)");
		// A LINK answer has its [HOST] placeholder resolved, while a DOCUMENT answer keeps its
		// text as written.
		assertEquals("http://example.test/a", link.getData());
		assertTrue(link.hasLink());
		Htm doc = load("F(HTM;DOC;GET)");
		assertEquals("<p>[HOST]</p>", doc.getData());
		assertTrue(doc.hasDocument());

		HtmDAO dao = weld.select(HtmDAO.class).get();
		Htm objects = new Htm();
		objects.setFun("F(TRE;TREE;GET)");
		// A tree fun gives the Htm one object per child, in order.
		dao.load(objects, null);
		assertEquals("A01", objects.getObjects().get(1).getCodice());

		Htm json = new Htm();
		json.setFun("F(JSN;TAB;GET)");
		dao.load(json, null);
		// A JSN fun turns each row into an object from column code to cell codice, and the
		// answer's first message and debug text are kept.
		assertEquals("[{\"CLI\":\"ACME\",\"AMT\":\"12\"},{\"CLI\":\"BETA\",\"AMT\":\"7\"}]", json.getData());
		assertEquals("loaded tab", json.getMessages().get(0).getMessage() + " " + json.getDebugInfo());
	}

	@Test
	void htmWarnsForG53OffTheProviderAndReevaluatesOldData() throws Exception {
		System.setProperty("protocol", "other");
		HtmDAO dao = weld.select(HtmDAO.class).get();
		Htm g53 = new Htm();
		g53.setFun("F(G53;ANY;GET)");
		dao.load(g53, null);
		// With a non-provider protocol, a G53 fun is refused with a message and no data.
		assertEquals("G53 Component is not supported without TelbetixProvider!", g53.getMessages().get(0).getFullMessage());
		assertNull(g53.getData());

		Htm old = new Htm();
		// Two values are set, but the reload below resolves the first one, so the earlier value is
		// what RESOLVE_VAR reevaluates.
		old.setData("[WHO] was here");
		old.setData("now");
		Setup setup = new Setup();
		setup.setAllSetupEntries(SetupKey.HTM, List.of(Map.of("RESOLVE_VAR", "Yes")));
		old.setSetup(setup);
		variables.setVariable("WHO", "Ada");
		dao.load(old, null);
		assertEquals("Ada was here", old.getData());
	}

	@Test
	void iflQueuesTheExecsOfTheChildren() throws Exception {
		write("TREE.GET.json", TREE);
		IFL ifl = load("F(IFL;TREE;GET)");
		// The queue holds each child's exec in tree order, and the IFL itself is fired as the
		// first event.
		assertEquals(List.of("F(HTM;DOC;GET)", "F(EXB;ART;LIST)"), ifl.getFunToLaunch());
		assertSame(ifl, Recorder.EVENTS.get(0));
		assertEquals("tree", ifl.getMessages().get(0).getMessage());
	}

	@Test
	void imdEvaluatesItsLinkAndAnnouncesTheFile() throws Exception {
		variables.setVariable("DIR", "/docs");
		write("IMD.GET.json", "{\"data\": \"[DIR]/a.pdf\"}");
		IMD imd = load("F(IMD;IMD;GET)");
		// The link keeps the raw placeholder, while the data and the FileDownloaderEvent's file
		// name get it resolved.
		assertEquals("[DIR]/a.pdf", imd.getLink());
		assertEquals("/docs/a.pdf", imd.getData());
		assertEquals("/docs/a.pdf", ((FileDownloaderEvent) Recorder.EVENTS.get(0)).getFileName());
	}

	@Test
	void imageJoinsTheResolvedPartsOfItsObjectOrOfItsFunsFirstObject() {
		variables.setVariable("ART", "A01");
		Image image = new Image();
		image.setTelbetixObject(new TelbetixObject("AR", "", "[ART]"));
		weld.select(ImageDAO.class).get().load(image, null);
		// The URI joins tipo, parametro and codice with semicolons after resolving [ART]; the
		// fun's 1(...) object serves when no object is set, and with neither the URI is null.
		assertEquals("AR;;A01", image.getTelbetixImageURI());
		assertEquals("AR;BOLT;A01", this.<Image>load("F(IMG;PIC;SHOW) 1(AR;BOLT;[ART])").getTelbetixImageURI());
		assertNull(this.<Image>load("F(IMG;PIC;SHOW)").getTelbetixImageURI());
	}

	@Test
	void imageListBuildsAnImageANode() throws Exception {
		write("TREE.GET.json", TREE);
		ImageList iml = load("F(IML;TREE;GET)");
		assertEquals(2, iml.getImages().size());
		assertEquals("ACME", iml.getImages().get(0).getCodice());
		// isKetchup is false after load and true once a setup change is fired for the list.
		assertFalse(iml.isKetchup());
		fire(new SetupChangedEvent<ImageList>(iml) {
		});
		assertTrue(iml.isKetchup());
	}

	/**
	 * Weld is asked for an event of the argument's runtime class; the tests pass anonymous
	 * subclasses so that class carries its type argument, such as ImageList, for observer
	 * matching. The raw casts let the wildcard-typed event be fired.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	void fire(SetupChangedEvent<?> event) {
		((Event) weld.event().select(event.getClass())).fire(event);
	}

	@Test
	void jsonConvertsJsnFunsAndReadsOtherDocuments() throws Exception {
		write("TAB.GET.json", TABLE);
		write("DOC.GET.json", "{\"type\": \"DOCUMENT\", \"data\": \"{}\"}");
		JSON json = load("F(JSN;TAB;GET)");
		// A JSN fun yields an array of row objects, while JSONDAO given a document fun stores the
		// document text unchanged.
		assertTrue(json.getValue().startsWith("[{\"CLI\":\"ACME\""));
		assertEquals("loaded tab", json.getMessages().get(0).getMessage() + " " + json.getDebugInfo());
		JSON doc = weld.select(com.telbetix.comp.json.dao.JSONDAO.class).get().load(withFun(new JSON(), "F(HTM;DOC;GET)"), null);
		assertEquals("{}", doc.getValue());
	}

	/**
	 * Sets the fun and returns the same component, so a DAO call can take it inline.
	 */
	static <T extends it.zenviro.comp.BasicTelbetixUIComponent> T withFun(T c, String fun) {
		c.setFun(fun);
		return c;
	}

	@Test
	void knobColoursItsValueBand() throws Exception {
		write("KNB.LOW.json", "{\"element\": {\"value\": \"5\", \"threshold1\": \"10\", \"threshold2\": \"[TOP]\"}}");
		write("KNB.MID.json", "{\"element\": {\"value\": \"20\", \"threshold1\": \"10\", \"threshold2\": \"[TOP]\"}}");
		write("KNB.INV.json", "{\"element\": {\"value\": \"21\", \"threshold1\": \"10\", \"threshold2\": \"[TOP]\", \"inv\": \"yes\"}}");
		variables.setVariable("TOP", "20");
		// [TOP] resolves threshold2 to 20. Value 5, under 10, and value 21, over 20 with inv yes,
		// get the same colour; value 20, equal to threshold2, gets the other.
		assertEquals("FF0000", this.<Knob>load("F(KNB;KNB;LOW)").getForegroundColor());
		assertEquals("FFFF00", this.<Knob>load("F(KNB;KNB;MID)").getForegroundColor());
		assertEquals("FF0000", this.<Knob>load("F(KNB;KNB;INV)").getForegroundColor());
	}

	@Test
	void labelBuildsAOneRowTableOfItsObjects() throws Exception {
		write("TREE.GET.json", TREE);
		Label label = load("F(LAB;TREE;GET)");
		// Columns are named by each object's nome in child order; the ITEM column's ogg is AR;;
		// for an object with tipo AR and no parametro, and the single row holds each object under
		// its column.
		assertEquals(List.of("CLIENT", "ITEM"), List.copyOf(label.getData().getColumnsMap().keySet()));
		assertEquals("AR;;", label.getData().getColumnsMap().get("ITEM").getOgg());
		assertEquals("ACME", label.getData().getRows().get(0).getCells().get("CLIENT").getCodice());
		assertEquals(2, label.getObjects().size());

		label.getObjects().clear();
		// After the objects are cleared, a setup change reloads them.
		fire(new SetupChangedEvent<Label>(label) {
		});
		assertEquals("A01", label.getObjects().get(1).getCodice());
	}

	@Test
	void spotLightTakesTheFirstObjectAndExecutes() throws Exception {
		write("TREE.GET.json", TREE);
		SpotLight spl = load("F(SPL;TREE;GET)");
		// The search value is the first object's testo.
		assertEquals("Acme [CITY]", spl.getSearchValue());
		SpotLightDAO dao = weld.select(SpotLightDAO.class).get();
		// execute returns the first object's exec, or null when the fun has no answer; adjustFun
		// gives back the fun text with a single space between parts.
		assertEquals("F(HTM;DOC;GET)", dao.execute("F(SPL;TREE;GET)"));
		assertNull(dao.execute("F(SPL;NONE;GET)"));
		assertEquals("F(SPL;TREE;GET) G(DLG)", dao.adjustFun(new FUNParser().parse("F(SPL;TREE;GET)  G(DLG)"), spl));

		spl.setSearchValue("typed");
		// A setup change discards the typed text and resets both the search and row value to the
		// first object's testo.
		fire(new SetupChangedEvent<SpotLight>(spl) {
		});
		assertEquals("Acme [CITY]", spl.getSearchValue());
		assertEquals("Acme [CITY]", spl.getRowValue());
	}

	@Test
	void timelineLoadsAndDropsItsCacheOnSetupChange() throws Exception {
		write("TAB.GET.json", TABLE);
		Timeline timeline = load("F(TML;TAB;GET)");
		assertEquals(2, timeline.getData().getRowCount());
		timeline.setCache("old");
		// A setup change drops the cached value.
		fire(new SetupChangedEvent<Timeline>(timeline) {
		});
		assertNull(timeline.getCache());
	}

	@Test
	void dynLoadsItsDelegateAndMergesSetups() throws Exception {
		write("DOC.GET.json", "{\"type\": \"DOCUMENT\", \"data\": \"doc\"}");
		DynDAO dao = weld.select(DynDAO.class).get();
		Dyn inner = withFun(new Dyn(), "F(HTM;DOC;GET)");
		dao.load(inner, null);
		assertEquals("doc", ((Htm) inner.getDelegate()).getData());

		Dyn outer = withFun(new Dyn(), "F(HTM;DOC;GET)");
		outer.setDelegate(inner);
		// Loading the outer Dyn while it already has a delegate fires two ComponentDestroyed
		// events for that fun.
		dao.load(outer, null);
		assertEquals(List.of("destroyed F(HTM;DOC;GET)", "destroyed F(HTM;DOC;GET)"), Recorder.EVENTS);

		Setup first = new Setup();
		first.setAllSetupEntries(SetupKey.BTN, List.of(Map.of("COLUMNS", "2")));
		first.setAllSetupEntries(SetupKey.HTM, List.of(Map.of("PROXY", "No")));
		Setup second = new Setup();
		second.setAllSetupEntries(SetupKey.BTN, List.of(Map.of("COLUMNS", "3")));
		second.setTitle("Second");
		second.setIsUsersSetupDisabled(true);
		com.telbetix.comp.dyn.dao.DynDAOTelbetix dyn = weld.select(com.telbetix.comp.dyn.dao.DynDAOTelbetix.class).get();
		// applySetup keeps the first Setup as the Dyn's setup and merges later ones into it: keys
		// the second sets (BTN, title, users-setup flag) overwrite, while keys it lacks (HTM)
		// stay.
		dyn.applySetup(outer, first);
		dyn.applySetup(outer, second);
		assertSame(first, outer.getDynSetup());
		assertEquals(List.of(Map.of("COLUMNS", "3")), first.getAllSetupEntries(SetupKey.BTN));
		assertEquals(List.of(Map.of("PROXY", "No")), first.getAllSetupEntries(SetupKey.HTM));
		assertEquals("Second", first.getTitle());
		assertEquals(true, first.getIsUsersSetupDisabled());
	}
}
