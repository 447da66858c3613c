/*
 * Carries a friend listing: a total friend count, a String field named Friend, and a list of
 * ProfileMyPeepsSetGet entries, next to the inherited response code.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class ProfileMyPeepsArry extends Response {


	/**
	 * Set separately and never derived from imagelist.size().
	 */
	private long TotalFriendCount;
	private String Friend;
	private ArrayList<ProfileMyPeepsSetGet> imagelist=new ArrayList<ProfileMyPeepsSetGet>();
	
	
	public void setFriend(String sFriend ) {
		Friend=sFriend;
	}
	
	public String getFriend()
	{
		return Friend;
	}
	
	
	/**
	 * Appends one entry per call instead of replacing the list.
	 */
	public void setImagelist(ProfileMyPeepsSetGet obj) {
		imagelist.add(obj);
		
	}
	
	public ArrayList<ProfileMyPeepsSetGet> getImagelist() {
		return imagelist;
	}
	
	public void setTotalFriendCount(long nTotalFriendCount)
	{
		TotalFriendCount=nTotalFriendCount;
	}
	
	public long getTotalFriendCount()
	{
		return TotalFriendCount;
	}
	
	
}
