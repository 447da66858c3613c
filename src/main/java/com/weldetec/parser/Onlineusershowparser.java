/*
 * Fills an Onlineusershowdetails with a list of online users read from XML through SAX.
 * startDocument makes a new result, and each OnlineUser element opens an Onlineusershow. Leaf
 * elements are stored either in the result (ResponseCode, UserId, TotalOnlineUserCount) or in the
 * open user. Closing OnlineUser adds that user to the result. endElement catches nothing, so a bad
 * number or a user field outside OnlineUser throws out of the parse. Read getMyAllOnlineDataSet
 * once parsing ends, since startDocument replaces anything set earlier.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.Onlineusershow;
import com.weldetec.BaseObject.Onlineusershowdetails;
import com.weldetec.BaseObject.User;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Onlineusershowparser extends DefaultHandler
{
	private User user;
	private Onlineusershowdetails  myonlineShowDataSet;
	/**
	 * The user entry being filled; null outside an OnlineUser element.
	 */
	private Onlineusershow onlineUser;
	private String strData = "";
	private boolean in_ResponseCode = false;
	private boolean in_UserId = false;
	private boolean in_TotalOnlineUserCount = false;
	private boolean in_OnlineUser = false;
	private boolean in_OnlineUserId = false;
	private boolean in_UserName = false;
	private boolean in_OnlineStatus = false;
	private boolean in_ImgUrl = false;
	private boolean in_Status = false;
	private boolean in_Sexuality = false;
	private boolean in_City = false;
	private boolean in_State = false;
	private boolean in_Country = false;
	private boolean in_CountryId = false;
	private boolean in_StateId = false;
	private boolean in_CityId = false;
	private boolean in_Age = false;
	private boolean in_isAdmin = false;
	
	public void setMyAllOnlineDataSet( Onlineusershowdetails myOnlineShowDataSet)
	{
		this.myonlineShowDataSet =myOnlineShowDataSet;
	}
	public Onlineusershowdetails getMyAllOnlineDataSet()
	{
		return myonlineShowDataSet;
	}
	@Override
	public void startDocument() throws SAXException
	{
		
		myonlineShowDataSet = new Onlineusershowdetails();
		
		
	}// end startDocument
	@Override
	public void endDocument() throws SAXException
	{
	}// end endDocument
	@Override
	public void startElement( String namespaceURI, String localName, String qName, Attributes atts) throws	SAXException
	{
		
		// Reset so endElement receives only the text of the element just closed.
		strData = "";
		// Any exception raised while opening a user is swallowed here, so parsing goes on.
		try 
		{
		if (localName.equals("OnlineUser"))
		{
			onlineUser = new Onlineusershow();
			// Copies the held user's id into the result; a UserId element closed later overwrites
			// it.
			if (user != null)
				myonlineShowDataSet.setUserId(user.getUserId());
			
		}
		}catch (Exception e) {

		}

	}// end startElement
	@Override
	public void characters(char ch[], int start, int length)
	{
		
		try
		{
			
			// Several calls may deliver one text node, so their pieces are concatenated.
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
			// None of these branches is caught. Text like "abc" in a numeric field raises
			// NumberFormatException, and a user field met while onlineUser is null raises
			// NullPointerException. Either exception leaves the callback and ends the parse at its
			// caller.
			if (localName.equals("ResponseCode"))
			{
				in_ResponseCode = false;
				
				myonlineShowDataSet.setResponseCode(Integer.parseInt(strData));
			}
			else if (localName.equals("UserId")) {
				in_UserId = false;
				
				myonlineShowDataSet.setUserId(Long.valueOf(strData));
			}
			else if (localName.equals("TotalOnlineUserCount")) {
				in_TotalOnlineUserCount = false;
					// The total is parsed as an int, so a count above 2147483647 throws, while
					// UserId is read as a long.
					myonlineShowDataSet.setTotalOnlineUserCount(Integer.parseInt(strData));
				}
			else if (localName.equals("OnlineUser")) {
				in_OnlineUser = false;
				
				// Hands the finished user to the result, then clears the reference so later fields
				// cannot reach it.
				myonlineShowDataSet.setArrOnlineShowCount(onlineUser);
				onlineUser = null;
			}
			else if (localName.equals("OnlineUserId")) {
				in_OnlineUserId = false;
				
				onlineUser.setOnlineUserId(Long.valueOf(strData));
				
			}
			else if (localName.equals("UserName")) {
				in_UserName = false;
				
				onlineUser.setUserName(strData);
			}
			
			else if (localName.equals("OnlineStatus")) {
				in_OnlineStatus = false;
				// OnlineStatus, Age and isAdmin are parsed as int; the three location IDs are
				// parsed as long.
				onlineUser.setOnlineStatus(Integer.parseInt(strData));
			}
			
			else if (localName.equals("ImgUrl")) {
				
				in_ImgUrl = false;
				
				onlineUser.setImgUrl(strData);
			}
			else if (localName.equals("Status")) {
				in_Status = false;
				
				onlineUser.setStatus(strData);
			}
			else if (localName.equals("Sexuality")) {
				in_Sexuality = false;
				
				onlineUser.setSexuality(strData);
			}
			else if (localName.equals("City")) {
				in_City = false;
				
				onlineUser.setCity(strData);
			}
			else if (localName.equals("State")) {
				in_State = false;
				
				onlineUser.setState(strData);
			}
			else if (localName.equals("Country")) {
				in_State = false;
				
				onlineUser.setCountry(strData);
			}
			else if (localName.equals("CountryId")) {
				in_CountryId = false;
				
				onlineUser.setCountryId(Long.valueOf(strData));
			}
			else if (localName.equals("StateId")) {
				in_StateId = false;
				
				onlineUser.setStateId(Long.valueOf(strData));
			}else if (localName.equals("CityId")) {
				in_CityId = false;
				
				onlineUser.setCityId(Long.valueOf(strData));
			}
			else if (localName.equals("Age")) {
				in_Age = false;
				onlineUser.setAge(Integer.parseInt(strData));
			}
			else if (localName.equals("isAdmin")) {
				in_isAdmin = false;
				onlineUser.setIsAdmin(Integer.parseInt(strData));
			}
			
			
			
		
			
	}// end endElement
	
	public static String s = "Onlineusershow";
	
}
