/*
 * Carries a response code in the inherited nResponse field, plus a list of Onlineusercitydetails
 * entries that callers add one at a time.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class Onlineusercityshow extends Response {

	private ArrayList<Onlineusercitydetails> m_CityList = new ArrayList<Onlineusercitydetails>();

	public void setCityToList(Onlineusercitydetails objCity) {
		m_CityList.add(objCity);
	}

	/**
	 * Returns the internal list itself rather than a copy, so a caller's edits change this
	 * object's contents.
	 */
	public ArrayList<Onlineusercitydetails> getCityToList() {
		return this.m_CityList;
	}

	public void setResponse(int nsresponse) {
		this.nResponse = nsresponse;
	}

	public int getResponse() {
		return this.nResponse;
	}
}
