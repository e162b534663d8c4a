/*
 * Drives the Ketchup converters inside a Weld container with the session scope active. Each test
 * builds its input component from JSON written with single quotes, converts it, writes the DTO
 * with JSON-B and reads it back, then checks values by dotted paths. Helpers set a component's
 * setup group from name/value pairs, link tree nodes to their parents and wrap tables. Each test
 * instance has its own options object carrying the context root and any translations, and a test
 * adds to it before converting. The last test checks KetchupConfig's lookup of which component
 * types are flagged.
 */
package com.telbetix.ketchup.dto.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telbetix.annotation.LooVar;
import com.telbetix.interpreter.VariableContext;
import com.telbetix.ketchup.config.ComponentConfig;
import com.telbetix.ketchup.config.KetchupConfig;
import com.telbetix.ketchup.dto.comp.mat.KetchupMatrixConfigDTO.ValueDisplayedValue;
import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.table.KetchupColumnDTO;
import com.telbetix.util.json.FieldVisibilityStrategy;
import com.telbetix.webui.css.TelbeTixStyleToCSS;

import it.zenviro.comp.BasicTelbetixUIComponent;
import it.zenviro.comp.ComponentType;
import it.zenviro.comp.UITelbetixTable;
import it.zenviro.comp.button.Button;
import it.zenviro.comp.button.ButtonList;
import it.zenviro.comp.cal.Calendar;
import it.zenviro.comp.iml.ImageList;
import it.zenviro.comp.matrix.Matrix;
import it.zenviro.comp.organigram.Organigram;
import it.zenviro.loocup.connector.reader.Setup;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.box.BoxObject;
import it.zenviro.transformer.layout.NodeLayout;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.smeupobj.input.InputField;
import it.zenviro.transformer.smeupobj.input.InputFieldTelbetixTable;
import it.zenviro.transformer.table.TelbetixTableImpl;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.enterprise.context.SessionScoped;
import javax.inject.Inject;
import javax.json.bind.Jsonb;
import javax.json.bind.JsonbBuilder;
import javax.json.bind.JsonbConfig;

import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.junit5.EnableWeld;
import org.jboss.weld.junit5.WeldInitiator;
import org.jboss.weld.junit5.WeldSetup;
import org.junit.jupiter.api.Test;

@EnableWeld
class KetchupConvertersTest {

	/** Builds model objects field by field, as the provider's answers are read. */
	static final Jsonb MODEL = JsonbBuilder.create(new JsonbConfig().withPropertyVisibilityStrategy(new FieldVisibilityStrategy()));
	/**
	 * Plain JSON-B, used only by json() to write a DTO and read it back.
	 */
	static final Jsonb JSONB = JsonbBuilder.create();
	/**
	 * The image URL expected for the test object with tipo CN, parametro CLI and codice ACME under
	 * context root /app: each semicolon appears as %253B, the percent-encoded form of %3B, and the
	 * resource library is telbetixImages.
	 */
	static final String IMG = "/app/javax.faces.resource/CN%253BCLI%253BACME.jsf?ln=telbetixImages";

	/**
	 * Activates the session scope so that beans in that scope can be resolved while a test runs,
	 * and injects this instance's fields.
	 */
	@WeldSetup
	WeldInitiator weld = WeldInitiator.from(new Weld()).activate(SessionScoped.class).inject(this).build();

	@Inject
	KetchupButtonList2DTOConverter buttonListConverter;
	@Inject
	KetchupCalendar2DTOConverter calendarConverter;
	@Inject
	KetchupDatePicker2DTOConverter datePickerConverter;
	@Inject
	KetchupFamilyTreeNode2DTOConverter familyTreeConverter;
	@Inject
	KetchupImagesList2DTOConverter imagesListConverter;
	@Inject
	KetchupMatrix2DTOConverter matrixConverter;
	@Inject
	KetchupConfig ketchupConfig;
	@Inject
	@LooVar
	VariableContext variables;

	/**
	 * A new options object per test instance, with context root /app, which is the prefix of every
	 * expected image URL.
	 */
	KetchupOptions options = new KetchupOptions();
	{
		options.setContextRoot("/app");
	}

	/**
	 * Every apostrophe becomes a double quote, so values in these JSON strings cannot contain an
	 * apostrophe; when the result is a tree node, link() then sets the parent of every descendant.
	 */
	static <T> T model(String json, Class<T> type) {
		T model = MODEL.fromJson(json.replace('\'', '"'), type);
		if (model instanceof TelbetixTreeNode)
			link((TelbetixTreeNode) model);
		return model;
	}

	/**
	 * Walks depth first, setting each child's parent before descending into it; the parent of the
	 * node passed in is left as it is.
	 */
	static void link(TelbetixTreeNode node) {
		node.getChildren().forEach(child -> {
			child.setParent(node);
			link(child);
		});
	}

	static TelbetixTreeNode node(String json) {
		return model(json, TelbetixTreeNode.class);
	}

	/**
	 * Wraps a parsed TelbetixTableImpl in the UI table type that the calendar and matrix take as
	 * data.
	 */
	static UITelbetixTable table(String json) {
		return new UITelbetixTable(model(json, TelbetixTableImpl.class));
	}

	/** Sets the component's attributes of the group, given as name, value, name, value... */
	static <C extends BasicTelbetixUIComponent> C setup(C component, SetupKey<Map<String, String>> key, String... attributes) {
		// An odd count of attributes fails on the missing last value, and a repeated name keeps
		// its last value. A new Setup replaces the component's earlier one, so calling this again
		// on the same component, as the button test does, drops every attribute set before.
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < attributes.length; i += 2)
			map.put(attributes[i], attributes[i + 1]);
		Setup setup = new Setup();
		setup.setAllSetupEntries(key, List.of(map));
		component.setSetup(setup);
		return component;
	}

	/** What JSON-B writes of the DTO, read back as maps and lists. */
	static Object json(Object dto) {
		// Because of the round trip, assertions see only maps, lists, strings, numbers and
		// booleans; JSON-B by default leaves null properties out, so at() reports both an absent
		// and a null property as "null".
		return JSONB.fromJson(JSONB.toJson(dto), Map.class);
	}

	/** The value at a dotted path ("config.sort.0.column") of the written DTO. */
	static Object get(Object json, String path) {
		// A key indexes the current value when it is a list and reads it as a map otherwise, so
		// "data.0.icon" takes the first element of data; a missing key yields null, and any
		// further key after it fails on that null.
		for (String key : path.split("\\."))
			json = json instanceof List ? ((List<?>) json).get(Integer.parseInt(key)) : ((Map<?, ?>) json).get(key);
		return json;
	}

	static String at(Object json, String path) {
		// String.valueOf turns an absent value into "null" and a list into its bracketed form,
		// such as "[2, 3]", which is how the expected strings below are written.
		return String.valueOf(get(json, path));
	}

	static int size(Object json, String path) {
		return ((List<?>) get(json, path)).size();
	}

	/**
	 * A button with a description and an object parsed from JSON; the tipo, parametro and codice
	 * on the button itself are set separately where a test needs them.
	 */
	static Button button(String desc, String obj) {
		Button b = new Button();
		b.setDesc(desc);
		b.setTelbetixObject(model(obj, TelbetixObject.class));
		return b;
	}

	@Test
	void buttonListConvertsItsButtonsAndStyles() {
		// FLAT and FILLSPACE become the flat styling and the full-width class; FONTCOLOR in
		// decimal form R255G000B000 becomes #FF0000, each component written as two hex digits,
		// while BORDERCOLOR, already hex, becomes #00FF00.
		ButtonList list = setup(new ButtonList("btn"), SetupKey.BTN, "HORIZ", "Yes", "COLUMNS", "2", "FLAT", "Yes",
				"FILLSPACE", "Yes", "FONTCOLOR", "R255G000B000", "BORDERCOLOR", "00FF00");
		Button save = button("Save", "{'tipo': 'CN', 'parametro': 'CLI', 'codice': 'ACME', 'style': 'BackColor(R000G000B255)'}");
		save.setTipo("CN");
		save.setParametro("CLI");
		save.setCodice("ACME");
		save.setIcon("mdi-content-save");
		save.setExec("F(EXB;ORD;LIST)");
		save.setTitle("Save it");
		Button open = button("Open", "{'i': 'mdi-folder'}");
		open.setStyleClasses("-UP-BTN-Danger");
		open.getChildren().add(button("Recent", "{}"));
		list.addButton(save);
		list.addButton(open);
		list.addButton(button("Bold", "{'style': 'Bold(Yes)'}"));

		// Per-button styles go into the custom CSS by position counted from one: the first
		// button's BackColor(R000G000B255) gives background #0000FF under nth-child(1), the
		// third's Bold(Yes) gives nth-child(3), and the second, which has no style, gets no rule.
		Object j = json(buttonListConverter.convert(list, options, new TelbeTixStyleToCSS()));
		assertEquals("btn", at(j, "key"));
		assertEquals("2", at(j, "config.columns"));
		assertEquals("flat", at(j, "config.styling"));
		assertEquals(" kup-full-width ", at(j, "config.className"));
		String css = at(j, "config.customStyle");
		assertTrue(css.contains(" #kup-component .f-button button {") && css.contains("color: #FF0000;"), css);
		assertTrue(css.contains(" #kup-component .f-button { border-color: #00FF00;}"), css);
		assertTrue(css.contains(" #kup-component .f-button:nth-child(1) button {  background-color: #0000FF; }"), css);
		assertTrue(css.contains(" #kup-component .f-button:nth-child(3) button {  font-weight: bold; }"), css);
		assertFalse(css.contains("nth-child(2)"), css);

		// The description becomes value, the object's codice goes under obj, the title goes into
		// data, and the object's style string is appended to wrapperClass; the style class
		// -UP-BTN-Danger is turned into kup-danger, and a child button becomes a child entry.
		assertEquals("Save", at(j, "data.0.value"));
		assertEquals("mdi-content-save", at(j, "data.0.icon"));
		assertEquals("F(EXB;ORD;LIST)", at(j, "data.0.exec"));
		assertEquals("ACME", at(j, "data.0.obj.codice"));
		assertEquals("Save it", at(j, "data.0.data.title"));
		assertEquals(" -telbetix-cell-G-BackColor(R000G000B255)", at(j, "data.0.data.wrapperClass"));
		assertEquals("mdi-folder", at(j, "data.1.icon"));
		assertEquals("kup-danger", at(j, "data.1.data.wrapperClass"));
		assertEquals("Recent", at(j, "data.1.children.0.value"));
		assertEquals("null", at(j, "data.2.icon"));
	}

	@Test
	void buttonListCollapsesUnderOneNodeAndDrawsImgOrIcoIcons() {
		// Translations are keyed by button description, and WEB.X000 supplies the label of the
		// collapsed node when no COLLAPSED_TEXT is set.
		options.getTranslations().put("WEB.X000", "Actions");
		options.getTranslations().put("Save", "Salva");
		// With COLLAPSED, all buttons go under a single node, so data has one entry with two
		// children; ICONTYPE Img makes the icon the image URL of the button's object.
		ButtonList list = setup(new ButtonList("btn"), SetupKey.BTN, "COLLAPSED", "Yes", "ICONTYPE", "Img");
		Button save = button("Save", "{'tipo': 'CN', 'parametro': 'CLI', 'codice': 'ACME'}");
		save.setTipo("CN");
		save.setParametro("CLI");
		save.setCodice("ACME");
		list.addButton(save);
		list.addButton(button("Save", "{'i': 'blank', 'style': 'FontColor(R000G000B255)'}"));

		Object j = json(buttonListConverter.convert(list, options, new TelbeTixStyleToCSS()));
		assertEquals("Actions", at(j, "data.0.value"));
		assertEquals("Salva", at(j, "data.0.children.0.value"));
		assertEquals(IMG, at(j, "data.0.children.0.icon"));
		assertEquals(1, size(j, "data"));
		assertEquals(2, size(j, "data.0.children"));

		// setup() replaces the whole group, so this run has COLLAPSED and its text but no
		// ICONTYPE.
		setup(list, SetupKey.BTN, "COLLAPSED", "Yes", "COLLAPSED_TEXT", "More");
		j = json(buttonListConverter.convert(list, options, new TelbeTixStyleToCSS()));
		assertEquals("More", at(j, "data.0.value"));
		assertEquals("null", at(j, "data.0.children.1.icon"), "a blank ico gives no icon");
		assertEquals("#0000FF", at(j, "data.0.children.1.iconColor"), "but keeps its colour");

		// Without COLLAPSED the buttons are listed directly again, and SHOWICON No leaves the
		// first one without an icon, though its description is still translated.
		setup(list, SetupKey.BTN, "SHOWICON", "No");
		j = json(buttonListConverter.convert(list, options, new TelbeTixStyleToCSS()));
		assertEquals("null", at(j, "data.0.icon"));
		assertEquals("Salva", at(j, "data.0.value"));

		Button plain = new Button();
		plain.setDesc("Plain");
		list.addButton(plain);
		j = json(buttonListConverter.convert(list, options, new TelbeTixStyleToCSS()));
		assertEquals("Plain", at(j, "data.2.value"), "a button with no object or translation keeps its description");

		// Index 2 because the list still holds the two earlier buttons; with ICONTYPE Img set
		// again, the expected URL equals the save button's because the three codes are the same.
		plain.setTipo("CN");
		plain.setParametro("CLI");
		plain.setCodice("ACME");
		setup(list, SetupKey.BTN, "ICONTYPE", "Img");
		j = json(buttonListConverter.convert(list, options, new TelbeTixStyleToCSS()));
		assertEquals(IMG, at(j, "data.2.icon"), "a button with no object draws the icon of its own tipo, parametro and codice");
	}

	@Test
	void calendarTagsItsColumnsWithTheirRolesAndColoursEvents() throws Exception {
		// INI_COL and FIN_COL name the start and end columns and STY_COL the style column;
		// SHOW_NAVIGATION No is expected as hideNavigation true and DRAG Yes as editableEvents
		// true.
		Calendar cal = setup(new Calendar("cal"), SetupKey.CAL, "INI_COL", "FROM", "FIN_COL", "TO", "STY_COL", "STY",
				"SHOW_NAVIGATION", "No", "DRAG", "Yes");
		// Only DAY, WHAT and STY have cells; the expected order of columns in the DTO is the order
		// in which they are listed here.
		cal.setData(table("{'columnsMap': {'DAY': {'code': 'DAY', 'title': 'Day'}, 'WHAT': {'code': 'WHAT'}, 'STY': {'code': 'STY'},"
				+ " 'FROM': {'code': 'FROM'}, 'TO': {'code': 'TO'}}, 'rows': [{'cells': {'DAY': {'codice': '20240305'},"
				+ " 'WHAT': {'codice': 'Meeting'}, 'STY': {'codice': 'BackColor(R255G000B000) FontColor(R255G255B255)'}}}]}"));
		cal.setCurrentDateColumn("DAY");
		cal.setCurrentTitleColumn("WHAT");
		cal.setCurrentStyleColumn("STY");
		cal.setCurrentViewType(Calendar.DAY);
		cal.setInitialDate(new java.text.SimpleDateFormat("yyyyMMdd").parse("20240305"));

		Object j = json(calendarConverter.convert(cal, options));
		assertEquals("cal", at(j, "key"));
		assertEquals("2024-03-05", at(j, "config.currentDate"));
		assertEquals("timeGridDay", at(j, "config.viewType"));
		assertEquals("true", at(j, "config.hideNavigation"));
		assertEquals("true", at(j, "config.editableEvents"));
		assertEquals("DAY", at(j, "config.calendarColumns.date"));
		assertEquals("FROM", at(j, "config.calendarColumns.start"));
		// Each column carries its calendar role: the current date column DAY is date, WHAT is
		// descr, STY is style, and the setup's FROM and TO are start and end.
		assertEquals("date Day", at(j, "data.columns.0.calendarOption") + " " + at(j, "data.columns.0.title"));
		assertEquals("descr", at(j, "data.columns.1.calendarOption"));
		assertEquals("style", at(j, "data.columns.2.calendarOption"));
		assertEquals("start end", at(j, "data.columns.3.calendarOption") + " " + at(j, "data.columns.4.calendarOption"));
		assertEquals("Meeting", at(j, "data.rows.0.cells.WHAT.value"));
		// The style codice holds two colours: BackColor R255G000B000 gives background #FF0000 and
		// FontColor R255G255B255 gives color #FFFFFF.
		assertEquals("#FF0000", at(j, "data.rows.0.cells.STY.style.background"));
		assertEquals("#FFFFFF", at(j, "data.rows.0.cells.STY.style.color"));
	}

	@Test
	void datePickerTakesTheFieldsDateSizeAndError() {
		// An input field marked as a date, with value 20240305 and a message; the message is what
		// marks the text field as in error.
		InputField field = new InputField();
		field.setSecureID("F1");
		field.setLength("6");
		field.setDate(true);
		field.setValue("20240305");
		field.setMessage("Date required");

		Object j = json(datePickerConverter.convert(field, options));
		assertEquals("F1", at(j, "key"));
		// The yyyyMMdd value is written as 2024-03-05, and a field length of 6 is expected to give
		// the small sizing while the text field's size is 10.
		assertEquals("2024-03-05", at(j, "config.initialValue"));
		assertEquals("small", at(j, "config.sizing"));
		assertEquals("1", at(j, "config.firstDayIndex"));
		assertEquals("10", at(j, "data.kup-text-field.size"));
		assertEquals("true", at(j, "data.kup-text-field.error"));

		// A table cell takes its width from setSize instead of a length: 12 gives extra-small
		// sizing and size 12, and with no value the initial value stays null.
		InputFieldTelbetixTable cell = new InputFieldTelbetixTable();
		cell.setSize("12");
		j = json(datePickerConverter.convert(cell, options));
		assertEquals("extra-small", at(j, "config.sizing"));
		assertEquals("12", at(j, "data.kup-text-field.size"));
		assertEquals("null", at(j, "config.initialValue"));
	}

	@Test
	void familyTreeNodesGetPathIdsStaffAndTheirBoxLayout() {
		// STAFF_COLUMN names the cell column whose value marks a node as staff; the default layout
		// is a root that is not horizontal, with one horizontal section holding the NAME and ROLE
		// boxes.
		Organigram ogn = setup(new Organigram(), SetupKey.OGN, "STAFF_COLUMN", "ST");
		NodeLayout<LinkedList<BoxObject>> layout = new NodeLayout<>(false, null);
		layout.getChildren().add(new NodeLayout<>(true, new LinkedList<>(List.of(new BoxObject("NAME"), new BoxObject("ROLE")))));
		ogn.setDefaultLayout(layout);
		TelbetixTreeNode root = node("{'userObject': {'codice': 'CEO', 'testo': 'Chief'}, 'expanded': true, 'children': ["
				+ "{'userObject': {'codice': 'SEC'}, 'row': {'cells': {'NAME': {'codice': 'Ann'}, 'ST': {'codice': 'yes'}}}},"
				+ "{'userObject': {'codice': 'CTO'}, 'row': {'cells': {'NAME': {'codice': 'Bob'}, 'ROLE': {'codice': 'Tech'}, 'ST': {'codice': 'No'}}},"
				+ " 'children': [{'userObject': {'codice': 'DEV'}}]}]}");
		List<KetchupColumnDTO> columns = List.of(new KetchupColumnDTO("NAME", null), new KetchupColumnDTO("ROLE", null), new KetchupColumnDTO("ST", null));

		// Ids are the child indexes from the root joined by commas, so the root's id is empty and
		// the first child of the second child is 1,0; ST "yes" gives staff true and "No" false,
		// and the ST cell is then left out of the node's cells.
		Object j = json(familyTreeConverter.convert(root, "/app", false, null, options, ogn, false, columns, false, false, null, false));
		assertEquals("", at(j, "id"));
		assertEquals("Chief", at(j, "value"));
		assertEquals("true", at(j, "isExpanded"));
		assertEquals("0", at(j, "children.0.id"));
		assertEquals("1,0", at(j, "children.1.children.0.id"));
		assertEquals("true", at(j, "children.0.isStaff"));
		assertEquals("false", at(j, "children.1.isStaff"));
		assertEquals("null", at(j, "children.1.cells.ST"), "the staff column is no data");
		assertEquals("Bob", at(j, "children.1.cells.NAME.value"));
		// Each node's layout follows the default layout and fills each section's content with the
		// node's cells by box name, so SEC, which has no ROLE cell, gets no ROLE entry.
		assertEquals("false", at(j, "children.1.layout.horizontal"));
		assertEquals("true", at(j, "children.1.layout.sections.0.horizontal"));
		assertEquals("Tech", at(j, "children.1.layout.sections.0.content.ROLE.value"));
		assertEquals("null", at(j, "children.0.layout.sections.0.content.ROLE"));
	}

	@Test
	void imagesListGivesIconsBadgesIdsAndColumns() {
		// WHO is set in the variable context so that [WHO] in a node's text is replaced.
		variables.setVariable("WHO", "Acme");
		// COLUMNS holds several counts separated by semicolons, and the selectedTreeNodePath "1,0"
		// is expected back as the index list of the selected node.
		ImageList iml = setup(new ImageList("iml"), SetupKey.IML, "COLUMNS", "2;3", "SHOWFULLDESCRIPTION", "yes");
		iml.setUnsetuppedAttribute(ImageList.unsettupped_attribute.selectedTreeNodePath, "1,0");
		// The first node's codice carries a fourth field B(3;top-right;mdi-bell), read as a badge
		// with text, position and icon, while its imageName sets the image URL; the nested child
		// has only an external URL, which becomes its icon.
		iml.setRoot(node("{'children': [{'userObject': {'tipo': 'J4', 'parametro': 'IMG', 'codice': 'CN;CLI;ACME;B(3;top-right;mdi-bell)',"
				+ " 'testo': '[WHO] logo', 'imageName': 'CN;CLI;ACME'}}, {'userObject': {'i': 'mdi-star', 'testo': 'Star'}, 'expanded': true,"
				+ " 'children': [{'userObject': {'imageExternalURL': 'http://example.test/a.png'}}]}, {'userObject': {'tipo': 'CN', 'parametro': 'ART', 'codice': 'B2'}}]}"));

		Object j = json(imagesListConverter.convert(iml, "/app", options));
		assertEquals("iml", at(j, "key"));
		assertEquals("Acme logo", at(j, "data.0.value"));
		assertEquals(IMG, at(j, "data.0.icon"));
		assertEquals("3 top-right mdi-bell", at(j, "data.0.badgeData.0.text") + " " + at(j, "data.0.badgeData.0.position") + " "
				+ at(j, "data.0.badgeData.0.icon"));
		assertEquals("mdi-star", at(j, "data.1.icon"));
		assertEquals("true", at(j, "data.1.isExpanded"));
		assertEquals("1,0", at(j, "data.1.children.0.id"));
		assertEquals("http://example.test/a.png", at(j, "data.1.children.0.icon"));
		// The third node has no image name, and its URL is built from its own tipo CN, parametro
		// ART and codice B2.
		assertEquals(IMG.replace("CLI%253BACME", "ART%253BB2"), at(j, "data.2.icon"));
		assertEquals("[2, 3]", at(j, "config.columns"));
		assertEquals("[1, 0]", at(j, "config.selectedNode"));
		assertEquals("true", at(j, "config.showFullDescription"));
	}

	@Test
	void imagesListReadsBadgesFromTheFourthFieldAndRowsWinOverColumns() {
		// With both ROWS and COLUMNS set, only ROWS is expected in the config.
		ImageList iml = setup(new ImageList("iml"), SetupKey.IML, "COLUMNS", "2", "ROWS", "3");
		// "B(1) b(2;bottom)" gives two badges, the lower-case b accepted and a missing position
		// left null; an empty fourth field, or one such as D, gives none, even with B(1) in a
		// fifth field.
		iml.setRoot(node("{'children': [{'userObject': {'i': 'a', 'codice': 'A;B;C;B(1) b(2;bottom)'}}, {'userObject': {'i': 'a', 'codice': 'A;B;C;'}},"
				+ " {'userObject': {'i': 'a', 'codice': 'A;B;C;D;B(1)'}, 'children': [{'children': [{'userObject': {'i': 'a'}}]}]}]}"));

		Object j = json(imagesListConverter.convert(iml, "/app", options));
		assertEquals("2 bottom", at(j, "data.0.badgeData.1.text") + " " + at(j, "data.0.badgeData.1.position"));
		assertEquals("null", at(j, "data.0.badgeData.0.position"));
		assertEquals("null", at(j, "data.1.badgeData"), "three fields hold no badge");
		assertEquals("null", at(j, "data.2.badgeData"), "nor does a fourth field that is not B(...)");
		// The grandchild of the third node is two levels down, so its id is 2,0,0, although the
		// middle node has no user object.
		assertEquals("2,0,0", at(j, "data.2.children.0.children.0.id"));
		assertEquals("3 null", at(j, "config.rows") + " " + at(j, "config.columns"));
	}

	/**
	 * Builds a fresh matrix on each call with the given EXB setup pairs and the same data: CLI
	 * with text filter AC, numeric AMT with filter 12, numeric QTY, TOT as the formula AMT*QTY,
	 * and one row.
	 */
	Matrix matrix(String... exb) {
		Matrix m = setup(new Matrix("mat"), SetupKey.EXB, exb);
		m.setData(table("{'columnsMap': {'CLI': {'code': 'CLI', 'columnFilterValue': 'AC'}, 'AMT': {'code': 'AMT', 'ogg': 'NR', 'columnFilterValue': '12'},"
				+ " 'QTY': {'code': 'QTY', 'ogg': 'NR'}, 'TOT': {'code': 'TOT', 'ogg': 'NR', 'formula': 'AMT*QTY'}},"
				+ " 'rows': [{'cells': {'CLI': {'codice': 'ACME'}, 'AMT': {'codice': '12'}}}]}"));
		return m;
	}

	@Test
	void matrixTakesItsConfigFromSetupAndUnsetuppedAttributes() {
		variables.setVariable("WHO", "Acme");
		// The swipe and tooltip flags and the NO_RESULTS translation come from the options, not
		// from the setup.
		options.setWebUPConfigSwipeEnabled(true);
		options.setTooltipIsEnabled(true);
		options.getTranslations().put("NO_RESULTS", "Nothing");
		// Sort AMT:D;CLI sorts AMT descending and CLI in the default ascending mode; DftGroup
		// CLI:H groups by CLI with the group hidden; FixedRCol x is not a number and is expected
		// as null; PaginatorPos both is expected capitalised as Both.
		Matrix m = matrix("Density", "Dense", "Filters", "Yes", "Sort", "AMT:D;CLI", "DftGroup", "CLI:H", "ShowGroups", "Yes",
				"EXPANDED", "Yes", "RowsPerPage", "20", "FixedTRow", "1", "FixedLCol", "2", "FixedRCol", "x", "PaginatorPos", "both",
				"MultiSelect", "Checkbox", "ColsWidth", "CLI:120");
		// These attributes are outside the setup: the selected page, the row ids to select, and
		// checkbox filters per column as value and displayed-value pairs.
		m.setUnsetuppedAttribute(Matrix.unsettupped_attribute.pageSelected, 2);
		m.setUnsetuppedAttribute(Matrix.unsettupped_attribute.selectRowsById, "R1");
		m.setUnsetuppedAttribute(Matrix.unsettupped_attribute.checkboxFilters,
				Map.of("CLI", List.of(new ValueDisplayedValue("ACME")), "QTY", List.of(new ValueDisplayedValue("5", "five"))));
		// The popup's entries become commands, with [WHO] replaced in their text; the default row
		// menu becomes row actions.
		m.setUIPopup(node("{'children': [{'userObject': {'tipo': 'F', 'codice': 'EDIT', 'testo': 'Edit [WHO]', 'i': 'mdi-pencil'}}]}"));
		m.setDefaultRowObjectMenu(node("{'children': [{'userObject': {'tipo': 'F', 'codice': 'DEL', 'testo': 'Delete', 'i': 'mdi-delete'}},"
				+ " {'userObject': {'tipo': 'V2', 'testo': 'Apart'}}]}"));

		Object j = json(matrixConverter.convert(m, options));
		assertEquals("mat", at(j, "key"));
		assertEquals("dense", at(j, "config.density"));
		assertEquals("true", at(j, "config.showFilters"));
		// Column filters merge three sources: the column's own text filter, the checkbox filters,
		// and, for the numeric AMT, its filter value 12 as an interval from 12 to 12.
		assertEquals("AC", at(j, "config.filters.CLI.textField"));
		assertEquals("ACME", at(j, "config.filters.CLI.checkBoxes.0.value"));
		assertEquals("[12, 12]", at(j, "config.filters.AMT.interval"));
		assertEquals("five", at(j, "config.filters.QTY.checkBoxes.0.displayedValue"));
		assertEquals("AMT D CLI A", at(j, "config.sort.0.column") + " " + at(j, "config.sort.0.sortMode") + " "
				+ at(j, "config.sort.1.column") + " " + at(j, "config.sort.1.sortMode"));
		assertEquals("CLI false", at(j, "config.groups.0.column") + " " + at(j, "config.groups.0.visible"));
		assertEquals("true true", at(j, "config.showGroups") + " " + at(j, "config.expandGroups"));
		assertEquals("20 Both", at(j, "config.rowsPerPage") + " " + at(j, "config.paginatorPos"));
		assertEquals("1 2 null", at(j, "config.fixedRows") + " " + at(j, "config.fixedColumns") + " " + at(j, "config.fixedColumnsR"));
		assertEquals("multiple-checkbox", at(j, "config.selection"));
		assertEquals("2 R1", at(j, "config.pageSelected") + " " + at(j, "config.selectRowsById"));
		assertEquals("false Nothing true", at(j, "config.editableData") + " " + at(j, "config.emptyDataLabel") + " " + at(j, "config.tooltipEnabled"));
		assertEquals("Edit Acme mdi-pencil EDIT", at(j, "config.commands.0.text") + " " + at(j, "config.commands.0.icon") + " "
				+ at(j, "config.commands.0.obj.codice"));
		assertEquals(1, size(j, "rowActions"), "a V2 entry is no row action");
		assertEquals("Delete mdi-delete", at(j, "rowActions.0.text") + " " + at(j, "rowActions.0.icon"));
		assertEquals("120 ACME", at(j, "data.columns.0.width") + " " + at(j, "data.rows.0.cells.CLI.value"));
	}

	@Test
	void matrixGridTotalsAndEditability() {
		// ShowGrid is matched without regard to case, and with no value it defaults to Row.
		assertEquals("Row", at(json(matrixConverter.convert(matrix(), options)), "config.showGrid"));
		assertEquals("Complete", at(json(matrixConverter.convert(matrix("ShowGrid", "Yes"), options)), "config.showGrid"));
		assertEquals("None", at(json(matrixConverter.convert(matrix("ShowGrid", "No"), options)), "config.showGrid"));
		assertEquals("Column", at(json(matrixConverter.convert(matrix("ShowGrid", "cOLUMN"), options)), "config.showGrid"));

		// Totals are read left to right: QTY:MAX is set first, then *ALL:sum reaches only the
		// numeric columns without a total, which leaves AMT as Sum, and CLI:COUNT follows; TOT
		// keeps its formula, written as MATH followed by AMT*QTY.
		Object j = json(matrixConverter.convert(matrix("ShowTotal", "Yes", "Totals", "QTY:MAX;*ALL:sum;CLI:COUNT"), options));
		assertEquals("true", at(j, "config.showFooter"));
		assertEquals("Count Sum Max MATHAMT*QTY", at(j, "config.totals.CLI") + " " + at(j, "config.totals.AMT") + " "
				+ at(j, "config.totals.QTY") + " " + at(j, "config.totals.TOT"), "SUM only on numbers, a formula or an earlier total is kept");
		// COUNT through *ALL applies to the text column and the numeric columns alike.
		j = json(matrixConverter.convert(matrix("ShowTotal", "Yes", "Totals", "*ALL:COUNT"), options));
		assertEquals("Count Count", at(j, "config.totals.CLI") + " " + at(j, "config.totals.QTY"));
		// Totals set up without ShowTotal Yes are dropped.
		assertEquals("null", at(json(matrixConverter.convert(matrix("Totals", "CLI:COUNT"), options)), "config.totals"));

		// An editable matrix with an EditableService is expected to show the delete and history
		// buttons and to insert by row.
		j = json(matrixConverter.convert(matrix("EditableData", "Yes", "EditableService", "SRV", "DftGroup", "CLI"), options));
		assertEquals("true true row true", at(j, "config.editableData") + " " + at(j, "config.showDeleteButton") + " "
				+ at(j, "config.insertMode") + " " + at(j, "config.showHistoryButton"));
		assertEquals("null", at(j, "config.groups"), "an editable matrix is not grouped");
		j = json(matrixConverter.convert(matrix("EditableData", "Yes", "Transpose", "Yes"), options));
		assertEquals("false", at(j, "config.editableData"), "a transposed matrix is not editable");

		// A matrix given no data at all, still with totals set up.
		Matrix empty = setup(new Matrix("mat"), SetupKey.EXB, "ShowTotal", "Yes", "Totals", "*ALL:COUNT");
		assertEquals("null", at(json(matrixConverter.convert(empty, options)), "data"), "a matrix with no data converts without it");
	}

	@Test
	void ketchupConfigTellsTheTypesConfiguredAsKetchup() {
		// Two configurations name BTN and only one is flagged, and one has no type; the flagged
		// one is enough for BTN, while MAT, present but unflagged, and CAL, absent, both answer
		// false, as does a null list.
		ComponentConfig mat = new ComponentConfig();
		mat.setCompType(ComponentType.MAT);
		ComponentConfig btnNo = new ComponentConfig();
		btnNo.setCompType(ComponentType.BTN);
		ComponentConfig btnYes = new ComponentConfig();
		btnYes.setCompType(ComponentType.BTN);
		btnYes.setKetchup(true);
		ketchupConfig.setComponents(List.of(mat, btnNo, btnYes, new ComponentConfig()));
		assertTrue(ketchupConfig.compIsKetchup(ComponentType.BTN));
		assertFalse(ketchupConfig.compIsKetchup(ComponentType.MAT));
		assertFalse(ketchupConfig.compIsKetchup(ComponentType.CAL));
		ketchupConfig.setComponents(null);
		assertFalse(ketchupConfig.compIsKetchup(ComponentType.BTN));
	}
}
