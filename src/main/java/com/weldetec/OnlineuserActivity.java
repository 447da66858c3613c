/*
 * Shows a paged list of online users that can be filtered by city, state, country, worldwide or a
 * custom search, chosen on two segmented radio groups. onCreate wires the views. When
 * AppData.isreturnformdatabase is set, it first restores the saved tab, search URL and filter type
 * through SetDatabaseValue, before any segment listener is registered. more() pages through
 * results ten at a time, keeping StartFriendsIndex, EndFriendsIndex and currrentpage in step and
 * dispatching on onlineUser_Type to the matching loader. State is shared with other screens
 * through static AppData flags, Constant.CONTEXT and the AppData.arrLoadedActivity list, which the
 * failure paths use to finish every registered activity.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.Onlineusershow;
import com.weldetec.BaseObject.Onlineusershowdetails;
import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.DB.BaseOnlineUserMain;
import com.weldetec.DB.BaseSearchOnlineUserMain;
import com.weldetec.Layout.SegmentedRadioGroup;
import com.weldetec.parser.Onlineusershowparser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Declares RadioGroup.OnCheckedChangeListener. The scope is kept in onlineUser_Type, and the
 * counter in currrentpage.
 *
 * Implements RadioGroup.OnCheckedChangeListener, so an instance can receive a RadioGroup's check
 * changes. All list state sits in the fields below and is read and reset from inside the adapter's
 * click handlers, so the adapter and the activity share one set of paging values.
 */
public class OnlineuserActivity extends Activity implements RadioGroup.OnCheckedChangeListener
{
	private String genderdata;
	private String agefrom;
	private String ageto;
	private String cityId;
	private String regionId;
	private String countryId;
	/**
	 * Supplies the total online user count that more() and loadResultcount page against; Parse and
	 * ParseXMLSearchresultData assign it, so it has to be set by a load before either of them runs.
	 *
	 * Parsed dataset kept across loads. Each new parser is seeded with it, and the handlers read
	 * the response code and total count from it.
	 */
	public Onlineusershowdetails onlineuserreference;
	private String onlineuser_URL;
	private Button searchcount;
	private String selectedTab;
	private String Url;
	/**
	 * 1-based range of the next page to request; more() moves both ends forward by 10 together, so
	 * the window stays ten wide until the last page caps the end at the total.
	 *
	 * One-based paging window, reset to 1..10 whenever a new search result arrives.
	 *
	 * First and last index of the requested range; every scope change resets them to 1 and 10
	 * before calling LoadfriendList.
	 *
	 * StartFriendsIndex and EndFriendsIndex form the range handed to the city, state and country
	 * loaders. Every filter tap resets them to 1 and 10, a first page of ten entries, which
	 * matches the ten-item minimum the paging check in getView uses.
	 */
	private int StartFriendsIndex = 1;
	private int EndFriendsIndex = 10;
	/**
	 * Number of results the counter label reports as shown so far; it starts at 0 and rises by 10
	 * on each more() call until it is capped at the total online user count.
	 *
	 * Count shown on the left of "x of y"; 0 means no page has been counted yet.
	 *
	 * Number of users counted as shown so far, the left side of the "X of Y" label; it is capped
	 * at 10 for a first page or set to the total when fewer exist.
	 *
	 * Left-hand number of the "x of total" counter. The handlers rewrite it after every successful
	 * load.
	 *
	 * Count shown on the left of the searchcount label, kept at or below the server total or 10.
	 */
	int currrentpage=0;
	private int pagesize = 0  ;
	ProgressDialog dialog;
	/**
	 * skipTopChange makes the next top-group callback return early, skipBottomChange does the same for the
	 * bottom group, and recheckCustom together with skipBottomChange makes the bottom group re-check
	 * custom.
	 */
	private boolean skipTopChange=false;
	private boolean skipBottomChange=false;
	private boolean recheckCustom=false;
	/**
	 * When true, the next reload keeps currrentpage as it is instead of resetting it to 10, then
	 * clears itself.
	 *
	 * When true, the next non-first load in LoadfriendList keeps the current currrentpage instead
	 * of resetting it to 10, and the flag is then cleared.
	 */
	private boolean ispagingdone=false;
	/**
	 * Cleared by onActivityResult so the following onResume does not reset the type and reload the
	 * default list.
	 */
	private boolean isonactivityresultnotfired=true;
	/**
	 * Adapter attached or refreshed by LoadScreen.
	 */
	MyCustomAdapter obj=null;
	/**
	 * The list view that hosts the rows. In the adapter only the type 3 filter handlers touch it,
	 * calling setSelection(0) so the freshly loaded list is shown from its first row.
	 */
	private ListView List_onlineuser;
	/**
	 * Overlay made visible when the next page is requested. While it is shown, rows built by
	 * getView get no profile listener on the photo, so a tap cannot open a profile in the middle
	 * of a load.
	 */
	private RelativeLayout loding;
	private String finalUrl;
	public Button onlineuser_done;
	/**
	 * Passed to the country, state and city loaders when more() pages through filter types 5, 6
	 * and 7; by then it holds the last parsed or drawn row, whose ids are the same across such a
	 * list.
	 *
	 * Holds the last entry copied out by Parse.
	 *
	 * Shared "current item", overwritten at the start of every getView call. Because other rows
	 * are drawn between building a row and a tap on it, the click handlers never use this field
	 * and look the item up again from the tapped view's tag.
	 */
	public Onlineusershow m_onlineusershow ;
	ArrayList<Onlineusershow> objonline;
	/**
	 * Receives every parsed Onlineusershow; ParseXMLSearchresultData appends to it rather than
	 * replacing it.
	 *
	 * Backing list for the adapter; getCount returns its size. It is emptied before a city, state
	 * or country list is loaded and right after a profile is opened, so any code holding an index
	 * into it must read the item before those clears.
	 */
	ArrayList<Onlineusershow> obj_Onlineusershow;
	Searchuserparameters object_Searchuserparameters;
	public static OnlineuserActivity mOnlineuserActivity;
	/**
	 * Context used for the "No result found" toast in both handlers.
	 *
	 * Static context used by the handler to show the "No result found" toast.
	 */
	static Context _parentClass;
	/**
	 * Selects which loader more() calls: 0 to 4 all use LoadfriendList, 5 country, 6 state, 7 city
	 * and 8 Loadsearchdata. SetDatabaseValue restores it from the saved row and resets it to 0
	 * when no URL was saved.
	 *
	 * Numeric list type, read by the load handler; values 0 to 8 have counter branches, and
	 * onResume resets it to 0 on a plain first load.
	 *
	 * Screen mode passed to LoadScreen: the paging code in LoadfriendList handles values 0 to 4,
	 * and every search result from Loadsearchdata switches it to 8.
	 *
	 * Selects the URL in loadonlineuserURL: 0 city, 1 state, 2 country, 3 world. Any other value
	 * leaves onlineuser_URL unchanged.
	 *
	 * Scope code set in onCheckedChanged: 0 city, 1 state, 2 country, 3 worldwide; passed to
	 * LoadScreen after each reply.
	 *
	 * Picks the getView branch that builds each row. The filter handlers set 7 after a city tap, 6
	 * after a state tap and 5 after a country tap; branches 0, 1, 2, 3, 5, 6, 7 and 8 all fill the
	 * same layout, so a change here alters which branch runs, not how a row looks.
	 */
	public int onlineUser_Type =0;
	private RadioButton rb_city;
	private RadioButton rb_state;
	private RadioButton rb_country;
	private RadioButton rb_world;
	private RadioButton rb_custom;
	public int searchid;
	private SegmentedRadioGroup segmenttop,segmentbottom;
	private Long userId;
	/**
	 * 1 after returning from a search, 0 after returning with "back"; saved to the database on
	 * exit.
	 */
	private int value = 0; 
	/**
	 * These three flags start true, and more() sets the matching one false before paging a
	 * country, state or city list; the adapter's filter taps set them back to true.
	 *
	 * Gate the counter and no-result handling in the state and city handlers. Both start true.
	 *
	 * isstate, iscountry and iscity are each set to true when the matching filter tap starts a new
	 * list from its first page; more() sets the matching one back to false while it pages.
	 */
	private boolean isstate =true;
	/**
	 * When true, a reply updates the counter label and dismisses the dialog.
	 */
	private boolean iscountry =true;
	private boolean iscity =true;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		try
		{
			
			setContentView(R.layout.onlineusersegments);
			
			 AppData.isReturnFromProfile       = false;
			rb_city = (RadioButton) findViewById(R.id.city);
			rb_state = (RadioButton) findViewById(R.id.state);
			rb_world = (RadioButton) findViewById(R.id.worldwide);
			rb_custom = (RadioButton) findViewById(R.id.custom);
			rb_country =(RadioButton) findViewById(R.id.country);
			rb_city.setChecked(true);
			
			_parentClass = getParent();
			// Static handle to the newest instance; Constant.CONTEXT below also points shared code
			// at this activity.
			mOnlineuserActivity =	OnlineuserActivity.this;
			_parentClass = OnlineuserActivity.this;
			Constant.CONTEXT = _parentClass;
			searchcount    = (Button) findViewById(R.id.searchcount);
			
			obj_Onlineusershow = new ArrayList<Onlineusershow>();
			obj=new MyCustomAdapter();

			Button homebtn = (Button) findViewById(R.id.button_home);
			homebtn.setOnClickListener(new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					// State is saved through DatabaseWork before isreturnformdatabase is raised,
					// so the next time this screen is created SetDatabaseValue restores the saved
					// tab and URL instead of starting from the default first page.
					DatabaseWork();
					AppData.isreturnformdatabase = true;
					AppData.IsMoreLoadingRunning =false;
					finish();
				}
			});
			// Runs before the segment listeners are attached further down, so the setChecked calls
			// inside SetDatabaseValue are not delivered to this activity's onCheckedChanged; it
			// also needs the radio buttons found above.
			if(AppData.isreturnformdatabase)
			{
				SetDatabaseValue();
			}

			loding = (RelativeLayout)findViewById(R.id.loding);
			loding.setVisibility(View.GONE);
			searchcount.setOnClickListener(new View.OnClickListener() 
			 {  
			 	@Override  
				public void onClick(View arg0) 
				{
					
				}
			 });
						
			List_onlineuser=(ListView) findViewById(R.id.List_onlineuser);
			onlineuser_done = (Button) findViewById(R.id.onlineuser_done);
			onlineuser_done.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					try
					{
						Intent myintent = new Intent();
						myintent.setClass(OnlineuserActivity.this, Onlineusersearchactivity.class);
						skipTopChange=false;
						recheckCustom =true;
						recheckCustom=false;
						skipBottomChange=false;
						// Request code 8 tags the result coming back from the search screen. This
						// activity is also added to AppData.arrLoadedActivity so the failure paths
						// can finish it together with the rest.
						startActivityForResult(myintent, 8);
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
					}
					catch (Exception e) 
					{
						e.printStackTrace();
					}
				}
			});

			


			// Both segmented groups report to this activity's onCheckedChanged.
			segmenttop = (SegmentedRadioGroup) findViewById(R.id.segment_top);

			segmenttop.setOnCheckedChangeListener(this);
			segmentbottom = (SegmentedRadioGroup) findViewById(R.id.segment_bottom);

			segmentbottom.setOnCheckedChangeListener(this);
			
			
			Display display = getWindowManager().getDefaultDisplay();
			// The height is fixed at 30 pixels. The three top segments each get a third of the
			// display width and the two bottom ones a half; for example, a 480-pixel-wide display
			// gives 160 and 240.
			int height = 30;
			int width 	= display.getWidth()/3;
			int cwidth	= display.getWidth()/2;

			((RadioButton) findViewById(R.id.city)).setHeight(height);
			((RadioButton) findViewById(R.id.state)).setHeight(height);
			((RadioButton) findViewById(R.id.country)).setHeight(height);
			((RadioButton) findViewById(R.id.worldwide)).setHeight(height);
			((RadioButton) findViewById(R.id.custom)).setHeight(height);
			

			((RadioButton) findViewById(R.id.city)).setWidth(width);
			((RadioButton) findViewById(R.id.state)).setWidth(width);
			((RadioButton) findViewById(R.id.country)).setWidth(width);
			((RadioButton) findViewById(R.id.worldwide)).setWidth(cwidth);
			((RadioButton) findViewById(R.id.custom)).setWidth(cwidth);
			
			
			


		}
		catch (Exception e) 
		{
			// Any failure while building the screen closes the whole chain: this activity joins
			// AppData.arrLoadedActivity and every activity in that list is finished, not only this
			// one.
			AppData.IsMoreLoadingRunning				= false;
			AppData.arrLoadedActivity.add(OnlineuserActivity.this);
			for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity activityLoaded = AppData.arrLoadedActivity.get(i);
				activityLoaded.finish();
			}
			e.printStackTrace();
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try
		{

			// Recomputed from the display width after a configuration change such as rotation; for
			// example, 800 pixels wide gives 266 for the top segments (integer division) and 400
			// for the bottom ones.
			Display display = getWindowManager().getDefaultDisplay();
			int height = 30;
			int width 	= display.getWidth()/3;
			int cwidth	= display.getWidth()/2;

			((RadioButton) findViewById(R.id.city)).setHeight(height);
			((RadioButton) findViewById(R.id.state)).setHeight(height);
			((RadioButton) findViewById(R.id.country)).setHeight(height);
			((RadioButton) findViewById(R.id.worldwide)).setHeight(height);
			((RadioButton) findViewById(R.id.custom)).setHeight(height);
			

			((RadioButton) findViewById(R.id.city)).setWidth(width);
			((RadioButton) findViewById(R.id.state)).setWidth(width);
			((RadioButton) findViewById(R.id.country)).setWidth(width);
			((RadioButton) findViewById(R.id.worldwide)).setWidth(cwidth);
			((RadioButton) findViewById(R.id.custom)).setWidth(cwidth);
			
			}
		catch (Exception e) 
		{
			// Same shutdown as in onCreate: a layout failure finishes every activity in
			// AppData.arrLoadedActivity.
			AppData.IsMoreLoadingRunning				= false;
			AppData.arrLoadedActivity.add(OnlineuserActivity.this);
			for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity activityLoaded = AppData.arrLoadedActivity.get(i);
				activityLoaded.finish();
			}
			e.printStackTrace();
		}
	
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// Group 1, item id 1; onOptionsItemSelected matches that id to go home.
		menu.add(1, 1, 0,"Home");
		return true;
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch(item.getItemId())
		{
		case 1:
			manuOption();

		break;
		default:
			break;
		}
		// Every item, including Home after manuOption has started HomeActivity, is still passed on
		// to the framework.
		return super.onOptionsItemSelected(item);
		
	}

	private void manuOption()
	{
		Intent i = new Intent(this, HomeActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity in the task to the front and
		// removes the activities above it, including this one.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		
	}
	

	
	/**
	 * Restores the last saved search for the current user from BaseOnlineUserMain, then either
	 * reloads it from its saved URL or starts the default list.
	 */
	public void SetDatabaseValue()
	{
		// userId from UCGlobal.UserObj keys the saved row. The row is read as four strings, in
		// this order: tab name, search URL, filter type and value.
		userId = UCGlobal.UserObj.getUserId();
		BaseOnlineUserMain m_BaseOnlineUserMain = new BaseOnlineUserMain(OnlineuserActivity.this);
		ArrayList<String> _List = m_BaseOnlineUserMain.getDetailsByUserId(String.valueOf(userId));
		System.out.println("list = "+_List);
		if(_List != null)
		{

			selectedTab = _List.get(0).toString();
			Url = _List.get(1);
			System.out.println("url = "+Url);
			// Integer.valueOf throws NumberFormatException for a non-numeric entry; when called
			// from onCreate, that exception lands in onCreate's catch, which finishes all loaded
			// activities.
			onlineUser_Type = Integer.valueOf(_List.get(2));
			value = Integer.valueOf(_List.get(3));
			// With no saved URL, the screen falls back to filter type 0 and the first range, 1-10.
			if(Url == null)
			{
				onlineUser_Type = 0;
				LoadfriendList(StartFriendsIndex, EndFriendsIndex);
			}
			else
			{
				// Rebuild the saved URL with the range reset to the first page
				String url = Url;
				// Segment 7 is dropped and range=1-10 is put in its place, while segments 0 to 6
				// and 8 are kept; for example, a URL whose eighth &-segment is range=41-50 comes
				// back with range=1-10. A URL with one or two segments keeps only its first
				// segment.
				String[] seprated =	url.split("&");
				String Seprated = "";
				if(seprated.length > 2)
				{
				Seprated = seprated[0]+"&"+seprated[1]+"&"+seprated[2]+"&"+seprated[3]+"&"+seprated[4]+"&"+seprated[5]+"&"+seprated[6]+"&"+"range=1-10"+"&"+seprated[8];
				finalUrl = Seprated;
				}
				else
				{
					Seprated = seprated[0]+"&"+"range=1-10";
					finalUrl = Seprated;
				}
				
				
				// Checks only the saved tab and clears the other four; a tab name matching none of
				// the five leaves the buttons as they were, with city checked from onCreate.
				if(selectedTab.equalsIgnoreCase("city"))
				{
					rb_city.setChecked(true);
					rb_state.setChecked(false);
					rb_country.setChecked(false);
					rb_world.setChecked(false);
					rb_custom.setChecked(false);
				}
				else if(selectedTab.equalsIgnoreCase("state"))
				{
					rb_state.setChecked(true);
					rb_country.setChecked(false);
					rb_world.setChecked(false);
					rb_custom.setChecked(false);
					rb_city.setChecked(false);
				}
				else if(selectedTab.equalsIgnoreCase("country"))
				{
					rb_country.setChecked(true);
					rb_world.setChecked(false);
					rb_custom.setChecked(false);
					rb_city.setChecked(false);
					rb_state.setChecked(false);
				}
				else if(selectedTab.equalsIgnoreCase("worldwide"))
				{
					rb_world.setChecked(true);
					rb_custom.setChecked(false);
					rb_city.setChecked(false);
					rb_state.setChecked(false);
					rb_country.setChecked(false);
				}
				else if(selectedTab.equalsIgnoreCase("custom"))
				{
					rb_custom.setChecked(true);
					rb_city.setChecked(false);
					rb_state.setChecked(false);
					rb_country.setChecked(false);
					rb_world.setChecked(false);
				}

				// Reached only when a saved URL exists, after finalUrl has been rebuilt.
				LoadList();
			}
					}
		else
		{
			// No saved row for this user: start at filter type 0 with the range 1-10.
			onlineUser_Type = 0;
			LoadfriendList(StartFriendsIndex, EndFriendsIndex);
		}
	}

    ///////////////////end Database code/////////////////////
	
	
	
	public String loadResultcount(String show)
	{
		// Builds the "from-to" label for the first page. In the computed case the loop stops at
		// the first multiple of 10 or at the total, so count1 is the smaller of the total and 10:
		// 7 users give "1-7", 25 give "1-10" and 0 give "1-0". Any other show value is returned
		// unchanged.
		String count = "";
		if(show == "")
		{
			int count1  = 0;
			for(int i=0;i<onlineuserreference.getTotalOnlineUserCount();i++)
			{
				count1 = i+1;
				if(count1%10==0)
				{
					break;
				}
			}
			count   = 1+"-"+count1;
		}
		else
		{
			count  = show;
		}
		return count;
		
	}

	


	/**
	 * Loads the next page of ten results for the current filter type and updates the "shown of
	 * total" counter. Repeated calls stop advancing once currrentpage equals the total.
	 */
	public  void more()
	{
		try
		{
			// Paging runs only with a network connection; otherwise AppData.showToast is shown and
			// no index changes.
			if(AppData.isOnline(OnlineuserActivity.this))
			{
				
				ispagingdone =true;
				// Equality means an earlier call already capped currrentpage at the total, so this
				// call only reports the final count, hides the loading view and shows a toast.
				if(currrentpage==onlineuserreference.getTotalOnlineUserCount())
				{
					currrentpage=onlineuserreference.getTotalOnlineUserCount();
					searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
					loding.setVisibility(View.GONE);
					Toast.makeText(OnlineuserActivity.this, "All results displayed", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// Start, end and shown count advance together by one page of 10; for example,
					// the range goes from 1-10 to 11-20 and the label from 0 to 10.
					StartFriendsIndex+=10;
					EndFriendsIndex+=10;
					currrentpage+=10;
					// Whole-page case. Types 0 to 4 share LoadfriendList, types 5 to 7 pass
					// m_onlineusershow to the country, state and city loaders, and type 8 calls
					// Loadsearchdata with flag 1. AppData.IsMoreLoadingRunning is raised before
					// each load. Any other type loads nothing, though the indexes have already
					// advanced.
					if(currrentpage<onlineuserreference.getTotalOnlineUserCount())
					{
						if(onlineUser_Type == 0)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 1)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 2)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 3)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
					    else if(onlineUser_Type == 4)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 5)
						{
							iscountry = false;
							AppData.IsMoreLoadingRunning=true;	
							LoadCountrylist(m_onlineusershow,StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 6)
						{
							isstate = false;
							AppData.IsMoreLoadingRunning=true;	
							LoadStatelist(m_onlineusershow,StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 7)
						{
							iscity = false;
							AppData.IsMoreLoadingRunning=true;	
							Loadcitylist(m_onlineusershow,StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 8)
						{
							AppData.IsMoreLoadingRunning=true;	
							Loadsearchdata(StartFriendsIndex, EndFriendsIndex,1);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
					}
					else
					{
						// Last page: the count and end index are capped at the total. With 25
						// users, the third call moves currrentpage from 20 to 30 and caps it at
						// 25, and the next call takes the equality branch above.
						currrentpage = onlineuserreference.getTotalOnlineUserCount( );	
						EndFriendsIndex = onlineuserreference.getTotalOnlineUserCount( );
						// Same dispatch as above, now using the capped end index.
						if(onlineUser_Type == 0)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 1)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 2)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 3)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
					    else if(onlineUser_Type == 4)
						{
							AppData.IsMoreLoadingRunning=true;		
							LoadfriendList(StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 5)
						{
							iscountry = false;
							AppData.IsMoreLoadingRunning=true;	
							LoadCountrylist(m_onlineusershow,StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 6)
						{
							isstate = false;
							AppData.IsMoreLoadingRunning=true;	
							LoadStatelist(m_onlineusershow,StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 7)
						{
							iscity = false;
							AppData.IsMoreLoadingRunning=true;	
							Loadcitylist(m_onlineusershow,StartFriendsIndex, EndFriendsIndex);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
						else if(onlineUser_Type == 8)
						{
							AppData.IsMoreLoadingRunning=true;	
							Loadsearchdata(StartFriendsIndex, EndFriendsIndex,1);
							searchcount.setText(currrentpage+" of "+onlineuserreference.getTotalOnlineUserCount());
						}
				    }
				}
			}
			else
			{
				AppData.showToast(OnlineuserActivity.this);
			}
		}
		catch(Exception e)
		{
			// Exceptions are only logged; indexes already advanced during this call stay advanced.
			e.printStackTrace();
		}
	}

	/*
	 * Shows the list of online users for the scope picked with radio buttons (city, state, country,
	 * worldwide, custom) and a counter of the form "x of y". LoadList checks connectivity and calls
	 * Parse on a worker thread, then posts to a Handler on the calling thread, which calls LoadScreen
	 * and sets the counter. The back key saves the tab, URL, type and search flag through
	 * BaseOnlineUserMain and sets AppData flags. On the next onResume, those flags decide whether that
	 * saved state is restored or a fresh list is loaded. Results from the search screen reset paging
	 * and reload through Loadsearchdata.
	 */
	private void DatabaseWork() {

		userId = UCGlobal.UserObj.getUserId();
		String selectedTab = "";

		// The tab name comes from the first checked button in this order; it stays empty if none
		// is checked.
		if (rb_city.isChecked()) {
			selectedTab = "city";

		} else if (rb_state.isChecked()) {
			selectedTab = "state";

		} else if (rb_country.isChecked()) {
			selectedTab = "country";

		} else if (rb_world.isChecked()) {
			selectedTab = "worldwide";

		} else if (rb_custom.isChecked()) {
			selectedTab = "custom";

		}

		BaseOnlineUserMain m_BaseOnlineUserMain = new BaseOnlineUserMain(this);

		// Stored ids are compared as strings, ignoring case, with the current user's id.
		ArrayList<String> _List = m_BaseOnlineUserMain.getUserId();
		if (_List != null) {
			for (int i = 0; i < _List.size(); i++) {
				if (_List.get(i).equalsIgnoreCase(String.valueOf(userId))) {
					m_BaseOnlineUserMain.UpdateTable(userId, selectedTab, onlineuser_URL, onlineUser_Type, value);

				} else {
					m_BaseOnlineUserMain.insertData(userId, selectedTab, onlineuser_URL, onlineUser_Type, value);
				}

			}
		} else {
			m_BaseOnlineUserMain.insertData(userId, selectedTab, onlineuser_URL, onlineUser_Type, value);
		}

	}

	/**
	 * Back saves the screen state, then sets isreturnformdatabase and clears IsMoreLoadingRunning
	 * before finishing. Other keys fall through to the default handling, and that result is
	 * returned.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean result = true;

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			DatabaseWork();
			AppData.isreturnformdatabase = true;
			AppData.IsMoreLoadingRunning = false;
			finish();

		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	/*
	 * Loads the online user list from finalUrl in a background thread and
	 * updates the "x of y" counter when done.
	 */
	private void LoadList() {
		// No progress dialog is opened while AppData.IsMoreLoadingRunning is true.
		if (AppData.IsMoreLoadingRunning) {
		} else {
			dialog = ProgressDialog.show(this, "", "Loading....", true);
		}
		// Keeps the URL being loaded so DatabaseWork can store the last list source.
		onlineuser_URL = finalUrl;
		// Built on the thread that calls LoadList, so handleMessage runs there and can update
		// views.
		final Handler loadingHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bundle b = msg.getData();
				// A missing "Message" key means the worker ran Parse; only the offline path sets
				// that key.
				if (!b.containsKey("Message")) {
					try {

						LoadScreen(onlineUser_Type);
						// First load. With a total of 25, currrentpage goes from 0 to 10 and shows
						// "10 of 25"; with a total of 7 it shows "7 of 7". Every type branch does
						// the same, except type 3 blanks the text first. Types outside 0..8 leave
						// the counter unchanged.
						if (currrentpage == 0) {
							if (currrentpage <= onlineuserreference.getTotalOnlineUserCount()) {
								if (onlineUser_Type == 0) {
									if (onlineuserreference.getTotalOnlineUserCount() > 10) {
										currrentpage += 10;

										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									} else {

										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}

								} else if (onlineUser_Type == 1) {

									if (onlineuserreference.getTotalOnlineUserCount() > 10) {
										currrentpage += 10;

										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									} else {
										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}

								} else if (onlineUser_Type == 2) {
									if (onlineuserreference.getTotalOnlineUserCount() > 10) {
										currrentpage += 10;

										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									} else {
										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}

								} else if (onlineUser_Type == 3) {
									searchcount.setText("");
									if (onlineuserreference.getTotalOnlineUserCount() > 10) {
										currrentpage += 10;

										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									} else {
										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}

								} else if (onlineUser_Type == 4) {
									if (onlineuserreference.getTotalOnlineUserCount() > 10) {
										currrentpage += 10;

										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									} else {
										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}
								} else if (onlineUser_Type == 5) {

									if (onlineuserreference.getTotalOnlineUserCount() > 10) {
										currrentpage += 10;

										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									} else {
										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}

								} else if (onlineUser_Type == 6) {
									if (onlineuserreference.getTotalOnlineUserCount() > 10) {
										currrentpage += 10;

										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									} else {
										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}

								} else if (onlineUser_Type == 7) {
									if (onlineuserreference.getTotalOnlineUserCount() > 10) {
										currrentpage += 10;

										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									} else {
										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}

								} else if (onlineUser_Type == 8) {
									if (onlineuserreference.getTotalOnlineUserCount() > 10) {
										currrentpage += 10;

										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									} else {
										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}

								}
							}

							dialog.dismiss();
						} else {

							// Later load. Below 10 users the total is shown. Otherwise a pending
							// ispagingdone keeps the current count, or the count resets to 10:
							// with 40 users and no paging flag, it shows "10 of 40".
							if (onlineuserreference.getTotalOnlineUserCount() < 10) {
								currrentpage = onlineuserreference.getTotalOnlineUserCount();
								searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
							} else {
								if (ispagingdone) {
									searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									ispagingdone = false;

								} else {
									currrentpage = 10;
									searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
								}

							}
							dialog.dismiss();

						}
					} catch (Exception e) {
						// Any failure adds this screen to AppData.arrLoadedActivity and finishes
						// every activity in that list.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}

						String error = e.getMessage();
					}
				} else {
					dialog.dismiss();
					// Offline result: the dialog closes, IsMoreLoadingRunning is set, and AppData
					// shows its toast.
					AppData.IsMoreLoadingRunning = true;
					AppData.showToast(OnlineuserActivity.this);
				}
			}
		};

		Thread loadDetailThread = new Thread() {
			public void run() {

				// The connectivity check picks between parsing and posting the offline marker.
				if (AppData.isOnline(OnlineuserActivity.this)) {
					try {
						// Gives the worker thread its own Looper before Parse runs and the handler
						// message is sent.
						Looper.prepare();
						Parse(onlineuser_URL);
						Message msg = loadingHandler.obtainMessage();
						loadingHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();
					} catch (Exception e) {
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}

						String error = e.getMessage();
					}
				} else {
					Bundle bun = new Bundle();
					// Only the presence of the key matters to the handler; the value 1 is not
					// read.
					bun.putSerializable("Message", 1);
					Message msg = loadingHandler.obtainMessage();
					msg.setData(bun);
					loadingHandler.sendMessage(msg);
				}

			}
		};

		loadDetailThread.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			loding.setVisibility(View.GONE);
			// When not returning from the database, the screen either handles a pending custom
			// flag or loads the default list.
			if (!AppData.isreturnformdatabase) {
				if (AppData.customcheck) {
					AppData.customcheck = false;
					// A custom return that came from this online screen only clears the flag.
					// Otherwise the checks are reset, City is selected and the first page is
					// loaded.
					if (AppData.fromonline) {
						AppData.fromonline = false;
					} else {
						skipTopChange = false;
						skipBottomChange = false;
						recheckCustom = false;
						rb_city.setChecked(true);
						LoadfriendList(StartFriendsIndex, EndFriendsIndex);
					}

				} else if (isonactivityresultnotfired) {
					onlineUser_Type = 0;
					if (AppData.IsMoreLoadingRunning) {
					} else {
						LoadfriendList(StartFriendsIndex, EndFriendsIndex);
					}
				}
			} else {
				// Returning from the database restores saved values only after a profile visit.
				// Both flags are then cleared so the next resume takes the normal path.
				if (AppData.isReturnFromProfile) {
					SetDatabaseValue();

				}

				AppData.isreturnformdatabase = false;
				AppData.customcheck = false;

			}
		} catch (Exception e) {
			// The same shutdown as in LoadList: register this screen, finish all tracked
			// activities and print the trace.
			AppData.IsMoreLoadingRunning = false;
			AppData.arrLoadedActivity.add(OnlineuserActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			e.printStackTrace();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			// Acts only when AppData.isdatasend is set; the Intent carries "matchparameter" and
			// "comingfrom".
			if (AppData.isdatasend) {
				object_Searchuserparameters = (Searchuserparameters) data.getSerializableExtra("matchparameter");
				String returnresult = data.getStringExtra("comingfrom");
				// "search" selects the Custom tab and sets value to 1; "back" sets value to 0; any
				// other text leaves value unchanged.
				if (returnresult.equalsIgnoreCase("search")) {
					rb_custom.setChecked(true);

					value = 1;
				} else if (returnresult.equalsIgnoreCase("back")) {
					value = 0;

				}
				// Android calls onActivityResult before onResume, so this flag stops the coming
				// onResume from reloading the default list over the search result.
				isonactivityresultnotfired = false;
				// Starts the search result from an empty list at index 1..10, with 0 as the third
				// argument.
				obj_Onlineusershow.clear();
				StartFriendsIndex = 1;
				EndFriendsIndex = 10;
				Loadsearchdata(StartFriendsIndex, EndFriendsIndex, 0);

			}
		} catch (Exception e) {
			// On failure, the same shutdown is used: every tracked activity, including this one,
			// is finished.
			AppData.IsMoreLoadingRunning = false;
			AppData.arrLoadedActivity.add(OnlineuserActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			e.printStackTrace();
		}
	}

	/*
	 * Loads pages of online users from a web service and shows a running count such as "10 of 25" in
	 * the searchcount button. Each load builds a request URL on the calling thread and shows a modal
	 * progress dialog unless a "load more" is already running. It then starts a worker thread that
	 * checks connectivity, parses the response into onlineuserreference and posts a message to a
	 * Handler created on the calling thread. That handler redraws through LoadScreen, updates
	 * currrentpage and the label, and dismisses the dialog. A message carrying a "Message" key instead
	 * means the device is offline, and a toast is shown.
	 */
	/**
	 * Startindex and Endindex become the range request parameter, so 0 and 10 give "0-10". When
	 * idchecking is 0, a successful response also resets the page counter for a fresh first page.
	 */
	private void Loadsearchdata(int Startindex,int Endindex,final int idchecking){
		int StartFriendIndex=Startindex;
		int EndFriendIndex=Endindex;
		String range=StartFriendIndex+"-"+EndFriendIndex;

		//get input parameter values
		try{
			int status=1;
			BaseSearchOnlineUserMain m_BaseSearchOnlineUserMain=null;
			ArrayList<String> _List=null;
			// When value is 1, the criteria come from the locally stored row for the logged-in
			// user; otherwise they come from object_Searchuserparameters.
			if(value==1){
				userId = UCGlobal.UserObj.getUserId();
				m_BaseSearchOnlineUserMain=new BaseSearchOnlineUserMain(this);
				_List=m_BaseSearchOnlineUserMain.getDetailsByUserId(String.valueOf(userId));
				
				// Indexes 3 to 8 are read as gender, age from, age to, country, region and city,
				// so a list shorter than nine entries throws and ends in the catch below.
				if(_List!=null){
					for(int i=0;i<_List.size();i++){
						genderdata = _List.get(3).toString();
						agefrom = _List.get(4).toString();
						ageto = _List.get(5).toString();
						countryId =  _List.get(6).toString();
						regionId = _List.get(7).toString(); 
						cityId =  _List.get(8).toString();
					}
					onlineuser_URL=WebServiceURL.GETONLINEUSER_CUSTOMSEARCHURL(UCGlobal.UserObj.getUserId(),countryId,regionId,cityId,genderdata,agefrom,ageto,range,status);
				}
			}
			else {
				onlineuser_URL=WebServiceURL.GETONLINEUSER_CUSTOMSEARCHURL(UCGlobal.UserObj.getUserId(),object_Searchuserparameters.getCountry(),object_Searchuserparameters.getState(),object_Searchuserparameters.getCity(),object_Searchuserparameters.getGender(),object_Searchuserparameters.getAgefrom(),object_Searchuserparameters.getAgeto(),range,status);
			}
		}catch (Exception e) {
			AppData.IsMoreLoadingRunning=false;
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++){
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}
		
		// A tap may have just emptied the list: the list view hears of it before the load.
		obj.notifyDataSetChanged();
		// A modal dialog is shown only for a primary load; during a load-more the inline loding
		// view is the indicator, and it is hidden again in the handler.
		if(!AppData.IsMoreLoadingRunning){
			dialog = ProgressDialog.show(this, "", 
					"Loading...", true);
		}
		// The Handler binds to the looper of the thread that calls this method, so handleMessage
		// runs there and may touch views. onlineuserreference is written by the worker before the
		// message is sent.
		final Handler loadingHandler = new Handler()
		{
			public void handleMessage(Message msg) 
			{
				super.handleMessage(msg);
				if (!msg.getData().containsKey("Message")) {
					try{
						
						if(!AppData.IsMoreLoadingRunning){
							if(onlineuserreference.getResponseCode()==0){
								onlineUser_Type=8;
								LoadScreen(onlineUser_Type);
								searchcount.setText("");
		
								dialog.dismiss();
								// Example: a total of 25 gives currrentpage 10 and the label "10
								// of 25"; a total of 4 gives "4 of 4".
								if(idchecking==0){
									if(onlineuserreference.getTotalOnlineUserCount()<10){
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
										dialog.dismiss();
									}
									else{
										currrentpage=10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
										dialog.dismiss();
									}
								}
							}
							else{
								// A nonzero response code is treated as no results: the total is
								// forced to 0 and the label reads "0 of 0".
								onlineUser_Type=8;
								LoadScreen(onlineUser_Type);
								onlineuserreference.setTotalOnlineUserCount(0);
								currrentpage=0;
								searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
								dialog.dismiss();
							}
							
						}
						else{
							if(onlineuserreference.getResponseCode()==0){
								onlineUser_Type=8;
								LoadScreen(onlineUser_Type);
								loding.setVisibility(View.GONE);
		
								dialog.dismiss();
								if(idchecking==0){
									if(onlineuserreference.getTotalOnlineUserCount()<10){
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
										dialog.dismiss();
									}
									else{
										currrentpage=10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
										dialog.dismiss();
									}
								}
							}
							else{
								onlineUser_Type=8;
								LoadScreen(onlineUser_Type);
								loding.setVisibility(View.GONE);
								onlineuserreference.setTotalOnlineUserCount(0);
								currrentpage=0;
								
								searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
								dialog.dismiss();
							}
						}
					}catch (Exception e) {
						AppData.IsMoreLoadingRunning=false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++){
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.getMessage();
					
				  }
		     }
			  else
			   {
				 			dialog.dismiss();
				 			AppData.showToast(OnlineuserActivity.this);
			   }
			}
		};
		
		// Network and parsing run off the calling thread. Offline, the worker sends a message
		// whose bundle has the "Message" key, which the handler treats as the no-connection case.
		Thread loadingThread = new Thread() 
		{
			public void run() 
			{
				if(AppData.isOnline(OnlineuserActivity.this))
				{
					Looper.prepare();
					ParseXMLSearchresultData(onlineuser_URL);
					Message msg = loadingHandler.obtainMessage();
					loadingHandler.sendMessage(msg);
					Looper.myLooper().quit();
			        Looper.loop();
				}
				else
				{
					Bundle b = new Bundle();
					b.putSerializable("Message", 1);
					Message msg = loadingHandler.obtainMessage();
					msg.setData(b);
					loadingHandler.sendMessage(msg);
				}
			}
		};
		loadingThread.start();
	}
	
	/**
	 * Parses the response at URL into onlineuserreference and copies each entry of its list into
	 * obj_Onlineusershow in order. A failure finishes every registered activity, and
	 * onlineuserreference may then keep its previous value.
	 */
	public void ParseXMLSearchresultData(String URL){
		
		Onlineusershowparser m_onlineuserParser;
		
		try {
			m_onlineuserParser=new Onlineusershowparser();
			Onlineusershowparser m_onlineuserParser1= (Onlineusershowparser) AppData.getParseResult(URL, m_onlineuserParser);
			onlineuserreference = m_onlineuserParser1.getMyAllOnlineDataSet();
			// the list backs the adapter, so it grows on the UI thread, ahead of the reload message
			final Onlineusershowdetails page = onlineuserreference;
			runOnUiThread(new Runnable() {
				public void run() {
					for(int i=0;i<page.getArrOnlineShowCount().size();i++){
						m_onlineusershow=page.getArrOnlineShowCount().get(i);
						obj_Onlineusershow.add(m_onlineusershow);
					}
				}
			});
		}catch (Exception ex) {
			AppData.IsMoreLoadingRunning=false;
			AppData.arrLoadedActivity.add(OnlineuserActivity.this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++){
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}
	}

	/**
	 * Paged load for the current onlineUser_Type. The worker thread reads onlineuser_URL, so
	 * loadonlineuserURL runs first on this thread. The dialog and handler follow the same pattern
	 * as Loadsearchdata.
	 */
	private void LoadfriendList(int first,int last){
		int firstindex=first;
		int lastindex=last;
		loadonlineuserURL(firstindex,lastindex);

		// A tap may have just emptied the list: the list view hears of it before the load.
		obj.notifyDataSetChanged();
		if(!AppData.IsMoreLoadingRunning){
			dialog = ProgressDialog.show(this, "", 
					"Loading....", true);
		}
		final Handler loadingHandler = new Handler()
		{
			public void handleMessage(Message msg) 
			{
				super.handleMessage(msg);
				if (!msg.getData().containsKey("Message")) {
					try{
		
						if(!AppData.IsMoreLoadingRunning){
							LoadScreen(onlineUser_Type);
						}
						else{
							LoadScreen(onlineUser_Type);
							loding.setVisibility(View.GONE);
						}
						// A currrentpage of 0 means a first page. Each of types 0 to 4 applies the
						// same rule: a total above 10 moves currrentpage to 10, and otherwise to
						// the total. A total of exactly 10 therefore also gives "10 of 10".
						if(currrentpage==0){
							if(currrentpage<=onlineuserreference.getTotalOnlineUserCount()){
								if(onlineUser_Type==0){
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else if(onlineUser_Type==1){
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else if(onlineUser_Type==2){
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else if(onlineUser_Type==3){
									searchcount.setText("");
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else if(onlineUser_Type==4){
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
							}
							dialog.dismiss();
		
						}
						else{
							// For a later load, a total below 10 shows the total. Otherwise
							// currrentpage is kept only if ispagingdone is set, and is reset to 10
							// if not.
							if(onlineuserreference.getTotalOnlineUserCount()<10){
								currrentpage=onlineuserreference.getTotalOnlineUserCount();
								searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
							}
							else{
								if(ispagingdone){
									searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									ispagingdone=false;
								}
								else{
									currrentpage=10;
									searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
								}
							}
							dialog.dismiss();
						}
					}catch (Exception e) {
						AppData.IsMoreLoadingRunning=false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++){
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.getMessage();
					
				   }
          }
		  else
		  {
				dialog.dismiss();
				AppData.showToast(OnlineuserActivity.this);
		  }
			}
		};

		// The worker wraps its network and parse work in a try. A failure here resets the flag and
		// finishes the registered activities without posting any message to the handler.
		Thread loadingThread = new Thread() 
		{
			public void run() 
			{
				if(AppData.isOnline(OnlineuserActivity.this))
				{
					try{
						Looper.prepare();
						Parse(onlineuser_URL);
						Message msg = loadingHandler.obtainMessage();
						loadingHandler.sendMessage(msg);
						Looper.myLooper().quit();
				        Looper.loop();
					}catch (Exception e) {
						AppData.IsMoreLoadingRunning=false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++){
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.getMessage();
					}
				}
				else
				{
					Bundle b = new Bundle();
					b.putSerializable("Message", 1);
					Message msg = loadingHandler.obtainMessage();
					msg.setData(b);
					loadingHandler.sendMessage(msg);
				}
			}
		};
		loadingThread.start();
	}

	/*
	 * Loads a paged list of online users from a web service and shows it in a list with an "x of
	 * total" counter. Each loader builds a request URL from the current user's id, a location scope
	 * and a "start-end" page range. It then shows a progress dialog and runs Parse on a new thread,
	 * which has the UI thread append the parsed entries to obj_Onlineusershow. Results come back
	 * to the UI through a Handler message. AppData.IsMoreLoadingRunning is shared state: it decides
	 * whether the list gets a new adapter or only a refresh, and whether a dialog is shown. On an
	 * exception the code clears that flag and finishes every activity in AppData.arrLoadedActivity.
	 */
	/**
	 * Runs on the worker thread. It fetches and parses URL and has the UI thread append every
	 * parsed entry to obj_Onlineusershow, so repeated calls add to the list.
	 */
	protected void Parse(String URL)
	{

		try
		{

			Onlineusershowparser m_onlineuserParser = new Onlineusershowparser();
			// On the first call there is no dataset yet, so the parser keeps its own.
			if (onlineuserreference != null)
			{
				m_onlineuserParser.setMyAllOnlineDataSet(onlineuserreference);
			}
			// AppData.getParseResult takes the URL and the parser and returns a parser. That
			// result is cast back so its dataset can be read.
			m_onlineuserParser = (Onlineusershowparser) AppData.getParseResult(URL, m_onlineuserParser);
			
			onlineuserreference = m_onlineuserParser.getMyAllOnlineDataSet();

			// Copies each entry in order, on the UI thread since the list backs the adapter, ahead
			// of the reload message. An empty result adds nothing.
			final Onlineusershowdetails page = onlineuserreference;
			runOnUiThread(new Runnable() {
				public void run() {
					for (int i = 0; i < page.getArrOnlineShowCount().size(); i++)
					{
						m_onlineusershow = page.getArrOnlineShowCount().get(i);
						obj_Onlineusershow.add(m_onlineusershow);
						
					}
				}
			});

		}
		catch (Exception e)
		{
			// Any failure in fetching or parsing closes this activity, together with every
			// activity already registered in the shared list.
			AppData.IsMoreLoadingRunning = false;
			
			AppData.arrLoadedActivity.add(this);
			 
			 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
		     {
				 Activity closeActivity = AppData.arrLoadedActivity.get(i);
				 closeActivity.finish();
		     }
		}

	}

	private void loadonlineuserURL(int currentpage, int nextPage)
	{
		// The page range is sent as "start-end". For example, 0 and 10 give "0-10".
		String paginationlimit = currentpage + "-" + nextPage;
		// Each case only stores onlineuser_URL. Nothing is fetched here.
		switch (onlineUser_Type)
		{
			case 0:
				try
				{
					// city URL
					onlineuser_URL = WebServiceURL.GETONLINEUSER_CITYURL(UCGlobal.UserObj.getUserId(), paginationlimit);
				}
				catch (Exception e)
				{
					AppData.IsMoreLoadingRunning = false;
					
					AppData.arrLoadedActivity.add(this);
					
					 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
				     {
						 Activity closeActivity = AppData.arrLoadedActivity.get(i);
						 closeActivity.finish();
				     }

					e.printStackTrace();
				}
				break;

			case 1:
				try
				{
					onlineuser_URL = WebServiceURL.GETONLINEUSER_STATEURL(UCGlobal.UserObj.getUserId(), paginationlimit);
				}
				catch (Exception e)
				{
					AppData.IsMoreLoadingRunning = false;
					
					 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
				     {
						 Activity closeActivity = AppData.arrLoadedActivity.get(i);
						 closeActivity.finish();
				     }

					e.printStackTrace();
				}
				break;

			case 2:
				try
				{
					onlineuser_URL = WebServiceURL.GETONLINEUSER_COUNTRYURL(UCGlobal.UserObj.getUserId(), paginationlimit);
				}
				catch (Exception e)
				{
					AppData.IsMoreLoadingRunning = false;
					
					AppData.arrLoadedActivity.add(this);
					
					 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
				     {
						 Activity closeActivity = AppData.arrLoadedActivity.get(i);
						 closeActivity.finish();
				     }

					e.printStackTrace();
				}
				break;

			case 3:
				try
				{
					onlineuser_URL = WebServiceURL.GETONLINEUSER_WORLDURL(UCGlobal.UserObj.getUserId(), paginationlimit);
				}
				catch (Exception e)
				{
					AppData.IsMoreLoadingRunning = false;
					
					AppData.arrLoadedActivity.add(this);
					 
					 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
				     {
						 Activity closeActivity = AppData.arrLoadedActivity.get(i);
						 closeActivity.finish();
				     }

					e.printStackTrace();
				}
				break;

		}
	}

	/**
	 * iCall is not read.
	 */
	private void LoadScreen(int iCall)
	{

		// For a fresh load, attaches the adapter to the list with a transparent cache colour hint.
		// For a load-more, the adapter already holds the list, so it only refreshes and then
		// clears the flag.
		if(!AppData.IsMoreLoadingRunning)
		{
			List_onlineuser.setCacheColorHint(Color.TRANSPARENT);
			List_onlineuser.setAdapter(obj);
		}
		else
		{
			obj.notifyDataSetChanged();
			AppData.IsMoreLoadingRunning = false;
		}

	}

	// loads the online user list for the given city
	
	private void Loadcitylist(Onlineusershow m_onlineusershow, int currentpage, int nextPage)
	{

		// Passed as 1 for every custom-location request. LoadStatelist does the same.
		int custombtnPress = 1;

		String paginationlimit = currentpage + "-" + nextPage;

		try
		{
			// Uses the country, state and city ids of the chosen entry. If this throws, the
			// activities are finished, but the code below still runs with the previous URL.
			onlineuser_URL = WebServiceURL.GETONLINEUSER_CUSTOMBUTTONURL(UCGlobal.UserObj.getUserId(), m_onlineusershow.getCountryId(), m_onlineusershow.getStateId(),
					m_onlineusershow.getCityId(), custombtnPress, paginationlimit);
		}
		catch (Exception e1)
		{
			AppData.IsMoreLoadingRunning = false;
			for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
		     {
				 Activity closeActivity = AppData.arrLoadedActivity.get(i);
				 closeActivity.finish();
		     }
			e1.printStackTrace();
		}

		// A tap may have just emptied the list: the list view hears of it before the load.
		obj.notifyDataSetChanged();
		// During a load-more no dialog is created. The handler's dismiss calls then act on
		// whatever dialog was last stored.
		if(!AppData.IsMoreLoadingRunning)
		{
			dialog = ProgressDialog.show(this, "", "Loading....", true);
		}
		
		// Created on the calling thread, so handleMessage runs there and can touch views. The
		// worker thread only posts to it.
		Handler loadingHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				
				super.handleMessage(msg);
									
				// The worker adds the "Message" key only when the device is offline. A plain
				// message means Parse has finished.
				if (!msg.getData().containsKey("Message"))
				{
					try
					{
						// A response code of 0 counts as success. Any other code is treated as no
						// result.
						if (onlineuserreference.getResponseCode() == 0)
						{
							LoadScreen(onlineUser_Type);
							loding.setVisibility(View.GONE);
							if (iscity)			// update the "x of total" counter for the city list
							{
								// Counter update. For example, with currrentpage 0 and total 7,
								// this gives "7 of 7". With total 25, it gives "10 of 25".
								if(currrentpage < onlineuserreference.getTotalOnlineUserCount())
								{
									// With fewer than 10 users, every user fits on one page, so
									// both branches set the counter to the total.
									if (onlineuserreference.getTotalOnlineUserCount() < 10)
									{
										if (currrentpage == 0)
										{
											
											currrentpage= onlineuserreference.getTotalOnlineUserCount();
											searchcount.setText(currrentpage + " of " +onlineuserreference.getTotalOnlineUserCount());
											
										}
										else
										{
											currrentpage = onlineuserreference.getTotalOnlineUserCount();
											searchcount.setText(currrentpage+" of "+ onlineuserreference.getTotalOnlineUserCount());
										}
									}
										
									else
									{
										// With 10 or more users, the counter always restarts at
										// 10, whatever page was shown before.
										currrentpage = 0;
										currrentpage = currrentpage + 10;
										
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else if(currrentpage == onlineuserreference.getTotalOnlineUserCount())
								{
									// Already at the total, so only the text is rewritten.
									currrentpage = onlineuserreference.getTotalOnlineUserCount();
									searchcount.setText(currrentpage+ " of " + onlineuserreference.getTotalOnlineUserCount());
								}
								else if(currrentpage > onlineuserreference.getTotalOnlineUserCount())
								{
									// The counter is past the total, for example after switching
									// to a smaller scope. With total 30 it resets to 10, with 5 it
									// drops to 5, and with exactly 10 it becomes 10.
									if(onlineuserreference.getTotalOnlineUserCount() > 10)
									{
										currrentpage = 10;
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}
									else if (onlineuserreference.getTotalOnlineUserCount() < 10 )
									{
										currrentpage = onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									}	
									else
									{
										currrentpage = 10;
									}
										
									
									searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
									
								}
							dialog.dismiss();
							}
							// Dismisses again, so the dialog also closes when the counter branch
							// is skipped.
							dialog.dismiss();
						}
						else
						{
							LoadScreen(onlineUser_Type);
							if (iscity)
							{
								// On a non-zero response code the total is forced to 0, so the
								// counter reads "0 of 0".
								onlineuserreference.setTotalOnlineUserCount(0);
								currrentpage = 0;
								searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
								Toast.makeText(_parentClass, "No result found", Toast.LENGTH_SHORT).show();
								dialog.dismiss();
							}
						}

					}
					catch (Exception e)
					{
						AppData.IsMoreLoadingRunning = false;
						
						 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
					     {
							 Activity closeActivity = AppData.arrLoadedActivity.get(i);
							 closeActivity.finish();
					     }
						e.getMessage();
					}
				}
				else
				{
					// Offline path. It closes the dialog and lets AppData show its toast.
					dialog.dismiss();
					AppData.showToast(OnlineuserActivity.this);
				}
			}
			};

			new Thread()
			{
				@Override
				public void run()
				{

					// The connectivity check runs on the worker thread, before any network work.
					if (AppData.isOnline(OnlineuserActivity.this))
					{
						try
						{
							// Gives this worker thread its own Looper before the fetch.
							// loadingHandler stays bound to the thread that created it.
							Looper.prepare();

							Parse(onlineuser_URL);
							// An empty message signals success. The handler reads the results from
							// onlineuserreference.
							Message msg = loadingHandler.obtainMessage();
							loadingHandler.sendMessage(msg);
							Looper.myLooper().quit();
							Looper.loop();
							
						}
						catch (Exception e)
						{
							AppData.IsMoreLoadingRunning = false;
							
							AppData.arrLoadedActivity.add(OnlineuserActivity.this);
							
							 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
						     {
								 Activity closeActivity = AppData.arrLoadedActivity.get(i);
								 closeActivity.finish();
						     }
							 
							 e.getMessage();
						}
					}
					else
					{
						// Marks the message as offline. The handler only checks whether the key is
						// present, not its value.
						Bundle bun = new Bundle();
						bun.putSerializable("Message", 1);
						Message msg = loadingHandler.obtainMessage();
						msg.setData(bun);
						loadingHandler.sendMessage(msg);
					}
				}
			}.start();

		}

		// state list
		private	void LoadStatelist(Onlineusershow m_onlineusershow, int currentpage, int nextPage)
		{

			// A city id of 0 is sent so that the request covers the whole state. Otherwise the
			// call matches Loadcitylist.
			long cityID = 0;
			int custombtnPress = 1;

			String paginationlimit = currentpage + "-" + nextPage;

			onlineuser_URL = WebServiceURL.GETONLINEUSER_CUSTOMBUTTONURL(UCGlobal.UserObj.getUserId(), m_onlineusershow.getCountryId(), m_onlineusershow.getStateId(),
					cityID, custombtnPress, paginationlimit);

			// A tap may have just emptied the list: the list view hears of it before the load.
			obj.notifyDataSetChanged();
			// As in Loadcitylist, no dialog is created during a load-more.
			if(!AppData.IsMoreLoadingRunning)
			{
				dialog = ProgressDialog.show(this, "", "Loading....", true);
			}

		
			// Same flow as the city handler, gated by isstate instead of iscity.
			Handler loadingHandler = new Handler()
			{
				@Override
				public void handleMessage(Message msg)
				{
					super.handleMessage(msg);
					{
						if (!msg.getData().containsKey("Message"))
						{
							try
							{
								// Success branch. It refreshes the list, hides the loading view
								// and updates the counter.
								if (onlineuserreference.getResponseCode() == 0)
								{
									LoadScreen(onlineUser_Type);
									loding.setVisibility(View.GONE);
									if (isstate)
									{
										if(currrentpage < onlineuserreference.getTotalOnlineUserCount())
										{
										if (onlineuserreference.getTotalOnlineUserCount() < 10)
										{
											if (currrentpage == 0)
											{
												currrentpage= onlineuserreference.getTotalOnlineUserCount();
											}
											else
											{
												currrentpage = onlineuserreference.getTotalOnlineUserCount();
											}
											searchcount.setText(currrentpage+" of "+ onlineuserreference.getTotalOnlineUserCount());
										}
										else
										{
											currrentpage = 0;
											currrentpage = currrentpage + 10;
											searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
										}
									}
										else if(currrentpage == onlineuserreference.getTotalOnlineUserCount())
										{
											currrentpage = onlineuserreference.getTotalOnlineUserCount();
											searchcount.setText(currrentpage+ " of " + onlineuserreference.getTotalOnlineUserCount());
										}
										else if(currrentpage > onlineuserreference.getTotalOnlineUserCount())
										{
											// Same reset as the city list. With total 30 the
											// counter becomes 10, with 5 it becomes 5, and with
											// exactly 10 it becomes 10.
											if(onlineuserreference.getTotalOnlineUserCount() > 10)
											{
												currrentpage = 10;
												searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
											}
											else if (onlineuserreference.getTotalOnlineUserCount() < 10 )
											{
												currrentpage = onlineuserreference.getTotalOnlineUserCount();
												searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
											}	
											else
											{
												currrentpage = 10;
											}
												
											
											searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
											
										}
									dialog.dismiss();
									}
									dialog.dismiss();
								}
								else
								{
									LoadScreen(onlineUser_Type);
									// No result. It zeroes the total, shows "0 of 0" and a toast,
									// and closes the dialog.
									if (isstate)
									{
										onlineuserreference.setTotalOnlineUserCount(0);
										currrentpage = 0;
										searchcount.setText(currrentpage + " of " + onlineuserreference.getTotalOnlineUserCount());
										Toast.makeText(_parentClass, "No result found", Toast.LENGTH_SHORT).show();
										dialog.dismiss();
									}
								}

							}
							catch (Exception e)
							{
								AppData.IsMoreLoadingRunning = false;
								
								AppData.arrLoadedActivity.add(OnlineuserActivity.this);
								
								 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
							     {
									 Activity closeActivity = AppData.arrLoadedActivity.get(i);
									 closeActivity.finish();
							     }
								 
								e.getMessage();
							}

						}
						else
						{
							dialog.dismiss();
							AppData.showToast(OnlineuserActivity.this);
						}

					}
				}
			};

			new Thread()
			{
				@Override
				public void run()
				{
					// If offline, it posts the "Message" marker instead of fetching.
					if (AppData.isOnline(OnlineuserActivity.this))
					{
						try
						{
							Looper.prepare();
							// Runs the same Parse as the city list. The parsed entries are
							// appended to the shared list.
							Parse(onlineuser_URL);
							Message msg = loadingHandler.obtainMessage();
							loadingHandler.sendMessage(msg);
							Looper.myLooper().quit();
							Looper.loop();
						}
						catch (Exception e)
						{
							AppData.IsMoreLoadingRunning = false;
							
							 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
						     {
								 Activity closeActivity = AppData.arrLoadedActivity.get(i);
								 closeActivity.finish();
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

	/*
	 * Activity that lists online users for a chosen scope (city, state, country, worldwide or custom)
	 * picked from two segmented radio groups that act as one selector. Choosing a scope resets the
	 * range to 1–10, clears the shown list and reloads. LoadCountrylist builds a request URL, parses
	 * the reply on a worker thread, and posts a message back to a handler that updates the "n of
	 * total" counter. Boolean flags let each group ignore the change callbacks caused when code checks
	 * or unchecks buttons in the other group. Most failures finish every activity registered in
	 * AppData.arrLoadedActivity.
	 */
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
			 Activity at;
			 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			 {
				  at=AppData.arrLoadedActivity.get(i);
				  at.finish();
			 }  
			ex.printStackTrace();
		}
		// A tap may have just emptied the list: the list view hears of it before the load.
		obj.notifyDataSetChanged();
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
						 Activity at;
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
						// The looper is quit before Looper.loop, so the loop returns at once and
						// this thread ends.
						Looper.myLooper().quit();
						Looper.loop();//Loop in the message queue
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

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) { 
		// Checking a button in one group triggers that group's callback again during the
		// setChecked calls, before the final reset; the flags make those inner callbacks return
		// early.
		if ( group == segmenttop ) {

			// When we check from segmenttop we have to re check  segmentDown using skipTopChange;

			if(skipTopChange)
			{
				skipTopChange=false;
				return;
			}		
			switch ( checkedId ) {
			// Selecting city, state or country resets the range and counter, clears the list,
			// reloads, then sets skipBottomChange so that unchecking world and custom does not also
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
					skipBottomChange=true;    
					rb_city.setChecked(true);
					rb_state.setChecked(false);
					rb_country.setChecked(false);
					rb_world.setChecked(false);
					rb_custom.setChecked(false);

					AppData.IsMoreLoadingRunning=false;
					skipTopChange=false; 
				}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at;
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
					skipBottomChange=true;    
					rb_state.setChecked(true);
					rb_city.setChecked(false);
					rb_country.setChecked(false);
					rb_world.setChecked(false);
					rb_custom.setChecked(false);

					AppData.IsMoreLoadingRunning=false;
					skipTopChange=false; 
				}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at;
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
					skipBottomChange=true;    
					rb_country.setChecked(true);
					rb_city.setChecked(false);
					rb_state.setChecked(false);
					rb_world.setChecked(false);
					rb_custom.setChecked(false);
					AppData.IsMoreLoadingRunning=false;
					skipTopChange=false; 
				}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at;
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
			// When CustomCheck set both flags, this path clears recheckCustom and keeps custom
			// checked instead of starting a load.
			if(recheckCustom && skipBottomChange)
			{
				recheckCustom=false;
				rb_custom.setChecked(true);
				return;
			}


			if(skipBottomChange)
			{
				skipBottomChange=false;
				return;
			}		
			switch ( checkedId )
			{
			// Worldwide reloads with scope 3 and sets skipTopChange so that unchecking city, state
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
					skipTopChange=true;    
					rb_world.setChecked(true);
					rb_city.setChecked(false);
					rb_state.setChecked(false);
					rb_country.setChecked(false);
					rb_custom.setChecked(false);
					skipBottomChange=false;
					AppData.IsMoreLoadingRunning=false;
				}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at;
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
				if(recheckCustom)
				{
					recheckCustom= false;
					return;}


				try
				{
					loding.setVisibility(View.GONE);
					skipTopChange=true;
					rb_custom.setChecked(true);
					rb_city.setChecked(false);
					rb_state.setChecked(false);
					rb_country.setChecked(false);
					rb_world.setChecked(false);
					skipBottomChange=false;	}
				catch(Exception e)
				{
					AppData.IsMoreLoadingRunning=false;
					 AppData.arrLoadedActivity.add(this);
					 Activity at;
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
		skipBottomChange=false; 
		skipTopChange=false; 
	}


	//Set custom Check while the flags suppress the change handling

	private void CustomCheck()
	{
		// All three flags are raised before the setChecked calls so that the callbacks they
		// trigger return early, and they are cleared once the buttons are set.
		skipTopChange=true;
		recheckCustom=true;
		skipBottomChange=true;
		rb_city.setChecked(false);
		rb_state.setChecked(false);
		rb_country.setChecked(false);
		rb_world.setChecked(false);
		rb_custom.setChecked(true);
		skipTopChange=false;
		skipBottomChange=false; 
		recheckCustom=false;
	}

	/*
	 * Shows a paged list of users in a ListView and lets the viewer narrow it to users sharing a
	 * tapped user's city, state or country, or open a tapped user's profile. MyCustomAdapter turns
	 * each Onlineusershow in obj_Onlineusershow into an onlineuser_details row, and its getView also
	 * drives paging: drawing the last row of a list of ten or more calls more() and shows the loding
	 * overlay, guarded by the global AppData.IsMoreLoadingRunning flag. Tapping a city, state or
	 * country button reads the tapped item, switches onlineUser_Type to 7, 6 or 5, empties the list,
	 * resets the 1..10 range and calls the matching loader. Tapping the photo calls DatabaseWork,
	 * starts ProfileTabActivity with the user's id and name, empties the list and records this
	 * activity in AppData.arrLoadedActivity, the list the error paths walk to finish every recorded
	 * activity.
	 */
	/**
	 * Adapter behind List_onlineuser. It reads and writes the outer activity's fields directly, so
	 * getView both renders rows and changes paging and filter state through the listeners it
	 * attaches.
	 */
	class MyCustomAdapter extends BaseAdapter {

		/**
		 * One ImageLoader is shared by every row of this adapter; DisplayImage is given the image
		 * URL, the activity and the target ImageView for each row.
		 */
		ImageLoader imgloader = new ImageLoader(OnlineuserActivity.this);

		@Override
		public int getCount() {
			// The row count is simply the backing list's size, so after one of the clears in the
			// click handlers it reports 0 until the list is filled again.
			return obj_Onlineusershow.size();

		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position rather than the Onlineusershow, so anything calling
			// getItem gets an index and must look the user up in obj_Onlineusershow itself.
			return position;
		}

		@Override
		public long getItemId(int position) {
			// The id is the position, so ids are not stable: after a clear and reload, id 3 names
			// whatever user now sits at index 3.
			return position;
		}

		/**
		 * Builds the row for one position. It first decides whether to request the next page, then
		 * picks a branch by onlineUser_Type; every branch fills the same onlineuser_details layout
		 * with a positional background, gender, age, name, photo with profile tap, and city, state
		 * and country buttons that restart the list filtered by that value. A new row is inflated
		 * on every call and convertView is ignored, so tags and listeners are always set on a
		 * fresh view.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// The activity's inflater is used because the adapter is an inner class of the
			// activity and has no inflater of its own.
			LayoutInflater inflater = getLayoutInflater();

			RelativeLayout mainlayout;
			// Each branch assigns this; if an exception is caught, the branch returns the row as
			// far as it was filled.
			View row = null;

			// Read before any branch runs. The type 3 branch relies on this value without reading
			// the list again, and the type 8 branch uses it for the age and empty checks next to
			// objsearchitem, which is the same element.
			m_onlineusershow = obj_Onlineusershow.get(position);

			/*
			 * Load the next page when the last row of a full page is shown
			 */
			if (!AppData.IsMoreLoadingRunning) {
				// The global flag stops a second request while one is pending; it is set here and
				// cleared by the state and country handlers and by the error paths. Lists shorter
				// than ten never page: a first load of 7 users draws all seven rows without
				// calling more().
				if (obj_Onlineusershow.size() >= 10) {
					// Only drawing the last row triggers the request. Example: with 10 items,
					// drawing position 9 (size 10 minus 1) calls more(), while positions 0 to 8
					// pass through.
					if (position == obj_Onlineusershow.size() - 1) {

						// When offline the flag stays false and only a toast is shown, so the
						// check runs again the next time the last row is drawn.
						if (AppData.isOnline(getApplicationContext())) {
							// Setting the flag before calling more() means rows drawn while the
							// page loads skip this whole block instead of requesting the same page
							// again.
							AppData.IsMoreLoadingRunning = true;
							// Showing the overlay also changes the rows built from now on: their
							// photo gets no profile listener while loding is visible.
							loding.setVisibility(View.VISIBLE);
							more();
						} else {
							AppData.showToast(getApplicationContext());
						}

					}
				}
			}

			// Type 0 is the starting value of onlineUser_Type, so this branch draws the first list
			// shown.
			if (onlineUser_Type == 0) {

				// Passing the parent with false gives the row layout parameters from the ListView
				// without attaching it; the ListView adds the returned view itself.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

				try {
					// Reads the same element already fetched at the start of getView.
					m_onlineusershow = obj_Onlineusershow.get(position);

					mainlayout = (RelativeLayout) row
							.findViewById(R.id.onlineuser_container);
					// Background by position. With 3 items: position 0 gets roundedcorner, 1 gets
					// white and 2 gets rounded_corner_bottom. With a single item, position 0 fails
					// the size > 1 test and, being also the last index, gets
					// rounded_corner_bottom.
					if (position == 0 && obj_Onlineusershow.size() > 1) {
						mainlayout
								.setBackgroundResource(R.drawable.roundedcorner);
					}

					else if (position == obj_Onlineusershow.size() - 1) {
						mainlayout
								.setBackgroundResource(R.drawable.rounded_corner_bottom);

					}

					else {
						mainlayout.setBackgroundResource(R.color.white);

					}

					TextView onlineuser_gen = (TextView) row
							.findViewById(R.id.onlineuser_gen);

					// The gender field shows getSexuality as returned, with no formatting.
					onlineuser_gen.setText(m_onlineusershow
							.getSexuality());

					TextView onlineuser_age = (TextView) row
							.findViewById(R.id.onlineuser_ageshow);

					TextView onlineuser_age1 = (TextView) row
							.findViewById(R.id.onlineuser_age);

					// An age of 0 hides both the onlineuser_age and onlineuser_ageshow views, so
					// no empty age appears; an age of 27 is written as the text "27".
					if (m_onlineusershow.getAge() == 0) {
						onlineuser_age1.setVisibility(View.GONE);
						onlineuser_age.setVisibility(View.GONE);
					} else {
						onlineuser_age.setText(String
								.valueOf(m_onlineusershow.getAge()));

					}

					TextView onlineuser_frnz_name = (TextView) row
							.findViewById(R.id.onlineuser_frnz_name);

					// The display name shown in the row is also the "uname" extra sent when this
					// row's photo is tapped.
					onlineuser_frnz_name.setText(m_onlineusershow
							.getUserName());

					ImageView onlineuser_image_holder = (ImageView) row
							.findViewById(R.id.onlineuser_image_holder);

					// The position is stored as an Integer tag so the click handler can find this
					// row's user later, without relying on the shared m_onlineusershow.
					onlineuser_image_holder.setTag(position);

					// isShown is true only when the overlay and all its ancestors are visible.
					// While it is, no listener is attached and the photo is made non-clickable.
					if (loding.isShown()) {
						onlineuser_image_holder.setClickable(false);

					}

					else {
						onlineuser_image_holder
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										int index = 0;
										// The tag set above is unboxed back to the row's position.
										index = (Integer) v.getTag();
										// The item must be read here, before obj_Onlineusershow is
										// cleared further down this handler.
										Onlineusershow m_onlineusershow1 = obj_Onlineusershow
												.get(index);
										// DatabaseWork runs and isreturnformdatabase is set before
										// the profile screen is started, so both happen while this
										// activity is still in front.
										DatabaseWork();
										AppData.isreturnformdatabase = true;

										Intent gotoprofile = new Intent();

										// An explicit intent naming ProfileTabActivity as the
										// target class.
										gotoprofile
												.setClass(
														OnlineuserActivity.this,
														ProfileTabActivity.class);

										Bundle bun = new Bundle();

										// The user's id travels under the "touid" key as a long
										// and the name under "uname"; renaming either key changes
										// what the profile screen receives.
										bun.putLong("touid",
												m_onlineusershow1
														.getOnlineUserId());

										bun.putString("uname",
												m_onlineusershow1
														.getUserName());

										gotoprofile.putExtras(bun);

										// The list is cleared only after the profile screen is
										// launched, once its extras have been filled from the item
										// read above.
										startActivity(gotoprofile);

										obj_Onlineusershow.clear();

										// Records this activity in the shared list; the catch
										// blocks in getView finish every activity recorded there.
										AppData.arrLoadedActivity
										.add(OnlineuserActivity.this);

									}
								});
					}

					// The image load has its own try, so a failure here still lets the city, state
					// and country buttons below be filled.
					try {
						imgloader.DisplayImage(
								m_onlineusershow.getImgUrl(),
								OnlineuserActivity.this,
								onlineuser_image_holder);

					} catch (Exception e) {

						// On an image failure the paging flag is cleared and every recorded
						// activity is finished, after which the rest of the row is still filled
						// in.
						AppData.IsMoreLoadingRunning = false;
					for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					{
						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}	
						String error = e.getMessage();

					}

					// City button: shows the row's city and, on tap, restarts the list with users
					// from that city.
					Button onlineuser_city = (Button) row
							.findViewById(R.id.onlineuser_city);

					// Position tag used by the handler below to find the tapped user.
					onlineuser_city.setTag(position);

					onlineuser_city.setText(m_onlineusershow.getCity());

					// A disabled button delivers no clicks, so this row cannot start a city list.
					if (m_onlineusershow.getCity() == "") {
						onlineuser_city.setEnabled(false);
					}

					onlineuser_city
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// Offline, only a toast is shown and the current list, type
									// and range stay as they are.
									if (AppData
											.isOnline(getApplicationContext())) {
										// CustomCheck runs before any list state is changed.
										CustomCheck();

										int index = (Integer) v.getTag();
										// The tapped item is read before the clear below empties
										// the list.
										Onlineusershow m_onlineusershow1 = obj_Onlineusershow
												.get(index);
										// Type 7 routes every row of the city list through the
										// city branch of getView.
										onlineUser_Type = 7;

										// Emptying the list first means getCount is 0 until the
										// city loader fills it.
										obj_Onlineusershow.clear();
										iscity = true;
										// Restart from the first page: range 1 to 10.
										StartFriendsIndex = 1;
										EndFriendsIndex = 10;
										// The loader gets the tapped user and the reset range.
										Loadcitylist(m_onlineusershow1,
												StartFriendsIndex,
												EndFriendsIndex);
									} else {
										AppData.showToast(getApplicationContext());
									}

								}
							});

					// State button: shows the row's state and, on tap, restarts the list with
					// users from that state.
					Button onlineuser_state = (Button) row
							.findViewById(R.id.onlineuser_state);

					onlineuser_state.setTag(position);

					onlineuser_state.setText(m_onlineusershow
							.getState());

					if (m_onlineusershow.getState() == "") {
						onlineuser_state.setEnabled(false);
					}

					onlineuser_state
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (AppData
											.isOnline(getApplicationContext())) {
										// CustomCheck runs before the list is touched, as in the
										// city handler.
										CustomCheck();

										int index = (Integer) v.getTag();
										// Read before the list is cleared.
										Onlineusershow m_onlineusershow1 = obj_Onlineusershow
												.get(index);
										// Type 6 routes the new rows through the state branch.
										onlineUser_Type = 6;

										obj_Onlineusershow.clear();
										isstate = true;

										StartFriendsIndex = 1;
										EndFriendsIndex = 10;
										// Clearing the paging flag lets the state list request
										// further pages even if a flag from the previous list was
										// still set.
										AppData.IsMoreLoadingRunning = false;
										// Loads the first ten users of the tapped user's state.
										LoadStatelist(m_onlineusershow1,
												StartFriendsIndex,
												EndFriendsIndex);
									} else {
										AppData.showToast(getApplicationContext());
									}

								}
							});

					// Country button: shows the row's country and, on tap, restarts the list with
					// users from that country.
					Button onlineuser_country = (Button) row
							.findViewById(R.id.onlineuser_country);

					onlineuser_country.setTag(position);

					onlineuser_country.setText(m_onlineusershow
							.getCountry());

					if (m_onlineusershow.getCountry() == "") {
						onlineuser_country.setEnabled(false);
					}

					onlineuser_country
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (AppData
											.isOnline(getApplicationContext())) {
										CustomCheck();

										int index = (Integer) v.getTag();
										// Read before the list is cleared.
										Onlineusershow m_onlineusershow1 = obj_Onlineusershow
												.get(index);
										// Type 5 routes the new rows through the country branch.
										onlineUser_Type = 5;

										obj_Onlineusershow.clear();
										iscountry = true;
										StartFriendsIndex = 1;
										EndFriendsIndex = 10;
										// Paging flag cleared so the country list can page from
										// its first row.
										AppData.IsMoreLoadingRunning = false;
										// Loads the first ten users of the tapped user's country.
										LoadCountrylist(
												m_onlineusershow1,
												StartFriendsIndex,
												EndFriendsIndex);
									} else {
										AppData.showToast(getApplicationContext());
									}

								}
							});

				} catch (Exception e) {

					// Any failure while filling the row clears the paging flag, adds this activity
					// to the shared list and finishes every activity in it, this one included.
					AppData.IsMoreLoadingRunning = false;
					AppData.arrLoadedActivity.add(OnlineuserActivity.this);
					for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					{
						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
					String error = e.getMessage();
					// The partly filled row is returned; views not reached keep their layout
					// defaults.
					return row;

				}

			}

			else if (onlineUser_Type == 1) {

				// Type 1 fills the row exactly as type 0 does; only the value of onlineUser_Type
				// differs.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule: first row top-rounded when there are at
						// least two rows, last row bottom-rounded, the rest white.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						// Age 0 hides both age views; any other value is shown as text.
						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag read back by the profile handler.
						onlineuser_image_holder.setTag(position);

						// No profile listener while the loading overlay is visible.
						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = (Integer) v.getTag();
											// Read before the clear at the end of this handler.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											// Id under "touid", name under "uname", as in the
											// other branches.
											bun.putLong(
													"touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString(
													"uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											// Recorded so the error paths can finish this
											// activity.
											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						// Image failures are caught separately so the buttons still get filled.
						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// Clears the paging flag and finishes every recorded activity, then
							// carries on with the row.
							AppData.IsMoreLoadingRunning = false;
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow
								.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the city branch for the reloaded list.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();
											iscity = true;
											// First page again: 1 to 10.
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;

											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										} else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						// Position tag for the state handler.
						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();
											isstate = true;

											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											// Clears the paging flag for the new state list.
											AppData.IsMoreLoadingRunning = false;

											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
											}else {
												AppData.showToast(getApplicationContext());
											}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						// Position tag for the country handler.
						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;
											
											obj_Onlineusershow.clear();
											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											// Clears the paging flag for the new country list.
											AppData.IsMoreLoadingRunning = false;
											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						String error = e.getMessage();
						return row;
						
					}
			}

			else if (onlineUser_Type == 2) {
				// Type 2 fills the row like types 0 and 1.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// First row top-rounded when there are at least two rows, last row
						// bottom-rounded, others white.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						// Age 0 hides the age views.
						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						// Photo is left without a listener while the overlay is visible.
						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = (Integer) v.getTag();
											// Read before the clear at the end of the handler.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong(
													"touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString(
													"uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											// List emptied after the profile screen has been
											// started.
											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);
										}
									});
						}

						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// Clears the paging flag and finishes all recorded activities; the row
							// is still completed.
							AppData.IsMoreLoadingRunning = false;
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow
								.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// The clicked view arrives as arg0 here; its tag is
											// the row position.
											index = (Integer) arg0
													.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the city branch.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();

											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										} else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// Tag gives the tapped row's position.
											index = (Integer) v.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										} else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// Tag gives the tapped row's position.
											index = (Integer) v.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();
											iscountry = true;
											// Paging flag cleared before the range reset and load.
											AppData.IsMoreLoadingRunning = false;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										} else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();
							return row;

					}	

			}

			else if (onlineUser_Type == 3) {
				// Type 3 fills the same layout, but its filter handlers also scroll to the top and
				// catch their own exceptions.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// No list read here: this branch uses the m_onlineusershow value set at
						// the top of getView, which is already this position's item.
						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule as the other branches.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = (Integer) v.getTag();
											// Read before the list is cleared at the end of the
											// handler.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong(
													"touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString(
													"uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						try {
							// Image failures are caught separately so the buttons still get
							// filled.
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							AppData.IsMoreLoadingRunning = false;
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow
								.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										// Any exception in this handler is printed and swallowed,
										// so a failed tap leaves the activity running instead of
										// reaching the outer catch.
										try {
											if (AppData
													.isOnline(getApplicationContext())) {
												CustomCheck();

												int index = (Integer) arg0
														.getTag();
												// Read before the list is emptied.
												Onlineusershow m_onlineusershow1 = obj_Onlineusershow
														.get(index);
												onlineUser_Type = 7;

												obj_Onlineusershow
														.clear();
												iscity = true;
												StartFriendsIndex = 1;
												EndFriendsIndex = 10;
												// Unlike the other branches' city handlers, this one
												// also clears the paging flag before loading.
												AppData.IsMoreLoadingRunning = false;
												
												  // Scrolls back to the first row so the new city list
												  // is shown from its top.
												  List_onlineuser.setSelection(0);
												// Loads the first ten users of the tapped user's
												// city.
												Loadcitylist(
														m_onlineusershow1,
														StartFriendsIndex,
														EndFriendsIndex);
											} else {
												AppData.showToast(getApplicationContext());
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Exceptions are printed and swallowed, as in the city
										// handler.
										try {
											if (AppData
													.isOnline(getApplicationContext())) {
												CustomCheck();

												int index = (Integer) v
														.getTag();
												// Read before the list is emptied.
												Onlineusershow m_onlineusershow1 = obj_Onlineusershow
														.get(index);
												onlineUser_Type = 6;

												obj_Onlineusershow
														.clear();

												isstate = true;
												StartFriendsIndex = 1;
												EndFriendsIndex = 10;
												AppData.IsMoreLoadingRunning = false;
												
												  // Scrolls to the first row before the state list
												  // loads.
												  List_onlineuser.setSelection(0);
												LoadStatelist(
														m_onlineusershow1,
														StartFriendsIndex,
														EndFriendsIndex);
											}else {
												AppData.showToast(getApplicationContext());
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Exceptions are printed and swallowed, as in the other
										// two handlers.
										try {
											if (AppData
													.isOnline(getApplicationContext())) {
												CustomCheck();

												int index = (Integer) v
														.getTag();
												// Read before the list is emptied.
												Onlineusershow m_onlineusershow1 = obj_Onlineusershow
														.get(index);
												onlineUser_Type = 5;

												obj_Onlineusershow
														.clear();
												iscountry = true;
												StartFriendsIndex = 1;
												EndFriendsIndex = 10;
												AppData.IsMoreLoadingRunning = false;
												
												  // Scrolls to the first row before the country list
												  // loads.
												  List_onlineuser.setSelection(0);
												LoadCountrylist(
														m_onlineusershow1,
														StartFriendsIndex,
														EndFriendsIndex);
											}else {
												AppData.showToast(getApplicationContext());
											}
										} catch (Exception e) {
											e.printStackTrace();
										}																								
									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();
							return row;

					}	
			}

			else if (onlineUser_Type == 5) {
				// Type 5, set by a country tap, fills the same layout.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule as the other branches.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = (Integer) v.getTag();
											// Read before the list is cleared.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong("touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString("uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						// Image load caught separately from the rest of the row.
						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// In this branch a failed image load only reads the message; no flag
							// is cleared and no activity is finished, and the row is filled as
							// usual.
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) arg0.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// A country list row can switch straight to a city
											// list.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();
											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// Read before the list is emptied.
											index = (Integer) v.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											// Paging flag cleared for the new state list.
											AppData.IsMoreLoadingRunning = false;
											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// Read before the list is emptied.
											index = (Integer) v.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Tapping a country here reloads a country list,
											// possibly for a different country.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();

											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;

											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();
							return row;

					}	
			}

			else if (onlineUser_Type == 6) {
				// Type 6, set by a state tap, fills the same layout.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);
					try {

						// The background is set before the item is read again below; it depends
						// only on position and list size.
						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						// Age 0 hides the age views.
						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = (Integer) v.getTag();
											// Read before the list is cleared.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong("touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString("uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// Clears the paging flag and finishes all recorded activities; the row
							// is still completed.
							AppData.IsMoreLoadingRunning = false;
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) arg0.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the city branch.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();
											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;

											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// A state tap here reloads a state list, possibly for
											// a different state.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;

											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();

											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;

											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();
							return row;

					}	
			}

			else if (onlineUser_Type == 7) {
				// Type 7, set by a city tap, fills the same layout.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule as the other branches.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = (Integer) v.getTag();
											// Read before the list is cleared.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong("touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString("uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							AppData.IsMoreLoadingRunning = false;
							// Here the image failure path also adds this activity to the shared
							// list before finishing every recorded activity.
							AppData.arrLoadedActivity.add(OnlineuserActivity.this);
							for(int i=0;i<AppData.arrLoadedActivity.size();i++)
							{
								Activity activity = AppData.arrLoadedActivity.get(i);
								activity.finish();
							}
							
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) arg0.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// A city tap here reloads a city list, possibly for a
											// different city.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();

											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();

											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
									String error = e.getMessage();
									return row;

					}

			}

			else if (onlineUser_Type == 8) {
				// Type 8 fills the same layout, but reads the gender, name, photo and place texts
				// from a local copy of the list element.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// objsearchitem is the element at this position, the same object
						// m_onlineusershow already holds, so mixing the two below reads one user.
						Onlineusershow objsearchitem = obj_Onlineusershow
								.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule as the other branches.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen
								.setText(objsearchitem.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						// Age is read through m_onlineusershow, which refers to the same element
						// as objsearchitem.
						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(objsearchitem
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									int index = (Integer) v.getTag();
									// Read before the list is cleared.
									Onlineusershow m_onlineusershow1 = obj_Onlineusershow
											.get(index);
									DatabaseWork();
									AppData.isreturnformdatabase = true;

									Intent gotoprofile = new Intent();

									gotoprofile
											.setClass(
													OnlineuserActivity.this,
													ProfileTabActivity.class);

									Bundle bun = new Bundle();

									bun.putLong("touid",
											m_onlineusershow1
													.getOnlineUserId());

									bun.putString("uname",
											m_onlineusershow1
													.getUserName());

									gotoprofile.putExtras(bun);

									startActivity(gotoprofile);

									obj_Onlineusershow.clear();

									AppData.arrLoadedActivity
									.add(OnlineuserActivity.this);

								}
							});
						}

						try {
							// The image URL comes from objsearchitem; a failure is handled like
							// the type 7 branch.
							imgloader.DisplayImage(objsearchitem.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// Clears the paging flag, adds this activity and finishes every
							// recorded activity, then carries on with the row.
							AppData.IsMoreLoadingRunning = false;
							AppData.arrLoadedActivity.add(OnlineuserActivity.this);
							for(int i=0;i<AppData.arrLoadedActivity.size();i++)
							{
								Activity activity = AppData.arrLoadedActivity.get(i);
								activity.finish();
							}
								String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(objsearchitem.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) arg0.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the city branch.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();

											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state
								.setText(objsearchitem.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country
								.setText(objsearchitem.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();

											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
								String error = e.getMessage();
								return row;

					}						

			}

			// Returns the row the matching branch built and filled.
			return row;

		}

	}
}
