/*
 * Reads the ResponseCode element of an XML reply into a new HttpResponseMessage: text is gathered
 * per element and parsed as an int when that element ends. A bad value is shown as a Toast and
 * rethrown, which ends the parse.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AllHttpResponseParser extends DefaultHandler 
{
	private HttpResponseMessage myAllHttpResponse;
	public boolean a_ResponseCode = false;
	private String strData = "";
	public void setMyAllHttpResponse(HttpResponseMessage myAllHttpResponse) {
		this.myAllHttpResponse = myAllHttpResponse;
	}

	public HttpResponseMessage getMyAllHttpResponse() {
		return myAllHttpResponse;
	}

	@Override
	public void startDocument() throws SAXException {
		myAllHttpResponse = new HttpResponseMessage();
	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)throws SAXException 
	{		
		// Resetting at every start tag means only the current element's text reaches the parse in
		// endElement.
		strData = "";
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
		try
		{
			if (localName.equals("ResponseCode")) 
			{
				a_ResponseCode = false;
				myAllHttpResponse.setResponseCode(Integer.parseInt(strData));			
			}
		}
		catch(Exception e)
		{
			Toast.makeText(Constant.CONTEXT, e.toString(),Toast.LENGTH_LONG).show();
			throw new SAXException(e);
		}
	}

	@Override
	public void characters(char ch[], int start, int length)
	{	
		// Chunks are joined, so "2" then "00" become "200" before parsing.
		strData = strData.concat( new String(ch, start, length));
	}

}
