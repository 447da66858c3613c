/*
 * Hosts four user-search screens as tabs of one TabHost; each tab runs its own activity, started
 * from an Intent, and is labelled by a MyView1 text view. In onCreate the activity builds the tabs
 * in a fixed order, selects the first, then colours the indicators and keeps that colouring in
 * step on each tab change. It registers itself in AppData.arrLoadedActivity so that shared code
 * can finish it. The two static buttons outlive any instance, so onDestroy releases them only
 * while they still belong to this one. The Home menu item returns to HomeActivity.
 */
package com.weldetec;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.utility.AppData;

public class WeldetecTabContainerActivity extends TabActivity {
	
	public WeldetecTabContainerActivity mainTabController;
	public TabHost tabHost;
	private Intent intent;
	public static Button searchuser_searchbtn,Homebtn;
	private TabHost.TabSpec spec;

	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		mainTabController=this;
		setContentView(R.layout.search_user);
		searchuser_searchbtn = (Button) findViewById(R.id.searchforuser_searchbtn);
	    Homebtn = (Button)findViewById(R.id.Homebtn);
		tabHost = getTabHost();
		intent = new Intent().setClass(this, SearchUserByAdvanceActivity.class);
		// This add runs once per tab, so the list ends up holding this same instance four times.
		AppData.arrLoadedActivity.add(WeldetecTabContainerActivity.this);
		// The tag string identifies the tab inside the TabHost, while the visible label comes from
		// MyView1, where "\n" splits it over two lines.
		spec = tabHost.newTabSpec("Advance Search")
		.setIndicator(new MyView1(this,"Advance\nSearch"))
		.setContent(intent);
		tabHost.addTab(spec);
		intent = new Intent().setClass(this, SearchUserByUsernameActivity.class);
		AppData.arrLoadedActivity.add(WeldetecTabContainerActivity.this);
		spec = tabHost.newTabSpec("Search by Username")
		.setIndicator(new MyView1(this, "Search by\nUsername"))
		.setContent(intent);
		tabHost.addTab(spec);
		intent = new Intent().setClass(this, SearchUserByNameActivity.class);
		AppData.arrLoadedActivity.add(WeldetecTabContainerActivity.this);
		spec = tabHost.newTabSpec("Search by Name")
		.setIndicator(new MyView1(this, "Search by\nName"))
		.setContent(intent);
		tabHost.addTab(spec);
		intent = new Intent().setClass(this, SearchUserByEmailActivity.class);
		AppData.arrLoadedActivity.add(WeldetecTabContainerActivity.this);
		spec = tabHost.newTabSpec("Search by Email")
		.setIndicator(new MyView1(this, "Search by\nEmail"))
		.setContent(intent);
		tabHost.addTab(spec);
		// Index 0 is the first tab added, Advance Search.
		tabHost.setCurrentTab(0);
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() 
		{
			@Override
			public void onTabChanged(String arg0) {
				setTabColor(tabHost);
				InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
				// Hides a soft keyboard that may still be open for an input field in the tab just
				// left.
				imm.hideSoftInputFromWindow(tabHost.getApplicationWindowToken(), 0);
				
			}
		
		});
		// The listener fires only on later changes, so the first colouring has to be done here.
		setTabColor(tabHost);
		}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onDestroy() {
		// Another instance may already have replaced the static fields with its own buttons.
		// Comparing each view's context with this instance keeps the newer references and clears
		// only this instance's own.
		if (searchuser_searchbtn != null && searchuser_searchbtn.getContext() == this) {
			searchuser_searchbtn = null;
		}
		if (Homebtn != null && Homebtn.getContext() == this) {
			Homebtn = null;
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(Menu.FIRST, Menu.FIRST, 0, "Home");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			manuOption();
			break;
		}

		return super.onOptionsItemSelected(item);

	}

	private void manuOption()

	{
		Intent i = new Intent(WeldetecTabContainerActivity.this,
				HomeActivity.class);
		// With CLEAR_TOP, if HomeActivity is already in the task, the activities above it are
		// finished and it comes to the front instead of a second copy being stacked.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	void showToast(CharSequence msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Every indicator is first made transparent and only then is the current one painted opaque
	 * 0xFF663333. This order makes sure the previously selected tab loses its colour.
	 */
	public static void setTabColor(TabHost tabhost) 
	{
	    for(int i=0;i<tabhost.getTabWidget().getChildCount();i++) 
	    {
	        tabhost.getTabWidget().getChildAt(i).setBackgroundColor(Color.TRANSPARENT); //unselected
	    }
	    tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(0xFF663333); // selected
	    
	}

	
             private class MyView1 extends RelativeLayout{
	          public MyView1(Context c, String label){
		        super(c);
		         // The wrap-content parameters with CENTER_IN_PARENT keep the label centred
		         // however large the tab indicator is.
		         LayoutParams rlparam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		         rlparam.addRule(RelativeLayout.CENTER_IN_PARENT);

							TextView tv = new TextView(c);
							tv.setText(label);
							// Without a unit argument, the size is taken as 12 scaled pixels.
							tv.setTextSize(12);
							tv.setTextColor(Color.WHITE);
							tv.setTypeface(Typeface.DEFAULT_BOLD);
							   addView(tv, rlparam); 
	                  }

			         }
	
}
