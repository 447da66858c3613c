/*
 * Holds one user's editable profile as Serializable text fields, covering identity, birth date,
 * location, appearance, habits, family plans and free-text answers. Every field is a String with
 * its own getter and setter pair. Nothing is parsed or checked, so values that look numeric, such
 * as the response code, user id, height or zip code, stay as text. profileEditeAlldata collects
 * instances of this class in its list.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class profileEditsetgetdata  implements Serializable
{
private static final long serialVersionUID = 1L;

	/**
	 * Each field except Spirituality starts as a single space rather than null, so a getter called
	 * before its setter returns that space, and callers testing for blank values should trim
	 * first. The setters accept null and store it unchanged.
	 */
	private String  ResponseCode=" ",UserId=" ",UserName=" ",FirstName=" ",LastName=" ",DateOfBirth=" ",TelAreacode=" ",ZipCode=" ",
	Gender=" ",Ethnicity=" ",Status=" ",Sexuality=" ",Sign=" ",Iamseekinga=" ",Wholiveswithin=" ",Mypurposeis=" ",Height=" ",BodyType=" ",Looks=" ",Hair=" ",Eyes=" ",Tobacco=" ",Alcohol=" ",
  	Drugs=" ",Marijuana=" ",Education=" ",Career=" ",WantKids=" ",HaveKids=" ",Personalities=" ",Interest=" ",YourIdealPartner=" ",
						YouWishToMention=" ",Spirituality="";
	
	public void setUserName(String UserName){
		this.UserName =UserName;
	}
	public String getUserName(){
		return UserName;
	}
	
	public void setFirstName(String FirstName){
		this.FirstName =FirstName;
	}
	public String getFirstName(){
		return FirstName;
	}
	
	public void setLastName(String LastName){
		this.LastName =LastName;
	}
	public String getLastName(){
		return LastName;
	}
	
	/**
	 * Stored as text in whatever format the caller passes. No date parsing happens here, so age or
	 * ordering has to be worked out outside this class.
	 */
	public void setDateOfBirth(String DateOfBirth){
		this.DateOfBirth =DateOfBirth;
	}
	public String getDateOfBirth(){
		return DateOfBirth;
	}
	
	/**
	 * Kept as a String, so leading zeros in an area code survive; for example "012" stays "012",
	 * where an int field would hold 12.
	 */
	public void setTelAreacode(String TelAreacode){
		this.TelAreacode =TelAreacode;
	}
	public String getTelAreacode(){
		return TelAreacode;
	}
	
	public void setGender(String Gender){
		this.Gender =Gender;
	}
	public String getGender(){
		return Gender;
	}
	
	/**
	 * As a String a zip code such as "01234" stays intact, where as an int it would read 1234.
	 */
	public void setZipCode(String ZipCode){
		this.ZipCode =ZipCode;
	}
	public String getZipCode(){
		return ZipCode;
	}
	
	public void setEthnicity(String Ethnicity){
		this.Ethnicity =Ethnicity;
	}
	public String getEthnicity(){
		return Ethnicity;
	}
	
	public void setStatus(String Status){
		this.Status =Status;
	}
	public String getStatus(){
		return Status;
	}
	
	public void setSexuality(String Sexuality){
		this.Sexuality =Sexuality;
	}
	public String getSexuality(){
		return Sexuality;
	}
	
	public void setSign(String Sign){
		this.Sign =Sign;
	}
	public String getSign(){
		return Sign;
	}
	
	public void setIamseekinga(String Iamseekinga){
		this.Iamseekinga =Iamseekinga;
	}
	public String getIamseekinga(){
		return Iamseekinga;
	}
	
	public void setWholiveswithin(String Wholiveswithin){
		this.Wholiveswithin =Wholiveswithin;
	}
	public String getWholiveswithin(){
		return Wholiveswithin;
	}
	
	public void setMypurposeis(String Mypurposeis){
		this.Mypurposeis =Mypurposeis;
	}
	public String getMypurposeis(){
		return Mypurposeis;
	}
	
	/**
	 * Height is text, so units or formats such as feet and inches pass through unchanged.
	 */
	public void setHeight(String Height){
		this.Height =Height;
	}
	public String getHeight(){
		return Height;
	}
	
	public void setBodyType(String BodyType){
		this.BodyType =BodyType;
	}
	public String getBodyType(){
		return BodyType;
	}
	
	public void setLooks(String Looks){
		this.Looks =Looks;
	}
	public String getLooks(){
		return Looks;
	}
	
	public void setHair(String Hair){
		this.Hair =Hair;
	}
	public String getHair(){
		return Hair;
	}
	
	public void setEyes(String Eyes){
		this.Eyes =Eyes;
	}
	public String getEyes(){
		return Eyes;
	}
	public void setTobacco(String Tobacco){
		this.Tobacco =Tobacco;
	}
	public String getTobacco(){
		return Tobacco;
	}
	
	public void setDrugs(String Drugs){
		this.Drugs =Drugs;
	}
	public String getDrugs(){
		return Drugs;
	}
	
	public void setAlcohol(String Alcohol){
		this.Alcohol =Alcohol;
	}
	public String getAlcohol(){
		return Alcohol;
	}
	
	public void setMarijuana(String Marijuana){
		this.Marijuana =Marijuana;
	}
	public String getMarijuana(){
		return Marijuana;
	}
	
	public void setEducation(String Education){
		this.Education =Education;
	}
	public String getEducation(){
		return Education;
	}
	
	public void setCareer(String Career){
		this.Career =Career;
	}
	public String getCareer(){
		return Career;
	}
	
	public void setWantKids(String WantKids){
		this.WantKids =WantKids;
	}
	public String getWantKids(){
		return WantKids;
	}
	
	public void setPersonalities(String Personalities){
		this.Personalities =Personalities;
	}
	public String getPersonalities(){
		return Personalities;
	}
	
	public void setHaveKids(String HaveKids){
		this.HaveKids =HaveKids;
	}
	public String getHaveKids(){
		return HaveKids;
	}
	
	public void setYourIdealPartner(String YourIdealPartner){
		this.YourIdealPartner =YourIdealPartner;
	}
	public String getYourIdealPartner(){
		return YourIdealPartner;
	}
	
	public void setInterest(String Interest){
		this.Interest =Interest;
	}
	public String getInterest(){
		return Interest;
	}
	
	public void setYouWishToMention(String YouWishToMention){
		this.YouWishToMention =YouWishToMention;
	}
	public String getYouWishToMention(){
		return YouWishToMention;
	}
	/**
	 * This response code belongs to one record and is a String, unlike the int code kept by
	 * profileEditeAlldata.
	 */
	public void setResponseCode(String  ResponseCode){
		this.ResponseCode =ResponseCode;
	}
	public String  getResponseCode(){
		return ResponseCode;
	}
	/**
	 * The user id is text here, so comparing two ids needs equals rather than ==.
	 */
	public void setUserId(String  UserId){
		this.UserId =UserId;
	}
	public String  getUserId(){
		return UserId;
	}
	/**
	 * Unlike the other fields, Spirituality does not start as a single space, so a getter called
	 * before this setter returns a different default.
	 */
	public void setSpirituality(String Spirituality){
		this.Spirituality =Spirituality;
		}
		public String getSpirituality(){
		return Spirituality;
		}
}
