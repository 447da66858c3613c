/*
 * Collects the cities in an XML response into an Onlineusercityshow using SAX callbacks.
 * startDocument creates the container, a City element opens an Onlineusercitydetails that CityID
 * and CityDescription fill, and the City close tag adds it to the container. getMyAllCityDataSet
 * returns the result after parsing, since startDocument discards anything set beforehand.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.Onlineusercitydetails;
import com.weldetec.BaseObject.Onlineusercityshow;
import com.weldetec.BaseObject.User;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Onlineusercityparser extends DefaultHandler
{
	private User user;
	/**
	 * The City entry being filled; null between City elements.
	 */
	private Onlineusercitydetails  m_Onlineusercitydetails;
	private Onlineusercityshow m_Onlineusercityshow;
	private String strData = "";
	private boolean in_City = false;
	private boolean in_CityID = false;
	private boolean in_CityDescription = false;
	public long regionId=0;
	
	public void setMyAllCityDataSet( Onlineusercityshow m_Onlineusercityshow)
	{
		this.m_Onlineusercityshow = m_Onlineusercityshow;
	}
	public Onlineusercityshow getMyAllCityDataSet()
	{
		return m_Onlineusercityshow;
	}
	@Override
	public void startDocument() throws SAXException
	{
		
		m_Onlineusercityshow = new Onlineusercityshow();
		
		
	}// end startDocument
	@Override
	public void endDocument() throws SAXException
	{
	}// end endDocument
	@Override
	public void startElement( String namespaceURI, String localName, String qName, Attributes atts) throws	SAXException
	{
		
		// Cleared at each start tag so the buffer holds one element's text.
		strData = "";
		
		
		
		if (localName.equals("City"))
		{
			in_City = true;
			
			m_Onlineusercitydetails = new Onlineusercitydetails();
			
		}
		
	}// end startElement
	@Override
	public void characters(char ch[], int start, int length)
	{
		
		try
		{
			
			// One element's text may come in pieces, so each piece is appended.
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
			
			
			if (localName.equals("City"))
			{
				in_City = false;
				
				// Adds the finished city and drops the reference, so city fields outside a City
				// element target null and are skipped by the catch.
				m_Onlineusercityshow.setCityToList(m_Onlineusercitydetails);
				m_Onlineusercitydetails = null;
			}
			else if (localName.equals("CityID")) 
			{
				in_CityID = false;
				
				// Text that is not a plain long, such as "12a", throws, and the city keeps no ID.
				m_Onlineusercitydetails.setCityID(Long.valueOf(strData));
			}
			else if (localName.equals("CityDescription")) 
			{
				in_CityDescription = false;
				
				m_Onlineusercitydetails.setCityDescription(strData);
			}
		
			
			
		}
		catch (Exception ex)
		{
			// Swallowing the exception lets the remaining elements still be read.
			String message = ex.getMessage();
		}
	}// end endElement
}
