/*
 * Exposes a matrix component's settings by reading the resolved EXB attributes of its setup
 * through a few private helpers. attr fetches the raw text. yes, flag, number and pairs turn that
 * text into a boolean, a three-state Boolean, an int with a default, or an ordered column map.
 * Nothing is cached here: each getter calls attr again. Values that do not come from the setup
 * live in an enum-keyed map, and the row object menu is the only other state, set and read
 * directly.
 */
package it.zenviro.comp.matrix;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixDataComponent;
import it.zenviro.setup.SetupKey;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

/**
 * Contains metadata information about a Matrix. Its options are the EXB attributes of the setup.
 */
public class Matrix extends TelbetixDataComponent {

	private static final long serialVersionUID = 1L;

	/**
	 * Used by getRowsPerPage when RowsPerPage is blank, missing or not a whole number.
	 */
	private static final int DEFAULT_ROWS_PER_PAGE = 50;

	/**
	 * Values kept outside the setup: pageSelected an Integer, selectRowsById any object,
	 * checkboxFilters a map of column to checkbox values.
	 */
	public enum unsettupped_attribute {
		pageSelected, selectRowsById, checkboxFilters
	}

	/**
	 * The selection modes of a multi select, with the value the client expects.
	 */
	public enum MultiSelectMode {
		MULTIPLE("multiple"), CHECKBOX("multiple-checkbox");

		private final String kupValue;

		MultiSelectMode(String kupValue) {
			this.kupValue = kupValue;
		}

		public String getKupValue() {
			return kupValue;
		}
	}

	/**
	 * An EnumMap, so it iterates in the enum's order and rejects a null key. A value stored as
	 * null counts as absent for existsUnsetuppedAttribute.
	 */
	private final Map<unsettupped_attribute, Object> unsetuppedAttributes = new EnumMap<>(unsettupped_attribute.class);

	private TelbetixTreeNode defaultRowObjectMenu;

	public Matrix() {
	}

	public Matrix(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.MAT;
	}

	public Object getUnsetuppedAttribute(unsettupped_attribute attr) {
		return unsetuppedAttributes.get(attr);
	}

	public boolean existsUnsetuppedAttribute(unsettupped_attribute attr) {
		return unsetuppedAttributes.get(attr) != null;
	}

	public void setUnsetuppedAttribute(unsettupped_attribute attr, Object value) {
		unsetuppedAttributes.put(attr, value);
	}

	/**
	 * "COL1:100;COL2:50" gives COL1 -> 100, COL2 -> 50.
	 */
	public Map<String, String> getColumnColsWidth() {
		// A pair without a colon maps to an empty width, e.g. "COL3" gives COL3 -> "".
		return pairs("ColsWidth");
	}

	public boolean isDisableSwipe() {
		return yes("DisableSwipe");
	}

	public TelbetixTreeNode getDefaultRowObjectMenu() {
		return defaultRowObjectMenu;
	}

	/**
	 * The menu of the row object, whose entries become the swipe actions of each row.
	 */
	public void setDefaultRowObjectMenu(TelbetixTreeNode defaultRowObjectMenu) {
		this.defaultRowObjectMenu = defaultRowObjectMenu;
	}

	public String getRowObject() {
		return attr("RowObject");
	}

	public boolean isScrollToRow() {
		return yes("ScrollToRow");
	}

	public String getDensity() {
		return attr("Density");
	}

	/**
	 * Like every yes-check, only a case-insensitive "Yes" gives true, and a missing attribute
	 * gives false.
	 */
	public boolean isIsInputLegacy() {
		return yes("InputLegacy");
	}

	public boolean hasForceOneLine() {
		return yes("ForceOneLine");
	}

	public boolean hasScrollable() {
		return yes("Scrollable");
	}

	public String scrollHeight() {
		return attr("ScrollHeight");
	}

	public String scrollWidth() {
		return attr("ScrollWidth");
	}

	/**
	 * Boxed so that a blank or missing Filters gives null, keeping unset apart from an explicit
	 * yes or no.
	 */
	public Boolean hasKupFilters() {
		return flag("Filters");
	}

	public boolean isGlobalFilter() {
		return yes("GlobalFilter");
	}

	public String getGlobalFilterValue() {
		return attr("GlobalFilterValue");
	}

	/**
	 * Example: " 25 " trims to 25, while "abc" or a missing attribute gives 50.
	 */
	public int getRowsPerPage() {
		return number("RowsPerPage", DEFAULT_ROWS_PER_PAGE);
	}

	/**
	 * The rows on a page from which the global filter is shown; never when unset.
	 */
	public int getAutoFilterOn() {
		// A value that is not a whole number also falls back to Integer.MAX_VALUE, so no row count
		// reaches it.
		return number("AutoFilterOn", Integer.MAX_VALUE);
	}

	public boolean hasSortEnable() {
		// On by default: only an explicit "No" turns sorting off, so a missing attribute leaves
		// sorting enabled.
		return !"No".equalsIgnoreCase(attr("SortEnable"));
	}

	/**
	 * "COL1:D;COL2" gives COL1 descending (true), COL2 ascending (false).
	 */
	public Map<String, Boolean> getColumnSortValue() {
		Map<String, Boolean> sort = new LinkedHashMap<>();
		// Any mode other than D, including an empty one, means ascending; for example "COL2:A"
		// gives false.
		pairs("Sort").forEach((column, mode) -> sort.put(column, "D".equalsIgnoreCase(mode)));
		return sort;
	}

	public boolean isEditableData() {
		return yes("EditableData");
	}

	public Boolean hasGroups() {
		return flag("ShowGroups");
	}

	public boolean hasDftGroup() {
		return StringUtils.isNotBlank(getDftGroup());
	}

	public String getDftGroup() {
		return attr("DftGroup");
	}

	public Boolean isShowTotal() {
		return flag("ShowTotal");
	}

	public boolean isColumnsTotalsActive() {
		// Reduces the three-state ShowTotal to a boolean, so null (unset) counts as inactive.
		return Boolean.TRUE.equals(isShowTotal());
	}

	/**
	 * "COL1:SUM;*ALL:COUNT" gives COL1 -> SUM, *ALL -> COUNT.
	 */
	public Map<String, String> getColumnTotalValue() {
		Map<String, String> totals = pairs("Totals");
		// Only the functions are uppercased, e.g. "col1:sum" gives col1 -> SUM; column names keep
		// their case, already trimmed by pairs.
		totals.replaceAll((column, function) -> function.toUpperCase());
		return totals;
	}

	public String fixedTRow() {
		// trimToEmpty turns a missing value into an empty string. fixedLCol and fixedRCol use trim
		// instead, so they return null when unset.
		return StringUtils.trimToEmpty(attr("FixedTRow"));
	}

	public String fixedLCol() {
		return StringUtils.trim(attr("FixedLCol"));
	}

	public String fixedRCol() {
		return StringUtils.trim(attr("FixedRCol"));
	}

	public String getPaginatorPosition() {
		return attr("PaginatorPos");
	}

	public Boolean loadMoreRows() {
		return flag("LoadMoreRows");
	}

	public boolean getShowHeader() {
		// On by default like SortEnable: only "No" hides the header.
		return !"No".equalsIgnoreCase(attr("ShowHeader"));
	}

	public String getShowGrid() {
		return StringUtils.trimToEmpty(attr("ShowGrid"));
	}

	/**
	 * The row to select, -1 when unset.
	 */
	public int getSelectRow() {
		// A non-numeric value also gives -1.
		return number("SelectRow", -1);
	}

	public boolean getSelFirst() {
		return yes("SelFirst");
	}

	public String getEditableService() {
		return StringUtils.trimToEmpty(attr("EditableService"));
	}

	public boolean isMultiSelect() {
		return getMultiSelectMode() != null;
	}

	/**
	 * MultiSelect "Yes" gives MULTIPLE, "Checkbox" gives CHECKBOX; null otherwise.
	 */
	public MultiSelectMode getMultiSelectMode() {
		// Checkbox is tested first. Both comparisons ignore case but do not trim, so " Yes" with a
		// leading space gives null.
		String mode = attr("MultiSelect");
		if ("Checkbox".equalsIgnoreCase(mode)) {
			return MultiSelectMode.CHECKBOX;
		}
		return "Yes".equalsIgnoreCase(mode) ? MultiSelectMode.MULTIPLE : null;
	}

	public boolean isDisableSelect() {
		return yes("DisableSelect");
	}

	public boolean hasNextButton() {
		return yes("NextButton");
	}

	public Boolean getTranspose() {
		return flag("Transpose");
	}

	@Override
	public boolean isDraggable() {
		// Replaces the inherited drag check with the EXB Drag attribute.
		return yes("Drag");
	}

	public boolean hasDropDynamism() {
		// Calls getDynamisms twice; a null or empty result means there is no Drop dynamism.
		return getDynamisms("Drop") != null && !getDynamisms("Drop").isEmpty();
	}

	public boolean isDropOnSection() {
		return yes("DropOnSection");
	}

	public boolean isShowTooltip() {
		return !"No".equalsIgnoreCase(attr("ShowTooltip"));
	}

	private String attr(String name) {
		// Every helper goes through this lookup. A name missing from the resolved EXB map gives
		// null, which each helper treats as unset.
		return getResolvedAttributes(SetupKey.EXB).get(name);
	}

	private boolean yes(String name) {
		// Case-insensitive but untrimmed, and null gives false.
		return "Yes".equalsIgnoreCase(attr(name));
	}

	/**
	 * Null when unset, so the client keeps its default.
	 */
	private Boolean flag(String name) {
		String value = attr(name);
		// Unlike yes, the value is trimmed first, so " yes " gives TRUE, and "No" or any other
		// text gives FALSE.
		return StringUtils.isBlank(value) ? null : "Yes".equalsIgnoreCase(value.trim());
	}

	private int number(String name, int defaultValue) {
		// StringUtils.trim keeps null, and NumberUtils.toInt returns the default for null or
		// unparsable text; for example "12 " gives 12.
		return NumberUtils.toInt(StringUtils.trim(attr(name)), defaultValue);
	}

	private Map<String, String> pairs(String name) {
		Map<String, String> pairs = new LinkedHashMap<>();
		String value = attr(name);
		if (value != null) {
			// Splits on ';' and then each piece on its first ':' only, so "A:1:2" gives A ->
			// "1:2". Blank names are skipped. A repeated name keeps its first position but takes
			// its last value.
			for (String pair : value.split(";")) {
				String[] parts = pair.split(":", 2);
				if (!parts[0].trim().isEmpty()) {
					pairs.put(parts[0].trim(), parts.length > 1 ? parts[1].trim() : "");
				}
			}
		}
		return pairs;
	}
}
