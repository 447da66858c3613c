package com.weldetec.Constant;

import android.text.Editable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WebServiceURL extends Constant {
	private static String encodeParam(Object value) {
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	public static String GETLOGINURL(String username, String password) {
		String LoginUrl = LOGIN_URL + encodeParam(username) + "&pass=" + encodeParam(password);
		return LoginUrl;
	}

	public static String GETLOGINURLFIRST(Editable s, Editable d) {
		String LoginUrl = LOGIN_URL + encodeParam(s) + "&pass=" + encodeParam(d);
		return LoginUrl;
	}

	public static String GETLOGOUTURL(long UidValue) {
		String GetUrl = LOGOUT + UidValue;
		return GetUrl;
	}

	public static String GETMESSAGECOUNTURL(long UidValue, int MessageType) {
		String GetUrl = MESSGAE_COUNT_URL + UidValue + "&messagetype="
				+ MessageType;
		return GetUrl;
	}

	public static String RECENTVIEWRS(long UidValue, String srange) {
		String GetUrl = recient + UidValue + "&range=" + srange;
		return GetUrl;
	}
	
	public static String PROFILE(long uid, long ToUID) {
		String GetUrl = profile + uid + "&ToUID=" + ToUID;
		return GetUrl;
	}
	public static String MAINEDIT(long uid) {
		String GetUrl = main + uid;
		return GetUrl;
	}
	public static String MAINPROFILEEDIT(long uid) {
		String GetUrl = mainupdate + uid;
		return GetUrl;
	}
	public static String CAPTIONUPDATE() {
		String GetUrl = caption;
		return GetUrl;
	}

	public static String GETINBOXMESSAGELISTURL(long UidValue, String sRange, int messagetype) {
		String GetUrl = INBOX_MESLIST + UidValue + "&Range=" + sRange	+ "&messagetype=" + String.valueOf(messagetype);
		return GetUrl;
	}

	public static String GETINBOXMESSAGELISTDETAILSURL(long UidValue, long fromuid, int messagetype, String sRange) {
		String GetUrl = INBOX_MESLISTDETAILS + UidValue + "&FromUID="
				+ String.valueOf(fromuid) + "&messagetype=" + String.valueOf(messagetype)
				+ "&Range=" + sRange;
		return GetUrl;
	}
    public static String POSTIMAGECOMMENT(long UidValue,long ImageId,long ProfileId,String Comment) {
        String GetUrl = Commentss+ "uid="
                + String.valueOf(UidValue) + "&ImageId=" + String.valueOf(ImageId)
                + "&ProfileId=" + String.valueOf(ProfileId) +"&Comment=" +Comment;
        return GetUrl;
    }
	public static String GETUNREADMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		String GetUrl = UNREAD_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
		return GetUrl;
	}
	
	public static String GETSYSTEMMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		String GetUrl = SYSTEM_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
		return GetUrl;
	}

	public static String GETSAVEDMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		String GetUrl = SAVED_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
		return GetUrl;
	}
	public static String GETDELETEDDMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		String GetUrl = DELETED_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
		return GetUrl;
	}
	
	public static String GETSENTDMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		String GetUrl = SENT_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
		return GetUrl;
	}
	
	public static String GETDELETEMESSAGEURL(long UidValue, long FromUID, int nDelete) {
		String GetUrl = DELETE_MESSAGE + UidValue + "&MessageID=" + String.valueOf(FromUID)
				+ "&Delete=" +  String.valueOf(nDelete);
		return GetUrl;
	}
	
	public static String GETSETTINGSURL(long UidValue) {
		String GetUrl = SETTINGS_LIST + UidValue;
		return GetUrl;
	}
	
	public static String GETUPDATESETTINGSURL(long UidValue) {
		String GetUrl = UPDATE_SETTINGS + UidValue;
		return GetUrl;
	}
	
	public static String GETALBUMDETAILSURL(long UidValue) {
		String GetUrl = ALBUM_DETAILS_URL + UidValue;
		return GetUrl;
	}
	
	public static String GETADDALBUMURL(long UidValue) {
		String GetUrl = ADD_ALBUM_URL + UidValue;
		return GetUrl;
	}
	
	public static String GETUPDATEALBUMURL() {
		String GetUrl = UPDATE_ALBUM;
		return GetUrl;
	}
		public static String GETREMOVETOPFRIENDURL(long UidValue) {
		String GetUrl =  Friends_Removetopfriend + UidValue ;
		return GetUrl;
	}
	
	public static String GETDELETEFRIENDSURL(long UidValue) {
		String GetUrl =  Friends_Delete + UidValue ;
		return GetUrl;
	}
	
	public static String GETCANCELREQUESTSURL(long UidValue) {
		String GetUrl =  Friends_Cancelrequest + UidValue ;
		return GetUrl;
	}
	
	public static String GETIADDNOTESURL(long UidValue) {
		String GetUrl =  Friends_AddNote + UidValue ;
		return GetUrl;
	}
	public static String GETDELETEALBUMURL(long UidValue,long AlbumId) {
		String GetUrl =  ALBUM_DELETE + "uid=" + String.valueOf(UidValue)+"&AlbumId=" + String.valueOf(AlbumId) ;
		return GetUrl;
	}
	public static String GETIMAGEALBUMURL(long UidValue,long AlbumID) {
		String GetUrl =  ALBUM_IMAGE + "uid=" + String.valueOf(UidValue)+"&AlbumID=" + String.valueOf(AlbumID) ;
		return GetUrl;
	}
	public static String GETDELETEIMAGEURL(long UidValue,long AlbumID,long ImageID) {
		String GetUrl =  ALBUM_IMAGE_DELETE + "uid=" + String.valueOf(UidValue)+"&AlbumId=" + String.valueOf(AlbumID)+"&ImageId=" + String.valueOf(ImageID) ;
		return GetUrl;
	}
	public static String GETALBUMCOVERIMAGEURL(long UidValue,long AlbumID,long ImageID) {
		String GetUrl =  ALBUM_COVER_IMAGE + "uid=" + String.valueOf(UidValue)+"&AlbumId=" + String.valueOf(AlbumID)+"&ImageId=" + String.valueOf(ImageID) ;
		return GetUrl;
	}
	public static String GETPROFILEIMAGEURL(long UidValue,long AlbumID,long ImageID) {
		String GetUrl =  ALBUM_PROFILE_PAGE + "uid=" + String.valueOf(UidValue)+"&AlbumId=" + String.valueOf(AlbumID)+"&ImageId=" + String.valueOf(ImageID) ;
		return GetUrl;
	}
	public static String GETRATECOMMENTURL(long UidValue,long ProfileID,long ImageID,String sRange) {
		String GetUrl =  ALBUM_PROFILE_PAGE + "uid=" + String.valueOf(UidValue)+"&ProfileId=" + String.valueOf(ProfileID)+"&ImageId=" + String.valueOf(ImageID) + "&range=" + sRange;
		return GetUrl;
	}
	
	public static String GETFRIENDSMESSAGELISTURL(long UidValue, int FromUID, String sRange) {
		String GetUrl = FRIENDS_MESLIST + UidValue + "&FromUID=" + String.valueOf(FromUID)
				+ "&range=" + sRange;
		return GetUrl;
	}

	public static String GETFRIENDSTYPESURL(long UidValue) {
		String GetUrl = Friends_Type + UidValue  ;
			return GetUrl;
		}
	public static String GETFRIENDSDETAILSSURL(long UidValue, int nFriendsType, String range) {
		String GetUrl = Friends_Details + UidValue  + "&Type=" + String.valueOf(nFriendsType)
				+ "&Range=" + range;
		return GetUrl;
		}
	
	public static String GETADDTOPFRIENDURL(long UidValue,long ToUidValue) {
		String GetUrl =  Friends_Addtopfriend + "uid=" + String.valueOf(UidValue)+"&ToUid=" + String.valueOf(ToUidValue) ;
		return GetUrl;
	}
	
	public static String GETREMOVETOPFRIENDURL(long UidValue,long ToUidValue) {
		String GetUrl =  Friends_Removetopfriend + "uid=" + String.valueOf(UidValue)+"&ToUid=" + String.valueOf(ToUidValue) ;
		return GetUrl;
	}
	
	public static String GETDELETEFRIENDSURL(long UidValue,long ToUidValue) {
		String GetUrl =  Friends_Delete + "uid=" + String.valueOf(UidValue)+"&ToUid=" + String.valueOf(ToUidValue) ;
		return GetUrl;
	}
	
	public static String GETCANCELREQUESTSURL(long UidValue,long ToUidValue) {
		String GetUrl =  Friends_Cancelrequest + "uid=" + String.valueOf(UidValue)+"&ToUid=" + String.valueOf(ToUidValue) ;
		return GetUrl;
	}
	
	public static String GETAPPROVEFRIENDSURL(long UidValue) {
		String GetUrl = Friends_Approvefriendrequest + UidValue;
		return GetUrl;
	}
	public static String GETDENYFRIENDREQUESTSURL(long UidValue) {
		String GetUrl =Friends_denyrequest + UidValue;
		return GetUrl;
	}
	
	public static String GETIGNOREFRIENDREQUESTSURL(long UidValue) {
		String GetUrl =Friends_Ignorefriendrequest + UidValue;
		return GetUrl;
	}
	public static String GETAPPROVEURL(long UidValue,long ToUidValue) {
		String GetUrl =Friends_Approve + UidValue + "&ToUid=" + String.valueOf(ToUidValue) ;
		return GetUrl;
	}
	public static String GETDENYURL(long UidValue,long ToUidValue) {
		String GetUrl =Friends_Deny + UidValue + "&ToUid=" + String.valueOf(ToUidValue) ;
		return GetUrl;
	}
	public static String GETIGNOREURL(long UidValue,long ToUidValue) {
		String GetUrl =Friends_Ignore + UidValue + "&ToUid=" + String.valueOf(ToUidValue) ;
		return GetUrl;
	}
	public static String GETIADDNOTESURL() {
		String GetUrl =  Friends_AddNote ;
		return GetUrl;
	}
	public static String GETMUTUALFRIENDURL(long UidValue,long ProfileIdValue,String range) {
		String GetUrl =  Friends_Mutualfriend + "uid=" + String.valueOf(UidValue) + "&ProfileId=" + String.valueOf(ProfileIdValue) + "&Range=" + range;
		return GetUrl;
	}
	public static String GETSENDMESSAGEURL(long UidValue,long ToUidValue,String Message) {
		String GetUrl =  Friends_SendMessage + "FromUID=" + String.valueOf(UidValue)+"&ToUID=" + String.valueOf(ToUidValue) + "&Message=" + encodeParam(Message);
		return GetUrl;
	}
	
	
	public static String GETADDPERSONALCOMMENTURL() {
		String GetUrl =   ALBUM_ADD_PERSONALCOMMENT ;
		return GetUrl;
	}
	public static String GETEDITPERSONALCOMMENTURL() {
		String GetUrl =   ALBUM_EDIT_PERSONALCOMMENT ;
		return GetUrl;
	}

	public static String GETONLINEUSER_CITYURL(long UidValue,String range) {
		String GetUrl =  Onlineuser_city + "uid=" + String.valueOf(UidValue) + "&range=" + range;
		return GetUrl;
	}
	public static String GETONLINEUSER_COUNTRYURL(long UidValue,String range) {
		String GetUrl =  Onlineuser_country + "uid=" + String.valueOf(UidValue) + "&range=" + range;
		return GetUrl;
	}
	public static String GETONLINEUSER_STATEURL(long UidValue,String range) {
		String GetUrl =  Onlineuser_state + "uid=" + String.valueOf(UidValue) + "&range=" + range;
		return GetUrl;
	}
	public static String GETONLINEUSER_WORLDURL(long UidValue,String range) {
		String GetUrl =  Onlineuser_world + "uid=" + String.valueOf(UidValue) + "&range=" + range;
		return GetUrl;
	}
	public static String GETONLINEUSER_CUSTOMBUTTONURL(long UidValue,long countryidValue,long regionidValue,long cityidValue,
			int statusValue,String range) {
		String GetUrl =  Onlineuser_custom + "uid=" + String.valueOf(UidValue) + "&countryid=" + String.valueOf(countryidValue) +
				"&regionid=" + String.valueOf(regionidValue) + "&cityid=" + String.valueOf(cityidValue) +
				"&genderid=&age_from=&age_to=&range=" + range + "&status=" + String.valueOf(statusValue);
		return GetUrl;
	}
	public static String GETONLINEUSER_COUNTRYNAMEURL(long UidValue){
		String GetUrl = Onlineuser_countryname + "uid=" + String.valueOf(UidValue);
		return GetUrl;
		}
	
	public static String GETONLINEUSER_REGIONNAMEURL(long countryValue){
		String GetUrl = Onlineuser_regionname + "countryID=" + String.valueOf(countryValue);
		return GetUrl;
	}
	
	public static String GETONLINEUSER_CITYNAMEURL(long countryValue,long regionValue){
		String GetUrl = Onlineuser_cityname + "countryID=" + String.valueOf(countryValue) + "&regionID=" + String.valueOf(regionValue);
		return GetUrl;
	}
	
	public static String GETONLINEUSER_CUSTOMSEARCHURL(long UidValue,String countryValue,String regionvalue,String cityvalue,
			String genderidvalue,String agefromvalue,String agetovalue,String rangevalue,long Statusvalue){
		String getUrl = Onlineuser_searchlist + "uid=" + String.valueOf(UidValue) + "&countryid=" + String.valueOf(countryValue) +
				"&regionid=" + String.valueOf(regionvalue) + "&cityid=" + String.valueOf(cityvalue) +
				"&genderid=" + genderidvalue + "&age_from=" + agefromvalue +"&age_to=" + agetovalue + "&range=" + rangevalue + 
				"&status=" + String.valueOf(Statusvalue);
		return getUrl;
	}
	public static String GETSEARCHUSER_BYADVANCE(long UidValue,String rangevalue){
		String GetUrl = Searchuser_byadvance + "uid=" + String.valueOf(UidValue) + "&Range=" + rangevalue;
		return GetUrl;
	}
	public static String GETSEARCHUSER_BYNAME(long UidValue,String SearchNameValue,String RangeValue,String NameOrUserNameValue,String SortSearchValue){
		String GetUrl = Searchuser_byname + "uid=" + String.valueOf(UidValue) +
				"&SearchName=" + encodeParam(SearchNameValue) + "&Range=" + RangeValue +
				"&NameOrUserName=" + NameOrUserNameValue + "&SortSearch=" + SortSearchValue;
		return GetUrl;
	}
	public static String GETSENDMESSAGEforContactURL(long UidValue,long ToUidValue,Editable Message) {
		String GetUrl =  Contactus_SendMessage + "FromUID=" + String.valueOf(UidValue)+"&ToUID=" + String.valueOf(ToUidValue) + "&Message=" + encodeParam(Message);
		return GetUrl;
	}
	public static String GETCONTACTUSPOST() {
		String GetUrl =   Contactus_PostMessage ;
		return GetUrl;
	}
	
	public static String GETBLOCKMESSAGE(long uidvalue,long senderidvalue,int block){
		String getUrl = BLOCK_MESSAGE + String.valueOf(uidvalue) + "&ToUid=" + String.valueOf(senderidvalue) +
				"&status=" + String.valueOf(block);
		return getUrl;
	}
	
	public static String GETSAVEMESSAGE(long uidvalue,long fromuidvalue,int savevalue) {
        String getUrl = SAVE_MESSAGE + String.valueOf(uidvalue) + "&FromUID=" + String.valueOf(fromuidvalue) +
                "&save=" + String.valueOf(savevalue);
        return getUrl;
    }

    public static String GETMESSAGESENDURL(){
        String getUrl= SEND_MESSAGE;
        return getUrl;
    }
    
    public static String GETCANCELMESSAGEURL(long uidvalue,long fromuidvalue,long messageidvalue) {
    	String getUrl = CANCEL_MESSAGE + String.valueOf(uidvalue)+ "&FromUID="
    			+ String.valueOf(fromuidvalue)+ "&MessageId=" + String.valueOf(messageidvalue);
    	return getUrl;
    }
    public static String GETMESSAGEDELETEURL() {
    	String getUrl = NEWDELETE_MESSAGE;
    	return getUrl;
    }
    public static String GETADDASFRIENDMESSAGE() {
    	String getUrl = ADDASFRIEND_MESSAGE;
    	return getUrl;
    }
    public static String GETREMOVEMESSAGE(long uidvalue,long touidvalue) {
    	String getUrl = REMOVE_MESSAGE + String.valueOf(uidvalue) + "&ToUid=" +String.valueOf(touidvalue);
    	return getUrl;
    }
    public static String GETFORWARDMESSAGE(long uidvalue,long fromuidvalue,long touidvalue,long messageidvalue) {
    	String getUrl = FORWARD_MESSAGE + String.valueOf(uidvalue) + "&FromUID=" + String.valueOf(fromuidvalue) +
    			"&ToUID="+ String.valueOf(touidvalue)+ "&MessageId=" 
    			+ String.valueOf(messageidvalue);
    	return getUrl;
    }
    public static String GETAPPROVEFRIENDREQUEST(long uid,long ToUid){
    	String getUrl = APPROVE_FRIEND + "uid=" + String.valueOf(uid) + "&ToUid=" +String.valueOf(ToUid);
    	return getUrl;
    }
    public static String GETDENYIENDREQUEST(long uid,long ToUid){
    	String getUrl = DENY_FRIEND + "uid=" + String.valueOf(uid) + "&ToUid=" +String.valueOf(ToUid);
    	return getUrl;
    }
    public static String GETIGNOREFRIENDREQUEST(long uid,long ToUid){
    	String getUrl = IGNORE_FRIEND + "uid=" + String.valueOf(uid) + "&ToUid=" +String.valueOf(ToUid);
    	return getUrl;
    }
	public static String GETNAMECHANGED(long UserId,long Status){
		String getUrl = NAME_CHANGED + "UserId=" + String.valueOf(UserId)
						+ "&Status="+ String.valueOf(Status);
		return getUrl;
	}
	public static String TAGFUNCTION(long UserId,long tagid,long tagstatus,int type){
		String getUrl = TAG_FUNCTION + "UserId=" +String.valueOf(UserId)
						+ "&tagid="+String.valueOf(tagid) + "&tagstatus="
						+ String.valueOf(tagstatus) + "&type=" 
						+ String.valueOf(type);
		return getUrl;
	}
	public static String RATINGDETAILS(long uid,long ImageId){
		String getUrl = RATING_DETAIL + "uid=" + String.valueOf(uid)+ "&ImageId=" +String.valueOf(ImageId);
		return getUrl;
	}
    public static String PROFILEPEEPS(long uid,String srange){
    	String getUrl = PROFILE_PEEPS + "uid=" + String.valueOf(uid) + "&range=" +srange;
    	return getUrl;
    }
    public static String PROFILEDESCRIPTION(long uid,long ToUID){
        String getUrl = PROFILE_DESCRIPTION + "uid=" + String.valueOf(uid) + "&ToUID=" +String.valueOf(ToUID);
        return getUrl;
    }
    public static String WIREDESCRIPTION(int wireid,String range){
        String getUrl = Wire_Description + String.valueOf(wireid) + "&range=" +range ;
        return getUrl;
    }
    public static String WIREPOSTCOMMENT(){
        String getUrl =  wire_postcomment;
        return getUrl;
    }
    public static String WIRELIKEUNLIKE(){
        String likeUrl =  wire_like_unlike;
        return likeUrl;
    }
    public static String UPLOADIMAGE(){
        String uploadServerUri =  upload_image;
        return uploadServerUri;
    }
    public static String getWireDetailUrl(String range){
        return WIRE_LIST +"range=" +range ;
    }
    public static String getWireCommentDeleteUrl(long userId,long commentId,int wireId){
        return WIRE_COMMENT_DELETE + "WireUserId="+String.valueOf(userId)+
                "&WireCommentId="+String.valueOf(commentId) + "&WireId=" +
                String.valueOf(wireId);
    }
    public static String getPollUrl(){
        return poll;
    }
    public static String POSTDATA(long UidValue,long ProfileId,long ImageId,String sRange) {
        String GetUrl = imagepostdatasate+ String.valueOf(UidValue)
                + "&ProfileId=" + String.valueOf(ProfileId) + "&ImageId=" + String.valueOf(ImageId)
                + "&Range=" + sRange;
        return GetUrl;
    }
    public static String DELETE(long uid, String tag_id, int tagstatus,int type) {
	    String getUrl = commentdelete + String.valueOf(uid) + "&tagid="+ tag_id +
	    		        "&tagstatus=" + String.valueOf(tagstatus) + "&type=" +String.valueOf(type) ;
	    return getUrl;
    }
    public static String PROFILETAGBOARD() {
        String GetUrl = POST_TAG;
        return GetUrl;
    }
    public static String GETTAGBOARDURL(long Uid,long touidvalue,String range) {
    	String getUrl = tagboardurl + "uid=" +String.valueOf(Uid)+ "&to_uid=" + String.valueOf(touidvalue) +
    			"&range=" + range ;
    	return getUrl;
    }
    
	public static String GETDELETETAGURL(long UidValue,long TagId){
		String GetUrl = Tag_Delete + "uid="+ String.valueOf(UidValue) +
				"&TagId=" + String.valueOf(TagId);
		return GetUrl;
	}

}
