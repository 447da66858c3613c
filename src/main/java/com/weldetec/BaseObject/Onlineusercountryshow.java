/*
 * Pairs an inherited int response code with a list of Onlineusercountrydetails; callers append
 * entries one by one and read back the same list.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class Onlineusercountryshow extends Response
{
	
	private ArrayList<Onlineusercountrydetails> m_CountryList = new ArrayList<Onlineusercountrydetails>();
	
	/**
	 * Only appends: the same object passed twice is stored twice, and this class never removes
	 * entries.
	 */
	public void setCountryToList(Onlineusercountrydetails objCountry)
   	{
   		m_CountryList.add(objCountry);
   	}
   	public ArrayList<Onlineusercountrydetails> getCountryToList()
   	{
   		return this.m_CountryList;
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
