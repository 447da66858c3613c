/*
 * Serializable record for one user in an online-user listing: identity, display fields, location
 * and a few int flags, each set and read through its own accessor pair. Location is held twice, as
 * display strings (City, State, Country) and as numeric IDs (CityId, StateId, CountryId). No
 * setter checks or derives any value, so the name and ID forms can disagree. Every field keeps its
 * Java default (0 or null) until set.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Onlineusershow implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	private long OnlineUserId;
	private String UserName;
	/**
	 * Plain int code, stored as given; this class gives its values no meaning.
	 */
	private int OnlineStatus;
	private String ImgUrl;
	private String Status;
	private String Sexuality;
	private String City;
	private String State;
	private String Country;
	private int Age; 
	/**
	 * These IDs are set independently of the City, State and Country strings; nothing keeps a name
	 * and its ID in step.
	 */
	private long CountryId;
	private long StateId;
	private long CityId;
	/**
	 * Int flag here, while ProfileMyPeepsSetGet stores its isAdmin as a String, so values cannot
	 * be copied across without conversion.
	 */
	private int isAdmin;
	
	public void setOnlineUserId(long nOnlineUserId)
	{
		OnlineUserId=nOnlineUserId;
	}
	public long getOnlineUserId()
	{
		return OnlineUserId;
	}
	
	
	public void setUserName(String sUserName)
	{
		UserName=sUserName;
	}
	public String getUserName()
	{
		return UserName;
	}
	

	public void setOnlineStatus(int nOnlineStatus)
	{
		OnlineStatus=nOnlineStatus;
	}
	public int getOnlineStatus()
	{
		return OnlineStatus;
	}
	
	
	public void setImgUrl(String sImgUrl)
	{
		ImgUrl=sImgUrl;
	}
	public String getImgUrl()
	{
		return ImgUrl;
	}
	
	public void setStatus(String sStatus)
	{
		Status=sStatus;
	}
	public String getStatus()
	{
		return Status;
	}
	
	public void setSexuality(String sSexuality)
	{
		Sexuality=sSexuality;
	}
	public String getSexuality()
	{
		return Sexuality;
	}
	
	
	public void setCity(String sCity)
	{
		City=sCity;
	}
	public String getCity()
	{
		return City;
	}
	
	
	
	
	public void setState(String sState)
	{
		State=sState;
	}
	public String getState()
	{
		return State;
	}
	
	public void setCountry(String sCountry)
	{
		Country=sCountry;
	}
	public String getCountry()
	{
		return Country;
	}
	
	
	public void setCountryId(long nCountryId)
	{
		CountryId=nCountryId;
	}
	public long getCountryId()
	{
		return CountryId;
	}
	
	
	
	public void setStateId(long nStateId)
	{
		StateId=nStateId;
	}
	public long getStateId()
	{
		return StateId;
	}
	
	
	public void setCityId(long nCityId)
	{
		CityId=nCityId;
	}
	public long getCityId()
	{
		return CityId;
	}
	
	public void setAge(int nAge)
	{
		Age=nAge;
	}
	public int getAge()
	{
		return Age;
	}
	
	public void setIsAdmin(int nIsAdmin)
	{
		isAdmin=nIsAdmin;
	}
	public int getIsAdmin()
	{
		return isAdmin;
	}
	
	

}
