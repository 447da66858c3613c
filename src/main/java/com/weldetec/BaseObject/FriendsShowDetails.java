/*
 * Response subclass holding a user's id and name, a total friend count and a list of FriendShow
 * entries; the response code is kept in the inherited nResponse.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class FriendsShowDetails extends Response {

	
	public void setResponseCode(int  responsecode) {        
		this.nResponse= responsecode;		
	}
	/**
	 * Returns the stored int code widened to long.
	 */
	public long getResponseCode() {        
		return this.nResponse;		
	}
	
	
	private long Userid;
	public void setUserid(long  userid) {        
		this.Userid= userid;		
	}
	public long getUserid() {        
		return this.Userid;		
	}
	
	
	private String UserName;
	public void setUserName(String username) {        
		this.UserName= username;		
	}
	public String getUserName() {        
		return this.UserName;		
	}
	
	
	
    /**
     * Set independently of the list; adding entries does not change it.
     */
    private long TotalFriendCount;
    public void setTotalFriendCount(long totalfriendcount) {        
		this.TotalFriendCount= totalfriendcount;		
	}
	public long getTotalFriendCount() {        
		return this.TotalFriendCount;		
	}
	
	
	private ArrayList<FriendShow> arrFriendShowCount=new ArrayList<FriendShow>();
	
	/**
	 * Appends one friend per call; the list starts empty and is never null.
	 */
	public void setArrFriendShowCount(FriendShow obj) {
		try{
            this.arrFriendShowCount.add(obj);
		}
		catch(Exception error)
		{
			error.getMessage();
		}
	}
	public ArrayList<FriendShow> getArrFriendShowCount() {
        return arrFriendShowCount;
	}
	
}
