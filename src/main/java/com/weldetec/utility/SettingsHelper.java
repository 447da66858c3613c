/*
 * Holds the profile and feature settings as static flags for the whole app. Parse downloads and
 * parses the settings for a URL, stores the result in UCGlobal.SettingObj, then calls GetSettings
 * to copy each value into the static fields. getname builds the settings URL from a numeric id and
 * runs the same path.
 */
package com.weldetec.utility;

import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllSettingsParser;

public class SettingsHelper {

	public static boolean isAllowHiddenVisitors;
	public static boolean isAllowImagetag;
	public static boolean isAllowRating;
	public static boolean isShowRecentVisitorList;
	
	public static boolean isShowTagBoard;
	public static boolean isShowFriendList;
	public static boolean isAllowFriendRequest;
	public static boolean isHotNotRatingOn;
	
	public static boolean isShowBlogs;
	public static boolean isMyProfilePrivate;	
	public static boolean isProfileprivate;	
	
	/**
	 * Static flag kept outside the settings object; GetSettings never assigns it.
	 */
	public static boolean fromprofile  = false;	
	
	/**
	 * UCGlobal.SettingObj must be set before this runs; this method only copies its values and
	 * fetches nothing.
	 */
	public static void GetSettings()
	{
		isShowRecentVisitorList = UCGlobal.SettingObj.isShowRecentVisitorList();
		isAllowHiddenVisitors = UCGlobal.SettingObj.isAllowHiddenVisitors();
		isAllowImagetag = UCGlobal.SettingObj.isAllowImagetag();
		isAllowRating = UCGlobal.SettingObj.isAllowRating() ;
		
		isShowTagBoard = UCGlobal.SettingObj.isShowTagBoard();
		isShowBlogs = UCGlobal.SettingObj.isShowBlogs();
		isShowFriendList = UCGlobal.SettingObj.isShowFriendList();
		isAllowFriendRequest = UCGlobal.SettingObj.isAllowFriendRequest();
		isHotNotRatingOn = UCGlobal.SettingObj.isHotNotRatingOn();
		 isMyProfilePrivate  = UCGlobal.SettingObj.isMyProfilePrivate();
		 // Both profile-private fields read isMyProfilePrivate(), so they always hold the same
		 // value after this call.
		 isProfileprivate= UCGlobal.SettingObj.isMyProfilePrivate();		 
	}
	
	
	public static void Parse(String URL)
	{
		 	try {			
		 		 AllSettingsParser m_AllSettingsParser =new AllSettingsParser();
			     // The parser is passed in and the result is cast back to AllSettingsParser, so
			     // the settings come from the parsed data set.
			     m_AllSettingsParser= (AllSettingsParser) AppData.getParseResult(URL, m_AllSettingsParser);
			     UCGlobal.SettingObj=m_AllSettingsParser.getMyAllSettingsDataSet();
				  GetSettings();
				} catch (Exception ex) {
					// Any failure is printed and swallowed, and fields not yet assigned keep their
					// previous values.
					ex.printStackTrace();
				}		 
		
	}
	
	public static void getname(long id) {
			
	 	Parse (WebServiceURL.GETSETTINGSURL(id));
	    }
}
