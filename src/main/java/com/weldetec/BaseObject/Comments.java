/*
 * Holds one wire comment as a plain bean: its id, text, author id, name and image, a date kept as
 * text, several totals kept as strings, and a growing list of quoted wire entries. Fields start at
 * Java defaults (0 or null) and only the setters change them. Nothing here parses or checks the
 * values.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class Comments {

	
	private long WireCommentId;
	public void setWireCommentId(long WireCommentId) {
        this.WireCommentId = WireCommentId;
	}
	public long getWireCommentId() {
        return WireCommentId;
	}	
	private String WireComment;
	public void setWireComment(String WireComment) {
        this.WireComment = WireComment;
	}
	public String getWireComment() {
        return WireComment;
	}
	
	private long WireCommentUserId;
	public void setWireCommentUserId(long WireCommentUserId) {
        this.WireCommentUserId = WireCommentUserId;
	}
	public long getWireCommentUserId() {
        return WireCommentUserId;
	}	
	
	private String WireCommentUserName;
	public void setWireCommentUserName(String WireCommentUserName) {
        this.WireCommentUserName = WireCommentUserName;
	}
	public String getWireCommentUserName() {
        return WireCommentUserName;
	}
	private String WireCommentUserImage;
	public void setWireCommentUserImage(String WireCommentUserImage) {
        this.WireCommentUserImage = WireCommentUserImage;
	}
	public String getWireCommentUserImage() {
        return WireCommentUserImage;
	}
	private String WireCommentDate;
	public void setWireCommentDate(String WireCommentDate) {
        this.WireCommentDate = WireCommentDate;
	}
	public String getWireCommentDate() {
        return WireCommentDate;
	}
	
	/**
	 * Post and thumb totals are held as text, so callers must parse them themselves; an unset
	 * total reads as null, not 0.
	 */
	private String WireTotalPosts;
	public void setWireTotalPosts(String WireTotalPosts) {
        this.WireTotalPosts = WireTotalPosts;
	}
	public String getWireTotalPosts() {
        return WireTotalPosts;
	}
	
	private String WireTotalThumbsUp;
	public void setWireTotalThumbsUp(String WireTotalThumbsUp) {
        this.WireTotalThumbsUp = WireTotalThumbsUp;
	}
	public String getWireTotalThumbsUp() {
        return WireTotalThumbsUp;
	}
	
	private String WireTotalThumbsDown;
	public void setWireTotalThumbsDown(String WireTotalThumbsDown) {
        this.WireTotalThumbsDown = WireTotalThumbsDown;
	}
	public String getWireTotalThumbsDown() {
        return WireTotalThumbsDown;
	}
	
	/**
	 * Created when the object is built, so getWireQuotes never returns null, even before any quote
	 * is added.
	 */
	private ArrayList<WireQuote> wireQuotes=new ArrayList<WireQuote>();
	
	/**
	 * Appends instead of replacing: calling it twice with the same quote stores it twice, and
	 * nothing here removes or clears entries.
	 */
	public void setWireQuote(WireQuote wireQuotel) {
        this.wireQuotes.add(wireQuotel);
	}
	/**
	 * Hands out the live list itself, so changes the caller makes to it show up in this object.
	 */
	public ArrayList<WireQuote> getWireQuotes() {
        return wireQuotes;
	}
	/**
	 * Stored apart from the WireTotalThumbsUp and WireTotalThumbsDown fields; the two pairs are
	 * set independently and nothing keeps them in step.
	 */
	private String WireCommentThumbsUp;
	public String getWireCommentThumbsUp() {
		return WireCommentThumbsUp;
	}
	public void setWireCommentThumbsUp(String wireCommentThumbsUp) {
		WireCommentThumbsUp = wireCommentThumbsUp;
	}
	private String WireCommentThumbsDown;
	public String getWireCommentThumbsDown() {
		return WireCommentThumbsDown;
	}
	public void setWireCommentThumbsDown(String wireCommentThumbsDown) {
		WireCommentThumbsDown = wireCommentThumbsDown;
	}
	
	
	
}
