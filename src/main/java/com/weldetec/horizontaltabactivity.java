package com.weldetec;

import android.app.NotificationManager;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.utility.AppData;

public class horizontaltabactivity extends TabActivity{
    	private TabHost.TabSpec spec; 
    	private Intent intent;
    	public static Button albumback;
    	public static ImageButton message_home_sendmsg ;
    	public horizontaltabactivity mainTabController;
    	static TabHost tabHost;
    	@Override
    	public void onCreate(Bundle savedInstanceState) {
    		try{
    		
    		super.onCreate(savedInstanceState);
    		
    		if(!AppData.isLoggedIn)
    		{
    			startActivity(new Intent(horizontaltabactivity.this,LoginActivity.class));
    			finish();
    		}
    		
    		mainTabController = this;
    		setContentView(R.layout.hometabcontrol);
    		    		
    		message_home_sendmsg = (ImageButton)findViewById(R.id.message_home_sendmsg);
    		
    		albumback = (Button)findViewById(R.id.albumback);
    		
    		 tabHost = getTabHost();

    		intent = new Intent().setClass(this,MessageListActivity.class);
    		AppData.arrLoadedActivity.add(this);
    		
    		CancelNotification(horizontaltabactivity.this,239);
    		
    		Bundle bun = new Bundle();
    		bun.putInt("MessageType", 0);
    		intent.putExtras(bun);
    		spec=tabHost.newTabSpec("Unread").setIndicator(new MyView1(this,"Unread")).setContent(intent);
    		tabHost.addTab(spec);
    		intent = new Intent().setClass(this,MessageListActivity.class);
    		AppData.arrLoadedActivity.add(this);
    		Bundle bun1 = new Bundle();
    		bun1.putInt("MessageType", 1);
    		intent.putExtras(bun1);
    		spec=tabHost.newTabSpec("Inbox").setIndicator(new MyView1(this,"Inbox")).setContent(intent);
    		tabHost.addTab(spec);
    		intent = new Intent().setClass(this,MessageListActivity.class);
    		AppData.arrLoadedActivity.add(this);
    		Bundle bun2 = new Bundle();
    		bun2.putInt("MessageType", 2);
    		intent.putExtras(bun2);
    		spec=tabHost.newTabSpec("Saved").setIndicator(new MyView1(this,"Saved")).setContent(intent);
    		tabHost.addTab(spec);
    		
    		intent = new Intent().setClass(this,MessageListActivity.class);
    		Bundle bun3 = new Bundle();
    		bun3.putInt("MessageType", 3);
    		intent.putExtras(bun3);
    		spec=tabHost.newTabSpec("Sent").setIndicator(new MyView1(this,"Sent")).setContent(intent);
    		tabHost.addTab(spec);
    		
    		intent = new Intent().setClass(this,MessageListActivity.class);
    		AppData.arrLoadedActivity.add(this);
    		Bundle bun4 = new Bundle();
    		bun4.putInt("MessageType", 4);
    		intent.putExtras(bun4);
    		spec=tabHost.newTabSpec("Deleted").setIndicator(new MyView1(this,"Deleted")).setContent(intent);
    		tabHost.addTab(spec);
    		
    		if(getIntent().getExtras() != null)
    		   	tabHost.setCurrentTab(getIntent().getExtras().getInt("MessageType"));
    		else
    			tabHost.setCurrentTab(1);
    		
    		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
				
				@Override
				public void onTabChanged(String tabId) {
					setTabColor(tabHost);
				}
			});
    		
    		setTabColor(tabHost);
    		}
    		catch (Exception e) {
    			e.printStackTrace();
			}
    	}
    	
    	public static void CancelNotification(horizontaltabactivity ctx, int notifyId) {
    	    String ns = Context.NOTIFICATION_SERVICE;
    	    NotificationManager nMgr = (NotificationManager) ctx.getSystemService(ns);
    	    nMgr.cancel(notifyId);
    	  }
    	
    	@Override
        public boolean onCreateOptionsMenu(Menu menu) {
          menu.add(1, 1, 0, "Home");
          return true;
        }   
      
        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
        
          switch (item.getItemId()) {
          case 1 :
        	manuOption();  
            break;
          default:
            break;
          }
          return super.onOptionsItemSelected(item);
        }
        
        private void manuOption(){
        	Intent i = new Intent(this,HomeActivity.class);
        	i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(i);
        }
      
        void showToast(CharSequence msg) {
          Toast.makeText(horizontaltabactivity.this, msg, Toast.LENGTH_SHORT).show();
        }
    
    private class MyView1 extends LinearLayout{	
    	public MyView1(Context context,String title) {
    		super(context);
    		TextView t= new TextView(context);
    		t.setPadding(0, 10, 0, 0);
    		t.setText(title);
    		t.setTextSize(12);
    		t.setTextColor(Color.WHITE);
    		t.setTypeface(Typeface.DEFAULT_BOLD);
    		t.setGravity(Gravity.CENTER_HORIZONTAL);
    		setOrientation(LinearLayout.VERTICAL);
    		addView(t);
    	}
    }
    
    // Clears all tab backgrounds, then highlights the selected one
    public static void setTabColor(TabHost tabhost) {
    	   for(int i=0;i<tabhost.getTabWidget().getChildCount();i++)
    	   {
    	     tabhost.getTabWidget().getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
    	   }
    	   tabhost.getTabWidget().getChildAt(tabhost.getCurrentTab()).setBackgroundColor(0xFF663333);
    	}
    	
    	}
