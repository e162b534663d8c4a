/*
 * A dashboard data component that splits its table rows into pages. dataSplit reads both the data
 * and the mobile flag and rebuilds pages from scratch. It must run after setData, and again after
 * setMobile changes.
 */
package it.zenviro.comp.dash;

import com.telbetix.comp.webup.dao.FunUtilityDAO;

import it.zenviro.comp.ComponentType;
import it.zenviro.comp.TelbetixDataComponent;
import it.zenviro.transformer.table.Row;

import java.util.ArrayList;
import java.util.List;

public class Dash extends TelbetixDataComponent {

	private static final long serialVersionUID = 1L;

	private static final int MOBILE_PAGE_SIZE = 4;

	private boolean mobile;
	private final List<List<Row>> pages = new ArrayList<List<Row>>();

	public Dash() {
	}

	public Dash(String id) {
		super(id);
	}

	@Override
	public ComponentType getComponentType() {
		return ComponentType.DSH;
	}

	public void setMobile(boolean mobile) {
		this.mobile = mobile;
	}

	public List<List<Row>> getPages() {
		return pages;
	}

	/**
	 * Splits the data rows into pages: one page with every row, or pages of MOBILE_PAGE_SIZE rows
	 * on mobile.
	 */
	public void dataSplit(FunUtilityDAO funUtilityDAO) {
		pages.clear();
		List<Row> rows = getData().getRows();
		// Example: 10 rows on mobile give pages of 4, 4 and 2, while off mobile a single page
		// takes all 10. An empty table gives no pages.
		int size = mobile ? MOBILE_PAGE_SIZE : Math.max(rows.size(), 1);
		for (int i = 0; i < rows.size(); i += size) {
			// Copies each subList view, so pages don't follow later changes to the row list.
			pages.add(new ArrayList<Row>(rows.subList(i, Math.min(i + size, rows.size()))));
		}
	}

}
