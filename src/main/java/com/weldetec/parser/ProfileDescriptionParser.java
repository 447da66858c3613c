/*
 * A SAX handler that builds a UserProfile from a profile XML reply. startDocument creates a fresh
 * UserProfile and each startElement clears the text buffer. characters accumulates text, and
 * endElement routes it by local name to one of three places: top-level profile fields, the nested
 * Basic object reached through getBasic, or the nested LifeStyle object reached through
 * getLifeStyle. Numeric fields are converted with Long.valueOf or Integer.parseInt. Elements with
 * other names are ignored.
 */
package com.weldetec.parser;

import com.weldetec.BaseObject.UserProfile;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProfileDescriptionParser extends DefaultHandler{
	private String strData = "";
	private UserProfile objUserProfile;
	
	/**
	 * A profile set before parsing is replaced when startDocument runs.
	 */
	public void setObjUserProfile(UserProfile objUserProfile) {
		this.objUserProfile = objUserProfile;
	}	

	public UserProfile getObjUserProfile() {
		return objUserProfile;
	}
	
	@Override
	public void characters(char[] ch, int start, int length)
	throws SAXException {
			// Text for one element can arrive in several chunks, so the chunks are concatenated.
			strData = strData.concat(new String(ch, start, length));
	}

	@Override
	public void endDocument() throws SAXException {
	}

	@Override
	public void endElement(String uri, String localName, final String qName)
	throws SAXException
	{
		// Non-numeric UserId text throws NumberFormatException, which ends the parse.
		if (localName.equals("UserId")) {
			objUserProfile.setUserId(Long.valueOf(strData));
		}
		else if (localName.equals("Personalities")) {
			objUserProfile.setPersonalities(strData);
		}
		else if (localName.equals("Interests")) {
			objUserProfile.setInterests(strData);
		}
		else if (localName.equals("Justme")) {
			objUserProfile.setJustme(strData);
		}
		//"Basic" Class
		else if (localName.equals("ImageUrl")) {
			objUserProfile.getBasic().setImageUrl(strData);
		}
		else if (localName.equals("UserName")) {
			objUserProfile.getBasic().setUserName(strData);
		}
		else if (localName.equals("OnlineStatus")) {
			// Integer.parseInt turns "1" into 1; empty text throws.
			objUserProfile.getBasic().setOnlineStatus(Integer.parseInt(strData));
		}
		else if (localName.equals("BlockStatus")) {
			objUserProfile.getBasic().setBlockStatus(Integer.parseInt(strData));
		}
		else if (localName.equals("NoofUserImages")) {
			objUserProfile.getBasic().setNoofUserImages(Long.valueOf(strData));
		}
		else if (localName.equals("MemberSince")) {
			objUserProfile.getBasic().setMemberSince(strData);
		}
		else if (localName.equals("LastLoginTime")) {
				objUserProfile.getBasic().setLastLoginTime(strData);
		}
		else if (localName.equals("StatusMessage")) {
				objUserProfile.getBasic().setStatusMessage(strData);
		}
		else if (localName.equals("Gender")) {
			objUserProfile.getBasic().setGender(strData);
		}
		else if (localName.equals("Ethnicity")) {
			objUserProfile.getBasic().setEthnicity(strData);
		}
		else if (localName.equals("Firstname")) {
			objUserProfile.getBasic().setFirstname(strData);
		}
		else if (localName.equals("Lastname")) {
			objUserProfile.getBasic().setLastname(strData);
		}
		else if (localName.equals("Age")) {
			objUserProfile.getBasic().setAge(Integer.parseInt(strData));
		}
		else if (localName.equals("City")) {
			// Names are matched by local name only, with no regard to the parent element. Any
			// City, State or Country element anywhere in the document writes to Basic, and the
			// last one seen wins.
			objUserProfile.getBasic().setCity(strData);
		}
		else if (localName.equals("State")) {
			objUserProfile.getBasic().setState(strData);
		}
		else if (localName.equals("Country")) {
			objUserProfile.getBasic().setCountry(strData);
		}
		else if (localName.equals("Looks")) {
			objUserProfile.getBasic().setLooks(strData);
		}
		else if (localName.equals("BodyType")) {
			objUserProfile.getBasic().setBodyType(strData);
		}
		else if (localName.equals("Height")) {
			objUserProfile.getBasic().setHeight(strData);
		}
		else if (localName.equals("Hair")) {
			objUserProfile.getBasic().setHair(strData);
		}
		else if (localName.equals("Eyes")) {
			objUserProfile.getBasic().setEyes(strData);
		}
		else if (localName.equals("Sexuality")) {
			objUserProfile.getBasic().setSexuality(strData);
		}
		else if (localName.equals("Status")) {
			// Matching uses exact equals, so Status does not collide with OnlineStatus or
			// BlockStatus.
			objUserProfile.getBasic().setStatus(strData);
		}
		else if (localName.equals("Seeking")) {
			objUserProfile.getBasic().setSeeking(strData);
		}
		else if (localName.equals("Sign")) {
			objUserProfile.getBasic().setSign(strData);
		}
		else if (localName.equals("isAlreadyFriend")) {
			// The match is case-sensitive, so the element must be spelled isAlreadyFriend with a
			// lowercase i.
			objUserProfile.getBasic().setIsAlreadyFriend(Integer.parseInt(strData));
		}
		else if (localName.equals("IsHeBlockedMe")) {
			objUserProfile.getBasic().setIsHeBlockedMe(Integer.parseInt(strData));
		}
		//"Lifestyle" Class
		else if (localName.equals("Education")) {
			// Education, and the elements after it, fill the LifeStyle object instead of Basic.
			objUserProfile.getLifeStyle().setEducation(strData);
		}
		else if (localName.equals("Career")) {
			objUserProfile.getLifeStyle().setCareer(strData);
		}
		else if (localName.equals("WantKids")) {
			objUserProfile.getLifeStyle().setWantKids(strData);
		}
		else if (localName.equals("HaveKids")) {
			objUserProfile.getLifeStyle().setHaveKids(strData);
		}
		else if (localName.equals("Drink")) {
			objUserProfile.getLifeStyle().setDrink(strData);
		}
		else if (localName.equals("Cigarettes")) {
			objUserProfile.getLifeStyle().setCigarettes(strData);
		}
		else if (localName.equals("Joints")) {
			objUserProfile.getLifeStyle().setJoints(strData);
		}
		else if (localName.equals("Drugs")) {
			objUserProfile.getLifeStyle().setDrugs(strData);
		}
	}

	@Override
	public void startDocument() throws SAXException {
		objUserProfile = new UserProfile();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			final Attributes attributes) throws SAXException {
		// Clearing the buffer here makes endElement see only the text written since the last start
		// tag.
		strData = "";
		
	}

}
