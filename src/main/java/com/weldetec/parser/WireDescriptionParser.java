/*
 * Parses one wire article response through SAX into an AritcleDetails. Article fields go on it
 * directly; comment fields go to the current Comments, added to the article when WireConversation
 * closes; quote fields go to a WireQuote attached to the current comment when WireQuote closes.
 * WireImages builds one main image and a list of other images, each taking its link from a Url
 * attribute and its image URL from the element text, and attaches them to the article when
 * WireImages closes.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.AritcleDetails;
import com.weldetec.BaseObject.Comments;
import com.weldetec.BaseObject.WireImages;
import com.weldetec.BaseObject.WireMainImage;
import com.weldetec.BaseObject.WireOtherImage;
import com.weldetec.BaseObject.WireQuote;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class WireDescriptionParser extends DefaultHandler {
	private AritcleDetails objAritcleDetails;
	private Comments objComments;
	private WireQuote objQuote;
	private String strData = "";
	private WireImages mWireImages;
	private WireMainImage mWireMainImage;
	private WireOtherImage mWireOtherImage;
	
	/**
	 * Created once with the handler and not cleared in startDocument, so every WireImage read by
	 * this instance is added to this same list.
	 */
	private ArrayList<WireOtherImage> mWireOtherImages = new  ArrayList<WireOtherImage>();

	/**
	 * @param objAritcleDetails
	 *            the objAritcleDetails to set
	 */
	public void setObjAritcleDetails(AritcleDetails objAritcleDetails) {
		this.objAritcleDetails = objAritcleDetails;
	}

	/**
	 * @return the objAritcleDetails
	 */
	public AritcleDetails getObjAritcleDetails() {
		return objAritcleDetails;
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		// Joins text split across calls; startElement resets the buffer.
		strData = strData.concat(new String(ch, start, length));
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals("WireId")) {
			// A non-numeric WireId throws NumberFormatException out of endElement, whereas
			// WirePageViews is kept as text.
			this.objAritcleDetails.setWireId(Integer.valueOf(strData));
		} else if (localName.equals("WireHeader")) {
			this.objAritcleDetails.setWireHeader(strData);
		} else if (localName.equals("WireArticle")) {
			this.objAritcleDetails.setWireArticle(strData);
		} else if (localName.equals("WireArticleQuote")) {
			this.objAritcleDetails.setWireArticleQuote(strData);
		} else if (localName.equals("WireAddedDate")) {
			this.objAritcleDetails.setWireAddedDate(strData);
		} else if (localName.equals("WirePageViews")) {
			this.objAritcleDetails.setWirePageViews(strData);
		} else if (localName.equals("WireCommentTotalCount")) {
			this.objAritcleDetails.setWireCommentTotalCount(Integer
					.valueOf(strData));
		} else if (localName.equals("WirePollArticle")) {
			this.objAritcleDetails.setWirePollArticle(Integer.valueOf(strData));
		} else if (localName.equals("WireConversation")) {
			// Hands the finished comment to the article and clears the slot, so comment fields
			// need a new WireConversation to open first.
			objAritcleDetails.setArrComments(objComments);
			objComments = null;
		} else if (localName.equals("WireCommentId")) {
			// Fills the Comments from startDocument at first, then the one opened by the latest
			// WireConversation.
			this.objComments.setWireCommentId(Long.valueOf(strData));
		} else if (localName.equals("WireComment")) {
			this.objComments.setWireComment(strData);
		} else if (localName.equals("WireCommentUserId")) {
			this.objComments.setWireCommentUserId(Long.valueOf(strData));
		} else if (localName.equals("WireCommentUserName")) {
			this.objComments.setWireCommentUserName(strData);
		} else if (localName.equals("WireCommentUserImage")) {
			this.objComments.setWireCommentUserImage(strData);
		} else if (localName.equals("WireCommentDate")) {
			this.objComments.setWireCommentDate(strData);
		} else if (localName.equals("WireCommentThumbsUp")) {
			this.objComments.setWireCommentThumbsUp(strData);
		} else if (localName.equals("WireCommentThumbsDown")) {
			this.objComments.setWireCommentThumbsDown(strData);
		} else if (localName.equals("WireTotalPosts")) {
			this.objComments.setWireTotalPosts(strData);
		} else if (localName.equals("WireTotalThumbsUp")) {
			this.objComments.setWireTotalThumbsUp(strData);
		} else if (localName.equals("WireTotalThumbsDown")) {
			this.objComments.setWireTotalThumbsDown(strData);
		} else if (localName.equals("WireQuoteName")) {
			this.objQuote.setWireQuoteName(strData);
		} else if (localName.equals("WireQuoteTime")) {
			this.objQuote.setWireQuoteTime(strData);
		} else if (localName.equals("WireQuoteUserImage")) {
			this.objQuote.setWireQuoteUserImage(strData);
		} else if (localName.equals("WireQuoteUserComment")) {
			this.objQuote.setWireQuoteUserComment(strData);
		} else if (localName.equals("WireQuote")) {
			// The quote goes to whichever comment is current, so a WireQuote needs a current
			// comment to attach to.
			objComments.setWireQuote(objQuote);
			objQuote = null;

		}
		else if (localName.equals("WireMainImage")) {
			// Text is the image URL, separate from the Url attribute read at the start tag; needs
			// an enclosing WireImages, since mWireImages is null otherwise.
			mWireMainImage.setImageUrl(strData);
			
			mWireImages.setWireMainImage(mWireMainImage);
		} else if (localName.equals("WireImage")) {
			mWireOtherImage.setImageUrl(strData);
			
			mWireOtherImages.add(mWireOtherImage);
			mWireOtherImage=null;
		} else if (localName.equals("WireImages")) {
			mWireImages.setWireOtherImages(mWireOtherImages);
			// The image group reaches the article only here, when WireImages closes.
			objAritcleDetails.setWireImages(mWireImages);
			mWireImages=null;
		}

	}

	@Override
	public void startDocument() throws SAXException {
		objAritcleDetails = new AritcleDetails();
		// A Comments exists from the start so comment fields seen before any WireConversation
		// still have an object.
		objComments = new Comments();

	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		strData = "";
		if (localName.equals("WireConversation")) {
			objComments = new Comments();

		}

		if (localName.equals("WireQuote")) {
			objQuote = new WireQuote();

		}
		
		
		if (localName.equals("WireImages")) {
			mWireImages = new WireImages();
		}
		if (localName.equals("WireMainImage")) {
			mWireMainImage = new WireMainImage();
			
			// getValue returns null when attributes exist but none is named Url, so the link can
			// be set to null.
			if(attributes.getLength()>0){
				mWireMainImage.setLinkToImageUrl(attributes.getValue("Url"));
			}
			
		}		
		if (localName.equals("WireImage")) {
			mWireOtherImage = new WireOtherImage();
			
			if(attributes.getLength()>0){
				mWireOtherImage.setLinkToImageUrl(attributes.getValue("Url"));
			}
		}		
	}

}
