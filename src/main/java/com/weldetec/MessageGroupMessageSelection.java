/*
 * Shows the user's friends as a checkable list and hands the list back to the caller with each
 * FriendShow's checked flag. onCreate wires the buttons and calls LoadFriendlist, which runs a
 * WebServiceHelper with a FriendsShowParser and this activity as its ProgressAction. The
 * ReloadScreen callback takes the parsed FriendsShowDetails, installs the adapter and calls
 * checked. checked and applySelectAll share IsSelectAll: checked sets the label and the direction
 * of the next bar tap, and applySelectAll sets every flag that way. Done returns the list under
 * "match" with result code 1.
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.FriendsShowDetails;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.FriendsShowParser;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.WebServiceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class MessageGroupMessageSelection extends Activity implements
		ProgressAction {

	private Button backbutton;
	/**
	 * Always "0" here; passed as the range argument of the friend-list URL.
	 */
	String range;
	WebServiceHelper obj_WebServiceHelper;
	/**
	 * Null until ReloadScreen runs, yet the Done button and the select-all bar both dereference
	 * it.
	 */
	private FriendsShowDetails friendsreference;
	ListView messagesendselection_listView;
	private Button viewmore_button;
	ProgressDialog pgdialog;
	private Button settingdetails_done;
	private TextView settingsdetails_text;
	private RelativeLayout message_selectallbar;
	/**
	 * True means the next tap on the bar checks every friend, and false means it unchecks them;
	 * only checked() sets it.
	 */
	private boolean IsSelectAll = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.messagesendselection);

		settingsdetails_text = (TextView) findViewById(R.id.settingsdetails_text);
		settingdetails_done = (Button) findViewById(R.id.settingdetails_done);
		settingdetails_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent();
				// The caller reads this with getSerializableExtra("match") and casts it to
				// ArrayList<FriendShow>; 1 is the result code it tests.
				i.putExtra("match", friendsreference.getArrFriendShowCount());
				setResult(1, i);
				finish();
			}
		});

		message_selectallbar = (RelativeLayout) findViewById(R.id.message_selectallbar);
  		message_selectallbar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				applySelectAll();
			}
		});
  		
  		
		messagesendselection_listView = (ListView) findViewById(R.id.messagesendselection_listView);
		backbutton = (Button) findViewById(R.id.albumback);

		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});	
		LoadFriendlist();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 * 
	 * Call in when press key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes without setResult, so the caller receives RESULT_CANCELED and keeps its
		// earlier selection.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Call to load data on sendmessage screen.
	 */
	private void LoadFriendlist() {
		range = ((Integer) 0).toString();

		String friendlist_link = WebServiceURL.GETFRIENDSDETAILSSURL(
				UCGlobal.UserObj.getUserId(), 0, range);

		FriendsShowParser CloseObjParser = new FriendsShowParser();

		obj_WebServiceHelper = new WebServiceHelper(this, CloseObjParser,
				friendlist_link, this, 0);
		obj_WebServiceHelper.execute(true);
	}

	@Override
	public void showProgress(AsyncTask<?, ?, ?> arg0) {
		pgdialog = ProgressDialog.show(this, "", "Loading...", true);
	}

	@Override
	public void CloseProgress() {
		// Relies on showProgress having set pgdialog first.
		pgdialog.dismiss();

	}

	@Override
	public void ReloadScreen(int Type) {
		// The cast holds because the helper was built with a FriendsShowParser in LoadFriendlist.
		FriendsShowParser m_friensParser = (FriendsShowParser) obj_WebServiceHelper
				.GetParseData();
		friendsreference = m_friensParser.getMyAllFriendsDataSet();
		messagesendselection_listView.setCacheColorHint(Color.TRANSPARENT);
		messagesendselection_listView.setAdapter(new MyCustomAdapter());
		// Called after the adapter is set so the label matches the flags the server returned.
		checked();
	}

	/**
	 * @param imgURL contains the image web service's URL.
	 * @return the decoded bitmap, or null if it could not be loaded.
	 * 
	 * Call to download small images.
	 */
	private Bitmap downloadBitmap(String imgURL) {
		// Runs on a BitmapDownloaderTask's background thread; it returns null on a bad URL, an I/O
		// error or undecodable data.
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

	/**
	 * Updates the select-all label to match the current selection.
	 */
	private void checked() {
		// bAll ends true only if every item is checked, and the loop stops at the first unchecked
		// one. Example: [checked, unchecked] gives "Select All" and IsSelectAll true. An empty
		// list also gives "Select All".
		boolean bAll = false;

		for (int i = 0; i < friendsreference.getArrFriendShowCount().size(); i++) {
			FriendShow obj_FriendsShow = friendsreference
					.getArrFriendShowCount().get(i);
			if (obj_FriendsShow.isIschecked() == false) {
				bAll = false;
				break;
			} else {
				bAll = true;
			}
		}

		if (bAll == false) {
			settingsdetails_text.setText("Select All");
			IsSelectAll = true;
		} else {
			settingsdetails_text.setText("Select None");
			IsSelectAll = false;
		}

	}

	private void applySelectAll() {
		for (int i = 0; i < friendsreference.getArrFriendShowCount().size(); i++) {
			FriendShow obj_FriendsShow = friendsreference
					.getArrFriendShowCount().get(i);
			// Every item takes the value of IsSelectAll, then checked() flips the label and the
			// flag for the next tap.
			if (IsSelectAll) {
				obj_FriendsShow.setIschecked(true);
			} else {
				obj_FriendsShow.setIschecked(false);
			}
		}
		// A fresh adapter rebuilds every row from the updated flags.
		messagesendselection_listView.setAdapter(new MyCustomAdapter());
		checked();
	}


	public class ImageDownloader {
		public void download(String url, ImageView imageView) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}
	}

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
			// A cancelled task clears the image instead of showing a late result.
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
				imageViewReference.refreshDrawableState();
			}
		}
	}

	class MyCustomAdapter extends BaseAdapter {
		/**
		 * Each new adapter, created on every reload or select-all, gets its own ImageLoader.
		 */
		ImageLoader imgLoader = new ImageLoader(MessageGroupMessageSelection.this);
		@Override
		public int getCount() {
			return friendsreference.getArrFriendShowCount().size();
		}

		@Override
		public Object getItem(int position) {
			// Rows read their data from friendsreference by position, so this is never used for
			// binding.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// convertView is ignored and a new row is inflated each time, so every row has its own
			// listener and tag.
			View row = getLayoutInflater().inflate(
					R.layout.messagesendoptions, parent, false);

			try {
				final FriendShow obj_FriendShow = friendsreference
						.getArrFriendShowCount().get(position);
				final CheckBox check = (CheckBox) row
						.findViewById(R.id.message_namecheck);
				// The state is set before the listener is attached, so filling the row does not
				// toggle the model.
				if (obj_FriendShow.isIschecked() == true) {
					check.setChecked(true);
				} else {
					check.setChecked(false);
				}

				check.setTag(obj_FriendShow);
				check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						FriendShow obj_FriendsShow = (FriendShow) buttonView.getTag();
						// Flips the model flag from its own value. The setChecked call matches the
						// state the tap already produced, so it does not fire the listener again.
						if (obj_FriendsShow.isIschecked()) {
							check.setChecked(false);
							obj_FriendsShow.setIschecked(false);
						} else {
							check.setChecked(true);
							obj_FriendsShow.setIschecked(true);
						}
						checked();
					}
				});
				final TextView message_frndname = (TextView) row
						.findViewById(R.id.message_frndname);
				message_frndname.setText(obj_FriendShow.getFriendname());
				final ImageView image_holder = (ImageView)row
				.findViewById(R.id.image_holder);
				try {
					// An image failure is swallowed so the row still shows the friend's name.
					imgLoader.DisplayImage(obj_FriendShow.getSmallImageUrl(), MessageGroupMessageSelection.this, image_holder);
				} catch(Exception e) {
					e.getMessage();
				}
			}catch(Exception e){
				e.printStackTrace();
				
				
			}
			

			// The row is returned even when filling it failed, leaving the layout's defaults.
			return row;
		}

	}

}
