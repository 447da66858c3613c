/*
 * Builds a profileRecentViewarrydata from a recent-viewers XML response through SAX. startDocument
 * makes a new container and each Viewers start tag makes a new profileRecentViewrsChildtag.
 * endElement converts the text gathered by characters, stores the totals on the container and the
 * viewer details on the current holder, and passes the holder to the container when Viewers
 * closes.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.profileRecentViewarrydata;
import com.weldetec.BaseObject.profileRecentViewrsChildtag;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class profileRecentviewparser extends DefaultHandler{

	
	/**
	 * Public holder for the viewer being parsed; viewer field tags must sit inside a Viewers
	 * element, since they write to it without a null check.
	 */
	public profileRecentViewrsChildtag tagshow;

	public profileRecentViewarrydata arryclsObj;
	
	public void setMydata(profileRecentViewarrydata arrdata) {
		this.arryclsObj = arrdata;

	}

	public profileRecentViewarrydata getMydata() {
		return this.arryclsObj;

	}
	
	private String datastore;
	
	public void startDocument() throws SAXException{
		arryclsObj=new profileRecentViewarrydata();
		
	}
	
	public void endDocument() throws SAXException{
		
	}
	
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException{
		// Reset at each start tag so that end tags read only their own text.
		datastore="";
		try {
			if (localName.equals("Viewers")) {
			
				tagshow = new profileRecentViewrsChildtag();
			}

		} catch (Exception e) {

		}
	}
	
	
	public void characters(char[] ch, int start, int length){
		datastore = datastore.concat(new String(ch, start, length));
	}
	
	public void endElement(String namespaceURI, String localName, String qName)	throws SAXException {
		if (localName.equals("Viewers")) {
			arryclsObj.setrecentarrat(tagshow);
		}else if (localName.equals("TotalViews")) {
			// The numeric fields throw NumberFormatException on empty or non-numeric text, and
			// endElement has no catch, so the parse stops.
			arryclsObj.setTotalViews(Long.valueOf(datastore));
		}else if (localName.equals("RecentVisitorsON")) {
			arryclsObj.setRecentVisitorsON(Long.valueOf(datastore));
		}else if (localName.equals("ViewerName")) {
			tagshow.setViewerName(datastore);
		}else if (localName.equals("LastViewDate")) {
			tagshow.setLastViewDate(datastore);
		}else if (localName.equals("SmallImageurl")) {
			tagshow.setSmallImageurl(datastore);
		}else if (localName.equals("OnlineStatus")) {
			tagshow.setOnlineStatus(Integer.valueOf(datastore));
		}else if (localName.equals("ViewerID")) {
			tagshow.setViewerID(Long.valueOf(datastore));
		}
		
	}

}
