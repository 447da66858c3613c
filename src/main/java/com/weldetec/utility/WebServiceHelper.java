/*
 * Runs one web-service request as an AsyncTask: onPreExecute shows progress, doInBackground
 * downloads XML and parses it into a caller-supplied SAX handler, and onPostExecute reports back
 * on the UI thread. On success it calls ReloadScreen with the stored process type, and the caller
 * can then read the parsed data through GetParseData. Parse or download failures become
 * REFRESH_ERROR, which shows a toast. The ProgressAction is opened before the work and closed
 * after the result is handled.
 */
package com.weldetec.utility;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.weldetec.Layout.ProgressAction;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.helpers.DefaultHandler;

public class WebServiceHelper extends AsyncTask<Boolean, Integer, WebServiceHelper.Result> 
{
	private final Activity mContext;
	/**
	 * Must be a DefaultHandler; after a successful run it holds the parsed data.
	 */
	private Object ParseHandler;

	private ProgressAction  UIAction;
	private String sURL="";
	/**
	 * Passed back unchanged to ReloadScreen so the caller can tell which request finished.
	 */
	private int ProcessType=0;
	/**
	 * Set by parse when the SAX parse throws, and checked by doInBackground right after parsing.
	 */
	private boolean mParseFailed=false;
	
	public enum Result 
	{
		REFRESH_OK,
		REFRESH_ERROR
	};
	public Object  GetParseData()
	{
		return ParseHandler;
	}
	
	 public WebServiceHelper(Activity context, Object parsehandler,String url, ProgressAction progressAction,int nType) 
	 {
		 mContext = context;
		 UIAction=progressAction;
		 ParseHandler=parsehandler;
		 sURL=url;
		 ProcessType=nType;
	 }
	 @Override
		protected void onPreExecute() 
	 	{
		   UIAction.showProgress(this);	
	    }
	 @Override
	 protected Result doInBackground(Boolean... flag) 
	 {
		
	   // execute must get at least one Boolean; this line runs before the try, so an empty
	   // argument list throws here.
	   Boolean bFlag = flag[0];
	   try
	   {
	    // With a false flag or no connection nothing is loaded, but the result is still
	    // REFRESH_OK.
	    if (bFlag==true && AppData.isOnline(mContext))
	    {
	      String xmldata=LoadXMLData();
	  	  
		  parse(xmldata);
		  if (mParseFailed)
		  {
			  return Result.REFRESH_ERROR;
		  }

	    }
	   }catch(Exception e)
	   {
		   return Result.REFRESH_ERROR;
	   }
	   return Result.REFRESH_OK;
	 }
	 @Override
	 protected void onPostExecute(Result result) 
	 {
	    super.onPostExecute(result);
	    try
	    {

	    	// The network is checked again here, so a connection lost during the work shows the
	    	// offline toast instead of either result.
	    	if (AppData.isOnline(mContext)) 
	    	{      
	    		if (result == Result.REFRESH_OK)
				{
	    			UIAction.ReloadScreen(ProcessType);  
				}
	    		else if (result == Result.REFRESH_ERROR)	
		    	{
	    			Toast.makeText(mContext,"No result found !",Toast.LENGTH_LONG).show();
	    		}
	    	}
	    	else 
	    	{
	    		AppData.showToast(mContext);
	    	}
	    	
	    	// Runs after either branch, but an exception in an earlier call skips it.
	    	UIAction.CloseProgress();
		}catch (Exception e) 
		{
			e.printStackTrace();
		}

	 }
	 @Override
	 protected void onProgressUpdate(Integer... values) 
	 {
	    super.onProgressUpdate(values);
	 }

	 @Override
	 protected void onCancelled() 
	 {
	    super.onCancelled();
	 }
	 /**
	  * Reads the whole response into memory in 1024-byte chunks and decodes it as UTF-8.
	  */
	 protected String LoadXMLData() throws IOException 
	 {
	    URL url = new URL(sURL);
	    URLConnection conection = url.openConnection();
	    conection.connect();
	    InputStream input = new BufferedInputStream(url.openStream());
	    try
	    {
	    ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
	    byte[] buffer = new byte[1024];
	    int len;
	    while ((len = input.read(buffer)) != -1) 
	    {
	      byteBuffer.write(buffer, 0, len);
	    }
	    String text = new String(byteBuffer.toByteArray(), "UTF-8");
	    // Replacing "<br />" with a newline before parsing keeps line breaks as text instead of an
	    // XML element.
	    text = text.replace("<br />","\n");
	    return text;
	    }
	    finally
	    {
	    input.close();
	    }
	 }
	 public void parse(String xml) 
	 {
	    try 
	    {
	    	ByteArrayInputStream bais = 
	    	  new ByteArrayInputStream(xml.replaceAll("&#34;", "\"").replaceAll("&", "&#38;").getBytes());
	      SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
	      // The cast throws if ParseHandler is not a DefaultHandler, and the catch then marks the
	      // parse as failed.
	      parser.parse(bais,(DefaultHandler) ParseHandler);
	    } catch (Exception ex) {
	      Log.e("TAF", "Could not refresh", ex);
	      // doInBackground turns this flag into REFRESH_ERROR.
	      mParseFailed = true;
	    }
	 }
}
