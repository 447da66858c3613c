/*
 * Fills an AllFriends object from a SAX stream of friend-list XML. startDocument replaces the held
 * object with a fresh one. startElement clears the shared text buffer and raises the flag for a
 * recognised element name. characters appends each text chunk to that buffer and hands all text
 * gathered so far to the setter for the first raised flag, and endElement lowers the flag again.
 * The result is read through getMyAllFriendsDataSet once parsing ends; exceptions caught in the
 * element and text callbacks are shown as a long Toast via Constant.CONTEXT and then dropped, so
 * parsing goes on.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.AllFriends;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AllFriendsParser extends DefaultHandler {
	private AllFriends myAllFriendsDataSet;
	/**
	 * One flag per recognised element, true between its start and end tags; characters() tests
	 * them in a fixed order, so if two are raised at once, as with nested recognised elements,
	 * only the earlier one in that order receives the text.
	 */
	private boolean in_ResponseCode = false;
	private boolean in_UserId = false;
	private boolean in_UserName = false;
	private boolean in_TotalFriendcount = false;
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
	private boolean in_BirthdayIn = false;
	private boolean in_TypeName = false;
	private boolean in_Count = false;
	/**
	 * Text of the current element, cleared at every start tag, recognised or not, and grown by
	 * each characters() call; end tags leave it as it is.
	 */
	private StringBuilder mText = new StringBuilder();

	/**
	 * startDocument creates a new object, so a value set here before parsing is replaced when
	 * parsing begins.
	 */
	public void setMyAllFriendsDataSet(AllFriends myAllFriendsDataSet) {
		this.myAllFriendsDataSet = myAllFriendsDataSet;
	}

	/**
	 * Returns the object built by the last parse, or whatever the setter last stored if no parse
	 * has started.
	 */
	public AllFriends getMyAllFriendsDataSet() {
		return myAllFriendsDataSet;
	}

	@Override
	public void startDocument() throws SAXException {
		myAllFriendsDataSet = new AllFriends();
	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)
	                                                                                      throws SAXException 
	{
		// Clearing at every start tag keeps text from the previous element, or whitespace between
		// tags, out of the next value.
		try
		{
			// Remember which element we're in so characters() knows where the text goes.
			mText.setLength(0);
			// Matching is on localName and is case-sensitive, so only "Userid", not "UserId",
			// raises in_UserId.
			if (localName.equals("ResponseCode")) 
			{
				in_ResponseCode = true;
			}
			else if (localName.equals("Userid")) 
			{
				in_UserId = true;
			}
			else if (localName.equals("UserName")) 
			{
				in_UserName = true;
			}
			else if (localName.equals("TotalFriendCount")) 
			{
				in_TotalFriendcount = true;
			}
			else if (localName.equals("FriendName")) 
			{
				in_FriendName = true;
			}
			else if (localName.equals("OnlineStatus")) 
			{
				in_Onlinestatus = true;
			}
			else if (localName.equals("FriendId")) 
			{
				in_FriendId = true;
			}
			else if (localName.equals("isAdmin")) 
			{
				in_isAdmin = true;
			}
			else if (localName.equals("SmallImageUrl")) 
			{
				in_SmallImageUrl = true;
			}
			else if (localName.equals("LargeImageUrl")) 
			{
				in_LargeimageUrl = true;
			}
			else if (localName.equals("Note")) 
			{
				in_Note = true;
			}
			else if (localName.equals("City")) 
			{
				in_City = true;
			}
			else if (localName.equals("CityId")) 
			{
				in_CityId = true;
			}					
			else if (localName.equals("State")) 
			{
				in_State = true;
			}
			else if (localName.equals("StateId")) 
			{
				in_StateID = true;
			}
			
			else if (localName.equals("Country")) 
			{
				in_Country = true;
			}
			else if (localName.equals("CountryId")) 
			{
				in_CountryId = true;
			}
			else if (localName.equals("isTopFriend")) 
			{
				in_isTopFriend = true;
			}
			else if (localName.equals("DateOfBirth")) 
			{
				in_DateOfBirth = true;
			}
			else if (localName.equals("BirthdayIn")) 
			{
				in_BirthdayIn = true;
			}
			else if (localName.equals("TypeName")) 
			{
				in_TypeName  = true;
			}
			else if (localName.equals("Count")) 
			{
				in_Count  = true;
			}
	

					
		}
		catch(Exception ex)
		{
			// Failures are shown to the user and then dropped rather than passed to the parser, so
			// parsing continues.
			Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Delegates so that EndElement can also be called directly with the same arguments.
	 */
	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
		EndElement(namespaceURI, localName, qName);
	}
	

	/**
	 * Only lowers the flag; the value was already stored by characters(), so nothing is written to
	 * the data set here, and an unrecognised end tag changes no state.
	 */
	public void EndElement(String namespaceURI, String localName, String qName)
	                                                                   throws SAXException 
	{
		try
		{
			// Leaving an element: stop collecting its text.
			if (localName.equals("ResponseCode")) 
			{
				in_ResponseCode = false;
			} 
			else if (localName.equals("Userid")) 
			{
				in_UserId = false;
			}
			else if (localName.equals("UserName")) 
			{
				in_UserName = false;
			}
			else if (localName.equals("TotalFriendCount")) 
			{
				in_TotalFriendcount = false;
			}
			else if (localName.equals("FriendName")) 
			{
				in_FriendName = false;
			}
			else if (localName.equals("OnlineStatus")) 
			{
				in_Onlinestatus = false;
			}
			else if (localName.equals("FriendId")) 
			{
				in_FriendId = false;
			}
			else if (localName.equals("isAdmin")) 
			{
				in_isAdmin = false;
			}
			else if (localName.equals("SmallImageUrl")) 
			{
				in_SmallImageUrl = false;
			}
			else if (localName.equals("LargeImageUrl")) 
			{
				in_LargeimageUrl = false;
			}
			else if (localName.equals("Note")) 
			{
				in_Note = false;
			}
			else if (localName.equals("City")) 
			{
				in_City = false;
			}
			else if (localName.equals("CityId")) 
			{
				in_CityId = false;
			}					
			else if (localName.equals("State")) 
			{
				in_State = false;
			}
			else if (localName.equals("StateId")) 
			{
				in_StateID = false;
			}
			
			else if (localName.equals("Country")) 
			{
				in_Country = false;
			}
			else if (localName.equals("CountryId")) 
			{
				in_CountryId = false;
			}
			else if (localName.equals("isTopFriend")) 
			{
				in_isTopFriend = false;
			}
			else if (localName.equals("DateOfBirth")) 
			{
				in_DateOfBirth = false;
			}
			else if (localName.equals("BirthdayIn")) 
			{
				in_BirthdayIn = false;
			}
			else if (localName.equals("TypeName")) 
			{
				in_TypeName  = false;
			}
			else if (localName.equals("Count")) 
			{
				in_Count  = false;
			}

		}
		catch(Exception ex)
		{
			Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * May run more than once per element. Each call stores a value built from all text since the
	 * last start tag, so for "12" and "34" arriving as two chunks the setter gets "12" and then
	 * "1234", and the last call carries the complete value.
	 */
	@Override
	public void characters(char ch[], int start, int length) 
	{
		try
		{
			
			// Text may arrive in several chunks; use everything gathered so far.
			mText.append(ch, start, length);
			// The parameters are reused to span the whole buffer, so every branch below sees the
			// full text rather than just this chunk.
			ch = mText.toString().toCharArray();
			start = 0;
			length = ch.length;
			if (in_ResponseCode) {
				String strData = new String(ch, start, length);
				// Numeric fields go through Integer.parseInt or Long.valueOf with no trimming;
				// text that is not a plain number, such as " 200" with a leading space, throws and
				// is handled by the catch below.
				myAllFriendsDataSet.setResponse(Integer.parseInt(strData) );

			} else if (in_UserId) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setUserid(Long.valueOf(strData));

			} 
			else if (in_UserName) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setUserName(strData);

			} 
			else if (in_TotalFriendcount) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setTotalFriendCount(Long.valueOf(strData));

			} 
			else if (in_FriendName) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setFriendname(strData);

			} 
			else if (in_Onlinestatus) {
				String strData = new String(ch, start, length);
				// Boolean fields are true only for the text "1", via getBoolean.
				myAllFriendsDataSet.setOnlineStatus(getBoolean(strData));

			} 
			else if (in_FriendId) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setFriendId(Long.valueOf(strData));

			} 
			else if (in_isAdmin) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setisAdmin(getBoolean(strData));

			} 
			else if (in_SmallImageUrl) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setSmallImageUrl(strData);

			} 
			else if (in_LargeimageUrl) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setLargeImageUrl(strData);

			}
			else if (in_Note) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setNote(strData);

			} 
			
			else if (in_City) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setCity(strData);

			}
			else if (in_CityId) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setCityId(Long.valueOf(strData));

			} 
			else if (in_State) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setState(strData);

			}
			else if (in_StateID) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setStateId(Long.valueOf(strData));

			} 
			
			else if (in_Country) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setCountry(strData);

			}
			else if (in_CountryId) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setCopuntryId(Long.valueOf(strData));

			} 
			else if (in_isTopFriend) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setisTopFriend(getBoolean(strData));

			}

			else if (in_DateOfBirth) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setDateOfBirth(strData);

			}

			else if (in_BirthdayIn) {
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setBirthDayIn(strData);

			} 
			else if (in_TypeName)
			{
				String strData = new String(ch, start, length);
				myAllFriendsDataSet.setTypeName(strData);

			} 

			else if (in_Count)
			{
				String strData = new String(ch, start, length);
				// Count uses Integer.parseInt, so a value beyond the int range throws and is
				// reported like any other failure, while the Long fields accept larger values.
				myAllFriendsDataSet.setCount(Integer.parseInt(strData));

			} 
			
			
			
			
		}
		catch(Exception ex)
		{
			// A failed conversion skips only this one setter call; a later chunk of the same
			// element tries again with the longer buffer.
			Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
		}
		
	}
	
	// "1" means true, anything else false.
	private boolean getBoolean(String value) {
		// For "1" the result is true; "0", "true" or " 1" give false. Ignoring case changes
		// nothing for a digit, so this matches a plain equals("1").
		boolean cValue = false;

		if (value.equalsIgnoreCase("1")) {
			cValue = true;
		}
		return cValue;
	}


}
