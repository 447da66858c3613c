/*
 * Collects a username and a sort choice and opens SearchuserresultshowActivity with them packed in
 * a Searchuserparameters object. A second path, LoadScreen, downloads and SAX-parses result XML on
 * a worker thread and then opens the same screen with the parsed list. SortSearch is written by
 * the two segment controls and read when the search button is tapped. ref_Searchusershowdetails is
 * filled by ParseXMLSearchByUserNamedata and read by LoadScreen's handler. Every failure path adds
 * this activity to AppData.arrLoadedActivity and then finishes every activity in that list.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.Toast;

import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.BaseObject.Searchusershow;
import com.weldetec.BaseObject.Searchusershowdetails;
import com.weldetec.Layout.SegmentedControlforSearchuseer;
import com.weldetec.parser.SearchUserShowParser;
import com.weldetec.utility.AppData;

import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class SearchUserByUsernameActivity extends ActivityGroup{

	Searchuserparameters obj_Searchuserparameters;
	private String SearchByUserNmae_URL_LINK;
	private Searchusershow ref_Searchusershow;
	private TabHost tbhost;

	private EditText searchByUsernameTxtfld;
	private Button searchuser_searchbtn;
	public Button Homebtn,searchuser_searchforbtn;
	private Searchusershowdetails ref_Searchusershowdetails;
	/**
	 * Static handle to the most recently created instance, assigned in onCreate.
	 */
	public static SearchUserByUsernameActivity mSearchUserByUsernameActivity = null;
	/**
	 * Holds getParent(), the activity group hosting this screen; it is the context passed to the
	 * TabHost.
	 */
	static Context _parentClass;
	private Button searchbyname;
	private ProgressDialog dialog;
	private SegmentedControlforSearchuseer RecentLogin,JoinDate;
	private WeldetecTabContainerActivity mainTabController;
	/**
	 * Stays 0 until a segment is tapped, then becomes 1 for RecentLogin or 2 for JoinDate; it is
	 * sent as text, for example "2".
	 */
	private long SortSearch  = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchbyusername);
		try{
		_parentClass = getParent();
		mSearchUserByUsernameActivity = this;
		mainTabController = new WeldetecTabContainerActivity();
		tbhost = new TabHost(_parentClass);
		searchByUsernameTxtfld = (EditText) findViewById(R.id.searchByUsernameTxtfld);
		Homebtn = (Button)findViewById(R.id.Homebtn);
		// Both click handlers are attached to buttons reached through mainTabController, not to
		// the Homebtn found just above.
		mainTabController.Homebtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		obj_Searchuserparameters = new Searchuserparameters();
		
		searchuser_searchbtn = (Button)findViewById(R.id.searchforuser_searchbtn);
		mainTabController.searchuser_searchbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// An empty field only shows a toast; when offline AppData.showToast is shown
				// instead and no screen is opened.
				if(searchByUsernameTxtfld.getText().toString().equals("")){
					Toast.makeText(getApplication(), "Please write username", Toast.LENGTH_SHORT).show();
				} else {
							if (AppData.isOnline(SearchUserByUsernameActivity.this)) {
							obj_Searchuserparameters.setDetails(searchByUsernameTxtfld.getText().toString());
					 		obj_Searchuserparameters.setSearchby(Long.valueOf(SortSearch).toString());
							Intent i = new Intent();
							Bundle bun = new Bundle();
							bun.putSerializable("matchparameter", obj_Searchuserparameters);
							// The title must be read before the next line clears the field;
							// swapping the two would give "Search Result of " with no name.
							i.putExtra("screenname", "Search Result of "+searchByUsernameTxtfld.getText());
							searchByUsernameTxtfld.setText("");
							// The same extras are sent from onResume, with Friends set to 1,
							// whereas LoadScreen sends Friends as 3.
							bun.putInt("nameorusername", 0);
							bun.putInt("Friends", 1);
							i.setClass(SearchUserByUsernameActivity.this, SearchuserresultshowActivity.class);
							i.putExtras(bun);
							startActivity(i);
								
						} else {
							AppData.showToast(SearchUserByUsernameActivity.this);
						}
					
				}
			
				
			}
		});
		
		
		// The segment controls only record the choice, and it persists for every later search
		// until the activity is recreated.
		RecentLogin = (SegmentedControlforSearchuseer) findViewById(R.id.optionByUserNameRecentLogin);
		RecentLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SortSearch = 1;
			}
		});
		
		JoinDate = (SegmentedControlforSearchuseer) findViewById(R.id.optionByUserNameJoinDate);
		JoinDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SortSearch = 2;
			}
		});
		
		}
		catch (Exception e) {
			// The list is not cleared here, so activities added earlier receive finish() again on
			// each failure.
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++){
				Activity result = AppData.arrLoadedActivity.get(i);
				result.finish();
			}
			e.printStackTrace();
		}
		
			  }

	@Override
	public void onResume() {
		super.onResume();

		searchuser_searchbtn = (Button)findViewById(R.id.searchforuser_searchbtn);
		// Re-attaches a handler identical to the one in onCreate; a change to the search logic
		// must be made in both places.
		mainTabController.searchuser_searchbtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				if(searchByUsernameTxtfld.getText().toString().equals("")){
				
					Toast.makeText(getApplication(), "Please write username", Toast.LENGTH_SHORT).show();
				} else {
							if (AppData.isOnline(SearchUserByUsernameActivity.this)) {
							obj_Searchuserparameters.setDetails(searchByUsernameTxtfld.getText().toString());
					 		obj_Searchuserparameters.setSearchby(Long.valueOf(SortSearch).toString());
							Intent i = new Intent();
							Bundle bun = new Bundle();
							bun.putSerializable("matchparameter", obj_Searchuserparameters);
							i.putExtra("screenname", "Search Result of "+searchByUsernameTxtfld.getText());
							searchByUsernameTxtfld.setText("");
							bun.putInt("nameorusername", 0);
							bun.putInt("Friends", 1);
							i.setClass(SearchUserByUsernameActivity.this, SearchuserresultshowActivity.class);
							i.putExtras(bun);
							startActivity(i);
								
						} else {
							AppData.showToast(SearchUserByUsernameActivity.this);
						}
					
				}
			
				
			}
		});
	}
	 /**
	  * The Handler is bound to the looper of the calling thread, so this must be called on the UI
	  * thread for the handler to start the next activity.
	  */
	 public  void LoadScreen(){
		LoadSearchByUserNameUrl();
		dialog = ProgressDialog.show(this, "", "Loading....", true);
		Handler loadingHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					Intent i =new Intent();
					// This is the object stored by ParseXMLSearchByUserNamedata on the worker
					// thread just before the message was sent.
					i.putExtra("match",ref_Searchusershowdetails.getarrSearchuserShowelementsnt() );
					Bundle bun = new Bundle();
					bun.putInt("Friends", 3);
					i.putExtras(bun);
					i.putExtra("screenname", "Search Result of "+searchByUsernameTxtfld.getText());
					i.setClass(SearchUserByUsernameActivity.this, SearchuserresultshowActivity.class);
					startActivity(i);
					// Registering here lets a later failure anywhere finish this screen along with
					// the others.
					AppData.arrLoadedActivity.add(SearchUserByUsernameActivity.this);
			
			dialog.dismiss();
			
				} catch (Exception e) {
					dialog.dismiss();
					e.printStackTrace();
				}

			}
		};
			new Thread() {
				public void run() {
					try {
						// Gives the worker thread a looper; it is quit before Looper.loop, so the
						// loop returns at once and the thread ends.
						Looper.prepare();
					
						ParseXMLSearchByUserNamedata(SearchByUserNmae_URL_LINK);
						Message msg = loadingHandler.obtainMessage();
						loadingHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();
						
					} catch (Exception e) {
						e.getMessage();
						AppData.arrLoadedActivity.add(SearchUserByUsernameActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++){
							Activity result = AppData.arrLoadedActivity.get(i);
							result.finish();
						}						}
				}
			}.start();
		}
	 
	 public void LoadSearchByUserNameUrl(){
		 
		 }
	 /**
	  * Opens a stream on the URL and feeds it to SearchUserShowParser, then stores the parser's
	  * dataset back into ref_Searchusershowdetails. An existing dataset is handed to the parser
	  * before parsing starts. A malformed URL, a network error or a parse error all fall into the
	  * catch, which finishes every tracked activity.
	  */
	 public void ParseXMLSearchByUserNamedata(String  URL1){
	       try {

			URL url = new URL(URL1);

				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				/* External entities in the downloaded XML are not resolved */
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

				/* Create a new ContentHandler and apply it to the XML-Reader */
				SearchUserShowParser  obj_SearchUserShowParser  = new SearchUserShowParser();
				xr.setContentHandler(obj_SearchUserShowParser);

				/* Parse the xml-data from our URL. */
				if(ref_Searchusershowdetails!=null){
					obj_SearchUserShowParser .setMyAllSearchuserDataSet(ref_Searchusershowdetails);
				}
				// Parsing is synchronous, so the dataset is complete when the getter is called on
				// the next statement.
				AppData.parse(xr, url);
				/*
				 * Parsing has finished.
				 */

				/* The handler now provides the parsed data to us. */
				this.ref_Searchusershowdetails = obj_SearchUserShowParser .getMyAllSearchuserDataSet();

				
			} catch (Exception ex) {
				AppData.arrLoadedActivity.add(SearchUserByUsernameActivity.this);
				for(int i=0;i<AppData.arrLoadedActivity.size();i++){
					Activity result = AppData.arrLoadedActivity.get(i);
					result.finish();
				}
				ex.printStackTrace();
			}
	 }
}
