package com.weldetec;

import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

/**
 * Android parses XML with Expat, which reports each element's local name;
 * Robolectric brings neither the native Expat behind android.util.Xml.parse
 * nor that default. This parses with the JDK's SAX parser, namespace-aware as
 * Android's is, and Sax (the surefire setting javax.xml.parsers.SAXParserFactory
 * names it) gives the app's own SAXParserFactory.newInstance() the same.
 */
@Implements(android.util.Xml.class)
public class ShadowXml {

	@Implementation
	protected static void parse(String xml, ContentHandler contentHandler) throws Exception {
		XMLReader reader = new Sax().newSAXParser().getXMLReader();
		reader.setContentHandler(contentHandler);
		reader.parse(new InputSource(new StringReader(xml)));
	}

	public static class Sax extends SAXParserFactory {
		private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

		public Sax() {
			jdk.setNamespaceAware(true);
		}

		@Override
		public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
			return jdk.newSAXParser();
		}

		@Override
		public void setFeature(String name, boolean value)
				throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
			jdk.setFeature(name, value);
		}

		@Override
		public boolean getFeature(String name)
				throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
			return jdk.getFeature(name);
		}
	}
}
