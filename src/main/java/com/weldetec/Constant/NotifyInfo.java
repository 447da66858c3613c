/*
 * Declares one no-argument callback, onNotifyInfo, that returns nothing.
 */
package com.weldetec.Constant;

public interface NotifyInfo {
	public void onNotifyInfo();
}
