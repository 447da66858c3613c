/*
 * Fills an AllMessaages data set from an XML response: top-level ResponseCode, UserId,
 * MessageCount and TotalMessageCount, then one Message object per Message element. startElement
 * raises the flag for the element being entered and empties the shared text buffer, characters
 * converts the text under whichever flag is raised and stores it, and endElement lowers the flag.
 * When a Message element closes, the Message built so far is added to the data set's list. A data
 * set passed to the setter before parsing is kept and added to; otherwise startDocument creates
 * one. Exceptions inside the three element callbacks are caught and shown as a long Toast on
 * Constant.CONTEXT, so parsing goes on.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.AllMessaages;
import com.weldetec.BaseObject.Message;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AllMessaagesParser extends DefaultHandler {

	// ===========================================================
	// Fields
	// ===========================================================
	private boolean in_ResponseCode = false;
	/**
	 * Each in_ flag is true from the start tag to the end tag of the element whose local name it
	 * mirrors; characters acts on the first raised flag in its if-else chain.
	 */
	private boolean in_UserId = false;
	private boolean in_MessageCount = false;
	private boolean in_TotalMessageCount = false;
	private boolean in_Message = false;
	private boolean in_MessageID = false;
	private boolean in_FromUserID = false;
	private boolean in_FromName = false;
	private boolean in_FromNameImage = false;
	private boolean in_isAdmin = false;
	private boolean in_body = false;
	private boolean in_Time = false;
	private boolean in_bbcode = false;
	private boolean in_ViewStatus = false;
	private boolean in_ReplyStatus = false;
	private boolean in_OnlineStatus = false;

	/**
	 * Result of the parse, read back through the getter once parsing ends; it collects the
	 * top-level values and every finished Message.
	 */
	private AllMessaages myAllMessaagesDataSet;

	/**
	 * Message under construction, created when a Message element opens and set to null when it
	 * closes, so field elements are only stored while inside a Message.
	 */
	private Message m_message;

	/**
	 * Text buffer shared by FromName, body and Time. SAX may deliver one element's text in several
	 * characters calls, so chunks are appended and the whole text so far is written each time. For
	 * example, a body of "a &amp; b" may arrive as "a ", "&", " b", and setBody then sees "a ", "a
	 * &", and finally "a & b".
	 */
	private StringBuilder m_text = new StringBuilder();

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setMyAllMessaagesDataSet(AllMessaages myAllMessaagesDataSet) {
		this.myAllMessaagesDataSet = myAllMessaagesDataSet;
	}

	/**
	 * Returns the same object that was filled, or null if neither the setter nor a parse has
	 * supplied one.
	 */
	public AllMessaages getMyAllMessaagesDataSet() {
		return myAllMessaagesDataSet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void startDocument() throws SAXException {
		// when the parse start this Method is called

		// create new data set
		if (myAllMessaagesDataSet == null)
			myAllMessaagesDataSet = new AllMessaages();
	}

	@Override
	public void endDocument() throws SAXException {
		// when the parse Ends this Method is called
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// The buffer is emptied on every start tag, so FromName, body and Time never carry text
		// over from an earlier element.
		try {
			// when the start XML element tag is open this Method is called
			m_text.setLength(0);

			// Matching is on localName, which SAX only fills when the parser reports namespaces;
			// with an empty localName no branch matches and nothing is recorded.
			if (localName.equals("ResponseCode")) {
				in_ResponseCode = true;
			} else if (localName.equals("UserId")) {
				in_UserId = true;
			} else if (localName.equals("MessageCount")) {
				in_MessageCount = true;
			} else if (localName.equals("TotalMessageCount")) {
				in_TotalMessageCount = true;
			} else if (localName.equals("Message")) {
				// A fresh Message per Message element keeps the fields of one message from leaking
				// into the next.
				in_Message = true;
				// create Message ojbect

				m_message = new Message();
			} else if (localName.equals("MessageID")) {
				in_MessageID = true;
			} else if (localName.equals("FromUserID")) {
				in_FromUserID = true;
			} else if (localName.equals("FromName")) {
				in_FromName = true;
			} else if (localName.equals("FromNameImage")) {
				in_FromNameImage = true;
			} else if (localName.equals("isAdmin")) {
				in_isAdmin = true;
			} else if (localName.equals("body")) {
				in_body = true;
			} else if (localName.equals("Time")) {
				in_Time = true;
			} else if (localName.equals("bbcode")) {
				in_bbcode = true;
			} else if (localName.equals("ViewStatus")) {
				in_ViewStatus = true;
			} else if (localName.equals("ReplyStatus")) {
				in_ReplyStatus = true;
			} else if (localName.equals("OnlineStatus")) {
				in_OnlineStatus = true;
			}
		} catch (Exception e) {
			// Needs Constant.CONTEXT to be set before parsing, since the Toast is built from it.
			Toast.makeText(Constant.CONTEXT, e.toString(), Toast.LENGTH_LONG)
					.show();
		}

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		try {
			// when the close XML element is reach this Method is called

			if (localName.equals("ResponseCode")) {
				in_ResponseCode = false;
			} else if (localName.equals("UserId")) {
				in_UserId = false;
			} else if (localName.equals("MessageCount")) {
				in_MessageCount = false;
			} else if (localName.equals("TotalMessageCount")) {
				in_TotalMessageCount = false;
			} else if (localName.equals("Message")) {
				in_Message = false;
				// The finished Message is handed to the data set before the reference is cleared,
				// so a stray field after this tag fails instead of changing a stored message.
				myAllMessaagesDataSet.SetMessageToList(m_message);
				m_message = null;
			} else if (localName.equals("MessageID")) {
				in_MessageID = false;
			} else if (localName.equals("FromUserID")) {
				in_FromUserID = false;
			} else if (localName.equals("FromName")) {
				in_FromName = false;
			} else if (localName.equals("FromNameImage")) {
				in_FromNameImage = false;
			} else if (localName.equals("isAdmin")) {
				in_isAdmin = false;
			} else if (localName.equals("body")) {
				in_body = false;
			} else if (localName.equals("Time")) {
				in_Time = false;
			} else if (localName.equals("bbcode")) {
				in_bbcode = false;
			} else if (localName.equals("ViewStatus")) {
				in_ViewStatus = false;
			} else if (localName.equals("ReplyStatus")) {
				in_ReplyStatus = false;
			} else if (localName.equals("OnlineStatus")) {
				in_OnlineStatus = false;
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
				// parseInt and Long.valueOf throw NumberFormatException on non-numeric text; that
				// falls into the catch below and the field keeps its previous value.
				myAllMessaagesDataSet.setResponse(Integer.parseInt(strData));
			} else if (in_UserId) {
				String strData = new String(ch, start, length);
				myAllMessaagesDataSet.SetUserId(Long.valueOf(strData));
			} else if (in_MessageCount) {
				String strData = new String(ch, start, length);
				myAllMessaagesDataSet.SetMessageCount(Long.valueOf(strData));
			} else if (in_TotalMessageCount) {
				String strData = new String(ch, start, length);
				myAllMessaagesDataSet
						.SetTotalMessageCount(Long.valueOf(strData));
			} else if (in_TotalMessageCount) {
				String strData = new String(ch, start, length);
				myAllMessaagesDataSet
						.SetTotalMessageCount(Long.valueOf(strData));
			} else if (in_MessageID) {
				String strData = new String(ch, start, length);
				// Reaching this without an open Message means m_message is null; the
				// NullPointerException is caught and shown as a Toast.
				m_message.SetMessageID(Long.valueOf(strData));
			} else if (in_FromUserID) {
				String strData = new String(ch, start, length);
				m_message.SetFromUserID(Long.valueOf(strData));
			} else if (in_FromName) {
				m_text.append(ch, start, length);
				m_message.SetFromName(m_text.toString());
			} else if (in_FromNameImage) {
				String strData = new String(ch, start, length);
				m_message.SetFromNameImage((strData));
			} else if (in_isAdmin) {
				String strData = new String(ch, start, length);
				// isAdmin, ViewStatus, ReplyStatus and OnlineStatus are stored as ints parsed from
				// the element text.
				m_message.SetisAdmin(Integer.parseInt(strData));
			} else if (in_body) {
				m_text.append(ch, start, length);
				m_message.setBody(m_text.toString());
			} else if (in_Time) {
				m_text.append(ch, start, length);
				m_message.setTime(m_text.toString());
			} else if (in_bbcode) {
				String strData = new String(ch, start, length);
				m_message.Setbbcode((strData));
			} else if (in_ViewStatus) {
				String strData = new String(ch, start, length);
				m_message.SetViewStatus(Integer.parseInt(strData));
			} else if (in_ReplyStatus) {
				String strData = new String(ch, start, length);
				m_message.SetReplyStatus(Integer.parseInt(strData));
			} else if (in_OnlineStatus) {
				String strData = new String(ch, start, length);
				m_message.SetOnlineStatus(Integer.parseInt(strData));
			}
		} catch (Exception e) {
			// The error text shown is the exception's toString, such as the exception class name
			// with its message.
			Toast.makeText(Constant.CONTEXT, e.toString(), Toast.LENGTH_LONG)
					.show();
		}
	}

}
