/*
 * Shows a paged list of mutual friends handed in by the launching intent and fetches more pages of
 * ten from the server as the user reaches the last row. onCreate seeds the list and the "x of y"
 * counter. The adapter's getView calls more() at the last row, and more() moves the range on and
 * calls loadfriendsURL, which builds the URL and runs ParseMutualfriend to append the results to
 * m_mutualfriend. Tapping a row's mutual-friend button asks for confirmation, then loads that
 * friend's mutual friends on a worker thread and hands back to the UI through a Handler, switching
 * paging to type 1. The static AppData.IsMoreLoadingRunning flag marks a page load in progress and
 * decides whether the adapter is reattached or only notified.
 */
package com.weldetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import com.weldetec.BaseObject.FriendsShowDetails;
import com.weldetec.BaseObject.MutualfriendShowdetails;
import com.weldetec.BaseObject.Mutualfriendshow;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.FriendsShowParser;
import com.weldetec.parser.MutualfriendParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class Friends_MutualFriends extends Activity {
	/** This is url to download mutual friend detail details from server**/
	private String MutualFriend_URL_LINK = "";
	/** this array to store the all download mutual friends**/
	ArrayList<Mutualfriendshow> m_mutualfriend;
	private ImageView image_holder, image_tester;
	/** holds the parsed mutual friend details **/
	public MutualfriendShowdetails obj_MutualfriendShowdetails;
	/** Progress Dialog **/
	ProgressDialog dialog;
	FriendsShowDetails responsereference;
	/** counting the no.of friends in loading time**/
	private int currrentpage = 0;
	Mutualfriendshow obj_MFriendShow;
	Mutualfriendshow m_MutualShow;
	private RelativeLayout loding;
	private Context mContext;
	/**
	 * Friend id from the intent; loadfriendsURL uses it while nFriendsType is 0.
	 */
	private long Friendidpassed;
	private long mutualfriendpassed;
	/**
	 * Friend id of the row last chosen through the mutual-friend dialog; loadfriendsURL uses it
	 * once nFriendsType is not 0.
	 */
	private long friendidpassed;
	/**
	 * Paging mode: 0 pages against the intent's FriendCount, and 1 pages against the total parsed
	 * from the server. The dialog's handler sets it to 1 after loading another friend's list.
	 */
	private int nFriendsType;
	/** this is the start index for loading set of friends **/
	private int StartFriendsIndex = 1;
	/** this is end index for loading set of friends **/
	private int EndFriendsIndex = 10;
	/**
	 * One adapter is reused for the activity's whole life; it reads m_mutualfriend directly, so
	 * reassigning or appending to that list changes what it shows.
	 */
	MyCustomAdapter obj = null;
	private boolean jack;
	long totalcount;
	int nadnotetype;
	private Button addnote_done;
	/**
	 * Set by a row's mutual-friend button so the next ParseMutualfriend clears the old list before
	 * appending, instead of adding to it as paging does.
	 */
	private boolean checkval=false;
	Button searchcount;
	private Button backbutton;
	private ListView lv;
	FriendsShowParser obj_FriendsShowParser;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			setContentView(R.layout.friends_mutualfriendsholder);
			// The flag is static in AppData, so it is cleared here in case another screen left it
			// set.
			AppData.IsMoreLoadingRunning=false;
			obj = new MyCustomAdapter();
			loding = (RelativeLayout) findViewById(R.id.loding);
			mContext = this;
			Constant.CONTEXT = mContext;
			searchcount = (Button) findViewById(R.id.searchcount);
			Bundle bun = getIntent().getExtras();
			// The intent must carry the first page as a serializable list under "FriendShow", plus
			// "Friendidpassed", "FriendCount" and "ntype"; without extras, bun is null and the
			// catch below runs.
			m_mutualfriend = (ArrayList<Mutualfriendshow>) getIntent()
					.getSerializableExtra("FriendShow");
			Friendidpassed = bun.getLong("Friendidpassed");
			totalcount = bun.getLong("FriendCount");
			nFriendsType = bun.getInt("ntype");

			// Only the first page is in hand, so the counter shows at most 10. For example,
			// FriendCount 25 gives "10 of 25" and FriendCount 7 gives "7 of 7".
			if (totalcount <= 10) {
				currrentpage = (int) totalcount;
				searchcount.setText(new StringBuilder().append(currrentpage)
						.append(" of ").append(totalcount).toString());
			} else {
				currrentpage = currrentpage + 10;
				searchcount.setText(new StringBuilder().append(currrentpage)
						.append(" of ").append(totalcount).toString());
			}

			addnote_done = (Button) findViewById(R.id.addnote_done);
			addnote_done.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					// Sets the shared UCGlobal.checkact flag before closing so another screen can
					// see this one was left through this button.
					UCGlobal.checkact = true;
					AppData.IsMoreLoadingRunning=false;
					finish();
				}
			});

			searchcount.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

				}
			});
			backbutton = (Button) findViewById(R.id.albumback);
			backbutton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					finish();
					AppData.IsMoreLoadingRunning=false;
				}
			});

			lv = (ListView) findViewById(R.id.mutualfriends_List_inflate);
			// The flag was cleared above, so on a normal start the adapter is attached here.
			if (AppData.IsMoreLoadingRunning==false) {
				lv.setCacheColorHint(Color.TRANSPARENT);
				lv.setAdapter(obj);
			} else {
				obj.notifyDataSetChanged();
				AppData.IsMoreLoadingRunning=false;
			}
		} catch (Exception e) {
			// On any failure, this activity joins the shared list and every activity in that list
			// is finished, which closes the whole chain of loaded screens.
			AppData.IsMoreLoadingRunning=false;
			AppData.arrLoadedActivity.add(this);
			for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here so the loading flag is reset before the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AppData.IsMoreLoadingRunning=false;
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(1, 1, 0, "Home");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// menu Home is clicked to come back to the Home screen
			manuOption();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void manuOption() {
		Intent i = new Intent(this, HomeActivity.class);
		// CLEAR_TOP brings an existing HomeActivity forward and removes the activities above it.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	/**
	 * This Function create for loading set of friends of 10,
	 * 
	 * */
	public void more() {
		int Type = nFriendsType;
		if (AppData.isOnline(this)) {
			switch (Type)
			{
			case 0:
				// Type 0 compares against the FriendCount from the intent, but the label after a
				// load shows the total from the parsed response.
				if (currrentpage == totalcount) {
					currrentpage = (int) totalcount;
					searchcount.setText(new StringBuilder().append(currrentpage)
							.append(" of ").append(totalcount).toString());
					loding.setVisibility(View.GONE);
					Toast.makeText(Friends_MutualFriends.this, "All results displayed", Toast.LENGTH_LONG).show();

				} else {
					StartFriendsIndex = StartFriendsIndex + 10;
					EndFriendsIndex = EndFriendsIndex + 10;
					currrentpage = currrentpage + 10;
					if (currrentpage < totalcount) {
						loadfriendsURL(StartFriendsIndex, EndFriendsIndex,
								m_MutualShow);
						searchcount.setText(new StringBuilder()
								.append(currrentpage).append(" of ")
								.append(obj_MutualfriendShowdetails
										.getTotalFriendCount()).toString());
						loding.setVisibility(View.GONE);
					} else {
						// The last, partial page: the end index is cut to the total so the request
						// asks only for the rows that remain.
						currrentpage = (int) totalcount;
						EndFriendsIndex = currrentpage;
						loadfriendsURL(StartFriendsIndex, EndFriendsIndex,
								m_MutualShow);
						searchcount.setText(new StringBuilder()
								.append(currrentpage).append(" of ")
								.append(obj_MutualfriendShowdetails
										.getTotalFriendCount()).toString());
						loding.setVisibility(View.GONE);
					}

				}
				break;
			case 1:

					// Type 1 uses the total from the latest parsed response both for the end check
					// and for the label.
					if (currrentpage == obj_MutualfriendShowdetails
							.getTotalFriendCount()) {
						// all friends loaded, set as total count
						currrentpage = (int) obj_MutualfriendShowdetails
								.getTotalFriendCount();
						searchcount.setText(new StringBuilder()
								.append(currrentpage).append(" of ")
								.append(obj_MutualfriendShowdetails
										.getTotalFriendCount()).toString());
						loding.setVisibility(View.GONE);
						Toast.makeText(this, "All results displayed", Toast.LENGTH_LONG).show();
					} else {
						StartFriendsIndex = StartFriendsIndex + 10;
						EndFriendsIndex = EndFriendsIndex + 10;
						currrentpage = currrentpage + 10;
						if (currrentpage < obj_MutualfriendShowdetails
								.getTotalFriendCount()) {
							loadfriendsURL(StartFriendsIndex, EndFriendsIndex,
									m_MutualShow);
							searchcount.setText(new StringBuilder()
									.append(currrentpage).append(" of ")
									.append(obj_MutualfriendShowdetails
											.getTotalFriendCount()).toString());
						} else {
							currrentpage = (int) obj_MutualfriendShowdetails
									.getTotalFriendCount();
							EndFriendsIndex = currrentpage;
							loadfriendsURL(StartFriendsIndex, EndFriendsIndex,
									m_MutualShow);
							searchcount.setText(new StringBuilder()
									.append(currrentpage)
									.append(" of ")
									.append(obj_MutualfriendShowdetails
											.getTotalFriendCount()).toString());
						}
					}

				break;
			}
		} else {
			AppData.showToast(this);
		}

	}

	/**
	 * 
	 * This Function create for loading set of friends of 10,
	 * 
	 * */
	private void loadfriendsURL(int Start, int End, Mutualfriendshow m_MutualShow) {
		int startindex;
		int endindex;
		startindex = Start;
		endindex = End;
		
		String range = Integer.toString(startindex) + "-"
				+ Integer.toString(endindex);
		if (nFriendsType == 0) {
			MutualFriend_URL_LINK = WebServiceURL.GETMUTUALFRIENDURL(
					UCGlobal.UserObj.getUserId(), Friendidpassed, range);

		} else {

			MutualFriend_URL_LINK = WebServiceURL.GETMUTUALFRIENDURL(
					UCGlobal.UserObj.getUserId(), friendidpassed, range);

		}
		
		ParseMutualfriend(MutualFriend_URL_LINK);
		// During a scroll-triggered load the flag is true, so the list is only notified and keeps
		// its position; the flag is then cleared so the next last-row draw can load again.
		if(AppData.IsMoreLoadingRunning==false)
		{
		lv.setCacheColorHint(Color.TRANSPARENT);
		lv.setAdapter(obj);
		}else
		{
			obj.notifyDataSetChanged();
			AppData.IsMoreLoadingRunning=false;
			loding.setVisibility(View.GONE);
		}

	}

	
	/**
	 * Asks for confirmation, then loads the mutual friends of the selected
	 * friend in the background and refreshes the list.
	 * <p>
	 * If no mutual friends are found, a message is shown and the count is
	 * reset to 0.
	 **/

	private void showOptionListForMutualFriend(
			final Mutualfriendshow m_MutualShow, final int start,final int end) {
		final Mutualfriendshow object_Mutualfriendshow = m_MutualShow;
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

		// setting alert box message
		alertbox.setMessage("Mutual Friends ?");

		// Displays Yes button onto the dialog box
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						// The flag is cleared just before the check, so the progress dialog is
						// shown on every confirmed request and is dismissed later in the handler.
						AppData.IsMoreLoadingRunning=false;
						if (AppData.IsMoreLoadingRunning==false) {
							dialog = ProgressDialog.show(Friends_MutualFriends.this, "", "requesting....", true);
							
							}
						int startindex=start;
						int endindex=end;
						String range=Integer.toString(startindex)+"-"+Integer.toString(endindex);
						MutualFriend_URL_LINK = WebServiceURL.GETMUTUALFRIENDURL(
								UCGlobal.UserObj.getUserId(), object_Mutualfriendshow.getFriendID(), range);
						// Stored so that later paging through more() and loadfriendsURL, now in
						// type 1, asks for this friend's mutual friends.
						friendidpassed=object_Mutualfriendshow.getFriendID();
						
						// Created inside a click callback on the UI thread, so handleMessage runs
						// there and may touch views, while the network work happens in
						// clockThread.
						final Handler loadingHandler = new Handler() {

							@Override
							public void handleMessage(Message msg) {

								super.handleMessage(msg);
								// A message without the "Message" key means the parse ran; the
								// offline branch of the thread sends the key instead.
								if (msg.getData().containsKey("Message") == false) {
									try {
										// A response of 0 means results came back; any other value
										// leads to the "No Mutual friend found" branch.
										if (obj_MutualfriendShowdetails
												.getResponse() == 0) {
											// The list now refers to the parsed details' own list,
											// which the adapter reads from here on.
											m_mutualfriend = obj_MutualfriendShowdetails
													.getM_mutualfriend();
											if (AppData.IsMoreLoadingRunning==false) {
												lv.setCacheColorHint(Color.TRANSPARENT);
												lv.setAdapter(obj);
												}else
												{
												obj.notifyDataSetChanged();
												AppData.IsMoreLoadingRunning=false;
												loding.setVisibility(View.GONE);
												}
											// Sets the counter for the new friend's first page. A
											// total above 10 shows 10, otherwise the total itself.
											// For example, 4 mutual friends gives "4 of 4", and
											// either way paging switches to type 1.
											if (currrentpage == 0) {
												
												if (currrentpage <= obj_MutualfriendShowdetails
													.getTotalFriendCount()) {
													if (obj_MutualfriendShowdetails
													.getTotalFriendCount() > 10) {
														currrentpage = currrentpage + 10;
														searchcount
														.setText(new StringBuilder()
														.append(currrentpage)
														.append("of")
														.append(obj_MutualfriendShowdetails
																.getTotalFriendCount())
														.toString());
														nFriendsType = 1;
													} else {
														currrentpage = (int) obj_MutualfriendShowdetails
																	.getTotalFriendCount();
														searchcount
														.setText(new StringBuilder()
														.append(currrentpage)
														.append(" of ")
														.append(obj_MutualfriendShowdetails
																.getTotalFriendCount())
														.toString());
														nFriendsType = 1;
													}
												}
												if (AppData.IsMoreLoadingRunning==false) {
													dialog.dismiss();
												}else
												{
													loding.setVisibility(View.GONE);
												}
											} else {
												if (obj_MutualfriendShowdetails
														.getTotalFriendCount() <= 10) {
													currrentpage = (int) obj_MutualfriendShowdetails
															.getTotalFriendCount();
													searchcount
															.setText(new StringBuilder()
																	.append(currrentpage)
																	.append(" of ")
																	.append(obj_MutualfriendShowdetails
																			.getTotalFriendCount())
																	.toString());
													nFriendsType = 1;

													if (AppData.IsMoreLoadingRunning==false) {
														dialog.dismiss();
													}else
													{
														loding.setVisibility(View.GONE);
													}
												} else {

													// With more than ten results, only the first page of
													// ten has been requested, so the counter starts at
													// 10.
													currrentpage = 10;
													searchcount
															.setText(new StringBuilder()
																	.append(currrentpage)
																	.append(" of ")
																	.append(obj_MutualfriendShowdetails
																			.getTotalFriendCount())
																	.toString());
													nFriendsType = 1;

												}
											}
											if (AppData.IsMoreLoadingRunning==false) {
												dialog.dismiss();
											}else
											{
												loding.setVisibility(View.GONE);
											}
										} else {
											Toast.makeText(Friends_MutualFriends.this,"No Mutual friend found",Toast.LENGTH_SHORT).show();
											m_mutualfriend = obj_MutualfriendShowdetails.getM_mutualfriend();
											if (AppData.IsMoreLoadingRunning==false) {
												lv.setCacheColorHint(Color.TRANSPARENT);
												lv.setAdapter(obj);
											}else
											{
												obj.notifyDataSetChanged();
												AppData.IsMoreLoadingRunning=false;
												loding.setVisibility(View.GONE);
											}
											// The total is forced to 0 so that a later more() in
											// type 1 treats the list as fully shown.
											obj_MutualfriendShowdetails
													.setTotalFriendCount(0);
											currrentpage = 0;
											
											searchcount
													.setText(new StringBuilder()
															.append(currrentpage)
															.append("of")
															.append(obj_MutualfriendShowdetails
																	.getTotalFriendCount())
															.toString());
										}
										if (AppData.IsMoreLoadingRunning==false) {
											dialog.dismiss();
										}else
										{
											loding.setVisibility(View.GONE);
										}
									} catch (Exception e) {
										AppData.IsMoreLoadingRunning=false;
										AppData.arrLoadedActivity.add(Friends_MutualFriends.this);
										for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
										{
											Activity activity = AppData.arrLoadedActivity.get(i);
											activity.finish();
										}
										e.getMessage();
									}

								} else {
									if (AppData.IsMoreLoadingRunning==false) {
										dialog.dismiss();
									}
									AppData.showToast(Friends_MutualFriends.this);

								}

							}
						};
						Thread clockThread = new Thread() {
							public void run() {
								if (AppData.isOnline(Friends_MutualFriends.this)) {
					
									try {
										// call handler send message refresh UI
										Looper.prepare();
										ParseMutualfriend(MutualFriend_URL_LINK);
										Message msg = loadingHandler
												.obtainMessage();
										loadingHandler.sendMessage(msg);
										new Handler().post(new Runnable() {
											public void run() {
												Looper.myLooper().quit();
											}
										});
									Looper.loop();
									Looper.myLooper().quit();
									} catch (Exception e) {
										AppData.IsMoreLoadingRunning=false;
										AppData.arrLoadedActivity.add(Friends_MutualFriends.this);
										for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
										{
											Activity activity = AppData.arrLoadedActivity.get(i);
											activity.finish();
										}
										e.getMessage();
									}
								} else {
									// When offline, the handler receives a "Message" entry,
									// dismisses the progress dialog and shows the offline notice.
									Bundle bun = new Bundle();
									int i = 1;
									bun.putSerializable("Message", i);
									Message msg = loadingHandler.obtainMessage();
									msg.setData(bun);
									loadingHandler.sendMessage(msg);
								}
					
							}
					
						};
						clockThread.start();
					}
				});

		// Displays No button onto the dialog box
		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
	

		// show the alert message
		alertbox.show();
	}

	/*
	 * Function use to download a bitmap from the given URL
	 */
	private Bitmap downloadBitmap(String imgURL) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream((InputStream) new URL(imgURL)
					.getContent());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	// =============================== Parsing Mutualfriend ===========================
	
	public void ParseMutualfriend(String URL) {
		try{
				MutualfriendParser mutualFriendParser = new MutualfriendParser();
				if (obj_MutualfriendShowdetails != null) {
	
					mutualFriendParser
							.setMyAllMutualfriendDataSet(obj_MutualfriendShowdetails);
	
				}
				// AppData.getParseResult returns the parser it was given, and the cast relies on
				// that.
				mutualFriendParser = (MutualfriendParser) AppData.getParseResult(URL,
						mutualFriendParser);
				obj_MutualfriendShowdetails = null;
				obj_MutualfriendShowdetails = mutualFriendParser
						.getMyAllMutualfriendDataSet();
				// The list backs the adapter, so it changes on the UI thread, ahead of the
				// message that refreshes the list when this runs on a worker thread.
				final MutualfriendShowdetails page = obj_MutualfriendShowdetails;
				runOnUiThread(new Runnable() {
					public void run() {
				if(checkval)
				{
					// Clearing happens after a successful fetch, so a failed request leaves the
					// old rows on screen.
					m_mutualfriend.clear();
					checkval=false;
				}
				for (int i = 0; i < page
						.getM_mutualfriend().size(); i++) {
	
					m_MutualShow = page.getM_mutualfriend()
							.get(i);
	
					m_mutualfriend.add(m_MutualShow);
	
				}
					}
				});
		}catch(Exception ex)
		{
			// A failed fetch or parse finishes every activity in the shared list, including this
			// one.
			AppData.IsMoreLoadingRunning=false;
			AppData.arrLoadedActivity.add(this);
			for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
			
		}
	}

	/**
	 * Downloads one bitmap off the UI thread with downloadBitmap and sets it on the ImageView it
	 * was built with; a cancelled task sets a null bitmap instead.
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
			if (isCancelled()) {
				bitmap = null;
			}
	
			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
				imageViewReference.refreshDrawableState();
	
			}
		}
	}

	/**
	 * Starts a new BitmapDownloaderTask on every call, with no caching or de-duplication.
	 */
	public class ImageDownloader {
		public void download(String url, ImageView imageView) {
			
				BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
				task.execute(url);
			
		}
	}

	class MyCustomAdapter extends BaseAdapter {
		/**
		 * Row pictures are loaded through ImageLoader rather than ImageDownloader.
		 */
		ImageLoader imgLoader = new ImageLoader(Friends_MutualFriends.this);


		public int getCount() {

				m_mutualfriend.size();
				return m_mutualfriend.size();
		
		}

		/**
		 * Returns null, so callers read rows from m_mutualfriend by position instead.
		 */
		public Object getItem(int index) {
			return null;
		}

		public long getItemId(int index) {
			return index;
		}

		/**
		 * Inflates a fresh row on every call without reusing convertView. Drawing the last row of
		 * a list of at least ten, while no load is running, sets the shared flag and starts the
		 * next page through more(). The flag stops repeated draws of that row from starting a
		 * second load.
		 */
		public View getView(int index, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			obj_MFriendShow = m_mutualfriend.get(index);
			if(AppData.IsMoreLoadingRunning==false){
			// last row reached: load the next set of friends
			if (m_mutualfriend.size() >= 10 && index == m_mutualfriend
							.size() - 1) {
				if(AppData.isOnline(getApplicationContext()))
				{
				AppData.IsMoreLoadingRunning=true;
				// The value 0 is View.VISIBLE, so the loading indicator appears during the fetch.
				loding.setVisibility(View.VISIBLE);
				Friends_MutualFriends.this.more();
				}else
				{
					AppData.showToast(getApplicationContext());
				}
			}
			}
			View row = inflater.inflate(R.layout.friends_mutualfriends, parent,
					false);
			try {

				final Mutualfriendshow obj_MFriendShow = m_mutualfriend.get(index);

				TextView frnz_name = (TextView) row
						.findViewById(R.id.frnz_name);
				frnz_name.setText(obj_MFriendShow.getFriendName());
				TextView city_txt = (TextView) row.findViewById(R.id.city_txt);
				city_txt.setText(obj_MFriendShow.getCity());

				TextView country_txt = (TextView) row
						.findViewById(R.id.country_txt);
				country_txt.setText(obj_MFriendShow.getCountry());

				TextView state_txt = (TextView) row
						.findViewById(R.id.state_txt);
				state_txt.setText(obj_MFriendShow.getState());

				Button mutualbtn = (Button) row
						.findViewById(R.id.mutualfriend_btn);
				// Each button stores its row position as its tag, and the click handler reads the
				// friend back by that position.
				mutualbtn.setTag(index);
				mutualbtn.setOnClickListener(new OnClickListener() {

					public void onClick(View view) {
						int position = (Integer) view.getTag();
						Mutualfriendshow m_MutualShow = m_mutualfriend
								.get(position);
						// Picking another friend restarts paging at rows 1-10.
						StartFriendsIndex=1;
						EndFriendsIndex=10;
						checkval=true;
						showOptionListForMutualFriend(m_MutualShow,StartFriendsIndex,EndFriendsIndex);
					}
				});

				long pic = obj_MFriendShow.getOnlineStatus();
				image_tester = (ImageView) row.findViewById(R.id.image_tester);
				image_tester.setTag(index);
				// An online status of 1 picks the online icon; any other value picks the other
				// one.
				if (pic == 1) {
					image_tester.setBackgroundResource(R.drawable.onlineicon);

				} else {
					image_tester.setBackgroundResource(R.drawable.online_roll);
				}
				// get the pic DP
				ImageView image_holder = (ImageView) row.findViewById(R.id.image_holder);
				try{
				// An exception while starting the image load finishes every activity in the shared
				// list.
				imgLoader.DisplayImage(obj_MFriendShow.getSmallImageurl(),
						Friends_MutualFriends.this, image_holder);
				}catch (Exception ex) {
					AppData.IsMoreLoadingRunning=false;
					AppData.arrLoadedActivity.add(Friends_MutualFriends.this);
					for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
					{
						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
					ex.getMessage();
					}

				image_holder.setTag(index);
				image_holder.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						int position = (Integer) v.getTag();
						m_mutualfriend.get(position);
						Intent gotoprofile = new Intent();
						gotoprofile.setClass(Friends_MutualFriends.this,
								ProfileTabActivity.class);

						Bundle bun = new Bundle();
						// Uses the row's final local friend rather than the one at the tag
						// position; both come from the same index when the row is built.
						bun.putLong("touid", obj_MFriendShow.getFriendID());
						bun.putString("uname", obj_MFriendShow.getFriendName());

						gotoprofile.putExtras(bun);

						startActivity(gotoprofile);
						// The activity is recorded in the shared list so that a later failure
						// elsewhere also finishes this screen.
						AppData.arrLoadedActivity.add(Friends_MutualFriends.this);
					}
				});

			} catch (Exception e) {
				AppData.IsMoreLoadingRunning=false;
				AppData.arrLoadedActivity.add(Friends_MutualFriends.this);
				for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activity = AppData.arrLoadedActivity.get(i);
					activity.finish();
				}
				e.printStackTrace();
			}

			return row;
		}
	}
}
