/*
 * Holds process-wide mutable state as public static fields: model objects created once at class
 * load, and flags that start false. Any code can read or replace these fields, and access to them
 * is not synchronized.
 */
package com.weldetec.Constant;

import com.weldetec.BaseObject.AlbumDetails;
import com.weldetec.BaseObject.AllFriends;
import com.weldetec.BaseObject.Setting;
import com.weldetec.BaseObject.User;
import com.weldetec.parser.Parsesearchuser;

public class UCGlobal {
	/**
	 * Storing information
	 * 
	 * */
	public static User UserObj = new User();
	public static Setting SettingObj = new Setting();
	public static AllFriends FriendsObj = new AllFriends();
	public static AlbumDetails albumDetailsObj = new AlbumDetails();
	public static Boolean ischecked = false;
	
	public static Boolean checkactivity = false;
	public static Boolean checkact = false;
	
	public static Boolean checkactivityinalbum = false;
	public static Boolean checkactinalbum = false;
	/**
	 * Has no initializer, so it stays null until some code assigns it.
	 */
	public static Parsesearchuser obj_Parsesearchuser;
	
	/**
	 * A primitive boolean, so unlike the Boolean flags it can never be null.
	 */
	public static boolean Orientationchanged = false;
	public static Boolean Homeprofilefirstrun = false;
	
	
}
