/*
 * Serializable record for one friend entry: name, two image URLs, location strings, blocked and
 * admin markers as text, an int online status and a long friend ID. Each value has its own setter
 * and getter with no checks or conversion, so the record holds exactly what the caller stored.
 * Until set, strings are null and numbers are 0.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public  class ProfileMyPeepsSetGet implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String FriendName;
	private String SmallImageurl;
	private String LargeImageurl;
	
	private String City;
	private String State;
	private String Country;
	/**
	 * Text rather than a flag, compared and read as whatever string the caller stored.
	 */
	private String BlockedStatus;
	/**
	 * String here, while Onlineusershow and Searchusershow hold isAdmin as an int; moving values
	 * between them needs a conversion.
	 */
	private String isAdmin;
	
	private int OnlineStatus;
	/**
	 * Primitive long, so an unset ID reads as 0, not null.
	 */
	private long FriendID;
	
	
	
	public void setFriendName(String sFriendName )
	{
		FriendName=sFriendName;
	}
	
	public String getFriendName()
	{
		return FriendName;
	}
	
	public void setSmallImageurl(String sSmallImageurl)
	{
		SmallImageurl=sSmallImageurl;
	}
	
	public String getSmallImageurl()
	{
		return SmallImageurl;
	}
	
	public void setLargeImageurl(String sLargeImageurl )
	{
		LargeImageurl=sLargeImageurl;
	}
	
	public String getLargeImageurl()
	{
		return LargeImageurl;
	}
	
	public void setCity(String sCity)
	{
		City=sCity;
	}
	
	public String getCity()
	{
		return City;
	}
	
	public void setState(String sState )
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
	
	
	public void setBlockedStatus(String sBlockedStatus )
	{
		BlockedStatus=sBlockedStatus;
	}
	
	public String getBlockedStatus()
	{
		return BlockedStatus;
	}
	
	public void setIsAdmin(String nIsAdmin )
	{
		isAdmin=nIsAdmin;
	}
	
	public String getIsAdmin()
	{
		return isAdmin;
	}
	
	
	
	public void setOnlineStatus(int nOnlineStatus )
	{
		OnlineStatus=nOnlineStatus;
	}
	
	public int getOnlineStatus()
	{
		return OnlineStatus;
	}
	
	
	public void setFriendID(long nFriendID )
	{
		FriendID=nFriendID;
	}
	
	public long getFriendID()
	{
		return FriendID;
	}
    
	
}
