/*
 * Builds request URLs for a remote web service as plain strings. Each static method takes a base
 * address inherited from Constant and appends query parameters by string concatenation. No method
 * does I/O or keeps state; callers get the finished string and send it themselves. Only the login
 * credentials, the two message bodies and the name search term pass through encodeParam, which
 * URL-encodes them as UTF-8. Every other value is appended as given: numbers through
 * String.valueOf, range and other strings directly. Methods without parameters return their base
 * address unchanged.
 */
package com.weldetec.Constant;

import android.text.Editable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Extending Constant lets every method name base strings such as LOGIN_URL or Friends_Delete
 * without qualification. The class declares no fields of its own.
 */
public class WebServiceURL extends Constant {
	/**
	 * Turns any value into a query-safe form. String.valueOf calls toString, so an Editable gives
	 * its current text, and a null gives the four letters "null". URLEncoder then encodes it: "a
	 * b&c" becomes "a+b%26c".
	 */
	private static String encodeParam(Object value) {
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is always supported on Java platforms, so this branch is not expected to run.
			// If it did, the raw text would be returned unencoded.
			return text;
		}
	}

	/**
	 * The base string is followed directly by the encoded username, so the constant must already
	 * end with the username parameter's name and '='. For example, ("a b", "x&y") gives LOGIN_URL
	 * + "a+b&pass=x%26y". Encoding is what keeps an '&' in the password from splitting it into a
	 * second parameter.
	 */
	public static String GETLOGINURL(String username, String password) {
		return LOGIN_URL + encodeParam(username) + "&pass=" + encodeParam(password);
	}

	/**
	 * Same layout as GETLOGINURL, but reads the text straight from two Editable inputs.
	 * encodeParam snapshots their contents at call time.
	 */
	public static String GETLOGINURLFIRST(Editable s, Editable d) {
		return LOGIN_URL + encodeParam(s) + "&pass=" + encodeParam(d);
	}

	/**
	 * A long is appended in decimal with no separator, so GETLOGOUTURL(42) yields LOGOUT + "42".
	 * This pattern, base plus bare id, repeats in many methods below.
	 */
	public static String GETLOGOUTURL(long UidValue) {
		return LOGOUT + UidValue;
	}

	public static String GETMESSAGECOUNTURL(long UidValue, int MessageType) {
		return MESSGAE_COUNT_URL + UidValue + "&messagetype="
				+ MessageType;
	}

	/**
	 * The range string is appended untouched, so the caller must pass text that is already valid
	 * in a query. That applies to every sRange, srange and range parameter in this class.
	 */
	public static String RECENTVIEWRS(long UidValue, String srange) {
		return recient + UidValue + "&range=" + srange;
	}
	
	public static String PROFILE(long uid, long ToUID) {
		return profile + uid + "&ToUID=" + ToUID;
	}
	public static String MAINEDIT(long uid) {
		return main + uid;
	}
	public static String MAINPROFILEEDIT(long uid) {
		return mainupdate + uid;
	}
	public static String CAPTIONUPDATE() {
		return caption;
	}

	/**
	 * This key is spelled "Range" while most list methods use "range". Each key is sent exactly as
	 * written here.
	 */
	public static String GETINBOXMESSAGELISTURL(long UidValue, String sRange, int messagetype) {
		return INBOX_MESLIST + UidValue + "&Range=" + sRange	+ "&messagetype=" + String.valueOf(messagetype);
	}

	public static String GETINBOXMESSAGELISTDETAILSURL(long UidValue, long fromuid, int messagetype, String sRange) {
		return INBOX_MESLISTDETAILS + UidValue + "&FromUID="
				+ String.valueOf(fromuid) + "&messagetype=" + String.valueOf(messagetype)
				+ "&Range=" + sRange;
	}
    /**
     * Unlike the other one-id methods, the "uid=" key is written here, so Commentss must end where
     * a parameter can start. The Comment text is appended without encodeParam; a comment
     * containing '&' or '=' would change the parsed query.
     */
    public static String POSTIMAGECOMMENT(long UidValue,long ImageId,long ProfileId,String Comment) {
        return Commentss+ "uid="
                + String.valueOf(UidValue) + "&ImageId=" + String.valueOf(ImageId)
                + "&ProfileId=" + String.valueOf(ProfileId) +"&Comment=" +Comment;
    }
	public static String GETUNREADMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		return UNREAD_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
	}
	
	public static String GETSYSTEMMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		return SYSTEM_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
	}

	public static String GETSAVEDMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		return SAVED_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
	}
	public static String GETDELETEDDMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		return DELETED_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
	}
	
	public static String GETSENTDMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		return SENT_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
	}
	
	/**
	 * The second argument, named FromUID, is sent under the key MessageID. nDelete is sent as its
	 * decimal value under Delete.
	 */
	public static String GETDELETEMESSAGEURL(long UidValue, long FromUID, int nDelete) {
		return DELETE_MESSAGE + UidValue + "&MessageID=" + String.valueOf(FromUID)
				+ "&Delete=" +  String.valueOf(nDelete);
	}
	
	public static String GETSETTINGSURL(long UidValue) {
		return SETTINGS_LIST + UidValue;
	}
	
	public static String GETUPDATESETTINGSURL(long UidValue) {
		return UPDATE_SETTINGS + UidValue;
	}
	
	public static String GETALBUMDETAILSURL(long UidValue) {
		return ALBUM_DETAILS_URL + UidValue;
	}
	
	public static String GETADDALBUMURL(long UidValue) {
		return ADD_ALBUM_URL + UidValue;
	}
	
	public static String GETUPDATEALBUMURL() {
		return UPDATE_ALBUM;
	}
		/**
		 * This one-argument form and the two-argument GETREMOVETOPFRIENDURL below share
		 * Friends_Removetopfriend. This one appends the id directly, while the other writes "uid="
		 * first. GETDELETEFRIENDSURL and GETCANCELREQUESTSURL follow the same split, so changing
		 * one of these constants affects both overloads.
		 */
		public static String GETREMOVETOPFRIENDURL(long UidValue) {
		return Friends_Removetopfriend + UidValue ;
	}
	
	public static String GETDELETEFRIENDSURL(long UidValue) {
		return Friends_Delete + UidValue ;
	}
	
	public static String GETCANCELREQUESTSURL(long UidValue) {
		return Friends_Cancelrequest + UidValue ;
	}
	
	public static String GETIADDNOTESURL(long UidValue) {
		return Friends_AddNote + UidValue ;
	}
	/**
	 * Parameter keys differ in capitalisation between methods, AlbumId here and AlbumID in
	 * GETIMAGEALBUMURL. Copy the key from the method being changed rather than from a neighbour.
	 */
	public static String GETDELETEALBUMURL(long UidValue,long AlbumId) {
		return ALBUM_DELETE + "uid=" + String.valueOf(UidValue)+"&AlbumId=" + String.valueOf(AlbumId) ;
	}
	public static String GETIMAGEALBUMURL(long UidValue,long AlbumID) {
		return ALBUM_IMAGE + "uid=" + String.valueOf(UidValue)+"&AlbumID=" + String.valueOf(AlbumID) ;
	}
	public static String GETDELETEIMAGEURL(long UidValue,long AlbumID,long ImageID) {
		return ALBUM_IMAGE_DELETE + "uid=" + String.valueOf(UidValue)+"&AlbumId=" + String.valueOf(AlbumID)+"&ImageId=" + String.valueOf(ImageID) ;
	}
	public static String GETALBUMCOVERIMAGEURL(long UidValue,long AlbumID,long ImageID) {
		return ALBUM_COVER_IMAGE + "uid=" + String.valueOf(UidValue)+"&AlbumId=" + String.valueOf(AlbumID)+"&ImageId=" + String.valueOf(ImageID) ;
	}
	public static String GETPROFILEIMAGEURL(long UidValue,long AlbumID,long ImageID) {
		return ALBUM_PROFILE_PAGE + "uid=" + String.valueOf(UidValue)+"&AlbumId=" + String.valueOf(AlbumID)+"&ImageId=" + String.valueOf(ImageID) ;
	}
	public static String GETRATECOMMENTURL(long UidValue,long ProfileID,long ImageID,String sRange) {
		return ALBUM_IMAGECOMMENT + "uid=" + String.valueOf(UidValue)+"&ProfileId=" + String.valueOf(ProfileID)+"&ImageId=" + String.valueOf(ImageID) + "&range=" + sRange;
	}
	
	public static String GETFRIENDSMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		return FRIENDS_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
	}

	public static String GETFRIENDSTYPESURL(long UidValue) {
		return Friends_Type + UidValue  ;
		}
	public static String GETFRIENDSDETAILSSURL(long UidValue, int nFriendsType, String range) {
		return Friends_Details + UidValue  + "&Type=" + String.valueOf(nFriendsType)
				+ "&Range=" + range;
		}
	
	/**
	 * The target id follows under ToUid. Overload resolution picks this form whenever two long
	 * arguments are passed.
	 */
	public static String GETADDTOPFRIENDURL(long UidValue,long ToUidValue) {
		return Friends_Addtopfriend + "uid=" + String.valueOf(UidValue)+"&ToUid=" + String.valueOf(ToUidValue) ;
	}
	
	public static String GETREMOVETOPFRIENDURL(long UidValue,long ToUidValue) {
		return Friends_Removetopfriend + "uid=" + String.valueOf(UidValue)+"&ToUid=" + String.valueOf(ToUidValue) ;
	}
	
	public static String GETDELETEFRIENDSURL(long UidValue,long ToUidValue) {
		return Friends_Delete + "uid=" + String.valueOf(UidValue)+"&ToUid=" + String.valueOf(ToUidValue) ;
	}
	
	public static String GETCANCELREQUESTSURL(long UidValue,long ToUidValue) {
		return Friends_Cancelrequest + "uid=" + String.valueOf(UidValue)+"&ToUid=" + String.valueOf(ToUidValue) ;
	}
	
	/**
	 * The three single-id request methods here use different constants from the two-id
	 * GETAPPROVEURL, GETDENYURL and GETIGNOREURL. Those in turn differ from APPROVE_FRIEND and its
	 * siblings further down.
	 */
	public static String GETAPPROVEFRIENDSURL(long UidValue) {
		return Friends_Approvefriendrequest + UidValue;
	}
	public static String GETDENYFRIENDREQUESTSURL(long UidValue) {
		return Friends_denyrequest + UidValue;
	}
	
	public static String GETIGNOREFRIENDREQUESTSURL(long UidValue) {
		return Friends_Ignorefriendrequest + UidValue;
	}
	/**
	 * The uid comes right after the base string with no key, while the target is labelled ToUid.
	 * The constant must therefore carry the first key.
	 */
	public static String GETAPPROVEURL(long UidValue,long ToUidValue) {
		return Friends_Approve + UidValue + "&ToUid=" + String.valueOf(ToUidValue) ;
	}
	public static String GETDENYURL(long UidValue,long ToUidValue) {
		return Friends_Deny + UidValue + "&ToUid=" + String.valueOf(ToUidValue) ;
	}
	public static String GETIGNOREURL(long UidValue,long ToUidValue) {
		return Friends_Ignore + UidValue + "&ToUid=" + String.valueOf(ToUidValue) ;
	}
	/**
	 * This zero-argument overload returns Friends_AddNote alone. The one-argument GETIADDNOTESURL
	 * appends the uid to the same base.
	 */
	public static String GETIADDNOTESURL() {
		return Friends_AddNote ;
	}
	public static String GETMUTUALFRIENDURL(long UidValue,long ProfileIdValue,String range) {
		return Friends_Mutualfriend + "uid=" + String.valueOf(UidValue) + "&ProfileId=" + String.valueOf(ProfileIdValue) + "&Range=" + range;
	}
	/**
	 * Only the message body is encoded, so text with spaces or '&' arrives intact. Both ids are
	 * plain decimal numbers.
	 */
	public static String GETSENDMESSAGEURL(long UidValue,long ToUidValue,String Message) {
		return Friends_SendMessage + "FromUID=" + String.valueOf(UidValue)+"&ToUID=" + String.valueOf(ToUidValue) + "&Message=" + encodeParam(Message);
	}
	
	
	public static String GETADDPERSONALCOMMENTURL() {
		return ALBUM_ADD_PERSONALCOMMENT ;
	}
	public static String GETEDITPERSONALCOMMENTURL() {
		return ALBUM_EDIT_PERSONALCOMMENT ;
	}

	public static String GETONLINEUSER_CITYURL(long UidValue,String range) {
		return Onlineuser_city + "uid=" + String.valueOf(UidValue) + "&range=" + range;
	}
	public static String GETONLINEUSER_COUNTRYURL(long UidValue,String range) {
		return Onlineuser_country + "uid=" + String.valueOf(UidValue) + "&range=" + range;
	}
	public static String GETONLINEUSER_STATEURL(long UidValue,String range) {
		return Onlineuser_state + "uid=" + String.valueOf(UidValue) + "&range=" + range;
	}
	public static String GETONLINEUSER_WORLDURL(long UidValue,String range) {
		return Onlineuser_world + "uid=" + String.valueOf(UidValue) + "&range=" + range;
	}
	/**
	 * genderid, age_from and age_to are always sent with empty values. status is placed after
	 * range, so only country, region, city, range and status come from the caller.
	 */
	public static String GETONLINEUSER_CUSTOMBUTTONURL(long UidValue,long countryidValue,long regionidValue,long cityidValue,
			int statusValue,String range) {
		return Onlineuser_custom + "uid=" + String.valueOf(UidValue) + "&countryid=" + String.valueOf(countryidValue) +
				"&regionid=" + String.valueOf(regionidValue) + "&cityid=" + String.valueOf(cityidValue) +
				"&genderid=&age_from=&age_to=&range=" + range + "&status=" + String.valueOf(statusValue);
	}
	public static String GETONLINEUSER_COUNTRYNAMEURL(long UidValue){
		return Onlineuser_countryname + "uid=" + String.valueOf(UidValue);
		}
	
	public static String GETONLINEUSER_REGIONNAMEURL(long countryValue){
		return Onlineuser_regionname + "countryID=" + String.valueOf(countryValue);
	}
	
	public static String GETONLINEUSER_CITYNAMEURL(long countryValue,long regionValue){
		return Onlineuser_cityname + "countryID=" + String.valueOf(countryValue) + "&regionID=" + String.valueOf(regionValue);
	}
	
	/**
	 * Every filter is a String. String.valueOf and concatenation both turn a null argument into
	 * the text "null" rather than an empty value. None of these values are encoded, so each must
	 * already be query-safe.
	 */
	public static String GETONLINEUSER_CUSTOMSEARCHURL(long UidValue,String countryValue,String regionvalue,String cityvalue,
			String genderidvalue,String agefromvalue,String agetovalue,String rangevalue,long Statusvalue){
		return Onlineuser_searchlist + "uid=" + String.valueOf(UidValue) + "&countryid=" + String.valueOf(countryValue) +
				"&regionid=" + String.valueOf(regionvalue) + "&cityid=" + String.valueOf(cityvalue) +
				"&genderid=" + genderidvalue + "&age_from=" + agefromvalue +"&age_to=" + agetovalue + "&range=" + rangevalue + 
				"&status=" + String.valueOf(Statusvalue);
	}
	public static String GETSEARCHUSER_BYADVANCE(long UidValue,String rangevalue){
		return Searchuser_byadvance + "uid=" + String.valueOf(UidValue) + "&Range=" + rangevalue;
	}
	/**
	 * Only SearchName is encoded, since it is free text typed by the user. NameOrUserName and
	 * SortSearch are appended as given.
	 */
	public static String GETSEARCHUSER_BYNAME(long UidValue,String SearchNameValue,String RangeValue,String NameOrUserNameValue,String SortSearchValue){
		return Searchuser_byname + "uid=" + String.valueOf(UidValue) +
				"&SearchName=" + encodeParam(SearchNameValue) + "&Range=" + RangeValue +
				"&NameOrUserName=" + NameOrUserNameValue + "&SortSearch=" + SortSearchValue;
	}
	/**
	 * Takes the message as an Editable and encodes its current text. The base is
	 * Contactus_SendMessage instead of Friends_SendMessage.
	 */
	public static String GETSENDMESSAGEforContactURL(long UidValue,long ToUidValue,Editable Message) {
		return Contactus_SendMessage + "FromUID=" + String.valueOf(UidValue)+"&ToUID=" + String.valueOf(ToUidValue) + "&Message=" + encodeParam(Message);
	}
	public static String GETCONTACTUSPOST() {
		return Contactus_PostMessage ;
	}
	
	/**
	 * The block flag goes out as its integer value under status. The uid again follows the base
	 * with no key.
	 */
	public static String GETBLOCKMESSAGE(long uidvalue,long senderidvalue,int block){
		return BLOCK_MESSAGE + String.valueOf(uidvalue) + "&ToUid=" + String.valueOf(senderidvalue) +
				"&status=" + String.valueOf(block);
	}
	
	public static String GETSAVEMESSAGE(long uidvalue,long fromuidvalue,int savevalue) {
        return SAVE_MESSAGE + String.valueOf(uidvalue) + "&FromUID=" + String.valueOf(fromuidvalue) +
                "&save=" + String.valueOf(savevalue);
    }

    public static String GETMESSAGESENDURL(){
        return SEND_MESSAGE;
    }
    
    public static String GETCANCELMESSAGEURL(long uidvalue,long fromuidvalue,long messageidvalue) {
    	return CANCEL_MESSAGE + String.valueOf(uidvalue)+ "&FromUID="
    			+ String.valueOf(fromuidvalue)+ "&MessageId=" + String.valueOf(messageidvalue);
    }
    public static String GETMESSAGEDELETEURL() {
    	return NEWDELETE_MESSAGE;
    }
    public static String GETADDASFRIENDMESSAGE() {
    	return ADDASFRIEND_MESSAGE;
    }
    public static String GETREMOVEMESSAGE(long uidvalue,long touidvalue) {
    	return REMOVE_MESSAGE + String.valueOf(uidvalue) + "&ToUid=" +String.valueOf(touidvalue);
    }
    public static String GETFORWARDMESSAGE(long uidvalue,long fromuidvalue,long touidvalue,long messageidvalue) {
    	return FORWARD_MESSAGE + String.valueOf(uidvalue) + "&FromUID=" + String.valueOf(fromuidvalue) +
    			"&ToUID="+ String.valueOf(touidvalue)+ "&MessageId=" 
    			+ String.valueOf(messageidvalue);
    }
    /**
     * This trio writes its own "uid=" key, unlike GETAPPROVEURL and friends above. The two groups
     * therefore need differently shaped base strings.
     */
    public static String GETAPPROVEFRIENDREQUEST(long uid,long ToUid){
    	return APPROVE_FRIEND + "uid=" + String.valueOf(uid) + "&ToUid=" +String.valueOf(ToUid);
    }
    public static String GETDENYIENDREQUEST(long uid,long ToUid){
    	return DENY_FRIEND + "uid=" + String.valueOf(uid) + "&ToUid=" +String.valueOf(ToUid);
    }
    public static String GETIGNOREFRIENDREQUEST(long uid,long ToUid){
    	return IGNORE_FRIEND + "uid=" + String.valueOf(uid) + "&ToUid=" +String.valueOf(ToUid);
    }
	public static String GETNAMECHANGED(long UserId,long Status){
		return NAME_CHANGED + "UserId=" + String.valueOf(UserId)
						+ "&Status="+ String.valueOf(Status);
	}
	/**
	 * All four values are decimal numbers, in the fixed order UserId, tagid, tagstatus, type.
	 */
	public static String TAGFUNCTION(long UserId,long tagid,long tagstatus,int type){
		return TAG_FUNCTION + "UserId=" +String.valueOf(UserId)
						+ "&tagid="+String.valueOf(tagid) + "&tagstatus="
						+ String.valueOf(tagstatus) + "&type=" 
						+ String.valueOf(type);
	}
	public static String RATINGDETAILS(long uid,long ImageId){
		return RATING_DETAIL + "uid=" + String.valueOf(uid)+ "&ImageId=" +String.valueOf(ImageId);
	}
    public static String PROFILEPEEPS(long uid,String srange){
    	return PROFILE_PEEPS + "uid=" + String.valueOf(uid) + "&range=" +srange;
    }
    public static String PROFILEDESCRIPTION(long uid,long ToUID){
        return PROFILE_DESCRIPTION + "uid=" + String.valueOf(uid) + "&ToUID=" +String.valueOf(ToUID);
    }
    /**
     * The wire id directly follows the base, so Wire_Description must end with that id's key.
     */
    public static String WIREDESCRIPTION(int wireid,String range){
        return Wire_Description + String.valueOf(wireid) + "&range=" +range ;
    }
    public static String WIREPOSTCOMMENT(){
        return wire_postcomment;
    }
    public static String WIRELIKEUNLIKE(){
        return wire_like_unlike;
    }
    public static String UPLOADIMAGE(){
        return upload_image;
    }
    /**
     * Only a range is added, so WIRE_LIST must end where a parameter can start.
     */
    public static String getWireDetailUrl(String range){
        return WIRE_LIST +"range=" +range ;
    }
    /**
     * The int wireId and the two longs are each formatted in decimal under their Wire-prefixed
     * keys.
     */
    public static String getWireCommentDeleteUrl(long userId,long commentId,int wireId){
        return WIRE_COMMENT_DELETE + "WireUserId="+String.valueOf(userId)+
                "&WireCommentId="+String.valueOf(commentId) + "&WireId=" +
                String.valueOf(wireId);
    }
    public static String getPollUrl(){
        return poll;
    }
    public static String POSTDATA(long UidValue,long ProfileId,long ImageId,String sRange) {
        return imagepostdatasate+ String.valueOf(UidValue)
                + "&ProfileId=" + String.valueOf(ProfileId) + "&ImageId=" + String.valueOf(ImageId)
                + "&Range=" + sRange;
    }
    /**
     * Unlike TAGFUNCTION, the tag id arrives as a String and is appended unencoded. The uid
     * follows commentdelete with no key.
     */
    public static String DELETE(long uid, String tag_id, int tagstatus,int type) {
	    return commentdelete + String.valueOf(uid) + "&tagid="+ tag_id +
	    		        "&tagstatus=" + String.valueOf(tagstatus) + "&type=" +String.valueOf(type) ;
    }
    public static String PROFILETAGBOARD() {
        return POST_TAG;
    }
    /**
     * The target id uses the lower-case key to_uid, not ToUid as elsewhere in this class.
     */
    public static String GETTAGBOARDURL(long Uid,long touidvalue,String range) {
    	return tagboardurl + "uid=" +String.valueOf(Uid)+ "&to_uid=" + String.valueOf(touidvalue) +
    			"&range=" + range ;
    }
    
	public static String GETDELETETAGURL(long UidValue,long TagId){
		return Tag_Delete + "uid="+ String.valueOf(UidValue) +
				"&TagId=" + String.valueOf(TagId);
	}

}
