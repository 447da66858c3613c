/*
 * Builds a TagPost_Details from a tag-board XML response through SAX. startDocument creates the
 * container and each TagConversation start tag creates a new TagPost_SetGet. characters gathers
 * text, and endElement converts it and stores the comment count on the container and the post
 * fields on the current post, which is passed to the container when TagConversation closes.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.TagPost_Details;
import com.weldetec.BaseObject.TagPost_SetGet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class profile_tagboard_parser extends DefaultHandler{

	
	/**
	 * Post being parsed; post field tags must appear inside a TagConversation element, since
	 * endElement writes to this without a null check.
	 */
	public TagPost_SetGet tagpost_setget;

	public TagPost_Details tagpost_arraylist;
	
	public void setMydata(TagPost_Details arrdata) {
		this.tagpost_arraylist = arrdata;

	}

	public TagPost_Details getMydata() {
		return this.tagpost_arraylist;

	}
	
	private String datastore;
	
	public void startDocument() throws SAXException{
		tagpost_arraylist=new TagPost_Details();
		
	}
	
	public void endDocument() throws SAXException{
		
	}
	
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException{
		// Reset at each start tag, so an end tag sees only text after the most recent start tag.
		datastore="";
		try {
			if (localName.equals("TagConversation")) {
			
				tagpost_setget = new TagPost_SetGet();
			}

		} catch (Exception e) {

		}
	}
	
	
	public void characters(char[] ch, int start, int length){
		datastore = datastore.concat(new String(ch, start, length));
	}
	
	public void endElement(String namespaceURI, String localName, String qName)	throws SAXException {
		if (localName.equals("TagConversation")) {
			tagpost_arraylist.setPosttag(tagpost_setget);
		}else if (localName.equals("TagCommentCount")) {
			// TagCommentCount goes on the container, not on the current post.
			tagpost_arraylist.setTagCommentCount(Long.valueOf(datastore));
		}else if (localName.equals("TagId")) {
			tagpost_setget.setTagId(Long.valueOf(datastore));
		}else if (localName.equals("TagCommentUserId")) {
			tagpost_setget.setTagCommentUserId(Long.valueOf(datastore));
		}else if (localName.equals("TagCommentUserName")) {
			tagpost_setget.setTagCommentUserName(datastore);
		}else if (localName.equals("TagCommentUserImage")) {
			tagpost_setget.setTagCommentUserImage(datastore);
		}else if (localName.equals("TagCommentDate")) {
			tagpost_setget.setTagCommentDate(datastore);
		}else if (localName.equals("TagComment")) {
			tagpost_setget.setTagComment(datastore);
		}else if (localName.equals("TagCommentImageUrl")) {
			tagpost_setget.setTagCommentImageUrl(datastore);
		}else if (localName.equals("TagCommentUserOnline")) {
			// Long.valueOf accepts only plain digits with an optional sign; empty or padded text
			// throws NumberFormatException, which leaves endElement uncaught and stops the parse.
			tagpost_setget.setTagCommentUserOnline(Long.valueOf(datastore));
		}
		
	}

}
