/*
 * Serializable record for one comment in a list: who posted it (friend id and name), when, the
 * text, the poster's image URLs, and an online status and admin flag stored as ints. Only the
 * setters change the fields; unset strings stay null and numbers stay 0.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class CommentsList implements Serializable{

	
	/**
	 * Fixed at 1, so the stream id does not change when the class is recompiled; any change to the
	 * fields must stay serialization-compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The comment id is held as a string, while the friend id is a long.
	 */
	private String CommentId;
	private String FriendName;
	
	public void setFriendId(long FriendId) {
        this.FriendId = FriendId;
	}
	public long getFriendId() {
		return this.FriendId;
	}
	private long FriendId;
	
	public void setFriendName(String FriendName) {
        this.FriendName = FriendName;
	}
	public String getFriendName() {
		return this.FriendName;
	}
	
	private String PostedDate;
	public void setPostedDate(String PostedDate) {
        this.PostedDate = PostedDate;
	}
	public String getPostedDate() {
		return this.PostedDate;
	}
	/**
	 * Status and admin flag are plain ints, and this class gives no meaning to particular values.
	 */
	private int OnlineStatus;
	private String SmallImgUrl;
	private String LargeImgUrl;
	private String Comment;

	private int isAdmin;
	
	public void setOnlineStatus(int OnlineStatus) {
        this.OnlineStatus = OnlineStatus;
	}
	public int getOnlineStatus() {
		return this.OnlineStatus;
	}
	
	public void setSmallImgUrl(String SmallImgUrl) {
        this.SmallImgUrl = SmallImgUrl;
	}
	public String getSmallImgUrl() {
		return this.SmallImgUrl;
	}
	
	public void setLargeImgUrl(String LargeImgUrl) {
        this.LargeImgUrl = LargeImgUrl;
	}
	public String getLargeImgUrl() {
		return this.LargeImgUrl;
	}
	
	
	public void setComment(String Comment) {
        this.Comment = Comment;
	}
	public String getComment() {
		return this.Comment;
	}
	
	public void setCommentId(String CommentId) {
        this.CommentId = CommentId;
	}
	public String getCommentId() {
		return this.CommentId;
	}
	public void setIsAdmin(int isAdmin) {
		this.isAdmin = isAdmin;
	}
	public int getIsAdmin() {
		return isAdmin;
	}
	
}
