/*
 * Turns one profile XML response, read through SAX callbacks, into a profile_tagsDataActivity.
 * startDocument makes a fresh result, each ProfileDescription start opens a new
 * profile_childTag_show, characters gathers element text, and endElement copies that text into the
 * field matching the closing tag, converting numbers first. The record is handed to
 * setAllProfileData when its ProfileDescription closes.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.profile_childTag_show;
import com.weldetec.BaseObject.profile_tagsDataActivity;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProfileParser extends DefaultHandler {
	/**
	 * Replaced in startDocument, so a value given to setMydata before parsing is not kept.
	 */
	public profile_tagsDataActivity arryclsObj;
	private String datastore;
	/**
	 * Null until the first ProfileDescription opens unless set from outside, so field tags before
	 * it have no record to fill.
	 */
	public profile_childTag_show tagshow;
	 

	public void setMydata(profile_tagsDataActivity arryclsObj) {
		this.arryclsObj = arryclsObj;
	}

	public profile_tagsDataActivity getMydata() {
		return arryclsObj;
	}

	public void startDocument() throws SAXException {
		arryclsObj = new profile_tagsDataActivity();
	}

	public void endDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// Reset at every start tag so a closing tag sees only text read since the most recent
		// start tag.
		datastore="";
		try {
			if (localName.equals("ProfileDescription")) {
				tagshow = new profile_childTag_show();
				
			}
		} catch (Exception ex) {
		}
	}

	public void characters(char ch[], int start, int length) {
		// SAX may split one text node over several calls, so pieces are joined.
		datastore=datastore.concat(new String(ch, start, length));
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {

		if (localName.equals("ProfileDescription")) {
			arryclsObj.setAllProfileData(tagshow);

		} else if (localName.equals("ResponseCode")) {
			// Empty or non-numeric text throws NumberFormatException out of endElement, ending the
			// parse; only the four branches below catch it.
			tagshow.setResponseCode(Integer.parseInt(datastore));

		} else if (localName.equals("UserName")) {

			tagshow.setUserName(datastore);

		} else if (localName.equals("OnlineStatus")) {

			tagshow.setOnlineStatus(Integer.valueOf(datastore));

		} else if (localName.equals("BlockStatus")) {
			tagshow.setBlockStatus(Integer.valueOf(datastore));

		} else if (localName.equals("NoofUserImages")) {

			tagshow.setNoofUserImages(Long.valueOf(datastore));

		} else if (localName.equals("MemberSince")) {

			tagshow.setMemberSince(datastore);
		} else if (localName.equals("LastLoginTime")) {

			tagshow.setLastLoginTime(datastore);  

		} else if (localName.equals("StatusMessage")) {
			tagshow.setStatusMessage(datastore); 

		} else if (localName.equals("Age")) {

			tagshow.setAge(Integer.valueOf(datastore)); 

		} else if (localName.equals("ImageUrl")) {
			tagshow.setImageUrl(datastore);  

		} else if (localName.equals("City")) {
			tagshow.setCity(datastore);  

		} else if (localName.equals("State")) {
			tagshow.setState(datastore);  

		} else if (localName.equals("Country")) {

			tagshow.setCountry(datastore);  

		} else if (localName.equals("Gender")) {
			tagshow.setGender(datastore);  

		} else if (localName.equals("Stealtmode")) {

			tagshow.setStealtMode(Integer.valueOf(datastore)); 

		} else if (localName.equals("IsAlreadyFriend")) {
			tagshow.setIsAlreadyFriend(Long.valueOf(datastore));

		} else if (localName.equals("IsSpammer")) {
			tagshow.setIsSpammer(Long.valueOf(datastore));  

		} else if (localName.equals("Sexuality")) {
			tagshow.setSexuality(datastore);  

		} else if (localName.equals("isAlreadyFriend")) {
			// Both spellings are accepted; this one stores an int, while IsAlreadyFriend stores a
			// Long.
			tagshow.setIsAlreadyFriend(Integer.parseInt(datastore)); 

		} else if (localName.equals("TotalAlbumCount")) {
			tagshow.setTotalAlbumCount(Long.valueOf(datastore));  

		} else if (localName.equals("ZipCode")) {

			try{
				
				// Reference comparison: false when no character data arrived, since the buffer
				// still holds the literal set in startElement, so the field stays unset.
				if (datastore!=""){
					tagshow.setZip(datastore);
				}
		}
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}
		} else if (localName.equals("CountryId")) {
		
			try{
				if (datastore!=""){
					// For "12" this stores 12; for "abc" the exception is printed, CountryId stays
					// unset and parsing goes on.
					tagshow.setCountryId(Long.valueOf(datastore));
				}
		}
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}

		} else if (localName.equals("StateId")) {
			
		
			try{
				if (datastore!=""){
					tagshow.setStateId(Long.valueOf(datastore));
				}
		}
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}
				

		} else if (localName.equals("CityId")) {
		
			
			try{
				if (datastore!=""){
					tagshow.setCityId(Long.valueOf(datastore));
				}
			}
									
		catch(NumberFormatException e)
		{
			e.printStackTrace();
		}
				

		}

	}

}
