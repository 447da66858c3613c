/*
 * Collects mutual friends for one user, with a separate total count and the response code in the
 * inherited nResponse.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class MutualfriendShowdetails extends Response {

	private long UserId;
	private long TotalFriendCount;	
	private ArrayList<Mutualfriendshow> m_mutualfriend = new ArrayList<Mutualfriendshow>();

	public MutualfriendShowdetails() {

	}

	public void setUserId(long value) {
		this.UserId = value;
	}

	public long getUserId() {
		return UserId;
	}

	/**
	 * Set independently of the list; nothing keeps it equal to the list's size.
	 */
	public void setTotalFriendCount(long value) {
		this.TotalFriendCount = value;
	}

	public long getTotalFriendCount() {
		return TotalFriendCount;
	}
    
	public void setResponse(int nsrepsonse)
	{
		this.nResponse = nsrepsonse;
	}
	
	public int getResponse()
	{
		return nResponse;
	}
	

	/**
	 * Stores the given list itself, so later appends go into the caller's list; a null list makes
	 * later appends throw NullPointerException.
	 */
	public void setM_mutualfriendarray(
			ArrayList<Mutualfriendshow> m_mutualfriend) {
		this.m_mutualfriend = m_mutualfriend;
	}

	public void setM_mutualfriend(Mutualfriendshow m_mutual) {

		this.m_mutualfriend.add(m_mutual);
	}

	public ArrayList<Mutualfriendshow> getM_mutualfriend() {
		return m_mutualfriend;
	}

}
