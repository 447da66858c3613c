/*
 * Builds a Profile_imageRting_data from an image-rating XML response via SAX: response code and
 * total count go on it directly, each Image element gets a new Profile_imageRate collecting its
 * URLs, rating and rated-times count, and the filled image is passed to setImagelist when Image
 * closes.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.Profile_imageRate;
import com.weldetec.BaseObject.Profile_imageRting_data;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProfileRatingDetailsParser extends DefaultHandler {

	private Profile_imageRting_data objimageRting;
	private Profile_imageRate objimageRate;

	/**
	 * Text of the current element; reset at each start tag, extended by each characters call.
	 */
	private String strData = "";

	/**
	 * @param objimageRting
	 *            the objimageRting to set
	 */
	public void setObjimageRting(Profile_imageRting_data objimageRting) {
		this.objimageRting = objimageRting;
	}

	/**
	 * @return the objimageRting
	 */
	public Profile_imageRting_data getObjimageRting() {
		return objimageRting;
	}

	public void startDocument() throws SAXException {
		// Replaces any object given to setObjimageRting.
		objimageRting = new Profile_imageRting_data();
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		strData = "";
		if (localName.equals("Image")) {
			objimageRate = new Profile_imageRate();
		}
	}

	public void characters(char ch[], int start, int length)
			throws SAXException {
		strData = strData.concat(new String(ch, start, length));

	}

	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("Image")) {
			objimageRting.setImagelist(objimageRate);

		} else if (localName.equals("ResponseCode")) {
			objimageRting.setResponseCode(Long.valueOf(strData));

		} else if (localName.equals("TotalImagecount")) {
			objimageRting.setTotalImagecount(Long.valueOf(strData));

		} else if (localName.equals("SmallImgUrl")) {
			// Image fields need an open Image element; objimageRate is null before the first one.
			objimageRate.setSmallImgUrl(strData);

		} else if (localName.equals("LargeImgUrl")) {
			objimageRate.setLargeImgUrl(strData);

		} else if (localName.equals("Rating")) {
			// Text such as "4.5" becomes 4.5f; bad text throws NumberFormatException out of
			// endElement.
			objimageRate.setRating(Float.valueOf(strData));

		} else if (localName.equals("RatedTimes")) {
			objimageRate.setRatedTimes(Integer.parseInt(strData));

		}

	}

}
