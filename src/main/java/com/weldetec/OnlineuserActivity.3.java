/*
 * Loads pages of online users from a web service and shows a running count such as "10 of 25" in
 * the searchcount button. Each load builds a request URL on the calling thread and shows a modal
 * progress dialog unless a "load more" is already running. It then starts a worker thread that
 * checks connectivity, parses the response into onlineuserreference and posts a message to a
 * Handler created on the calling thread. That handler redraws through LoadScreen, updates
 * currrentpage and the label, and dismisses the dialog. A message carrying a "Message" key instead
 * means the device is offline, and a toast is shown.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.weldetec.BaseObject.Onlineusershow;
import com.weldetec.BaseObject.Onlineusershowdetails;
import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.DB.BaseSearchOnlineUserMain;
import com.weldetec.parser.Onlineusershowparser;
import com.weldetec.utility.AppData;
import java.util.ArrayList;

public class OnlineuserActivity extends Activity implements RadioGroup.OnCheckedChangeListener {
	
	public Onlineusershow m_onlineusershow;
	public Onlineusershowdetails onlineuserreference;
	/**
	 * Screen mode passed to LoadScreen: the paging code in LoadfriendList handles values 0 to 4,
	 * and every search result from Loadsearchdata switches it to 8.
	 */
	public int onlineUser_Type=0;
	private RelativeLayout loding;
	private Button searchcount;
	
	/**
	 * Number of users counted as shown so far, the left side of the "X of Y" label; it is capped
	 * at 10 for a first page or set to the total when fewer exist.
	 */
	int currrentpage=0;
	/**
	 * When true, the next non-first load in LoadfriendList keeps the current currrentpage instead
	 * of resetting it to 10, and the flag is then cleared.
	 */
	private boolean ispagingdone=false;
	
	Searchuserparameters object_Searchuserparameters;
	
	ProgressDialog dialog;
	private String onlineuser_URL;
	
	// Custom search paramerter
	private int value=0;
	private Long userId;
	private String genderdata,agefrom,ageto,countryId,regionId,cityId;

	/**
	 * Receives every parsed Onlineusershow; ParseXMLSearchresultData appends to it rather than
	 * replacing it.
	 */
	ArrayList<Onlineusershow> obj_Onlineusershow;
	
	/**
	 * Startindex and Endindex become the range request parameter, so 0 and 10 give "0-10". When
	 * idchecking is 0, a successful response also resets the page counter for a fresh first page.
	 */
	private void Loadsearchdata(int Startindex,int Endindex,final int idchecking){
		int StartFriendIndex=Startindex;
		int EndFriendIndex=Endindex;
		String range=StartFriendIndex+"-"+EndFriendIndex;

		//get input parameter values
		try{
			int status=1;
			BaseSearchOnlineUserMain m_BaseSearchOnlineUserMain=null;
			ArrayList<String> _List=null;
			// When value is 1, the criteria come from the locally stored row for the logged-in
			// user; otherwise they come from object_Searchuserparameters.
			if(value==1){
				userId = UCGlobal.UserObj.getUserId();
				m_BaseSearchOnlineUserMain=new BaseSearchOnlineUserMain(this);
				_List=m_BaseSearchOnlineUserMain.getDetailsByUserId(String.valueOf(userId));
				
				// Indexes 3 to 8 are read as gender, age from, age to, country, region and city,
				// so a list shorter than nine entries throws and ends in the catch below.
				if(_List!=null){
					for(int i=0;i<_List.size();i++){
						genderdata = _List.get(3).toString();
						agefrom = _List.get(4).toString();
						ageto = _List.get(5).toString();
						countryId =  _List.get(6).toString();
						regionId = _List.get(7).toString(); 
						cityId =  _List.get(8).toString();
					}
					onlineuser_URL=WebServiceURL.GETONLINEUSER_CUSTOMSEARCHURL(UCGlobal.UserObj.getUserId(),countryId,regionId,cityId,genderdata,agefrom,ageto,range,status);
				}
			}
			else {
				onlineuser_URL=WebServiceURL.GETONLINEUSER_CUSTOMSEARCHURL(UCGlobal.UserObj.getUserId(),object_Searchuserparameters.getCountry(),object_Searchuserparameters.getState(),object_Searchuserparameters.getCity(),object_Searchuserparameters.getGender(),object_Searchuserparameters.getAgefrom(),object_Searchuserparameters.getAgeto(),range,status);
			}
		}catch (Exception e) {
			AppData.IsMoreLoadingRunning=false;
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++){
				Activity activity=new Activity();
				activity=(Activity)AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}
		
		// A modal dialog is shown only for a primary load; during a load-more the inline loding
		// view is the indicator, and it is hidden again in the handler.
		if(!AppData.IsMoreLoadingRunning){
			dialog = ProgressDialog.show(this, "", 
					"Loading...", true);
		}
		// The Handler binds to the looper of the thread that calls this method, so handleMessage
		// runs there and may touch views. onlineuserreference is written by the worker before the
		// message is sent.
		final Handler loadingHandler = new Handler()
		{
			public void handleMessage(Message msg) 
			{
				super.handleMessage(msg);
				if (!msg.getData().containsKey("Message")) {
					try{
						
						if(!AppData.IsMoreLoadingRunning){
							if(onlineuserreference.getResponseCode()==0){
								onlineUser_Type=8;
								LoadScreen(onlineUser_Type);
								searchcount.setText("");
		
								dialog.dismiss();
								// Example: a total of 25 gives currrentpage 10 and the label "10
								// of 25"; a total of 4 gives "4 of 4".
								if(idchecking==0){
									if(onlineuserreference.getTotalOnlineUserCount()<10){
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
										dialog.dismiss();
									}
									else{
										currrentpage=10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
										dialog.dismiss();
									}
								}
							}
							else{
								// A nonzero response code is treated as no results: the total is
								// forced to 0 and the label reads "0 of 0".
								onlineUser_Type=8;
								LoadScreen(onlineUser_Type);
								onlineuserreference.setTotalOnlineUserCount(0);
								currrentpage=0;
								searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
								dialog.dismiss();
							}
							
						}
						else{
							if(onlineuserreference.getResponseCode()==0){
								onlineUser_Type=8;
								LoadScreen(onlineUser_Type);
								loding.setVisibility(View.GONE);
		
								dialog.dismiss();
								if(idchecking==0){
									if(onlineuserreference.getTotalOnlineUserCount()<10){
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
										dialog.dismiss();
									}
									else{
										currrentpage=10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
										dialog.dismiss();
									}
								}
							}
							else{
								onlineUser_Type=8;
								LoadScreen(onlineUser_Type);
								loding.setVisibility(View.GONE);
								onlineuserreference.setTotalOnlineUserCount(0);
								currrentpage=0;
								
								searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
								dialog.dismiss();
							}
						}
					}catch (Exception e) {
						AppData.IsMoreLoadingRunning=false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++){
							Activity activity=new Activity();
							activity=(Activity)AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.getMessage();
					
				  }
		     }
			  else
			   {
				 			dialog.dismiss();
				 			AppData.showToast(OnlineuserActivity.this);
			   }
			}
		};
		
		// Network and parsing run off the calling thread. Offline, the worker sends a message
		// whose bundle has the "Message" key, which the handler treats as the no-connection case.
		Thread loadingThread = new Thread() 
		{
			public void run() 
			{
				if(AppData.isOnline(OnlineuserActivity.this))
				{
					Looper.prepare();
					ParseXMLSearchresultData(onlineuser_URL);
					Message msg = loadingHandler.obtainMessage();
					loadingHandler.sendMessage(msg);
					Looper.loop();
			        Looper.myLooper().quit();
				}
				else
				{
					Bundle b = new Bundle();
					b.putSerializable("Message", 1);
					Message msg = loadingHandler.obtainMessage();
					msg.setData(b);
					loadingHandler.sendMessage(msg);
				}
			}
		};
		loadingThread.start();
	}
	
	/**
	 * Parses the response at URL into onlineuserreference and copies each entry of its list into
	 * obj_Onlineusershow in order. A failure finishes every registered activity, and
	 * onlineuserreference may then keep its previous value.
	 */
	public void ParseXMLSearchresultData(String URL){
		
		Onlineusershowparser m_onlineuserParser;
		
		try {
			m_onlineuserParser=new Onlineusershowparser();
			Onlineusershowparser m_onlineuserParser1= (Onlineusershowparser) AppData.getParseResult(URL, m_onlineuserParser);
			onlineuserreference = m_onlineuserParser1.getMyAllOnlineDataSet();
			for(int i=0;i<onlineuserreference.getArrOnlineShowCount().size();i++){
				m_onlineusershow=(Onlineusershow)onlineuserreference.getArrOnlineShowCount().get(i);
				obj_Onlineusershow.add(m_onlineusershow);
			}
		}catch (Exception ex) {
			AppData.IsMoreLoadingRunning=false;
			AppData.arrLoadedActivity.add(OnlineuserActivity.this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++){
				Activity activity=new Activity();
				activity=(Activity)AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}
	}

	/**
	 * Paged load for the current onlineUser_Type. The worker thread reads onlineuser_URL, so
	 * loadonlineuserURL runs first on this thread. The dialog and handler follow the same pattern
	 * as Loadsearchdata.
	 */
	private void LoadfriendList(int first,int last){
		int firstindex=first;
		int lastindex=last;
		loadonlineuserURL(firstindex,lastindex);

		if(!AppData.IsMoreLoadingRunning){
			dialog = ProgressDialog.show(this, "", 
					"Loading....", true);
		}
		final Handler loadingHandler = new Handler()
		{
			public void handleMessage(Message msg) 
			{
				super.handleMessage(msg);
				if (!msg.getData().containsKey("Message")) {
					try{
		
						if(!AppData.IsMoreLoadingRunning){
							LoadScreen(onlineUser_Type);
						}
						else{
							LoadScreen(onlineUser_Type);
							loding.setVisibility(View.GONE);
						}
						// A currrentpage of 0 means a first page. Each of types 0 to 4 applies the
						// same rule: a total above 10 moves currrentpage to 10, and otherwise to
						// the total. A total of exactly 10 therefore also gives "10 of 10".
						if(currrentpage==0){
							if(currrentpage<=onlineuserreference.getTotalOnlineUserCount()){
								if(onlineUser_Type==0){
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else if(onlineUser_Type==1){
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else if(onlineUser_Type==2){
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else if(onlineUser_Type==3){
									searchcount.setText("");
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
								else if(onlineUser_Type==4){
									if(onlineuserreference.getTotalOnlineUserCount()>10){
										currrentpage=currrentpage+10;
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
									else{
										currrentpage=onlineuserreference.getTotalOnlineUserCount();
										searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									}
								}
							}
							dialog.dismiss();
		
						}
						else{
							// For a later load, a total below 10 shows the total. Otherwise
							// currrentpage is kept only if ispagingdone is set, and is reset to 10
							// if not.
							if(onlineuserreference.getTotalOnlineUserCount()<10){
								currrentpage=onlineuserreference.getTotalOnlineUserCount();
								searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
							}
							else{
								if(ispagingdone){
									searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
									ispagingdone=false;
								}
								else{
									currrentpage=10;
									searchcount.setText(currrentpage+ " of "+onlineuserreference.getTotalOnlineUserCount());
		
								}
							}
							dialog.dismiss();
						}
					}catch (Exception e) {
						AppData.IsMoreLoadingRunning=false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++){
							Activity activity=new Activity();
							activity=(Activity)AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.getMessage();
					
				   }
          }
		  else
		  {
				dialog.dismiss();
				AppData.showToast(OnlineuserActivity.this);
		  }
			}
		};

		// The worker wraps its network and parse work in a try. A failure here resets the flag and
		// finishes the registered activities without posting any message to the handler.
		Thread loadingThread = new Thread() 
		{
			public void run() 
			{
				if(AppData.isOnline(OnlineuserActivity.this))
				{
					try{
						Looper.prepare();
						Parse(onlineuser_URL);
						Message msg = loadingHandler.obtainMessage();
						loadingHandler.sendMessage(msg);
						Looper.loop();
				        Looper.myLooper().quit();
					}catch (Exception e) {
						AppData.IsMoreLoadingRunning=false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++){
							Activity activity=new Activity();
							activity=(Activity)AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.getMessage();
					}
				}
				else
				{
					Bundle b = new Bundle();
					b.putSerializable("Message", 1);
					Message msg = loadingHandler.obtainMessage();
					msg.setData(b);
					loadingHandler.sendMessage(msg);
				}
			}
		};
		loadingThread.start();
	}

}
