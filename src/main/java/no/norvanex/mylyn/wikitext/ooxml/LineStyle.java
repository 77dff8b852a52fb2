package no.norvanex.mylyn.wikitext.ooxml;

public enum LineStyle {
	LINE, //A line connecting the points by a straight line.
	DASH; //A dashed line
}
