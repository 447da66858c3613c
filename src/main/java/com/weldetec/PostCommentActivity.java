/*
 * Shows a personal comment on an album image together with the commenter's name. onCreate only
 * stores the AlbumComment from the "AlbumComment" extra. Each onResume then fetches comment
 * details on a worker thread through AlbumCommentParser, after which a main-thread Handler
 * dismisses the progress dialog and calls LoadScreen. LoadScreen reads m_albumCommentDetails, so
 * it must run only after the parse has set that field.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.weldetec.utility.AppData;
import com.weldetec.BaseObject.AlbumComment;
import com.weldetec.BaseObject.AlbumCommentDetails;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AlbumCommentParser;

import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

public class PostCommentActivity extends Activity {
	
	EditText edttxt;
	ProgressDialog pgdialog;
	private AlbumCommentDetails m_albumCommentDetails;
	private AlbumComment m_albumComment;
	TextView tvAlbumHeaderName;
	/**
	 * These bounds form the range string sent with the request, which is "1-10" here.
	 */
	private int StartImageid = 1, EndImageid = 10;
	private String HeaderName;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        
        setContentView(R.layout.albumratecomment);
              
        m_albumComment = (AlbumComment)getIntent().getSerializableExtra("AlbumComment");
        
	}
    
    
    
    @Override 
	public void onConfigurationChanged(Configuration newConfig) { 
	    super.onConfigurationChanged(newConfig); 
	}
    
    
	@Override
	public void onResume() {
		super.onResume();
		
		LoadData();
	}
	
	private void LoadScreen() {
		
		HeaderName = "'s Personal Comment";
		
		tvAlbumHeaderName = (TextView)findViewById(R.id.album_commentleft_tv);
		// The header is the fetched details' user name followed by "'s Personal Comment", while
		// the text box shows the comment from the intent's AlbumComment rather than from the
		// fetched details.
		tvAlbumHeaderName.setText(m_albumCommentDetails.getUserName()+HeaderName);
		
		edttxt = (EditText)findViewById(R.id.album_createmiddle_edttxt2);  
		edttxt.setText(m_albumComment.getComment());
		
	}
	
	private void LoadData(){
		pgdialog = ProgressDialog.show(PostCommentActivity.this, "", "Loading...", true);
    	Handler loadingHandler = new Handler(){
    		@Override
    		public void handleMessage(android.os.Message msg) {
    			super.handleMessage(msg);
    			// If the parse failed and m_albumCommentDetails is still null, LoadScreen throws
    			// after the dialog is dismissed; the exception is swallowed here, leaving the
    			// header and text box unfilled.
    			try{
    				pgdialog.dismiss();
    				LoadScreen();
    			} catch (Exception e) {
    				
    			}
    		}
    	};
    	
    	Thread thread = new Thread(){
    		@Override
    		public void run(){
    			Looper.prepare();
    			String range = StartImageid + "-" + EndImageid;
    			// The request names the current user from UCGlobal.UserObj, the comment's friend
    			// id and image id, and the range.
    			ParseXMLRATECOMMENTDATA(WebServiceURL.GETRATECOMMENTURL(UCGlobal.UserObj.getUserId(),m_albumComment.getFriendId(),m_albumComment.getImageID(),range));
    			android.os.Message msg = loadingHandler.obtainMessage();
    			loadingHandler.sendMessage(msg);
    			Looper.myLooper().quit();
    			Looper.loop();
    		}
    	};
    	thread.start();
	}
	
	public void ParseXMLRATECOMMENTDATA(String albumURL) {
		try {
			URL url = new URL(albumURL);
	        SAXParserFactory spf = SAXParserFactory.newInstance();
	        SAXParser sp = spf.newSAXParser();
	        XMLReader xr = sp.getXMLReader();
	        AlbumCommentParser my_AlbumCommentParser = new AlbumCommentParser();
	        xr.setContentHandler(my_AlbumCommentParser);
	        AppData.parse(xr, url);
	        m_albumCommentDetails = my_AlbumCommentParser.getAlbumCommentDetails();           
	        
		} catch (Exception ex) {
			// Any exception leaves m_albumCommentDetails unchanged; only the stack trace is
			// printed.
			ex.printStackTrace();
		}
	}
}
