/*
 * Builds a KetchupMatrixDTO from a Matrix. convert first fills the config from the matrix
 * attributes, the options and the styles container. It then converts the table data through the
 * injected table converter, and adds swipe row actions last. Editability passes through the
 * options' two-way communication map under "matrixEditableData". config resolves it, convert
 * publishes it before the table conversion and reads it back afterwards, so the table converter
 * can change the final value. setTotals and getIconValue are helpers used only by config.
 */
package com.telbetix.ketchup.dto.converter;

import com.telbetix.grouping.GroupBy;
import com.telbetix.grouping.GroupedTable;
import com.telbetix.ketchup.dto.comp.mat.KetchupActionDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupGroupDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupMatrixConfigDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupMatrixDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.comp.mat.KetchupSortDTO;
import com.telbetix.ketchup.dto.table.KetchupCommandDTO;
import com.telbetix.ketchup.dto.table.KetchupObjectDTO;
import com.telbetix.ketchup.style.KupCustomStyleHandler;
import com.telbetix.ketchup.utils.KetchupIconUtils;
import com.telbetix.language.TranslationItem;
import com.telbetix.util.BoxExbUtil;
import com.telbetix.util.UiPopupUtil;
import com.telbetix.util.img.ImageUtil;

import it.zenviro.comp.StylesContainer;
import it.zenviro.comp.matrix.Matrix;
import it.zenviro.comp.matrix.MatrixEditableUtils;
import it.zenviro.setup.SetupFieldType;
import it.zenviro.transformer.smeupobj.TelbetixObject;
import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.tree.TelbetixTreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class KetchupMatrix2DTOConverter {

	/**
	 * Maps a matrix style class to a density. It is consulted only when the matrix has no explicit
	 * density attribute. The double-brace initialisation creates an anonymous subclass, hence the
	 * serialVersionUID.
	 */
	private final Map<String, String> classToDensity = new HashMap<String, String>() {
		private static final long serialVersionUID = 1L;
		{
			put("-UP-MAT-bigRow", "wide");
			put("-telbetix-BigRow", "wide");
		}
	};

	@Inject
	private KetchupAction2DTOConverter actionConverter;

	@Inject
	private KupTable2DTOConverter tableConverter;
	
	@Inject
	private KupCustomStyleHandler kupCustomStyleHandler;

	public KetchupMatrixDTO convert(Matrix m, KetchupOptions options) {

		KetchupMatrixDTO dto = new KetchupMatrixDTO(m.getKey());
		StylesContainer container = m.getStylesContainer();

		config(m, dto.getConfig(), getClassToDensity(), options, container);
		// This must run after config, which sets editableData near its end. The value is read back
		// in case the table conversion changed it.
		options.getTwoWayComunication().put("matrixEditableData", dto.getConfig().isEditableData());

		if (m.getData() != null) {
			dto.setData(tableConverter.convert(m, null, container, options, m.getColumnColsWidth(),
					new KupCellObjectStyler()));
		}
		dto.getConfig().setEditableData(
				(Boolean) options.getTwoWayComunication().get("matrixEditableData"));
		
		// Row actions need both the swipe option and swipe not being disabled on the matrix. The
		// default row menu children are converted, except those of type "V2". If there is a row
		// object but no menu, an empty list is set. Otherwise rowActions stays untouched.
		if (options.isWebUPConfigSwipeEnabled() && !m.isDisableSwipe()) {
			if (m.getDefaultRowObjectMenu() != null) {
				List<KetchupActionDTO> rowActions = m.getDefaultRowObjectMenu().getChildren().stream()
						.filter(child -> !child.getUserObject().getTipo().equalsIgnoreCase("V2"))
						.map(child -> actionConverter.convert(child, options)).collect(Collectors.toList());
				dto.setRowActions(rowActions);
			} else if (!StringUtils.isEmpty(m.getRowObject())) {
				dto.setRowActions(new ArrayList<KetchupActionDTO>());
			}
		}

		return dto;
	}

	private void config(Matrix m, KetchupMatrixConfigDTO config, Map<String, String> classToDensity,
			KetchupOptions options, StylesContainer container) {

		config.setScrollToRow(m.isScrollToRow());

		// A page is selected only for a positive number. Null and zero are ignored.
		Integer ps = (Integer) m.getUnsetuppedAttribute(Matrix.unsettupped_attribute.pageSelected);
		if (ps != null && ps > 0) {
			config.setPageSelected(ps);
		}

		if(m.existsUnsetuppedAttribute(Matrix.unsettupped_attribute.selectRowsById)) {
			config.setSelectRowsById(m.getUnsetuppedAttribute(Matrix.unsettupped_attribute.selectRowsById).toString());
		}
		// An explicit density wins and is lower-cased. Otherwise the style class is looked up, so
		// "-UP-MAT-bigRow" gives "wide". An unknown class leaves the density unset.
		String densityAttr = m.getDensity();
		if (!StringUtils.isEmpty(densityAttr)) {
			config.setDensity(densityAttr.toLowerCase());
		} else if (!StringUtils.isEmpty(m.getStyleClass())) {
			String density = classToDensity.get(m.getStyleClass());
			if (density != null) {
				config.setDensity(density);
			}
		}
		// Legacy look and force-one-line are exclusive, and legacy wins when both hold.
		if (m.isIsInputLegacy()) {
			config.setLegacyLook(true);
		} else if (m.hasForceOneLine()) {
			config.setForceOneLine(m.hasForceOneLine());
		}
		if (m.hasScrollable()) {
			// Scroll sizes are taken as pixel counts, so a height of "300" becomes "300px".
			if (StringUtils.isNoneEmpty(m.scrollHeight())) {
				config.setTableHeight(m.scrollHeight() + "px");
			}
			if (StringUtils.isNoneEmpty(m.scrollWidth())) {
				config.setTableWidth(m.scrollWidth() + "px");
			}
		}

		config.setShowFilters(m.hasKupFilters());
		if (m.getData() != null)
			m.getData().getColumns().stream()
				.filter(c -> c.getColumnFilterValue() != null)
				.filter(c -> !c.getColumnFilterValue().trim().isEmpty())
				.forEach(c -> {
					if (config.getFilters() == null)
						config.setFilters(new HashMap<>());
					KetchupMatrixConfigDTO.Filter filter;
					// Date, time, timestamp and number columns get a range filter whose two bounds
					// are both the column's filter value. Other columns get a single-value filter.
					// The filters map is created only when the first filter appears.
					if (c.isDate() || c.isTime() || c.isTimestamp() || c.isNumber()) {
						filter = new KetchupMatrixConfigDTO.Filter(new String[] { c.getColumnFilterValue(), c.getColumnFilterValue() });
					} else {
						filter = new KetchupMatrixConfigDTO.Filter(c.getColumnFilterValue());
					}
					config.getFilters().put(c.getCode(), filter);
				});
		
		if (m.existsUnsetuppedAttribute(Matrix.unsettupped_attribute.checkboxFilters)) {
			@SuppressWarnings("unchecked")
			Map<String, List<KetchupMatrixConfigDTO.ValueDisplayedValue>> checkboxFilters = (Map<String, List<KetchupMatrixConfigDTO.ValueDisplayedValue>>) m.getUnsetuppedAttribute(Matrix.unsettupped_attribute.checkboxFilters);
			
			if (config.getFilters() == null) {
				config.setFilters(new HashMap<>());
			}
			
			// Checkbox lists are added to any existing filter for the same column code. Otherwise
			// a new filter is created holding only the checkboxes.
			checkboxFilters.keySet().stream()
					.forEach(k -> {
						KetchupMatrixConfigDTO.Filter filter = config.getFilters().get(k);
						if(filter != null) {
							filter.setCheckBoxes(checkboxFilters.get(k));
						} else {
							filter = new KetchupMatrixConfigDTO.Filter();
							filter.setCheckBoxes(checkboxFilters.get(k));
							config.getFilters().put(k, filter);
						}
					});
		}
		
		if (m.isGlobalFilter()) {
			config.setGlobalFilter(Boolean.TRUE);
			config.setGlobalFilterValue(m.getGlobalFilterValue());
		}
		
		// The auto global filter counts rows capped at the page size. For example, 250 rows with
		// 100 per page and autoFilterOn 50 gives 100 ≥ 50, so the global filter is turned on even
		// when isGlobalFilter is false.
		int numberRows = m.getData() != null ? m.getData().getRowCount() : 0;
		int rowsPerPage = m.getRowsPerPage();
		if(rowsPerPage < numberRows) {
			numberRows = rowsPerPage;
		}
		
		if(numberRows >= m.getAutoFilterOn()) {
			config.setGlobalFilter(Boolean.TRUE);
			config.setGlobalFilterValue(m.getGlobalFilterValue());
		}
		
		if (!options.isAddExtraColumnsEnabled()) {
			config.setEnableExtraColumns(Boolean.FALSE);
		}
		if (!m.hasSortEnable()) {
			config.setSortEnabled(Boolean.FALSE);
		}
		if (m.getColumnSortValue() != null && !m.getColumnSortValue().isEmpty()) {
			config.setSort(new ArrayList<KetchupSortDTO>());
			// true means descending ("D") and false means ascending ("A").
			m.getColumnSortValue().forEach((k, v) -> {
				KetchupSortDTO sortDTO = new KetchupSortDTO();
				sortDTO.setColumn(k);
				sortDTO.setSortMode(v ? "D" : "A");
				config.getSort().add(sortDTO);
			});
		}
		// Grouping is configured only for non-editable data. Groups are copied in the iteration
		// order of the set, and a group is visible unless it is hidden.
		if (!m.isEditableData()) {
			config.setShowGroups(m.hasGroups());
			if (m.hasDftGroup()) {
				Set<GroupBy> groups = GroupedTable.calculateGroupBy(m.getDftGroup());
				GroupBy[] groupsAsArray = groups.toArray(new GroupBy[0]);
				KetchupGroupDTO[] dto = new KetchupGroupDTO[groupsAsArray.length];
				for (int i = 0; i < groupsAsArray.length; i++) {
					KetchupGroupDTO byDto = new KetchupGroupDTO();
					byDto.setColumn(groupsAsArray[i].getColumn());
					byDto.setVisible(!groupsAsArray[i].isHidden());
					dto[i] = byDto;
				}
				config.setGroups(dto);
			}
		}
		
		// Groups start collapsed. Only a resolved EXB_EXPANDED equal to "Yes" (any case) expands
		// them.
		config.setExpandGroups(Boolean.FALSE);
		if (null != m.getResolvedAttrValue(SetupFieldType.EXB_EXPANDED)
				&& !m.getResolvedAttrValue(SetupFieldType.EXB_EXPANDED).isEmpty()
				&& "Yes".equalsIgnoreCase(m.getResolvedAttrValue(SetupFieldType.EXB_EXPANDED))) {
			config.setExpandGroups(Boolean.TRUE);
		}
		
		if (m.existsAndNotEmptyAttr(SetupFieldType.EXB_GROUP_LABEL_DISPLAY)) {
			config.setGroupLabelDisplay(m.getResolvedAttrValue(SetupFieldType.EXB_GROUP_LABEL_DISPLAY));
		}
		
		config.setShowFooter(m.isShowTotal());
		if (m.isColumnsTotalsActive()) {
			if (m.getColumnTotalValue() != null && !m.getColumnTotalValue().isEmpty()) {
				Map<String, String> totals = new HashMap<>();
				// Visible columns that have a formula are pre-filled with "MATH" plus the formula.
				// setTotals keeps any non-empty entry, so a formula wins over a SUM or COUNT given
				// for the same column.
				List<Column> visColumns = m.getData() != null ? m.getData().getVisibleColumns() : new ArrayList<Column>();
				for (Column visibleColumn : visColumns) {
					String formula = visibleColumn.getFormula();
					if (formula == null || formula.trim().isEmpty())
						continue;
					totals.put(visibleColumn.getCode(), "MATH" + formula);
				}
				m.getColumnTotalValue().forEach((k, v) -> {
					
					if(null==v) {
						return;
					}
					
					// "*ALL" applies COUNT to every visible column, while other operations go only
					// to numeric columns. A null operation is skipped.
					if (k.equals("*ALL")) {
						for (Column visibleColumn : visColumns) {
							if (v.equals("COUNT")) {
								setTotals(totals, visColumns, visibleColumn.getCode(), v);
							} else if (visibleColumn.isNumber()) {
								setTotals(totals, visColumns, visibleColumn.getCode(), v);
							}
						}
					} else {
						setTotals(totals, visColumns, k, v);
					}
				});
				config.setTotals(totals);
			}
		}
		
		config.setRowsPerPage(m.getRowsPerPage());
		// An unparseable fixed row count prints its stack trace and is ignored. Counts of zero or
		// less are also ignored. The fixed column counts below silently ignore parse failures.
		if(!m.fixedTRow().isEmpty()) {
			int numRows = 0;
			try {
				numRows = Integer.parseInt(m.fixedTRow());
			} catch(Exception e) {
				e.printStackTrace();
			}
			if(numRows>0)
				config.setFixedRows(numRows);
		}
		Integer fixCol = null;
		try {
			fixCol = Integer.valueOf(m.fixedLCol());
		} catch(Exception e) {
		}
		if( fixCol!=null && fixCol > 0)
			config.setFixedColumns(fixCol);
		
		fixCol = null;
		try {
			fixCol = Integer.valueOf(m.fixedRCol());
		} catch(Exception e) {
		}
		if( fixCol!=null && fixCol > 0)
			config.setFixedColumnsR(fixCol);
		
		// Only "bottom" and "both" (any case) are mapped. Any other value leaves the paginator
		// position at its default.
		String paginatorPosition = m.getPaginatorPosition();
		if(paginatorPosition!=null) {
			if(paginatorPosition.equalsIgnoreCase("bottom")) {
				config.setPaginatorPos("Bottom");
			} else if(paginatorPosition.equalsIgnoreCase("both")) {
				config.setPaginatorPos("Both");
			}
		}
		
		config.setLazyLoadRows(m.loadMoreRows());
		
		config.setRemovableColumns(true);
		
		if(!m.getShowHeader()) {
			config.setShowHeader(Boolean.FALSE);
		}
		
		String showGrid = m.getShowGrid();
		
		// "Yes" becomes Complete, "No" becomes None and empty becomes Row. Any other value is only
		// re-capitalised, so "cOMPLETE" becomes "Complete".
		if(showGrid.equalsIgnoreCase("Yes")) {
			showGrid = "Complete";
		} else if(showGrid.equalsIgnoreCase("No")) {
			showGrid = "None";
		} else if(StringUtils.isEmpty(showGrid)) {
			showGrid = "Row";
		}
		config.setShowGrid(showGrid.substring(0, 1).toUpperCase() + showGrid.substring(1).toLowerCase());
		
		
		if (!m.isEditableData()) {
			// A non-negative selectRow is used as given. Otherwise selFirst selects row 1.
			int selectRow = m.getSelectRow();
			if (selectRow >= 0)
				config.setSelectRow(selectRow);
			else if (m.getSelFirst())
				config.setSelectRow(1);
		}
		
		config.setShowDeleteButton(false);
		config.setInsertMode("");
		// Editable data shows the delete button and inserts by row. The history button also needs
		// a non-empty editable service.
		if (m.isEditableData()) {
			config.setShowDeleteButton(true);
			config.setInsertMode("row");
		}
		config.setShowHistoryButton(false);
		if (m.isEditableData() && !m.getEditableService().isEmpty()) {
			config.setShowHistoryButton(true);
		}
		
		if(m.isMultiSelect()) {
			config.setSelection(m.getMultiSelectMode().getKupValue());
		}
		// This runs after the multi-select mode, so disableSelect overrides it with "none".
		if( m.isDisableSelect() ) {
			config.setSelection("none");
		}
		if( m.hasNextButton() ) {
			config.setShowLoadMore(true);
		}

		if (!StringUtils.isEmpty(m.getAncestorsStyleClasses())) {
			String customStyle = kupCustomStyleHandler.getCustomStyleByClassesAndComponent(m.getAncestorsStyleClasses(), "kup-data-table");
			if(!StringUtils.isEmpty(customStyle)) {
				config.setCustomStyle(customStyle);
			}
		}
		
		// remove blank space between buttons
		String buttons = " #kup-component .f-cell .f-button .icon-button{ padding: 0; font-size: 0.65em;}"; 
		// The button rule is appended after any style inherited from ancestors, so it is always
		// present.
		if(config.getCustomStyle()==null) {
			config.setCustomStyle(buttons);
		} else {
			config.setCustomStyle(config.getCustomStyle() + buttons);
		}
		
		config.setTranspose(m.getTranspose());
		
		if(m.isDraggable()) {
			config.setDragEnabled(true);
		}
		
		if( m.hasDropDynamism() ) {
			config.setDropEnabled(true);
		}
		
		if ( m.isDropOnSection() ) {
			config.setDropOnSection(true);
		}
		
        // This overwrites any earlier value. It is the value convert then publishes to the table
        // converter.
        config.setEditableData(MatrixEditableUtils.resolveMatrixEditability(m));
        
        config.setEmptyDataLabel(options.getTranslations().get(TranslationItem.NO_RESULTS.name()));
        
		config.setTooltipEnabled(options.isTooltipIsEnabled() && m.isShowTooltip());
			
		List<TelbetixTreeNode> uiPopups = UiPopupUtil.getAllUiPopupNodes(container, m);
		if(uiPopups != null && !uiPopups.isEmpty()) {
			List<KetchupCommandDTO> commands = new ArrayList<KetchupCommandDTO>();
			for(TelbetixTreeNode p : uiPopups) {
				KetchupCommandDTO command = new KetchupCommandDTO();
				command.setObj(new KetchupObjectDTO(p.getContent()));
				command.setText(m.evaluateExpression(p.getUserObject().getTesto()));
				if(StringUtils.isNotBlank(p.getUserObject().getI())) {
					TelbetixObject iconObj = new TelbetixObject(p.getUserObject().getI());
					command.setIcon(getIconValue(options.getContextRoot(), BoxExbUtil.isIconLibrary(iconObj), iconObj.getCanonicalForm()));
				}
				commands.add(command);
			}
			if(!commands.isEmpty()) {
				config.setCommands(commands);
			}
		}
	}

	/**
	 * Returns an empty string for a blank icon. An icon-library object gives the "icon" entry of
	 * its settings, and any other object gives its image URL.
	 */
	private String getIconValue(String contextRoot, Boolean isIcon, String icon) {
		if (icon != null && !icon.trim().isEmpty()) {
			TelbetixObject iconSo = new TelbetixObject(icon);
			Map<String, String> iconSettings = KetchupIconUtils.getIconSettings(iconSo, contextRoot, false, true);
			if(isIcon) {
				return iconSettings.get("icon");
			} else {
				return ImageUtil.calculateImageUrl(iconSo,contextRoot); 
			}
		}
		return "";
	}

	/**
	 * indexOf finds a visible column by code through Column equality. A found column that already
	 * has a non-empty total keeps it. Otherwise the operation is mapped to its label, so "AVG"
	 * becomes "Average". An unknown operation adds nothing, and a code with no visible column
	 * still gets a total.
	 */
	private void setTotals(Map<String, String> totals, List<Column> visColumns, String k, String v) {
		int index = visColumns.indexOf(new Column(k));
		boolean set = false;
		if (index != -1) {
			Column col = visColumns.get(index);
			if (col != null && !StringUtils.isEmpty(totals.get(k))) {
				set = true;
			}
		}
		if (!set) {
			switch (v) {
				case "SUM":
					totals.put(k, "Sum");
					break;
				case "COUNT":
					totals.put(k, "Count");
					break;
				case "AVG":
					totals.put(k, "Average");
					break;
				case "DISTINCT":
					totals.put(k, "Distinct");
					break;
				case "MIN":
					totals.put(k, "Min");
					break;
				case "MAX":
					totals.put(k, "Max");
					break;
			}
		}
	}

	/**
	 * Returns the same mutable map that convert passes to config.
	 */
	public Map<String, String> getClassToDensity() {
		return classToDensity;
	}
}
