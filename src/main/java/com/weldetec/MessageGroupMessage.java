/*
 * Lets the user write a message, choose recipients on a separate selection screen, and post the
 * message to the server as XML inside a form field. The chooser is started for a result, and
 * onActivityResult keeps the returned FriendShow list, shows the checked names, counts them and
 * sets the ch flag. Sendmessagemethod starts a worker thread that first parses the send URL's
 * response into responsereference and then signals a main-thread Handler. That Handler builds the
 * XML from the message body and the checked friends, posts it with HttpClient, reads the reply
 * with _getResponseBody, and reports the parsed response code through ParseXMLRESPONSEDATA.
 */
package com.weldetec;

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
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.weldetec.utility.AppData;
import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllHttpResponseParser;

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
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MessageGroupMessage extends Activity {
	/**
	 * Holds getParent() from onCreate, which is null unless this activity is embedded in another.
	 */
	static Context _parentClass;
	private Button message_senduseredit;
	public ImageButton message_home_sendmsg;
	/**
	 * Static handle to the most recently created instance, set in onCreate.
	 */
	public static MessageGroupMessage obj_MessageGroupMessage;
	private EditText sendmessagepage_messagebody;
	public Button albumback;
	private Bundle bun;
	private int nMessageType;
	private Button sendmessagepage_sendtobutton;
	private FriendShow m_FriendShow;
	/**
	 * Set to 1 at the first checked name in onActivityResult and incremented for each later one;
	 * it decides the SendType value.
	 */
	private int count;
	/**
	 * List returned by the chooser under "match"; it is read again at send time to emit one
	 * FriendId per checked entry.
	 */
	ArrayList<FriendShow> obj_FriendShow;
	/**
	 * Last parsed server response; ParseXMLADDNOTEDATA hands it back to the parser so that parser
	 * fills the same object.
	 */
	HttpResponseMessage responsereference;
	/**
	 * Becomes true once the chooser returns with result code 1, and sending is refused while it is
	 * false.
	 */
	private boolean ch = false;
	/**
	 * Every dismissal is guarded by a null check.
	 */
	ProgressDialog pgdialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sendmessagepage);
		_parentClass = getParent();
		obj_MessageGroupMessage = this;
		new horizontaltabactivity();
		// Initialization of controls.
		message_senduseredit = (Button) findViewById(R.id.message_senduseredit);
		message_home_sendmsg = (ImageButton) findViewById(R.id.message_home_sendmsg);
		sendmessagepage_messagebody = (EditText) findViewById(R.id.sendmessagepage_messagebody);
		albumback = (Button) findViewById(R.id.albumback);

		// The launching Intent must carry extras, and getInt yields 0 when "MessageType" is
		// absent, leaving the send button at its layout visibility.
		bun = getIntent().getExtras();
		nMessageType = bun.getInt("MessageType");
		if (nMessageType == 5) {
			message_home_sendmsg.setVisibility(View.VISIBLE);
		}

		sendmessagepage_sendtobutton = (Button) findViewById(R.id.sendmessagepage_sendtobutton);
		sendmessagepage_sendtobutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent();
				i.setClass(MessageGroupMessage.this,
						MessageGroupMessageSelection.class);
				// The request code is 1, but onActivityResult tests only the result code.
				startActivityForResult(i, 1);
			}
		});

		message_home_sendmsg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Sendmessagemethod();
					}
				});

		albumback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back opens HomeActivity as a new activity rather than finishing this one.
				Intent myIntent = new Intent(MessageGroupMessage.this,
						HomeActivity.class);
				MessageGroupMessage.this.startActivity(myIntent);
			}
		});
	}

	// Configuring mode on Changing of orientation.
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-reads the extras on every resume with the same rule as onCreate.
		bun = getIntent().getExtras();
		nMessageType = bun.getInt("MessageType");
		if (nMessageType == 5) {
			message_home_sendmsg.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Call in when control return the current Activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The selection screen sets result 1 only from its Done button; leaving it by back gives
		// RESULT_CANCELED (0), so the earlier choice is kept.
		if (resultCode == 1) {
			String recipientNames = "";
			obj_FriendShow = (ArrayList<FriendShow>) data
					.getSerializableExtra("match");
			ch = true;
			// Example: A checked, B unchecked, C checked gives the text "A,C" and count 2.
			for (int i = 0; i < obj_FriendShow.size(); i++) {
				m_FriendShow = obj_FriendShow.get(i);
				if (m_FriendShow.isIschecked()) {
					if (recipientNames.length() > 0) {
						recipientNames = recipientNames + "," + m_FriendShow.getFriendname();
						count++;
					} else {
						recipientNames = recipientNames + m_FriendShow.getFriendname();
						count = 1;
					}
				}
			}
			message_senduseredit.setText(recipientNames);
		}
	}

	/**
	 * Method call when user click on the send button of send message.
	 */
	private void Sendmessagemethod() {
		// Created on the UI thread during the click, so handleMessage runs on the main thread when
		// the worker sends its message.
		final Handler MainThreadHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (ch == true) {
					// The body is one form field named XMLData; only the message text inside it is
					// percent-encoded.
					String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><SendMessage><UserId>";
					xmlString += UCGlobal.UserObj.getUserId()
							+ "</UserId><SendType>";
					// Exactly one recipient sends SendType 0, and every other count sends 1.
					if (count == 1) {
						xmlString += 0 + "</SendType><MessageBody>";
					} else {
						xmlString += 1 + "</SendType><MessageBody>";
					}
					// The text is passed through AppData.getEncodedstringISO and then URL-encoded,
					// so characters such as < or & arrive escaped rather than as markup.
					xmlString += URLEncoder.encode(AppData.getEncodedstringISO(sendmessagepage_messagebody.getText().toString()))
							+ "</MessageBody><SendToFriend>";
					for (int i = 0; i < obj_FriendShow.size(); i++) {
						m_FriendShow = obj_FriendShow.get(i);
						if (m_FriendShow.isIschecked()) {
							xmlString += "<FriendId>"
									+ m_FriendShow.getFriendId()
									+ "</FriendId>";
						}
					}
					xmlString += "</SendToFriend></SendMessage>";

					String response = null;
	                HttpPost httpPost = new HttpPost(WebServiceURL.GETMESSAGESENDURL());
	    			httpPost.setHeader(
	    							"User-Agent",
	    							"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
	    			httpPost.setHeader("Accept",	
	    							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
	    			httpPost.setHeader("Content-Type",
	    							"application/x-www-form-urlencoded");
	    			StringEntity postBody = null;
	    			try {
	    						// If the charset is rejected, postBody stays null and the request
	    						// is sent without a body.
	    						postBody = new StringEntity(xmlString,"UTF-8");
	    			} catch (UnsupportedEncodingException e1) {  
	    				e1.printStackTrace();
	    			}
	    			httpPost.setEntity(postBody);
	    			DefaultHttpClient httpClient = new DefaultHttpClient();
	    			HttpContext localContext = new BasicHttpContext();
	    			try {
	    				HttpResponse httpResponse = 
	    						httpClient.execute(httpPost, localContext);
	    				int respCode = httpResponse.getStatusLine().getStatusCode();
	    				HttpEntity entity = httpResponse.getEntity();
	    				// The body is read before the status is checked, so the entity is consumed
	    				// on every status.
	    				response = _getResponseBody(entity);
	    				
	    				// Only status 200 is parsed; any other status shows "Internal error".
	    				if (respCode == HttpStatus.SC_OK) {  
	    						try {
	    							ParseXMLRESPONSEDATA(response);
	    							if (pgdialog != null) pgdialog.dismiss();
	    						} catch(Exception e) {
	    							e.printStackTrace();
	    						}
	    				} else {
	                    	Toast.makeText(MessageGroupMessage.this, "Internal error", Toast.LENGTH_LONG).show();
	    					if (pgdialog != null) pgdialog.dismiss();
	    				}
	    			} catch (ClientProtocolException e) {  
	    				e.printStackTrace();
	    			} catch (IOException e) {  
	    				e.printStackTrace();
	    			} finally {
	    				// Each send uses its own client, so its connection manager is shut down
	    				// whether or not the request threw.
	    				httpClient.getConnectionManager().shutdown();
	    			}
				} else {
					Toast.makeText(MessageGroupMessage.this,
							"No friend selected", Toast.LENGTH_SHORT).show();
				}
			}
		};

		// Prepares a Looper for this thread, runs ParseXMLADDNOTEDATA on the send URL, and then
		// posts an empty message to trigger the real send; any exception is swallowed.
		Thread EditremoveThread = new Thread() {
			@Override
			public void run() {
				try {
					Looper.prepare();
					ParseXMLADDNOTEDATA(WebServiceURL.GETMESSAGESENDURL());
					Message msg = MainThreadHandler.obtainMessage();
					MainThreadHandler.sendMessage(msg);
					Looper.myLooper().quit();
					Looper.loop();
				} catch (Exception e) {
					e.getMessage();
				}
			}
		};
		EditremoveThread.start();
	}

	/**
	 * Fetches and parses the URL through AppData.parse. On any failure it prints the trace and
	 * leaves responsereference as it was.
	 */
	protected void ParseXMLADDNOTEDATA(String urlString) {
		try {
			URL url = new URL(urlString);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			xr.setContentHandler(responseParser);
			if (responsereference != null)
				responseParser.setMyAllHttpResponse(responsereference);
			AppData.parse(xr, url);
			responsereference = responseParser.getMyAllHttpResponse();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * Parses the reply bytes in the platform default charset. Response code 0 shows the success
	 * toast and any other code shows "Sending cancelled"; a parse failure shows neither.
	 */
	public void ParseXMLRESPONSEDATA(String data) {
		InputStream stream;
		try {
			stream = new ByteArrayInputStream(data.getBytes());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			xr.setContentHandler(responseParser);
			xr.parse(new InputSource(stream));
			responsereference = responseParser.getMyAllHttpResponse();
			stream.close();
			if (responsereference.getResponseCode() == 0) {
				Toast.makeText(MessageGroupMessage.this, " Group Message send",
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(MessageGroupMessage.this, "Sending cancelled",
						Toast.LENGTH_SHORT).show();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Buffers the whole entity as a String. A null entity or a declared length above
	 * Integer.MAX_VALUE throws, while a null content stream returns "". An unknown length (-1)
	 * passes the check.
	 */
	public String _getResponseBody(final HttpEntity entity) throws IOException,
			ParseException {

		if (entity == null) {
			throw new IllegalArgumentException("HTTP entity may not be null");
		}

		String charset = "";
		InputStream instream = entity.getContent();
		if (instream == null) {
			return "";
		}
		if (entity.getContentLength() > Integer.MAX_VALUE) {
			throw new IllegalArgumentException(
					"HTTP entity too large to be buffered in memory");
		}
		// Example: a Content-Type of "text/xml; charset=utf-8" gives utf-8; with no charset
		// parameter, HTTP.DEFAULT_CONTENT_CHARSET is used.
		charset = getContentCharSet(entity);

		if (charset == null) {
			charset = HTTP.DEFAULT_CONTENT_CHARSET;
		}
		Reader reader = new InputStreamReader(instream, charset);
		StringBuilder buffer = new StringBuilder();
		try {
			char[] buf = new char[1024];
			int l;
			// Reads 1024 chars at a time until end of stream, and the finally block closes the
			// reader even if a read fails.
			while ((l = reader.read(buf)) != -1) {
				buffer.append(buf, 0, l);
			}
		} finally {
			reader.close();
		}
		return buffer.toString();
	}
	/**
	 * Returns the charset parameter of the first Content-Type element, or null when there is no
	 * header, no elements or no such parameter.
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
