/*
 * Serializable pair of a numeric region ID and its description text; the ID reads 0 and the
 * description null until the setters are called.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Onlineuserregiondetails implements Serializable {	
	
	private static final long serialVersionUID = 1L;
	private long RegionID;
	private String RegionDescription;
	
	
	public void setRegionID(long nRegionID)
	{
		this.RegionID=nRegionID;
	}
	public long getRegionID()
	{
		return this.RegionID;
	}
	
	public void setRegionDescription(String sRegionDescription)
	{
		this.RegionDescription=sRegionDescription;
	}
	public String getRegionDescription()
	{
		return this.RegionDescription;
	}

}
