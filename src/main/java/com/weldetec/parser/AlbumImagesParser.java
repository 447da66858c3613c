/*
 * Fills an AlbumItemDetails with an album's header values and its list of AlbumImage entries
 * through SAX callbacks. startElement clears the shared text buffer and opens a new AlbumImage at
 * each Image tag, seeding it with the user and album ids read so far. characters collects text,
 * and endElement parses the text by tag name into the header or the open image. The image is added
 * to the list when its Image tag ends. The result is read back through getMyAllAlbumDataSet.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.Album;
import com.weldetec.BaseObject.AlbumImage;
import com.weldetec.BaseObject.AlbumItemDetails;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class AlbumImagesParser extends DefaultHandler{
	
	   private AlbumItemDetails myAllAlbumDataSet;
	   private AlbumImage m_album;
	   private Album m_AlbumListDataSet;
	 
    // Setter/Getter to access the Node Hierachy 
    public void setMyAllAlbumDataSet(AlbumItemDetails myAllAlbumDataSet)
	   { this.myAllAlbumDataSet = myAllAlbumDataSet; }
    
    public AlbumItemDetails getMyAllAlbumDataSet()
        	{ return myAllAlbumDataSet; }
	   
    // Tags in the Node Hierachy to retrieve 
    private boolean in_ResponseCode = false;
    private boolean in_UserID = false;
    private boolean in_AlbumID = false;
    private boolean in_TotalImageCount = false;
    private boolean in_Image = false;
    private boolean in_ImageID= false;
    private boolean in_ImageCommentCount= false;
    private boolean in_ImageSmallurl = false;
    private boolean in_ImageLargeurl = false;
    private boolean in_personalComment = false;
    private boolean in_ProfilemainImage = false;
    private boolean in_AlbumMainImage = false;
    
    // Temporary string buffer 
    private String strData = "";
    
    public void startDocument() throws SAXException 
	   {
			
			// An object given through setMyAllAlbumDataSet is kept and filled, so reusing the
			// parser without resetting it adds the second document's images to the first result.
			if(myAllAlbumDataSet == null)
				myAllAlbumDataSet = new AlbumItemDetails();
	   	        
    }
	  
    public void endDocument() throws SAXException 
		{
						
		}
	  
	public void startElement(String namespaceURI, 
				String localName, 
				String qName, 
				Attributes atts) throws SAXException
	    {
			// Keeps only the innermost opened element's text. For example, <ImageID>9</ImageID>
			// reaches endElement as "9".
			strData = "";
	        try{
	        	if(localName.equals("Image"))
	        	{
	        		in_Image =true;
	        		m_album = new AlbumImage();
	        		m_album.setUserID(myAllAlbumDataSet.getUserID());
	        		// Both ids come from elements already closed, so UserID and AlbumID must
	        		// precede the first Image.
	        		m_album.setAlbumID(myAllAlbumDataSet.getAlbumID());
	        	}
		        	
	        }
	        catch (Exception ex)
	        {
	        	Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
	        }
	    }

	 public void characters(char ch[], 
				int start, 
				int length)
	    {

        try{

        	// Joins text delivered over several callbacks into one value.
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
		        	if(localName.equals("ResponseCode"))
		        	{
		        		in_ResponseCode=false;
		        		myAllAlbumDataSet.setResponse(Integer.parseInt(strData));		        				        		
		        	}
		        	else if(localName.equals("UserID"))
		        	{
		        		in_UserID=false;
		        		myAllAlbumDataSet.setUserID(Long.valueOf(strData));
		        	}
		        	else if(localName.equals("AlbumID"))
		        	{
		        		in_AlbumID=false;
		        		myAllAlbumDataSet.setAlbumID(Long.valueOf(strData));	        	
		        	}
		        	else if(localName.equals("TotalImageCount"))
		        	{
		        		in_TotalImageCount=false;
		        		myAllAlbumDataSet.setTotalImageCount(Long.valueOf(strData));        		
		        	}
		        	else if(localName.equals("Image"))
		        	{
		        		in_Image=false;
		        		// Appends the finished image and clears the reference, so image fields
		        		// outside an Image element throw and are caught rather than altering it.
		        		myAllAlbumDataSet.SetAlbumToList(m_album);
		        		m_album=null;
		        	}
		        	else if(localName.equals("ImageID"))
		        	{
		        		in_ImageID=false;
		        		m_album.setImageID(Long.valueOf(strData));		        		
		        	}
		        	else if(localName.equals("ImageCommentCount"))
		        	{
		        		in_ImageCommentCount=false;
		        		m_album.setImageCommentCount(Integer.parseInt(strData));		        		
		        	}
		        	else if(localName.equals("ImageSmallurl"))
		        	{
		        		in_ImageSmallurl=false;
		        		m_album.setImageSmallurl(strData);		        		
		        	}		        	
		        	else if(localName.equals("ImageLargeurl"))
		        	{
		        		in_ImageLargeurl=false;
		        		m_album.setImageLargeurl(strData);		        		
		        	}
		        	else if(localName.equals("personalComment"))
		        	{
		        		in_personalComment=false;
		        		m_album.setPersonalComment(strData);
		        		// The case-insensitive match turns off edit mode only for that exact text.
		        		// "No Comments Found" gives false, while "nice shot" gives true.
		        		if(m_album.getPersonalComment().equalsIgnoreCase("no comments found"))
		        			m_album.setEditMode(false);
		        		else
		        			m_album.setEditMode(true);
		        	}
		        	else if(localName.equals("ProfilemainImage"))
		        	{
		        		in_ProfilemainImage=false;
		        		m_album.setProfilemainImage(strData);     		        		
		        	}
		        	else if(localName.equals("AlbumMainImage"))
		        	{
		        		in_AlbumMainImage=false;
		        		// Parsed as an int, so "1" gives 1. Text that is not an integer leaves the
		        		// value unset through the catch.
		        		m_album.setAlbumMainImage(Integer.parseInt(strData)); 		        		
		        	}
		        	
		        	
	        	}
	        catch (Exception ex)
	        {
	        	// Each exception is shown as a long toast on Constant.CONTEXT, and the parse
	        	// continues.
	        	Toast.makeText(Constant.CONTEXT,ex.toString(),Toast.LENGTH_LONG).show();
	        }

	    }
	 
	
}
