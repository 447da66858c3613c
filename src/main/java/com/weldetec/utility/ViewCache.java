/*
 * Caches the child views of one message-list row, which the adapter stores in the row's tag. Each
 * getter calls findViewById on the row only the first time it is called and then returns the
 * stored reference, so a recycled row pays the lookup once. The cache also carries the Message
 * currently bound to the row, which the adapter sets on every bind and the click listener reads.
 */
package com.weldetec.utility;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.BaseObject.Message;
import com.weldetec.R;

public class ViewCache {
	 /**
	  * Row root on which every lazy lookup runs.
	  */
	 private View baseView; 
	 private ImageView imageViewTitle;
	 private TextView textViewTitle;   
	 private ImageView imageViewOnline; 
	 private TextView textViewOnline;
	 private ImageView imageViewViewed;
	 private TextView textViewViewed;
	 private ImageView imageViewReplied;
	 private TextView textViewReplied;
	 private ImageView imageViewArrow; 
	 private ImageView imageViewDelete; 
 
	  /**
	   * Message bound to this row; it is replaced each time the row is reused for another
	   * position.
	   */
	  private Message message;
	 
	 /**
	  * No child lookups happen here; each happens on the first call to its getter.
	  */
	 public ViewCache(View baseView) {
	  this.baseView = baseView;
	 }
	 
	 /**
	  * Sender image; the adapter tags it with the image URL so the async callback can find it.
	  */
	 public ImageView getImageViewTitle() {
	  if (imageViewTitle == null) {
		  imageViewTitle = (ImageView) baseView.findViewById(R.id.messageListRow_Image);
	  }
	  return imageViewTitle;
	 }
	 
	 /**
	  * Sender name text, filled by the adapter from GetFromName().
	  */
	 public TextView getTextViewTitle()
	 {
		 if (textViewTitle == null) {
		  textViewTitle = (TextView) baseView.findViewById(R.id.messageListRow_txtVw_Name);
	 }
	 return textViewTitle;
	 }
	 
	 
	 /**
	  * The online, viewed, replied, arrow and delete getters follow the same lazy pattern, each
	  * with its own view ID in the row layout.
	  */
	 public ImageView getImageViewOnline() {
		  if (imageViewOnline == null) {
			  imageViewOnline = (ImageView) baseView.findViewById(R.id.messageListRow_ImageOnline);
		  }
		  return imageViewOnline;
		 }
		 
		 public TextView getTextViewOnline()
		 {
			 if (textViewOnline == null) {
			  textViewOnline = (TextView) baseView.findViewById(R.id.messageListRow_txtVw_Online);
			 }
			 return textViewOnline;
		 }
		 //////view
		 public ImageView getImageViewViewed() {
			  if (imageViewViewed == null) {
				  imageViewViewed = (ImageView) baseView.findViewById(R.id.messageListRow_ImageViewed);
			  }
			  return imageViewViewed;
			 }
			 
			 public TextView getTextViewViewed()
			 {
				 if (textViewViewed == null) {
					 textViewViewed = (TextView) baseView.findViewById(R.id.messageListRow_txtVw_Viewed);
			 }
			 return textViewViewed;
			 }
			 
			 //////reply
			 public ImageView getImageViewReplied() {
				  if (imageViewReplied == null) {
					  imageViewReplied = (ImageView) baseView.findViewById(R.id.messageListRow_ImageReplied);
				  }
				  return imageViewReplied;
				 }
				 
				 public TextView getTextViewReplied()
				 {
					 if (textViewReplied == null) {
						 textViewReplied = (TextView) baseView.findViewById(R.id.messageListRow_txtVw_Replied);
				 }
				 return textViewReplied;
				 }
				 
				 //arrow
				 public ImageView getImageViewArrow() {
					  if (imageViewArrow == null) {
						  imageViewArrow = (ImageView) baseView.findViewById(R.id.messageListRow_ImageArrow);
					  }
					  return imageViewArrow;
					 }
		
				 //delete
				 public ImageView getImageViewDelete() {
					  if (imageViewDelete == null) {
						  imageViewDelete = (ImageView) baseView.findViewById(R.id.messageListRow_ImageDelete);
					  }
					  return imageViewDelete;
					 }
				 /**
				  * Must be called on every bind so that a click opens the message now shown in the
				  * row.
				  */
				 public void setMessage(Message message) {
		                this.message = message;
		            }
		            public Message getMessage() {
		                return message;
		            }

}
