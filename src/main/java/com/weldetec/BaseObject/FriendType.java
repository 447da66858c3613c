/*
 * Pairs a friend type label with the number of friends of that type, and FriendListCount keeps a
 * list of these; the fields stay null and 0 until set.
 */
package com.weldetec.BaseObject;

public class FriendType {

	
	private String FriendType;
	
	public void setFriendType( String FriendType) {        
		this.FriendType= FriendType;		
	}
	public String getFriendType() {        
		return this.FriendType;		
	}
	
	
	private int FriendCount;
	
	public void setFriendCount( int FriendCount) {        
		this.FriendCount= FriendCount;		
	}
	public int getFriendCount() {        
		return this.FriendCount;		
	}
	
	
}
