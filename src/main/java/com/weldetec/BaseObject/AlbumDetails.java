/*
 * Gathers a user's albums with the user's id and name and a total album count, and keeps a
 * response code in the nResponse field inherited from Response.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class AlbumDetails extends Response{

	/**
	 * Created empty at construction; setAlbumToList appends in call order and allows duplicates.
	 */
	private ArrayList<Album> m_AlbumList = new ArrayList<Album>();
	private long UserId;
	private String Username;
	/**
	 * Set independently of the list, so it need not equal getAlbumList().size().
	 */
	private int TotalAlbumCount;
	
	public void setAlbumToList(Album objAlbum)
	{
		m_AlbumList.add(objAlbum);
	}
	
	public ArrayList<Album> getAlbumList()
	{
		// Hands out the live list rather than a copy.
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
	
	public void setUserId(long userId)
	{
		UserId = userId;	
	}
	
	public long getUserId()
	{
		return UserId;
	}
	public void setUsername(String username)
	{
		Username = username;
	}
	public String getUsername()
	{
		return Username;
	}
	
	public void setTotalAlbumCount(int totalAlbumCount)
	{
		TotalAlbumCount = totalAlbumCount;
	}
	public int getTotalAlbumCount()
	{
		return TotalAlbumCount;
	}
	
	
	
	
	

}
