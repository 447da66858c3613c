/*
 * Pairs one main image with a list of further images; both stay null until set.
 */
package com.weldetec.BaseObject;

import java.util.ArrayList;

public class WireImages {
	
	private WireMainImage wireMainImage;
	private ArrayList<WireOtherImage> wireOtherImages;

	public WireMainImage getWireMainImage() {
		return wireMainImage;
	}

	public void setWireMainImage(WireMainImage wireMainImage) {
		this.wireMainImage = wireMainImage;
	}

	public ArrayList<WireOtherImage> getWireOtherImages() {
		return wireOtherImages;
	}

	/**
	 * Stores the given list reference as is, so later changes the caller makes to that list show
	 * through the getter.
	 */
	public void setWireOtherImages(ArrayList<WireOtherImage> wireOtherImages) {
		this.wireOtherImages = wireOtherImages;
	}

}
