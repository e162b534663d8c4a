/*
 * Builds a calendar DTO from a calendar component. The event data is the component converted as a
 * table by the injected table converter. The columns that play calendar roles (date, description,
 * style, start, end) are then swapped in place for role-tagged calendar column DTOs, and the
 * config records the same column names under fixed keys. Last, each event row's style-column cell
 * gets background and font colors derived from its style code.
 */
package com.telbetix.ketchup.dto.converter;

import com.telbetix.ketchup.dto.comp.calendar.KetchupCalendarColumnDTO;
import com.telbetix.ketchup.dto.comp.calendar.KetchupCalendarConfigDTO;
import com.telbetix.ketchup.dto.comp.calendar.KetchupCalendarDTO;
import com.telbetix.ketchup.dto.comp.mat.KetchupOptions;
import com.telbetix.ketchup.dto.table.KetchupCellDTO;
import com.telbetix.ketchup.dto.table.KetchupRowDTO;
import com.telbetix.ketchup.dto.table.KetchupTableDTO;
import com.telbetix.util.StylesUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

import javax.inject.Inject;

public class KetchupCalendar2DTOConverter {

	private static final org.slf4j.Logger LOGGER = org.slf4j.LoggerFactory.getLogger(KetchupCalendar2DTOConverter.class);

	/**
	 * Each constant name is the view type string sent in the config, and it is paired with the
	 * component's numeric view constant.
	 */
	public enum view_type {
		dayGridMonth(it.zenviro.comp.cal.Calendar.MONTH),
		timeGridWeek(it.zenviro.comp.cal.Calendar.WEEK),
		timeGridDay(it.zenviro.comp.cal.Calendar.DAY),
		listMonth(it.zenviro.comp.cal.Calendar.LIST)
		;
		
		private int componentViewType;
		
		private view_type(int componentViewType) {
			this.componentViewType = componentViewType;
		}
		
		public int getComponentViewType() {
			return componentViewType;
		}
		
		/**
		 * Returns null when no constant matches. getConfig turns that into dayGridMonth.
		 */
		public static view_type getViewType(int componentViewType) {
			for(view_type vt : view_type.values()) {
				if(componentViewType == vt.getComponentViewType()) {
					return vt;
				}
			}
			return null;
		}
	}

	@Inject
	KupTable2DTOConverter tableConverter;

	public KetchupCalendarDTO convert(it.zenviro.comp.cal.Calendar cal, KetchupOptions options) {
		KetchupCalendarDTO calendarDTO = new KetchupCalendarDTO(cal.getKey());
		// The event rows and columns come from the generic table conversion. The null arguments
		// are passed straight through to it.
		KetchupTableDTO tableDTO = tableConverter.convert(cal, null, null, options);
		calendarDTO.setData(tableDTO);

		calendarDTO.setConfig(getConfig(cal));
		
		// Each role is applied in turn to the column list, which has already been replaced by
		// earlier calls. Roles whose column name is null or not found leave the list unchanged.
		setColumnOption(calendarDTO, cal.getCurrentDateColumn(), KetchupCalendarColumnDTO.CalendarOption.date);
		setColumnOption(calendarDTO, cal.getCurrentTitleColumn(), KetchupCalendarColumnDTO.CalendarOption.descr);
		setColumnOption(calendarDTO, cal.getCurrentStyleColumn(), KetchupCalendarColumnDTO.CalendarOption.style);
		setColumnOption(calendarDTO, cal.getFromHour(), KetchupCalendarColumnDTO.CalendarOption.start);
		setColumnOption(calendarDTO, cal.getToHour(), KetchupCalendarColumnDTO.CalendarOption.end);
		
		setEventsStylingFromRowCells(calendarDTO, cal);

		return calendarDTO;
	}

	private void setColumnOption(KetchupCalendarDTO calendarDTO, String colName, KetchupCalendarColumnDTO.CalendarOption option) {

		if (colName != null) {
			// Finds the first column whose name equals colName exactly, with case counted. The
			// result is -1 when there is none.
			int colIndex = IntStream.range(0, calendarDTO.getData().getColumns().size())
					.filter((i) -> calendarDTO.getData().getColumns().get(i).getName().equals(colName)).findFirst()
					.orElse(-1);

			if (colIndex >= 0) {
				KetchupCalendarColumnDTO colDto = KetchupCalendarColumnDTO
						.getInstance(calendarDTO.getData().getColumns().get(colIndex), option);

				// The column is replaced in the same position, so the column order and the row
				// cell keys are not disturbed.
				calendarDTO.getData().getColumns().set(colIndex, colDto);
			}
		}
	}

	private KetchupCalendarConfigDTO getConfig(it.zenviro.comp.cal.Calendar cal) {
		KetchupCalendarConfigDTO configDTO = new KetchupCalendarConfigDTO();
		
		if(cal.isShowNavigation())
			configDTO.setHideNavigation(false);
		else configDTO.setHideNavigation(true);
		
		// The date is sent as an ISO calendar date in the "yyyy-MM-dd" pattern, with no time part.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String initialDate = format.format(cal.getInitialDate());
		
		configDTO.setCurrentDate(initialDate);
		view_type viewType = view_type.getViewType(cal.getCurrentViewType());
		configDTO.setViewType(viewType == null? view_type.dayGridMonth.name(): viewType.name());
		configDTO.setEditableEvents(cal.isDraggable());
		
		// These keys tie each calendar role to its column name. The icon and image columns appear
		// only here, not as tagged columns.
		configDTO.getCalendarColumns().put("date", cal.getCurrentDateColumn());
		configDTO.getCalendarColumns().put("descr", cal.getCurrentTitleColumn());
		configDTO.getCalendarColumns().put("end", cal.getToHour());
		configDTO.getCalendarColumns().put("icon", cal.getIconColumn());
		configDTO.getCalendarColumns().put("image", cal.getImageColumn());
		configDTO.getCalendarColumns().put("start", cal.getFromHour());
		configDTO.getCalendarColumns().put("style", cal.getCurrentStyleColumn());
		
		return configDTO;
	}
	
	private void setEventsStylingFromRowCells(KetchupCalendarDTO calendarDto, it.zenviro.comp.cal.Calendar cal) {
		// This reads getStyleColumn, while the role tagging in convert uses getCurrentStyleColumn.
		// When it is null, no event styling is applied.
		String styleColName = cal.getStyleColumn();
		if (styleColName != null) {
			for (KetchupRowDTO event : calendarDto.getData().getRows())
				setEventStyle(event, styleColName, cal);
		}
	}
	
	private void setEventStyle(KetchupRowDTO event, String styleColName, it.zenviro.comp.cal.Calendar cal) {
		Map<String, KetchupCellDTO> cells = event.getCells();
		
		// Rows without a cell for the style column are left unstyled.
		if (cells.containsKey(styleColName)) {
			String cellGCode = cells.get(styleColName).getValue();
			String hexBackground = StylesUtil.getBackgroundColorFromStyle(cal, cellGCode);
			String hexFontColor = StylesUtil.getColorFromStyle(cal, cellGCode, null);
			
			Map<String, String> styleMap = new HashMap<>();
			if (hexBackground != null) styleMap.put("background", hexBackground);
			if (hexFontColor != null) styleMap.put("color", hexFontColor);
			
			// A style map is set only when at least one of the two colors resolved, so the cell's
			// existing style is not replaced by an empty map.
			if (!styleMap.isEmpty())
				event.getCells().get(styleColName).setStyle(styleMap);
		}
	}

}
