/*
 * Holds the fields of an app version record as plain values: a name, a URL, an int status and a
 * test string, each with its own accessor. Nothing here checks or interprets the status or the
 * URL.
 */
package com.weldetec.BaseObject;

public class AppVersion {
	
	private String APP_VERSION_NAME;
	private String APP_VERSION_URL;
	/**
	 * Defaults to 0 until set; the class does not say what each number means.
	 */
	private int APP_VERSION_STATUS;
	
	/**
	 * Stored and returned without change, like every other field here.
	 */
	private String APP_VERSION_TEST;
	
	public String getAPP_VERSION_TEST() {
		return APP_VERSION_TEST;
	}
	public void setAPP_VERSION_TEST(String aPP_VERSION_TEST) {
		APP_VERSION_TEST = aPP_VERSION_TEST;
	}
	public void setAPP_VERSION_STATUS(int aPP_VERSION_STATUS) {
		APP_VERSION_STATUS = aPP_VERSION_STATUS;
	}
	public int getAPP_VERSION_STATUS() {
		return APP_VERSION_STATUS;
	}
	public void setAPP_VERSION_URL(String aPP_VERSION_URL) {
		APP_VERSION_URL = aPP_VERSION_URL;
	}
	public String getAPP_VERSION_URL() {
		return APP_VERSION_URL;
	}
	
	public void setAPP_VERSION_NAME(String aPP_VERSION_NAME) {
		APP_VERSION_NAME = aPP_VERSION_NAME;
	}
	public String getAPP_VERSION_NAME() {
		return APP_VERSION_NAME;
	}
}
