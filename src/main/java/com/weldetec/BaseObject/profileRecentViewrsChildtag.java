/*
 * Describes one visitor in a recent-viewers list: a numeric id, a name, a last view date and a
 * small image URL as text, and an online status. Instances are Serializable and are added to
 * profileRecentViewarrydata one at a time.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public  class profileRecentViewrsChildtag implements Serializable
{
	private static final long serialVersionUID = 1L;
	private long ViewerID;
	private String ViewerName;
	private String LastViewDate;
	private String SmallImageurl;
	/**
	 * An int with no range check that defaults to 0 until set.
	 */
	private int OnlineStatus;
	
	public void setViewerName(String ViewerName){
		this.ViewerName =ViewerName;
	}  
	public String getViewerName(){
		return ViewerName;
	}
	
	public void setLastViewDate(String LastViewDate){
		this.LastViewDate =LastViewDate;
	}
	public String getLastViewDate(){
		return LastViewDate;
	}
	
	public void setSmallImageurl(String SmallImageurl){
		this.SmallImageurl =SmallImageurl;
	}
	public String getSmallImageurl(){
		return SmallImageurl;
	}
	public void setOnlineStatus(int OnlineStatus){
		this.OnlineStatus =OnlineStatus;
	}
	public int getOnlineStatus(){
		return OnlineStatus;
	}
	
	public void setViewerID(long ViewerID){
		this.ViewerID =ViewerID;
	}
	public long getViewerID(){
		return ViewerID;
	}
	
	
	

}
