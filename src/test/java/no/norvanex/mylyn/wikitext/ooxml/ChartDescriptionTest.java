/*
 * Checks the behaviour ChartDescription supplies itself, using an anonymous subclass that defines
 * only the abstract getters. It covers when a legend is shown, judged by the number of lines, and
 * which chart type is used when none is set.
 */
package no.norvanex.mylyn.wikitext.ooxml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ChartDescriptionTest {

	/** The caller's part: a chart with the given number of lines, nothing overridden. */
	private static ChartDescription chart(int lines) {
		return new ChartDescription() {
			public String getCaption() { return null; }
			public String getTitle() { return null; }
			public String getXLabel() { return null; }
			public String getYLabel() { return null; }
			// Only the size of this list is checked here, so every entry is null.
			public List<ChartLine> getLines() { return Collections.nCopies(lines, null); }
			public ChartRenderHints getRenderHints() { return null; }
		};
	}

	@Test
	public void legendOnlyForTwoToNineLines() {
		// Both ends of the range are probed. Counts of 1 and 10 fall just outside it, and counts
		// of 2 and 9 fall just inside.
		assertFalse(chart(1).showLegend());
		assertTrue(chart(2).showLegend());
		assertTrue(chart(9).showLegend());
		assertFalse(chart(10).showLegend());
	}

	@Test
	public void chartTypeIsScatterByDefault() {
		assertEquals(ChartDescription.SCATTER, chart(1).getChartType());
	}
}
