/*
 * Lists the images of one album for a user, with the album id and a total image count, and keeps a
 * response code in the nResponse field inherited from Response.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumItemDetails extends Response implements Serializable {


	/**
	 * Holds AlbumImage objects despite its name; SetAlbumToList appends one at a time.
	 */
	private ArrayList<AlbumImage> m_AlbumList = new ArrayList<AlbumImage>();
	
	private long UserID;
	private long AlbumID;
	/**
	 * Stored as given, not counted from the list, so it can exceed the number of images held.
	 */
	private long TotalImageCount;
	
	public void setUserID(long userID)
	{
		UserID = userID;
	}
	public long getUserID()
	{
		return UserID;
	}
	
	public void setAlbumID(long albumID)
	{
		AlbumID  = albumID;
	}
	public long getAlbumID()
	{
		return AlbumID;
	}
	
	public void setTotalImageCount(long totalImageCount)
	{
		TotalImageCount = totalImageCount;
	}
	public long getTotalImageCount()
	{
		return TotalImageCount;
	}
	
	public void SetAlbumToList(AlbumImage obj)
	{
		m_AlbumList.add(obj);
	}
	
	public ArrayList<AlbumImage> GetAlbumList()
	{
		// Returns the list itself, so callers share it with this object.
		return m_AlbumList;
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
