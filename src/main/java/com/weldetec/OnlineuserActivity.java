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

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldetec.BaseObject.Onlineusershow;
import com.weldetec.BaseObject.Onlineusershowdetails;
import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.DB.BaseOnlineUserMain;
import com.weldetec.Layout.SegmentedRadioGroup;
import com.weldetec.utility.AppData;
import java.util.ArrayList;

public class OnlineuserActivity extends Activity implements RadioGroup.OnCheckedChangeListener
{
	private String genderdata;
	private String agefrom;
	private String ageto;
	private String cityId;
	private String regionId;
	private String countryId;
	/**
	 * Supplies the total online user count that more() and loadResultcount page against; nothing
	 * in this class assigns it, so it has to be set before either of them runs.
	 */
	public Onlineusershowdetails onlineuserreference;
	private String onlineuser_URL;
	private Button searchcount;
	private String selectedTab;
	private String Url;
	/**
	 * 1-based range of the next page to request; more() moves both ends forward by 10 together, so
	 * the window stays ten wide until the last page caps the end at the total.
	 */
	private int StartFriendsIndex = 1;
	private int EndFriendsIndex = 10;
	/**
	 * Number of results the counter label reports as shown so far; it starts at 0 and rises by 10
	 * on each more() call until it is capped at the total online user count.
	 */
	int currrentpage=0;
	private int pagesize = 0  ;
	ProgressDialog dialog;
	private boolean ischacking=false;
	private boolean ischacking2=false;
	private boolean ischacking3=false;
	private boolean ispagingdone=false;
	private boolean isonactivityresultnotfired=true;
	MyCustomAdapter obj=null;
	private ListView List_onlineuser;
	private RelativeLayout loding;
	private String finalUrl;
	public Button onlineuser_done;
	/**
	 * Passed unchanged to the country, state and city loaders when more() pages through filter
	 * types 5, 6 and 7.
	 */
	public Onlineusershow m_onlineusershow ;
	ArrayList<Onlineusershow> objonline;
	ArrayList<Onlineusershow> obj_Onlineusershow;
	Searchuserparameters object_Searchuserparameters;
	public static OnlineuserActivity mOnlineuserActivity;
	static Context _parentClass;
	/**
	 * Selects which loader more() calls: 0 to 4 all use LoadfriendList, 5 country, 6 state, 7 city
	 * and 8 Loadsearchdata. SetDatabaseValue restores it from the saved row and resets it to 0
	 * when no URL was saved.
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
	private int value = 0; 
	/**
	 * These three flags start true, and more() sets the matching one false before paging a
	 * country, state or city list; no code in this class sets them back.
	 */
	private boolean isstate =true;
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
						ischacking=false;
						ischacking3 =true;
						ischacking3=false;
						ischacking2=false;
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
				Activity activityLoaded = new Activity();
				activityLoaded = AppData.arrLoadedActivity.get(i);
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
				Activity activityLoaded = new Activity();
				activityLoaded = AppData.arrLoadedActivity.get(i);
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
				String somestring = Url;
				// Segment 7 is dropped and range=1-10 is put in its place, while segments 0 to 6
				// and 8 are kept; for example, a URL whose eighth &-segment is range=41-50 comes
				// back with range=1-10. A URL with one or two segments keeps only its first
				// segment.
				String[] seprated =	somestring.split("&");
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
	}
