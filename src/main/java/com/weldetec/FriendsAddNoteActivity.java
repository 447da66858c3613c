/*
 * Lets the user edit the note attached to one friend and send it to a web service. onCreate reads
 * the FriendShow passed in the intent, and LoadScreen fills the text box and wires the Cancel and
 * Done buttons. Done shows a progress dialog and calls showOptionListForEditNote, which starts a
 * worker thread; that thread checks connectivity, runs ParseXMLADDNOTEDATA and then messages a
 * Handler created on the calling thread. The Handler posts the note as URL-encoded XML and closes
 * the screen. Most failures add this screen to AppData.arrLoadedActivity and finish every activity
 * in that list.
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.FriendsShowDetails;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.User;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.utility.AppData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;

public class FriendsAddNoteActivity extends Activity {
	public User user;
	ProgressDialog pgdialog;
	public FriendsShowDetails friendsreference;
	public FriendShow mFriend;
	EditText adddnote_edittext;
	private boolean watcherAdded;
	int nadnotetype;
	/**
	 * Result of the last ParseXMLADDNOTEDATA call, handed back to the next parser so later submits
	 * start from it.
	 */
	HttpResponseMessage responsereference;
	FriendDetailsActivity FDA;
	/**
	 * Encoded note, set before the worker thread starts and read later when the Handler builds the
	 * request XML.
	 */
	private String text;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try{
        setContentView(R.layout.addnote);
        // getExtras() returns null when the intent has no extras; the exception that follows lands
        // in the catch below, which closes the tracked activities.
        mFriend = (FriendShow) getIntent().getExtras().getSerializable("FriendShow");
        LoadScreen(); 
        }catch(Exception e)
        {
        	// Registers this screen, then finishes every activity in AppData.arrLoadedActivity,
        	// including ones added by other screens.
        	AppData.arrLoadedActivity.add(FriendsAddNoteActivity.this);
        	for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
        	{
        		Activity activity = AppData.arrLoadedActivity.get(i);
        		activity.finish();
        	}
        	e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	if(watcherAdded) return;
    	watcherAdded = true;
    	// The watcher is attached after LoadScreen's setText has already run, so the prefilled
    	// note is not filtered; only later edits are.
    	adddnote_edittext.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) 
			{
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) 
			{
				// Rejects a few Latin-1 symbols (e.g. currency, copyright, guillemets) as the last typed character
				if (s.length() > 0) {
					// Only the final character is checked. For "ab©", inLen is 2 and the char 0xA9
					// matches, so delete(2,3) leaves "ab".
					int inLen = s.toString().length() - 1;
	
					long ch = s.charAt(inLen);
					for(;;)
					{
						if ((ch >= 0xA1 && ch <= 0xA3) || ch == 0xA5
								|| ch == 0xA7 || ch == 0xA9 || ch == 0xAB
								|| ch == 0xAE || ch == 0xBB || ch == 0xBF) 
						{
							// Deleting changes s, which triggers afterTextChanged again, so the
							// new last character is checked the same way.
							s.delete(inLen, inLen+1);
							Toast.makeText(getApplicationContext(), "The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
							return;
		
						}
						return;
					}          
				}            
			}
		});
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig); 	
    }
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		menu.add(Menu.FIRST, Menu.FIRST, Menu.NONE,"Home");
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) {
		// Menu.FIRST is both the group id and the item id of the single Home entry added above.
		case Menu.FIRST:
			manuOption();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	private void manuOption() {
		Intent i = new Intent(FriendsAddNoteActivity.this,HomeActivity.class);
		// With CLEAR_TOP, if a HomeActivity is already in the task, the activities above it are
		// finished rather than a second copy being stacked on top.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	
    private void LoadScreen() {
    	try{
		adddnote_edittext = (EditText)findViewById(R.id.adddnote_edittext);
		// An exception here, such as mFriend being null, closes the tracked activities, but
		// execution still goes on to the button wiring below.
		adddnote_edittext.setText(mFriend.getNote());
    	}catch(Exception e)
        {
        	AppData.arrLoadedActivity.add(FriendsAddNoteActivity.this);
        	for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
        	{
        		Activity activity = AppData.arrLoadedActivity.get(i);
        		activity.finish();
        	}
        	e.printStackTrace();
        }
		Button addnote_cancel = (Button)findViewById(R.id.addnote_cancel);
		addnote_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// UCGlobal.ischecked records whether the screen was left through Done (true) or
				// Cancel (false).
				UCGlobal.ischecked = false;
				finish();
				
			}
		});
		Button addnote_done = (Button)findViewById(R.id.addnote_done);
		addnote_done.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
			    // The dialog is dismissed only from the Handler, either on the offline message or
			    // after the POST returns a status.
			    pgdialog = ProgressDialog.show(FriendsAddNoteActivity.this, "", "Loading updates...", true); 
				UCGlobal.ischecked = true;
				showOptionListForEditNote();
			}
		});		
	}
	
	
	protected void showOptionListForEditNote() {
		
		// The edited text is stored on mFriend before posting, so this FriendShow object holds the
		// new note whatever the server answers.
		mFriend.setNote(adddnote_edittext.getText().toString());
		text = AppData.getEncodedstringISO(mFriend.getNote());
		
		// Built with no Looper argument, so it binds to the thread that calls this method (the UI
		// thread when called from Done), and handleMessage runs there.
		final Handler MainThreadHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bundle _bun = msg.getData();
				// The worker puts a "Message" key in the Bundle only when AppData.isOnline reports
				// offline; an empty Bundle means go ahead and post.
				if(_bun.containsKey("Message"))
				{
					pgdialog.dismiss();
				    AppData.showToast(FriendsAddNoteActivity.this);
				}
				else
				{
						// The ids and the encoded note are joined as they are. For user 5, friend
						// 9 and note hi the body is
						// <AddNote><UserId>5</UserId><ToUid>9</ToUid><Note>hi</Note></AddNote>.
						String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><AddNote><UserId>";
						xmlString = xmlString + UCGlobal.UserObj.getUserId()+"</UserId><ToUid>";
				    	xmlString = xmlString + mFriend.getFriendId() + "</ToUid><Note>";
				    	xmlString = xmlString + text + "</Note></AddNote>";
			    		
				    	HttpPost httpPost;

						httpPost = new HttpPost(WebServiceURL.GETIADDNOTESURL());
						httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
						httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
						httpPost.setHeader("Content-Type","application/x-www-form-urlencoded");
						StringEntity tmp = null;
						try 
						{
							// The prefix is removed so that only the XML is URL-encoded and the
							// field name stays literal: "<a>" becomes "%3Ca%3E", giving
							// XMLData=%3Ca%3E. The one-argument encode uses the platform default
							// charset.
							String rawXml=xmlString.replace("XMLData=", "");
							String encoded = URLEncoder.encode(rawXml);
							
							String formBody="XMLData="+encoded;
							tmp = new StringEntity(formBody,"UTF-8");
						} catch (UnsupportedEncodingException e) 
						{						
							AppData.arrLoadedActivity.add(FriendsAddNoteActivity.this);
				        	for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
				        	{
				        		Activity activity = AppData.arrLoadedActivity.get(i);
				        		activity.finish();
				        	}
							e.printStackTrace();
		
						}
						httpPost.setEntity(tmp);
						DefaultHttpClient httpClient = new DefaultHttpClient();
						HttpContext localContext = new BasicHttpContext();
		
						try {
				
							HttpResponse response = httpClient.execute(httpPost,localContext);
				
							int i = response.getStatusLine().getStatusCode();
							// A 200 sets AppData.addnotechek; any other status shows a toast
							// instead. Both paths dismiss the dialog and finish this screen.
							if(i==HttpStatus.SC_OK)
							{
								pgdialog.dismiss();
								AppData.addnotechek = true;
								finish();
								
							}
							else
							{
								Toast.makeText(getApplicationContext(), "Could not Add", Toast.LENGTH_LONG).show();
								pgdialog.dismiss();
								finish();
							}
						} catch (ClientProtocolException e) 
						{
						
							AppData.arrLoadedActivity.add(FriendsAddNoteActivity.this);
				        	for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
				        	{
				        		Activity activity = AppData.arrLoadedActivity.get(i);
				        		activity.finish();
				        	}
							e.printStackTrace();
							
						} catch (IOException e) {
						
							AppData.arrLoadedActivity.add(FriendsAddNoteActivity.this);
				        	for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
				        	{
				        		Activity activity = AppData.arrLoadedActivity.get(i);
				        		activity.finish();
				        	}
							e.printStackTrace();
	
						} finally {
							httpClient.getConnectionManager().shutdown();
						}
						
					}
				}
		};Thread thread = new Thread() 
			{
				@Override
				public void run() 
				{
					if(AppData.isOnline(FriendsAddNoteActivity.this))
					{
						try{
							// Looper.prepare gives this worker its own looper. After the empty
							// message is sent to the UI Handler, the looper is quit and
							// Looper.loop returns at once, so the thread ends.
							Looper.prepare();
							ParseXMLADDNOTEDATA(WebServiceURL.GETIADDNOTESURL());					
							Message msg = MainThreadHandler.obtainMessage();
							MainThreadHandler.sendMessage(msg);
							Looper.myLooper().quit();
							Looper.loop();
							}
						catch(Exception e)
						{
			        		AppData.arrLoadedActivity.add(FriendsAddNoteActivity.this);
				        	for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
				        	{
				        		Activity activity = AppData.arrLoadedActivity.get(i);
				        		activity.finish();
				        	}
				        	e.getMessage();
						}
					}
					else
					{
						// Offline path: the Integer 1 stored under "Message" is only a flag,
						// because the Handler checks for the key, not its value.
						Bundle bun = new Bundle();
						bun.putSerializable("Message", 1);
						Message msg = MainThreadHandler.obtainMessage();
						msg.setData(bun);
						MainThreadHandler.sendMessage(msg);			
					}
				}
			};thread.start();
		
	}
	
	/**
	 * Creates a parser and, if one exists, seeds it with the previous response. It passes the
	 * parser and the URL to AppData.getParseResult and keeps the returned parser's response in
	 * responsereference for the next call. Runs on the worker thread.
	 */
	protected void ParseXMLADDNOTEDATA(String URL) 
	{try{
		AllHttpResponseParser responseParser = new AllHttpResponseParser();
		if(responsereference!=null)
			responseParser.setMyAllHttpResponse(responsereference);
		
		responseParser = (AllHttpResponseParser) AppData.getParseResult(URL, responseParser);
		responsereference = responseParser.getMyAllHttpResponse();
	}catch(Exception ex)
	{
		// Same recovery as elsewhere: registers this screen and finishes every activity in
		// AppData.arrLoadedActivity.
		AppData.arrLoadedActivity.add(FriendsAddNoteActivity.this);
    	for(int i = 0;i<AppData.arrLoadedActivity.size();i++)
    	{
    		Activity activity = AppData.arrLoadedActivity.get(i);
    		activity.finish();
    	}
    	ex.printStackTrace();
	}
	}
}
