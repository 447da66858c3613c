/*
 * Contact screen where the user writes a message, optionally with smiley codes, and sends it, or
 * sends a friend request, with the id 9726 that both XML bodies hard-code. Both sends follow one
 * pattern: a background thread first fetches and parses a reply from a service URL into the shared
 * field responsereference, then posts an empty message to a Handler made on the UI thread, whose
 * handleMessage builds an XML body and POSTs it. The message path reads its text from the field
 * text, which the send button sets before the thread starts. Most failures add this activity to
 * AppData.arrLoadedActivity and finish every activity in that list.
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.Smiley_setget;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.adapter.SmileyAdapter;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.utility.AppData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

public class Contactusactivity extends Activity implements onNotifySmileyMessage {
	private EditText contactus_write;
	/**
	 * Set on the first onResume so the text watcher is attached once; without it each return to
	 * the screen would add another watcher and repeat the deletions and toasts.
	 */
	private boolean watcherAdded;
	private Button contactus_cancel, contactus_tagboard, contactus_addfriend, send;

	private String Contactuspost_URL_LINK, Contactus_URL_LINK;
	private Context mContext;
	/**
	 * Last parsed server reply; written by the background fetches and by ParseXMLRESPONSEDATA, and
	 * read on the UI thread when the friend request XML is built.
	 */
	HttpResponseMessage responsereference;
	FriendShow mFriend;
	ProgressDialog pgdialog, processdialog;
	private TextView add_smilly;
	/**
	 * text holds the ISO-encoded message taken when send is pressed; the send handler reads it
	 * later on the UI thread.
	 */
	private String textBeforeSmiley, text;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Any exception while building the screen lands in the catch below, which closes this and
		// every listed activity.
		try{
		setContentView(R.layout.contactus);
	
		contactus_write = (EditText) findViewById(R.id.Contactus_write);
		add_smilly = (TextView) findViewById(R.id.add_smilly);
		// Keeps the keyboard hidden when the screen opens, until the user taps the field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		contactus_cancel = (Button) findViewById(R.id.contactus_cancel);
		contactus_cancel.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View arg0) {
				// overridePendingTransition right after finish sets the animation used for leaving
				// this screen.
				Contactusactivity.this.finish();
				overridePendingTransition(R.anim.diag_slide_enter,
						R.anim.diag_slide_leave);

			}
		});
		contactus_tagboard = (Button) findViewById(R.id.Contactus_tagboard);
		contactus_tagboard.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View arg0) {
				Toast.makeText(Contactusactivity.this, "UnderConstruction", Toast.LENGTH_LONG).show();

			}
		});
		contactus_addfriend = (Button) findViewById(R.id.contactus_addfriend);
		contactus_addfriend.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				// A value of 2 only shows a toast; any other value starts the two-step friend
				// request.
				if(UCGlobal.UserObj.getIsAdminAlreadyFriend()==2)
				{
					Toast.makeText(Contactusactivity.this, "Already a Friend", Toast.LENGTH_LONG).show();
				}
				else
				{
					Loadpostfriendrequest();
				}
			}
		});
		send = (Button) findViewById(R.id.contactus_done);
		send.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				if (AppData.isOnline(Contactusactivity.this)) {
					// The text is encoded before the emptiness check, so the check sees the
					// encoded form; input of only spaces trims to empty and is refused.
					text = AppData.getEncodedstringISO(contactus_write.getText().toString());
					if (text.trim().equals("")) {
						Toast.makeText(getApplicationContext(),
								"Please write some text", Toast.LENGTH_SHORT).show();
					} else {
						LoadMessageSend();
					}
				} else {
					AppData.showToast(Contactusactivity.this);
				}
			}
		});
		// Each tap builds a new adapter for the gallery, registers this activity for the adapter's
		// smiley callback and makes the gallery visible.
		add_smilly.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				final Gallery gallery = (Gallery) findViewById(R.id.gallery);

				final SmileyAdapter m_adapter = new SmileyAdapter(
						Contactusactivity.this);
				gallery.setAdapter(m_adapter);
				gallery.setSpacing(5);
				gallery.setVisibility(View.VISIBLE);
				m_adapter.setM_onNotifySmileyMessage(Contactusactivity.this);
				gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						// The selected index lives in a static field of the adapter, so every
						// SmileyAdapter instance sees it; notifyDataSetChanged redraws the items
						// for the new selection.
						SmileyAdapter.selectedPosition = arg2;
						m_adapter.notifyDataSetChanged();
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
				gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

						// Only a tap on the item that is already selected inserts its code; e.g.
						// with item 3 selected, tapping item 3 appends its code, while tapping
						// item 5 inserts nothing here.
						if (SmileyAdapter.selectedPosition == arg2) {
							Smiley obj = new Smiley();
							textBeforeSmiley = contactus_write.getText().toString();
							String smileyCode = (obj.getAdd_smiley().get(arg2))
									.getSmiley_id();
							// Clearing and refilling the field makes the code always land after
							// the existing text, whatever the cursor position.
							contactus_write.setText("");
							contactus_write.append(textBeforeSmiley + smileyCode);
						}
					}
				});

			}
		});
		}
	catch(Exception e){
		// Adding this activity first means the loop below finishes it too, along with every
		// activity already in the list.
		AppData.arrLoadedActivity.add(this);
		for(int i = 0;i < AppData.arrLoadedActivity.size();i++){
			Activity act = AppData.arrLoadedActivity.get(i);
			act.finish();
		}
		e.printStackTrace();
	  }
	}
	protected void onResume() {
		super.onResume();
		if(watcherAdded) return;
		watcherAdded = true;
		contactus_write.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(s.length() > 0){
				// Only the last character is checked, so characters are caught as they are typed,
				// while a pasted string keeps listed codes that are followed by other characters.
				int n = s.toString().length() - 1;
				long a = (long)s.charAt(n);
				// Rejected codes are 161 to 163 and the single values 165, 167, 169, 171, 174, 187
				// and 191; e.g. a final character with code 169 is removed with a toast, while 170
				// is kept.
				if((a>=161 && a<= 163) || a== 165 || a == 167 || a== 169|| a== 171|| a== 174 || a== 187 || a== 191){
					
					// Deleting from the Editable fires afterTextChanged again, so a run of
					// rejected characters at the end is removed one by one.
					s.delete(n, n+1);
					Toast.makeText(getApplicationContext(), "The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
					
					}
				 
				}
			}
		});
		
	}
	// Home
	public boolean onCreateOptionsMenu(Menu menu) {
		// Group 1, id 1, order 0; onOptionsItemSelected matches on the id 1.
		menu.add(1, 1, 0, "Home");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case 1:
			// The Home item still falls through to the superclass call below.
			manuOption();
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	private void manuOption() {
		Intent i = new Intent(Contactusactivity.this, HomeActivity.class);
		// If HomeActivity is already in the task, CLEAR_TOP closes the activities above it, this
		// one included, instead of stacking a new copy.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
		// fREIND ADD
		public void Loadpostfriendrequest() {

			// The URL must be set before the thread starts, since both the first fetch and the
			// later POST read Contactuspost_URL_LINK.
			loadpostrequestURL();
			processdialog = ProgressDialog.show(this, "", "Loading....", true);
			// Created here on the UI thread, so handleMessage runs on the UI thread once the
			// background fetch has stored responsereference.
			final Handler MainThreadHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// a failed first request has closed the screens: nothing is sent
					if (responsereference == null) {
						processdialog.dismiss();
						return;
					}

					// ResponseCode carries the code from the first request's reply; e.g. user 42
					// with code 0 gives
					// <ResponseCode>0</ResponseCode><UserId>42</UserId><ToUid>9726</ToUid>.
					String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?>"
							+ "<FriendRequest><ResponseCode>";
					xmlString = xmlString + responsereference.getResponseCode() + "</ResponseCode><UserId>";
					xmlString = xmlString + UCGlobal.UserObj.getUserId() + "</UserId><ToUid>";
					xmlString = xmlString + 9726+ "</ToUid><Message>";
					xmlString = xmlString + "Add me as a friend" + "</Message></FriendRequest>";

					// The POST goes to the same URL that the background thread fetched first.
					HttpPost httpPost = new HttpPost(Contactuspost_URL_LINK);
					httpPost.setHeader("User-Agent",
							"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
					httpPost.setHeader("Accept",
							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
					// The body is the XMLData= prefix followed by the XML as it is, without the
					// URL encoding that LoadMessageSend applies.
					httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
					StringEntity tmp = null;

					try {
						tmp = new StringEntity(xmlString, "UTF-8");
					} catch (UnsupportedEncodingException e) {
						AppData.arrLoadedActivity.add(Contactusactivity.this);
						for(int i = 0;i < AppData.arrLoadedActivity.size();i++){
							Activity act = AppData.arrLoadedActivity.get(i);
							act.finish();
						}
						e.printStackTrace();
					}

					httpPost.setEntity(tmp);

					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpContext localContext = new BasicHttpContext();

					try {
						HttpResponse response = httpClient.execute(httpPost,
								localContext);

						// Only status 200 counts as success; any other status shows a toast,
						// dismisses the dialog and closes this screen.
						if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							try {
								Toast.makeText(Contactusactivity.this, "Friend request sent", Toast.LENGTH_LONG).show();
								processdialog.dismiss();
							} catch (Exception e) {
								AppData.arrLoadedActivity.add(Contactusactivity.this);
								for(int i = 0;i < AppData.arrLoadedActivity.size();i++){
									Activity act = AppData.arrLoadedActivity.get(i);
									act.finish();
								}
								e.printStackTrace();
							}

						} else {
							Toast.makeText(getApplicationContext(),
									"Could not Add", Toast.LENGTH_LONG).show();
							processdialog.dismiss();
							finish();
						}

					} catch (ClientProtocolException e) {
						AppData.arrLoadedActivity.add(Contactusactivity.this);
						for(int i = 0;i < AppData.arrLoadedActivity.size();i++){
							Activity act = AppData.arrLoadedActivity.get(i);
							act.finish();
						}
						e.printStackTrace();
					} catch (IOException e) {
						AppData.arrLoadedActivity.add(Contactusactivity.this);
						for(int i = 0;i < AppData.arrLoadedActivity.size();i++){
							Activity act = AppData.arrLoadedActivity.get(i);
							act.finish();
						}
						e.printStackTrace();
					} finally {
						// Shutting down the connection manager releases the client's connections
						// whether the request succeeded or threw.
						httpClient.getConnectionManager().shutdown();
					}

				}
			};

			// The fetch runs here, off the UI thread; the empty message only tells the handler
			// that responsereference is ready.
			Thread background = new Thread() {
				public void run() {

					try {
						// Looper.prepare gives this thread a looper, which Toast.makeText and
						// Handler need on a non-UI thread.
						Looper.prepare();
						Toast.makeText(Contactusactivity.this, "step 0", Toast.LENGTH_LONG);
						ParseXMLPostcontactDATA(Contactuspost_URL_LINK);
						Message msg = MainThreadHandler.obtainMessage();
						Toast.makeText(Contactusactivity.this, "step 1", Toast.LENGTH_LONG);
						MainThreadHandler.sendMessage(msg);
						Toast.makeText(Contactusactivity.this, "step 2", Toast.LENGTH_LONG);
						Looper.myLooper().quit();
						Looper.loop();
						Toast.makeText(Contactusactivity.this, "step 3", Toast.LENGTH_LONG);
					} catch (Exception e) {
						AppData.arrLoadedActivity.add(Contactusactivity.this);
						for(int i = 0;i < AppData.arrLoadedActivity.size();i++){
							Activity act = AppData.arrLoadedActivity.get(i);
							act.finish();
						}
						e.getMessage();
					}
				}
			};
			background.start();

		}

		// Friend request Url Link
		public void loadpostrequestURL() {

			// Called before each friend request, so the link always reflects what WebServiceURL
			// returns at that moment.
			Contactuspost_URL_LINK = WebServiceURL.GETCONTACTUSPOST();
		}

		// Parsing for the Contact us
		public void ParseXMLPostcontactDATA(String URL) {
			try {
				AllHttpResponseParser responseParser = new AllHttpResponseParser();
				// When an earlier reply exists, the parser starts from it; the reply taken from
				// the returned parser then replaces the field.
				if (responsereference != null) {
					responseParser.setMyAllHttpResponse(responsereference);
				}
				AllHttpResponseParser parsedResponse = (AllHttpResponseParser) AppData.getParseResult(URL, responseParser);
				responsereference = parsedResponse.getMyAllHttpResponse();
			} catch (Exception ex) {
				// Runs on the background thread; if getParseResult throws, responsereference keeps
				// its previous value.
				AppData.arrLoadedActivity.add(this);
				for(int i = 0;i < AppData.arrLoadedActivity.size();i++){
					Activity act = AppData.arrLoadedActivity.get(i);
					act.finish();
				}
				ex.printStackTrace();

			}

		}
		/**
		 * Same two-step flow as the friend request: the thread fetches GETMESSAGESENDURL, then the
		 * handler POSTs the message to that URL.
		 */
		public void LoadMessageSend() {
			final Handler MainThreadHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);

					String xmlString = "XMLData="
							+ "<?xml version='1.0' encoding='utf-8' ?><SendMessage><UserId>";
					xmlString = xmlString + UCGlobal.UserObj.getUserId()
							+ "</UserId><SendType>";
					// SendType is always 0, and the field text goes into MessageBody as it is,
					// with no XML escaping.
					xmlString = xmlString + 0 + "</SendType><MessageBody>";
					xmlString = xmlString + text
							+ "</MessageBody><SendToFriend><FriendId>";
					xmlString = xmlString + 9726
							+ "</FriendId></SendToFriend></SendMessage>";

					HttpPost httpPost = new HttpPost(WebServiceURL.GETMESSAGESENDURL());
					httpPost.setHeader("User-Agent",
							"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
					httpPost.setHeader("Accept",
							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
					httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");

					StringEntity tmp = null;
					
					// Only the XML is URL-encoded, and the XMLData= prefix is put back unencoded
					// so the server gets a form field named XMLData; e.g. "<a b>" becomes
					// "%3Ca+b%3E".
					String rawXml = xmlString.replace("XMLData=", "");
					// The one-argument URLEncoder.encode uses the platform default charset.
					String encoded = URLEncoder.encode(rawXml);
					String formBody = "XMLData="+encoded;
					
					try {
						tmp = new StringEntity(formBody, HTTP.UTF_8);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}

					httpPost.setEntity(tmp);

					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpContext localContext = new BasicHttpContext();

					try {
						HttpResponse response = httpClient.execute(httpPost,
								localContext);
						// The body is read before the status test so the same response can be
						// parsed on success.
						int s = response.getStatusLine().getStatusCode();
						HttpEntity entity = response.getEntity();
						String data = _getResponseBody(entity);

						// Any status other than 200 shows a toast, dismisses pgdialog if one
						// exists and closes this screen.
						if (s == HttpStatus.SC_OK) {
							ParseXMLRESPONSEDATA(data);
						} else {

							Toast.makeText(getApplicationContext(),
									"Internal error", Toast.LENGTH_LONG).show();
							if (pgdialog != null) {
								pgdialog.dismiss();
							}
							Contactusactivity.this.finish();

						}

					} catch (ClientProtocolException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						httpClient.getConnectionManager().shutdown();
					}

				}
			};

			Thread background = new Thread() {
				public void run() {

					try {
						Looper.prepare();
						// Waits for this fetch before signalling the handler, so the POST always
						// follows it.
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
			background.start();

		}
		/**
		 * Works like ParseXMLPostcontactDATA: an earlier reply seeds the parser, and the reply
		 * taken from the returned parser replaces responsereference.
		 */
		protected void ParseXMLADDNOTEDATA(String URL) {
			try {
				AllHttpResponseParser responseParser = new AllHttpResponseParser();
				if (responsereference != null) {
					responseParser.setMyAllHttpResponse(responsereference);
				}
				AllHttpResponseParser parsedResponse = (AllHttpResponseParser) AppData.getParseResult(URL, responseParser);
				responsereference = parsedResponse.getMyAllHttpResponse();
			} catch (Exception ex) {
				AppData.arrLoadedActivity.add(this);
				for(int i = 0;i < AppData.arrLoadedActivity.size();i++){
					Activity act = AppData.arrLoadedActivity.get(i);
					act.finish();
				}
				ex.printStackTrace();

			}

		}
/**
 * Parses the send reply with a SAX handler and maps its code: 0 sent, 1 failed, 2 and 3 the two
 * blocked cases; each of these shows a toast and finishes the screen, while any other code leaves
 * it open with no message.
 */
public void ParseXMLRESPONSEDATA(String data) {
			
			try {
				AllHttpResponseParser responseParser = new AllHttpResponseParser();
				Xml.parse(data, responseParser);
				responsereference = responseParser.getMyAllHttpResponse();
				if(responsereference.getResponseCode()==0)
				{
					Toast.makeText(this, "Message sent",
							Toast.LENGTH_SHORT).show();
					contactus_write.clearFocus();
					// On success the field loses focus and the soft keyboard is requested for it
					// just before the screen finishes.
					InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					mgr.showSoftInput(contactus_write, InputMethodManager.SHOW_IMPLICIT);
					finish();
				}

				else if(responsereference.getResponseCode()==1)
				{
					Toast.makeText(this, "Failed",
							Toast.LENGTH_SHORT).show();
					finish();
				}
				else if(responsereference.getResponseCode()==2)
				{
					Toast.makeText(this, "Message not sent as user has blocked Admin",
							Toast.LENGTH_LONG).show();
					finish();
				}
				else if(responsereference.getResponseCode()==3)
				{
					Toast.makeText(this, "Message not sent as user has been blocked by Admin", Toast.LENGTH_LONG).show();
					finish();
				}	
				
			} catch (Exception ex) {
				// A parse error, or a null reply object when getResponseCode is called, ends up
				// here and closes every listed activity.
				AppData.arrLoadedActivity.add(this);
				for(int i = 0;i < AppData.arrLoadedActivity.size();i++){
					Activity act = AppData.arrLoadedActivity.get(i);
					act.finish();
				}
				ex.printStackTrace();
			
				

			}
		}

		/**
		 * Reads the whole entity into a String: a null entity throws, a null stream gives "", and
		 * a declared length above Integer.MAX_VALUE throws, while an unknown length of -1 passes.
		 * The charset comes from the Content-Type header, falling back to
		 * HTTP.DEFAULT_CONTENT_CHARSET.
		 */
		public String _getResponseBody(final HttpEntity entity)
				throws IOException, ParseException {

			if (entity == null) {
				throw new IllegalArgumentException("HTTP entity may not be null");
			}

			InputStream instream = entity.getContent();
			if (instream == null) {
				return "";
			}
			if (entity.getContentLength() > Integer.MAX_VALUE) {
				throw new IllegalArgumentException(
						"HTTP entity too large to be buffered in memory");
			}
			String charset = getContentCharSet(entity);
			if (charset == null) {
				charset = HTTP.DEFAULT_CONTENT_CHARSET;
			}
			Reader reader = new InputStreamReader(instream, charset);
			StringBuilder buffer = new StringBuilder();

			try {
				// Reads 1024 characters at a time until read returns -1; the finally block closes
				// the reader even when a read throws.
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
		 * Returns the charset parameter of the first Content-Type element, or null when the
		 * header, element or parameter is absent; e.g. "text/xml; charset=UTF-8" gives "UTF-8" and
		 * "text/xml" gives null.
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

	/**
	 * Callback from SmileyAdapter, registered through setM_onNotifySmileyMessage; appends the
	 * given code after the existing text, as the gallery click does, and if getText throws, the
	 * previous textBeforeSmiley is reused.
	 */
	@Override
	public void onDsiplayMessage(String message) {
		
		try {
			textBeforeSmiley = contactus_write.getText().toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		contactus_write.setText("");
		contactus_write.append(textBeforeSmiley + message);

		
	}		

}
