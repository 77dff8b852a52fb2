package no.norvanex.mylyn.wikitext.ooxml;

public enum PointStyle {
	NONE,
	POINT, //Very small point on the chart
	CIRCLE,
	SQUARE
}
