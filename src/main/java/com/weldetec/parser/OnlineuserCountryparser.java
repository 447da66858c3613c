/*
 * Builds an Onlineusercountryshow list of countries from XML through SAX callbacks. startDocument
 * creates the list, and each Country element opens a new Onlineusercountrydetails that CountryID
 * and CountryDescription fill. When Country closes, the entry is appended to the list. Read
 * getMyAllCountryDataSet after parsing, since startDocument replaces whatever the setter stored.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.Onlineusercountrydetails;
import com.weldetec.BaseObject.Onlineusercountryshow;
import com.weldetec.BaseObject.User;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OnlineuserCountryparser extends DefaultHandler
{
	private User user;
	/**
	 * The Country entry currently being filled; null between Country elements.
	 */
	private Onlineusercountrydetails  myonlinecountryDataSet;
	private Onlineusercountryshow mOnlineusercountryshow;
	private String strData = "";
	private boolean in_Country = false;
	private boolean in_CountryID = false;
	private boolean in_CountryDescription = false;
	
	
	public void setMyAllCountryDataSet( Onlineusercountryshow mOnlineusercountryshow)
	{
		this.mOnlineusercountryshow = mOnlineusercountryshow;
	}
	public Onlineusercountryshow getMyAllCountryDataSet()
	{
		return mOnlineusercountryshow;
	}
	@Override
	public void startDocument() throws SAXException
	{
		
		mOnlineusercountryshow = new Onlineusercountryshow();
		
		
	}// end startDocument
	@Override
	public void endDocument() throws SAXException
	{
	}// end endDocument
	@Override
	public void startElement( String namespaceURI, String localName, String qName, Attributes atts) throws	SAXException
	{
		
		// Reset so that endElement sees only the text of the element just closed.
		strData = "";
		
		
		
		if (localName.equals("Country"))
		{
			in_Country = true;
			
			myonlinecountryDataSet = new Onlineusercountrydetails();
			
		}
		
	}// end startElement
	@Override
	public void characters(char ch[], int start, int length)
	{
		
		try
		{
			
			// Text can arrive in several chunks for one element, so chunks are appended.
			strData=strData.concat(new String(ch, start, length));
			
		}
		catch (Exception parseException)
		{
			Toast.makeText(Constant.CONTEXT, parseException.toString(), Toast.LENGTH_LONG).show();
		}
	}// end characters
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
		try
		{
			
			
			if (localName.equals("Country"))
			{
				in_Country = false;
				
				// Appends the finished entry and clears it, so a CountryID outside a Country
				// element hits null and is dropped by the catch below.
				mOnlineusercountryshow.setCountryToList(myonlinecountryDataSet);
				myonlinecountryDataSet = null;
			}
			else if (localName.equals("CountryID")) {
				in_CountryID = false;
				
				// Long.valueOf does not trim, so text such as " 12 " throws and the catch below
				// skips the ID.
				myonlinecountryDataSet.setCountryID(Long.valueOf(strData));
			}
			else if (localName.equals("CountryDescription")) {
				in_CountryDescription = false;
				
				myonlinecountryDataSet.setCountryDescription(strData);
			}
			
		}
		catch (Exception ex)
		{
			// Errors are dropped per element, so one bad field does not stop the document.
			String message = ex.getMessage();
		}
	}// end endElement
	
	
}//End
