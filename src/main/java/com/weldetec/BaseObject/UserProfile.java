/*
 * Profile record that does not extend Response and keeps its own long ResponseCode instead of an
 * inherited nResponse.
 */
package com.weldetec.BaseObject;

/*
 * *****************************************************
 * 					CLASS Details
 * *****************************************************
 * This is main BaseObject for Profile Data
 * 
 * */
public class UserProfile{
	
	private long ResponseCode; 
	private long UserId;
	/**
	 * Personalities, Interests and Justme are free-text strings that start null.
	 */
	private String Personalities;
	private String Interests;
	private String Justme;
	/**
	 * The Basic and LifeStyle instances are created with the profile and have no setters. Callers
	 * fill them in place through getBasic and getLifeStyle, which always return these same
	 * objects.
	 */
	private Basic objBasic= new Basic();
	private LifeStyle objLifeStyle=new LifeStyle();
	
	
	public Basic getBasic() {
		return objBasic;
	}
	public LifeStyle getLifeStyle() {
		return objLifeStyle;
	}
	public void setResponseCode(long responseCode) {
		ResponseCode = responseCode;
	}
	public long getResponseCode() {
		return ResponseCode;
	}
	public void setUserId(long userId) {
		UserId = userId;
	}
	public long getUserId() {
		return UserId;
	}
	public void setPersonalities(String personalities) {
		Personalities = personalities;
	}
	public String getPersonalities() {
		return Personalities;
	}
	public void setInterests(String interests) {
		Interests = interests;
	}
	public String getInterests() {
		return Interests;
	}
	public void setJustme(String justme) {
		Justme = justme;
	}
	public String getJustme() {
		return Justme;
	}

	
}
