/*
 * Collects the text of each element and, at the end of a ResponseCode element, parses it as an
 * integer into the PostComment that getPostComment returns.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.PostComment;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the server's reply to a wire comment post, a thumbs up/down or a
 * comment delete: <ResponseCode>n</ResponseCode> into a PostComment.
 */
public class PostCommentParser extends DefaultHandler 
{
	private PostComment objPostComment = new PostComment();
	private String strData = "";

	public PostComment getPostComment() {
		return objPostComment;
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts)throws SAXException 
	{		
		// Cleared at every start tag, so only the text of the element now open is kept.
		strData = "";
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException
	{
		try
		{
			if (localName.equals("ResponseCode")) 
			{
				// Text that isn't an integer throws, shows the toast below and leaves the response
				// code unchanged.
				objPostComment.setResponseCode(Integer.parseInt(strData));			
			}
		}
		catch(Exception e)
		{
			Toast.makeText(Constant.CONTEXT, e.toString(),Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void characters(char ch[], int start, int length)
	{	
		// SAX may deliver one element's text in several pieces, so they are appended.
		strData = strData.concat( new String(ch, start, length));
	}

}
