/*
 * Holds a single integer response code, which is 0 until setResponseCode is called.
 */
package com.weldetec.BaseObject;

public class HttpResponseMessage {

	
	  public void setResponseCode(int responseCode) {        
			this.ResponseCode= responseCode;		
		}
		public int getResponseCode() {        
			return this.ResponseCode;		
		}
		
		private int ResponseCode;
	
}
