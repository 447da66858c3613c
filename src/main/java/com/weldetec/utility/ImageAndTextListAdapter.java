/*
 * Binds a list of Message objects to rows of a ListView using two layouts: a normal message row
 * and a final "more" row chosen by getLastItem(). Each row keeps a ViewCache or ViewCacheMore in
 * its tag, so a recycled row can be rebound without looking up its child views again. Sender
 * images load through AsyncImageLoader, and a callback finds the target ImageView by its URL tag.
 * A click on a message row reads the Message back from the row's ViewCache and opens one of two
 * detail activities.
 */
package com.weldetec.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.BaseObject.Message;
import com.weldetec.OtherMessageDetailsActivity;
import com.weldetec.R;
import com.weldetec.UserMessageDetailsActivity;

import java.util.List;

public class ImageAndTextListAdapter extends ArrayAdapter<Message>{

	/**
	 * Searched in the image callback for the ImageView whose tag equals the loaded URL.
	 */
	private ListView listView;
	private AsyncImageLoader asyncImageLoader;
	/**
	 * Activity that built the adapter; it is used to start the detail screens.
	 */
	private Context context;
	
	public ImageAndTextListAdapter(Activity activity, List<Message> imageAndTexts ,ListView listView) {
		super(activity, 0, imageAndTexts);
        this.listView=listView;
        asyncImageLoader = new AsyncImageLoader();   
        context =activity;
	}

	@Override
	public int getViewTypeCount() {
		// Two view types make the ListView recycle message rows only into message rows and "more"
		// rows only into "more" rows, so the tag casts in getView match.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 1 is the "more" row and type 0 is a normal message row.
		return getItem(position).getLastItem() ? 1 : 0;
	}
	
	

	public View getView(int position, View convertView, ViewGroup parent) {
		
		// getContext() is the Activity passed to the constructor, so this cast holds.
		Activity activity = (Activity) getContext();
		View rowView=convertView;   
		Message m_message = getItem(position);
		
		if(m_message.getLastItem()==false)
		{
			ViewCache viewCache;		
			// Inflate the view
			if(rowView==null)
			{
				LayoutInflater inflater = activity.getLayoutInflater();
					// The row is inflated with no parent, so the ListView attaches it itself.
					rowView = inflater.inflate(R.layout.message_list_row, null);
					// View lookup cache
					viewCache = new ViewCache(rowView);
					viewCache.setMessage(m_message);
					rowView.setTag(viewCache);
			}
			else
			{
				viewCache = (ViewCache) rowView.getTag();
				// A recycled row must point at the new Message, or the click handler would open
				// the message that was shown there before.
				viewCache.setMessage(m_message);
			}		
				
			String imageUrl = m_message.GetFromNameImage();
			ImageView imageView = viewCache.getImageViewTitle();
			// The URL tag marks which image this view is currently waiting for; once the row is
			// recycled for another URL, a late callback for the old URL no longer finds it.
			imageView.setTag(imageUrl);
			Drawable cachedImage = asyncImageLoader.loadDrawable(imageUrl, new AsyncImageLoader.ImageCallback() {
	 
				public void imageLoaded(Drawable imageDrawable, String imageUrl) {
					// The lookup is by tag, not through the captured imageView, so a drawable
					// lands only on a row that still shows this URL.
					ImageView imageViewByTag = (ImageView) listView.findViewWithTag(imageUrl);
					if (imageViewByTag != null) {
						imageViewByTag.setImageDrawable(imageDrawable);
					}
				}
			}); 
			// This shows whatever loadDrawable returns right away; the callback may replace it
			// later.
			imageView.setImageDrawable(cachedImage);
				
			TextView textView = viewCache.getTextViewTitle();
			textView.setText(m_message.GetFromName());
			rowView.setOnClickListener(new viewShortClickListener());
		}
		else
		{
			ViewCacheMore viewCacheMore;
			if(rowView==null)
			{
				LayoutInflater inflater = activity.getLayoutInflater();
					rowView = inflater.inflate(R.layout.message_list_row_more_message, null);
					// View lookup cache
					viewCacheMore = new ViewCacheMore(rowView);
					viewCacheMore.setMessage(m_message);
					rowView.setTag(viewCacheMore);
			}
			else
			{
				// The tag of a recycled "more" row holds a ViewCacheMore because getItemViewType
				// keeps the two layouts apart.
				viewCacheMore = (ViewCacheMore) rowView.getTag();
			}		
				
			TextView textView = viewCacheMore.getTextMessageCount();
			
			// The "more" row shows the Message's loaded-item details text instead of a sender.
			textView.setText(m_message.getLoadedItemDetails());
				
			// This row's tag is a ViewCacheMore, so the instanceof check in onClick makes the
			// click return without action.
			rowView.setOnClickListener(new viewShortClickListener());
		}
			
		return rowView;
		}
	
	// when user clicks on a row, open the message details
  public class viewShortClickListener  implements View.OnClickListener 
	{
		  public void onClick(View row) 
		  {
			  	// Only rows tagged with a ViewCache (message rows) are handled.
			  	if (!(row.getTag() instanceof ViewCache))
			  		return;
			  	ViewCache viewCache = (ViewCache) row.getTag();
		  		Message message = viewCache.getMessage(); 
		  		if(message.getLastItem()==false)
		  		{
		  			Intent intent = new Intent();
		  			Bundle bun = new Bundle();
		  		
		  			// The Message travels to the detail screen as a Serializable extra under the
		  			// key "Messages".
		  			bun.putSerializable("Messages",message);
					// A positive sender user ID opens the user-message screen; zero or negative
					// opens the other-message screen.
					if(message.GetFromUserID() > 0)
					intent.setClass(context, UserMessageDetailsActivity.class);
					else
				    intent.setClass(context, OtherMessageDetailsActivity.class);
					
					intent.putExtras(bun);
					context.startActivity(intent);
		  		}
		  }

	  }
}
