/*
 * Shows a friends hub whose seven category rows display a count and open a detail list. A
 * background thread fetches the per-category counts through Parse into m_FriendListCount, then
 * posts to a main-thread Handler that writes the counts into labels and, on first load, wires the
 * row clicks. onCreate sets the shared UCGlobal.ischecked flag, so the first onResume after
 * creation starts a second fetch; later resumes fetch only if other code sets the flag again. On
 * any caught failure the activity adds itself to AppData.arrLoadedActivity and finishes every
 * activity in that list.
 */
package com.weldetec;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetec.BaseObject.FriendListCount;
import com.weldetec.BaseObject.FriendType;
import com.weldetec.BaseObject.FriendsShowDetails;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.FriendListCountParser;
import com.weldetec.utility.AppData;

public class FriendsHomeActivity extends Activity{
	public FriendsShowDetails myFriendsShowDataSet;
	/**
	 * Written by Parse on a worker thread and read by LoadFriendsCount on the main thread after
	 * the Handler message arrives, so it holds the latest fetched counts.
	 */
	public FriendListCount m_FriendListCount;
	/**
	 * Created by LoadFriendsList; the home button also dismisses it.
	 */
	ProgressDialog dialog;
	Bundle bun;
	private int check=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try
		{			
			setContentView(R.layout.friendshome);
			// Makes the onResume that follows creation enter its fetch branch.
			UCGlobal.ischecked = true;
			m_FriendListCount=new FriendListCount();			
			LoadFriendsList();
		}catch(Exception e){
			// Adding this activity first means the loop below finishes it along with every other
			// activity in the shared list.
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}		
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * Only the first back event finishes the screen; repeats from a held key have a non-zero
	 * repeat count and go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		boolean value;
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
        	
            this.finish();
            value = true;
        } else {
            value = super.onKeyDown(keyCode, event);
        }
        return value;
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		try
		{
			if(UCGlobal.ischecked){
				// Cleared before fetching so a later resume does not fetch again unless other code
				// sets the flag.
				UCGlobal.ischecked=false;
				// A local dialog, separate from the field, so this fetch does not replace the one
				// LoadFriendsList may still be showing.
				final Dialog _dialog=ProgressDialog.show(FriendsHomeActivity.this, "", "Loading....",true);
				// Built on the main thread in onResume, so handleMessage runs on the UI thread and
				// may touch views.
				final Handler loadingHandler = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						// Success is signalled by a message with no "Message" key; only the
						// offline branch adds that key.
						if(!msg.getData().containsKey("Message"))
						{
							try{
							LoadFriendsCount();
							_dialog.dismiss();
							}catch(Exception e){
								AppData.arrLoadedActivity.add(FriendsHomeActivity.this);
								for(int i=0;i<AppData.arrLoadedActivity.size();i++)
								{
									Activity activity = AppData.arrLoadedActivity.get(i);
									activity.finish();
								}
								_dialog.dismiss();
							}
						}
						else
						{
							_dialog.dismiss();
							AppData.showToast(FriendsHomeActivity.this);
						}
					}
					
				};
				Thread thread =      new Thread()
				{
					public void run() 
					{
						// When the device is offline, Parse is never called and the handler shows
						// a toast instead.
						if (AppData.isOnline(FriendsHomeActivity.this)) {
							try
							{
							// The looper prepared here is quit before Looper.loop, so the loop
							// returns at once and this worker ends.
							Looper.prepare();
							// Needs UCGlobal.UserObj to be set; a null user throws here and falls
							// to the catch that finishes all listed activities.
							Parse(WebServiceURL.GETFRIENDSTYPESURL(UCGlobal.UserObj.getUserId()));				
							// An empty message takes the success branch of handleMessage.
							Message msg = loadingHandler.obtainMessage();
							loadingHandler.sendMessage(msg); 
							Looper.myLooper().quit();
							Looper.loop();
							}catch(Exception e){
								AppData.arrLoadedActivity.add(FriendsHomeActivity.this);
								for(int i=0;i<AppData.arrLoadedActivity.size();i++)
								{
									Activity activity = AppData.arrLoadedActivity.get(i);
									activity.finish();
								}
								e.printStackTrace();
							}
						}else
						{
								// Shadows the unused field; only the presence of the "Message" key
								// matters, not the value 1.
								Bundle bun = new Bundle();
								bun.putSerializable("Message", 1);
								Message msg = loadingHandler.obtainMessage();
								msg.setData(bun);
								loadingHandler.sendMessage(msg);
						}
					}
				};
				 thread.start();
			}
			// Other code can set this flag to close this screen the next time it resumes; clearing
			// it first makes it act once.
			if(UCGlobal.checkactivity)
			{
				UCGlobal.checkactivity=false;
				finish();
			}
            
		}catch(Exception e){
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Uses Menu.FIRST as the item id so onOptionsItemSelected can match it.
		menu.add(Menu.FIRST, Menu.FIRST, 0,"Home");
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) 
		{
			case Menu.FIRST:
				manuOption();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void manuOption() 
	{	
		Intent i = new Intent(this,HomeActivity.class);
		// CLEAR_TOP reuses a HomeActivity already on the back stack and finishes the activities
		// above it.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	/**
	 * Called only after a successful fetch, so when offline the rows stay without click handlers.
	 * Only the home button lookup is inside this try; a failed row lookup throws to the caller's
	 * catch.
	 */
	protected void LoadClickEvent()
	{
		try{
		Button back  = (Button) findViewById(R.id.button_home);
		back.setOnClickListener(new Button.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				FriendsHomeActivity.this.finish();
			}
		});
		//friends/Request/online/declined me/request sent/top friends/birthdays
		}catch(Exception e){
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}
		// Type codes passed below follow row order: 0 friends, 1 requests, 2 online, 3 declined, 4
		// request sent, 5 top friends, 6 birthdays, each with the range 1 to 10.
		RelativeLayout btnFriends  = (RelativeLayout) findViewById(R.id.friends_friends);
		btnFriends.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					GoToNextScreen(0,1,10);
				}catch(Exception e){
					AppData.arrLoadedActivity.add(FriendsHomeActivity.this);
					for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					{
						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
					e.getMessage();
				}					
			}
		});
		RelativeLayout btnRequest  = (RelativeLayout) findViewById(R.id.friends_request);
		btnRequest.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoToNextScreen(1,1,10);				
			}
		});
		RelativeLayout btnOnline  = (RelativeLayout) findViewById(R.id.friends_online);
		btnOnline.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoToNextScreen(2,1,10);				
			}
		});
		RelativeLayout btnDeclined  = (RelativeLayout) findViewById(R.id.friends_declined);
		btnDeclined.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoToNextScreen(3,1,10);				
			}
		});
		RelativeLayout btnRequestSent  = (RelativeLayout) findViewById(R.id.friends_requestsent);
		btnRequestSent.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoToNextScreen(4,1,10);				
			}
		});
		RelativeLayout btnTop  = (RelativeLayout) findViewById(R.id.friends_topfriends);
		btnTop.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoToNextScreen(5,1,10);				
			}
		});
		RelativeLayout btnBirth  = (RelativeLayout) findViewById(R.id.friends_birthdays);
		btnBirth.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				GoToNextScreen(6,1,10);				
			}
		});
	}
	/**
	 * Runs from onCreate; unlike the onResume fetch, its success path also wires the click
	 * handlers.
	 */
	private void LoadFriendsList()
	{
		dialog=ProgressDialog.show(FriendsHomeActivity.this, "", "Loading....",true);
		// Show Progress Dialog
		final Handler loadingHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if(!msg.getData().containsKey("Message"))
				{
					try
					{
					LoadFriendsCount();
					// Counts are written before click wiring, so a failure while filling labels
					// skips wiring and goes to the catch.
					LoadClickEvent();
					dialog.dismiss();
					}catch(Exception e){
						AppData.arrLoadedActivity.add(FriendsHomeActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						dialog.dismiss();
					}
				}
				else
				{
					dialog.dismiss();
					AppData.showToast(FriendsHomeActivity.this);
				}
			}
		};
		Thread thread =      new Thread()
		{
			public void run() 
			{
				if (AppData.isOnline(FriendsHomeActivity.this)) {
					try
					{
					Looper.prepare();
					Parse(WebServiceURL.GETFRIENDSTYPESURL(UCGlobal.UserObj.getUserId()));				
					Message msg = loadingHandler.obtainMessage();
					loadingHandler.sendMessage(msg); 
					Looper.myLooper().quit();
					Looper.loop();
					}catch(Exception e){
						AppData.arrLoadedActivity.add(FriendsHomeActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.printStackTrace();
					}
				}else
				{
						Bundle bun = new Bundle();
						bun.putSerializable("Message", 1);
						Message msg = loadingHandler.obtainMessage();
						msg.setData(bun);
						loadingHandler.sendMessage(msg);
				}
			}
		};
		 thread.start();
		
	}
	/**
	 * Runs on the worker thread: it seeds the parser with the current data set, lets
	 * AppData.getParseResult fetch and parse the URL, and reads the filled data set back into
	 * m_FriendListCount.
	 */
	public void Parse(String URL) {
    	
    	try
    	{
			
			FriendListCountParser m_FriendListCountParser = new FriendListCountParser();
			m_FriendListCountParser.setFriendsListCountDataSet(m_FriendListCount);
			
			m_FriendListCountParser=(FriendListCountParser)AppData.getParseResult(URL,m_FriendListCountParser);
			// If getParseResult throws, this line is skipped and m_FriendListCount keeps its
			// earlier value.
			m_FriendListCount=m_FriendListCountParser.getFriendListCountDataSet();
				    		
	}
    	catch (Exception ex) {
    		AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
		  ex.printStackTrace();
    	}
    }
	/**All tab click in go to next screen**/
	private void GoToNextScreen(int type,int startfriendindex,int endfriendindex)
	{
		try
		{
			Intent intent = new Intent();
			 Bundle bun =  new Bundle();
			 bun.putInt("Friends", type);
			 bun.putInt("Start", startfriendindex);
			 bun.putInt("End", endfriendindex);
			 intent.setClass(FriendsHomeActivity.this, FriendDetailsActivity.class);
		     intent.putExtras(bun);
		     startActivity(intent);
		     // Registered after launch so a later failure elsewhere also finishes this hub.
		     AppData.arrLoadedActivity.add(FriendsHomeActivity.this);
		}catch(Exception e){
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.getMessage();
		}
	     
	}
	/***Friend Count Load***/
	private void LoadFriendsCount()
	{
		try
		{
			// With an empty list, size()-1 is -1, so the loop body never runs and the labels keep
			// their layout text.
			for (int i = 0;i<=(m_FriendListCount.getArrFriendListCount().size()-1);i++) {
				FriendType friendType = m_FriendListCount.getArrFriendListCount().get(i);			
				if (friendType.getFriendType().equalsIgnoreCase("Friends"))
				{					
					((TextView) findViewById(R.id.friends_count)).setText("("+String.valueOf(friendType.getFriendCount())+")");
				}
				else if (friendType.getFriendType().equalsIgnoreCase("Friends Request"))
				{
					((TextView) findViewById(R.id.friendsrequest_count)).setText("("+String.valueOf(friendType.getFriendCount())+")");
				}
				else if (friendType.getFriendType().equalsIgnoreCase("Friends Online"))
				{
					((TextView) findViewById(R.id.friendsonline_count)).setText("("+String.valueOf(friendType.getFriendCount())+")");
				}
				else if (friendType.getFriendType().equalsIgnoreCase("Declined Me"))
				{
					((TextView) findViewById(R.id.friendsdeclined_count)).setText("("+String.valueOf(friendType.getFriendCount())+")");
				}
				else if (friendType.getFriendType().equalsIgnoreCase("Request Sent"))
				{
					((TextView) findViewById(R.id.requestsent_count)).setText("("+String.valueOf(friendType.getFriendCount())+")");
				}
				else if (friendType.getFriendType().equalsIgnoreCase("Top Friends"))
				{
					((TextView) findViewById(R.id.topfriends_count)).setText("("+String.valueOf(friendType.getFriendCount())+")");
				}
				else if (friendType.getFriendType().equalsIgnoreCase("Birthdays"))
				{
					((TextView) findViewById(R.id.friendsbirthdays_count)).setText("("+String.valueOf(friendType.getFriendCount())+")");
				}
				
			}
		}catch(Exception e){
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}
	};

}
