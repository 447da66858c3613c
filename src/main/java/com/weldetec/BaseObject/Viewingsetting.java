/*
 * Holds three integer display flags for a profile, set either through the three-argument
 * constructor or one at a time through the setters. It implements Serializable with
 * serialVersionUID fixed at 1, so instances can be written and read whole.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Viewingsetting implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * All three flags are plain ints with no range checks, and the no-argument constructor leaves
	 * each at 0.
	 */
	private int Showmeasarecentvisitorwhenvisitingprofile,ShowMusicVideoonprofile,ShowUCitTVonprofile;
	
	public Viewingsetting() {
		
	}
	
	public Viewingsetting(int showmeasarecentvisitorwhenvisitingprofile,
			int showMusicVideoonprofile, int showUCitTVonprofile)
	{
		
		this.Showmeasarecentvisitorwhenvisitingprofile = showmeasarecentvisitorwhenvisitingprofile;
		this.ShowMusicVideoonprofile = showMusicVideoonprofile;
		this.ShowUCitTVonprofile = showUCitTVonprofile;
	}
	// Start.. set.get method 
	public int GetShowmeasarecentvisitorwhenvisitingprofile()
	{
		return Showmeasarecentvisitorwhenvisitingprofile;
	}

	public void SetShowmeasarecentvisitorwhenvisitingprofile(
			int value)
	{
		this.Showmeasarecentvisitorwhenvisitingprofile = value;
	}

	public int GetShowMusicVideoonprofile()
	{
		return ShowMusicVideoonprofile;
	}

	public void SetShowMusicVideoonprofile(int value)
	{
		this.ShowMusicVideoonprofile = value;
	}

	public int GetShowUCitTVonprofile()
	{
		return ShowUCitTVonprofile;
	}

	public void SetShowUCitTVonprofile(int value) {
		this.ShowUCitTVonprofile = value;
	}
	
	
}
