/*
 * Holds a message list for one user: user id and name, a total count, a message type, and a list
 * of MessageBase_ChildTagShow entries, with the response code kept in the inherited nResponse.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;

public class Message_Base extends Response implements Serializable {
	private static final long serialVersionUID = 1L;

	private long UserId;
	private String UserName;
	private long TotalMessageCount;
	private int MessageType;
	private ArrayList<MessageBase_ChildTagShow> arrmsgchildtagCount = new ArrayList<MessageBase_ChildTagShow>();

	public Message_Base() {
	}

	public void setResponseCode(int value) {
		this.nResponse = value;
	}

	/**
	 * Returns nResponse as a long, though setResponseCode takes an int.
	 */
	public long getResponseCode() {
		return nResponse;
	}

	public void setUserId(long value) {
		this.UserId = value;
	}

	public long getUserId() {
		return UserId;
	}

	public void setUserName(String value) {
		this.UserName = value;
	}

	public String getUserName() {
		return UserName;
	}

	public void setTotalMessageCount(long value) {
		this.TotalMessageCount = value;
	}

	public long getTotalMessageCount() {
		return TotalMessageCount;
	}

	/**
	 * Appends obj rather than replacing the list, so each call adds one entry; the getter returns
	 * this same list, not a copy.
	 */
	public void setArrmsgchildtagCount(MessageBase_ChildTagShow obj) {
		try {
			arrmsgchildtagCount.add(obj);
		} catch (Exception ex) {
			ex.getMessage();
		}
	}

	public ArrayList<MessageBase_ChildTagShow> getArrmsgchildtagCount() {
		return arrmsgchildtagCount;
	}
	public void setMessageType(int value) {
		this.MessageType = value;
	}
	public int getMessageType() {
		return MessageType;
	}
}
