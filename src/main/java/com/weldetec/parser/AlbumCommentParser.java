/*
 * Builds an AlbumCommentDetails from an XML response through SAX callbacks. startDocument creates
 * a fresh details object. startElement clears the shared text buffer and, at each User element,
 * opens a new AlbumComment. characters appends text, and endElement converts the buffered text by
 * tag name into either a header field of the details or a field of the open comment. When a User
 * element closes, its comment is appended to the details. The result is read with
 * getAlbumCommentDetails once parsing ends.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.AlbumComment;
import com.weldetec.BaseObject.AlbumCommentDetails;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AlbumCommentParser  extends DefaultHandler{
	
	   /**
	    * Holds the header fields and the comment list. startDocument replaces it on every parse,
	    * so an object passed to the setter beforehand is not the one filled.
	    */
	   private AlbumCommentDetails myAllAlbumCommentDataSet;
	   /**
	    * The comment being filled. It is non-null only between a User start tag and its end tag.
	    */
	   private AlbumComment m_albumcomment;
	   
	 
    // Setter/Getter to access the Node Hierachy 
    public void setmyAllAlbumCommentDataSet(AlbumCommentDetails myAllAlbumCommentDataSet)
	   { this.myAllAlbumCommentDataSet = myAllAlbumCommentDataSet; }
    
    public AlbumCommentDetails getAlbumCommentDetails()
        	{ return myAllAlbumCommentDataSet; }
	   
    // Tags in the Node Hierachy to retrieve 
    public boolean in_ResponseCode = false;
    public boolean in_UserID = false;
    public boolean in_UserName = false;
    public boolean in_ImageId = false;
    public boolean in_TotalCount = false;   
    public boolean in_User = false;
    public boolean in_FriendId = false;
    public boolean in_FriendName = false;
    public boolean in_OnlineStatus = false;
    public boolean in_SmallImgUrl = false;
    public boolean in_LargeImgUrl = false;
    public boolean in_PostedDate = false;
    public boolean in_Comment = false;
    public boolean in_CommentId= false;
    public boolean in_isAdmin=false;
    
    // Temporary string buffer 
    private String strData = "";
    
    public void startDocument() throws SAXException 
	   {
			
			myAllAlbumCommentDataSet = new AlbumCommentDetails();
	   	        
    }
	  
    public void endDocument() throws SAXException 
		{
						
		}
	  
	public void startElement(String namespaceURI, 
				String localName, 
				String qName, 
				Attributes attr) throws SAXException
	    {
			// Resetting here keeps only the text of the element just opened, so a leaf value is
			// clean. For example, <TotalCount>7</TotalCount> ends with strData "7".
			strData = "";
	        try{
	        	if(localName.equals("User"))
	        	{
	        		in_User =true;
	        		m_albumcomment = new AlbumComment();
	        		// Copies the user id already parsed from UserID, so UserID must close before
	        		// the first User opens for the comments to carry it.
	        		m_albumcomment.setUserId(myAllAlbumCommentDataSet.getUserID());
	        	}
		        	
	        }
	        catch (Exception ex)
	        {
	        	// Every failure in these callbacks is shown as a long toast through
	        	// Constant.CONTEXT, and parsing continues with the next event.
	        	Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
	        }
	    }

	 public void characters(char ch[], 
				int start, 
				int length)
	    {

        try{

        	// SAX may split one text node into several calls, so the chunks are joined. For
        	// example, "12" then "34" gives "1234".
        	strData =strData.concat(new String(ch, start, length));

	        }
	        catch (Exception ex)
	        {
	        	Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
	        }

	    }
	 
	 public void endElement(String namespaceURI, String localName, String qName) throws SAXException 
	   {
	        try{
		        	// Tags are matched on localName, so the parser must report local names, which
		        	// SAX does only with namespace processing on. Otherwise no branch matches.
		        	if(localName.equals("ResponseCode"))
		        	{
		        		in_ResponseCode=false;
		        		// Text is not trimmed, so surrounding whitespace or an empty element makes
		        		// parseInt throw, and the catch below skips this field.
		        		myAllAlbumCommentDataSet.setResponse(Integer.parseInt(strData));		        				        		
		        	}
		        	else if(localName.equals("UserID"))
		        	{
		        		in_UserID=false;
		        		myAllAlbumCommentDataSet.setUserID(Long.valueOf(strData));
		        	}
		        	else if(localName.equals("UserName"))
		        	{
		        		in_UserName=false;
		        		myAllAlbumCommentDataSet.setUserName(String.valueOf(strData));	        	
		        	}
		        	else if(localName.equals("ImageId"))
		        	{
		        		in_ImageId=false;
		        		myAllAlbumCommentDataSet.setImageID(Long.valueOf(strData));        		
		        	}
		        	else if(localName.equals("TotalCount"))
		        	{
		        		in_TotalCount=false;
		        		myAllAlbumCommentDataSet.setTotalCount(Long.valueOf(strData));
		        	}
		        	else if(localName.equals("User"))
		        	{
		        		in_User=false;
		        		myAllAlbumCommentDataSet.setAlbumCommentToList(m_albumcomment);
		        		// Once the reference is cleared, a comment child tag outside a User
		        		// element throws a NullPointerException, caught below, rather than
		        		// altering the comment already stored.
		        		m_albumcomment=null;
		        	}
		        	else if(localName.equals("FriendId"))
		        	{
		        		in_FriendId=false;
		        		// Non-numeric text makes Long.valueOf throw, and the friend id setter is
		        		// not reached.
		        		m_albumcomment.setFriendId(Long.valueOf(String.valueOf(strData)));		        		
		        	}
		        	else if(localName.equals("FriendName"))
		        	{
		        		in_FriendName=false;
		        		m_albumcomment.setFriendName(String.valueOf(strData));
		        	
		        	}
		        	else if(localName.equals("OnlineStatus"))
		        	{
		        		in_OnlineStatus=false;
		        		m_albumcomment.setOnlineStatus(Integer.valueOf(strData));		        	
		        	}
		        	else if(localName.equals("SmallImgUrl"))
		        	{
		        		in_SmallImgUrl=false;
		        		m_albumcomment.setSmallImgUrl(String.valueOf(strData));
		        		
		        	}
		        	else if(localName.equals("LargeImgUrl"))
		        	{
		        		in_LargeImgUrl=false;
		        		m_albumcomment.setLargeImgUrl(String.valueOf(strData));
		        		
		        	}
		        	else if(localName.equals("PostedDate"))
		        	{
		        		in_PostedDate=false;
		        		m_albumcomment.setPostedDate(String.valueOf(strData));
		        	}
		        	else if(localName.equals("Comment"))
		        	{
		        		in_Comment=false;
		        		m_albumcomment.setComment(String.valueOf(strData));		        		
		        	}
		        	else if(localName.equals("CommentId"))
		        	{
		        		in_Comment=false;
		        		m_albumcomment.setCommentId(Long.valueOf(strData));		        		
		        	}
		        	else if(localName.equals("isAdmin"))
		        	{
		        		in_isAdmin=false;
		        		m_albumcomment.setIsAdmin(String.valueOf(strData));		        		
		        	}
		        	
	        	}
	        catch (Exception ex)
	        {
	        	Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
	        }

	    }
	 
	
}
