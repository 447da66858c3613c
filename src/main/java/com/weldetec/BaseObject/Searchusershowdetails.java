/*
 * Holds a user-search result: the searching user's ID and name, a total count, the inherited
 * response code and the list of Searchusershow hits, added one at a time.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;

public class Searchusershowdetails extends Response implements Serializable{
	
	private long UserId;
	private String UserName;
	/**
	 * Set independently of the list, so it may not match the number of stored hits.
	 */
	private int TotalCount;  
	
	private ArrayList<Searchusershow> arrSearchuserShowelements = new ArrayList<Searchusershow>();
	
	public void setTotalCount(int ntotalcount) {
		this.TotalCount = ntotalcount;
	}
	public int getTotalCount() {
		return this.TotalCount;
	}
	
	public void setUserId(long nUserId) {
		this.UserId = nUserId;
	}	
	public long getUserId(){
		return this.UserId;
	}
	
	public void setUserName(String sUserName) {
		this.UserName = sUserName;
	}	
	public String getUserName(){
		return this.UserName;
	}
	
	/**
	 * Appends one hit; any exception from add is caught and discarded, so failure is silent.
	 */
	public void setarrSearchuserShowelements(Searchusershow obj)
	{
		try
		{
			arrSearchuserShowelements.add(obj);
		}
		catch(Exception ex)
		{
			ex.getMessage();
		}
	}
	/**
	 * Returns the internal list, not a copy.
	 */
	public ArrayList<Searchusershow> getarrSearchuserShowelementsnt()
	{
		return this.arrSearchuserShowelements;
	}
	
	public void setResponseCode(int nresponseCode)
	{
		nResponse = nresponseCode;
	}
	/**
	 * Widens the inherited int code to long.
	 */
	public long getResponseCode()
	{
		return nResponse;
	}

}
