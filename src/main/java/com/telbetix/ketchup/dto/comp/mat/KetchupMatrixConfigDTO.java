/*
 * Holds a matrix component's settings as a mutable bean, grouped into header, body, paginator,
 * data, style, performance and design options, plus a list of commands. Most options use boxed
 * types (Boolean, Integer) that start as null, so an option never set can be told apart from one
 * set to false or zero; the primitive boolean options start as false. Getters return the stored
 * map, list or array itself, so changes made through them reach this config. Two nested classes,
 * Filter and ValueDisplayedValue, describe one entry of the filters map and the items of that
 * entry's checkbox list.
 */
package com.telbetix.ketchup.dto.comp.mat;

import com.telbetix.ketchup.dto.table.KetchupCommandDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KetchupMatrixConfigDTO {

	// header section
	private Boolean showFilters;
	/**
	 * Kept apart from globalFilterValue; setting one never changes the other.
	 */
	private Boolean globalFilter;
	private Boolean sortEnabled;
	private Boolean showHeader;
	/**
	 * Stored as a String, not a flag, and no value is checked here, so any string is kept.
	 */
	private String showGrid;
	private String selection;
	/**
	 * Like the other Boolean options, this stays null until set, and unboxing null into a boolean
	 * throws NullPointerException.
	 */
	private Boolean expandGroups;
	
	private String groupLabelDisplay;

	// body section
	private Boolean showLoadMore;
	private Boolean forceOneLine;
	private Boolean showFooter;
	private Boolean showGroups;
	
	// paginator section
	private Integer rowsPerPage;
	/**
	 * Null until set; reading it into an int without a null check throws NullPointerException.
	 */
	private Integer selectRow;
	private String paginatorPos;
	
	/**
	 * Primitive, unlike most options here, so it reads as false until set and can never be null.
	 */
	private boolean removableColumns;
    
    //data section
    private String density;
	private String globalFilterValue;
	/**
	 * Starts as null and no getter creates it, so a caller must call setFilters with a mutable map
	 * before adding a Filter.
	 */
	private Map<String, Filter> filters;
	private Map<String, String> totals;
	/**
	 * Stored and returned as the same array, so edits to the caller's array show through this
	 * config.
	 */
	private KetchupGroupDTO[] groups;
	/**
	 * Null until set; the getter returns the stored list itself.
	 */
	private List<KetchupSortDTO> sort;
	

    //style section
    private String tableHeight;
    private String tableWidth;
    
    /**
     * fixedRows, fixedColumns and fixedColumnsR are Integers, so null means never set, which
     * differs from zero.
     */
    private Integer fixedRows;
    private Integer fixedColumns;
    private Integer fixedColumnsR;
    
    private Boolean enableExtraColumns;
    
    private Boolean enableSortableColumns;
    
    private Boolean headerIsPersistent;
    
    //performance section
    private Integer loadMoreLimit;
    private Boolean sortableColumnsMutateData;
    private Boolean lazyLoadRows;
    private Integer pageSelected;

    /**
     * A plain String; this class does not split or parse it.
     */
    private String selectRowsById;

    // design section
    private String customStyle;

    /**
     * These design flags are primitives and start as false.
     */
    private boolean dragEnabled;
    private boolean dropEnabled;
    private boolean dropOnSection;
    private String emptyDataLabel;
    
    private Boolean tooltipEnabled;
    
    private Boolean transpose;
    
    private boolean editableData;
    /**
     * Any string is stored as given, with no check against a set of modes.
     */
    private String insertMode;

    private boolean showDeleteButton;
    
    private boolean showHistoryButton;
    
    private boolean scrollToRow;
    
    private boolean legacyLook;
    
    /**
     * Null until setCommands is called; getCommands returns the stored list itself.
     */
    private List<KetchupCommandDTO> commands;
    
    public Boolean getExpandGroups() {
        return expandGroups;
    }
    public Map<String, Filter> getFilters() {
        return filters;
    }
    public Boolean getGlobalFilter() {
        return globalFilter;
    }
    public String getGlobalFilterValue() {
        return globalFilterValue;
    }
    public KetchupGroupDTO[] getGroups() {
        return groups;
    }
    public String getSelection() {
        return selection;
    }
    public String getPaginatorPos() {
        return paginatorPos;
    }
    public Integer getRowsPerPage() {
        return rowsPerPage;
    }
    public Integer getSelectRow() {
        return selectRow;
    }
    public Boolean getShowFilters() {
        return showFilters;
    }
    public String getShowGrid() {
        return showGrid;
    }
    public Boolean getShowHeader() {
        return showHeader;
    }
    public Boolean getShowLoadMore() {
        return showLoadMore;
    }
    public List<KetchupSortDTO> getSort() {
        return sort;
    }
    public Boolean getSortEnabled() {
        return sortEnabled;
    }
    public Map<String, String> getTotals() {
        return totals;
    }
    public void setExpandGroups(Boolean expandGroups) {
        this.expandGroups = expandGroups;
    }
    public void setFilters(Map<String, Filter> filters) {
        this.filters = filters;
    }
    public void setGlobalFilter(Boolean globalFilter) {
        this.globalFilter = globalFilter;
    }
    public void setGlobalFilterValue(String globalFilterValue) {
        this.globalFilterValue = globalFilterValue;
    }
    public void setGroups(KetchupGroupDTO[] groups) {
        this.groups = groups;
    }
    public void setSelection(String selection) {
        this.selection = selection;
    }
    public void setPaginatorPos(String paginatorPos) {
        this.paginatorPos = paginatorPos;
    }
    public void setRowsPerPage(Integer rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }
    public void setSelectRow(Integer selectRow) {
        this.selectRow = selectRow;
    }
    public void setShowFilters(Boolean showFilters) {
        this.showFilters = showFilters;
    }

	public void setShowGrid(String showGrid) {
		this.showGrid = showGrid;
	}

	public void setShowHeader(Boolean showHeader) {
		this.showHeader = showHeader;
	}

	public void setShowLoadMore(Boolean showLoadMore) {
		this.showLoadMore = showLoadMore;
	}

	public void setSort(List<KetchupSortDTO> sort) {
		this.sort = sort;
	}

	public void setSortEnabled(Boolean sortEnabled) {
		this.sortEnabled = sortEnabled;
	}

	public void setTotals(Map<String, String> totals) {
		this.totals = totals;
	}

    public Boolean getForceOneLine() {
        return forceOneLine;
    }

    public void setForceOneLine(Boolean forceOneLine) {
        this.forceOneLine = forceOneLine;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public String getTableHeight() {
        return tableHeight;
    }

    public void setTableHeight(String tableHeight) {
        this.tableHeight = tableHeight;
    }

    public String getTableWidth() {
        return tableWidth;
    }

    public void setTableWidth(String tableWidth) {
        this.tableWidth = tableWidth;
    }

    public Integer getFixedRows() {
        return fixedRows;
    }

    public void setFixedRows(Integer fixedRows) {
        this.fixedRows = fixedRows;
    }

    public Integer getFixedColumns() {
        return fixedColumns;
    }

    public void setFixedColumns(Integer fixedColumns) {
        this.fixedColumns = fixedColumns;
    }

	/**
	 * The filter for one key of the filters map: free text, a checkbox list and an optional
	 * interval. textField and checkBoxes start non-null ("" and an empty list), and their setters
	 * ignore null, so they stay non-null; interval starts null and does accept null.
	 */
	public static class Filter {
		private String textField = "";
		private List<ValueDisplayedValue> checkBoxes = new ArrayList<>();
		private String[] interval;

		public Filter() {
		}

		/**
		 * Each constructor goes through the final setters, so a null argument keeps the default
		 * instead of storing null.
		 */
		public Filter(String textField) {
			this.setTextField(textField);
		}

		public Filter(List<ValueDisplayedValue> checkBoxes) {
			this.setCheckBoxes(checkBoxes);
		}

		public Filter(String[] interval) {
			this.setInterval(interval);
		}

		public Filter(String textField, List<ValueDisplayedValue> checkBoxes) {
			this.setTextField(textField);
			this.setCheckBoxes(checkBoxes);
		}

		/**
		 * Sets all three parts; a null textField or checkBoxes here still leaves the default in
		 * place.
		 */
		public Filter(String textField, List<ValueDisplayedValue> checkBoxes, String[] interval) {
			this.setTextField(textField);
			this.setCheckBoxes(checkBoxes);
			this.setInterval(interval);
		}

		public String getTextField() {
			return textField;
		}

		/**
		 * Final, so the constructors' calls to it cannot be redirected by a subclass; a null
		 * argument is ignored.
		 */
		public final void setTextField(String textField) {
			if (textField != null) {
				this.textField = textField;
			}
		}

		public List<ValueDisplayedValue> getCheckBoxes() {
			return checkBoxes;
		}

		/**
		 * Stores the given list itself, without copying it. addCheckBox later appends to that
		 * list, so an unmodifiable list here makes addCheckBox throw
		 * UnsupportedOperationException.
		 */
		public final void setCheckBoxes(List<ValueDisplayedValue> checkBoxes) {
			if (checkBoxes != null) {
				this.checkBoxes = checkBoxes;
			}
		}

		/**
		 * Wraps plain strings, so ["A", "B"] becomes two entries with values "A" and "B" and a
		 * null displayedValue; a null list leaves the current checkboxes untouched.
		 */
		public final void setCheckBoxesValues(List<String> checkBoxes) {
			if (checkBoxes == null) {
				return;
			}

			// Builds a new list rather than clearing the old one, so a list passed earlier through
			// setCheckBoxes is not changed.
			this.checkBoxes = new ArrayList<>();
			checkBoxes.forEach(s -> this.checkBoxes.add(new ValueDisplayedValue(s)));
		}

		/**
		 * A null argument is ignored, and a repeated value is appended again, because nothing
		 * checks for duplicates.
		 */
		public void addCheckBox(String checkBox) {
			if (checkBox != null) {
				getCheckBoxes().add(new ValueDisplayedValue(checkBox));
			}
		}

		public String[] getInterval() {
			return interval;
		}

		/**
		 * Unlike the other setters, this has no null guard, so passing null clears the interval.
		 */
		public final void setInterval(String[] interval) {
			this.interval = interval;
		}
	}

    /**
     * One checkbox item: the value the filter matches on, and an optional text to display, which
     * may be null.
     */
    public static class ValueDisplayedValue {
        /**
         * The "" default survives only the no-argument constructor; the other constructors
         * overwrite it, with null if null is passed.
         */
        private String value = "";
        private String displayedValue;

        public ValueDisplayedValue() {
        }

        public ValueDisplayedValue(String value) {
            // Delegates with a null displayedValue.
            this(value, null);
        }

        public ValueDisplayedValue(String value, String displayedValue) {
            this();
            this.value = value;
            this.displayedValue = displayedValue;
        }

        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }
        public String getDisplayedValue() {
            return displayedValue;
        }
        public void setDisplayedValue(String displayedValue) {
            this.displayedValue = displayedValue;
        }
    }
    /**
     * The options from here on are boxed, so each getter can return null when the option was never
     * set.
     */
    public Boolean getEnableExtraColumns() {
        return enableExtraColumns;
    }
    public void setEnableExtraColumns(Boolean enableExtraColumns) {
        this.enableExtraColumns = enableExtraColumns;
    }
    public Boolean getEnableSortableColumns() {
        return enableSortableColumns;
    }
    public void setEnableSortableColumns(Boolean enableSortableColumns) {
        this.enableSortableColumns = enableSortableColumns;
    }
    public Boolean getHeaderIsPersistent() {
        return headerIsPersistent;
    }
    public void setHeaderIsPersistent(Boolean headerIsPersistent) {
        this.headerIsPersistent = headerIsPersistent;
    }
    public Integer getLoadMoreLimit() {
        return loadMoreLimit;
    }
    public void setLoadMoreLimit(Integer loadMoreLimit) {
        this.loadMoreLimit = loadMoreLimit;
    }
    public Boolean getSortableColumnsMutateData() {
        return sortableColumnsMutateData;
    }
    public void setSortableColumnsMutateData(Boolean sortableColumnsMutateData) {
        this.sortableColumnsMutateData = sortableColumnsMutateData;
    }
    public Boolean getLazyLoadRows() {
        return lazyLoadRows;
    }
    public void setLazyLoadRows(Boolean lazyLoadRows) {
        this.lazyLoadRows = lazyLoadRows;
    }
    public Integer getPageSelected() {
        return pageSelected;
    }
    public void setPageSelected(Integer pageSelected) {
        this.pageSelected = pageSelected;
    }
    public String getSelectRowsById() {
        return selectRowsById;
    }
    public void setSelectRowsById(String selectRowsById) {
        this.selectRowsById = selectRowsById;
    }
    public String getGroupLabelDisplay() {
        return groupLabelDisplay;
    }
    public void setGroupLabelDisplay(String groupLabelDisplay) {
        this.groupLabelDisplay = groupLabelDisplay;
    }
    public String getCustomStyle() {
        return customStyle;
    }
    public void setCustomStyle(String customStyle) {
        this.customStyle = customStyle;
    }
    /**
     * Primitive getter, so it reads as false until set.
     */
    public boolean isRemovableColumns() {
        return removableColumns;
    }
    public void setRemovableColumns(boolean removableColumns) {
        this.removableColumns = removableColumns;
    }
    public boolean isDragEnabled() {
        return dragEnabled;
    }
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }
    public boolean isDropEnabled() {
        return dropEnabled;
    }
    public void setDropEnabled(boolean dropEnabled) {
        this.dropEnabled = dropEnabled;
    }
    public boolean isDropOnSection() {
        return dropOnSection;
    }
    public void setDropOnSection(boolean dropOnSection) {
        this.dropOnSection = dropOnSection;
    }
    public String getEmptyDataLabel() {
        return emptyDataLabel;
    }
    public void setEmptyDataLabel(String emptyDataLabel) {
        this.emptyDataLabel = emptyDataLabel;
    }
    public Boolean getTooltipEnabled() {
        return tooltipEnabled;
    }
    public void setTooltipEnabled(Boolean tooltipEnabled) {
        this.tooltipEnabled = tooltipEnabled;
    }
    public Boolean getShowFooter() {
        return showFooter;
    }
    public void setShowFooter(Boolean showFooter) {
        this.showFooter = showFooter;
    }
    public Boolean getShowGroups() {
        return showGroups;
    }
    public void setShowGroups(Boolean showGroups) {
        this.showGroups = showGroups;
    }

    public Boolean getTranspose() {
        return transpose;
    }

    public void setTranspose(Boolean transpose) {
        this.transpose = transpose;
    }

    public boolean isEditableData() {
        return editableData;
    }

    public void setEditableData(boolean editableData) {
        this.editableData = editableData;
    }

    public boolean isShowDeleteButton() {
        return showDeleteButton;
    }

    public void setShowDeleteButton(boolean showDeleteButton) {
        this.showDeleteButton = showDeleteButton;
    }

    public String getInsertMode() {
        return insertMode;
    }

    public void setInsertMode(String insertMode) {
        this.insertMode = insertMode;
    }

    public boolean isScrollToRow() {
        return scrollToRow;
    }

    public void setScrollToRow(boolean scrollToRow) {
        this.scrollToRow = scrollToRow;
    }

    public boolean isShowHistoryButton() {
        return showHistoryButton;
    }

    public void setShowHistoryButton(boolean showHistoryButton) {
        this.showHistoryButton = showHistoryButton;
    }

    public boolean isLegacyLook() {
        return legacyLook;
    }

    public void setLegacyLook(boolean legacyLook) {
        this.legacyLook = legacyLook;
    }

    /**
     * Null until set, like fixedRows and fixedColumns.
     */
    public Integer getFixedColumnsR() {
        return fixedColumnsR;
    }

    public void setFixedColumnsR(Integer fixedColumnsR) {
        this.fixedColumnsR = fixedColumnsR;
    }

    /**
     * Returns the stored list itself, or null if setCommands was never called.
     */
    public List<KetchupCommandDTO> getCommands() {
        return commands;
    }

    public void setCommands(List<KetchupCommandDTO> commands) {
        this.commands = commands;
    }
}
