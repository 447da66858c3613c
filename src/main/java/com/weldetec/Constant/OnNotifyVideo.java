/*
 * Declares one callback, setOnNotify, that passes a single String to implementers.
 */
package com.weldetec.Constant;

public interface OnNotifyVideo {
	public void setOnNotify(String Tags);
}
