/*
 * Serializable name and flag pair; the constructor sets both, and setters replace them later.
 */
package com.weldetec.BaseObject;

import java.io.Serializable;

public class Searchuseruser implements Serializable {
	
	/**
	 * isValue is unboxed into a primitive boolean, so passing null throws NullPointerException;
	 * setValue does the same.
	 */
	public Searchuseruser(String isSearchusername, Boolean isValue) {
		
		this.ItemName = isSearchusername;
		this.ItemValue = isValue;
		
	}
	
	private String ItemName;
	private boolean ItemValue;
	
	public void setSearchusername(String isSearchusername)
	{
		this.ItemName = isSearchusername;
		
	}
	public String getSearchusername()
	{
		return this.ItemName;
	}	
	
	
	public void setValue(Boolean isValue)
	{
		
		this.ItemValue = isValue;
	
	}
	public boolean getValue()
	{
		return this.ItemValue ;
	}	
	
	
	

}
