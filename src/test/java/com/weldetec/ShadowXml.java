package com.weldetec;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Xml.parse(String, ContentHandler) runs the phone's native Expat parser,
 * which Robolectric has not got: the JVM's parser does it here, reporting
 * namespaces as the phone's does. Named in robolectric.properties.
 */
@Implements(Xml.class)
public class ShadowXml {
	@Implementation
	public static void parse(String xml, ContentHandler contentHandler) throws SAXException {
		try {
			SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(contentHandler);
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (IOException | ParserConfigurationException e) {
			throw new AssertionError(e);
		}
	}
}
