/*
 * Shows one message folder, picked by the "MessageType" intent extra, as a paged list whose rows
 * can be checked and then deleted or undeleted. onResume calls index, which resets the range to
 * 1-20 and empties the shared row list, then LoadMessageList. LoadMessageList builds URL_LINK
 * through loadURL and runs Parse on a worker thread, and its handler then calls LoadScreen on the
 * main thread. When getView renders the last of at least 20 rows, more() moves the range on by 20
 * and loads the next page, whose rows are appended. Static AppData flags (isneedrefresh,
 * isreturnfromdelete, IsMoreLoadingRunning) decide whether a return to this screen reloads and
 * whether a page load is in progress.
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.UserMessage;
import com.weldetec.BaseObject.UserMessage_ChildTagShow;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.messageinboxparser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MessageListActivity extends Activity {

	/**
	 * Folder code from the "MessageType" extra. Codes 0 to 4 pick the list URL in loadURL, the row
	 * branch in getView and the MessageType element of the delete request. Code 4 also switches
	 * the option menu and the delete request to undelete. Code 5 only shows the tab host's send
	 * button; loadURL has no case for it, so URL_LINK keeps whatever it held.
	 */
	private int nMessageType = 0;
	/**
	 * Written by loadURL on the main thread just before the worker thread in LoadMessageList reads
	 * it through Parse.
	 */
	private String URL_LINK;

	/**
	 * Recreated in every onResume, so it is bound to the main looper. The loading handler sends it
	 * one message after LoadScreen, and that message ends a load-more cycle.
	 */
	Handler mHandler;
	private Context mContext;
	private ImageView messageinbox_arrowimage;
	private ImageView image_tester;

	private Button option_button;
	private Button loadmore_button;
	/**
	 * Spinner shown by getView when it asks for another page. It is hidden by mHandler once the
	 * page arrives, or by more() when nothing is left to load.
	 */
	private RelativeLayout loding;

	String optionshow;
	/**
	 * Labels for the option dialog, rebuilt from optionshow on every press of the option button.
	 */
	String[] optionlistshow;

	ProgressDialog pgdialog;
	/**
	 * Last parsed server reply. ParseXMLDELETEMESSAGEEDATA seeds its parser with this value and
	 * then replaces it; ParseXMLRESPONSEDATA overwrites it and reads its response code.
	 */
	HttpResponseMessage responsereference;

	/* according to start and end index we will call webservice for 20 per list */
	private int StartMessageIndex = 1;
	/**
	 * Inclusive end of the requested range; together with StartMessageIndex it forms the
	 * "start-end" string, for example "1-20" for the first page and "21-40" after one call to
	 * more().
	 */
	private int EndMessageIndex = 20;

	/**
	 * Only the most recently parsed page, replaced on each load. Its total count drives paging in
	 * more() and the counter button, while the rows shown come from the accumulated list below.
	 */
	public UserMessage object_UserMessage;
	public UserMessage_ChildTagShow obj_UserMessage_ChildTagShow;

	/**
	 * Backing list of MyCustomAdapter, holding the rows of every page loaded since the last
	 * index(). index() clears it on the main thread, and Parse appends to it through
	 * runOnUiThread, so it is only changed on the UI thread.
	 */
	private ArrayList<UserMessage_ChildTagShow> arrayobj_obj_UserMessage_ChildTagShow = new ArrayList<UserMessage_ChildTagShow>();

	private String[] optionlist = { "Delete Selected", "CheckAll", "Uncheck All" };

	Bundle bun;

	private Button count_button;
	private Button backbutton;
	private Boolean checkAll = false;

	String show = "";
	private Boolean isChecked;
	/**
	 * Number of rows that more() counts as already shown. It starts at 0, grows by 20 per extra
	 * page and is capped at the server's total count.
	 */
	private int currrentpage = 0;

	private ListView msg_ListView;
	public ImageButton message_home_sendmsg;

	public Button albumback;

	String check = null;

	/**
	 * Binds the views, reads the folder code and wires the option and back buttons. If any step
	 * throws, this activity is added to AppData.arrLoadedActivity and every activity in that list
	 * is finished.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			setContentView(R.layout.message_inbox_holdar);

			loding = (RelativeLayout) findViewById(R.id.loding);
			// Empties the shared list of activities that an error path or a back press will finish
			// together. As a result, only activities added after this screen starts are closed as
			// a group.
			AppData.arrLoadedActivity.clear();
			msg_ListView = (ListView) findViewById(R.id.List_inflate);
			mContext = this;
			message_home_sendmsg = (ImageButton) findViewById(R.id.message_home_sendmsg);
			// Publishes this activity as the shared context held in Constant.CONTEXT.
			Constant.CONTEXT = mContext;

			// Bundle containing the MESSAGETYPE(0,1,2,3,4..)
			bun = getIntent().getExtras();

			// Bundle.getInt returns 0 when the key is absent, so a missing extra shows the Unread
			// folder. Missing extras leave bun null, which throws here and takes the catch path
			// that finishes the listed activities.
			nMessageType = bun.getInt("MessageType");
			System.out.println("nMessageType : " + nMessageType);

			// The send button belongs to the tab host, so its visibility must be set again each
			// time this screen starts; onResume repeats this check.
			if (nMessageType == 5) {
				horizontaltabactivity.message_home_sendmsg.setVisibility(View.VISIBLE);
			}

			else {

				horizontaltabactivity.message_home_sendmsg.setVisibility(View.GONE);

			}

			count_button = (Button) findViewById(R.id.count_button);

			option_button = (Button) findViewById(R.id.option_button);

			// The labels are rebuilt on each press because they depend on nMessageType.
			option_button.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
					show = "";
					optionshow = getArraylist(obj_UserMessage_ChildTagShow);// for
																			// get
																			// the
																			// particular
																			// string
					optionlistshow = optionshow.split(",");// we split with ","
															// then put in an
															// array

					Showoptionlist(obj_UserMessage_ChildTagShow);

				}
			});

			// The tab host's shared back button sets AppData.isrefresh before closing this screen.
			horizontaltabactivity.albumback.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					AppData.isrefresh = true;
					finish();

				}

			});

		} catch (Exception e) {
			// Shared failure path: this activity is added first, so the loop finishes it along
			// with every activity listed before it.
			AppData.arrLoadedActivity.add(this);
			for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
				Activity obj = AppData.arrLoadedActivity.get(ii);
				obj.finish();
			}
			e.printStackTrace();
		}
		// The ad view is set up after the try block, so it runs whether or not the setup above
		// succeeded.
		WebView webview = (WebView) this.findViewById(R.id.webView_ads);
		webview.getSettings().setJavaScriptEnabled(true);

		webview.loadUrl("http://adserver.example/mobile/ads_mobile_300x50.html");

	}

	/**
	 * Only the first back event, with repeat count 0, is consumed: the screen finishes and joins
	 * arrLoadedActivity. Held-key repeats and every other key go to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			finish();
			AppData.arrLoadedActivity.add(this);
			return true;

		}

		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// ignore orientation/keyboard change
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Runs on first display and on every return from another screen. It re-reads the extras and
	 * calls index, which reloads from the first page unless a row or profile click set
	 * AppData.isneedrefresh before leaving. In that case the list and its rows stay as they were.
	 */
	protected void onResume() {
		super.onResume();

		// Must be created here, on the main thread, because handleMessage touches the spinner
		// view; LoadMessageList's handler sends to it after LoadScreen.
		mHandler = new Handler() {
			// Create handleMessage function
			@Override
			// handleMessage() defines the operations to perform when the
			// Handler receives a new Message to process.
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				// Hiding the spinner and clearing the flag lets getView ask for the next page the
				// next time the last row is rendered.
				loding.setVisibility(View.GONE);
				AppData.IsMoreLoadingRunning = false;
			}
		};

		try {

			bun = getIntent().getExtras();
			nMessageType = bun.getInt("MessageType");
			System.out.println("nMessageType in onResume: " + nMessageType);

			if (nMessageType == 5) {
				horizontaltabactivity.message_home_sendmsg
						.setVisibility(View.VISIBLE);
			}

			else {

				horizontaltabactivity.message_home_sendmsg.setVisibility(View.GONE);

			}
			// Runs after the handler exists, because the load that index starts will message
			// mHandler when it completes.
			index();

		} catch (Exception e) {

			AppData.arrLoadedActivity.add(this);
			for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
				Activity obj = AppData.arrLoadedActivity.get(ii);
				obj.finish();
			}
			e.printStackTrace();
		}

	}

	/**
	 * Returns the comma-joined menu labels. The Deleted folder (code 4) offers "Undelete Selected"
	 * where every other folder offers "Delete Selected", and both add "Check All" and "Uncheck
	 * All". The result also lands in the field show.
	 */
	private String getArraylist(UserMessage_ChildTagShow obj_UserMessage_ChildTagShow) {

		if (nMessageType == 4) {

			show = "Undelete Selected" + ",";
			show += "Check All" + ",";
			show += "Uncheck All" + ",";

		}

		else {

			show = "Delete Selected" + ",";
			show += "Check All" + ",";
			show += "Uncheck All" + ",";

		}

		return show;

	}

	// Method to show a list of options
	private void Showoptionlist(UserMessage_ChildTagShow obj_UserMessage_ChildTagShow) {

		AlertDialog.Builder builder = new AlertDialog.Builder(MessageListActivity.this);
		builder.setTitle("Choose Option");
		builder.setItems(optionlistshow, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {

				String str = optionlistshow[whichButton];

				if (str.equalsIgnoreCase("Check All")) {

					// The check flags live on the row objects, so a fresh adapter is installed to
					// rebuild every row and make each checkbox show the new flag.
					CheckedALLList(true);

					try {

						msg_ListView.setAdapter(new MyCustomAdapter());

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				if (str.equalsIgnoreCase("Uncheck All")) {

					// Same refresh as "Check All", clearing every row's flag.
					CheckedALLList(false);

					msg_ListView.setAdapter(new MyCustomAdapter());

				}

				if (str.equalsIgnoreCase("Delete Selected")) {
					// With nothing checked, only a toast is shown and no confirmation dialog
					// opens.
					if (!IsListItemSelected()) {
						Toast.makeText(MessageListActivity.this, "Nothing Selected", Toast.LENGTH_SHORT).show();
					} else {

						DeleteSelectedmethod();

					}
				}

				if (str.equalsIgnoreCase("Undelete Selected")) {
					if (!IsListItemSelected()) {
						Toast.makeText(MessageListActivity.this, "Nothing Selected", Toast.LENGTH_SHORT).show();
					} else {

						DeleteSelectedmethod();

					}

				}

			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int whichButton) {
				// When button Cancel is pressed
			}
		});
		builder.show();

	}

	// Method for CheckAll
	private void CheckedALLList(boolean value) {
		if (object_UserMessage != null && arrayobj_obj_UserMessage_ChildTagShow != null) {
			for (int i = 0; i < arrayobj_obj_UserMessage_ChildTagShow.size(); i++) {
				arrayobj_obj_UserMessage_ChildTagShow.get(i).setIschecked(value);
			}
		}

	}

	// Method to check if any message list is being selected
	private boolean IsListItemSelected() {

		boolean ischeck = false;
		if (object_UserMessage != null) {

			if (arrayobj_obj_UserMessage_ChildTagShow != null) {

				for (int i = 0; i < arrayobj_obj_UserMessage_ChildTagShow.size(); i++) {

					if (arrayobj_obj_UserMessage_ChildTagShow.get(i).isIschecked()) {

						ischeck = true;
						break;
					}

				}

			}

		}

		return ischeck;

	}

	/**
	 * Starts one page load. It must be called on the main thread, because both the progress dialog
	 * and loadingHandler bind to the calling thread. loadURL builds the range from the
	 * StartMessageIndex and EndMessageIndex fields, and the worker thread then fills
	 * object_UserMessage and the row list before it messages loadingHandler.
	 */
	private void LoadMessageList(final int id, int StartMessageIndex, int EndMessageIndex) {
		loadURL(id);// load the appropriate url

		// Indeterminate dialog, dismissed by loadingHandler on both the online and the offline
		// path.
		pgdialog = ProgressDialog.show(this, "", "Loading....", true);
		final Handler loadingHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				// A message without a "Message" key means the worker ran Parse; with the key it
				// means the device was offline.
				if (!msg.getData().containsKey("Message")) {
					try {
						// Only a parsed page with a row collection redraws the list. If Parse
						// failed, object_UserMessage still holds the earlier page, or null, and
						// only the dialog is dismissed.
						if (object_UserMessage != null) {
							if (object_UserMessage.getObj_usermessagechildtagshow() != null) {

								// LoadScreen must run before the mHandler message. It relies on
								// IsMoreLoadingRunning still being true to choose
								// notifyDataSetChanged over a new adapter, and mHandler clears
								// that flag.
								LoadScreen();
								Message mseg = mHandler.obtainMessage();
								mHandler.sendMessage(mseg);
								count_button.setText(String.valueOf(object_UserMessage.getTotalMessageCount()));
							}
						}
						pgdialog.dismiss();
					} catch (Exception e) {
						// Any error while redrawing finishes this activity and every activity
						// listed in arrLoadedActivity.
						AppData.arrLoadedActivity.add(MessageListActivity.this);
						for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
							Activity obj = AppData.arrLoadedActivity.get(ii);
							obj.finish();
						}

					}
				} else {
					pgdialog.dismiss();
					AppData.showToast(MessageListActivity.this);
				}

			}
		};

		new Thread() {
			public void run() {

				if (AppData.isOnline(MessageListActivity.this)) {
					// Gives the worker a looper. Quitting it before loop() makes loop() return at
					// once, so the thread ends right after sending its message.
					Looper.prepare();
					Parse(URL_LINK);
					Message msg = loadingHandler.obtainMessage();
					// Sent after Parse has queued its runOnUiThread append. Both go to the main
					// queue in that order, so the rows are in the list before the handler redraws.
					loadingHandler.sendMessage(msg);
					Looper.myLooper().quit();
					Looper.loop();

				} else {

					// Offline path: the "Message" key tells loadingHandler to dismiss the dialog
					// and show the offline toast without touching the list.
					Bundle bun = new Bundle();
					bun.putSerializable("Message", 1);
					Message msg = loadingHandler.obtainMessage();
					msg.setData(bun);
					loadingHandler.sendMessage(msg);

				}

			}
		}.start();

	}

	// Method to delete selected Inbox list item
	private void DeleteSelectedmethod() {
		try {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			// The Deleted folder (code 4) asks about undeleting; every other folder asks about
			// deleting.
			if (nMessageType == 4) {
				alertbox.setMessage("Do you want to Undelete?");
			} else {
				alertbox.setMessage("Do you want to Delete?");
			}

			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface arg0, int arg1) {

					final Handler MainThreadHandler = new Handler() {
						@Override
						public void handleMessage(Message msg) {

							super.handleMessage(msg);
							if (!msg.getData().containsKey("Message")) {
								// Example body for user 7 in the Inbox folder (code 1) with rows
								// from users 11 and 12 checked: XMLData=<?xml version='1.0'
								// encoding='utf-8'
								// ?><DeleteMessage><UserId>7</UserId><DeleteType>0</DeleteType><MessageType>1</MessageType><DeleteFriends><FriendId>11</FriendId><FriendId>12</FriendId></DeleteFriends></DeleteMessage>.
								String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><DeleteMessage><UserId>";
								xmlString += UCGlobal.UserObj.getUserId();
								xmlString += "</UserId>";
								// DeleteType is 1 only in the Deleted folder, where the action is
								// an undelete; every other folder sends 0.
								if (nMessageType == 4) {

									xmlString += "<DeleteType>" + 1 + "</DeleteType>";

								} else {

									xmlString += "<DeleteType>" + 0 + "</DeleteType>";

								}

								// Each case writes the folder code itself. A code outside 0 to 4
								// adds no MessageType element at all.
								switch (nMessageType) {

								case 0: {
									xmlString += "<MessageType>" + 0 + "</MessageType>";
									break;
								}
								case 1: {
									xmlString += "<MessageType>" + 1 + "</MessageType>";
									break;
								}
								case 2: {
									xmlString += "<MessageType>" + 2 + "</MessageType>";
									break;
								}
								case 3: {
									xmlString += "<MessageType>" + 3 + "</MessageType>";
									break;
								}

								case 4: {
									xmlString += "<MessageType>" + 4 + "</MessageType>";
									break;

								}

								}
								xmlString += "<DeleteFriends>";

								// The loop visits every accumulated row, not just the visible
								// ones, and leaves the obj_UserMessage_ChildTagShow field pointing
								// at the last row.
								for (int i = 0; i < arrayobj_obj_UserMessage_ChildTagShow.size(); i++) {

									obj_UserMessage_ChildTagShow = arrayobj_obj_UserMessage_ChildTagShow.get(i);
									if (obj_UserMessage_ChildTagShow.isIschecked()) {
										// In the Sent folder (code 3) the other party is the
										// recipient, so its id is sent; every other folder sends
										// the sender's id.
										if (nMessageType == 3) {

											xmlString += "<FriendId>" + obj_UserMessage_ChildTagShow.getToUserID() + "</FriendId>";
										} else {
											xmlString += "<FriendId>" + obj_UserMessage_ChildTagShow.getFromUserID() + "</FriendId>";

										}

									}

								}

								xmlString += "</DeleteFriends></DeleteMessage>";

								HttpPost httppost = new HttpPost(WebServiceURL.GETMESSAGEDELETEURL());
								httppost.setHeader(
										"User-Agent",
										"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");

								httppost.setHeader("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
								// The form content type matches the "XMLData=" prefix, which makes
								// the XML the value of a single form field.
								httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");

								StringEntity se = null;

								try {
									se = new StringEntity(xmlString, "UTF-8");
								} catch (UnsupportedEncodingException e) {
									AppData.arrLoadedActivity.add(MessageListActivity.this);
									for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
										Activity obj = AppData.arrLoadedActivity.get(ii);
										obj.finish();
									}
									e.printStackTrace();
								}
								httppost.setEntity(se);
								DefaultHttpClient httpclient = new DefaultHttpClient();
								HttpContext localContext = new BasicHttpContext();
								try {
									HttpResponse httpResponse = httpclient.execute(httppost, localContext);

									int code = httpResponse.getStatusLine().getStatusCode();
									HttpEntity resEntity = httpResponse.getEntity();
									// The body is read before the status check, so the entity is
									// consumed on both outcomes.
									String strServerResponse = _getResponseBody(resEntity);

									// Only HTTP 200 goes on to read the server's own response
									// code. Any other status shows a toast and dismisses pgdialog,
									// the dialog from the most recent page load.
									if (code == HttpStatus.SC_OK) {

										ParseXMLRESPONSEDATA(strServerResponse);

									} else {

										Toast.makeText(MessageListActivity.this, "Could not Add", Toast.LENGTH_LONG).show();
										pgdialog.dismiss();
									}
								} catch (ClientProtocolException e) {
									AppData.arrLoadedActivity.add(MessageListActivity.this);
									for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
										Activity obj = AppData.arrLoadedActivity.get(ii);
										obj.finish();
									}
									e.printStackTrace();
								} catch (IOException e) {
									AppData.arrLoadedActivity.add(MessageListActivity.this);
									for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
										Activity obj = AppData.arrLoadedActivity.get(ii);
										obj.finish();
									}
									e.printStackTrace();
								} finally {
									// Shutting down the connection manager in finally releases the
									// client's connections on success, on a non-200 status and on
									// I/O failure alike.
									httpclient.getConnectionManager().shutdown();
								}

							} else {

								// The offline marker from the worker skips the request entirely.
								pgdialog.dismiss();
								AppData.showToast(MessageListActivity.this);
							}

						}
					};

					new Thread() {
						public void run() {

							if (AppData.isOnline(MessageListActivity.this)) {
								try {
									Looper.prepare();
									String URL1 = WebServiceURL.GETMESSAGEDELETEURL();
									// Fills responsereference before the handler is messaged. If
									// this block throws, the exception is swallowed and the
									// handler never receives its message, so no delete request is
									// posted.
									ParseXMLDELETEMESSAGEEDATA(URL1);
									Message msg = MainThreadHandler.obtainMessage();
									MainThreadHandler.sendMessage(msg);
									Looper.myLooper().quit();
									Looper.loop();

								} catch (Exception e) {
									e.getMessage();
								}
							}

							else {

								// The same "Message" key convention as the page load marks the
								// offline case.
								Bundle bun = new Bundle();
								bun.putSerializable("Message", 1);
								Message msg = MainThreadHandler.obtainMessage();
								msg.setData(bun);
								MainThreadHandler.sendMessage(msg);

							}

						}
					}.start();

				}
			});

			alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					// The Messages are not being deleted
				}
			});
			alertbox.show();

		} catch (Exception e) {
			AppData.arrLoadedActivity.add(this);
			for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
				Activity obj = AppData.arrLoadedActivity.get(ii);
				obj.finish();
			}
			e.printStackTrace();
		}

	}

	// Method to fetch the response from server when ever a message is deleted
	protected void ParseXMLDELETEMESSAGEEDATA(String URL1) {

		try {
			URL url = new URL(URL1);

			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();

			// Get our custom XML parser object
			AllHttpResponseParser responseParser = new AllHttpResponseParser();

			xr.setContentHandler(responseParser);
			if (responsereference != null) {
				responseParser.setMyAllHttpResponse(responsereference);
			}
			AppData.parse(xr, url);

			responsereference = responseParser.getMyAllHttpResponse();

		}

		catch (Exception ex) {
			ex.printStackTrace();

		}

	}

	/**
	 * Needs a parsed object_UserMessage. A total count of 0 shows only a toast and leaves the list
	 * untouched. Otherwise a new adapter is installed unless a load-more cycle is running and an
	 * adapter already exists; in that case notifyDataSetChanged redraws the existing adapter, so
	 * current rows stay while appended rows appear.
	 */
	private void LoadScreen() {
		if (object_UserMessage.getTotalMessageCount() == 0) {

			Toast.makeText(MessageListActivity.this, "No messages in this section", Toast.LENGTH_LONG).show();
		}

		else {
			if (!AppData.IsMoreLoadingRunning || msg_ListView.getAdapter() == null) {
				// A transparent cache hint keeps the list's background from being painted over
				// while the list scrolls.
				msg_ListView.setCacheColorHint(Color.TRANSPARENT);
				msg_ListView.setAdapter(new MyCustomAdapter());
			}

			else {

				MyCustomAdapter adapter = (MyCustomAdapter) msg_ListView.getAdapter();

				adapter.notifyDataSetChanged();

			}

		}
	}

	/**
	 * Runs on the worker thread. It posts an empty-bodied request to URL, parses the whole XML
	 * reply with messageinboxparser and stores the page in object_UserMessage. Parse and socket
	 * errors only show a toast. Any other exception finishes this activity and every activity
	 * listed in arrLoadedActivity.
	 */
	public void Parse(String URL) {
		HttpClient httpclient = new DefaultHttpClient();
		try {

			if (AppData.isOnline(MessageListActivity.this)) {
				messageinboxparser obj_messageinboxparser = new messageinboxparser();

				HttpResponse httpResponse;

				HttpPost httppost = new HttpPost(URL);
				// The request has no entity; the range and folder travel in the URL built by
				// loadURL.
				httppost.setHeader("Content-Type", "text/xml; charset=utf-8");
				httpResponse = httpclient.execute(httppost);
				if (!httppost.isAborted()) {
					HttpEntity entity = httpResponse.getEntity();

					String res = EntityUtils.toString(entity);
					Xml.parse(res, obj_messageinboxparser);
					object_UserMessage = obj_messageinboxparser.getMyAllMessageListSet();

					// the list backs the adapter, so it grows on the UI thread, ahead of the reload message
					final UserMessage page = object_UserMessage;
					runOnUiThread(new Runnable() {
						public void run() {
							arrayobj_obj_UserMessage_ChildTagShow.addAll(page.getObj_usermessagechildtagshow());
						}
					});
					// Only the Unread folder (code 0) refreshes the shared unread count in
					// AppData.gcmUnreadMessageCount.
					if (nMessageType == 0) {
						AppData.gcmUnreadMessageCount = object_UserMessage.getTotalUnreadMessageCount();
					}

				}

			} else {
				// Callers check connectivity first, so this branch covers only a connection lost
				// between that check and this one.
				AppData.showToastOnUiThread(MessageListActivity.this, AppData.msg_noInternet);
			}

		} catch (ParseException e) {
			AppData.showToastOnUiThread(MessageListActivity.this, "Parse");
		} catch (SocketException e) {
			AppData.showToastOnUiThread(MessageListActivity.this, "Socket");
		} catch (Exception e) {
			AppData.arrLoadedActivity.add(this);
			for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
				Activity obj = AppData.arrLoadedActivity.get(ii);
				obj.finish();
			}
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

	}

	/**
	 * Builds URL_LINK from the current user id, a "start-end" range and the folder code. After a
	 * return from an undelete, AppData.isreturnfromdelete forces the range back to 1-20 and is
	 * cleared, so the next page starts over. For example, id 3 on the first page requests range
	 * "1-20" with folder 3.
	 */
	public void loadURL(int id) {

		String range;

		try {

			if (AppData.isreturnfromdelete) {

				StartMessageIndex = 1;
				EndMessageIndex = 20;
				range = StartMessageIndex + "-" + EndMessageIndex; // for range

				AppData.isreturnfromdelete = false;
			} else {
				range = StartMessageIndex + "-" + EndMessageIndex; // for range

			}

			// Codes 0 to 4 pass through unchanged as the last argument. Any other code matches no
			// case, and URL_LINK keeps its previous value.
			switch (id) {

			case 0:

				URL_LINK = WebServiceURL.GETINBOXMESSAGELISTURL(UCGlobal.UserObj.getUserId(), range, 0); // Unread
																											// and
																											// other
																											// status
				break;

			case 1:

				URL_LINK = WebServiceURL.GETINBOXMESSAGELISTURL(UCGlobal.UserObj.getUserId(), range, 1); // Inbox

				break;

			case 2:

				URL_LINK = WebServiceURL.GETINBOXMESSAGELISTURL(UCGlobal.UserObj.getUserId(), range, 2); // Saved

				break;

			case 3:

				URL_LINK = WebServiceURL.GETINBOXMESSAGELISTURL(UCGlobal.UserObj.getUserId(), range, 3); // Sent

				break;

			case 4:

				URL_LINK = WebServiceURL.GETINBOXMESSAGELISTURL(UCGlobal.UserObj.getUserId(), range, 4); // Deleted
				break;
			}

		} catch (Exception e) {
			AppData.arrLoadedActivity.add(this);
			for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
				Activity obj = AppData.arrLoadedActivity.get(ii);
				obj.finish();
			}
			e.printStackTrace();

		}

	}

	/**
	 * Maps folder codes 0 to 4 to their titles; any other code gives an empty string.
	 */
	public String GetScreenTitle(int id) {
		// Screen Titles
		String sType = "";

		switch (id) {

		case 0:
			sType = "Unread";
			break;
		case 1:
			sType = "Inbox";
			break;
		case 2:
			sType = "Saved";
			break;
		case 3:
			sType = "Sent";
			break;

		case 4:
			sType = "Deleted";
			break;
		}

		return sType;

	}

	/**
	 * Handles the delete reply. The text is parsed with AllHttpResponseParser from its bytes in
	 * the platform's default charset. Response code 0 counts as success; any other code shows
	 * "Failed". Nothing happens when the device is offline, and exceptions are printed and
	 * swallowed.
	 */
	public void ParseXMLRESPONSEDATA(String data) {

		try {
			if (AppData.isOnline(MessageListActivity.this)) {

				InputStream fstream = new ByteArrayInputStream(data.getBytes());
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				// Get our custom XML parser object
				AllHttpResponseParser responseParser = new AllHttpResponseParser();

				xr.setContentHandler(responseParser);
				xr.parse(new InputSource(fstream));

				responsereference = responseParser.getMyAllHttpResponse();

				fstream.close();

				if (responsereference.getResponseCode() == 0) {
					// After an undelete, the flag makes the next loadURL start over at 1-20, and
					// the tab host switches to tab 1.
					if (nMessageType == 4) {
						Toast.makeText(MessageListActivity.this, "Undeleted Successfully", Toast.LENGTH_SHORT).show();
						AppData.isreturnfromdelete = true;

						horizontaltabactivity.tabHost.setCurrentTab(1);

					} else {
						Toast.makeText(MessageListActivity.this, "Deleted Successfully", Toast.LENGTH_SHORT).show();
						// After a delete, the current folder reloads from the first page unless
						// AppData.isneedrefresh is set, in which case index only clears that flag.
						index();
					}
				} else {

					Toast.makeText(MessageListActivity.this, "Failed", Toast.LENGTH_SHORT).show();

				}

			}

		} catch (Exception ex) {
			ex.printStackTrace();

		}

	}

	// Reads the response body of a webservice request as a string
	public String _getResponseBody(final HttpEntity entity) throws IOException, android.net.ParseException {

		if (entity == null) {
			throw new IllegalArgumentException("HTTP entity may not be null");
		}
		InputStream instream = entity.getContent();
		if (instream == null) {
			return "";
		}
		if (entity.getContentLength() > Integer.MAX_VALUE) {
			throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
		}
		String charset = getContentCharSet(entity);
		if (charset == null) {
			charset = "ISO-8859-1";
		}
		Reader reader = new InputStreamReader(instream, charset);
		StringBuilder buffer = new StringBuilder();
		try {
			char[] tmp = new char[1024];
			int l;
			while ((l = reader.read(tmp)) != -1) {
				buffer.append(tmp, 0, l);
			}
		} finally {
			reader.close();
		}
		return buffer.toString();
	}

	// Method to get the charset of the http body
	public String getContentCharSet(final HttpEntity entity) throws android.net.ParseException {

		if (entity == null) {
			throw new IllegalArgumentException("HTTP entity may not be null");
		}

		String charset = null;
		if (entity.getContentType() != null) {
			HeaderElement values[] = entity.getContentType().getElements();
			if (values.length > 0) {
				NameValuePair param = values[0].getParameterByName("charset");
				if (param != null) {
					charset = param.getValue();
				}
			}
		}
		return charset;
	}

	// Method to load more message content from server till the end page
	public void more() {

		// Paging stops once the requested range already reaches the total; currrentpage is then
		// set to the total for the count toast.
		if (EndMessageIndex >= object_UserMessage.getTotalMessageCount()) {
			currrentpage = (int) object_UserMessage.getTotalMessageCount();
			Toast.makeText(getApplicationContext(), "" + currrentpage + " of " + object_UserMessage.getTotalMessageCount(), Toast.LENGTH_SHORT).show();

			loding.setVisibility(View.GONE);
			AppData.IsMoreLoadingRunning = false;
			Toast.makeText(MessageListActivity.this, "All results displayed", Toast.LENGTH_LONG).show();
		} else {
			// Start and end move together, so each request spans 20 rows.
			StartMessageIndex = StartMessageIndex + 20;
			EndMessageIndex = EndMessageIndex + 20;
			currrentpage = currrentpage + 20;
			// If currrentpage overshoots the total, both it and EndMessageIndex are clamped to the
			// total before the page is requested.
			if (currrentpage > object_UserMessage.getTotalMessageCount()) {
				currrentpage = (int) object_UserMessage.getTotalMessageCount();
				EndMessageIndex = currrentpage;
				LoadMessageList(nMessageType, StartMessageIndex, EndMessageIndex);
				// The flag is set after the request starts, because the load runs on a worker
				// thread. mHandler clears the flag when the page has been redrawn.
				AppData.IsMoreLoadingRunning = true;
				Toast.makeText(getApplicationContext(), "" + currrentpage + " of " + object_UserMessage.getTotalMessageCount(), Toast.LENGTH_SHORT).show();
			} else {
				LoadMessageList(nMessageType, StartMessageIndex, EndMessageIndex);
				AppData.IsMoreLoadingRunning = true;
				Toast.makeText(getApplicationContext(), "" + currrentpage + " of " + object_UserMessage.getTotalMessageCount(), Toast.LENGTH_SHORT).show();
			}
		}

	}

	// reloads the page content from the first page unless a refresh is to be skipped
	public void index() {
		System.out.println(" AppData.isneedrefresh : " + AppData.isneedrefresh);
		if (!AppData.isneedrefresh) {

			StartMessageIndex = 1;
			EndMessageIndex = 20;
			currrentpage = 0;
			// The list is emptied before the load starts, so the new first page is not appended to
			// the old rows.
			arrayobj_obj_UserMessage_ChildTagShow.clear();

			LoadMessageList(nMessageType, StartMessageIndex, EndMessageIndex);

		} else {
			AppData.isneedrefresh = false;
		}
	}

	/**
	 * Reads the shared row list directly, with no copy of its own, so changes to that list show up
	 * after a redraw or a new adapter. Item ids are just positions.
	 */
	class MyCustomAdapter extends BaseAdapter {
		public int getCount() {
			return arrayobj_obj_UserMessage_ChildTagShow.size();
		}

		public Object getItem(int position) {
			return arrayobj_obj_UserMessage_ChildTagShow.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new row and creates a new ImageLoader on every call, then binds the row
		 * according to the current folder code. Rendering the last row can also start loading the
		 * next page.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {

			ImageLoader imgloader = new ImageLoader(MessageListActivity.this);
			LayoutInflater inflater = getLayoutInflater();
			View row = null;

			// The next page is requested only when no load is running, at least 20 rows are
			// present and the last row is being drawn. For example, 20 rows at position 19 load
			// 21-40, while a list of under 20 rows never pages. Once all pages are in, drawing the
			// last row again runs more(), which only repeats the count toasts and clears the flag.
			if (!AppData.IsMoreLoadingRunning && arrayobj_obj_UserMessage_ChildTagShow.size() >= 20 && position == (arrayobj_obj_UserMessage_ChildTagShow.size() - 1)) {

				if (AppData.isOnline(getApplicationContext())) {
					AppData.IsMoreLoadingRunning = true;

					loding.setVisibility(View.VISIBLE);
					more();
				} else {
					// When offline, the flag stays clear and only the offline toast appears, so a
					// later redraw of the last row tries again.
					AppData.showToast(getApplicationContext());
				}

			}

			// The five branches bind the same layout and differ in which name and ids they show
			// and pass on, and in the checktype extra they send.
			if (nMessageType == 0) {

				try {

					row = inflater.inflate(R.layout.messageinbox, parent, false);
					final UserMessage_ChildTagShow object_UserMessage_ChildTagShow = arrayobj_obj_UserMessage_ChildTagShow.get(position);

					RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);

					// The first row of a multi-row list gets rounded corners and middle rows get
					// white. The last row, and the only row of a single-row list, keep the
					// layout's own background.
					if (position == 0 && arrayobj_obj_UserMessage_ChildTagShow.size() > 1) {

						mainlayout.setBackgroundResource(R.drawable.roundedcorner);
					} else if (position != arrayobj_obj_UserMessage_ChildTagShow.size() - 1) {

						mainlayout.setBackgroundResource(R.color.white);
					}

					final TextView messageinbox_username = (TextView) row.findViewById(R.id.messageinbox_username);
					messageinbox_username.setText(object_UserMessage_ChildTagShow.getFromUserName());

					CheckBox check = (CheckBox) row.findViewById(R.id.messageinbox_check);
					// The checkbox is set before the listener is attached, so setting the saved
					// state does not toggle the model flag.
					if (object_UserMessage_ChildTagShow.isIschecked()) {
						check.setChecked(true);

					} else {

						check.setChecked(false);
					}

					// The row object is carried in the tag, so the listener changes the flag of
					// the row the checkbox was bound to.
					check.setTag(object_UserMessage_ChildTagShow);
					check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						public void onCheckedChanged(CompoundButton buttonview, boolean isChecked) {

							UserMessage_ChildTagShow obj_UserMessage_ChildTagShow = (UserMessage_ChildTagShow) buttonview.getTag();

							// The listener flips the stored flag rather than copying isChecked, so
							// the flag stays correct only while every change goes through this
							// listener.
							if (obj_UserMessage_ChildTagShow.isIschecked()) {

								obj_UserMessage_ChildTagShow.setIschecked(false);

							}

							else {

								obj_UserMessage_ChildTagShow.setIschecked(true);
							}

						}
					});

					TextView messageinbox_timeshow = (TextView) row.findViewById(R.id.messageinbox_timeshow);
					messageinbox_timeshow.setText(object_UserMessage_ChildTagShow.getTime());

					TextView messageinbox_shownumber = (TextView) row.findViewById(R.id.messageinbox_shownumber);
					messageinbox_shownumber.setText(String.valueOf(object_UserMessage_ChildTagShow.getSerialNo()));

					TextView messageinbox_newmessages = (TextView) row.findViewById(R.id.messageinbox_newmessages);
					messageinbox_newmessages.setText(object_UserMessage_ChildTagShow.getNoOfMessagesUnread());

					messageinbox_arrowimage = (ImageView) row.findViewById(R.id.messageinbox_arrowimage);

					// arrowdesign

					String messagestoread = object_UserMessage_ChildTagShow.getNoOfMessagesUnread();

					int replystatus = (int) object_UserMessage_ChildTagShow.getReplyStatus();

					// A reply status of 1 always gives the grey arrow. Otherwise an unread text of
					// exactly "0 new" (ignoring case) gives red, and any other text gives blue.
					if (messagestoread.equalsIgnoreCase("0 new")) {

						if (replystatus == 1) {

							try {

								messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						else {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.redarrow);

						}

					} else {
						if (replystatus == 1) {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);
						} else {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.bluearrow);

						}

					}

					// arrowdesign

					int pic = (int) object_UserMessage_ChildTagShow.getOnlineStatus();

					image_tester = (ImageView) row.findViewById(R.id.messageinbox_frndzicon);
					image_tester.setTag(Integer.valueOf(position));
					// An online status of 1 shows the online icon; any other value shows the other
					// icon.
					if (pic == 1) {
						image_tester.setBackgroundResource(R.drawable.onlineicon);
					} else {
						image_tester.setBackgroundResource(R.drawable.online_roll);
					}

					final ImageView image_holder = (ImageView) row.findViewById(R.id.messageinbox_frndimage);

					try {

						// A failed image load is swallowed in this branch, and the row is still
						// returned.
						imgloader.DisplayImage(object_UserMessage_ChildTagShow.getSenderImage(), MessageListActivity.this, image_holder);

					} catch (Exception e) {

						e.getMessage();
					}

					image_holder.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {

							// Only sender type 0 opens a profile, passing the sender's id and name
							// as "touid" and "uname".
							if (object_UserMessage_ChildTagShow.getSenderType() == 0) {

								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageListActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_UserMessage_ChildTagShow.getFromUserID());
								bun.putString("uname", object_UserMessage_ChildTagShow.getFromUserName());
								gotoprofile.putExtras(bun);
								// Setting the flag before leaving makes the next onResume keep the
								// current list instead of reloading it.
								AppData.isneedrefresh = true;

								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageListActivity.this);
							}

						}
					});

					row.setClickable(true);
					row.setFocusable(true);
					row.setOnClickListener(new View.OnClickListener() {

						public void onClick(View view) {
							// The three system sender names only show a toast. Every other row
							// opens the conversation with checktype 0.
							if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("in_relationship")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("birthday_alert")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("happy_birthday")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else {

								Intent obj_intent = new Intent();
								Bundle bun = new Bundle();
								bun.putLong("fromuser", object_UserMessage_ChildTagShow.getFromUserID());
								bun.putString("fromusername", object_UserMessage_ChildTagShow.getFromUserName());
								bun.putInt("checktype", 0);
								// The comparison reads the shown name case-sensitively, unlike the
								// system-name checks above, and a match adds friendrequestvalue
								// -2.
								if (messageinbox_username.getText().toString().equals("friend_request")) {

									bun.putInt("friendrequestvalue", -2);
								}
								obj_intent.setClass(getApplicationContext(), MessageshowActivity.class);
								obj_intent.putExtras(bun);
								AppData.isneedrefresh = true;

								startActivity(obj_intent);
								AppData.arrLoadedActivity.add(MessageListActivity.this);
							}

						}
					});

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			else if (nMessageType == 1) {

				try {
					row = inflater.inflate(R.layout.messageinbox, parent, false);
					final UserMessage_ChildTagShow object_UserMessage_ChildTagShow = arrayobj_obj_UserMessage_ChildTagShow.get(position);

					RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);

					if (position == 0 && arrayobj_obj_UserMessage_ChildTagShow.size() > 1) {

						mainlayout.setBackgroundResource(R.drawable.roundedcorner);
					} else if (position != arrayobj_obj_UserMessage_ChildTagShow.size() - 1) {

						mainlayout.setBackgroundResource(R.color.white);
					}

					try {
						CheckBox check = (CheckBox) row.findViewById(R.id.messageinbox_check);
						if (object_UserMessage_ChildTagShow.isIschecked()) {
							check.setChecked(true);
						} else {
							check.setChecked(false);
						}

						check.setTag(object_UserMessage_ChildTagShow);
						check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

							public void onCheckedChanged(CompoundButton buttonview, boolean isChecked) {
								UserMessage_ChildTagShow obj_UserMessage_ChildTagShow = (UserMessage_ChildTagShow) buttonview.getTag();
								if (obj_UserMessage_ChildTagShow.isIschecked()) {
									obj_UserMessage_ChildTagShow.setIschecked(false);
								} else {
									obj_UserMessage_ChildTagShow.setIschecked(true);
								}
							}
						});
					} catch (Exception c) {
						// A failure while binding the checkbox finishes this activity and every
						// activity listed in arrLoadedActivity.
						AppData.arrLoadedActivity.add(MessageListActivity.this);
						for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
							Activity obj = AppData.arrLoadedActivity.get(ii);
							obj.finish();
						}
						c.printStackTrace();
					}

					try {

						TextView messageinbox_username = (TextView) row.findViewById(R.id.messageinbox_username);
						messageinbox_username.setText(object_UserMessage_ChildTagShow.getFromUserName());

					}

					catch (Exception cc) {
						// Unlike the other failure paths, this one finishes the listed activities
						// without adding this activity first.
						for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
							Activity obj = AppData.arrLoadedActivity.get(ii);
							obj.finish();
						}
						cc.printStackTrace();
					}

					TextView messageinbox_shownumber = (TextView) row.findViewById(R.id.messageinbox_shownumber);
					messageinbox_shownumber.setText(String.valueOf(object_UserMessage_ChildTagShow.getSerialNo()));

					TextView messageinbox_timeshow = (TextView) row.findViewById(R.id.messageinbox_timeshow);
					messageinbox_timeshow.setText(object_UserMessage_ChildTagShow.getTime());

					TextView messageinbox_newmessages = (TextView) row.findViewById(R.id.messageinbox_newmessages);
					messageinbox_newmessages.setText(object_UserMessage_ChildTagShow.getNoOfMessagesUnread());

					messageinbox_arrowimage = (ImageView) row.findViewById(R.id.messageinbox_arrowimage);

					// arrowdesign

					String messagestoread = object_UserMessage_ChildTagShow.getNoOfMessagesUnread();

					int replystatus = (int) object_UserMessage_ChildTagShow.getReplyStatus();

					if (messagestoread.equalsIgnoreCase("0 new")) {

						if (replystatus == 1) {

							try {

								messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);

							} catch (Exception e) {

								e.printStackTrace();
							}

						} else {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.redarrow);

						}

					} else {

						if (replystatus == 1) {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);

						} else {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.bluearrow);
						}

					}

					// arrowdesign

					int pic = (int) object_UserMessage_ChildTagShow.getOnlineStatus();

					image_tester = (ImageView) row.findViewById(R.id.messageinbox_frndzicon);
					image_tester.setTag(Integer.valueOf(position));

					if (pic == 1) {
						image_tester.setBackgroundResource(R.drawable.onlineicon);
					} else {

						image_tester.setBackgroundResource(R.drawable.online_roll);

					}

					ImageView image_holder = (ImageView) row.findViewById(R.id.messageinbox_frndimage);

					try {

						imgloader.DisplayImage(object_UserMessage_ChildTagShow.getSenderImage(), MessageListActivity.this, image_holder);

					} catch (Exception e) {

						e.getMessage();
					}

					image_holder.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {

							if (object_UserMessage_ChildTagShow.getSenderType() == 0) {

								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageListActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_UserMessage_ChildTagShow.getFromUserID());
								bun.putString("uname", object_UserMessage_ChildTagShow.getFromUserName());
								gotoprofile.putExtras(bun);
								AppData.isneedrefresh = true;

								startActivity(gotoprofile);

								AppData.arrLoadedActivity.add(MessageListActivity.this);
							}
						}
					});

					row.setClickable(true);
					row.setFocusable(true);

					row.setOnClickListener(new View.OnClickListener() {

						public void onClick(View view) {
							if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("in_relationship")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("birthday_alert")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("happy_birthday")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else {

								Intent obj_intent = new Intent();
								Bundle bun = new Bundle();
								bun.putLong("fromuser", object_UserMessage_ChildTagShow.getFromUserID());
								bun.putString("fromusername", object_UserMessage_ChildTagShow.getFromUserName());
								bun.putLong("sendertype", object_UserMessage_ChildTagShow.getSenderType());

								bun.putInt("checktype", 1);
								obj_intent.setClass(getApplicationContext(), MessageshowActivity.class);
								obj_intent.putExtras(bun);
								AppData.isneedrefresh = true;

								startActivity(obj_intent);
								AppData.arrLoadedActivity.add(MessageListActivity.this);
							}

						}
					});

				} catch (Exception e) {

					AppData.arrLoadedActivity.add(MessageListActivity.this);
					for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
						Activity obj = AppData.arrLoadedActivity.get(ii);
						obj.finish();
					}
					e.printStackTrace();
				}

			} else if (nMessageType == 2) {

				try {
					row = inflater.inflate(R.layout.messageinbox, parent, false);
					final UserMessage_ChildTagShow object_UserMessage_ChildTagShow = arrayobj_obj_UserMessage_ChildTagShow.get(position);

					RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);

					if (position == 0 && arrayobj_obj_UserMessage_ChildTagShow.size() > 1) {

						mainlayout.setBackgroundResource(R.drawable.roundedcorner);
					} else if (position != arrayobj_obj_UserMessage_ChildTagShow.size() - 1) {

						mainlayout.setBackgroundResource(R.color.white);
					}

					TextView messageinbox_username = (TextView) row.findViewById(R.id.messageinbox_username);
					messageinbox_username.setText(object_UserMessage_ChildTagShow.getFromUserName());

					TextView messageinbox_shownumber = (TextView) row.findViewById(R.id.messageinbox_shownumber);
					messageinbox_shownumber.setText(String.valueOf(object_UserMessage_ChildTagShow.getSerialNo()));

					TextView messageinbox_timeshow = (TextView) row.findViewById(R.id.messageinbox_timeshow);
					messageinbox_timeshow.setText(object_UserMessage_ChildTagShow.getTime());

					CheckBox check = (CheckBox) row.findViewById(R.id.messageinbox_check);
					if (object_UserMessage_ChildTagShow.isIschecked()) {
						check.setChecked(true);
					} else {
						check.setChecked(false);
					}

					check.setTag(object_UserMessage_ChildTagShow);
					check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						public void onCheckedChanged(CompoundButton buttonview, boolean isChecked) {
							UserMessage_ChildTagShow obj_UserMessage_ChildTagShow = (UserMessage_ChildTagShow) buttonview.getTag();
							if (obj_UserMessage_ChildTagShow.isIschecked()) {
								obj_UserMessage_ChildTagShow.setIschecked(false);
							} else {
								obj_UserMessage_ChildTagShow.setIschecked(true);

							}
						}
					});

					TextView messageinbox_newmessages = (TextView) row.findViewById(R.id.messageinbox_newmessages);
					messageinbox_newmessages.setText(object_UserMessage_ChildTagShow.getNoOfMessagesUnread());

					messageinbox_arrowimage = (ImageView) row.findViewById(R.id.messageinbox_arrowimage);

					// arrowdesign

					String messagestoread = object_UserMessage_ChildTagShow.getNoOfMessagesUnread();

					int replystatus = (int) object_UserMessage_ChildTagShow.getReplyStatus();

					if (messagestoread.equalsIgnoreCase("0 new")) {

						if (replystatus == 1) {

							try {

								messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						else {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.redarrow);

						}

					} else {
						if (replystatus == 1) {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);
						} else {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.bluearrow);

						}

					}

					// arrowdesign

					int pic = (int) object_UserMessage_ChildTagShow.getOnlineStatus();

					image_tester = (ImageView) row.findViewById(R.id.messageinbox_frndzicon);
					image_tester.setTag(Integer.valueOf(position));

					if (pic == 1) {
						image_tester.setBackgroundResource(R.drawable.onlineicon);
					} else {
						image_tester.setBackgroundResource(R.drawable.online_roll);

					}

					ImageView image_holder = (ImageView) row.findViewById(R.id.messageinbox_frndimage);

					try {

						imgloader.DisplayImage(object_UserMessage_ChildTagShow.getSenderImage(), MessageListActivity.this, image_holder);
					} catch (Exception cd) {

						// Image failure in this branch takes the shared failure path.
						AppData.arrLoadedActivity.add(MessageListActivity.this);
						for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
							Activity obj = AppData.arrLoadedActivity.get(ii);
							obj.finish();
						}
						cd.getMessage();
					}

					image_holder.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							if (object_UserMessage_ChildTagShow.getSenderType() == 0) {

								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageListActivity.this, ProfileTabActivity.class);

								Bundle bun = new Bundle();

								bun.putLong("touid", object_UserMessage_ChildTagShow.getFromUserID());
								bun.putString("uname", object_UserMessage_ChildTagShow.getFromUserName());
								gotoprofile.putExtras(bun);

								AppData.isneedrefresh = true;

								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageListActivity.this);

							}
						}
					});

					row.setClickable(true);
					row.setFocusable(true);

					row.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {

							if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("in_relationship")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("birthday_alert")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("happy_birthday")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							}

							else {

								Intent obj_intent = new Intent();

								Bundle bun = new Bundle();
								bun.putLong("fromuser", object_UserMessage_ChildTagShow.getFromUserID());
								bun.putString("fromusername", object_UserMessage_ChildTagShow.getFromUserName());
								bun.putLong("sendertype", object_UserMessage_ChildTagShow.getSenderType());
								bun.putInt("checktype", 2);

								obj_intent.setClass(getApplicationContext(), MessageshowActivity.class);
								obj_intent.putExtras(bun);
								AppData.isneedrefresh = true;
								startActivity(obj_intent);
								AppData.arrLoadedActivity.add(MessageListActivity.this);
							}

						}
					});

				} catch (Exception ef) {
					AppData.arrLoadedActivity.add(MessageListActivity.this);
					for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
						Activity obj = AppData.arrLoadedActivity.get(ii);
						obj.finish();
					}
					ef.printStackTrace();

				}
			} else if (nMessageType == 3) {

				try {
					row = inflater.inflate(R.layout.messageinbox, parent, false);
					final UserMessage_ChildTagShow object_UserMessage_ChildTagShow = arrayobj_obj_UserMessage_ChildTagShow.get(position);

					RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);

					if (position == 0 && arrayobj_obj_UserMessage_ChildTagShow.size() > 1) {

						mainlayout.setBackgroundResource(R.drawable.roundedcorner);

					} else if (position != arrayobj_obj_UserMessage_ChildTagShow.size() - 1) {

						mainlayout.setBackgroundResource(R.color.white);
					}

					TextView messageinbox_username = (TextView) row.findViewById(R.id.messageinbox_username);
					messageinbox_username.setText(object_UserMessage_ChildTagShow.getToName());

					CheckBox check = (CheckBox) row.findViewById(R.id.messageinbox_check);
					if (object_UserMessage_ChildTagShow.isIschecked()) {
						check.setChecked(true);
					} else {
						check.setChecked(false);
					}

					check.setTag(object_UserMessage_ChildTagShow);
					check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						public void onCheckedChanged(CompoundButton buttonview, boolean isChecked) {
							UserMessage_ChildTagShow obj_UserMessage_ChildTagShow = (UserMessage_ChildTagShow) buttonview.getTag();
							if (obj_UserMessage_ChildTagShow.isIschecked()) {
								obj_UserMessage_ChildTagShow.setIschecked(false);
							} else {
								obj_UserMessage_ChildTagShow.setIschecked(true);

							}
						}
					});

					TextView messageinbox_shownumber = (TextView) row.findViewById(R.id.messageinbox_shownumber);
					messageinbox_shownumber.setText(String.valueOf(object_UserMessage_ChildTagShow.getSerialNo()));

					TextView messageinbox_timeshow = (TextView) row.findViewById(R.id.messageinbox_timeshow);
					messageinbox_timeshow.setText(object_UserMessage_ChildTagShow.getTime());

					TextView messageinbox_newmessages = (TextView) row.findViewById(R.id.messageinbox_newmessages);
					messageinbox_newmessages.setText(object_UserMessage_ChildTagShow.getNoOfMessagesUnread());

					messageinbox_arrowimage = (ImageView) row.findViewById(R.id.messageinbox_arrowimage);

					// arrowdesign

					String messagestoread = object_UserMessage_ChildTagShow.getNoOfMessagesUnread();

					int replystatus = (int) object_UserMessage_ChildTagShow.getReplyStatus();

					if (messagestoread.equalsIgnoreCase("0 new")) {

						if (replystatus == 1) {
							try {

								messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						else {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.redarrow);

						}

					} else {

						if (replystatus == 1) {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);

						} else {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.bluearrow);

						}

					}

					// arrowdesign

					int pic = (int) object_UserMessage_ChildTagShow.getOnlineStatus();

					image_tester = (ImageView) row.findViewById(R.id.messageinbox_frndzicon);
					image_tester.setTag(Integer.valueOf(position));

					if (pic == 1) {
						image_tester.setBackgroundResource(R.drawable.onlineicon);
					} else {
						image_tester.setBackgroundResource(R.drawable.online_roll);

					}

					ImageView image_holder = (ImageView) row.findViewById(R.id.messageinbox_frndimage);

					try {

						imgloader.DisplayImage(object_UserMessage_ChildTagShow.getSenderImage(), MessageListActivity.this, image_holder);

					} catch (Exception cd) {

						AppData.arrLoadedActivity.add(MessageListActivity.this);
						for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
							Activity obj = AppData.arrLoadedActivity.get(ii);
							obj.finish();
						}

						cd.getMessage();
					}

					image_holder.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							if (object_UserMessage_ChildTagShow.getSenderType() == 0) {

								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageListActivity.this, ProfileTabActivity.class);

								Bundle bun = new Bundle();

								// In the Sent folder the profile opened is the recipient's.
								bun.putLong("touid", object_UserMessage_ChildTagShow.getToUserID());
								bun.putString("uname", object_UserMessage_ChildTagShow.getToName());
								gotoprofile.putExtras(bun);

								AppData.isneedrefresh = true;

								startActivity(gotoprofile);

								AppData.arrLoadedActivity.add(MessageListActivity.this);
							}
						}
					});

					row.setClickable(true);
					row.setFocusable(true);

					row.setOnClickListener(new View.OnClickListener() {

						public void onClick(View view) {
							if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("in_relationship")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("birthday_alert")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("happy_birthday")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							}

							else {

								Intent obj_intent = new Intent();
								Bundle bun = new Bundle();
								// The recipient's id goes under the "fromuser" key so the
								// conversation screen receives the other party's id either way.
								bun.putLong("fromuser", object_UserMessage_ChildTagShow.getToUserID());
								bun.putString("fromusername", object_UserMessage_ChildTagShow.getToName());
								bun.putInt("checktype", 3);

								obj_intent.setClass(getApplicationContext(), MessageshowActivity.class);
								obj_intent.putExtras(bun);
								AppData.isneedrefresh = true;
								startActivity(obj_intent);
								AppData.arrLoadedActivity.add(MessageListActivity.this);
							}

						}
					});

				} catch (Exception ef) {

					AppData.arrLoadedActivity.add(MessageListActivity.this);
					for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
						Activity obj = AppData.arrLoadedActivity.get(ii);
						obj.finish();
					}

					ef.printStackTrace();

				}

			} else if (nMessageType == 4) {

				try {

					row = inflater.inflate(R.layout.messageinbox, parent, false);

					final UserMessage_ChildTagShow object_UserMessage_ChildTagShow = arrayobj_obj_UserMessage_ChildTagShow.get(position);

					RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);

					if (position == 0 && arrayobj_obj_UserMessage_ChildTagShow.size() > 1) {

						mainlayout.setBackgroundResource(R.drawable.roundedcorner);
					} else if (position != arrayobj_obj_UserMessage_ChildTagShow.size() - 1) {

						mainlayout.setBackgroundResource(R.color.white);
					}

					TextView messageinbox_username = (TextView) row.findViewById(R.id.messageinbox_username);
					messageinbox_username.setText(object_UserMessage_ChildTagShow.getFromUserName());

					int pic = (int) object_UserMessage_ChildTagShow.getOnlineStatus();

					image_tester = (ImageView) row.findViewById(R.id.messageinbox_frndzicon);
					image_tester.setTag(Integer.valueOf(position));

					if (pic == 1) {
						image_tester.setBackgroundResource(R.drawable.onlineicon);
					} else {

						image_tester.setBackgroundResource(R.drawable.online_roll);

					}

					TextView messageinbox_timeshow = (TextView) row.findViewById(R.id.messageinbox_timeshow);
					messageinbox_timeshow.setText(object_UserMessage_ChildTagShow.getTime());

					messageinbox_arrowimage = (ImageView) row.findViewById(R.id.messageinbox_arrowimage);

					// arrowdesign

					String messagestoread = object_UserMessage_ChildTagShow.getNoOfMessagesUnread();

					int replystatus = (int) object_UserMessage_ChildTagShow.getReplyStatus();

					if (messagestoread.equalsIgnoreCase("0 new")) {
						if (replystatus == 1) {

							try {

								messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);

							} catch (Exception e) {

								e.printStackTrace();
							}

						}

						else {
							messageinbox_arrowimage.setBackgroundResource(R.drawable.redarrow);

						}

					} else {

						if (replystatus == 1) {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.greyarrow);

						} else {

							messageinbox_arrowimage.setBackgroundResource(R.drawable.bluearrow);

						}

					}

					// arrowdesign

					CheckBox check = (CheckBox) row.findViewById(R.id.messageinbox_check);
					if (object_UserMessage_ChildTagShow.isIschecked()) {
						check.setChecked(true);
					} else {
						check.setChecked(false);
					}

					check.setTag(object_UserMessage_ChildTagShow);
					check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						public void onCheckedChanged(CompoundButton buttonview, boolean isChecked) {
							UserMessage_ChildTagShow obj_UserMessage_ChildTagShow = (UserMessage_ChildTagShow) buttonview.getTag();
							if (obj_UserMessage_ChildTagShow.isIschecked()) {
								obj_UserMessage_ChildTagShow.setIschecked(false);
							} else {
								obj_UserMessage_ChildTagShow.setIschecked(true);

							}
						}
					});

					TextView messageinbox_shownumber = (TextView) row.findViewById(R.id.messageinbox_shownumber);
					messageinbox_shownumber.setText(String.valueOf(object_UserMessage_ChildTagShow.getSerialNo()));

					TextView messageinbox_newmessages = (TextView) row.findViewById(R.id.messageinbox_newmessages);
					messageinbox_newmessages.setText(object_UserMessage_ChildTagShow.getNoOfMessagesUnread());

					final ImageView image_holder = (ImageView) row.findViewById(R.id.messageinbox_frndimage);

					try {

						imgloader.DisplayImage(object_UserMessage_ChildTagShow.getSenderImage(), MessageListActivity.this, image_holder);

					} catch (Exception e) {

						e.getMessage();
					}

					image_holder.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							if (object_UserMessage_ChildTagShow.getSenderType() == 0) {

								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageListActivity.this, ProfileTabActivity.class);

								Bundle bun = new Bundle();

								bun.putLong("touid", object_UserMessage_ChildTagShow.getFromUserID());
								bun.putString("uname", object_UserMessage_ChildTagShow.getFromUserName());
								gotoprofile.putExtras(bun);

								AppData.isneedrefresh = true;

								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageListActivity.this);

							}
						}
					});

					row.setClickable(true);
					row.setFocusable(true);

					row.setOnClickListener(new View.OnClickListener() {

						public void onClick(View view) {
							if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("in_relationship")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("birthday_alert")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else if (object_UserMessage_ChildTagShow.getFromUserName().equalsIgnoreCase("happy_birthday")) {

								Toast.makeText(getApplicationContext(), "This system message is not in use", Toast.LENGTH_LONG).show();

							} else {

								Intent obj_intent = new Intent();
								Bundle bun = new Bundle();
								bun.putLong("fromuser", object_UserMessage_ChildTagShow.getFromUserID());
								bun.putString("fromusername", object_UserMessage_ChildTagShow.getFromUserName());
								bun.putInt("checktype", 4);
								bun.putLong("sendertype", object_UserMessage_ChildTagShow.getSenderType());
								obj_intent.setClass(getApplicationContext(), MessageshowActivity.class);
								obj_intent.putExtras(bun);
								AppData.isneedrefresh = true;
								startActivity(obj_intent);
								AppData.arrLoadedActivity.add(MessageListActivity.this);
							}

						}
					});

				} catch (Exception cf) {

					AppData.arrLoadedActivity.add(MessageListActivity.this);
					for (int ii = 0; ii < AppData.arrLoadedActivity.size(); ii++) {
						Activity obj = AppData.arrLoadedActivity.get(ii);
						obj.finish();
					}
					cf.printStackTrace();

				}
			}

			// Gives back the row built by the branch for the current folder; a code outside 0 to 4
			// leaves it null.
			return row;

		}
	}

}
