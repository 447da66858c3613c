/*
 * Holds one photo album's identity, text, cover image, counts and access level, and turns it into
 * form-ready XML for the server. GENERATExml builds an EditAlbumSettings document from the ids,
 * name, description and access level, and GENERATEADDxml builds a NewPhotoAlbum document without
 * ids. In both, each text value first has its XML special characters replaced by escapeXml and is
 * then URL-encoded by AlbumImage.formEncode, so set the fields before calling either builder.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Album implements Serializable{


	/**
	 * The class is Serializable, so this fixed id keeps stored or passed instances readable while
	 * the field layout stays the same.
	 */
	private static final long serialVersionUID = 1L;
	
	private String AlbumName;
	private String AlbumDescription;
	private String AlbumDefaultImage ;
	private String AlbumLastUpdatedDate;
	
	private long UserId;
	private long AlbumID;
	private long AlbumTotalImage;
	private long AccessLevel;
	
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
		AlbumID = albumID; 
	}
	public long getAlbumID()
	{
		return AlbumID;
	}
	
	
	
	public void setAlbumName(String albumName)
	{
		AlbumName = albumName; 
	}
	public String getAlbumName()
	{
		return AlbumName;
	}
	
	public void setAlbumDescription(String albumDescription)
	{
		AlbumDescription = albumDescription; 
	}
	public String getAlbumDescription()
	{
		return AlbumDescription;
	}
	
	public void setAccessLevel(long accessLevel)
	{
		AccessLevel = accessLevel; 
	}
	public long getAccessLevel()
	{
		return AccessLevel;
	}
	
	public void setAlbumTotalImage(long albumTotalImage)
	{
		AlbumTotalImage  = albumTotalImage; 
	}
	public long getAlbumTotalImage()
	{
		return AlbumTotalImage;
	}
	
	
	
	public void setAlbumDefaultImage(String albumDefaultImage)
	{
		AlbumDefaultImage  = albumDefaultImage; 
	}
	public String getAlbumDefaultImage()
	{
		return AlbumDefaultImage;
	}
	
	public void setAlbumLastUpdatedDate(String albumLastUpdatedDate)
	{
		AlbumLastUpdatedDate  = albumLastUpdatedDate; 
	}
	public String getAlbumLastUpdatedDate()
	{
		return AlbumLastUpdatedDate;
	}
	
	/**
	 * Ids and access level are appended as plain decimal numbers, which need no escaping; for
	 * example a name of "A&B" is escaped to "A&amp;B" and then URL-encoded to "A%26amp%3BB". If a
	 * text field is null, both helpers return null and the concatenation writes the word null
	 * inside the element.
	 */
	public String GENERATExml()
	{
		return "XMLData=<?xml version='1.0' encoding='utf-8' ?>" +
		"<EditAlbumSettings>" +
		"<UserId>" + UserId + "</UserId>" +
		"<AlbumId>" + AlbumID + "</AlbumId>" +
		"<Title>" + AlbumImage.formEncode(escapeXml(AlbumName)) + "</Title>" +
		"<Description>" + AlbumImage.formEncode(escapeXml(AlbumDescription)) + "</Description>" +
		"<AlbumStatus>" + AccessLevel + "</AlbumStatus>" +
		"</EditAlbumSettings>";  
	
	}
	
	
	/**
	 * Same escape-then-encode order as GENERATExml; UserId and AlbumID are not written, and the
	 * description value fills the AlbumCoverImageData element.
	 */
	public String GENERATEADDxml()
	{
		return "XMLData=<?xml version='1.0' encoding='utf-8' ?>" +
		"<NewPhotoAlbum>" +
		"<AlbumName>" + AlbumImage.formEncode(escapeXml(AlbumName)) + "</AlbumName>" +
		"<AlbumCoverImageData>" + AlbumImage.formEncode(escapeXml(AlbumDescription)) + "</AlbumCoverImageData>" +    
		"<AccessLevel>" + AccessLevel + "</AccessLevel>" +
		"</NewPhotoAlbum>";  
	
	}
	
	/**
	 * Replaces the five XML special characters with entity references and copies every other
	 * character unchanged; null comes back as null. The builder starts at the input length, since
	 * the output is never shorter.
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
	 

	
	
	
}
