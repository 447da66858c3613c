/*
 * Groups a user's message data: the user id, total and unread message counts, and two lists. One
 * list holds Message_Base entries and the other UserMessage_ChildTagShow entries. The response
 * code is kept in the inherited nResponse field.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class UserMessage extends Response {

	private long UserId;
	private long TotalMessageCount;
	private long TotalUnreadMessageCount;
	private ArrayList<Message_Base> obj_msgbase = new ArrayList<Message_Base>();
	private ArrayList<UserMessage_ChildTagShow> obj_usermessagechildtagshow=new ArrayList<UserMessage_ChildTagShow>();
	
	/**
	 * Takes an int, but getResponseCode returns it widened to long, so 5 goes in and 5L comes out.
	 */
	public void setResponseCode(int responsecode) {
		nResponse = responsecode;
	}

	public long getResponseCode() {
		return nResponse;
	}

	public void setUserId(long userId) {
		UserId = userId;
	}

	public long getUserId() {
		return UserId;
	}

	public void setTotalMessageCount(long totalMessageCount) {
		TotalMessageCount = totalMessageCount;
	}

	public long getTotalMessageCount() {
		return TotalMessageCount;
	}

	/**
	 * Both list setters append one element instead of replacing the list, and the getters return
	 * the live lists.
	 */
	public void setObj_msgbase(Message_Base obj) {
		obj_msgbase.add(obj);
	}

	public ArrayList<Message_Base> getObj_msgbase() {
		return obj_msgbase;
	}

	public void setObj_usermessagechildtagshow(
			UserMessage_ChildTagShow object) {
		obj_usermessagechildtagshow.add(object);
	}

	public ArrayList<UserMessage_ChildTagShow> getObj_usermessagechildtagshow() {
		return obj_usermessagechildtagshow;
	}

	public void setTotalUnreadMessageCount(long totalUnreadMessageCount) {
		TotalUnreadMessageCount = totalUnreadMessageCount;
	}

	public long getTotalUnreadMessageCount() {
		return TotalUnreadMessageCount;
	}

	
}
