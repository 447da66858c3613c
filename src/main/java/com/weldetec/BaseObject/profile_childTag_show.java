/*
 * Holds one profile as shown to a viewer: display text for the name and location, numeric ids for
 * location, gender and sexuality, image and album counts, status flags and a rating. It is a
 * Serializable bean with no logic. Every setter stores its argument as is, and
 * profile_tagsDataActivity collects instances in its list.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class profile_childTag_show  implements Serializable
{
	
	private static final long serialVersionUID = 1L;
	/**
	 * These strings default to null until set, while the ints, longs and float below default to
	 * zero.
	 */
	private String UserName,ImageUrl,City,State,Country,MemberSince,LastLoginTime, Gender,zip,StatusMessage,Sexuality;
	/**
	 * Age is stored as given, not computed from a birth date. OnlineStatus, BlockStatus and
	 * StealtMode are ints with no range check.
	 */
	private int Age,BlockStatus,StealtMode,OnlineStatus,ResponseCode;
	/**
	 * IsSpammer and IsAlreadyFriend are longs, not booleans, and this class gives no meaning to
	 * particular values, so callers must agree on them.
	 */
	private long NoofUserImages,TotalAlbumCount,IsSpammer,CityId,StateId,CountryId,SexualityId,GenderId,IsAlreadyFriend;
 /**
  * Rated is a float, so a rating such as 3.5 keeps its fraction; it defaults to 0.0.
  */
 private float Rated;
	// rating
	
	
	public void setUserName(String UserName) {
		this.UserName = UserName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setOnlineStatus(int OnlineStatus){
		this.OnlineStatus =OnlineStatus;
	}
	public int getOnlineStatus(){
		return OnlineStatus;
	}
	
	public void setBlockStatus(int BlockStatus){
		this.BlockStatus =BlockStatus;
	}
	public int getBlockStatus(){
		return BlockStatus;
	}
	
	public void setNoofUserImages(long NoofUserImages){
		this.NoofUserImages =NoofUserImages;
	}
	public long getNoofUserImages(){
		return NoofUserImages;
	}
	
	
	// rating 
	
	public void setRated(float Rated){
		this.Rated =Rated;
	}
	public float getRated(){
		return Rated;
	}
	
	public void setMemberSince(String MemberSince){
		this.MemberSince =MemberSince;
	}
	public String getMemberSince(){
		return MemberSince;
	}
	
	
	public void setLastLoginTime(String LastLoginTime){
		this.LastLoginTime =LastLoginTime;
	}
	public String getLastLoginTime(){
		return LastLoginTime;
	}
	
	public void setStatusMessage(String StatusMessage){
		this.StatusMessage =StatusMessage;
	}
	public String getStatusMessage(){
		return StatusMessage;
	}
	 
	public void setAge(int Age){
		this.Age =Age;
	}
	public int getAge(){
		return Age;
	}
	
	public void setImageUrl(String ImageUrl){
		this.ImageUrl =ImageUrl;
	}
	public String getImageUrl(){
		return ImageUrl;
	}
	
	/**
	 * Both a display name and an id are kept for the city, state and country. The setters do not
	 * keep each pair in step, so setting one leaves the other unchanged.
	 */
	public void setCity(String City){
		this.City =City;
	}
	public String getCity(){
		return City;
	}
	
	public void setState(String State){
		this.State =State;
	}
	public String getState(){
		return State;
	}
	
	public void setCountry(String Country){
		this.Country =Country;
	}
	public String getCountry(){
		return Country;
	}
	/**
	 * This response code belongs to one profile and is separate from the one held by
	 * profile_tagsDataActivity.
	 */
	public void setResponseCode(int ResponseCode){
		this.ResponseCode =ResponseCode;
	}
	public int getResponseCode(){
		return ResponseCode;
	}
	public void setTotalAlbumCount(long TotalAlbumCount){
		this.TotalAlbumCount =TotalAlbumCount;
	}
	public long getTotalAlbumCount(){
		return TotalAlbumCount;
	}
	public void setCountryId(long CountryId){
		this.CountryId =CountryId;
	}
	public long getCountryId(){
		return CountryId;
	}
	public void setCityId(long CityId){
		this.CityId =CityId;
	}
	public long getCityId(){
		return CityId;
	}
	public void setStateId(long StateId){
		this.StateId =StateId;
	}
	public long getStateId(){
		return StateId;
	}
	public void setGender(String Gender){
		this.Gender =Gender;
	}
	public String getGender(){
		return Gender;
	}
	public void setSexuality(String Sexuality){
		this.Sexuality =Sexuality;
	}
	public String getSexuality(){
		return Sexuality;
	}
	
	public void setSexualityId(long SexualityId){
		this.SexualityId =SexualityId;
	}
	public long getSexualityId(){
		return SexualityId;
	}
	
	public void setGenderId(long GenderId){
		this.GenderId =GenderId;
	}
	public long getGenderId(){
		return GenderId;
	}
	
	public void setIsAlreadyFriend(long IsAlreadyFriend){
		this.IsAlreadyFriend =IsAlreadyFriend;
	}
	public long getIsAlreadyFriend(){
		return IsAlreadyFriend;
		}
	public void setStealtMode(int StealtMode){
		this.StealtMode =StealtMode;
	}
	public int getStealtMode(){
		return StealtMode;
		}
	/**
	 * The zip is kept as text, so leading zeros survive.
	 */
	public void setZip(String zip){
		this.zip =zip;
	}
	public String getZip(){
		return zip;
		}
	public void setIsSpammer(long IsSpammer){
		this.IsSpammer =IsSpammer;
	}
	public long getIsSpammer(){
		return IsSpammer;
		}
}
