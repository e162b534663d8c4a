/*
 * Exports a table as a one-sheet Excel workbook written to a temporary file.
 */
package com.telbetix.util;

import it.zenviro.transformer.table.Column;
import it.zenviro.transformer.table.Row;
import it.zenviro.transformer.table.TelbetixTable;
import it.zenviro.webapp.telbetix.model.TelbetixObjectFormatter;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelbetixTableExcelExporter {

	private static final Logger LOGGER = LoggerFactory.getLogger(TelbetixTableExcelExporter.class);

	/**
	 * Writes the table to a new .xlsx file: a header row of column titles (codes when untitled),
	 * then a row for each table row.
	 *
	 * @return the file, or null on failure
	 */
	public static Path toPath(TelbetixTable table, TelbetixObjectFormatter formatter) {
		try (XSSFWorkbook workbook = new XSSFWorkbook()) {
			Sheet sheet = workbook.createSheet();
			org.apache.poi.ss.usermodel.Row header = sheet.createRow(0);
			int c = 0;
			// The header and the data rows walk getColumnsMap in the same order, so cell c of
			// every row belongs to the same column.
			for (Column column : table.getColumnsMap().values()) {
				header.createCell(c++).setCellValue(column.getTitle() != null ? column.getTitle() : column.getCode());
			}
			int r = 1;
			for (Row row : table.getRows()) {
				org.apache.poi.ss.usermodel.Row line = sheet.createRow(r++);
				c = 0;
				for (String code : table.getColumnsMap().keySet()) {
					// Each value goes through the formatter as text, and a row with no object for
					// a code passes null to it.
					line.createCell(c++).setCellValue(formatter.format(row.getCells().get(code)));
				}
			}
			// The file gets a generated name with the prefix export and the suffix .xlsx; this
			// method hands back the path and does not delete the file.
			Path path = Files.createTempFile("export", ".xlsx");
			try (OutputStream out = Files.newOutputStream(path)) {
				workbook.write(out);
			}
			return path;
		} catch (Exception e) {
			LOGGER.error("Excel export failed", e);
			return null;
		}
	}
}
