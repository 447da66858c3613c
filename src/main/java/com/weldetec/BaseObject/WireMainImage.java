/*
 * Holds an image URL and a separate link URL, both null until set; WireOtherImage reuses this
 * shape by extending it.
 */
package com.weldetec.BaseObject;

public class WireMainImage {

	private String imageUrl;
	private String linkToImageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getLinkToImageUrl() {
		return linkToImageUrl;
	}

	public void setLinkToImageUrl(String linkToImageUrl) {
		this.linkToImageUrl = linkToImageUrl;
	}

}
