/*
 * Builds a list of AppVersion entries from an XML response. startElement empties strData and
 * characters appends to it, so at each end tag strData holds that element's text. A closing
 * APP_VERSION_STATUS or APP_VERSION_URL sets a field on the current entry, and each closing
 * APP_VERSION_1_x_ALLOW tag stamps its version name, adds the entry to the list and starts a new
 * one. For example, STATUS 1 and URL u closing before the 1_0 tag closes yields one entry named
 * "1_0" with status 1 and URL u.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.AppVersion;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AppVersionParser extends DefaultHandler {
	/**
	 * Not cleared in startDocument, so parsing twice with the same handler appends to the existing
	 * list.
	 */
	private ArrayList<AppVersion> arrayAppVersion = new ArrayList<AppVersion>();

	/**
	 * Entry that collects status and URL until the next ALLOW tag closes and adds it.
	 */
	private AppVersion objAppVersion = new AppVersion();
	private String strData = "";

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Appends each chunk because SAX can split one element's text across several calls.
		strData += new String(ch, start, length);
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("APP_VERSION_STATUS")) {
			// Integer.valueOf throws NumberFormatException on non-numeric or space-padded text;
			// nothing here catches it, so the parse fails.
			objAppVersion.setAPP_VERSION_STATUS(Integer.valueOf(strData));
		} else if (localName.equals("APP_VERSION_URL")) {
			objAppVersion.setAPP_VERSION_URL(strData);
		} else if (localName.equals("APP_VERSION_1_0_ALLOW")) {
			// The version name comes from which tag closed; the ALLOW element's own text is not
			// read.
			objAppVersion.setAPP_VERSION_NAME("1_0");
			arrayAppVersion.add(objAppVersion);
			objAppVersion = new AppVersion();
		} else if (localName.equals("APP_VERSION_1_1_ALLOW")) {
			objAppVersion.setAPP_VERSION_NAME("1_1");
			arrayAppVersion.add(objAppVersion);
			objAppVersion = new AppVersion();
		} else if (localName.equals("APP_VERSION_1_2_ALLOW")) {
			objAppVersion.setAPP_VERSION_NAME("1_2");
			arrayAppVersion.add(objAppVersion);
			objAppVersion = new AppVersion();
		} else if (localName.equals("APP_VERSION_1_3_ALLOW")) {
			objAppVersion.setAPP_VERSION_NAME("1_3");
			arrayAppVersion.add(objAppVersion);
			objAppVersion = new AppVersion();
		} else if (localName.equals("APP_VERSION_1_4_ALLOW")) {
			objAppVersion.setAPP_VERSION_NAME("1_4");
			arrayAppVersion.add(objAppVersion);
			objAppVersion = new AppVersion();
		} else if (localName.equals("APP_VERSION_1_5_ALLOW")) {
			objAppVersion.setAPP_VERSION_NAME("1_5");
			arrayAppVersion.add(objAppVersion);
			objAppVersion = new AppVersion();
		}
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// Clearing on every start tag means an end tag only sees text that came after the most
		// recent start tag.
		strData = "";
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setArrayAppVersion(ArrayList<AppVersion> arrayAppVersion) {
		this.arrayAppVersion = arrayAppVersion;
	}

	public ArrayList<AppVersion> getArrayAppVersion() {
		return this.arrayAppVersion;
	}
}
