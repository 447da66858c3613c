/*
 * Shows a user's photo albums as a list and lets the owner create, edit, open and delete them.
 * onCreate reads the profile id and name from the intent and decides whether the list belongs to
 * the signed-in user. onResume fetches the album details through WebServiceHelper when the shared
 * UCGlobal.ischecked flag is set, and ReloadScreen(0) turns the parsed AlbumDetails into the
 * header text and a MyCustomAdapter. Each row opens AlbumAddImageActivity or EditAlbumActivity, or
 * runs a background delete that sets ischecked again and calls onResume to reload. Every screen
 * launch and every failure path adds this activity to AppData.arrLoadedActivity, and failures then
 * finish all activities in that list.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetec.BaseObject.Album;
import com.weldetec.BaseObject.AlbumDetails;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.AlbumDataParser;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.WebServiceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Implements ProgressAction: showProgress, CloseProgress and ReloadScreen are its callbacks, and
 * LoadData hands this activity to WebServiceHelper as that ProgressAction.
 */
public class AlbumActivity extends Activity implements ProgressAction {
	private TextView header_txt, tvAlbumHeaderName;
	private ListView albumList;
	/**
	 * deleteButton is overwritten by every getView call, so it ends up pointing at the delete button of
	 * the last row built; the click handlers read the album from the clicked view's tag, not from
	 * this field.
	 */
	private Button deleteButton, backbutton, albumdetails_done;
	/**
	 * Null until ReloadScreen, LoadScreen or ParseXMLAlbumData fills it, yet the adapter, the
	 * create button and the row handlers all read it.
	 */
	private AlbumDetails m_AlbumDetails;
	private String HeaderName, friendname;
	private RelativeLayout rlayoutmain;
	private WebServiceHelper obj_WebServiceHelper;
	/**
	 * Shared by the loading dialog from showProgress and the "Deleting..." dialog, so whichever
	 * was shown last is the one that CloseProgress or the delete handler dismisses.
	 */
	ProgressDialog pgdialog;
	/**
	 * proid is the profile whose albums are shown (the "touid" extra) and checkuserid is the
	 * signed-in user; proid == 0 or proid == checkuserid means the list is the user's own.
	 */
	private long checkuserid, proid;
	/**
	 * Read from the "wonimage" extra and forwarded unchanged to AlbumAddImageActivity under the
	 * key "wonimageid".
	 */
	private int getwonimage;
	/**
	 * Written by ParseXMLAlbumDelete on the delete thread and read right afterwards on that same
	 * thread to choose the result toast.
	 */
	private HttpResponseMessage myAllHttpResponse;
	Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		try {
			// getting object data from the intent
			Bundle bun = getIntent().getExtras();
			// If the intent has no extras, bun is null and the NullPointerException is caught
			// below, which leaves proid, checkuserid and getwonimage at 0; the screen then loads
			// the signed-in user's own albums.
			proid = bun.getLong("touid");
			friendname = bun.getString("uname");
			checkuserid = UCGlobal.UserObj.getUserId();
			getwonimage = bun.getInt("wonimage");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// loading screen
		try {
			setContentView(R.layout.albummenu1st);
			context = this;
			// assining variable to UI Component
			header_txt = (TextView) findViewById(R.id.album_test1_tv);
			tvAlbumHeaderName = (TextView) findViewById(R.id.album_home1_tv);
			albumList = (ListView) findViewById(R.id.ListView01);

			// to reload screen we change the boolean variable
			UCGlobal.ischecked = true;

			// call to create a new album
			albumdetails_done = (Button) findViewById(R.id.albumdetails_done);
			// Example: proid 42 with checkuserid 7 is someone else's list, so the create button is
			// hidden; proid 0 or 7 keeps it and wires the listener.
			if ((proid != 0) && (proid != checkuserid)) {
				albumdetails_done.setVisibility(View.GONE);
			} else {
				albumdetails_done.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// When offline, a tap only shows AppData's toast and nothing is launched.
						if (AppData.isOnline(AlbumActivity.this)) {
							try {
								// A fresh Album with id -1 is sent, unlike the edit button, which
								// sends an existing album with its own id. The user id comes from
								// m_AlbumDetails, so a tap before the first load finishes throws
								// and takes the catch path.
								Album m_album = new Album();
								m_album.setUserID(m_AlbumDetails.getUserId());
								m_album.setAlbumID(-1);
								Intent intent = new Intent();
								Bundle bun = new Bundle();
								bun.putSerializable("Album", m_album);
								intent.setClass(context, EditAlbumActivity.class);
								intent.putExtras(bun);
								context.startActivity(intent);
								// The activity is recorded after each launch; the error paths in
								// this class finish everything in AppData.arrLoadedActivity.
								AppData.arrLoadedActivity.add(AlbumActivity.this);
							} catch (Exception e) {
								// On any failure this activity adds itself to the list and then
								// finishes every activity in it, itself included, closing the
								// whole recorded chain.
								AppData.arrLoadedActivity.add(AlbumActivity.this);
								for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
									Activity activity = AppData.arrLoadedActivity.get(i);
									activity.finish();
								}
								e.printStackTrace();
								return;
							}

						} else {
							AppData.showToast(AlbumActivity.this);
						}
					}
				});
			}

			// to go back previous screen
			backbutton = (Button) findViewById(R.id.albumback);
			backbutton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});

		} catch (Exception e) {
			AppData.arrLoadedActivity.add(AlbumActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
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

	// check if any class want to refresh the page
	@Override
	public void onResume() {
		super.onResume();

		try {
			// onCreate sets ischecked, so the first onResume loads the list. After that it reloads
			// only when a delete, or another screen, sets the flag again. The flag is cleared
			// first so that one request causes exactly one load.
			if (UCGlobal.ischecked == true) {
				UCGlobal.ischecked = false;
				LoadData();
			}
			// Another screen can set checkactinalbum so that returning here closes this screen;
			// the flag is cleared first so it acts only once.
			if (UCGlobal.checkactinalbum == true) {
				UCGlobal.checkactinalbum = false;
				finish();
			}
		} catch (Exception e) {
			AppData.arrLoadedActivity.add(AlbumActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the only entry and is matched by case 1 in onOptionsItemSelected.
		menu.add(1, 1, 0, "Home");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 1:
			manuOption();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void manuOption() {
		// Clears AppData.isneedrefresh before going home. If a HomeActivity is already in the
		// task, FLAG_ACTIVITY_CLEAR_TOP brings it forward and finishes the activities above it,
		// this one among them.
		AppData.isneedrefresh = false;
		Intent i = new Intent(this, HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	// To Load data
	private void LoadData() {
		// Both branches build the same request and differ only in the user id: proid for someone
		// else's list, otherwise the signed-in user's id. The trailing 0 is the type that
		// ReloadScreen's switch handles.
		if ((proid != 0) && (proid != checkuserid)) {
			String album_link = WebServiceURL.GETALBUMDETAILSURL(proid);
			AlbumDataParser my_AlbumDataParser = new AlbumDataParser();
			obj_WebServiceHelper = new WebServiceHelper(this, my_AlbumDataParser, album_link, AlbumActivity.this, 0);
			obj_WebServiceHelper.execute(new Boolean[] { true });
		} else {
			String album_link = WebServiceURL.GETALBUMDETAILSURL(UCGlobal.UserObj.getUserId());
			AlbumDataParser my_AlbumDataParser = new AlbumDataParser();
			obj_WebServiceHelper = new WebServiceHelper(this, my_AlbumDataParser, album_link, AlbumActivity.this, 0);
			obj_WebServiceHelper.execute(new Boolean[] { true });
		}
	}

	// Fetching data from the web
	public void ParseXMLAlbumData(String albumURL) {

		try {
			AlbumDataParser my_AlbumDataParser = new AlbumDataParser();
			// Runs AppData.getParseResult in the calling thread and keeps the parser's
			// AlbumDetails; on failure every recorded activity is finished.
			AlbumDataParser my_AlbumDataParser1 = (AlbumDataParser) AppData.getParseResult(albumURL, my_AlbumDataParser);
			m_AlbumDetails = my_AlbumDataParser1.getAlbumDetails();

		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(AlbumActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}
	}

	private void LoadScreen() {

		// Repeats the header and adapter setup of ReloadScreen case 0 with whatever m_AlbumDetails
		// holds; the header is the album owner's username followed by "'s Photo Album".
		HeaderName = "'s Photo Album";

		tvAlbumHeaderName.setText(m_AlbumDetails.getUsername() + HeaderName);

		// A cache color hint of 0 is transparent, so the list does not paint a solid color behind
		// rows while scrolling and the layout background stays visible.
		albumList.setCacheColorHint(Color.TRANSPARENT);
		albumList.setAdapter(new MyCustomAdapter());

	}

	// Loader Code for individual load
	@Override
	public void showProgress(AsyncTask<?, ?, ?> task) {
		// Shows an indeterminate dialog with an empty title and keeps it in pgdialog for
		// CloseProgress.
		pgdialog = ProgressDialog.show(this, "", "Loading...", true);

	}

	@Override
	public void CloseProgress() {
		// Dismisses whichever dialog pgdialog holds at this moment, which may be the delete dialog
		// if one was shown later.
		pgdialog.dismiss();

	}

	@Override
	public void ReloadScreen(int Type) {
		// Only type 0, the album request made by LoadData, is handled; any other type is ignored.
		switch (Type) {
		case 0:
			// Web service reply
			try {

				// The helper's parser is cast back to AlbumDataParser. Its AlbumDetails becomes
				// the data every row reads, and a new adapter replaces the old one so the list
				// shows the reloaded albums.
				AlbumDataParser my_AlbumDataParser = (AlbumDataParser) obj_WebServiceHelper.GetParseData();
				m_AlbumDetails = my_AlbumDataParser.getAlbumDetails();
				HeaderName = "'s Photo Album";

				tvAlbumHeaderName.setText(m_AlbumDetails.getUsername() + HeaderName);

				albumList.setCacheColorHint(Color.TRANSPARENT);
				albumList.setAdapter(new MyCustomAdapter());

			} catch (Exception e) {
				AppData.arrLoadedActivity.add(AlbumActivity.this);
				for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
					Activity activity = AppData.arrLoadedActivity.get(i);
					activity.finish();
				}
				e.printStackTrace();
			}

			break;
		default:
			break;
		}

	}

	/**
	 * Builds rows straight from m_AlbumDetails' album list. Each row keeps its Album in its tag,
	 * and the row buttons read their album from their own tag or from the captured m_album.
	 */
	class MyCustomAdapter extends BaseAdapter {
		ImageLoader imgLoader = new ImageLoader(AlbumActivity.this);

		public int getCount() {

			// Depends on m_AlbumDetails being loaded; the adapter is only set after that, in
			// ReloadScreen and LoadScreen.
			return m_AlbumDetails.getAlbumList().size();
		}

		public Object getItem(int position) {
			// Returns null; the handlers get each row's data from view tags instead.
			return null;
		}

		public long getItemId(int position) {
			// Ids are list positions, so they change whenever the list is reloaded.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// inflate the row layout
			LayoutInflater inflater = getLayoutInflater();
			// convertView is never reused: every call inflates a fresh row, which is why every tag
			// and listener is set again on each call.
			View row = inflater.inflate(R.layout.albumitemdetails, parent, false);
			// Uses the same test as onCreate: someone else's list gets a read-only row with the
			// delete, access, image-count and edit widgets hidden.
			if ((proid != 0) && (proid != checkuserid)) {
				// so we can get the colleciton for this
				// specific row using pos:
				final Album m_album = m_AlbumDetails.getAlbumList().get(position);
				// Stored on the row so the row's click listener can read the album back from the
				// clicked view.
				row.setTag(m_album);
				deleteButton = (Button) row.findViewById(R.id.albumrowimg_04);
				deleteButton.setVisibility(View.GONE);

				TextView title = (TextView) row.findViewById(R.id.albumtitle);
				title.setText(m_album.getAlbumName());

				TextView date = (TextView) row.findViewById(R.id.settingsdetails_02);
				date.setText(m_album.getAlbumLastUpdatedDate());

				if (m_album.getAccessLevel() == 0) {

				} else if (m_album.getAccessLevel() == 1) {

				} else if (m_album.getAccessLevel() == 2) {

				}

				TextView acess = (TextView) row.findViewById(R.id.albumtxtview_03);
				acess.setVisibility(View.GONE);

				TextView imgcount = (TextView) row.findViewById(R.id.albumtxtview_04);
				imgcount.setVisibility(View.GONE);

				ImageView image_holder = (ImageView) row.findViewById(R.id.image_holder);
				// An album with a blank default image gets the bundled nophoto drawable; otherwise
				// ImageLoader loads the image into the holder. Written as "".equals, a null path
				// also goes to the loader instead of throwing here.
				if ("".equals(m_album.getAlbumDefaultImage())) {
					image_holder.setBackgroundResource(R.drawable.nophoto);
				}

				else {
					try {
						imgLoader.DisplayImage(m_album.getAlbumDefaultImage(), AlbumActivity.this, image_holder);
					} catch (Exception e) {
						AppData.arrLoadedActivity.add(AlbumActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.getMessage();

					}

				}

				Button btnEditAlbum = (Button) row.findViewById(R.id.albumbottom_btn);
				btnEditAlbum.setVisibility(View.GONE);



				deleteButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// getting object from view object
						final Album objAlbum = (Album) v.getTag();

						AlertDialog.Builder alertbox = new AlertDialog.Builder(AlbumActivity.this);
						alertbox.setMessage("Do you want to Delete?");

						alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								// to refresh the page
								UCGlobal.ischecked = true;
								pgdialog = ProgressDialog.show(AlbumActivity.this, "", "Deleting...", true);
								final Handler loadingHandler = new Handler() {
									@Override
									public void handleMessage(Message msg) {
										super.handleMessage(msg);
										if (!msg.getData().containsKey("Message")) {
											// message contains no data so we are
											// okay.
											try {
												pgdialog.dismiss();
												onResume();

											} catch (Exception e) {
												AppData.arrLoadedActivity.add(AlbumActivity.this);
												for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
													Activity activity = AppData.arrLoadedActivity.get(i);
													activity.finish();
												}
											}

										} else {
											// no network connection
											pgdialog.dismiss();
											AppData.showToast(AlbumActivity.this);
										}
									}
								};
								new Thread() {
									public void run() {
										if (!AppData.isOnline(AlbumActivity.this)) {
											Bundle bun = new Bundle();
											bun.putSerializable("Message", 1);
											Message msg = loadingHandler.obtainMessage();
											msg.setData(bun);
											loadingHandler.sendMessage(msg);
										} else {
											Looper.prepare();
											// deleting the album on the web
											String link = WebServiceURL.GETDELETEALBUMURL(UCGlobal.UserObj.getUserId(),
													objAlbum.getAlbumID());
											ParseXMLAlbumDelete(link);
											if (myAllHttpResponse != null && myAllHttpResponse.getResponseCode() == 0) {
												AppData.showToastOnUiThread(AlbumActivity.this, "Deleted successfully");
											} else {
												AppData.showToastOnUiThread(AlbumActivity.this, "Could not delete");
											}
											Message msg = loadingHandler.obtainMessage();
											loadingHandler.sendMessage(msg);
											Looper.myLooper().quit();
											Looper.loop();
										}

									}
								}.start();

							}

						});

						alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {

							}

						});

						alertbox.show();

					}
				});

				rlayoutmain = (RelativeLayout) findViewById(R.id.container);
				// open the album when the row is clicked
				row.setClickable(true);
				row.setFocusable(true);
				row.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// getting object from view object
						final Album m_album = (Album) v.getTag();
						m_album.setUserID(m_AlbumDetails.getUserId());

						Intent intent = new Intent();
						Bundle bun = new Bundle();
						bun.putSerializable("Album", m_album);
						bun.putLong("touid", proid);
						bun.putString("uname", friendname);
						bun.putInt("wonimageid", getwonimage);
						intent.setClass(context, AlbumAddImageActivity.class);
						intent.putExtras(bun);
						context.startActivity(intent);
						AppData.arrLoadedActivity.add(AlbumActivity.this);
					}
				});

			} else {
				// so we can get the colleciton for this
				// specific row using pos:
				final Album m_album = m_AlbumDetails.getAlbumList().get(position);
				row.setTag(m_album);
				deleteButton = (Button) row.findViewById(R.id.albumrowimg_04);
				// Unlike the read-only branch, the delete button also carries the album in its
				// tag, which its click handler reads.
				deleteButton.setTag(m_album);

				TextView title = (TextView) row.findViewById(R.id.albumtitle);
				title.setText(m_album.getAlbumName());

				TextView date = (TextView) row.findViewById(R.id.settingsdetails_02);
				date.setText(m_album.getAlbumLastUpdatedDate());
				String sAcessLevel = "";
				// Access levels map 0 to Every One, 1 to Friends Only and 2 to Me Only; any other
				// value leaves the text empty.
				if (m_album.getAccessLevel() == 0) {
					sAcessLevel = "Access Level :Every One";
				} else if (m_album.getAccessLevel() == 1) {
					sAcessLevel = "Access Level :Friends Only";
				} else if (m_album.getAccessLevel() == 2) {
					sAcessLevel = "Access Level :Me Only";
				}
				TextView acess = (TextView) row.findViewById(R.id.albumtxtview_03);
				acess.setText(sAcessLevel);

				TextView imgcount = (TextView) row.findViewById(R.id.albumtxtview_04);
				// Shows the total image count in parentheses; for example, 12 becomes "(12)".
				imgcount.setText("(" + String.valueOf(m_album.getAlbumTotalImage()) + ")");

				ImageView image_holder = (ImageView) row.findViewById(R.id.image_holder);
				if (m_album.getAlbumDefaultImage().equals("")) {
					image_holder.setBackgroundResource(R.drawable.nophoto);
				}

				else {
					try {
						imgLoader.DisplayImage(m_album.getAlbumDefaultImage(), AlbumActivity.this, image_holder);
					} catch (Exception e) {
						AppData.arrLoadedActivity.add(AlbumActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.getMessage();

					}

				}

				// The holder's tag stores the position rather than the album. The click reads it
				// back as an Integer, but the album it sends is the m_album captured when this row
				// was built, so tapping the image opens the same album as tapping the row.
				image_holder.setTag(position);
				image_holder.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// getting object from view object
						int index = (Integer) v.getTag();
						m_AlbumDetails.getAlbumList().get(index);

						// Bundle and sending data

						m_album.setUserID(m_AlbumDetails.getUserId());

						Intent intent = new Intent();
						Bundle bun = new Bundle();
						bun.putSerializable("Album", m_album);
						bun.putLong("touid", proid);
						bun.putString("uname", friendname);
						bun.putInt("wonimageid", getwonimage);
						intent.setClass(context, AlbumAddImageActivity.class);
						intent.putExtras(bun);
						context.startActivity(intent);
						AppData.arrLoadedActivity.add(AlbumActivity.this);
					}
				});
				try {
					Button btnEditAlbum = (Button) row.findViewById(R.id.albumbottom_btn);
					// The edit button carries its album in its tag and sends it, keeping its
					// existing id, to EditAlbumActivity, whereas the create button sends a new
					// album with id -1.
					btnEditAlbum.setTag(m_album);
					btnEditAlbum.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// getting object from view object
							final Album objAlbum = (Album) v.getTag();
							Intent intent = new Intent();
							Bundle bun = new Bundle();
							bun.putSerializable("Album", objAlbum);
							intent.setClass(context, EditAlbumActivity.class);
							intent.putExtras(bun);
							context.startActivity(intent);
							AppData.arrLoadedActivity.add(AlbumActivity.this);
						}
					});
				} catch (Exception e) {
					AppData.arrLoadedActivity.add(AlbumActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
				}

				// Reads the album from the button's tag and asks for confirmation; "Yes" starts
				// the delete and "No" only closes the dialog.
				deleteButton.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// getting object from view object
						final Album objAlbum = (Album) v.getTag();

						AlertDialog.Builder alertbox = new AlertDialog.Builder(AlbumActivity.this);
						alertbox.setMessage("Do you want to Delete?");

						alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {
								// to refresh the page
								UCGlobal.ischecked = true;

								// ischecked has just been set, so the onResume call in the handler
								// below reloads the list instead of doing nothing.
								pgdialog = ProgressDialog.show(AlbumActivity.this, "", "Deleting...", true);
								// The Handler is created inside a click callback on the UI thread,
								// so handleMessage runs there and may dismiss the dialog and call
								// onResume.
								final Handler loadingHandler = new Handler() {
									@Override
									public void handleMessage(Message msg) {
										super.handleMessage(msg);
										// A message carrying the "Message" key means the worker
										// found no connection, so only the dialog is closed and
										// the offline toast is shown. An empty message means the
										// request finished, so the dialog closes and onResume
										// reloads the list.
										if (!msg.getData().containsKey("Message")) {
											// message contains no data so we are
											// okay.
											try {
												pgdialog.dismiss();
												onResume();

											} catch (Exception e) {
												AppData.arrLoadedActivity.add(AlbumActivity.this);
												for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
													Activity activity = AppData.arrLoadedActivity.get(i);
													activity.finish();
												}
											}

										} else {
											// no network connection
											pgdialog.dismiss();
											AppData.showToast(AlbumActivity.this);
										}
									}
								};
								// The network request runs on its own thread so that the
								// "Deleting..." dialog stays on screen; the connection is checked
								// first.
								new Thread() {
									public void run() {
										if (!AppData.isOnline(AlbumActivity.this)) {
											Bundle bun = new Bundle();
											bun.putSerializable("Message", 1);
											Message msg = loadingHandler.obtainMessage();
											msg.setData(bun);
											loadingHandler.sendMessage(msg);
										} else {
											// Looper.prepare gives this worker thread a looper; it
											// is quit before Looper.loop, so the loop returns at
											// once and the thread ends. The result toast is shown
											// on the UI thread.
											Looper.prepare();
											// deleting the album on the web
											String link = WebServiceURL.GETDELETEALBUMURL(UCGlobal.UserObj.getUserId(),
													objAlbum.getAlbumID());
											// Fills myAllHttpResponse; a response code of 0 counts
											// as success, and any other code or a failed request
											// as failure.
											ParseXMLAlbumDelete(link);
											if (myAllHttpResponse != null && myAllHttpResponse.getResponseCode() == 0) {
												AppData.showToastOnUiThread(AlbumActivity.this, "Deleted successfully");
											} else {
												AppData.showToastOnUiThread(AlbumActivity.this, "Could not delete");
											}
											// A message without the "Message" key tells the
											// handler that the request completed, whatever its
											// result.
											Message msg = loadingHandler.obtainMessage();
											loadingHandler.sendMessage(msg);
											Looper.myLooper().quit();
											Looper.loop();
										}

									}
								}.start();

							}

						});

						alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface dialog, int which) {

							}

						});

						alertbox.show();

					}
				});

				rlayoutmain = (RelativeLayout) findViewById(R.id.container);
				// open the album when the row is clicked
				row.setClickable(true);
				row.setFocusable(true);
				row.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						// getting object from view object
						final Album m_album = (Album) v.getTag();
						m_album.setUserID(m_AlbumDetails.getUserId());

						Intent intent = new Intent();
						Bundle bun = new Bundle();
						bun.putSerializable("Album", m_album);
						bun.putLong("touid", proid);
						bun.putString("uname", friendname);
						bun.putInt("wonimageid", getwonimage);
						intent.setClass(context, AlbumAddImageActivity.class);
						intent.putExtras(bun);
						context.startActivity(intent);
						AppData.arrLoadedActivity.add(AlbumActivity.this);
					}
				});
			}

			// Send back the view object.
			return row;

		}

		/**
		 * Fetches the delete URL through AppData.getParseResult on the calling thread, here the
		 * delete worker, and stores the parsed reply in myAllHttpResponse for the caller to check;
		 * a failed request leaves it null.
		 */
		public void ParseXMLAlbumDelete(String albumURL) {

			try {
				AllHttpResponseParser my_AllHttpResponseParser = new AllHttpResponseParser();
				AllHttpResponseParser my_AllHttpResponseParser1 = (AllHttpResponseParser) AppData.getParseResult(
						albumURL, my_AllHttpResponseParser);
				myAllHttpResponse = my_AllHttpResponseParser1.getMyAllHttpResponse();

			} catch (Exception ex) {
				myAllHttpResponse = null;
				AppData.arrLoadedActivity.add(AlbumActivity.this);
				for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
					Activity activity = AppData.arrLoadedActivity.get(i);
					activity.finish();
				}
				ex.printStackTrace();
			}
		}

		/**
		 * Decodes the image straight from the URL's content stream. It returns null when the URL
		 * is malformed, when the read fails, or when BitmapFactory cannot decode the data.
		 */
		private Bitmap downloadBitmap(String imgURL) {

			Bitmap bitmap = null;
			URL imageUrl = null;
			try {
				imageUrl = new URL(imgURL);
				bitmap = BitmapFactory.decodeStream((InputStream) imageUrl.getContent());
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			return bitmap;
		}

		/**
		 * Downloads one image in the background and sets it on the ImageView it was built with;
		 * the view is held directly in the field.
		 */
		class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
			private final ImageView imageViewReference;

			public BitmapDownloaderTask(ImageView imageView) {
				imageViewReference = imageView;
			}

			@Override
			// Actual download method, run in the task thread
			protected Bitmap doInBackground(String... params) {
				// params comes from the execute() call: params[0] is the url.
				return downloadBitmap(params[0]);
			}

			@Override
			// Once the image is downloaded, associates it to the imageView
			protected void onPostExecute(Bitmap bitmap) {
				// A cancelled task passes null to the view, which clears the image instead of
				// showing a late result.
				if (isCancelled()) {
					bitmap = null;
				}

				if (imageViewReference != null) {
					imageViewReference.setImageBitmap(bitmap);
					imageViewReference.refreshDrawableState();
				}
			}
		}

		private class ImageDownloader {
			/**
			 * Each call starts a separate task for the given URL and view.
			 */
			public void download(String url, ImageView imageView) {
				BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
				task.execute(url);
			}
		}

	}

}
