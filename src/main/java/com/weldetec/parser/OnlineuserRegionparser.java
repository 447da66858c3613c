/*
 * Turns a region list in XML into an Onlineuserregionshow by way of SAX callbacks. startDocument
 * makes the empty container, each Region element starts an Onlineuserregiondetails, RegionID and
 * RegionDescription are copied into it, and closing Region appends it to the container.
 * getMyAllRegionDataSet gives the filled container once parsing ends, because startDocument
 * overwrites any value set through the setter.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.Onlineuserregiondetails;
import com.weldetec.BaseObject.Onlineuserregionshow;
import com.weldetec.BaseObject.User;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class OnlineuserRegionparser extends DefaultHandler
{
	private User user;
	/**
	 * The Region entry in progress, which is null outside a Region element.
	 */
	private Onlineuserregiondetails  m_Onlineuserregiondetails;
	private Onlineuserregionshow m_Onlineuserregionshow;
	private String strData = "";
	private boolean in_Region = false;
	private boolean in_RegionID = false;
	private boolean in_RegionDescription = false;
	public long countryId=0;
	
	public void setMyAllRegionDataSet( Onlineuserregionshow m_Onlineuserregionshow)
	{
		this.m_Onlineuserregionshow = m_Onlineuserregionshow;
	}
	public Onlineuserregionshow getMyAllRegionDataSet()
	{
		return m_Onlineuserregionshow;
	}
	@Override
	public void startDocument() throws SAXException
	{
		
		m_Onlineuserregionshow = new Onlineuserregionshow();
		
		
	}// end startDocument
	@Override
	public void endDocument() throws SAXException
	{
	}// end endDocument
	@Override
	public void startElement( String namespaceURI, String localName, String qName, Attributes atts) throws	SAXException
	{
		
		// Emptied at every opening tag so the text collected belongs to the next element only.
		strData = "";
		
		
		
		if (localName.equals("Region"))
		{
			in_Region = true;
			
			m_Onlineuserregiondetails = new Onlineuserregiondetails();
			
		}
		
	}// end startElement
	@Override
	public void characters(char ch[], int start, int length)
	{
		
		try
		{
			
			// Joins split text chunks, e.g. "Bav" then "aria" become "Bavaria".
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
			
			
			if (localName.equals("Region"))
			{
				in_Region = false;
				
				// After the append the entry is set to null, so RegionID or RegionDescription
				// appearing outside a Region element fail and are skipped.
				m_Onlineuserregionshow.setRegionToList(m_Onlineuserregiondetails);
				m_Onlineuserregiondetails = null;
			}
			else if (localName.equals("RegionID")) 
			{
				in_RegionID = false;
				
				// Non-numeric text makes Long.valueOf throw, leaving the region without an ID.
				m_Onlineuserregiondetails.setRegionID(Long.valueOf(strData));
			}
			else if (localName.equals("RegionDescription")) 
			{
				in_RegionDescription = false;
				
				m_Onlineuserregiondetails.setRegionDescription(strData);
			}
		
			
			
		}
		catch (Exception ex)
		{
			// The exception is caught and ignored, and parsing moves on to the next element.
			String message = ex.getMessage();
		}
	}// end endElement
}//End
