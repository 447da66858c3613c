/*
 * Parses a message conversation response into a Message_Base using SAX with a text buffer.
 * startElement clears strData, characters appends chunks to it, and endElement converts the buffer
 * based on the element's local name. ResponseCode, MessageType, UserId and TotalMessageCount go
 * onto the dataset. Every other recognised field goes onto the MessageBase_ChildTagShow created
 * when a Conversation element opens, and closing Conversation appends that object to the dataset,
 * so field elements must sit inside a Conversation. Any conversion error in endElement is
 * swallowed, so a malformed value leaves only that field unset.
 */
package com.weldetec.parser;

import android.widget.Toast;

import com.weldetec.BaseObject.MessageBase_ChildTagShow;
import com.weldetec.BaseObject.Message_Base;
import com.weldetec.BaseObject.User;
import com.weldetec.Constant.Constant;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Messageconversationparser extends DefaultHandler {
	private User user;
	/**
	 * Result object; startDocument creates it new and getMyAllMessage_ConversationSet exposes it.
	 */
	private Message_Base myMessageBaseDataSet;
	/**
	 * Conversation being filled. It is public and null outside a Conversation element, so a field
	 * element found there throws and is dropped by the catch in endElement.
	 */
	public MessageBase_ChildTagShow obj_MessageBase_ChildTagShow;
	public static String s = "frndshow";

	private boolean in_ResponseCode = false;
	private boolean in_MessageType = false;
	private boolean in_UserId = false;
	private boolean in_TotalMessageCount = false;
	private boolean in_Conversation = false;

	private boolean in_ToUserID = false;
	private boolean in_ToName = false;
	private boolean in_FromUserID = false;
	private boolean in_FromUserName = false;
	private boolean in_SenderType = false;
	private boolean in_IsAdmin = false;
	private boolean in_MessageID = false;
	private boolean in_SenderImageURL = false;
	private boolean in_body = false;
	private boolean in_Time = false;
	private boolean in_bbcode = false;
	private boolean in_ViewStatus = false;
	private boolean in_ReplyStatus = false;
	private boolean in_OnlineStatus = false;
	private boolean in_BlockStatus = false;
	private boolean in_FriendStatus = false;
	private boolean in_SaveStatus = false;
	private boolean in_DeleteStatus = false;
	private boolean in_FriendRequestStatus = false;
	private boolean in_Noofmembersincircle = false;
	private boolean in_CircleDescription = false;
	private boolean in_CircleStatus = false;
	private boolean in_UserstatusinCircle = false;
	private boolean in_circlename = false;
	private boolean in_timeofdeletion = false;
	private boolean in_ReasonforDeletion = false;
	private boolean in_blogmessage = false;
	private boolean in_tagbody = false;
	private boolean in_tagid = false;
	private boolean in_tagstatus = false;
	private boolean in_tagimageurl = false;
	private boolean in_tagimageid = false;
	private boolean in_FromwhichUserid = false;
	private boolean in_FromwhichUsername = false;
	private boolean in_QuestionId = false;
	private boolean in_QuestionAsked = false;
	private boolean in_Questionansweredby = false;
	private boolean in_Tagdetails = false;
	private boolean in_Tagsendername = false;
	private boolean in_UsersOldname = false;
	private boolean in_UsersNewname = false;
	private boolean in_tagpending = false;
	private boolean in_Namechangestatus = false;

	private StringBuilder builder;
	/**
	 * Text of the most recently opened element; startElement clears it and characters appends to
	 * it.
	 */
	private String strData = "";

	public void setMyAllMessage_ConversationSet(
			Message_Base myMessageBaseDataSet) {

	}

	/**
	 * Returns the object built by startDocument in the latest parse, not one passed to the setter
	 * above, or null if no parse has started.
	 */
	public Message_Base getMyAllMessage_ConversationSet() {
		return myMessageBaseDataSet;
	}

	@Override
	public void startDocument() throws SAXException {
		// Each parse starts from a new dataset, so conversations from an earlier document are not
		// added to it.
		myMessageBaseDataSet = new Message_Base();
		builder = new StringBuilder();
	}

	@Override
	public void endDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		// Resetting at every start makes a leaf's endElement see only that leaf's text. For
		// Conversation, the leftover text is whitespace between children and is not used.
		strData = "";
		try {
			if (localName.equals("Conversation")) {
				in_Conversation = true;
				obj_MessageBase_ChildTagShow = new MessageBase_ChildTagShow();
			}

		} catch (Exception ex) {
		}

	}

	@Override
	public void characters(char ch[], int start, int length) {

		try {
			// SAX may deliver one text node in pieces, e.g. "Hel" and "lo", which join here to
			// "Hello"; entities such as &lt; arrive already decoded.
			strData = strData.concat(new String(ch, start, length));

		} catch (Exception ex) {
			Toast.makeText(Constant.CONTEXT, ex.toString(), Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {

		try {
			// Names are compared case-sensitively, and unrecognised elements fall through
			// untouched. Numbers go through Integer.parseInt or Long.valueOf, which reject
			// surrounding whitespace, so " 5" leaves the field unset.
			if (localName.equals("ResponseCode")) {
				in_ResponseCode = false;
				myMessageBaseDataSet.setResponseCode(Integer.parseInt(strData));

			} else if (localName.equals("MessageType")) {
				in_MessageType = false;
				myMessageBaseDataSet.setMessageType(Integer.parseInt(strData));
			} else if (localName.equals("UserId")) {
				in_UserId = false;
				myMessageBaseDataSet.setUserId((Long.valueOf(strData)));

			} else if (localName.equals("TotalMessageCount")) {
				in_TotalMessageCount = false;
				myMessageBaseDataSet
						.setTotalMessageCount((Long.valueOf(strData)));
			} else if (localName.equals("Conversation")) {
				in_Conversation = false;
				// Appends the finished conversation and clears the reference so later fields
				// cannot change it.
				myMessageBaseDataSet.setArrmsgchildtagCount(obj_MessageBase_ChildTagShow);
				obj_MessageBase_ChildTagShow = null;
			} else if (localName.equals("ToUserID")) {
				in_ToUserID = false;
				obj_MessageBase_ChildTagShow
						.setToUserID((Long.valueOf(strData)));
			} else if (localName.equals("ToName")) {
				in_ToName = false;
				obj_MessageBase_ChildTagShow.setToName(strData);
			} else if (localName.equals("FromUserID")) {
				in_FromUserID = false;
				obj_MessageBase_ChildTagShow
						.setFromUserID((Long.valueOf(strData)));
			} else if (localName.equals("FromUserName")) {
				in_FromUserName = false;
				obj_MessageBase_ChildTagShow.setFromUserName(strData);
			} else if (localName.equals("SenderType")) {
				in_SenderType = false;
				obj_MessageBase_ChildTagShow.setSenderType(Integer
						.parseInt(strData));
			} else if (localName.equals("IsAdmin")) {
				in_IsAdmin = false;
				obj_MessageBase_ChildTagShow
						.setIsAdmin(Integer.parseInt(strData));
			} else if (localName.equals("MessageID")) {
				// A bad MessageID is caught here instead of by the outer catch. Either way only
				// this field stays unset and parsing continues.
				try {
					in_MessageID = false;
					obj_MessageBase_ChildTagShow
							.setMessageID((Long.valueOf(strData)));

				}

				catch (Exception e) {
					e.getMessage();
				}
			} else if (localName.equals("SenderImageURL")) {
				in_SenderImageURL = false;
				obj_MessageBase_ChildTagShow.setSenderImage(strData);
			} else if (localName.equals("body")) {
				in_body = false;
				// Replaces each literal "<br />" in the decoded text with a space, e.g. "Hi<br
				// />there" becomes "Hi there". Text only looks like this when the markup was
				// escaped or in CDATA, because a real br element would call startElement and reset
				// strData.
				strData = strData.replace("<br />", " ");
				obj_MessageBase_ChildTagShow.setBody(strData);
			} else if (localName.equals("Time")) {
				in_Time = false;
				obj_MessageBase_ChildTagShow.setTime(strData);
			} else if (localName.equals("bbcode")) {
				in_bbcode = false;
				obj_MessageBase_ChildTagShow.setBbcode(strData);
			} else if (localName.equals("ViewStatus")) {
				in_ViewStatus = false;
				// ViewStatus, ReplyStatus and OnlineStatus are read as Long, but BlockStatus
				// through DeleteStatus are read as int, so their accepted ranges differ.
				obj_MessageBase_ChildTagShow
						.setViewStatus((Long.valueOf(strData)));
			} else if (localName.equals("ReplyStatus")) {
				in_ReplyStatus = false;
				obj_MessageBase_ChildTagShow.setReplyStatus((Long
						.valueOf(strData)));
			} else if (localName.equals("OnlineStatus")) {
				in_OnlineStatus = false;
				obj_MessageBase_ChildTagShow.setOnlineStatus((Long
						.valueOf(strData)));
			} else if (localName.equals("BlockStatus")) {
				in_BlockStatus = false;

				obj_MessageBase_ChildTagShow.setBlockStatus(Integer
						.parseInt(strData));
			} else if (localName.equals("FriendStatus")) {
				in_FriendStatus = false;
				obj_MessageBase_ChildTagShow.setFriendStatus(Integer
						.parseInt(strData));
			} else if (localName.equals("SaveStatus")) {
				in_SaveStatus = false;

				obj_MessageBase_ChildTagShow.setSaveStatus(Integer
						.parseInt(strData));
			} else if (localName.equals("DeleteStatus")) {
				in_DeleteStatus = false;

				obj_MessageBase_ChildTagShow.setDeleteStatus(Integer
						.parseInt(strData));
			} else if (localName.equals("FriendRequeststatus")) {
				// Matches only FriendRequeststatus with this exact casing; other spellings fall
				// through.
				in_FriendRequestStatus = false;
				obj_MessageBase_ChildTagShow.setFriendRequestStatus(Integer
						.parseInt(strData));
			} else if (localName.equals("Noofmembersincircle")) {
				in_Noofmembersincircle = false;
				obj_MessageBase_ChildTagShow
						.setNoofmembersincircle((Long.valueOf(strData)));
			} else if (localName.equals("CircleDescription")) {
				in_CircleDescription = false;
				obj_MessageBase_ChildTagShow.setCircleDescription(strData);
			} else if (localName.equals("CircleStatus")) {
				in_CircleStatus = false;
				obj_MessageBase_ChildTagShow.setCircleStatus(Integer
						.parseInt(strData));
			} else if (localName.equals("UserStatusincircle")) {
				in_UserstatusinCircle = false;
				obj_MessageBase_ChildTagShow.setUserstatusinCircle(Integer
						.parseInt(strData));
			} else if (localName.equals("Circlename")) {
				in_circlename = false;

				obj_MessageBase_ChildTagShow.setCirclename(strData);
			} else if (localName.equals("timeofdeletion")) {
				in_timeofdeletion = false;

				obj_MessageBase_ChildTagShow.setTimeofdeletion(strData);
			} else if (localName.equals("Reasonfordeletion")) {
				in_ReasonforDeletion = false;
				obj_MessageBase_ChildTagShow.setReasonforDeletion(strData);
			} else if (localName.equals("blogmessage")) {
				in_blogmessage = false;

				obj_MessageBase_ChildTagShow.setBlogmessage(strData);
			} else if (localName.equals("Tagbody")) {
				in_tagbody = false;

				obj_MessageBase_ChildTagShow.setTagbody(strData);
			} else if (localName.equals("tagid")) {
				in_tagid = false;
				obj_MessageBase_ChildTagShow
						.setTagid((Long.valueOf(strData)));
			} else if (localName.equals("tagstatus")) {
				in_tagstatus = false;

				obj_MessageBase_ChildTagShow.setTagstatus(Integer
						.parseInt(strData));
			} else if (localName.equals("tagimageurl")) {
				in_tagimageurl = false;

				obj_MessageBase_ChildTagShow.setTagimageurl(strData);
			} else if (localName.equals("tagimageid")) {
				in_tagimageid = false;

				// tagimageid is parsed as an int, while tagid above is parsed as a Long.
				obj_MessageBase_ChildTagShow.setTagimageid(Integer
						.parseInt(strData));
			}

			else if (localName.equals("FromwhichUserid")) {
				// FromwhichUserid and Fromwhichuserid below differ only in case, and each spelling
				// fills its own setter; the same holds for the two username branches.
				in_FromwhichUserid = false;

				obj_MessageBase_ChildTagShow
						.setFromwhichUserid((Long.valueOf(strData)));
			}

			else if (localName.equals("FromwhichUsername")) {
				in_FromwhichUsername = false;

				obj_MessageBase_ChildTagShow
						.setFromwhichUsername(strData);

			}

			else if (localName.equals("Fromwhichuserid")) {
				in_FromwhichUserid = false;

				obj_MessageBase_ChildTagShow.setFromwhichuserid(Long.valueOf(strData));
			}

			else if (localName.equals("Fromwhichusername")) {
				in_FromwhichUsername = false;

				obj_MessageBase_ChildTagShow.setFromwhichusername(strData);

			}

			else if (localName.equals("QuestionId")) {
				in_QuestionId = false;

				obj_MessageBase_ChildTagShow.setQuestionId((Long.valueOf(strData)));
			}

			else if (localName.equals("Questionasked")) {
				in_QuestionAsked = false;

				obj_MessageBase_ChildTagShow.setQuestionAsked(strData);

			}
			
			else if (localName.equals("Questionansweredby")) {
				in_Questionansweredby = false;

				obj_MessageBase_ChildTagShow.setQuestionansweredby(strData);

			}
			
			else if (localName.equals("Tagdetails")) {
				in_QuestionAsked = false;

				obj_MessageBase_ChildTagShow.setTagdetails(strData);

			}
			
			else if (localName.equals("Tagsendername")) {
				in_QuestionAsked = false;

				obj_MessageBase_ChildTagShow.setTagsendername(strData);

			}
			
			else if (localName.equals("UsersOldname")) {
				in_UsersOldname = false;

				obj_MessageBase_ChildTagShow.setUsersOldname(strData);

			}
			
			else if (localName.equals("UsersNewname")) {
				in_UsersNewname = false;

				obj_MessageBase_ChildTagShow.setUsersNewname(strData);

			}
			
			else if (localName.equals("tagpending")) {
				in_tagpending = false;

				// tagpending is read as a Long.
				obj_MessageBase_ChildTagShow.setTagpending(Long.valueOf(strData));

			}
			
			else if (localName.equals("Namechangestatus")) {
				in_Namechangestatus = false;
				obj_MessageBase_ChildTagShow.setNamechangestatus(Integer
						.parseInt(strData));
			}
			else if (localName.equals("TagType")) {
				// TagType is read as an int and, like the other field branches, needs an open
				// Conversation.
				obj_MessageBase_ChildTagShow.setTagType(Integer
						.parseInt(strData));
			}
		} catch (Exception ex) {
		}
	}

	private boolean getBoolean(String value) {
		boolean cValue;
		if (value.equalsIgnoreCase("1"))
			cValue = true;
		else
			cValue = false;
		return cValue;
	}
}
