/*
 * Serializable holder for one friend as shown to a user: ids, name, status, images, location,
 * birthday and flags, plus a note and a message body. GENERATEADDNOTEXML and
 * GENERATESENDMESSAGEXML combine Userid, FriendId and either Note or body into an XMLData= form
 * string. They pass the free text through escapeXmlText so its markup characters become entities.
 * Set the ids and the text before calling either builder.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class FriendShow implements Serializable {

	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Defaults to false; OnlineStatus likewise starts at 0.
	 */
	private boolean isTopFriend=false;
	public void setUserid(long userid) {
        this.Userid = userid;
	}
	public long getUserid() {
        return this.Userid;
	}
	
	/**
	 * Public as well as exposed through accessors, so it can be changed directly; the XML builders
	 * read the field as it stands.
	 */
	public long Userid;
	
	private String FriendName;
	
	public void setFriendname(String Friendname) {
        this.FriendName = Friendname;
	}
	public String getFriendname() {
        return this.FriendName;
	}
	
	/**
	 * Public like Userid; both XML builders read it directly as the receiving user's id.
	 */
	public long FriendId;
	private int OnlineStatus =0 ;
	private boolean isAdmin;
	
	private String SmallImageurl;
	
	
	
	public void setOnlineStatus(int  onlinestatus) {
        this.OnlineStatus= onlinestatus;
	}
	public int getOnlineStatus() {
        return this.OnlineStatus;
	}
	
	public void setFriendId(long friendid) {        
		this.FriendId = friendid;		
	}
	public long getFriendId() {		
        return this.FriendId;		
	}
	
	public void setisAdmin(boolean  isadmin) {        
		this.isAdmin= isadmin;		
	}
	public boolean getisAdmin() {        
		return this.isAdmin;		
	}
	
	public void setSmallImageUrl(String  ismallimageurl) {
		try {
			this.SmallImageurl = ismallimageurl;
		}
		catch(Exception error){
			error.getMessage();
		}
	}
	public String getSmallImageUrl() {
		return this.SmallImageurl;
	}
	
	private String LargeImageurl;
	public void setLargeImageUrl(String  ilargeimageurl) {        
		this.LargeImageurl= ilargeimageurl;		
	}
	public String getLargeImageUrl() {		
        return this.LargeImageurl;		
	}
	
	
	/**
	 * Public like Userid and FriendId; GENERATEADDNOTEXML escapes it and embeds it.
	 */
	public String Note;
	public void setNote(String  note) {        
		this.Note= note;		
	}
	public String getNote() {		
        return this.Note;		
	}
	
	private String City;
	public void setCity(String  city) {        
		this.City= city;		
	}
	public String getCity() {		
        return this.City;		
	}
	
	/**
	 * City, state and country each have a name and a separate numeric id, and nothing keeps the
	 * two in step.
	 */
	private long CityId;
	public void setCityId(long  cityid) {        
		this.CityId= cityid;		
	}
	public long getCityId() {		
        return this.CityId;		
	}
	
	private String State;
	public void setState(String  state) {        
		this.State= state;		
	}
	public String getState() {		
        return this.State;		
	}
	
	private long StateId;
	public void setStateId(long  stateid) {        
		this.StateId= stateid;		
	}
	public long getStateId() {		
        return this.StateId;		
	}
	
	private String Country;
	public void setCountry(String  country) {        
		this.Country= country;		
	}
	public String getCountry() {		
        return this.Country;		
	}
	
	private long CountryId;
	/**
	 * The method names spell Copuntry, but they still read and write CountryId.
	 */
	public void setCopuntryId(long  countryid) {        
		this.CountryId= countryid;		
	}
	public long getCopuntryId() {		
        return this.CountryId;		
	}
	
	public void setisTopFriend(boolean istopfriend)
	{
		this.isTopFriend = istopfriend;
	}
	public boolean getisTopFriend(){
        return this.isTopFriend;		
	}
	private String DateOfBirth;
	public void setDateOfBirth(String DateOfBirth) {        
		this.DateOfBirth= DateOfBirth;		
	}
	public String getDateOfBirth() {		
        return this.DateOfBirth;		
	}
	
	private String BirthdayIn;

	public void setBirthdayIn(String BirthdayIn) {        
		this.BirthdayIn= BirthdayIn;		
	}
	public String getBirthdayIn() {		
        return this.BirthdayIn;		
	}
	
	/**
	 * Message text, read only by GENERATESENDMESSAGEXML.
	 */
	private String body;

	public void setBody(String body) {        
		this.body= body;		
	}
	public String getBody() {		
        return this.body;		
	}
	
	
	/**
	 * Builds the add-note body by string concatenation. Example: Userid 5, FriendId 9 and Note a<b
	 * give XMLData=<?xml version='1.0' encoding='utf-8'
	 * ?><AddNote><UserId>5</UserId><ToUid>9</ToUid><Note>a&lt;b</Note></AddNote>. A null Note
	 * comes back null from escapeXmlText, and string concatenation then writes the word null.
	 */
	public String GENERATEADDNOTEXML()
	{
		String strXml="XMLData=<?xml version='1.0' encoding='utf-8' ?><AddNote><UserId>";
		strXml = strXml + this.Userid + "</UserId><ToUid>";
		strXml = strXml + this.FriendId + "</ToUid><Note>";
		strXml = strXml + escapeXmlText(this.Note) + "</Note></AddNote>";
		return strXml;
		
	}
	
	/**
	 * Same pattern for a message: Userid goes into FromUID, FriendId into the recipient element,
	 * and the escaped body into Message. Only body is escaped, since the ids are numbers and need
	 * none.
	 */
	public String GENERATESENDMESSAGEXML()
	{
		String strXml="XMLData=<?xml version='1.0' encoding='utf-8' ?><SendMessage><FromUID>";
		strXml = strXml + this.Userid + "</FromUID><ToUID>";
		strXml = strXml + this.FriendId + "</ToUid><Message>";
		strXml = strXml + escapeXmlText(this.body) + "</Message></SendMessage>";
		return strXml;
		
	}
	
	/**
	 * Replaces each of the five characters that have meaning in XML with its entity and copies
	 * every other character unchanged, so the result is never shorter than the input. Example: Tom
	 * & 'Jo' becomes Tom &amp; &apos;Jo&apos;. Null input returns null.
	 */
	private static String escapeXmlText(String value)
	{
		if (value == null)
			return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	/**
	 * A selection flag kept apart from isTopFriend and isAdmin; nothing in this class reads it.
	 */
	private boolean ischecked;
	
	public void setIschecked(boolean ischecked)
	{
		this.ischecked = ischecked;
	}
	public boolean isIschecked()
	{
		return this.ischecked;
	}
	
}
