/*
 * Shows one of seven friend lists (all friends, requests, online, declined, requests sent, top
 * friends, birthdays), loading it from the web service ten entries at a time. The list type comes
 * from the integer extra "Friends". onResume calls LoadfriendList, which builds a range URL, runs
 * Parse on a worker thread and posts back to a main-thread Handler that binds MyCustomAdapter;
 * drawing the last row calls more() for the next page. Row buttons open Yes/No dialogs that run
 * delete, top-friend, cancel and mutual-friend requests the same way, while approve, deny and
 * ignore go through WebServiceHelper and the ProgressAction callbacks. Static flags in AppData and
 * UCGlobal link this screen's loads and returns.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.FriendsShowDetails;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.MutualfriendShowdetails;
import com.weldetec.BaseObject.Mutualfriendshow;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.FriendsShowParser;
import com.weldetec.parser.MutualfriendParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.WebServiceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Implements ProgressAction so a WebServiceHelper built with this activity can open and close the
 * shared progress dialog and deliver its parsed result through ReloadScreen with the type number
 * it was built with.
 */
public class FriendDetailsActivity extends Activity implements
		ProgressAction {

	
	//  Control defines....
	private ListView lv;
	/**
	 * The single progress dialog slot shared by page loads and every action; each
	 * ProgressDialog.show replaces the reference, and many click handlers dismiss whatever it
	 * holds before starting their own work, so it must have been assigned by an earlier load
	 * first.
	 */
	ProgressDialog dialog;
	/**
	 * Footer loading indicator for further pages: getView makes it visible just before calling
	 * more(), and it is hidden again when the page arrives or when more() finds every result
	 * already shown.
	 */
	private RelativeLayout loding;
	
	private Button backbutton;
    /**
     * Paging label in the form "shown of total", e.g. "20 of 25"; its click listener below is
     * empty.
     */
    Button searchcount;
	Button addnote;
	Button sendmessage;
	Button mutualfriend;
	Button addtopfriend;
	Button home_link ;
	private ImageView image_holder;
	private ImageView image_tester;
    
	
    //  Variable declerations
	
	private int nFriendsType; 
	/**
	 * Holds the same seven titles as GetScreenTitle, in the same index order as the list type
	 * numbers 0 to 6.
	 */
	String[] arrPageType = { "Friends","Friends Request","Friends Online","Declined Me","Request Sent","Top Friends","Birthdays"};
	FriendsHomeActivity fha = new FriendsHomeActivity();
	private Context friendsContext;
	/**
	 * Backing list of MyCustomAdapter; Parse appends every fetched page to it, so it grows page by
	 * page and getCount follows its size until onResume replaces it with an empty list.
	 */
	public ArrayList<FriendShow> obj_FriendShow;
	/**
	 * Most recent parsed page; its total friend count drives the paging in more() and the first
	 * label set by the load handler, and Parse hands it to the next parser before fetching.
	 */
	public FriendsShowDetails friendsreference;
	FriendShow m_FriendShow;
	Message m_Message;
	MyCustomAdapter obj = null;
	/**
	 * Count of entries treated as shown, used for the label and to detect the end: 0 until the
	 * first page arrives, then advanced in steps of 10 and clamped to the total count on the last
	 * page.
	 */
	private int currrentpage=0;
	/**
	 * Inclusive 1-based range of the next page request made by more(), starting at 1-10 and moved
	 * by 10 per page; it is separate from nStart/nEnd, which only serve the load in onResume.
	 */
	private int StartFriendsIndex=1;
	private int EndFriendsIndex=10; 
	ArrayList<Mutualfriendshow> m_mutualfriend;
	private UCGlobal obj_UCGlobal;
	// Worker Thread References....
	private String Friends_URL_LINK;
	private String FriendsDelete_URL_LINK;
	private String TopFriends_URL_LINK;
	private String RemoveTopFriend_URL_LINK;
	private String MutualFriend_URL_LINK;
	private String CancelRequest_URL_LINK;
	int ItemNumber;
	int deletenumber;
	private int nStart;
	private int nEnd;
	/**
	 * Result of the last sendActionRequest call or ReloadScreen read; the dialog handlers check its
	 * response code, where 0 is treated as success.
	 */
	HttpResponseMessage responsereference;
	/**
	 * Assigned by the approve, deny and ignore methods before their dialog appears; the Yes click
	 * and ReloadScreen both use whichever helper was built last.
	 */
	WebServiceHelper obj_WebServiceHelper;
	/**
	 * Written by Parsemutualfriend on the worker thread and read by the mutual-friend handler once
	 * that thread posts its message.
	 */
	private MutualfriendShowdetails obj_MutualfriendShowdetails;
	
	
	public void onCreate(Bundle savedInstanceState) 
	 {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; Android throws if a feature is
		// requested after the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try 
		{		
		setContentView(R.layout.listviewholder);
		obj = new MyCustomAdapter();
		friendsContext = this;
		Constant.CONTEXT=friendsContext;
		searchcount = (Button) findViewById(R.id.searchcount);
		obj_FriendShow = new ArrayList<FriendShow>();
		Bundle bun = getIntent().getExtras();
		// The launching intent must carry "Friends" (list type 0 to 6), "Start" and "End"; a
		// missing key reads as 0, and with no extras at all getExtras returns null and the catch
		// below runs.
		nFriendsType = bun.getInt("Friends");
		nStart = bun.getInt("Start");
		nEnd = bun.getInt("End");
	    lv = (ListView) findViewById(R.id.List_inflate);
	    TextView title = (TextView) findViewById(R.id.caption_tv);
	    // The title depends only on the list type, so it is set once here and never changes while
	    // paging.
	    title.setText(GetScreenTitle(nFriendsType));
	    // Marks the list as needing a load, so the first onResume fetches the range nStart to
	    // nEnd.
	    UCGlobal.ischecked=true;
       	loding = (RelativeLayout) findViewById(R.id.loding);
       	home_link = (Button) findViewById(R.id.home_link);

		home_link.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
								
				// Leaves for the home screen by finishing; it sets UCGlobal.checkactivity, the
				// same flag onResume sets when UCGlobal.checkact asks this screen to close, and
				// dismisses the dialog from the last load.
				dialog.dismiss();
				AppData.IsMoreLoadingRunning = false;
				UCGlobal.checkactivity =true;
				finish();				
			}

		});
       	
		searchcount.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View arg0) 
			{
				
			}

		});
		
		backbutton = (Button) findViewById(R.id.albumback);
		backbutton.setOnClickListener(new OnClickListener() 
		{
			public void onClick(View v) 
			{
				
							
				// Back arrow behaves like the hardware back key handled in onKeyDown: finish this
				// screen and clear the shared more-loading flag.
				finish();
				AppData.IsMoreLoadingRunning = false;
				
			}

		});
	
			
	}catch(Exception e)
	{
		// Shared failure path used throughout this class: add this activity to
		// AppData.arrLoadedActivity and finish every activity in that list, so a failure closes
		// this screen together with every screen registered before it.
		AppData.IsMoreLoadingRunning = false;
		AppData.arrLoadedActivity.add(this);
    	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
       	{
    		Activity act = AppData.arrLoadedActivity.get(i);
           	act.finish();
       	}
		
		e.printStackTrace();
	}
		
}
 /**
  * Back clears the static IsMoreLoadingRunning flag before finishing; a value left true would make
  * a later instance skip its progress dialog and treat its first load as a further page, calling
  * notifyDataSetChanged instead of setting the adapter. Other keys get the default handling.
  */
 public boolean onKeyDown(int keyCode, KeyEvent event) {
    	
        
        if (keyCode == KeyEvent.KEYCODE_BACK) { 
            // BACK Button clicked
			AppData.IsMoreLoadingRunning = false;
			finish();   
			return true;        
        }        
        return super.onKeyDown(keyCode, event);  
       }  
 
 /**
  * Only passes the change to the superclass; this callback arrives only for configuration changes
  * the activity declares in its manifest, and any other change recreates the activity.
  */
 @Override
 public void onConfigurationChanged(Configuration newConfig) {

     super.onConfigurationChanged(newConfig);

   }

 public boolean onCreateOptionsMenu(Menu menu) {

     // Adds a single "Home" item whose id Menu.FIRST is matched in onOptionsItemSelected.
     menu.add(1, Menu.FIRST, 0, "Home");
   
     return true;

   }

 public boolean onOptionsItemSelected(MenuItem item) {

     switch (item.getItemId()) {

     case Menu.FIRST:
             manuOption();
             break;
   
    
     }

     return super.onOptionsItemSelected(item);

   }
 
 /**
  * With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, every activity above it,
  * this one included, is finished and that existing HomeActivity comes to the front.
  */
 private void manuOption()
 {
	   Intent i = new Intent(this, HomeActivity.class); 
	   i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       startActivity(i);
 }
 
 /**
  * Requests the next page after getView reaches the last loaded row. Worked trace with 25 friends:
  * after the first load currrentpage is 10 and the range 1-10; the first call moves to 11-20 and
  * shows "20 of 25"; the second moves to 21-30, finds 30 not below 25, clamps to 21-25 and shows
  * "25 of 25"; the third finds 25 equal to 25 and only shows the "All results displayed" toast.
  */
 public void more()
 {
	 if(AppData.isOnline(this))
	 {
		
		 try
		 {
			 // Every result is already counted, so nothing is fetched; the assignment below
			 // rewrites the same value and the label is refreshed.
			 if(currrentpage==friendsreference.getTotalFriendCount())
			 {
					
				 currrentpage =(int) friendsreference.getTotalFriendCount();
				 searchcount.setText(currrentpage + " of " + friendsreference.getTotalFriendCount());
				 // This branch starts no load, so it must clear the footer itself;
				 // IsMoreLoadingRunning, however, stays as getView set it.
				 loding.setVisibility(View.GONE);
				 Toast.makeText(this, "All results displayed", Toast.LENGTH_LONG).show();
							 
		
			 }
			 
			 else
			 {
				 // The range and the shown count move forward together by one page of 10 before
				 // the comparison below decides whether this page is full or the last one.
				 StartFriendsIndex += 10;
				 EndFriendsIndex += 10;
				 currrentpage = currrentpage+10;
			
				 // A full page still lies below the total, so the plain 10-entry range is
				 // requested; all seven list types make the same call and set the same label.
				 if(currrentpage<friendsreference.getTotalFriendCount())
				 {
					 
					 	if (nFriendsType == 0) {
				
				 		LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
		
				 		searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
	
				 		
				 		} else if (nFriendsType == 1) {

				 		LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				 		
				 		searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
			
				 		} else if (nFriendsType == 2) {
				 		
				 		LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				 		
				 		searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
			
				 		} else if (nFriendsType == 3) {
				
				 		LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				 		
				 		searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				
				 		} else if (nFriendsType == 4) {
			
				 		LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				 		
				 		searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				
				 		} else if (nFriendsType == 5) {
				
				 		LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				 		
				 		searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				
				 		} else if (nFriendsType == 6) {
		
				 		LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				 		
				 		searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				 		}
				 }
				
				 else
				 {
					 // The last page is partial: the shown count is clamped to the total and the
					 // range end cut to it, e.g. 21-30 becomes 21-25 for 25 friends.
					 currrentpage = (int)friendsreference.getTotalFriendCount();
					 EndFriendsIndex = currrentpage;
					 
					 // As above, a type outside 0 to 6 skips the load while the counters have
					 // already moved.
					 if (nFriendsType == 0) {
				
						 LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				
						 searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				
					 } else if (nFriendsType == 1) {
				
						 LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				
						 searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				
					 } else if (nFriendsType == 2) {
				
						 LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				
						 searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				
					 } else if (nFriendsType == 3) {
				
						 LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				
						 searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				
					 } else if (nFriendsType == 4) {
				
						 LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				
						 searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				
					 } else if (nFriendsType == 5) {
				
						 LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				
						 searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
				
					 } else if (nFriendsType == 6) {
				
						 LoadfriendList(nFriendsType, StartFriendsIndex, EndFriendsIndex);
				
						 searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
					 }
				 }
			 }
		 }
		 catch(Exception e)
		 {
			 AppData.IsMoreLoadingRunning = false;
			 AppData.arrLoadedActivity.add(this);
		    	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		       	{
		    		Activity act = AppData.arrLoadedActivity.get(i);
		           	act.finish();
		       	}
			 e.printStackTrace();
		 }
	 }
	 
	 else
	 {
		 // Offline: nothing is fetched and the page counters are left untouched, so reaching the
		 // last row again retries the same page.
		 AppData.showToast(this);
	 }

}

/**
 * Loads the list only when UCGlobal.ischecked has been set, which onCreate does and several row
 * buttons do before opening dialogs or other screens; the flag is cleared at once so later resumes
 * do not reload unless something sets it again.
 */
public void onResume()
{
	super.onResume();
	try
	{
	if(UCGlobal.ischecked == true)
	{
		
		UCGlobal.ischecked = false;
		// Either reload starts again from the first page, so the paging counters go back to
		// their starting values.
		currrentpage = 0;
		StartFriendsIndex = 1;
		EndFriendsIndex = 10;
		// After a note has been added elsewhere the list is replaced with an empty one before
		// reloading, because Parse appends and would otherwise add the same entries a second time.
		if(AppData.addnotechek == true)
		{
			obj_FriendShow=null;
			obj_FriendShow = new ArrayList<FriendShow>();
			LoadfriendList(nFriendsType, nStart, nEnd);
			AppData.addnotechek = false;
			
		}
		else
		{
			// This branch also starts from an empty list, since Parse appends the fetched range;
			// the footer and the more-loading flag are reset here, before the background load
			// finishes.
			obj_FriendShow = new ArrayList<FriendShow>();
			LoadfriendList(nFriendsType, nStart, nEnd);
			loding.setVisibility(View.GONE);
			AppData.IsMoreLoadingRunning = false;
		}
	}
	// UCGlobal.checkact set by another screen makes this one close as soon as it resumes, passing
	// the request on through UCGlobal.checkactivity.
	if(UCGlobal.checkact==true)
	{
		UCGlobal.checkact=false;
		UCGlobal.checkactivity =true;
		finish();
	}
	}
	catch(Exception e)
	 {
		 AppData.IsMoreLoadingRunning = false;
		 AppData.arrLoadedActivity.add(this);
	    	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	       	{
	    		Activity act = AppData.arrLoadedActivity.get(i);
	           	act.finish();
	       	}
		 e.printStackTrace();
	 }
	
}

/**
 * Fetches the range Start to End for list type id on a worker thread and updates the screen on the
 * main thread. The URL is built first into Friends_URL_LINK, the field the thread reads, then the
 * dialog is shown for a first load only, then the thread starts; the Handler learns the outcome
 * from the message: a "Message" key means offline.
 */
private void LoadfriendList(final int id, int Start, int End) 

{
	final int startindex = Start;
	final int endindex = End;
	// Must run before the thread starts, since the thread parses whatever Friends_URL_LINK holds
	// at that moment.
	loadfriendsURL(id, startindex, endindex);

	// A further page is signalled by the footer set up in getView, so the blocking progress dialog
	// is only shown for a first load or reload.
	if (!AppData.IsMoreLoadingRunning) 
	{
		dialog = ProgressDialog.show(this, "", "Loading....", true);
	}

	// Created here on the main thread, so handleMessage runs on the main thread and may touch
	// views even though the message is sent from the worker thread.
	Handler loadingHandler = new Handler() 
	{
		public void handleMessage(Message msg) 
		{
			super.handleMessage(msg);
			
			// An empty message means Parse has run and obj_FriendShow and friendsreference hold
			// the new data; both branches call LoadScreen, and the more-loading branch also hides
			// the footer and clears the flag.
			if (!msg.getData().containsKey("Message")) 
			{
				
				try
				{
					
					if (!AppData.IsMoreLoadingRunning)
					{
						LoadScreen();
					} 
	
					else 
					{
							LoadScreen();
							loding.setVisibility(View.GONE);
							AppData.IsMoreLoadingRunning = false;
					
					} 
	
					// Only the first load sets the label; later pages set it in more(). Examples:
					// with 25 friends currrentpage becomes 10 and the label "10 of 25"; with 7
					// friends it becomes 7 and the label "7 of 7", and with exactly 10 it becomes
					// 10, so the next more() call finds everything shown.
					if (currrentpage == 0)
					{
						if (currrentpage <= friendsreference.getTotalFriendCount()) 
						{
							
							if (friendsreference.getTotalFriendCount() > 10)
							{
						
								currrentpage = currrentpage + 10;
								
								if (nFriendsType == 0)
								{
							
									searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
								
								} else if (nFriendsType == 1)
								{
									searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
								} 
								
								else if (nFriendsType == 2)
								{
									searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
								} 
								else if (nFriendsType == 3) 
								{
									searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
								} 
								else if (nFriendsType == 4) 
								{
									searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
								} 
								else if (nFriendsType == 5) 
								{
									searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
								} 
								else if (nFriendsType == 6) 
								{														
									searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
								}
							} 
							
							else 
							{
								currrentpage = (int)friendsreference.getTotalFriendCount();
	
									if (nFriendsType == 0) 
									{
										searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
									} 
									
									else if (nFriendsType == 1)
									{
										searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
									} 
									else if (nFriendsType == 2)
									{
										searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
									} 
									else if (nFriendsType == 3)
									{
										searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
									} 
									else if (nFriendsType == 4) 
									{
										searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
									} 
									else if (nFriendsType == 5) 
									{
										searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
									} 
									else if (nFriendsType == 6) 
									{
										searchcount.setText(currrentpage + " of "+ friendsreference.getTotalFriendCount());
									}
							}
						}
						dialog.dismiss();
					}
						
					dialog.dismiss();
				
				}
				
				catch(Exception e)
				{
					  AppData.IsMoreLoadingRunning = false;
					  AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
				     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				     	{
				     		Activity act = AppData.arrLoadedActivity.get(i);
				         	act.finish();
				     	}
				}
				
			} 

			else 
			{
				
				dialog.dismiss();
				AppData.showToast(FriendDetailsActivity.this);
				
			}
		}
	};

	// Network work stays off the main thread; the thread checks connectivity itself and reports
	// back only through loadingHandler.
	new Thread() 
	{
		public void run() 
		{
			if (AppData.isOnline(FriendDetailsActivity.this)) 
			{
				try 
				{
					// Gives the worker thread its own Looper before Parse runs; after the result
					// message is sent, the Looper is asked to quit first, so Looper.loop returns
					// at once and the thread ends.
					Looper.prepare();
					Parse(Friends_URL_LINK);
					Message msg = loadingHandler.obtainMessage();
					loadingHandler.sendMessage(msg);
					Looper.myLooper().quit();
					Looper.loop();

				} 
				catch (Exception e) 
				{
					  
					  AppData.IsMoreLoadingRunning = false;
					  AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
				     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				     	{
				     	  Activity act = AppData.arrLoadedActivity.get(i);
				         	act.finish();
				     	}
					e.getMessage();
				}
			} 
			else 
			{
				// Offline is reported with the "Message" key so the handler dismisses the dialog
				// and shows the connectivity toast instead of binding data.
				Bundle bun = new Bundle();
				bun.putSerializable("Message", 1);
				Message msg = loadingHandler.obtainMessage();
				msg.setData(bun);
				loadingHandler.sendMessage(msg);
			}
		}

	}.start();
}
	
 /**
  * Builds the list URL for the current user, list type id and a "Start-End" range string, storing
  * it in Friends_URL_LINK for the worker thread in LoadfriendList.
  */
 private void loadfriendsURL(int id,int Start,int End)
 {
	 	int StartFriendsIndex = Start; 
	    int EndFriendsIndex = End;
	    
	    try
	    {
          
        // The range is sent as text such as "11-20" for Start 11 and End 20, both ends included as
        // the paging in more() counts them.
        String range = String.valueOf(StartFriendsIndex)+"-"+String.valueOf(EndFriendsIndex);
		
	    // Reads the user id from UCGlobal.UserObj, so a signed-in user object must exist;
	    // otherwise the exception goes to the shared failure path below.
	    Friends_URL_LINK = WebServiceURL.GETFRIENDSDETAILSSURL(UCGlobal.UserObj.getUserId(),id,range);
		
				
	    }catch(Exception e)
	    {
	    	 AppData.IsMoreLoadingRunning = false;
	    	 AppData.arrLoadedActivity.add(this);
		     for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		     {
		    	   Activity act = AppData.arrLoadedActivity.get(i);
		           act.finish();
		     }
	    	e.printStackTrace();
	    }
}
 
 /**
  * A first load or reload attaches the adapter to the list; while a further page is loading the
  * adapter is already attached, so only a refresh is needed to show the rows Parse appended.
  */
 private void LoadScreen() 
 {
	
 if (!AppData.IsMoreLoadingRunning) 
  {
	 
	// A cache colour hint of 0 (transparent) turns off the list's solid-colour scrolling cache so
	// rows stay drawn over the layout's background.
	lv.setCacheColorHint(Color.TRANSPARENT);					
	lv.setAdapter(obj);
	
  }

 else
 {
	 obj.notifyDataSetChanged();
 }
 
 
 }

 /**
  * Runs on the worker thread: fetches and parses URL, keeps the parsed page in friendsreference
  * and appends its entries to obj_FriendShow, the adapter's list.
  */
 protected void Parse(String URL) 
{
	try {
		FriendsShowParser m_friensParser = new FriendsShowParser();
		// The previous page object is handed to the new parser, so the parser starts from the data
		// set of the last fetch rather than an empty one.
		if (friendsreference != null)
			m_friensParser.setMyAllFriendsDataSet(friendsreference);
		// AppData.getParseResult receives the URL and parser and returns the parser, from which
		// the page data is read back.
		m_friensParser = (FriendsShowParser) AppData.getParseResult(URL,m_friensParser);
		friendsreference = null;
		friendsreference = m_friensParser.getMyAllFriendsDataSet();
		
		// Appends rather than replaces, so obj_FriendShow holds every page fetched so far; a page
		// with no entries leaves it unchanged. The list backs the adapter, so it grows on the UI
		// thread, ahead of the message that refreshes the list.
		final FriendsShowDetails page = friendsreference;
		runOnUiThread(new Runnable() {
			public void run() {
		for (int i = 0; i < page.getArrFriendShowCount().size(); i++) 
		{
			m_FriendShow = page.getArrFriendShowCount().get(i);
			obj_FriendShow.add(m_FriendShow);
		}
			}
		});
	} 
	catch (Exception ex) 
	{
		AppData.IsMoreLoadingRunning = false;
		AppData.arrLoadedActivity.add(this);
	    	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	     	{
	    		Activity act = AppData.arrLoadedActivity.get(i);
	         	act.finish();
	     	}
	
	    ex.printStackTrace();
	}
}

 /**
  * Maps list type 0 to 6 to its screen title; any other number returns an empty string.
  */
 public String GetScreenTitle(int id) 
 {
		String sType="";
		switch (id) 
		{
		
		case 0:
			sType = "Friends";
			break;
			
		case 1:
			sType = "Friends Request";
			break;

		case 2:
			sType = "Friends Online";
			break;

		case 3:
			sType = "Declined Me";
			break;

		case 4:
			sType = "Request Sent";
			break;

		case 5:
			sType = "Top Friends";
			break;

		case 6:
			sType = "Birthdays";
			break;
		}

		return sType;
 }
	

 /**
  * Prepares an approve request for the friend request shown in the row and asks for confirmation.
  * The helper is built with type 0, the number ReloadScreen uses for this case, and with this
  * activity as its ProgressAction; nothing is sent unless Yes is pressed.
  */
 private void approvefriendmethod(FriendShow m_FriendShow)
 {
	
	 
	 try
	 {
		 final String approvefriend_link = WebServiceURL.GETAPPROVEURL(UCGlobal.UserObj.getUserId(),m_FriendShow.getFriendId());
		
		
		 AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		 obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, approvefriend_link, this, 0);
		 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	 
			  // set the message to display
		 alertbox.setMessage("Do you want to Approve?");

			  // add a positive button to the alert box and assign a click listener
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
			  public void onClick(DialogInterface arg0, int arg1) 
			  {
				  // execute starts the request; the success toast, setting ischecked so the list
				  // reloads on resume, and finish follow in ReloadScreen once its result is in.
				  obj_WebServiceHelper.execute(true);
			  }

		});
			  
		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
		{
			  public void onClick(DialogInterface arg0, int arg1) 
			  {}

		});
	 
			  // show the alert box
		alertbox.show();
		 	
	 }
	 catch(Exception e)
	 {
		 AppData.IsMoreLoadingRunning = false;
		 AppData.arrLoadedActivity.add(this);
	    	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	       	{
	    		  Activity act = AppData.arrLoadedActivity.get(i);
	           	  act.finish();
	       	}
		 e.printStackTrace();
	 }
 }
 
 /**
  * Same flow as approvefriendmethod for denying a request, with helper type 1.
  */
 private void denyfriendmethod(FriendShow m_FriendShow)
 {
	
	 
	 try
	 {
		 final String denyfriend_link = WebServiceURL.GETDENYURL(UCGlobal.UserObj.getUserId(),m_FriendShow.getFriendId());
		
		
		 AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		 // Type 1 selects the deny case when the result comes back through ReloadScreen.
		 obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, denyfriend_link, this, 1);
		 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	 
			  // set the message to display
		 alertbox.setMessage("Do you want to Deny?");

			  // add a positive button to the alert box and assign a click listener
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
			  public void onClick(DialogInterface arg0, int arg1) 
			  {
				  obj_WebServiceHelper.execute(true);
			  }

		});
			  
		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
		{
			  public void onClick(DialogInterface arg0, int arg1) 
			  {}

		});
	 
			  // show the alert box
		alertbox.show();

		 	
	 }
	 catch(Exception e)
	 {
		 AppData.IsMoreLoadingRunning = false;
		 AppData.arrLoadedActivity.add(this);
	    	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	        {
	    		 Activity act = AppData.arrLoadedActivity.get(i);
	           	   act.finish();
	        }
		 e.printStackTrace();
	 }
 }
 
 /**
  * Same flow as approvefriendmethod for ignoring a request, with helper type 2.
  */
 private void ignorefriendmethod(FriendShow m_FriendShow)
 {
	
	 
	 try
	 {
		 final String ignorefriend_link = WebServiceURL.GETIGNOREURL(UCGlobal.UserObj.getUserId(),m_FriendShow.getFriendId());
		
		
		 AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		 // Type 2 selects the ignore case when the result comes back through ReloadScreen.
		 obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, ignorefriend_link, this, 2);
		 AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	 
			  // set the message to display
		 alertbox.setMessage("Do you want to Ignore?");

			  // add a positive button to the alert box and assign a click listener
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
		{
			  public void onClick(DialogInterface arg0, int arg1) 
			  {
				  obj_WebServiceHelper.execute(true);
			  }

		});
			  
		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
		{
			  public void onClick(DialogInterface arg0, int arg1) 
			  {}

		});
	 
			  // show the alert box
		alertbox.show();

		 	
	 }
	 catch(Exception e)
	 {
		 AppData.IsMoreLoadingRunning = false;
		 AppData.arrLoadedActivity.add(this);
	    	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	       	{
	    		 Activity act = AppData.arrLoadedActivity.get(i);
	           	  act.finish();
	       	}
		 e.printStackTrace();
	 }
 }
	

/**
 * Called through ProgressAction while a WebServiceHelper task runs; it replaces the shared dialog
 * reference with a new progress dialog.
 */
@Override
public void showProgress(AsyncTask<?, ?, ?> task) {
	
	dialog = ProgressDialog.show(this, "", "Loading...", true);
	
}

/**
 * Dismisses whatever dialog the shared field currently holds, normally the one opened by
 * showProgress.
 */
@Override
public void CloseProgress() 
{
	dialog.dismiss();
	
}
	
/**
 * Receives the finished WebServiceHelper's result, where Type is the number given to the helper's
 * constructor, and stores the parsed HTTP response in responsereference.
 */
@Override
public void ReloadScreen(int Type) 
{
	AllHttpResponseParser object_AllHttpResponseParser;
	AllHttpResponseParser objectdenyfriend_AllHttpResponseParser;
	AllHttpResponseParser objectignorefriend_AllHttpResponseParser;
		// Cases fall through: approve (0) also reads the deny and ignore results, deny (1) also the ignore result
		switch (Type)
		{
			case 0: 
			try
			{
			// GetParseData returns the parser given to the helper's constructor, so the cast to
			// AllHttpResponseParser matches what approve, deny and ignore passed in.
			object_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
			responsereference =  object_AllHttpResponseParser.getMyAllHttpResponse();
			}
			catch(Exception e)
			{
								
				  AppData.IsMoreLoadingRunning = false;
				  AppData.arrLoadedActivity.add(this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			     	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			         	act.finish();
			     	}
				e.printStackTrace();
			}
			
			
			case 1:
			try
			{
			objectdenyfriend_AllHttpResponseParser = (AllHttpResponseParser)obj_WebServiceHelper.GetParseData();
			responsereference =  objectdenyfriend_AllHttpResponseParser.getMyAllHttpResponse();
			}
			catch(Exception e)
			{
				
				  AppData.IsMoreLoadingRunning = false;
				  AppData.arrLoadedActivity.add(this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			     	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			         	act.finish();
			     	}
				e.printStackTrace();
			}
			
			case 2: 
			try
			{
			objectignorefriend_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
			responsereference =  objectignorefriend_AllHttpResponseParser.getMyAllHttpResponse();
			// Every case reaches this point; a response code of 0 is reported as success.
			if (responsereference != null && responsereference.getResponseCode() == 0)
			{
				if (Type == 0)
					Toast.makeText(getApplicationContext(), "Successfully approved", Toast.LENGTH_SHORT).show();
				else if (Type == 1)
					Toast.makeText(getApplicationContext(), "Successfully denied", Toast.LENGTH_SHORT).show();
				else if (Type == 2)
					Toast.makeText(getApplicationContext(), "Successfully ignored", Toast.LENGTH_SHORT).show();
				UCGlobal.ischecked=true;
				finish();
			}
			}
			catch(Exception e)
			{
				
				  AppData.IsMoreLoadingRunning = false;
				  AppData.arrLoadedActivity.add(this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			     	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			         	act.finish();
			     	}
				e.printStackTrace();
			}
			
		}
}

/**
 * List adapter over obj_FriendShow that builds each row from the layout for the current list type
 * and wires its buttons; getView also starts loading the next page when the last row is drawn.
 */
class MyCustomAdapter extends BaseAdapter 
	{
	
	/**
	 * One image loader for the adapter's lifetime, used to put each friend's small picture into
	 * its row.
	 */
	ImageLoader imgLoader = new ImageLoader(FriendDetailsActivity.this);
	
	/**
	 * Row count equals the number of friends appended by Parse so far, across every loaded page.
	 */
	public int getCount() 
	{
		 return obj_FriendShow.size();
    }

	/**
	 * Returns null for every position; rows and click handlers read obj_FriendShow directly
	 * instead of going through getItem.
	 */
	public Object getItem(int arg0) 
    {    
		return null;
    }

	public long getItemId(int position) 
    {
		return position;
	}

	/**
	 * A fresh row is inflated on every call and convertView is not reused; each button carries its
	 * position as a tag so its click handler can find the friend again in obj_FriendShow.
	 */
	public View getView(int position, View convertView, ViewGroup parent) 
    {
		View row = null;

		
		LayoutInflater inflater = getLayoutInflater();
		// Also assigns the shared m_FriendShow field, which the birthday branch below uses while
		// the other branches work with their own final local copy.
		m_FriendShow = obj_FriendShow.get(position);
		// Reaching the last loaded row starts loading the next page
		if(AppData.IsMoreLoadingRunning != true)
        {
        	
        	// Paging only starts once at least one full page of 10 is loaded; e.g. with 7 friends
        	// the last row never calls more(), and the flag set before the call keeps the next
        	// redraw of that row from fetching the same page again.
        	if(obj_FriendShow.size() >= 10)
        	{
        		if(position == obj_FriendShow.size()-1)
        		{
        			if(AppData.isOnline(getApplicationContext()))
        			{
	        			// The flag must be set before more() so LoadfriendList skips the progress
	        			// dialog and LoadScreen only refreshes the adapter when the page arrives.
	        			AppData.IsMoreLoadingRunning = true;	
	        			loding.setVisibility(View.VISIBLE);
	        			more();

        			}
        			else
        			{
        				AppData.showToast(getApplicationContext());
        			}
        		}
        	}
        }
        
		// Type 0, all friends: name, location, online icon and picture, plus buttons for profile,
		// delete, top friend, message, mutual friends and notes.
		if (nFriendsType == 0) 
		{
		
			
			row = inflater.inflate(R.layout.friends_friends, parent, false);

			try
			{
				final FriendShow m_FriendShow = obj_FriendShow.get(position);
				
			
				TextView frnz_name = (TextView) row.findViewById(R.id.frnz_name);
				frnz_name.setText(m_FriendShow.getFriendname());
																
				TextView city_txt = (TextView)row.findViewById(R.id.city_txt);
				city_txt.setText(m_FriendShow.getCity());
			
				TextView country_txt = (TextView)row.findViewById(R.id.country_txt);
				country_txt.setText(m_FriendShow.getCountry());
				
				TextView state_txt = (TextView)row.findViewById(R.id.state_txt);
				state_txt.setText(m_FriendShow.getState());
			
			    // An online status of exactly 1 shows the online icon; every other value shows the
			    // other drawable.
			    int pic= m_FriendShow.getOnlineStatus();
			
		
				image_tester = (ImageView) row.findViewById(R.id.image_tester);
				image_tester.setTag(position);
				if(pic == 1)
				{
					image_tester.setBackgroundResource(R.drawable.onlineicon);
				}
				else
				{
					image_tester.setBackgroundResource(R.drawable.online_roll);
				}	
													
				image_holder = (ImageView)row.findViewById(R.id.image_holder);
				
			
				try 
				{
					imgLoader.DisplayImage(m_FriendShow.getSmallImageUrl(), FriendDetailsActivity.this, image_holder);
											
				} 
				catch (Exception e) 
				{
					 AppData.IsMoreLoadingRunning = false;
					 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
				     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				       	{
				     		Activity act = AppData.arrLoadedActivity.get(i);
				           	act.finish();
				       	}
					e.getMessage();
				}
				
				// Finds the same picture view again to attach the profile click, tagged with this
				// row's position.
				final ImageView image_holder1 = (ImageView)row.findViewById(R.id.image_holder);
				image_holder1.setTag(position);
		
				image_holder1.setOnClickListener(new OnClickListener() 
				{
					
							public void onClick(View v) 
							{
								int index = (Integer)v.getTag();
								
								// The lookup result is discarded; the profile opened is the friend
								// captured when this row was built, passed as "touid" and "uname".
								obj_FriendShow.get(index);
							
								
								Intent gotoprofile = new Intent();
								
								gotoprofile.setClass(FriendDetailsActivity.this, ProfileTabActivity.class);

								Bundle bun = new Bundle();
								bun.putLong("touid", m_FriendShow.getFriendId());
								bun.putString("uname", m_FriendShow.getFriendname());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								
								// Registering this activity means a later failure on any screen
								// that runs the shared failure path will also finish this one.
								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								
							}

						});
				
				ImageView image_add = (ImageView)row.findViewById(R.id.image_add);
				image_add.setTag(position);
				image_add.setOnClickListener(new OnClickListener() 
				{
					
							public void onClick(View arg0) 
							{
								
							
								int index = (Integer)arg0.getTag();

								FriendShow m_FriendShow = obj_FriendShow.get(index);
								
								// Setting ischecked makes onResume reload the list the next time
								// this screen resumes.
								UCGlobal.ischecked=true;
								
								showOptionListForDelete(m_FriendShow);
					
							}

						});
				
				Button btnAddTopFriend = (Button) row.findViewById(R.id.frndzadd_btn);
				btnAddTopFriend.setTag(position);

				// When getisTopFriend() returns true the button offers the add-top-friend
				// confirmation; when it returns false the button only shows the "Already added as
				// Top Friend" toast.
				if (m_FriendShow.getisTopFriend()) 
				{
					btnAddTopFriend.setOnClickListener(new OnClickListener() 
					{
						
						public void onClick(View arg0) 
						{
						
							int index = (Integer)arg0.getTag();
							
							FriendShow m_FriendShow = obj_FriendShow.get(index);
						
							UCGlobal.ischecked=true;
							
							showOptionListForGeneral(m_FriendShow);
														
						}
	
					});
					
				}
				else if(!m_FriendShow.getisTopFriend())
				{
					btnAddTopFriend.setOnClickListener(new OnClickListener() 
					{
						
						public void onClick(View arg0) 
						{

		
							Toast.makeText(friendsContext, "Already added as Top Friend", Toast.LENGTH_SHORT).show();
											
						}
	
					});
		
				}
				
				
				
				
				Button message_btn = (Button) row.findViewById(R.id.message_btn);
				message_btn.setTag(position);
				message_btn.setOnClickListener(new OnClickListener() 
				{
	
					public void onClick(View v) 
					{
						
						// Dismisses the shared dialog before leaving; the field must already hold
						// a dialog, which every first load assigns.
						dialog.dismiss();
						
						int index = (Integer)v.getTag();
						
						FriendShow m_FriendShow = obj_FriendShow.get(index);
						
						try 
						{
							Intent myIntent = new Intent();
							Bundle bun = new Bundle();							
							// The whole FriendShow row object goes to the message screen as a
							// Serializable extra.
							bun.putSerializable("FriendShow", m_FriendShow);
							myIntent.setClass(getApplicationContext(),FriendsSendMessageActivity.class);
						    myIntent.putExtras(bun);
						    // Clearing ischecked keeps onResume from reloading the list when the
						    // user returns from the message screen.
						    UCGlobal.ischecked=false;
							startActivity(myIntent);
							AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
						} 
						catch (Exception e) 
						{
							
							e.printStackTrace();
							AppData.IsMoreLoadingRunning = false;
							AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
					    	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					     	{
					     		Activity act = AppData.arrLoadedActivity.get(i);
					         	act.finish();
					     	}
						}
					
					}

				});
				
						
					Button mutualfriend_btn = (Button) row.findViewById(R.id.mutualfriend_btn);
					mutualfriend_btn.setTag(position);
					mutualfriend_btn.setOnClickListener(new OnClickListener() 
					{
	
						public void onClick(View v) 
						{
							
							int index = (Integer)v.getTag();
							
							FriendShow m_FriendShow = obj_FriendShow.get(index);
							
							// Locals for the first mutual-friend page, so the list's own paging
							// range that more() advances is left as it is.
							int StartFriendsIndex = 1;
							int EndFriendsIndex = 10; 
							
							showOptionListForMutualFriend(m_FriendShow,StartFriendsIndex,EndFriendsIndex);
						
						}

					});
				
				// Opens the note screen for this friend; onResume clears and reloads the list on
				// return only if AppData.addnotechek is set and UCGlobal.ischecked is true at that
				// time.
				Button btn = (Button) row.findViewById(R.id.addedit_btn);
				btn.setTag(position);
				btn.setOnClickListener(new OnClickListener() 
				{
									
						public void onClick(View v) 
						{
												
							int index = (Integer)v.getTag();
							
							FriendShow m_FriendShow = obj_FriendShow.get(index);
													
							try 
							{
								Intent myIntent = new Intent();
								Bundle bun = new Bundle();							
								bun.putSerializable("FriendShow", m_FriendShow);
								myIntent.setClass(getApplicationContext(),FriendsAddNoteActivity.class);
								myIntent.putExtras(bun);
								startActivity(myIntent);
								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
						} 
							catch (Exception e) 
							{
								AppData.IsMoreLoadingRunning = false;
								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
						    	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						     	{
						     		Activity act = AppData.arrLoadedActivity.get(i);
						         	act.finish();
						     	}
								e.printStackTrace();
							}
											
						}
			
			      });	
				
			}
			
			catch(Exception e)
			{
				  AppData.IsMoreLoadingRunning = false;
				  AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			      	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			          	act.finish();
			      	}
				e.getMessage();
			}
		
		}
		
		
		
		else if (nFriendsType == 1)
		{			
						
			// Type 1, friend requests: besides profile, message, mutual friends and notes, each
			// row has approve, deny and ignore buttons that go through WebServiceHelper.
			row = inflater.inflate(R.layout.friends_friendrequest, parent, false);

			try 
			{
				final FriendShow m_FriendShow = obj_FriendShow.get(position);
				
				
				TextView frnz_name = (TextView) row.findViewById(R.id.frnz_name);
				frnz_name.setText(m_FriendShow.getFriendname());
																
				TextView city_txt = (TextView)row.findViewById(R.id.city_txt);
				city_txt.setText(m_FriendShow.getCity());
				
				TextView country_txt = (TextView)row.findViewById(R.id.country_txt);
				country_txt.setText(m_FriendShow.getCountry());
				
				TextView state_txt = (TextView)row.findViewById(R.id.state_txt);
				state_txt.setText(m_FriendShow.getState());
				
				
				int pic= m_FriendShow.getOnlineStatus();
				
				
				image_tester = (ImageView) row.findViewById(R.id.image_tester);
				image_tester.setTag(position);
				if(pic == 1)
				{
					image_tester.setBackgroundResource(R.drawable.onlineicon);
				}
				
				else
				{
					image_tester.setBackgroundResource(R.drawable.online_roll);
				}	
					
				image_holder = (ImageView)row.findViewById(R.id.image_holder);
			
				try 
				{
					imgLoader.DisplayImage(m_FriendShow.getSmallImageUrl(), FriendDetailsActivity.this, image_holder);
											
				} 
				catch (Exception e) 
				{
					 AppData.IsMoreLoadingRunning = false;
					 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
				     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				       	{
				     		Activity act = AppData.arrLoadedActivity.get(i);
				           	act.finish();
				       	}
					e.getMessage();
				}
			
				// Here the picture view found above is tagged and wired directly, without a second
				// lookup; the profile opened is the friend captured for this row.
				image_holder.setTag(position);
			
				image_holder.setOnClickListener(new OnClickListener() 
				{
					
							public void onClick(View v) 
							{
								int index = (Integer)v.getTag();
								
								obj_FriendShow.get(index);
					
								Intent gotoprofile = new Intent();
								
								gotoprofile.setClass(FriendDetailsActivity.this, ProfileTabActivity.class);

								Bundle bun = new Bundle();
								bun.putLong("touid", m_FriendShow.getFriendId());
								bun.putString("uname", m_FriendShow.getFriendname());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								
								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								
							}

						});
					
					
				Button message_btn = (Button) row.findViewById(R.id.message_btn);
				message_btn.setTag(position);
				message_btn.setOnClickListener(new OnClickListener() 
				{
	
					public void onClick(View v) 
					{
						
						dialog.dismiss();
						
						int index = (Integer)v.getTag();
						
						FriendShow m_FriendShow = obj_FriendShow.get(index);
						
						try {
							Intent myIntent = new Intent();
							Bundle bun = new Bundle();							
							bun.putSerializable("FriendShow", m_FriendShow);
							myIntent.setClass(getApplicationContext(),FriendsSendMessageActivity.class);
						    myIntent.putExtras(bun);
						    startActivity(myIntent);
						    UCGlobal.ischecked=false;
					    	AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
						} 
						catch (Exception e) 
						{
							 AppData.IsMoreLoadingRunning = false;
							 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
						     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						       	{
						     		Activity act = AppData.arrLoadedActivity.get(i);
						           	act.finish();
						       	}
							e.printStackTrace();
						}
																		
					}
				
				});
			
				Button mutualfriend_btn = (Button) row.findViewById(R.id.mutualfriend_btn);
				mutualfriend_btn.setTag(position);
				mutualfriend_btn.setOnClickListener(new OnClickListener() 
				{
	
					public void onClick(View v) 
					{
						
						int index = (Integer)v.getTag();
						
						FriendShow m_FriendShow = obj_FriendShow.get(index);
						
						int StartFriendsIndex = 1;
						int EndFriendsIndex = 10; 
						
						showOptionListForMutualFriend(m_FriendShow,StartFriendsIndex,EndFriendsIndex);
						
					}

				});
			
				Button btn = (Button) row.findViewById(R.id.addedit_btn);
				btn.setTag(position);
				btn.setOnClickListener(new OnClickListener() 
				{
								
						public void onClick(View v) 
						{
										
							int index = (Integer)v.getTag();
							
							FriendShow m_FriendShow = obj_FriendShow.get(index);
									
							try 
							{
								Intent myIntent = new Intent();
								Bundle bun = new Bundle();						
								bun.putSerializable("FriendShow", m_FriendShow);
								myIntent.setClass(getApplicationContext(),FriendsAddNoteActivity.class);
								myIntent.putExtras(bun);
								startActivity(myIntent);
								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
							
						}
							 
							catch (Exception e) 
							{
								 AppData.IsMoreLoadingRunning = false;
								 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
							     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
							       	{
							     		Activity act = AppData.arrLoadedActivity.get(i);
							           	act.finish();
							       	}
								e.printStackTrace();
							}
										
						}
		
				});	
			
				// Approve, deny and ignore each look the friend up by the tagged position and only
				// build the request; the confirmation dialog inside each method decides whether it
				// is sent.
				Button approvefriend_btn = (Button) row.findViewById(R.id.approvefriend_btn);
				approvefriend_btn.setTag(position);
				approvefriend_btn.setOnClickListener(new OnClickListener() 
				{
						public void onClick(View arg0) 
						{
							
							int index = (Integer)arg0.getTag();

						    FriendShow m_FriendShow = obj_FriendShow.get(index);
							
							approvefriendmethod(m_FriendShow);
							
						}

				});
		
				Button denyfriend_btn = (Button) row.findViewById(R.id.denyfriend_btn);
				denyfriend_btn.setTag(position);
				denyfriend_btn.setOnClickListener(new OnClickListener() 
				{
						public void onClick(View arg0) 
						{
							
							int index = (Integer)arg0.getTag();
							
							FriendShow m_FriendShow = obj_FriendShow.get(index);
							
							denyfriendmethod(m_FriendShow);
							
						}

				});
			
			Button ignorefriend_btn = (Button) row.findViewById(R.id.ignorefriend_btn);
						ignorefriend_btn.setTag(position);
						ignorefriend_btn.setOnClickListener(new OnClickListener() 
						{
				
							public void onClick(View arg0) 
							{
								
								int index = (Integer)arg0.getTag();
								
								FriendShow m_FriendShow = obj_FriendShow.get(index);

								ignorefriendmethod(m_FriendShow);
								
							}
		
				});
			
			}
			catch(Exception e)
			{
				 AppData.IsMoreLoadingRunning = false;
				 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			       	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			           	act.finish();
			       	}
				e.getMessage();
			}
		}
		

		
		else if (nFriendsType == 2)

		{			
			
			// Type 2, online friends: picture, delete icon, a top-friend button, message, mutual
			// friends and notes.
			row = inflater.inflate(R.layout.onlinefriends,parent, false);

			try
			{
				final FriendShow m_FriendShow = obj_FriendShow.get(position);
					
										
				TextView frnz_name = (TextView) row.findViewById(R.id.frnz_name);
				frnz_name.setText(m_FriendShow.getFriendname());
																
				TextView city_txt = (TextView)row.findViewById(R.id.city_txt);
				city_txt.setText(m_FriendShow.getCity());
			
				TextView country_txt = (TextView)row.findViewById(R.id.country_txt);
				country_txt.setText(m_FriendShow.getCountry());
				
				TextView state_txt = (TextView)row.findViewById(R.id.state_txt);
				state_txt.setText(m_FriendShow.getState());
				
				int pic= m_FriendShow.getOnlineStatus();
	
				
				image_tester = (ImageView) row.findViewById(R.id.image_tester);
				image_tester.setTag(position);
				if(pic == 1)
				{
					image_tester.setBackgroundResource(R.drawable.onlineicon);
				}
				
				else
				{
					image_tester.setBackgroundResource(R.drawable.online_roll);
				}
								
				image_holder = (ImageView)row.findViewById(R.id.image_holder);
				
			
			// Picture loading and the profile click share one try, so a failure while loading the
			// picture also leaves the profile click unwired.
			try 
			{
				imgLoader.DisplayImage(m_FriendShow.getSmallImageUrl(), FriendDetailsActivity.this, image_holder);
								
				image_holder.setTag(position);
		
				image_holder.setOnClickListener(new OnClickListener() 
				{
					
							public void onClick(View v) 
							{
								int index = (Integer)v.getTag();
								
								obj_FriendShow.get(index);
							
								
								Intent gotoprofile = new Intent();
								
								gotoprofile.setClass(FriendDetailsActivity.this, ProfileTabActivity.class);

								Bundle bun = new Bundle();
								bun.putLong("touid", m_FriendShow.getFriendId());
								bun.putString("uname", m_FriendShow.getFriendname());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								
								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								
							}

						});
						
			} 
			catch (Exception e)
			{
			
				  AppData.IsMoreLoadingRunning = false;
				  AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
				     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				     	{
				     		Activity act = AppData.arrLoadedActivity.get(i);
				         	act.finish();
				     	}
				e.getMessage();
			}
				
			// The delete icon confirms through showOptionListForDelete, the same flow as in the
			// all-friends rows.
			ImageView image_add = (ImageView)row.findViewById(R.id.image_add);
			image_add.setTag(position);
			
			image_add.setOnClickListener(new OnClickListener() 
			{
						
						public void onClick(View arg0) 
						{
							
							
							int index = (Integer)arg0.getTag();
							
							FriendShow m_FriendShow = obj_FriendShow.get(index);
							
							UCGlobal.ischecked=true;
							
							showOptionListForDelete(m_FriendShow);
							
						}
				
				});
			
										
				Button removefriend_btn = (Button) row.findViewById(R.id.removefriend_btn);				
				removefriend_btn.setTag(position);
				// This layout's removefriend_btn is relabelled and used for adding a top friend,
				// with the same getisTopFriend() split as the all-friends rows.
				removefriend_btn.setText("Add Top Friend");

				if(m_FriendShow.getisTopFriend())
				{
					removefriend_btn.setOnClickListener(new OnClickListener()
					{	
						public void onClick(View arg0) 
						{	
							int index = (Integer)arg0.getTag();
								
							FriendShow m_FriendShow = obj_FriendShow.get(index);
							
							UCGlobal.ischecked=true;
												
							showOptionListForGeneral(m_FriendShow);
							
						}
					});
						}
				else if(!m_FriendShow.getisTopFriend())
				{
					removefriend_btn.setOnClickListener(new OnClickListener()
					{	

						public void onClick(View arg0) 
						{
								
							Toast.makeText(friendsContext, "Already added as Top Friend", Toast.LENGTH_SHORT).show();
						}
							});
					
					}

				Button btn1 = (Button) row.findViewById(R.id.message_btn);
				btn1.setTag(position);
				btn1.setOnClickListener(new OnClickListener() 
				{
	
					public void onClick(View v)
					{
						
						dialog.dismiss();
						
						int index = (Integer)v.getTag();
						FriendShow m_FriendShow = obj_FriendShow.get(index);
						try
						{
							Intent myIntent = new Intent();
							Bundle bun = new Bundle();							
							bun.putSerializable("FriendShow", m_FriendShow);
							myIntent.setClass(getApplicationContext(),FriendsSendMessageActivity.class);
						    myIntent.putExtras(bun);
							startActivity(myIntent);
							UCGlobal.ischecked=false;
					    	AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
						} 
						catch (Exception e)
						{
							 AppData.IsMoreLoadingRunning = false;
							 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
						     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						     	{
						     		Activity act = AppData.arrLoadedActivity.get(i);
						         	act.finish();
						     	}
							e.printStackTrace();
						}
						
					}
			
			     });
			
						Button mutualfriend_btn = (Button) row.findViewById(R.id.mutualfriend_btn);
						mutualfriend_btn.setTag(position);
						mutualfriend_btn.setOnClickListener(new OnClickListener() 
						{
				
							public void onClick(View v) 
							{
								
								int index = (Integer)v.getTag();
								
								FriendShow m_FriendShow = obj_FriendShow.get(index);
								
								int StartFriendsIndex = 1;
								int EndFriendsIndex = 10; 
								
								showOptionListForMutualFriend(m_FriendShow,StartFriendsIndex,EndFriendsIndex);
								
							}

						});
			
						Button btn = (Button) row.findViewById(R.id.addedit_btn);
						btn.setTag(position);
						btn.setOnClickListener(new OnClickListener() 
						{
										
								public void onClick(View v) 
								{
													
									int index = (Integer)v.getTag();
									
									FriendShow m_FriendShow = obj_FriendShow.get(index);
											
									try 
									{
										Intent myIntent = new Intent();
										Bundle bun = new Bundle();							
										bun.putSerializable("FriendShow", m_FriendShow);
										myIntent.setClass(getApplicationContext(),FriendsAddNoteActivity.class);
										myIntent.putExtras(bun);
										startActivity(myIntent);
										AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								}
									catch (Exception e) 
									{
										 AppData.IsMoreLoadingRunning = false;
										 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
									     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
									       	{
									     		Activity act = AppData.arrLoadedActivity.get(i);
									           	act.finish();
									       	}
										e.printStackTrace();
									}
												
								}
					
						});
						
			}
					
			catch(Exception e)
			{
				 AppData.IsMoreLoadingRunning = false;
				 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			       	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			           	act.finish();
			       	}
				e.getMessage();
			}
	}

	else if (nFriendsType == 3)
{
		
		// Type 3, declined me: picture with profile click, a delete icon, message, mutual friends
		// and notes.
		row = inflater.inflate(R.layout.friends_declineme,parent, false);

		try
		{
			final FriendShow m_FriendShow = obj_FriendShow.get(position);
							
			TextView frnz_name = (TextView) row.findViewById(R.id.frnz_name);
			frnz_name.setText(m_FriendShow.getFriendname());
														
			TextView city_txt = (TextView)row.findViewById(R.id.city_txt);
			city_txt.setText(m_FriendShow.getCity());
		
			TextView country_txt = (TextView)row.findViewById(R.id.country_txt);
			country_txt.setText(m_FriendShow.getCountry());
			
			TextView state_txt = (TextView)row.findViewById(R.id.state_txt);
			state_txt.setText(m_FriendShow.getState());
			
			
			int pic= m_FriendShow.getOnlineStatus();
			
			
			image_tester = (ImageView) row.findViewById(R.id.image_tester);
			image_tester.setTag(position);
			if(pic == 1)
			{
				image_tester.setBackgroundResource(R.drawable.onlineicon);
			}
			
			else
			{
				image_tester.setBackgroundResource(R.drawable.online_roll);
			}	
				
			image_holder = (ImageView)row.findViewById(R.id.image_holder);
		
		try 
		{
			imgLoader.DisplayImage(m_FriendShow.getSmallImageUrl(), FriendDetailsActivity.this, image_holder);
										
			image_holder.setTag(position);
		
			image_holder.setOnClickListener(new OnClickListener() 
			{
				
						public void onClick(View v) 
						{
							int index = (Integer)v.getTag();
							
							obj_FriendShow.get(index);
						
							
							Intent gotoprofile = new Intent();
							
							gotoprofile.setClass(FriendDetailsActivity.this, ProfileTabActivity.class);

							Bundle bun = new Bundle();
							bun.putLong("touid", m_FriendShow.getFriendId());
							bun.putString("uname", m_FriendShow.getFriendname());
							gotoprofile.putExtras(bun);
							startActivity(gotoprofile);
							
							AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
							
						}

					});
					
		} 
		catch (Exception e) {
			AppData.IsMoreLoadingRunning = false;
			AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
			e.getMessage();
		}
			
		// Here the delete control has the image_delete id, but it opens the same delete
		// confirmation as the image_add icon in other layouts.
		ImageView image_delete = (ImageView)row.findViewById(R.id.image_delete);
		image_delete.setTag(position);

		image_delete.setOnClickListener(new OnClickListener() 
		{
	
			public void onClick(View arg0) 
			{
				
				
				int index = (Integer)arg0.getTag();
				
				FriendShow m_FriendShow = obj_FriendShow.get(index);
								
				UCGlobal.ischecked=true;
				
				showOptionListForDelete(m_FriendShow);
							
			}
	
	});
	
						

						Button btn1 = (Button) row.findViewById(R.id.message_btn);
						btn1.setTag(position);
						btn1.setOnClickListener(new OnClickListener() 
						{
			
							public void onClick(View v) 
							{
								dialog.dismiss();
								int index = (Integer)v.getTag();
								
								FriendShow m_FriendShow = obj_FriendShow.get(index);
								
								try
								{
									Intent myIntent = new Intent();
									Bundle bun = new Bundle();							
									bun.putSerializable("FriendShow", m_FriendShow);
									myIntent.setClass(getApplicationContext(),FriendsSendMessageActivity.class);
								    myIntent.putExtras(bun);
								    UCGlobal.ischecked=false;
									startActivity(myIntent);
									AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								}
								catch(Exception e)
								{
									 AppData.IsMoreLoadingRunning = false;
									 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
								       	{
								     		Activity act = AppData.arrLoadedActivity.get(i);
								           	act.finish();
								       	}
									e.printStackTrace();
								}
								
							}
					
					     });
						
						
							Button mutualfriend_btn = (Button) row.findViewById(R.id.mutualfriend_btn);
							mutualfriend_btn.setTag(position);
							mutualfriend_btn.setOnClickListener(new OnClickListener() 
							{
					
								public void onClick(View v) 
								{
									
									int index = (Integer)v.getTag();
									
									FriendShow m_FriendShow = obj_FriendShow.get(index);
									
									int StartFriendsIndex = 1;
									int EndFriendsIndex = 10; 
									
									showOptionListForMutualFriend(m_FriendShow,StartFriendsIndex,EndFriendsIndex);
									
								}

							});
				
							Button btn = (Button) row.findViewById(R.id.addedit_btn);
							btn.setTag(position);
							btn.setOnClickListener(new OnClickListener() 
							{
											
									public void onClick(View v) 
									{
														
										int index = (Integer)v.getTag();
										
										FriendShow m_FriendShow = obj_FriendShow.get(index);
												
										try 
										{
											Intent myIntent = new Intent();
											Bundle bun = new Bundle();							
											bun.putSerializable("FriendShow", m_FriendShow);
											myIntent.setClass(getApplicationContext(),FriendsAddNoteActivity.class);
											myIntent.putExtras(bun);
											startActivity(myIntent);
											AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
									}
										catch (Exception e) 
										{
											 AppData.IsMoreLoadingRunning = false;
											 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
										     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
										       	{
										     		Activity act = AppData.arrLoadedActivity.get(i);
										           	act.finish();
										       	}
											e.printStackTrace();
										}
													
									}
						
							});
							
			}
						
				catch(Exception e){

					// Unlike the other branches, a failure in this row only reads the message and
					// does not run the shared failure path.
					e.getMessage();
				}
		}

	

	else if (nFriendsType == 4)

	{
	
			// Type 4, requests sent: picture with profile click, a cancel-request button, message,
			// mutual friends and notes.
			row = inflater.inflate(R.layout.friend_requestsent, parent, false);

			try
			{
				final FriendShow m_FriendShow = obj_FriendShow.get(position);
							
				TextView frnz_name = (TextView) row.findViewById(R.id.frnz_name);
				frnz_name.setText(m_FriendShow.getFriendname());
			
				TextView city_txt = (TextView)row.findViewById(R.id.city_txt);
				city_txt.setText(m_FriendShow.getCity());
			
				TextView country_txt = (TextView)row.findViewById(R.id.country_txt);
				country_txt.setText(m_FriendShow.getCountry());
				
				TextView state_txt = (TextView)row.findViewById(R.id.state_txt);
				state_txt.setText(m_FriendShow.getState());
				
												
				int pic= m_FriendShow.getOnlineStatus();
				
				
				image_tester = (ImageView) row.findViewById(R.id.image_tester);
				image_tester.setTag(position);
				if(pic == 1)
				{
					image_tester.setBackgroundResource(R.drawable.onlineicon);
				}
				
				else
				{
					image_tester.setBackgroundResource(R.drawable.online_roll);
				}	
				
				
				try
				{
					// A local view shadows the image_holder field, so the field keeps whatever an
					// earlier row stored in it.
					ImageView image_holder = (ImageView)row.findViewById(R.id.image_holder);
					imgLoader.DisplayImage(m_FriendShow.getSmallImageUrl(), FriendDetailsActivity.this, image_holder);
											
					image_holder.setTag(position);
			
					image_holder.setOnClickListener(new OnClickListener() 
					{
						
								public void onClick(View v) 
								{
									int index = (Integer)v.getTag();
									
									obj_FriendShow.get(index);
								
									
									Intent gotoprofile = new Intent();
									
									gotoprofile.setClass(FriendDetailsActivity.this, ProfileTabActivity.class);

									Bundle bun = new Bundle();
									bun.putLong("touid", m_FriendShow.getFriendId());
									bun.putString("uname", m_FriendShow.getFriendname());
									gotoprofile.putExtras(bun);
									startActivity(gotoprofile);
									
									AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
									
								}

						});
			
					} 
							
					catch (Exception e)
					{
								
							e.getMessage();
					}
				
							// Cancelling asks for confirmation in showOptionListForCancelrequest
							// and sets ischecked so the list reloads when this screen resumes.
							Button cancelrequest_btn = (Button) row.findViewById(R.id.cancelrequest_btn);
							cancelrequest_btn.setTag(position);
							cancelrequest_btn.setOnClickListener(new OnClickListener() 
							{
								public void onClick(View arg0) 
								{
					
									int index = (Integer)arg0.getTag();
									
									FriendShow m_FriendShow = obj_FriendShow.get(index);
													
									UCGlobal.ischecked=true;
									
									showOptionListForCancelrequest(m_FriendShow);
									
								}
					
							});
							
							Button message_btn = (Button) row.findViewById(R.id.message_btn);
							message_btn.setTag(position);
							message_btn.setOnClickListener(new OnClickListener()
							{
								public void onClick(View v) 
								{
									dialog.dismiss();
									int index = (Integer)v.getTag();
									
									FriendShow m_FriendShow = obj_FriendShow.get(index);
									try 
									{
										Intent myIntent = new Intent();
										Bundle bun = new Bundle();							
										bun.putSerializable("FriendShow", m_FriendShow);
									    myIntent.setClass(getApplicationContext(),FriendsSendMessageActivity.class);
									    myIntent.putExtras(bun);
									    startActivity(myIntent);
									    UCGlobal.ischecked=false;
									    AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								    }
									catch(Exception e){ e.printStackTrace();}
								}
							});
						Button mutualfriend_btn = (Button) row.findViewById(R.id.mutualfriend_btn);
						mutualfriend_btn.setTag(position);
						mutualfriend_btn.setOnClickListener(new OnClickListener() 
						{
				
							public void onClick(View v) 
							{
								
								int index = (Integer)v.getTag();
								
								FriendShow m_FriendShow = obj_FriendShow.get(index);
								
								int StartFriendsIndex = 1;
								int EndFriendsIndex = 10; 
								
								showOptionListForMutualFriend(m_FriendShow,StartFriendsIndex,EndFriendsIndex);
								
							}

						});
							
						Button btn = (Button) row.findViewById(R.id.addedit_btn);
						btn.setTag(position);
						btn.setOnClickListener(new OnClickListener() 
						{
										
								public void onClick(View v) 
								{
													
									int index = (Integer)v.getTag();
									
									FriendShow m_FriendShow = obj_FriendShow.get(index);
											
									try
									{
										Intent myIntent = new Intent();
										Bundle bun = new Bundle();							
										bun.putSerializable("FriendShow", m_FriendShow);
										myIntent.setClass(getApplicationContext(),FriendsAddNoteActivity.class);
										myIntent.putExtras(bun);
										startActivity(myIntent);
										AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								}
									catch (Exception e) 
									{
										 AppData.IsMoreLoadingRunning = false;
										 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
									     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
									       	{
									     		Activity act = AppData.arrLoadedActivity.get(i);
									           	act.finish();
									       	}
										e.printStackTrace();
									}
												
								}
					
						});
							
			}
						
			catch(Exception e)
			{
				 AppData.IsMoreLoadingRunning = false;
				 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			       	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			           	act.finish();
			       	}
				e.getMessage();
			}
	}

	else if (nFriendsType == 5)

	{
			
			
			
			// Type 5, top friends: picture with profile click, a remove-top-friend button,
			// message, mutual friends and notes.
			row = inflater.inflate(R.layout.friends_toprequest,parent, false);

			try
			{
			final FriendShow m_FriendShow = obj_FriendShow.get(position);
			TextView frnz_name = (TextView) row.findViewById(R.id.frnz_name);
			frnz_name.setText(m_FriendShow.getFriendname());
															
			TextView city_txt = (TextView)row.findViewById(R.id.city_txt);
			city_txt.setText(m_FriendShow.getCity());
		
			TextView country_txt = (TextView)row.findViewById(R.id.country_txt);
			country_txt.setText(m_FriendShow.getCountry());

			TextView state_txt = (TextView)row.findViewById(R.id.state_txt);
			state_txt.setText(m_FriendShow.getState());
											
			int pic= m_FriendShow.getOnlineStatus();
			
			
			image_tester = (ImageView) row.findViewById(R.id.image_tester);
			image_tester.setTag(position);
			if(pic == 1)
			{
				image_tester.setBackgroundResource(R.drawable.onlineicon);
			}
			
			else
			{
				image_tester.setBackgroundResource(R.drawable.online_roll);
			}	
						
			try
			{		
				ImageView image_holder = (ImageView)row.findViewById(R.id.image_holder);
				
			
				imgLoader.DisplayImage(m_FriendShow.getSmallImageUrl(), FriendDetailsActivity.this, image_holder);
										
				image_holder.setTag(position);
		
				image_holder.setOnClickListener(new OnClickListener() 
				{
					
						public void onClick(View v) 
							{
								int index = (Integer)v.getTag();
					
								obj_FriendShow.get(index);
							
								Intent gotoprofile = new Intent();
								
								gotoprofile.setClass(FriendDetailsActivity.this, ProfileTabActivity.class);

								Bundle bun = new Bundle();
								bun.putLong("touid", m_FriendShow.getFriendId());
								bun.putString("uname", m_FriendShow.getFriendname());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								
								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								
							}

						});
					

			} 
			catch (Exception e)
			{
				 AppData.IsMoreLoadingRunning = false;
				 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			       	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			           	act.finish();
			       	}
						e.getMessage();
			}
			
						// Removing asks for confirmation in showOptionListForRemovefriend and sets
						// ischecked for a reload on resume.
						Button removefriend_btn = (Button) row.findViewById(R.id.removefriend_btn);
						removefriend_btn.setTag(position);
						removefriend_btn.setOnClickListener(new OnClickListener() 
						{
				
							public void onClick(View arg0) 
							{
								
								int index = (Integer)arg0.getTag();
								
								FriendShow m_FriendShow = obj_FriendShow.get(index);
								
								UCGlobal.ischecked=true;
								
								showOptionListForRemovefriend(m_FriendShow);
								
							}

						});
						
							Button message_btn = (Button) row.findViewById(R.id.message_btn);
							message_btn.setTag(position);

							message_btn.setOnClickListener(new OnClickListener() 
							{
				
								public void onClick(View v) 
								{
									
									dialog.dismiss();
									int index = (Integer)v.getTag();
									
									FriendShow m_FriendShow = obj_FriendShow.get(index);
									
									try {
										Intent myIntent = new Intent();
										Bundle bun = new Bundle();							
										bun.putSerializable("FriendShow", m_FriendShow);
										myIntent.setClass(getApplicationContext(),FriendsSendMessageActivity.class);
									    myIntent.putExtras(bun);
									    startActivity(myIntent);
									    UCGlobal.ischecked=false;
									AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								} catch (Exception e) {
									 AppData.IsMoreLoadingRunning = false;
									 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
								       	{
								     		Activity act = AppData.arrLoadedActivity.get(i);
								           	act.finish();
								       	}
									e.printStackTrace();
								}
										
										}
						
						     });
							Button mutualfriend_btn = (Button) row.findViewById(R.id.mutualfriend_btn);
							mutualfriend_btn.setTag(position);
							mutualfriend_btn.setOnClickListener(new OnClickListener() 
							{
					
								public void onClick(View v) 
								{
									
									int index = (Integer)v.getTag();
									
									FriendShow m_FriendShow = obj_FriendShow.get(index);
									
									int StartFriendsIndex = 1;
									int EndFriendsIndex = 10; 
								
									showOptionListForMutualFriend(m_FriendShow,StartFriendsIndex,EndFriendsIndex);
									
								}

							});

							Button btn = (Button) row.findViewById(R.id.addedit_btn);
							btn.setTag(position);
							btn.setOnClickListener(new OnClickListener() 
							{
											
									public void onClick(View v) 
									{
														
										int index = (Integer)v.getTag();
										
										FriendShow m_FriendShow = obj_FriendShow.get(index);
										try {
							
											Intent myIntent = new Intent();
											Bundle bun = new Bundle();							
											bun.putSerializable("FriendShow", m_FriendShow);
											myIntent.setClass(getApplicationContext(),FriendsAddNoteActivity.class);
											myIntent.putExtras(bun);
										    startActivity(myIntent);
										    AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
											}
										catch (Exception e)
										{
											 AppData.IsMoreLoadingRunning = false;
											 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
										     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
										       	{
										     		Activity act = AppData.arrLoadedActivity.get(i);
										           	act.finish();
										       	}
											e.printStackTrace();
										}
																
								}
							
							});
		
			}
									
			catch(Exception e)
			{
				 AppData.IsMoreLoadingRunning = false;
				 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			       	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			           	act.finish();
			       	}
				e.getMessage();
			}
	}

	else if (nFriendsType == 6)

	{
					
			// Type 6, birthdays: text, date of birth, birthday text and online icon with a profile
			// click on the picture, and no action buttons.
			row = inflater.inflate(R.layout.friend_birthday,parent, false);

						
			try
			{
			// Uses the shared field rather than a final local, so the picture step below reads the
			// friend assigned here for this position.
			m_FriendShow = obj_FriendShow.get(position);
			TextView frnz_name = (TextView) row.findViewById(R.id.frnz_name);
			frnz_name.setText(m_FriendShow.getFriendname());
													
			TextView city_txt = (TextView)row.findViewById(R.id.city_txt);
			city_txt.setText(m_FriendShow.getCity());
		
			TextView country_txt = (TextView)row.findViewById(R.id.country_txt);
			country_txt.setText(m_FriendShow.getCountry());
			
			TextView state_txt = (TextView)row.findViewById(R.id.state_txt);
			state_txt.setText(m_FriendShow.getState());
			
			TextView dob_text = (TextView)row.findViewById(R.id.dob_text);
			dob_text.setText(m_FriendShow.getDateOfBirth());
			
			TextView birthday_text = (TextView)row.findViewById(R.id.birthday_text);
			birthday_text.setText(m_FriendShow.getBirthdayIn());
			
			int pic= m_FriendShow.getOnlineStatus();
			
			
			image_tester = (ImageView) row.findViewById(R.id.image_tester);
			image_tester.setTag(position);
			if(pic == 1)
			{
				image_tester.setBackgroundResource(R.drawable.onlineicon);
			}
			
			else
			{
				image_tester.setBackgroundResource(R.drawable.online_roll);
			}		
					
	
			} 
			catch (Exception e)
			{
				 AppData.IsMoreLoadingRunning = false;
				 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			       	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			           	act.finish();
			       	}
						e.getMessage();
			}
			
			try
			{		
				
				ImageView image_holder = (ImageView)row.findViewById(R.id.image_holder);
				
				
				imgLoader.DisplayImage(m_FriendShow.getSmallImageUrl(), FriendDetailsActivity.this, image_holder);
										
				image_holder.setTag(position);
		
				image_holder.setOnClickListener(new OnClickListener() 
				{
					
						public void onClick(View v) 
							{
								int index = (Integer)v.getTag();
					
								// Looks the friend up by the tagged position at click time, so the
								// profile opened matches this row's position in obj_FriendShow.
								FriendShow m_FriendShow = obj_FriendShow.get(index);
							
								Intent gotoprofile = new Intent();
								
								gotoprofile.setClass(FriendDetailsActivity.this, ProfileTabActivity.class);

								Bundle bun = new Bundle();
								bun.putLong("touid", m_FriendShow.getFriendId());
								bun.putString("uname", m_FriendShow.getFriendname());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								
								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
								
							}

						});
					

			} 
			catch (Exception e)
			{
				 AppData.IsMoreLoadingRunning = false;
				 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			       	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			           	act.finish();
			       	}
						e.getMessage();
			}
			
									
			} 
			
			// Every type from 0 to 6 has assigned row by this point; the row is made clickable and
			// focusable with an empty listener, so only its own buttons and picture act on clicks.
			row.setClickable(true);
			row.setFocusable(true);
			row.setTag(position);
			row.setOnClickListener(new OnClickListener()

			{

				public void onClick(View v) 
				{

				}

			});

			return row;

		}

}
/**
 * Background image fetch for one ImageView: downloadBitmap runs on the task's worker thread and
 * the result is set on the view on the main thread.
 */
class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap>
{
			private final ImageView imageViewReference;

	    	public BitmapDownloaderTask(ImageView imageView) 
	    	{
	    		imageViewReference = imageView;
	    	}

	    	// Actual download method, run in the task thread
	    	@Override
	    	protected Bitmap doInBackground(String... params) 
	    	{
	    	
	    		// Only the first URL passed to execute is downloaded; any further parameters are
	    		// ignored.
	    		return downloadBitmap(params[0]);
	    	}

	    	// Called when the image is downloaded
	    	@Override
	    	protected void onPostExecute(Bitmap bitmap) 
	    	{
	    		
	    		// A cancelled task sets a null bitmap, which clears the image instead of showing a
	    		// late result.
	    		if (isCancelled()) {
	    			bitmap = null;
	    		}

	    		if (imageViewReference != null) 
	    		{
	    			ImageView imageView = imageViewReference;
	  
	    		  // A null bitmap from a failed download also clears the view's image.
	    		  imageView.setImageBitmap(bitmap);
	    		  imageView.refreshDrawableState();
	    			
		    		
	    		}
	    	}
     }

    /**
     * Starts one BitmapDownloaderTask per call; each call downloads independently and nothing
     * stops two tasks from targeting the same view.
     */
    public class ImageDownloader
    {
    	public void download(String url, ImageView imageView) 
    	{
    		BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
    		task.execute(url);
    	}

    }
    
    /**
     * Returns the decoded image, or null when the URL is malformed, the read fails, or
     * BitmapFactory cannot decode the data.
     */
    private Bitmap downloadBitmap(String imgURL)
    {
    	Bitmap bitmap = null;
    	try
    	{
    		URL url = new URL(imgURL);
    		// URL.getContent returns an object chosen by the connection's content handler, and
    		// this cast assumes it is a stream.
    		InputStream filecontent = (InputStream)url.getContent();
    		bitmap = BitmapFactory.decodeStream(filecontent);
    	}
    	catch(MalformedURLException e)
    	{
    		e.printStackTrace();
    	}
    	catch(IOException e)
    	{
    		e.printStackTrace();
    	}
    	    	
    	return bitmap;
    }
    
    
/**
 * Confirms adding the friend as a top friend; on Yes it builds the request URL, runs
 * sendActionRequest on a worker thread and lets a main-thread Handler report the response code.
 */
private void showOptionListForGeneral(final FriendShow m_FriendShow) 
{
			
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	 
		// set the message to display
		alertbox.setMessage("Do you want to add?");

		// add a positive button to the alert box and assign a click listener
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 

		{	  
				public void onClick(DialogInterface arg0, int arg1) 

	{
				// Dismisses the dialog left from the last load; no new progress dialog is opened
				// for this request, so the later dismiss calls act on the same, already closed
				// one.
				dialog.dismiss();
			
				// Stored in a field because the worker thread started below reads the URL from it.
				TopFriends_URL_LINK = WebServiceURL.GETADDTOPFRIENDURL(UCGlobal.UserObj.getUserId(),m_FriendShow.getFriendId());			
				
				// Created inside the click callback on the main thread, so its toasts and finish
				// run there; a "Message" key in the data means the thread found no connection.
				Handler loadingHandler = new Handler() 
				{
					public void handleMessage(Message msg) 
					{
						super.handleMessage(msg);

						if (!msg.getData().containsKey("Message")) 
						{
							String TAG = null;
							try
							{
								responsereference.getResponseCode();
								Log.i(TAG, "responsecode=" + responsereference.getResponseCode());
								// Code 0 counts as success and closes this screen; any other code
								// only shows a toast and leaves the screen open.
								if(responsereference.getResponseCode() == 0)
								{
									Toast.makeText(friendsContext, "Friends added successfully", Toast.LENGTH_SHORT).show();
									dialog.dismiss();
									finish();
								}
								else
								{
									
									Toast.makeText(friendsContext, "Not a top friend", Toast.LENGTH_SHORT).show();
								}
								dialog.dismiss();
									
							} 
     
							catch (Exception e)
							{
								
								AppData.IsMoreLoadingRunning = false;
								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
						     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						      	{
						      		Activity act = AppData.arrLoadedActivity.get(i);
						          	act.finish();
						      	}
								
							}
           
						} 
        
						else 
						{
							dialog.dismiss();

							AppData.showToast(FriendDetailsActivity.this);
          
						}

					}	

				};

				// The worker thread fills responsereference through sendActionRequest before sending
				// the empty message the handler reads it on.
				new Thread(){
					public void run() 
					{
						if (AppData.isOnline(FriendDetailsActivity.this)) 
						{
							try 
							{
								Looper.prepare();
								sendActionRequest(TopFriends_URL_LINK);
								Message msg = loadingHandler.obtainMessage();
								loadingHandler.sendMessage(msg);
								Looper.myLooper().quit();
								Looper.loop();
     
    							} 
        
								catch (Exception e)
								{
									
	    						AppData.IsMoreLoadingRunning = false;
	    						AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
		    					   	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		    					    {
		    				   		   Activity act = AppData.arrLoadedActivity.get(i);
		    				       	   act.finish();
		    				   	   }
        
								e.getMessage();
								
							} 
						} 
						else 
						{
							// Offline: the request is never sent and the handler shows the
							// connectivity toast.
							Bundle bun = new Bundle();
							bun.putSerializable("Message",1);
							Message msg = loadingHandler.obtainMessage();
							msg.setData(bun);
							loadingHandler.sendMessage(msg);
						}
         
					}

				}.start();

			}

		});
		
		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
		{
			  public void onClick(DialogInterface arg0, int arg1) 
			  {
					
				
			  }

		});
	 
		// show the alert box
		alertbox.show();
}

/**
 * Confirms deleting the friend; on Yes it shows a "Deleting...." dialog and runs the delete
 * request with the same thread and handler pattern as showOptionListForGeneral.
 */
private void showOptionListForDelete(final FriendShow m_FriendShow) 
{

final String[] sviews =
    { 
    	"Yes", "No" 
    };

 
	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
 
		// set the message to display
	alertbox.setMessage("Do you want to delete?");

		// add a positive button to the alert box and assign a click listener
	alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
	{
  
		public void onClick(DialogInterface arg0, int arg1) 
	{

			// This progress dialog replaces the shared reference, so the handler's dismiss calls
			// close it when the result comes back.
			dialog = ProgressDialog.show(FriendDetailsActivity.this, "","Deleting....", true);

			// Built before the thread starts because the thread parses whatever
			// FriendsDelete_URL_LINK holds.
			FriendsDelete_URL_LINK = WebServiceURL.GETDELETEFRIENDSURL(UCGlobal.UserObj.getUserId(),m_FriendShow.getFriendId());
		
			Handler loadingHandler = new Handler()
			{
				public void handleMessage(Message msg) 
				{
					super.handleMessage(msg);
    
					if (!msg.getData().containsKey("Message")) 
					{
						String TAG = null;
						try
						{
							responsereference.getResponseCode();
							Log.i(TAG, "responsecode=" + responsereference.getResponseCode());
							
							// Success closes this screen; any other code leaves the list as it
							// was, still showing the friend.
							if(responsereference.getResponseCode() == 0)
							{
								
								Toast.makeText(friendsContext, "Friend deleted successfully", Toast.LENGTH_SHORT).show();
								dialog.dismiss();
								finish();
							}
							else
							{
								Toast.makeText(friendsContext, "No friend deleted", Toast.LENGTH_SHORT).show();
							}
							dialog.dismiss();
						
						} 
     
						catch (Exception e)
						{
							
							AppData.IsMoreLoadingRunning = false;
							AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
					     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					      	{
					      		Activity act = AppData.arrLoadedActivity.get(i);
					          	act.finish();
					      	}
							
						}
           
					} 
        
					else 
					{
						dialog.dismiss();

						AppData.showToast(FriendDetailsActivity.this);
          
					}

				}	

			};

			new Thread() 
			{
				public void run() 
				{
					if (AppData.isOnline(FriendDetailsActivity.this)) 
					{
						try 
						{
							Looper.prepare();
							// The delete reply is read with the same general response parser as
							// the top-friend request, so only its response code is used.
							sendActionRequest(FriendsDelete_URL_LINK);
							Message msg = loadingHandler.obtainMessage();
							loadingHandler.sendMessage(msg);
							Looper.myLooper().quit();
							Looper.loop();
    
						} 
	        
						catch (Exception e)
						{
							AppData.IsMoreLoadingRunning = false;
							AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
					   	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					    	{
				   	   		    Activity act = AppData.arrLoadedActivity.get(i);
				       	        act.finish();
				   		    }
        
							e.getMessage();
							
						} 
					} 
					else 
					{
						Bundle bun = new Bundle();
						bun.putSerializable("Message",1);
						Message msg = loadingHandler.obtainMessage();
						msg.setData(bun);
						loadingHandler.sendMessage(msg);
					}
         
				}

			}.start();

		}

	});
		
	alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
	{
		  public void onClick(DialogInterface arg0, int arg1) 
		  {
				
			  
		  }

	});
 
		// show the alert box
	alertbox.show();
	
}


 /**
  * Confirms cancelling a sent request and, on Yes, runs the cancel request on a worker thread with
  * the same handler pattern as the other confirmations.
  */
 private void showOptionListForCancelrequest(final FriendShow m_FriendShow) 
{
			
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	 
			// set the message to display
			alertbox.setMessage("Do you want to cancel the request?");

			   // add a positive button to the alert box and assign a click listener
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
			{	  
				public void onClick(DialogInterface arg0, int arg1) 
				{
					dialog.dismiss();
				
					// Stored in a field for the worker thread below, built from the current user
					// id and this friend's id.
					CancelRequest_URL_LINK = WebServiceURL.GETCANCELREQUESTSURL(UCGlobal.UserObj.getUserId(),m_FriendShow.getFriendId());	 
				
				
					Handler loadingHandler = new Handler() 
					{
            			public void handleMessage(Message msg) 
						{
							super.handleMessage(msg);

							if (!msg.getData().containsKey("Message")) 
							{
								String TAG = null;
								try
								{
									responsereference.getResponseCode();
									Log.i(TAG, "responsecode=" + responsereference.getResponseCode());
									// Response code 0 shows a success toast and closes the screen;
									// its wording says "declined" although the request cancels a
									// sent one.
									if(responsereference.getResponseCode() == 0)
									{
										Toast.makeText(friendsContext, "Friends declined successfully", Toast.LENGTH_SHORT).show();
										dialog.dismiss();
										finish();
									}
									else
									{
									
										Toast.makeText(friendsContext, "Not declined", Toast.LENGTH_SHORT).show();
									}
									dialog.dismiss();
										
								} 
								catch (Exception e)
								{
									
									AppData.IsMoreLoadingRunning = false;
									AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
							     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
							      	{
							      		Activity act = AppData.arrLoadedActivity.get(i);
							          	act.finish();
							      	}
									
								}
							} 
  
							else
							{
									dialog.dismiss();
									
								AppData.showToast(FriendDetailsActivity.this);
					        }
  	
                        }	

          };

        new Thread(){
            public void run() {
                    if (AppData.isOnline(FriendDetailsActivity.this)) {
                            try {
                                    Looper.prepare();
                                    sendActionRequest(CancelRequest_URL_LINK);
                                    Message msg = loadingHandler.obtainMessage();
                                    loadingHandler.sendMessage(msg);
                                    Looper.myLooper().quit();
                                    Looper.loop();
                            } catch (Exception e) 
                            {
                            		AppData.IsMoreLoadingRunning = false;
							AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
					   	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					    	{
				   	   		    Activity act = AppData.arrLoadedActivity.get(i);
				       	        act.finish();
				   		    }
        
							e.getMessage();
                                   
                            }
                    } else {
                            Bundle bun = new Bundle();
                            bun.putSerializable("Message",
                                            1);

                            Message msg = loadingHandler.obtainMessage();
                            msg.setData(bun);
                            loadingHandler.sendMessage(msg);
                    }

            }
    }.start();
       }

});
alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
{
	  public void onClick(DialogInterface arg0, int arg1) 
	  {
			
		 
	  }

});
 
    // show the alert box
    alertbox.show();
  }
 
 /**
  * Confirms removing a top friend and, on Yes, runs the remove request on a worker thread with the
  * same handler pattern as the other confirmations.
  */
 private void showOptionListForRemovefriend(final FriendShow m_FriendShow) 
 {
 			

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	 
			// set the message to display
		alertbox.setMessage("Do you want to remove?");

				// add a positive button to the alert box and assign a click listener
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
			{	  
				public void onClick(DialogInterface arg0, int arg1) 
		
				{
					dialog.dismiss();
			
					// Uses the remove-top-friend URL for the current user and this friend; the
					// field is read by the worker thread.
					RemoveTopFriend_URL_LINK = WebServiceURL.GETREMOVETOPFRIENDURL(UCGlobal.UserObj.getUserId(), m_FriendShow.getFriendId());
				
			
					Handler loadingHandler = new Handler() 
					{
						public void handleMessage(Message msg) 
						{
							super.handleMessage(msg);

							if (!msg.getData().containsKey("Message")) {
									String TAG = null;
									try {
									responsereference.getResponseCode();
									Log.i(TAG, "responsecode=" + responsereference.getResponseCode());
									
									// Code 0 closes the screen after a success toast; any other
									// code only shows "Not Top removed".
									if(responsereference.getResponseCode() == 0)
									{
		    							Toast.makeText(friendsContext, "Top friend removed successfully", Toast.LENGTH_SHORT).show();
			    						dialog.dismiss();
	    								finish();
	    							}
    								else
	    							{
		    							Toast.makeText(friendsContext, "Not Top removed", Toast.LENGTH_SHORT).show();
		    						}
		    						dialog.dismiss();
		    					
	    							} catch (Exception e) 
	    							{
	    								AppData.IsMoreLoadingRunning = false;
	    								AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
		    					   	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		    					    {
		    				   		   Activity act = AppData.arrLoadedActivity.get(i);
		    				       	   act.finish();
		    				   	   }
									}   
	         
							} 
	     
							else 
						{
									dialog.dismiss();
									
							AppData.showToast(FriendDetailsActivity.this);
	          
						}
	
					} 
    
					};
					new Thread(){
						public void run() {
                                    if (AppData.isOnline(FriendDetailsActivity.this)) {
                                            try {
                                            
                                                    Looper.prepare();
                                                    sendActionRequest(RemoveTopFriend_URL_LINK);
                                                    Message msg = loadingHandler.obtainMessage();
                                                    loadingHandler.sendMessage(msg);
                                                    Looper.myLooper().quit();
                                                    Looper.loop();
                                            } catch (Exception e) 
                                            {
                                            	AppData.IsMoreLoadingRunning = false;
                                            	AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
                							   	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
                							    {
                						   	   		    Activity act = AppData.arrLoadedActivity.get(i);
                						       	        act.finish();
                						   	    }
                                                e.getMessage();
                                            }
                                    } 
                                    else 
                                    {
                                            Bundle bun = new Bundle();
                                            bun.putSerializable("Message",1);
                                            Message msg = loadingHandler.obtainMessage();
                                            msg.setData(bun);
                                            loadingHandler.sendMessage(msg);
                                    }
         
						}

					}.start();

				}

			});
		
			alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
			{
				 public void onClick(DialogInterface arg0, int arg1) 
				 {
						
				 }
			});
	 
		// show the alert box
		alertbox.show();

	}


 /**
  * Confirms and then fetches the first page of mutual friends for this friend, opening
  * Friends_MutualFriends with the result; the start and end passed in by the row buttons are 1 and
  * 10.
  */
 private void showOptionListForMutualFriend(final FriendShow m_FriendShow,final int StartFriendsIndex,final int EndFriendsIndex) 
 {
	
	
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	 
		// set the message to display
			alertbox.setMessage("Mutual Friends ");

			// add a positive button to the alert box and assign a click listener
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
			{	  
				public void onClick(DialogInterface arg0, int arg1) 
			
				{
		
					dialog.dismiss();
				
					// With the values the row buttons pass in, the range string is "1-10", the
					// first page of mutual friends.
					String range = String.valueOf(StartFriendsIndex)+"-"+String.valueOf(EndFriendsIndex);
					MutualFriend_URL_LINK = WebServiceURL.GETMUTUALFRIENDURL(UCGlobal.UserObj.getUserId(),m_FriendShow.getFriendId(),range);
		  			
				
					Handler loadingHandler = new Handler() 
					{
						public void handleMessage(Message msg) 
						{
							super.handleMessage(msg);

							if (!msg.getData().containsKey("Message")) 
							{
	      
								try {
	      						// The mutual-friend screen opens in both cases; only the success
	      						// case also passes "Friendidpassed" and registers this activity in
	      						// arrLoadedActivity.
	      						if(obj_MutualfriendShowdetails.getResponse() == 0)
	      						{
	      							Toast.makeText(friendsContext, "Showing mutual friends", Toast.LENGTH_SHORT).show();
	      							dialog.dismiss();
	      						
	      							Intent myIntent = new Intent();
	      							Bundle bun = new Bundle();
	      							myIntent.putExtra("FriendShow", obj_MutualfriendShowdetails.getM_mutualfriend());
	      							// FriendCount carries the total from the parsed details, and
	      							// ntype 0 is passed the same way in both branches.
	      							bun.putLong("FriendCount", obj_MutualfriendShowdetails.getTotalFriendCount());
	      							bun.putLong("Friendidpassed", m_FriendShow.getFriendId());
	      							bun.putInt("ntype", 0);
	      							myIntent.setClass(getApplicationContext(), Friends_MutualFriends.class);
	      							myIntent.putExtras(bun);
	      							startActivity(myIntent);
	      							AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
	      						
	      						}
	      						else
	      						{
	      							// With a non-zero response the toast still appears and the
	      							// screen opens with whatever list the parser returned.
	      							Toast.makeText(friendsContext, "No Mutual friend found ", Toast.LENGTH_SHORT).show();
	      							Intent myIntent = new Intent();
	      							Bundle bun = new Bundle();
	      							myIntent.putExtra("FriendShow", obj_MutualfriendShowdetails.getM_mutualfriend());
	      							bun.putLong("FriendCount", obj_MutualfriendShowdetails.getTotalFriendCount());
	      							bun.putInt("ntype", 0);
	      							myIntent.setClass(getApplicationContext(), Friends_MutualFriends.class);
	      							myIntent.putExtras(bun);
	      							startActivity(myIntent);
	      							
	      						}
	      						dialog.dismiss();
	      						
	      								
								} catch (Exception e) 
								{

									AppData.IsMoreLoadingRunning = false;
									AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
									for(int i=0;i<AppData.arrLoadedActivity.size();i++)
									{
										Activity act = AppData.arrLoadedActivity.get(i);
										act.finish();
									}
	 							}
								}
							else 
		    						{
	     						dialog.dismiss();

	     						AppData.showToast(FriendDetailsActivity.this);
		          
								}
	
							} 
		    
						};
		
						new Thread() 
					{
	            	public void run() 
					{
	                    if (AppData.isOnline(FriendDetailsActivity.this)) 
						{
	                            try 
								{
	                                    Looper.prepare();
	                                    // Fills obj_MutualfriendShowdetails before the message is
	                                    // sent, so the handler reads the new result.
	                                    Parsemutualfriend(MutualFriend_URL_LINK);
	                                    Message msg = loadingHandler.obtainMessage();
	                                    loadingHandler.sendMessage(msg);
	                                    Looper.myLooper().quit();
	                                    Looper.loop();
	                            } 
	                           
								catch (Exception e) 
								{
	                               
									AppData.IsMoreLoadingRunning = false;
                            		AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
				                   	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				                    {
			                   	   		    Activity act = AppData.arrLoadedActivity.get(i);
			                       	        act.finish();
			                   	    }
									e.getMessage();
	            
								}
	            
							} 
							else 
							{
								Bundle bun = new Bundle();
								bun.putSerializable("Message", 1);
								Message msg = loadingHandler.obtainMessage();
		       					msg.setData(bun);
								loadingHandler.sendMessage(msg);
	            
							}
	         
				        }

	  				}.start();

				}

			});
		
			alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface arg0, int arg1) 
			  	{
	                	
				
			  	}

			});
		 
				// show the alert box
		alertbox.show();
  }

		
	
		
	/**
	 * Runs on a worker thread: fetches URL, parses the reply with AllHttpResponseParser and stores
	 * it in responsereference for the calling dialog's handler.
	 */
	protected void sendActionRequest(String URL) 
	{
			try 
			{
				AllHttpResponseParser responseParser = new AllHttpResponseParser();
				
				// The previous response object is handed to the new parser, so the parser starts
				// from the last result rather than an empty one.
				if(responsereference != null) 
				  responseParser.setMyAllHttpResponse(responsereference);
		    	
					responseParser = (AllHttpResponseParser) AppData.getParseResult(URL, responseParser);
			    
					// If parsing fails before this line, responsereference keeps the previous
					// result and the handler reads its response code instead.
					responsereference=null;
			    	responsereference = responseParser.getMyAllHttpResponse();
			    	
			} 
			
			catch (Exception ex) 
			
			{
				 AppData.IsMoreLoadingRunning = false;
				 AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
			     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			     	{
			     		Activity act = AppData.arrLoadedActivity.get(i);
			         	act.finish();
			     	}
			
			    ex.printStackTrace();
			}
	}
	
	/**
	 * Runs on a worker thread: fetches URL, parses it with MutualfriendParser and stores the
	 * details in obj_MutualfriendShowdetails, handing the previous details to the parser first
	 * when there are any.
	 */
	protected void Parsemutualfriend(String URL) 
	{
		try 
		{
			MutualfriendParser mutualFriendParser = new MutualfriendParser();
		
			if(obj_MutualfriendShowdetails != null) 
		    	mutualFriendParser.setMyAllMutualfriendDataSet(obj_MutualfriendShowdetails);
		    
		    mutualFriendParser = (MutualfriendParser) AppData.getParseResult(URL, mutualFriendParser);
		    obj_MutualfriendShowdetails = mutualFriendParser.getMyAllMutualfriendDataSet();
		
		} 
		catch (Exception ex) 
		{
			AppData.IsMoreLoadingRunning = false;
			AppData.arrLoadedActivity.add(FriendDetailsActivity.this);
		     	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		     	{
		     		Activity act = AppData.arrLoadedActivity.get(i);
		         	act.finish();
		     	}
			ex.printStackTrace();
		
		}
}
	
}
