/*
 * Carries the text fields of one wire entry as a Serializable bean. Every value, counts and date
 * included, is stored as a String exactly as set, with no parsing or validation.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class WireItem implements Serializable {

	private String wireId;
	private String wireHeader;
	private String wireImageUrl;
	private String wireArticle;
	/**
	 * The date keeps whatever format the setter received; nothing here normalizes it.
	 */
	private String wireAddedDate;
	/**
	 * Page views and the comment total are strings, so callers must parse them before doing any
	 * arithmetic.
	 */
	private String wirePageViews;
	private String wireTotalComments;

	public String getWireId() {
		return wireId;
	}

	public void setWireId(String wireId) {
		this.wireId = wireId;
	}

	public String getWireHeader() {
		return wireHeader;
	}

	public void setWireHeader(String wireHeader) {
		this.wireHeader = wireHeader;
	}

	public String getWireImageUrl() {
		return wireImageUrl;
	}

	public void setWireImageUrl(String wireImageUrl) {
		this.wireImageUrl = wireImageUrl;
	}

	public String getWireArticle() {
		return wireArticle;
	}

	public void setWireArticle(String wireArticle) {
		this.wireArticle = wireArticle;
	}

	public String getWireAddedDate() {
		return wireAddedDate;
	}

	public void setWireAddedDate(String wireAddedDate) {
		this.wireAddedDate = wireAddedDate;
	}

	public String getWirePageViews() {
		return wirePageViews;
	}

	public void setWirePageViews(String wirePageViews) {
		this.wirePageViews = wirePageViews;
	}

	public String getWireTotalComments() {
		return wireTotalComments;
	}

	public void setWireTotalComments(String wireTotalComments) {
		this.wireTotalComments = wireTotalComments;
	}
}
