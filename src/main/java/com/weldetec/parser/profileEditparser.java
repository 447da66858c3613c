/*
 * Collects a profile-edit XML response into a profileEditeAlldata container through SAX callbacks.
 * startDocument creates the container, each EditProfile start tag creates a fresh
 * profileEditsetgetdata, and characters builds the element text. endElement copies that text
 * unchanged, as a string, into the matching field of the current holder, and passes the holder to
 * the container when EditProfile closes. No conversion is done, so any text is accepted, including
 * an empty one.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.profileEditeAlldata;
import com.weldetec.BaseObject.profileEditsetgetdata;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class profileEditparser extends DefaultHandler{
	
	/**
	 * Replaced at startDocument, so a container set through the setter before parsing is
	 * discarded.
	 */
	private profileEditeAlldata arrayalldata;
	/**
	 * Holder for the current EditProfile element; every field tag must appear inside one, because
	 * endElement writes to it without a null check.
	 */
	private profileEditsetgetdata chaildtag;
	private boolean in_EditProfile=false;
	public void setMydataedit(profileEditeAlldata arrdata) {
		this.arrayalldata = arrdata;

	}

	public profileEditeAlldata getMydataedit() {
		return this.arrayalldata;

	}
	/**
	 * Text since the most recent start tag, built up across characters calls.
	 */
	private String data;
	
	public void startDocument() throws SAXException{
		arrayalldata=new profileEditeAlldata();
		
	}
	
	public void endDocument() throws SAXException{
		
	}
	
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException{
		// Reset for each element, so an end tag reads only the text after the last start tag, and
		// an empty element yields "".
		data="";
		try {
			if (localName.equals("EditProfile")) {
				chaildtag = new profileEditsetgetdata();
			}

		} catch (Exception e) {

		}
	}
	
	
	public void characters(char[] ch, int start, int length){
		// Concatenation keeps text that SAX delivers in several chunks, e.g. "ab" then "c" becomes
		// "abc".
		data = data.concat(new String(ch, start, length));
	}
	
	public void endElement(String namespaceURI, String localName, String qName)	throws SAXException {
		// Closing EditProfile hands the filled holder to the container; every other branch writes
		// one field into that holder.
		if (localName.equals("EditProfile")) {
			arrayalldata.setAllProfileEditData(chaildtag);
		}else if (localName.equals("ResponseCode")) {
			// ResponseCode is stored on the holder as raw text, not on the container, and callers
			// must parse it themselves if they need a number.
			chaildtag.setResponseCode(data);
			
		}else if (localName.equals("UserId")) {
			chaildtag.setUserId(data);
			
		}else if (localName.equals("UserName")) {
			chaildtag.setUserName(data);
			
		}else if (localName.equals("FirstName")) {
			chaildtag.setFirstName(data);
			
		}else if (localName.equals("LastName")) {
			chaildtag.setLastName(data);
			
		}else if (localName.equals("TelAreacode")) {
			chaildtag.setTelAreacode(data);
			
		}else if (localName.equals("ZipCode")) {
			chaildtag.setZipCode(data);
			
		}else if (localName.equals("Gender")) {
			chaildtag.setGender(data);
			
		}else if (localName.equals("Ethnicity")) {
			chaildtag.setEthnicity(data);
			
		}else if (localName.equals("Status")) {
			chaildtag.setStatus(data);
			
		}else if (localName.equals("Sexuality")) {
			chaildtag.setSexuality(data);
			
		}else if (localName.equals("Sign")) {
			chaildtag.setSign(data);
			
		}else if (localName.equals("Iamseekinga")) {
			chaildtag.setIamseekinga(data);
			
		}else if (localName.equals("Wholiveswithin")) {
			chaildtag.setWholiveswithin(data);
			
		}else if (localName.equals("Mypurposeis")) {
			chaildtag.setMypurposeis(data);
			
		}else if (localName.equals("Height")) {
			chaildtag.setHeight(data);
			
		}else if (localName.equals("BodyType")) {
			chaildtag.setBodyType(data);
			
		}else if (localName.equals("Looks")) {
			chaildtag.setLooks(data);
			
		}else if (localName.equals("Hair")) {
			chaildtag.setHair(data);
			
		}else if (localName.equals("Eyes")) {
			chaildtag.setEyes(data);
			
		}else if (localName.equals("Tobacco")) {
			chaildtag.setTobacco(data);
			
		}else if (localName.equals("Alcohol")) {
			chaildtag.setAlcohol(data);
			
		}else if (localName.equals("Drugs")) {
			chaildtag.setDrugs(data);
			
		}else if (localName.equals("Marijuana")) {
			chaildtag.setMarijuana(data);
			
		}else if (localName.equals("Education")) {
			chaildtag.setEducation(data);
			
		}else if (localName.equals("Career")) {
			chaildtag.setCareer(data);
			
		}else if (localName.equals("WantKids")) {
			chaildtag.setWantKids(data);
			
		}else if (localName.equals("HaveKids")) {
			chaildtag.setHaveKids(data);
			
		}else if (localName.equals("Personalities")) {
			chaildtag.setPersonalities(data);
			
		}else if (localName.equals("Interest")) {
			chaildtag.setInterest(data);
			
		}else if (localName.equals("YourIdealPartner")) {
			chaildtag.setYourIdealPartner(data);
			
		}else if (localName.equals("YouWishToMention")) {
			chaildtag.setYouWishToMention(data);
			
		}else if (localName.equals("DateOfBirth")) {
			chaildtag.setDateOfBirth(data);
			
		}else if (localName.equals("Spirituality")) {
			chaildtag.setSpirituality(data);
			
		}
		
		
		
	}

}
