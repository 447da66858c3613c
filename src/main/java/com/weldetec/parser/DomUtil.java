/*
 * Static helpers that read the text of a DOM element, either the element itself or the first
 * element with a given tag name under an element or document. Each returns an empty string when
 * the child list or the tag search comes up empty.
 */
package com.weldetec.parser;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class DomUtil {

	public static String getNodeValue(Element eElement) {
		NodeList nlList = eElement.getChildNodes();

		if (nlList.getLength() == 0) {
			return "";
		}

		// Only the first child is read: for an element holding plain text that is its text, while
		// an element or comment as the first child gives the DOM's null node value.
		Node nValue = nlList.item(0);
		return nValue.getNodeValue();
	}

	public static String getNodeValue(Element el, String tagText) {
		// getElementsByTagName searches all descendants in document order, so the first match may
		// be nested deeper than a direct child.
		NodeList nodes = el.getElementsByTagName(tagText);
		if (nodes.getLength() == 0) {
			return "";
		}
		Element eElement = (Element) nodes.item(0);
		return getNodeValue(eElement);
		
	}

	public static String getNodeValue(Document xmlDoc, String tagText) {

		NodeList nodes = xmlDoc.getElementsByTagName(tagText);
		if (nodes.getLength() == 0) {
			return "";
		}
		Element eElement = (Element) nodes.item(0);
		return getNodeValue(eElement);
	}

}
