/*
 * A SAX handler that collects a friend list into a ProfileMyPeepsArry. startDocument creates the
 * container, and each Friend start creates a ProfileMyPeepsSetGet that the following child
 * elements fill. The end of each Friend passes that object to the container through setImagelist.
 * TotalFriendCount is stored directly on the container. Text is buffered between element start and
 * end, as in the other handlers.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.ProfileMyPeepsArry;
import com.weldetec.BaseObject.ProfileMyPeepsSetGet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProfileMyPeepsParser extends DefaultHandler{
	private String strData = "";
	private ProfileMyPeepsArry objProfileMyPeepsArry;
	private ProfileMyPeepsSetGet objProfileMyPeepsSetGet;
	
	/**
	 * A container set before parsing is replaced when startDocument runs.
	 */
	public void setobjProfileMyPeepsArry(ProfileMyPeepsArry onjobjProfileMyPeepsArry)
	{
		objProfileMyPeepsArry = onjobjProfileMyPeepsArry;
	}	

	public ProfileMyPeepsArry getobjProfileMyPeepsArry() {
		return objProfileMyPeepsArry;
	}
	@Override
	public void startDocument() throws SAXException
	{
		objProfileMyPeepsArry = new ProfileMyPeepsArry();
	}

	@Override
	public void endDocument() throws SAXException
	{
		
	}
	
	@Override
	public void startElement( String uri, String localName, String qName, Attributes attributes) throws SAXException
	{
		strData = "";
		// A new object is made for each Friend, so entries handed to the container are distinct
		// instances.
		if (localName.equals("Friend") ) {
			objProfileMyPeepsSetGet = new ProfileMyPeepsSetGet();
		}
		
	}
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException
	{
				// Text chunks for one element are appended because SAX may split them.
				strData = strData.concat(new String(ch, start, length));
				
	}
	@Override
	public void endElement(String uri, String localName, final String qName) throws SAXException
	{
		if (localName.equals("Friend")) {
			// setImagelist is called once for each closing Friend tag.
			objProfileMyPeepsArry.setImagelist(objProfileMyPeepsSetGet);		
		}else if (localName.equals("TotalFriendCount")) {
			// Long.valueOf turns "12" into 12L; non-numeric text throws.
			objProfileMyPeepsArry.setTotalFriendCount(Long.valueOf(strData));
		}else if (localName.equals("FriendID")) {
			// Friend fields must appear after a Friend start tag, because objProfileMyPeepsSetGet
			// is null before the first one.
			objProfileMyPeepsSetGet.setFriendID(Long.valueOf(strData));
		}else if (localName.equals("FriendName")) {
			objProfileMyPeepsSetGet.setFriendName(strData);
		}else if (localName.equals("SmallImageurl")) {
			objProfileMyPeepsSetGet.setSmallImageurl(strData);
		}else if (localName.equals("LargeImageurl")) {
			objProfileMyPeepsSetGet.setLargeImageurl(strData);
		}else if (localName.equals("City")) {
			objProfileMyPeepsSetGet.setCity(strData);
		}else if (localName.equals("State")) {
			objProfileMyPeepsSetGet.setState(strData);
		}else if (localName.equals("Country")) {
			objProfileMyPeepsSetGet.setCountry(strData);
		}else if (localName.equals("OnlineStatus")) {
			// Only OnlineStatus is converted to a number; BlockedStatus and isAdmin are kept as
			// the raw text.
			objProfileMyPeepsSetGet.setOnlineStatus(Integer.valueOf(strData));
		}else if (localName.equals("BlockedStatus")) {
			objProfileMyPeepsSetGet.setBlockedStatus(strData);
		}else if (localName.equals("isAdmin")) {
			objProfileMyPeepsSetGet.setIsAdmin(strData);
		}
	}
}
