package com.weldetec;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * The phone's default SAX parser reports namespaces (the app's handlers match
 * elements by localName); the JVM's does not. Surefire names this factory as
 * the JVM's default (javax.xml.parsers.SAXParserFactory) so that
 * SAXParserFactory.newInstance() behaves as on the phone.
 */
public class AndroidSaxParserFactory extends SAXParserFactory {
	private final SAXParserFactory jvm = SAXParserFactory.newDefaultInstance();

	public AndroidSaxParserFactory() {
		jvm.setNamespaceAware(true);
	}

	@Override
	public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
		return jvm.newSAXParser();
	}

	@Override
	public void setNamespaceAware(boolean awareness) {
		jvm.setNamespaceAware(awareness);
	}

	@Override
	public boolean isNamespaceAware() {
		return jvm.isNamespaceAware();
	}

	@Override
	public void setFeature(String name, boolean value)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		jvm.setFeature(name, value);
	}

	@Override
	public boolean getFeature(String name)
			throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
		return jvm.getFeature(name);
	}
}
