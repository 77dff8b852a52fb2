/*
 * Read-only view of one chart series: legend text and X and Y values.
 */
package no.norvanex.mylyn.wikitext.ooxml;

public interface ChartLine {

	String getLegend();

	double[] getX();
	double[] getY();
}
