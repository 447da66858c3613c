/*
 * Holds one friend entry and the owning user's data: ids, names, image URLs, a note, location
 * names with their ids, birth details, a type name and counts. All values are stored as given
 * through accessors. GetString turns a boolean into "1" or "0", which suits sending the online,
 * admin or top-friend flags as text. Two result codes exist side by side: the long ResponseCode
 * declared here and the int nResponse inherited from Response.
 */
package com.weldetec.BaseObject;

public class AllFriends  extends Response{

	

	/**
	 * A long kept apart from the inherited int nResponse; setResponseCode and setResponse write
	 * different fields.
	 */
	private long ResponseCode ; 
	private long Userid ;
	private String UserName;
	/**
	 * Set by the caller, not counted here.
	 */
	private long  TotalFriendCount ;
	private String  FriendName ;
	/**
	 * Defaults to false until setOnlineStatus is called; AlbumComment keeps the same idea as an
	 * int.
	 */
	private boolean OnlineStatus = false;
	private long  FriendId ;
	/**
	 * A boolean here, while AlbumComment holds its admin flag as a String.
	 */
	private boolean isAdmin ;
	private String  SmallImageUrl ;
	private String  LargeImageUrl;
	private String  Note ;
	private String  City;
	/**
	 * Each place name is stored alongside a numeric id, and the two are set separately, so nothing
	 * keeps them in step.
	 */
	private long CityId;
	private String  State ;
	private long StateId ;
	private String  Country;
	/**
	 * Read and written only through setCopuntryId and getCopuntryId.
	 */
	private long CountryId;
	/**
	 * Defaults to false like OnlineStatus.
	 */
	private boolean isTopFriend=false;
	/**
	 * Kept as text; no date parsing or validation happens in this class.
	 */
	private String  DateOfBirth;
	private String  BirthDayIn ;
	private String  TypeName ;
	/**
	 * Separate from TotalFriendCount and set on its own.
	 */
	private int Count;
	
	public void setResponseCode(long responsecode)
	{	
		ResponseCode=responsecode;		
	}
	public long getResponseCode()
	{
		return ResponseCode;		
	}
	
	public void setUserid(long userid)
	{	
		Userid=userid;		
	}
	public long getUserid()
	{
		return Userid;		
	}
	
	public void setUserName(String username)
	{	
		UserName=username;		
	}
	public String getUserName()
	{
		return UserName;		
	}
	
	public void setTotalFriendCount(long totalfriendcount)
	{	
		TotalFriendCount=totalfriendcount;		
	}
	public long getTotalFriendCount()
	{
		return TotalFriendCount;		
	}
	
	public void setFriendname(String friendname)
	{	
		FriendName=friendname;		
	}
	public String getFriendname()
	{
		return FriendName;		
	}
	
	public void setOnlineStatus(boolean onlinestatus)
	{	
		OnlineStatus=onlinestatus;		
	}
	public boolean getOnlineStatus()
	{
		return OnlineStatus;		
	}
	
	public void setFriendId(long friendid)
	{	
		FriendId=friendid;		
	}
	public long getFriendId()
	{
		return FriendId;		
	}
	
	public void setisAdmin(boolean isadmin)
	{	
		isAdmin=isadmin;		
	}
	public boolean getisAdmin()
	{
		return isAdmin;		
	}
	
	public void setSmallImageUrl(String smallimageurl)
	{	
		SmallImageUrl=smallimageurl;		
	}
	public String getSmallImageUrl()
	{
		return SmallImageUrl;		
	}
	
	public void setLargeImageUrl(String largeimageurl)
	{	
		LargeImageUrl=largeimageurl;		
	}
	public String getLargeImageUrl()
	{
		return LargeImageUrl;		
	}
	
	public void setNote(String note)
	{	
		Note=note;		
	}
	public String getNote()
	{
		return Note;		
	}
	
	
	public void setCity(String city)
	{	
		City=city;		
	}
	public String getCity()
	{
		return City;		
	}
	
	public void setCityId(long cityid)
	{	
		CityId=cityid;		
	}
	public long getCityId()
	{
		return CityId;		
	}
	
	public void setState(String state)
	{	
		State=state;		
	}
	public String getState()
	{
		return State;		
	}
	
	public void setStateId(long stateid)
	{	
		StateId=stateid;		
	}
	public long getStateId()
	{
		return StateId;		
	}
	
	public void setCountry(String country)
	{	
		Country=country;		
	}
	public String getCountry()
	{
		return Country;		
	}
	
	public void setCopuntryId(long countryid)
	{	
		CountryId=countryid;		
	}
	public long getCopuntryId()
	{
		return CountryId;		
	}
	
	public void setisTopFriend(boolean istopfriend)
	{	
		isTopFriend=istopfriend;		
	}
	public boolean getisTopFriend()
	{
		return isTopFriend;		
	}
	
	public void setDateOfBirth(String dateofbirth)
	{	
		DateOfBirth=dateofbirth;		
	}
	public String getDateOfBirth()
	{
		return DateOfBirth;		
	}
	
	public void setBirthDayIn(String birthdayin)
	{	
		BirthDayIn=birthdayin;		
	}
	public String getBirthDayIn()
	{
		return BirthDayIn;		
	}
	
	public void setTypeName(String typename)
	{	
		TypeName=typename;		
	}
	public String getTypeName()
	{
		return TypeName;		
	}
	
	public void setCount(int count)
	{	
		Count=count;		
	}
	public int getCount()
	{
		return Count;		
	}
	
	
	public void setResponse(int nsresponse)
	{	
		nResponse=nsresponse;		
	}
	public int getResponse()
	{
		return nResponse;		
	}
	
	
	/**
	 * Does not read any field; for example GetString(getisTopFriend()) gives "1" when the flag is
	 * true and "0" otherwise.
	 */
	public String GetString(boolean value)
	{
		
		return value ? "1" : "0";
		
	}
	
	
	
	
	
	
}
