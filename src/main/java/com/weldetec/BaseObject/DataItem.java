/*
 * Pairs a setting's display name and tag name with a checked flag. The only constructor takes all
 * three values, so every instance starts fully set, and the setters can change each one later.
 */
package com.weldetec.BaseObject;

public class DataItem {

	
	private String SettingName;
	private String SettingTagName;
	
	public DataItem(String name,String TagName,boolean ischecked)
	{
		this.SettingName=name;		
		this.SettingTagName=TagName;
		this.Checked=ischecked;
	}
	public void setSettingName(String SettingName) {
        this.SettingName = SettingName;
	}
	public String getSettingName() {		
        return  this.SettingName;	
	}
	
	/**
	 * Declared after the constructor but still assigned by it.
	 */
	private boolean Checked;
	public void setChecked( boolean Checked) {
        this.Checked = Checked;
	}
	public boolean isChecked() {		
        return  this.Checked;		
	}
	public void setSettingTagName(String settingTagName) {
		SettingTagName =settingTagName;
	}
	public String getSettingTagName() {		
        return  this.SettingTagName;
	}
	
}
