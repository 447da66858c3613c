/*
 * Response subclass that carries a user id and name plus a list of FriendType entries, each a
 * friend type label with its count. The response code lives in the inherited nResponse field,
 * which GetResponse reads and SetResponse writes.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class FriendListCount extends Response {

	
	private long UserId;
	public void setUserId(long UserId) { 
		this.UserId = UserId;  
	}
	public long getUserId() {
        return this.UserId;
	}
	
	
	private String UserName;
	public void setUserName(String UserName) { 
		this.UserName = UserName;  
	}
	public String getUserName() {
        return this.UserName;
	}
	
	
	
	public int GetResponse() {
		return this.nResponse;
	}
	
	public void SetResponse(int nResponse) {
		this.nResponse = nResponse;
	}
	
	private ArrayList<FriendType> arrFriendListCount=new ArrayList<FriendType>();
	
	/**
	 * Adds one entry per call rather than replacing the list; the list starts empty and is never
	 * null.
	 */
	public void setArrFriendListCount(FriendType obj) {
        this.arrFriendListCount.add(obj);
	}
	public ArrayList<FriendType> getArrFriendListCount() {
        return arrFriendListCount;
	}
	
}
