/*
 * Shows the images of one album, passed in as a serialized Album extra. The signed-in user's own
 * album appears as an editable list, and another user's album as a read-only thumbnail grid.
 * onResume calls LoadData, which builds the album URL and runs a WebServiceHelper with request
 * type 0. That helper drives the ProgressAction callbacks showProgress, CloseProgress and
 * ReloadScreen(0), and ReloadScreen takes the parsed AlbumItemDetails and installs MyCustomAdapter
 * or ImageGalleryAdapter. Row buttons start worker threads that call the ParseXML methods, which
 * store the server reply in the shared myAllHttpResponse field; the same thread reads it right
 * after. Most error handlers finish every activity recorded in AppData.arrLoadedActivity.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.Album;
import com.weldetec.BaseObject.AlbumImage;
import com.weldetec.BaseObject.AlbumItemDetails;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.AlbumImagesParser;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.WebServiceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class AlbumAddImageActivity extends Activity implements
		ProgressAction {
	/**
	 * Album received through the "Album" intent extra; its ID goes into every request URL, and its
	 * name fills the header in own-album list mode.
	 */
	private Album m_album;
	/**
	 * Parsed image list read by both adapters; it is replaced on every reload, so a new adapter is
	 * built after each fill, as ReloadScreen does.
	 */
	private AlbumItemDetails m_AlbumItemDetails;
	private ListView lstview;
	private Button btnaddimage, backbutton;
	public UploadImageActivity uploadimage;
	/**
	 * One progress dialog shared by the load callbacks and all row actions; each flow reassigns it
	 * before showing, and a later dismiss acts on whichever dialog was assigned last.
	 */
	ProgressDialog pgdialog;
	/**
	 * Reply of the latest delete, profile-picture or cover request, written by a ParseXML method
	 * and checked by the worker thread that called it.
	 */
	private HttpResponseMessage myAllHttpResponse;
	/**
	 * Kept so ReloadScreen can fetch the parser this helper filled.
	 */
	private WebServiceHelper obj_WebServiceHelper;
	/**
	 * Album ID captured in LoadData and passed to WeldeTecGallery as "albumid".
	 */
	private long getmID;
	/**
	 * proid is the profile owner from the "touid" extra and checkuserid the signed-in user; proid
	 * 0 or equal to checkuserid means own-album mode, e.g. proid 42 with checkuserid 7 selects the
	 * read-only grid.
	 */
	private long proid, checkuserid;
	private String friendname;
	/**
	 * From the "wonimageid" extra; the value 3 makes even an own album use the grid instead of the
	 * editable list.
	 */
	private int getwonimage;
	/**
	 * Context used by the comment button to start PersonalCommentActivity.
	 */
	Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {

			// If the intent has no extras, bun is null, the catch below runs and proid,
			// checkuserid and getwonimage keep their default 0, which selects own-album mode.
			Bundle bun = this.getIntent().getExtras();
			proid = bun.getLong("touid");
			friendname = bun.getString("uname");
			checkuserid = UCGlobal.UserObj.getUserId();
			getwonimage = bun.getInt("wonimageid");

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {

			setContentView(R.layout.albumaddimage);
			context = this;
			m_album = (Album) getIntent().getSerializableExtra("Album");
			lstview = (ListView) findViewById(R.id.ListView01);
			btnaddimage = (Button) findViewById(R.id.albumdetails_done);
			
			
			
			// Viewing another user's album hides the add button, so only the owner can reach
			// UploadImageActivity from here.
			if (proid != 0 && proid != checkuserid) {
				btnaddimage.setVisibility(View.GONE);
			} 
			else {
				btnaddimage.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
				        
						uploadimage = new UploadImageActivity();
						Bundle bun = new Bundle();
						// The album is forwarded so the upload screen knows which album receives
						// the new image.
						bun.putSerializable("Album", m_album);
						Intent myIntent = new Intent(getApplicationContext(),
								UploadImageActivity.class);
						myIntent.putExtras(bun);
						startActivity(myIntent);						
						// Recording this activity lets the shared error handling finish it
						// together with the others.
						AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
					}
				});

			}
			backbutton = (Button) findViewById(R.id.albumback);
			// The back button only finishes this screen; the previous activity in the task shows
			// again.
			backbutton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
			
		} catch (Exception e) {
			// On any failure while building the screen, this activity joins the shared list and
			// every listed activity is finished, closing the whole recorded stack.
			AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity myactivity = AppData.arrLoadedActivity.get(i);
				myactivity.finish();
			}
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Reloads the album every time the activity returns to the front, so changes made on the
	 * upload, comment or gallery screens appear on return; the delete handler also calls this
	 * method directly to refresh.
	 */
	public void onResume() {
		super.onResume();
		try {
			LoadData();
		} catch (Exception e) {
			AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity myactivity = AppData.arrLoadedActivity.get(i);
				myactivity.finish();
			}
			e.printStackTrace();
		}
	}

	// ///// creates option menu ///////////
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The item ID Menu.FIRST is what onOptionsItemSelected matches to go home.
		menu.add(Menu.FIRST, Menu.FIRST, Menu.NONE, "Home");
		return true;
	}

	// ///// Handles item selections for option menu ///////////
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			manuOption();
			break;
		}

		return super.onOptionsItemSelected(item);
	}

	/** menu option */
	private void manuOption() {
		// Clears the refresh flag before leaving; FLAG_ACTIVITY_CLEAR_TOP brings an existing
		// HomeActivity to the front and finishes the activities above it in the task.
		AppData.isneedrefresh = false;
		final Intent i = new Intent(this, HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(i);
	}

	/**
	 * Builds the screen from the already loaded m_AlbumItemDetails with the same mode rules as
	 * ReloadScreen; this add listener starts UploadImageActivity without the album extra and with
	 * a flip animation.
	 */
	private void LoadScreen() {

		lstview = (ListView) findViewById(R.id.ListView01);

		btnaddimage.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					uploadimage = new UploadImageActivity();

					Intent myIntent = new Intent(getApplicationContext(),
							UploadImageActivity.class);

					startActivity(myIntent);

					overridePendingTransition(R.anim.flip_in, R.anim.flip_out);

				} catch (Exception e) {
					AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myactivity = AppData.arrLoadedActivity.get(i);
						myactivity.finish();
					}
					e.printStackTrace();
				}
			}
		});

		// A cache color hint of 0 keeps the list background visible while scrolling.
		lstview.setCacheColorHint(Color.TRANSPARENT);

		if (proid != 0 && proid != checkuserid) {
			((GridView) findViewById(R.id.gv_albumThumb)).setVisibility(View.VISIBLE);
			((GridView) findViewById(R.id.gv_albumThumb))
					.setAdapter(new ImageGalleryAdapter());
			((TextView) findViewById(R.id.album_test1_tv)).setText("Photo Album");

		}
		else {
			// For an own album, getwonimage 3 gives the same grid and "Photo Album" header as a
			// foreign album; any other value gives the editable list titled with the album name.
			if (getwonimage == 3) {
				((GridView) findViewById(R.id.gv_albumThumb)).setVisibility(View.VISIBLE);
				((GridView) findViewById(R.id.gv_albumThumb))
						.setAdapter(new ImageGalleryAdapter());
				((TextView) findViewById(R.id.album_test1_tv)).setText("Photo Album");
			}
			
			else {
				lstview.setAdapter(new MyCustomAdapter());

				TextView txtHeader = (TextView) findViewById(R.id.album_test1_tv);
				txtHeader.setText(m_album.getAlbumName());
			}

		}

	}

	// ////// For Loading Data //////////

	private void LoadData() {
		try {
			// Both branches request the same album and differ only in whose user ID goes into the
			// URL: the viewed profile's or the signed-in user's.
			if (proid != 0 && proid != checkuserid) {
				String album_link = WebServiceURL.GETIMAGEALBUMURL(proid,
						m_album.getAlbumID());
				// Stored for the gallery launch in both adapters.
				getmID = m_album.getAlbumID();

				AlbumImagesParser my_AlbumImagesParser = new AlbumImagesParser();
				obj_WebServiceHelper = new WebServiceHelper(
						AlbumAddImageActivity.this, my_AlbumImagesParser,
						album_link, this, 0);
				// The helper runs with request type 0, which is the case ReloadScreen handles once
				// parsing finishes.
				obj_WebServiceHelper.execute(true);

			} else {
				String album_link = WebServiceURL.GETIMAGEALBUMURL(UCGlobal.UserObj.getUserId(),
						m_album.getAlbumID());
				getmID = m_album.getAlbumID();

				AlbumImagesParser my_AlbumImagesParser = new AlbumImagesParser();
				obj_WebServiceHelper = new WebServiceHelper(
						AlbumAddImageActivity.this, my_AlbumImagesParser,
						album_link, this, 0);
				obj_WebServiceHelper.execute(true);

			}
		} catch (Exception e) {
			// A failure while starting the request closes all recorded activities, this one
			// included.
			AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity myactivity = AppData.arrLoadedActivity.get(i);
				myactivity.finish();
			}
			e.printStackTrace();
		}
	}

	// ///// parses XML ///////////
	public void ParseXMLIMAGEDATA(final String albumURL) {
		// Parses the album image list from the given URL through AppData.getParseResult and stores
		// the result in m_AlbumItemDetails, the same field ReloadScreen fills from the helper.
		try {

			AlbumImagesParser my_AlbumImagesParser = new AlbumImagesParser();
			my_AlbumImagesParser = (AlbumImagesParser) AppData.getParseResult(
					albumURL, my_AlbumImagesParser);

			m_AlbumItemDetails = my_AlbumImagesParser.getMyAllAlbumDataSet();

		} catch (Exception e) {
			AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity myactivity = AppData.arrLoadedActivity.get(i);
				myactivity.finish();
			}
			e.printStackTrace();
		}

	}

	public void ParseXMLImageDelete(String albumURL) {
		// Requests the delete URL and keeps the parsed reply in myAllHttpResponse for the delete
		// handler's response-code check; on an error the field is null.
		try {
			AllHttpResponseParser my_AllHttpResponseParser = new AllHttpResponseParser();
			my_AllHttpResponseParser = (AllHttpResponseParser) AppData
					.getParseResult(albumURL, my_AllHttpResponseParser);
			myAllHttpResponse = my_AllHttpResponseParser
					.getMyAllHttpResponse();

		} catch (Exception ex) {
			myAllHttpResponse = null;
			AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity myactivity = AppData.arrLoadedActivity.get(i);
				myactivity.finish();
			}
			ex.printStackTrace();
		}

	}

	public void ParseXMLPROFILEIMAGE(String albumURL) {
		// Same request-and-store pattern for the profile picture action; its caller treats
		// response code 0 as success.
		try {
			AllHttpResponseParser my_AllHttpResponseParser = new AllHttpResponseParser();
			my_AllHttpResponseParser = (AllHttpResponseParser) AppData
					.getParseResult(albumURL, my_AllHttpResponseParser);

			myAllHttpResponse = my_AllHttpResponseParser
					.getMyAllHttpResponse();

		} catch (Exception ex) {
			myAllHttpResponse = null;
			AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity myactivity = AppData.arrLoadedActivity.get(i);
				myactivity.finish();
			}
			ex.printStackTrace();
		}

	}

	public void ParseXMLCOVERIMAGE(String albumURL) {
		// Same request-and-store pattern for the album cover action.
		try {
			AllHttpResponseParser my_AllHttpResponseParser = new AllHttpResponseParser();
			my_AllHttpResponseParser = (AllHttpResponseParser) AppData
					.getParseResult(albumURL, my_AllHttpResponseParser);
			myAllHttpResponse = my_AllHttpResponseParser
					.getMyAllHttpResponse();

		} catch (Exception ex) {
			myAllHttpResponse = null;
			AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity myactivity = AppData.arrLoadedActivity.get(i);
				myactivity.finish();
			}
			ex.printStackTrace();
		}

	}

	// ///// List adapter for the owner's own album images //////////

	class MyCustomAdapter extends BaseAdapter {
		/**
		 * Editable rows for the owner's album, one per entry in m_AlbumItemDetails; each row can
		 * open the gallery, edit a personal comment, set the profile picture, set the album cover
		 * or delete the image.
		 */
		ImageLoader imgLoader = new ImageLoader(AlbumAddImageActivity.this);
		
		@Override
		public int getCount() {

			// The count follows the list held when called, so a replaced m_AlbumItemDetails needs
			// a fresh adapter, as ReloadScreen provides.
			return m_AlbumItemDetails.GetAlbumList().size();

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
			LayoutInflater inflater = getLayoutInflater();

			View row = inflater.inflate(R.layout.albumrow2, parent, false);
			// Content, buttons and listeners are attached only in own-album mode; otherwise the
			// inflated row is returned as is.
			if (proid == 0 || proid == checkuserid) {
				final AlbumImage m_albumimage = m_AlbumItemDetails
						.GetAlbumList().get((position));

				// Stamps the album ID on the image so the serialized object carries it to the
				// comment screen.
				m_albumimage.setAlbumID(m_album.getAlbumID());
				final ImageView image_holder = (ImageView) row
						.findViewById(R.id.image_holder1);

				try {
					/** DownLoad And SetImage within Listview **/
					imgLoader.DisplayImage(m_albumimage.getImageSmallurl(), AlbumAddImageActivity.this, image_holder);

				} catch (Exception e) {
					AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myactivity = AppData.arrLoadedActivity.get(i);
						myactivity.finish();
					}
					e.getMessage();
				}

				Button btnAddComment = (Button) row.findViewById(R.id.album_btn);
				
				// Each button carries its row's image in its tag, so the listener reads that image
				// instead of relying on a captured position.
				btnAddComment.setTag(m_albumimage);

				// The label changes to "Edit Comment" only when a comment already exists and edit
				// mode is set.
				if (m_albumimage.getPersonalComment().length() > 0
						&& m_albumimage.isEditMode()) {
					btnAddComment.setText("Edit Comment");
				}
				image_holder.setOnClickListener(new View.OnClickListener() {

					public void onClick(View arg0) {
						/* Opens the image in the gallery */
						try {
							Bundle bun = new Bundle();

							Intent i = new Intent();
							// The gallery opens at this row's position within the album identified
							// by getmID.
							bun.putInt("pos", position);
							bun.putLong("albumid", getmID);
							i.putExtras(bun);
							i.setClass(AlbumAddImageActivity.this,
									WeldeTecGallery.class);
							startActivity(i);
							AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);

						} catch (Exception e) {
							AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
							for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
								Activity myactivity = AppData.arrLoadedActivity.get(i);
								myactivity.finish();
							}
							e.printStackTrace();
						}
					    
					}

				});

				// //////////////////// Handle Personal Comment Button Event
				// /////////////////
				btnAddComment.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						try {
							AlbumImage objAlbumImage = (AlbumImage) v.getTag();
							// Each row action sets the global ischecked flag before it acts.
							UCGlobal.ischecked = true;
							objAlbumImage.setAlbumID(m_album.getAlbumID());

							Intent intent = new Intent();
							Bundle bun = new Bundle();
							bun.putSerializable("AlbumImage", objAlbumImage);
							intent.setClass(context, PersonalCommentActivity.class);
							intent.putExtras(bun);
							context.startActivity(intent);
							AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);

						} catch (Exception e) {
							AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
							for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
								Activity myactivity = AppData.arrLoadedActivity.get(i);
								myactivity.finish();
							}
							e.printStackTrace();
						}
					}
				});

				// ///// Handle Set As Profile Image //////////
				Button btnProfilePic = (Button) row.findViewById(R.id.album_btn2);
				btnProfilePic.setTag(m_albumimage);
				btnProfilePic.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						final AlbumImage objAlbumImage = (AlbumImage) v
								.getTag();
						UCGlobal.ischecked = true;
						
						
						// Shown on the main thread before the worker starts; the handler below
						// dismisses it.
						pgdialog = ProgressDialog.show(
								AlbumAddImageActivity.this, "", "uploading...",
								true);
						// Created on the main thread, so handleMessage runs there and can touch
						// the dialog; a message that carries the "Message" key marks the offline
						// case and also calls AppData.showToast.
						final Handler loadingHandler = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);
								try {
									Bundle bun = msg.getData();
									if (!bun.containsKey("Message")) {

										pgdialog.dismiss();
									} else {
										pgdialog.dismiss();
										AppData.showToast(AlbumAddImageActivity.this);
									}

								} catch (Exception e) {
									AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
									for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
										Activity myactivity = AppData.arrLoadedActivity
												.get(i);
										myactivity.finish();
									}

								}

							}
						};
						new Thread() {
							public void run() {
								// Online check first: when offline the worker makes no request and
								// only posts a message flagged with "Message".
								if (AppData.isOnline(AlbumAddImageActivity.this)) {
									// Looper.prepare gives this worker thread a looper; it is quit
									// before Looper.loop, so the loop returns at once and the thread
									// ends. The result toast is shown on the UI thread.
									Looper.prepare();
									try {
										ParseXMLPROFILEIMAGE(WebServiceURL.GETPROFILEIMAGEURL(UCGlobal.UserObj.getUserId(),
												m_album.getAlbumID(),
												objAlbumImage.getImageID()));
										// Response code 0 counts as success; any other code shows
										// "Could not upload".
										if (myAllHttpResponse != null && myAllHttpResponse.getResponseCode() == 0) {
											AppData.showToastOnUiThread(AlbumAddImageActivity.this, "Successfully set as profile picture");
										} else {
											AppData.showToastOnUiThread(AlbumAddImageActivity.this, "Could not upload");
										}
										// An empty message without the "Message" key tells the
										// handler to just dismiss the dialog.
										Message msg = loadingHandler
												.obtainMessage();
										loadingHandler.sendMessage(msg);
										Looper.myLooper().quit();
										Looper.loop();

									} catch (Exception e) {
										AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
										for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
											Activity myactivity = AppData.arrLoadedActivity
													.get(i);
											myactivity.finish();
										}
										e.printStackTrace();
									}
								} else {
									Bundle bun = new Bundle();
									bun.putSerializable("Message", 1);
									Message msg = loadingHandler
											.obtainMessage();
									msg.setData(bun);
									loadingHandler.sendMessage(msg);
								}

							}
						}.start();
					}
				});

				// ///// Handle Set As Album Cover //////////
				Button btnSetAlbumCover = (Button) row.findViewById(R.id.album_btn3);
				btnSetAlbumCover.setTag(m_albumimage);
				btnSetAlbumCover.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						final AlbumImage objAlbumImage = (AlbumImage) v
								.getTag();
						UCGlobal.ischecked = true;
						
						// Same dialog, handler and worker pattern as the profile picture button;
						// here the handler swallows its own exceptions.
						pgdialog = ProgressDialog.show(
								AlbumAddImageActivity.this, "", "uploading...",
								true);
						final Handler loadingHandler = new Handler() {
							@Override
							public void handleMessage(Message msg) {
								super.handleMessage(msg);
								try {
									Bundle bun = msg.getData();
									if (!bun.containsKey("Message")) {

										pgdialog.dismiss();
									} else {
										pgdialog.dismiss();
										AppData.showToast(AlbumAddImageActivity.this);
									}

								} catch (Exception e) {

								}

							}
						};
						new Thread() {
							public void run() {
								if (AppData.isOnline(AlbumAddImageActivity.this)) {
									Looper.prepare();
									try {
										// The cover request uses the signed-in user's ID, the
										// album ID and the tapped image's ID.
										ParseXMLCOVERIMAGE(WebServiceURL.GETALBUMCOVERIMAGEURL(UCGlobal.UserObj.getUserId(),
												m_album.getAlbumID(),
												objAlbumImage.getImageID()));
										if (myAllHttpResponse != null && myAllHttpResponse.getResponseCode() == 0) {
											AppData.showToastOnUiThread(AlbumAddImageActivity.this, "Successfully set as album cover");
									
											// The activity finishes after both success and
											// failure, so no list refresh follows this action.
											finish();
										} else {
											AppData.showToastOnUiThread(AlbumAddImageActivity.this, "Could not upload");
											finish();
										}
										Message msg = loadingHandler
												.obtainMessage();
										loadingHandler.sendMessage(msg);
										Looper.myLooper().quit();
										Looper.loop();

									} catch (Exception e) {
										AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
										for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
											Activity myactivity = AppData.arrLoadedActivity
													.get(i);
											myactivity.finish();
										}
										e.printStackTrace();
									}
								} else {
									Bundle bun = new Bundle();
									bun.putSerializable("Message", 1);
									Message msg = loadingHandler
											.obtainMessage();
									msg.setData(bun);
									loadingHandler.sendMessage(msg);
								}

							}
						}.start();
					}

				});
				
				// The row also carries its image in its tag and is made clickable and focusable.
				row.setTag(m_albumimage);
				row.setClickable(true);
				row.setFocusable(true);

				// //////////////// Handle Delete Event //////////////
				
				ImageView imgvw1 = (ImageView) row.findViewById(R.id.albumdetails_04);
				imgvw1.setTag(m_albumimage);
				imgvw1.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						final AlbumImage objAlbumImage = (AlbumImage) v
								.getTag();
						// Deletion asks for confirmation first; "No" only closes the dialog.
						AlertDialog.Builder alertbox = new AlertDialog.Builder(AlbumAddImageActivity.this);
						alertbox.setMessage("Do you want to Delete?");
						alertbox.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										UCGlobal.ischecked = true;
										
										pgdialog = ProgressDialog.show(
												AlbumAddImageActivity.this, "",
												"Deleting...", true);
										final Handler loadingHandler = new Handler() {
											@Override
											public void handleMessage(
													Message msg) {
												super.handleMessage(msg);
												try {
													Bundle bun = msg.getData();
													if (!bun.containsKey("Message")) {

														pgdialog.dismiss();
														// After the worker reports back, the album is
														// reloaded through onResume, so a deleted image
														// drops out of the list.
														onResume();// Reloading
																	// the
																	// data
													} else {
														pgdialog.dismiss();
														AppData.showToast(AlbumAddImageActivity.this);
													}

												} catch (Exception e) {

												}

											}
										};
										new Thread() {
											public void run() {
												if (AppData.isOnline(AlbumAddImageActivity.this)) {
													Looper.prepare();

													// Runs on the worker thread; the parsed reply lands
													// in myAllHttpResponse before the code check below
													// reads it.
													ParseXMLImageDelete(WebServiceURL.GETDELETEIMAGEURL(UCGlobal.UserObj.getUserId(),
															m_album
																	.getAlbumID(),
															objAlbumImage
																.getImageID()));
													if (myAllHttpResponse != null && myAllHttpResponse.getResponseCode() == 0) {
														AppData.showToastOnUiThread(AlbumAddImageActivity.this, "Deleted successfully");
													} else {
														AppData.showToastOnUiThread(AlbumAddImageActivity.this, "Could not delete");
													}
													Message msg = loadingHandler.obtainMessage();
													loadingHandler.sendMessage(msg);
													
													Looper.myLooper().quit();
													Looper.loop();
												} 
												else {
													// Offline path: the flag makes the handler show
													// AppData.showToast instead of reloading.
													Bundle bun = new Bundle();
													bun.putSerializable(
															"Message", 1);
													Message msg = loadingHandler
															.obtainMessage();
													msg.setData(bun);
													loadingHandler
															.sendMessage(msg);
												}

											}
										}.start();
									}
								});/* End Btn YES Click */

						alertbox.setNegativeButton("No",
								new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0,
											int arg1) {

									}
								});
						alertbox.show();
					}
				});
				/* End Delete Image Coding */
			}
			row.setFocusable(true);
			return row;
		}
	}

	/** Downloads a bitmap from the given URL **/
	private Bitmap downloadBitmap(String imgURL) {

		// Opens the URL, decodes its content stream into a bitmap, and returns null if the URL is
		// malformed or reading fails.
		Bitmap bitmap = null;
		try {
			URL imageUrl = new URL(imgURL);
			bitmap = BitmapFactory.decodeStream((InputStream) imageUrl
					.getContent());
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	@Override
	public void showProgress(AsyncTask<?, ?, ?> task) {
		// Called by WebServiceHelper when loading starts; the dialog goes into the shared pgdialog
		// field that CloseProgress dismisses.
		pgdialog = ProgressDialog.show(this, "", "Loading...", true);

	}

	@Override
	public void CloseProgress() {
		// Dismisses whichever dialog pgdialog holds at this moment.
		pgdialog.dismiss();
	}

	@Override
	public void ReloadScreen(int Type) {
		// Type 0 is the album-image request started in LoadData; other types fall through with no
		// effect.
		switch (Type) {
		case 0:
			try {
				// Takes the parser the helper already filled instead of issuing a new request.
				AlbumImagesParser my_AlbumImagesParser = (AlbumImagesParser) obj_WebServiceHelper
						.GetParseData();
				m_AlbumItemDetails = my_AlbumImagesParser
						.getMyAllAlbumDataSet();
				lstview.setCacheColorHint(Color.TRANSPARENT);

				// Detaches the list adapter before the mode choice, so in grid mode the list shows
				// nothing.
				lstview.setAdapter(null);

				// Same mode choice as LoadScreen: the grid for another user's album or for
				// getwonimage 3, the list otherwise.
				if (proid != 0 && proid != checkuserid) {
					final GridView grid = (GridView) findViewById(R.id.gv_albumThumb);
					
					grid.setVisibility(View.VISIBLE);
													
					((TextView) findViewById(R.id.album_test1_tv)).setText("Photo Album");
														
					// Clears the thumbnails of the current grid children and removes the child
					// views; any exception here is swallowed, so the adapter swap below still
					// runs.
					try {
						for (int i = 0; i < grid.getChildCount(); i++) {

							// Get the child view
							View view = grid.getChildAt(i);

							// Get the ImageView
							final ImageView iv = (ImageView) view.findViewById(R.id.sub_iv_albumThumb);

							// Release the bitmap and remove the child from the grid
							iv.setImageBitmap(null);
							grid.removeView(view);
						}

						// Call this after removing all views.
						grid.removeAllViews();
					} catch (Exception e) {
					}

					// Setting null and then a new adapter makes the grid rebuild every cell from
					// the new list.
					grid.setAdapter(null);
								    
					grid.setAdapter(new ImageGalleryAdapter());
				}
				else {

					if (getwonimage == 3) {
						final GridView grid = (GridView) findViewById(R.id.gv_albumThumb);
						grid.setVisibility(View.VISIBLE);
						((TextView) findViewById(R.id.album_test1_tv)).setText("Photo Album");
							
						try {
							for (int i = 0; i < grid.getChildCount(); i++) {

								// Get the child view
								View view = grid.getChildAt(i);

								// Get the ImageView
								final ImageView iv = (ImageView) view.findViewById(R.id.sub_iv_albumThumb);
							
								// Release the bitmap and remove the child from the grid
								iv.setImageBitmap(null);
								grid.removeView(view);
							}

							// Call this after removing all views.
							grid.removeAllViews();
						} catch (Exception e) {
							}

						grid.setAdapter(null);
						grid.setAdapter(new ImageGalleryAdapter());
					}

					else {
						lstview.setAdapter(new MyCustomAdapter());
						TextView txtHeader = (TextView) findViewById(R.id.album_test1_tv);
						txtHeader.setText(m_album.getAlbumName());
					}
				}
						
				// Requests a garbage collection after the old thumbnails have been released.
				System.gc();
			} catch (Exception e) {
				AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
				for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
					Activity myactivity = AppData.arrLoadedActivity.get(i);
					myactivity.finish();
				}
				e.printStackTrace();
			}
		}
	}

	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		/**
		 * Target view that receives the decoded bitmap.
		 */
		private final ImageView imageViewReference;

		public BitmapDownloaderTask(ImageView imageView) {
			imageViewReference = imageView;
		}

		@Override
		// Actual download method, run in the task thread
		protected Bitmap doInBackground(String... params) {
			// Runs on the background thread and uses only the first URL argument.
			return downloadBitmap(params[0]);
		}

		@Override
		// Once the image is downloaded, associates it to the imageView
		protected void onPostExecute(Bitmap bitmap) {
			// A cancelled task sets a null bitmap, clearing the view instead of showing a late
			// result.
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
		 * Starts one BitmapDownloaderTask per call, with no caching and no cancelling of an
		 * earlier task for the same view.
		 */
		public void download(String url, ImageView imageView) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}
	}

	// /////"Image Gallery Adapter Start"/////////
	public class ImageGalleryAdapter extends BaseAdapter {
		/**
		 * Grid of thumbnails, one cell per image in m_AlbumItemDetails; tapping a cell opens
		 * WeldeTecGallery at that index.
		 */
		ImageLoader imgLoader = new ImageLoader(AlbumAddImageActivity.this);
		

		@Override
		public int getCount() {

			return m_AlbumItemDetails.GetAlbumList().size();

		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View _View = getLayoutInflater().inflate(R.layout.sub_gridview, null);
			final ImageView ivGrid = (ImageView) _View.findViewById(R.id.sub_iv_albumThumb);

			// The position is stored as an Integer tag and read back in the click listener.
			_View.setTag(Integer.valueOf(position));
			AlbumImage m_albumimage = m_AlbumItemDetails.GetAlbumList().get(
					position);
			// A 5-pixel padding with FIT_XY stretches each thumbnail to fill its cell.
			ivGrid.setPadding(5, 5, 5, 5);
			ivGrid.setScaleType(ImageView.ScaleType.FIT_XY);

			imgLoader.DisplayImage(m_albumimage.getImageSmallurl(), AlbumAddImageActivity.this, ivGrid);

			_View.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {

					try {
						int index = (Integer) arg0.getTag();
						Bundle bun = new Bundle();

						Intent i = new Intent();
						bun.putInt("pos", index);
						// Unlike the list's gallery launch, this one also passes proid as "pid".
						bun.putLong("pid", proid);
						bun.putLong("albumid", getmID);
						i.putExtras(bun);
						i.setClass(AlbumAddImageActivity.this,
								WeldeTecGallery.class);
						// FLAG_ACTIVITY_SINGLE_TOP reuses an WeldeTecGallery already at the top
						// of the task instead of stacking another.
						i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivity(i);
						AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);

					} catch (Exception e) {
						AppData.arrLoadedActivity.add(AlbumAddImageActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity myactivity = AppData.arrLoadedActivity.get(i);
							myactivity.finish();
						}
						e.printStackTrace();
					}

				}
			});

			return _View;
		}

	}

}
