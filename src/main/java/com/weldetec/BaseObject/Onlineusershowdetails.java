/*
 * Serializable result for an online-user query. It holds the asking user's ID, a total count, the
 * inherited response code and a list of Onlineusershow rows. Rows arrive either one at a time
 * through setArrOnlineShowCount or as a whole list through setArrOnlineShowCountArray.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;

public class Onlineusershowdetails extends Response implements Serializable{
 
	private static final long serialVersionUID = 1L;
	
	private long UserId;
	/**
	 * Set on its own and never computed from the list size, so it may differ from
	 * getArrOnlineShowCount().size().
	 */
	private int TotalOnlineUserCount;  
	
	private ArrayList<Onlineusershow> arrOnlineShowCount = new ArrayList<Onlineusershow>();
	
	public void setTotalOnlineUserCount(int nTotalOnlineUserCount) {
		this.TotalOnlineUserCount = nTotalOnlineUserCount;
	}
	public int getTotalOnlineUserCount() {
		return this.TotalOnlineUserCount;
	}
	
	public void setResponseCode(int responsecode) {
		this.nResponse = responsecode;
	}
	/**
	 * Returns the inherited int code widened to long; the value is unchanged.
	 */
	public long getResponseCode() {
		return this.nResponse;
	}
	
	public void setUserId(long userId) {
		this.UserId = userId;
	}	
	public long getUserId(){
		return this.UserId;
	}
	
	/**
	 * Replaces the list reference with the caller's list, so later appends go into that same list
	 * object.
	 */
	public void setArrOnlineShowCountArray(ArrayList<Onlineusershow> arrOnlineShowCount)
	{
		this.arrOnlineShowCount=arrOnlineShowCount;
	}
	/**
	 * Appends one row; any exception from add, such as a NullPointerException after a null list
	 * was set, is caught and discarded, so the call returns without adding.
	 */
	public void setArrOnlineShowCount(Onlineusershow obj)
	{
		try
		{
			arrOnlineShowCount.add(obj);
		}
		catch(Exception ex)
		{
			ex.getMessage();
		}
	}
	public ArrayList<Onlineusershow> getArrOnlineShowCount()
	{
		return this.arrOnlineShowCount;
	}	
}
