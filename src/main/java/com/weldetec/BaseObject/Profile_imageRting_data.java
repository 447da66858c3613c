/*
 * Holds a page of rated profile images, with a total image count and a response code.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class Profile_imageRting_data extends Response {


	private long TotalImagecount;
	/**
	 * Separate long field, not the inherited int nResponse; setResponseCode writes only this one,
	 * so nResponse stays 0.
	 */
	private long ResponseCode;
	private ArrayList<Profile_imageRate> imagelist=new ArrayList<Profile_imageRate>();
	
	
	public void setResponseCode(long nResponseCode) {
		ResponseCode=nResponseCode;
	}
	
	public long getResponseCode()
	{
		return ResponseCode;
	}
	
	public void setTotalImagecount(long nTotalImagecount) {
		TotalImagecount=nTotalImagecount;
	}
	
	public long getTotalImagecount()
	{
		return TotalImagecount;
	}
	
	
	/**
	 * Appends, so the list grows by one per call.
	 */
	public void setImagelist(Profile_imageRate obj) {
		imagelist.add(obj);
		
	}
	
	public ArrayList<Profile_imageRate> getImagelist() {
		return imagelist;
	}
	
	
}
