/*
 * Lets the user write or edit the personal comment on an AlbumImage passed under the "AlbumImage"
 * extra, and posts it to a web service. The comment is prefilled into a text box. The done button
 * runs AddPersonalComment on a worker thread behind a progress dialog, which a UI-thread Handler
 * dismisses once the request ends. The endpoint is the edit or the add URL depending on the
 * image's edit mode, and both outcomes close the screen. An exception during setup or the request
 * adds this activity to AppData.arrLoadedActivity and finishes every activity in that list.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.weldetec.BaseObject.AlbumImage;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.utility.AppData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.XMLReader;

public class PersonalCommentActivity extends Activity {
	private EditText edttxt;
	private AlbumImage m_albumImage;
	private Button btn;


	ProgressDialog pgdialog;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        try{
        setContentView(R.layout.albumpersonalcomment);

		Button btnDone = (Button)findViewById(R.id.settingdetails_cancel);
		btnDone.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}}
		);

		
		m_albumImage=(AlbumImage) getIntent().getSerializableExtra("AlbumImage");
		
		edttxt = (EditText)findViewById(R.id.album_createmiddle_edttxt7); 
		// A stored comment of "No Comments Found", in any letter case, is shown only as a hint, so
		// the box starts empty; a null comment throws and lands in the outer catch.
		if(m_albumImage.getPersonalComment().equalsIgnoreCase("No Comments Found"))
			edttxt.setHint("No Comments Found");
		else
		edttxt.setText(m_albumImage.getPersonalComment());

		
		btn = (Button)findViewById(R.id.settingdetails_done);
		// The label becomes "Update" only in edit mode with a non-empty stored comment, and "No
		// Comments Found" counts as non-empty.
		if(m_albumImage.getPersonalComment().length()>0&&m_albumImage.isEditMode())
		{
			btn.setText("Update");
		}
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				AlbumImage im=(AlbumImage)v.getTag();
				
				// Only an exactly empty box is rejected; text made only of spaces passes and is
				// sent.
				if(edttxt.getText().toString().equalsIgnoreCase("")){
					Toast.makeText(getApplicationContext(), "Please enter your comments", Toast.LENGTH_LONG).show();
				}
				else{
					
					pgdialog = ProgressDialog.show(PersonalCommentActivity.this, "", "Adding comment...", true);
			    	// Because it is created inside the click handler, this Handler is bound to the
			    	// main thread's looper, so dismissing the dialog from it runs on the UI
			    	// thread.
			    	Handler loadingHandler = new Handler(){
			    		@Override
			    		public void handleMessage(android.os.Message msg) {
			    			super.handleMessage(msg);
			    			try{
			    				pgdialog.dismiss();
			    			} catch (Exception e) {
			    				
			    			}
			    		}
			    	};
			    	
			    	Thread thread = new Thread(){
			    		@Override
			    		public void run(){
			    			// Looper.prepare gives this worker thread a looper; because quit is
			    			// called before loop, loop returns at once and the thread ends right
			    			// after the request and the dismiss message.
			    			Looper.prepare();
			    			AddPersonalComment();
			    			android.os.Message msg = loadingHandler.obtainMessage();
			    			loadingHandler.sendMessage(msg);
			    			Looper.myLooper().quit();
			    			Looper.loop();
			    		}
			    	};
			    	thread.start();
				}
				
			}
		});
       } catch(Exception ex) {
    	   // The activity adds itself first, so the loop below finishes it along with every other
    	   // activity recorded in the shared list.
    	   AppData.arrLoadedActivity.add(this);
			
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
		
        	ex.printStackTrace();
        }
	}
	

	@Override 
	public void onConfigurationChanged(Configuration newConfig) { 
	    super.onConfigurationChanged(newConfig); 
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		menu.add(1, 1, Menu.NONE, "Home");
		return true;
	}
	
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch(item.getItemId())
		{
		case 1:
			manuOption();			
			break;
		}
		
		return super.onOptionsItemSelected(item);
	}
	
	private void manuOption(){		 
		Intent i = new Intent(this, HomeActivity.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
		// above it are closed instead of a second copy being stacked.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(i);
	}
	
	
	private void AddPersonalComment(){
		// The typed text is written into the image object first, so the XML generated next carries
		// the new comment.
		m_albumImage.setPersonalComment(edttxt.getText().toString());
		
		String xmlString = m_albumImage.GENERATEADDIMAGExml();
		HttpPost httpPost;
		if(m_albumImage.isEditMode()){
		 httpPost = new HttpPost(WebServiceURL.GETEDITPERSONALCOMMENTURL());
		}else{
			 httpPost = new HttpPost(WebServiceURL.GETADDPERSONALCOMMENTURL());
		}
		
		httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
		 
		httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		 
		httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
		 
		//creating StringEntity from XML that we generated
		StringEntity tmp = null;
		 
		try {
			// UTF-8 is a charset every Java platform must support, so this catch is not expected
			// to run.
			tmp = new StringEntity(xmlString,HTTP.UTF_8);
		} catch (UnsupportedEncodingException e) {
			AppData.arrLoadedActivity.add(this);
			
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
		
			e.printStackTrace();
		} //HTTP.UTF_8 constant is defined in apache.http package 
		 
		httpPost.setEntity(tmp);
		 
		 
		 
		//a response object
		HttpResponse httpResponse;
		 
		//here we create default HttpClient
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
			
		try {	
			
			httpResponse = httpClient.execute(httpPost, localContext);
			//here we send data (execute post)
			 
			
			//and here we got response from server
			if(httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
		
				AppData.showToastOnUiThread(PersonalCommentActivity.this, "Personal Comment added successfully");
				finish();
			}
			else{
				AppData.showToastOnUiThread(PersonalCommentActivity.this, "Could not add");
				finish();
			}
		 
		} catch (ClientProtocolException e) {
			AppData.arrLoadedActivity.add(this);
			
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
		
			e.printStackTrace();
		} catch (IOException e) {
			AppData.arrLoadedActivity.add(this);
			
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
		
			e.printStackTrace();
		} finally {
			// Shutting down the connection manager in finally releases the client's connections
			// whether the post succeeded or threw.
			httpClient.getConnectionManager().shutdown();
		}
	}
	
	/**
	 * Wires an AllHttpResponseParser into a SAX XMLReader and hands the reader and URL to
	 * AppData.parse; a bad URL or a parse error finishes all recorded activities, as the other
	 * error paths do.
	 */
	public void ParseXMLAlbumPersonalComment(String albumURL){
		try{
			URL url = new URL(albumURL);
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();
            XMLReader xr = sp.getXMLReader();
            AllHttpResponseParser my_AllHttpResponseParser = new AllHttpResponseParser();
            xr.setContentHandler(my_AllHttpResponseParser);
            AppData.parse(xr, url);
            my_AllHttpResponseParser.getMyAllHttpResponse();
            
		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(this);
			
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
		
			ex.printStackTrace();
		}
	}
}
