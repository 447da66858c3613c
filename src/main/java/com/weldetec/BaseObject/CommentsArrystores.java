/*
 * Groups a set of comment rows with an image id, a comment string, a user and a total count
 * string. It extends the SAX DefaultHandler but overrides none of its callbacks, so as a handler
 * it ignores every parse event.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

import org.xml.sax.helpers.DefaultHandler;

public class CommentsArrystores extends DefaultHandler {

	private int ImageId;
	public void setImageId(int ImageId) {
        this.ImageId = ImageId;
	}
	public int getImageId() {
		return this.ImageId;
	}
	
	private String Comments;
	public void setComments(String Comments) {
        this.Comments = Comments;
	}
	public String getComments() {
		return this.Comments;
	}
	
	private String User;
	public void setUser(String User) {
        this.User = User;
	}
	public String getUser() {
		return this.User;
	}
	
	/**
	 * Kept as text and set only through its setter; it is not derived from the size of the details
	 * list.
	 */
	private String TotalCount;
	public void setTotalCount(String TotalCount) {
        this.TotalCount = TotalCount;
	}
	public String getTotalCount() {
		return this.TotalCount;
	}
	
	private ArrayList<CommentsList> commentsdetails=new ArrayList<CommentsList>();
	
	/**
	 * Appends to the list rather than replacing it, and duplicates are kept.
	 */
	public void setcommentsdetails(CommentsList obj) {
        this.commentsdetails.add(obj);
	}
	public ArrayList<CommentsList> getcommentsdetails() {
        return commentsdetails;
	}
	
	
}
