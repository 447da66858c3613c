/*
 * Serializable pair of a city id and its description, filled through setters after the no-argument
 * constructor.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Onlineusercitydetails implements Serializable {

	private static final long serialVersionUID = 1L;
	private long CityID;
	private String CityDescription;

	public Onlineusercitydetails() {

	}

	public void setCityID(long CityID) {
		this.CityID = CityID;
	}

	public long getCityID() {
		return CityID;
	}

	/**
	 * The parameter is named CityDescriotion; it is stored in CityDescription.
	 */
	public void setCityDescription(String CityDescriotion) {
		this.CityDescription = CityDescriotion;
	}

	public String getCityDescription() {
		return CityDescription;
	}

}
