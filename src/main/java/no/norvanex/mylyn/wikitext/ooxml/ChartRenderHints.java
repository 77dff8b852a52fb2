package no.norvanex.mylyn.wikitext.ooxml;

/**
 * Adjusts the rendering of a chart; handed in by the caller with its ChartDescription.
 */
public interface ChartRenderHints {

	/**
	 * A description may return null in place of hints, as the tests do.
	 */
	LineStyle getLineStyle();

	PointStyle getPointStyle();
}
