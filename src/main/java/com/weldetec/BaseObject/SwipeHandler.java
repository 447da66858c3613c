/*
 * Callback contract: one method advances a page, the other goes back.
 */
package com.weldetec.BaseObject;

public interface SwipeHandler {
	void NextPage();
	void PreviousPage();
	
}
