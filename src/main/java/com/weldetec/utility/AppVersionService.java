/*
 * Runs an hourly check of the app version list on the server while the service lives. A Timer task
 * posts a message to a Handler, which starts an AsyncTask; the task downloads and parses the
 * version XML in the background, then compares one entry with string resources on the UI thread.
 * If that entry is not enabled, or its name is not the expected one, it starts the login screen
 * with AppData.isDisableVersion set.
 */
package com.weldetec.utility;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.weldetec.BaseObject.AppVersion;
import com.weldetec.Constant.Constant;
import com.weldetec.LoginActivity;
import com.weldetec.R;
import com.weldetec.parser.ParseContent;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class AppVersionService extends Service
{
	/**
	 * Created in onCreate and cancelled in onDestroy, so no checks fire after the service is
	 * destroyed.
	 */
	private Timer timerInterval;
	


	@Override
	public void onCreate()
	{
		super.onCreate();
		timerInterval=new Timer();	
		startService();
	}


	@Override
	public void onDestroy()
	{
		super.onDestroy();
		timerInterval.cancel();
		timerInterval=null;
	}


	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);
		
	}


	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
	
	/**
	 * Created when the service is built, so it uses the main thread's looper and the AsyncTask is
	 * started from that thread.
	 */
	private Handler dataLoadHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			try
			{
				new asyncDataLoder().execute();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	};
	
	private void startService()
	{
		try
		{
			// First run with no delay, then every 3600 * 1000 = 3,600,000 ms, one hour.
			timerInterval.scheduleAtFixedRate(new dataLoad(), 0,3600 * 1000);
				
		}
		catch(Exception e)
		{
			timerInterval.scheduleAtFixedRate(new dataLoad(), 0,3600 * 1000);		
		}			
		
	}
	private class dataLoad extends TimerTask
	{
		@Override
		public void run()
		{
			// Runs on the timer thread, so it only posts a message and leaves the work to the
			// handler.
			dataLoadHandler.sendEmptyMessage(0);
		}
	}
	
	private class asyncDataLoder  extends AsyncTask<Void, Void, Void>
	{	
		private String _Url=Constant.ServerAddress+"xml_apps_versions.php";		
		ParseContent loc;
		private ArrayList<AppVersion> arrayversion;
		@Override
		protected void onPostExecute(Void result) 
		{
			super.onPostExecute(result);
			
			if(AppData.isOnline(AppVersionService.this))
			{
			if(arrayversion!=null)
			{
				String UCVersionTest= getResources().getString(R.string.UCVersionCodeArray);
				String UCVersionCheck= getResources().getString(R.string.UCVersionCode);
				// The list must hold at least UCVersionCodeArray entries; the entry at index
				// UCVersionCheck is the one examined.
				if (arrayversion.size() > 0 && arrayversion.size()>=Long.parseLong(UCVersionTest))
				{
					// Enabled when the status is 1, or else when the test flag is "1"; either way
					// the version name is stored.
					if(arrayversion.get((int)Long.parseLong(UCVersionCheck)).getAPP_VERSION_STATUS()==1)
					{
						AppData.versionName=arrayversion.get((int)Long.parseLong(UCVersionCheck)).getAPP_VERSION_NAME();
						AppData.isEnable=true;
					}
					else if (arrayversion.get((int)Long.parseLong(UCVersionCheck)).getAPP_VERSION_TEST().equals("1"))	
					{			
						AppData.versionName=arrayversion.get((int)Long.parseLong(UCVersionCheck)).getAPP_VERSION_NAME();
						AppData.isEnable=true;
					}
					// Not enabled sends the user to login with isDisableVersion set; enabled but
					// named other than "1_31" does the same; otherwise isEnable is reset to false.
					if (!AppData.isEnable)
					{
						Intent i = new Intent(getBaseContext(),LoginActivity.class);  
						// Needed because the activity is started from a service context rather
						// than from an activity.
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						AppData.isDisableVersion=true;
						startActivity(i);
					}
					else if(!AppData.versionName.equals("1_31"))
					{
						Intent i = new Intent(getBaseContext(),LoginActivity.class);  
						i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						AppData.isDisableVersion=true;
						startActivity(i);
						AppData.isEnable=false;   	
					}
					else
					{
						AppData.isEnable=false;   	
					}
					
				}
			}
			}
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			try{
				parseXmlData( _Url);
				// When parseXmlData fails before loc is set, this throws, the catch leaves
				// arrayversion null and onPostExecute does nothing.
				arrayversion = loc.getArrayAppVersion();
			
			}catch(Exception e)
			{
				e.printStackTrace();
			}
			
			return null;
		}
		public void parseXmlData(String Mainurl)
		{
			URL url;
			try {

				url = new URL(Mainurl);
				DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
				DocumentBuilder db = dbf.newDocumentBuilder();
				Document doc = AppData.parse(db, url);
				loc = new ParseContent();
				loc.parseXml(doc);
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
	}

}
