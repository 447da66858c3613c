/*
 * Turns an XML album-list response into an AlbumDetails through SAX callbacks. startDocument
 * creates the details object, and startElement clears the text buffer and opens a new Album
 * whenever an Album element starts. characters gathers the element text, and endElement converts
 * it by tag name into a header field or a field of the open album. The album is appended to the
 * details when its Album tag closes. Callers read the result with getAlbumDetails after the parse.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.Album;
import com.weldetec.BaseObject.AlbumDetails;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AlbumDataParser extends DefaultHandler {

	/**
	 * Replaced by startDocument at the start of each parse, so a value given through
	 * setAlbumDetails before parsing is not the one filled.
	 */
	private AlbumDetails  m_AlbumDetails;
	/**
	 * The album being filled. It is null outside an Album element.
	 */
	private Album AlbumListDataSet;
	
	// Tags in the Node Hierachy that needs to be retrieved    
    public boolean a_ResponseCode = false;
    public boolean a_UserID = false; 
    public boolean a_UserName = false;
    public boolean a_TotalAlbumCount = false;
    
    public boolean a_Album = false;
    public boolean a_AlbumID = false;
    public boolean a_AlbumName = false;
    public boolean a_AlbumDescription = false;
    public boolean a_AccessLevel = false;
    public boolean a_AlbumTotalImage = false;
    public boolean a_AlbumDefaultImage = false;  
    public boolean a_AlbumLastUpdatedDate = false;
    
    
    
  
    // Temporary string  buffer
    private String strData ="";
	
    public void setAlbumDetails (AlbumDetails AD)
		  { m_AlbumDetails = AD; }
    public AlbumDetails getAlbumDetails()
    	  { return m_AlbumDetails; }
	   
	   public void startDocument() throws SAXException 
	   {
	   	    m_AlbumDetails = new AlbumDetails();       
	      
	   }
	   
	   public void endDocument() throws SAXException 
		{
			
		}
	   
	   public void startElement(String namespaceURI, 
				String localName, 
				String qName, 
				Attributes attr) throws SAXException
	    {
		    
		   // Only the text of the latest opened element survives. For example,
		   // <AlbumID>5</AlbumID> leaves "5" for endElement.
		   strData = "";
	        try{
	        	
	        	if(localName.equals("Album")) 	         		
	         	{
	         		a_Album = true;	         	
	         		AlbumListDataSet = new Album();
	         		// The album takes the user id parsed so far, so UserID must close before any
	         		// Album opens.
	         		AlbumListDataSet.setUserID(m_AlbumDetails.getUserId());
	         		
	         	}
		        	
	        }
	        catch (Exception ex)
	        {
	        	// Errors are reported as a long toast via Constant.CONTEXT, and the parse goes on.
	        	Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
	        
	        }
	    }
	 public void characters(char ch[], 
				int start, 
				int length)
	    {

        try{
        	
        	// Text may arrive in pieces, which are appended in order until the element closes.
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
	        	
	        		// Branches compare localName, which is filled only when the SAX parser
	        		// processes namespaces.
	        		if(localName.equals("ResponseCode")) 	         		
		         	{
	        			a_ResponseCode = false;	         	
		               // Untrimmed or empty text makes Integer.parseInt throw, and the catch then
		               // skips the response code.
		               m_AlbumDetails.setResponse(Integer.parseInt(strData));
		        	}
	        		else if(localName.equals("UserID")) 	         		
		         	{
		        		a_UserID = false;	         	
		              m_AlbumDetails.setUserId(Long.valueOf(strData));
		        	}
	        		else if(localName.equals("UserName")) 	         		
			         {
			        	 a_UserName = false;	         	
			               m_AlbumDetails.setUsername(strData);
			        } 
	        		else if(localName.equals("TotalAlbumCount")) 	         		
		            {
		            	a_TotalAlbumCount = false;	         	
		                  m_AlbumDetails.setTotalAlbumCount(Integer.valueOf(strData));
		            }
	        		else if(localName.equals("Album")) 	         		
			        {
			        	a_Album = false;	         	
			             // Adds the finished album, then drops the reference so album child tags
			             // after it fail in the catch instead of changing the stored album.
			             m_AlbumDetails.setAlbumToList(AlbumListDataSet);
			        	 AlbumListDataSet = null;
			        	
			        }
	        		else if(localName.equals("AlbumID")) 	         		
			        {
			        	a_AlbumID = false;	         	
			             AlbumListDataSet.setAlbumID(Long.valueOf(strData));
			        	
			        }
	        		else if(localName.equals("AlbumName")) 	         		
			        {
			        	a_AlbumName = false;	         	
			             AlbumListDataSet.setAlbumName(String.valueOf(strData));	
			        	
			        }
	        		else if(localName.equals("AlbumDescription")) 	         		
			        {
			        	a_AlbumDescription = false;	         	
			             AlbumListDataSet.setAlbumDescription(String.valueOf(strData));	
			        	
			        }
	        		else if(localName.equals("AccessLevel")) 	         		
			        {
			        	a_AccessLevel = false;	         	
			             // AccessLevel, AlbumTotalImage and AlbumID are parsed as longs. Text such
			             // as "2" becomes 2L, and anything non-numeric is skipped through the
			             // catch.
			             AlbumListDataSet.setAccessLevel(Long.valueOf(strData));
			        	
			        }
	        		else if(localName.equals("AlbumTotalImage")) 	         		
			        {
			        	a_AlbumTotalImage = false;	         	
			             AlbumListDataSet.setAlbumTotalImage(Long.valueOf(strData));
			        	
			        }
	        		else if(localName.equals("AlbumDefaultImage")) 	         		
			        {
			        	a_AlbumDefaultImage = false;	         	
			             AlbumListDataSet.setAlbumDefaultImage(String.valueOf(strData));	
			        	
			        }
	        		else if(localName.equals("AlbumLastUpdatedDate")) 	         		
			        {
			        	a_AlbumLastUpdatedDate = false;	         	
			             AlbumListDataSet.setAlbumLastUpdatedDate(String.valueOf(strData));
			        	
			        }
	        		
	        		
	        	}
	        catch (Exception ex)
	        {
	        	Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
	        }

	    }
}
