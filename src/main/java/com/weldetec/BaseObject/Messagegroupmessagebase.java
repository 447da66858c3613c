/*
 * Pairs an int response code with an int user id; unlike the other response types here, it does
 * not extend Response.
 */
package com.weldetec.BaseObject;

public class Messagegroupmessagebase {

	private int ResponseCode;
	private int UserId;

	public Messagegroupmessagebase() {

	}

	public void setResponseCode(int value) {
		this.ResponseCode = value;
	}

	public int getResponseCode() {
		return ResponseCode;
	}

	public void setUserId(int value) {
		this.UserId = value;
	}

	public int getUserId() {
		return UserId;
	}

}
