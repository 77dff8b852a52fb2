/*
 * Builds workbooks with OOXmlExcelWriter, saves them to a temporary .xlsx file and loads them back
 * with docx4j's SpreadsheetMLPackage. The tests check sheet naming, row and cell placement,
 * autofilter ranges, and the error raised when the target folder is missing. Each test makes its
 * own writer. saveAndLoad runs at most once per test, because TemporaryFolder.newFile fails if
 * "book.xlsx" already exists in the folder.
 */
package no.norvanex.mylyn.wikitext.ooxml.excel;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;

import org.docx4j.openpackaging.packages.SpreadsheetMLPackage;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.xlsx4j.sml.Row;
import org.xlsx4j.sml.Sheet;
import org.xlsx4j.sml.Worksheet;

public class OOXmlExcelWriterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Reloading from disk checks what was really written to the package, not just what the writer
	 * holds in memory.
	 */
	private SpreadsheetMLPackage saveAndLoad(OOXmlExcelWriter writer) throws Exception {
		File file = tmp.newFile("book.xlsx");
		writer.save(file);
		return SpreadsheetMLPackage.load(file);
	}

	/**
	 * The index counts worksheet parts. These tests rely on it following the order in which the
	 * sheets were added.
	 */
	private Worksheet worksheet(SpreadsheetMLPackage pkg, int index) throws Exception {
		return pkg.getWorkbookPart().getWorksheet(index).getContents();
	}

	@Test
	public void sameSheetNameGetsNumberedSuffix() throws Exception {
		OOXmlExcelWriter writer = new OOXmlExcelWriter();
		// The single row added here later shows which sheet kept the plain name "Data".
		writer.addSheet("Data").addRow();
		writer.addSheet("Data");
		writer.addSheet("Data");
		writer.addSheet("data");
		writer.addSheet("My Data");
		SpreadsheetMLPackage pkg = saveAndLoad(writer);
		List<Sheet> sheets = pkg.getWorkbookPart().getContents().getSheets().getSheet();
		assertEquals(5, sheets.size());
		assertEquals("Data", sheets.get(0).getName());
		assertEquals("Data_1", sheets.get(1).getName());
		assertEquals("Data_2", sheets.get(2).getName());
		assertEquals("My Data", sheets.get(4).getName());
		// "Data" and "data" keep a sheet each.
		assertEquals(1, worksheet(pkg, 0).getSheetData().getRow().size());
		assertEquals(0, worksheet(pkg, 3).getSheetData().getRow().size());
	}

	@Test
	public void cellsAppendToZeroBasedRowsAndReadBack() throws Exception {
		OOXmlExcelWriter writer = new OOXmlExcelWriter();
		OOXmlSheet sheet = writer.addSheet("Cells");
		// The first cell goes to row index 2, so rows 0 and 1 are created empty and the row count
		// becomes 3.
		sheet.addTextCell(2, "name");
		sheet.addNumberCell(2, "12");
		sheet.addNumberCell(2, 1.5);
		assertEquals(3, sheet.getRowcount());
		assertEquals(0, sheet.getCellCountForRow(0));
		assertEquals(3, sheet.getCellCountForRow(2));
		// Asking about a row past the last one gives 0 and does not fail.
		assertEquals(0, sheet.getCellCountForRow(3));
		assertEquals(3, sheet.getRowcount());
		// The new row is appended after the highest existing row, at index 3, which makes the
		// count 4.
		sheet.addRow();
		assertEquals(4, sheet.getRowcount());

		List<Row> rows = worksheet(saveAndLoad(writer), 0).getSheetData().getRow();
		assertEquals(4, rows.size());
		// Text cells read back as inline strings, while number cells keep their value in v. The
		// string "12" and the double 1.5 both come back as decimal text.
		assertEquals("name", rows.get(2).getC().get(0).getIs().getT().getValue());
		assertEquals("12", rows.get(2).getC().get(1).getV());
		assertEquals("1.5", rows.get(2).getC().get(2).getV());
	}

	@Test
	public void autoFilterUsesColumnLetters() throws Exception {
		OOXmlExcelWriter writer = new OOXmlExcelWriter();
		// Column numbers are 1-based, so 1 and 3 become A and C. In the next call, 27 and 28
		// become AA and AB, where one letter is no longer enough.
		writer.addSheet("Short").setAutoFilter(1, 1, 3, 10);
		writer.addSheet("Wide").setAutoFilter(27, 2, 28, 5);
		SpreadsheetMLPackage pkg = saveAndLoad(writer);
		assertEquals("A1:C10", worksheet(pkg, 0).getAutoFilter().getRef());
		assertEquals("AA2:AB5", worksheet(pkg, 1).getAutoFilter().getRef());
	}

	@Test(expected = IllegalStateException.class)
	public void saveToMissingFolderThrows() throws Exception {
		// The "missing" folder does not exist under the temporary root. The save is expected to
		// fail with IllegalStateException, not a checked IOException.
		new OOXmlExcelWriter().save(new File(tmp.getRoot(), "missing/book.xlsx"));
	}
}
