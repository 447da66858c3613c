/*
 * Lets the user create a new album or edit an existing one. onCreate reads the Album passed in the
 * intent under "Album". LoadScreen binds the views and picks edit mode (album ID zero or more,
 * fields pre-filled) or create mode. The three rows choose an access level through
 * LoadAccessLevel, which shows one check image and writes the level into m_album. The bottom
 * button checks the name, shows pgdialog and starts a worker thread; that thread calls UpdateAlbum
 * or AddAlbum to POST the album's XML, then messages MainThreadHandler, which dismisses the dialog
 * and finishes. m_album, the edit fields and pgdialog are shared between the UI thread and that
 * worker.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.Album;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.utility.AppData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

public class EditAlbumActivity extends Activity {
	
	private ImageView everyoneTick,friendsTick,onlyMeTick;
	private TextView titleText;
	private EditText albumDescriptionEdit,albumNameEdit;
	private Button saveButton,backbutton;
	private RelativeLayout everyoneRow,friendsRow,onlyMeRow;
	/**
	 * Album being shown, taken from the intent extra. LoadAccessLevel, UpdateAlbum and AddAlbum
	 * change it in place before its XML is generated.
	 */
	private Album m_album;
	/**
	 * Created by setHandler during onCreate. The no-argument Handler binds to the creating
	 * thread's looper, so handleMessage runs on the UI thread even when a worker thread sends the
	 * message.
	 */
	private Handler MainThreadHandler;
	/**
	 * Assigned just before each worker thread starts. Both MainThreadHandler and UpdateAlbum
	 * dismiss it, so it must be set before a message can arrive.
	 */
	ProgressDialog pgdialog;
	private boolean watchersAdded;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this line has to stay ahead
		// of it.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		try
		{
			setContentView(R.layout.albumcreate);
			// Runs before LoadScreen wires the bottom button, so MainThreadHandler exists before
			// any worker can send to it.
			setHandler();
			Button cancel = (Button)findViewById(R.id.albumcreate_cancel);
			cancel.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
					
				}
			});
			backbutton = (Button)findViewById(R.id.albumback);
			backbutton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();

				}
			});

			////// Get Intent
			Intent intent = getIntent();
			// If the extra is missing, m_album is null. LoadScreen then throws at
			// m_album.getAlbumID(), and that exception reaches the catch below.
			m_album = (Album) intent.getSerializableExtra("Album");
			LoadScreen();
		}
		catch (Exception ex)
		{
			// On any setup failure, this activity joins AppData.arrLoadedActivity and every
			// activity in that list is finished. This closes the whole tracked stack, not just
			// this screen.
			AppData.arrLoadedActivity.add(this);
			for(int count=0; count<AppData.arrLoadedActivity.size();count++)
			{
				Activity activity = AppData.arrLoadedActivity.get(count);
				activity.finish();

			}
			ex.printStackTrace();

		}
	}
	/**
	 * Relies on LoadScreen having already bound albumDescriptionEdit and albumNameEdit during onCreate. Only the first
	 * call to onResume attaches the pair of watchers to the fields.
	 */
	protected void onResume() {
		super.onResume();
		if(watchersAdded) return;
		watchersAdded = true;
		albumDescriptionEdit.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			// Looks only at the last character, so it catches a newly typed character or the tail
			// of a paste. Example: typing a character with code 165 after "abc" puts it at index
			// 3; it is deleted, and the delete fires afterTextChanged again with last character
			// 'c', which passes. A toast is shown for the removal.
			public void afterTextChanged(Editable s) {


				if(s.length() > 0)
				{
					int last = s.toString().length()-1;
					long andriod_keycode = (long)s.charAt(last);
					if(andriod_keycode >= 161 && andriod_keycode <= 163
							|| andriod_keycode ==165 || andriod_keycode==167 || andriod_keycode ==169 
							|| andriod_keycode==171 || andriod_keycode==174 || andriod_keycode==187||
							andriod_keycode==191)
					{
						s.delete(last, last+1);
						Toast.makeText(getApplicationContext(), "The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		albumNameEdit.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			public void afterTextChanged(Editable s) {


				// Same code list as the description watcher, but the name field drops the
				// character silently, with no toast.
				if(s.length() > 0)
				{
					int last = s.toString().length()-1;
					long andriod_keycode = (long)s.charAt(last);
					if(andriod_keycode >= 161 && andriod_keycode <= 163
							|| andriod_keycode ==165 || andriod_keycode==167 || andriod_keycode ==169 
							|| andriod_keycode==171 || andriod_keycode==174 || andriod_keycode==187||
							andriod_keycode==191)
					{
						s.delete(last, last+1);
					}
				}
			}
		});
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Group 1, item ID 1, order 0. onOptionsItemSelected matches on that item ID 1.
		menu.add(1,1,0,"Home");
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
	private void manuOption()
	{
		Intent i = new Intent(EditAlbumActivity.this,HomeActivity.class);
		// With CLEAR_TOP, if a HomeActivity already exists in the task, the activities above it
		// (this one included) are closed and that instance is reused. Otherwise a new HomeActivity
		// is started.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	private void setHandler()  //Declare handler
	{
		MainThreadHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg) 
			{
				// Every message gets the same handling: dismiss the dialog and finish. msg.obj
				// ("updated" or "created") is never read.
				super.handleMessage(msg);
				pgdialog.dismiss();
				finish();

			}
		};
	}
	private void LoadScreen()
	{
		try
		{
			///// Getting object from layout
			everyoneTick = (ImageView)findViewById(R.id.albumcreate_Image1st);
			friendsTick = (ImageView)findViewById(R.id.albumcreate_Image2nd);
			onlyMeTick = (ImageView)findViewById(R.id.albumcreate_Image3rd);
			titleText = (TextView)findViewById(R.id.album_create_tv);
			// UpdateAlbum and AddAlbum treat albumDescriptionEdit as the description and albumNameEdit as the name.
			// The layout IDs ending in 2 and 1 feed them respectively.
			albumDescriptionEdit = (EditText)findViewById(R.id.album_createmiddle_edttxt2);
			albumNameEdit = (EditText)findViewById(R.id.album_createmiddle_edttxt1);
			saveButton = (Button)findViewById(R.id.create_albumbottombtn);
			everyoneRow = (RelativeLayout)findViewById(R.id.album_create_lyout1);
			friendsRow = (RelativeLayout)findViewById(R.id.album_create_lyout2);
			onlyMeRow = (RelativeLayout)findViewById(R.id.album_create_lyout3);
			///// Getting object from layout
		}
		catch (Exception ex)
		{
			AppData.arrLoadedActivity.add(this);
			for(int count=0; count<AppData.arrLoadedActivity.size();count++)
			{
				Activity activity = AppData.arrLoadedActivity.get(count);
				activity.finish();

			}
			ex.printStackTrace();

		}
		// Each row sets UCGlobal.ischecked and selects access level 0, 1 or 2 through
		// LoadAccessLevel. This mutates m_album immediately, before any save.
		everyoneRow.setOnClickListener(new OnClickListener() 
		{		
			public void onClick(View v) 
			{
				UCGlobal.ischecked = true;
				LoadAccessLevel(0);
			}
		});		
		friendsRow.setOnClickListener(new OnClickListener() 
		{				
			public void onClick(View v) 
			{
				UCGlobal.ischecked = true;
				LoadAccessLevel(1);
			}
		});		
		onlyMeRow.setOnClickListener(new OnClickListener() 
		{	
			public void onClick(View v) 
			{
				UCGlobal.ischecked = true;
				LoadAccessLevel(2);
			}
		});
		// The caller chooses the mode through the ID it puts in the extra. An ID of zero or more
		// is treated as an existing album; a negative ID gives the create screen, which leaves the
		// fields empty and the check images as laid out.
		if(m_album.getAlbumID() >= 0)
		{
			titleText.setText("Edit Album");
			albumDescriptionEdit.setText(m_album.getAlbumDescription());
			albumNameEdit.setText(m_album.getAlbumName());
			saveButton.setText("Update");
			// The stored level is narrowed to int. Only 0 to 3 match a branch in LoadAccessLevel;
			// any other value changes nothing.
			LoadAccessLevel((int) m_album.getAccessLevel());
			saveButton.setOnClickListener(new OnClickListener() 
			{
				public void onClick(View v)
				{
					
					if(AppData.isOnline(EditAlbumActivity.this))
					{
						// Only the name is required. An empty description is sent as an empty
						// string.
						if(TextUtils.isEmpty(albumNameEdit.getText().toString()))
						{
							Toast.makeText(getApplicationContext(), "Please write album name", Toast.LENGTH_SHORT).show();
						}
						else
						{
							pgdialog = ProgressDialog.show(EditAlbumActivity.this, "", 
									"Loading updates...", true);	

							// The POST runs off the UI thread. The looper is quit before Looper.loop,
							// so loop returns and the thread ends.
							new Thread(){
								public void run() {
									Looper.prepare();
									UCGlobal.ischecked = true;
									UpdateAlbum();
									Message msg = MainThreadHandler.obtainMessage();
									msg.obj =  "updated";
									// Sent after UpdateAlbum returns, whether it succeeded or
									// threw inside its own catches. This hands the dismissal and
									// finish back to the UI thread.
									MainThreadHandler.sendMessage(msg);
									Looper.myLooper().quit();
									Looper.loop();
								}
							}.start();
						}
					}
					else
					{
						AppData.showToast(EditAlbumActivity.this);
					}
				}
			});
		}
		else
		{

			titleText.setText("Create Album");
			saveButton.setText("Create");
			saveButton.setOnClickListener(new OnClickListener() 
			{
				public void onClick(View v) 
				{
					if(AppData.isOnline(EditAlbumActivity.this))
					{
						if(TextUtils.isEmpty(albumNameEdit.getText().toString()))
						{
							Toast.makeText(getApplicationContext(), "Please write album name", Toast.LENGTH_SHORT).show();
						}
						else
						{
							pgdialog = ProgressDialog.show(EditAlbumActivity.this, "", 
									"Adding Album...", true);	

							// Same worker pattern as the update path: prepare a looper, post,
							// message the handler, then quit and loop.
							new Thread(){
								public void run() {
									Looper.prepare();
									UCGlobal.ischecked = true;
									AddAlbum();
									Message msg = MainThreadHandler.obtainMessage();
									msg.obj =  "created";
									MainThreadHandler.sendMessage(msg);
									Looper.myLooper().quit();
									Looper.loop();
								}
							}.start();
						}
					}
					else
					{
						AppData.showToast(EditAlbumActivity.this);
					}
				}
			});
		}

	}
	/**
	 * Maps opt to a single visible check image (0 first, 1 second, 2 third) and stores opt as the
	 * album's access level. Example: tapping friendsRow calls LoadAccessLevel(1), which shows
	 * friendsTick only and sets the level to 1. Values outside 0 to 3 match no branch.
	 */
	private void LoadAccessLevel(int opt)
	{
		if(opt == 0)
		{
			try
			{
				everyoneTick.setVisibility(ImageView.VISIBLE);
				friendsTick.setVisibility(ImageView.INVISIBLE);
				onlyMeTick.setVisibility(ImageView.INVISIBLE);
				m_album.setAccessLevel(0);
			}
			catch (Exception ex)
			{
				// Failure handling matches onCreate's: every tracked activity is finished.
				AppData.arrLoadedActivity.add(this);
				for(int count=0; count<AppData.arrLoadedActivity.size();count++)
				{
					Activity activity = AppData.arrLoadedActivity.get(count);
					activity.finish();

				}
				ex.printStackTrace();

			}
		}
		else if	(opt == 1)
		{
			try
			{
				everyoneTick.setVisibility(ImageView.INVISIBLE);
				friendsTick.setVisibility(ImageView.VISIBLE);
				onlyMeTick.setVisibility(ImageView.INVISIBLE);
				m_album.setAccessLevel(1);
			}
			catch (Exception ex)
			{
				AppData.arrLoadedActivity.add(this);
				for(int count=0; count<AppData.arrLoadedActivity.size();count++)
				{
					Activity activity = AppData.arrLoadedActivity.get(count);
					activity.finish();

				}
				ex.printStackTrace();

			}
		}
		else if	(opt == 2)
		{
			try
			{
				everyoneTick.setVisibility(ImageView.INVISIBLE);
				friendsTick.setVisibility(ImageView.INVISIBLE);
				onlyMeTick.setVisibility(ImageView.VISIBLE);
				m_album.setAccessLevel(2);
			}
			catch (Exception ex)
			{
				AppData.arrLoadedActivity.add(this);
				for(int count=0; count<AppData.arrLoadedActivity.size();count++)
				{
					Activity activity = AppData.arrLoadedActivity.get(count);
					activity.finish();

				}
				ex.printStackTrace();

			}
		}
		else if	(opt == 3)
		{
			// Level 3 has no row of its own; it hides all three check images and still stores 3.
			try
			{
				everyoneTick.setVisibility(ImageView.INVISIBLE);
				friendsTick.setVisibility(ImageView.INVISIBLE);
				onlyMeTick.setVisibility(ImageView.INVISIBLE);
				m_album.setAccessLevel(3);
			}
			catch (Exception ex)
			{
				AppData.arrLoadedActivity.add(this);
				for(int count=0; count<AppData.arrLoadedActivity.size();count++)
				{
					Activity activity = AppData.arrLoadedActivity.get(count);
					activity.finish();

				}
				ex.printStackTrace();

			}
		}
	}
	/**
	 * Copies both text fields into m_album, serializes the album with GENERATExml and POSTs that
	 * XML to the update URL. Only HTTP 200 counts as success and sets AppData.addnotechek; any
	 * other status shows "Could not edit". Either way it dismisses pgdialog and finishes. It runs on
	 * the worker thread, so its Toasts are shown on the UI thread.
	 */
	private void UpdateAlbum()
	{
		m_album.setAlbumName(albumNameEdit.getText().toString());
		m_album.setAlbumDescription(albumDescriptionEdit.getText().toString());
		String xmlString = m_album.GENERATExml();
		
		HttpPost httpPost = new HttpPost(WebServiceURL.GETUPDATEALBUMURL());
		httpPost.setHeader("User-Agent", "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)"); 
		httpPost.setHeader("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");  
		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
		// If UTF-8 encoding throws, entity stays null and is passed to setEntity as is, after the
		// tracked activities have been finished.
		StringEntity entity = null;
		try 
		{
			entity = new StringEntity(xmlString, HTTP.UTF_8);
		} 
		catch (UnsupportedEncodingException e1) 
		{
			AppData.arrLoadedActivity.add(this);
			for(int count=0; count<AppData.arrLoadedActivity.size();count++)
			{
				Activity activity = AppData.arrLoadedActivity.get(count);
				activity.finish();

			}
			e1.printStackTrace();
		}
		httpPost.setEntity(entity);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		HttpResponse response;
		try 
		{
			// Blocks until the server answers. Protocol or I/O failures jump to the catches, which
			// leave the dismissal to MainThreadHandler; an I/O failure shows "Could not edit".
			response = httpClient.execute(httpPost, localContext);
			int status = response.getStatusLine().getStatusCode();
			if(status == HttpStatus.SC_OK)
			{
				AppData.showToastOnUiThread(this, "Album edited successfully");
				// The dialog is dismissed here and again by MainThreadHandler once this method
				// returns and the message is handled.
				pgdialog.dismiss();
				AppData.addnotechek = true;
				
				finish();
			}
			else
			{
				AppData.showToastOnUiThread(this, "Could not edit");
				pgdialog.dismiss();
				finish();
			}
		} 
		catch (ClientProtocolException e) 
		{
			AppData.arrLoadedActivity.add(this);
			for(int count=0; count<AppData.arrLoadedActivity.size();count++)
			{
				Activity activity = AppData.arrLoadedActivity.get(count);
				activity.finish();

			}
			e.printStackTrace();
		} 
		catch (IOException e) 
		{
			AppData.showToastOnUiThread(this, "Could not edit");
			AppData.arrLoadedActivity.add(this);
			for(int count=0; count<AppData.arrLoadedActivity.size();count++)
			{
				Activity activity = AppData.arrLoadedActivity.get(count);
				activity.finish();

			}
			e.printStackTrace();
		}
		finally
		{
			httpClient.getConnectionManager().shutdown();
		}
	}
	/**
	 * Follows UpdateAlbum's flow but serializes with GENERATEADDxml and posts to the add URL built
	 * from UCGlobal.UserObj's user ID. Unlike UpdateAlbum, it neither dismisses pgdialog nor sets
	 * addnotechek, so closing the dialog rests entirely on MainThreadHandler.
	 */
	private void AddAlbum()
	{
		m_album.setAlbumName(albumNameEdit.getText().toString());
		m_album.setAlbumDescription(albumDescriptionEdit.getText().toString());
		String  xmlString = m_album.GENERATEADDxml();
		// http post
		HttpPost httpPost = new HttpPost(WebServiceURL.GETADDALBUMURL(UCGlobal.UserObj.getUserId()));
		httpPost.setHeader("User-Agent", "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)"); 
		httpPost.setHeader("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");  
		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
		StringEntity entity = null;
		try {
			// Unlike UpdateAlbum, an encoding failure here only prints the trace. The request
			// still goes out with whatever entity holds.
			entity = new StringEntity(xmlString, HTTP.UTF_8);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		httpPost.setEntity(entity);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		HttpResponse response;
		// 204 is only a starting value. It is overwritten by the real status before the comparison
		// reads it.
		int status = 204;
		try {
			response = httpClient.execute(httpPost, localContext);
			status = response.getStatusLine().getStatusCode();
			if(status == HttpStatus.SC_OK){
				AppData.showToastOnUiThread(this, "Album added successfully");
				finish();
			} else {
			
				AppData.showToastOnUiThread(this, "Could not add");
				finish();
			}
		} catch (ClientProtocolException e) {
			AppData.arrLoadedActivity.add(this);
			for(int count=0; count<AppData.arrLoadedActivity.size();count++)
			{
				Activity activity = AppData.arrLoadedActivity.get(count);
				activity.finish();

			}
			e.printStackTrace();
		} catch (IOException e) {
			AppData.showToastOnUiThread(this, "Could not add");
			AppData.arrLoadedActivity.add(this);
			for(int count=0; count<AppData.arrLoadedActivity.size();count++)
			{
				Activity activity = AppData.arrLoadedActivity.get(count);
				activity.finish();

			}
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
	

	/**
	 * Passes strURL and a new AllHttpResponseParser to AppData.getParseResult, casts the result
	 * back and calls getMyAllHttpResponse, ignoring what it returns. Any exception finishes every
	 * activity in AppData.arrLoadedActivity.
	 */
	public void ParseXMLALBUMNEWDATA(String strURL)
	{
		try
		{
			AllHttpResponseParser my_AllHttpResponseParser = new AllHttpResponseParser();
			my_AllHttpResponseParser = (AllHttpResponseParser) AppData.getParseResult(strURL, my_AllHttpResponseParser);
			my_AllHttpResponseParser.getMyAllHttpResponse();
		}
		catch(Exception ex)
		{
			AppData.arrLoadedActivity.add(this);
			for(int count=0; count<AppData.arrLoadedActivity.size();count++)
			{
				Activity activity = AppData.arrLoadedActivity.get(count);
				activity.finish();

			}
			ex.printStackTrace();
		}
	}
	/**
	 * Same steps as ParseXMLALBUMNEWDATA, using the same parser type and discarding the response
	 * the same way.
	 */
	public void ParseXMLALBUMUPDATEDATA(String strURL)
	{
		try
		{
			AllHttpResponseParser my_AllHttpResponseParser = new AllHttpResponseParser();
			my_AllHttpResponseParser = (AllHttpResponseParser) AppData.getParseResult(strURL, my_AllHttpResponseParser);
			my_AllHttpResponseParser.getMyAllHttpResponse();
		}
		catch(Exception ex)
		{
			AppData.arrLoadedActivity.add(this);
			for(int count=0; count<AppData.arrLoadedActivity.size();count++)
			{
				Activity activity = AppData.arrLoadedActivity.get(count);
				activity.finish();

			}
			ex.printStackTrace();
		}
	}

}
