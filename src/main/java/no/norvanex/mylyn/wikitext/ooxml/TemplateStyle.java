package no.norvanex.mylyn.wikitext.ooxml;

/**
 * A style/class of the document template.
 */
public interface TemplateStyle {

	/**
	 * Name under which the template defines this style.
	 */
	String getName();
}
