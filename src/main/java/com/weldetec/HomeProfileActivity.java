/*
 * Shows a user profile, either the signed-in user's own or another member's, and lets the viewer
 * send a message, edit the caption, change location, open albums and send a friend request.
 * onCreate reads the target id from the intent extras and compares it with the signed-in id to
 * pick the own-profile or other-profile layout, then calls LoadMessageList. LoadMessageList runs
 * Parse on a background thread and then posts to a Handler, which decides whether the profile may
 * be shown and, if so, calls parsing to fill the views and marquee to lay out the scrolling
 * caption. The message and caption dialogs share the comment field and the text and valuestored
 * fields with Sendmessagemethod and updatestatus, which follow the same pattern: a background
 * thread first, then a Handler message, with a "Message" bundle key meaning the device was
 * offline. Most failure paths add this activity to AppData.arrLoadedActivity and finish every
 * activity in that list.
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.Album;
import com.weldetec.BaseObject.AlbumDetails;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.Smiley_setget;
import com.weldetec.BaseObject.profile_childTag_show;
import com.weldetec.BaseObject.profile_tagsDataActivity;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.Layout.HorizontalListView;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.adapter.SmileyAdapter;
import com.weldetec.parser.AlbumDataParser;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.ProfileParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ChangeLocationDialog;
import com.weldetec.utility.SettingsHelper;
import com.weldetec.utility.WebServiceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Also implements ProgressAction, whose showProgress, CloseProgress and ReloadScreen methods work
 * with the WebServiceHelper started by LoadData. It implements onNotifySmileyMessage so the
 * SmileyAdapter can push a picked smiley code into the current comment box.
 */
public class HomeProfileActivity extends Activity implements ProgressAction,onNotifySmileyMessage
{
	private RelativeLayout Rl_changelocation;
	private ScrollView profileScroll;
	private Dialog dialog;
	/**
	 * Total album count copied from the profile by parsing(); the value 1 selects the
	 * direct-to-album path in the toptext and profile image click handlers.
	 */
	private long albumcheck;
	/**
	 * Zip code from the profile, passed to the location dialog as text through String.valueOf, so
	 * a null here arrives as "null".
	 */
	private String zipcode;
	/**
	 * Message text after AppData.getEncodedstringISO, set by the Send button and read later by the
	 * handler in Sendmessagemethod.
	 */
	private String text;
	/**
	 * comment always points at the EditText of the most recently opened dialog, message or
	 * caption, and is read by the smiley callback, updatestatus and PARSEUPDATEdATA.
	 */
	private EditText comment,profile_edit_text;
	/**
	 * True until the first parsing() call has registered its layout listener; after that the
	 * scroller width is read directly.
	 */
	private boolean first;
	private TextView set_city,set_state,set_country,text_edit_caption,caption_tv,scroller;
	private RelativeLayout albumcreate_middlehome,toptext,third_text,fourth_text,rly_ads;
	RelativeLayout secound_text;
	private RelativeLayout rl_isalreadyfriend;
	Button descriptionbtn;
	private Button message_home_sendmsg;
	private String textBeforeSmiley;
	/**
	 * Profile request URL built by loadURL() just before each LoadMessageList fetch.
	 */
	private String URL_LINK;
	Button btn_add_friend;
 	TextView txt_isalreadyfriend;
	/**
	 * Number of user images from the profile, used with albumcheck to pick the album click
	 * behaviour.
	 */
	long imagecount;
	
	/**
	 * Result of the latest friend-request or send-message exchange; it is also handed back to the
	 * next parser so one holder object is reused.
	 */
	HttpResponseMessage responsereference;
	
	/**
	 * Extra "m_back"; the value 1 forces the header button label to " Back".
	 */
	private long back;
	int id=0;
	int orientation;
	/**
	 * Pixel width of the scroller used by marquee(); reset to 0 on a configuration change until it
	 * is measured again.
	 */
	int txtVwWidth;
	
	//----for gallery------------
	private Gallery gallery;
	private HorizontalListView m_HorizontalListView;
	private int getwonimageid;
	private String friendname;
	private AlbumDetails  m_AlbumDetails;
	HorizontalListView 	  lvhorizontal;
	profile_childTag_show childtag;
	WebServiceHelper obj_WebServiceHelper;
	private boolean isupdated = false;
	/**
	 * Parsed profile data; Parse() passes the existing instance back into ProfileParser so later
	 * reloads reuse it.
	 */
	private profile_tagsDataActivity profilearrydata;
	UCApplication _UCApp;
	/**
	 * One shared progress dialog reference; each ProgressDialog.show call replaces it, so a
	 * dismiss always acts on the latest one.
	 */
	private ProgressDialog pgdialog;
	private ChangeLocationDialog objChangeLocationDialog;
	public ProfileTabActivity profiletabOBJ;

	/**
	 * proid is the profile being viewed and checkuserid is the signed-in user; proid equal to
	 * checkuserid or equal to 0 is treated throughout as the user's own profile.
	 */
	private long proid,checkuserid;

	private HttpResponseMessage myAllHttpResponse;

	/**
	 * The profile entry that Parse() stopped on; the LoadMessageList handler reads its spammer and
	 * friend flags.
	 */
	private profile_childTag_show obj_profile_childTag_show;
	/**
	 * The caption as last loaded or edited, used to prefill the caption dialog.
	 */
	private String valuestored;

	/**
	 * Starts true; onConfigurationChanged sets it false so later reloads skip the progress dialog
	 * and the profile image download.
	 */
	private boolean cap=true; 

	/** Called when the activity is first created. */
	@SuppressWarnings("unused")
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.profile_main_page);

		_UCApp = (UCApplication) getApplication();

		// Cleared so the location dialog is not considered loading until a location click sets it
		// again.
		AppData.isloding =false;

		profileScroll =(ScrollView)findViewById(R.id.album_create_scrollvw1);

		albumcreate_middlehome =(RelativeLayout)findViewById(R.id.albumcreate_middlehome);
		
		rl_isalreadyfriend = (RelativeLayout) findViewById(R.id.rl_isalreadyfriend);
		
		btn_add_friend = (Button) findViewById(R.id.btn_add_friend);
		
		txt_isalreadyfriend = (TextView) findViewById(R.id.txt_isalreadyfriend);

		// If the intent has no extras, the NullPointerException is caught before checkuserid is
		// read, so both ids stay 0 and the screen takes the own-profile branches.
		try
		{
			Bundle bun = getIntent().getExtras();
			proid = bun.getLong("touid");
			friendname = bun.getString("uname");
			back = bun.getLong("m_back");

			checkuserid = UCGlobal.UserObj.getUserId();
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}

		objChangeLocationDialog = new ChangeLocationDialog(this,R.layout.changelocation); 


		try
		{
			Button albumback=(Button)findViewById(R.id.albumback);
			// Label rule: back == 1 gives " Back"; otherwise a proid of 0 (own profile reached
			// without a target) gives " Home" and any other id gives " Back".
			if(back == 1)
				albumback.setText(" Back");
			else if(proid == 0)
				albumback.setText(" Home");
			else
				albumback.setText(" Back");

			// for click event on button "back"
			albumback.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) 
				{
					// Flag read elsewhere to tell that the user came back from a profile;
					// onBackPressed sets the same flag.
					AppData.isReturnFromProfile = true;

					finish();
				}
			});

			profile_edit_text=(EditText)findViewById(R.id.profile_edit_text);

			text_edit_caption=(TextView)findViewById(R.id.text_edit_caption);

			toptext = (RelativeLayout) findViewById(R.id.toptext);
			scroller=(TextView)findViewById(R.id.scroller);

			caption_tv = (TextView) findViewById(R.id.caption_tv);

			txtVwWidth = 0;

			fourth_text = (RelativeLayout) findViewById(R.id.fourth_text);
			
			
			Rl_changelocation=(RelativeLayout) findViewById(R.id.Rl_changelocation);
			
			// The change-location row only makes sense for the viewer's own profile, so it is
			// hidden when someone else's profile is shown.
			if(proid != checkuserid && proid != 0)
			{
				Rl_changelocation.setVisibility(View.GONE);
			}
			else
				Rl_changelocation.setVisibility(View.VISIBLE);

			message_home_sendmsg = (Button) findViewById(R.id.button1);

			// Builds a fresh message dialog on every tap, reusing the tag_board_comments layout,
			// and stores its EditText in the shared comment field.
			message_home_sendmsg.setOnClickListener(new OnClickListener() 
			{

				@Override
				public void onClick(View arg0) 
				{
					dialog = new Dialog(HomeProfileActivity.this);
					dialog.getWindow();
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.tag_board_comments);
					TextView text_comment = (TextView)dialog.findViewById(R.id.text_comment);
					// Without a friend name from the extras the prompt falls back to
					// AppData.userName.
					if(friendname == null)
						text_comment.setText("Reply this message to "+AppData.userName);
					else
						text_comment.setText("Reply this message to "+friendname);

					dialog.setCancelable(true);
					comment=(EditText)dialog.findViewById(R.id.et_post_comments);

					Gallery gallery = (Gallery)dialog.findViewById(R.id.gallery);


					// A new adapter per dialog; registering this activity as its listener routes
					// smiley picks to onDsiplayMessage.
					final SmileyAdapter m_adapter = new SmileyAdapter(HomeProfileActivity.this);
					gallery.setAdapter(m_adapter);
					gallery.setSpacing(5);
					gallery.setVisibility(View.VISIBLE);

					m_adapter.setM_onNotifySmileyMessage(HomeProfileActivity.this);

					gallery.setOnItemSelectedListener(new OnItemSelectedListener(){

						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							// selectedPosition is static on SmileyAdapter, so the highlighted item
							// is shared by every adapter instance, including the one in the
							// caption dialog.
							SmileyAdapter.selectedPosition = arg2;
							m_adapter.notifyDataSetChanged();
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}


					});

					gallery.setOnItemClickListener(new OnItemClickListener(){


						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							// A tap inserts only when it lands on the item that is already
							// selected: the first tap on item 4 just selects it through
							// onItemSelected, and a second tap on item 4 appends that smiley's
							// code.
							if(SmileyAdapter.selectedPosition == arg2){
								Smiley obj=new Smiley();
								textBeforeSmiley=comment.getText().toString();

								String smileyCode = obj.getAdd_smiley().get(arg2).getSmiley_id();
								// Clearing and then appending the old text plus the code leaves
								// the cursor at the end of the new text.
								comment.setText("");
								comment.append(textBeforeSmiley + smileyCode);
							}
						}

					});

					comment.addTextChangedListener(new TextWatcher() {
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}

						public void beforeTextChanged(CharSequence s, int start, int count,
								int after) {
						}

						// Only the last character is checked, so each typed character is tested as
						// it arrives; a character from the fixed set of codes is removed and a
						// toast is shown. A pasted block is therefore tested only on its final
						// character.
						public void afterTextChanged(Editable s) {
							if (s.length() > 0) {
								long a = s.charAt(s.toString().length()-1);

								if (a >= 0x00a1&& a <= 0x00a3 || a == 0x00a5 || a == 0x00a7 
										|| a == 0x00a9 || a == 0x00ab || a == 0x00ae 
										|| a == 0x00bb || a == 0x00bf || a == 0x003c) {

									// Deletes exactly one character, the range from length-1 to
									// length; editing the Editable inside afterTextChanged runs
									// the watcher again on the shortened text.
									s.delete(s.toString().length() - 1 ,s.toString().length() - 1+1);
									Toast.makeText(getApplicationContext(), "The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
								}
							}
						}
					});



					Button postButton=(Button)dialog.findViewById(R.id.btn_post_comment);
					postButton.setText("Send");
					postButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							// When the device is offline the tap does nothing and the dialog stays
							// open.
							if(AppData.isOnline(HomeProfileActivity.this)==true)
							{
								// The emptiness check runs on the encoded text, so input made only
								// of spaces is rejected with a toast.
								text=AppData.getEncodedstringISO(comment.getText().toString());
								if(text.trim().equals("")){
									Toast.makeText(HomeProfileActivity.this, "Please Write Some Text", Toast.LENGTH_SHORT).show();
								}
								else
								{
									// Sendmessagemethod reads the text field set just above, so
									// that assignment has to come first.
									Sendmessagemethod();
									enableHeaderClicks();
									dialog.dismiss();
								}
							}
						}
					});

					Button cancelButton=(Button)dialog.findViewById(R.id.btn_cancel);
					cancelButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});

					dialog.show();

				}
			});
			
			// Reloads the profile after the location dialog closes only when
			// AppData.islocationcancel was set, and clears the flag so one dismissal triggers one
			// reload.
			objChangeLocationDialog.setOnDismissListener(new OnDismissListener() {
				
				@Override
				public void onDismiss(DialogInterface dialog){
					if(AppData.islocationcancel)
					{
						AppData.islocationcancel =false;
						
						LoadMessageList();
					}
			
				}
			});
			
			TextView text_edit_caption = (TextView) findViewById(R.id.text_edit_caption);
			// For another user's profile the caption entry reads "Show Caption" and its row is
			// hidden, so the caption editor is reachable only on the own profile.
			if(proid != checkuserid && proid != 0)
			{
				text_edit_caption.setText("Show Caption");
				
				fourth_text.setVisibility(View.GONE);
			}
			else
				text_edit_caption.setText("Edit Caption");

			fourth_text.setOnClickListener(new OnClickListener() {

				@SuppressWarnings("deprecation")
				@Override
				public void onClick(View arg0) {



					dialog = new Dialog(HomeProfileActivity.this);
					dialog.getWindow();
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.tag_board_comments);

					TextView text_comment = (TextView)dialog.findViewById(R.id.text_comment);
					text_comment.setText("Edit Caption");

					dialog.setCancelable(true);
					comment=(EditText)dialog.findViewById(R.id.et_post_comments);

					// Prefills the editor with the caption parsing() last stored; before the first
					// load this is null.
					comment.setText(valuestored);

					Gallery gallery = (Gallery)dialog.findViewById(R.id.gallery);


					final SmileyAdapter m_adapter = new SmileyAdapter(HomeProfileActivity.this);
					gallery.setAdapter(m_adapter);
					gallery.setSpacing(5);
					// The smiley strip is built but hidden, so captions are edited as plain text.
					gallery.setVisibility(View.GONE);

					m_adapter.setM_onNotifySmileyMessage(HomeProfileActivity.this);

					gallery.setOnItemSelectedListener(new OnItemSelectedListener(){

						@Override
						public void onItemSelected(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							SmileyAdapter.selectedPosition = arg2;
							m_adapter.notifyDataSetChanged();
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
						}


					});

					gallery.setOnItemClickListener(new OnItemClickListener(){


						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1,
								int arg2, long arg3) {
							if(SmileyAdapter.selectedPosition == arg2){
								Smiley obj=new Smiley();
								textBeforeSmiley=comment.getText().toString();

								String smileyCode = obj.getAdd_smiley().get(arg2).getSmiley_id();
								comment.setText("");
								comment.append(textBeforeSmiley + smileyCode);
							}
						}

					});

					comment.addTextChangedListener(new TextWatcher() {
						public void onTextChanged(CharSequence s, int start, int before, int count) {
						}

						public void beforeTextChanged(CharSequence s, int start, int count,
								int after) {
						}

						public void afterTextChanged(Editable s) {
							if (s.length() > 0) {
								long a = s.charAt(s.toString().length()-1);

								if (a >= 0x00a1&& a <= 0x00a3 || a == 0x00a5 || a == 0x00a7 
										|| a == 0x00a9 || a == 0x00ab || a == 0x00ae 
										|| a == 0x00bb || a == 0x00bf || a == 0x003c) {

									s.delete(s.toString().length() - 1 ,s.toString().length() - 1+1);
									Toast.makeText(getApplicationContext(), "The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
								}
							}
						}
					});



					Button postButton=(Button)dialog.findViewById(R.id.btn_post_comment);
					postButton.setText("Edit");
					postButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {

							if(AppData.isOnline(HomeProfileActivity.this)==true)
							{
								text=AppData.getEncodedstringISO(comment.getText().toString());
								if(text.trim().equals("")){
									Toast.makeText(HomeProfileActivity.this, "Please Write Some Text", Toast.LENGTH_SHORT).show();
								}
								else
								{
									
									// updatestatus posts the caption in comment rather than the
									// encoded text field, which is used here only for the
									// emptiness check.
									updatestatus();
									enableHeaderClicks();
									dialog.dismiss();
								}
							}
						}
					});

					Button cancelButton=(Button)dialog.findViewById(R.id.btn_cancel);
					cancelButton.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();

						}
					});



					dialog.show();

				}
			});
			// The own-profile location listener set here is registered again in onResume with the
			// same body.
			if(proid == checkuserid || proid == 0)
			{
				Rl_changelocation.setOnClickListener(new OnClickListener()
				{
				
					@Override
					public void onClick(View v) 
					{
						
						AppData.isloding = true;
						
						objChangeLocationDialog.createObjects(R.id.txtCurrentlocation, R.id.btnCountry, R.id.btnState, R.id.btnCity, R.id.txtZip, 
								R.id.btnSave , R.id.btnCancel , R.id.Rl_state, R.id.Rl_city , R.id.Rl_zip);
						
						// The location dialog is seeded from the texts and tags that parsing() put
						// on the city, state and country views, so it must not open before a
						// profile has been parsed.
						objChangeLocationDialog.displayValues(set_country.getText().toString(),set_state.getText().toString(),set_city.getText().toString(),
								String.valueOf(zipcode),set_country.getTag().toString(), set_state.getTag().toString(), set_city.getTag().toString());
						
						
						objChangeLocationDialog.clickEvents(HomeProfileActivity.this);

						objChangeLocationDialog.show();
	
					}
				});
			}

			descriptionbtn = (Button) findViewById(R.id.descriptionbtn);
			descriptionbtn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent i ;
					Bundle bun = new Bundle();
					i = new Intent();
					bun.putLong("touid", proid);
					bun.putString("uname", friendname);
					i = new Intent(getApplicationContext(),Profile_Description.class);
					i.putExtras(bun);
					startActivity(i);

					// Registering the activity lets failure handlers elsewhere finish it along
					// with the rest of the list.
					AppData.arrLoadedActivity.add(HomeProfileActivity.this);

				}
			});




			Button block_user = (Button) findViewById(R.id.block_user);
			// The block_user button is reused for sending a friend request: it is shown only on
			// another user's profile, and wired only when SettingsHelper.isAllowFriendRequest is
			// true after SettingsHelper.getname(proid); otherwise it is hidden.
			if(proid != checkuserid && proid != 0)
			{
				block_user.setVisibility(View.VISIBLE);
				SettingsHelper.getname(proid);
				if(SettingsHelper.isAllowFriendRequest)
				{
					block_user.setOnClickListener(new OnClickListener() 
					{

						@Override
						public void onClick(View arg0)
						{
							addasfriend();
						}
					});
				}
				else
					block_user.setVisibility(View.GONE);

			}
			else
				block_user.setVisibility(View.GONE);



			toptext.setOnClickListener(new OnClickListener() {


				@Override
				public void onClick(View arg0) 
				{
					// Album routing: exactly one album with no images shows a toast, exactly one
					// album with images fetches that album through LoadData, and any other album
					// count opens the album list with "wonimage" set to 3.
					if(albumcheck == 1 && imagecount <=0L){
						Toast.makeText(getApplicationContext(), "No image found", Toast.LENGTH_SHORT).show();
					}
					else if(albumcheck == 1 && imagecount > 0L)
					{
						LoadData();
					}
					else {
						Intent i;
						Bundle bun = new Bundle();
						i = new Intent();

						bun.putLong("touid", proid);
						bun.putString("uname", friendname);
						bun.putInt("wonimage", 3);

						i = new Intent(getApplicationContext(),AlbumActivity.class);
						i.putExtras(bun);
						startActivity(i);

						AppData.arrLoadedActivity.add(HomeProfileActivity.this);
					}
				}
			});



			secound_text = (RelativeLayout) findViewById(R.id.secound_text);
			
			// Settings are reachable only from the own profile; opening them also finishes this
			// activity and sets SettingsHelper.fromprofile.
			if(proid != checkuserid && proid != 0)
				secound_text.setVisibility(View.GONE);
			else
				secound_text.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View arg0) {

						SettingsHelper.fromprofile = true;

						Intent  i;
						Bundle bun = new Bundle();
						i = new Intent();

						bun.putLong("touid", proid);

						Intent set=new Intent(getApplicationContext(),SettingActivity.class);
						set.putExtras(bun);
						startActivity(set);
						finish();

						AppData.arrLoadedActivity.add(HomeProfileActivity.this);
					}
				});


			third_text=(RelativeLayout)findViewById(R.id.third_text);
			if(proid != checkuserid && proid !=0)
			third_text.setVisibility(View.GONE);
			else
			third_text.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View arg0)
				{
					Intent edit=new Intent();
					edit.setClass(HomeProfileActivity.this,ProfileEditActivity.class);
					startActivity(edit);	
					AppData.arrLoadedActivity.add(HomeProfileActivity.this);
				}
			});


			rly_ads = (RelativeLayout) findViewById(R.id.rly_ads);
			
			// The ad view is shown only on other users' profiles.
			if(proid != checkuserid && proid != 0)
			{
				WebView webView_ads = (WebView)findViewById(R.id.webView_ads);
				webView_ads.setOnTouchListener(new OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// While a finger is down or moving on the ad, the parent ScrollView is
						// told not to intercept, so the ad can take the gesture; on lift
						// interception is allowed again. Returning false lets the WebView still
						// handle the event.
						int motion = event.getAction();
						if (motion == MotionEvent.ACTION_DOWN) {
							profileScroll.requestDisallowInterceptTouchEvent(true);
						} else if (motion == MotionEvent.ACTION_MOVE) {
							profileScroll.requestDisallowInterceptTouchEvent(true);
						} else if (motion == MotionEvent.ACTION_UP) {
							profileScroll.requestDisallowInterceptTouchEvent(false);
						}
						return false;
					}
				});
				webView_ads.getSettings().setJavaScriptEnabled(true);
				webView_ads.loadUrl("http://chatsite.example/mobile/ads_mobile_300x250.html");
			}
			else
			{
				rly_ads.setVisibility(View.GONE);
			}
			
			scroller.setSelected(true);

			// first must be true before the initial load so parsing() waits for the scroller's
			// first layout before measuring it.
			first = true;
			LoadMessageList();
			
			
		}catch(Resources.NotFoundException ex)
		{
			// A missing resource while building the screen closes this activity and every other
			// activity in the shared list.
			AppData.arrLoadedActivity.add(HomeProfileActivity.this);

			for (int i=0;i<AppData.arrLoadedActivity.size();i++)
			{

				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		AppData.isReturnFromProfile = true;

		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Item id 1 is the one onOptionsItemSelected handles.
		menu.add(1, 1, 0, "Home");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) 
		{


		case 1:
		{

			manuOption();
			break;
		}

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * CLEAR_TOP brings an existing HomeActivity to the front and removes the activities above it;
	 * isneedrefresh is cleared first.
	 */
	private void manuOption(){

		AppData.isneedrefresh=false;
		Intent i = new Intent(this,HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}




	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		txtVwWidth = 0;

		// Orientation is worked out from the display's width and height: equal sides count as
		// square, width smaller than height as portrait, otherwise landscape.
		Display getOrient = getWindowManager().getDefaultDisplay();
		orientation = 0;

		if(getOrient.getWidth()==getOrient.getHeight())
		{
			orientation = Configuration.ORIENTATION_SQUARE;
		}else
		{ 
			if(getOrient.getWidth() < getOrient.getHeight())
			{
				orientation =  Configuration.ORIENTATION_PORTRAIT;
				// Both non-square branches turn off cap, clear the scroller and reload, so the
				// reload after a rotation runs without a progress dialog and keeps the current
				// profile image.
				cap = false;
				scroller.setText("");
				LoadMessageList();
			}else
			{
				orientation = Configuration.ORIENTATION_LANDSCAPE; 
				cap = false;
				scroller.setText("");
				LoadMessageList();
			}
		}

	}



	/**
	 * Sleeps 1000 ms on a new thread and then signals a Handler created on the calling thread,
	 * which repeats the marquee padding on the current status message using
	 * scroller.getMeasuredWidth() against a fixed textWidth of 10.
	 */
	public  void loadHandler()
	{


		// new Handler() binds to the looper of the thread that calls loadHandler, so handleMessage
		// runs there.
		final Handler mHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);

				String statusText =childtag.getStatusMessage().replace('\n', ' ');

				Paint _paint = scroller.getPaint();

				int txtVwWidth = scroller.getMeasuredWidth();

				Math.round(_paint.measureText(statusText));
				int textWidth = 10;

				if(textWidth < txtVwWidth)
				{
					int diff = txtVwWidth - textWidth;

					char chSpace = ' ';
					String strExta = "";
					for(int i = 0; i < diff; i++)
					{
						strExta += chSpace;
					}

					int numCharToFitTextVw = _paint.breakText((statusText+strExta), true, txtVwWidth, null);

					diff = (numCharToFitTextVw - statusText.trim().length());

					strExta = "";
					for(int i = 0; i < diff; i++)
					{
						strExta += chSpace;
					}

					statusText+=strExta;

					for(int i = 0; i < 3; i++)
					{
						statusText+=statusText;
					}

				}
				scroller.setText(statusText);

			}
		};

		Thread t = new Thread()
		{
			public void run()
			{
				try
				{
					Thread.sleep(1000);
					mHandler.sendEmptyMessage(0);
				} catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		};
		t.start();

	}



	@Override
	protected void onResume() {
		super.onResume();
		
		// A global one-shot flag: the first resume that sees it set reloads the profile and then
		// clears it.
		if(UCGlobal.Homeprofilefirstrun)
		{
			LoadMessageList();
			
			UCGlobal.Homeprofilefirstrun = false;
		}
		
		
		if(proid == checkuserid || proid == 0)
		{
			Rl_changelocation.setOnClickListener(new OnClickListener()
			{
			
				@Override
				public void onClick(View v) 
				{
					AppData.isloding = true;
					
					objChangeLocationDialog.createObjects(R.id.txtCurrentlocation, R.id.btnCountry, R.id.btnState, R.id.btnCity, R.id.txtZip, 
							R.id.btnSave , R.id.btnCancel , R.id.Rl_state, R.id.Rl_city , R.id.Rl_zip);
					
					objChangeLocationDialog.displayValues(set_country.getText().toString(),set_state.getText().toString(),set_city.getText().toString(),
							String.valueOf(zipcode),set_country.getTag().toString(), set_state.getTag().toString(), set_city.getTag().toString());
					
					
					objChangeLocationDialog.clickEvents(HomeProfileActivity.this);

					objChangeLocationDialog.show();
				}
			});
	}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	//for load albumdata
	private void LoadData() 
	{
		

		// Chooses whose album details to fetch: the viewed user for another profile, the signed-in
		// user otherwise. Type 1 given to WebServiceHelper matches case 1 of ReloadScreen, which
		// reads the parsed result back from obj_WebServiceHelper.
		if(proid != 0 &&  proid != checkuserid)
		{
			String    album_link = WebServiceURL.GETALBUMDETAILSURL(proid);

			AlbumDataParser my_AlbumDataParser = new AlbumDataParser();
			obj_WebServiceHelper = new WebServiceHelper(this, my_AlbumDataParser, album_link, HomeProfileActivity.this, 1);
			obj_WebServiceHelper.execute(true);
		}
		else
		{
			String    album_link = WebServiceURL.GETALBUMDETAILSURL(UCGlobal.UserObj.getUserId());

			AlbumDataParser my_AlbumDataParser = new AlbumDataParser();
			obj_WebServiceHelper = new WebServiceHelper(this, my_AlbumDataParser, album_link, HomeProfileActivity.this, 1);
			obj_WebServiceHelper.execute(true);
		}
	}



	/**
	 * Asks for confirmation; on Yes a background thread runs first and then signals a Handler made
	 * in the click, whose handleMessage builds and posts the friend-request XML and shows the
	 * outcome.
	 */
	private void addasfriend() 
	{
		AlertDialog.Builder alertbox = new AlertDialog.Builder(HomeProfileActivity.this);
		alertbox.setMessage("Do you want to Add?");
		alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() 
		{
		public void onClick(DialogInterface arg0, int arg1) 
		{
		Handler MainThreadHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				
				// A "Message" key in the bundle means the thread found the device offline; its
				// absence means the request should go ahead.
				Bundle _bun = msg.getData();
				if (!_bun.containsKey("Message")) {
				HttpResponse response;
				HttpEntity entity;
					
				// The body is a form field XMLData whose value is a FriendRequest document holding
				// the signed-in user id and the viewed id proid. Unlike Sendmessagemethod, the XML
				// is not URL-encoded here.
				String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><FriendRequest><UserId>";
				xmlString += UCGlobal.UserObj.getUserId()+"</UserId><ToUid>";
				xmlString += proid+"</ToUid></FriendRequest>"; 

				HttpPost httpPost = new HttpPost(WebServiceURL.GETADDASFRIENDMESSAGE());
				
				
				// Fixed browser-style User-Agent and Accept headers, with a form Content-Type to
				// match the XMLData= body.
				httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
				httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
				httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
 				
				
				StringEntity tmp = null;

				try
				{
					tmp = new StringEntity(xmlString, HTTP.UTF_8);
				} catch (UnsupportedEncodingException e)
				{
					AppData.arrLoadedActivity.add(HomeProfileActivity.this);

					for (int i=0;i<AppData.arrLoadedActivity.size();i++)
					{

						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
					e.printStackTrace();
				}
				httpPost.setEntity(tmp);
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpContext localContext = new BasicHttpContext();
				try
				{
					
					response = httpClient.execute(httpPost, localContext);
					
					int s = response.getStatusLine().getStatusCode();
					entity = response.getEntity();
						
					String data = HomeProfileActivity.this._getResponseBody(entity);
					
					// Only HTTP 200 goes on to parse the response codes; other statuses show
					// "Internal error" and dismiss the shared progress dialog.
					if (s == HttpStatus.SC_OK) {
						
						HomeProfileActivity.this.ParseXMLRESPONSEDATADATA(data);
						
					} else {
						Toast.makeText(HomeProfileActivity.this,"Internal error", Toast.LENGTH_LONG).show();
						pgdialog.dismiss();
					}
				} catch (ClientProtocolException e)
				{
					AppData.arrLoadedActivity.add(HomeProfileActivity.this);

					for (int i=0;i<AppData.arrLoadedActivity.size();i++)
					{

						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
					e.printStackTrace();
				} catch (IOException e)
				{
					AppData.arrLoadedActivity.add(HomeProfileActivity.this);

					for (int i=0;i<AppData.arrLoadedActivity.size();i++)
					{

						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
					e.printStackTrace();
				} finally
				{
					// Shuts the client's connection manager down on every path, including after an
					// exception.
					httpClient.getConnectionManager().shutdown();
				}
				
				
				}else{
					
					pgdialog.dismiss();
					AppData.showToast(HomeProfileActivity.this);
				}
				}
		};
			
		Thread  thread = new Thread()
		{					   	
			@Override
			public void run()
			{
				try{
				if(AppData.isOnline(HomeProfileActivity.this) == true)
				{
					Looper.prepare();
					
					// Before the POST, the background thread fetches the same URL through
					// AppData.getParseResult, which fills responsereference through
					// ParseXMLDELETEMESSAGEEDATA.
					ParseXMLDELETEMESSAGEEDATA(WebServiceURL.GETADDASFRIENDMESSAGE());
					Message msg = MainThreadHandler.obtainMessage();
					MainThreadHandler.sendMessage(msg);
					Looper.myLooper().quit();
					Looper.loop();
				}else{
				
					Bundle bun = new Bundle();
					// Only the presence of the key is tested by the handler; the value 1 is not
					// read.
					bun.putSerializable("Message",1);
					Message msg = MainThreadHandler.obtainMessage();
					msg.setData(bun);
					MainThreadHandler.sendMessage(msg);
					
				}
				}catch (Exception e) {
					e.getMessage(); 
					
					AppData.arrLoadedActivity.add(HomeProfileActivity.this);

					for (int i=0;i<AppData.arrLoadedActivity.size();i++)
					{

						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
				}
			}   
			};
		thread.start();	
		}
		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface arg0, int arg1) {
		}
		});

		alertbox.show();
		}

		// Parsing Data of Method for Response Method
		protected void ParseXMLDELETEMESSAGEEDATA(String URL) {
		try {

			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			if (responsereference != null) {
				responseParser.setMyAllHttpResponse(responsereference);
			}

			@SuppressWarnings("unused")
			AllHttpResponseParser parsedResponse = (AllHttpResponseParser) AppData
					.getParseResult(URL, responseParser);
			responsereference = parsedResponse.getMyAllHttpResponse();
		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(HomeProfileActivity.this);

			for (int i=0;i<AppData.arrLoadedActivity.size();i++)
			{

				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}

		}

		
		/**
		 * Parses the friend-request reply into responsereference and maps its code to a toast: 0
		 * sent, 1 failed, 2 denied, 3 pending, 4 already accepted, 5 ignored, anything else
		 * failed.
		 */
		public void ParseXMLRESPONSEDATADATA(String data)
		{
			try
			{
				AllHttpResponseParser responseParser = new AllHttpResponseParser();
				// Xml.parse feeds the whole string to the parser as SAX events, so the response
				// code is ready as soon as it returns.
				Xml.parse(data,responseParser);
				
				responsereference = responseParser.getMyAllHttpResponse();
				if(responsereference.getResponseCode()==0){
					
					Toast.makeText(HomeProfileActivity.this, "Friend request sent", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 

				}else if(responsereference.getResponseCode()==1){
					Toast.makeText(HomeProfileActivity.this, "Failed", Toast.LENGTH_SHORT).show();
				}else if(responsereference.getResponseCode()==2){
					Toast.makeText(HomeProfileActivity.this, "Friend request has been denied", Toast.LENGTH_LONG).show();
				}else if(responsereference.getResponseCode()==3){
					Toast.makeText(HomeProfileActivity.this, "Friend request is still pending", Toast.LENGTH_LONG).show();
				}else if(responsereference.getResponseCode()==4){
					Toast.makeText(HomeProfileActivity.this, "Friend request has already been accepted", Toast.LENGTH_LONG).show();
				}else if(responsereference.getResponseCode()==5){
					Toast.makeText(HomeProfileActivity.this, "Friend request is currently being ignored", Toast.LENGTH_LONG).show();
				}else{
					Toast.makeText(HomeProfileActivity.this, "Failed", Toast.LENGTH_SHORT).show();
				}
				
			}catch(Exception ex)
			{
				AppData.arrLoadedActivity.add(HomeProfileActivity.this);

				for (int i=0;i<AppData.arrLoadedActivity.size();i++)
				{

					Activity activity = AppData.arrLoadedActivity.get(i);
					activity.finish();
				}
				ex.printStackTrace();
				
			}
		}

	/**
	 * Shows the progress dialog, then a background thread fetches the send URL through
	 * ParseXMLADDNOTEDATA and signals the Handler, whose handleMessage builds and posts the
	 * SendMessage XML and reports the result.
	 */
	private void Sendmessagemethod() {

		pgdialog = ProgressDialog.show(this, "", "Loading....", true);

		final Handler MainThreadHandler = new Handler()
		{

			@SuppressWarnings("deprecation")
			public void handleMessage(Message msg)
			{

				super.handleMessage(msg);
				
				Bundle _bun = msg.getData();
				if (!_bun.containsKey("Message")) {
					
				HttpResponse response;
				String data;
				HttpEntity entity;

				String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><SendMessage><UserId>";
				xmlString += UCGlobal.UserObj.getUserId()+"</UserId><SendType>";
				// SendType is always 0 and MessageBody carries the already encoded text field.
				xmlString += 0+"</SendType><MessageBody>";
				xmlString += text+"</MessageBody><SendToFriend><FriendId>";

				// Message send only own or related profile
				if(proid != checkuserid && proid != 0){
					xmlString += proid+"</FriendId></SendToFriend></SendMessage>";
				}  
				else{
					xmlString += UCGlobal.UserObj.getUserId()+"</FriendId></SendToFriend></SendMessage>";
				}

				HttpPost httpPost = new HttpPost(WebServiceURL.GETMESSAGESENDURL());

				httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
				httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
				httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");

				StringEntity tmp = null;

				// Only the XML value is URL-encoded: the prefix is stripped, the XML encoded, and
				// the prefix put back, so "XMLData=<a>" becomes "XMLData=%3Ca%3E".
				String rawXml = xmlString.replace("XMLData=", "");

				// The one-argument URLEncoder.encode uses the platform default character set.
				String encoded = URLEncoder.encode(rawXml);

				String formBody = "XMLData="+encoded;

				try {
					tmp = new StringEntity(formBody,HTTP.UTF_8);
				} catch (UnsupportedEncodingException e15) {
					e15.printStackTrace();
				}

				httpPost.setEntity(tmp);
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpContext localContext = new BasicHttpContext();
				try {
					response = httpClient.execute(httpPost, localContext);
					int s = response.getStatusLine().getStatusCode();
					entity = response.getEntity();

					data = HomeProfileActivity.this._getResponseBody(entity);

					// On 200 the reply is parsed and the dialog dismissed; any other status shows
					// "Internal error", dismisses the dialog and closes the activity.
					if (s == HttpStatus.SC_OK) {

						try {
							HomeProfileActivity.this.ParseXMLRESPONSEDATA(data);
							pgdialog.dismiss();

						} catch (Exception e11) {
							e11.printStackTrace();
						}
					} else {
						Toast.makeText(HomeProfileActivity.this,"Internal error", Toast.LENGTH_LONG).show();
						pgdialog.dismiss();
						finish();
					}
				} catch (ClientProtocolException e12) {
					e12.printStackTrace();
				} catch (IOException e13) {
					e13.printStackTrace();
					Toast.makeText(HomeProfileActivity.this,"Internal error", Toast.LENGTH_LONG).show();
					pgdialog.dismiss();
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			
				} else {
					pgdialog.dismiss();
					AppData.showToast(HomeProfileActivity.this);
          		}
			}
		};
		Thread  thread = new Thread()
		{
			@Override
			public void run()
			{
				try{
					if(AppData.isOnline(HomeProfileActivity.this) == true)
					{
						Looper.prepare();
						ParseXMLADDNOTEDATA(WebServiceURL.GETMESSAGESENDURL());
						Message msg = MainThreadHandler.obtainMessage();
						MainThreadHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();
					}else{
						
						Bundle bun = new Bundle();
						bun.putSerializable("Message",1);
						Message msg = MainThreadHandler.obtainMessage();
						msg.setData(bun);
						MainThreadHandler.sendMessage(msg);
					}
				}catch (Exception e) {
					AppData.arrLoadedActivity.add(HomeProfileActivity.this);

					for (int i=0;i<AppData.arrLoadedActivity.size();i++)
					{

						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
					e.getMessage(); 
				}
			}
		};
		thread.start();

	}

	// Parsing Data of Method for Response Method
	protected void ParseXMLADDNOTEDATA(String URL) {
		try {

			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			if (responsereference != null) {
				responseParser.setMyAllHttpResponse(responsereference);
			}

			@SuppressWarnings("unused")
			AllHttpResponseParser parsedResponse = (AllHttpResponseParser) AppData
					.getParseResult(URL, responseParser);
			responsereference = parsedResponse.getMyAllHttpResponse();
		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(HomeProfileActivity.this);

			for (int i=0;i<AppData.arrLoadedActivity.size();i++)
			{

				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}

	}
	/**
	 * Maps the send-message reply code to a toast: 0 sent, 1 failure, 2 recipient blocked the
	 * sender, 3 sender blocked the recipient, anything else cancelled. Only code 0 hides the
	 * keyboard, and it leaves the dismiss to the caller.
	 */
	public void ParseXMLRESPONSEDATA(String data)
	{
		try
		{
			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			Xml.parse(data,responseParser);

			responsereference = responseParser.getMyAllHttpResponse();
			if(responsereference.getResponseCode()==0){
				Toast.makeText(HomeProfileActivity.this, "Message sent", Toast.LENGTH_SHORT).show();
				InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
				// Hides the soft keyboard tied to the comment box's window, which comes from the
				// message dialog that has just been dismissed.
				imm.hideSoftInputFromWindow(comment.getWindowToken(), 0);

			}else if(responsereference.getResponseCode()==1){
				Toast.makeText(HomeProfileActivity.this, "Failure", Toast.LENGTH_SHORT).show();
				pgdialog.dismiss();
			}else if(responsereference.getResponseCode()==2){
				Toast.makeText(HomeProfileActivity.this, "Message not sent as User has blocked the sender", Toast.LENGTH_SHORT).show();
				pgdialog.dismiss();
			}else if(responsereference.getResponseCode()==3){
				Toast.makeText(HomeProfileActivity.this, "Message not sent as user has been blocked by the sender", Toast.LENGTH_SHORT).show();
				pgdialog.dismiss();
			}else{
				Toast.makeText(HomeProfileActivity.this, "Sending cancelled", Toast.LENGTH_SHORT).show();
				pgdialog.dismiss();
			}

		}catch(Exception ex)
		{
			AppData.arrLoadedActivity.add(HomeProfileActivity.this);
			for (int i=0;i<AppData.arrLoadedActivity.size();i++)
			{

				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}
	}
 
	/**
	 * Reads a whole entity into a String: a null entity throws, a null stream gives "", a declared
	 * length above Integer.MAX_VALUE throws, and an unknown length (-1) passes the check.
	 */
	public String _getResponseBody(final HttpEntity entity) throws IOException,
	ParseException {
		if (entity == null) {
			throw new IllegalArgumentException("HTTP entity may not be null");
		}

		InputStream instream = entity.getContent();

		if (instream == null) {
			return "";
		}

		if (entity.getContentLength() > Integer.MAX_VALUE)
		{
			throw new IllegalArgumentException
			("HTTP entity too large to be buffered in memory");
		}

		// Uses the charset from the Content-Type header and falls back to HttpCore's
		// HTTP.DEFAULT_CONTENT_CHARSET when there is none.
		String charset = getContentCharSet(entity);

		if (charset == null)
		{
			charset = HTTP.DEFAULT_CONTENT_CHARSET;
		}

		Reader reader = new InputStreamReader(instream, charset);

		StringBuilder buffer = new StringBuilder();
		try
		{
			// Reads in 1024-char chunks until read returns -1; the finally block closes the
			// reader, and with it the stream, even when a read fails.
			char[] tmp = new char[1024];
			int l;
			while ((l = reader.read(tmp)) != -1)
			{
				buffer.append(tmp, 0, l);
			}	                
		}
		finally
		{
			reader.close();	
		}
		return buffer.toString();
	}

	/**
	 * Returns the charset parameter of the first Content-Type element, for example "UTF-8" for
	 * "text/xml; charset=UTF-8", or null when there is no header, no element or no charset
	 * parameter.
	 */
	public String getContentCharSet(final HttpEntity entity)
	throws ParseException
	{

		if (entity == null)
		{
			throw new IllegalArgumentException("HTTP entity may not be null");
		}

		String charset = null;

		if (entity.getContentType() != null)
		{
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
	 * Fills the profile views from the first entry of the parsed data; any exception in it closes
	 * every activity in the shared list.
	 */
	public void parsing() {

		try {

			int position = 0;
			childtag = profilearrydata.getAllProfileData().get(position);

			caption_tv.setText(childtag.getUserName());

			TextView profile_age,set_age,set_gender,set_sexuality,profile_City,profile_State;
			TextView profile_Country,profile_gender,profile_sexuality;
			TextView sex_colon,age_colon,city_colon,state_colon,country_colon,gender_colon;

			set_age=(TextView)findViewById(R.id.profile_set_age);
			set_city=(TextView)findViewById(R.id.profile_set_City);
			set_state=(TextView)findViewById(R.id.profile_set_State);
			set_country=(TextView)findViewById(R.id.profile_set_Country);
			set_gender=(TextView)findViewById(R.id.profile_set_gender);
			set_sexuality=(TextView)findViewById(R.id.profile_set_sexuality);



			profile_age=(TextView)findViewById(R.id.profile_age);
			profile_City=(TextView)findViewById(R.id.profile_City);
			profile_State=(TextView)findViewById(R.id.profile_State);
			profile_Country=(TextView)findViewById(R.id.profile_Country);
			profile_gender=(TextView)findViewById(R.id.profile_gender);
			profile_sexuality=(TextView)findViewById(R.id.profile_sexuality);

			sex_colon = (TextView)findViewById(R.id.sexuality_colon);
			age_colon = (TextView)findViewById(R.id.age_colon);
			city_colon = (TextView)findViewById(R.id.city_colon);
			state_colon = (TextView)findViewById(R.id.state_colon);
			country_colon = (TextView)findViewById(R.id.country_colon);
			gender_colon = (TextView)findViewById(R.id.gender_colon);

			// Each of the gender, sexuality, city, state and country blocks hides its value and
			// colon views when the getter's result is null or == "", and makes the label and colon
			// visible otherwise.
			if(childtag.getGender()=="" || childtag.getGender()==null)
			{	
				set_gender.setVisibility(View.GONE);
				profile_gender.setVisibility(View.GONE);
				gender_colon.setVisibility(View.GONE);

			}else{
				profile_gender.setVisibility(View.VISIBLE);
				set_gender.setVisibility(View.VISIBLE);
				gender_colon.setVisibility(View.VISIBLE);
			}
			if(childtag.getSexuality()=="" || childtag.getSexuality()==null){
				set_sexuality.setVisibility(View.GONE);
				profile_sexuality.setVisibility(View.GONE);
				sex_colon.setVisibility(View.GONE);

			}else{
				profile_sexuality.setVisibility(View.VISIBLE);
				set_sexuality.setVisibility(View.VISIBLE);
				sex_colon.setVisibility(View.VISIBLE);

			}
			if(childtag.getCity()=="" || childtag.getCity()==null){
				set_city.setVisibility(View.GONE);
				city_colon.setVisibility(View.GONE);

			}else{
				profile_City.setVisibility(View.VISIBLE);
				city_colon.setVisibility(View.VISIBLE);
			}
			if(childtag.getState()==null || childtag.getState()==""){
				set_state.setVisibility(View.GONE);
				state_colon.setVisibility(View.GONE);

			}else{
				profile_State.setVisibility(View.VISIBLE);
				state_colon.setVisibility(View.VISIBLE);
			}
			if(childtag.getCountry()==null || childtag.getCountry()==""){
				set_country.setVisibility(View.GONE);
				country_colon.setVisibility(View.GONE);

			}else{
				profile_Country.setVisibility(View.VISIBLE);
				country_colon.setVisibility(View.VISIBLE);

			}
			try {

				// Age is turned into a String before the check, so the set_age text is always
				// written.
				String Age = String.valueOf(childtag.getAge());
				if(Age==null || Age=="" ){
					set_age.setVisibility(View.GONE);
					age_colon.setVisibility(View.GONE);
				}else{
					profile_age.setVisibility(View.VISIBLE);
					age_colon.setVisibility(View.VISIBLE);
				}
				set_age.setText(Age+"");

			} catch (Exception ex) {
				ex.printStackTrace();
			}


			TextView texthot_not = (TextView) findViewById(R.id.texthot_not);
			// The label shows the image count, for example "View Photo Albums  (7)".
			texthot_not.setText("View Photo Albums  ("+String.valueOf(childtag.getNoofUserImages())+")");

			String str=childtag.getStatusMessage();

			scroller.setText(str);
			scroller.setTag(valuestored);

			// The location views hold the display name as text and the id as tag;
			// changeProfileLocation and the location click listeners read both back.
			set_city.setText(""+childtag.getCity());
			set_city.setTag(childtag.getCityId());
			zipcode = childtag.getZip();
			set_state.setText(""+childtag.getState());
			set_state.setTag(childtag.getStateId());
			set_country.setText(""+childtag.getCountry());
			set_country.setTag(childtag.getCountryId());
			set_gender.setText(""+childtag.getGender());
			set_sexuality.setText(""+childtag.getSexuality());
			set_gender.setTag(childtag.getGenderId());
			set_sexuality.setTag(childtag.getSexualityId());
			
			// These counters drive the album routing in the toptext and profile image click
			// handlers.
			imagecount = childtag.getNoofUserImages();
			albumcheck =childtag.getTotalAlbumCount();
			valuestored =childtag.getStatusMessage();
			// Newlines become spaces so the caption stays on one line while it scrolls.
			str = str.replace('\n', ' ');
			final String marqueeText = str;


			// Before the first layout the scroller's width is still 0, so the first load waits for
			// onGlobalLayout; the listener removes itself, so it runs once.
			if (first)
			{
				// measure the scroller once it has been laid out
				final ViewTreeObserver viewTreeObserver = scroller.getViewTreeObserver();
				if (viewTreeObserver.isAlive())
				{
					viewTreeObserver.addOnGlobalLayoutListener(new OnGlobalLayoutListener()
					{
						public void onGlobalLayout()
						{
							scroller.getViewTreeObserver().removeGlobalOnLayoutListener(this);

							txtVwWidth = scroller.getWidth();
							marquee(marqueeText);

						}
					});
				}

				first = false;
			} else
			{
				// After the first load both orientations use the measured width straight away.
				if(orientation == Configuration.ORIENTATION_LANDSCAPE)
				{
					txtVwWidth = scroller.getMeasuredWidth();
					marquee(marqueeText);
				}else
				{
					txtVwWidth = scroller.getMeasuredWidth();
					marquee(marqueeText);
				}
			}

			if(proid != checkuserid && proid != 0)
				scroller.setVisibility(View.VISIBLE);
			else
				scroller.setVisibility(View.VISIBLE);

			ImageView prifile_image = (ImageView) findViewById(R.id.prifile_image);


			// The URI is set first and ImageDownloader then replaces it with the downloaded
			// bitmap; the whole step is skipped after a configuration change turns cap off.
			if(cap)
			{
				prifile_image.setImageURI(Uri.parse(childtag.getImageUrl()));

				ImageDownloader imgDownloader = new ImageDownloader();
				try
				{
					imgDownloader.download(childtag.getImageUrl(), prifile_image);
				}catch(Exception ex)
				{
					ex.getMessage();
				}

			}

			prifile_image.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Same album routing as the toptext row, except that the album list is opened
					// without the "wonimage" extra.
					if(albumcheck ==1 && imagecount<=0)
					{
						Toast.makeText(getApplicationContext(), "No image found", Toast.LENGTH_SHORT).show();
					}
					else if(albumcheck ==1 && imagecount>0)
					{
						LoadData();
					}
					else
					{
						Intent i;
						Bundle bun = new Bundle();
						i = new Intent();

						bun.putLong("touid", proid);
						bun.putString("uname", friendname);

						i = new Intent(getApplicationContext(),AlbumActivity.class);
						i.putExtras(bun);
						startActivity(i);

						AppData.arrLoadedActivity.add(HomeProfileActivity.this);
					}
				}
			});


			TextView login_colon = (TextView)findViewById(R.id.login_colon);

			//for last login time
			TextView tvlastlogintime=(TextView)findViewById(R.id.rated);	
			TextView rate_come=(TextView)findViewById(R.id.rate_come);

			// The last-login row is hidden when the value is "", otherwise its text goes into
			// rate_come.
			if( childtag.getLastLoginTime() == ""){
				tvlastlogintime.setVisibility(View.GONE);
				login_colon.setVisibility(View.GONE);
			}else{
				tvlastlogintime.setVisibility(View.VISIBLE);
				login_colon.setVisibility(View.VISIBLE);
				rate_come.setText( childtag.getLastLoginTime());	
			}


			TextView profile_position=(TextView)findViewById(R.id.profile_position);	
			ImageView profile_online_offline = (ImageView) findViewById(R.id.profile_online_offline);

			// An online status of 0 shows the offline label and icon; any other value shows
			// online.
			if(childtag.getOnlineStatus() == 0){
				profile_online_offline.setBackgroundResource(R.drawable.online_roll);	
				profile_position.setText("Offline");
			}else{
				profile_online_offline.setBackgroundResource(R.drawable.onlineicon);
				profile_position.setText("Online");
			}

		}
		catch (Exception e) {
			AppData.arrLoadedActivity.add(HomeProfileActivity.this);

			for (int i=0;i<AppData.arrLoadedActivity.size();i++)
			{

				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}

	}

	
	// pads and repeats the text so the scroller can run it as a marquee
	public void marquee(String marqueeText)
	{
		Paint _paint = scroller.getPaint();

		// Example: with a 300 px wide scroller and "Hi" measuring 20 px, 280 spaces are appended;
		// if breakText reports 60 characters fit in 300 px, the padding becomes 60 - 2 = 58
		// spaces, and the 60-character unit is doubled three times to 480 characters.
		int textWidth = Math.round(_paint.measureText(marqueeText));
		
		// Text at least as wide as the scroller is set unchanged and needs no padding to scroll.
		if(textWidth < txtVwWidth)
		{
			int diff = txtVwWidth - textWidth;

			char chSpace = ' ';
			String strExta = "";
			// The first pass uses the pixel difference as a space count, which only has to be long
			// enough for breakText to fill the view width.
			for(int i = 0; i < diff; i++)
			{
				strExta += chSpace;
			}

			int numCharToFitTextVw = _paint.breakText((marqueeText+strExta), true, txtVwWidth, null);

			diff = (numCharToFitTextVw - marqueeText.trim().length());

			strExta = "";
			for(int i = 0; i < diff; i++)
			{
				strExta += chSpace;
			}

			marqueeText+=strExta;

			// Three doublings give eight copies of the padded text, so the scrolling keeps running
			// for several cycles.
			for(int i = 0; i < 3; i++)
			{
				marqueeText+=marqueeText;
			}


		}
		scroller.setText(marqueeText);

	}
	
	/**
	 * Shows the progress dialog, posts the caption on a background thread through PARSEUPDATEdATA,
	 * then the Handler updates valuestored and the scroller locally; the parsed reply in
	 * myAllHttpResponse is not consulted there.
	 */
	public void updatestatus()
	{

		pgdialog = ProgressDialog.show(this, "", "Loading....", true);    	

		final Handler loadingHandler = new Handler()
		{

			@Override
			public void handleMessage(Message msg)
			{

				super.handleMessage(msg);
				Bundle _bun = msg.getData();
				if (!_bun.containsKey("Message")) {
					try
					{
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
						imm.hideSoftInputFromWindow(comment.getWindowToken(), 0);

						// Newlines are replaced before storing, so the caption dialog later
						// reopens with a one-line value.
						valuestored = comment.getText().toString().replace("\n", " ");  

						String str = comment.getText().toString().replace("\n", " ");  
						
						scroller.setTag(valuestored);
				
						scroller.setText(str);
						
						str = str.replace('\n', ' ');

						Paint _paint = scroller.getPaint();

						// This local width shadows the field and comes from the current measure,
						// then the text is padded exactly as marquee() does.
						int txtVwWidth = scroller.getMeasuredWidth();

						int textWidth = Math.round(_paint.measureText(str));

						if(textWidth < txtVwWidth)
						{
							int diff = txtVwWidth - textWidth;

							char chSpace = ' ';
							String strExta = "";
							for(int i = 0; i < diff; i++)
							{
								strExta += chSpace;
							}

							int numCharToFitTextVw = _paint.breakText((str+strExta), true, txtVwWidth, null);

							diff = (numCharToFitTextVw - str.trim().length());

							strExta = "";
							for(int i = 0; i < diff; i++)
							{
								strExta += chSpace;
							}

							str+=strExta;

							for(int i = 0; i < 3; i++)
							{
								str+=str;
							}

						}
						scroller.setText(str);
						
						pgdialog.dismiss();

					}catch (Exception e) {
						AppData.arrLoadedActivity.add(HomeProfileActivity.this);

						for (int i=0;i<AppData.arrLoadedActivity.size();i++)
						{

							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
					}
				} 
				else
				{
					pgdialog.dismiss();
					AppData.showToast(HomeProfileActivity.this);
				}
			}

		};

		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				// The offline case skips the request and signals the Handler with the "Message"
				// key, which dismisses the dialog and shows AppData's toast.
				if (AppData.isOnline(HomeProfileActivity.this) == true)
				{

					Looper.prepare();
					try
					{
						PARSEUPDATEdATA(WebServiceURL.CAPTIONUPDATE());

						Message msg = loadingHandler.obtainMessage();
						loadingHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();

					} catch (Exception e)
					{
						AppData.arrLoadedActivity.add(HomeProfileActivity.this);

						for (int i=0;i<AppData.arrLoadedActivity.size();i++)
						{

							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.printStackTrace();
					}

				}
				else
				{

					Bundle bun = new Bundle();
					bun.putSerializable("Message",1);
					Message msg = loadingHandler.obtainMessage();
					msg.setData(bun);
					loadingHandler.sendMessage(msg);

				}
			}
		};
		thread.start();


	}

	/**
	 * loadURL must run first so URL_LINK matches the current ids; the progress dialog appears only
	 * while cap is true.
	 */
	private void LoadMessageList()
	{
		loadURL();

		if(cap)
		pgdialog = ProgressDialog.show(HomeProfileActivity.this, "", "Loading....", true);

		final Handler loadingHandler = new Handler() 
		{

			@Override
			public void handleMessage(Message msg) 
			{

				super.handleMessage(msg);
				Bundle _bun = msg.getData();
				
				// Profile visibility rules: a spammer flag other than 0 shows a blocked notice;
				// the own profile is always shown; for another profile, a friend is shown only
				// when hidden visitors are allowed, and a non-friend is shown unless the profile
				// is private.
				if (!_bun.containsKey("Message")) 
				{
					// the profile is only shown when the user is not flagged as a spammer
					if(obj_profile_childTag_show.getIsSpammer() == 0)
					{
					if(proid != 0 && proid != UCGlobal.UserObj.getUserId())
					{
						if(obj_profile_childTag_show.getIsAlreadyFriend() ==1)
						{
							if(SettingsHelper.isAllowHiddenVisitors)
							{
								// istabclickable is set before onTabCounr() is called so the tab
								// listener sees the new value.
								AppData.istabclickable = false;
								AppData.mTabCounr.onTabCounr();
								albumcreate_middlehome.setVisibility(View.VISIBLE);
								parsing();
								
							}
							else{
							    
								AppData.istabclickable = true;
								AppData.mTabCounr.onTabCounr();
								btn_add_friend.setVisibility(View.VISIBLE);
								rl_isalreadyfriend.setVisibility(View.VISIBLE);
								// The unhide button only reveals the profile on this screen; no
								// request is sent from its listener.
								txt_isalreadyfriend.setText("This profile does not allow hidden visitors. To view this profile you must temporarily unhide yourself.");
								btn_add_friend.setText("View This Profile(unhide temporarily)");
								
								btn_add_friend.setOnClickListener(new OnClickListener() 
								{
									
									@Override
									public void onClick(View v) 
									{
										AppData.istabclickable = false;
										rl_isalreadyfriend.setVisibility(View.GONE);
										AppData.mTabCounr.onTabCounr();
										albumcreate_middlehome.setVisibility(View.VISIBLE);
										parsing();
									}
								});
							}
						}
						
						else
						{
							if(SettingsHelper.isProfileprivate)
							{
								AppData.istabclickable = true;
								AppData.mTabCounr.onTabCounr();
								rl_isalreadyfriend.setVisibility(View.VISIBLE);
								btn_add_friend.setVisibility(View.VISIBLE);
								
								// A private profile of a non-friend offers only the friend
								// request, through addasfriend.
								btn_add_friend.setText("Add as a friend");
								btn_add_friend.setOnClickListener(new OnClickListener() 
								{
									
									@Override
									public void onClick(View v) 
									{
										addasfriend();
									}
								});
								
							}
							else
							{
								albumcreate_middlehome.setVisibility(View.VISIBLE);
								AppData.istabclickable = false;
								AppData.mTabCounr.onTabCounr();
								parsing();
							}
						
						}
					
						pgdialog.dismiss();
						// AppData.setProfileLocation asks for the location dialog once the profile
						// has loaded; it is cleared after use and isProfileLocationChange is set
						// instead.
						if(AppData.setProfileLocation)
						{
							changeProfileLocation();
							
							AppData.setProfileLocation = false;
							
							AppData.isProfileLocationChange = true;
						}
					}
					else
					{
						albumcreate_middlehome.setVisibility(View.VISIBLE);
						AppData.istabclickable = false;
						AppData.mTabCounr.onTabCounr();
				    parsing();
				     pgdialog.dismiss();
				   if(AppData.setProfileLocation)
					{
						changeProfileLocation();
						
						AppData.setProfileLocation = false;
						
						AppData.isProfileLocationChange = true;
					}
				}
					
					  
				}
				else
				{
					AppData.istabclickable =true;
					AppData.mTabCounr.onTabCounr();
					rl_isalreadyfriend.setVisibility(View.VISIBLE);
					txt_isalreadyfriend.setText("This profile has been flagged for sending spam messages and is no longer available for viewing.");
					btn_add_friend.setVisibility(View.GONE);
					pgdialog.dismiss();
					if(AppData.setProfileLocation)
					{
						changeProfileLocation();
						
						AppData.setProfileLocation = false;
						
						AppData.isProfileLocationChange = true;
					}
				}
				}
				else 
				{
					// When offline, the progress dialog is dismissed only if cap is true, since it
					// was shown only then.
					if(cap)
					{
					pgdialog.dismiss();
						
					if(AppData.setProfileLocation)
					{
						changeProfileLocation();
						
						AppData.setProfileLocation = false;
						
						AppData.isProfileLocationChange = true;
					}
						
					}
					
					AppData.showToast(HomeProfileActivity.this);
				}

			}
		};

		Thread  thread = new Thread()
		{
			@Override
			public void run() 
			{
				if (AppData.isOnline(HomeProfileActivity.this) == true) 
				{

					Looper.prepare();
					// Parse fills obj_profile_childTag_show before the Handler reads it, which is
					// why the message is sent only after Parse returns.
					Parse(URL_LINK);



					Message msg = loadingHandler.obtainMessage();
					loadingHandler.sendMessage(msg);
					Looper.myLooper().quit();
					Looper.loop();
				}
				else 
				{

					Bundle bun = new Bundle();
					bun.putSerializable("Message",1);
					Message msg = loadingHandler.obtainMessage();
					msg.setData(bun);
					loadingHandler.sendMessage(msg);
				}
			}
		};
		thread.start();
	}

	
	
	
	/**
	 * Same steps as the location click listeners: AppData.isloding is set, the dialog's views are
	 * bound, it is seeded from the parsed city, state, country and zip, and then shown.
	 */
	protected void changeProfileLocation() {
		AppData.isloding = true;
		
		objChangeLocationDialog.createObjects(R.id.txtCurrentlocation, R.id.btnCountry, R.id.btnState, R.id.btnCity, R.id.txtZip, 
				R.id.btnSave , R.id.btnCancel , R.id.Rl_state, R.id.Rl_city , R.id.Rl_zip);
		
		objChangeLocationDialog.displayValues(set_country.getText().toString(),set_state.getText().toString(),set_city.getText().toString(),
				String.valueOf(zipcode),set_country.getTag().toString(), set_state.getTag().toString(), set_city.getTag().toString());
		
		
		objChangeLocationDialog.clickEvents(HomeProfileActivity.this);

		objChangeLocationDialog.show();
		
	}

	/**
	 * Walks the parsed entries: code 0 stops on that entry, code 1 shows a toast through
	 * runOnUiThread and finishes the activity, and any other code moves on, so
	 * obj_profile_childTag_show ends on the last entry if none matches.
	 */
	public void Parse(String URL) {

		try {

			ProfileParser obj_parse = new ProfileParser();
			if (profilearrydata != null) {
				obj_parse.setMydata(profilearrydata);
			}

			@SuppressWarnings("unused")
			ProfileParser obj_parse1 = (ProfileParser) AppData.getParseResult(
					URL, obj_parse);
			profilearrydata = obj_parse1.getMydata();
			
			for(int i =0; i < profilearrydata.getAllProfileData().size();i++)
			{
				  obj_profile_childTag_show = profilearrydata.getAllProfileData().get(i);
				if(obj_profile_childTag_show.getResponseCode() == 0)
					 return;
				 // response code 1: the viewed user is inactive
				else if(obj_profile_childTag_show.getResponseCode() == 1)
				{
					// Parse runs on a worker thread, so the toast is posted to the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							Toast _t = Toast.makeText(HomeProfileActivity.this, "Logged user cannot access this profile as the viewed user is inactive", Toast.LENGTH_LONG);
							_t.setGravity(Gravity.CENTER, 0, 0);
							_t.show();
						}
					});
					this.finish();
					return;
				}
			}
		} catch (Exception ex)
		{
			Log.i("Parsing Execption",ex.toString());
			AppData.arrLoadedActivity.add(HomeProfileActivity.this);

			for (int i=0;i<AppData.arrLoadedActivity.size();i++)
			{

				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}

	}


	/**
	 * Posts the EditProfileCaption XML with the URL-encoded caption text and parses the reply into
	 * myAllHttpResponse; any failure closes every listed activity, and the connection manager is
	 * shut down in all cases.
	 */
	public void PARSEUPDATEdATA(String _URL)
	{

		StringEntity _SEntity;
		HttpClient httpclient = new DefaultHttpClient();
		try
		{
			String selectQuery="<?xml version='1.0' encoding='utf-8' ?><EditProfileCaption><UserId>";
			selectQuery+=UCGlobal.UserObj.getUserId()+"</UserId><Message>";
			selectQuery+=URLEncoder.encode(comment.getText().toString())+"</Message></EditProfileCaption>";
			_SEntity = new StringEntity("XMLData="+selectQuery, HTTP.UTF_8);

			HttpPost httppost = new HttpPost(_URL);
			// The entity is marked text/xml, but the request-level Content-Type header set below
			// is form-urlencoded.
			_SEntity.setContentType("text/xml");
			httppost.setEntity(_SEntity);

			httppost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
			httppost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
			httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");

			// Execute HTTP Post Request
			HttpResponse httpResponse = httpclient.execute(httppost);
			HttpEntity entity = httpResponse.getEntity();
			AllHttpResponseParser my_AllHttpResponseParser = new AllHttpResponseParser();
			String res = EntityUtils.toString(entity);
			Xml.parse(res, my_AllHttpResponseParser);
			myAllHttpResponse = my_AllHttpResponseParser.getMyAllHttpResponse();
		}catch(Exception ex)
		{
			ex.printStackTrace();
			AppData.arrLoadedActivity.add(HomeProfileActivity.this);

			for (int i=0;i<AppData.arrLoadedActivity.size();i++)
			{

				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}

		} finally
		{
			httpclient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Another user's profile is requested as (viewed id, viewer id); the own profile passes the
	 * signed-in id twice.
	 */
	public void loadURL(){

		if(proid != checkuserid && proid != 0){
			URL_LINK = WebServiceURL.PROFILE(proid, checkuserid);
		}

		else{
			URL_LINK = WebServiceURL.PROFILE(checkuserid, checkuserid);
		}

	}

	/**
	 * Fetches and decodes an image synchronously; returns null when the URL is malformed, the read
	 * fails or the data cannot be decoded.
	 */
	private Bitmap downloadBitmap(String imgURL) {
		Bitmap bitmap = null;
		try {

			URL aURL = new URL(imgURL);

			InputStream ins = (InputStream) aURL.getContent();

			bitmap = BitmapFactory.decodeStream(ins);

		} catch (MalformedURLException e) {
			e.printStackTrace();

		} catch (IOException e) {
			e.printStackTrace();

		}
		return bitmap;
	}

	/**
	 * Downloads on the AsyncTask worker thread and sets the result on the view on the UI thread; a
	 * cancelled task sets null, which clears the view.
	 */
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private final ImageView imageViewReference;

		public BitmapDownloaderTask(ImageView imageView) {
			imageViewReference = imageView;
		}

		// Download and decode image in background.
		@Override
		protected Bitmap doInBackground(String... params) {
			return downloadBitmap(params[0]);
		}

		// Once complete, set the bitmap on the ImageView.
		@Override
		protected void onPostExecute(Bitmap bitmap) {

			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * Starts a new task for every call; earlier tasks for the same view are not cancelled, so the
	 * last one to finish sets the image.
	 */
	public class ImageDownloader {

		public void download(String url, ImageView imageView) {

			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}

	}

	/**
	 * Replaces the shared progress dialog; CloseProgress dismisses whichever dialog that field
	 * holds.
	 */
	@Override
	public void showProgress(AsyncTask<?, ?, ?> task) {
		pgdialog = ProgressDialog.show(HomeProfileActivity.this, "", "Loading....", true);	
	}

	@Override
	public void CloseProgress() {
		pgdialog.dismiss();
	}

	@Override
	public void ReloadScreen(int Type) {
		switch (Type)
		{
		// Type 0 stores the helper's parsed AllHttpResponse in responsereference.
		case 0:
			try {
				AllHttpResponseParser objectunsave_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
				responsereference = objectunsave_AllHttpResponseParser.getMyAllHttpResponse();


			} catch (Exception e) {
				AppData.arrLoadedActivity.add(HomeProfileActivity.this);

				for (int i=0;i<AppData.arrLoadedActivity.size();i++)
				{

					Activity activity = AppData.arrLoadedActivity.get(i);
					activity.finish();
				}
				e.printStackTrace();
			}
			break;

		case 1:
			
			
			// Type 1 assumes the album list has at least one entry: it opens the first album,
			// tagged with the owner's user id, in AlbumAddImageActivity along with the viewed id,
			// friend name and "wonimageid" 3.
			AlbumDataParser my_AlbumDataParser = (AlbumDataParser) obj_WebServiceHelper.GetParseData();
			m_AlbumDetails = my_AlbumDataParser.getAlbumDetails();
			Album m_album = m_AlbumDetails.getAlbumList().get(0);

			m_album.setUserID(m_AlbumDetails.getUserId());
			Intent intent ;
			Bundle bun ;

			bun = new Bundle();
			intent = new Intent();
			bun.putSerializable("Album", m_album);
			bun.putLong("touid", proid);
			bun.putString("uname", friendname);
			bun.putInt("wonimageid", 3);
			intent.setClass(HomeProfileActivity.this,AlbumAddImageActivity.class);
			intent.putExtras(bun);

			startActivity(intent);
			AppData.arrLoadedActivity.add(HomeProfileActivity.this);
			break;


		default:
			break;
		}
	}
	
	private void EditCaptionPost()
	{
		HttpResponse response;
		String data;
		HttpEntity entity;
		
		pgdialog = ProgressDialog.show(this, "", "Loading....", true);
		
		String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><EditProfileCaption><UserId>";
		xmlString += UCGlobal.UserObj.getUserId()+"</UserId><Message>";
		xmlString += URLEncoder.encode(comment.getText().toString()) + "</Message></EditProfileCaption>";

		HttpPost httpPost = new HttpPost(Constant.ServerAddress + "xml_UpdateMessageStatus.php?");

		httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
		httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");

		StringEntity tmp = null;

		try {
			tmp = new StringEntity(xmlString,HTTP.UTF_8);
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		httpPost.setEntity(tmp);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		try {
			response = httpClient.execute(httpPost, localContext);
			int s = response.getStatusLine().getStatusCode();
			entity = response.getEntity();

			data = HomeProfileActivity.this._getResponseBody(entity);

			if (s == HttpStatus.SC_OK) {

				try {
					HomeProfileActivity.this.ParseXMLRESPONSEDATA(data);
					pgdialog.dismiss();

				} catch (Exception e11) {
					e11.printStackTrace();
				}
			} else {
				Toast.makeText(HomeProfileActivity.this,"Internal error", Toast.LENGTH_LONG).show();
				pgdialog.dismiss();
				finish();
			}
		} catch (ClientProtocolException e12) {
			e12.printStackTrace();
		} catch (IOException e13) {
			e13.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Smiley callback from SmileyAdapter: the code is appended to whatever comment box is current,
	 * and the cursor is left at the end.
	 */
	@Override
	public void onDsiplayMessage(String message) {
		try {
			textBeforeSmiley = comment.getText().toString();
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}
 		comment.setText("");
		comment.append(textBeforeSmiley + message);
	}
	/**
	 * Turns off all header rows and buttons; enableHeaderClicks restores them after a message or
	 * caption is sent.
	 */
	public void disableHeaderClicks(){
		descriptionbtn.setClickable(false);
		toptext.setClickable(false);
		secound_text.setClickable(false);
		third_text.setClickable(false);
		Rl_changelocation.setClickable(false);
		fourth_text.setClickable(false);
	}
	public  void enableHeaderClicks(){
		descriptionbtn.setClickable(true);
		toptext.setClickable(true);
		secound_text.setClickable(true);
		third_text.setClickable(true);
		Rl_changelocation.setClickable(true);
		fourth_text.setClickable(true);
	}
		/**
		 * One-method callback; LoadMessageList calls AppData.mTabCounr.onTabCounr() right after
		 * changing AppData.istabclickable.
		 */
		public interface tabCount
		{
			public void onTabCounr();
		}

	}
