/*
 * Serializable record for one user-search hit. It holds a friend ID and name, online status, two
 * image URLs, location strings, age, an int admin flag and last-login text. Each field is written
 * and read only through its own accessor pair, with no validation.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Searchusershow implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private long FriendId;
	private String FriendName;
	private int OnlineStatus;
	private String SmallImageUrl;
	private String LargeImageUrl;
	private String City;
	private String State;
	private String Country;
	/**
	 * Boxed Long, unlike the other numbers, so getAge returns null until set, and unboxing that
	 * into a long throws NullPointerException.
	 */
	private Long Age;
	/**
	 * Int flag; only setIsAdmin and getIsAdmin touch it.
	 */
	private int isAdmin;
	/**
	 * Kept as text; no date parsing happens here.
	 */
	private String LastLogin;
	
	public void setFriendId(long nFriendId)
	{
		this.FriendId = nFriendId;
	}
	public long getFriendId()
	{
		return this.FriendId;
	}
	
	public void setFriendName(String sFriendName)
	{
		this.FriendName = sFriendName;
	}
	public String getFriendName()
	{
		return this.FriendName;
	}
	
	public void setIsAdmin(int nIsAdmin)
	{
		isAdmin = nIsAdmin;
	}
	public int getIsAdmin()
	{
		return this.isAdmin;
	}	
	
	public void setSmallImageUrl(String sSmallImageUrl)
	{
		this.SmallImageUrl = sSmallImageUrl;
	}
	public String getSmallImageUrl()
	{
		return this.SmallImageUrl;
	}
	
	public void setLargeImageUrl(String sLargeImageUrl)
	{
		this.LargeImageUrl = sLargeImageUrl;
	}
	public String getLargeImageUrl()
	{
		return this.LargeImageUrl;
	}
	
	public void setOnlineStatus(int nOnlineStatus)
	{
		OnlineStatus = nOnlineStatus;
	}
	public int getOnlineStatus()
	{
		return this.OnlineStatus ;
	}
	public void setCity(String sCity)
	{
		this.City = sCity;
	}
	public String getCity()
	{
		return this.City;
	}
	
	public void setState(String sState)
	{
		this.State = sState;
	}
	public String getState()
	{
		return this.State;
	}
	
	
	public void setCountry(String sCountry)
	{
		this.Country = sCountry;
	}
	public String getCountry()
	{
		return this.Country;
	}
	
	public void setAge(Long nAge)
	{
		Age = nAge;
	}
	public Long getAge()
	{
		return this.Age;
	}
	
	
	public void setLastLogin(String sLastLogin)
	{
		LastLogin = sLastLogin;
	}
	public String getLastLogin()
	{
		return this.LastLogin;
	}

}
