/*
 * Holds one poll as returned to the client: a title, its ID, a total vote count, an own int
 * response code and the list of PollOption choices. It does not extend Response, so its code lives
 * in its own field. Options are appended one per call and read back as the live list.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class Poll {
	
	private int ResponseCode;	
	private String WireVoteTitle;
	/**
	 * Stored as given; it is not summed from the options' WireVoteReceived values.
	 */
	private int WireVoteTotalReceived;
	private int WireVoteId;
	private ArrayList<PollOption> arrPollOption = new ArrayList<PollOption>();
	
	public void setResponseCode(int nResponseCode)
	{
		ResponseCode=nResponseCode;
	}
	public int getResponseCode()
	{
		return ResponseCode;
	}	
	
	public void setWireVoteTitle(String sWireVoteTitle)
	{
		WireVoteTitle =sWireVoteTitle;
	}
	public String getWireVoteTitle()
	{
		return WireVoteTitle;
	}
	
	public void setWireVoteTotalReceived(int nWireVoteTotalReceived)
	{
		WireVoteTotalReceived =nWireVoteTotalReceived;
	}
	public int getWireVoteTotalReceived()
	{
		return WireVoteTotalReceived;
	}
	
	/**
	 * Appends despite the set prefix: three calls leave three options, in call order.
	 */
	public void setArrPollOption(PollOption objPollOption)
	{
		arrPollOption.add(objPollOption);
	}
	public ArrayList<PollOption> getArrPollOption()
	{
		return arrPollOption;
	}
	
	public void setWireVoteId(int nWireVoteId)
	{
		WireVoteId =nWireVoteId;
	}
	public int getWireVoteId()
	{
		return WireVoteId;
	}

}
