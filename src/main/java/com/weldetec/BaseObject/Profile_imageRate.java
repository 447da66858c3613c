/*
 * Serializable record for one rated profile image: small and large image URLs, an average-style
 * float rating and the number of times it was rated. No setter checks or links the two numbers.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Profile_imageRate implements Serializable {

	private static final long serialVersionUID = 1L;
	private String SmallImgUrl;
	private String LargeImgUrl;
	/**
	 * Stored as given; nothing here recomputes it from RatedTimes.
	 */
	private float Rating;
	private int RatedTimes;
	
	public void setSmallImgUrl(String sSmallImgUrl)
	{
		SmallImgUrl=sSmallImgUrl;
	}	
	public String getSmallImgUrl()
	{
		return SmallImgUrl;
	}
	
	public void setLargeImgUrl(String sLargeImgUrl)
	{
		LargeImgUrl=sLargeImgUrl;
	}	
	public String getLargeImgUrl()
	{
		return LargeImgUrl;
	}
	
	public void setRating(float nRating)
	{
		Rating=nRating;
	}
	public float getRating()
	{
		return Rating;
	}	
	
	public void setRatedTimes(int nRatedTimes)
	{
		RatedTimes=nRatedTimes;
	}
	public int getRatedTimes()
	{
		return RatedTimes;
	}	

}
