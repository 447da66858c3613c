/*
 * Presents the settings menu. It loads the current user's settings on a worker thread into
 * UCGlobal.SettingObj, and only once that is done wires the two rows that open SettingDetails with
 * SettingsType 1 or 2. The back button returns to ProfileTabActivity when
 * SettingsHelper.fromprofile is set; otherwise it just finishes. Failures add this activity to
 * AppData.arrLoadedActivity and finish every activity in that list.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllSettingsParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.SettingsHelper;

public class SettingActivity extends Activity{
	private Button btnback;
	ProgressDialog dialog;
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.settingsmenu);
	

	try{
		btnback = (Button) findViewById(R.id.settings_home_backhome1);
		btnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag is cleared before navigating, so a later back press from this screen
				// only finishes it.
				if(SettingsHelper.fromprofile){
					SettingsHelper.fromprofile = false;
					
					Intent in = new Intent();
					in.setClass(SettingActivity.this, ProfileTabActivity.class);
					startActivity(in);
					finish();
				}else{
					finish();
				}
				
			}
		});
		}catch(Exception e1){
			e1.printStackTrace();
		}
	try{
		
		// Returns at once after showing the dialog; the rows receive their listeners later, when
		// the loading handler runs LoadScreen.
		LoadSettingsList();
		
		
	}catch (Exception e) {
		AppData.arrLoadedActivity.add(this);
		for(int i=0;i<AppData.arrLoadedActivity.size();i++){
			Activity result = AppData.arrLoadedActivity.get(i);
			result.finish();
		}
		e.printStackTrace();
	}
}

@Override
public void onConfigurationChanged(Configuration newConfig) {
	super.onConfigurationChanged(newConfig);
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	// Item id 1 is the value matched in onOptionsItemSelected.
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
		Intent i = new Intent(this,HomeActivity.class);
		// With CLEAR_TOP, if HomeActivity is already in the task, the activities above it are
		// finished rather than a second copy being stacked.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	
	/**
	 * Runs on the UI thread from the loading handler. Each row checks connectivity first and adds
	 * this activity to the tracked list after starting SettingDetails.
	 */
	private void LoadScreen() {

		RelativeLayout l = (RelativeLayout) findViewById(R.id.settings_preferences);
		l.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//open settings details of type 1
				if (AppData.isOnline(SettingActivity.this)) {
					try {
						Intent intent = new Intent();
						Bundle bun = new Bundle();
						bun.putInt("SettingsType", 1);
						intent.setClass(SettingActivity.this,SettingDetails.class);
						intent.putExtras(bun);
						startActivity(intent);
						AppData.arrLoadedActivity.add(SettingActivity.this);
					} catch (Exception e) {
						AppData.arrLoadedActivity.add(SettingActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity result = AppData.arrLoadedActivity.get(i);
							result.finish();
						}
						e.printStackTrace();
					}
				} else {
					AppData.showToast(SettingActivity.this);
				}
			}
		});

		l = (RelativeLayout) findViewById(R.id.settings_myprofilesettings);
		l.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//open settings details of type 2
				if (AppData.isOnline(SettingActivity.this)) {
					try {
						Intent intent = new Intent();
						Bundle bun = new Bundle();
						bun.putInt("SettingsType", 2);
						intent.setClass(SettingActivity.this,SettingDetails.class);
						intent.putExtras(bun);
						startActivity(intent);
						AppData.arrLoadedActivity.add(SettingActivity.this);
					} catch (Exception e) {
						AppData.arrLoadedActivity.add(SettingActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity result = AppData.arrLoadedActivity.get(i);
							result.finish();
						}
						e.printStackTrace();
					}
				} else {
					AppData.showToast(SettingActivity.this);
				}
			}
		});
		
		
	}
	private void LoadSettingsList() {
		dialog = ProgressDialog.show(this, "", "Loading settings....",
				true);
		// Created on the calling UI thread. A message without the "Message" key means the settings
		// were loaded; a message with it means the device was offline.
		Handler loadingHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (!(msg.getData().containsKey("Message"))) {
					try {
						LoadScreen();
						dialog.dismiss();
					} catch (Exception e) {
						dialog.dismiss();
						AppData.arrLoadedActivity.add(SettingActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity result = AppData.arrLoadedActivity.get(i);
							result.finish();
						}
						AppData.arrLoadedActivity.add(SettingActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity result = AppData.arrLoadedActivity.get(i);
							result.finish();
						}
						e.printStackTrace();
					}
				} else {
					dialog.dismiss();
					AppData.showToast(SettingActivity.this);
				}
			}
		};
		new Thread() {
			public void run() {
				// On the offline branch no looper is prepared, because the message goes to the
				// UI-thread handler, which dismisses the dialog and shows the offline toast.
				if (AppData.isOnline(SettingActivity.this)) {
					Looper.prepare();
					try {
						// UCGlobal.UserObj must already hold the logged-in user, because its id
						// builds the settings URL. Parse catches its own exceptions, so the
						// success message is still sent after a failed parse.
						Parse(WebServiceURL.GETSETTINGSURL(UCGlobal.UserObj.getUserId()));
						Message msg = loadingHandler.obtainMessage();
						loadingHandler.sendMessage(msg);
						// The looper is quit first, so Looper.loop returns at once and the
						// worker thread ends after the message is posted.
						Looper.myLooper().quit();
						Looper.loop();
					} catch (Exception e) {
						AppData.arrLoadedActivity.add(SettingActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity result = AppData.arrLoadedActivity.get(i);
							result.finish();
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
		}.start();
	}
	/**
	 * AppData.getParseResult is given a fresh parser and returns it after the URL's data has been
	 * processed. The cast recovers the typed parser, and its dataset becomes the shared static
	 * UCGlobal.SettingObj.
	 */
	public void Parse( String URL) {
	
		try {

			AllSettingsParser m_AllSettingsParser = new AllSettingsParser();	
			AllSettingsParser  ref_AllSettingsParser = (AllSettingsParser ) AppData.getParseResult(URL, m_AllSettingsParser);
			UCGlobal.SettingObj = ref_AllSettingsParser.getMyAllSettingsDataSet();
			
		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity result = AppData.arrLoadedActivity.get(i);
				result.finish();
			}
			ex.printStackTrace();
		}
	}
}
