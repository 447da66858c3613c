/*
 * Serializable pair of a numeric country ID and its description text, filled through setters; the
 * ID starts at 0 and the description at null until set.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Onlineusercountrydetails implements Serializable {	
	
	private static final long serialVersionUID = 1L;
	private long CountryID;
	private String CountryDescription;
	
	
	public void setCountryID(long nCountryID)
	{
		this.CountryID=nCountryID;
	}
	public long getCountryID()
	{
		return this.CountryID;
	}
	
	public void setCountryDescription(String sCountryDescription)
	{
		this.CountryDescription=sCountryDescription;
	}
	public String getCountryDescription()
	{
		return this.CountryDescription;
	}

}
