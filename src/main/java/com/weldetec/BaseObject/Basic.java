/*
 * Holds a user's basic profile as separate fields: name and image, status flags, an image count, a
 * rating, membership and login times, a status message and descriptive attributes such as gender,
 * location, looks, height and sign. Each value is set and read through its own accessor with no
 * checks or conversion. Most descriptive attributes are Strings, while the flags and counts are
 * ints and the rating is a float.
 */
package com.weldetec.BaseObject;

public class Basic {

	
	
private String UserName;
private String ImageUrl;
/**
 * Stored as an int and passed through without interpretation.
 */
private int OnlineStatus;
/**
 * An int like OnlineStatus; setBlockStatus stores the number unchanged.
 */
private int BlockStatus ;
/**
 * A long count of the user's images, set directly and not computed here.
 */
private long NoofUserImages;
/**
 * A float, so a rating such as 4.5 is kept with its fraction; it defaults to 0.0 until set.
 */
private float Rated;
/**
 * Kept as text; no date parsing happens in this class.
 */
private String MemberSince;
/**
 * Also text, stored exactly as given.
 */
private String LastLoginTime;
private String StatusMessage;
private String Gender ;
private String   Ethnicity;

	private String Firstname ;
	private String Lastname;
	/**
	 * The only numeric descriptive field; city, state, country and the rest stay Strings.
	 */
	private int Age;
	private String City;
	private String State;
	private String Country ;
	private String Looks;
	private String BodyType;
	/**
	 * A String, so height is stored as written, with no unit or number conversion.
	 */
	private String Height ;
	private String Hair;
	private String Eyes;
	private String Sexuality;
	private String Status;
	private String Seeking;
	private String Sign;	
	/**
	 * An int flag, not a boolean; the setter uses this. because the parameter has the same name.
	 */
	private int isAlreadyFriend;
	/**
	 * Another int flag, set and read only through setIsHeBlockedMe and getIsHeBlockedMe.
	 */
	private int  IsHeBlockedMe ;
	
	public void setImageUrl(String imageUrl)
	{
		ImageUrl=imageUrl;
	}
	public String getImageUrl()
	{
		return ImageUrl;
	}
	
	public void setUserName(String userName)
	{
		UserName=userName;
	}
	public String getUserName()
	{
		return UserName;
	}
	
	
	
	public void setOnlineStatus(int onlineStatus)
	{
		OnlineStatus=onlineStatus;
	}
	public int getOnlineStatus()
	{
		return OnlineStatus;
	}
	
	public void setBlockStatus(int blockStatus)
	{
		BlockStatus=blockStatus;
	}
	public int getBlockStatus()
	{
		return BlockStatus;
	}
	
	public void setNoofUserImages(long noofUserImages)
	{
		NoofUserImages=noofUserImages;
	}
	public long getNoofUserImages()
	{
		return NoofUserImages;
	}
	
	public void setRated(float rated)
	{
		Rated=rated;
	}
	/**
	 * Returns the stored float as is, with no rounding.
	 */
	public float getRated()
	{
		return Rated;
	}
	
	public void setMemberSince(String memberSince)
	{
		MemberSince=memberSince;
	}
	public String getMemberSince()
	{
		return MemberSince;
	}
	
	
	public void setLastLoginTime(String lastLoginTime)
	{
		LastLoginTime=lastLoginTime;
	}
	public String getLastLoginTime()
	{
		return LastLoginTime;
	}
	
	
	
	public void setStatusMessage(String statusMessage)
	{
		StatusMessage=statusMessage;
	}
	public String getStatusMessage()
	{
		return StatusMessage;
	}
	
	
	public void setGender(String gender)
	{
		Gender=gender;
	}
	public String getGender()
	{
		return Gender;
	}
	
	public void setEthnicity(String ethnicity)
	{
		Ethnicity=ethnicity;
	}
	public String getEthnicity()
	{
		return Ethnicity;
	}
	
	
	public void setFirstname(String firstname)
	{
		Firstname=firstname;
	}
	public String getFirstname()
	{
		return Firstname;
	}
	
	
	public void setLastname(String lastname)
	{
		Lastname=lastname;
	}
	public String getLastname()
	{
		return Lastname;
	}
	
	
	public void setAge(int age)
	{
		Age=age;
	}
	public int getAge()
	{
		// Returns the stored age; nothing checks its range.
		return Age;
	}
	
	public void setCity(String city)
	{
		City=city;
	}
	public String getCity()
	{
		return City;
	}
	
	
	public void setState(String state)
	{
		State=state;
	}
	public String getState()
	{
		return State;
	}
	
	public void setCountry(String country)
	{
		Country=country;
	}
	public String getCountry()
	{
		return Country;
	}
	
	
	
	public void setLooks(String looks)
	{
		Looks=looks;
	}
	public String getLooks()
	{
		return Looks;
	}
	
	public void setBodyType(String bodyType)
	{
		BodyType=bodyType;
	}
	public String getBodyType()
	{
		return BodyType;
	}
	
	public void setHeight(String height)
	{
		Height=height;
	}
	public String getHeight()
	{
		return Height;
	}
	
	public void setHair(String hair)
	{
		Hair=hair;
	}
	public String getHair()
	{
		return Hair;
	}
	
	public void setEyes(String eyes)
	{
		Eyes=eyes;
	}
	public String getEyes()
	{
		return Eyes;
	}
	
	
	public void setSexuality(String sexuality)
	{
		Sexuality=sexuality;
	}
	public String getSexuality()
	{
		return Sexuality;
	}
	
	public void setStatus(String status)
	{
		Status=status;
	}
	public String getStatus()
	{
		return Status;
	}
	
	
	public void setSeeking(String seeking)
	{
		Seeking=seeking;
	}
	public String getSeeking()
	{
		return Seeking;
	}
	
	public void setSign(String sign)
	{
		Sign=sign;
	}
	public String getSign()
	{
		return Sign;
	}
	
	public void setIsAlreadyFriend(int isAlreadyFriend)
	{
		this.isAlreadyFriend = isAlreadyFriend;
	}
	public int getIsAlreadyFriend()
	{
		// Returns the raw int, so callers compare it with the numbers they expect.
		return isAlreadyFriend;
	}
	
	
	public void setIsHeBlockedMe(int  isHeBlockedMe)
	{
		this.IsHeBlockedMe = isHeBlockedMe;
	}
	public int getIsHeBlockedMe()
	{
		return  IsHeBlockedMe;
	}
		
}
