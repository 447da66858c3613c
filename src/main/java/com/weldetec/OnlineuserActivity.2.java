/*
 * Shows the list of online users for the scope picked with radio buttons (city, state, country,
 * worldwide, custom) and a counter of the form "x of y". LoadList checks connectivity and calls
 * Parse on a worker thread, then posts to a Handler on the calling thread, which calls LoadScreen
 * and sets the counter. The back key saves the tab, URL, type and search flag through
 * BaseOnlineUserMain and sets AppData flags. On the next onResume, those flags decide whether that
 * saved state is restored or a fresh list is loaded. Results from the search screen reset paging
 * and reload through Loadsearchdata.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.weldetec.BaseObject.Onlineusershow;
import com.weldetec.BaseObject.Onlineusershowdetails;
import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.DB.BaseOnlineUserMain;
import com.weldetec.utility.AppData;
import java.util.ArrayList;

public class OnlineuserActivity extends Activity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * Numeric list type, read by the load handler; values 0 to 8 have counter branches, and
	 * onResume resets it to 0 on a plain first load.
	 */
	public int onlineUser_Type = 0;
	Searchuserparameters object_Searchuserparameters;
	/**
	 * One-based paging window, reset to 1..10 whenever a new search result arrives.
	 */
	private int StartFriendsIndex = 1;
	private int EndFriendsIndex = 10;
	/**
	 * Count shown on the left of "x of y"; 0 means no page has been counted yet.
	 */
	int currrentpage = 0;
	/**
	 * 1 after returning from a search, 0 after returning with "back"; saved to the database on
	 * exit.
	 */
	private int value = 0;
	private RelativeLayout loding;
	ArrayList<Onlineusershow> obj_Onlineusershow;
	public Onlineusershowdetails onlineuserreference;
	private String onlineuser_URL;
	private String finalUrl;
	private RadioButton rb_city, rb_state, rb_country, rb_world, rb_custom;
	private Long userId;
	private Button searchcount;
	private boolean ischacking = false;
	private boolean ischacking2 = false;
	private boolean ischacking3 = false;
	/**
	 * When true, the next reload keeps currrentpage as it is instead of resetting it to 10, then
	 * clears itself.
	 */
	private boolean ispagingdone = false;
	/**
	 * Cleared by onActivityResult so the following onResume does not reset the type and reload the
	 * default list.
	 */
	private boolean isonactivityresultnotfired = true;
	ProgressDialog dialog;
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
							Activity a = new Activity();
							a = AppData.arrLoadedActivity.get(i);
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
						Looper.loop();
						Looper.myLooper().quit();
					} catch (Exception e) {
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity a = new Activity();
							a = AppData.arrLoadedActivity.get(i);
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
						ischacking = false;
						ischacking2 = false;
						ischacking3 = false;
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
				Activity a = new Activity();
				a = AppData.arrLoadedActivity.get(i);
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
				Activity a = new Activity();
				a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			e.printStackTrace();
		}
	}
}
