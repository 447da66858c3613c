/*
 * Shows a paged grid of one user's friends, each cell with a photo, a name and an online-status
 * icon. onCreate reads the profile id from the intent extras and calls Information, which starts a
 * worker thread that fetches one range of entries through ParseXMLCOVERIMAGE and has the UI thread
 * append them to objProfileMyPeeps. The thread then posts to a main-thread handler that binds or
 * refreshes the adapter. When getView draws the last cell of a list of at least 40 entries, it
 * calls more(), which moves the 40-entry window forward and fetches again. The shared flag
 * AppData.IsMoreLoadingRunning tells each step whether this is the first load or a follow-on page.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.ProfileMyPeepsArry;
import com.weldetec.BaseObject.ProfileMyPeepsSetGet;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.ProfileMyPeepsParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class ProfilePeepsActivity extends Activity {
	
	/**
	 * Entries gathered across all pages; the adapter reads it by position, and pages are only ever
	 * appended to it.
	 */
	private ArrayList<ProfileMyPeepsSetGet> objProfileMyPeeps;
	private ProfileMyPeepsSetGet objProfileMyPeepsSetGet;
	/**
	 * Result of the latest parse; more() reads its total friend count to decide whether another
	 * page exists.
	 */
	private ProfileMyPeepsArry objProfileMyPeepsArry;
	private Button MyPeeps_back,  searchcount;
	private GridView MyPeepsshow_gridView;
	private RelativeLayout loding;
	private ProgressDialog dialog;
	/**
	 * proid is the profile owner's id, where 0 means the signed-in user; back is the m_back extra.
	 */
	private long proid,back;
	private String friendname;
	/**
	 * Startindex and endindex are the range sent to the service, starting at 1-40; currrentpage
	 * moves with them, staying at Startindex - 1 until it is clamped to the total count.
	 */
	private int Startindex = 1, endindex = 40, currrentpage=0;
	private MyCustomAdapter obj = null;
	Handler mHandler;
	
	@SuppressWarnings("unused")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profilepeeps);
		// Clearing the shared flag makes the first Information call show the progress dialog, and
		// makes LoadScreen set the adapter instead of only notifying it.
		AppData.IsMoreLoadingRunning=false;
		loding = (RelativeLayout)findViewById(R.id.loding);
		try {
			Bundle bun = getIntent().getExtras();
		 	proid = bun.getLong("touid");
		 	friendname = bun.getString("uname");
		 	 back=bun.getLong("m_back");
		} catch (Exception e) {e.printStackTrace();}
		
		try {
			obj = new MyCustomAdapter();
			objProfileMyPeeps = new ArrayList<ProfileMyPeepsSetGet>();
			
			MyPeeps_back = (Button)findViewById(R.id.MyPeeps_back);
			// An m_back of 1 or a non-zero proid gives "Back"; only the user's own list opened
			// without m_back gives "Home". Both labels close this screen the same way.
			if (back==1) {
				MyPeeps_back.setText(" Back");
			}else{
				if (proid == 0){
				MyPeeps_back.setText(" Home");
			}else {
				MyPeeps_back.setText(" Back");
			}
			}
			MyPeeps_back.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					AppData.isReturnFromProfile=true;
					ProfilePeepsActivity.this.finish();
				}
			});
			
	
			Button button1 = (Button) findViewById(R.id.button1);
			button1.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(),HomeProfileActivity.class);
					startActivity(i);
				}
			});

			
			MyPeepsshow_gridView = (GridView)findViewById(R.id.MyPeepsshow_gridView);
			Information(Startindex,endindex);
			// Hides the loading strip and clears the paging flag when it receives a message.
			mHandler = new Handler() {
				
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					loding.setVisibility(View.GONE);
					AppData.IsMoreLoadingRunning=false;
				}
			};
		} catch (Exception e) {
			// On a setup failure this activity joins the shared list and every activity in it is
			// finished.
			AppData.arrLoadedActivity.add(this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
				}
			e.printStackTrace();
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		 super.onConfigurationChanged(newConfig);
		}
	
	/**
	 * The worker thread reads the Startindex and endindex fields, so this method must update them
	 * before calling Information. With a total of 95, the first call moves the range from 1-40 to
	 * 41-80 and sets currrentpage to 40, which is at most 95, so 41-80 is fetched.
	 */
	public void more() {
		// Once the last page is in, later calls only hide the loading strip and show the count
		// toasts; no request is made.
		if(endindex>=objProfileMyPeepsArry.getTotalFriendCount()){
			currrentpage = (int) objProfileMyPeepsArry.getTotalFriendCount();
			Toast.makeText(getApplicationContext(), currrentpage + " of "+ objProfileMyPeepsArry.getTotalFriendCount(), Toast.LENGTH_SHORT).show();
		loding.setVisibility(View.GONE);
			Toast.makeText(ProfilePeepsActivity.this,"All results displayed", Toast.LENGTH_LONG).show();
		}else{	
		Startindex=Startindex+40;
		endindex = endindex+ 40;
		currrentpage = currrentpage+40;
		if(currrentpage<=objProfileMyPeepsArry.getTotalFriendCount())
		{
			Information(Startindex,endindex);
			AppData.IsMoreLoadingRunning=true;
			Toast.makeText(getApplicationContext(), currrentpage + " of "+ objProfileMyPeepsArry.getTotalFriendCount(),Toast.LENGTH_SHORT).show();
			
			} else {
			// When the window passes the total, currrentpage and endindex are clamped to the total
			// count before one more fetch.
			currrentpage = (int) objProfileMyPeepsArry.getTotalFriendCount();
			endindex = currrentpage;
			Information(Startindex,endindex);
			AppData.IsMoreLoadingRunning=true;
			Toast.makeText(getApplicationContext(), "All results displayed",Toast.LENGTH_SHORT).show();
			
		}
		}	
	}
	

	
	/**
	 * Start and End are not read; the range comes from the fields. The progress dialog is created
	 * only for the first load, so a paging load keeps the loading strip instead. A message
	 * carrying the "Message" key means the device was offline.
	 */
	public void Information(final int Start,final int End) {

		if(!AppData.IsMoreLoadingRunning)
			    dialog = ProgressDialog.show(ProfilePeepsActivity.this, "",
				"Loading....", true);
	
		// Created on the calling main thread, so handleMessage runs there and may touch views.
		final Handler loadHandler = new Handler() {
			
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.getData().containsKey("Message")) {
					dialog.dismiss();
					AppData.showToast(ProfilePeepsActivity.this);
				} else {
					try {
						// LoadScreen runs only if the device is still online when the message
						// arrives; the dialog is dismissed either way.
						if (AppData.isOnline(ProfilePeepsActivity.this)) {
							LoadScreen();
							loding.setVisibility(View.GONE);
						}
						dialog.dismiss();
					} catch (Exception e) {
						dialog.dismiss();
						AppData.arrLoadedActivity.add(ProfilePeepsActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
							}
					}
				} 
			}
		};

		new Thread() {

			
			public void run() {
				if (AppData.isOnline(ProfilePeepsActivity.this)) {
					try {
						final int StartFriendsIndex = Startindex;
						final int EndFriendsIndex = endindex;
						String range = StartFriendsIndex + "" + "-"+ EndFriendsIndex;
						// Gives the worker thread a looper, which the Toast.makeText calls on the
						// parse path need; it is quit before Looper.loop, so the loop returns at
						// once and the thread ends.
						Looper.prepare();
						if (proid == 0)
							ParseXMLCOVERIMAGE(WebServiceURL.PROFILEPEEPS(UCGlobal.UserObj.getUserId(),range));
						else {
							ParseXMLCOVERIMAGE(WebServiceURL.PROFILEPEEPS(proid, range));
						}

						Message msg = loadHandler.obtainMessage();
						loadHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();
					} catch (Exception e) {e.getMessage();}
				} else {
					// Offline: the "Message" key makes the handler dismiss the dialog and show the
					// offline toast instead of loading.
					Bundle bun = new Bundle();
					bun.putSerializable("Message", 1);
					Message msg = loadHandler.obtainMessage();
					msg.setData(bun);
					loadHandler.sendMessage(msg);
				}
			}
		}.start();
	}

	
	/**
	 * The first load binds the adapter. Later pages only notify it and clear the flag, which lets
	 * getView trigger the next page again.
	 */
	private void LoadScreen() {
		if(!AppData.IsMoreLoadingRunning){ 
			// A hint of 0 makes the grid's scrolling cache transparent.
			MyPeepsshow_gridView.setCacheColorHint(Color.TRANSPARENT); 
			MyPeepsshow_gridView.setAdapter(obj);
		}
		else{
			obj.notifyDataSetChanged();
			AppData.IsMoreLoadingRunning=false;
			}
		
	}

	/**
	 * Runs on the worker thread: it parses the response for albumURL and has the UI thread append
	 * every item of its image list to objProfileMyPeeps. Both proid branches perform the same parse.
	 */
	public void ParseXMLCOVERIMAGE(String albumURL) {
		ProfileMyPeepsParser my_ProfileMyPeepsParser;
		try {
			if (proid == 0) {
				if (AppData.isOnline(this)) {
					if (AppData.isOnline(this)) {
						my_ProfileMyPeepsParser = new ProfileMyPeepsParser();	
						my_ProfileMyPeepsParser = (ProfileMyPeepsParser) AppData.getParseResult(albumURL,
								my_ProfileMyPeepsParser);
						objProfileMyPeepsArry = my_ProfileMyPeepsParser.getobjProfileMyPeepsArry();
						// the list backs the adapter, so it grows on the UI thread, ahead of the reload message
						final ProfileMyPeepsArry page = objProfileMyPeepsArry;
						runOnUiThread(new Runnable() {
							public void run() {
								for (int i = 0; i < page.getImagelist().size(); i++) {
									objProfileMyPeepsSetGet = page
											.getImagelist().get(i);
									objProfileMyPeeps.add(objProfileMyPeepsSetGet);
								}
							}
						});
					} else {
						AppData.showToastOnUiThread(ProfilePeepsActivity.this, AppData.msg_noInternet);
					}
				} else {
					Toast.makeText(this, AppData.msg_noInternet,Toast.LENGTH_LONG);
				}
			} else if (AppData.isOnline(this)) {
				if (AppData.isOnline(this)) {
					my_ProfileMyPeepsParser = new ProfileMyPeepsParser();
					my_ProfileMyPeepsParser = (ProfileMyPeepsParser) AppData.getParseResult(albumURL,
							my_ProfileMyPeepsParser);
					objProfileMyPeepsArry = my_ProfileMyPeepsParser.getobjProfileMyPeepsArry();
					// the list backs the adapter, so it grows on the UI thread, ahead of the reload message
					final ProfileMyPeepsArry page = objProfileMyPeepsArry;
					runOnUiThread(new Runnable() {
						public void run() {
							for (int i = 0; i < page.getImagelist().size(); i++) {
								objProfileMyPeepsSetGet = page.getImagelist().get(i);
								objProfileMyPeeps.add(objProfileMyPeepsSetGet);
							}
						}
					});
				}
			} else {
				Toast.makeText(this, AppData.msg_noInternet, Toast.LENGTH_LONG);
			}
		} 
		catch (Exception ex) {
			// A parse failure finishes every activity in the shared list, this one included.
			AppData.arrLoadedActivity.add(this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
				}
			ex.printStackTrace();
		}
	}


	/**
	 * Each download call starts its own BitmapDownloaderTask, so the fetch runs off the main
	 * thread and the bitmap is set on the view afterwards.
	 */
	public class ImageDownloader {

		public void download(String url, ImageView imageView) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}
	}
	
	/**
	 * Returns null for a malformed URL or an I/O failure.
	 */
	private Bitmap downloadBitmap(String imgURL) {

		Bitmap bitmap = null;
		URL aURL = null;
		try {
			aURL = new URL(imgURL);
			bitmap = BitmapFactory.decodeStream((InputStream) aURL.getContent());
		} catch (MalformedURLException e) {e.printStackTrace();} catch (IOException e) {e.printStackTrace();}
		return bitmap;
	}

	/**
	 * Keeps the target view directly; onPostExecute writes the decoded bitmap into it, or null if
	 * the task was cancelled.
	 */
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private final ImageView imageViewReference;

		public BitmapDownloaderTask(ImageView imageView) {
			imageViewReference = imageView;
		}

		
		protected Bitmap doInBackground(String... params) {
			return downloadBitmap(params[0]);
		}

		
		protected void onPostExecute(Bitmap bitmap) {
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
			}
		}
	}
	
	/**
	 * Reads objProfileMyPeeps directly; getItem returns null, so callers must index the list
	 * themselves.
	 */
	class MyCustomAdapter extends BaseAdapter {
		ImageLoader imgLoader ;
		public MyCustomAdapter() {imgLoader = new ImageLoader(ProfilePeepsActivity.this);}
		public int getCount() {
			return objProfileMyPeeps.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a fresh row on every call and does not reuse convertView.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			 
				LayoutInflater inflater = getLayoutInflater();
				// Reaching the last cell of a full page triggers loading the next page
				if ((!(AppData.IsMoreLoadingRunning))
						&& ((objProfileMyPeeps.size()) >= 40)
						&& (position == (objProfileMyPeeps.size()) - 1)) {

					// The flag is set before more() so that redrawing the last cell does not start
					// a second load while this page is pending; LoadScreen clears it again.
					if (AppData.isOnline(getApplicationContext())) {
						AppData.IsMoreLoadingRunning = true;
						loding.setVisibility(View.VISIBLE);
						more();
					} else {
						AppData.showToast(getApplicationContext());
					}
				}
				
				View row = inflater.inflate(R.layout.profilemainpeeps,parent, false);
				
				try {
					
					// The shared field is overwritten for each row drawn, so it reflects the last
					// row rendered, not this one.
					objProfileMyPeepsSetGet = objProfileMyPeeps.get(position);
					
					ImageView imageViewstatus = (ImageView)row.findViewById(R.id.imageViewstatus);
					// A status of 0 shows online_roll; any other value shows onlineicon.
					if (objProfileMyPeepsSetGet.getOnlineStatus() == 0) {
						imageViewstatus.setBackgroundResource(R.drawable.online_roll);
					} else {
						imageViewstatus.setBackgroundResource(R.drawable.onlineicon);
					}

					TextView tvrated = (TextView) row.findViewById(R.id.tvrated);
					tvrated.setText(String.valueOf(objProfileMyPeepsSetGet.getFriendName()));

					ImageView image = (ImageView) row.findViewById(R.id.IVimage);
					
					imgLoader.DisplayImage(
							objProfileMyPeepsSetGet.getLargeImageurl(),
								ProfilePeepsActivity.this, image);
						
					image.setOnClickListener(new OnClickListener() {

						public void onClick(View view) {
							// The entry is read again by position because the shared field may
							// point at another row by the time of the click.
							objProfileMyPeepsSetGet = objProfileMyPeeps.get(position);
							Intent intent = new Intent();
							Bundle bun = new Bundle();
						
							bun.putLong("touid", objProfileMyPeepsSetGet.getFriendID());
							bun.putString("uname", objProfileMyPeepsSetGet.getFriendName());
							
							intent = new Intent(getApplicationContext(),ProfileTabActivity.class);
							intent.putExtras(bun);
							startActivity(intent);
							// Records this activity so that a later failure sweep also finishes
							// it.
							AppData.arrLoadedActivity.add(ProfilePeepsActivity.this);
						}
					});
				
				}
				catch (Exception e) {
	            	AppData.arrLoadedActivity.add(ProfilePeepsActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
						}
					e.printStackTrace();
				}
				row.setFocusable(true);
				return row;
			

		}	

	}
}
