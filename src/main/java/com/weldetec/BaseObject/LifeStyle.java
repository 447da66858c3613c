/*
 * Holds a person's lifestyle answers as free text: education, career, whether they want or have
 * kids, and their drinking, smoking and drug habits. Every field is a String that stays null until
 * its setter runs, and nothing here checks or limits the values.
 */
package com.weldetec.BaseObject;

public class LifeStyle {

	private String Education;
	
	public void setEducation(String  Education) {        
		this.Education= Education;		
	}
	public String getEducation() {        
		return this.Education;		
	}
	
	private String Career;
	public void setCareer(String  Career) {        
		this.Career= Career;		
	}
	public String getCareer() {        
		return this.Career;		
	}
	
	/**
	 * The kids answers are kept as text rather than booleans, so whatever wording the caller
	 * supplies is stored unchanged.
	 */
	private String WantKids;
	public void setWantKids(String  WantKids) {        
		this.WantKids= WantKids;		
	}
	public String getWantKids() {        
		return this.WantKids;		
	}
	
	private String HaveKids;
	public void setHaveKids(String  HaveKids) {        
		this.HaveKids= HaveKids;		
	}
	public String getHaveKids() {        
		return this.HaveKids;		
	}
	
	private String Drink;
	public void setDrink(String  Drink) {        
		this.Drink= Drink;		
	}
	public String getDrink() {        
		return this.Drink;		
	}
	
	private String Cigarettes;
	public void setCigarettes(String  Cigarettes) {        
		this.Cigarettes= Cigarettes;		
	}
	public String getCigarettes() {        
		return this.Cigarettes;		
	}
	
	private String Joints;
	public void setJoints(String  Joints) {        
		this.Joints= Joints;		
	}
	public String getJoints() {        
		return this.Joints;		
	}
	
	private String Drugs;
	public void setDrugs(String  Drugs) {        
		this.Drugs= Drugs;		
	}
	public String getDrugs() {        
		return this.Drugs;		
	}
}
