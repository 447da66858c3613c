/*
 * Loads a paged list of online users from a web service and shows it in a list with an "x of
 * total" counter. Each loader builds a request URL from the current user's id, a location scope
 * and a "start-end" page range. It then shows a progress dialog and runs Parse on a new thread,
 * which appends the parsed entries to obj_Onlineusershow. Results come back to the UI through a
 * Handler message. AppData.IsMoreLoadingRunning is shared state: it decides whether the list gets
 * a new adapter or only a refresh, and whether a dialog is shown. On an exception the code clears
 * that flag and finishes every activity in AppData.arrLoadedActivity.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.weldetec.BaseObject.Onlineusershow;
import com.weldetec.BaseObject.Onlineusershowdetails;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.Onlineusershowparser;
import com.weldetec.utility.AppData;
import java.util.ArrayList;

/**
 * Declares RadioGroup.OnCheckedChangeListener. The scope is kept in onlineUser_Type, and the
 * counter in currrentpage.
 */
public class OnlineuserActivity extends Activity implements RadioGroup.OnCheckedChangeListener
{

	/**
	 * Parsed dataset kept across loads. Each new parser is seeded with it, and the handlers read
	 * the response code and total count from it.
	 */
	public Onlineusershowdetails onlineuserreference;
	/**
	 * Holds the last entry copied out by Parse.
	 */
	public Onlineusershow m_onlineusershow;
	/**
	 * Selects the URL in loadonlineuserURL: 0 city, 1 state, 2 country, 3 world. Any other value
	 * leaves onlineuser_URL unchanged.
	 */
	public int onlineUser_Type = 0;

	/**
	 * Context used for the "No result found" toast in both handlers.
	 */
	static Context _parentClass;
	
	private Button searchcount;
	private RelativeLayout loding;
	ProgressDialog dialog;
	ArrayList<Onlineusershow> obj_Onlineusershow;
	private ListView List_onlineuser;
	private String onlineuser_URL;
	
	/**
	 * Left-hand number of the "x of total" counter. The handlers rewrite it after every successful
	 * load.
	 */
	int currrentpage = 0;

	/**
	 * Runs on the worker thread. It fetches and parses URL and appends every parsed entry to
	 * obj_Onlineusershow, so repeated calls add to the list.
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

			// Copies each entry in order. An empty result adds nothing.
			for (int i = 0; i < onlineuserreference.getArrOnlineShowCount().size(); i++)
			{
				m_onlineusershow = (Onlineusershow) onlineuserreference.getArrOnlineShowCount().get(i);
				obj_Onlineusershow.add(m_onlineusershow);
				
			}

		}
		catch (Exception e)
		{
			// Any failure in fetching or parsing closes this activity, together with every
			// activity already registered in the shared list.
			AppData.IsMoreLoadingRunning = false;
			
			AppData.arrLoadedActivity.add(this);
			 
			 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
		     {
				 Activity closeActivity = new Activity();
				 closeActivity = AppData.arrLoadedActivity.get(i);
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
						 Activity closeActivity = new Activity();
						 closeActivity = AppData.arrLoadedActivity.get(i);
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
						 Activity closeActivity = new Activity();
						 closeActivity = AppData.arrLoadedActivity.get(i);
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
						 Activity closeActivity = new Activity();
						 closeActivity = AppData.arrLoadedActivity.get(i);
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
						 Activity closeActivity = new Activity();
						 closeActivity = AppData.arrLoadedActivity.get(i);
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
			List_onlineuser.setCacheColorHint(0);
			List_onlineuser.setAdapter(obj);
		}
		else
		{
			obj.notifyDataSetChanged();
			AppData.IsMoreLoadingRunning = false;
		}

	}

	/**
	 * Gate the counter and no-result handling in the state and city handlers. Both start true.
	 */
	private boolean isstate = true;
	private boolean iscity = true;
	
	/**
	 * Adapter attached or refreshed by LoadScreen.
	 */
	MyCustomAdapter obj = null;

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
				 Activity closeActivity = new Activity();
				 closeActivity = AppData.arrLoadedActivity.get(i);
				 closeActivity.finish();
		     }
			e1.printStackTrace();
		}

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
							 Activity closeActivity = new Activity();
							 closeActivity = AppData.arrLoadedActivity.get(i);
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
							Looper.loop();
							Looper.myLooper().quit();
							
						}
						catch (Exception e)
						{
							AppData.IsMoreLoadingRunning = false;
							
							AppData.arrLoadedActivity.add(OnlineuserActivity.this);
							
							 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
						     {
								 Activity closeActivity = new Activity();
								 closeActivity = AppData.arrLoadedActivity.get(i);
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
									 Activity closeActivity = new Activity();
									 closeActivity = AppData.arrLoadedActivity.get(i);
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
							Looper.loop();
							Looper.myLooper().quit();
						}
						catch (Exception e)
						{
							AppData.IsMoreLoadingRunning = false;
							
							 for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
						     {
								 Activity closeActivity = new Activity();
								 closeActivity = AppData.arrLoadedActivity.get(i);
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
}
