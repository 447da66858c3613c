/*
 * Reads the ResponseCode and UserId of a message-group reply into a Messagegroupmessagebase. It
 * buffers each element's text in strData between startElement and endElement, and conversion
 * failures show a long Toast on Constant.CONTEXT.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.Messagegroupmessagebase;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MessageGroupMessageparser extends DefaultHandler {

	private Messagegroupmessagebase myAllHttpResponse;

	public boolean a_ResponseCode = false;

	public boolean in_UserId = false;
	private String strData = "";

	public void setMyAllHttpResponse(Messagegroupmessagebase myAllHttpResponse) {

		this.myAllHttpResponse = myAllHttpResponse;
	}

	public Messagegroupmessagebase getMyAllHttpResponse() {
		return myAllHttpResponse;
	}

	@Override
	public void startDocument() throws SAXException {
		// A new result object for each parse replaces any object passed to the setter.
		myAllHttpResponse = new Messagegroupmessagebase();
	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		strData = "";
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {

		try {

			if (localName.equals("ResponseCode")) {
				a_ResponseCode = false;

				// A ResponseCode with no text is stored as 0 instead of failing to parse.
				if (strData == "") {
					strData = String.valueOf(0);
				}

				myAllHttpResponse.setResponseCode(Integer.parseInt(strData));
			}

			else if (localName.equals("UserId")) {
				in_UserId = false;

				// UserId is parsed as an int, so a value beyond the int range throws and reaches
				// the Toast below.
				myAllHttpResponse.setUserId(Integer.parseInt(strData));

			}

		} catch (Exception ex) {
			Toast.makeText(Constant.CONTEXT, ex.toString(), Toast.LENGTH_LONG).show();

		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		// Joins text that SAX delivers in several chunks, so endElement sees the whole value.
		strData = strData.concat(new String(ch, start, length));
	}

}
