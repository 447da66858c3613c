/*
 * Plain holder for one smiley: an id and two image strings, a regular and a large one. Each is
 * stored and returned as given with no checks, and all start null.
 */
package com.weldetec.BaseObject;

public class Smiley_setget {
	
	private String smiley_id;
	private String smiley_img;
	private String smiley_largeimg;
	public void setSmiley_id(String smiley_id) {
		this.smiley_id = smiley_id;
	}
	public String getSmiley_id() {
		return smiley_id;
	}
	public void setSmiley_img(String smiley_img) {
		this.smiley_img = smiley_img;
	}
	public String getSmiley_img() {
		return smiley_img;
	}
	public void setSmiley_largeimg(String smiley_largeimg) {
		this.smiley_largeimg = smiley_largeimg;
	}
	public String getSmiley_largeimg() {
		return smiley_largeimg;
	}
   

}
