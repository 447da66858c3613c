/*
 * Parses a wire list response through SAX into a WireDetails: ResponseCode and WireTotalCount are
 * stored on it, each Wire element gets a new WireItem filled as text from its child tags, and the
 * item is added with addWireItem when Wire closes.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.WireDetails;
import com.weldetec.BaseObject.WireItem;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WireParser extends DefaultHandler {

	private WireDetails wireDetailDataSet;
	private WireItem wireItem;
	/**
	 * Text read since the most recent start tag; characters appends since SAX may deliver it in
	 * pieces.
	 */
	private String strData = "";

	public WireDetails getWireDetailDataSet() {
		return wireDetailDataSet;
	}

	public void setWireDetailDataSet(WireDetails wireDetailsDataSet) {
		this.wireDetailDataSet = wireDetailsDataSet;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		strData = strData.concat(new String(ch, start, length));
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("ResponseCode")) {
			// Empty or non-numeric text throws NumberFormatException out of endElement and ends
			// the parse.
			wireDetailDataSet.setResponseCode(Integer.parseInt(strData)); 
		} else if (localName.equals("WireTotalCount")) {
			wireDetailDataSet.setWireTotalCount(Integer.parseInt(strData));
		} else if (localName.equals("Wire")) {
			wireDetailDataSet.addWireItem(wireItem);
			// Cleared after adding, so item fields outside a Wire element have no target.
			wireItem = null;
		} else if (localName.equals("WireId")) {
			wireItem.setWireId(strData);
		} else if (localName.equals("WireHeader")) {
			wireItem.setWireHeader(strData);
		} else if (localName.equals("WireImage")) {
			wireItem.setWireImageUrl(strData);
		} else if (localName.equals("WireArticle")) {
			wireItem.setWireArticle(strData);
		} else if (localName.equals("WireAddedDate")) {
			wireItem.setWireAddedDate(strData);
		} else if (localName.equals("WirePageViews")) {
			wireItem.setWirePageViews(strData);
		} else if (localName.equals("WireTotalComments")) {
			wireItem.setWireTotalComments(strData);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		// Any WireDetails given to setWireDetailDataSet is replaced here; the super calls are the
		// empty DefaultHandler defaults.
		wireDetailDataSet = new WireDetails();
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		strData = "";
		if (localName.equals("Wire")) {
			wireItem = new WireItem();
		}
		super.startElement(uri, localName, qName, attributes);
	}
	
}
