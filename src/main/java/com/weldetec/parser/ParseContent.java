/*
 * Reads app version entries from a DOM Document into a list of AppVersion. parseXml keeps the
 * document and delegates to getCityInfo, which builds one AppVersion per APP_VERSION_STATUS
 * element found anywhere in the document. Entries accumulate in arrayAppVersion across calls, and
 * parseXml returns true only when the whole loop finished.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.AppVersion;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ParseContent {
	
	Document xmlDoc;
	String country;
	String state_name;
	AppVersion objAppVersion;
	String status;
	String message;
	/**
	 * Parsing never clears this list, so a second parseXml call appends after the first call's
	 * entries.
	 */
	ArrayList<AppVersion> arrayAppVersion=new ArrayList<AppVersion>();
	public ArrayList<AppVersion> getArrayAppVersion() {
		return arrayAppVersion;
	}
	public void setArrayAppVersion(ArrayList<AppVersion> arrayAppVersion) {
		this.arrayAppVersion = arrayAppVersion;
	}
	public boolean parseXml(final Document xmlDoc){
		
		boolean flagData=false;
		
		try {

			
			this.xmlDoc = xmlDoc;
			

			final Element docEle = xmlDoc.getDocumentElement();
			
			// The result is false whenever getCityInfo hits an exception, and the catch below also
			// maps any other failure to false.
			flagData = getCityInfo(docEle);

			} 
		catch(Exception e) { 
			
			System.out.println(" ===== ERROR IN XML PURSING ==== ERROR = "+e.getMessage());
			
			flagData=false;
			
		}
		
		return flagData;
			
		}
	
    
	private boolean getCityInfo(final Element elements) {
		
		boolean flagData=false;
		
		try {
		
		// The number of APP_VERSION_STATUS elements in the whole document sets how many entries
		// are read; 2 such elements mean indices 0 and 1.
		final NodeList node_result = xmlDoc.getElementsByTagName("APP_VERSION_STATUS");
		
		final int no=node_result.getLength();
		
		for(int i=0;i<no;i++)
		{
			   
			// each version entry sits in its own APP_VERSION_1_<i>_ALLOW element
			final Element el_result = (Element) xmlDoc.getElementsByTagName("APP_VERSION_1_"+i+"_ALLOW").item(0);
			
			
	    	final String status = DomUtil.getNodeValue(el_result,"APP_VERSION_STATUS");
	    	objAppVersion=new AppVersion();
	    	// A non-numeric status throws here, so the method returns false while entries added
	    	// earlier stay in the list.
	    	objAppVersion.setAPP_VERSION_STATUS(Integer.parseInt(status));
	    	final String url=DomUtil.getNodeValue(el_result,"APP_VERSION_URL");
	    	objAppVersion.setAPP_VERSION_URL(url);
	    	// The name is built from the loop index, so entry 0 becomes "1_0", matching the
	    	// element APP_VERSION_1_0_ALLOW it was read from.
	    	objAppVersion.setAPP_VERSION_NAME("1_"+i);
	    	final String test=DomUtil.getNodeValue(el_result,"APP_VERSION_TEST");
	    	objAppVersion.setAPP_VERSION_TEST(test);
	    	arrayAppVersion.add(objAppVersion);
	    	
		
		}
		
	    flagData =true;
	    
		} 
		catch (Exception ex) { 
			
			System.out.println(":: Exception Occured During Parshing :: "+ex.getMessage());
		
		}
		
		return flagData;
			
		}
	
}
