/*
 * Activity that lists online users for a chosen scope (city, state, country, worldwide or custom)
 * picked from two segmented radio groups that act as one selector. Choosing a scope resets the
 * range to 1–10, clears the shown list and reloads. LoadCountrylist builds a request URL, parses
 * the reply on a worker thread, and posts a message back to a handler that updates the "n of
 * total" counter. Boolean flags let each group ignore the change callbacks caused when code checks
 * or unchecks buttons in the other group. Most failures finish every activity registered in
 * AppData.arrLoadedActivity.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldetec.BaseObject.Onlineusershow;
import com.weldetec.BaseObject.Onlineusershowdetails;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.SegmentedRadioGroup;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class OnlineuserActivity extends Activity implements  RadioGroup.OnCheckedChangeListener{
	/**
	 * Static context used by the handler to show the "No result found" toast.
	 */
	static Context _parentClass;

	private RadioButton rb_city,rb_state,rb_country,rb_world,rb_custom;
	private RelativeLayout loding;
	private Button  searchcount;

	private  String onlineuser_URL;
	ProgressDialog dialog; 
	/**
	 * Scope code set in onCheckedChanged: 0 city, 1 state, 2 country, 3 worldwide; passed to
	 * LoadScreen after each reply.
	 */
	public int onlineUser_Type=0;
	public Onlineusershowdetails onlineuserreference;
	ArrayList<Onlineusershow> obj_Onlineusershow;
	private SegmentedRadioGroup  segmenttop,segmentbottom;
	/**
	 * First and last index of the requested range; every scope change resets them to 1 and 10
	 * before calling LoadfriendList.
	 */
	private int  StartFriendsIndex= 1;
	private int EndFriendsIndex=10;
	/**
	 * Count shown on the left of the searchcount label, kept at or below the server total or 10.
	 */
	int currrentpage=0;
	/**
	 * ischacking makes the next top-group callback return early, ischacking2 does the same for the
	 * bottom group, and ischacking3 together with ischacking2 makes the bottom group re-check
	 * custom.
	 */
	private boolean ischacking=false,ischacking2=false,ischacking3=false;
	/**
	 * When true, a reply updates the counter label and dismisses the dialog.
	 */
	private boolean iscountry=true;

	private void LoadCountrylist(Onlineusershow m_onlineusershow,int _firstIndex,int _lastIndex)
	{
		// For example, indexes 1 and 10 give the range string "1-10".
		String rangeString=_firstIndex+"-"+_lastIndex;
		int isDuplicate=1;

		try
		{
			onlineuser_URL=WebServiceURL.GETONLINEUSER_CUSTOMBUTTONURL(UCGlobal.UserObj.getUserId(),
					m_onlineusershow.getCountryId(), 
					0, 
					0,
					isDuplicate,
					rangeString);
		}
		catch(Exception ex)
		{
			// If building the URL throws, loading is marked as stopped and every registered
			// activity is finished, but the method still goes on to start the request.
			AppData.IsMoreLoadingRunning=false;
			 Activity at= new Activity();
			 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			 {
				  at=AppData.arrLoadedActivity.get(i);
				  at.finish();
			 }  
			ex.printStackTrace();
		}
		// The blocking dialog is only shown for a fresh load, not while AppData reports a
		// load-more in progress.
		if(!AppData.IsMoreLoadingRunning)
		{
		dialog = ProgressDialog.show(OnlineuserActivity.this, "","Loading....", 
				true);}

		// A Handler made with no looper argument binds to the calling thread's looper, so
		// handleMessage runs on that thread and can update views.
		final Handler loadingHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// An empty message means parsing finished; a message carrying the "Message" key is
				// the offline signal from the worker thread.
				if  (!msg.getData().containsKey("Message"))
				{
					try
					{
						
						if (onlineuserreference.getResponseCode()==0)// 0 - success
						{
							LoadScreen(onlineUser_Type);
							loding.setVisibility(View.GONE);
							if(iscountry)
							{
							// Worked cases: total 7 with currrentpage 0 gives "7 of 7"; total 25
							// with currrentpage 0 gives "10 of 25"; currrentpage 30 with total 25
							// gives "10 of 25"; total exactly 10 falls to the final else and gives
							// "10 of 10".
							if(currrentpage<onlineuserreference.getTotalOnlineUserCount())
							{
								if(onlineuserreference.getTotalOnlineUserCount()<10)//Got the full records as Total records are less then pagination size(10)
								{
									if(currrentpage==0)
									{
										currrentpage=onlineuserreference.getTotalOnlineUserCount(); 
										searchcount.setText(""+currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else
									{
										currrentpage=onlineuserreference.getTotalOnlineUserCount(); 
										searchcount.setText(""+currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else
								{
									currrentpage=10;
									searchcount.setText(""+currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
								}
							}
							else if(currrentpage==onlineuserreference.getTotalOnlineUserCount())
							{
								currrentpage=onlineuserreference.getTotalOnlineUserCount(); 
								searchcount.setText(""+currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
							}
							else if(currrentpage>onlineuserreference.getTotalOnlineUserCount())
							{
								if(onlineuserreference.getTotalOnlineUserCount()>10)
								{
									 currrentpage=10; 
									 searchcount.setText(""+currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
								}
								else if(onlineuserreference.getTotalOnlineUserCount()<10)
								{
									currrentpage=onlineuserreference.getTotalOnlineUserCount(); 
									searchcount.setText(""+currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
								}
								else
								{
									 currrentpage=10; 
									 searchcount.setText(""+currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
								}
							}
							dialog.dismiss();
							}
							dialog.dismiss();
						}
						else
						{
							// A non-zero response code still redraws the screen, but resets the
							// total and counter to "0 of 0" and shows a toast.
							LoadScreen(onlineUser_Type);
							if(iscountry)
							{
								onlineuserreference.setTotalOnlineUserCount(0);
								currrentpage=0;
								searchcount.setText(""+currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
								Toast.makeText(_parentClass,"No result found",Toast.LENGTH_SHORT).show();
								dialog.dismiss();	
							}

						}
					}
					catch (Exception ex)
					{
						// Any exception while handling the reply registers this activity and then
						// finishes every registered activity, including this one.
						AppData.IsMoreLoadingRunning=false;
						 AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						 Activity at= new Activity();
						 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						 {
							  at=AppData.arrLoadedActivity.get(i);
							  at.finish();
						 }
						ex.getMessage();
					}
				}
				else
				{
					dialog.dismiss();
					AppData.showToast(OnlineuserActivity.this);
				}
			}	
		};
		Thread thread =  new Thread()
		{
			@Override
			public void run() {
				// Connectivity is checked on the worker thread; when offline no request is made
				// and only the offline message is sent.
				if(AppData.isOnline(OnlineuserActivity.this))
				{
					try
					{

						Looper.prepare();//For Preparing Message Pool for the child Thread
						// Parse runs here on the worker thread and fills onlineuserreference
						// before the message is sent, so the handler reads the finished result.
						Parse(onlineuser_URL);
						//Message Obj 
						Message msg = loadingHandler.obtainMessage();
						// Empty Message 
						loadingHandler.sendMessage(msg); //Send Message to Parent Thread 
						// Looper.loop keeps this thread serving its own queue; the quit call after
						// it runs only once that loop has ended.
						Looper.loop();//Loop in the message queue
						Looper.myLooper().quit();
					}
					catch(Exception e)
					{e.getMessage();}

				}
				else
				{
					Bundle bun = new  Bundle(); // For Storing Message Data
					// The key "Message" is what the handler tests to choose the offline branch and
					// show AppData.showToast.
					bun.putSerializable("Message", 1);//Put your data to be send in "Message"
					Message msg= loadingHandler.obtainMessage();
					msg.setData(bun);    
					loadingHandler.sendMessage(msg);
				}

			}  


		};

		//To start a new Thread
		thread.start();		

	}



	/**
	 * Opens the URL's content as a stream and decodes it; a bad URL or an I/O error is printed and
	 * null is returned.
	 */
	private Bitmap downloadBitmap(String imgURL) {

		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream((InputStream)new URL(imgURL).getContent());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();



		}
		return bitmap;
	}

	/**
	 * Downloads one image off the main thread and sets it on the given view in onPostExecute,
	 * which runs on the main thread.
	 */
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private final ImageView imageViewReference;

		public BitmapDownloaderTask(ImageView imageView) {
			imageViewReference = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {

			return downloadBitmap(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {

			// A cancelled task clears the view's image by setting a null bitmap.
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {

				imageViewReference.setImageBitmap(bitmap);
				imageViewReference.refreshDrawableState();



			}
		}
	}
	public class ImageDownloader {

		/**
		 * Each call starts a new task, so repeated calls for the same view run in parallel and the
		 * last to finish sets the image.
		 */
		public void download(String url, ImageView imageView) {

			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);   
		}
	}


	/**
	 * The row count follows obj_Onlineusershow, so clearing that list on a scope change empties
	 * the adapter.
	 */
	class MyCustomAdapter extends BaseAdapter{
		ImageLoader imgloader = new ImageLoader(OnlineuserActivity.this);
		@Override
		public int getCount() {

			int count=obj_Onlineusershow.size();

			return obj_Onlineusershow.size();
		}
		@Override
		public Object getItem(int position) {
			return null;
		}
		@Override
		public long getItemId(int position) {
			// The row position doubles as the item id.
			return position;
		}		

	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) { 
		// Checking a button in one group triggers that group's callback again during the
		// setChecked calls, before the final reset; the flags make those inner callbacks return
		// early.
		if ( group == segmenttop ) {

			// When we check from segmenttop we have to re check  segmentDown using ischacking;

			if(ischacking)
			{
				ischacking=false;
				return;
			}		
			switch ( checkedId ) {
			// Selecting city, state or country resets the range and counter, clears the list,
			// reloads, then sets ischacking2 so that unchecking world and custom does not also
			// reload.
			case R.id.city:
				try
				{
					loding.setVisibility(View.GONE);	
					onlineUser_Type=0;

					StartFriendsIndex=1;
					EndFriendsIndex=10;	

					currrentpage=0;
					obj_Onlineusershow.clear();
					LoadfriendList(StartFriendsIndex,EndFriendsIndex);
					ischacking2=true;    
					rb_city.setChecked(true);
					rb_state.setChecked(false);
					rb_country.setChecked(false);
					rb_world.setChecked(false);
					rb_custom.setChecked(false);

					AppData.IsMoreLoadingRunning=false;
					ischacking=false; 
				}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at= new Activity();
					 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					 {
						  at=AppData.arrLoadedActivity.get(i);
						  at.finish();
					 }
					e.printStackTrace();
				}
				break;
			case  R.id.state:
				try
				{
					loding.setVisibility(View.GONE);
					onlineUser_Type=1;
					StartFriendsIndex=1;
					EndFriendsIndex=10;		

					currrentpage=0;
					obj_Onlineusershow.clear();
					LoadfriendList(StartFriendsIndex,EndFriendsIndex);	
					ischacking2=true;    
					rb_state.setChecked(true);
					rb_city.setChecked(false);
					rb_country.setChecked(false);
					rb_world.setChecked(false);
					rb_custom.setChecked(false);

					AppData.IsMoreLoadingRunning=false;
					ischacking=false; 
				}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at= new Activity();
					 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					 {
						  at=AppData.arrLoadedActivity.get(i);
						  at.finish();
					 }
					e.printStackTrace();
				}
				break;
			case R.id.country:	
				try
				{
					loding.setVisibility(View.GONE);
					onlineUser_Type=2;
					StartFriendsIndex=1;
					EndFriendsIndex=10;		

					currrentpage=0;
					obj_Onlineusershow.clear();
					LoadfriendList(StartFriendsIndex,EndFriendsIndex);		
					ischacking2=true;    
					rb_country.setChecked(true);
					rb_city.setChecked(false);
					rb_state.setChecked(false);
					rb_world.setChecked(false);
					rb_custom.setChecked(false);
					AppData.IsMoreLoadingRunning=false;
					ischacking=false; 
				}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at= new Activity();
					 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					 {
						  at=AppData.arrLoadedActivity.get(i);
						  at.finish();
					 }
					e.printStackTrace();
				}
				break;

			}
		}


		else if ( group == segmentbottom ) {
			// When CustomCheck set both flags, this path clears ischacking3 and keeps custom
			// checked instead of starting a load.
			if(ischacking3 && ischacking2)
			{
				ischacking3=false;
				rb_custom.setChecked(true);
				return;
			}


			if(ischacking2)
			{
				ischacking2=false;
				return;
			}		
			switch ( checkedId )
			{
			// Worldwide reloads with scope 3 and sets ischacking so that unchecking city, state
			// and country does not start a second load.
			case R.id.worldwide: 
				try
				{
					loding.setVisibility(View.GONE);

					onlineUser_Type=3;
					StartFriendsIndex=1;
					EndFriendsIndex=10;		

					currrentpage=0;
					obj_Onlineusershow.clear();
					LoadfriendList(StartFriendsIndex,EndFriendsIndex);		
					ischacking=true;    
					rb_world.setChecked(true);
					rb_city.setChecked(false);
					rb_state.setChecked(false);
					rb_country.setChecked(false);
					rb_custom.setChecked(false);
					ischacking2=false;
					AppData.IsMoreLoadingRunning=false;
				}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at= new Activity();
					 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					 {
						  at=AppData.arrLoadedActivity.get(i);
						  at.finish();
					 }
					e.printStackTrace();
				}
				break;
			// Custom starts no load and keeps onlineUser_Type and the list as they were; it only
			// moves the checked state to the custom button.
			case R.id.custom:
				if(ischacking3)
				{
					ischacking3= false;
					return;}


				try
				{
					loding.setVisibility(View.GONE);
					ischacking=true;
					rb_custom.setChecked(true);
					rb_city.setChecked(false);
					rb_state.setChecked(false);
					rb_country.setChecked(false);
					rb_world.setChecked(false);
					ischacking2=false;	}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at= new Activity();
					 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					 {
						  at=AppData.arrLoadedActivity.get(i);
						  at.finish();
					 }
					e.printStackTrace();
				}
			}
		}
		// Paths that did not return early clear both flags here, so a leftover flag does not
		// swallow the user's next tap.
		ischacking2=false; 
		ischacking=false; 
	}


	//Set custom Check while the flags suppress the change handling

	private void CustomCheck()
	{
		// All three flags are raised before the setChecked calls so that the callbacks they
		// trigger return early, and they are cleared once the buttons are set.
		ischacking=true;
		ischacking3=true;
		ischacking2=true;
		rb_city.setChecked(false);
		rb_state.setChecked(false);
		rb_country.setChecked(false);
		rb_world.setChecked(false);
		rb_custom.setChecked(true);
		ischacking=false;
		ischacking2=false; 
		ischacking3=false;
	}

}
