/*
 * Caches the views of the "more" row at the end of the message list, and the adapter stores it in
 * that row's tag. Each getter looks up its view on the first call and keeps it; a setter can
 * supply the view instead, and then no lookup happens. It also holds the Message given when the
 * row was first inflated.
 */
package com.weldetec.utility;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldetec.BaseObject.Message;
import com.weldetec.R;

public class ViewCacheMore {
	 /**
	  * Root view of the "more" row; every lazy lookup runs on it.
	  */
	 private View baseView1;
	 private ProgressBar pbLoadingMore;
	 private TextView textMessage;
	 private TextView textMessageCount;
	  private Message message;
	
	 public ViewCacheMore(View baseView) {
	  this.baseView1 = baseView;
	 }
	 
	 /**
	  * A view set here is returned as is, and the getter skips findViewById while it is non-null.
	  */
	 public void setPbLoadingMore(ProgressBar pbLoadingMore) {
	        this.pbLoadingMore = pbLoadingMore;
	    }
	    public ProgressBar getPbLoadingMore() {
	    	 if (pbLoadingMore == null) {
	    		 pbLoadingMore = (ProgressBar) baseView1.findViewById(R.id.progress);
	 	  }
	 	  return pbLoadingMore;
	    }
	    
	    public void setTextMessage(TextView textMessage) {
	        this.textMessage = textMessage;
	    }
	    public TextView getTextMessage() {
	    	if (textMessage == null) {
	       	 textMessage = (TextView) baseView1.findViewById(R.id.messageListRow_more);
	    	}
			return textMessage;
	    }
	    
	    public void setTextMessageCount(TextView textMessageCount) {
	        this.textMessageCount = textMessageCount;
	    }
	    /**
	     * Count text that the adapter fills from the Message's loaded-item details.
	     */
	    public TextView getTextMessageCount() {
	    	if (textMessageCount == null) {
	    		textMessageCount = (TextView) baseView1.findViewById(R.id.messageListRow_more_count);
	    	}
			return textMessageCount;
	    }
	    
	    public void setMessage(Message message) {
	        this.message = message;
	    }
	    public Message getMessage() {
	        return message;
	    }
	    
}
