/*
 * Carries one comment posted on an album image: its text, date and ids, plus the poster's name,
 * thumbnail and large image URLs, online status and an admin flag. Each field is set and read only
 * through its own accessor, and AlbumCommentDetails gathers these objects into a list.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class AlbumComment  implements Serializable  {
	
	/**
	 * Fixed serialization id so serialized comments stay readable while the fields stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private String Comment ;
	private String PostedDate;
		
	private long UserId;
	private long ImageID;
	

	private long FriendId;
	private String FriendName;
	private String SmallImgUrl;
	/**
	 * Kept as an int rather than a boolean; the accessors store the number unchanged.
	 */
	private int OnlineStatus;
	
	/**
	 * Separate from ImageID: ImageID names the image, CommentId names this comment.
	 */
	private long CommentId;
	/**
	 * Stored as a String, unlike the boolean admin flag in AllFriends, so callers compare text
	 * rather than test a boolean.
	 */
	private String isAdmin;
	private String LargeImgUrl;
	
	public void setFriendId(long friendId)
	{
		FriendId = friendId;
	}
	public long getFriendId()
	{
		return FriendId;
	}
	
	public void setCommentId(long commentId)
	{
		CommentId = commentId;
	}
	public long getCommentId()
	{
		return CommentId;
	}
	

	public void setIsAdmin(String isadmin)
	{
		isAdmin = isadmin;
	}
	public String getIsAdmin()
	{
		return isAdmin;
	}
	
	public void setOnlineStatus(int onlineStatus)
	{
		OnlineStatus = onlineStatus;
	}
	public int getOnlineStatus()
	{
		return OnlineStatus;
	}
	
	public void setFriendName(String friendname)
	{
		FriendName=friendname;		
	}
	public String getFriendName()
	{
		return FriendName;		
	}
	
	public void setSmallImgUrl(String smallimgurl)
	{
		SmallImgUrl=smallimgurl;		
	}
	public String getSmallImgUrl()
	{
		return SmallImgUrl;		
	}
	
	public void setLargeImgUrl(String largeimgurl)
	{
		LargeImgUrl=largeimgurl;		
	}
	public String getLargeImgUrl()
	{
		return LargeImgUrl;		
	}
	
	
	public void setComment(String comment)
	{
		Comment=comment;
	}
	public String getComment()
	{
		return Comment;		
	}
	
	public void setUserId(long userId)
	{
		UserId = userId;
	}
	public long getUserId()
	{
		return UserId;
	}
	
	public void setPostedDate(String postedDate)
	{
		PostedDate = postedDate;
	}
	public String getPostedDate()
	{
		return PostedDate;
	}
	public void setImageID(long imageID)
	{
		ImageID = imageID;
	}
	public long getImageID()
	{
		return ImageID;
	}
}
