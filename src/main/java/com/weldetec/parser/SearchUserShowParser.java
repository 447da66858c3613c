/*
 * Parses a user search response through SAX into a Searchusershowdetails. Top-level tags
 * (ResponseCode, UserId, UserName, TotalCount) are written to the details object, while each
 * Friend element opens a new Searchusershow for the friend's ID, name, admin flag, image URLs,
 * online status, location, age and last login. When Friend closes, that entry goes to
 * setarrSearchuserShowelements and the slot is cleared, so friend fields are only accepted inside
 * a Friend element.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.Searchusershow;
import com.weldetec.BaseObject.Searchusershowdetails;
import com.weldetec.BaseObject.User;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SearchUserShowParser extends DefaultHandler {

	/**
	 * Entry being filled; null outside a Friend element.
	 */
	private Searchusershow obj_searchusershow;
	private Searchusershowdetails obj_Searchusershowdetails;

	private boolean in_ResponseCode;
	private boolean in_UserId = false;
	private boolean in_UserName = false;
	private boolean in_TotalCount;

	private boolean in_Friend;
	private boolean in_FriendId;
	private boolean in_FriendName;
	private boolean in_isAdmin;
	private boolean in_SmallImageUrl;
	private boolean in_LargeImageUrl;
	private boolean in_OnlineStatus;
	private boolean in_City;
	private boolean in_State;
	private boolean in_Country;

	private boolean in_Age;
	private boolean in_LastLogin;
	private User user;

	/**
	 * Shared by characters and endElement; cleared at every start tag.
	 */
	private String strData = "";

	public void setMyAllSearchuserDataSet(
			Searchusershowdetails obj_Searchusershowdetails) {

	}

	public Searchusershowdetails getMyAllSearchuserDataSet() {
		return obj_Searchusershowdetails;
	}

	public void startDocument() throws SAXException {
		// Each parse starts a new details object, returned afterwards by
		// getMyAllSearchuserDataSet.
		obj_Searchusershowdetails = new Searchusershowdetails();
	}

	public void endDocument() throws SAXException {
	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		strData = "";
		try {
			if (localName.equals("Friend")) {
				obj_searchusershow = new Searchusershow();
				// When user is set its ID is written at every Friend start; a UserId tag closing
				// afterwards overwrites it with the response value.
				if (user != null)
					obj_Searchusershowdetails.setUserId(user.getUserId());
			}
		} catch (Exception ex) {

		}
	}

	public void characters(char ch[], int start, int length) {
		try {
			strData = strData.concat(new String(ch, start, length));
		} catch (Exception ep) {
			// Failures while joining text are shown as a long toast on Constant.CONTEXT instead of
			// thrown, and the buffer keeps its earlier text.
			Toast.makeText(Constant.CONTEXT, ep.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {

		if (localName.equals("ResponseCode")) {

			in_ResponseCode = false;
			// parseInt and Long.valueOf throw NumberFormatException on empty or non-numeric text,
			// which leaves endElement and ends the parse.
			obj_Searchusershowdetails.setResponseCode(Integer.parseInt(strData));

		} else if (localName.equals("UserId")) {

			in_UserId = false;
			obj_Searchusershowdetails.setUserId(Long.valueOf(strData));

		} else if (localName.equals("UserName")) {
			in_UserName = false;
			obj_Searchusershowdetails.setUserName(strData);

		} else if (localName.equals("TotalCount")) {
			in_TotalCount = false;
			obj_Searchusershowdetails.setTotalCount((Integer.parseInt(strData)));

		} else if (localName.equals("Friend")) {

			in_Friend = false;
			obj_Searchusershowdetails
					.setarrSearchuserShowelements(obj_searchusershow);
			// Cleared so friend fields after this point cannot write into an entry already handed
			// over.
			obj_searchusershow = null;

		} else if (localName.equals("FriendId")) {
			in_FriendId = false;
			obj_searchusershow.setFriendId(Long.valueOf(strData));

		} else if (localName.equals("FriendName")) {
			in_FriendName = false;
			obj_searchusershow.setFriendName(strData);

		} else if (localName.equals("isAdmin")) {
			in_isAdmin = false;
			obj_searchusershow.setIsAdmin((Integer.parseInt(strData)));

		} else if (localName.equals("SmallImageUrl")) {
			in_SmallImageUrl = false;
			obj_searchusershow.setSmallImageUrl(strData);

		} else if (localName.equals("LargeImageUrl")) {

			in_LargeImageUrl = false;
			obj_searchusershow.setLargeImageUrl(strData);

		} else if (localName.equals("OnlineStatus")) {
			in_OnlineStatus = false;
			obj_searchusershow.setOnlineStatus((Integer.parseInt(strData)));

		} else if (localName.equals("City")) {
			in_City = false;
			obj_searchusershow.setCity(strData);

		} else if (localName.equals("State")) {

			in_State = false;
			obj_searchusershow.setState(strData);

		} else if (localName.equals("Country")) {
			in_Country = false;
			obj_searchusershow.setCountry(strData);

		} else if (localName.equals("Age")) {

			in_Age = false;
			// Age is parsed as a long, e.g. "27" gives 27L, unlike the int fields above.
			obj_searchusershow.setAge(Long.valueOf(strData));

		} else if (localName.equals("LastLogin")) {
			in_LastLogin = false;
			obj_searchusershow.setLastLogin(strData);

		}

	}
}
