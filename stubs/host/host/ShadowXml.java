/*
 * STAND-IN for a part of Android's host that Robolectric lacks: the phone
 * parses android.util.Xml.parse(String, ContentHandler) with its native Expat,
 * which Robolectric does not load. This parses with the JDK's SAX parser,
 * namespace-aware as Expat is there. Registered in robolectric.properties.
 */
package host;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

@Implements(android.util.Xml.class)
public class ShadowXml {
	@Implementation
	protected static void parse(String xml, ContentHandler contentHandler) throws SAXException {
		try {
			SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setContentHandler(contentHandler);
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (javax.xml.parsers.ParserConfigurationException | java.io.IOException e) {
			throw new SAXException(e);
		}
	}
}
