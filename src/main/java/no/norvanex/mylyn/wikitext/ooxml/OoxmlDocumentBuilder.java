package no.norvanex.mylyn.wikitext.ooxml;

public class OoxmlDocumentBuilder {

	/**
	 * Kinds of caption; charts use FIGURE, like figures.
	 */
	public enum CaptionType {
		FIGURE, //Numbered caption of a figure or chart
		TABLE,
		EQUATION
	}
}
