/*
 * Names single attributes inside the map-valued setup groups. Each constant carries its group's
 * SetupKey, and its attribute name comes from the constant's own name. getAttrName depends on
 * every constant starting with its group's name followed by an underscore. The name it returns
 * keeps the constant's upper case and any further underscores.
 */
package it.zenviro.setup;

import java.util.Map;

/**
 * A setup attribute: the group it lies in, and its name there (the constant's name less the
 * group's).
 */
public enum SetupFieldType {
	BTN_ALIGN(SetupKey.BTN),
	BTN_BORDERCOLOR(SetupKey.BTN),
	BTN_COLLAPSED(SetupKey.BTN),
	BTN_COLLAPSED_TEXT(SetupKey.BTN),
	BTN_COLUMNS(SetupKey.BTN),
	BTN_CONTENTALIGN(SetupKey.BTN),
	BTN_FILLSPACE(SetupKey.BTN),
	BTN_FLAT(SetupKey.BTN),
	BTN_HORIZ(SetupKey.BTN),
	BTN_ICONTYPE(SetupKey.BTN),
	BTN_KETCHUP(SetupKey.BTN),
	BTN_ROUND_BTNS(SetupKey.BTN),
	BTN_SHOWICON(SetupKey.BTN),
	BTN_SHOWTEXT(SetupKey.BTN),
	BTN_SHOW_SELECTION(SetupKey.BTN),
	BTN_TEXTMODE(SetupKey.BTN),
	BTN_TRANSPARENT(SetupKey.BTN),
	CAL_DAT_COL(SetupKey.CAL),
	CAL_DRAG(SetupKey.CAL),
	CAL_FIN_COL(SetupKey.CAL),
	CAL_ICO_COL(SetupKey.CAL),
	CAL_IMG_COL(SetupKey.CAL),
	CAL_INITIAL_DATE(SetupKey.CAL),
	CAL_INI_COL(SetupKey.CAL),
	CAL_KETCHUP(SetupKey.CAL),
	CAL_SHOW_AS(SetupKey.CAL),
	CAL_SHOW_AS_WEEK(SetupKey.CAL),
	CAL_SHOW_NAVIGATION(SetupKey.CAL),
	CAL_SHOW_VIEW_SWITCH(SetupKey.CAL),
	CAL_STY_COL(SetupKey.CAL),
	CAL_TIT_COL(SetupKey.CAL),
	EXB_EXPANDED(SetupKey.EXB),
	EXB_GROUP_LABEL_DISPLAY(SetupKey.EXB),
	HTM_BUTTON_DESCR(SetupKey.HTM),
	HTM_BUTTON_ICON(SetupKey.HTM),
	HTM_FORCE_HEIGHT(SetupKey.HTM),
	HTM_ONLY_BUTTON(SetupKey.HTM),
	HTM_PROXY(SetupKey.HTM),
	HTM_RESOLVE_VAR(SetupKey.HTM),
	HTM_SHOWLINK(SetupKey.HTM),
	IMG_DRAG(SetupKey.IMG),
	IMG_EDITABLE(SetupKey.IMG),
	IMG_IMAGECACHE(SetupKey.IMG),
	IMG_STRETCH(SetupKey.IMG),
	IMG_ZOOMABLE(SetupKey.IMG),
	IML_COLUMNS(SetupKey.IML),
	IML_DRAG(SetupKey.IML),
	IML_ICONS(SetupKey.IML),
	IML_IMAGE_TEXT(SetupKey.IML),
	IML_KETCHUP(SetupKey.IML),
	IML_MULTI_SELECT(SetupKey.IML),
	IML_PAGE_SIZE(SetupKey.IML),
	IML_ROWS(SetupKey.IML),
	IML_SHOWFULLDESCRIPTION(SetupKey.IML),
	OGN_STAFF_COLUMN(SetupKey.OGN);

	/**
	 * Always one of the map-valued groups, so a lookup under it yields a map of attribute name to
	 * value.
	 */
	private final SetupKey<Map<String, String>> setupKey;

	private SetupFieldType(SetupKey<Map<String, String>> setupKey) {
		this.setupKey = setupKey;
	}

	public SetupKey<Map<String, String>> getSetupKey() {
		return setupKey;
	}

	public String getAttrName() {
		// Drops the group name's length plus one for the underscore. For example,
		// BTN_COLLAPSED_TEXT under BTN gives COLLAPSED_TEXT, and OGN_STAFF_COLUMN gives
		// STAFF_COLUMN.
		return name().substring(setupKey.getName().length() + 1);
	}
}
