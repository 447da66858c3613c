package com.weldetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.MessageBase_ChildTagShow;
import com.weldetec.BaseObject.Message_Base;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.Messageconversationparser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.WebServiceHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MessageshowActivity extends Activity implements ProgressAction,
		onNotifySmileyMessage {
	private Message_Base obj_Message_Base;
	private String text;
	private int typeval;
	private String Friendsname;
	long fromuserid;
	private Button messageinboxshow_save;

	private int messagetype;
	String messageshow_link;
	WebServiceHelper obj_WebServiceHelper;
	ProgressDialog pgdialog;
	HttpResponseMessage responsereference;

	private void Delete() {
		try {

			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			if (obj_Message_Base.getMessageType() == 4
					&& messageinboxshow_save.isPressed()) {
				alertbox.setMessage("Do you want to delete Permanently?");
			} else if (obj_Message_Base.getMessageType() == 4) {
				alertbox.setMessage("Do you want to Undelete ?");
			} else {
				alertbox.setMessage("Do you want to Delete?");
			}
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {
							Handler MainThreadHandler = new Handler() {
								@Override
								public void handleMessage(Message msg) {
									super.handleMessage(msg);
									Bundle _bun = msg.getData();
									if (!_bun.containsKey("Message")) {
										String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><DeleteMessage><UserId>";
										xmlString += UCGlobal.UserObj
												.getUserId() + "</UserId>";
										if (typeval == 1) {
											xmlString += "<DeleteType>" + 0
													+ "</DeleteType>";
										}
										if (typeval == 2) {
											xmlString += "<DeleteType>" + 1
													+ "</DeleteType>";
										}
										if (typeval == 3) {
											xmlString += "<DeleteType>" + 2
													+ "</DeleteType>";
										}
										switch (obj_Message_Base
												.getMessageType()) {
										case 0:
											xmlString += "<MessageType>" + 0
													+ "</MessageType>";
											break;
										case 1:
											xmlString += "<MessageType>" + 1
													+ "</MessageType>";
											break;
										case 2:
											xmlString += "<MessageType>" + 2
													+ "</MessageType>";
											break;
										case 3:
											xmlString += "<MessageType>" + 3
													+ "</MessageType>";
											break;
										case 4:
											xmlString += "<MessageType>" + 4
													+ "</MessageType>";
											break;
										default:
											break;
										}
										xmlString += "<DeleteFriends>" + "<FriendId>"
												+ fromuserid + "</FriendId>"
												+ "</DeleteFriends></DeleteMessage>";

										HttpPost httpPost = new HttpPost(
												WebServiceURL
														.GETMESSAGEDELETEURL());
										httpPost.setHeader(
												"User-Agent",
												"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
										httpPost.setHeader(
												"Accept",
												"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
										httpPost.setHeader("Content-Type",
												"application/x-www-form-urlencoded");
										
										StringEntity tmp = null;
										try {
											tmp = new StringEntity(xmlString,
													"UTF-8");
										} catch (UnsupportedEncodingException e1) {
											for (int i = 0; i < AppData.arrLoadedActivity
													.size(); i++) {
												Activity activity = new Activity();
												activity = AppData.arrLoadedActivity
														.get(i);
												activity.finish();
											}
											e1.printStackTrace();
										}
										httpPost.setEntity(tmp);
										DefaultHttpClient httpClient = new DefaultHttpClient();
										HttpContext localContext = new BasicHttpContext();
										try {
											HttpResponse response = httpClient
													.execute(httpPost,
															localContext);
											int s = response.getStatusLine()
													.getStatusCode();
											HttpEntity entity = response
													.getEntity();
											String data = _getResponseBody(entity);
											if (s == 200) {
												ParseXMLRESPONSEDATAFORDELETE(data);
											} else {
												Toast.makeText(
														MessageshowActivity.this,
														"Internal error",
														Toast.LENGTH_LONG)
														.show();
												pgdialog.dismiss();
											}
										} catch (ClientProtocolException e1) {
											AppData.arrLoadedActivity
													.add(MessageshowActivity.this);
											for (int i = 0; i < AppData.arrLoadedActivity
													.size(); i++) {
												Activity activity = new Activity();
												activity = AppData.arrLoadedActivity
														.get(i);
												activity.finish();
											}
											e1.printStackTrace();
										} catch (IOException e1) {
											AppData.arrLoadedActivity
													.add(MessageshowActivity.this);
											for (int i = 0; i < AppData.arrLoadedActivity
													.size(); i++) {
												Activity activity = new Activity();
												activity = AppData.arrLoadedActivity
														.get(i);
												activity.finish();
											}
											e1.printStackTrace();
										}

									} else {
										pgdialog.dismiss();
										AppData.showToast(MessageshowActivity.this);
									}
								}
							};
							Thread ThreadHttpSend = new Thread() {
								public void run() {

									if (AppData
											.isOnline(MessageshowActivity.this)) {
										try {
											Looper.prepare();
											ParseXMLADDNOTEDATA(WebServiceURL
													.GETMESSAGEDELETEURL());
											Message msg = MainThreadHandler
													.obtainMessage();
											MainThreadHandler.sendMessage(msg);

											Looper.loop();
											Looper.myLooper().quit();
										} catch (Exception e) {
											for (int i = 0; i < AppData.arrLoadedActivity
													.size(); i++) {
												Activity activity = new Activity();
												activity = AppData.arrLoadedActivity
														.get(i);
												activity.finish();
											}
											e.getMessage();
										}
									} else {
										Bundle bun = new Bundle();
										bun.putSerializable("Message", 1);
										Message msg = MainThreadHandler
												.obtainMessage();
										msg.setData(bun);
										MainThreadHandler.sendMessage(msg);
									}
								}
							};
							ThreadHttpSend.start();

						}
					});

			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {

						}
					});
			alertbox.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	private void ParseXMLRESPONSEDATAFORDELETE(String data) {
		
		try {
			InputStream fstream = new ByteArrayInputStream(data.getBytes());
			// Get the SAXParser from SAXParserFactory
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			// Get the XMLReader of the SAXParser we created
			XMLReader xr = sp.getXMLReader();

			AllHttpResponseParser m_topfriensParser = new AllHttpResponseParser();
			xr.setContentHandler(m_topfriensParser);

			xr.parse(new InputSource(fstream));
			responsereference = m_topfriensParser.getMyAllHttpResponse();
			fstream.close();
			if (responsereference.getResponseCode() == 0) {
				
				Toast.makeText(MessageshowActivity.this,
						"Success",
						Toast.LENGTH_SHORT).show();
				Intent add = new Intent();
				add.setClass(MessageshowActivity.this, horizontaltabactivity.class);
				startActivity(add);
			} else {
		
				Toast.makeText(MessageshowActivity.this,
						"Failed",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			AppData.arrLoadedActivity
					.add(MessageshowActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity
					.size(); i++) {
				Activity activity = new Activity();
				activity = AppData.arrLoadedActivity
						.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}

	}

	private void ReplyMessagemethod() {
		

		Handler MainThreadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bundle _bun = msg.getData();
				if (!_bun.containsKey("Message")) {
					String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><SendMessage><UserId>";
					xmlString += UCGlobal.UserObj.getUserId()
							+ "</UserId><SendType>";
					xmlString += 0 + "</SendType><MessageBody>";
					xmlString += text + "</MessageBody><SendToFriend>";
					xmlString += "<FriendId>" + fromuserid + "</FriendId></SendToFriend></SendMessage>";

					HttpPost httpPost = new HttpPost(
							WebServiceURL.GETMESSAGESENDURL());
					httpPost.setHeader("User-Agent",
							"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
					httpPost.setHeader(
							"Accept",
							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
					httpPost.setHeader("Content-Type",
							"application/x-www-form-urlencoded");
					
			        String ttt = xmlString.replace("XMLData=", "");
			        String encoded = URLEncoder.encode(ttt);
			        String gg = "XMLData="+encoded;
					StringEntity tmp = null;
					try {
						 
						tmp = new StringEntity(gg,
								"UTF-8");
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
					httpPost.setEntity(tmp);
					DefaultHttpClient httpClient = new DefaultHttpClient();
					HttpContext localContext = new BasicHttpContext();
					try {
						HttpResponse response = httpClient.execute(httpPost,
								localContext);
						int s = response.getStatusLine().getStatusCode();
						HttpEntity entity = response.getEntity();
						String data = _getResponseBody(entity);
						if (s == 200) {
							ParseXMLRESPONSEDATA(data);
						} else {
							Toast.makeText(getApplicationContext(),
									"Internal error", Toast.LENGTH_LONG).show();
							pgdialog.dismiss();
							finish();
						}
					} catch (ClientProtocolException e1) {
						AppData.arrLoadedActivity.add(MessageshowActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e1.printStackTrace();
					} catch (IOException e1) {
						AppData.arrLoadedActivity.add(MessageshowActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e1.printStackTrace();
					}

				} else {
					pgdialog.dismiss();
					AppData.showToast(MessageshowActivity.this);
				}
			}
		};
		Thread ThreadHttpSend = new Thread() {
			public void run() {

				if (AppData.isOnline(MessageshowActivity.this)) {
					try {
						Looper.prepare();
						ParseXMLADDNOTEDATA(WebServiceURL.GETMESSAGESENDURL());
						Message msg = MainThreadHandler.obtainMessage();
						MainThreadHandler.sendMessage(msg);

						Looper.loop();
						Looper.myLooper().quit();
					} catch (Exception e) {
						AppData.arrLoadedActivity.add(MessageshowActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.getMessage();
					}
				} else {
					Bundle bun = new Bundle();
					bun.putSerializable("Message", 1);
					Message msg = MainThreadHandler.obtainMessage();
					msg.setData(bun);
					MainThreadHandler.sendMessage(msg);
				}

			}

		};
		ThreadHttpSend.start();

	}
	protected void ParseXMLADDNOTEDATA(String URL1) {
		try {

			URL url = new URL(URL1);
			// Get the SAXParser from SAXParserFactory
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			// Get the XMLReader of the SAXParser we created
			XMLReader xr = sp.getXMLReader();

			AllHttpResponseParser m_topfriensParser = new AllHttpResponseParser();
			xr.setContentHandler(m_topfriensParser);

			if (responsereference != null) {
				m_topfriensParser.setMyAllHttpResponse(responsereference);
			}
			xr.parse(new InputSource(url.openStream()));

			responsereference = m_topfriensParser.getMyAllHttpResponse();

		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(MessageshowActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = new Activity();
				activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			ex.printStackTrace();

		}

	}
	
	
	private void LoadMessageList(int firstindex, int lastindex) {
		try {
			String range = firstindex + "-" + lastindex;

			if (Friendsname.equalsIgnoreCase("friend_request")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-2L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-3L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-4L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-5L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-8L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("name_changed")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-9L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-6L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("confess_comment")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-14L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("blog_comment")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-13L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-16L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-17L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-18L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-22L, messagetype, range);
			} else if (Friendsname.equalsIgnoreCase("tag_received")) {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								-7L, messagetype, range);
			} else {
				messageshow_link = WebServiceURL
						.GETINBOXMESSAGELISTDETAILSURL(UCGlobal.UserObj.getUserId(),
								fromuserid, messagetype, range);
			}
			Messageconversationparser object_Messageconversationparser = new Messageconversationparser();
			obj_WebServiceHelper = new WebServiceHelper(this,
					object_Messageconversationparser, messageshow_link, this,
					0);
			obj_WebServiceHelper.execute(new Boolean[] { true });
		} catch (Exception e) {
			AppData.IsMoreLoadingRunning = false;
			 
			AppData.arrLoadedActivity.add(MessageshowActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = new Activity();
				activity = AppData.arrLoadedActivity.get(i);
				activity.finish();
			}
			e.printStackTrace();
		}
		
	}
	public void frienddeny(MessageBase_ChildTagShow object_MessageBase_ChildTagShow) {
		String deny_link = WebServiceURL.GETDENYIENDREQUEST(UCGlobal.UserObj
				.getUserId(), object_MessageBase_ChildTagShow
				.getFromwhichUserid());
		AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		obj_WebServiceHelper = new WebServiceHelper(this,
				object_AllHttpResponseParser, deny_link,
				this, 7);

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to Deny?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						obj_WebServiceHelper.execute(new Boolean[] { true });
						Toast.makeText(getApplicationContext(), "Denied",
								Toast.LENGTH_LONG).show();
					}
				});

		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
		alertbox.show();

	}

}
