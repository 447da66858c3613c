/*
 * Reads a settings response into a single Setting object: a response code, a user id and a run of
 * on/off options. As in the other handlers, startElement raises a flag for the element entered,
 * endElement lowers it, and characters writes the text under the raised flag straight into the
 * Setting. Option values go through getBoolean, so only the text "1" counts as on. startDocument
 * always replaces the Setting with a new one, so the result must be read through the getter after
 * parsing. A NumberFormatException from the numeric fields is rethrown out of the parse, while any
 * other exception in the callbacks is shown as a Toast.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.Setting;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AllSettingsParser extends DefaultHandler {

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean in_ResponseCode = false;
	/**
	 * Each flag is true only between the start and end tag of its element; at most one is expected
	 * to be raised at a time, since characters stops at the first one it finds.
	 */
	private boolean in_UserId = false;
	private boolean in_AllowHidenVisitors = false;
	private boolean in_AllowImageTag = false;
	private boolean in_AllowRating = false;
	private boolean in_ShowTagBoard = false;
	private boolean in_ShowRecentVisitorList = false;
	private boolean in_ShowBlogs = false;
	private boolean in_ShowFriendList = false;
	private boolean in_AllowFriendRequest = false;
	private boolean in_HotNotRatingOn = false;
	private boolean in_isMyProfilePrivate = false;
	private boolean in_Showmeasarecentvisitorwhenvisitingprofile = false;
	private boolean in_ShowMusicVideoonprofile = false;
	private boolean in_ShowUCitTVonprofile = false;

	/**
	 * The single object every value is written into; there is no per-item object here.
	 */
	private Setting myAllSettingsDataSet;


	/**
	 * Whatever is passed here is discarded when startDocument runs, so it only matters if the
	 * getter is called without a parse.
	 */
	public void setMyAllSettingsDataSet(Setting myAllSettingsDataSet) {
		this.myAllSettingsDataSet = myAllSettingsDataSet;
	}

	public Setting getMyAllSettingsDataSet() {
		return myAllSettingsDataSet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void startDocument() throws SAXException {
		 // create new data set
			myAllSettingsDataSet = new Setting();
	}

	@Override
	public void endDocument() throws SAXException {
		// when the parse Ends this Method is called
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// Tag strings are matched exactly and case-sensitively against localName, and they can
		// differ from the field names: the XML must use AllowHiddenVisitors and AllowImagetag.
		try {
			// when the start XML element tag is open this Method is called
			if (localName.equals("ResponseCode")) {
				in_ResponseCode = true;
			} else if (localName.equals("UserId")) {
				in_UserId = true;
			} else if (localName.equals("AllowHiddenVisitors")) {
				in_AllowHidenVisitors = true;
			} else if (localName.equals("AllowImagetag")) {
				in_AllowImageTag = true;
			} else if (localName.equals("AllowRating")) {
				in_AllowRating = true;
			} else if (localName.equals("ShowTagBoard")) {
				in_ShowTagBoard = true;
			} else if (localName.equals("ShowRecentVisitorList")) {
				in_ShowRecentVisitorList = true;
			} else if (localName.equals("ShowBlogs")) {
				in_ShowBlogs = true;
			} else if (localName.equals("ShowFriendList")) {
				in_ShowFriendList = true;
			} else if (localName.equals("AllowFriendRequest")) {
				in_AllowFriendRequest = true;
			} else if (localName.equals("HotNotRatingOn")) {
				in_HotNotRatingOn = true;
			} else if (localName.equals("isMyProfilePrivate")) {
				in_isMyProfilePrivate = true;
			} else if (localName.equals("Showmeasarecentvisitorwhenvisitingprofile")) {
				in_Showmeasarecentvisitorwhenvisitingprofile = true;
			} else if (localName.equals("ShowMusicVideoonprofile")) {
				in_ShowMusicVideoonprofile = true;
			} else if (localName.equals("ShowUCitTVonprofile")) {
				in_ShowUCitTVonprofile = true;
			}
		} catch (Exception e) {
			Toast.makeText(Constant.CONTEXT, e.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		// Only the flag is cleared; there is nothing to finish here because values were already
		// stored in characters.
		try {
			// when the close XML element is reach this Method is called

			if (localName.equals("ResponseCode")) {
				in_ResponseCode = false;
			} else if (localName.equals("UserId")) {
				in_UserId = false;
			} else if (localName.equals("AllowHiddenVisitors")) {
				in_AllowHidenVisitors = false;
			} else if (localName.equals("AllowImagetag")) {
				in_AllowImageTag = false;
			} else if (localName.equals("AllowRating")) {
				in_AllowRating = false;
			} else if (localName.equals("ShowTagBoard")) {
				in_ShowTagBoard = false;
			} else if (localName.equals("ShowRecentVisitorList")) {
				in_ShowRecentVisitorList = false;
			} else if (localName.equals("ShowBlogs")) {
				in_ShowBlogs = false;
			} else if (localName.equals("ShowFriendList")) {
				in_ShowFriendList = false;
			} else if (localName.equals("AllowFriendRequest")) {
				in_AllowFriendRequest = false;
			} else if (localName.equals("HotNotRatingOn")) {
				in_HotNotRatingOn = false;
			} else if (localName.equals("isMyProfilePrivate")) {
				in_isMyProfilePrivate = false;
			} else if (localName.equals("Showmeasarecentvisitorwhenvisitingprofile")) {
				in_Showmeasarecentvisitorwhenvisitingprofile = false;
			} else if (localName.equals("ShowMusicVideoonprofile")) {
				in_ShowMusicVideoonprofile = false;
			} else if (localName.equals("ShowUCitTVonprofile")) {
				in_ShowUCitTVonprofile = false;
			}
		} catch (Exception e) {
			Toast.makeText(Constant.CONTEXT, e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	@Override
	public void characters(char ch[], int start, int length) {
		try {
			// read all data in XML document

			if (in_ResponseCode) {
				String strData = new String(ch, start, length);
				// parseInt and Long.valueOf reject text with spaces or letters by throwing
				// NumberFormatException, which is rethrown further down.
				myAllSettingsDataSet.setResponse(Integer.parseInt(strData));
			} else if (in_UserId) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setUserID(Long.valueOf(strData));
			} else if (in_AllowHidenVisitors) {
				String strData = new String(ch, start, length);
				// Each option is stored as a boolean produced by getBoolean, for example "1" gives
				// true and "0" gives false.
				myAllSettingsDataSet.setAllowHiddenVisitors(getBoolean(strData));
			} else if (in_AllowImageTag) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setAllowImagetag(getBoolean(strData));
			} else if (in_AllowRating) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setAllowRating(getBoolean(strData));
			} else if (in_ShowTagBoard) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setShowTagBoard(getBoolean(strData));
			} else if (in_ShowRecentVisitorList) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setShowRecentVisitorList(getBoolean(strData));
			} else if (in_ShowBlogs) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setShowBlogs(getBoolean(strData));
			} else if (in_ShowFriendList) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setShowFriendList(getBoolean(strData));
			} else if (in_AllowFriendRequest) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setAllowFriendRequest(getBoolean(strData));
			} else if (in_HotNotRatingOn) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setHotNotRatingOn(getBoolean(strData));
			} else if (in_isMyProfilePrivate) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setMyProfilePrivate(getBoolean(strData));
			} else if (in_Showmeasarecentvisitorwhenvisitingprofile) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setShowmeasarecentvisitorwhenvisitingprofile(getBoolean(strData));
			} else if (in_ShowMusicVideoonprofile) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setShowMusicVideoonprofile(getBoolean(strData));
			} else if (in_ShowUCitTVonprofile) {
				String strData = new String(ch, start, length);
				myAllSettingsDataSet.setShowUCitTVonprofile(getBoolean(strData));
			}
		} catch (NumberFormatException e) {
			// Rethrowing makes the caller's parse call fail on a bad number instead of continuing.
			// This catch must stay ahead of catch Exception, because Java rejects a catch for a
			// subclass placed after one for its superclass.
			throw e;
		} catch (Exception e) {
			// Other exceptions, such as a NullPointerException, are only shown as a Toast and
			// parsing continues.
			Toast.makeText(Constant.CONTEXT, e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}
	
	
	/**
	 * True only when the text is exactly "1"; equalsIgnoreCase makes no difference for a digit.
	 * "0", "true", "yes" and " 1" with a leading space all give false, and a null value throws
	 * NullPointerException.
	 */
	private boolean getBoolean(String value){
		boolean cValue;
		if (value.equalsIgnoreCase("1")) {
			cValue=true;
		} else {
			cValue=false;
		}
		
		return cValue;
	}
}
