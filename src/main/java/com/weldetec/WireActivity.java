/*
 * Shows a list of wire items fetched from a web service ten at a time, and requests the next range
 * when the list draws its last row. loadWireList builds a range URL and starts a WebServiceHelper,
 * handing it this activity as its ProgressAction. ReloadScreen then reads the helper's parser,
 * appends the items to childList and refreshes the list. The paging counters and the shared flag
 * AppData.IsMoreLoadingRunning link the adapter, more(), the handler and the progress callbacks.
 * The flag separates the first load (modal dialog, new adapter) from follow-on loads (the "loding"
 * footer, notifyDataSetChanged). Any caught exception calls exit.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.WireDetails;
import com.weldetec.BaseObject.WireItem;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.WireParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.StringUtility;
import com.weldetec.utility.WebServiceHelper;

import java.util.ArrayList;

public class WireActivity extends Activity implements ProgressAction
{
	private WireItem mWireItem;
	HttpResponseMessage responsereference;
	WebServiceHelper mWebServiceHelper;
	private ListView wireListView;
	private Button homeButton,searchcount;
	private Context wireContext;
	private String wireUrl;
	private WireDetails wireDetails;
	private ProgressDialog dialog;
	/**
	 * currrentpage is the number of items that the "N of total" label reports. Startindex and
	 * endindex bound the next requested range, starting at 1 and 10 and each moving by ten.
	 */
	private int currrentpage=0,Startindex=1,endindex=10;
	/**
	 * Holds every page received so far and is the adapter's only data source.
	 */
	private ArrayList<WireItem> childList   = new ArrayList<WireItem>();
	 private RelativeLayout loding;
	WireListAdapter wireListAdapter = null;
	Handler mHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		try 
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.wire_activity);
			wireContext = this;
			// Publishes this activity in a static field of Constant.
			Constant.CONTEXT = wireContext;
			wireListView = (ListView) findViewById(R.id.List_wire);
			wireListView.setScrollbarFadingEnabled(false);
			wireListView.setScrollingCacheEnabled(false);
			wireListView.setVerticalScrollBarEnabled(false);
			loding=(RelativeLayout) findViewById(R.id.loding);
		    searchcount =(Button) findViewById(R.id.searchcount);
			homeButton = (Button) findViewById(R.id.button_home);
			homeButton.setOnClickListener(new View.OnClickListener() 
			{
				
				public void onClick(View v) {
					finish();
					overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
				}
			});
			// Requests the first range, "1-10".
			loadWireList(Startindex, endindex);
		} 
		
		catch (Exception e)
		{
			e.printStackTrace();
			exit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		try
		{
			// The handler hides the footer and clears the flag once the message that ReloadScreen
			// sends is handled. Because it is created on the main thread, that happens after
			// ReloadScreen returns, so ReloadScreen's own check still sees the flag set during a
			// follow-on load. ReloadScreen depends on this field being set.
			mHandler =new Handler()
	        {   
	                   @Override
	                   public void handleMessage(Message msg) {
	                         super.handleMessage(msg);
	                         loding.setVisibility(View.GONE);
	                         AppData.IsMoreLoadingRunning=false;
	                   }
	             };
		}
		
	    catch(Exception e)
	    {
	    	exit();
	    	e.printStackTrace();
	    }
		
	
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(Menu.FIRST, Menu.FIRST, 0, "Home");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			manuOption();
			break;
		}

		return super.onOptionsItemSelected(item);

	}

	private void manuOption()

	{
		Intent i = new Intent(WireActivity.this,
				HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	private void loadWireUrl(int start,int end) 
	{
		try
		{
		    // For example, start 11 and end 20 give "11-20".
		    String range =start+"-"+end;
		    wireUrl = WebServiceURL.getWireDetailUrl(range);
		}
		
		catch(Exception e)
		{
			exit();
			e.printStackTrace();
		}
	}

	private void loadWireList(int start,int end) {
		// Must come first, because the helper is built from the wireUrl that loadWireUrl sets.
		loadWireUrl(start,end);
		WireParser wireParser = new WireParser();
		mWebServiceHelper = new WebServiceHelper(WireActivity.this,wireParser, wireUrl,WireActivity.this, 0);
		mWebServiceHelper.execute(true);

	}

	private void populateList() {
		
		try 
		{
			// On the first load a fresh adapter is set. On later loads the existing adapter is
			// notified, so the list keeps its scroll position while it grows.
			if(AppData.IsMoreLoadingRunning==false)
			{
				wireListView.setCacheColorHint(Color.TRANSPARENT);
				wireListAdapter = new WireListAdapter();
				wireListView.setAdapter(wireListAdapter);
			}
			else
			{
				wireListAdapter.notifyDataSetChanged();
			}
		} 
		
		catch (Exception e)
		{
			exit();
			e.printStackTrace();
		}

	}

	/**
	 * Clears the paging flag, adds this activity to the shared list and finishes every activity in
	 * that list, this one included.
	 */
	private void exit() {

		AppData.IsMoreLoadingRunning=false;
		AppData.arrLoadedActivity.add(WireActivity.this);
		for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
			Activity activity = AppData.arrLoadedActivity.get(i);
			activity.finish();

		}

	}

	class WireListAdapter extends BaseAdapter {
		ImageLoader imgLoader = new ImageLoader(WireActivity.this);

		int maxCharacterDescription = 80;
		public int getCount() {
			return childList.size();
		}

		public Object getItem(int position) {
			return childList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater = getLayoutInflater();
			View row = convertView;
			final String WireId;
			final String TotalComment;
			
			// Reaching the last row starts loading the next page
			if(AppData.IsMoreLoadingRunning==false && childList.size()>=10)
        	{
        		 if(position == childList.size() - 1)
                 {
           	       if(AppData.isOnline(getApplicationContext()))
           	       {
           	           // The flag is set before more() runs so that redrawing the same last row
           	           // cannot start a second request.
           	           AppData.IsMoreLoadingRunning=true;
           	           loding.setVisibility(View.VISIBLE);
           	           more();
           	       }
           	       else
           	       {
           	          AppData.showToast(getApplicationContext());
           	       }
                 }
        	}

			ViewWrapper wrapper;
			// A recycled row already carries its ViewWrapper in its tag, so the findViewById
			// lookups run only when a row is first inflated.
			if (row == null)
			{
		 		row = inflater.inflate(R.layout.wire_row, null);
				wrapper = new ViewWrapper(row);
				wrapper.title = (TextView) row.findViewById(R.id.txt_tittle);
				wrapper.date = (TextView) row.findViewById(R.id.txt_posted_at_time);
				wrapper.pageViewers = (TextView) row.findViewById(R.id.txt_page_views_result);
				wrapper.rl_main=(RelativeLayout) row.findViewById(R.id.rl_main);
				wrapper.viewComments = (TextView) row.findViewById(R.id.txt_post_view_content_result);
				wrapper.articleImage = (ImageView) row.findViewById(R.id.iv_wire);
			
				row.setTag(wrapper);
			}
			else
			{
				wrapper = (ViewWrapper) row.getTag();
			}
			// mWireItem is only scratch space for this row and is cleared at the end of getView.
			mWireItem = childList.get(position);
			wrapper.title.setText(StringUtility.getContentWithoutSpecialChar(mWireItem.getWireHeader()));
			wrapper.date.setText(mWireItem.getWireAddedDate());
			
			wrapper.pageViewers.setText(mWireItem.getWirePageViews());
			// These are copied into final locals so that the click listener sends this row's id
			// and comment count, not whatever the shared field holds later.
			WireId = mWireItem.getWireId();
			TotalComment  = mWireItem.getWireTotalComments();
			 
			wrapper.rl_main.setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					Intent i = new Intent(WireActivity.this, WireArticleShowTest.class);
			    	Bundle bun = new Bundle();
			    	bun.putString("WireId",WireId );
					bun.putString("TotalComment", TotalComment);
			    	
					i.putExtras(bun);
					startActivity(i);	
					overridePendingTransition(R.anim.flip_in, R.anim.flip_out);
					
				}
			});
		 
			
			wrapper.viewComments.setText("[" + mWireItem.getWireTotalComments()	+ "]");
			System.out.println("id : " + mWireItem.getWireId() + " url : "+ mWireItem.getWireImageUrl());
			imgLoader.DisplayImage(mWireItem.getWireImageUrl(), WireActivity.this, wrapper.articleImage);
			
			// An empty image URL gets the placeholder background.
			if("".equals(mWireItem.getWireImageUrl()))
			wrapper.articleImage.setBackgroundResource(R.drawable.nophoto);
			   
			mWireItem = null;

			return row;
		}

	}

	class ViewWrapper
	{

		View base;
		TextView title, date, pageViewers, viewComments;
		RelativeLayout rl_main;
		ImageView articleImage;

		ViewWrapper(View base) {
			this.base = base;

		}

	}

	@Override
	public void showProgress(AsyncTask<?, ?, ?> task) {
		
		// The modal dialog appears only for the first load; follow-on loads show the "loding"
		// footer instead.
		if(AppData.IsMoreLoadingRunning==false)
        {
			dialog = ProgressDialog.show(this, "",	"Loading...", true);
        }
		

	}

	@Override
	public void CloseProgress()
	{
		if (dialog.isShowing())
		dialog.dismiss();
	}

	@Override
	public void ReloadScreen(int Type) 
	{

		try
		{
		// The cast holds because loadWireList always builds the helper with a WireParser.
		WireParser mWireParser = (WireParser) mWebServiceHelper.GetParseData();
		wireDetails = mWireParser.getWireDetailDataSet();
		childList.addAll(wireDetails.getListOfWireItems());
		populateList();
		
		Message msg=mHandler.obtainMessage();
        mHandler.sendMessage(msg);
         
		// The counter is set only after the first load. A total of 35 gives currrentpage 10 and
		// "10 of 35", while a total of 7 gives "7 of 7".
		if (AppData.IsMoreLoadingRunning==false && currrentpage==0 && wireDetails !=null) 
		{
			 if(currrentpage<=wireDetails.getWireTotalCount())
			 {
				if(wireDetails.getWireTotalCount()>10)
				{
					currrentpage=currrentpage+10;
					searchcount.setText(currrentpage+" of "+wireDetails.getWireTotalCount());	
				}
				else
				{
					currrentpage=wireDetails.getWireTotalCount();
					searchcount.setText(currrentpage+" of "+wireDetails.getWireTotalCount());	
				}
			}
		 }
		
		}
		
		catch(Exception e)
		{
			exit();
			e.printStackTrace();
		}
	}

	/**
	 * Moves the window forward by ten, clamping it at the total. With a total of 35, calls from
	 * currrentpage 10 request 11-20 and 21-30. The next call reaches 40, so it clamps to 35 and
	 * requests 31-35. The call after that finds 35 equal to the total, so it shows "All results
	 * displayed" and clears the flag.
	 */
	private void more()
	{ 

		try
		{ 
		// Everything is already loaded, so no request is made. The footer and the flag are reset
		// here because no ReloadScreen will follow.
		if(currrentpage==wireDetails.getWireTotalCount())
		{
			currrentpage=wireDetails.getWireTotalCount();
			searchcount.setText(currrentpage+" of "+wireDetails.getWireTotalCount());	
			loding.setVisibility(View.GONE);
			AppData.IsMoreLoadingRunning=false;
			Toast.makeText(WireActivity.this, "All results displayed",Toast.LENGTH_LONG).show();
		}
		else
		{
            Startindex=Startindex+10;
            endindex=endindex+10;
            currrentpage=currrentpage+10;
           
            if(currrentpage<=wireDetails.getWireTotalCount())
            {
        	AppData.IsMoreLoadingRunning=true;
		    loadWireList(Startindex, endindex);
		    searchcount.setText(currrentpage+" of "+wireDetails.getWireTotalCount());
            }
            else
            {
               // The last range is shorter than ten, so both currrentpage and endindex are clamped
               // to the total.
               currrentpage=wireDetails.getWireTotalCount();
               endindex=currrentpage;
           	   AppData.IsMoreLoadingRunning=true;
               loadWireList(Startindex, endindex);
               searchcount.setText(currrentpage+" of "+wireDetails.getWireTotalCount());
            }
		}
		}
		
		
		catch(Exception e)
		{
		  exit();
		  e.printStackTrace();
		}
	}

}
