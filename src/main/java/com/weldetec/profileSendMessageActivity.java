/*
 * Lets the user choose recipients, type a message and post it to the message-send web service. The
 * recipient button opens ProfileTest for a result, and onActivityResult keeps the returned friend
 * list, fills the recipient field and sets the flags that later choose the send type. Pressing
 * done shows a progress dialog and starts a worker thread that checks connectivity and fetches the
 * send URL. The thread then posts to a handler on the UI thread, which builds the XML request from
 * the kept friend list and posts it. The reply body is read with its declared charset and parsed
 * to decide between finishing and staying.
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.utility.AppData;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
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
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class profileSendMessageActivity extends Activity {
	/**
	 * Static handle to the most recently created instance, set in onCreate.
	 */
	public static profileSendMessageActivity obj_MessageGroupMessage;
	private EditText sendmessagepage_messagebody;
	private Button message_senduseredit;
	private Button sendmessagepage_sendtobutton;
	private Button contactushome_done;
	public Button albumback;
	ProgressDialog pgdialog;
	HttpResponseMessage responsereference;
	ArrayList<FriendShow> obj_FriendShow;
	private FriendShow m_FriendShow;
	/**
	 * Becomes true once a recipient list has been returned; until then the handler refuses to send
	 * and reports that no friend was selected.
	 */
	private boolean ch=false;
	/**
	 * Number of checked friends in the last returned list; exactly 1 selects send type 0, anything
	 * else type 1.
	 */
	private int count;
	static Context _parentClass;
	public ImageButton message_home_sendmsg;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profile_send_message);
			
				
		
		// Holds the parent activity when this screen is embedded in another activity, otherwise
		// null.
		_parentClass = getParent();
		
		obj_MessageGroupMessage= this;
		sendmessagepage_messagebody = (EditText)findViewById(R.id.sendmessagepage_messagebody);
		message_senduseredit = (Button)findViewById(R.id.message_senduseredit);
		sendmessagepage_sendtobutton = (Button)findViewById(R.id.sendmessagepage_sendtobutton);
		sendmessagepage_sendtobutton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					Intent intent=new Intent();
				intent.setClass(profileSendMessageActivity.this, ProfileTest.class);
				// Request code 1 is not checked on return; onActivityResult reacts only to result
				// code 1.
				startActivityForResult(intent,1);
			}
		});
		
		contactushome_done = (Button)findViewById(R.id.contactushome_done);
		contactushome_done.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					
				Sendmessagemethod();
			}
		});
		
		Button contactus_home_cancel = (Button)findViewById(R.id.contactus_home_cancel);
		contactus_home_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				finish();
			}
		});
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode==1)
        {
			String recipientNames="";
			
			// The "match" extra carries the whole friend list, checked or not; it is kept so the
			// send step can collect the checked ids later.
			obj_FriendShow = (ArrayList<FriendShow>)data.getSerializableExtra("match");
				ch = true;
				for(int i=0;i<obj_FriendShow.size();i++)
				{
					m_FriendShow = obj_FriendShow.get(i);
					
					if(m_FriendShow.isIschecked())
					{
						// Joins checked names with commas and counts them; for example A checked,
						// B unchecked, C checked gives "A,C" and count 2.
						if (recipientNames.length() > 0) {
							recipientNames += "," + m_FriendShow.getFriendname();
							count++;
						} else {
							recipientNames += m_FriendShow.getFriendname();
							// The first checked name restarts the count at 1, so a list with no
							// checked names leaves count as it was.
							count = 1;
						}
					}
				}
				
				message_senduseredit.setText(recipientNames);
				
        }
	}
	private void Sendmessagemethod()
	{
		
		pgdialog = ProgressDialog.show(profileSendMessageActivity.this, "", "Loading....", true);
		// Created on the clicking thread, so this handler runs its messages on the UI thread; a
		// message carrying a "Message" key marks the offline case.
		final Handler MainThreadHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				if(!msg.getData().containsKey("Message"))
				{
				if(ch)
					{
					String xmlString = "<?xml version='1.0' encoding='utf-8' ?><SendMessage><UserId>";
					xmlString += UCGlobal.UserObj.getUserId() + "</UserId><SendType>";
					// Send type 0 is used for a single recipient and 1 for several.
					if(count == 1)
						xmlString += 0 + "</SendType><MessageBody>";
					else
						xmlString += 1 + "</SendType><MessageBody>";
				
					// The body is HTML-escaped so characters such as < and & in the user's text
					// cannot break the XML document.
					xmlString += TextUtils.htmlEncode(sendmessagepage_messagebody.getText().toString())
							+ "</MessageBody><SendToFriend>";
					
					for(int i=0;i<obj_FriendShow.size();i++)
					{
						m_FriendShow = obj_FriendShow.get(i);
						
						if(m_FriendShow.isIschecked())
						{
							
							// Only checked friends become FriendId elements, in list order.
							xmlString += "<FriendId>" + m_FriendShow.getFriendId() + "</FriendId>";
								
						}
					}
					xmlString += "</SendToFriend></SendMessage>";
					HttpPost httpPost = new HttpPost(WebServiceURL.GETMESSAGESENDURL());
					httpPost.setHeader("User-Agent", "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
					httpPost.setHeader("Accept", "text/html,application/xml,application/xhtml+xml,"
			                    + "text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
					httpPost.setHeader("Content-Type","application/x-www-form-urlencoded");
					StringEntity tmp = null;
					try {
						    // The XML is URL-encoded and sent as the single form field XMLData,
						    // which matches the form-urlencoded content type set above.
						    tmp = new StringEntity("XMLData=" + URLEncoder.encode(xmlString, "UTF-8"),"UTF-8");
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					httpPost.setEntity(tmp);

					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpContext localContext = new BasicHttpContext();
					HttpResponse response;
			
	
					try {
						response = httpClient.execute(httpPost, localContext);
						final int statusCode = response.getStatusLine().getStatusCode();
						HttpEntity entity = response.getEntity();
						// The body is read before the status check, so it is available for parsing
						// whenever the reply is 200.
						String data =  _getResponseBody(entity);
				
					if(statusCode==HttpStatus.SC_OK)
					{	
						try {
							ParseXMLRESPONSEDATA(data);
							// The dialog is dismissed only after parsing completes; on success
							// parsing also finishes the activity.
							pgdialog.dismiss();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					else
					{
						Toast.makeText(profileSendMessageActivity.this, "Internal error", Toast.LENGTH_LONG).show();
						pgdialog.dismiss();
					}
					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
						Toast.makeText(profileSendMessageActivity.this, "Internal error", Toast.LENGTH_LONG).show();
						pgdialog.dismiss();
					} finally {
						// Shuts down this client's connections whatever the outcome, since a new
						// client is created for each send.
						httpClient.getConnectionManager().shutdown();
					}
			}
			else
			{
				pgdialog.dismiss();
				Toast.makeText(profileSendMessageActivity.this, "No friend selected", Toast.LENGTH_SHORT).show();
			}
		
					} 
					else
					{
						pgdialog.dismiss();
						AppData.showToast(profileSendMessageActivity.this);
					}
					
			}
		};
		
		
		new Thread() {
			public void run() {
				// Without a connection, the thread posts a bundle with the "Message" key, and the
				// handler shows the AppData toast instead of sending.
				if (AppData.isOnline(profileSendMessageActivity.this)) {
					try {
						
							// A looper is prepared for this worker thread, then quit before loop
							// is entered, so loop returns straight away and the thread can end.
							Looper.prepare();
							ParseXMLADDNOTEDATA(WebServiceURL.GETMESSAGESENDURL());
							// The posted message has no data, which tells the handler to go on
							// with the send.
							Message msg = MainThreadHandler.obtainMessage();
							MainThreadHandler.sendMessage(msg);
							Looper.myLooper().quit();
							Looper.loop();
					
					} catch (Exception e) {
						e.getMessage();
					}
				} 
				else {
						Bundle bun = new Bundle();
						bun.putSerializable("Message", 1);
						Message msg = MainThreadHandler.obtainMessage();
						msg.setData(bun);
						MainThreadHandler.sendMessage(msg);
					}
			}
		}.start();
		}
	
	/**
	 * Parses the XML served at the given URL into an AllHttpResponseParser; an existing
	 * responsereference is handed to the parser first, and the parser's result replaces it.
	 */
	protected void ParseXMLADDNOTEDATA(String URL1) {
		try {

			
			URL url = new URL(URL1);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();		
			AllHttpResponseParser responseParser=new AllHttpResponseParser();
			xr.setContentHandler(responseParser);
			if(responsereference!=null)
				responseParser.setMyAllHttpResponse(responsereference);
			AppData.parse(xr, url);
			responsereference=responseParser.getMyAllHttpResponse();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	} 
	
	/**
	 * Turns the send reply into a response object; code 0 shows a confirmation and finishes the
	 * screen, any other code shows a cancellation toast and dismisses the dialog.
	 */
	public void ParseXMLRESPONSEDATA(String data) {
		try {
					
			// Bytes come from the platform default charset, and the parser detects the encoding
			// from those bytes or the XML declaration.
			InputStream fstream = new ByteArrayInputStream(data.getBytes());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();		
			AllHttpResponseParser responseParser=new AllHttpResponseParser();
			xr.setContentHandler(responseParser);
			xr.parse(new InputSource(fstream));
			responsereference=responseParser.getMyAllHttpResponse();
			fstream.close();
			
			if(responsereference.getResponseCode()==0)
			{
				Toast.makeText(this, "Message send", Toast.LENGTH_SHORT).show();
				finish();
			}
			else
			{
				Toast.makeText(this, "Sending cancelled", Toast.LENGTH_SHORT).show();
				pgdialog.dismiss();
			}
				
		} catch (Exception e) {
			e.printStackTrace();
			
		}
	}
	
	/**
	 * Reads the whole entity into a string in 1024-char chunks; a null entity throws, a null
	 * content stream yields "", and the reader is closed even if reading fails.
	 */
	public String _getResponseBody(final HttpEntity entity) throws IOException, ParseException {

        if (entity == null) {
            throw new IllegalArgumentException("HTTP entity may not be null");
        }

        InputStream instream = entity.getContent();
        if (instream == null) {
            return "";
        }
        // A declared length above Integer.MAX_VALUE is refused before buffering; an unknown length
        // of -1 passes this check.
        if (entity.getContentLength() > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(
                    "HTTP entity too large to be buffered in memory");
        }
        String charset = getContentCharSet(entity);
        if (charset == null){
            // ISO-8859-1 is the default HTTP charset when the Content-Type names none.
            charset = "ISO-8859-1";
        }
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
	 * "text/xml; charset=utf-8", or null when there is no header or no such parameter.
	 */
	public String getContentCharSet(final HttpEntity entity)
			throws ParseException {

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
	
}
