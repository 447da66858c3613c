/*
 * Builds the app's server endpoint URLs by joining a base address with script names, and also
 * keeps a shared Android Context. Each endpoint is a static String computed once when the class
 * initializes. Static initializers run in textual order, so ServerAddress must stay declared above
 * every field that uses it. Most prefixes end in "uid=" or "?", so callers append a user id or a
 * full query string, and a few end with no query marker. Later changes to ServerAddress do not
 * reach strings that are already built.
 */
package com.weldetec.Constant;

import android.content.Context;

public class Constant {

	/**
	 * Taken from the JVM system property "weldetec.server" if it is set, otherwise the default. It
	 * needs a trailing slash, because every endpoint below appends a script name directly to it.
	 */
	public static String ServerAddress = System.getProperty("weldetec.server",
			"http://social-app.example/mobile/");

	/**
	 * Package-private, so only classes in com.weldetec.Constant can read it. The caller appends
	 * the user id right after "uid=" and adds any further parameters with "&".
	 */
	static String LOGIN_URL = ServerAddress + "xml_newlogin.php?uid=";

	static String LOGOUT = ServerAddress + "xml_logOut.php?uid=";
	// home page

	static String MESSGAE_COUNT_URL = ServerAddress
			+ "xml_messageList.php?uid=";
	/**
	 * Reaches the same script as PROFILE_DESCRIPTION further down, but this one is prefilled with
	 * "uid=".
	 */
	static String profile = ServerAddress
			+ "xml_profileDescription.php?uid=";
	static String recient = ServerAddress + "xml_recentviewers.php?uid=";
	/**
	 * Ends with a bare "?", so the caller supplies the whole query string, including the first
	 * parameter name.
	 */
	static String caption = ServerAddress + "xml_UpdateMessageStatus.php?";

	// home page ends

	// profile page

	static String main = ServerAddress + "xml_GetEditProfile.php?uid=";
	static String mainupdate = ServerAddress
			+ "xml_UpdateProfile.php?uid=";
	/**
	 * Has no "?", so any parameters need their own query marker or go in a request body.
	 */
	static String poll = ServerAddress + "xml_wire_poll.php";

	// profile page end

	// message code start

	static String INBOX_MESLIST = ServerAddress
			+ "xml_inboxmessages.php?uid=";
	static String INBOX_MESLISTDETAILS = ServerAddress
			+ "xml_inboxdetails.php?uid=";
	static String Commentss = ServerAddress + "xml_PostCommentRating.php?";
	static String UNREAD_MESLIST = ServerAddress
			+ "xml_unReadMessages.php?uid=";
	static String FRIENDS_MESLIST = ServerAddress
			+ "xml_friendsMessages.php?uid=";
	static String SYSTEM_MESLIST = ServerAddress
			+ "xml_systemMessages.php?uid=";
	static String SAVED_MESLIST = ServerAddress
			+ "xml_savedMessages.php?uid=";
	static String DELETED_MESLIST = ServerAddress
			+ "xml_deletedMessages.php?uid=";
	static String SENT_MESLIST = ServerAddress + "xml_sentMessages.php?uid=";
	static String DELETE_MESSAGE = ServerAddress + "xml_delete.php?uid=";
	static String BLOCK_MESSAGE = ServerAddress + "/xml_BlockUser.php?uid=";
	static String SAVE_MESSAGE = ServerAddress + "xml_saveuser.php?uid=";
	static String SEND_MESSAGE = ServerAddress + "xml_newsendmessage.php?";
	static String CANCEL_MESSAGE = ServerAddress
			+ "xml_cancelmessage.php?uid=";
	/**
	 * Same script as DELETE_MESSAGE, but it ends at "?", so the caller names every parameter,
	 * including the user id.
	 */
	static String NEWDELETE_MESSAGE = ServerAddress + "xml_delete.php?";
	static String ADDASFRIEND_MESSAGE = ServerAddress
			+ "xml_PostFriendRequest.php?";
	static String REMOVE_MESSAGE = ServerAddress
			+ "xml_DeleteFriend.php?uid=";
	static String FORWARD_MESSAGE = ServerAddress
			+ "xml_newforwardmessage.php?uid=";

	// message code end

	// setting code start

	static String SETTINGS_LIST = ServerAddress + "xml_settings.php?uid=";
	static String UPDATE_SETTINGS = ServerAddress
			+ "xml_UpdateProfileSettings.php?uid=";

	// setting code end

	// album code start

	static String ALBUM_DETAILS_URL = ServerAddress + "xml_album.php?uid=";
	static String ADD_ALBUM_URL = ServerAddress
			+ "xml_addPhotoAlbum.php?uid=";
	static String UPDATE_ALBUM = ServerAddress
			+ "xml_EditAlbumSettings.php?";
	static String ALBUM_DELETE = ServerAddress + "xml_DeleteAlbum.php?";
	static String ALBUM_IMAGE = ServerAddress + "xml_albumDetails.php?";
	static String ALBUM_IMAGE_DELETE = ServerAddress
			+ "xml_DeleteImage.php?";
	static String ALBUM_COVER_IMAGE = ServerAddress
			+ "xml_SetAsAlbumMainPage.php?";
	static String ALBUM_PROFILE_PAGE = ServerAddress
			+ "xml_SetAsProfileMainPage.php?";
	static String ALBUM_IMAGECOMMENT = ServerAddress
			+ "xml_ViewImageComments.php?";
	// album code end

	// friends code start

	static String Friends_Type = ServerAddress
			+ "xml_FriendsListType.php?uid=";
	static String Friends_Details = ServerAddress + "xml_Friends.php?uid=";
	static String Friends_Addtopfriend = ServerAddress
			+ "xml_AddTopFriend.php?";
	static String Friends_Removetopfriend = ServerAddress
			+ "xml_RemoveTopFriend.php?";
	static String Friends_Delete = ServerAddress + "xml_DeleteFriend.php?";
	static String Friends_Cancelrequest = ServerAddress
			+ "xml_CancelRequest.php?";
	static String Friends_Approvefriendrequest = ServerAddress
			+ "xml_ApproveFriendRequest.php?uid=";
	static String Friends_denyrequest = ServerAddress
			+ "xml_DenyFriendRequest.php?uid=";
	static String Friends_Ignorefriendrequest = ServerAddress
			+ "xml_IgnoreFriendRequest.php?uid=";
	/**
	 * Equal in value to Friends_Approvefriendrequest, and the deny and ignore pairs that follow
	 * are duplicates in the same way. Changing one of a pair leaves its twin at the old address.
	 */
	static String Friends_Approve = ServerAddress
			+ "xml_ApproveFriendRequest.php?uid=";
	static String Friends_Deny = ServerAddress
			+ "xml_DenyFriendRequest.php?uid=";
	static String Friends_Ignore = ServerAddress
			+ "xml_IgnoreFriendRequest.php?uid=";
	static String Friends_AddNote = ServerAddress + "xml_AddNote.php?";
	static String Friends_Mutualfriend = ServerAddress
			+ "xml_MutualFriends.php?";
	static String Friends_SendMessage = ServerAddress
			+ "xml_sendmessage.php?";
	// friends code end

	static String ALBUM_EDIT_PERSONALCOMMENT = ServerAddress
			+ "xml_EditPersonalImageComment.php?";
	static String ALBUM_ADD_PERSONALCOMMENT = ServerAddress
			+ "xml_AddPersonalImageComment.php?";
	// common code start

	static String Onlineuser_city = ServerAddress + "xml_onlineUserCity.php?";
	static String Onlineuser_country = ServerAddress
			+ "xml_onlineUserCountry.php?";
	static String Onlineuser_state = ServerAddress
			+ "xml_onlineUserState.php?";
	static String Onlineuser_world = ServerAddress
			+ "xml_onlineUserWorld.php?";
	static String Onlineuser_custom = ServerAddress
			+ "xml_onlineUserCustom.php?";
	static String Onlineuser_countryname = ServerAddress
			+ "xml_Countrylist.php?";
	static String Onlineuser_regionname = ServerAddress
			+ "xml_regionlist.php?";
	static String Onlineuser_cityname = ServerAddress
			+ "xml_Citylist.php?";
	/**
	 * Points to the same script as Onlineuser_custom, so both names reach one endpoint.
	 */
	static String Onlineuser_searchlist = ServerAddress
			+ "xml_onlineUserCustom.php?";

	static String Searchuser_byadvance = ServerAddress
			+ "xml_Advancesearch.php?";
	static String Searchuser_byname = ServerAddress
			+ "xml_SearchByName.php?";

	/**
	 * Same address as Friends_SendMessage. Contactus_PostMessage below targets the same script as
	 * ADDASFRIEND_MESSAGE but has no trailing "?".
	 */
	static String Contactus_SendMessage = ServerAddress
			+ "xml_sendmessage.php?";
	static String Contactus_PostMessage = ServerAddress
			+ "xml_PostFriendRequest.php";
	// common code end

	static String APPROVE_FRIEND = ServerAddress
			+ "xml_ApproveFriendRequest.php?";
	static String DENY_FRIEND = ServerAddress
			+ "xml_DenyFriendRequest.php?";
	static String IGNORE_FRIEND = ServerAddress
			+ "xml_IgnoreFriendRequest.php?";

	static String NAME_CHANGED = ServerAddress + "xml_namechanged.php?";
	static String TAG_FUNCTION = ServerAddress + "xml_tagfunction.php?";
	
	
	static String RATING_DETAIL=ServerAddress + "xml_ViewRatingDetails.php?";
	
	
	
	///profilepage/////
	
	static String PROFILE_PEEPS=ServerAddress+ "xml_FriendList.php?";
	static String PROFILE_DESCRIPTION=ServerAddress+ "xml_profileDescription.php?";
	/**
	 * Ends with "wire_id=", so the caller appends a wire id rather than a user id.
	 */
	static String Wire_Description=ServerAddress +"xml_wire_comments.php?wire_id=";	
	static String WIRE_LIST=ServerAddress+ "xml_wire.php?";
	
	static String WIRE_COMMENT_DELETE=ServerAddress+"xml_wire_comments_delete.php?";
	
	/**
	 * Same script as TAG_FUNCTION, but prefilled with the UserId parameter name, so the caller
	 * appends the id value first.
	 */
	static String commentdelete=ServerAddress+"xml_tagfunction.php?UserId=";
	
	
	static String imagepostdatasate=ServerAddress+"xml_ViewImageComments.php?uid=";
	
	
	/**
	 * Like poll, it has no "?", so parameters go in a request body or after a marker the caller
	 * adds.
	 */
	static String POST_TAG=ServerAddress+"xml_tagboard_post.php";
	
	static String tagboardurl=ServerAddress +"xml_tagboard_comments.php?";
	
   static String Tag_Delete=ServerAddress+"xml_DeleteTag.php?";
   	///profilepage/////
   
   static String  	wire_postcomment=ServerAddress+"xml_wire_post.php?";
   static String  	wire_like_unlike=ServerAddress+"xml_wire_thumbs_updown.php?";
   static String  	upload_image=ServerAddress+"xml_UploadImage.php?uid";
   
   
   
   /**
    * Shared Android Context with no initializer. It stays null until some code assigns it, and
    * every reader sees the last assignment.
    */
   public static Context CONTEXT;

}
