/*
 * Declares one callback, onDsiplayMessage, that receives a single String from the caller.
 */
package com.weldetec.Constant;

public interface onNotifySmileyMessage {
	
	public  void onDsiplayMessage(String AddMessage);

}
