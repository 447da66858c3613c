/*
 * Data holder for one tag comment. It carries the tag id, the commenting user's id, name, image
 * and online value, the date, the comment text and an image URL. The response code is inherited
 * from Response. Every setter stores its argument unchanged.
 */
package com.weldetec.BaseObject;

public class TagPost_SetGet extends Response {
    
	private long TagId;
    private long TagCommentUserId;
    /**
     * The String fields start as null and stay null unless set; the long fields start at 0.
     */
    private String TagCommentUserName;
    private String TagCommentUserImage;
    private String TagCommentDate;
    private String TagComment;
    /**
     * Online state is a long, not a boolean, so callers compare it against numeric values; it is 0
     * until set.
     */
    private long TagCommentUserOnline;
    private String TagCommentImageUrl;
	public void setTagId(long tagId) {
		TagId = tagId;
	}
	public long getTagId() {
		return TagId;
	}
	public void setTagCommentUserId(long tagCommentUserId) {
		TagCommentUserId = tagCommentUserId;
	}
	public long getTagCommentUserId() {
		return TagCommentUserId;
	}
	public void setTagCommentUserName(String tagCommentUserName) {
		TagCommentUserName = tagCommentUserName;
	}
	public String getTagCommentUserName() {
		return TagCommentUserName;
	}
	public void setTagCommentUserImage(String tagCommentUserImage) {
		TagCommentUserImage = tagCommentUserImage;
	}
	public String getTagCommentUserImage() {
		return TagCommentUserImage;
	}
	public void setTagCommentDate(String tagCommentDate) {
		TagCommentDate = tagCommentDate;
	}
	public String getTagCommentDate() {
		return TagCommentDate;
	}
	public void setTagComment(String tagComment) {
		TagComment = tagComment;
	}
	public String getTagComment() {
		return TagComment;
	}
	public void setTagCommentUserOnline(long tagCommentUserOnline) {
		TagCommentUserOnline = tagCommentUserOnline;
	}
	public long getTagCommentUserOnline() {
		return TagCommentUserOnline;
	}
	public void setTagCommentImageUrl(String tagCommentImageUrl) {
		TagCommentImageUrl = tagCommentImageUrl;
	}
	public String getTagCommentImageUrl() {
		return TagCommentImageUrl;
	}
    
}
