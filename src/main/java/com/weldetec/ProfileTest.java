/*
 * Lets the user tick friends in a list fetched from a web service and returns that list to the
 * calling activity. LoadFriendlist starts a WebServiceHelper and passes this activity as its
 * ProgressAction. ReloadScreen then takes the parsed FriendsShowDetails from the helper's parser
 * and binds MyCustomAdapter to it. The tick state lives on each FriendShow object, which the row
 * checkboxes, checked() and applySelectAll all read and write, with IsSelectAll shared between the
 * last two. Done returns the whole list under "match".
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

public class ProfileTest extends Activity implements ProgressAction {

	ListView messagesendselection_listView;
	private Button backbutton;
	/**
	 * Kept as a field because ReloadScreen reads the parsed result back from this same helper.
	 */
	WebServiceHelper obj_WebServiceHelper;
	ProgressDialog pgdialog;
	/**
	 * Null until ReloadScreen runs; the adapter, checked(), applySelectAll and the Done button all
	 * read its friend list.
	 */
	private FriendsShowDetails friendsreference;
	/**
	 * True means the next tap on the select-all bar ticks everyone; checked() recomputes it after
	 * every change.
	 */
	private boolean IsSelectAll = true;
	
	String range;

	private TextView settingsdetails_text;
	private Button settingdetails_done;
	private RelativeLayout message_selectallbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profile_selectfriend);

		settingsdetails_text = (TextView) findViewById(R.id.settingsdetails_text);
		settingdetails_done = (Button) findViewById(R.id.settingdetails_done);
		settingdetails_done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent i = new Intent();
				// The list itself is returned; each friend's tick travels on its FriendShow
				// through isIschecked.
				i.putExtra("match", friendsreference.getArrFriendShowCount());
				// Result code 1 is not Activity.RESULT_OK (-1), so the caller has to compare
				// against 1.
				setResult(1, i);
				finish();
			}
		});

		message_selectallbar = (RelativeLayout) findViewById(R.id.message_selectallbar);
		message_selectallbar
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						applySelectAll();
					}
				});

		messagesendselection_listView = (ListView) findViewById(R.id.messagesendselection_listView);
		LoadFriendlist();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;

		// A first press of Back finishes without setResult, so the caller gets RESULT_CANCELED;
		// held or repeated presses go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();

		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	private void LoadFriendlist() {

		// Becomes the string "0", passed as the last URL argument beside the current user's id and
		// a literal 0.
		range = Integer.valueOf(0).toString();
		String friendlist_link = WebServiceURL.GETFRIENDSDETAILSSURL(
				UCGlobal.UserObj.getUserId(), 0, range);

		FriendsShowParser m_friensParser = new FriendsShowParser();
		obj_WebServiceHelper = new WebServiceHelper(this, m_friensParser,
				friendlist_link, this, 0);
		// The request runs asynchronously, and the list appears only once ReloadScreen is invoked
		// with the parsed data.
		obj_WebServiceHelper.execute(true);

	}

	@Override
	public void showProgress(AsyncTask<?, ?, ?> task) {

		// Indeterminate dialog with no title, stored so CloseProgress can dismiss the same
		// instance.
		pgdialog = ProgressDialog.show(this, "", "Loading...", true);
	}

	@Override
	public void CloseProgress() {
		pgdialog.dismiss();
	}

	@Override
	public void ReloadScreen(int Type) {

		FriendsShowParser m_friensParser = (FriendsShowParser) obj_WebServiceHelper
				.GetParseData();
		friendsreference = m_friensParser.getMyAllFriendsDataSet();

		messagesendselection_listView.setCacheColorHint(Color.TRANSPARENT);
		// A new adapter is bound on each reload, so rows are rebuilt from the freshly parsed data
		// set.
		messagesendselection_listView.setAdapter(new MyCustomAdapter());

	}

	/**
	 * Opens the URL, decodes its content stream as a bitmap and returns it, or null when the URL
	 * is malformed, the read fails or the data cannot be decoded.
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

	class MyCustomAdapter extends BaseAdapter {

		ImageLoader imgLoader = new ImageLoader(ProfileTest.this);

		public int getCount() {

			return friendsreference.getArrFriendShowCount().size();
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is ignored, so each row gets its
			// own listener bound to one friend.
			View row = getLayoutInflater().inflate(
					R.layout.messagesendoptions, parent, false);
			try {

				final FriendShow obj_FriendShow = friendsreference
						.getArrFriendShowCount().get(position);
				final CheckBox check = (CheckBox) row
						.findViewById(R.id.message_namecheck);

				// The box is set before the listener is attached, so restoring the saved state
				// does not fire it.
				if (obj_FriendShow.isIschecked()) {
					check.setChecked(true);
				} else {
					check.setChecked(false);
				}
				check.setTag(obj_FriendShow);
				check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton arg0,
							boolean arg1) {

						final FriendShow obj = (FriendShow) arg0.getTag();

						// Toggles from the model, not from arg1; they start equal, so both stay
						// equal. For example, tapping an unticked box makes it true, obj is false,
						// setChecked(true) changes nothing, and obj becomes true.
						if (obj.isIschecked() == true) {
							check.setChecked(false);
							obj.setIschecked(false);
						} else {
							check.setChecked(true);
							obj.setIschecked(true);
						}

						// Refreshes the Select All / Select None label after every single toggle.
						checked();

					}
				});

				TextView message_frndname = (TextView) row
						.findViewById(R.id.message_frndname);
				message_frndname.setText(obj_FriendShow.getFriendname());

				ImageView image_holder = (ImageView) row
						.findViewById(R.id.image_holder);

				try {
				
						// Errors from the image loader are caught here so that a bad image URL
						// still leaves the name and checkbox in the row.
						imgLoader.DisplayImage(obj_FriendShow.getSmallImageUrl(), ProfileTest.this,image_holder);
					
				} catch (Exception e) {
					e.getMessage();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			return row;
		}
	}

	/**
	 * Starts one BitmapDownloaderTask per call for the given view.
	 */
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
			// Runs on the background thread; only params[0] is used.
			return downloadBitmap(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A cancelled task clears the image by setting a null bitmap.
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
				imageViewReference.refreshDrawableState();
				
			}

		}

	}

	// Updates the select-all label from the friends' checked state
	private void checked() {

		boolean bAll = false;
		// bAll ends true only when every friend is ticked; the first unticked one breaks out with
		// false, and an empty list also leaves it false.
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

	/**
	 * Sets every friend to IsSelectAll, rebinds so the rows show it, then flips the label. For
	 * example, with 3 friends and 1 unticked, all become ticked and the label reads "Select None".
	 */
	private void applySelectAll() {
		
		
		for (int i = 0; i < friendsreference.getArrFriendShowCount().size(); i++) {

			FriendShow obj_FriendsShow = friendsreference
					.getArrFriendShowCount().get(i);
			if (IsSelectAll) {
				obj_FriendsShow.setIschecked(true);
				
			} else {
				obj_FriendsShow.setIschecked(false);
			}
		}

		messagesendselection_listView.setAdapter(new MyCustomAdapter());
		checked();

	}
}
