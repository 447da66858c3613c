/*
 * Carries one entry of a message list as a serializable bean with a wide set of optional fields:
 * recipient and sender, message text and statuses, circle details, tag details, a question, and a
 * user name change. Only the no-argument constructor exists, so every long and int starts at 0 and
 * every String at null until its setter runs. Each setter stores its argument as given and each
 * getter returns it; nothing is validated, derived or shared between fields, so which fields are
 * filled depends wholly on the caller.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class MessageBase_ChildTagShow implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Recipient pair; the sender pair follows, with the sender's name held in FromUserName.
	 */
	private long ToUserID;
	private String ToName;
	private long FromUserID;
	private String FromUserName;
	private long MessageID;
	private String body;
	private String Time;
	/**
	 * These three statuses are long while BlockStatus and the other flags below are int, so their
	 * setters and getters take and return long.
	 */
	private long ViewStatus;
	private long ReplyStatus;
	private long OnlineStatus;
	private String bbcode;
	private String SenderImage;
	/**
	 * Int codes kept exactly as set; no method here maps them to meanings or checks their range.
	 */
	private int SenderType;
	private int BlockStatus;
	private int FriendStatus;
	private int SaveStatus;
	private int DeleteStatus;
	private int IsAdmin;
	private int FriendRequestStatus;
	/**
	 * Deletion reason and time are free text; the time is a String, so no date parsing happens
	 * here.
	 */
	private String ReasonforDeletion;
	private String timeofdeletion;
	/**
	 * Circle fields: a member count as long, status codes as int, and name and description as
	 * text.
	 */
	private long Noofmembersincircle;
	private String CircleDescription;
	private int CircleStatus;
	private int UserstatusinCircle;
	private String circlename;
	private String blogmessage;
	/**
	 * Tag fields: tagid and tagpending are long, while tagstatus and tagimageid are int.
	 */
	private String tagbody;
	private long tagid;
	private int tagstatus;
	
	private String tagimageurl;
	private int tagimageid;
	/**
	 * Distinct from Fromwhichuserid and Fromwhichusername further down; Java names are
	 * case-sensitive, so the two pairs are separate fields with separate accessors, and setting
	 * one never changes the other.
	 */
	private long FromwhichUserid;
	private String FromwhichUsername;
	private long tagpending;
	
	/**
	 * Question fields: the id is long, while the question text and the answerer's name are
	 * Strings.
	 */
	private long QuestionId;
	private String QuestionAsked;
	private String Questionansweredby;
	private String tagdetails;
	private String tagsendername;
	private String UsersOldname;
	/**
	 * Name change pair: old and new name kept as given, with Namechangestatus as an int code.
	 */
	private String UsersNewname;
	private int Namechangestatus;
	/**
	 * Second pair differing from FromwhichUserid/FromwhichUsername only in letter case; read
	 * through getFromwhichuserid and getFromwhichusername.
	 */
	private long Fromwhichuserid;
	private String Fromwhichusername;
	
	/**
	 * Int tag kind; not tied to tagstatus or to any other field by code here.
	 */
	private int TagType;	

	public MessageBase_ChildTagShow() {

	}

	public void setToUserID(long ToUserID) {
		this.ToUserID = ToUserID;
	}

	public long getToUserID() {
		return ToUserID;
	}

	public void setToName(String value) {
		this.ToName = value;
	}

	public String getToName() {
		return ToName;
	}

	public void setFromUserID(long value) {
		this.FromUserID = value;
	}

	public long getFromUserID() {
		return FromUserID;
	}

	public void setFromUserName(String FromUserName) {
		this.FromUserName = FromUserName;
	}

	public String getFromUserName() {
		return FromUserName;
	}

	public void setMessageID(long value) {
		this.MessageID = value;
	}

	public long getMessageID() {
		return MessageID;
	}

	public void setBody(String value) {
		this.body = value;
	}

	public String getBody() {
		return body;
	}

	public void setTime(String value) {
		this.Time = value;
	}

	public String getTime() {
		return Time;
	}

	/**
	 * Takes long to match the field width; an int argument widens without loss.
	 */
	public void setViewStatus(long value) {
		this.ViewStatus = value;
	}

	public long getViewStatus() {
		return ViewStatus;
	}

	public void setReplyStatus(long value) {
		this.ReplyStatus = value;
	}

	public long getReplyStatus() {
		return ReplyStatus;
	}

	public void setOnlineStatus(long value) {
		this.OnlineStatus = value;
	}

	public long getOnlineStatus() {
		return OnlineStatus;
	}

	public void setBbcode(String bbcode) {
		this.bbcode = bbcode;
	}

	public String getBbcode() {
		return bbcode;
	}

	public void setSenderImage(String SenderImage) {
		this.SenderImage = SenderImage;
	}

	public String getSenderImage() {
		return SenderImage;
	}

	public void setSenderType(int value) {
		this.SenderType = value;
	}

	public int getSenderType() {
		return SenderType;
	}

	public void setBlockStatus(int value) {
		this.BlockStatus = value;
	}

	public int getBlockStatus() {
		return BlockStatus;
	}

	public void setFriendStatus(int value) {
		this.FriendStatus = value;
	}

	public int getFriendStatus() {
		return FriendStatus;
	}

	public void setSaveStatus(int value) {
		this.SaveStatus = value;
	}

	public int getSaveStatus() {
		return SaveStatus;
	}

	public void setDeleteStatus(int value) {
		this.DeleteStatus = value;
	}

	public int getDeleteStatus() {
		return DeleteStatus;
	}

	public void setIsAdmin(int value) {
		this.IsAdmin = value;
	}

	public int getIsAdmin() {
		return IsAdmin;
	}

	public void setFriendRequestStatus(int value) {
		this.FriendRequestStatus = value;
	}

	public int getFriendRequestStatus() {
		return FriendRequestStatus;
	}

	public void setNoofmembersincircle(long Noofmembersincircle) {
		this.Noofmembersincircle = Noofmembersincircle;
	}

	public long getNoofmembersincircle() {
		return Noofmembersincircle;
	}

	public void setCircleDescription(String CircleDescription) {
		this.CircleDescription = CircleDescription;
	}

	public String getCircleDescription() {
		return CircleDescription;
	}

	public void setCircleStatus(int CircleStatus) {
		this.CircleStatus = CircleStatus;
	}

	public int getCircleStatus() {
		return CircleStatus;
	}

	public void setUserstatusinCircle(int UserstatusinCircle) {
		this.UserstatusinCircle = UserstatusinCircle;
	}

	public int getUserstatusinCircle() {
		return UserstatusinCircle;
	}

	public void setCirclename(String circlename) {
		this.circlename = circlename;
	}

	public String getCirclename() {
		return circlename;
	}

	public void setReasonforDeletion(String ReasonforDeletion) {
		this.ReasonforDeletion = ReasonforDeletion;
	}

	public String getReasonforDeletion() {
		return ReasonforDeletion;
	}

	/**
	 * Writes the lowercase field timeofdeletion; the accessor name capitalises it.
	 */
	public void setTimeofdeletion(String Timeofdeletion) {
		this.timeofdeletion = Timeofdeletion;
	}

	public String getTimeofdeletion() {
		return timeofdeletion;
	}
	public void setBlogmessage(String BlogMessage) {
		this.blogmessage =BlogMessage;
	}
	public String getBlogmessage() {
		return blogmessage;
	}

	public void setTagbody(String tagbody) {
		this.tagbody =tagbody;
	}
	public String getTagbody() {
		return tagbody;
	}
	
	public void setTagid(long tagid) {
		this.tagid =tagid;
	}
	public long getTagid() {
		return tagid;
	}
	
	public void setTagstatus(int tagstatus) {
		this.tagstatus =tagstatus;
	}
	public int getTagstatus() {
		return tagstatus;
	}
	
	public void setTagimageurl(String tagimageurl) {
		this.tagimageurl =tagimageurl;
	}
	public String getTagimageurl() {
		return tagimageurl;
	}
	
	public void setTagimageid(int tagimageid) {
		this.tagimageid =tagimageid;
	}
	public int getTagimageid() {
		return tagimageid;
	}
	
	/**
	 * Accessors for the FromwhichUserid field; getFromwhichuserid reads a different field.
	 */
	public void setFromwhichUserid(long FromwhichUserid) {
		this.FromwhichUserid =FromwhichUserid;
	}
	public long getFromwhichUserid() {
		return FromwhichUserid;
	}
	
	public void setFromwhichUsername(String FromwhichUsername) {
		this.FromwhichUsername =FromwhichUsername;
	}
	public String getFromwhichUsername() {
		return FromwhichUsername;
	}
	
	public void setQuestionId(long QuestionId) {
		this.QuestionId =QuestionId;
	}
	public long getQuestionId() {
		return QuestionId;
	}
	
	public void setQuestionAsked(String QuestionAsked) {
		this.QuestionAsked =QuestionAsked;
	}
	public String getQuestionAsked() {
		return QuestionAsked;
	}
	
	public void setTagdetails(String tagdetails) {
		this.tagdetails =tagdetails;
	}
	public String getTagdetails() {
		return tagdetails;
	}
	
	public void setTagsendername(String tagsendername) {
		this.tagsendername =tagsendername;
	}
	public String getTagsendername() {
		return tagsendername;
	}
	
	public void setQuestionansweredby(String Questionansweredby) {
		this.Questionansweredby =Questionansweredby;
	}
	public String getQuestionansweredby() {
		return Questionansweredby;
	}
	
	public void setUsersOldname(String UsersOldname) {
		this.UsersOldname =UsersOldname;
	}
	public String getUsersOldname() {
		return UsersOldname;
	}
	
	public void setUsersNewname(String UsersNewname) {
		this.UsersNewname =UsersNewname;
	}
	public String getUsersNewname() {
		return UsersNewname;
	}
	
	public void setTagpending(long tagpending) {
		this.tagpending =tagpending;
	}
	public long getTagpending() {
		return tagpending;
	}
	
	public void setNamechangestatus(int Namechangestatus) {
		this.Namechangestatus =Namechangestatus;
	}
	public int getNamechangestatus() {
		return Namechangestatus;
	}
	
	/**
	 * Accessors for the lowercase-i field; values set through setFromwhichUserid are not seen
	 * here.
	 */
	public void setFromwhichuserid(long Fromwhichuserid) {
		this.Fromwhichuserid =Fromwhichuserid;
	}
	public long getFromwhichuserid() {
		return Fromwhichuserid;
	}
	public void setFromwhichusername(String Fromwhichusername) {
		this.Fromwhichusername =Fromwhichusername;
	}
	public String getFromwhichusername() {
		return Fromwhichusername;
	}
	public void setTagType(int value) {
		this.TagType = value;
	}
	public int getTagType() {
		return TagType;
	}
}
