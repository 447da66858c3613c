/*
 * Carries one wire article: id, header, body, quote, added date, page views, a poll marker, a
 * total comment count, an optional WireImages object and a list of Comments. Comments are added
 * one by one through setArrComments, while the other values are single fields replaced on each
 * set.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class AritcleDetails {

	
	private String wireArticleQuote;
	private int WireId;
	private String WireHeader;
	private String WireArticle;
	private int WireCommentTotalCount;	
	private String WireAddedDate;
	/**
	 * Page views are kept as a String, not a number, so no arithmetic is done here.
	 */
	private String WirePageViews;		
	/**
	 * An int marker set as given; this class gives its values no meaning.
	 */
	private int WirePollArticle;			
	
	/**
	 * Stays null until setWireImages is called, so callers must check before use.
	 */
	private WireImages wireImages;
	
	public void setWireId(int wireId)
	{
		this.WireId=wireId;
	}
	public int getWireId()
	{
		return WireId;
	}
	
	public void setWireHeader(String wireHeader)
	{
		WireHeader=wireHeader;
	}
	public String getWireHeader()
	{
		return WireHeader;
	}
	
	public void setWireArticle(String wireArticle)
	{
		WireArticle=wireArticle;
	}
	public String getWireArticle()
	{
		return WireArticle;
	}
	
	public void setWireAddedDate(String wireAddedDate)
	{
		WireAddedDate=wireAddedDate;
	}
	public String getWireAddedDate()
	{
		return WireAddedDate;
	}
	
	public void setWirePageViews(String wirePageViews)
	{
		WirePageViews=wirePageViews;
	}
	public String getWirePageViews()
	{
		return WirePageViews;
	}
	
	
	/**
	 * Created empty with the object; setArrComments appends to it in call order rather than
	 * replacing it.
	 */
	private ArrayList<Comments> arrComments = new ArrayList<Comments>();
	
	/**
	 * Despite the setter-style name, each call adds one more comment and keeps the earlier ones.
	 */
	public void setArrComments(Comments objComments)
	{
		arrComments.add(objComments);		
	}
	
	public ArrayList<Comments> getArrComments()
	{
		// Returns the list itself, so changes by the caller affect this article.
		return arrComments ;		
	}
	
	public void setWireCommentTotalCount(int wireCommentTotalCount)
	{
		WireCommentTotalCount=wireCommentTotalCount;
	}
	public int getWireCommentTotalCount()
	{
		// Set independently of arrComments, so it can differ from the number of comments actually
		// held.
		return WireCommentTotalCount;
	}
	
	
	public void setWirePollArticle(int wirePollArticle)
	{
		WirePollArticle=wirePollArticle;
	}
	public int getWirePollArticle()
	{
		return WirePollArticle;
	}
	
	
	public WireImages getWireImages() {
		return wireImages;
	}

	public void setWireImages(WireImages wireImages) {
		this.wireImages = wireImages;
	}
	public void setWireArticleQuote(String wireArticleQuote) {
		this.wireArticleQuote = wireArticleQuote;
	}
	public String getWireArticleQuote() {
		return wireArticleQuote;
	}	
}
