/*
 * Collects WireItem entries for one response next to a separately stored total count, and exposes
 * the response code inherited from Response through nResponse.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class WireDetails extends Response {

	private ArrayList<WireItem> listOfWireItems = new ArrayList<WireItem>();
	/**
	 * Set on its own, apart from the list, so it need not equal listOfWireItems.size().
	 */
	private int wireTotalCount;
	
	public void setResponseCode(int responsecode) {
		this.nResponse = responsecode;
	}

	public long getResponseCode() {
		return this.nResponse;
	}
	
	public void addWireItem(WireItem wireItem) {
		try {
			listOfWireItems.add(wireItem);
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	public ArrayList<WireItem> getListOfWireItems() {
		return listOfWireItems;
	}

	public int getWireTotalCount() {
		return wireTotalCount;
	}

	public void setWireTotalCount(int wireTotalCount) {
		this.wireTotalCount = wireTotalCount;
	}
	
}
