/*
 * Subclass of the wikitext Attributes that adds no members of its own.
 */
package no.norvanex.mylyn.wikitext.ooxml;

import org.eclipse.mylyn.wikitext.parser.Attributes;

public class MathAttributes extends Attributes {

}
