/*
 * Collects comment entries from an XML response into a CommentsArrystores store created fresh in
 * startDocument. Text is gathered in strData between a start tag and its end tag, and each end tag
 * stores that text: TotalCount goes to the store, field tags go to the current CommentsList, and a
 * closing User hands that entry to the store through setcommentsdetails. Numeric fields are
 * trimmed before parsing; a NumberFormatException is only printed, and parsing continues with that
 * field left unset.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.CommentsArrystores;
import com.weldetec.BaseObject.CommentsList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CommentsDetailsParser extends DefaultHandler {
	// ===========================================================
	// Fields
	// ===========================================================

	private CommentsArrystores myMessageBaseDataSet;
	private String strData;
	/**
	 * Entry being built: created when a User element opens and set to null when it closes. A field
	 * tag outside a User hits null and throws a NullPointerException, which endElement does not
	 * catch.
	 */
	public CommentsList obj_comanslist;

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setAlldetai_ls(CommentsArrystores myMessageBaseDataSet) {
		this.myMessageBaseDataSet = myMessageBaseDataSet;
	}

	public CommentsArrystores getAlldetai_ls() {
		return myMessageBaseDataSet;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void startDocument() throws SAXException {
		// create new data set
		myMessageBaseDataSet = new CommentsArrystores();
	}

	@Override
	public void endDocument() throws SAXException {
		// when the parse Ends this Method is called
	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		// when the start XML element tag is open this Method is called
		strData = "";

		// strData is cleared for every start tag, so at a field's end tag it holds only that
		// field's text.
		if (localName.equals("User")) {

			obj_comanslist = new CommentsList();
		}

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		try {
			// when the close XML element is reach this Method is called

			if (localName.equals("TotalCount")) {

				// TotalCount is stored as raw text, untrimmed.
				myMessageBaseDataSet.setTotalCount(strData);

			} else if (localName.equals("User")) {
				// The entry is passed to the store before the reference is dropped, so later field
				// tags cannot change it.
				myMessageBaseDataSet.setcommentsdetails(obj_comanslist);
				obj_comanslist = null;
			} else if (localName.equals("FriendId")) {

				// Trimming lets padded values such as " 42 " parse; non-numeric text lands in the
				// catch below.
				obj_comanslist.setFriendId(Long.parseLong(strData.trim()));

			} else if (localName.equals("FriendName")) {

				obj_comanslist.setFriendName(String.valueOf(strData));
			} else if (localName.equals("OnlineStatus")) {

				obj_comanslist.setOnlineStatus(Integer.valueOf(strData.trim()));
			} else if (localName.equals("SmallImgUrl")) {

				obj_comanslist.setSmallImgUrl(String.valueOf(strData));
			} else if (localName.equals("LargeImgUrl")) {

				obj_comanslist.setLargeImgUrl(String.valueOf(strData));
			} else if (localName.equals("PostedDate")) {
				obj_comanslist.setPostedDate(String.valueOf(strData));
			} else if (localName.equals("Comment")) {
				obj_comanslist.setComment(String.valueOf(strData));
			} else if (localName.equals("CommentId")) {
				// CommentId is kept as trimmed text, unlike FriendId, which is parsed to a long.
				obj_comanslist.setCommentId(strData.trim());
			} else if (localName.equals("isAdmin")) {
				obj_comanslist.setIsAdmin(Integer.valueOf(strData.trim()));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

	}

	/**
	 * concat builds a new String on each call, joining the chunks SAX may split one element's text
	 * into.
	 */
	@Override
	public void characters(char ch[], int start, int length) {
		// read all data in XML document
		strData = strData.concat(new String(ch, start, length));

	}

}
