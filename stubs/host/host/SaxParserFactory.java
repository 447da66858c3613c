/*
 * STAND-IN for a part of Android's host: on the phone, the SAXParserFactory
 * that newInstance() gives reports each element's local name (its parser
 * processes namespaces unless told not to), and the app's SAX handlers match
 * on localName. The JDK's default factory does not, so the test run names this
 * one (system property javax.xml.parsers.SAXParserFactory, set in the pom).
 */
package host;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class SaxParserFactory extends SAXParserFactory {
	private final SAXParserFactory jdk = SAXParserFactory.newDefaultInstance();

	public SaxParserFactory() {
		jdk.setNamespaceAware(true);
	}

	@Override
	public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
		return jdk.newSAXParser();
	}

	@Override
	public void setNamespaceAware(boolean awareness) {
		jdk.setNamespaceAware(awareness);
	}

	@Override
	public boolean isNamespaceAware() {
		return jdk.isNamespaceAware();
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
