/*
 * Collects the comments for one image together with the image id, the owner's id and name, a
 * friend id and a total count. Comments are appended one at a time with setAlbumCommentToList, and
 * the response code is kept in nResponse, a field inherited from Response.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class AlbumCommentDetails extends Response  {

	

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty rather than null, so getAlbumCommentList can be iterated even when no comment
	 * was added.
	 */
	private ArrayList<AlbumComment> m_AlbumCommentList = new ArrayList<AlbumComment>();
	
	private long UserID;
	/**
	 * Set on its own and not derived from the list size, so it can differ from the number of
	 * comments held.
	 */
	private long TotalCount;
	private long ImageID;
	private String UserName;
	private long FriendId;
	
	public void setUserID(long userID)
	{
		UserID = userID;
	}
	public long getUserID()
	{
		return UserID;
	}
	
	
	public void setTotalCount(long totalCount)
	{
		TotalCount = totalCount;
	}
	public long getTotalCount()
	{
		return TotalCount;
	}
	
	public void setImageID(long imageID)
	{
		ImageID = imageID;
	}
	public long getImageID()
	{
		return ImageID;
	}
	
	public void setUserName(String userName)
	{
		UserName  = userName;
	}
	public String getUserName()
	{
		return UserName;
	}
	
	public void setFriendId(long friendId)
	{
		FriendId  = friendId;
	}
	public long getFriendId()
	{
		return FriendId;
	}
	
	public void setAlbumCommentToList(AlbumComment objAlbumComment)
	{
		m_AlbumCommentList.add(objAlbumComment);
	}
	
	public ArrayList<AlbumComment> getAlbumCommentList()
	{
		// Returns the list object itself, so changes made by the caller show up in this object.
		return m_AlbumCommentList;
	}
	
	
	public void setResponse(int nsresponse)
	{
		nResponse = nsresponse;
	}
	
	public int getResponse()
	{
		return nResponse;
	}
}
