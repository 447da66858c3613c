/*
 * Shows the people who recently viewed a profile in a grid, loaded forty at a time, and lets the
 * user send that profile's owner a text message with smileys. onCreate reads the profile id from
 * the intent extras and asks Information for range 1-40. A worker thread fetches and parses that
 * page through ParseXMLCOVERIMAGE, which appends the viewers to objProfileMyPeeps on the UI thread
 * before loadHandler runs LoadScreen to attach or refresh MyCustomAdapter. When the adapter draws
 * the last row of a list of at least forty, it sets the shared AppData.IsMoreLoadingRunning flag
 * and calls more(), which advances the range and fetches again. The reply dialog's Send button
 * runs Sendmessagemethod, which posts the message as URL-encoded XML and reports the server's
 * response code in a toast; most failures finish every activity listed in
 * AppData.arrLoadedActivity.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.Smiley_setget;
import com.weldetec.BaseObject.profileRecentViewarrydata;
import com.weldetec.BaseObject.profileRecentViewrsChildtag;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.adapter.SmileyAdapter;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.profileRecentviewparser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

/**
 * Implements onNotifySmileyMessage so the SmileyAdapter in the reply dialog can hand a chosen
 * smiley code back through onDsiplayMessage.
 */
public class Profile_recentViewersActivity extends Activity implements
		onNotifySmileyMessage {
	
	/**
	 * Hides the loading strip and clears the shared paging flag whenever it receives a message.
	 */
	Handler mHandler;
	private String valuestored;
	// profileRecentViewrsChildtag
	profileRecentViewrsChildtag childtag;
	private ProgressDialog dialog;
	/**
	 * text holds the ISO-encoded message body, set by the Send click and read later when the XML
	 * request is built; textBeforeSmiley is the comment text captured before a smiley is appended.
	 */
	private String text, textBeforeSmiley;
	int id = 0;
	UCApplication _UCApp;
	HttpResponseMessage responsereference;
	/**
	 * Accumulates the viewers of every page fetched so far and backs MyCustomAdapter, so it must
	 * only grow on the UI thread.
	 */
	private ArrayList<profileRecentViewrsChildtag> objProfileMyPeeps;
	RelativeLayout.LayoutParams paramDesign;
	private ProgressDialog pgdialog;
	private Gallery gallery;
	private Dialog dialoG;
	private TextView caption_tv;
	/**
	 * proid is the profile whose viewers are shown, 0 meaning the signed-in user's own profile;
	 * back set to 1 forces the Back label.
	 */
	private long proid, back;
	public ProfileTabActivity profiletabOBJ;
	private Button message_home_sendmsg;
	private EditText comment,profile_edit_text;
	private GridView Grid;
	/**
	 * Created once in onCreate and attached to the grid by the first non-empty LoadScreen; later
	 * pages only notify it.
	 */
	private MyCustomAdapter obj = null; 
	// More
	public profileRecentViewarrydata dataarray;
	/**
	 * Startindex and endindex form the requested range, sent as "Startindex-endindex" (first page
	 * "1-40"); each more() call moves both by 40.
	 */
	private int Startindex = 1;
	private int endindex = 40;
	/**
	 * Stays 40 below endindex while paging and is set to the total once everything is loaded; it
	 * is the count shown in the progress toasts.
	 */
	private int currrentpage = 0;
	private String friendname;
	/**
	 * loding is the strip shown while a further page loads, hidden when that page arrives.
	 */
	private RelativeLayout loding,toptext;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profilelistview);
		// The flag lives in AppData and outlasts this screen, so it is reset here; otherwise the
		// first load would skip its progress dialog and be treated as a paging refresh.
		AppData.IsMoreLoadingRunning = false;
		loding = (RelativeLayout) findViewById(R.id.loding);
		
		_UCApp = (UCApplication) getApplication();
		try
		{
			// If the intent has no extras, getLong on a null bundle throws, the catch swallows it,
			// and proid and back stay 0, so the screen shows the user's own viewers with a Home
			// label.
			Bundle bun=getIntent().getExtras();
			proid=bun.getLong("touid");
			friendname=bun.getString("uname");
			back=bun.getLong("m_back");
		}  catch(Exception e)
		{
			e.printStackTrace();
		}
		try {
			obj = new MyCustomAdapter();
			objProfileMyPeeps = new ArrayList<profileRecentViewrsChildtag>();
			Button albumback = (Button) findViewById(R.id.albumback);
			
			// Label choice: back == 1 gives Back, otherwise proid 0 (own profile) gives Home and
			// any other profile gives Back.
			if(back==1)
			{
				albumback.setText(" Back");	
			}
			else if(proid==0)
			{
				albumback.setText(" Home");	
			}
			else
			{
				albumback.setText(" Back");
			}
			
			albumback.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					AppData.isReturnFromProfile = true;
					finish();
				}
			});
			caption_tv=(TextView)findViewById(R.id.caption_tv);
			message_home_sendmsg = (Button) findViewById(R.id.button1);
			message_home_sendmsg.setOnClickListener(new OnClickListener() {

				public void onClick(View arg0) {

					dialoG = new Dialog(Profile_recentViewersActivity.this);
					dialoG.getWindow();
					dialoG.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialoG.setContentView(R.layout.tag_board_comments);
					TextView text_comment = (TextView) dialoG.findViewById(R.id.text_comment);
					// Without a friend name from the extras the prompt falls back to
					// AppData.userName, matching the own-profile case.
					if (friendname == null) {
						text_comment.setText("Reply this message to "+
								AppData.userName);
					} else {
						text_comment.setText("Reply this message to "+
								friendname);
					}
					
					dialoG.setCancelable(true);
					comment = (EditText) dialoG.findViewById(R.id.et_post_comments);
					final Gallery gallery = (Gallery) dialoG.findViewById(R.id.gallery);
					final SmileyAdapter m_adapter = new SmileyAdapter(Profile_recentViewersActivity.this);
					gallery.setAdapter(m_adapter);
					gallery.setSpacing(5);
					gallery.setVisibility(View.VISIBLE);
					m_adapter.setM_onNotifySmileyMessage(Profile_recentViewersActivity.this);

					gallery.setOnItemSelectedListener(new OnItemSelectedListener() {

						public void onItemSelected(
								AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							// Selecting a smiley only records its position in the adapter's static
							// selectedPosition and redraws the gallery so the highlight moves.
							SmileyAdapter.selectedPosition = arg2;
							m_adapter.notifyDataSetChanged();
						}

						public void onNothingSelected(AdapterView<?> arg0) {

						}
					});

					gallery.setOnItemClickListener(new OnItemClickListener() {

						public void onItemClick(
								AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {

							// A click inserts only when it lands on the already-selected item, so
							// the first tap highlights a smiley and a second tap on the same one
							// adds its code.
							if (SmileyAdapter.selectedPosition == arg2) {
								// This local Smiley shadows the adapter field obj; its
								// getAdd_smiley list is indexed by the gallery position.
								Smiley obj = new Smiley();
								textBeforeSmiley = comment.getText().toString();
								String smileyCode = (obj
										.getAdd_smiley().get(arg2))
										.getSmiley_id();
								comment.setText("");
								comment.append(textBeforeSmiley
										+ smileyCode);
							}
						}
					});
					
					comment.addTextChangedListener(new TextWatcher()
					{

						// Only the last character is examined; if its code is one of those listed,
						// it is removed and a toast is shown, so such characters are refused as
						// they are typed.
						public void afterTextChanged(Editable arg0) {
							if(arg0.length() > 0){
								int i = arg0.toString().length() - 1;
								char iBeforTextChange = arg0.charAt(i);
								if((iBeforTextChange >= 161 && iBeforTextChange<= 163)
										|| (iBeforTextChange == 165)
										|| (iBeforTextChange == 167)
										|| (iBeforTextChange == 169)
										|| (iBeforTextChange == 171)
										|| (iBeforTextChange == 174)
										|| (iBeforTextChange == 187)
										|| (iBeforTextChange == 191)
										|| (iBeforTextChange == 60)
										)
								{
									arg0.delete(i,i+1);
									Toast.makeText(getApplicationContext(), "The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
								}
							}
						}

						public void beforeTextChanged(CharSequence s, int start,
								int count, int after)
						{
							
						}

						public void onTextChanged(CharSequence s, int start,
								int before, int count)
						{
							
						}
						
					});

					/**** post button functionality *****/

					Button postButton = (Button) dialoG
							.findViewById(R.id.btn_post_comment);
					postButton.setText("Send");
					postButton
							.setOnClickListener(new OnClickListener() {

								public void onClick(View v) {
									// When offline the click does nothing and the dialog stays
									// open.
									if (AppData
											.isOnline(Profile_recentViewersActivity.this)) {
										/** encoding for post comment ***/
										String str = comment.getText().toString();
										// The emptiness check runs on the encoded string, so text
										// that is blank after encoding is refused.
										text = AppData.getEncodedstringISO(str);
										if (text.trim().equals("")) {
											Toast.makeText(
													Profile_recentViewersActivity.this,
													"Please Write Some Text",
													Toast.LENGTH_SHORT).show();
										} else {

											// text must already be set here because
											// Sendmessagemethod's handler reads the field later,
											// on a message from its worker thread.
											Sendmessagemethod();

											dialoG.dismiss();
										}
									}
								}
							});
					Button cancelButton = (Button) dialoG
							.findViewById(R.id.btn_cancel);
					cancelButton.setOnClickListener(new OnClickListener() {

						public void onClick(View v) {
							// close the dialog

							dialoG.dismiss();
						}
					});
					dialoG.show();
				}

			});
			
			Grid = (GridView) findViewById(R.id.messageinboxshow_GridVieww);
			// Requests rows 1-40; the fetch runs on its own thread, so onCreate carries on
			// straight away.
			Information(Startindex, endindex);
			
			mHandler = new Handler() {
				public void handleMessage(Message msg) {
					
					super.handleMessage(msg);
					loding.setVisibility(View.GONE);
					AppData.IsMoreLoadingRunning = false;
					
				}

			};
		} catch (Resources.NotFoundException e) {
			
			// Adds this screen to the shared list and finishes every activity in it, closing the
			// whole stack rather than just this screen.
			AppData.arrLoadedActivity.add(Profile_recentViewersActivity.this);
			for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Computes the next range when the last row is drawn. With 100 viewers: endindex 40 < 100, so
	 * the range becomes 41-80 and "40 of 100" shows; next call fetches 81-120 with "80 of 100";
	 * the third sees endindex 120 >= 100, sets currrentpage to 100 and reports all results
	 * displayed.
	 */
	public void more() {
		if (endindex >= dataarray.getTotalViews()) {
			
			currrentpage = (int) dataarray.getTotalViews();
			Toast.makeText(getApplicationContext(),
					currrentpage+" of "+dataarray.getTotalViews(),
					Toast.LENGTH_SHORT).show();
			// Nothing is fetched in this branch, so the strip getView made visible is hidden here,
			// and the flag getView set stays true.
			loding.setVisibility(View.GONE);
			Toast.makeText(this,
					"All results displayed",
					Toast.LENGTH_LONG).show();
		} else {
			
			Startindex = Startindex + 40;
			endindex = endindex + 40;
			currrentpage = currrentpage + 40;

			// Because currrentpage trails endindex by 40, it here equals the old endindex, which
			// was below the total.
			if (currrentpage <= dataarray.getTotalViews()) {
				Information(Startindex, endindex);
				AppData.IsMoreLoadingRunning = true;
				Toast.makeText(getApplicationContext(),
						currrentpage+" of "+dataarray.getTotalViews(),
						Toast.LENGTH_SHORT).show();
			} else {
				
				// Clamps the end of the range to the total before the final fetch.
				currrentpage = (int) dataarray.getTotalViews();
				endindex = currrentpage;
				Information(Startindex, endindex);
				AppData.IsMoreLoadingRunning = true;
				Toast.makeText(getApplicationContext(),
						"All results displayed",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Start and End are not read; the range sent is built from the Startindex and endindex fields
	 * when the worker thread runs, so more() updates those fields before calling here.
	 */
	public void Information(final int Start, final int End) {
		// During paging no progress dialog is opened; the loding strip shown by getView serves
		// instead.
		if (!AppData.IsMoreLoadingRunning) {
			dialog = ProgressDialog.show(Profile_recentViewersActivity.this, "",
					"Loading....", true);
		}
		// Created on the calling UI thread, so its messages are handled there; a "Message" key
		// marks the offline case, any other message means the page was parsed.
		Handler loadHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				
				super.handleMessage(msg);
				Bundle _bun = msg.getData();
				if(_bun.containsKey("Message"))
				{
					dialog.dismiss(); AppData.showToast(Profile_recentViewersActivity.this);
				} else {
					try{
						// LoadScreen runs after the append Runnable posted by ParseXMLCOVERIMAGE,
						// so the list already holds the new page.
						LoadScreen();
						loding.setVisibility(View.GONE);
						dialog.dismiss();
					}
					catch(Exception e){dialog.dismiss(); e.getMessage();}
				}
			}
		};;
		Thread loadThread = new Thread(){
			public void run() {
				if(AppData.isOnline(Profile_recentViewersActivity.this))
				{					
					try
					{
						int StartFriendsIndex = Startindex;
						int EndFriendsIndex = endindex;							
						String range = (StartFriendsIndex + "-" + EndFriendsIndex);
						Looper.prepare();
						// A proid of 0 sends the signed-in user's id, so the own-profile case
						// lists who viewed the user.
						if(proid == 0)
						{
							ParseXMLCOVERIMAGE(WebServiceURL.RECENTVIEWRS(UCGlobal.UserObj.getUserId(),range));
						} else {
							ParseXMLCOVERIMAGE(WebServiceURL.RECENTVIEWRS(proid,range));
						}
						// An empty message takes the success branch of loadHandler.
						Message msg = loadHandler.obtainMessage();
						loadHandler.sendMessage(msg);
						Looper.myLooper().quit(); Looper.loop();
					} catch(Exception e) {
						
						AppData.arrLoadedActivity.add(Profile_recentViewersActivity.this);
						for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
						{
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}
						e.getMessage();
					}
				} else {
					// Offline: the bundle key "Message" makes loadHandler dismiss the dialog and
					// show AppData's toast instead of loading.
					Bundle bun=new Bundle();
					bun.putSerializable("Message",1);
					Message msg = loadHandler.obtainMessage();
					msg.setData(bun);
					loadHandler.sendMessage(msg);
				}
			}
		};
		loadThread.start();
	}

	/**
	 * Called on the UI thread after each page. The first non-empty result attaches the adapter;
	 * during paging it only refreshes the grid and clears the shared flag so the next last-row
	 * draw can page again.
	 */
	private void LoadScreen() {
		if (objProfileMyPeeps.size() > 0) {
			if (!AppData.IsMoreLoadingRunning) {
				Grid.setCacheColorHint(Color.TRANSPARENT);
				Grid.setAdapter(obj);
			} else {
				obj.notifyDataSetChanged();
				AppData.IsMoreLoadingRunning = false;
			}
		} else {
			// A first page with no rows leaves the grid without an adapter and only shows this
			// toast.
			Toast.makeText(getApplicationContext(),
					"No Recent Visitors",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Runs on the worker thread: AppData.getParseResult fetches and parses the URL, and the page
	 * is kept in dataarray for more() to read the total.
	 */
	public void ParseXMLCOVERIMAGE(String albumURL) {
		try {
			profileRecentviewparser my_AllHttpResponseParser = new profileRecentviewparser();
			my_AllHttpResponseParser = (profileRecentviewparser) AppData
					.getParseResult(albumURL,
							my_AllHttpResponseParser);
			dataarray = my_AllHttpResponseParser.getMydata();

			// the list backs the adapter, so it grows on the UI thread, ahead of the reload message
			final profileRecentViewarrydata page = dataarray;
			runOnUiThread(new Runnable() {
				public void run() {
					for (int i = 0; i < page.getrecentarrat().size(); i++) {
						childtag = page.getrecentarrat().get(i);
						objProfileMyPeeps.add(childtag);
					}
				}
			});

		} catch (Exception ex) {
			// Any fetch or parse failure closes every activity in the shared list.
			AppData.arrLoadedActivity.add(Profile_recentViewersActivity.this);
			for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			ex.printStackTrace();
		}
	}

	

	/**
	 * Fetches and decodes an image on the calling thread; returns null for a malformed URL or an
	 * I/O failure, so callers must accept a null bitmap.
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

	/**
	 * Starts one BitmapDownloaderTask per call, which downloads off the UI thread and sets the
	 * result on the given view.
	 */
	public class ImageDownloader {

		public void download(String url, ImageView imageView) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}
	}

	/**
	 * Holds the target ImageView directly and passes the URL to downloadBitmap in the background.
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
			// A cancelled task sets null, which clears the view's image instead of showing a late
			// result.
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
			}
		}
	}

	// Sends the reply message.
	private void Sendmessagemethod() {
		// Two phases: a worker thread first fetches GETMESSAGESENDURL through ParseXMLADDNOTEDATA,
		// then MainThreadHandler builds and posts the message; pgdialog stays up until the reply
		// is handled.
		pgdialog = ProgressDialog
				.show(Profile_recentViewersActivity.this, "",
						"Loading....", true);
		// Created on the UI thread, so the XML build and the HTTP POST below run inside
		// handleMessage on that thread.
		Handler MainThreadHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				
				super.handleMessage(msg);
				Bundle _bun = msg.getData();
				if(_bun.containsKey("Message"))
				{
					pgdialog.dismiss(); AppData.showToast(Profile_recentViewersActivity.this);
				} else {
					String xmlString;
					// Builds the request with SendType 0, the encoded body from text and the
					// recipient, e.g. user 12 on the own profile (proid 0) gives FriendId 12.
					xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><SendMessage><UserId>";
					xmlString+=UCGlobal.UserObj.getUserId() + "</UserId><SendType>";
					xmlString+=0+ "</SendType><MessageBody>";
					xmlString+=text + "</MessageBody><SendToFriend><FriendId>";
					// on the own profile (proid 0) the message goes to the user, as on the Profile tab
					xmlString+=(proid == 0 ? UCGlobal.UserObj.getUserId() : proid) + "</FriendId></SendToFriend></SendMessage>";
					HttpPost httpPost = new HttpPost(
							WebServiceURL.GETMESSAGESENDURL());
					httpPost.setHeader(
							"User-Agent",
							"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");

					httpPost.setHeader("Accept",
							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
					httpPost.setHeader("Content-Type",
							"application/x-www-form-urlencoded");
					StringEntity stringEntity = null;
					try {
						// Strips the form field name, URL-encodes only the XML (a space becomes
						// "+", "<" becomes "%3C") and re-adds "XMLData=", so the field name stays
						// unescaped.
						String postString = xmlString.replace("XMLData=", "");
						String text = URLEncoder.encode(postString);
						String xmlString1 = "XMLData=" + text;
						stringEntity = new StringEntity(xmlString1, HTTP.UTF_8);
					} catch (UnsupportedEncodingException e1) {
						
						e1.printStackTrace();
					}
					httpPost.setEntity(stringEntity);
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpContext localContext = new BasicHttpContext();
					try {
						HttpResponse res = httpClient.execute(httpPost,
								localContext);
						int statusCode = res.getStatusLine().getStatusCode();
						HttpEntity entity = res.getEntity();
						String responseText = _getResponseBody(entity);
						
						// Only a 200 reply is parsed for the response code; any other status shows
						// an error, closes the dialog and finishes this screen.
						if (statusCode == HttpStatus.SC_OK) {

							try {
								ParseXMLRESPONSEDATA(responseText);
								// Dismissed after parsing because ParseXMLRESPONSEDATA leaves the
								// dialog open on code 0.
								pgdialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}

						} else {
							Toast.makeText(
									Profile_recentViewersActivity.this,
									"Internal error",
									Toast.LENGTH_LONG).show();
							pgdialog.dismiss();
							finish();
						}
					} catch (ClientProtocolException e) {
						AppData.arrLoadedActivity
								.add(Profile_recentViewersActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity
								.size(); i++) {
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}
						e.printStackTrace();
					} catch (IOException e) {
						AppData.arrLoadedActivity
								.add(Profile_recentViewersActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity
								.size(); i++) {
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}
						e.printStackTrace();
					} finally {
						// Shuts the client's connection manager on every path, since a new client
						// is created for each send.
						httpClient.getConnectionManager().shutdown();
					}
				}
			}
		};;
		Thread MainThread = new Thread(){
			public void run() {
				if(AppData.isOnline(Profile_recentViewersActivity.this))
				{			
					try
					{
						Looper.prepare();
						// Fetches the send URL through the generic parser before the POST; its
						// result replaces responsereference.
						ParseXMLADDNOTEDATA(WebServiceURL
								.GETMESSAGESENDURL());
						Message msg = MainThreadHandler.obtainMessage();
						MainThreadHandler.sendMessage(msg);
						Looper.myLooper().quit(); Looper.loop();
					} catch(Exception e) {
						
						AppData.arrLoadedActivity.add(Profile_recentViewersActivity.this);
						for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
						{
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}
						e.getMessage();
					}
				} else {
					Bundle bun=new Bundle();
					bun.putSerializable("Message",1);
					Message msg = MainThreadHandler.obtainMessage();
					msg.setData(bun);
					MainThreadHandler.sendMessage(msg);
				}
			}
		};
		MainThread.start();
	}

	// Parse Note response;
	protected void ParseXMLADDNOTEDATA(String URL) {
		// Fetches and parses URL with AllHttpResponseParser; a previous response object, if any,
		// is handed to the parser first, and the parser's response is stored back into
		// responsereference.
		try {

			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			if (responsereference != null) {
				responseParser.setMyAllHttpResponse(responsereference);
			}
			responseParser = (AllHttpResponseParser) AppData
					.getParseResult(URL, responseParser);
			responsereference = responseParser
					.getMyAllHttpResponse();

		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(Profile_recentViewersActivity.this);
			for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			ex.printStackTrace();
		}
	}

	// Parse send message response;
	public void ParseXMLRESPONSEDATA(String data) {
		// Parses the POST reply with a SAX parser and maps its response code to a toast: 0 sent, 1
		// failure, 2 and 3 the two blocking cases, anything else cancelled; every code except 0
		// dismisses pgdialog here.
		try {
			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			Xml.parse(data, responseParser);
			responsereference = responseParser
					.getMyAllHttpResponse();

			if (responsereference.getResponseCode() == 0) {
				Toast.makeText(this, "Message sent", Toast.LENGTH_SHORT).show();
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

			} else if (responsereference.getResponseCode() == 1) {
				Toast.makeText(this, "Failure", Toast.LENGTH_SHORT).show();
				pgdialog.dismiss();
			}  else if (responsereference.getResponseCode() == 2) {
				Toast.makeText(this, "Message not sent as User has blocked the sender", Toast.LENGTH_SHORT).show();
				pgdialog.dismiss();
			} else if (responsereference.getResponseCode() == 3) {
				Toast.makeText(this, "Message not sent as user has been blocked by the sender", Toast.LENGTH_SHORT).show();
				pgdialog.dismiss();
			} else {
				Toast.makeText(this, "Sending cancelled", Toast.LENGTH_SHORT)
						.show();
				pgdialog.dismiss();

			}

		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(Profile_recentViewersActivity.this);
			for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			ex.printStackTrace();
		}
	}

	// Response getting functionality
	public String _getResponseBody(final HttpEntity entity)
			throws IOException, ParseException {

		// Reads the whole entity as text: a null entity throws, a null stream yields "", a
		// declared length above Integer.MAX_VALUE throws, and an unknown length (-1) passes.
		if (entity == null) {
			throw new IllegalArgumentException("HTTP entity may not be null");
		}

		InputStream instream = entity.getContent();
		if (instream == null) {
			return "";
		}
		if (entity.getContentLength() > Integer.MAX_VALUE) {
			throw new IllegalArgumentException(
					"HTTP entity too large to be buffered in memory");
		}
		String charset = getContentCharSet(entity);
		if (charset == null) {
			// Without a charset in Content-Type the library's default content charset is used.
			charset = HTTP.DEFAULT_CONTENT_CHARSET;
		}
		Reader reader = new InputStreamReader(instream, charset);
		StringBuilder buffer = new StringBuilder();

		try {
			// Reads in 1024-char chunks until the reader reports end of stream; the finally block
			// closes the reader even if a read fails.
			char[] tmp = new char[1024];
			int l;
			while ((l = reader.read(tmp)) != -1) {
				buffer.append(tmp, 0, l);
			}
		} finally { reader.close();  }

		return buffer.toString();
	}

	/**
	 * Returns the charset parameter of the first Content-Type element, e.g. "text/xml;
	 * charset=utf-8" gives "utf-8"; no header, no elements or no parameter gives null.
	 */
	public String getContentCharSet(final HttpEntity entity)
			throws ParseException {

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

	/**
	 * Serves objProfileMyPeeps by position; getItem returns null and the item id is the position.
	 */
	class MyCustomAdapter extends BaseAdapter {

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
		 * Inflates a fresh row for every call without reusing convertView, and also triggers
		 * paging when the last row is drawn.
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ImageLoader imgloader = new ImageLoader(Profile_recentViewersActivity.this);

			LayoutInflater inflater = getLayoutInflater();
			View row = null;

			// Paging starts only when no load is running, the list has at least 40 rows and this
			// is its last position, so a first page under 40 never asks for more.
			if ((!AppData.IsMoreLoadingRunning))
			{
				int CurItem = position;
				if (objProfileMyPeeps.size() >= 40) {
					if (CurItem == objProfileMyPeeps.size() - 1) {
						if (AppData
								.isOnline(getApplicationContext())) 
						{
							// The flag is set before more() runs, so Information skips its
							// progress dialog and LoadScreen later notifies instead of
							// re-attaching the adapter.
							AppData.IsMoreLoadingRunning = true;
							loding.setVisibility(View.VISIBLE);
							more();
						} else {
							AppData.showToast(getApplicationContext());
						}

					}
				}
			
			}
			try {

				// Any failure while binding the row closes every activity in the shared list, and
				// row may be returned still null.
				row = inflater.inflate(R.layout.profile_recent_viewers, parent,
						false);
				childtag = objProfileMyPeeps.get(position);

				
				TextView textView1 = (TextView) row
						.findViewById(R.id.textView1);
				textView1.setText(childtag.getViewerName());
				
				TextView time = (TextView) row
						.findViewById(R.id.time);
				time.setText(childtag.getLastViewDate());
				
				ImageView prifile_user_image=(ImageView)row.findViewById(R.id.prifile_user_image);
				imgloader.DisplayImage(childtag.getSmallImageurl(), Profile_recentViewersActivity.this, prifile_user_image);
				prifile_user_image.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(AppData.isOnline(Profile_recentViewersActivity.this))
						{
							// The grid shows every loaded page, so look the viewer up in the accumulated list.
							profileRecentViewrsChildtag childtag=objProfileMyPeeps.get(position);
							Intent intent = new Intent();
							Bundle bun=new Bundle();
							// Opens ProfileTabActivity with the viewer's id and name under the
							// same touid and uname keys this screen reads.
							bun.putLong("touid", childtag.getViewerID());
							bun.putString("uname", childtag.getViewerName());
							Intent i=new Intent(getApplicationContext(),ProfileTabActivity.class);
							i.putExtras(bun);
							startActivity(i);
						}else {AppData.showToast(Profile_recentViewersActivity.this);}
						
					}
				});
				
				ImageView imageView1 = (ImageView) row
				.findViewById(R.id.imageView1);

				// Status 1 shows the online icon; any other value shows the other drawable.
				if (childtag.getOnlineStatus() == 1) {
					imageView1.setBackgroundResource(R.drawable.onlineicon);
				} else {
					imageView1.setBackgroundResource(R.drawable.online_roll);
				}
				
			} catch (Exception e) {
				AppData.arrLoadedActivity.add(Profile_recentViewersActivity.this);
				for(int i=0; i<AppData.arrLoadedActivity.size(); i++)
				{
					Activity a = AppData.arrLoadedActivity.get(i);
					a.finish();
				}
				e.printStackTrace();
			}
			
			
			return row;
		}

		

	}

	 /**
	  * Called by the SmileyAdapter through onNotifySmileyMessage and appends the smiley text to
	  * the reply field.
	  */
	 public void onDsiplayMessage(String message)
	  {
	    try
	    {
	      // If reading the field fails, textBeforeSmiley keeps its previous value, and that older
	      // text is used in setText below.
	      this.textBeforeSmiley = this.comment.getText().toString();
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    this.comment.setText(this.textBeforeSmiley + message);
	  }
	 	
	
}
