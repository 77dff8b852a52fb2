package no.norvanex.mylyn.wikitext.ooxml;

import java.util.List;

/**
 * Describes one chart: its texts, its data series, the chart type and render hints.
 */
public interface ChartDescription {

	/**
	 * The chart consists of line segments between data points
	 */
	public static int LINE = 0;
	/**
	 * The chart only shows points on the data
	 */
	public static int SCATTER = 1;
	/**
	 * The chart shows filled rectangles for each data point
	 */
	public static int BAR = 2;

	String getCaption();

	String getTitle();

	String getXLabel();

	String getYLabel();

	List<ChartLine> getLines();

	/**
	 * A legend is shown only for 2 to 9 series; one series or 10 and more get none.
	 */
	default public boolean showLegend() {
		int size = getLines().size();
		if (size > 1 && size < 10)
			return true;
		return false;
	}
	
	/**
	 * The chart can be rendered as a line, scatter or as bars
	 * @return
	 */
	default public int getChartType() {
		// Scatter unless an implementation overrides this.
		return SCATTER;
	}
	/**
	 * It is possible to adjust the rendering of the chart (style etc)
	 * @return
	 */
	ChartRenderHints getRenderHints();
}
