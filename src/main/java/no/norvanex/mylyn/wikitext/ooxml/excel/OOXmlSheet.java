/*
 * Row-indexed operations for filling one sheet with text and number cells, reading counts and
 * setting an autofilter.
 */
package no.norvanex.mylyn.wikitext.ooxml.excel;

public interface OOXmlSheet {
	void addNumberCell(int rowIndx,String value);
	void addTextCell(int rowIndx, String value);
	void addNumberCell(int rowIndx, double value);
	void addRow();
	int getRowcount();
	void setAutoFilter(int col1, int row1, int col2, int row2);
	int getCellCountForRow(int rowIdx);
}
