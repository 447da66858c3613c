/*
 * Wraps a list of profile_childTag_show records with a Basic string and its own int response code.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class profile_tagsDataActivity  extends Response
{
	private String Basic;
	private int ResponseCode;
	// Add the details about user 
	
	private ArrayList<profile_childTag_show> AllProfileData = new ArrayList<profile_childTag_show>();

	public void setBasic(String Basic){
		this.Basic =Basic;
	}
	public String getBasic(){
		return Basic;
	}
	/**
	 * Each call appends one record. No method here clears the list, so repeated calls add up
	 * entries.
	 */
	public void setAllProfileData(profile_childTag_show allProfileData) {
		this.AllProfileData.add(allProfileData);
	}

	public ArrayList<profile_childTag_show> getAllProfileData() {
		return AllProfileData;
	}
	public void setResponseCode(int ResponseCode){
		this.ResponseCode =ResponseCode;
	}
	public int getResponseCode(){
		return ResponseCode;
	}

}
