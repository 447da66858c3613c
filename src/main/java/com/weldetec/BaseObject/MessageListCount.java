/*
 * Fetches an XML document from a URL and copies per-folder message counts into its fields, plus
 * the response code held in the inherited nResponse. ParseXMLData does the work: it builds a DOM
 * parser, gets the document through AppData.parse, and reads each count from a child element of
 * MessageList. The setters and getters only move values in and out, and GetResponse exposes
 * nResponse after a parse. The boolean result depends solely on whether nResponse equals 0 when
 * parsing ends.
 */
package com.weldetec.BaseObject;

import com.weldetec.utility.AppData;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MessageListCount extends Response {

	/**
	 * All counts are long and default to 0; ParseXMLData overwrites each one it reaches.
	 */
	private long UserId;// User Id
	private long InboxCount;// Inbox Count
	private long UnreadCount;// UnreadCount
	private long FriendsCount;// Friends Count
	private long SystemCount;// System Count
	private long SavedCount;// Saved MessageCount
	private long DeletedCount;// Deleted MessageCount
	private long SentCount;// Sent Message Count
	private long BlockedUserCount;// BlockedUserCount

	public MessageListCount() {

	}

	public void setUserId(long value) {
		this.UserId = value;
	}

	public long getUserId() {
		return UserId;
	}

	public void setInboxCount(long value) {
		this.InboxCount = value;
	}

	public long getInboxCount() {
		return InboxCount;
	}

	public void setUnreadCount(long value) {
		this.UnreadCount = value;
	}

	public long getUnreadCount() {
		return UnreadCount;
	}

	public void setFriendsCount(long value) {
		this.FriendsCount = value;
	}

	public long getFriendsCount() {
		return FriendsCount;
	}

	public void setSystemCount(long value) {
		this.SystemCount = value;
	}

	public long getSystemCount() {
		return SystemCount;
	}

	public void setSavedCount(long value) {
		this.SavedCount = value;
	}

	public long getSavedCount() {
		return SavedCount;
	}

	public void setDeletedCount(long value) {
		this.DeletedCount = value;
	}

	public long getDeletedCount() {
		return DeletedCount;
	}

	public void setSentCount(long value) {
		this.SentCount = value;
	}

	public long getSentCount() {
		return SentCount;
	}

	public void setBlockedUserCount(long value) {
		this.BlockedUserCount = value;
	}

	public long getBlockedUserCount() {
		return BlockedUserCount;
	}

	public int GetResponse() {
		return this.nResponse;
	}

	/**
	 * Returns true only when nResponse is 0 after the parse. Each field has its own try block, so
	 * one missing or non-numeric element sets just that field to 0 (or nResponse to -1) and the
	 * rest are still read. Example: ResponseCode 0 and InboxCount "abc" give InboxCount 0 and a
	 * result of true.
	 */
	public boolean ParseXMLData(String Mainurl) {

		boolean sucess = false;
		Element fstElmnt;
		Element valueElement;

		try {
			URL url = new URL(Mainurl);

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			try {
				// Keep external entities out of the parsed document
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// Parser does not support these features
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = AppData.parse(db, url);

			// Merges adjacent text nodes, so item(0) of each element's children below holds the
			// whole text value rather than a fragment.
			doc.getDocumentElement().normalize();

			// Each MessageList element found overwrites the same fields, so with several the last
			// one's values win; with none the loop is skipped, and the fields and nResponse keep
			// what they held before.
			NodeList nodeList = doc.getElementsByTagName("MessageList");

			for (int s = 0; s < nodeList.getLength(); s++) {

				Node fstNode = nodeList.item(s);

				fstElmnt = (Element) fstNode;
				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"ResponseCode").item(0);
					// An empty ResponseCode element has no child node, so item(0) is null and the
					// call throws; the catch then sets -1, which makes the result false.
					this.nResponse = Integer.parseInt(valueElement
							.getChildNodes().item(0).getNodeValue());
				} catch (Exception e) {
					nResponse = -1;
				}

				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"UserId").item(0);
					this.UserId = Long.parseLong(valueElement.getChildNodes()
							.item(0).getNodeValue());
				} catch (Exception e) {
					UserId = 0;
				}

				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"InboxCount").item(0);
					this.InboxCount = Long.parseLong(valueElement
							.getChildNodes().item(0).getNodeValue());
				} catch (Exception e) {
					InboxCount = 0;
				}

				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"UnreadCount").item(0);
					this.UnreadCount = Long.parseLong(valueElement
							.getChildNodes().item(0).getNodeValue());
				} catch (Exception e) {
					UnreadCount = 0;
				}

				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"FriendsCount").item(0);
					this.FriendsCount = Long.parseLong(valueElement
							.getChildNodes().item(0).getNodeValue());
				} catch (Exception e) {
					FriendsCount = 0;
				}

				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"SystemCount").item(0);
					this.SystemCount = Long.parseLong(valueElement
							.getChildNodes().item(0).getNodeValue());
				} catch (Exception e) {
					SystemCount = 0;
				}

				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"SavedCount").item(0);
					this.SavedCount = Long.parseLong(valueElement
							.getChildNodes().item(0).getNodeValue());
				} catch (Exception e) {
					SavedCount = 0;
				}

				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"DeletedCount").item(0);
					this.DeletedCount = Long.parseLong(valueElement
							.getChildNodes().item(0).getNodeValue());
				} catch (Exception e) {
					DeletedCount = 0;
				}
				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"SentCount").item(0);
					this.SentCount = Long.parseLong(valueElement
							.getChildNodes().item(0).getNodeValue());

				} catch (Exception e) {
					SentCount = 0;
				}

				// The element read here is BlockedUser, not BlockedUserCount.
				try {
					valueElement = (Element) fstElmnt.getElementsByTagName(
							"BlockedUser").item(0);
					this.BlockedUserCount = Long.parseLong(valueElement
							.getChildNodes().item(0).getNodeValue());
				} catch (Exception e) {
					BlockedUserCount = 0;
				}
			}
		} catch (Exception e) {

			// URL, network and parse failures land here; the exception is printed and nResponse
			// keeps its last value, so the result reflects whatever code was set before the
			// failure.
			System.out.println(e.toString());
		}

		if (nResponse == 0)
			sucess = true;
		else
			sucess = false;

		return sucess;
	}

}
