/*
 * Parses a friends list response into a FriendsShowDetails with SAX by buffering each element's
 * text and applying it when the element closes. startElement clears strData, characters appends to
 * it, and endElement converts it by element name. It stores the value on the dataset or on the
 * FriendShow opened by the enclosing Friend element. Each Friend gets the user id read earlier
 * from Userid, so Userid must come before the Friend elements for them to carry it. A value that
 * fails to convert is dropped silently and parsing goes on.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.FriendsShowDetails;
import com.weldetec.BaseObject.User;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FriendsShowParser extends DefaultHandler {
	private User user;
	/**
	 * Last Userid value seen; copied into each FriendShow created after it.
	 */
	private Long userId;
	private FriendsShowDetails myFriendsShowDataSet;
	public static String s = "frndshow";
	private boolean in_ResponseCode = false;
	private boolean in_UserId = false;
	private boolean in_UserName = false;
	private boolean in_TotalFriendcount = false;
	private boolean in_Friend = false;
	private boolean in_FriendName = false;
	private boolean in_Onlinestatus = false;
	private boolean in_FriendId = false;
	private boolean in_isAdmin = false;
	private boolean in_SmallImageUrl = false;
	private boolean in_LargeimageUrl = false;
	private boolean in_Note = false;
	private boolean in_City = false;
	private boolean in_CityId = false;
	private boolean in_State = false;
	private boolean in_StateID = false;
	private boolean in_Country = false;
	private boolean in_CountryId = false;
	private boolean in_isTopFriend = false;
	private boolean in_DateOfBirth = false;
	private boolean in_BirthDayIn = false;

	/**
	 * FriendShow for the Friend element being parsed. It is null outside one, so friend fields
	 * found there throw and are skipped.
	 */
	private FriendShow fs;

	private String strData = "";

	public void setMyAllFriendsDataSet(FriendsShowDetails myFriendsShowDataSet) {

	}

	/**
	 * Returns the dataset built by startDocument in the latest parse, or null before any parse.
	 */
	public FriendsShowDetails getMyAllFriendsDataSet() {
		return myFriendsShowDataSet;
	}

	@Override
	public void startDocument() throws SAXException {
		myFriendsShowDataSet = new FriendsShowDetails();

	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		 
		// Clearing here means a leaf element's end sees only its own text. At a container's end,
		// strData holds only text after its last child, which the Friend branch ignores.
		strData = "";
		try {

		
			if (localName.equals("Friend")) {
				in_Friend = true;
				fs = new FriendShow();
				fs.setUserid(userId);

			}

		} catch (Exception ex) {
		}

	}

	@Override
	public void characters(char ch[], int start, int length) {

		try {
			// SAX may split one text node over several calls, e.g. "Jo" then "hn"; the pieces are
			// joined to "John" before endElement reads them.
			strData = strData.concat(new String(ch, start, length));
		} catch (Exception ex) {
			Toast.makeText(Constant.CONTEXT, ex.toString(), Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {

		try {

			// Tags are matched case-sensitively against localName, so SmallImageurl and FriendID
			// must match exactly, and unknown elements are ignored. A failed number parse or a
			// null fs is swallowed by the outer catch, leaving that field unset.
			if (localName.equals("ResponseCode")) {
				in_ResponseCode = false;
				myFriendsShowDataSet.setResponseCode(Integer.parseInt(strData));

			} else if (localName.equals("Userid")) {

				in_UserId = false;
				userId = Long.valueOf(strData);
				myFriendsShowDataSet.setUserid(userId);

			} else if (localName.equals("UserName")) {
				in_UserName = false;
				myFriendsShowDataSet.setUserName(strData);
			} else if (localName.equals("TotalFriendCount")) {
				in_TotalFriendcount = false;
				myFriendsShowDataSet
						.setTotalFriendCount((Long.valueOf(strData)));
			} else if (localName.equals("Friend")) {
				in_Friend = false;
				// Appends the finished friend, then clears the reference so the next Friend starts
				// from a new object.
				myFriendsShowDataSet.setArrFriendShowCount(fs);
				fs = null;
			} else if (localName.equals("FriendName")) {
				in_FriendName = false;
				fs.setFriendname(strData);
			} else if (localName.equals("OnlineStatus")) {
				in_Onlinestatus = false;
				fs.setOnlineStatus(Integer.parseInt(strData));
			} else if (localName.equals("FriendID")) {
				in_FriendId = false;
				fs.setFriendId(Long.valueOf(strData));
			} else if (localName.equals("isAdmin")) {
				in_isAdmin = false;
				fs.setisAdmin(this.getBoolean(strData));
			} else if (localName.equals("SmallImageurl")) {
				try {
					in_SmallImageUrl = false;
					fs.setSmallImageUrl(strData);

				}

				catch (Exception e) {
					e.getMessage();
				}
			} else if (localName.equals("LargeImageurl")) {
				in_LargeimageUrl = false;
				fs.setLargeImageUrl(strData);
			} else if (localName.equals("Note")) {
				in_Note = false;
				fs.setNote(strData);
			} else if (localName.equals("City")) {
				in_City = false;
				fs.setCity(strData);
			} else if (localName.equals("CityId")) {
				in_CityId = false;
				fs.setCityId(Long.valueOf(strData));
			} else if (localName.equals("State")) {
				in_State = false;
				fs.setState(strData);
			} else if (localName.equals("StateId")) {
				in_StateID = false;
				fs.setStateId(Long.valueOf(strData));
			} else if (localName.equals("Country")) {
				in_Country = false;
				fs.setCountry(strData);
			} else if (localName.equals("CountryId")) {
				in_CountryId = false;
				fs.setCopuntryId(Long.valueOf(strData));
			} else if (localName.equals("isTopFriend")) {
				in_isTopFriend = false;
				fs.setisTopFriend(this.getBoolean(strData));
			} else if (localName.equals("DateOfBirth")) {
				in_DateOfBirth = false;
				fs.setDateOfBirth(strData);
			} else if (localName.equals("BirthdayIn")) {
				in_BirthDayIn = false;
				fs.setBirthdayIn(strData);
			}

		} catch (Exception ex) {
		
		}
	}

	/**
	 * Maps "1" to true and any other text, such as "0" or "true", to false.
	 */
	private boolean getBoolean(String value) {
		boolean cValue;
		if (value.equalsIgnoreCase("1"))
			cValue = true;
		else
			cValue = false;
		return cValue;
	}

	private char[] RemoveCharN(char[] arr) {
		char[] Temp = (char[]) null;
		for (int i = 0, j = 0; i < arr.length - 1; i++) {
			if (String.valueOf(arr[i]) != "\n") {
				Temp[j] = arr[i];
				j++;
			}
		}
		return Temp;
	}
}
