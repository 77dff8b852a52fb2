/*
 * Builds a SpreadsheetML workbook in memory with docx4j and writes it to a file. The constructor
 * creates the package. Each addSheet call creates a worksheet part whose id and part number come
 * from a counter shared by all sheets of this writer, under a name made distinct from those
 * already handed out. Cells are appended to zero-based rows that are created on demand, so within
 * a row they land in call order. save writes the package with every sheet added so far.
 */
package no.norvanex.mylyn.wikitext.ooxml.excel;

import jakarta.xml.bind.JAXBException;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.docx4j.openpackaging.exceptions.Docx4JException;
import org.docx4j.openpackaging.exceptions.InvalidFormatException;
import org.docx4j.openpackaging.packages.SpreadsheetMLPackage;
import org.docx4j.openpackaging.parts.PartName;
import org.docx4j.openpackaging.parts.SpreadsheetML.WorksheetPart;
import org.xlsx4j.jaxb.Context;
import org.xlsx4j.sml.CTAutoFilter;
import org.xlsx4j.sml.CTRst;
import org.xlsx4j.sml.CTXstringWhitespace;
import org.xlsx4j.sml.Cell;
import org.xlsx4j.sml.Row;
import org.xlsx4j.sml.STCellType;
import org.xlsx4j.sml.SheetData;

public class OOXmlExcelWriter {
	
	private final SpreadsheetMLPackage pkg;
	/**
	 * Sheets created so far; the next sheet gets id and part number noOfSheets + 1.
	 */
	private int noOfSheets = 0;
	/**
	 * Every name handed out so far, used to keep sheet names distinct.
	 */
	private Set<String> sheetNames = new HashSet<>();

	public OOXmlExcelWriter() {
		try {
			pkg = SpreadsheetMLPackage.createPackage();
		} catch (InvalidFormatException e) {
			// Turns docx4j's checked exception into an unchecked one, so a writer is never left
			// without a package.
			throw new IllegalStateException("Unable to create worksheet", e);
		}
	}

	public OOXmlSheet addSheet(String name) {
		return new SheetImpl(name);
	}

	private class SheetImpl implements OOXmlSheet {

		private final WorksheetPart worksheet;
		private final SheetData sheetData;
		
		private SheetImpl(String name) {
			String sName = createUniqueSheetName(name);
			try {
				sheetNames.add(sName);
				// Both arguments resolve to the same value: on the first call the part is
				// /xl/worksheets/sheet1.xml and the sheet id is 1.
				worksheet = pkg.createWorksheetPart(new PartName(toPartName(noOfSheets + 1)), sName, 
						++noOfSheets);
				sheetData = worksheet.getContents().getSheetData();
			} catch (JAXBException | Docx4JException e) {
				throw new IllegalStateException("Unable to create sheet " + sName, e);
			}
		}

		@Override
		public void setAutoFilter(int col1,int row1, int col2, int row2) {
			// Columns and rows are 1-based here; col1=1, row1=1, col2=3, row2=10 gives "A1:C10".
			String ref = createRef(col1,row1,col2,row2);
		    CTAutoFilter filter = new CTAutoFilter();
			filter.setRef(ref);
			worksheet.getJaxbElement().setAutoFilter(filter);
		}

		private String createRef(int col1, int row1, int col2, int row2) {
			String c1 = toColumnLetters(col1);
			String c2 = toColumnLetters(col2);
			return new StringBuilder().append(c1).append(row1).append(":").append(c2).append(row2).toString();
		}

		/**
		 * Bijective base 26 (no zero digit): for 28, (27 % 26)=1 gives 'B', then 27/26=1, and (0 %
		 * 26)=0 gives 'A', so "AB". Zero or a negative number yields "A".
		 */
		private String toColumnLetters(int number) {
		    int BASE = 26; // 26 letters in the alphabet
		    StringBuilder result = new StringBuilder();
		    while (number > 0) {
		        int remainder = (number - 1) % BASE; // Adjust for zero-based index and modulo operation
		        char character = (char) ('A' + remainder); // 'A' represents 65 in ASCII
		        result.insert(0, character); // Prepend the character to the result string
		        number = (number - 1) / BASE; // Update number and adjust for integer division
		    }
		    if (result.length() == 0) {
		        result.append('A'); // If number is 0, return 'A' for consistency
		    }
		    return result.toString();
		}

		private String createUniqueSheetName(String name) {
			String suggestion = name;
			int inc = 1;
			// If "Data" is taken this tries "Data_1", then "Data_2", until one is free.
			while (sheetNames.contains(suggestion)) {
				suggestion = name + "_" + inc++;
			}
			return suggestion;
		}

		/**
		 * The part name comes from the sheet id, since a sheet name may hold characters that a
		 * part name can't, or differ from another only in case.
		 */
		private String toPartName(int sheetId) {
			return "/xl/worksheets/sheet" + sheetId + ".xml";
		}

		@Override
		public void addTextCell(int rowIndx, String value) {
			Row row = getRow(rowIndx);
			// No cell reference is set, so a cell's column is its position in the row, fixed by
			// call order.
			row.getC().add(createStringCell(value));
		}

		private Row getRow(int rowIndx) {
			List<Row> rows = sheetData.getRow();
			// With no rows and rowIndx 2, this is 3 and three empty rows are appended before the
			// lookup.
			int nRowsNeeded = 1 + rowIndx - rows.size();
			if (nRowsNeeded > 0) {
				for (int i = 0;i<nRowsNeeded;i++) {
					addRow();
				}
			}
			return rows.get(rowIndx);
		}

		@Override
		public void addNumberCell(int rowIndx, String value) {
			Row row = getRow(rowIndx);
			// The text goes into the value element unchanged, with no cell type, so it must
			// already be a valid number.
			row.getC().add(createNumberCell(value));
		}
		@Override
		public void addNumberCell(int rowIndx, double value) {
			Row row = getRow(rowIndx);
			// String.valueOf gives forms such as "1.5" or "1.0E10".
			row.getC().add(createNumberCell(String.valueOf(value)));
		}
		
		@Override
		public void addRow() {
			Row row = Context.getsmlObjectFactory().createRow();
			sheetData.getRow().add(row);
		}

		@Override
		public int getRowcount() {
			return sheetData.getRow().size();
		}
		@Override
		public int getCellCountForRow(int rowIdx) {
			List<Row> rows = sheetData.getRow();
			if (rows.size() > rowIdx) {
				Row row = rows.get(rowIdx);
				return row.getC().size();
			}
			// A row not yet created counts as having no cells.
			return 0;
		}

		private Cell createNumberCell(String value) {
			Cell cell = Context.getsmlObjectFactory().createCell();
			cell.setV(value);
			return cell;
		}
		private Cell createStringCell(String value) {
			Cell cell = Context.getsmlObjectFactory().createCell();
			CTXstringWhitespace ctx = Context.getsmlObjectFactory().createCTXstringWhitespace();
			ctx.setValue(value);
			CTRst ctrst = new CTRst();
			ctrst.setT(ctx);
			// Inline strings keep the text in the cell itself, so no shared strings table is
			// needed.
			cell.setT(STCellType.INLINE_STR);
			cell.setIs(ctrst);
			return cell;		
		}

	}

	/**
	 * Save the excel package to a file
	 * @param file
	 */
	public void save(File file) {
		try {
			pkg.save(file);
		} catch (Docx4JException e) {
			throw new IllegalStateException("Unable to save spreadsheet to " +file, e);
		}
	}
}
