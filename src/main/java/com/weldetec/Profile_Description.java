/*
 * Shows one user's profile. A worker thread fetches and parses the profile from a web service,
 * then a Handler on the UI thread fills the views and hides the empty rows. onCreate reads the
 * target id from the intent extras and calls Information, which shows a progress dialog and starts
 * the thread. The thread stores the parsed UserProfile in objUserProfile before it posts its
 * message, so LoadScreen and value always run after the parse has finished. LoadScreen fills the
 * Basic panel and wires five tab headers; each header's click listener swaps the visible panel,
 * recolours the tabs and may call value. Most failures add this activity to
 * AppData.arrLoadedActivity and then finish every activity listed there.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetec.BaseObject.UserProfile;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.ProfileDescriptionParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Every view is looked up by id from profiledescription_maimpage. All profile data comes from the
 * single objUserProfile fetched when the activity is created.
 */
public class Profile_Description extends Activity {

	private Button backbutton;
	/**
	 * Id of the profile to fetch, read from the touid extra. A value of 0, which Bundle.getLong
	 * returns for a missing key, makes Information fetch the signed-in user's own profile instead.
	 */
	private long proid;
	private String friendname;
	/**
	 * Shown by Information before the fetch starts. The Handler dismisses it on the success path
	 * and on the offline path.
	 */
	private ProgressDialog dialog;
	/**
	 * Written on the worker thread by ParseXMLCOVERIMAGE. It is read on the UI thread only after
	 * the Handler message arrives, so every view method here expects it to be set already.
	 */
	private UserProfile objUserProfile;
	/**
	 * The tab headers in order: rel1 Basic, rel2 LifeStyle, rel3 Personalities, rel4 Interests,
	 * rel5 Justme. LoadScreen assigns them, and each tab's click listener recolours all five so
	 * the selected tab is Red2 and the rest are FireBrick.
	 */
	private RelativeLayout basicTab, lifeStyleTab, personalitiesTab, interestsTab, justMeTab;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView, or the framework rejects
		// the request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profiledescription_maimpage);
		try {
			// If the intent carries no extras, getExtras returns null and the next line throws,
			// which sends control to the catch below. A missing touid key alone just yields 0.
			Bundle bun=getIntent().getExtras();
			proid=bun.getLong("touid");
			friendname=bun.getString("uname");
		}catch (Exception e) {
			// This activity is added to the shared list first, so the loop below finishes it too,
			// along with every other activity recorded there.
			AppData.arrLoadedActivity.add(this);
			for ( int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			e.printStackTrace();
		}
		
		backbutton=(Button) findViewById(R.id.back);
		
		backbutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back only finishes this activity, which returns to whichever screen started it.
				Profile_Description.this.finish();
			}
		});
		// Starts the asynchronous fetch. The screen stays behind the progress dialog until the
		// Handler fills it in.
		Information();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The single menu entry uses Menu.FIRST as its item id, and onOptionsItemSelected matches
		// on that id.
		menu.add(Menu.FIRST, Menu.FIRST,Menu.NONE, "Home");
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			manuOption();
			break;
		// Other ids do nothing here. The superclass result is returned for every item, Home
		// included.
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	/**
	 * Returns to HomeActivity. FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
	 * HomeActivity in the task, this one included, instead of stacking a new home screen on top.
	 */
	private void manuOption() {
		AppData.isneedrefresh = false;
		Intent i_home = new Intent(Profile_Description.this,HomeActivity.class);
		i_home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i_home);
	}
	/**
	 * Fetches the profile off the UI thread and hands the result back through loadHandler. The
	 * Handler is built here, on the thread that calls Information (the UI thread, when called from
	 * onCreate), so handleMessage runs there and may touch views. The message data decides the
	 * outcome: no "Message" key means the parse ran, and a "Message" key means the device was
	 * offline.
	 */
	public void Information() {
		dialog = ProgressDialog.show(Profile_Description.this, "", "Loading....", true);
		
		final	Handler loadHandler= new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// Only the presence of the key matters; the offline branch stores 1 under it, but
				// the value is never read. For example, a successful online fetch sends an empty
				// message, so this branch calls LoadScreen and then value.
				if (!msg.getData().containsKey("Message")) {
					try {
						// LoadScreen must run first. It assigns basicTab to justMeTab and fills the text
						// views whose rows value then shows or hides.
						LoadScreen();
						value();
						// This line is reached only after both calls return without throwing.
						dialog.dismiss();
					}catch (Exception e) {
						// A failure while drawing the screen finishes this activity and every
						// other activity recorded in the list.
						dialog.dismiss();
						AppData.arrLoadedActivity.add(Profile_Description.this);
						for ( int i=0; i<AppData.arrLoadedActivity.size(); i++)
						{
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}
					}
				}else {
					// Offline path: the dialog is closed and AppData.showToast is called with this
					// activity.
					dialog.dismiss();
					AppData.showToast(Profile_Description.this);
				}
			}	
		};
		
		// A plain thread keeps the network request off the UI thread. It reports back only through
		// loadHandler.
		Thread imageLoadThread=new Thread(){
		
			@Override
			public void run() {
				// The network check runs on the worker thread before any request. When it fails,
				// no parse is attempted and the offline message below is sent instead.
				if (AppData.isOnline(Profile_Description.this)) {
					try {

						// Gives this new worker thread its own Looper, which Looper.loop below
						// requires.
						Looper.prepare();
						// proid 0 means no target user was passed, so the signed-in user's id from
						// UCGlobal.UserObj fills both URL arguments. Otherwise proid fills both;
						// for example, touid 42 gives PROFILEDESCRIPTION(42, 42).
						if (proid==0) {
							ParseXMLCOVERIMAGE(WebServiceURL.PROFILEDESCRIPTION(UCGlobal.UserObj.getUserId(),UCGlobal.UserObj.getUserId()));
						}else {
						ParseXMLCOVERIMAGE(WebServiceURL.PROFILEDESCRIPTION(proid,proid));	
						}
						// The message is sent only after ParseXMLCOVERIMAGE returns, so whatever
						// the parse stored in objUserProfile is already in place when the Handler
						// reads it on the UI thread.
						Message msg=loadHandler.obtainMessage();
						loadHandler.sendMessage(msg);
						
						// Looper.loop processes this thread's own queue and returns only after
						// that looper is quit, so the quit call comes first.
						Looper.myLooper().quit();
						Looper.loop();

					} catch (Exception e) {
						// A failure in the request or the parse finishes every recorded activity,
						// this one included.
						AppData.arrLoadedActivity.add(Profile_Description.this);
						for ( int i=0; i<AppData.arrLoadedActivity.size(); i++)
						{
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}
						e.getMessage();
					}
					}else {
				// Offline signal: a Bundle holding the "Message" key with value 1, which is the
				// marker handleMessage checks for.
				Bundle bun=new Bundle();
				bun.putSerializable("Message", 1);
				Message msg=loadHandler.obtainMessage();
				msg.setData(bun);
				loadHandler.sendMessage(msg);	
				}
				
			}
			
		};
		// Information returns right after this call. Everything the user sees happens later, in
		// handleMessage.
		imageLoadThread.start();
		
	}

	
	/**
	 * Binds the fetched profile to the screen on the UI thread. It caches the tab headers, sets
	 * the last-login text, photo and online status, fills the Basic fields, selects the Basic tab
	 * and installs the five tab listeners. It needs objUserProfile to be set. Each try block that
	 * fails finishes every activity in AppData.arrLoadedActivity, but the statements after that
	 * block still run.
	 */
	private void LoadScreen() {
		
		try
		{
			 // The tab headers are kept in fields because every tab listener below recolours all
			 // five on each tap.
			 basicTab = (RelativeLayout) findViewById(R.id.rel1);
			 lifeStyleTab = (RelativeLayout) findViewById(R.id.rel2);
			 personalitiesTab = (RelativeLayout) findViewById(R.id.rel3);
			 interestsTab = (RelativeLayout) findViewById(R.id.rel4);
			 justMeTab = (RelativeLayout) findViewById(R.id.rel5);
			TextView tvlogintext=(TextView) findViewById(R.id.rated);
			TextView tvloginTime=(TextView) findViewById(R.id.rate_come);
			
			// Only an exactly empty last-login string hides the rated label. Any other value,
			// including whitespace, is written into rate_come.
			if ("".equals(objUserProfile.getBasic().getLastLoginTime())) {
                tvlogintext.setVisibility(View.GONE);
			}else {
				tvlogintext.setVisibility(View.VISIBLE);
				tvloginTime.setText(objUserProfile.getBasic().getLastLoginTime());
			}
			
			ImageLoader imgLoader=new ImageLoader(this);
			ImageView image	=(ImageView)findViewById(R.id.prifile_image);
			imgLoader.DisplayImage(objUserProfile.getBasic().getImageUrl(), Profile_Description.this, image);
			
			RelativeLayout rlBasiclayout=(RelativeLayout) findViewById(R.id.Basiclayout);
			RelativeLayout rlLifeStylelayout=(RelativeLayout) findViewById(R.id.LifeStylelayout);
			RelativeLayout rlRest=(RelativeLayout) findViewById(R.id.Restlayout);
			
			// Basic is the initial panel: only Basiclayout is visible, matching basicTab being coloured
			// Red2 further down.
			rlBasiclayout.setVisibility(View.VISIBLE);
			rlLifeStylelayout.setVisibility(View.GONE);
			rlRest.setVisibility(View.GONE);
			
		} catch (Exception e1) 
		{
			AppData.arrLoadedActivity.add(this);
			for ( int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			e1.printStackTrace();
		}
		
		TextView profile_position = (TextView) findViewById(R.id.profile_position);
		ImageView profile_online_offline = (ImageView) findViewById(R.id.profile_online_offline);
				
		// An online status of 0 shows the online_roll icon with "Offline". Any other value, for
		// example 1, shows onlineicon with "Online".
		if (objUserProfile.getBasic().getOnlineStatus()==0) {
			profile_online_offline.setBackgroundResource(R.drawable.online_roll);
			profile_position.setText("Offline");
		}else {
			profile_online_offline.setBackgroundResource(R.drawable.onlineicon);
		    profile_position.setText("Online");
		}
			
			ImageLoader imgLoader=new ImageLoader(this);
			ImageView image	=(ImageView)findViewById(R.id.prifile_image);
			imgLoader.DisplayImage(objUserProfile.getBasic().getImageUrl(), Profile_Description.this, image);
		try {
			
			// Age is an int, so String.valueOf turns it into text. An age of 0 is written here as
			// "0", and value then hides the whole age row.
			TextView tvAge=(TextView)findViewById(R.id.agetext);
			tvAge.setText(String.valueOf(objUserProfile.getBasic().getAge()));
			TextView tvEthinicity=(TextView)findViewById(R.id.ethinicitytext);
			tvEthinicity.setText(objUserProfile.getBasic().getEthnicity());
			TextView tvCity=(TextView)findViewById(R.id.Citytext);
			tvCity.setText(objUserProfile.getBasic().getCity());
			TextView tvState=(TextView) findViewById(R.id.regiontext);
			tvState.setText(objUserProfile.getBasic().getState());
			TextView tvCountry=(TextView) findViewById(R.id.cuntrytext);
			tvCountry.setText(objUserProfile.getBasic().getCountry());
			TextView tvSign=(TextView)findViewById(R.id.signtext);
			tvSign.setText(objUserProfile.getBasic().getSign());
			TextView tvGender=(TextView)findViewById(R.id.gendertext);
			tvGender.setText(objUserProfile.getBasic().getGender());
			TextView tvHeight=(TextView)findViewById(R.id.highttext);
			tvHeight.setText(objUserProfile.getBasic().getHeight());
			TextView tvLooks=(TextView) findViewById(R.id.lookstext);
			tvLooks.setText(objUserProfile.getBasic().getLooks());
			TextView tvBody=(TextView) findViewById(R.id.Bodytext);
			tvBody.setText(objUserProfile.getBasic().getBodyType());
			TextView tvHair=(TextView) findViewById(R.id.Hairtext);
			tvHair.setText(objUserProfile.getBasic().getHair());
			TextView tvEyes=(TextView) findViewById(R.id.Eyestext);
			tvEyes.setText(objUserProfile.getBasic().getEyes());
			TextView tvSexuality=(TextView) findViewById(R.id.Sexualitytext);
			tvSexuality.setText(objUserProfile.getBasic().getSexuality());
			TextView tvStatus=(TextView) findViewById(R.id.Statustext);
			tvStatus.setText(objUserProfile.getBasic().getStatus());
			TextView tvSeeking=(TextView) findViewById(R.id.Seekingtext);
			tvSeeking.setText(objUserProfile.getBasic().getSeeking());

		}
		 catch (Exception e) 
			{
			AppData.arrLoadedActivity.add(this);
			for ( int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
				e.printStackTrace();
			}
     		
     	    // Initial tab colouring: Basic (basicTab) is selected in Red2 and the other four are
     	    // FireBrick.
     	    basicTab.setBackgroundResource(R.color.Red2);
     	    lifeStyleTab.setBackgroundResource(R.color.FireBrick);
		    personalitiesTab.setBackgroundResource(R.color.FireBrick);
		    interestsTab.setBackgroundResource(R.color.FireBrick);
		    justMeTab.setBackgroundResource(R.color.FireBrick);
		    RelativeLayout rlBasic=(RelativeLayout)findViewById(R.id.rel1);
			// Basic tab: shows Basiclayout, rewrites the same fields LoadScreen filled, and
			// selects basicTab again.
			rlBasic.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					RelativeLayout rlBasiclayout=(RelativeLayout) findViewById(R.id.Basiclayout);
					RelativeLayout rlLifeStylelayout=(RelativeLayout) findViewById(R.id.LifeStylelayout);
					RelativeLayout rlRest=(RelativeLayout) findViewById(R.id.Restlayout);
					
					rlBasiclayout.setVisibility(View.VISIBLE);
					rlLifeStylelayout.setVisibility(View.GONE);
					rlRest.setVisibility(View.GONE);
					
					// Rewriting the fields on every tap shows whatever objUserProfile holds now;
					// the profile is not fetched again.
					try {
					TextView tvAge=(TextView)findViewById(R.id.agetext);
					tvAge.setText(String.valueOf(objUserProfile.getBasic().getAge()));
					TextView tvEthinicity=(TextView)findViewById(R.id.ethinicitytext);
					tvEthinicity.setText(objUserProfile.getBasic().getEthnicity());
					TextView tvCity=(TextView)findViewById(R.id.Citytext);
					tvCity.setText(objUserProfile.getBasic().getCity());
					TextView tvState=(TextView) findViewById(R.id.regiontext);
					tvState.setText(objUserProfile.getBasic().getState());
					TextView tvCountry=(TextView) findViewById(R.id.cuntrytext);
					tvCountry.setText(objUserProfile.getBasic().getCountry());
					TextView tvSign=(TextView)findViewById(R.id.signtext);
					tvSign.setText(objUserProfile.getBasic().getSign());
					TextView tvGender=(TextView)findViewById(R.id.gendertext);
					tvGender.setText(objUserProfile.getBasic().getGender());
					TextView tvHeight=(TextView)findViewById(R.id.highttext);
					tvHeight.setText(objUserProfile.getBasic().getHeight());
					TextView tvLooks=(TextView) findViewById(R.id.lookstext);
					tvLooks.setText(objUserProfile.getBasic().getLooks());
					TextView tvBody=(TextView) findViewById(R.id.Bodytext);
					tvBody.setText(objUserProfile.getBasic().getBodyType());
					TextView tvHair=(TextView) findViewById(R.id.Hairtext);
					tvHair.setText(objUserProfile.getBasic().getHair());
					TextView tvEyes=(TextView) findViewById(R.id.Eyestext);
					tvEyes.setText(objUserProfile.getBasic().getEyes());
					TextView tvSexuality=(TextView) findViewById(R.id.Sexualitytext);
					tvSexuality.setText(objUserProfile.getBasic().getSexuality());
					TextView tvStatus=(TextView) findViewById(R.id.Statustext);
					tvStatus.setText(objUserProfile.getBasic().getStatus());
					TextView tvSeeking=(TextView) findViewById(R.id.Seekingtext);
					tvSeeking.setText(objUserProfile.getBasic().getSeeking());
					// foundtext appears only when age is 0 and all fourteen text fields are empty
					// strings. One filled field, such as city "Paris", hides it and lets value
					// hide just the empty rows. A null field makes toString throw, and the catch
					// below then finishes the recorded activities.
					TextView tvfound=(TextView) findViewById(R.id.foundtext);
					// If no record is filled in, show the "not found" text
					if(objUserProfile.getBasic().getAge()==0 &&  objUserProfile.getBasic().getEthnicity().toString().equals("") && objUserProfile.getBasic().getCity().toString().equals("") && objUserProfile.getBasic().getState().toString().equals("") && objUserProfile.getBasic().getCountry().toString().equals("") && objUserProfile.getBasic().getSign().toString().equals("") && objUserProfile.getBasic().getGender().toString().equals("") && objUserProfile.getBasic().getHeight().toString().equals("") && objUserProfile.getBasic().getLooks().toString().equals("") && objUserProfile.getBasic().getBodyType().toString().equals("") && objUserProfile.getBasic().getHair().toString().equals("") && objUserProfile.getBasic().getEyes().toString().equals("") && objUserProfile.getBasic().getSexuality().toString().equals("") && objUserProfile.getBasic().getStatus().toString().equals("") && objUserProfile.getBasic().getSeeking().toString().equals(""))
					{
						tvfound.setVisibility(View.VISIBLE);
					}else {
						tvfound.setVisibility(View.GONE);
						value();
					}
					} catch (Exception e) 
					{
						AppData.arrLoadedActivity.add(Profile_Description.this);
						for ( int i=0; i<AppData.arrLoadedActivity.size(); i++)
						{
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}
						e.printStackTrace();
					}
					// The recolouring sits outside the try, so basicTab is selected even when filling
					// the fields failed.
					basicTab.setBackgroundResource(R.color.Red2);
					lifeStyleTab.setBackgroundResource(R.color.FireBrick);
				    personalitiesTab.setBackgroundResource(R.color.FireBrick);
				    interestsTab.setBackgroundResource(R.color.FireBrick);
				    justMeTab.setBackgroundResource(R.color.FireBrick);
				    
				}
			});
			RelativeLayout rlLifeStyle=(RelativeLayout)findViewById(R.id.rel2);
			// LifeStyle tab: swaps in LifeStylelayout, fills the eight lifestyle fields and
			// selects lifeStyleTab. It shows foundtext only when all eight fields are empty strings;
			// otherwise value hides the individual empty rows.
			rlLifeStyle.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					try {
					RelativeLayout rlBasic=(RelativeLayout) findViewById(R.id.Basiclayout);
					RelativeLayout rlLifeStyle=(RelativeLayout) findViewById(R.id.LifeStylelayout);
					RelativeLayout rlRest=(RelativeLayout) findViewById(R.id.Restlayout);
					// Only one of the three panels is visible at a time, and every listener sets
					// all three panels explicitly.
					rlBasic.setVisibility(View.GONE);
					rlLifeStyle.setVisibility(View.VISIBLE);
					rlRest.setVisibility(View.GONE);
					
					TextView tvEducation=(TextView)findViewById(R.id.Educationtext);
					tvEducation.setText(objUserProfile.getLifeStyle().getEducation());
					TextView tvCareer=(TextView)findViewById(R.id.Careertext);
					tvCareer.setText(objUserProfile.getLifeStyle().getCareer());
					TextView tvWantKids=(TextView)findViewById(R.id.WantKidstext);
					tvWantKids.setText(objUserProfile.getLifeStyle().getWantKids());
					TextView tvHaveKids=(TextView)findViewById(R.id.HaveKidstext);
					tvHaveKids.setText(objUserProfile.getLifeStyle().getHaveKids());
					TextView tvDrink=(TextView)findViewById(R.id.Drinktext);
					tvDrink.setText(objUserProfile.getLifeStyle().getDrink());
					TextView tvCigarettes=(TextView)findViewById(R.id.Cigarettestext);
					tvCigarettes.setText(objUserProfile.getLifeStyle().getCigarettes());
					TextView tvJoints=(TextView)findViewById(R.id.Jointstext);
					tvJoints.setText(objUserProfile.getLifeStyle().getJoints());
					TextView tvDrugs=(TextView)findViewById(R.id.Drugstext);
					tvDrugs.setText(objUserProfile.getLifeStyle().getDrugs());
					TextView tvfound=(TextView) findViewById(R.id.foundtext);
					// The tabs are recoloured before the empty check, so the selection changes
					// whether or not any data exists.
					basicTab.setBackgroundResource(R.color.FireBrick);
					lifeStyleTab.setBackgroundResource(R.color.Red2);
				    personalitiesTab.setBackgroundResource(R.color.FireBrick);
				    interestsTab.setBackgroundResource(R.color.FireBrick);
				    justMeTab.setBackgroundResource(R.color.FireBrick);
					
					if(objUserProfile.getLifeStyle().getEducation().toString().equals("")  && objUserProfile.getLifeStyle().getCareer().toString().equals("") && objUserProfile.getLifeStyle().getWantKids().toString().equals("") && objUserProfile.getLifeStyle().getHaveKids().toString().equals("") && objUserProfile.getLifeStyle().getDrink().toString().equals("") && objUserProfile.getLifeStyle().getCigarettes().toString().equals("") && objUserProfile.getLifeStyle().getJoints().toString().equals("") && objUserProfile.getLifeStyle().getDrugs().toString().equals(""))
					{
						tvfound.setVisibility(View.VISIBLE);
					}else {
						tvfound.setVisibility(View.GONE);
						value();
					}
					} catch (Exception e) 
					{
						AppData.arrLoadedActivity.add(Profile_Description.this);
						for ( int i=0; i<AppData.arrLoadedActivity.size(); i++)
						{
							Activity a = AppData.arrLoadedActivity.get(i);
							a.finish();
						}
						e.printStackTrace();
					}
				    
				}
			});
			RelativeLayout rlPersonalities=(RelativeLayout)findViewById(R.id.rel3);
			// Personalities tab: it shares Restlayout and txtrest with the Interests and Justme
			// tabs, so each of those three tabs only replaces the text.
			rlPersonalities.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {

		    try {
					RelativeLayout rlBasic=(RelativeLayout) findViewById(R.id.Basiclayout);
					RelativeLayout rlLifeStyle=(RelativeLayout) findViewById(R.id.LifeStylelayout);
					RelativeLayout rlRest=(RelativeLayout) findViewById(R.id.Restlayout);
					rlBasic.setVisibility(View.GONE);
					rlLifeStyle.setVisibility(View.GONE);
					rlRest.setVisibility(View.VISIBLE);
					TextView tvrest=(TextView) findViewById(R.id.txtrest);
					String text=objUserProfile.getPersonalities();
					// Adds two spaces after each comma for display. For example, "Kind,Funny"
					// becomes "Kind,  Funny".
					String str=text.replace(",", ",  ");
					tvrest.setText(str);
					basicTab.setBackgroundResource(R.color.FireBrick);
					lifeStyleTab.setBackgroundResource(R.color.FireBrick);
				    personalitiesTab.setBackgroundResource(R.color.Red2);
				    interestsTab.setBackgroundResource(R.color.FireBrick);
				    justMeTab.setBackgroundResource(R.color.FireBrick);
				    
			    // An empty personalities string replaces the text already set with "No Data
			    // Found". Otherwise the same spaced text is set again.
			    if(objUserProfile.getPersonalities().toString().equals(""))
				{
					tvrest.setText("No Data Found");
				}else {
					tvrest.setText(str);
					
				}
		    }catch (Exception e) 
				{
		    	// Unlike the other tabs, a failure here is only printed, and no activity is
		    	// finished.
		    	e.printStackTrace();
				}
				}
			});
			RelativeLayout rlInterests=(RelativeLayout)findViewById(R.id.rel4);
			// Interests tab: uses the same Restlayout as Personalities, but each comma gains a
			// single space. For example, "Music,Travel" becomes "Music, Travel", and an empty
			// string shows "No Data Found".
			rlInterests.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					try
					{
					RelativeLayout rlBasic=(RelativeLayout) findViewById(R.id.Basiclayout);
					RelativeLayout rlLifeStyle=(RelativeLayout) findViewById(R.id.LifeStylelayout);
					RelativeLayout rlRest=(RelativeLayout) findViewById(R.id.Restlayout);
					rlBasic.setVisibility(View.GONE);
					rlLifeStyle.setVisibility(View.GONE);
					rlRest.setVisibility(View.VISIBLE);
					TextView tvrest=(TextView) findViewById(R.id.txtrest);
					// The raw text is set first. The branch below replaces it with either the
					// spaced version or the no-data message.
					tvrest.setText(objUserProfile.getInterests());
					basicTab.setBackgroundResource(R.color.FireBrick);
					lifeStyleTab.setBackgroundResource(R.color.FireBrick);
				    personalitiesTab.setBackgroundResource(R.color.FireBrick);
				    interestsTab.setBackgroundResource(R.color.Red2);
				    justMeTab.setBackgroundResource(R.color.FireBrick);
				   
				    if (objUserProfile.getInterests().toString().equals("")) 
				    {
						tvrest.setText("No Data Found");
					}else {
						 String str1=objUserProfile.getInterests();
						 String str=str1.replace(",", ", ");
						 tvrest.setText(str);
					}
				} catch (Exception e) 
				{
					AppData.arrLoadedActivity.add(Profile_Description.this);
					for ( int i=0; i<AppData.arrLoadedActivity.size(); i++)
					{
						Activity a = AppData.arrLoadedActivity.get(i);
						a.finish();
					}
					e.printStackTrace();
				}
				}
			});
			RelativeLayout rlJustme=(RelativeLayout)findViewById(R.id.rel5);
			// Justme tab: shows the text exactly as received, with no comma spacing, or "No Data
			// Found" when it is an empty string.
			rlJustme.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
        
					RelativeLayout rlBasic=(RelativeLayout) findViewById(R.id.Basiclayout);
					RelativeLayout rlLifeStyle=(RelativeLayout) findViewById(R.id.LifeStylelayout);
					RelativeLayout rlRest=(RelativeLayout) findViewById(R.id.Restlayout);
					rlBasic.setVisibility(View.GONE);
					rlLifeStyle.setVisibility(View.GONE);
					rlRest.setVisibility(View.VISIBLE);
					TextView tvrest=(TextView) findViewById(R.id.txtrest);
					tvrest.setText(objUserProfile.getJustme());
					basicTab.setBackgroundResource(R.color.FireBrick);
					lifeStyleTab.setBackgroundResource(R.color.FireBrick);
				    personalitiesTab.setBackgroundResource(R.color.FireBrick);
				    interestsTab.setBackgroundResource(R.color.FireBrick);
				    justMeTab.setBackgroundResource(R.color.Red2);
				   
				    if (objUserProfile.getJustme().toString().equals("")) 
				    {
						tvrest.setText("No Data Found");
					}else {
						String str1=objUserProfile.getJustme();
						
						tvrest.setText(str1);
					}
				}
			});
	}

	/**
	 * Runs on the worker thread. AppData.getParseResult is given the URL and a fresh parser, and
	 * the object it returns must be a ProfileDescriptionParser, or the cast throws into the catch
	 * below. That parser's UserProfile becomes objUserProfile. If anything throws, objUserProfile
	 * keeps its earlier value and every recorded activity is finished.
	 */
	public void ParseXMLCOVERIMAGE(String albumURL) 
	{
		try
		{
			ProfileDescriptionParser my_DescriptionParser = new ProfileDescriptionParser();
			my_DescriptionParser = (ProfileDescriptionParser) AppData.getParseResult(albumURL,my_DescriptionParser);	
			objUserProfile = my_DescriptionParser.getObjUserProfile();
		}
		catch (Exception ex) 
		{
			AppData.arrLoadedActivity.add(this);
			for ( int i=0; i<AppData.arrLoadedActivity.size(); i++)
			{
				Activity a = AppData.arrLoadedActivity.get(i);
				a.finish();
			}
			ex.printStackTrace();
		}
		
	}

	/**
	 * Opens the URL with URL.getContent, casts the content to an InputStream and decodes it into a
	 * Bitmap. Returns null on a malformed URL, an I/O error, or data that BitmapFactory cannot
	 * decode.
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
	 * Starts one BitmapDownloaderTask per call. The download runs on a background thread, and the
	 * bitmap is set on the view once it finishes.
	 */
	public class ImageDownloader {

		public void download(String url, ImageView imageView) {

			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);

		}

	}

	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		/**
		 * The target view is held directly for the whole life of the task and is written only in
		 * onPostExecute, on the UI thread.
		 */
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

			// A null bitmap from a failed download is still passed to the view, which leaves the
			// view showing no image.
			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);

			}

		}
	}
	
    		/**
    		 * Shows or hides each profile row as a unit. A row's valu/value view, its colon view
    		 * and its field text always share one visibility: GONE when the field is an empty
    		 * string (for age, when it is 0) and VISIBLE otherwise. It only changes visibility, so
    		 * the texts must already be filled. For example, height "" hides valuhight,
    		 * height_colon and highttext, while age 27 keeps all three age views visible.
    		 */
    		public void value(){
    			
    			// Each view named valu* or value* sits in the same row as the matching field text
    			// and colon view, and is toggled together with them.
    			TextView valutextage=(TextView) findViewById(R.id.valutextage);
    			TextView valutextethinicity=(TextView) findViewById(R.id.valutextethinicity);
    			TextView valuCity=(TextView) findViewById(R.id.valuCity);
    			TextView valuregion=(TextView) findViewById(R.id.valuregion);
    			TextView valucuntry=(TextView) findViewById(R.id.valucuntry);
    			TextView valusign=(TextView) findViewById(R.id.valusign);
    			TextView valugender=(TextView) findViewById(R.id.valugender);
    			TextView valuhight=(TextView) findViewById(R.id.valuhight);
    			TextView valuelooks=(TextView) findViewById(R.id.valuelooks);
    			TextView valuebody=(TextView) findViewById(R.id.valuebody);
    			TextView valueHair=(TextView) findViewById(R.id.valueHair);
    			TextView valueEyes=(TextView) findViewById(R.id.valueEyes);
    			TextView valueSexuality=(TextView) findViewById(R.id.valueSexuality);
    			TextView valueStatus=(TextView) findViewById(R.id.valueStatus);
    			TextView valueSeeking=(TextView) findViewById(R.id.valueSeeking);
    			TextView valuEducation=(TextView) findViewById(R.id.valuEducation);
    			TextView valueCareer=(TextView) findViewById(R.id.valueCareer);
    			TextView valueWantKids=(TextView) findViewById(R.id.valueWantKids);
    			TextView valueHaveKids=(TextView) findViewById(R.id.valueHaveKids);
    			TextView valueDrink=(TextView) findViewById(R.id.valueDrink);
    			TextView valueCigarettes=(TextView) findViewById(R.id.valueCigarettes);
    			TextView valueJoints=(TextView) findViewById(R.id.valueJoints);
    			TextView valueDrugs=(TextView) findViewById(R.id.valueDrugs);
    			
    			
    			TextView tvAge=(TextView)findViewById(R.id.agetext);
    			TextView tvEthinicity=(TextView)findViewById(R.id.ethinicitytext);
    			TextView tvCity=(TextView)findViewById(R.id.Citytext);
    			TextView tvState=(TextView) findViewById(R.id.regiontext);
    			TextView tvCountry=(TextView) findViewById(R.id.cuntrytext);
    			TextView tvSign=(TextView)findViewById(R.id.signtext);
    			TextView tvGender=(TextView)findViewById(R.id.gendertext);
    			TextView tvHeight=(TextView)findViewById(R.id.highttext);
    			TextView tvLooks=(TextView) findViewById(R.id.lookstext);
    			TextView tvBody=(TextView) findViewById(R.id.Bodytext);
    			TextView tvHair=(TextView) findViewById(R.id.Hairtext);
    			TextView tvEyes=(TextView) findViewById(R.id.Eyestext);
    			TextView tvSexuality=(TextView) findViewById(R.id.Sexualitytext);
    			TextView tvStatus=(TextView) findViewById(R.id.Statustext);
    			TextView tvSeeking=(TextView) findViewById(R.id.Seekingtext);
    			
    			TextView tvEducation=(TextView)findViewById(R.id.Educationtext);
    			TextView tvCareer=(TextView)findViewById(R.id.Careertext);
    			TextView tvWantKids=(TextView)findViewById(R.id.WantKidstext);
    			TextView tvHaveKids=(TextView)findViewById(R.id.HaveKidstext);
    			TextView tvDrink=(TextView)findViewById(R.id.Drinktext);
    			TextView tvCigarettes=(TextView)findViewById(R.id.Cigarettestext);
    			TextView tvJoints=(TextView)findViewById(R.id.Jointstext);
    			TextView tvDrugs=(TextView)findViewById(R.id.Drugstext);
    			
    			// Each check compares against the empty string, so only "" hides a row. A null
    			// field makes toString throw, and the exception propagates to the caller's catch.
    			if (objUserProfile.getBasic().getHeight().toString().equals(""))
    			{
    				
    				valuhight.setVisibility(View.GONE);
    				tvHeight.setVisibility(View.GONE);
    				TextView height_colon=(TextView) findViewById(R.id.height_colon);
    				height_colon.setVisibility(View.GONE);
    				
    			}else {
    				valuhight.setVisibility(View.VISIBLE);
    				tvHeight.setVisibility(View.VISIBLE);
    				TextView height_colon=(TextView) findViewById(R.id.height_colon);
    				height_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getHair().toString().equals(""))
    			{
    				
    				valueHair.setVisibility(View.GONE);
    				tvHair.setVisibility(View.GONE);
    				TextView hair_colon=(TextView) findViewById(R.id.hair_colon);
    				hair_colon.setVisibility(View.GONE);
    				
    			}else {
    				valueHair.setVisibility(View.VISIBLE);
    				tvHair.setVisibility(View.VISIBLE);
    				TextView hair_colon=(TextView) findViewById(R.id.hair_colon);
    				hair_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getEyes().toString().equals(""))
    			{
    				
    				valueEyes.setVisibility(View.GONE);
    				tvEyes.setVisibility(View.GONE);
    				TextView eyes_colon=(TextView) findViewById(R.id.eyes_colon);
    				eyes_colon.setVisibility(View.GONE);
    				
    			}else {
    				valueEyes.setVisibility(View.VISIBLE);
    				tvEyes.setVisibility(View.VISIBLE);
    				TextView eyes_colon=(TextView) findViewById(R.id.eyes_colon);
    				eyes_colon.setVisibility(View.VISIBLE);
    			}
    			
    			// Age is the only numeric field: 0 hides the row, and any other number shows it.
    			if (objUserProfile.getBasic().getAge()==0)
    			{
    				valutextage.setVisibility(View.GONE);
    				tvAge.setVisibility(View.GONE);
    				TextView age_colon=(TextView) findViewById(R.id.age_colon);
    				age_colon.setVisibility(View.GONE);
    				
    			}else {
    				valutextage.setVisibility(View.VISIBLE);
    				tvAge.setVisibility(View.VISIBLE);
    				TextView age_colon=(TextView) findViewById(R.id.age_colon);
    				age_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getEthnicity().toString().equals(""))
    			{
    				valutextethinicity.setVisibility(View.GONE);
    				tvEthinicity.setVisibility(View.GONE);
    				TextView ethinicity_colon=(TextView) findViewById(R.id.ethinicity_colon);
    				ethinicity_colon.setVisibility(View.GONE);
    				
    			}else {
    				valutextethinicity.setVisibility(View.VISIBLE);
    				tvEthinicity.setVisibility(View.VISIBLE);
    				TextView ethinicity_colon=(TextView) findViewById(R.id.ethinicity_colon);
    				ethinicity_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getCity().toString().equals(""))
    			{
    				valuCity.setVisibility(View.GONE);
    				tvCity.setVisibility(View.GONE);
    				TextView city_colon=(TextView) findViewById(R.id.city_colon);
    				city_colon.setVisibility(View.GONE);
    			}else {
    				valuCity.setVisibility(View.VISIBLE);
    				tvCity.setVisibility(View.VISIBLE);
    				TextView city_colon=(TextView) findViewById(R.id.city_colon);
    				city_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getCountry().toString().equals(""))
    			{
    				valucuntry.setVisibility(View.GONE);
    				tvCountry.setVisibility(View.GONE);
    				TextView country_colon=(TextView) findViewById(R.id.country_colon);
    				country_colon.setVisibility(View.GONE);
    			}else {
    				valucuntry.setVisibility(View.VISIBLE);
    				tvCountry.setVisibility(View.VISIBLE);
    				TextView country_colon=(TextView) findViewById(R.id.country_colon);
    				country_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getGender().toString().equals(""))
    			{
    				valugender.setVisibility(View.GONE);
    				tvGender.setVisibility(View.GONE);
    				TextView gender_colon=(TextView) findViewById(R.id.gender_colon);
    				gender_colon.setVisibility(View.GONE);
    			}else {
    				valugender.setVisibility(View.VISIBLE);
    				tvGender.setVisibility(View.VISIBLE);
    				TextView gender_colon=(TextView) findViewById(R.id.gender_colon);
    				gender_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getLooks().toString().equals(""))
    			{
    				valuelooks.setVisibility(View.GONE);
    				tvLooks.setVisibility(View.GONE);
    				TextView looks_colon=(TextView) findViewById(R.id.looks_colon);
    				looks_colon.setVisibility(View.GONE);
    			}else {
    				valuelooks.setVisibility(View.VISIBLE);
    				tvLooks.setVisibility(View.VISIBLE);
    				TextView looks_colon=(TextView) findViewById(R.id.looks_colon);
    				looks_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getSexuality().toString().equals(""))
    			{
    				valueSexuality.setVisibility(View.GONE);
    				tvSexuality.setVisibility(View.GONE);
    				TextView sextuality_colon=(TextView) findViewById(R.id.sextuality_colon);
    				sextuality_colon.setVisibility(View.GONE);
    			}else {
    				valueSexuality.setVisibility(View.VISIBLE);
    				tvSexuality.setVisibility(View.VISIBLE);
    				TextView sextuality_colon=(TextView) findViewById(R.id.sextuality_colon);
    				sextuality_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getSign().toString().equals(""))
    			{
    				valusign.setVisibility(View.GONE);
    				tvSign.setVisibility(View.GONE);
    				TextView sign_colon=(TextView) findViewById(R.id.sign_colon);
    				sign_colon.setVisibility(View.GONE);
    			}else {
    				valusign.setVisibility(View.VISIBLE);
    				tvSign.setVisibility(View.VISIBLE);
    				TextView sign_colon=(TextView) findViewById(R.id.sign_colon);
    				sign_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getState().toString().equals(""))
    			{
    				valuregion.setVisibility(View.GONE);
    				tvState.setVisibility(View.GONE);
    				TextView state_colon=(TextView) findViewById(R.id.state_colon);
    				state_colon.setVisibility(View.GONE);
    			}else {
    				valuregion.setVisibility(View.VISIBLE);
    				tvState.setVisibility(View.VISIBLE);
    				TextView state_colon=(TextView) findViewById(R.id.state_colon);
    				state_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getStatus().toString().equals(""))
    			{
    				valueStatus.setVisibility(View.GONE);
    				tvStatus.setVisibility(View.GONE);
    				TextView ststus_colon=(TextView) findViewById(R.id.ststus_colon);
    				ststus_colon.setVisibility(View.GONE);
    			}else {
    				valueStatus.setVisibility(View.VISIBLE);
    				tvStatus.setVisibility(View.VISIBLE);
    				TextView ststus_colon=(TextView) findViewById(R.id.ststus_colon);
    				ststus_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getSeeking().toString().equals(""))
    			{
    				valueSeeking.setVisibility(View.GONE);
    				tvSeeking.setVisibility(View.GONE);
    				TextView seeking_colon=(TextView) findViewById(R.id.seeking_colon);
    				seeking_colon.setVisibility(View.GONE);
    			}else {
    				valueSeeking.setVisibility(View.VISIBLE);
    				tvSeeking.setVisibility(View.VISIBLE);
    				TextView seeking_colon=(TextView) findViewById(R.id.seeking_colon);
    				seeking_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getBasic().getBodyType().toString().equals(""))
    			{
    				valuebody.setVisibility(View.GONE);
    				tvBody.setVisibility(View.GONE);
    				TextView body_colon=(TextView) findViewById(R.id.body_colon);
    				body_colon.setVisibility(View.GONE);
    			}else {
    				valuebody.setVisibility(View.VISIBLE);
    				tvBody.setVisibility(View.VISIBLE);
    				TextView body_colon=(TextView) findViewById(R.id.body_colon);
    				body_colon.setVisibility(View.VISIBLE);
    			}
    			
    			// The LifeStyle rows follow the same rule and are updated on every call, whichever
    			// panel is currently visible.
    			if (objUserProfile.getLifeStyle().getEducation().toString().equals(""))
    			{
    				valuEducation.setVisibility(View.GONE);
    				tvEducation.setVisibility(View.GONE);
    				TextView education_colon=(TextView) findViewById(R.id.education_colon);
    				education_colon.setVisibility(View.GONE);
    			}else {
    				valuEducation.setVisibility(View.VISIBLE);
    				tvEducation.setVisibility(View.VISIBLE);
    				TextView education_colon=(TextView) findViewById(R.id.education_colon);
    				education_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getLifeStyle().getCareer().toString().equals(""))
    			{
    				valueCareer.setVisibility(View.GONE);
    				tvCareer.setVisibility(View.GONE);
    				TextView carrer_colon=(TextView) findViewById(R.id.carrer_colon);
    				carrer_colon.setVisibility(View.GONE);
    			}else {
    				valueCareer.setVisibility(View.VISIBLE);
    				tvCareer.setVisibility(View.VISIBLE);
    				TextView carrer_colon=(TextView) findViewById(R.id.carrer_colon);
    				carrer_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getLifeStyle().getWantKids().toString().equals(""))
    			{
    				valueWantKids.setVisibility(View.GONE);
    				tvWantKids.setVisibility(View.GONE);
    				TextView kids_colon=(TextView) findViewById(R.id.kids_colon);
    				kids_colon.setVisibility(View.GONE);
    			}else {
    				valueWantKids.setVisibility(View.VISIBLE);
    				tvWantKids.setVisibility(View.VISIBLE);
    				TextView kids_colon=(TextView) findViewById(R.id.kids_colon);
    				kids_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getLifeStyle().getHaveKids().toString().equals(""))
    			{
    				valueHaveKids.setVisibility(View.GONE);
    				tvHaveKids.setVisibility(View.GONE);
    				TextView have_kids_colon=(TextView) findViewById(R.id.have_kids_colon);
    				have_kids_colon.setVisibility(View.GONE);
    			}else {
    				valueHaveKids.setVisibility(View.VISIBLE);
    				tvHaveKids.setVisibility(View.VISIBLE);
    				TextView have_kids_colon=(TextView) findViewById(R.id.have_kids_colon);
    				have_kids_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getLifeStyle().getDrink().toString().equals(""))
    			{
    				valueDrink.setVisibility(View.GONE);
    				tvDrink.setVisibility(View.GONE);
    				TextView drink_colon=(TextView) findViewById(R.id.drink_colon);
    				drink_colon.setVisibility(View.GONE);
    			}else {
    				valueDrink.setVisibility(View.VISIBLE);
    				tvDrink.setVisibility(View.VISIBLE);
    				TextView drink_colon=(TextView) findViewById(R.id.drink_colon);
    				drink_colon.setVisibility(View.VISIBLE);
    			}
     		    if (objUserProfile.getLifeStyle().getCigarettes().toString().equals(""))
    			{
     		    	valueCigarettes.setVisibility(View.GONE);
    				tvCigarettes.setVisibility(View.GONE);
    				TextView cigarettes_colon=(TextView) findViewById(R.id.cigarettes_colon);
    				cigarettes_colon.setVisibility(View.GONE);
     			}else {
     				valueCigarettes.setVisibility(View.VISIBLE);
     				tvCigarettes.setVisibility(View.VISIBLE);
     				TextView cigarettes_colon=(TextView) findViewById(R.id.cigarettes_colon);
     				cigarettes_colon.setVisibility(View.VISIBLE);
    			}
     		    if (objUserProfile.getLifeStyle().getJoints().toString().equals(""))
    			{
     		    	valueJoints.setVisibility(View.GONE);
    				tvJoints.setVisibility(View.GONE);
    				TextView joints_colon=(TextView) findViewById(R.id.joints_colon);
    				joints_colon.setVisibility(View.GONE);
    			}else {
    				valueJoints.setVisibility(View.VISIBLE);
    				tvJoints.setVisibility(View.VISIBLE);
    				TextView joints_colon=(TextView) findViewById(R.id.joints_colon);
    				joints_colon.setVisibility(View.VISIBLE);
    			}
    			if (objUserProfile.getLifeStyle().getDrugs().toString().equals(""))
    			{
    				valueDrugs.setVisibility(View.GONE);
    				tvDrugs.setVisibility(View.GONE);
    				TextView drugs_colon=(TextView) findViewById(R.id.drugs_colon);
    				drugs_colon.setVisibility(View.GONE);
    			}else {
    				valueDrugs.setVisibility(View.VISIBLE);
    				tvDrugs.setVisibility(View.VISIBLE);
    				TextView drugs_colon=(TextView) findViewById(R.id.drugs_colon);
    				drugs_colon.setVisibility(View.VISIBLE);
    			}
    			
    		}
}
