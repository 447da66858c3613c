/*
 * Turns an XML inbox response into a UserMessage through SAX callbacks. startDocument creates a
 * fresh UserMessage, startElement clears the text buffer and opens a new per-sender holder at each
 * Sender tag, and characters gathers the element text. endElement converts that text and stores it
 * on the UserMessage (user id, counts, response code) or on the current sender holder, which it
 * hands to the UserMessage when Sender closes. The text buffer and the current holder are instance
 * fields shared by all callbacks, so one instance should parse one document at a time.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.User;
import com.weldetec.BaseObject.UserMessage;
import com.weldetec.BaseObject.UserMessage_ChildTagShow;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class messageinboxparser extends DefaultHandler {

	/**
	 * Result object; startDocument replaces it with a new instance, so a value passed to the
	 * setter before parsing does not survive the parse.
	 */
	private UserMessage obj_UserMessage;
	/**
	 * Holder for the Sender element being parsed; it is non-null only between a Sender start tag
	 * and its end tag.
	 */
	private UserMessage_ChildTagShow obj_UserMessage_ChildTagShow;

	private boolean in_ResponseCode = false;
	private boolean in_UserId = false;
	private boolean in_TotalMessageCount = false;
	private boolean in_TotalUnreadMessageCount = false;
	private boolean in_Sender = false;
	private boolean in_SerialNo = false;
	private boolean in_ToUserID = false;
	private boolean in_ToName = false;
	private boolean in_FromUserID = false;
	private boolean in_FromUserName = false;
	private boolean in_SenderType = false;
	private boolean in_SenderImage = false;
	private boolean in_Time = false;
	private boolean in_NoOfMessagesUnread = false;
	private boolean in_ViewStatus = false;
	private boolean in_ReplyStatus = false;
	private boolean in_OnlineStatus = false;
	private boolean in_BlockStatus = false;

	private User user;
	public void setMyAllMessageListSet(UserMessage AllMessageListSet) {
		this.obj_UserMessage = AllMessageListSet;
	}

	public UserMessage getMyAllMessageListSet() {
		return this.obj_UserMessage;

	}

	public static String frndshow = "frndshow";

	/**
	 * Text gathered since the last start tag; SAX may split one element's text over several
	 * characters calls, so it is concatenated rather than assigned.
	 */
	private String strData = "";

	@Override
	public void startDocument() throws SAXException {
		obj_UserMessage = new UserMessage();
	}

	@Override
	public void endDocument() throws SAXException {
		// Nothing to do
	}

	/** Gets be called on opening tags like: <tag> Can provide attribute(s), when xml was like: <tag attribute="attributeValue">*/
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		// Clearing here means each end tag sees only the text after the most recent start tag,
		// e.g. <UserId>42</UserId> leaves "42" in strData.
		strData = "";

		try {
			if (localName.equals("Sender")) {
				in_Sender = true;
				// A new holder for each Sender, so repeated Sender elements never share field
				// values.
				obj_UserMessage_ChildTagShow = new UserMessage_ChildTagShow();
				}
		} catch (Exception e) {
		}
		
	}

	/** Gets be called on the following structure: <tag>characters</tag> */
	@Override
	public void characters(char[] ch, int start, int length) {
		try {
			// For text "123" delivered as "12" then "3", strData ends as "123".
			strData = strData.concat(new String(ch, start, length));
		} catch (Exception e) {
			// A failure while appending is shown as a long toast through the shared context
			// instead of being passed on to the parser.
			Toast.makeText(Constant.CONTEXT, e.toString(), Toast.LENGTH_LONG).show();
		}
	}

	/** Gets be called on closing tags like: </tag> */
	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		// Only NumberFormatException leaves this block; every other exception, such as writing to
		// a holder that is not open, is caught below and ignored.
		try {
			if (localName.equals("UserId")) {
				in_UserId = false;
				// Long.valueOf takes the text exactly as gathered, so an empty value or one with
				// spaces, such as " 7", throws NumberFormatException.
				obj_UserMessage.setUserId(Long.valueOf(strData));
			} else if (localName.equals("TotalMessageCount")) {
				in_TotalMessageCount = false;
				obj_UserMessage.setTotalMessageCount(Long.valueOf(strData));
			} else if (localName.equals("TotalUnreadMessageCount")) {
				in_TotalUnreadMessageCount = false;
				obj_UserMessage.setTotalUnreadMessageCount(Long.valueOf(strData));
			} else if (localName.equals("ResponseCode")) {
				in_ResponseCode = false;
				obj_UserMessage.setResponseCode(Integer.parseInt(strData));
			} else if (localName.equals("Sender")) {
				in_Sender = false;
				// The finished holder goes to the UserMessage, and the field is then cleared so
				// later field tags cannot write into it.
				obj_UserMessage.setObj_usermessagechildtagshow(
						obj_UserMessage_ChildTagShow);
				obj_UserMessage_ChildTagShow = null;
			} else if (localName.equals("SerialNo")) {
				in_SerialNo = false;
				// Sender child fields write to the current holder; outside a Sender element it is
				// null and the generic catch drops the value.
				obj_UserMessage_ChildTagShow.setSerialNo(Long.valueOf(strData));
			} else if (localName.equals("ToUserID")) {
				in_ToUserID = false;
				obj_UserMessage_ChildTagShow.setToUserID(Long.valueOf(strData));
			} else if (localName.equals("ToName")) {
				in_ToName = false;
				obj_UserMessage_ChildTagShow.setToName(strData);
			} else if (localName.equals("FromUserID")) {
				in_FromUserID = false;
				obj_UserMessage_ChildTagShow.setFromUserID(Long.valueOf(strData));
			} else if (localName.equals("FromUserName")) {
				in_FromUserName = false;
				obj_UserMessage_ChildTagShow.setFromUserName(strData);
			}else if (localName.equals("SenderType")) {
				
				// SenderType has its own catch, so a non-numeric value is ignored and parsing
				// continues, unlike the other numeric fields.
				try {
					in_SenderType = false;
					obj_UserMessage_ChildTagShow.setSenderType(Long.valueOf(strData));
					
				} catch (Exception e) {
					e.getMessage();
				}
				
			} else if (localName.equals("SenderImage")) {
				in_SenderImage = false;
				obj_UserMessage_ChildTagShow.setSenderImage(strData);
			} else if (localName.equals("Time")) {
				in_Time = false;
				obj_UserMessage_ChildTagShow.setTime(strData);
			} else if (localName.equals("NoOfMessagesUnread")) {
				in_NoOfMessagesUnread = false;
				// Kept as text, unlike the other counts, so no number check applies.
				obj_UserMessage_ChildTagShow.setNoOfMessagesUnread(strData);
			} else if (localName.equals("ReplyStatus")) {
				in_ReplyStatus = false;
				obj_UserMessage_ChildTagShow.setReplyStatus(Long.valueOf(strData));
			} else if (localName.equals("OnlineStatus")) {
				in_OnlineStatus = false;
				obj_UserMessage_ChildTagShow.setOnlineStatus(Long.valueOf(strData));
			} else if (localName.equals("BlockStatus")) {
				in_BlockStatus = false;
				obj_UserMessage_ChildTagShow.setBlockStatus(Long.valueOf(strData));
			} else if (localName.equals("ServerTime")) {
				obj_UserMessage_ChildTagShow.setServerTime(strData);
				
			}
		} catch (NumberFormatException e) {
			// A number conversion failure stops the whole parse and reaches the caller as a
			// SAXException that wraps the original error.
			throw new SAXException(e);
		} catch (Exception e) {
		
		}
		
	}
}
