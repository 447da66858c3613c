/*
 * Serializable bag of user-search filters, each kept as a String with its own setter and getter.
 * Thirteen filters start as a single space and the last four start as "0". A getter therefore
 * returns a non-null string unless the caller set null. No setter validates, trims or converts
 * input, so numeric filters such as ages and miles remain text for whatever builds the query.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Searchuserparameters implements Serializable {	
	
	private static final long serialVersionUID = 1L;
	/**
	 * AreaCode through Ethenticity default to one space, not empty and not null, so code that
	 * reads unset filters gets " ".
	 */
	private String AreaCode = " ";
	private String Miles = " ";
	private String Country = " ";
	private String State = " ";
	private String City = " ";
	private String Gender = " ";
	private String Purpose = " ";
	private String Agefrom = " ";
	private String Ageto = " ";
	private String Userstatus = " ";
	private String Sexuality = " ";
	private String Status = " ";
	private String Ethenticity = " ";	
	/**
	 * Searchby, Details, Username and Email default to the text "0" instead of a space.
	 */
	private String Searchby = "0";
	private String Details = "0";
	private String Username = "0";
	private String Email = "0";	
	
	
	public void setAreaCode(String sAreaCode)
	{
		AreaCode=sAreaCode;
	}
	public String getAreaCode()
	{
		return AreaCode;
	}
	
	public void setMiles(String sMiles)
	{
		Miles=sMiles;
	}
	public String getMiles()
	{
		return Miles;
	}
	
	public void setCountry(String sCountry)
	{
		Country=sCountry;
	}
	public String getCountry()
	{
		return Country;
	}

	
	public void setState(String sState)
	{
		State=sState;
	}
	public String getState()
	{
		return State;
	}
	
	public void setCity(String sCity)
	{
		City=sCity;
	}
	public String getCity()
	{
		return City;
	}
	
	public void setGender(String sGender)
	{
		Gender=sGender;
	}
	public String getGender()
	{
		return Gender;
	}
	
	public void setPurpose(String sPurpose)
	{
		Purpose=sPurpose;
	}
	public String getPurpose()
	{
		return Purpose;
	}
	
	/**
	 * Age bounds are kept as unparsed strings; nothing checks that Agefrom is at most Ageto.
	 */
	public void setAgefrom(String sAgefrom)
	{
		Agefrom=sAgefrom;
	}
	public String getAgefrom()
	{
		return Agefrom;
	}
	
	
	
	
	
	public void setAgeto(String sAgeto)
	{
		Ageto=sAgeto;
	}
	public String getAgeto()
	{
		return Ageto;
	}
	
	public void setUserstatus(String sUserstatus)
	{
		Userstatus=sUserstatus;
	}
	public String getUserstatus()
	{
		return Userstatus;
	}
	
	
	public void setSexuality(String sSexuality)
	{
		Sexuality=sSexuality;
	}
	public String getSexuality()
	{
		return Sexuality;
	}
	
	public void setStatus(String sStatus)
	{
		Status=sStatus;
	}
	public String getStatus()
	{
		return Status;
	}
	
	public void setEthenticity(String sEtheniciity)
	{
		Ethenticity=sEtheniciity;
	}
	public String getEthenticity()
	{
		return Ethenticity;
	}
	
	public void setSearchby(String sSearchby)
	{
		Searchby=sSearchby;
	}
	public String getSearchby()
	{
		return Searchby;
	}
	
	public void setDetails(String sName)
	{
		Details=sName;
	}
	public String getDetails()
	{
		return Details;
	}
	
	public void setUsername(String sUsername)
	{
		Username=sUsername;
	}
	public String getUsername()
	{
		return Username;
	}
	
	public void setEmail(String sEmail)
	{
		Email=sEmail;
	}
	public String getEmail()
	{
		return Email;
	}
	
	
	
}
