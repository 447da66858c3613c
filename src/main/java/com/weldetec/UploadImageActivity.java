/*
 * Lets the user pick an image from the gallery or take one with the camera, shows a downscaled and
 * rotation-corrected preview, and posts it as Base64 inside an XML form field to one of the user's
 * albums on the server. On start, LoadData fetches the album list on a background thread into
 * m_AlbumDetails, and a main-thread Handler then fills albumName and the album button; the
 * add-image dialog is shown at the same time. Picked or captured images arrive in
 * onActivityResult, which decodes them into sourceBitmap, the single bitmap shared by the preview,
 * the clear and back handlers, and the upload. The upload button checks Validated, makes sure
 * albumObj is set, then runs onImageUploadTask on a worker thread and reports back through a
 * second Handler.
 */
package com.weldetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.Toast;

import com.weldetec.BaseObject.Album;
import com.weldetec.BaseObject.AlbumDetails;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AlbumDataParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.Prefs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.commons.codec.binary.Base64;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class UploadImageActivity extends Activity {
	// ================ Declaring Variables ====================//

	private static final int PICK_IMAGE_FROM_GALLERY = 1;
	/**
	 * Request code for the camera intent; onActivityResult tells camera results from gallery
	 * results (code 1) by this value, so the two must stay different.
	 */
	int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 99;

	/**
	 * Static, so one value is shared by every instance of this activity; onCreate copies it into
	 * cnt.
	 */
	static int store;

	private ImageView imgView;
	private Button btn_albumName, btn_deleteimage;
	private ListView albumListView;

	private Camera mCamera;

	// To capture image url.
	Uri imageUri;

	/**
	 * Shared by the album load and the upload; each show replaces the reference, and the handlers
	 * dismiss whichever dialog is current at that moment.
	 */
	ProgressDialog pgdialog;

	/**
	 * Target album for the upload, set from the "Album" intent extra, from the album picker, or by
	 * name match in the upload click handler; no upload starts while it is null.
	 */
	private Album albumObj;
	/**
	 * Written on the loading thread by ParseXMLAlbumData and read on the main thread after the
	 * handler message arrives; it also supplies the user id for the upload XML.
	 */
	private AlbumDetails m_AlbumDetails;

	String sdcard;

	Intent imagePicker;

	// Declare the bitmap
	Bitmap sourceBitmap = null;

	// Set by onImageUploadTask on the worker thread; true only when the POST was sent.
	private volatile boolean uploadSucceeded = false;

	/**
	 * Album names in the same order as m_AlbumDetails.getAlbumList(), so an index chosen in the
	 * album dialog maps straight to the matching list entry; null until the load handler has run.
	 */
	private String[] albumName = null;
	private long[] albumID = null;
	/**
	 * Both flags are set from the external storage state when the camera option is chosen; they
	 * decide whether a MediaStore entry is inserted and which free-space figure is checked.
	 */
	private boolean mExternalStorageAvailable = false;
	private boolean mExternalStorageWriteable = false;

	// ============= Declaration Ends=========================//

	int btnSelect;
	int cnt = 0;
	boolean addimage = false;

	private int check = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// ========== Remove Title Bar ==================//
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// ========== Set Window Display =====//
		setContentView(R.layout.uploadimage);

		// getExtras() returns null when the activity is started without extras; the catch then
		// leaves albumObj null and the user has to choose an album from the list.
		try {
			albumObj = (Album) getIntent().getExtras().getSerializable("Album");
		} catch (Exception e) {
			e.printStackTrace();
		}

		imgView = (ImageView) findViewById(R.id.imageView);

		Button btnback = (Button) findViewById(R.id.albumback);
		btnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (sourceBitmap != null) {
					// The ImageView is cleared before the bitmap is recycled, so the view never
					// draws recycled pixels; the same clear-then-recycle sequence is used wherever
					// sourceBitmap is replaced.
					imgView.invalidate();
					imgView.setImageBitmap(null);
					if (sourceBitmap != null) {
						sourceBitmap.recycle();
						sourceBitmap = null;
					}
				}

				finish();
			}
		});

		// Starts the album fetch and opens the add-image dialog at once, so the loading spinner
		// and the picker appear together; the album button text is set later, when the load
		// handler runs.
		LoadData();
		cnt = store;
		showAddImageOptions();

		btn_albumName = (Button) findViewById(R.id.btn_test);
		btn_albumName.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The album list comes from the network load, so the picker is offered only while
				// the device is online.
				if (AppData.isOnline(UploadImageActivity.this)) {
					showAlbumListOption();
				} else {
					AppData.showToast(UploadImageActivity.this);
				}
			}
		});

		Button btn_addimage = (Button) findViewById(R.id.btn_addimage);
		btn_addimage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (AppData.isOnline(UploadImageActivity.this)) {
					showAddImageOptions();
				} else {
					AppData.showToast(UploadImageActivity.this);
				}
			}
		});

		btn_deleteimage = (Button) findViewById(R.id.deleteImage);
		btn_deleteimage.setVisibility(View.VISIBLE);
		btn_deleteimage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the preview and frees the bitmap; with nothing loaded it only shows a
				// toast.
				if (sourceBitmap != null) {
					imgView.invalidate();
					imgView.setImageBitmap(null);

					if (sourceBitmap != null) {
						sourceBitmap.recycle();
						sourceBitmap = null;
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"No images to clear.", Toast.LENGTH_SHORT).show();
				}
			}
		});

		Button btnUpload = (Button) findViewById(R.id.btn_uploadimage);
		btnUpload.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Validated requires a chosen album name and a non-null sourceBitmap before
				// anything else happens.
				if (Validated()) {

					// With no album object yet, the button text is matched against the loaded
					// names and albumObj is set to the match; the method then returns without
					// uploading, so a second press performs the upload. If no name matches,
					// albumObj stays null and every press ends here.
					if (albumObj == null) {
						albumName = new String[m_AlbumDetails.getAlbumList()
								.size()];

						for (int j = 0; j < m_AlbumDetails.getAlbumList()
								.size(); j++) {
							Album m_albumObj = m_AlbumDetails.getAlbumList()
									.get(j);
							albumName[j] = m_albumObj.getAlbumName();

							if (btn_albumName.getText().toString()
									.equals(albumName[j])) {
								albumObj = m_albumObj;
							}
						}

						return;
					}

					if (AppData.isOnline(UploadImageActivity.this)) {
						pgdialog = ProgressDialog.show(
								UploadImageActivity.this, "",
								"Uploading image...", true);

						// Created on the main thread, so handleMessage runs there and may touch
						// the dialog and views; a message without a "Message" key means the upload
						// ran, one with it means the device was offline.
						final Handler loadingHandler = new Handler() {
							public void handleMessage(Message msg) {
								super.handleMessage(msg);

								if (!msg.getData().containsKey("Message")) {

									try {
										pgdialog.dismiss();
										Toast.makeText(getApplicationContext(),
												"Image Uploaded Successfully",
												Toast.LENGTH_LONG).show();
										
										// Remembers the album name so the next LoadData preselects
										// it when no album is passed in the intent.
										Prefs pref = new Prefs(UploadImageActivity.this);
										pref.setPrefAlbumName(btn_albumName.getText().toString());

									} catch (Exception e) {

									}
								} else {
									pgdialog.dismiss();
									AppData.showToast(UploadImageActivity.this);
								}
							}
						};

						// The network upload runs on its own thread so the main thread stays free
						// to draw the progress dialog.
						Thread dd = new Thread() {
							@Override
							public void run() {
								if (AppData
										.isOnline(UploadImageActivity.this)) {
									// Looper.prepare gives this worker thread a message queue;
									// it is quit before Looper.loop, so the thread then ends.
									Looper.prepare();
									onImageUploadTask();
									Message msg = loadingHandler
											.obtainMessage();
									// Sent with no data once onImageUploadTask succeeds, which the
									// handler treats as a finished upload; a failed upload carries
									// the "Message" key instead.
									if (!uploadSucceeded) {
										Bundle failBun = new Bundle();
										failBun.putSerializable("Message", 1);
										msg.setData(failBun);
									}
									loadingHandler.sendMessage(msg);
									Looper.myLooper().quit();
									Looper.loop();
								} else {
									// Offline when the thread starts: the "Message" key tells the
									// handler to show the offline toast instead.
									Bundle bun = new Bundle();
									bun.putSerializable("Message", 1);

									Message msg = loadingHandler
											.obtainMessage();
									msg.setData(bun);
									loadingHandler.sendMessage(msg);
								}
							}
						};
						dd.start();
					} else {
						AppData.showToast(UploadImageActivity.this);
					}
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back clears and recycles the preview first and then finishes the activity, while other
		// keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && sourceBitmap != null) {
			imgView.invalidate();
			imgView.setImageBitmap(null);

			if (sourceBitmap != null) {
				sourceBitmap.recycle();
				sourceBitmap = null;
			}
		}

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Group 1, item id 1, order 0; onOptionsItemSelected matches on the id 1.
		menu.add(1, 1, 0, "Home");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case 1:

			manuOption();

			break;
		}

		return super.onOptionsItemSelected(item);
	}

	private void manuOption() {
		Intent i = new Intent(UploadImageActivity.this, HomeActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings back an existing HomeActivity in the task and finishes
		// the activities above it, this one included.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	/**
	 * Returns true only when the album button shows something other than the "Choose Album" prompt
	 * (case ignored) and an image is loaded; an empty button text gives false with no toast.
	 */
	private boolean Validated() {
		boolean valid = false;

		if (btn_albumName.getText().toString()
				.equalsIgnoreCase("Choose Album")) {
			Toast.makeText(UploadImageActivity.this,
					"Please choose one album to upload image.",
					Toast.LENGTH_SHORT).show();
		} else if (btn_albumName.getText().toString().length() > 0) {

			if (sourceBitmap == null) {
				Toast.makeText(UploadImageActivity.this,
						"Please set an image to upload.", Toast.LENGTH_SHORT)
						.show();
			} else {
				valid = true;
			}
		}

		return valid;

	}

	/**
	 * Shows a spinner, fetches album details on a worker thread, then hands control back to the
	 * main thread with either an empty message (loaded) or one carrying "Message" (offline).
	 */
	private void LoadData() {
		pgdialog = ProgressDialog.show(UploadImageActivity.this, "",
				"Loading...", true);

		final Handler loadingHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (!msg.getData().containsKey("Message")) {

					try {
						Prefs prefs = new Prefs(UploadImageActivity.this);
						// Rebuilds albumName in list order. The button text comes from the
						// passed-in album if there is one, otherwise from the saved preference
						// when it equals a loaded name; otherwise the button keeps its layout
						// text.
						albumName = new String[m_AlbumDetails.getAlbumList()
								.size()];

						for (int i = 0; i < m_AlbumDetails.getAlbumList()
								.size(); i++) {
							Album albumObj = m_AlbumDetails.getAlbumList().get(
									i);
							albumName[i] = albumObj.getAlbumName();

							if (UploadImageActivity.this.albumObj != null) {
								btn_albumName
										.setText(UploadImageActivity.this.albumObj
												.getAlbumName());
							} else if (prefs
									.getPrefAlbumName()
									.equals((m_AlbumDetails.getAlbumList().get(i))
											.getAlbumName())) {
								btn_albumName
										.setText(prefs.getPrefAlbumName());
							}
						}

						pgdialog.dismiss();
					} catch (Exception e) {
						// Any exception here, such as m_AlbumDetails still null after a failed
						// parse, finishes this activity together with every activity recorded in
						// AppData.arrLoadedActivity.
						AppData.arrLoadedActivity
								.add(UploadImageActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity act = AppData.arrLoadedActivity.get(i);
							act.finish();
						}
					}
				} else {
					pgdialog.dismiss();
					AppData.showToast(UploadImageActivity.this);
				}
			}
		};

		Thread LoadingThread = new Thread() {

			@Override
			public void run() {
				if (AppData.isOnline(UploadImageActivity.this)) {
					try {
						Looper.prepare();
						// ParseXMLAlbumData runs synchronously on this thread, so m_AlbumDetails
						// is set before the message below is sent; the URL is built from the user
						// id in UCGlobal.UserObj.
						ParseXMLAlbumData(WebServiceURL
								.GETALBUMDETAILSURL(UCGlobal.UserObj.getUserId()));

						Message msg = loadingHandler.obtainMessage();
						loadingHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();
					} catch (Exception e) {
						AppData.arrLoadedActivity.add(UploadImageActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity act = AppData.arrLoadedActivity.get(i);
							act.finish();
						}
						e.printStackTrace();
					}
				} else {
					Bundle bun = new Bundle();
					bun.putSerializable("Message", 1);

					Message msg = loadingHandler.obtainMessage();
					msg.setData(bun);
					loadingHandler.sendMessage(msg);
				}
			}
		};
		LoadingThread.start();
	}

	// Parse Album Data
	public void ParseXMLAlbumData(String albumURL) {
		try {
			// AppData.getParseResult fetches albumURL and fills the parser; the parser it returns
			// is the one read. On any exception m_AlbumDetails keeps its earlier value and the
			// recorded activities are finished.
			AlbumDataParser my_AlbumDataParser = new AlbumDataParser();

			my_AlbumDataParser = (AlbumDataParser) AppData.getParseResult(
					albumURL, my_AlbumDataParser);

			m_AlbumDetails = my_AlbumDataParser.getAlbumDetails();

			m_AlbumDetails.getResponse();

		} catch (Exception ex) {
			ex.printStackTrace();
			AppData.arrLoadedActivity.add(UploadImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
		}
	}

	public void showAlbumListOption() {
		try {
			// An empty album list gives a toast instead of a dialog; any exception in this method
			// finishes this activity and every one in AppData.arrLoadedActivity.
			if (albumName.length < 1) {
				Toast.makeText(getApplicationContext(), "No Album Found",
						Toast.LENGTH_SHORT).show();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						UploadImageActivity.this);
				builder.setTitle("Choose Album");
				builder.setItems(albumName,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {

								// Button text and albumObj are taken from the same index, which is
								// correct because albumName is built in list order.
								btn_albumName.setText(albumName[whichButton]);
								albumObj = m_AlbumDetails.getAlbumList().get(
										whichButton);

							}
						})

				.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {

							public void onClick(DialogInterface arg0,
									int whichButton) {
							}
						});
				builder.show();
			}
		} catch (Exception e) {
			AppData.arrLoadedActivity.add(UploadImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
		}
	}

	public void showAddImageOptions() {
		// Index 0 opens a system chooser for any image type with request code
		// PICK_IMAGE_FROM_GALLERY; index 1 starts the camera with
		// CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE. Both clear the current preview first, so backing
		// out of the picker afterwards leaves no image.
		String[] addOptions = new String[] { "Add Image from Library",
				"Add Image from Camera" };
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					UploadImageActivity.this);
			builder.setTitle("Add Image options");
			builder.setItems(addOptions, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int whichButton) {

					switch (whichButton) {
					case 0:
						if (sourceBitmap != null) {
							imgView.invalidate();
							imgView.setImageBitmap(null);

							if (sourceBitmap != null) {
								sourceBitmap.recycle();
								sourceBitmap = null;
							}
						}

						addimage = true;

						imagePicker = new Intent();
						imagePicker.setType("image/*");
						imagePicker.setAction(Intent.ACTION_GET_CONTENT);

						startActivityForResult(
								Intent.createChooser(imagePicker,
										"Select Picture"),
								PICK_IMAGE_FROM_GALLERY);

						break;

					case 1:

						// Mounted means readable and writable, mounted read-only means readable
						// only, and every other state means neither.
						String state = Environment.getExternalStorageState();

						if (Environment.MEDIA_MOUNTED.equals(state)) {
							mExternalStorageAvailable = mExternalStorageWriteable = true;
						} else if (Environment.MEDIA_MOUNTED_READ_ONLY
								.equals(state)) {
							mExternalStorageAvailable = true;
							mExternalStorageWriteable = false;
						} else {
							mExternalStorageAvailable = mExternalStorageWriteable = false;
						}

						if (sourceBitmap != null) {
							imgView.invalidate();
							imgView.setImageBitmap(null);

							if (sourceBitmap != null) {
								sourceBitmap.recycle();
								sourceBitmap = null;
							}
						}

						// Every capture uses the same title, but each insert still creates a new
						// MediaStore row with its own URI.
						String fileName = "UChat_IU_1.jpg";
						ContentValues values = new ContentValues();
						values.put(MediaStore.Images.Media.TITLE, fileName);
						values.put(MediaStore.Images.Media.DESCRIPTION,
								"Image capture by camera");

						// A MediaStore row is inserted only when external storage is at least
						// readable; otherwise imageUri keeps whatever it held before and that
						// value goes into EXTRA_OUTPUT.
						if (mExternalStorageAvailable
								|| mExternalStorageWriteable) {
							imageUri = getContentResolver()
									.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
											values);
						}
						System.out.println("=====" + imageUri);
						Intent intent = new Intent(
								MediaStore.ACTION_IMAGE_CAPTURE);
						intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
						intent.putExtra(
								"android.media.action.STILL_IMAGE_CAMERA", 0);

						// Both figures are whole megabytes, so a capture needs more than 10 MB
						// free: the internal figure is checked when external storage is
						// unavailable, the external one otherwise. Example: 10.9 MB free truncates
						// to 10 and is refused.
						long freeinternal = FreeInternalMemory();
						long freeExternal = FreeExternalMemory();
						if (!mExternalStorageAvailable
								&& !mExternalStorageWriteable) {
							if (freeinternal > 10) {
								startActivityForResult(
										intent,
										CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
							} else {
								Toast.makeText(UploadImageActivity.this,
										"Not Enough Memory", Toast.LENGTH_SHORT)
										.show();
							}
						} else {
							if (freeExternal > 10) {
								startActivityForResult(
										intent,
										CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
							} else {
								Toast.makeText(UploadImageActivity.this,
										"Not Enough Memory", Toast.LENGTH_SHORT)
										.show();
							}
						}
						break;

					}
				}
			}).setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0,
								int whichButton) {
							addimage = false;
						}
					});
			builder.show();
		} catch (Throwable e) {
			e.getMessage();
		}
	}

	private boolean isSdPresent() {
		// True only for the mounted state, which means readable and writable.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		// Camera and gallery results both end with the decoded bitmap in sourceBitmap and on
		// screen, the old bitmap being recycled first; an OutOfMemoryError anywhere in here is
		// caught and only logged.
		try {

			if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {

				if (resultCode == RESULT_OK) {
					File f = null;

					// If the camera app returns a URI in data, that one is used; otherwise the URI
					// inserted before the capture is used. Either way it is resolved to a file
					// path through MediaStore.
					if (data != null && data.getData() != null) {
						imageUri = data.getData();
						f = new File(getRealPathFromURI(imageUri));
					} else {
						f = new File(getRealPathFromURI(imageUri));
					}

					// To correct the orientation of image.
					ExifInterface exif = null;
					try {
						exif = new ExifInterface(f.getAbsolutePath());
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					// Missing or unreadable EXIF data counts as normal orientation, so the image
					// is shown without rotation.
					int orientation = exif != null ? exif.getAttributeInt(
							ExifInterface.TAG_ORIENTATION,
							ExifInterface.ORIENTATION_NORMAL)
							: ExifInterface.ORIENTATION_NORMAL;

					try {
						if (sourceBitmap != null) {
							imgView.invalidate();
							imgView.setImageBitmap(null);

							if (sourceBitmap != null) {
								sourceBitmap.recycle();
								sourceBitmap = null;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					sourceBitmap = getResizedImage(f);
					if (sourceBitmap == null) {
						Toast.makeText(this, "Picture was not taken",
								Toast.LENGTH_SHORT).show();
						return;
					}

					System.out.println("==="+sourceBitmap.getHeight()+"==="+sourceBitmap.getWidth());
					
					// Rotates the decoded pixels by the EXIF angle so both the preview and the
					// uploaded JPEG stand upright; for 90 and 270 the new bitmap swaps width and
					// height, so a 640x480 decode tagged ROTATE_90 becomes 480x640.
					if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {

						Matrix matrix = new Matrix();
						matrix.postRotate(90);
						System.out.println("==="+sourceBitmap.getHeight()+"==="+sourceBitmap.getWidth());
						sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
								sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
						imgView.setImageBitmap(sourceBitmap);
					}

					else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
						Matrix matrix = new Matrix();
						matrix.postRotate(270);
						sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
								sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
						imgView.setImageBitmap(sourceBitmap);
					}

					else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
						Matrix matrix = new Matrix();
						matrix.postRotate(180);
						sourceBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
								sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
						imgView.setImageBitmap(sourceBitmap);
					}

					else {
						imgView.setImageBitmap(sourceBitmap);
					}
					// CENTER_INSIDE scales the image down to fit the view while keeping its aspect
					// ratio and never scales it up.
					imgView.setScaleType(ScaleType.CENTER_INSIDE);
				} else if (resultCode == RESULT_CANCELED) {
					Toast.makeText(this, "Picture was not taken",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "Picture was not taken",
							Toast.LENGTH_SHORT).show();
				}
			}

			if (requestCode == PICK_IMAGE_FROM_GALLERY) {

				if (resultCode == RESULT_OK) {

					if (resultCode == RESULT_OK) {

						// The gallery result carries the chosen image's content URI, which
						// getPreview resolves to a file path.
						Uri selectedImageUri = data.getData();

						if (selectedImageUri != null) {

							try {

								// Remove all the previous stuffs.
								if (sourceBitmap != null) {
									imgView.invalidate();
									imgView.setImageBitmap(null);

									if (sourceBitmap != null) {
										sourceBitmap.recycle();
										sourceBitmap = null;
									}
								}

								// getPreview returns null when the file cannot be decoded, which
								// leaves the preview empty and Validated failing.
								sourceBitmap = getPreview(selectedImageUri);
								imgView.setImageBitmap(sourceBitmap);

							} catch (Exception e) {
								e.printStackTrace();
								AppData.arrLoadedActivity
										.add(UploadImageActivity.this);
								for (int i = 0; i < AppData.arrLoadedActivity
										.size(); i++) {
									Activity act = AppData.arrLoadedActivity.get(i);
									act.finish();
								}
							}
						}
					}
				}
			}
		} catch (java.lang.OutOfMemoryError oe) {
			System.out.println("Inside outofmemory catch block..");
			oe.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	public long FreeInternalMemory() {

		StatFs statFs = new StatFs(Environment.getDataDirectory()
				.getAbsolutePath());

		// Free blocks times block size gives bytes; the long cast before multiplying keeps large
		// volumes from overflowing int, and dividing by 1048576 gives whole MB. Example: 5000
		// blocks of 4096 bytes is 20,480,000 bytes, which gives 19.
		return (statFs.getAvailableBlocks() * (long) statFs.getBlockSize())
				/ 1048576;
	}

	@SuppressWarnings("deprecation")
	public long FreeExternalMemory() {

		// Same calculation as FreeInternalMemory, applied to the external storage directory.
		StatFs statFs = new StatFs(Environment.getExternalStorageDirectory()
				.getAbsolutePath());

		return (statFs.getAvailableBlocks() * (long) statFs.getBlockSize())
				/ 1048576;
	}

	private Bitmap getResizedImage(File f) {

		// A first pass with inJustDecodeBounds reads only the size; -1 means the file could not be
		// decoded, and null is returned. The sample size is the longer side divided by 360 for
		// portrait or 640 for landscape, using integer division. Example: 2448x3264 portrait gives
		// 3264/360 = 9, which BitmapFactory rounds down to the power of two 8, giving about
		// 306x408. Sides shorter than the divisor give 0, which decodes at full size.
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(f.getPath(), o);
		Bitmap b = null;
		
		if (o.outWidth != -1 && o.outHeight != -1) {
			final int originalSize = (o.outHeight > o.outWidth) ? o.outHeight
					: o.outWidth;
			
			BitmapFactory.Options opts = new BitmapFactory.Options();
			if(o.outHeight > o.outWidth){
				opts.inSampleSize = originalSize / 360;
			}else{
				opts.inSampleSize = originalSize / 640;
			}
			
			b = BitmapFactory.decodeFile(f.getPath(), opts);
		}
		
		return b;
	}

	Bitmap getPreview(Uri uri) {
		Bitmap bitmap = null;

		try {
			// Uses the same two-pass sizing as getResizedImage on the file behind a gallery URI;
			// any exception shows a format toast and returns null.
			File image = new File(getRealPathFromURI(uri));

			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(image.getPath(), bounds);

			if ((bounds.outWidth == -1) || (bounds.outHeight == -1)) {
				return null;
			}

			final int originalSize = (bounds.outHeight > bounds.outWidth) ? bounds.outHeight
					: bounds.outWidth;

			BitmapFactory.Options opts = new BitmapFactory.Options();

			if (bounds.outHeight > bounds.outWidth) {
				opts.inSampleSize = originalSize / 360;
			} else {
				opts.inSampleSize = originalSize / 640;
			}

			bitmap = BitmapFactory.decodeFile(image.getPath(), opts);

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(UploadImageActivity.this,
					"Please choose the correct image format.",
					Toast.LENGTH_SHORT).show();
		}
		return bitmap;
	}

	private void onImageUploadTask() {

		// Runs on the upload worker thread. It compresses sourceBitmap to JPEG at quality 75,
		// Base64-encodes the bytes, form-encodes that text so its "+" signs survive the form, wraps
		// it with the user id and album id in an XML document sent as the XMLData form field, and
		// POSTs it. The response is not read, so the caller learns only through uploadSucceeded
		// whether the POST was sent.
		uploadSucceeded = false;
		try {
			String encoded = null;

			int len = 1 * 1024 * 1024;
			byte[] ba = new byte[len];

			// ============== Compress Bitmap To JPEG ====================//
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

			boolean ok = false;
			try {
				ok = sourceBitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
			} catch (Exception e) {
				AppData.arrLoadedActivity.add(UploadImageActivity.this);
				for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
					Activity act = AppData.arrLoadedActivity.get(i);
					act.finish();
				}
				e.printStackTrace();
				AppData.showToastOnUiThread(UploadImageActivity.this, "Alert1");
			}
			// ba is replaced by the JPEG bytes only when compress reports success.
			if (ok) {
				ba = bos.toByteArray();
			} else {
				return;
			}

			try {
				// Base64 grows the data by a third, so a 60,000-byte JPEG becomes 80,000
				// characters inside ImageBody.
				encoded = new String(
						org.apache.commons.codec.binary.Base64
								.encodeBase64(ba));
			} catch (Exception e) {
				AppData.arrLoadedActivity.add(UploadImageActivity.this);
				for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
					Activity act = AppData.arrLoadedActivity.get(i);
					act.finish();
				}
				e.printStackTrace();
				AppData.showToastOnUiThread(UploadImageActivity.this, "Alert2");
			}

			String uploadServerUri = WebServiceURL.UPLOADIMAGE();

			// The user id comes from the album details response and the album id from albumObj; if
			// either object is null, the outer catch runs and no request is sent.
			String xmlData = "XMLData=<?xml version='1.0' encoding='utf-8'?><UploadImage><UserId>"
					+ String.valueOf(m_AlbumDetails.getUserId())
					+ "</UserId><AlbumID>"
					+ String.valueOf(albumObj.getAlbumID())
					+ "</AlbumID><ImageBody>"
					+ URLEncoder.encode(encoded) + "</ImageBody></UploadImage>";

			HttpPost post = new HttpPost(uploadServerUri);
			post.setHeader(
					"User-Agent",
					"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
			post.setHeader("Accept",
					"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
			post.setHeader("Content-Type", "application/x-www-form-urlencoded");

			StringEntity se = null;

			try {
				// The body is encoded as UTF-8 to match the encoding declared in the XML prolog.
				se = new StringEntity(xmlData, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				AppData.arrLoadedActivity.add(UploadImageActivity.this);
				for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
					Activity act = AppData.arrLoadedActivity.get(i);
					act.finish();
				}
				e.printStackTrace();
			}

			post.setEntity(se);

			HttpClient client = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();

			try {
				client.execute(post, localContext);
				uploadSucceeded = true;
			} catch (ClientProtocolException e) {
				AppData.arrLoadedActivity.add(UploadImageActivity.this);
				for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
					Activity act = AppData.arrLoadedActivity.get(i);
					act.finish();
				}
				e.printStackTrace();
			} catch (IOException e) {
				AppData.arrLoadedActivity.add(UploadImageActivity.this);
				for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
					Activity act = AppData.arrLoadedActivity.get(i);
					act.finish();
				}
				e.printStackTrace();
			}

			client.getConnectionManager().shutdown();
			pgdialog.dismiss();

			new File(sdcard + "/Urbancliq/tmp/" + 9 + ".jpeg");

		} catch (Exception e) {
			AppData.arrLoadedActivity.add(UploadImageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
			e.printStackTrace();
			AppData.showToastOnUiThread(UploadImageActivity.this, "Alert3");
		}
	}

	public String getRealPathFromURI(Uri contentUri) {
		// Reads the MediaStore DATA column for the URI and returns the file path from the first
		// row; getColumnIndexOrThrow throws if the provider has no such column, and managedQuery
		// ties the cursor to this activity's lifecycle.
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(contentUri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	public static File convertImageUriToFile(Uri imageUri, Activity activity) {
		Cursor cursor = null;
		// Static form of the same lookup that takes the activity as a parameter; it returns null
		// when the query has no rows and always closes the cursor in finally.
		try {
			String[] proj = { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID,
					MediaStore.Images.ImageColumns.ORIENTATION };
			cursor = activity.managedQuery(imageUri, proj, null, null, null);
			int file_ColumnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			int orientation_ColumnIndex = cursor
					.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION);
			if (cursor.moveToFirst()) {
				cursor.getString(orientation_ColumnIndex);
				return new File(cursor.getString(file_ColumnIndex));
			}
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
