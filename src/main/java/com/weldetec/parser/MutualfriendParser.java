/*
 * Collects a mutual-friend XML response into a MutualfriendShowdetails through SAX callbacks.
 * startDocument creates a fresh result, and startElement clears the text buffer and opens a new
 * Mutualfriendshow at each Friend element. characters appends text, and endElement stores the
 * buffered text in either the result or the open friend, then hands the friend over when Friend
 * closes. Pass the handler to a SAX parser and read getMyAllMutualfriendDataSet only after parsing
 * ends, because startDocument replaces whatever the setter stored.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.MutualfriendShowdetails;
import com.weldetec.BaseObject.Mutualfriendshow;
import com.weldetec.BaseObject.User;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MutualfriendParser extends DefaultHandler
{
	private User user;
	private MutualfriendShowdetails myonlinemutualfriendDataSet;
	/**
	 * The Friend entry being filled; it is null before the first Friend element and after each one
	 * closes.
	 */
	private Mutualfriendshow mOnlineusercountryshow;
	/**
	 * Holds the text of the element most recently opened.
	 */
	private String strData = "";
	private boolean in_ResponseCode, in_UserId,in_TotalFriendCount,in_Friend,in_FriendID,in_FriendName,in_SmallImageurl,in_LargeImageurl,in_City,in_State,in_Country,in_OnlineStatus,in_BlockedStatus,in_isAdmin;
	
	public void setMyAllMutualfriendDataSet( MutualfriendShowdetails myonlinemutualfriendDataSet)
	{
		this.myonlinemutualfriendDataSet =myonlinemutualfriendDataSet;
	}
	public MutualfriendShowdetails getMyAllMutualfriendDataSet()
	{
		return myonlinemutualfriendDataSet;
	}
	@Override
	public void startDocument() throws SAXException
	{
		
		myonlinemutualfriendDataSet = new MutualfriendShowdetails();
		
		
	}// end startDocument
	@Override
	public void endDocument() throws SAXException
	{
	}// end endDocument
	@Override
	public void startElement( String namespaceURI, String localName, String qName, Attributes atts) throws	SAXException
	{
		
		// Clearing here means a leaf's text reaches endElement alone, so <FriendID>42</FriendID>
		// leaves strData as "42" when FriendID closes.
		strData = "";
		
		
		
		if (localName.equals("Friend"))
		{
			in_Friend = true;
			
			mOnlineusercountryshow = new Mutualfriendshow();
			
		}
		
	}// end startElement
	@Override
	public void characters(char ch[], int start, int length)
	{
		
		try
		{
			
			// A parser may split one text node over several calls, so pieces are joined rather
			// than replaced.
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
		try
		{
			
			if (localName.equals("ResponseCode"))
			{
				in_ResponseCode = false;
				
				// A non-numeric response code makes Integer.parseInt throw, and the catch below
				// then leaves the response unset.
				myonlinemutualfriendDataSet.setResponse(Integer.parseInt(strData));
			}
			else if (localName.equals("UserId")) {
				in_UserId = false;
				
				myonlinemutualfriendDataSet.setUserId(Long.valueOf(strData));
			}
			else if (localName.equals("TotalFriendCount")) {
				in_TotalFriendCount = false;
				
				
					myonlinemutualfriendDataSet.setTotalFriendCount(Long.valueOf(strData));
				}
			else if (localName.equals("Friend")) {
				in_Friend = false;
				
				
				// Adds the finished friend to the result, then drops the reference so fields after
				// this point land on null.
				myonlinemutualfriendDataSet.setM_mutualfriend(mOnlineusercountryshow);
				mOnlineusercountryshow = null;
			}
			else if (localName.equals("FriendID")) {
				in_FriendID = false;
				
				
				// A friend field met outside a Friend element reaches a null entry here, and the
				// resulting NullPointerException is caught below, so the value is skipped.
				mOnlineusercountryshow.setFriendID(Long.valueOf(strData));
				
			}
			else if (localName.equals("FriendName")) {
				in_FriendName = false;
				
				mOnlineusercountryshow.setFriendName(strData);
			}
			
			else if (localName.equals("SmallImageurl")) {
				in_SmallImageurl = false;
				
				mOnlineusercountryshow.setSmallImageurl(strData);
			}
			
			else if (localName.equals("LargeImageurl")) {
				in_LargeImageurl = false;
				
				mOnlineusercountryshow.setLargeImageurl(strData);
			}
			else if (localName.equals("City")) {
				in_City = false;
				
				mOnlineusercountryshow.setCity(strData);
			}
			else if (localName.equals("State")) {
				in_State = false;
				
				mOnlineusercountryshow.setState(strData);
			}
			else if (localName.equals("Country")) {
				in_Country = false;
				
				mOnlineusercountryshow.setCountry(strData);
			}
			else if (localName.equals("OnlineStatus")) {
				in_OnlineStatus = false;
				
				mOnlineusercountryshow.setOnlineStatus(Long.valueOf(strData));
			}else if (localName.equals("BlockedStatus")) {
				in_OnlineStatus = false;
				
				mOnlineusercountryshow.setBlockedStatus(Long.valueOf(strData));
			}
			else if (localName.equals("isAdmin")) {
				in_isAdmin = false;
				
				mOnlineusercountryshow.setIsAdmin(Long.valueOf(strData));
			}
		
			
			
		}
		catch (Exception ex)
		{
			// A failure in one element, whether a bad number or a null target, is discarded and
			// parsing continues with the next element.
			String message = ex.getMessage();
		}
	}// end endElement
	
	
}
