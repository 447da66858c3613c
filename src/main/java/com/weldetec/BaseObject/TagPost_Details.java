/*
 * Groups a tag conversation: a comment count, a conversation string and a list of TagPost_SetGet
 * entries.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;

public class TagPost_Details extends Response implements Serializable {

	private long TagCommentCount;
	private String TagConversation;
	private ArrayList<TagPost_SetGet> posttag = new ArrayList<TagPost_SetGet>();
	
	public void setTagCommentCount(long tagCommentCount) {
		TagCommentCount = tagCommentCount;
	}
	public long getTagCommentCount() {
		return TagCommentCount;
	}
	public void setTagConversation(String tagConversation) {
		TagConversation = tagConversation;
	}
	public String getTagConversation() {
		return TagConversation;
	}
	/**
	 * Appends rather than replaces, so calling it twice leaves two entries; getPosttag returns
	 * that same live list.
	 */
	public void setPosttag(TagPost_SetGet Posttag) {
		posttag.add(Posttag);
	}
	public ArrayList<TagPost_SetGet> getPosttag() {
		return posttag;
	}
	
}
