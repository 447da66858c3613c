/*
 * Holds app-wide state in public static fields that activities and services read and set directly,
 * plus shared helpers built around that state. getParseResult fetches a server reply with an HTTP
 * POST, cleans the text and feeds it to a SAX handler; the two parse overloads read a URL stream
 * into a reader or a DOM document. isOnline, showToast and ShowAlert check for a network and
 * report its absence using the shared message strings. getEncodedstringISO turns special
 * characters into numeric references, and ReadyApplicationDatabase must run before anything uses
 * myDbHelper.
 */
package com.weldetec.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Editable;
import android.util.Xml;
import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.DB.DbHelper;
import com.weldetec.HomeProfileActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class AppData {
	/**
	 * Editable objects are mutable, so these hold the edit buffers themselves and later edits to
	 * them show through.
	 */
	public static Editable getUserName;
	public static Editable getPassWord;
	
	/**
	 * These ids start at 0 and keep that value until other code assigns them.
	 */
	public static long isUserId = 0;
	public static long isRegionID = 0;
	public static long isCountryID = 0;
	public static long isCityID = 0;
	public static String userName;	
	public static boolean istabclickable = false;
	public static Boolean addnotechek = false;
	public static boolean isreturnfromdelete = false;
	public static boolean customcheck = false;
	public static ProgressDialog globaldialog = null;
	
	public static int appWidgetId = 0;
	public static FriendShow objectofFriendShow = null;
	public static boolean islocationcancel = false;
	public static boolean isloding = false;
	public static int NotificationCount = 0;

	public static boolean isChecked = false;		
	public static boolean isReturnFromProfile = false;
	public static boolean isreturnfromsearch = false;
	public static boolean isreturnformdatabase=false;
	public static HomeProfileActivity.tabCount mTabCounr;	
	public static DbHelper myDbHelper;
	public static boolean FromMessageDetails = false;
	public static boolean isdatasend = false;
	public static boolean fromonline = false;
	public static boolean isquote = false;
	public static boolean isEnable = false;
	public static boolean isDisableVersion = false;
	public static boolean isAllowLogin = false;
	public static boolean isLoggedIn = false;
	public static boolean isActivityfinish = false;
	
	/**
	 * Created once when the class loads and shared by every caller; ArrayList has no locking, so
	 * adds and removes from more than one thread need outside synchronization.
	 */
	public static ArrayList<Activity> arrLoadedActivity =new ArrayList<Activity>();
	public static boolean IscheckedImage = false;	
	public static Activity NotiActivity;
	/**
	 * Both showToast and ShowAlert read these, so changing them changes the text of both notices.
	 */
	public static String msg_noInternet = "No Internet Connection";
	public static String title_warning = "Warning";
	public static boolean IsMoreLoadingRunning=false;
	public static boolean isrefresh=false;
	public static boolean isneedrefresh=false;
	public static boolean is_visible = false;
	public static boolean setProfileLocation=false;
	public static boolean isProfileLocationChange=false;
	public static boolean is_GCMSend=false;
	public static boolean isCheckClick=false;
	
	public static String versionName=null;
	public static boolean appLodedFirstTime = false;
	public static long loginCheck = 0;
	public static String deviceid=null;
	public static long apiVersion = 0;
	public static long gcmUnreadMessageCount = 0;
	public static String videoUrl=null;
	public static boolean isLoaded2ndtime = false;
	public static boolean isEditCaption = false;
	
	/**
	 * Sends a POST with no body to URL, reads the whole reply as one string, rewrites it and runs
	 * the given handler over it; the same handler is returned so the caller can read what it
	 * collected.
	 */
	public static ContentHandler getParseResult(String URL,
			ContentHandler _contentHandler) throws SAXException,
			ParseException, IOException {
		// A new client per call, so no connection state carries over between requests.
		HttpClient httpclient = new DefaultHttpClient();
		HttpPost httppost = new HttpPost(URL);
		httppost.setHeader("Content-Type", "text/xml; charset=utf-8");

		String res;
		try {
			HttpResponse httpResponse = httpclient.execute(httppost);
			HttpEntity entity = httpResponse.getEntity();

			res = EntityUtils.toString(entity);
		} finally {
			// Runs even when execute or toString throws, so the connections are released before
			// the exception reaches the caller.
			httpclient.getConnectionManager().shutdown();
		}
		// Line breaks are swapped first; the replacement has no ampersand, so the next step leaves
		// it alone.
		res = res.replace("<br />", "\n");
		// Every ampersand becomes a numeric reference so the XML parser accepts it, e.g. "Tom &
		// Jo" becomes "Tom &#38; Jo".
		res = res.replace("&", "&#38;");

		// Parsing runs synchronously, so the handler has received every callback by the time it is
		// returned.
		Xml.parse(res, _contentHandler);
		return _contentHandler;
	}	
	
	/**
	 * Checks Wi-Fi first and looks at mobile data only when Wi-Fi is absent, unavailable or not
	 * connected; e.g. Wi-Fi off with mobile connected gives true, and neither network present
	 * gives false.
	 */
	public static boolean isOnline(Context c) {
		boolean isConnected = true;
		ConnectivityManager cm = (ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (ni == null || !ni.isAvailable() || !ni.isConnected()) {
			ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			isConnected = (ni == null || !ni.isAvailable() || !ni.isConnected()) ? false
					: true;
		}
		return isConnected;
	}
		
	/**
	 * Walks the string one char at a time and writes each listed character as a decimal numeric
	 * reference, e.g. "Café & 5$" becomes "Caf&#233; &#38; 5&#36;"; an empty string gives an empty
	 * result and null throws on length().
	 */
	public static String getEncodedstringISO(String strg) {
		StringBuilder buf = new StringBuilder();
		for (int i = 0; i < strg.length(); i++) {
			char c = strg.charAt(i);
			switch (c) {
			case '"':
				buf.append("&#34;");
				break;
			case '\'':
				buf.append("&#39;");
				break;
			case '&':
				buf.append("&#38;");
				break;
			case '*':
				buf.append("&#42;");
				break;
			case '<':
				buf.append("&#60;");
				break;
			case '>':
				buf.append("&#62;");
				break;
			case '`':
				buf.append("&#96;");
				break;
			case '¡':
				buf.append("&#161;");
				break;
			case '¢':
				buf.append("&#162;");
				break;
			case '£':
				buf.append("&#163;");
				break;
			case '¤':
				buf.append("&#164;");
				break;
			case '¥':
				buf.append("&#165;");
				break;
			case '¦':
				buf.append("&#166;");
				break;
			case '§':
				buf.append("&#167;");
				break;
			case '©':
				buf.append("&#169;");
				break;
			case '«':
				buf.append("&#171;");
				break;
			case '®':
				buf.append("&#174;");
				break;
			case '±':
				buf.append("&#177;");
				break;
			case '´':
				buf.append("&#180;");
				break;
			case 'µ':
				buf.append("&#181;");
				break;
			case '¶':
				buf.append("&#182;");
				break;
			case '·':
				buf.append("&#183;");
				break;
			case '»':
				buf.append("&#187;");
				break;
			case '¿':
				buf.append("&#191;");
				break;
			case 'À':
				buf.append("&#192;");
				break;
			case 'Á':
				buf.append("&#193;");
				break;
			case 'Â':
				buf.append("&#194;");
				break;
			case 'Ã':
				buf.append("&#195;");
				break;
			case 'Ä':
				buf.append("&#196;");
				break;
			case 'Å':
				buf.append("&#197;");
				break;
			case 'Æ':
				buf.append("&#198;");
				break;
			case 'Ç':
				buf.append("&#199;");
				break;
			case 'È':
				buf.append("&#200;");
				break;
			case 'É':
				buf.append("&#201;");
				break;
			case 'Ê':
				buf.append("&#202;");
				break;
			case 'Ë':
				buf.append("&#203;");
				break;
			case 'Ì':
				buf.append("&#204;");
				break;
			case 'Í':
				buf.append("&#205;");
				break;
			case 'Î':
				buf.append("&#206;");
				break;
			case 'Ï':
				buf.append("&#207;");
				break;
			case 'Ñ':
				buf.append("&#209;");
				break;
			case 'Ò':
				buf.append("&#210;");
				break;
			case 'Ó':
				buf.append("&#211;");
				break;
			case 'Ô':
				buf.append("&#212;");
				break;
			case 'Õ':
				buf.append("&#213;");
				break;
			case 'Ö':
				buf.append("&#214;");
				break;
			case 'Ø':
				buf.append("&#216;");
				break;
			case 'Ù':
				buf.append("&#217;");
				break;
			case 'Ú':
				buf.append("&#218;");
				break;
			case 'Û':
				buf.append("&#219;");
				break;
			case 'Ü':
				buf.append("&#220;");
				break;
			case 'ß':
				buf.append("&#223;");
				break;
			case 'à':
				buf.append("&#224;");
				break;
			case 'á':
				buf.append("&#225;");
				break;
			case 'â':
				buf.append("&#226;");
				break;
			case 'ã':
				buf.append("&#227;");
				break;
			case 'ä':
				buf.append("&#228;");
				break;
			case 'å':
				buf.append("&#229;");
				break;
			case 'æ':
				buf.append("&#230;");
				break;
			case 'ç':
				buf.append("&#231;");
				break;
			case 'è':
				buf.append("&#232;");
				break;
			case 'é':
				buf.append("&#233;");
				break;
			case 'ê':
				buf.append("&#234;");
				break;
			case 'ë':
				buf.append("&#235;");
				break;
			case 'ì':
				buf.append("&#236;");
				break;
			case 'í':
				buf.append("&#237;");
				break;
			case 'î':
				buf.append("&#238;");
				break;
			case 'ï':
				buf.append("&#239;");
				break;
			case 'ñ':
				buf.append("&#241;");
				break;
			case 'ò':
				buf.append("&#242;");
				break;
			case 'ó':
				buf.append("&#243;");
				break;
			case 'ô':
				buf.append("&#244;");
				break;
			case 'õ':
				buf.append("&#245;");
				break;
			case 'ö':
				buf.append("&#246;");
				break;
			case '÷':
				buf.append("&#247;");
				break;
			case 'ø':
				buf.append("&#248;");
				break;
			case 'ù':
				buf.append("&#249;");
				break;
			case 'ú':
				buf.append("&#250;");
				break;
			case 'û':
				buf.append("&#251;");
				break;
			case 'ü':
				buf.append("&#252;");
				break;
			case 'ÿ':
				buf.append("&#255;");
				break;
			case '!':
				buf.append("&#33;");
				break;
			case '$':
				buf.append("&#36;");
				break;
			case '%':
				buf.append("&#37;");
				break;
			case '#':
				buf.append("&#35;");
				break;
			case '‘':
				buf.append("&#8216;");
				break;
			case '’':
				buf.append("&#8217;");
				break;
			case '“':
				buf.append("&#8220;");
				break;
			case '”':
				buf.append("&#8221;");
				break;
			case '€':
				buf.append("&#8364;");
				break;
			case '™':
				buf.append("&#153;");
				break;

			// Letters, digits, spaces and any character without a case above are copied unchanged.
			default:
				buf.append(c);
				break;
			}
		}
		return buf.toString();
	}
	/**
	 * Shows the shared no-connection message as a long toast; it must be called on a thread with a
	 * looper, usually the UI thread.
	 */
	public static void showToast(Context c){
		 Toast.makeText(c,AppData.msg_noInternet, Toast.LENGTH_LONG).show();
	}
	/** Parses the reply at url with the reader and closes its stream, whether the parse succeeds or not. */
	public static void parse(XMLReader reader, URL url) throws IOException, SAXException {
		InputStream stream = url.openStream();
		try {
			reader.parse(new InputSource(stream));
		} finally {
			stream.close();
		}
	}
	/** Parses the reply at url into a document and closes its stream, whether the parse succeeds or not. */
	public static Document parse(DocumentBuilder builder, URL url) throws IOException, SAXException {
		InputStream stream = url.openStream();
		try {
			return builder.parse(new InputSource(stream));
		} finally {
			stream.close();
		}
	}
	/** Shows a long toast on the UI thread, for a worker thread whose looper is quit before it loops. */
	public static void showToastOnUiThread(final Activity activity, final String text){
		activity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_LONG).show();
			}
		});
	}
	/**
	 * Shows a warning dialog with the shared title and message; cancelable, so the back key also
	 * closes it.
	 */
	public static void ShowAlert(Context c){
		  
		  new AlertDialog.Builder(c)
          .setMessage(AppData.msg_noInternet)
          .setTitle(AppData.title_warning)
          .setCancelable(true)
          .setNeutralButton(android.R.string.ok,
             new DialogInterface.OnClickListener(){
             // The empty listener leaves closing to the dialog, which dismisses itself when the
             // button is pressed.
             public void onClick(DialogInterface dialog, int whichButton){}
             })
          .show();		
	}
	/**
	 * Creates the helper, then the database, then opens it, in that order, so open always follows
	 * creation.
	 */
	public static void ReadyApplicationDatabase(Context context)
	{
		// Assigned before creation, so the field holds this helper even when one of the steps
		// below fails.
		myDbHelper = new DbHelper(context);

		try 
		{
			myDbHelper.createDataBase();
		} 
		catch (Exception ioe) 
		{
			// Any exception from creation becomes an Error with a fixed message; the original
			// exception is not attached as its cause.
			throw new Error("Unable to create database");
		}
		
		try 
		{
			myDbHelper.openDataBase();
		}
		catch(SQLException sqle)
		{
			// The unchecked SQLException from opening reaches the caller unchanged.
			throw sqle;
		}
	}
}
