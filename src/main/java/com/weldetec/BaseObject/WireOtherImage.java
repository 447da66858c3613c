/*
 * Adds nothing to WireMainImage, so it keeps both URL fields.
 */
package com.weldetec.BaseObject;

public class WireOtherImage extends WireMainImage {

}
