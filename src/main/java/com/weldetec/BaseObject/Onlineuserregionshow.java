/*
 * Pairs an inherited int response code with a list of Onlineuserregiondetails that grows through
 * single appends.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class Onlineuserregionshow extends Response
{
	
	private ArrayList<Onlineuserregiondetails> m_RegionList = new ArrayList<Onlineuserregiondetails>();
	
	public void setRegionToList(Onlineuserregiondetails objRegion)
   	{
   		m_RegionList.add(objRegion);
   	}
   	/**
   	 * Hands out the live internal list, not a copy.
   	 */
   	public ArrayList<Onlineuserregiondetails> getRegionToList()
   	{
   		return this.m_RegionList;
   	}	
	
	
	public void setResponse(int nsresponse)
	{
		this.nResponse = nsresponse;
	}
	public int getResponse()
	{
		return this.nResponse;
	}
	
	

}
