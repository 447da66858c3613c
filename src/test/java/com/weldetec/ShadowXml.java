package com.weldetec;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * android.util.Xml.parse(String, ContentHandler) runs the native Expat parser,
 * which Robolectric does not bring; this parses with the JDK's namespace-aware
 * SAX parser instead, which reports the same local names.
 */
@Implements(android.util.Xml.class)
public class ShadowXml {

	@Implementation
	protected static void parse(String xml, ContentHandler contentHandler) throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		reader.setContentHandler(contentHandler);
		reader.parse(new InputSource(new StringReader(xml)));
	}
}
