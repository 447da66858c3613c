/*
 * Serializable record for one message thread entry between two users. It holds ids and names for
 * sender and recipient, a serial number, several numeric status values, a sender image, two time
 * strings, an unread count and a checked flag. Each setter stores its value as given.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class UserMessage_ChildTagShow implements Serializable{

	/**
	 * Fixed version id, so serialized instances stay readable only while the field layout stays
	 * compatible with it.
	 */
	private static final long serialVersionUID = 1L;
		
	private long ToUserID;
	private long FromUserID;
	private long SerialNo;
	/**
	 * The type and status values are longs with no named constants here, so their meaning comes
	 * from whoever sets them; all start at 0.
	 */
	private long SenderType;
	private long ViewStatus;
	private long ReplyStatus;
	private long OnlineStatus;
	private long BlockStatus;
	private String ToName;
	private String FromUserName;
	private String SenderImage;
	private String Time;
	/**
	 * The unread count is kept as a String, unlike the numeric status fields, so callers must
	 * parse it before doing arithmetic.
	 */
	private String NoOfMessagesUnread;
	private String serverTime;
	/**
	 * Starts false and changes only through setIschecked; nothing else in this class reads it.
	 */
	private boolean ischecked;

	
	public void setToUserID(long toUserID) {
		ToUserID = toUserID;
	}
	public long getToUserID() {
		return ToUserID;
	}
	public void setToName(String toName) {
		ToName = toName;
	}
	public String getToName() {
		return ToName;
	}
	public void setFromUserID(long fromUserID) {
		FromUserID = fromUserID;
	}
	public long getFromUserID() {
		return FromUserID;
	}
	public void setFromUserName(String fromUserName) {
		FromUserName = fromUserName;
	}
	public String getFromUserName() {
		return FromUserName;
	}
	public void setSenderType(long senderType) {
		SenderType = senderType;
	}
	public long getSenderType() {
		return SenderType;
	}
	public void setSenderImage(String senderImage) {
		SenderImage = senderImage;
	}
	public String getSenderImage() {
		return SenderImage;
	}
	public void setTime(String time) {
		Time = time;
	}
	public String getTime() {
		return Time;
	}
	public void setNoOfMessagesUnread(String noOfMessagesUnread) {
		NoOfMessagesUnread = noOfMessagesUnread;
	}
	public String getNoOfMessagesUnread() {
		return NoOfMessagesUnread;
	}
	public void setViewStatus(long viewStatus) {
		ViewStatus = viewStatus;
	}
	public long getViewStatus() {
		return ViewStatus;
	}
	public void setReplyStatus(long replyStatus) {
		ReplyStatus = replyStatus;
	}
	public long getReplyStatus() {
		return ReplyStatus;
	}
	public void setOnlineStatus(long onlineStatus) {
		OnlineStatus = onlineStatus;
	}
	public long getOnlineStatus() {
		return OnlineStatus;
	}
	public void setBlockStatus(long blockStatus) {
		BlockStatus = blockStatus;
	}
	public long getBlockStatus() {
		return BlockStatus;
	}
	public void setSerialNo(long serialNo) {
		SerialNo = serialNo;
	}
	public long getSerialNo() {
		return SerialNo;
	}
	
	public void setIschecked(boolean ischecked) {
		this.ischecked = ischecked;
	}
	public boolean isIschecked() {
		return ischecked;
	}
	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}
	
	public String getServerTime() {
		return serverTime;
	}

	
}
