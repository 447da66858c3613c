/*
 * Builds a FriendListCount from an XML response with SAX. startElement raises a flag for the
 * element being entered, characters sends text to the dataset or to the current FriendType while
 * that flag is up, and endElement lowers the flag and finishes the value. Each Name element opens
 * a FriendType that collects TypeName and Count and is added to the dataset when Name closes, so
 * TypeName and Count must sit inside Name. Errors in characters and endElement show a long Toast
 * on Constant.CONTEXT and parsing continues.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.FriendListCount;
import com.weldetec.BaseObject.FriendType;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class FriendListCountParser extends DefaultHandler{
 

	/**
	 * Result object; startDocument replaces it with a new instance, so anything passed to the
	 * setter before parsing is discarded.
	 */
	private FriendListCount m_FriendListCountDataSet;
    
    private boolean in_ResponseCode=false;
    private boolean in_UserId=false;
    private boolean in_UserName=false;
    private boolean in_Name=false;
    private boolean in_TypeName=false;
    private boolean in_Count=false;
    /**
     * Collects text that may arrive over several characters calls; UserName and Count share it,
     * and each clears it when its element opens.
     */
    private StringBuilder m_Text=new StringBuilder();
    
    /**
     * FriendType for the Name element now open; null between Name elements.
     */
    private FriendType m_FriendType;
    public void setFriendsListCountDataSet(FriendListCount myFriendListCount) {
    	 
    	m_FriendListCountDataSet=myFriendListCount;
	}
    public FriendListCount getFriendListCountDataSet() {
		return m_FriendListCountDataSet;
	}
    
    @Override
    public void startDocument() throws SAXException {    
    	// A new dataset for each document, so results from an earlier parse are not carried over.
    	m_FriendListCountDataSet=new FriendListCount();
    }
    @Override
    public void endDocument() throws SAXException {
    	 
    }

    
    @Override
    public void startElement(String namespaceURI, String localName,String qName, Attributes atts) throws SAXException {
    	try{
    			if (localName.equals("ResponseCode")){	
    			in_ResponseCode=true;
    		 
    		}else if (localName.equals("Userid")) {
    			in_UserId=true;	
    		
    		}else if (localName.equals("UserName")) {
    			in_UserName=true;
    			m_Text.setLength(0);
    		} else if (localName.equals("Name")) {
    			in_Name=true;
    			m_FriendType=new FriendType();
    		} else if (localName.equals("TypeName")) {
    			in_TypeName=true;
    		}
    		else if (localName.equals("Count")) {
    			in_Count=true;
    			m_Text.setLength(0);
    		}
    							
    	}catch(Exception ex) 
    	{
    	}
    	
    } 
    

    	    
    @Override
    public void endElement(String namespaceURI, String localName,String qName) throws SAXException {
 
    	try{
    		if (localName.equals("ResponseCode")){
    			in_ResponseCode=false;	
    		
    		}else if (localName.equals("Userid")) {
    			in_UserId=false;	
    		
    		}else if (localName.equals("UserName")) {
    			in_UserName=false;
    		} else if (localName.equals("Name")) {
    			in_Name=false;
    			// Hands the finished FriendType to the dataset, then drops the reference so
    			// TypeName or Count text outside a Name cannot change it.
    			m_FriendListCountDataSet.setArrFriendListCount(m_FriendType);
    			m_FriendType=null;
    		} else if (localName.equals("TypeName")) {
    			in_TypeName=false;
    		} else if (localName.equals("Count")) {
    			in_Count=false;
    			// An empty Count leaves the count unset. Otherwise the whole buffered text is
    			// parsed, e.g. chunks "1" and "2" give 12, and non-numeric text throws and is
    			// reported by the Toast below.
    			if (m_Text.length()>0) {
    				m_FriendType.setFriendCount((Integer.parseInt(m_Text.toString())));
    			}
    		}
    		 
    	 
    	}
    	catch(Exception ex){
    		Toast.makeText(Constant.CONTEXT, ex.toString(), Toast.LENGTH_LONG).show();
    		
    	}
    }
    
    @Override
    public void characters(char ch[], int start, int length) {
    	 try{         
	            // ResponseCode and Userid text is not buffered. Each chunk is converted on its
	            // own, and the last one that parses is the value kept.
	            if (in_ResponseCode){
	            	String strData = new String(ch, start, length);
	            	m_FriendListCountDataSet.SetResponse((Integer.parseInt(strData)));
	            }
	            else if (in_UserId) {
	            	String strData = new String(ch, start, length); 
	    			m_FriendListCountDataSet.setUserId((Long.valueOf(strData)));
	    		
	            }else if (in_UserName) {
		            	String strData = new String(ch, start, length);
		            	// The whole buffer is stored on every call, so after the last chunk the
		            	// dataset holds the full name.
		            	m_Text.append(ch, start, length);
		            	m_FriendListCountDataSet.setUserName(m_Text.toString());
		    		} else if (in_TypeName){
		            	String strData = new String(ch, start, length); 
		            	// TypeName is not buffered, so each chunk replaces the value before it.
		            	m_FriendType.setFriendType(strData);
		    		}
		    		else if (in_Count) {
		            	String strData = new String(ch, start, length); 
		            	 
		            	m_Text.append(ch, start, length);
		            	  
		    		}
	            
    	 }catch(Exception ex){
    		 
    	 Toast.makeText(Constant.CONTEXT, ex.toString(), Toast.LENGTH_LONG).show();  
    	 }
    }
}
