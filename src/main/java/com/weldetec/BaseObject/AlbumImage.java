/*
 * Describes one image in an album: ids, small and large URLs, a personal comment, a comment count,
 * a main-image flag and an edit-mode flag. GENERATEADDIMAGExml turns the ids and comment into an
 * AddComment XML form value. The static formEncode here is package-visible and is also used by
 * Album, so both classes URL-encode text the same way after XML escaping.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class AlbumImage implements Serializable {

	
	/**
	 * Fixed serialization id for stored or passed image objects.
	 */
	private static final long serialVersionUID = 1L;

	private String  ImageSmallurl ;
	private String  ImageLargeurl;
	private String  personalComment ;
	private String  ProfilemainImage ;
	

	private long UserId;
	private long AlbumID ;
	private long ImageID;
	private int ImageCommentCount ;
	/**
	 * An int, not a boolean; its values are passed through unchanged.
	 */
	private int AlbumMainImage;
	/**
	 * Starts false; it is changed only through setEditMode.
	 */
	private boolean EditMode = false;
	
	
	public void setUserID(long userID)
	{
		UserId = userID;
	}
	public long getUserID()
	{
		return UserId;
	}
	
	public void setAlbumID(long albumID)
	{
		AlbumID  = albumID;
	}
	public long getAlbumID()
	{
		return AlbumID;
	}
	
	public void setImageID(long imageID)
	{
		ImageID  = imageID;
	}
	public long getImageID()
	{
		return ImageID;
	}
	
	public void setImageCommentCount(int imageCommentCount)
	{
		ImageCommentCount = imageCommentCount;
	}
	public int getImageCommentCount()
	{
		return ImageCommentCount;
	}
	
	
	public void setImageSmallurl(String imageSmallurl)
	{
		ImageSmallurl = imageSmallurl;
	}
	public String getImageSmallurl()
	{
		return ImageSmallurl;
	}
	
	public void setImageLargeurl(String imageLargeurl)
	{
		ImageLargeurl = imageLargeurl;
	}
	public String getImageLargeurl()
	{
		return ImageLargeurl;
	}
	
	
	public void setPersonalComment(String personalcomment)
	{
		personalComment = personalcomment;
	}
	public String getPersonalComment()
	{
		return personalComment;
	}
	
	public void setProfilemainImage(String profilemainImage)
	{
		ProfilemainImage = profilemainImage;
	}
	public String getProfilemainImage()
	{
		return ProfilemainImage;
	}
	
	
	public void setAlbumMainImage(int albummainImage)
	{
		AlbumMainImage = albummainImage;
	}
	public int getAlbumMainImage()
	{
		return AlbumMainImage;
	}
	
	
	/**
	 * Only personalComment is escaped and encoded; the three ids are written as plain numbers. A
	 * null comment ends up as the word null inside the Comment element.
	 */
	public String GENERATEADDIMAGExml()
	{
		return "XMLData=<?xml version='1.0' encoding='utf-8' ?><AddComment>" +
		"<UserId>" + UserId + "</UserId>" +
		"<AlbumId>" + AlbumID + "</AlbumId>" +
		"<ImageId>" + ImageID + "</ImageId>" + 
		"<Comment>" + formEncode(escapeXml(personalComment)) + "</Comment>" +		
		"</AddComment>";
		
	}
	
	/**
	 * URL-encodes with UTF-8, so a space becomes '+' and '&' becomes %26; null comes back as null.
	 * UTF-8 is a charset every Java runtime must support, so the catch branch, which would return
	 * the text unencoded, is not reached in practice.
	 */
	static String formEncode(String value)
	{
		if (value == null)
			return null;
		try
		{
			return URLEncoder.encode(value, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return value;
		}
	}
	
	/**
	 * Identical to Album's private escapeXml: swaps the five XML special characters for entities
	 * and copies all others.
	 */
	private static String escapeXml(String value)
	{
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	public void setEditMode(boolean b) {
		EditMode = b;
		
	}
	public boolean isEditMode(){
		return EditMode;
		
	}
	
}
