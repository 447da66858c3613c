/*
 * Lets the user write a private message to one friend and send it. onCreate reads the FriendShow
 * that the friend lists pass in the intent and shows the friend's name. Done refuses an empty text;
 * otherwise a worker thread makes the send script's pre-flight request and then messages a Handler
 * created on the UI thread, which posts the <SendMessage> XML to the friend, as the app's other
 * send screens do, and shows the reply. Most failures add this screen to AppData.arrLoadedActivity
 * and finish every activity in that list.
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.utility.AppData;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class FriendsSendMessageActivity extends Activity {
	/**
	 * Read from the "FriendShow" extra; its name heads the screen and its id goes into the request
	 * XML.
	 */
	public FriendShow mFriend;
	EditText sendmessage_edittext;
	ProgressDialog pgdialog;
	/**
	 * Parsed reply of the last request; the pre-flight request feeds it back into its parser, and
	 * the send reply replaces it.
	 */
	HttpResponseMessage responsereference;
	/**
	 * Encoded message, set before the worker thread starts and read when the Handler builds the
	 * request XML.
	 */
	private String text;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			setContentView(R.layout.friends_sendmessage);
			mFriend = (FriendShow) getIntent().getExtras().getSerializable("FriendShow");
			LoadScreen();
		} catch (Exception e) {
			AppData.arrLoadedActivity.add(FriendsSendMessageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.FIRST, Menu.FIRST, Menu.NONE, "Home");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			manuOption();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	private void manuOption() {
		Intent i = new Intent(FriendsSendMessageActivity.this, HomeActivity.class);
		// CLEAR_TOP returns to a HomeActivity already in the task and finishes the activities
		// above it, this screen among them.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	private void LoadScreen() {
		((TextView) findViewById(R.id.friends_sendmessage_header_text)).setText(mFriend.getFriendname());
		sendmessage_edittext = (EditText) findViewById(R.id.friends_sendmessage_edittextdown);
		Button cancel = (Button) findViewById(R.id.friends_sendmessage_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button done = (Button) findViewById(R.id.friends_sendmessage_done);
		done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Connectivity is checked here and again on the worker thread; being offline here
				// shows the toast and starts nothing.
				if (AppData.isOnline(FriendsSendMessageActivity.this)) {
					// The text is encoded before the empty check and kept in the field that the
					// Handler reads later.
					text = AppData.getEncodedstringISO(sendmessage_edittext.getText().toString());
					if (text.trim().equals("")) {
						Toast.makeText(getApplicationContext(), "Please write some text", Toast.LENGTH_SHORT).show();
					} else {
						// The dialog stays up until the Handler dismisses it, after the reply or
						// after the offline message.
						pgdialog = ProgressDialog.show(FriendsSendMessageActivity.this, "", "Loading....", true);
						Sendmessagemethod();
					}
				} else {
					AppData.showToast(FriendsSendMessageActivity.this);
				}
			}
		});
	}

	private void Sendmessagemethod() {
		// Created here, on the UI thread inside the click handler, so handleMessage runs on the UI
		// thread; the worker thread only signals it, and the send itself happens in handleMessage.
		final Handler MainThreadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The worker thread sets the "Message" key only when it finds the device offline;
				// in that case nothing is posted.
				if (msg.getData().containsKey("Message")) {
					pgdialog.dismiss();
					AppData.showToast(FriendsSendMessageActivity.this);
					return;
				}
				String xmlString = "<?xml version='1.0' encoding='utf-8' ?><SendMessage><UserId>";
				xmlString += UCGlobal.UserObj.getUserId() + "</UserId><SendType>";
				xmlString += 0 + "</SendType><MessageBody>";
				xmlString += text + "</MessageBody><SendToFriend><FriendId>";
				xmlString += mFriend.getFriendId() + "</FriendId></SendToFriend></SendMessage>";
				HttpPost httpPost = new HttpPost(WebServiceURL.GETMESSAGESENDURL());
				httpPost.setHeader("User-Agent", "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
				httpPost.setHeader("Accept", "text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
				httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
				StringEntity tmp = null;
				try {
					// The whole XML is URL-encoded as the XMLData form field to match the form
					// Content-Type, e.g. a space becomes + and < becomes %3C.
					tmp = new StringEntity("XMLData=" + URLEncoder.encode(xmlString), HTTP.UTF_8);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				httpPost.setEntity(tmp);
				DefaultHttpClient httpClient = new DefaultHttpClient();
				try {
					HttpResponse response = httpClient.execute(httpPost, new BasicHttpContext());
					String data = EntityUtils.toString(response.getEntity());
					// Only a 200 reply is parsed; any other status shows a toast instead, and the
					// dialog closes in both cases.
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						ParseXMLRESPONSEDATA(data);
					} else {
						Toast.makeText(getApplicationContext(), "Internal error", Toast.LENGTH_LONG).show();
					}
					pgdialog.dismiss();
				} catch (IOException e) {
					// A network failure finishes every activity in the shared list, this screen
					// added first.
					AppData.arrLoadedActivity.add(FriendsSendMessageActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
					e.printStackTrace();
				} finally {
					// Each send uses its own client, so its connections are released here whatever
					// the outcome.
					httpClient.getConnectionManager().shutdown();
				}
			}
		};
		new Thread() {
			@Override
			public void run() {
				// When online, the pre-flight request runs here, off the UI thread, and an empty
				// message then triggers the send in the Handler.
				if (AppData.isOnline(FriendsSendMessageActivity.this)) {
					try {
						Looper.prepare();
						ParseXMLSENDMESSAGEDATA(WebServiceURL.GETMESSAGESENDURL());
						Message msg = MainThreadHandler.obtainMessage();
						MainThreadHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();
					} catch (Exception e) {
						e.getMessage();
					}
				} else {
					// The value in the bundle is never read; handleMessage only checks that the
					// key is present.
					Bundle bun = new Bundle();
					bun.putSerializable("Message", 1);
					Message msg = MainThreadHandler.obtainMessage();
					msg.setData(bun);
					MainThreadHandler.sendMessage(msg);
				}
			}
		}.start();
	}

	/** The pre-flight request to the send script; runs on the worker thread. */
	protected void ParseXMLSENDMESSAGEDATA(String URL) {
		try {
			AllHttpResponseParser m_responseParser = new AllHttpResponseParser();
			// A reply from an earlier request, if there is one, is handed to the new parser before
			// it runs.
			if (responsereference != null)
				m_responseParser.setMyAllHttpResponse(responsereference);
			m_responseParser = (AllHttpResponseParser) AppData.getParseResult(URL, m_responseParser);
			responsereference = m_responseParser.getMyAllHttpResponse();
		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(FriendsSendMessageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}
	}

	/** Reads the send reply: 0 sent (the screen closes), 1 failed, 2 and 3 blocked either way. */
	public void ParseXMLRESPONSEDATA(String data) {
		try {
			AllHttpResponseParser m_responseParser = new AllHttpResponseParser();
			// Xml.parse feeds the reply string to the SAX handler; a malformed reply throws into
			// the catch below, which finishes the listed activities.
			Xml.parse(data, m_responseParser);
			responsereference = m_responseParser.getMyAllHttpResponse();
			if (responsereference.getResponseCode() == 0) {
				Toast.makeText(this, "Message sent", Toast.LENGTH_SHORT).show();
				finish();
			} else if (responsereference.getResponseCode() == 1) {
				Toast.makeText(this, "Failure", Toast.LENGTH_SHORT).show();
			} else if (responsereference.getResponseCode() == 2) {
				Toast.makeText(this, "Message not sent as User has blocked the sender", Toast.LENGTH_SHORT).show();
			} else if (responsereference.getResponseCode() == 3) {
				Toast.makeText(this, "Message not sent as user has been blocked by the sender", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this, "Sending cancelled", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(FriendsSendMessageActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();
		}
	}
}
