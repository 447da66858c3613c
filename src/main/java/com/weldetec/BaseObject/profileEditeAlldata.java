/*
 * Wraps a list of profileEditsetgetdata records together with an EditProfile string and a response
 * code held in this class's own field.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class profileEditeAlldata  extends Response
{
	private String EditProfile;
	private int ResponseCode;
	
//	Add the details about user 
	private ArrayList<profileEditsetgetdata> AllProfileEditData = new ArrayList<profileEditsetgetdata>();
	
	public void setEditProfile(String EditProfile){
		this.EditProfile =EditProfile;
	}
	public String getEditProfile(){
		return EditProfile;
	}
	/**
	 * Despite the set prefix, each call appends one record, so calling it twice leaves two
	 * entries.
	 */
	public void setAllProfileEditData(profileEditsetgetdata allProfileeditData) {
		this.AllProfileEditData.add(allProfileeditData);
	}

	public ArrayList<profileEditsetgetdata> getAllProfileEditData() {
		return AllProfileEditData;
	}
	public void setResponseCode(int ResponseCode){
		this.ResponseCode =ResponseCode;
	}
	public int getResponseCode(){
		return ResponseCode;
	}

}
