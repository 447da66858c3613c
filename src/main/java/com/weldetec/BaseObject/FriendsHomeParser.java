/*
 * Downloads an XML document from a URL and copies the friend home counts from it into this
 * object's fields, storing the response code in the inherited nResponse. ParseXMLData does the
 * whole job: it builds a DOM parser with entity expansion off, hands it to AppData.parse with the
 * URL, then walks every FriendsList element and reads each count tag in turn. Callers then read
 * the counts through the getters. The return value only says whether the response code came out as
 * 0.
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

public class FriendsHomeParser extends Response {

	
	private long UserId;
	public void setUserId(long UserId) { 
		this.UserId = UserId;  
	}
	public long getUserId() {
        return this.UserId;
	}
	
	
	/**
	 * Each count stays at 0 until ParseXMLData sets it, and is reset to 0 whenever its tag cannot
	 * be read.
	 */
	private long FriendsCount1;
	public void setFriendsCount1(long FriendsCount1) { 
		this.FriendsCount1 = FriendsCount1;  
	}
	public long getFriendsCount1() {
        return this.FriendsCount1;
	}
	
	
	private long FriendsRequestCount;
	public void setFriendsRequestCount(long FriendsRequestCount) { 
		this.FriendsRequestCount = FriendsRequestCount;  
	}
	public long getFriendsRequestCount() {
        return this.FriendsRequestCount;
	}
	
	private long FriendsOnlineCount;
	public void setFriendsOnlineCount(long FriendsOnlineCount) { 
		this.FriendsOnlineCount = FriendsOnlineCount;  
	}
	public long getFriendsOnlineCount() {
        return this.FriendsOnlineCount;
	}
	
	private long DeclinedMeCount;
	public void setDeclinedMeCount(long DeclinedMeCount) { 
		this.DeclinedMeCount = DeclinedMeCount;  
	}
	public long getdeclinedMeCount() {
        return this.DeclinedMeCount;
	}
	
	
	private long RequestSentCount;
	public void setRequestsentCount(long RequestSentCount) { 
		this.RequestSentCount = RequestSentCount;  
	}
	public long getRequestsentCount() {
        return this.RequestSentCount;
	}
	
	
	private long TopFriendsCount;
	public void setTopFriendsCount(long TopFriendsCount) { 
		this.TopFriendsCount = TopFriendsCount;  
	}
	public long getTopFriendsCount() {
        return this.TopFriendsCount;
	}
	
	private long BirthdaysCount;
	public void setBirthdaysCount(long BirthdaysCount) { 
		this.BirthdaysCount = BirthdaysCount;  
	}
	public long getBirthdaysCount() {
        return this.BirthdaysCount;
	}
	
	/**
	 * Returns the code from the last parse, or -1 if its tag could not be read.
	 */
	public int GetResponse() {
		return this.nResponse;
	}
	
	/**
	 * Returns true only when nResponse is 0 after parsing. Any exception outside the per-field
	 * reads is printed and swallowed, so the fields keep whatever values they had at that point.
	 */
	public boolean ParseXMLData(String Mainurl) {
				
		boolean sucess=false;
		
		 URL url = null;
         DocumentBuilderFactory dbf = null;
         DocumentBuilder db = null;
         Document doc = null;
         try {
             url = new URL(Mainurl);
             dbf = DocumentBuilderFactory.newInstance();
             // Keep external entities in the downloaded XML from being resolved
             dbf.setExpandEntityReferences(false);
             try {
                 dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
                 dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
             } catch (ParserConfigurationException unsupported) {
                 // parser does not support these features
             }
             db = dbf.newDocumentBuilder();
			
             // AppData.parse receives the configured builder and the URL; a null result would
             // throw on the next line and end up in the outer catch.
             doc = AppData.parse(db, url);
		
             // Merges adjacent text nodes so that each tag's value sits in its first child node,
             // the only node the reads below look at.
             doc.getDocumentElement().normalize();
             // Matches FriendsList elements at any depth; if there are none the loop is skipped
             // and nResponse keeps its earlier value.
             NodeList nodeList = doc.getElementsByTagName("FriendsList");
           	
           
             
             
             // With several FriendsList elements, each one overwrites the fields, so the last
             // element's values win.
             for (int i = 0; i < nodeList.getLength(); i++) 
     		{

                   
                   Node node = nodeList.item(i);
                   Element fstElmnt = (Element) node;
                   
                   // Every field is read the same way: take the first descendant with the tag,
                   // take its first child's text, and parse it as a number. A missing tag, an
                   // empty element or non-numeric text throws inside the small try, and the field
                   // falls back to a default without stopping the other reads.
                   Element valueElement = (Element)fstElmnt.getElementsByTagName("ResponseCode").item(0);
                   
                   try
                   {
                	   // Example: <ResponseCode>0</ResponseCode> gives 0 and the method returns
                	   // true; <ResponseCode>OK</ResponseCode> throws NumberFormatException, sets
                	   // -1, and the method returns false.
                	   nResponse=Integer.parseInt(valueElement.getChildNodes().item(0).getNodeValue());
                   }catch(Exception error){
           			nResponse=-1;
                   }
                   
                   
                   
                   
                   valueElement = (Element)fstElmnt.getElementsByTagName("UserId").item(0);
                   try
                   {
                	   UserId=Long.parseLong(valueElement.getChildNodes().item(0).getNodeValue());
                   }catch(Exception error){
           			 UserId=0;
                   }
                   
                   
                   
                   
                   valueElement = (Element)fstElmnt.getElementsByTagName("friendscount1").item(0);
                   try
                   {
                	   FriendsCount1=Long.parseLong(valueElement.getChildNodes().item(0).getNodeValue());
                   }catch(Exception error){
                	   FriendsCount1=0;
                   }
                   
                   
                   valueElement = (Element)fstElmnt.getElementsByTagName("friendsrequestCount").item(0);
                   try
                   {
                	   FriendsRequestCount=Long.parseLong(valueElement.getChildNodes().item(0).getNodeValue());
                   }catch(Exception error){
                	   FriendsRequestCount=0;
                   }
                   
                   
                   valueElement = (Element)fstElmnt.getElementsByTagName("FriendsonlineCount").item(0);
                   try
                   {
                	   FriendsOnlineCount=Long.parseLong(valueElement.getChildNodes().item(0).getNodeValue());
                   }catch(Exception error){
                	   FriendsOnlineCount=0;
                   }
                   
                   
                   valueElement = (Element)fstElmnt.getElementsByTagName("decline me Count").item(0);
                   try
                   {
                	   DeclinedMeCount=Long.parseLong(valueElement.getChildNodes().item(0).getNodeValue());
                   }catch(Exception error){
                	   DeclinedMeCount=0;
                   }
                   
                   
                   valueElement = (Element)fstElmnt.getElementsByTagName("requestsentCount").item(0);
                   try
                   {
                	   RequestSentCount=Long.parseLong(valueElement.getChildNodes().item(0).getNodeValue());
                   }catch(Exception error){
                	   RequestSentCount=0;
                   }
                   
                   
                   valueElement = (Element)fstElmnt.getElementsByTagName("topfriendsCount").item(0);
                   try
                   {
                	   TopFriendsCount=Long.parseLong(valueElement.getChildNodes().item(0).getNodeValue());
                   }catch(Exception error){
                	   TopFriendsCount=0;
                   }
                   
                   
                   valueElement = (Element)fstElmnt.getElementsByTagName("birthdaysCount").item(0);
                   try
                   {
                	   BirthdaysCount=Long.parseLong(valueElement.getChildNodes().item(0).getNodeValue());
                   }catch(Exception error){
                	   BirthdaysCount=0;
                   }

      			
             }
             
   		}
   		catch (Exception error) {
   			System.out.println(error.toString());
   		}
         
		
         // Success depends on the response code alone; counts that fell back to 0 do not affect
         // it.
         if(nResponse==0)
        	 sucess=true;
         return sucess;
		
		
	}
	
}
