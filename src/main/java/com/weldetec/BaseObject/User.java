/*
 * Holds one user's account data and fills part of it from an XML response fetched from a URL.
 * ParseXMLData builds a DOM parser and hands it and the URL to AppData.parse. It then walks the
 * children of each UserAuthentication element, copying recognised values into this object's fields
 * and into nResponse, inherited from Response. Country, region and city IDs and the user name are
 * also copied into static fields of AppData, so a parse changes state shared beyond this object.
 * The method returns true exactly when nResponse is 0 afterwards.
 */
package com.weldetec.BaseObject;

import com.weldetec.utility.AppData;

import java.io.IOException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class User extends Response {
	
	// UserId, UserName, Userimgurl, UserMessage, OnlineStatus, CountryID, RegionID, CityID, CountryName, RegionName, CityName

	private long		UserId;
	private long    	CountryID;
	private long		RegionID;
	private long 		CityID;
	private long 		IsSpammer;
	private long 		AdminID;
	/**
	 * Boxed Boolean fields start null rather than false, so their getters can return null until a
	 * setter runs.
	 */
	private Boolean     IsMeBlockedByAdmin;
	private long      	isAdminAlreadyFriend;
	private long 		Checkunreadmessages;
    private String		UserName;
    private String		Userimgurl;
    private String		UserMessage;
    private Boolean		OnlineStatus;
    private String		CountryName;
    private String		RegionName;
    private String		CityName;
	private Boolean IsLoginUserAdmin;
	
	public User() {}
	
	public void setUserId(long userId) {
		this.UserId = userId;
	}

	public long getUserId() {
		return UserId;
	}

	public void setCountryID(long countryID) {
		this.CountryID = countryID;
	}

	public long getCountryID() {
		return CountryID;
	}

	public void setRegionID(long regionID) {
		this.RegionID = regionID;
	}

	public long getRegionID() {
		return RegionID;
	}

	public void setCityID(long cityID) {
		this.CityID = cityID;
	}

	public long getCityID() {
		return CityID;
	}
	
	public void setIsSpammer(long isSpammer) {
		this.IsSpammer = isSpammer;
	}

	public long getIsSpammer() {
		return IsSpammer;
	}
	
	public void setAdminID(long adminID) {
		this.AdminID = adminID;
	}

	public long getAdminID() {
		return AdminID;
	}
	
	public void setIsLoginUserAdmin(Boolean isLoginUserAdmin) {
		this.IsLoginUserAdmin = isLoginUserAdmin;
	}

	public Boolean getIsLoginUserAdmin() {
		return IsLoginUserAdmin;
	}
	
   public void setUserName(final String userName) {
		this.UserName = userName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserimgurl(final String userimgurl) {
		this.Userimgurl = userimgurl;
	}

	public String getUserimgurl() {
		return Userimgurl;
	}
	
	public void setUserMessage(final String userMessage) {
		this.UserMessage = userMessage;
	}

	public String getUserMessage() {
		return UserMessage;
	}

	public void setOnlineStatus(final Boolean onlineStatus) {
		this.OnlineStatus = onlineStatus;
	}

	public Boolean getOnlineStatus() {
		return OnlineStatus;
	}

	public void setCountryName(final String countryName) {
		this.CountryName = countryName;
	}

	public String getCountryName() {
		return CountryName;
	}

	public void setRegionName(final String regionName) {
		this.RegionName = regionName;
	}

	public String getRegionName() {
		return RegionName;
	}

	public void setCityName(String cityName) {
		this.CityName = cityName;
	}

	public String getCityName() {
		return CityName;
	}
	
	public void setIsMeBlockedByAdmin(Boolean isMeBlockedByAdmin) {
		this.IsMeBlockedByAdmin = isMeBlockedByAdmin;
	}

	public Boolean getIsMeBlockedByAdmin() {
		return IsMeBlockedByAdmin;
	}
	
	/**
	 * Reads the same inherited nResponse that ParseXMLData writes from the ResponseCode element.
	 */
	public int GetResponse()
	{
		return nResponse;
	}
	
	public void setResponse(int nvalue)
	{
		nResponse=nvalue;
	}
	
	public void setIsAdminAlreadyFriend(long isAdminAlreadyFriend) {
		this.isAdminAlreadyFriend = isAdminAlreadyFriend;
	}

	public long getIsAdminAlreadyFriend() {
		return isAdminAlreadyFriend;
	}
	
	public void setCheckunreadmessages(long checkunreadmessages) {
		this.Checkunreadmessages = checkunreadmessages;
	}

	public long getCheckunreadmessages() {
		return Checkunreadmessages;
	}
	
	/**
	 * Reads only ResponseCode, UserId, CountryID, IsSpammer, RegionID, CityID, AdminID,
	 * isLoginUserAdmin, UserName, isAdminAlreadyFriend and Checkunreadmessages; other fields such
	 * as OnlineStatus keep their current values. Element names match ignoring case. Bad numbers
	 * surface as NumberFormatException, which is unchecked and so not in the throws list.
	 */
	public Boolean ParseXMLData(String Mainurl)throws ParserConfigurationException, SAXException, IOException {
		Boolean returnBool=false;
		// A malformed URL string fails here with MalformedURLException, a subclass of IOException.
		URL url = new URL(Mainurl);
	    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
	    try {
	    	// Reject DTDs so the response cannot pull in external entities
	    	dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    } catch (ParserConfigurationException e) {
	    	// feature not supported by this parser
	    }
	    DocumentBuilder db = dbf.newDocumentBuilder();
	    Document doc = AppData.parse(db, url);
	    
	    /* Get Root Element */
	    String rootElement =doc.getDocumentElement().toString();
	    System.out.println("===Response===="+rootElement);
	    
	 	// Collects every UserAuthentication element at any depth, in document order; if there are
	 	// several, later ones overwrite values set by earlier ones.
	 	NodeList items = doc.getElementsByTagName("UserAuthentication");
	 	
	 	for (int i = 0; i < items.getLength(); i++) 
		{
			String data1;
			Node item = items.item(i);
			// Only direct children are examined, so values nested deeper inside a child element
			// are not read.
			NodeList properties = item.getChildNodes();
		
			for (int j = 0; j < properties.getLength(); j++) 
			{
				Node property = properties.item(j);
				String name = property.getNodeName();
				// Elements with no content, such as <UserId/>, have no first child and are
				// skipped, as are the whitespace text nodes between elements, so none of them
				// clears an earlier value.
				if(property.getFirstChild()==null)
					continue;
				
				if(name.equalsIgnoreCase("ResponseCode")) 
				{
					// Every element gets the same cleanup: trim, remove each literal &#xA text,
					// and double each apostrophe. For example " 17 " becomes "17", and O'Neil
					// becomes O''Neil, which is the form later stored as UserName.
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					// A value that is empty after cleanup is ignored and leaves nResponse
					// unchanged; non-numeric text such as abc throws NumberFormatException from
					// parseInt.
					if(data1.length()>0)
					{
						nResponse=Integer.parseInt(data1);
							
					}
				}
				
				if(name.equalsIgnoreCase("UserId"))
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						this.UserId = Long.valueOf(data1);
					}
				}
				
				if(name.equalsIgnoreCase("CountryID"))
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						this.CountryID = Long.valueOf(data1);
						// Copies the value into a static AppData field, so it outlives this object
						// and is replaced by each later parse that reads a CountryID.
						AppData.isCountryID=this.CountryID;
					}
				}
				if(name.equalsIgnoreCase("IsSpammer"))
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						this.IsSpammer = Long.valueOf(data1);
						setIsSpammer(this.IsSpammer);
					}
				}
				
				if(name.equalsIgnoreCase("RegionID"))
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						this.RegionID = Long.valueOf(data1);
						AppData.isRegionID=this.RegionID;
					}
				}
				
				if(name.equalsIgnoreCase("CityID"))
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						this.CityID = Long.valueOf(data1);
						AppData.isCityID=this.CityID;
					}
				}
				
				if(name.equalsIgnoreCase("AdminID"))
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						this.AdminID = Long.valueOf(data1);
					}
				}
	
				
				if(name.equalsIgnoreCase("isLoginUserAdmin"))
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						// parseBoolean yields true only for the text true in any letter case, so
						// TRUE gives true and 1 gives false.
						IsLoginUserAdmin=Boolean.parseBoolean(data1);
					}
				}
				
				if(name.equalsIgnoreCase("UserName")) 
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						this.UserName = data1;
						// The cleaned name, with any doubled apostrophes, is also published to
						// AppData.userName.
						AppData.userName=this.UserName;
					}
				}
				
				if(name.equalsIgnoreCase("isAdminAlreadyFriend")) 
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						this.isAdminAlreadyFriend = Long.valueOf(data1);
					}
				}
				
				if(name.equalsIgnoreCase("Checkunreadmessages")) 
				{
					data1 = property.getFirstChild().getNodeValue().trim().replace("&#xA", "").replace("'", "''");
					if(data1.length()>0)
					{
						this.Checkunreadmessages = Long.valueOf(data1);
					}
				}
			}
		}
		
		// If no ResponseCode element was read, nResponse keeps whatever value it held before the
		// call, and the result depends on that earlier value.
		if(nResponse==0)
		{
			returnBool=true;
		}
		return returnBool;
	}
	
}
