/*
 * A SAX handler that fills a Poll from an XML reply. startDocument creates a new Poll and
 * startElement clears the text buffer. characters appends text, and endElement converts the
 * buffered text according to the element's local name. A PollOption is created when
 * WireVoteOptions opens and filled by WireVoteOption, WireVotePercentage and WireVoteReceived. It
 * is handed to the poll when WireVoteOptions closes and then cleared.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.Poll;
import com.weldetec.BaseObject.PollOption;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PollOptionParser extends DefaultHandler{
	private String strData = "";
	private Poll objPoll;
	private PollOption objPollOption;

	/**
	 * Holds the Poll built by the most recent parse.
	 */
	public Poll getObjPoll() {
		return objPoll;
	}

	/**
	 * A Poll set before parsing is replaced when startDocument runs.
	 */
	public void setObjPoll(Poll objPoll) {
		this.objPoll = objPoll;
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
	throws SAXException {
		// SAX may deliver one text node in several calls, so the pieces are appended rather than
		// assigned.
		strData = strData.concat(new String(ch, start, length));
	}
	
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	@Override
	public void endElement(String uri, String localName, final String qName)
	throws SAXException {
		if (localName.equals("ResponseCode")) 
		{
			// Integer.valueOf throws NumberFormatException for empty or padded text such as " 5",
			// and the exception leaves the parse.
			objPoll.setResponseCode(Integer.valueOf(strData));
		}
		 else if (localName.equals("WireVoteId")) 
		{
			objPoll.setWireVoteId(Integer.valueOf(strData));
		 }
		 else if (localName.equals("WireVoteTitle")) 
		 {
			objPoll.setWireVoteTitle(strData);
		 }
		 else if (localName.equals("WireVoteTotalReceived")) 
		 {
			objPoll.setWireVoteTotalReceived(Integer.parseInt(strData));
		 }
		 else if (localName.equals("WireVoteOptions")) 
		 {
			// Option child elements must lie inside a WireVoteOptions block, because objPollOption
			// is null outside it.
			objPoll.setArrPollOption(objPollOption);
			objPollOption = null;
		 }
		 else if (localName.equals("WireVoteOption")) 
		 {
			objPollOption.setWireVoteOption(strData);
		 }
		 else if (localName.equals("WireVotePercentage")) 
		 {
			objPollOption.setWireVotePercentage(strData);
		 }
		 else if (localName.equals("WireVoteReceived")) 
		 {
			objPollOption.setWireVoteReceived(Integer.valueOf(strData));
		}
	}

	@Override
	public void startDocument() throws SAXException {
		objPoll = new Poll();
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			final Attributes attributes) throws SAXException {
		// Each element start clears the buffer, so a leaf element's end sees only its own text.
		strData = "";
		if (localName.equals("WireVoteOptions")){
			objPollOption = new PollOption();
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
