/*
 * Shows a paged list of users matching a search and loads further pages as the user scrolls to the
 * last row. When nSearchuserType is non-zero, a WebServiceHelper fetches a page by URL and the
 * result comes back in ReloadScreen. When it is zero, the LoadAdvSearchResult task posts an XML
 * criteria form and parses the reply itself. Both paths append parsed users to objsearch, which
 * MyCustomAdapter renders, and keep the latest parsed set, with its total count, in
 * ref_Searchusershowdetails. The global AppData.IsMoreLoadingRunning flag separates the first load
 * (modal progress dialog, adapter attached) from a page append (footer spinner,
 * notifyDataSetChanged, then mHandler clears the flag).
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.BaseObject.Searchusershow;
import com.weldetec.BaseObject.Searchusershowdetails;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.SearchUserShowParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.WebServiceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.XMLReader;

/**
 * Implements ProgressAction so the activity can pass itself to the WebServiceHelper built in
 * Loadlistmethod; showProgress, CloseProgress and ReloadScreen are that contract.
 */
public class SearchuserresultshowActivity extends Activity implements ProgressAction{
	private Button backbutton;
	private TextView  topbartext;
	/**
	 * Search criteria read from the "matchparameter" serializable extra; both request builders
	 * read their fields from it.
	 */
	Searchuserparameters object_Searchuserparameters;
	Searchusershowdetails obj_Searchusershowdetails;
	/**
	 * Shows the "shown of total" label, such as "20 of 45"; its click listener does nothing.
	 */
	private Button searchcount;
	private int totalfriendcount;
	/**
	 * Scratch reference to the item being copied from a parsed result set into objsearch.
	 */
	private Searchusershow m_Searchusershow;
	/*variable uses for pagging*/
	private int currentpage=0;
	/**
	 * Empty fallbacks for the advanced-search XML: country, region and city are used when the
	 * matching criterion is null, and education is always sent as this empty value.
	 */
	String education="";
	String country="";
	String region="";
	String city="";
	/**
	 * The single adapter instance, created in onCreate before any load so LoadData can attach it
	 * or refresh it.
	 */
	MyCustomAdapter  obj=null;
	private String SearchByName_URL_LINK;
	private String SearchByAdvance_URL_LINK;
	private String nScreenTitle;
	private ListView showlist;
	/**
	 * Taken from the "Friends" extra; 0 selects the advanced-search POST path, and any other value
	 * selects the name search through WebServiceHelper. The adapter only builds rows for values 0
	 * to 3.
	 */
	private int nSearchuserType;	
	/**
	 * Passed to the name-search URL builder as its decimal string.
	 */
	private int nameorusername;
	/**
	 * Footer spinner, shown while a further page loads and hidden when it arrives.
	 */
	private RelativeLayout loding;
	/**
	 * Most recent parsed result set, which gives the total count used for paging; each new parser
	 * is seeded with it before parsing, and the field is then replaced by the parser's set.
	 */
	private Searchusershowdetails ref_Searchusershowdetails;
	/**
	 * Accumulated results backing the adapter; loads only append to it, so page N is added after
	 * the rows of earlier pages.
	 */
	ArrayList<Searchusershow> objsearch;
	Searchusershow objsearchitem;
	/**
	 * Created on the UI thread in onCreate, so its messages hide the footer and clear the paging
	 * flag on that thread.
	 */
	Handler	mHandler;
	/**
	 * Progress dialog shared by showProgress, Loaddatamethod and the dismiss calls in more and
	 * ReloadScreen; the LoadAdvSearchResult task has its own field of the same name that shadows
	 * this one.
	 */
	ProgressDialog dialog;
	/**
	 * Kept as a field because ReloadScreen reads the parsed data back through GetParseData.
	 */
	private WebServiceHelper obj_WebServiceHelper;
	/** Called when the activity is first created. */
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);	
        
      
        // The no-title feature must be requested before setContentView, or the window raises an
        // exception.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        // Sets up views and reads the extras, then starts the first page load with the window 1 to
        // 10. Any exception closes every activity in AppData.arrLoadedActivity, including this
        // one.
        try{
        	setContentView(R.layout.searchresultholder);
        	// Clearing the global flag makes the first load take the initial path: a modal dialog
        	// and setAdapter rather than notifyDataSetChanged.
        	AppData.IsMoreLoadingRunning=false;
        	 searchcount = (Button)findViewById(R.id.searchcount);
        	backbutton = (Button)findViewById(R.id.albumback);
        	backbutton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The flag is global, so it is cleared on leaving so that the next screen does
					// not start in paging mode.
					AppData.IsMoreLoadingRunning=false;
					finish();
					
				}
			});
        	Intent data=getIntent();
        	objsearch=new ArrayList<Searchusershow>();
        	/*variable added for parameters for service call*/
        	object_Searchuserparameters=(Searchuserparameters)data.getSerializableExtra("matchparameter");
        	Bundle bun = getIntent().getExtras();
        	// The "Friends", "nameorusername" and "screenname" extras are read without checks;
        	// missing extras leave 0 or null.
        	nSearchuserType = bun.getInt("Friends");
        	nameorusername=bun.getInt("nameorusername");
        	nScreenTitle=bun.getString("screenname");
        	topbartext=(TextView)findViewById(R.id.home_top_text);
        	 obj = new MyCustomAdapter();
        	 loding=(RelativeLayout)findViewById(R.id.loding);
        	topbartext.setText(nScreenTitle);
        	searchcount.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					
				}
			});
        	// Runs after LoadData sends a message during a page append; by then the new rows have
        	// been notified, so the footer can go and the next page can be triggered.
        	mHandler = new Handler(){
    			@Override
    			public void handleMessage(Message msg) {
    					super.handleMessage(msg);
    					loding.setVisibility(View.GONE);
    					AppData.IsMoreLoadingRunning=false;
    				}
    			};
        	// Startindex and endindex are fields declared below, but their initializers run before
        	// onCreate, so this first request always covers items 1 to 10.
        	if(nSearchuserType!=0)
        	{
        		
        		Loadlistmethod(Startindex,endindex);
        	}
        	else
        	{
        	 
        		new LoadAdvSearchResult(Startindex,endindex).execute("");
        		
        	}
        }
        catch(Exception e)
    	{
        	// Failure handling used throughout this class: the activity adds itself to the shared
        	// list and every activity in that list is finished, so the user leaves the whole chain
        	// of search screens.
        	AppData.IsMoreLoadingRunning=false;
    		AppData.arrLoadedActivity.add(this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
    	}
	}

	/**
	 * An inclusive, 1-based item window sent to the server as "start-end"; more() moves both ends
	 * forward by 10 per page.
	 */
	private int Startindex=1;
	private int endindex=10;
	/**
	 * Back clears the paging flag before finishing and returns true so the key is consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		  if (keyCode == KeyEvent.KEYCODE_BACK) {
			  AppData.IsMoreLoadingRunning=false;
			  finish();
		    return true;
		  }
		    return super.onKeyDown(keyCode, event);
		}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	  {
	   // Menu item id 1 is matched in onOptionsItemSelected to return home.
	   menu.add( 1, 1, 0, "Home");
	   return true; 
	  }

	  
	  //......to show selected option's activity...//
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	  switch (item.getItemId()) {
	  case (1): 
		  manuOption();
	   break;
	  }
	  return super.onOptionsItemSelected(item);
	  }
	  /**
	   * FLAG_ACTIVITY_CLEAR_TOP reuses an existing HomeActivity in the task and finishes the
	   * activities above it, this one included.
	   */
	  private void manuOption(){
			Intent i = new Intent(this, HomeActivity.class);	
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);		
			startActivity(i);
		}
	  /**
	   * Called from getView when the last row is bound; it advances the window and starts the next
	   * request through the same path as the first load. For example, with 45 results, the first
	   * load leaves currentpage at 10. This call then sets Startindex 11, endindex 20 and
	   * currentpage 20, fetches 11-20 and shows "20 of 45".
	   */
	  public void more()
	  {
		  if(AppData.isOnline(this))
		  {
			  if(nSearchuserType==0)
		  	 {
			  		 // Every result is already shown, so no request is made; the footer is hidden
			  		 // and the user is told.
			  		 if(currentpage==ref_Searchusershowdetails.getTotalCount())
			  			{
			  				
			  				currentpage=ref_Searchusershowdetails.getTotalCount();
			  				searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
			  				loding.setVisibility(View.GONE);
			  				Toast.makeText(SearchuserresultshowActivity.this, "All results displayed", Toast.LENGTH_LONG).show();
			  				
			  			}
			  			else
			  			{
			  				// The window moves by 10 before the check, so currentpage is already
			  				// the count shown once this page arrives.
			  				Startindex+=10;
			  				
			  				currentpage+=10;
			  				endindex+=10;
			  				
			  				
			  				// A full page remains; for example, currentpage 30 with a total of 45
			  				// fetches 21-30 and shows "30 of 45".
			  				if(currentpage<ref_Searchusershowdetails.getTotalCount())
			  				{
			  					 new LoadAdvSearchResult(Startindex,endindex).execute("");
			  					  searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
			  					
			  				}
			  				else
			  				{
			  					// The last partial page: the counter and the window end are
			  					// clamped to the total, so the label ends at, for example, "45 of
			  					// 45".
			  					currentpage=ref_Searchusershowdetails.getTotalCount();
			  				   
			  					endindex=currentpage;
			  				
			  					new LoadAdvSearchResult(Startindex,endindex).execute("");
			  					searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
			  				}
			  			}
			  	}
		  	else
		  		{
		  			 // Same paging steps as the advanced branch, but each page is requested
		  			 // through Loadlistmethod, and the shared dialog is dismissed straight after
		  			 // the request is started.
		  			 if(currentpage==ref_Searchusershowdetails.getTotalCount())
			  			{
			  				currentpage=ref_Searchusershowdetails.getTotalCount();
			  				searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
			  				loding.setVisibility(View.GONE);
			  				Toast.makeText(SearchuserresultshowActivity.this, "All results displayed", Toast.LENGTH_LONG).show();
			  				
			  			}
			  			else
			  			{
			  				Startindex+=10;
			  				
			  				currentpage+=10;
			  				endindex+=10;
			  				
			  				if(currentpage<ref_Searchusershowdetails.getTotalCount())
			  				{
			  					Loadlistmethod(Startindex,endindex);
			  					  searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
			  					  dialog.dismiss();
			  				}
			  				else
			  				{
			  					currentpage=ref_Searchusershowdetails.getTotalCount();
			  				   
			  					endindex=currentpage;
			  					
			  					Loadlistmethod(Startindex,endindex);
			  					
			  					searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
			  					dialog.dismiss();
			  				}
			  			}
		  		}
		  	  
		  }
		  else
		  {
			  // Offline: a toast is shown and the window is not advanced, so a later bind of the
			  // last row retries the same page.
			  AppData.showToast(SearchuserresultshowActivity.this);
		  }
		
	  }
	 
	  @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	
	/**
	 * Starts an asynchronous name search for the given window. The URL is built from the current
	 * user id, the criteria details, the "start-end" range, nameorusername and the sort option.
	 */
	public void Loadlistmethod(int Startindex, int endindex) 
	{
		 
		int StartFriendsIndex =Startindex;
		int EndFriendsIndex=endindex;
		try
		{  
	    	String range=StartFriendsIndex+"-"+EndFriendsIndex;
	    	SearchByName_URL_LINK=WebServiceURL.GETSEARCHUSER_BYNAME(UCGlobal.UserObj.getUserId(),object_Searchuserparameters.getDetails(),range,String.valueOf(nameorusername),object_Searchuserparameters.getSearchby());
			SearchUserShowParser obj_SearchUserShowParser = new SearchUserShowParser();
			// The activity is passed as both the context and the ProgressAction, with type 1.
			obj_WebServiceHelper = new WebServiceHelper(this,obj_SearchUserShowParser,SearchByName_URL_LINK,this,1);
			obj_WebServiceHelper.execute(true);
			
		}catch(Exception e)
		{
			AppData.IsMoreLoadingRunning=false;
			AppData.arrLoadedActivity.add(this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}
	}
	

		/**
		 * Thread-based variant of the name search: it parses on a new thread, then hands control
		 * to a Handler created on the calling thread to update the list and the counter.
		 */
		private void Loaddatamethod(int Startindex, int endindex ) {

			int StartFriendsIndex =Startindex;
			int EndFriendsIndex=endindex;
	    	
	    	String range=StartFriendsIndex+"-"+EndFriendsIndex;
	    	SearchByName_URL_LINK=WebServiceURL.GETSEARCHUSER_BYNAME(UCGlobal.UserObj.getUserId(),object_Searchuserparameters.getDetails(),range,String.valueOf(nameorusername),object_Searchuserparameters.getSearchby());
	    	// The modal dialog is used only for the first load; page appends rely on the footer
	    	// spinner instead.
	    	if(!AppData.IsMoreLoadingRunning)
	    	{
	    		dialog = ProgressDialog.show(this, "", "Loading....",true);
	    	}
			// This Handler is bound to the Looper of the thread that runs Loaddatamethod, so
			// handleMessage runs there rather than on the worker thread.
			final Handler loadingHandler = new Handler() {
				@Override
					public void handleMessage(Message msg) {
						super.handleMessage(msg);
						if(!AppData.IsMoreLoadingRunning)
						{
							LoadData(nSearchuserType);
							dialog.dismiss();
							if(currentpage==0)
								{
									if(ref_Searchusershowdetails.getTotalCount()<=10)
										{
											currentpage=ref_Searchusershowdetails.getTotalCount();
											searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
										}
									else
									{
										currentpage+=10;
									}
									searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
								}
							}
								
						else
							{
							
								LoadData(nSearchuserType);
								loding.setVisibility(View.GONE);
								dialog.dismiss();
								if(currentpage==0)
									{
										if(ref_Searchusershowdetails.getTotalCount()<=10)
											{
												currentpage=ref_Searchusershowdetails.getTotalCount();
												searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
											}
										else
										{
											currentpage+=10;
										}
										searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
									}
							
							}
					}
			};
		
			

			// The worker prepares its own Looper before parsing; the parse result reaches the UI
			// only through the message sent to loadingHandler.
			new Thread(){
						@Override
						public void run() {			
							try{
							Looper.prepare();
								ParseXMLSearchByNamedata(SearchByName_URL_LINK);
								
								Message msg = loadingHandler.obtainMessage();
								loadingHandler.sendMessage(msg);
								Looper.myLooper().quit();
								Looper.loop();
								
							
							}catch(Exception e)
							{
								AppData.IsMoreLoadingRunning=false;
								AppData.arrLoadedActivity.add(SearchuserresultshowActivity.this);
								
								for(int i=0;i<AppData.arrLoadedActivity.size();i++)
								{
									Activity activity = AppData.arrLoadedActivity.get(i);
									activity.finish();
								}
								e.getMessage();
				  	  		}
						}
			}.start();

		}
	
	/**
	 * Downloads the XML at URL1 with a blocking stream and SAX-parses it with a
	 * SearchUserShowParser. It then replaces ref_Searchusershowdetails with the parser's set and
	 * appends each of its elements to objsearch. Any exception finishes the activity chain.
	 */
	public void ParseXMLSearchByNamedata(String URL1) {
		try
		{ 
			
		URL url = new URL(URL1);
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser sp = spf.newSAXParser();
		XMLReader xr = sp.getXMLReader();
		SearchUserShowParser obj_SearchUserShowParser = new SearchUserShowParser();
		xr.setContentHandler(obj_SearchUserShowParser);
		/*---added to get previous data object in parser----*/
		if(ref_Searchusershowdetails!=null)
		{
			// Seeds the parser with the previous result set so it can build on the earlier state
			// instead of starting empty.
			obj_SearchUserShowParser.setMyAllSearchuserDataSet(ref_Searchusershowdetails);
		}
		AppData.parse(xr, url);
		ref_Searchusershowdetails=null;
		ref_Searchusershowdetails = obj_SearchUserShowParser.getMyAllSearchuserDataSet();

		
		// Copies every element of the parsed list, with no limit on count, in list order.
		for(int i=0;i<ref_Searchusershowdetails.getarrSearchuserShowelementsnt().size();i++)
		{
			m_Searchusershow= ref_Searchusershowdetails.getarrSearchuserShowelementsnt().get(i);
			objsearch.add(m_Searchusershow);
		}
		
		
		} catch (Exception ex) {
			
			AppData.IsMoreLoadingRunning=false;
			AppData.arrLoadedActivity.add(this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}

	}
	/**
	 * Builds the advanced-search request for the given window, posts it synchronously, reads the
	 * body and parses it on HTTP 200. It blocks on the network, which is why it is called from the
	 * task's doInBackground.
	 */
	private void LoadAdvSearchResult(int Startindex, int endindex) {
		
		int StartFriendsIndex =Startindex;
		int EndFriendsIndex=endindex;
		
		
    	
    	String range=StartFriendsIndex+"-"+EndFriendsIndex;
    	// The window travels in the URL as "start-end"; the criteria travel in the body.
    	SearchByAdvance_URL_LINK=WebServiceURL.GETSEARCHUSER_BYADVANCE(UCGlobal.UserObj.getUserId(),range);
		// The body is a single form field, XMLData, whose value is the criteria document. Each
		// element is filled by string concatenation of the criteria getters, so a null getter
		// value appears as the text "null".
		String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><AdvanceSearch>";
		xmlString += "<Gender>"+object_Searchuserparameters.getGender()+"</Gender>";
		xmlString += "<Miles>"+object_Searchuserparameters.getMiles()+"</Miles>";
		xmlString += "<CountryId>";
		// A null country, state or city falls back to the empty field, which sends an empty
		// element.
		if(object_Searchuserparameters.getCountry()==null)
		{
			xmlString += country+"</CountryId>";
		}else{
			xmlString += object_Searchuserparameters.getCountry()+"</CountryId>";
		}
		xmlString += "<RegionId>";
		
		if(object_Searchuserparameters.getState()==null)
		{
			xmlString += region+"</RegionId>";
		}else{
			xmlString += object_Searchuserparameters.getState()+"</RegionId>";
		}
		xmlString += "<CityId>";
		
		if(object_Searchuserparameters.getCity()==null)
		{
			xmlString += city+"</CityId>";
		}else{
			xmlString += object_Searchuserparameters.getCity()+"</CityId>";
		}
		xmlString += "<Education>";
		
		
			// Education is always empty, and AreaCode below is always sent empty.
			xmlString += education+"</Education>";
		
		xmlString += "<AreaCode>";
		xmlString += "</AreaCode>";
		xmlString += "<FromAge>";
		xmlString += object_Searchuserparameters.getAgefrom()+"</FromAge>";
		xmlString += "<ToAge>";
		xmlString += object_Searchuserparameters.getAgeto()+"</ToAge>";
		xmlString += "<WhoHappensTo>";
		xmlString += object_Searchuserparameters.getUserstatus()+"</WhoHappensTo>";
		xmlString += "<WhosPurposeIs>";
		xmlString += object_Searchuserparameters.getPurpose()+"</WhosPurposeIs>";
		xmlString += "<WhosEthnicityIs>";
		xmlString += object_Searchuserparameters.getEthenticity()+"</WhosEthnicityIs>";
		xmlString += "<WhosSexualityIs>";
		xmlString += object_Searchuserparameters.getSexuality()+"</WhosSexualityIs>";
		xmlString += "<WhosStatusIs>";
		xmlString += object_Searchuserparameters.getStatus()+"</WhosStatusIs>";
		xmlString += "<SortSearch>";
		xmlString += object_Searchuserparameters.getSearchby()+"</SortSearch>";
		xmlString += "</AdvanceSearch>";
	    // Headers are set by hand; the Content-Type matches the "XMLData=" form-field shape of the
	    // body.
	    HttpPost httpPost = new HttpPost( SearchByAdvance_URL_LINK);
	    // add header
	    httpPost.setHeader("User-Agent", "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
	    httpPost.setHeader("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
	    httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
	    StringEntity tmp = null;
	 
	    try {
	      tmp = new StringEntity(xmlString,"UTF-8");
	    } catch (UnsupportedEncodingException e) {
	      e.printStackTrace();
	    }
	  
	    httpPost.setEntity(tmp);
	      
	    DefaultHttpClient httpClient = new DefaultHttpClient();
	    HttpContext localContext = new BasicHttpContext();
	    try {
	      // The response body is read before the status check, so the entity is consumed whatever
	      // the status.
	      HttpResponse response = httpClient.execute(httpPost, localContext);
	      int s=response.getStatusLine().getStatusCode();
	      HttpEntity entity = response.getEntity();
	      String data= _getResponseBody(entity);
	     
	      // Only status 200 is parsed; any other status leaves objsearch unchanged, and the user
	      // sees "No data".
	      if(s==HttpStatus.SC_OK)
	      {
		      try{
		    	
		    	ParseXMLSearchByAdvenceDATA(data);
		    	
		      }catch(Exception e)
		      {
		    	  AppData.IsMoreLoadingRunning=false;
		  		AppData.arrLoadedActivity.add(this);
					
					for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					{
						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
		    	  e.printStackTrace();
		      }
	      }
	      else
	      {
	    	  // called from a background thread, so the toast is posted to the UI thread
	    	  runOnUiThread(new Runnable() {
	    		  @Override
	    		  public void run() {
	    			  Toast.makeText(SearchuserresultshowActivity.this, "No data", Toast.LENGTH_LONG).show();
	    		  }
	    	  });
	      }
	      
	    } catch (ClientProtocolException e) {
	    	// Protocol and I/O failures close the activity chain in the same way as parse
	    	// failures.
	    	AppData.IsMoreLoadingRunning=false;
	  		AppData.arrLoadedActivity.add(this);
				
				for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activity = AppData.arrLoadedActivity.get(i);
					activity.finish();
				}
	      e.printStackTrace();
	    } catch (IOException e) {
	    	AppData.IsMoreLoadingRunning=false;
	  		AppData.arrLoadedActivity.add(this);
				
				for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activity = AppData.arrLoadedActivity.get(i);
					activity.finish();
				}
	      e.printStackTrace();
	    } finally {
	      httpClient.getConnectionManager().shutdown();
	    }
	}

	/**
	 * Parses an in-memory XML string with android.util.Xml and a SAX handler seeded with the
	 * previous result set, then replaces ref_Searchusershowdetails with the parser's set.
	 * Exceptions are only printed, so objsearch keeps whatever was added before the failure.
	 */
	public void ParseXMLSearchByAdvenceDATA(String data)
	{
		try{
				
			SearchUserShowParser obj_SearchUserShowParser = new SearchUserShowParser();
		/*---added to get previous data object in parser----*/
		
		if(ref_Searchusershowdetails!=null)
		{
			obj_SearchUserShowParser.setMyAllSearchuserDataSet(ref_Searchusershowdetails);
		}
		Xml.parse(data, obj_SearchUserShowParser);
		ref_Searchusershowdetails=null;
		ref_Searchusershowdetails = obj_SearchUserShowParser.getMyAllSearchuserDataSet();
		for(int i=0;i<ref_Searchusershowdetails.getarrSearchuserShowelementsnt().size();i++)
		{
			m_Searchusershow= ref_Searchusershowdetails.getarrSearchuserShowelementsnt().get(i);
			// At most the first 10 parsed elements (indexes 0 to 9) are appended; for example, a
			// parsed list of 15 adds 10 rows and returns at index 10.
			if(i==10)
			{
				return;
		
			}
			// this runs in the task's background; the list backs the adapter, so it grows on the UI thread
			final Searchusershow found = m_Searchusershow;
			runOnUiThread(new Runnable() {
				public void run() {
					objsearch.add(found);
				}
			});
		}
				
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Reads a whole HTTP entity into a String, decoded with the charset from its Content-Type, or
	 * ISO-8859-1 when none is given.
	 */
	public String _getResponseBody(final HttpEntity entity)
			throws IOException, ParseException {  
		    
		    // A null entity is rejected with IllegalArgumentException rather than treated as an
		    // empty body.
		    if (entity == null) {  
		        throw new IllegalArgumentException("HTTP entity may not be null");  
		    }  
		  
		    InputStream instream = entity.getContent();  
		    // An entity with no content stream yields the empty string.
		    if (instream == null) {  
		        return "";  
		    }  
		  
		    // Bodies longer than Integer.MAX_VALUE cannot fit in one buffer and are rejected; an
		    // unknown length of -1 passes this check.
		    if (entity.getContentLength() > Integer.MAX_VALUE) {  
		        throw new IllegalArgumentException(  
		                "HTTP entity too large to be buffered in memory");  
		    }  
		  
		    String charset = getContentCharSet(entity);  
		    if (charset == null) {  
		        charset = "ISO-8859-1";  
		    }  
		  
		    // Reads in 1024-char chunks until -1; closing the reader in finally also closes the
		    // entity stream, even when a read fails.
		    Reader reader = new InputStreamReader(instream, charset);  
		    StringBuilder buffer = new StringBuilder();  
		  
		    try {  
		        char[] tmp = new char[1024];  
		        int l;  
		        while ((l = reader.read(tmp)) != -1) {  
		            buffer.append(tmp, 0, l);  
		        }  
		    } finally {  
		        reader.close();  
		    }  
		  
		    return buffer.toString();  
		}  
	/**
	 * Returns the charset parameter of the first Content-Type element, for example "utf-8" from
	 * "text/xml; charset=utf-8", or null when there is no header, no element or no charset.
	 */
	public  String getContentCharSet(final HttpEntity entity) throws ParseException {  
	    
	    if (entity == null) {  
	        throw new IllegalArgumentException("HTTP entity may not be null");  
	    }  
	  
	    String charset = null;  
	    if (entity.getContentType() != null) {  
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
	 * Attaches or refreshes the list; it must run on the UI thread, and the id argument is not
	 * used. The flag decides the mode.
	 */
	public void LoadData(int id) {
     showlist = (ListView)findViewById(R.id.Listshow_inflate);
     // First load: the adapter is attached with a transparent cache color hint so the list
     // background shows through while scrolling.
     if(!AppData.IsMoreLoadingRunning)
         {
        	 showlist.setCacheColorHint(Color.TRANSPARENT);
             showlist.setAdapter(obj);
         
           }else
         {
             // Page append: the adapter is told its data grew, and a message queued to mHandler
             // later hides the footer and clears the paging flag.
             obj.notifyDataSetChanged();
             android.os.Message msg = mHandler.obtainMessage();    
             mHandler.sendMessage(msg);   
                  
         }		
	}
	
		
	
	/**
	 * Blocking download that decodes the URL's content into a Bitmap. It returns null on a
	 * malformed URL or I/O error, and BitmapFactory also returns null for data it cannot decode.
	 */
	private Bitmap downloadBitmap(String imgURL) 
	{
		   Bitmap bitmap = null;
		    try {
		        bitmap = BitmapFactory.decodeStream(
		                (InputStream)new URL(imgURL).getContent());

		        
		    }catch (MalformedURLException e2) 
		    {
		        e2.printStackTrace();
		    } catch (IOException e2) {
		        e2.printStackTrace();
		    }
		    return bitmap;
		}
	
	/**
	 * Renders objsearch rows and triggers paging. Row count is the list size; getItem returns
	 * null, so row data is always fetched by position.
	 */
	class  MyCustomAdapter extends BaseAdapter {
		ImageLoader imgLoader=new ImageLoader(SearchuserresultshowActivity.this);
		
		public int getCount() {
		return objsearch.size();
		}

		public Object getItem(int arg0) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a new row on every call without reusing convertView, then fills it from objsearch
		 * at this position.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			
		LayoutInflater inflater =getLayoutInflater();
		View row = null;
		
			
			 objsearchitem= objsearch.get(position);
				// The paging trigger, guarded by the global flag so that only one further page
				// request runs at a time. For example, with 10 rows, binding position 9 sets the
				// flag, shows the footer and calls more(), which fetches 11-20.
				if(!AppData.IsMoreLoadingRunning)
				{
					
					// Lists shorter than 10 never page, since a short first page means there are
					// no further results.
					if(objsearch.size()>=10)
					{
						if(position == objsearch.size()-1 )
						{
							
							if(AppData.isOnline(getApplicationContext()))
						      {
								AppData.IsMoreLoadingRunning=true;
					loding.setVisibility(View.VISIBLE);
					more();
						      }
							else
							{
								AppData.showToast(getApplicationContext());
							}
						}
					}
				}
				
			if(nSearchuserType==0)
			{
				// Type 0 row: the online icon, name, city, last login, state, age and thumbnail;
				// tapping the thumbnail opens the profile.
				row = inflater.inflate(R.layout.searchuser_result, parent, false);
				Searchusershow objsearchitem= objsearch.get(position);
				ImageView image_tester=(ImageView)row.findViewById(R.id.image_tester);
				// Online status 0 selects the online_roll drawable; any other value selects
				// onlineicon.
				if(objsearchitem.getOnlineStatus()==0)
				{
					image_tester.setBackgroundResource(R.drawable.online_roll);
				}else
				{
					image_tester.setBackgroundResource(R.drawable.onlineicon);
				}
				TextView frnz_name=(TextView)row.findViewById(R.id.frnz_name);
				frnz_name.setText(objsearchitem.getFriendName());
				TextView city_txt=(TextView)row.findViewById(R.id.city_txt);
				city_txt.setText(objsearchitem.getCity());
				TextView lastlogin_txt=(TextView)row.findViewById(R.id.lastlogin_txt);
				lastlogin_txt.setText(objsearchitem.getLastLogin());
				TextView state_txt=(TextView)row.findViewById(R.id.state_txt);
				state_txt.setText(objsearchitem.getState());
				TextView search_ageshow=(TextView)row.findViewById(R.id.search_ageshow);
				TextView search_age=(TextView)row.findViewById(R.id.search_age);
				
				// Age 0 hides both the age value and its label instead of showing 0.
				if(objsearchitem.getAge()==0)
				{
					search_ageshow.setVisibility(View.GONE);
					search_age.setVisibility(View.GONE);
				}else
				{
					search_ageshow.setText(objsearchitem.getAge().toString());	
				}
				ImageView image_holder=(ImageView)row.findViewById(R.id.image_holder);
				try
				{
					// Thumbnail loading is delegated to ImageLoader; its exceptions are swallowed,
					// so the row still shows without the image.
					imgLoader.DisplayImage(objsearchitem.getSmallImageUrl(), SearchuserresultshowActivity.this, image_holder);
				}catch(Exception e)
				{
					e.getMessage();
				}
				// The position is kept in the view's tag; on tap it is read back to pick the user
				// whose id and name are passed to ProfileTabActivity as "touid" and "uname".
				image_holder.setTag(position);
				image_holder.setOnClickListener(new OnClickListener() {
					
					public void onClick(View v) {
						// The profile opens only when online, and this activity is then added to
						// the shared list that the failure handlers finish.
						if(AppData.isOnline(SearchuserresultshowActivity.this))
						{
						int index=(Integer)v.getTag();
						Searchusershow objsearchitem= objsearch.get(index);
						Intent gotoprofile=new Intent();
						gotoprofile.setClass(SearchuserresultshowActivity.this, ProfileTabActivity.class);
						Bundle bun= new Bundle();
						bun.putLong("touid", objsearchitem.getFriendId());
						bun.putString("uname", objsearchitem.getFriendName());
						gotoprofile.putExtras(bun);
						startActivity(gotoprofile);
						AppData.arrLoadedActivity.add(SearchuserresultshowActivity.this);
						}
						else
						{
							AppData.showToast(SearchuserresultshowActivity.this);
						}
					}
				});
			}
		else if(nSearchuserType==1)
			{
				// Types 1, 2 and 3 build the same row, with the same fields, icons, age rule and
				// profile tap, as type 0.
				row = inflater.inflate(R.layout.searchuser_result, parent, false);
				Searchusershow objsearchitem= objsearch.get(position);
				TextView frnz_name=(TextView)row.findViewById(R.id.frnz_name);
				frnz_name.setText(objsearchitem.getFriendName());
				ImageView image_tester=(ImageView)row.findViewById(R.id.image_tester);
				if(objsearchitem.getOnlineStatus()==0)
				{
					image_tester.setBackgroundResource(R.drawable.online_roll);
				}else
				{
					image_tester.setBackgroundResource(R.drawable.onlineicon);
				}
				
				TextView city_txt=(TextView)row.findViewById(R.id.city_txt);
				city_txt.setText(objsearchitem.getCity());
				TextView lastlogin_txt=(TextView)row.findViewById(R.id.lastlogin_txt);
				lastlogin_txt.setText(objsearchitem.getLastLogin());
				TextView state_txt=(TextView)row.findViewById(R.id.state_txt);
				state_txt.setText(objsearchitem.getState());
				TextView search_ageshow=(TextView)row.findViewById(R.id.search_ageshow);
				TextView search_age=(TextView)row.findViewById(R.id.search_age);
				if(objsearchitem.getAge()==0)
				{
					search_ageshow.setVisibility(View.GONE);
					search_age.setVisibility(View.GONE);
				}else
				{
					search_ageshow.setText(objsearchitem.getAge().toString());	
				}
				
				ImageView image_holder=(ImageView)row.findViewById(R.id.image_holder);
				try
				{
					imgLoader.DisplayImage(objsearchitem.getSmallImageUrl(), SearchuserresultshowActivity.this, image_holder);
				}catch(Exception e)
				{
					e.getMessage();
				}
				image_holder.setTag(position);
				image_holder.setOnClickListener(new OnClickListener() {
					
				public void onClick(View v) {
					if(AppData.isOnline(SearchuserresultshowActivity.this))
					{
						int index=(Integer)v.getTag();
						Searchusershow objsearchitem= objsearch.get(index);
						Intent gotoprofile=new Intent();
						gotoprofile.setClass(SearchuserresultshowActivity.this, ProfileTabActivity.class);
						Bundle bun= new Bundle();
						bun.putLong("touid", objsearchitem.getFriendId());
						bun.putString("uname", objsearchitem.getFriendName());
						gotoprofile.putExtras(bun);
						startActivity(gotoprofile);
						AppData.arrLoadedActivity.add(SearchuserresultshowActivity.this);
					}
					else
					{
						AppData.showToast(SearchuserresultshowActivity.this);
					}
				}
			});
			}
			else if(nSearchuserType==2)
			{
				row = inflater.inflate(R.layout.searchuser_result, parent, false);
				Searchusershow objsearchitem= objsearch.get(position);
				TextView frnz_name=(TextView)row.findViewById(R.id.frnz_name);
				frnz_name.setText(objsearchitem.getFriendName());
				ImageView image_tester=(ImageView)row.findViewById(R.id.image_tester);
				if(objsearchitem.getOnlineStatus()==0)
				{
					image_tester.setBackgroundResource(R.drawable.online_roll);
				}else
				{
					image_tester.setBackgroundResource(R.drawable.onlineicon);
				}
				
				TextView city_txt=(TextView)row.findViewById(R.id.city_txt);
				city_txt.setText(objsearchitem.getCity());
				TextView lastlogin_txt=(TextView)row.findViewById(R.id.lastlogin_txt);
				lastlogin_txt.setText(objsearchitem.getLastLogin());
				TextView state_txt=(TextView)row.findViewById(R.id.state_txt);
				state_txt.setText(objsearchitem.getState());
				TextView search_ageshow=(TextView)row.findViewById(R.id.search_ageshow);
				TextView search_age=(TextView)row.findViewById(R.id.search_age);
				if(objsearchitem.getAge()==0)
				{
					search_ageshow.setVisibility(View.GONE);
					search_age.setVisibility(View.GONE);
				}else
				{
					search_ageshow.setText(objsearchitem.getAge().toString());	
				}
				ImageView image_holder=(ImageView)row.findViewById(R.id.image_holder);
				try
				{
					imgLoader.DisplayImage(objsearchitem.getSmallImageUrl(), SearchuserresultshowActivity.this, image_holder);
				}catch(Exception e)
				{
					e.getMessage();
				}
				image_holder.setTag(position);
				image_holder.setOnClickListener(new OnClickListener() {
					
				public void onClick(View v) {
					if(AppData.isOnline(SearchuserresultshowActivity.this))
					{
						int index=(Integer)v.getTag();
						Searchusershow objsearchitem= objsearch.get(index);
						Intent gotoprofile=new Intent();
						gotoprofile.setClass(SearchuserresultshowActivity.this, ProfileTabActivity.class);
						Bundle bun= new Bundle();
						bun.putLong("touid", objsearchitem.getFriendId());
						bun.putString("uname", objsearchitem.getFriendName());
						gotoprofile.putExtras(bun);
						startActivity(gotoprofile);
						AppData.arrLoadedActivity.add(SearchuserresultshowActivity.this);
					}
					else
					{
						AppData.showToast(SearchuserresultshowActivity.this);
					}
				}
			});
			}
			else if(nSearchuserType==3)
			{
				row = inflater.inflate(R.layout.searchuser_result, parent, false);
				Searchusershow objsearchitem= objsearch.get(position);
				TextView frnz_name=(TextView)row.findViewById(R.id.frnz_name);
				frnz_name.setText(objsearchitem.getFriendName());
				ImageView image_tester=(ImageView)row.findViewById(R.id.image_tester);
				if(objsearchitem.getOnlineStatus()==0)
				{
					image_tester.setBackgroundResource(R.drawable.online_roll);
				}else
				{
					image_tester.setBackgroundResource(R.drawable.onlineicon);
				}
				
				TextView city_txt=(TextView)row.findViewById(R.id.city_txt);
				city_txt.setText(objsearchitem.getCity());
				TextView lastlogin_txt=(TextView)row.findViewById(R.id.lastlogin_txt);
				lastlogin_txt.setText(objsearchitem.getLastLogin());
				TextView state_txt=(TextView)row.findViewById(R.id.state_txt);
				state_txt.setText(objsearchitem.getState());
				TextView search_ageshow=(TextView)row.findViewById(R.id.search_ageshow);
				TextView search_age=(TextView)row.findViewById(R.id.search_age);
				if(objsearchitem.getAge()==0)
				{
					search_ageshow.setVisibility(View.GONE);
					search_age.setVisibility(View.GONE);
				}else
				{
					search_ageshow.setText(objsearchitem.getAge().toString());	
				}
				ImageView image_holder=(ImageView)row.findViewById(R.id.image_holder);
				try
				{
					imgLoader.DisplayImage(objsearchitem.getSmallImageUrl(), SearchuserresultshowActivity.this, image_holder);
				}catch(Exception e)
				{
					e.getMessage();
				}
				image_holder.setTag(position);
				image_holder.setOnClickListener(new OnClickListener() {
					
				public void onClick(View v) {
					if(AppData.isOnline(SearchuserresultshowActivity.this))
					{
					int index=(Integer)v.getTag();
					Searchusershow objsearchitem= objsearch.get(index);
					Intent gotoprofile=new Intent();
					gotoprofile.setClass(SearchuserresultshowActivity.this, ProfileTabActivity.class);
					Bundle bun= new Bundle();
					bun.putLong("touid", objsearchitem.getFriendId());
					bun.putString("uname", objsearchitem.getFriendName());
					gotoprofile.putExtras(bun);
					startActivity(gotoprofile);
					AppData.arrLoadedActivity.add(SearchuserresultshowActivity.this);
					}
					else
					{
						AppData.showToast(SearchuserresultshowActivity.this);
					}
				}
			});
			}
			
	
			return row;
			}  

		}
	
	/**
	 * Downloads one bitmap in the background through downloadBitmap and sets it on the given
	 * ImageView on the UI thread; a null result clears the image.
	 */
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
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
			
			// A cancelled task still sets the view, but to null, so a stale image is not shown.
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
				
				imageViewReference.refreshDrawableState();
			}
		}
	}

	/**
	 * Starts one BitmapDownloaderTask per call; every call uses a new task, since an AsyncTask can
	 * run only once.
	 */
	public class ImageDownloader 
	{
	    public void download(String url, ImageView imageView)
	     {
	    	
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}
	}	
	
	/**
	 * Runs one advanced-search page: it shows a dialog on the first load, posts and parses in the
	 * background, then updates the list and the counter on the UI thread.
	 */
	class LoadAdvSearchResult extends AsyncTask<String,Integer,Long>
	{

		/**
		 * Shadows the activity's dialog field, so only this task's own dialog is shown and
		 * dismissed here.
		 */
		ProgressDialog dialog;
		int StartIndex=0;
		int EndIndex=0;
	   LoadAdvSearchResult(int StIndex,int endindex)
		{
			StartIndex = StIndex;
			EndIndex=endindex;
		}
		@Override
		protected void onPreExecute() 
		{
			// During a page append no dialog is created, so this field stays null and the footer
			// spinner is the only indicator.
			if(!AppData.IsMoreLoadingRunning)
			{
				dialog = ProgressDialog.show(SearchuserresultshowActivity.this, "", "Loading....",true);
				dialog.show();	
			}
			
		}
		@Override
		protected Long doInBackground(String... arg0) 
		{
		
			try
			{
				// An unqualified call that resolves to the enclosing activity's method of the same
				// name, so the network and parsing work runs off the UI thread.
				LoadAdvSearchResult(StartIndex,EndIndex);
				
			}
			catch(Exception e)
			{
				dialog.dismiss();
			}
			
			return null;
		}
		@Override
		protected void onPostExecute(Long sResult)
		{
			super.onPostExecute(sResult);
			try
			{
				
				// Runs on the UI thread after the parse, so the list can be touched here.
				LoadData(nSearchuserType);
				if(currentpage==0)
				{	
					// First page only: with a total of 10 or less the counter equals the total (7
					// gives "7 of 7"); otherwise it starts at 10 (45 gives "10 of 45").
					if(ref_Searchusershowdetails.getTotalCount()<=10)
					{
						currentpage=ref_Searchusershowdetails.getTotalCount();
						searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
					}
					else
					{
						currentpage+=10;
						searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
					}
					
				}
				// The message LoadData queued to mHandler is handled only after this method
				// returns, so during an append the flag is still true here and the footer is
				// hidden.
				if(!AppData.IsMoreLoadingRunning)
				{
					dialog.dismiss();
				}
				else
				{
					loding.setVisibility(View.GONE);
				}
			}
			catch(Exception e)
			{
				if(dialog!=null)
					dialog.dismiss();
				e.printStackTrace();
			}
		}
	}
	
	
	

	



	/**
	 * Called through ProgressAction; it assigns the activity's shared dialog, which CloseProgress,
	 * more and ReloadScreen later dismiss.
	 */
	@Override
	public void showProgress(AsyncTask<?, ?, ?> task) {
		dialog = ProgressDialog.show(SearchuserresultshowActivity.this, "", "Loading...",true);
	}

	/**
	 * Assumes showProgress ran first; otherwise dialog is null.
	 */
	@Override
	public void CloseProgress() {
		dialog.dismiss();
	}

	/**
	 * Receives the result of a name-search page: it takes the parser from the helper, replaces
	 * ref_Searchusershowdetails and appends every parsed element before refreshing the list.
	 */
	@Override
	public void ReloadScreen(int Type) {
		SearchUserShowParser obj_SearchUserShowParser = (SearchUserShowParser)obj_WebServiceHelper.GetParseData();
		
		ref_Searchusershowdetails=null;
		ref_Searchusershowdetails = obj_SearchUserShowParser.getMyAllSearchuserDataSet();

		
		// Unlike the advanced path, every element is appended here, with no cap of 10.
		for(int i=0;i<ref_Searchusershowdetails.getarrSearchuserShowelementsnt().size();i++)
		{
			m_Searchusershow= ref_Searchusershowdetails.getarrSearchuserShowelementsnt().get(i);
			objsearch.add(m_Searchusershow);
		}
		LoadData(nSearchuserType);
		// Repeats the attach-or-notify step already done inside LoadData, using the same flag
		// state.
		if(!AppData.IsMoreLoadingRunning)
        {
       	 showlist.setCacheColorHint(Color.TRANSPARENT);
            showlist.setAdapter(obj);
        
          }else
        {
            obj.notifyDataSetChanged();
            android.os.Message msg = mHandler.obtainMessage();    
            mHandler.sendMessage(msg);   
                 
        }
		// The counter is set on the first page only, with the same rule as the advanced path;
		// later pages have their counter set in more().
		if(currentpage==0)
		{
			if(ref_Searchusershowdetails.getTotalCount()<=10)
				{
					currentpage=ref_Searchusershowdetails.getTotalCount();
					searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
				}
			else
			{
				currentpage+=10;
			}
			searchcount.setText(currentpage+" of "+ref_Searchusershowdetails.getTotalCount());
			dialog.dismiss();
		}
	}
	}
