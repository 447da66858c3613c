/*
 * Gathers the recent viewers of a profile as profileRecentViewrsChildtag entries, next to two long
 * counters and a viewers string.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class profileRecentViewarrydata extends Response
{
	private String Viewers;
	/**
	 * TotalViews is stored as given and is not derived from the size of the list.
	 */
	private long TotalViews;
	private long RecentVisitorsON;
	private ArrayList<profileRecentViewrsChildtag> recentarrat = new ArrayList<profileRecentViewrsChildtag>();
	
	public void setViewers(String Viewers){
		this.Viewers =Viewers;
	}
	public String getViewers(){
		return Viewers;
	}
	
	/**
	 * Appends rather than replaces, so each call adds one viewer entry to the list.
	 */
	public void setrecentarrat(profileRecentViewrsChildtag Recentarrat) {
		this.recentarrat.add(Recentarrat);
	}
	public ArrayList<profileRecentViewrsChildtag> getrecentarrat() {
		return recentarrat;
	}
	public void setTotalViews(long TotalViews){
		this.TotalViews =TotalViews;
	}
	public long getTotalViews(){
		return TotalViews;
	}
	public void setRecentVisitorsON(long RecentVisitorsON){
		this.RecentVisitorsON =RecentVisitorsON;
	}
	public long getRecentVisitorsON(){
		return RecentVisitorsON;
	}
	
	
	
	

	

}
