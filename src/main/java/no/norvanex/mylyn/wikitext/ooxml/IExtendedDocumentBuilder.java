package no.norvanex.mylyn.wikitext.ooxml;

import no.norvanex.mylyn.wikitext.ooxml.OoxmlDocumentBuilder.CaptionType;

import org.eclipse.mylyn.wikitext.parser.Attributes;

public interface IExtendedDocumentBuilder {
	void caption(String string, CaptionType caption);

	void chart(ChartDescription chartDescription);
	
	void image(Attributes attributes, String url, CaptionType captionType);

	/**
	 * 
	 * @param style
	 *            : The style/class wanted
	 * @param depth
	 * @param attributes
	 *            : The attributes associated with the style.
	 */
	void beginStyle(TemplateStyle style, int depth, Attributes attributes);
	/**
	 * Takes no style argument and closes the current style.
	 */
	void endStyle();
	
}
