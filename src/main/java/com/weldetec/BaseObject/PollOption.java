/*
 * Holds one poll choice: its text, a percentage kept as text, a received-vote count and a public
 * selection flag.
 */
package com.weldetec.BaseObject;

public class PollOption {
	
	private String WireVoteOption;	
	/**
	 * Kept as a String and never computed from WireVoteReceived here, so any formatting comes from
	 * whoever sets it.
	 */
	private String WireVotePercentage;
	private int WireVoteReceived;
	/**
	 * Boxed Boolean starting at false, read and written directly with no accessor.
	 */
	public Boolean ischecked = false;
	
	public void setWireVoteOption(String sWireVoteOption)
	{
		WireVoteOption=sWireVoteOption;
	}
	public String getWireVoteOption()
	{
		return WireVoteOption;
	}	
	
	public void setWireVotePercentage(String sWireVotePercentage)
	{
		WireVotePercentage =sWireVotePercentage;
	}
	public String getWireVotePercentage()
	{
		return WireVotePercentage;
	}
	
	public void setWireVoteReceived(int nWireVoteReceived)
	{
		WireVoteReceived =nWireVoteReceived;
	}
	public int getWireVoteReceived()
	{
		return WireVoteReceived;
	}

}
