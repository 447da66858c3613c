/*
 * Holds one message's fields as a serializable value object: ids, sender name and image, an admin
 * flag, a bbcode string, five int status codes, body and time as text, plus two list-paging
 * fields. Values go in through the full constructor or the setters and come out through the
 * getters; no field is checked or derived from another.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Message implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private long MessageID;
	private long FromUserID;
	private String FromName;
	private String FromNameImage;
	/**
	 * The admin flag and the status fields below are plain ints; no method checks their range, so
	 * any code value the caller sets is kept as given.
	 */
	private int isAdmin;
	private String bbcode;
	private int ViewStatus;
	private int ReplyStatus;
	private int OnlineStatus;
	private int BlockStatus;
	private int TagStatus;
	private String body;
	private String Time;
	/**
	 * Starts false and the full constructor does not touch it, so only setLastItem marks an
	 * instance as the last one.
	 */
	private boolean LastItem=false;
	/**
	 * Starts as an empty string, not null, and the full constructor leaves it so; the other String
	 * fields stay null until set.
	 */
	private String LoadedItemDetails = "";
	
	public Message(){
		
	}
	
	/**
	 * Parameter order differs from field order: time comes before bbcode, and body comes last, so
	 * callers passing these Strings must keep sTime ahead of bbCode.
	 */
	public Message( long messageID,long fromUserID, String fromName, String fromNameImage, 
			int isadmin, String sTime, String bbCode,
			int viewStatus, int replyStatus, int onlineStatus, int blockStatus,
			int tagStatus,String sbody) { 
		
		this.MessageID = messageID;
		this.FromUserID = fromUserID;
		this.FromName = fromName;
		this.FromNameImage = fromNameImage;
		this.isAdmin = isadmin;
		this.Time = sTime;
		this.bbcode = bbCode;
		this.ViewStatus = viewStatus;
		this.ReplyStatus = replyStatus;
		this.OnlineStatus = onlineStatus;
		this.BlockStatus = blockStatus;
		this.TagStatus = tagStatus;
		this.body = sbody;
	}
	public long GetMessageID() {
		return MessageID;
	}
	public void SetMessageID(long value) {
		this.MessageID = value;
	}
	public long GetFromUserID() {
		return FromUserID;
	}
	public void SetFromUserID(long value) {
		this.FromUserID = value;
	}
	public String GetFromName() {
		return FromName;
	}
	public void SetFromName(String value) {
		this.FromName = value;
	}
	public String GetFromNameImage() {
		return FromNameImage;
	}
	public void SetFromNameImage(String value) {
		this.FromNameImage = value;
	}
	public int GetisAdmin() {
		return isAdmin;
	}
	public void SetisAdmin(int value) {
		this.isAdmin = value;
	}
	public String Getbbcode() {
		return bbcode;
	}
	public void Setbbcode(String value) {
		this.bbcode = value;
	}
	public int GetViewStatus() {
		return ViewStatus;
	}
	public void SetViewStatus(int value) {
		this.ViewStatus = value;
	}
	public int GetReplyStatus() {
		return ReplyStatus;
	}
	public void SetReplyStatus(int value) {
		this.ReplyStatus = value;
	}
	public int GetOnlineStatus() {
		return OnlineStatus;
	}
	public void SetOnlineStatus(int value) {
		this.OnlineStatus = value;
	}
	public int GetBlockStatus() {
		return BlockStatus;
	}
	public void SetBlockStatus(int value) {
		this.BlockStatus = value;
	}
	public int GetTagStatus() {
		return TagStatus;
	}
	public void SetTagStatus(int value) {
		this.TagStatus = value;
	}
	
	/**
	 * Accessors from here on use lowercase get/set, while those above use capitalised Get/Set;
	 * callers must match each name exactly.
	 */
	public void setBody(String body) {
		this.body = body;
	}
	
	public String getBody() {
		return body;
	}
	public void setTime(String time) {
		this.Time = time;
	}
	
	public String getTime() {
		return Time;
	}
	
	public void setLastItem(boolean lastItem) {
		LastItem = lastItem;
	}
	
	public boolean getLastItem() {
		return LastItem;
	}

	/**
	 * @param loadedItemDetails the loadedItemDetails to set
	 */
	public void setLoadedItemDetails(String loadedItemDetails) {
		LoadedItemDetails = loadedItemDetails;
	}

	/**
	 * @return the loadedItemDetails
	 */
	public String getLoadedItemDetails() {
		return LoadedItemDetails;
	}
}
