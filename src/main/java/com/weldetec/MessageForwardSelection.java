/*
 * Lets the user tick friends and forward one message to each ticked friend. onCreate reads the
 * sender id and the serialized message from the intent, then requests the friend list through
 * WebServiceHelper with this activity as its ProgressAction. ReloadScreen switches on the same
 * numbers given to the helper: 0 for the friend list and 1 for a forward. Each FriendShow's
 * checked flag records the selection; the adapter's checkboxes show it and the select bar flips it
 * in bulk. Forwards run one at a time, with each reply starting the next through
 * forwardToNextChecked.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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
import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.FriendsShowDetails;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.MessageBase_ChildTagShow;
import com.weldetec.BaseObject.Message_Base;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.FriendsShowParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.WebServiceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class MessageForwardSelection extends Activity implements  ProgressAction {

	private TextView message_home_tv, settingsdetails_text;

	private Button settingdetails_done;

	private FriendsShowDetails friendsreference;
	private RelativeLayout message_selectallbar;

	/**
	 * Replaced by every request, and ReloadScreen reads GetParseData from whichever helper was
	 * created last, which is why forwards are started one after another rather than together.
	 */
	WebServiceHelper obj_WebServiceHelper;

	/**
	 * True when the select bar's next tap should tick everyone; checked() keeps it and the bar
	 * label in step with the flags.
	 */
	private boolean IsSelectAll = true;

	private Long fromuserid;

	/** Position in the friend list from which forwardToNextChecked looks for a checked friend. */
	private int forwardIndex;

	ProgressDialog pgdialog;

	ListView messagesendselection_listView;

	Message_Base object_Message_Base;
	HttpResponseMessage responsereference;
	MessageBase_ChildTagShow object_MessageBase_ChildTagShow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.messagesendselection);

		settingsdetails_text = (TextView) findViewById(R.id.settingsdetails_text);
		message_home_tv = (TextView) findViewById(R.id.message_home_tv);

		message_home_tv.setText("Forward");

		Bundle bun = getIntent().getExtras();
		fromuserid = bun.getLong("fromuseridvalue");

		object_MessageBase_ChildTagShow = (MessageBase_ChildTagShow) bun
				.getSerializable("messageobject");

		settingdetails_done = (Button) findViewById(R.id.settingdetails_done);
		settingdetails_done.setText("Send");
		settingdetails_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Messageforwardmethod();

			}
		});
		message_selectallbar = (RelativeLayout) findViewById(R.id.message_selectallbar);
		message_selectallbar.setOnClickListener(new View.OnClickListener() {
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
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			ret = true;
		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	private void Messageforwardmethod() {
		try {

			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

			alertbox.setMessage("Do you want to forward?");

			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {

							// Restarting at 0 lets a second Send walk the whole list again from
							// the first friend.
							forwardIndex = 0;
							forwardToNextChecked();
						}

					});
			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							Toast.makeText(
									MessageForwardSelection.this
											.getApplicationContext(),
									"'No' friends forwarded", Toast.LENGTH_SHORT)
									.show();

						}
					});
			alertbox.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Forwards the message to the next checked friend from forwardIndex on, one
	 * request at a time; each forward reply in ReloadScreen calls it again.
	 */
	private void forwardToNextChecked() {
		ArrayList<FriendShow> friends = friendsreference.getArrFriendShowCount();
		// Skips unticked friends. With flags [false, true, true] and index 0, it stops at 1, sends
		// to friend 1 and leaves index 2. The reply then sends to friend 2, leaving 3, and the
		// next call finds index equal to size and returns.
		while (forwardIndex < friends.size() && !friends.get(forwardIndex).isIschecked())
			forwardIndex++;
		// Reaching the end starts no request, which ends the chain; if nobody is ticked, nothing
		// is sent at all.
		if (forwardIndex == friends.size())
			return;

		// The post-increment moves forwardIndex past this friend before the request goes out, so
		// the next call resumes after them.
		String forwardmessage_link = WebServiceURL.GETFORWARDMESSAGE(
				UCGlobal.UserObj.getUserId(), fromuserid,
				friends.get(forwardIndex++).getFriendId(),
				object_MessageBase_ChildTagShow.getMessageID());

		AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();

		obj_WebServiceHelper = new WebServiceHelper(
				MessageForwardSelection.this, object_AllHttpResponseParser,
				forwardmessage_link, MessageForwardSelection.this,
				1);
		obj_WebServiceHelper.execute(new Boolean[] { true });
	}

	/**
	 * Only starts the request; the list arrives later in ReloadScreen case 0, which installs the
	 * adapter.
	 */
	private void LoadFriendlist() {
		String range = Integer.valueOf(0).toString();

		String friendlist_link = WebServiceURL.GETFRIENDSDETAILSSURL(
				UCGlobal.UserObj.getUserId(), 0, range);
		FriendsShowParser m_friensParser = new FriendsShowParser();

		obj_WebServiceHelper = new WebServiceHelper(
				MessageForwardSelection.this, m_friensParser, friendlist_link,
				MessageForwardSelection.this, 0);

		obj_WebServiceHelper.execute(new Boolean[] { true });

	}

	/**
	 * A new dialog is made only when none is showing, because overwriting pgdialog while one is
	 * open would leave that dialog with nothing to dismiss it.
	 */
	@Override
	public void showProgress(AsyncTask<?, ?, ?> task) {
		// The next forward starts before the last one closes its dialog.
		if (pgdialog == null || !pgdialog.isShowing())
			pgdialog = ProgressDialog.show(MessageForwardSelection.this, "",
					"Loading...", true);

	}

	@Override
	public void CloseProgress() {
		pgdialog.dismiss();

	}

	@Override
	public void ReloadScreen(int Type) {
		switch (Type) {
		case 0: {
			// friend list loaded

			FriendsShowParser m_friensParser = (FriendsShowParser) obj_WebServiceHelper
					.GetParseData();
			// The only place friendsreference is set; the adapter, checked() and applySelectAll
			// all read it afterwards.
			friendsreference = m_friensParser.getMyAllFriendsDataSet();

			messagesendselection_listView.setCacheColorHint(Color.TRANSPARENT);
			messagesendselection_listView.setAdapter(new MyCustomAdapter());

		}
			break;

		case 1: {
			// forward request answered

			AllHttpResponseParser objectforward_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper
					.GetParseData();

			responsereference = objectforward_AllHttpResponseParser
					.getMyAllHttpResponse();
			// A response code of 0 counts as success and shows one toast per forwarded friend;
			// other codes show nothing.
			if (responsereference.getResponseCode() == 0)
				Toast.makeText(getApplicationContext(),
						"Successfully forwarded", Toast.LENGTH_LONG).show();
			// Called whatever the response code is, so one failed forward does not stop the
			// remaining ticked friends.
			forwardToNextChecked();

		}
			break;

		}
	}

	/**
	 * One row per friend in friendsreference; getItem returns null, so rows are identified only by
	 * position.
	 */
	class MyCustomAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return friendsreference.getArrFriendShowCount().size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// AppData.objectofFriendShow is a shared static slot that is overwritten on every row
			// bind, so after scrolling it holds whichever friend was bound last.
			AppData.objectofFriendShow = new FriendShow();
			// convertView is ignored, so every call inflates a new row.
			View row = getLayoutInflater().inflate(R.layout.messagesendoptions,
					parent, false);
			try {

				AppData.objectofFriendShow = friendsreference
						.getArrFriendShowCount().get(position);

				final CheckBox check = (CheckBox) row
						.findViewById(R.id.message_namecheck);

				// The box state is set before the listener is attached, so restoring it does not
				// fire the toggle logic for this row.
				if (AppData.objectofFriendShow.isIschecked())
					check.setChecked(true);
				else
					check.setChecked(false);

				// The tag carries this row's own FriendShow, so the listener edits that friend
				// even though the shared AppData slot changes as other rows bind.
				check.setTag(AppData.objectofFriendShow);
				check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton arg0,
							boolean arg1) {
						FriendShow obj = (FriendShow) arg0.getTag();
						// The model flag, not the new box state, decides the toggle. When the two
						// agree, setChecked here sets the state the click already produced, so the
						// listener does not fire again.
						if (obj.isIschecked()) {
							check.setChecked(false);
							obj.setIschecked(false);
						} else {
							check.setChecked(true);
							obj.setIschecked(true);
						}
						checked();
					}
				});

				TextView message_frndname = (TextView) row
						.findViewById(R.id.message_frndname);
				message_frndname.setText(AppData.objectofFriendShow
						.getFriendname());

				ImageView image_holder = (ImageView) row
						.findViewById(R.id.image_holder);
				image_holder.setImageURI(Uri
						.parse(AppData.objectofFriendShow.getSmallImageUrl()));
				ImageDownloader imgDownloader = new ImageDownloader();
				// Loads the picture in the background, and the decoded bitmap replaces what
				// setImageURI put in the view once it arrives; a failure to start the download is
				// ignored.
				try {
					imgDownloader.download(
							AppData.objectofFriendShow.getSmallImageUrl(),
							image_holder);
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
	 * Downloads one bitmap off the UI thread and shows it in the given view from onPostExecute,
	 * which runs on the UI thread.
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
	 * Reads the URL's content as a stream and decodes it. Returns null on a malformed URL, an I/O
	 * error or data BitmapFactory cannot decode, and an opened stream is closed in finally.
	 */
	private Bitmap downloadBitmap(String imgURL) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = (InputStream) new URL(imgURL).getContent();
			bitmap = BitmapFactory.decodeStream(in);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	public class ImageDownloader {
		public  void download(String url, ImageView imageView) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}
	}

	/**
	 * bAll ends true only if every friend is ticked, because the first unticked one breaks out
	 * with false. An empty list never enters the loop, so bAll stays false and the bar offers
	 * Select All. For example, [true, false] gives Select All, while [true, true] gives Select
	 * None with IsSelectAll false.
	 */
	private void checked() {
		boolean bAll = false;
		for (int i = 0; i < friendsreference.getArrFriendShowCount().size(); i++) {
			FriendShow obj_FriendsShow = friendsreference
					.getArrFriendShowCount().get(i);
			if (obj_FriendsShow.isIschecked() == false) {
				bAll = false;
				break;
			}
			bAll = true;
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
	 * Sets every flag to IsSelectAll, rebuilds the adapter so all rows redraw from the new flags,
	 * then lets checked() flip the label. For example, with IsSelectAll true all friends become
	 * ticked, checked() sets Select None, and the next tap clears them.
	 */
	private void applySelectAll() {
		for (int i = 0; i < friendsreference.getArrFriendShowCount().size(); i++) {
			FriendShow obj_FriendsShow = friendsreference
					.getArrFriendShowCount().get(i);
			if (IsSelectAll)
				obj_FriendsShow.setIschecked(true);
			else
				obj_FriendsShow.setIschecked(false);
		}
		messagesendselection_listView.setAdapter(new MyCustomAdapter());
		checked();
	}

}
