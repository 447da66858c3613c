/*
 * Hosts a user's profile as tabs. The Profile tab is always added, while My Peeps, Recent viewers
 * and Tag Board are each added only when the matching SettingsHelper flag is set. Those flags are
 * read after SettingsHelper.getname has been called for the profile id. Every tab activity
 * receives the same touid, uname and m_back extras. The activity registers itself as
 * AppData.mTabCounr so that onTabCounr can lock or unlock the tab strip, and setTabColor repaints
 * the strip on every tab change.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.OnTabChangeListener;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.HomeProfileActivity.tabCount;
import com.weldetec.utility.AppData;
import com.weldetec.utility.SettingsHelper;

import java.util.ArrayList;

@SuppressWarnings("static-access")
public class ProfileTabActivity extends TabActivity implements tabCount {

	/**
	 * Static, so it is shared by all instances; onTabCounr and the change listener both use it.
	 */
	static TabHost tabHost;
	int id=0;
	private long proid,back_id,checkuserid;
	public ProfileTabActivity profiletabOBJ;
	private TabSpec spec;
	private Intent intent;
	private String friendname;
	HttpResponseMessage responsereference;
	ProgressDialog pgdialog;
	LinearLayout.LayoutParams paramDesign;
	ArrayList<FriendShow> obj_FriendShow;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profile_main);
		// Registers this instance as the receiver of tabCount callbacks.
		AppData.mTabCounr=this;
		profiletabOBJ=this;
		try {
		Bundle bun = getIntent().getExtras();
	 	proid = bun.getLong("touid");
	 	
		// For id 9726 viewed by a different user, Contactusactivity is opened and finish() is
		// requested, but onCreate still continues and builds the tabs below.
		if (proid == 9726 && UCGlobal.UserObj.getUserId() != 9726) {
			
 			 Intent i = new Intent();
 			 i.setClass(profiletabOBJ, Contactusactivity.class);
 			 startActivity(i);
			finish();	

		}
	 	
	 	friendname = bun.getString("uname");
	 	// The incoming key is "back", but it is passed to every tab as "m_back", the key
	 	// ProfilePeepsActivity reads.
	 	back_id=bun.getLong("back");
	 	
		} catch (Exception e) {e.printStackTrace();}	
		// A proid of 0 means the user's own profile, so the signed-in user's id is used instead.
		if(proid!=0){
		SettingsHelper.getname(proid);
		}else{			
			SettingsHelper.getname(UCGlobal.UserObj.getUserId());
			}
		AppData.customcheck = true;
		tabHost= getTabHost();
		intent= new Intent();
		// Each added tab adds this activity to the shared list again, so it can appear there
		// several times.
		AppData.arrLoadedActivity.add(this);

		Bundle bun = new Bundle();
		bun.putLong("touid", proid);
	 	bun.putString("uname", friendname);
	 	bun.putLong("m_back",back_id);
	 	intent.setClass(this, HomeProfileActivity.class);
	 	intent.putExtras(bun);
		spec = tabHost.newTabSpec("Profile")
				.setIndicator(new MyView1(this,"Profile",R.drawable.home_icon))
				.setContent(intent);
		tabHost.addTab(spec);
		
		if ((SettingsHelper.isShowFriendList)) {
			intent = new Intent();
			AppData.arrLoadedActivity.add(this);
			Bundle b = new Bundle();
			b.putLong("touid", proid);
			b.putString("uname", friendname);
			b.putLong("m_back",back_id);
			intent.setClass(this, ProfilePeepsActivity.class);
			intent.putExtras(b);
			spec = tabHost.newTabSpec("My Peeps")
					.setIndicator(new MyView1(this,"My Peeps",R.drawable.mypeep_icon))
					.setContent(intent);

			tabHost.addTab(spec);
		}
		if (SettingsHelper.isShowRecentVisitorList) {
			
			intent = new Intent();
			AppData.arrLoadedActivity.add(this);
			Bundle un = new Bundle();
			un.putLong("touid", proid);
			un.putString("uname", friendname);
			un.putLong("m_back",back_id);
			intent.setClass(this, Profile_recentViewersActivity.class);
			intent.putExtras(un);
			spec = tabHost.newTabSpec("Recent viewers")
					.setIndicator(new MyView1(this,"Recent viewers",R.drawable.recentviews_icon))
					.setContent(intent);
			tabHost.addTab(spec);
		}
		if (SettingsHelper.isShowTagBoard) {
			
			intent = new Intent();
			AppData.arrLoadedActivity.add(this);
			Bundle bunt = new Bundle();
			bunt.putLong("touid", proid);
			bunt.putString("uname", friendname);
			bunt.putLong("m_back",back_id);
			intent.setClass(this, profile_tag_board.class);
			intent.putExtras(bunt);
			spec = tabHost.newTabSpec("Tag Board")
					.setIndicator(new MyView1(this,"Tag Board",R.drawable.tagboardicon))
					.setContent(intent);

			tabHost.addTab(spec);
		}
		tabHost.setOnTabChangedListener(new OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				tabHost = getTabHost();
				setTabColor(tabHost);
			}
		});
		setTabColor(tabHost);	
	}

	/**
	 * Builds a tab indicator with the icon centred above a bold white label. The icon's view id is
	 * the drawable resource id, which lets the label's BELOW rule refer to it.
	 */
	private class MyView1 extends RelativeLayout {
		public MyView1(Context context,String text,int id) {
			super(context);
			ImageView iv = new ImageView(context);
			iv.setImageResource(id);
			iv.setId(id);
			TextView tv = new TextView(context);
			tv.setText(text);
			tv.setTextSize(10);
			tv.setTextColor(Color.WHITE);
			tv.setTypeface(null, Typeface.BOLD);
			RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			barParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			barParams.setMargins(15, 0, 0, 0);
			RelativeLayout.LayoutParams barParams1 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			barParams1.addRule(RelativeLayout.BELOW, id);
			barParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			addView(iv, barParams);
			addView(tv, barParams1);
		}
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.FIRST, 1, 0, "Home");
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
		AppData.isneedrefresh=false;
		Intent i = new Intent(this, HomeActivity.class);
		// Clears the activities above any existing HomeActivity instead of stacking a new one on
		// top.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	void showToast(CharSequence msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Sets every tab's background to colour 0, then gives only the current tab the Red1 colour.
	 */
	public void setTabColor(android.widget.TabHost tabhost) {

		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {
			tabhost.getTabWidget().getChildAt(i)
					.setBackgroundColor(Color.TRANSPARENT); // unselected
		}
		tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(getResources().getColor(R.color.Red1)); // selected
	}

	@Override
	public void onTabCounr() {
		
		if(AppData.istabclickable)
		{
			for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
				tabHost.getTabWidget().getChildTabViewAt(i).setEnabled(false);
					
			}
			AppData.istabclickable=false;	
		}
		else
		{
			for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
				tabHost.getTabWidget().getChildTabViewAt(i).setEnabled(true);
			}
				
		}		
		
	}
	
}
