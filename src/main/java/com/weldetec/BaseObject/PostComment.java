/*
 * Holds only an int response code, which is 0 until set.
 */
package com.weldetec.BaseObject;

public class PostComment {
	
	private int responseCode;

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}
	public int getResponseCode() {
		return responseCode;
	}
}
