/*
 * Lets the user switch a group of boolean profile settings on or off and send them to the server.
 * onCreate reads the SettingsType extra and builds one DataItem per setting from
 * UCGlobal.SettingObj. It shows them in a list whose rows flip each item's checked flag, while a
 * middle bar toggles all items at once and its label tracks whether every item is checked. Done
 * copies the flags back into UCGlobal.SettingObj on a worker thread, posts XML generated from it
 * to the update URL, and ends the screen with a toast chosen by the parsed response code. Most
 * failure paths finish every activity listed in AppData.arrLoadedActivity.
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.graphics.Color;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Xml;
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

import com.weldetec.BaseObject.DataItem;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.utility.AppData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class SettingDetails extends Activity {
	
	/**
	 * Read from the SettingsType extra; 1 selects the ten profile settings, and any other value
	 * selects the three visitor and media settings.
	 */
	int nSettingsType;
	ProgressDialog pgdialog;
	/**
	 * Backing list for the adapter and the source that UpdateDataSet copies from; it is filled
	 * once in onCreate, so insertion order is row order.
	 */
	ArrayList<DataItem> arrSettingsData = new ArrayList<DataItem>();

	private ListView listView;
	private TextView itemNameView;
	
	private HttpResponseMessage myAllHttpResponse;
	
	private TextView selectToggleText;
	/**
	 * True when the next toggleAll should check every item; checked() sets it to the opposite of
	 * whether all items are already checked.
	 */
	boolean IsSelectAll;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		try
		{
			setContentView(R.layout.settingsdetails);
			// getExtras() must return a bundle here; if it is missing, the call throws and control
			// goes to the catch below.
			nSettingsType = getIntent().getExtras().getInt("SettingsType");
			// The data must exist before BuildScreen runs, because BuildScreen attaches an adapter
			// that reads arrSettingsData.
			BuildDataItemForListView(nSettingsType); //Build the data
			BuildScreen();
			
			selectToggleText = (TextView) findViewById(R.id.settingsdetails_text);
			// Must run after selectToggleText is found, since checked() writes the label into it.
			checked();
			
			RelativeLayout layoutMid = (RelativeLayout) findViewById(R.id.settingsdetails_middle);
			layoutMid.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					toggleAll();
				}
			});
		}
		catch (Exception e) 
		{
			// Any setup failure adds this activity to the shared list and then finishes every
			// activity in that list, including this one.
			AppData.arrLoadedActivity.add(this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			e.printStackTrace();
		}
	}		
	
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.FIRST, 1, Menu.NONE, "Home");
        return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
    {	
		switch (item.getItemId()) 
		{
		case 1:
			manuOption();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP makes an existing HomeActivity in the task come forward and finishes
	 * the activities above it.
	 */
	private void manuOption(){
		Intent i;
			i = new Intent(this, HomeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	/**
	 * Each DataItem holds the row label, a tag name, and the current value from
	 * UCGlobal.SettingObj as its checked state. UpdateDataSet matches the tag name
	 * case-insensitively to pick a setter.
	 */
	private void BuildDataItemForListView(int nSettingsType)
	{
		if(nSettingsType == 1)
		{
			DataItem obj=new DataItem("Allow Hidden Visitors", "AllowHiddenVisitors", (UCGlobal.SettingObj.isAllowHiddenVisitors()));
			arrSettingsData.add(obj);
			DataItem obj1=new DataItem("Allow Image Tags", "AllowImagetag", (UCGlobal.SettingObj.isAllowImagetag()));
			arrSettingsData.add(obj1);
			DataItem obj2=new DataItem("Allow Ratings", "AllowRating", (UCGlobal.SettingObj.isAllowRating()));
			arrSettingsData.add(obj2);
			DataItem obj3=new DataItem("Show Tag Board", "ShowTagBoard", (UCGlobal.SettingObj.isShowTagBoard()));
			arrSettingsData.add(obj3);
			DataItem obj4=new DataItem("Show Recent Visitors List", "ShowRecentVisitorList", (UCGlobal.SettingObj.isShowRecentVisitorList()));
			arrSettingsData.add(obj4);
			DataItem obj5=new DataItem("Show Blogs", "ShowBlogs", (UCGlobal.SettingObj.isShowBlogs()));
			arrSettingsData.add(obj5);
			DataItem obj6=new DataItem("Show Friends List", "ShowFriendList", (UCGlobal.SettingObj.isShowFriendList()));
			arrSettingsData.add(obj6);
			DataItem obj7=new DataItem("Allow Friends Request", "AllowFriendRequest", (UCGlobal.SettingObj.isAllowFriendRequest()));
			arrSettingsData.add(obj7);
			DataItem obj8=new DataItem("Hot Not Rating On", "HotNotRatingOn", (UCGlobal.SettingObj.isHotNotRatingOn()));
			arrSettingsData.add(obj8);		
			DataItem obj9=new DataItem("Is My Profile Private", "isMyProfilePrivate", (UCGlobal.SettingObj.isMyProfilePrivate()));
			arrSettingsData.add(obj9);
		}
		else
		{
			DataItem obj=new DataItem("Show Me As A Recent Visitor When Visiting Profile", "Showmeasarecentvisitorwhenvisitingprofile",(UCGlobal.SettingObj.isShowmeasarecentvisitorwhenvisitingprofile()));
			arrSettingsData.add(obj);
			DataItem obj1=new DataItem("Show Music Video on Profile", "ShowMusicVideoonprofile", (UCGlobal.SettingObj.isShowMusicVideoonprofile()));
			arrSettingsData.add(obj1);
			DataItem obj2=new DataItem("Show UCit TV On Profile", "ShowUCitTVonprofile", (UCGlobal.SettingObj.isShowUCitTVonprofile()));
			arrSettingsData.add(obj2);
		}
	}
	
	private void BuildScreen()
	{
		// Cancel finishes without writing anything back, so edits to arrSettingsData are dropped
		// and UCGlobal.SettingObj keeps its earlier values.
		Button cancel = (Button) findViewById(R.id.settingdetails_cancel);
		cancel.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				finish();
			}
		});	
		Button done = (Button) findViewById(R.id.settingdetails_done);
		done.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				
				if(AppData.isOnline(SettingDetails.this)) 
				{
					// Indeterminate progress dialog; it is dismissed by loadingHandler on the
					// offline path or by the response handling in UpdateSettings.
					pgdialog=ProgressDialog.show(SettingDetails.this,"","Updating...", true);
					// Created on the UI thread, so handleMessage runs there. It acts only on
					// messages carrying a Message key, which the worker sends when it finds the
					// device offline; the message sent after a normal update carries no data and
					// is ignored.
					final Handler loadingHandler = new Handler() 
					{ 

						public void handleMessage(Message msg) 
						{ 
							super.handleMessage(msg); 

							if (msg.getData().containsKey("Message")) 
							{ 
								pgdialog.dismiss();
								AppData.showToast(SettingDetails.this);
							} 
						} 

					}; 
					Thread messageThread = new Thread() 
					{ 

						public void run() {
							// Connectivity is checked again on the worker because it may have
							// changed since the click.
							if (AppData.isOnline(SettingDetails.this)){
								try
								{
									// Gives this worker a looper, so UpdateSettings can create its
									// Handler on this thread and that handler can later run the
									// post and show toasts here.
									Looper.prepare();

									// Order matters: the flags must be in UCGlobal.SettingObj
									// before UpdateSettings generates the XML from it.
									UpdateDataSet();
									UpdateSettings();

									Message msg = loadingHandler.obtainMessage(); 
									loadingHandler.sendMessage(msg);
									// Blocks and dispatches messages for this thread's looper,
									// including the one that UpdateSettings' inner thread sends to
									// start the post; once that is handled, the looper quits.
									Looper.loop();
									Looper.myLooper().quit();
								}
								catch (Exception e) {
									AppData.arrLoadedActivity.add(SettingDetails.this);
									for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
										Activity a = AppData.arrLoadedActivity.get(i);
										a.finish();
									}
									e.printStackTrace();
								}
							}else { 
								Bundle bun = new Bundle(); 
								bun.putSerializable("Message",1); 
								Message msg = loadingHandler.obtainMessage(); 
								msg.setData(bun); 
								loadingHandler.sendMessage(msg); 
							} 
						} 
					}; 
					messageThread.start(); 
				} else { 
					AppData.showToast(SettingDetails.this); 
				}
			}
		});
		
		listView = (ListView) findViewById(R.id.ListView01);
		if (arrSettingsData!=null) {
			// A cache color hint of 0 makes the list draw on a transparent background while
			// scrolling.
			listView.setCacheColorHint(Color.TRANSPARENT);
			listView.setAdapter(new MyCustomAdapter());
		}
	}
	
	private void checked()
	{
		try
		{
			// Example: with items [true, false, true] the loop breaks at index 1 with bAll false,
			// giving Select All and IsSelectAll true. With all items true it ends true, giving
			// Select None and IsSelectAll false. An empty list leaves bAll false.
			boolean bAll = false;
			for (int i = 0; i < arrSettingsData.size(); i++) {
				DataItem dt = arrSettingsData.get(i);
				if (!dt.isChecked()) {
					bAll = false;
					break;
				}
				else {
					bAll = true;
				}
			}
			if (bAll){
				selectToggleText.setText("Select None");
				IsSelectAll = false;
			}
			else{
				selectToggleText.setText("Select All");
				IsSelectAll = true;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			AppData.arrLoadedActivity.add(this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
		}
		
	}
	
	/**
	 * Applies IsSelectAll to every item, then sets a new adapter so each row redraws its check
	 * image. It then calls checked(), which flips the label and IsSelectAll for the next tap.
	 */
	private void toggleAll(){
		try{
			for(int i=0; i < arrSettingsData.size(); i++){
				DataItem dt = arrSettingsData.get(i);
				if(IsSelectAll) dt.setChecked(true);
				else dt.setChecked(false);
			}		
	        listView.setCacheColorHint(Color.TRANSPARENT);
	        listView.setAdapter(new MyCustomAdapter());
	        checked();
		}
		catch (Exception e) {
			e.printStackTrace();
			AppData.arrLoadedActivity.add(this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
		}
	}
	
	/**
	 * Writes every item's checked state back into the shared UCGlobal.SettingObj, choosing the
	 * setter by tag name; a tag that matches no branch is skipped. Only the items built for this
	 * SettingsType are touched, so the other group keeps its stored values.
	 */
	private void UpdateDataSet()
	{
		try
		{
			for(int i=0; i < arrSettingsData.size(); i++){
				DataItem dt = arrSettingsData.get(i);
				if(dt.getSettingTagName().equalsIgnoreCase("AllowHiddenVisitors")) UCGlobal.SettingObj.setAllowHiddenVisitors(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("AllowImagetag"))  UCGlobal.SettingObj.setAllowImagetag(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("AllowRating"))  UCGlobal.SettingObj.setAllowRating(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("ShowTagBoard"))  UCGlobal.SettingObj.setShowTagBoard(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("ShowRecentVisitorList"))  UCGlobal.SettingObj.setShowRecentVisitorList(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("ShowBlogs"))  UCGlobal.SettingObj.setShowBlogs(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("ShowFriendList"))  UCGlobal.SettingObj.setShowFriendList(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("AllowFriendRequest"))  UCGlobal.SettingObj.setAllowFriendRequest(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("HotNotRatingOn"))  UCGlobal.SettingObj.setHotNotRatingOn(dt.isChecked());		
				else if(dt.getSettingTagName().equalsIgnoreCase("isMyProfilePrivate"))  UCGlobal.SettingObj.setMyProfilePrivate(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("Showmeasarecentvisitorwhenvisitingprofile"))  UCGlobal.SettingObj.setShowmeasarecentvisitorwhenvisitingprofile(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("ShowMusicVideoonprofile"))  UCGlobal.SettingObj.setShowMusicVideoonprofile(dt.isChecked());
				else if(dt.getSettingTagName().equalsIgnoreCase("ShowUCitTVonprofile"))  UCGlobal.SettingObj.setShowUCitTVonprofile(dt.isChecked());
			}
		}
		catch (Exception e) 
		{
			AppData.arrLoadedActivity.add(this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs in two stages. A new thread first fetches GETMESSAGESENDURL through
	 * ParseXMLADDNOTEDATA, which can fill myAllHttpResponse, and then messages MainThreadHandler.
	 * That handler builds the update URL from the user id, posts the GenarateXML output as a UTF-8
	 * body, and handles the reply.
	 */
	private void UpdateSettings()
	{
		// Created on the calling worker thread, so it runs on that thread's looper
		final Handler MainThreadHandler = new Handler()
		{
			public void handleMessage(Message msg) 
			{ 
				super.handleMessage(msg); 
				if (!msg.getData().containsKey("Message")) 
				{ 	
					String URL = WebServiceURL.GETUPDATESETTINGSURL(UCGlobal.UserObj.getUserId());
					String xmlString = UCGlobal.SettingObj.GenarateXML();
					HttpPost httpPost = new HttpPost(URL);
					httpPost.setHeader("User-Agent", "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
					httpPost.setHeader("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
					httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
					StringEntity tmp = null;

					try {
						// If UTF-8 encoding fails, the catch adds this activity to the shared list
						// and finishes every activity in it.
						tmp = new StringEntity(xmlString,"UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						AppData.arrLoadedActivity.add(SettingDetails.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}
					} 
					httpPost.setEntity(tmp);
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpContext localContext = new BasicHttpContext();

					HttpResponse response;
					try {
						response = httpClient.execute(httpPost, localContext);

						// The body is read before the status check in every case. Only status 200
						// goes to ParseXMLRESPONSEDATA, which dismisses the dialog and finishes;
						// any other status shows Internal error and finishes here.
						int s = response.getStatusLine().getStatusCode();
						HttpEntity entity = response.getEntity();
						String data=_getResponseBody(entity);

						if(s == HttpStatus.SC_OK){
							try
							{
								ParseXMLRESPONSEDATA(data);
							}
							catch (Exception e) {
								e.printStackTrace();
							}
						}else { 						
							AppData.showToastOnUiThread(SettingDetails.this, "Internal error");
							pgdialog.dismiss();
							finish();
						}	
					} catch (ClientProtocolException e) {
						AppData.showToastOnUiThread(SettingDetails.this, "Internal error");
						pgdialog.dismiss();
						finish();
						
						e.printStackTrace();
					} catch (IOException e) {							
						e.printStackTrace();
						AppData.showToastOnUiThread(SettingDetails.this, "Internal error");
						pgdialog.dismiss();
						finish();
					} finally {
						httpClient.getConnectionManager().shutdown();
					}
				} else { 
					pgdialog.dismiss();
					AppData.showToastOnUiThread(SettingDetails.this, AppData.msg_noInternet);
				} 
				// The update is handled: the worker's looper quits, so its thread ends.
				Looper.myLooper().quit();
			} 
		};

		Thread messageThread = new Thread() 
		{ 
			public void run() {
				// When offline, it sends a message with the Message key, so the handler dismisses
				// the dialog and shows AppData's toast instead of posting.
				if (AppData.isOnline(SettingDetails.this)){
					try
					{
						Looper.prepare();

						String URL=WebServiceURL.GETMESSAGESENDURL();							
						ParseXMLADDNOTEDATA(URL);

						Message msg = MainThreadHandler.obtainMessage(); 
						MainThreadHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();
						Looper.myLooper().quit();
					}
					catch(Exception e){
						e.getMessage();
					}
				} else { 
					Bundle bun = new Bundle(); 
					bun.putSerializable("Message",1); 
					Message msg = MainThreadHandler.obtainMessage(); 
					msg.setData(bun); 
					MainThreadHandler.sendMessage(msg); 
				} 
			} 
		}; 
		messageThread.start();
	}
	
	/**
	 * Hands the last parsed HttpResponseMessage, if there is one, to a new parser before
	 * AppData.getParseResult runs it against URL. The returned parser is cast back, and its result
	 * replaces myAllHttpResponse. Failures are only printed and leave the previous value in place.
	 */
	protected void ParseXMLADDNOTEDATA(String URL)
	{
		try
		{
			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			if(null != myAllHttpResponse){
				responseParser.setMyAllHttpResponse(myAllHttpResponse);
			}
			responseParser = (AllHttpResponseParser)AppData.getParseResult(URL, responseParser) ;
			myAllHttpResponse = responseParser.getMyAllHttpResponse();
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
		} 
	}
	
	/**
	 * Parses the server reply with AllHttpResponseParser as the SAX content handler. A response
	 * code of 0 shows a success toast; any other code shows a retry message. Both branches dismiss
	 * the dialog and finish the screen; an exception is printed and then handled like a failed update.
	 */
	public void ParseXMLRESPONSEDATA(String data)
	{
		try
		{
			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			Xml.parse(data, responseParser);
			myAllHttpResponse = responseParser.getMyAllHttpResponse();
			
			if(myAllHttpResponse.getResponseCode()==0){
				AppData.showToastOnUiThread(SettingDetails.this, "Updated successfully");
				pgdialog.dismiss();
				finish();
			}else{
				AppData.showToastOnUiThread(SettingDetails.this, "Updating unsuccessful.Please try again.");
				pgdialog.dismiss();
				finish();
			}
		} 
		catch (Exception ex) 
		{
			ex.printStackTrace();
			AppData.showToastOnUiThread(SettingDetails.this, "Updating unsuccessful.Please try again.");
			pgdialog.dismiss();
			finish();
		} 
	}
	
	/**
	 * Reads the whole entity body into a String. A null stream gives an empty string, and a
	 * declared length above Integer.MAX_VALUE is rejected before reading. Characters are decoded
	 * with the Content-Type charset, or ISO-8859-1 when none is given, in 1024-char chunks. The
	 * reader is closed even if a read fails.
	 */
	public String _getResponseBody(final HttpEntity entity) throws IOException, ParseException 
	{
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
	
	/**
	 * Returns the charset parameter of the first Content-Type element, or null. Example: text/xml;
	 * charset=UTF-8 yields UTF-8, while plain text/xml or a missing header yields null.
	 */
	public String getContentCharSet(final HttpEntity entity) throws ParseException 
	{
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
	
	/*Custom Adapter for List*/

	class MyCustomAdapter extends BaseAdapter {

		public int getCount() {
			return arrSettingsData.size();
		}

		/**
		 * Returns null; code in this class reads arrSettingsData directly by position instead.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new row for every position and does not use convertView. The position is
		 * stored as the row's tag and read back in the click listener to find the item.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			View row = getLayoutInflater().inflate(R.layout.settingsitemdetails, parent, false);
			final ImageView iv = (ImageView) row.findViewById(R.id.messageListRow_Image);
			row.setClickable(true);
			row.setFocusable(true);
			final DataItem theDataItem = arrSettingsData.get(position);
			row.setTag(position);
			// itemNameView is a single shared field, so it ends up pointing at the last row built;
			// it is used only here.
			itemNameView = (TextView) row.findViewById(R.id.settingsListRow_txtVw_Name);
			itemNameView.setText(theDataItem.getSettingName());
			
			if (theDataItem.isChecked())
				iv.setVisibility(View.VISIBLE);
			else
				iv.setVisibility(View.GONE);
			
			// A click flips only this item and shows or hides its check image in place, without
			// rebuilding the list. It then calls checked() to update the Select All or Select None
			// label.
			row.setOnClickListener(new OnClickListener(){
				public void onClick(View v) {
					int pos = (Integer) v.getTag();
					DataItem dts = arrSettingsData.get(pos);
					 if (dts.isChecked()) {
						 	dts.setChecked(false);
			            iv.setVisibility(View.GONE);
					 }
			        else {
			        	dts.setChecked(true);
			            iv.setVisibility(View.VISIBLE);
			        }
					checked();					
				}
			});
			return row;
		}
	}	
}
