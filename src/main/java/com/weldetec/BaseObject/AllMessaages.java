/*
 * Holds a list of Message objects with the user id, a message count, a total count and a message
 * type, and keeps a response code in the nResponse field inherited from Response. Messages are
 * appended one at a time with SetMessageToList.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class AllMessaages extends Response
{

	

	/**
	 * Created empty, so GetMessageList never returns null.
	 */
	private ArrayList<Message> m_MessageList = new ArrayList<Message>();
		
	private long UserId;
	/**
	 * MessageCount and TotalMessageCount are stored separately, and neither is computed from the
	 * list.
	 */
	private long MessageCount;
	private long TotalMessageCount;
	private int MessageType;
	
	public long  GetUserId()
	{
		return UserId;
	}
	public void SetUserId(long value)
	{
		UserId = value;
	}
	
	
	public long  GetMessageCount()
	{
		return MessageCount;
	}
	public void SetMessageCount(long value)
	{
		MessageCount = value;
	}
	
	public long GetTotalMessageCount()
	{
		return TotalMessageCount;
	}
	public void SetTotalMessageCount(long value)
	{
		TotalMessageCount = value;
	}
	
	
	public void setMessageType(int messageType)
	{
		MessageType = messageType;
	}
	public int getMessageType()
	{
		return MessageType;
	}
	
	
	public void SetMessageToList(Message obj)
	{
		m_MessageList.add(obj);
	}
	
	public ArrayList<Message> GetMessageList()
	{
		// Returns the live list, not a copy.
		return m_MessageList;
	}
	
	public void setResponse(int nsresponse)
	{
		nResponse = nsresponse;
	}
	
	public int getResponse()
	{
		return nResponse;
	}
	
	
	
}
