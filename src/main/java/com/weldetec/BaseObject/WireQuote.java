/*
 * Holds the text fields of one quote entry as strings, plus a boolean flag telling whether the
 * entry is a comment.
 */
package com.weldetec.BaseObject;

public class WireQuote {
	private String wireQuoteName;
	private String wireQuoteTime;
	private String wireQuoteUserImage;
	
	private String wireQuoteUserComment;
	
	/**
	 * Defaults to false. The accessor pair uses the boolean bean form, isComment and setComment,
	 * so the setter name drops the is prefix.
	 */
	private boolean isComment;

	public String getWireQuoteName() {
		return wireQuoteName;
	}

	public void setWireQuoteName(String wireQuoteName) {
		this.wireQuoteName = wireQuoteName;
	}

	public String getWireQuoteTime() {
		return wireQuoteTime;
	}

	public void setWireQuoteTime(String wireQuoteTime) {
		this.wireQuoteTime = wireQuoteTime;
	}

	public String getWireQuoteUserImage() {
		return wireQuoteUserImage;
	}

	public void setWireQuoteUserImage(String wireQuoteUserImage) {
		this.wireQuoteUserImage = wireQuoteUserImage;
	}

	public String getWireQuoteUserComment() {
		return wireQuoteUserComment;
	}

	public void setWireQuoteUserComment(String wireQuoteUserComment) {
		this.wireQuoteUserComment = wireQuoteUserComment;
	}

	public boolean isComment() {
		return isComment;
	}

	public void setComment(boolean isComment) {
		this.isComment = isComment;
	}
	
}
