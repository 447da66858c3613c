/*
 * Serializable bean for one friend in a mutual-friends list: id, name, two image URLs, city, state
 * and country as text, and online, blocked and admin values as long.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Mutualfriendshow implements Serializable {

	private long FriendID;
	private String FriendName;
	private String SmallImageurl;
	private String LargeImageurl;
	private String City;
	private String Country;
	/**
	 * Status and admin values are long and stored as given; no method checks or interprets them.
	 */
	private long OnlineStatus;
	private long BlockedStatus;
	private long isAdmin;
	private String State;

	public Mutualfriendshow() {

	}

	 
	/**
	 * Only a no-argument constructor exists, so FriendID is 0 and every String is null until set.
	 */
	public void setFriendID(long FriendID)
	{
		this.FriendID=FriendID;  
	}
	public long getFriendID()
	{
		return FriendID;
	}
	
	public void setFriendName(String FriendName)
	{
		this.FriendName=FriendName;  
	}
	public String getFriendName()
	{
		return FriendName;
	}
	public void setSmallImageurl(String SmallImageurl)
	{
		this.SmallImageurl=SmallImageurl;  
	}
	public String getSmallImageurl()
	{
		return SmallImageurl;
	}
	
	public void setLargeImageurl(String LargeImageurl)
	{
		this.LargeImageurl=LargeImageurl;  
	}
	public String getLargeImageurl()
	{
		return LargeImageurl;
	}
	
	public void setCity(String City)
	{
		this.City=City;  
	}
	public String getCity()
	{
		return City;
	}
	public void setCountry(String Country)
	{
		this.Country=Country;  
	}
	public String getCountry()
	{
		return Country;
	}
	
	public void setOnlineStatus(long OnlineStatus)
	{
		this.OnlineStatus=OnlineStatus;  
	}
	public long getOnlineStatus()
	{
		return OnlineStatus;
	}
	
	public void setBlockedStatus(long BlockedStatus)
	{
		this.BlockedStatus=BlockedStatus;  
	}
	public long getBlockedStatus()
	{
		return BlockedStatus;
	}
	
	/**
	 * Setter and getter both use IsAdmin casing, while the field is isAdmin.
	 */
	public void setIsAdmin(long value)
	{
		this.isAdmin=value;
	}
	
	public long getIsAdmin()
	{
		return isAdmin;
	}
	
	public void setState(String value)
	{
		this.State=value;
	}
	
	public String getState()
	{
		return State;
	}

}
