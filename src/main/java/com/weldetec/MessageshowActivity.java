/*
 * Shows one conversation with another user, identified by the intent extras, and lets the user
 * reply, delete, undelete, save, unsave or permanently delete it. The button labels depend on the
 * incoming folder type. The click handlers later compare those label texts to decide which action
 * runs. Messages are loaded in windows of ten through LoadMessageList, and more() advances that
 * window. Save and UnSave build a WebServiceHelper request with this activity passed as the
 * callback. Most failure paths finish every activity listed in AppData.arrLoadedActivity,
 * including this one.
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.MessageBase_ChildTagShow;
import com.weldetec.BaseObject.Message_Base;
import com.weldetec.BaseObject.Smiley_setget;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.adapter.SmileyAdapter;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.Messageconversationparser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.StringUtility;
import com.weldetec.utility.WebServiceHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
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
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * The activity hosts the message list and implements two callback interfaces; its fields hold the
 * state the adapter reads on every getView call. The adapter never changes messagetype,
 * Friendsname, fromuserid or sendertypevalue, so they must hold their values before the list first
 * asks for rows. Because the key and the type are shared by the whole screen, every row of one
 * list uses the same layout family; only the item's own status values make rows differ.
 */
public class MessageshowActivity extends Activity implements ProgressAction, onNotifySmileyMessage {
	/**
	 * firstindex and lastindex form the inclusive range of messages requested next; they start at
	 * 1..10 and more() moves both by ten.
	 */
	int firstindex = 1, lastindex = 10;
	UCApplication _UCApp;
	/**
	 * Set to the item at the current position at the start of each getView call. Inside each
	 * branch a local variable with the same name shadows it, and the click handlers declare their
	 * own, so row filling and listeners use those locals rather than this field.
	 */
	MessageBase_ChildTagShow object_MessageBase_ChildTagShow;

	/**
	 * Folder type from the "checktype" extra; 0, 2 and 4 choose different button labels in
	 * onCreate.
	 *
	 * Picks one of five branches in getView, for values 0 to 4. All five build the same set of row
	 * kinds; type 1 also lets a tap on the sender image of most system rows open that sender's
	 * profile. For any other value no branch runs and getView returns the null row it started
	 * with.
	 */
	private int messagetype;
	/**
	 * Passed unchanged under totalmessageshow, together with the tapped item, when a plain inbox
	 * row opens MessageFullMessageDisplay; both go in with putSerializable.
	 */
	private Message_Base obj_Message_Base;
	private Button messageinboxshow_save;
	private Button message_home_sendmsg;
	private MessageBase_ChildTagShow obj_MessageBase_ChildTagShow;
	MessageListActivity obj_MessageListActivity;
	// Increment pages
	/**
	 * Number of records counted as shown after the first load. It is set only while it is still 0,
	 * and it feeds the "x of total" text on viewmore_button.
	 */
	private int currentpage = 0;
	private Button viewmore_button;
	private Button messageinboxshow_delete;
	/**
	 * Progress view made visible when the adapter starts loading another page; nothing in the
	 * adapter sets it back to hidden.
	 */
	private RelativeLayout loding;
	private ListView inboxshow;

	Handler mHandler;
	private boolean Animation = false;
	/**
	 * Comes from the "sendertype" extra; a value of 1 hides the reply button.
	 *
	 * Only a value of 0 lets a tap on the plain inbox row's sender image open ProfileTabActivity;
	 * any other value makes that tap do nothing.
	 */
	private long sendertypevalue;
	/**
	 * Set just before Delete() runs: 1 for delete, 2 for undelete, 3 for permanent delete.
	 */
	private int typeval;

	private RelativeLayout messageinboxshowholder_main;
	/**
	 * Shared by every action: each friend, tag or name-change method overwrites it. ReloadScreen
	 * reads its parsed data, so the result handled is always that of the helper stored most
	 * recently.
	 */
	WebServiceHelper obj_WebServiceHelper;
	HttpResponseMessage responsereference;
	/**
	 * Created by showProgress and dismissed by CloseProgress; it is not created when showProgress
	 * runs while AppData.IsMoreLoadingRunning is true.
	 */
	ProgressDialog pgdialog;
	/**
	 * Key compared case-insensitively against fixed names such as friend_request or tag_received
	 * to pick the row layout; any other value falls through to the plain inbox row. It is also
	 * passed on as rplyname when a plain row is opened. A null value would make equalsIgnoreCase
	 * throw a NullPointerException before any layout is chosen, and that exception is not one the
	 * branch handlers catch.
	 */
	private String Friendsname;
	TextView caption_tv;
	/**
	 * Copied into the bundle under fromuseridvalue when a plain inbox row is tapped; the adapter
	 * reads it nowhere else.
	 */
	long fromuserid;
	/**
	 * Backing list for the adapter: getCount returns its size, getView indexes it by position, and
	 * every click handler reads it again by the index stored in the clicked view's tag. The paging
	 * test also uses its size, so items appended to it change which position counts as the last
	 * row.
	 *
	 * Grows across loads: ReloadScreen case 0 appends each page's records and nothing here clears
	 * it. MyCustomAdapter takes its count from this list.
	 */
	private ArrayList<MessageBase_ChildTagShow> MessageBase_ChildTagShowdetails;
	String messageshow_link;
	Display display;
	/**
	 * Overwritten with the online-status icon of each plain inbox row as that row is built, so it
	 * holds the icon of whichever such row was built last. The position stored on it as a tag is
	 * the one read back if anything uses it.
	 */
	private ImageView image_tester;
	/**
	 * Assigned inside every name_changed row as it is built, so after several such rows it refers
	 * to the button of the most recently inflated one. Click handling never goes through this
	 * field; each button's listener reads its own tag instead.
	 */
	Button System_message_image_request;

	MyCustomAdapter obj = null;
	private Dialog dialog;
	/******* Var for Send clicked*******/
	EditText comment;
	private String text;
	/***Smiley****/
	private String textBeforeSmiley;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		try {
			setContentView(R.layout.messageinboxshowholder);
			_UCApp = (UCApplication) getApplication();
			obj = new MyCustomAdapter();
			loding = (RelativeLayout) findViewById(R.id.loding);
			try {
				inboxshow = (ListView) findViewById(R.id.messageinboxshow_listView);
				Bundle bun = getIntent().getExtras();
				bun.getInt("checktval");
				fromuserid = bun.getLong("fromuser");
				Friendsname = bun.getString("fromusername");
				messagetype = bun.getInt("checktype");
				sendertypevalue = bun.getLong("sendertype");
				((TextView) findViewById(R.id.caption_tv)).setText(GetScreenTitle(messagetype));
				MessageBase_ChildTagShowdetails = new ArrayList<MessageBase_ChildTagShow>();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			messageinboxshowholder_main = (RelativeLayout) findViewById(R.id.messageinboxshowholder_main);
			// Save,delete,Reply//
			try {
		
				message_home_sendmsg = (Button) findViewById(R.id.message_home_sendmsg);
				messageinboxshow_delete = (Button) findViewById(R.id.messageinboxshow_delete);
				messageinboxshow_save = (Button) findViewById(R.id.messageinboxshow_save);
				// The labels set here are more than display text: the delete and save click
				// handlers compare them case-insensitively to pick the action, so changing a label
				// also changes the behaviour.
				if (messagetype == 2) {
					messageinboxshow_save.setText("Unsave");
					messageinboxshow_delete.setText("Delete");
				} else if (messagetype == 0) {
					messageinboxshow_save.setText("Save");
					messageinboxshow_delete.setText("Delete");
				} else if (messagetype == 4) {
					messageinboxshow_delete.setText("Undelete");
					messageinboxshow_save.setText("Permanent delete");
				} else {
					messageinboxshow_delete.setText("Delete");
					messageinboxshow_save.setText("Save");
				}
				// Visibility values 0 and 8 are View.VISIBLE and View.GONE, so reply is hidden
				// while delete and save stay shown.
				if (sendertypevalue == 1) {
					messageinboxshow_delete.setVisibility(View.VISIBLE);
					messageinboxshow_save.setVisibility(View.VISIBLE);
					message_home_sendmsg.setVisibility(View.GONE);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Delete//
			messageinboxshow_delete
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The same button means delete or undelete depending on its label; any
							// other label makes a click do nothing.
							if (messageinboxshow_delete.getText().toString()
									.equalsIgnoreCase("Delete")) {
								typeval = 1;
								Delete();
							} else if (messageinboxshow_delete.getText()
									.toString().equalsIgnoreCase("Undelete")) {
								typeval = 2;
								Delete();
							}

						}
					});
			// Save&Unsave//
			messageinboxshow_save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (AppData.isOnline(MessageshowActivity.this)) {
						// A "Permanent delete" label takes priority; otherwise the loaded
						// message's type decides, where type 2 unsaves and anything else saves.
						// The online check applies to all three paths.
						if (messageinboxshow_save.getText().toString()
								.equalsIgnoreCase("Permanent delete")) {
							typeval = 3;
							Delete();
						} else if (obj_Message_Base.getMessageType() == 2) {
							UnSave();
						} else {
							Save();
						}
					} else {
						AppData.showToast(MessageshowActivity.this);
					}
				}
			});
			// Reply//
			message_home_sendmsg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The reply dialog only opens when the block status is 0; any other status
					// makes the tap do nothing.
					if (obj_MessageBase_ChildTagShow.getBlockStatus() == 0) {
						dialog = new Dialog(MessageshowActivity.this);
						dialog.getWindow();
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.tag_board_comments);
						TextView text_comment = (TextView) dialog
								.findViewById(R.id.text_comment);
						// Falls back to AppData.userName when no "fromusername" extra was
						// supplied.
						if (Friendsname == null) {
							text_comment.setText("Reply this message to "
									+ AppData.userName);
						} else {
							text_comment.setText("Reply this message to "
									+ Friendsname);
						}
						dialog.setCancelable(true);
						comment = (EditText) dialog
								.findViewById(R.id.et_post_comments);
						final Gallery gallery = (Gallery) dialog
								.findViewById(R.id.gallery);
						final SmileyAdapter m_adapter = new SmileyAdapter(
								MessageshowActivity.this);
						gallery.setAdapter(m_adapter);
						gallery.setSpacing(5);
						gallery.setVisibility(View.VISIBLE);
						m_adapter
								.setM_onNotifySmileyMessage(MessageshowActivity.this);
						// Selecting an item records its position in SmileyAdapter's static
						// selectedPosition and redraws the gallery so the highlight follows.
						gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(
									AdapterView<?> parent,
									View view, int position, long id) {
								SmileyAdapter.selectedPosition = position;
								m_adapter.notifyDataSetChanged();
							}

							@Override
							public void onNothingSelected(
									AdapterView<?> parent) {
							}
						});
						gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(
									AdapterView<?> parent,
									View view, int position, long id) {
								// A click only inserts a smiley when it hits the item already
								// selected, so a first tap on a new item just selects it. The
								// current text is captured and the field cleared, then the text is
								// written back with the smiley id appended at the end, for example
								// "hi" plus id "x1" gives "hi" followed by "x1".
								if (SmileyAdapter.selectedPosition == position) {
									Smiley obj = new Smiley();
									textBeforeSmiley = comment.getText().toString();
									String smileyCode = (obj.getAdd_smiley()
											.get(position)).getSmiley_id();
									comment.setText("");
									comment.append(textBeforeSmiley + smileyCode);
								}
							}
						});
						// reject certain symbol characters and '<'//
						comment.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {
							}

							@Override
							public void afterTextChanged(Editable s) {
								// Only the last character of the whole text is checked on each
								// change, as a code point against a fixed list. Typing "ab<" ends
								// in 60, which is on the list, so that character is removed and a
								// toast is shown. Typing "ab" ends in 98, which is not listed, so
								// the text is kept.
								if (s.length() > 0) {
									int position = s.toString().length() - 1;
									long a = (long) s.charAt(position);
									if ((a >= 161 && a <= 163) || a == 165
											|| a == 167 || a == 169 || a == 171
											|| a == 174 || a == 187 || a == 191
											|| a == 60) {
										s.delete(position, position + 1);
										Toast.makeText(
												getApplicationContext(),
												"The Letter is Not Accepted",
												Toast.LENGTH_SHORT).show();
									}
								}
							}
						});
						Button postButton = (Button) dialog
								.findViewById(R.id.btn_post_comment);
						postButton.setText("Send");
						postButton
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// When offline, a Send tap does nothing and the dialog
										// stays open.
										if (AppData
												.isOnline(MessageshowActivity.this)) {
											// The text is encoded with getEncodedstringISO before
											// the blank check, so the trim test runs on the
											// encoded string. Whitespace-only input yields a
											// toast, and the dialog remains open for another try.
											text = AppData
													.getEncodedstringISO(comment
															.getText()
															.toString());
											if (text.trim().equals("")) {
												Toast.makeText(
														MessageshowActivity.this,
														"Please Write Some Text",
														Toast.LENGTH_SHORT)
														.show();
											} else {
												// The dialog is dismissed right after
												// ReplyMessagemethod returns, whatever the outcome
												// of the reply.
												ReplyMessagemethod();
												dialog.dismiss();
											}
										}
									}
								});
						Button cancelButton = (Button) dialog
								.findViewById(R.id.btn_cancel);
						cancelButton
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										dialog.dismiss();
									}
								});
						dialog.show();
					}
				}
			});
			// Back//
			Button messageinbox_backhome = (Button) findViewById(R.id.message_home_backhome);
			messageinbox_backhome.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}

			});
			// ViewMore//
			viewmore_button = (Button) findViewById(R.id.viewmore_button);
			viewmore_button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			// Load history//
			LoadMessageList(firstindex, lastindex);
			// Any message posted to this handler hides the loading overlay and clears
			// AppData.IsMoreLoadingRunning, which more() also clears when offline or at the end.
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					loding.setVisibility(View.GONE);
					AppData.IsMoreLoadingRunning = false;
				}

			};
			WebView wv = (WebView) findViewById(R.id.webView_ads);
			wv.getSettings().setJavaScriptEnabled(true);
			wv.loadUrl("http://adhost.example/mobile/ads_mobile_300x50.html");
		} catch (Resources.NotFoundException ex) {
			// This activity is added to the shared list and every activity in the list is
			// finished, which closes this screen and any others recorded there.
			AppData.arrLoadedActivity.add(MessageshowActivity.this);
			for (int j = 0; j < AppData.arrLoadedActivity.size(); j++) {
				Activity obj = AppData.arrLoadedActivity.get(j);
				obj.finish();
			}
			ex.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// The flag is consumed here: it is reset to false and this screen finishes, so only
			// the first resume after it was set closes the activity.
			if (AppData.FromMessageDetails) {
				AppData.FromMessageDetails = false;
				finish();
			}
		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(MessageshowActivity.this);
			for (int j = 0; j < AppData.arrLoadedActivity.size(); j++) {
				Activity obj = AppData.arrLoadedActivity.get(j);
				obj.finish();
			}
			ex.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Menu.FIRST is the only item, and onOptionsItemSelected routes it to manuOption.
		menu.add(1, Menu.FIRST, Menu.NONE, "Home");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case Menu.FIRST:
			this.manuOption();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns to HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, dropping the activities above it, and
	 * sets isneedrefresh to false first.
	 */
	private void manuOption() {
		AppData.isneedrefresh = false;
		Intent i = new Intent(this, HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}

	// more//
	public void more() {
		if (AppData.isOnline(MessageshowActivity.this)) {
			// The duration argument 1 is Toast.LENGTH_LONG.
			if (lastindex == obj_Message_Base.getTotalMessageCount()) {
				loding.setVisibility(View.GONE);
				AppData.IsMoreLoadingRunning = false;
				Toast.makeText(MessageshowActivity.this,
						"All results displayed", Toast.LENGTH_LONG).show();
			} else {
				// When there are ten messages or fewer, the first window already holds them all,
				// so nothing more is requested.
				if (obj_Message_Base.getTotalMessageCount() <= 10) {
					loding.setVisibility(View.GONE);
					AppData.IsMoreLoadingRunning = false;
					Toast.makeText(MessageshowActivity.this,
							"All results displayed", Toast.LENGTH_LONG).show();
				} else {
					firstindex = firstindex + 10;
					lastindex = lastindex + 10;
					// When the window overshoots, lastindex is cut to the total and the label
					// counter jumps to that total instead of adding ten.
					if (lastindex > obj_Message_Base.getTotalMessageCount()) {
						lastindex = (int) obj_Message_Base
								.getTotalMessageCount();
						currentpage = lastindex;
						viewmore_button.setText(currentpage + " of "
								+ obj_Message_Base.getTotalMessageCount());
						LoadMessageList(firstindex, lastindex);
					} else {
						currentpage = currentpage + 10;
						viewmore_button.setText(currentpage + " of "
								+ obj_Message_Base.getTotalMessageCount());
						LoadMessageList(firstindex, lastindex);
					}
				}
			}
		} else {
			// Clearing the flag while offline lets a later more() attempt start again.
			AppData.IsMoreLoadingRunning = false;
			AppData.showToast(MessageshowActivity.this);
		}
	}

	// Save
	private void Save() {
		try {
			// GETSAVEMESSAGE is called with type 1 here and 0 in UnSave; both requests are built
			// for the current user and fromuserid.
			int typemsg = 1;// For Save
			String savemessage_link = WebServiceURL.GETSAVEMESSAGE(
					UCGlobal.UserObj.getUserId(), fromuserid, typemsg);
			AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
			// The helper is created before the confirmation dialog, but it is only executed on
			// "Yes"; "No" drops it without sending anything.
			obj_WebServiceHelper = new WebServiceHelper(this,
					object_AllHttpResponseParser, savemessage_link, this,
					1);
			AlertDialog.Builder alertbox = new AlertDialog.Builder(MessageshowActivity.this);
			alertbox.setMessage("Do you want to Save?");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							obj_WebServiceHelper
									.execute(new Boolean[] { true });
							// The "Saved" toast is shown as soon as execute is called, without
							// waiting for the server response.
							Toast.makeText(getApplicationContext(),
									"Saved", Toast.LENGTH_LONG).show();
						}
					});
			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {

						}
					});
			alertbox.show();
		} catch (Exception ex) {
			// On failure, every activity in the shared list is closed, the same as in onCreate.
			AppData.arrLoadedActivity.add(MessageshowActivity.this);
			for (int j = 0; j < AppData.arrLoadedActivity.size(); j++) {
				Activity obj = AppData.arrLoadedActivity.get(j);
				obj.finish();
			}
			ex.printStackTrace();
		}
	}

	// UnSave
	private void UnSave() {
		try {
			// Same flow as Save, but sends type 0 and shows "Unsaved" immediately after the helper
			// is executed.
			int typemsg = 0;// for unsave
			String savemessage_link = WebServiceURL.GETSAVEMESSAGE(
					UCGlobal.UserObj.getUserId(), fromuserid, typemsg);
			AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
			obj_WebServiceHelper = new WebServiceHelper(this,
					object_AllHttpResponseParser, savemessage_link, this,
					1);
			AlertDialog.Builder alertbox = new AlertDialog.Builder(MessageshowActivity.this);
			alertbox.setMessage("Do you want to Unsave?");
			alertbox.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							// The request only goes out on confirmation, and obj_WebServiceHelper
							// is replaced on each UnSave or Save call.
							obj_WebServiceHelper
									.execute(new Boolean[] { true });
							Toast.makeText(getApplicationContext(),
									"Unsaved", Toast.LENGTH_LONG).show();
						}
					});
			alertbox.setNegativeButton("No",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {

						}
					});
			alertbox.show();
		} catch (Exception ex) {
			// Any exception while building the request or dialog closes every activity in the
			// shared list.
			AppData.arrLoadedActivity.add(MessageshowActivity.this);
			for (int j = 0; j < AppData.arrLoadedActivity.size(); j++) {
				Activity obj = AppData.arrLoadedActivity.get(j);
				obj.finish();
			}
			ex.printStackTrace();
		}
	}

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
												Activity activity = AppData.arrLoadedActivity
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
											if (s == HttpStatus.SC_OK) {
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
												Activity activity = AppData.arrLoadedActivity
														.get(i);
												activity.finish();
											}
											e1.printStackTrace();
										} catch (IOException e1) {
											AppData.arrLoadedActivity
													.add(MessageshowActivity.this);
											for (int i = 0; i < AppData.arrLoadedActivity
													.size(); i++) {
												Activity activity = AppData.arrLoadedActivity
														.get(i);
												activity.finish();
											}
											e1.printStackTrace();
										} finally {
											httpClient.getConnectionManager().shutdown();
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

											Looper.myLooper().quit();
											Looper.loop();
										} catch (Exception e) {
											for (int i = 0; i < AppData.arrLoadedActivity
													.size(); i++) {
												Activity activity = AppData.arrLoadedActivity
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

			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			xr.setContentHandler(responseParser);

			xr.parse(new InputSource(fstream));
			responsereference = responseParser.getMyAllHttpResponse();
			fstream.close();
			if (responsereference.getResponseCode() == 0) {
				
				Toast.makeText(MessageshowActivity.this,
						"Success",
						Toast.LENGTH_SHORT).show();
				AppData.isneedrefresh = false;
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
				Activity activity = AppData.arrLoadedActivity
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
					
			        String rawXml = xmlString.replace("XMLData=", "");
			        String encoded = URLEncoder.encode(rawXml);
			        String formBody = "XMLData="+encoded;
					StringEntity tmp = null;
					try {
						 
						tmp = new StringEntity(formBody,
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
						if (s == HttpStatus.SC_OK) {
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
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e1.printStackTrace();
					} catch (IOException e1) {
						AppData.arrLoadedActivity.add(MessageshowActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e1.printStackTrace();
					} finally {
						httpClient.getConnectionManager().shutdown();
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

						Looper.myLooper().quit();
						Looper.loop();
					} catch (Exception e) {
						AppData.arrLoadedActivity.add(MessageshowActivity.this);
						for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
							Activity activity = AppData.arrLoadedActivity.get(i);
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

			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			xr.setContentHandler(responseParser);

			if (responsereference != null) {
				responseParser.setMyAllHttpResponse(responsereference);
			}
			AppData.parse(xr, url);

			responsereference = responseParser.getMyAllHttpResponse();

		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(MessageshowActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity activity = AppData.arrLoadedActivity.get(i);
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
				Activity activity = AppData.arrLoadedActivity.get(i);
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
					}
				});

		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
		alertbox.show();

	}

	/*
	 * Shows one message conversation and runs the actions a message offers: ignoring or accepting a
	 * friend, accepting or deleting a tag, toggling name-change notices and handling the reply to a
	 * sent message. Each action builds a WebServiceHelper into the shared obj_WebServiceHelper field,
	 * asks for confirmation, and runs it only on Yes. The parsed result comes back through
	 * ReloadScreen, which reads obj_WebServiceHelper.GetParseData() and picks a case by the integer
	 * the helper was built with. Most outcomes end by finishing the activity; most failures finish
	 * every activity listed in AppData.arrLoadedActivity. The class also reads HTTP bodies into
	 * strings, parses XML replies with SAX, loads images off the UI thread and appends smileys to the
	 * comment box.
	 */
	public void friendIgnore(final MessageBase_ChildTagShow object_MessageBase_ChildTagShow) {
		// The request is built before the dialog opens but is sent only when Yes is pressed.
		// Pressing No leaves the built helper unused in the field.
		String ignore_link = WebServiceURL.GETIGNOREFRIENDREQUEST(UCGlobal.UserObj.getUserId(),
				object_MessageBase_ChildTagShow.getFromwhichUserid());
		AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		// 5 matches the ignore-friend case in ReloadScreen, which reads this helper's parsed
		// response and finishes the activity.
		obj_WebServiceHelper = new WebServiceHelper(MessageshowActivity.this, object_AllHttpResponseParser,
				ignore_link, (ProgressAction) this, 5);
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to ignore?");

		// Set a positive button and its click listener on alert dialog
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			// Click listener on positive button of alert dialog
			public void onClick(DialogInterface dialog, int which) {

				// ReloadScreen toasts once the server has taken it.
				obj_WebServiceHelper.execute(true);

			}
		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			// Click listener on negative button of alert dialog
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		alertbox.show();

	}

	public void friendAccept(final MessageBase_ChildTagShow object_MessageBase_ChildTagShow) {
		// Same flow as friendIgnore, but with the approve link and code 6, which ReloadScreen
		// handles without finishing other activities on failure.
		String accept_link = WebServiceURL.GETAPPROVEFRIENDREQUEST(UCGlobal.UserObj.getUserId(),
				object_MessageBase_ChildTagShow.getFromwhichUserid());
		AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		obj_WebServiceHelper = new WebServiceHelper(MessageshowActivity.this, object_AllHttpResponseParser,
				accept_link, (ProgressAction) this, 6);
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to Accept?");

		// Set a positive button and its click listener on alert dialog
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			// Click listener on positive button of alert dialog
			public void onClick(DialogInterface dialog, int which) {

				obj_WebServiceHelper.execute(true);

			}
		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			// Click listener on negative button of alert dialog
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		alertbox.show();

	}

	public void Deletetag_received(final MessageBase_ChildTagShow object_MessageBase_ChildTagShow) {

		// The third argument is 1 for delete, while Accepttag_received passes 0 for the same tag.
		// Code 3 routes the reply to the delete-tag case, which shows a toast for response codes
		// 0, 1 or 2.
		String Deletetag_link = WebServiceURL.TAGFUNCTION(UCGlobal.UserObj.getUserId(),
				object_MessageBase_ChildTagShow.getTagid(), 1,
				object_MessageBase_ChildTagShow.getTagType());
		AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		obj_WebServiceHelper = new WebServiceHelper(MessageshowActivity.this, object_AllHttpResponseParser,
				Deletetag_link, (ProgressAction) this, 3);
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to Delete Tag?");

		// Set a positive button and its click listener on alert dialog
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			// Click listener on positive button of alert dialog
			public void onClick(DialogInterface dialog, int which) {
				obj_WebServiceHelper.execute(true);

			}
		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			// Click listener on negative button of alert dialog
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		alertbox.show();

	}

	public void Accepttag_received(final MessageBase_ChildTagShow object_MessageBase_ChildTagShow) {
		// Passes 0 where Deletetag_received passes 1, and code 4 routes the reply to the
		// accept-tag case in ReloadScreen.
		String Accepttag_link = WebServiceURL.TAGFUNCTION(UCGlobal.UserObj.getUserId(),
				object_MessageBase_ChildTagShow.getTagid(), 0,
				object_MessageBase_ChildTagShow.getTagType());
		AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		obj_WebServiceHelper = new WebServiceHelper(MessageshowActivity.this, object_AllHttpResponseParser,
				Accepttag_link, (ProgressAction) this, 4);
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to Accept Tag?");

		// Set a positive button and its click listener on alert dialog
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			// Click listener on positive button of alert dialog
			public void onClick(DialogInterface dialog, int which) {

				obj_WebServiceHelper.execute(true);

			}
		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			// Click listener on negative button of alert dialog
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		alertbox.show();

	}

	private void friendnamechanged(final MessageBase_ChildTagShow object_MessageBase_ChildTagShow) {
		// Sends the opposite of the current status: status 1 sends 0 and status 0 sends 1. Other
		// status values build no new helper here, so Yes would run whatever helper the field
		// already holds.
		if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
			String namechanged_link = WebServiceURL.GETNAMECHANGED(UCGlobal.UserObj.getUserId(), 0);
			AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
			obj_WebServiceHelper = new WebServiceHelper(MessageshowActivity.this, object_AllHttpResponseParser,
					namechanged_link, (ProgressAction) this, 2);
		} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
			String namechanged_link = WebServiceURL.GETNAMECHANGED(UCGlobal.UserObj.getUserId(), 1);
			AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
			obj_WebServiceHelper = new WebServiceHelper(MessageshowActivity.this, object_AllHttpResponseParser,
					namechanged_link, (ProgressAction) this, 2);
		}
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to change the settings?");

		// Set a positive button and its click listener on alert dialog
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			/* Click listener on positive button of alert dialog */
			public void onClick(DialogInterface dialog, int which) {
				obj_WebServiceHelper.execute(true);
				// The button label is set from the old status when Yes is pressed, so status 1
				// shows "Turn On" right away, before ReloadScreen case 2 handles the reply.
				if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
					System_message_image_request.setText("Turn On Name Changed Notification");
				} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
					System_message_image_request.setText("Turn Off Name Changed Notification");
				}

			}
		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			// Click listener on negative button of alert dialog
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		alertbox.show();

	}

	/**
	 * When getBbcode() differs from "" the body is wrapped in html and body tags; else the body is
	 * returned as it is.
	 */
	private String CreateHTMLMessage(MessageBase_ChildTagShow object_MessageBase_ChildTagShow) {
		String msg = "";
		if (object_MessageBase_ChildTagShow.getBbcode() != "") {
			String body = object_MessageBase_ChildTagShow.getBody();
			msg = "<html><body>" + body + "</body></html>";
		} else {
			msg = object_MessageBase_ChildTagShow.getBody();
		}
		return msg;
	}

	/**
	 * Blocks on the network, so it is called only from BitmapDownloaderTask.doInBackground. It
	 * returns null if the URL is malformed or the read fails, and BitmapFactory.decodeStream also
	 * gives null when the bytes cannot be decoded.
	 */
	private Bitmap downloadBitmap(String imgURL) {
		Bitmap bitmap = null;
		try {
			URL imageurl = new URL(imgURL);
			InputStream stream = (InputStream) imageurl.getContent();
			bitmap = BitmapFactory.decodeStream(stream);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	/**
	 * Downloads one image on a background thread and sets it on the given view on the UI thread.
	 */
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private final ImageView imageViewReference;

		public BitmapDownloaderTask(ImageView imageView) {
			imageViewReference = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) { // decode input
															// stream
			return downloadBitmap(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// The loding layout is hidden only when the task was cancelled. In that case the view
			// is then given a null bitmap, which clears it.
			if (isCancelled()) {
				bitmap = null;
				loding.setVisibility(View.GONE);
			}

			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
				imageViewReference.refreshDrawableState();
			}
		}
	}


	public void showProgress(AsyncTask<?, ?, ?> _task) {
		// While a "more" load runs, no blocking dialog is shown, so paging keeps the list usable.
		if (!AppData.IsMoreLoadingRunning) {
			pgdialog = ProgressDialog.show(this, "", "Loading...", true);
		}
	}

	public void CloseProgress() {
		// Expects showProgress to have created pgdialog earlier.
		if (pgdialog.isShowing()) {
			pgdialog.dismiss();
		}
	}

	/**
	 * Dispatches on the code the finished helper was built with: 0 conversation, 1 message
	 * response, 2 name change, 3 delete tag, 4 accept tag, 5 ignore friend, 6 accept friend, 7
	 * deny.
	 */
	public void ReloadScreen(int _from) {
		switch (_from) {

			/*************** Get conversation ***************/
			case 0:
				try {
					// If this cast or parse throws, obj_Message_Base keeps its previous value. If
					// it was never set, the next block throws and only logs.
					Messageconversationparser object_Messageconversationparser = (Messageconversationparser) obj_WebServiceHelper
							.GetParseData();

					obj_Message_Base = object_Messageconversationparser.getMyAllMessage_ConversationSet();
				} catch (Exception e) {
					e.printStackTrace();
				}

				/* Creating array list for adding list of records on page o */
				/* For first view(when activity loads) */
				try {
					// Records are appended, not replaced, so a "more" load adds the next page
					// below the records already shown.
					for (int i = 0; i < obj_Message_Base.getArrmsgchildtagCount().size(); i++) {
						obj_MessageBase_ChildTagShow = obj_Message_Base
								.getArrmsgchildtagCount().get(i);
						MessageBase_ChildTagShowdetails.add(obj_MessageBase_ChildTagShow);
					}
					// The first load attaches the adapter. A later "more" load only refreshes it
					// and posts an empty message to mHandler so the handler can react on the UI
					// thread.
					if (!AppData.IsMoreLoadingRunning) {
						inboxshow.setCacheColorHint(Color.TRANSPARENT);
						inboxshow.setAdapter(obj);
					} else {
						obj.notifyDataSetChanged();
						final Message msg = mHandler.obtainMessage();
						mHandler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				try {
					// On first load, a total of 7 gives currentpage 7 and "7 of 7", while a total
					// of 25 gives 10 and "10 of 25". A total of 0 leaves currentpage at 0, so the
					// next load enters this block again.
					if (currentpage == 0) {
						if (obj_Message_Base.getTotalMessageCount() < 10) {
							currentpage = (int) obj_Message_Base.getTotalMessageCount();
							viewmore_button.setText(currentpage + " of "
									+ obj_Message_Base.getTotalMessageCount());
						} else {
							currentpage += 10;
							viewmore_button.setText(currentpage + " of "
									+ obj_Message_Base.getTotalMessageCount());
						}
					}
				} catch (Exception e) {
					// On failure this activity is added to AppData.arrLoadedActivity, and every
					// activity in that list, this one included, is then finished.
					AppData.arrLoadedActivity.add(MessageshowActivity.this);

					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {

						Activity cur = AppData.arrLoadedActivity.get(i);
						cur.finish();
					}
					e.printStackTrace();
				}

				break;
			/************* Responce Message **********/
			case 1:
				try {
					AllHttpResponseParser objectsave_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper
							.GetParseData();

					responsereference = objectsave_AllHttpResponseParser.getMyAllHttpResponse();
					// Cases 1, 2, 5, 6 and 7 store the response and close the screen without
					// checking its response code.
					finish();
				} catch (Exception e) {
					AppData.arrLoadedActivity.add(MessageshowActivity.this);

					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {

						Activity cur = AppData.arrLoadedActivity.get(i);
						cur.finish();
					}
					e.printStackTrace();
				}
				break;
			/**************** Name Changed Setting **********/
			case 2:
				try {
					AllHttpResponseParser objectname_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper
							.GetParseData();

					responsereference = objectname_AllHttpResponseParser.getMyAllHttpResponse();
					finish();
				} catch (Exception e) {
					AppData.arrLoadedActivity.add(MessageshowActivity.this);

					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {

						Activity cur = AppData.arrLoadedActivity.get(i);
						cur.finish();
					}
					e.printStackTrace();
				}
				break;
			/*************** Delete Tag **************/
			case 3:
				try {
					AllHttpResponseParser objecttagdelete_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper
							.GetParseData();
					responsereference = objecttagdelete_AllHttpResponseParser.getMyAllHttpResponse();
					// Response code 0 means success, 1 failure and 2 already deleted. Any other
					// code shows no toast, but the activity still finishes.
					if (responsereference.getResponseCode() == 0) {
						Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_LONG).show();
					} else if (responsereference.getResponseCode() == 1) {
						Toast.makeText(getApplicationContext(), "Failure", Toast.LENGTH_LONG).show();
					} else if (responsereference.getResponseCode() == 2) {
						Toast.makeText(getApplicationContext(), "Tag alreeady deleted before",
								Toast.LENGTH_LONG).show();
					}
					finish();
				} catch (Exception e) {
					AppData.arrLoadedActivity.add(MessageshowActivity.this);

					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {

						Activity cur = AppData.arrLoadedActivity.get(i);
						cur.finish();
					}
					e.printStackTrace();
				}
				break;
			/**************** Accept tag *******************/
			case 4:
				try {
					AllHttpResponseParser objecttagaccept_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper
							.GetParseData();
					responsereference = objecttagaccept_AllHttpResponseParser.getMyAllHttpResponse();
					if (responsereference.getResponseCode() == 0) {
						Toast.makeText(getApplicationContext(), "Success", Toast.LENGTH_LONG).show();
					} else if (responsereference.getResponseCode() == 1) {
						Toast.makeText(getApplicationContext(), "Failure", Toast.LENGTH_LONG).show();
					} else if (responsereference.getResponseCode() == 2) {
						Toast.makeText(getApplicationContext(), "Tag alreeady accepted before",
								Toast.LENGTH_LONG).show();
					}
					finish();
				} catch (Exception e) {
					AppData.arrLoadedActivity.add(MessageshowActivity.this);

					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {

						Activity cur = AppData.arrLoadedActivity.get(i);
						cur.finish();
					}
					e.printStackTrace();
				}
				break;
			/**************** Ignore friend *******************/
			case 5:
				try {
					AllHttpResponseParser objectIgnorefriend_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper
							.GetParseData();

					responsereference = objectIgnorefriend_AllHttpResponseParser.getMyAllHttpResponse();
					if (responsereference.getResponseCode() == 0)
						Toast.makeText(getApplicationContext(), "Ignored", Toast.LENGTH_LONG).show();

					finish();
				} catch (Exception e) {
					AppData.arrLoadedActivity.add(MessageshowActivity.this);

					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {

						Activity cur = AppData.arrLoadedActivity.get(i);
						cur.finish();
					}
					e.printStackTrace();
				}
				break;
			/**************** Accept friend *******************/
			case 6:
				try {
					AllHttpResponseParser objectacceptfriend_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper
							.GetParseData();

					responsereference = objectacceptfriend_AllHttpResponseParser.getMyAllHttpResponse();
					if (responsereference.getResponseCode() == 0)
						Toast.makeText(getApplicationContext(), "Accepted", Toast.LENGTH_LONG).show();

					// Unlike cases 0 to 5, a failure in cases 6 and 7 is only logged and the
					// activity stays open.
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			/**************** Deny *******************/
			case 7:
				try {
					AllHttpResponseParser objectdeny_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper
							.GetParseData();

					responsereference = objectdeny_AllHttpResponseParser.getMyAllHttpResponse();
					if (responsereference.getResponseCode() == 0)
						Toast.makeText(getApplicationContext(), "Denied", Toast.LENGTH_LONG).show();
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
		}

	}

	/**
	 * Maps a folder id to its title; ids outside 0 to 4 give an empty string.
	 */
	public String GetScreenTitle(int _id) {
		String sType = "";
		switch (_id) {
			case 0:
				sType = "Unread";
				break;
			case 1:
				sType = "Inbox";
				break;
			case 2:
				sType = "Saved";
				break;
			case 3:
				sType = "Sent";
				break;
			case 4:
				sType = "Deleted";
				break;
		}
		return sType;
	}

	public void ParseXMLRESPONSEDATA(String xmlresponse) {
		try {
			String myXmlData = xmlresponse; // the xml data string
			// getBytes() with no argument encodes using the platform default charset before SAX
			// parses the bytes.
			InputStream fstream = new ByteArrayInputStream(myXmlData.getBytes());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Do not resolve external entities where the parser allows turning them off
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// parser does not support these features
			}
			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			xr.setContentHandler(responseParser);

			xr.parse(new InputSource(fstream));
			responsereference = responseParser.getMyAllHttpResponse();
			fstream.close();
			// Each known code (0 to 3) shows its toast, clears focus from the comment box and
			// finishes. Any other code leaves the activity open with no message.
			if (responsereference.getResponseCode() == 0) {
				Toast.makeText(this, "Message sent", Toast.LENGTH_SHORT).show();
				comment.clearFocus();
				InputMethodManager mgr = (InputMethodManager) MessageshowActivity.this
						.getSystemService(INPUT_METHOD_SERVICE);
				// Only code 0 requests the soft keyboard, just before the activity finishes.
				mgr.showSoftInput(comment, InputMethodManager.SHOW_IMPLICIT);
				finish();
			} else if (responsereference.getResponseCode() == 1) {
				Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
				comment.clearFocus();

				finish();

			} else if (responsereference.getResponseCode() == 2) {
				Toast.makeText(this, "Message not sent as user has blocked the sender", Toast.LENGTH_LONG).show();
				comment.clearFocus();
				finish();
			} else if (responsereference.getResponseCode() == 3) {
				Toast.makeText(this, "Message not sent as user has been blocked by the sender", Toast.LENGTH_LONG).show();
				comment.clearFocus();
				finish();
			}

		} catch (Exception e) {
			// Any parse or I/O failure, including a null response from the handler, finishes every
			// activity in AppData.arrLoadedActivity along with this one.
			AppData.arrLoadedActivity.add(MessageshowActivity.this);

			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {

				Activity cur = AppData.arrLoadedActivity.get(i);
				cur.finish();
			}
			e.printStackTrace();
		}
	}

	/**
	 * Reads the whole entity into a String. A null entity throws, and a null content stream gives
	 * an empty string.
	 */
	public String _getResponseBody(final HttpEntity entity) throws IOException, ParseException {

		if (entity == null) { throw new IllegalArgumentException("HTTP entity may not be null"); }

		InputStream instream = entity.getContent();
		if (instream == null) { return ""; }
		// An unknown length (-1) passes this check; only a declared length above Integer.MAX_VALUE
		// is rejected.
		if (entity.getContentLength() > Integer.MAX_VALUE) { throw new IllegalArgumentException(
				"HTTP entity too large to be buffered in memory"); }

		// The charset comes from the Content-Type header when it names one, otherwise
		// HTTP.DEFAULT_CONTENT_CHARSET is used.
		String charset = getContentCharSet(entity);
		if (charset == null) {
			charset = HTTP.DEFAULT_CONTENT_CHARSET;
		}
		Reader reader = new InputStreamReader(instream, charset);
		StringBuilder buffer = new StringBuilder();
		try {
			char[] tmp = new char[1024];
			int l;
			// The body is read in chunks of up to 1024 chars until read returns -1. The finally
			// block closes the reader even if a read throws.
			while ((l = reader.read(tmp)) != -1) {
				buffer.append(tmp, 0, l);
			}
		} finally {
			reader.close();
		}
		return buffer.toString();
	}


	public String getContentCharSet(final HttpEntity entity) throws ParseException {

		if (entity == null) { throw new IllegalArgumentException("HTTP entity may not be null"); }

		String charset = null;
		if (entity.getContentType() != null) {
			// Only the first header element is checked: "text/xml; charset=UTF-8" gives "UTF-8",
			// while "text/xml" gives null.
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

	public void onDsiplayMessage(String message) {
		try {
			// textBeforeSmiley holds the text already typed, so with "Hi" in the box and message "X", the
			// box becomes "HiX". If reading the text fails, the value from the previous call is
			// used.
			textBeforeSmiley = comment.getText().toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Append the chosen smiley to the text already typed
		comment.setText(textBeforeSmiley + message);
	}

	/*
	 * Shows a list of messages of one kind, where a string key and an integer message type decide
	 * which row layout each item gets. The inner adapter reads MessageBase_ChildTagShowdetails,
	 * inflates and fills a fresh row on every call, and asks for another page through more() when the
	 * last row of a list of ten or more is built while AppData.IsMoreLoadingRunning is false. Buttons
	 * and images in a row store their list position as a view tag, read it back on click, and pass the
	 * item at that index to the friend, tag and name-change actions or to another screen through an
	 * Intent. Each time another screen is started this activity is added to AppData.arrLoadedActivity,
	 * and a missing resource while building a row finishes every activity in that list.
	 */
	/**
	 * Small wrapper that starts one BitmapDownloaderTask per request for an ImageView; the tag
	 * image dialog uses it to fetch the full tag image into the dialog.
	 */
	public class ImageDownloader {

		/**
		 * Builds a new task bound to imageView and starts it with url as its only argument, so
		 * every call is independent; the method keeps no reference to the task and returns as soon
		 * as it has been started. If two calls target the same view, the view ends up showing
		 * whichever download finishes last.
		 */
		public void download(String url, ImageView imageView) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}
	}

	/**
	 * Adapter for the message list. It keeps no state of its own beyond the image loader: count,
	 * items and row content all come from the activity's fields, so a change to
	 * MessageBase_ChildTagShowdetails is seen on the next getCount or getView call.
	 */
	class MyCustomAdapter extends BaseAdapter {
		/**
		 * One loader for the life of the adapter, built with the activity as context; every row
		 * hands it a sender image address and a target ImageView. Each call is wrapped in its own
		 * catch so a loader failure never stops a row from being returned.
		 */
		ImageLoader imageloader = new ImageLoader(MessageshowActivity.this);

		/**
		 * Returns the full list size; for an empty list this is 0, getView is then never called,
		 * and the paging check inside it never runs.
		 */
		public int getCount() {

			return MessageBase_ChildTagShowdetails.size();
		}

		/**
		 * Returns the position itself, boxed as an Integer; code that needs the message indexes
		 * MessageBase_ChildTagShowdetails directly, as every click handler here does.
		 */
		public Object getItem(final int position) {

			return position;
		}

		/**
		 * Uses the position as the id, so ids run from 0 to getCount() - 1 and shift whenever
		 * items are inserted before a row.
		 */
		public long getItemId(final int position) {

			return position;
		}

		/**
		 * Builds the row for position: it may start a page load, then picks a branch by
		 * messagetype and, inside it, a layout by Friendsname, inflates that layout, fills text,
		 * images and visibility from the item, and attaches listeners. convertView is not used, so
		 * every call inflates a new row. inflate is called with parent and attachToRoot false,
		 * which gives the row the parent's layout parameters while leaving it to the list to add
		 * the row.
		 */
		public View getView(final int position, View convertView, final ViewGroup parent) {
			final LayoutInflater inflater = getLayoutInflater();
			// Stays null unless a branch inflates a layout; it is the value getView returns at the
			// end.
			View row = null;

			// Reading the item first means a position outside the list throws here, before any
			// paging or layout work is done.
			object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails.get(position);
			RelativeLayout layout_buttons;
			TextView Reply_circle_invite;
			// load the next page once the last row of a list with at least 10 rows is shown
			if (!AppData.IsMoreLoadingRunning) {
				// Worked example: with 15 items the load starts only while position 14 is built;
				// with 9 items it never starts from here, however far the list is scrolled.
				if (MessageBase_ChildTagShowdetails.size() >= 10) {
					if (position == MessageBase_ChildTagShowdetails.size() - 1) {
						// The connectivity check runs before the flag is set, so when offline the
						// flag stays false and each later build of the last row tries again,
						// showing the toast each time.
						if (AppData.isOnline(getApplicationContext())) {
							// The shared flag is set before more() is called so that further
							// getView calls for the same last row, which the list can make
							// repeatedly, skip this whole block instead of starting a second load.
							AppData.IsMoreLoadingRunning = true;
							loding.setVisibility(View.VISIBLE);
							more();
						} else {
							// Offline case: only a toast is shown; the progress view stays as it
							// was and no request is made.
							AppData.showToast(getApplicationContext());
						}
					}
				}
			}
			// messagetype 0, the first of five branches building the same row kinds. In this
			// branch the system rows show sender images without any tap action; only the plain
			// inbox row opens a profile, and only when sendertypevalue is 0.
			if (messagetype == 0) {
				// Only Resources.NotFoundException is caught around this branch; any other
				// exception thrown while building a row, such as a NullPointerException from a
				// null Friendsname, leaves getView.
				try {
					// Keys are tested in a fixed order and the first match wins; equalsIgnoreCase
					// means friend_request and FRIEND_REQUEST choose the same layout.
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						// Friend request row: the sender's name, three action buttons and a result
						// line whose text depends on the item's friend request status.
						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						// Background rule repeated in every row kind: the first row of a list of
						// two or more gets the rounded top, the last row the rounded bottom, every
						// other row plain white. Example with 3 items: position 0 top, 1 white, 2
						// bottom. With a single item, position 0 fails the first test because size
						// is 1 but passes the second, so a lone row gets the rounded bottom.
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						// The title shows the fixed key text, not a value taken from the item.
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						// The position is stored on the button so the handler looks the item up at
						// tap time instead of capturing it now; every action button in these rows
						// uses the same pattern.
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								// The tag was stored as an int and comes back as an Integer, so
								// the cast and unboxing succeed; the item is then read from the
								// list as it stands at tap time, so if the list has changed since
								// the row was built the index may point at a different item.
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								// friendIgnore receives the item itself; the Accept and Deny
								// buttons below follow the same shape with friendAccept and
								// frienddeny.
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						// These status tests are separate ifs rather than an else chain, but each
						// checks a different value, so at most one applies. 0, 1 and 2 put a
						// finished-state sentence in the result line; any other value leaves the
						// result text as the layout defines it.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						// Status 3 shows the button group and hides the result line; for the other
						// statuses the visibility of layout_buttons is left as the layout defines
						// it.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						// A failure from the image loader is caught and dropped so the rest of the
						// row is still filled and returned.
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						// getTime is shown exactly as returned; no formatting happens here.
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						// getColor can throw Resources.NotFoundException for a missing colour,
						// which the branch-wide handler catches.
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						// friend_declined, friend_accepted and friend_removed share one layout and
						// differ only in the title text; the message text comes from the item's
						// body.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						// The body marks line breaks with double pipes. Example: line one||line
						// two is shown on two lines, line one and then line two. A body without
						// any double pipe is shown unchanged.
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						// Same layout, views and body handling as friend_declined; only the fixed
						// title text differs.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						// As in the other two rows sharing this layout, getBody must not be null,
						// since replace is called on it directly.
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						// Third user of the shared declined/accepted/removed layout, again
						// differing only in the title text.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// friend_deleted inflates its layout and fills nothing from the item, so
						// the row shows only what the layout contains and gets no background rule.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);
					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						// Name change row: old and new names, the body, the time, and a button
						// whose label follows the item's name change status.
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						// Both names come straight from the item and are joined around fixed text
						// by string concatenation; a null name would appear as the text null.
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						// Stored in the activity field rather than a local, then used through that
						// field for the rest of this row.
						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						// 1 gives the Turn Off label, 0 the Turn On label; any other value keeps
						// the label from the layout.
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						// The tap hands the item at the stored position to friendnamechanged; the
						// button label is not changed by this handler.
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// Weldetec_update, blog_comment and Weldetec_Welcome use this same
						// layout and fill only the title, body and time; none of them loads a
						// sender image.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						// The title is the fixed key text; the item only supplies the body and
						// time.
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						// confess_comment has its own layout, where the body goes to the
						// Message_body view, and unlike the shared update layout it also loads the
						// sender image.
						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						// The body goes to Message_body even though the local keeps the name used
						// by the update layout's view.
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						// Same layout and filling as Weldetec_update; only the title text
						// differs.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite row: the item's circle status decides whether the row
						// shows the full invitation or only a deleted notice.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						// This button has no tag and its listener ignores the row, so every invite
						// row opens the same notinappactivity screen without any data about the
						// circle.
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent notInAppIntent = new Intent();
								notInAppIntent.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(notInAppIntent);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						// Reply_circle_invite is the local declared at the top of getView; it is
						// only assigned in the invite rows.
						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						// Status 1 hides every detail view and the view button, leaving only the
						// deleted notice and the time.
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							// Status 0 fills the invitation; any status other than 0 or 1 leaves
							// the title as the only text set, with no time shown from the item.
							Commend_circle_invite.setText("You have an invitation to join a circle!");
							// Membership 1 and 0 each choose a reply text; another value leaves
							// the layout's text, and the red colour below is applied in every
							// case.
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							// The member count is joined in front of fixed text by concatenation;
							// a count of 5 gives a sentence that starts with 5.
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							// In the deleted case this loader call is never reached, so the hidden
							// image keeps whatever the layout defines.
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							// The circle description goes into the message body view;
							// Circle_description_circle_invite is only used when it is hidden in
							// the deleted case.
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// Circle deleted row: circle name, deletion time and reason. The whole
						// fill, including the item lookup and the background, sits inside a catch
						// of Exception, so any failure leaves a partly filled row that is still
						// returned.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);

						try {
							MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
									.get(position);
							RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
							if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
								lay_layout.setBackgroundResource(R.drawable.roundedcorner);
							} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
								lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
							} else {
								lay_layout.setBackgroundResource(R.color.white);
							}
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							// The deletion time is shown as returned and coloured red; the label
							// views looked up beside it keep their layout text.
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						// Same layout and filling as Weldetec_update; only the title text
						// differs.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// Urban expert row: sender image, a fixed prompt, a view-answer button and
						// a red sentence naming the question and who answered it.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						// The title is fixed text and does not come from the item.
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						// Like the circle invite button, this opens notinappactivity with no data
						// about the row.
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						// Example: a question value Q and an answerer value N give the text In Q -
						// N followed by the fixed sentence; both values are joined as returned.
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// Tag row: the item's tag status picks the headline, which parts are
						// hidden, whether the image button shows, and the tag body, which is
						// rendered as HTML in a WebView.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						// The sender image is first set from the parsed address, then the same
						// address goes to the image loader for the same view.
						sender_imView.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getSenderImage()));
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						// Status 2 hides the tag heading, the body, the sender image and both
						// action buttons, and skips the rest of the fill, so no body is loaded and
						// no listener is attached.
						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							// Statuses 0, 1, 3 and 4 each set one headline; 5 is handled after the
							// pending check below.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							// Tag pending 0 shows the accept button, any other value hides it.
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							// This test runs after the pending check, so status 5 hides the accept
							// button even when the tag is pending. Unlike status 2, the body is
							// still loaded and the listeners are still attached, though the views
							// they sit on are hidden.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							// The pending-approval sentence is added only when the sender id
							// equals the recipient id and the tag is still pending. Example: ids 7
							// and 7 with pending 0 append the recipient's name after the fixed
							// sentence; ids 7 and 9 show only the details and the sender name.
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							// Zoom is turned off on the body WebView before its content is loaded.
							tag_body_textVw.getSettings().setSupportZoom(false);

							// The tag text uses its own markers. Example: hi||[img]a.png[/img]
							// becomes hi, a line-break tag, then an img tag whose src is a.png.
							// The three replacements run in this order on the text
							// CreateHTMLMessage returns.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							// With the asset folder as base URL, relative addresses in the HTML,
							// such as an img src without a scheme, resolve against the app's
							// assets; the text is passed through
							// StringUtility.getContentWithoutSpecialChar before loading.
							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							// Statuses 1 and 4 make the view-image button visible; for other
							// statuses its visibility is whatever the layout defines, and its
							// listener is attached either way.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									// Each tap builds a new dialog that shows the tag image.
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									// The no-title feature has to be requested before
									// setContentView, because the window framework refuses feature
									// requests once content has been set.
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									// The dialog closes on a tap outside it or on the image
									// itself.
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									// The image is first set from the parsed tag image address,
									// then ImageDownloader fetches the same address into the same
									// view.
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}

									// Shown last, after the image view has its source and the
									// download has been started.
									imagedilog.show();

								}
							});
							// Delete and accept read their item back through the stored position,
							// like the friend request buttons, and pass it to Deletetag_received
							// and Accepttag_received.
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							// The accept listener is attached even when the button is hidden; it
							// can only be tapped while tag pending is 0 and the status is neither
							// 2 nor 5.
							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Any unmatched key builds the plain inbox row: sender name, time, online
						// icon and sender image, with the whole row tappable.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						// This inner catch takes any Exception, so a failure while filling the
						// name, time, icon or image stops the rest of that fill but still lets the
						// row listener below be attached.
						try {
							TextView messageinboxshow_username = (TextView) row
									.findViewById(R.id.messageinboxshow_username);
							messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							// The online status is cast to int; only exactly 1 after the cast
							// selects onlineicon, and every other value, 0 included, selects the
							// other drawable.
							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							// This listener captures the row's own item rather than reading a tag,
							// so it always opens the profile of the user this row was built for.
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										// touid and uname carry the sender's id and name to
										// ProfileTabActivity.
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										// The activity is added to the shared list after each
										// screen it starts so that it can later be finished along
										// with the others; repeated taps add it again each time.
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						// The row handles its own taps through the listener below, with its
						// position stored as a tag for that listener.
						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						// A tap opens the full message for the item at the stored position.
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								// The tapped item and obj_Message_Base go in as Serializable
								// extras, as putSerializable requires; the sender id and the key
								// go in as plain values under fromuseridvalue and rplyname.
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								// The target class is addressed through the application context
								// but the screen is started from this activity.
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
					}
				}

				catch (NotFoundException e) {
					// A missing resource in any row of this branch adds this activity to
					// AppData.arrLoadedActivity and then finishes every activity in that list,
					// this one included, so one failing row closes all listed screens.
					AppData.arrLoadedActivity.add(MessageshowActivity.this);
					// The list is only read here; the finished activities stay in it.
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			} else if (messagetype == 1) {
				// messagetype 1: the same row kinds as type 0, with two additions: tapping the
				// sender image in most system rows opens that sender's profile, and the plain
				// inbox row fills the user name inside its own catch.
				try {
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// The sender image stores its position as a tag so the tap looks up the
						// item and opens ProfileTabActivity for the request sender.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								// In this row the id and name come from getFromwhichUserid and
								// getFromwhichUsername; the other type 1 rows below use
								// getFromwhichuserid and getFromwhichusername.
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichUserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichUsername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						// Same profile tap as the friend request row, keyed by the stored
						// position, and it records this activity in AppData.arrLoadedActivity
						// after starting the profile.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						// friend_accepted gets the same profile tap as friend_declined, with the
						// same keys in the bundle.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// friend_removed gets the same profile tap as the other two rows that
						// share its layout.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// As in type 0, this row is inflated and left unfilled, with no background
						// rule and no listeners.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);

					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						// The same shared button field is reassigned here as in type 0.
						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// In type 1 the name change row also opens the sender's profile from the
						// sender image, in addition to the name-change button.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// The shared update layout rows carry no sender image, so type 1 adds no
						// profile tap to them.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						// confess_comment, which does load a sender image, gets the profile tap in
						// type 1.
						User_image_friend_request.setTag(position);
						User_image_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite is filled exactly as in type 0; its image gets no profile
						// tap.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent notInAppIntent = new Intent();
								notInAppIntent.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(notInAppIntent);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							Commend_circle_invite.setText("You have an invitation to join a circle!");
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// In this branch the item lookup and background come before the try, so a
						// failure there goes to the branch-wide NotFoundException handler, or out
						// of getView for other exception types, instead of the local catch.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							lay_layout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							lay_layout.setBackgroundResource(R.color.white);
						}

						// Only the text filling is wrapped here; a failure in it still returns the
						// row with its background already set.
						try {
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// In type 1 the urban expert row's sender image opens the sender's
						// profile, read from the item at the stored position.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// The tag set here is what the listener below reads back to find the item.
						User_image_circle_invite.setTag(position);
						User_image_circle_invite.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// In type 1 the tag row skips the initial setImageURI and relies on the
						// loader alone; its sender image also opens the sender's profile.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						// The profile tap sits on the same sender image that statuses 2 and 5
						// hide, so for those rows it cannot be reached.
						sender_imView.setTag(position);
						sender_imView.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								Intent gotoprofile = new Intent();
								gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
								Bundle bun = new Bundle();
								bun.putLong("touid", object_MessageBase_ChildTagShow.getFromwhichuserid());
								bun.putString("uname", object_MessageBase_ChildTagShow.getFromwhichusername());
								gotoprofile.putExtras(bun);
								startActivity(gotoprofile);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						// The tag status handling from here on matches type 0: 2 hides everything
						// and skips the rest, 5 is checked after the pending test.
						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							tag_body_textVw.getSettings().setSupportZoom(false);

							// Same marker conversion and asset base URL as in type 0; the order of
							// the three replacements is what turns each marker pair into a
							// complete img tag.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}
									imagedilog.show();

								}
							});
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Plain inbox row for type 1, the same as type 0 except that the user name
						// is filled inside its own catch.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						try {
							// a failure on the user name closes the loaded screens, the rest of the row is still filled
							try {
								TextView messageinboxshow_username = (TextView) row
										.findViewById(R.id.messageinboxshow_username);
								messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							} catch (Exception e) {
								// Any Exception type is caught here, not only
								// Resources.NotFoundException, and this activity is added to the
								// list before the loop so it is finished too.
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
								for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
									Activity myact = AppData.arrLoadedActivity.get(i);
									myact.finish();

								}
								e.printStackTrace();
							}
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);

								AppData.arrLoadedActivity.add(MessageshowActivity.this);

							}
						});
					}
				}

				catch (NotFoundException e) {
					// Same closing behaviour as the type 0 handler: add this activity, finish
					// everything listed, print the trace.
					AppData.arrLoadedActivity.add(MessageshowActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			} else if (messagetype == 2) {
				// messagetype 2: the same row kinds and filling as type 0, with no profile taps on
				// system rows.
				try {
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						// Friend request row for type 2: same layout, buttons and status handling
						// as in type 0.
						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						// As before, statuses 0 to 2 only change the result text, and only status
						// 3 changes which views are visible.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						// The three rows sharing the declined/accepted/removed layout are filled
						// here exactly as in type 0, body double pipes becoming line breaks.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// friend_deleted again inflates its layout with nothing filled.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);
					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						// Name change row for type 2: label chosen by name change status 1 or 0,
						// click passed to friendnamechanged, sender image without a tap action.
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						// Each name_changed row built here replaces the button held in the shared
						// field.
						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// Shared update layout: title, body with double pipes as line breaks, and
						// time.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						// confess_comment: body into Message_body, sender image loaded, no tap on
						// the image in this type.
						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite row for type 2, filled the same way as type 0.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent notInAppIntent = new Intent();
								notInAppIntent.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(notInAppIntent);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						// Status 1 hides the detail views, 0 fills the invitation, anything else
						// leaves only the title set.
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							Commend_circle_invite.setText("You have an invitation to join a circle!");
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// Circle deleted row with the whole fill inside a catch of Exception, as
						// in type 0.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);

						try {
							MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
									.get(position);
							RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
							if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
								lay_layout.setBackgroundResource(R.drawable.roundedcorner);
							} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
								lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
							} else {
								lay_layout.setBackgroundResource(R.color.white);
							}
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						// Welcome rows share the update layout and fill only title, body and time.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// Urban expert row for type 2, same content and button as type 0.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// Tag row for type 2, filled the same way as type 0.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						// As in type 0, the sender image is set from the parsed address before the
						// loader is asked for the same address.
						sender_imView.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getSenderImage()));
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						// Status 2 hides the tag parts and skips the body and all listeners.
						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							// Status 5 is tested after the pending check, so it hides the accept
							// button whatever the pending value was.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							tag_body_textVw.getSettings().setSupportZoom(false);

							// Same marker conversion as type 0: double pipes become line breaks
							// and each [img]address[/img] pair becomes an img tag for that
							// address.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							// Same image dialog as type 0: no title, closes on outside tap or
							// image tap, image set from the address and then downloaded.
							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}
									imagedilog.show();

								}
							});
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Plain inbox row for type 2, the same as type 0.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						try {
							TextView messageinboxshow_username = (TextView) row
									.findViewById(R.id.messageinboxshow_username);
							messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							// Only a status of exactly 1 after the int cast selects onlineicon.
							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						// The row tap opens MessageFullMessageDisplay with the same four extras as
						// in type 0.
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);
								AppData.arrLoadedActivity.add(MessageshowActivity.this);
							}
						});
					}
				}

				catch (NotFoundException e) {
					// Same closing behaviour as the type 0 handler.
					AppData.arrLoadedActivity.add(MessageshowActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			} else if (messagetype == 3) {
				// messagetype 3: again the type 0 rows, with no profile taps on system rows; only
				// this branch's NotFoundException handler differs.
				try {
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						// Friend request status handling as in type 0: 0, 1 and 2 set result text,
						// 3 shows the buttons and hides the result line.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ext) {
							ext.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						// friend_removed shares the declined/accepted layout and differs only in
						// the title text.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// friend_deleted is inflated with nothing filled.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);
					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						// Name change row for type 3, the same as type 0, including the
						// reassignment of the shared button field.
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// Shared update layout: title, body and time only.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						// confess_comment with its own layout, body in Message_body and the sender
						// image loaded.
						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite row for type 3, the same as type 0.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent notInAppIntent = new Intent();
								notInAppIntent.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(notInAppIntent);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							Commend_circle_invite.setText("You have an invitation to join a circle!");
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// Circle deleted row with the whole fill inside a catch of Exception.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);

						try {
							MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
									.get(position);
							RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
							if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
								lay_layout.setBackgroundResource(R.drawable.roundedcorner);
							} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
								lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
							} else {
								lay_layout.setBackgroundResource(R.color.white);
							}
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// Urban expert row for type 3; the view-answer button opens
						// notinappactivity without row data.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// Tag row for type 3, the same as type 0.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						sender_imView.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getSenderImage()));
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						// Status 2 hides the tag parts and skips the body and all listeners.
						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							tag_body_textVw.getSettings().setSupportZoom(false);

							// Same marker conversion and asset base URL as type 0.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}
									imagedilog.show();

								}
							});
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Plain inbox row for type 3, the same as type 0.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						try {
							TextView messageinboxshow_username = (TextView) row
									.findViewById(R.id.messageinboxshow_username);
							messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);

								AppData.arrLoadedActivity.add(MessageshowActivity.this);

							}
						});
					}
				}

				catch (NotFoundException e) {
					// This handler finishes the listed activities without first adding this one,
					// so this activity is finished here only if an earlier screen start had
					// already put it in the list.
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			} else if (messagetype == 4) {
				// messagetype 4, the last branch: again the type 0 rows with no profile taps on
				// system rows.
				try {
					if (Friendsname.equalsIgnoreCase("friend_request")) {

						row = inflater.inflate(R.layout.system_message_friendrequestdemo, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout mainlayout = (RelativeLayout) row.findViewById(R.id.mainlayout);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							mainlayout.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							mainlayout.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							mainlayout.setBackgroundResource(R.color.white);
						}

						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_request");
						TextView Send_friend_request = (TextView) row.findViewById(R.id.Send_friend_request);
						Send_friend_request.setText(object_MessageBase_ChildTagShow.getFromwhichUsername()
								+ " has sent you a friend request");
						final TextView Accepted_friend_request = (TextView) row
								.findViewById(R.id.Accepted_friend_request);
						Button Ignore_friend_request = (Button) row.findViewById(R.id.Ignore_friend_request);
						Ignore_friend_request.setTag(position);
						Ignore_friend_request.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendIgnore(object_MessageBase_ChildTagShow);
							}

						});

						Button Accept_friend_request = (Button) row.findViewById(R.id.Accept_friend_request);
						Accept_friend_request.setTag(position);
						Accept_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendAccept(object_MessageBase_ChildTagShow);
							}

						});

						Button Deny_friend_request = (Button) row.findViewById(R.id.Deny_friend_request);
						Deny_friend_request.setTag(position);
						Deny_friend_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View v) {
								final int index = (Integer) v.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								frienddeny(object_MessageBase_ChildTagShow);
							}

						});

						layout_buttons = (RelativeLayout) row.findViewById(R.id.layout_buttons);
						// Friend request status handling as in type 0: 0, 1 and 2 set result text,
						// 3 shows the buttons.
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 0) {
							Accepted_friend_request.setText("Friend Request has been accepted");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 1) {
							Accepted_friend_request.setText("Friend Request has been denied");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 2) {
							Accepted_friend_request.setText("Friend Request has been ignored");
						}
						if (object_MessageBase_ChildTagShow.getFriendRequestStatus() == 3) {
							layout_buttons.setVisibility(View.VISIBLE);
							Accepted_friend_request.setVisibility(View.GONE);
						}
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_friend_request);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						Accepted_friend_request.setTextColor(getResources().getColor(R.color.red));
					} else if (Friendsname.equalsIgnoreCase("friend_declined")) {
						// The declined, accepted and removed rows share one layout and differ only
						// in the title.
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_declined");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_accepted")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_accepted");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("friend_removed")) {
						row = inflater.inflate(R.layout.system_message_declined_acceptted_removed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddecline = (RelativeLayout) row.findViewById(R.id.frienddecline);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddecline.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddecline.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddecline.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("friend_removed");
						TextView system_message_user_name = (TextView) row.findViewById(R.id.system_message_user_name);
						system_message_user_name.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);

						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("friend_deleted")) {

						// friend_deleted is inflated with nothing filled.
						row = inflater.inflate(R.layout.system_message_friend_request, parent, false);
					} else if (Friendsname.equalsIgnoreCase("name_changed")) {
						row = inflater.inflate(R.layout.system_message_name_changed, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout frienddnamechanged = (RelativeLayout) row.findViewById(R.id.frienddnamechanged);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							frienddnamechanged.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							frienddnamechanged.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Name_changed");

						TextView Invitation = (TextView) row.findViewById(R.id.Invitation);
						Invitation.setText("Your friend " + object_MessageBase_ChildTagShow.getUsersOldname()
								+ "has change his username to " + object_MessageBase_ChildTagShow.getUsersNewname());
						Invitation.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_commend = (TextView) row.findViewById(R.id.System_message_commend);
						System_message_commend.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						// Each name_changed row reassigns the shared button field; the label
						// follows status 1 or 0.
						System_message_image_request = (Button) row.findViewById(R.id.System_message_image_request);
						if (object_MessageBase_ChildTagShow.getNamechangestatus() == 1) {
							System_message_image_request.setText("Turn Off Name Changed Notification");
						} else if (object_MessageBase_ChildTagShow.getNamechangestatus() == 0) {
							System_message_image_request.setText("Turn On Name Changed Notification");
						}
						System_message_image_request.setTag(position);
						System_message_image_request.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								friendnamechanged(object_MessageBase_ChildTagShow);
							}
						});
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);

					} else if (Friendsname.equalsIgnoreCase("Weldetec_update")) {

						// Shared update layout: title, body and time only.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_update");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("confess_comment")) {

						// confess_comment with its own layout, body in Message_body and the sender
						// image loaded.
						row = inflater.inflate(R.layout.system_message_confess_comment, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conneemment = (RelativeLayout) row.findViewById(R.id.conneemment);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conneemment.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conneemment.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conneemment.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("confess_comment");
						TextView System_message_block_post_status = (TextView) row.findViewById(R.id.Message_body);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						final ImageView User_image_friend_request = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_friend_request);
						} catch (Exception e) {
							e.getMessage();
						}

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("blog_comment")) {

						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("blog_comment");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

					} else if (Friendsname.equalsIgnoreCase("circle_invite")) {
						// Circle invite row for type 4, the same as type 0.
						row = inflater.inflate(R.layout.system_message_circle_invite, parent, false);

						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout invitew = (RelativeLayout) row.findViewById(R.id.invitew);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							invitew.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							invitew.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							invitew.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("circle_invite");

						Button View_circle_invite = (Button) row.findViewById(R.id.View_circle_invite);
						View_circle_invite.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent notInAppIntent = new Intent();
								notInAppIntent.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(notInAppIntent);

							}
						});
						TextView Commend_circle_invite = (TextView) row.findViewById(R.id.Commend_circle_invite);

						Reply_circle_invite = (TextView) row.findViewById(R.id.Reply_circle_invite);

						TextView User_name_circle_invite = (TextView) row.findViewById(R.id.User_name_circle_invite);

						TextView Circle_member_circle_invite = (TextView) row.findViewById(R.id.Circle_member_circle_invite);

						TextView Circle_description_circle_invite = (TextView) row.findViewById(R.id.Circle_description_circle_invite);

						TextView Message_body_circle_invite = (TextView) row.findViewById(R.id.Message_body_circle_invite);

						ImageView User_image_circle_invite = (ImageView) row.findViewById(R.id.User_image_circle_invite);

						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);

						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						if (object_MessageBase_ChildTagShow.getCircleStatus() == 1) {
							Commend_circle_invite.setText("Circle has been deleted");
							Reply_circle_invite.setVisibility(View.GONE);
							User_name_circle_invite.setVisibility(View.GONE);
							Circle_member_circle_invite.setVisibility(View.GONE);
							Circle_description_circle_invite.setVisibility(View.GONE);
							Message_body_circle_invite.setVisibility(View.GONE);
							User_image_circle_invite.setVisibility(View.GONE);
							View_circle_invite.setVisibility(View.GONE);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());

						} else if (object_MessageBase_ChildTagShow.getCircleStatus() == 0) {

							Commend_circle_invite.setText("You have an invitation to join a circle!");
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 1) {
								Reply_circle_invite.setText("You are currently a member of this group");
							}
							if (object_MessageBase_ChildTagShow.getUserstatusinCircle() == 0) {
								Reply_circle_invite.setText("Not currently a member");
							}
							Reply_circle_invite.setTextColor(getResources().getColor(R.color.red));
							User_name_circle_invite.setText("Admin wants you to join a circle he/she is a part of.");
							Circle_member_circle_invite.setText(object_MessageBase_ChildTagShow.getNoofmembersincircle()
									+ " Mebmers are currently in this circle");

							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, User_image_circle_invite);
							} catch (Exception e) {
								e.getMessage();
							}
							Message_body_circle_invite.setText(object_MessageBase_ChildTagShow.getCircleDescription());
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						}
					} else if (Friendsname.equalsIgnoreCase("circle_deleted")) {
						// Circle deleted row with the whole fill inside a catch of Exception.
						row = inflater.inflate(R.layout.system_message_circle_delete, parent, false);

						try {
							MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
									.get(position);
							RelativeLayout lay_layout = (RelativeLayout) row.findViewById(R.id.lay_layout);
							if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
								lay_layout.setBackgroundResource(R.drawable.roundedcorner);
							} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
								lay_layout.setBackgroundResource(R.drawable.rounded_corner_bottom);
							} else {
								lay_layout.setBackgroundResource(R.color.white);
							}
							ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
							TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
							userName_textViw.setText("circle_delete");
							TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);
							send_message_textVw.setText("The circle " + object_MessageBase_ChildTagShow.getCirclename()
									+ " has been deleted");
							TextView time_deletionTv = (TextView) row.findViewById(R.id.time_deletionTv);
							TextView time_delition_TextView = (TextView) row.findViewById(R.id.time_delition_TextView);
							time_delition_TextView.setText(object_MessageBase_ChildTagShow.getTimeofdeletion());
							time_delition_TextView.setTextColor(getResources().getColor(R.color.red));
							TextView resion_of_TextV = (TextView) row.findViewById(R.id.resion_of_TextV);
							TextView reason_textView = (TextView) row.findViewById(R.id.reason_textView);
							reason_textView.setText(object_MessageBase_ChildTagShow.getReasonforDeletion());
							final TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
							System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (Friendsname.equalsIgnoreCase("Weldetec_Welcome")) {

						// Welcome rows share the update layout and fill only title, body and time.
						row = inflater.inflate(R.layout.system_message_comment_circle_update_confess, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout conface = (RelativeLayout) row.findViewById(R.id.conface);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							conface.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							conface.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							conface.setBackgroundResource(R.color.white);
						}
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Weldetec_Welcome");
						TextView System_message_block_post_status = (TextView) row
								.findViewById(R.id.System_message_block_post_status);
						System_message_block_post_status
								.setText(object_MessageBase_ChildTagShow.getBody().replace("||", "\n"));
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("urban_expert")) {
						// Urban expert row for type 4, the same as type 0.
						row = inflater.inflate(R.layout.system_message_urban_expert, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout imaexpart = (RelativeLayout) row.findViewById(R.id.imaexpart);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							imaexpart.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							imaexpart.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							imaexpart.setBackgroundResource(R.color.white);
						}
						ImageView User_image_circle_invite = (ImageView) row
								.findViewById(R.id.User_image_system_message);
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, User_image_circle_invite);
						} catch (Exception e) {
							e.getMessage();
						}
						final ImageView Image_holder = (ImageView) row.findViewById(R.id.image_holder);
						TextView System_message_name = (TextView) row.findViewById(R.id.System_message_name);
						System_message_name.setText("Urban_expert");
						TextView System_message_Ask_Question = (TextView) row
								.findViewById(R.id.System_message_Ask_Question);
						System_message_Ask_Question.setText("Ask an Urban Expert!");
						Button System_message_view_answer = (Button) row.findViewById(R.id.System_message_view_answer);
						System_message_view_answer.setOnClickListener(new Button.OnClickListener() {

							@Override
							public void onClick(final View v) {
								Intent hr = new Intent();
								hr.setClass(MessageshowActivity.this, notinappactivity.class);
								startActivity(hr);

							}
						});
						TextView System_message_question = (TextView) row.findViewById(R.id.System_message_question);
						System_message_question.setText("In " + object_MessageBase_ChildTagShow.getQuestionAsked()
								+ " - " + object_MessageBase_ChildTagShow.getQuestionansweredby()
								+ " has posted an answer to this question . Please review their answer");
						System_message_question.setTextColor(getResources().getColor(R.color.red));
						TextView System_message_time = (TextView) row.findViewById(R.id.System_message_time);
						System_message_time.setText(object_MessageBase_ChildTagShow.getTime());
					} else if (Friendsname.equalsIgnoreCase("tag_received")) {

						// Tag row for type 4, the same as type 0.
						row = inflater.inflate(R.layout.system_message_tag_recived, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout layout_bodyyyx = (RelativeLayout) row.findViewById(R.id.layout_bodyyyx);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							layout_bodyyyx.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							layout_bodyyyx.setBackgroundResource(R.color.white);
						}

						TextView userName_textViw = (TextView) row.findViewById(R.id.userName_textViw);
						userName_textViw.setText("Tag_received");

						Button view_inage_btn = (Button) row.findViewById(R.id.view_inage_btn);
						Button delete_tag_btn = (Button) row.findViewById(R.id.delete_tag_btn);
						Button accept_tag_btn = (Button) row.findViewById(R.id.accept_tag_btn);
						TextView tag_posted_textVw = (TextView) row.findViewById(R.id.tag_posted_textVw);
						final WebView tag_body_textVw = (WebView) row.findViewById(R.id.tag_body_textVw);
						final ImageView sender_imView = (ImageView) row.findViewById(R.id.sender_imView);
						sender_imView.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getSenderImage()));
						ImageDownloader imageDownloader = new ImageDownloader();
						try {
							imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
									MessageshowActivity.this, sender_imView);
						} catch (Exception ex) {
							ex.getMessage();
						}
						final ImageView user_imageView = (ImageView) row.findViewById(R.id.user_imageView);
						TextView time_textview = (TextView) row.findViewById(R.id.System_message_time);
						time_textview.setText(object_MessageBase_ChildTagShow.getTime());

						TextView send_message_textVw = (TextView) row.findViewById(R.id.send_message_textVw);

						if (object_MessageBase_ChildTagShow.getTagstatus() == 2) {
							send_message_textVw.setText("This tag has been deleted");
							tag_posted_textVw.setVisibility(View.GONE);
							tag_body_textVw.setVisibility(View.GONE);
							delete_tag_btn.setVisibility(View.GONE);
							sender_imView.setVisibility(View.GONE);
							accept_tag_btn.setVisibility(View.GONE);
							send_message_textVw.setTextColor(getResources().getColor(R.color.red));
						} else {
							if (object_MessageBase_ChildTagShow.getTagstatus() == 0) {
								send_message_textVw.setText("You have sent a tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								send_message_textVw.setText("You have sent an image tag");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 3) {
								send_message_textVw.setText("you have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								send_message_textVw.setText("your image have been tagged");
							}
							if (object_MessageBase_ChildTagShow.getTagpending() == 0) {
								accept_tag_btn.setVisibility(View.VISIBLE);
							} else {
								accept_tag_btn.setVisibility(View.GONE);
							}
							// Status 5 is tested after the pending check, so it hides the accept
							// button whatever the pending value.
							if (object_MessageBase_ChildTagShow.getTagstatus() == 5) {
								send_message_textVw.setText("This image tag has been deleted");
								send_message_textVw.setTextColor(getResources().getColor(R.color.red));
								tag_posted_textVw.setVisibility(View.GONE);
								tag_body_textVw.setVisibility(View.GONE);
								delete_tag_btn.setVisibility(View.GONE);
								sender_imView.setVisibility(View.GONE);
								accept_tag_btn.setVisibility(View.GONE);

							}
							if (object_MessageBase_ChildTagShow.getFromwhichuserid() == object_MessageBase_ChildTagShow
									.getToUserID() && object_MessageBase_ChildTagShow.getTagpending() == 0) {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername() + " "
										+ "The following tag is pending approval by" + " "
										+ object_MessageBase_ChildTagShow.getToName());
							} else {
								tag_posted_textVw.setText(object_MessageBase_ChildTagShow.getTagdetails() + " "
										+ object_MessageBase_ChildTagShow.getTagsendername());
							}
							tag_body_textVw.getSettings().setSupportZoom(false);

							// Same marker conversion and asset base URL as type 0.
							String summary = CreateHTMLMessage(object_MessageBase_ChildTagShow).replace("||", "<br />")
									.replace("[img]", "<img src=\"").replace("[/img]", "\"/>");

							tag_body_textVw.loadDataWithBaseURL("file:///android_asset/",
									StringUtility.getContentWithoutSpecialChar(summary), "text/html", "utf-8", null);

							if (object_MessageBase_ChildTagShow.getTagstatus() == 1) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}
							if (object_MessageBase_ChildTagShow.getTagstatus() == 4) {
								view_inage_btn.setVisibility(View.VISIBLE);
							}

							// Same image dialog as type 0, built new on each tap.
							view_inage_btn.setOnClickListener(new Button.OnClickListener() {

								@Override
								public void onClick(final View v) {
									Dialog imagedilog = new Dialog(MessageshowActivity.this);
									imagedilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
									imagedilog.setContentView(R.layout.dialogimage_view);
									ImageView dialogimage = (ImageView) imagedilog.findViewById(R.id.dialogimage);
									imagedilog.setCanceledOnTouchOutside(true);
									dialogimage.setOnClickListener(new OnClickListener() {

										@Override
										public void onClick(final View v) {
											imagedilog.dismiss();
										}
									});
									dialogimage.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getTagimageurl()));
									ImageDownloader imgDownloader = new ImageDownloader();
									try {
										imgDownloader.download(object_MessageBase_ChildTagShow.getTagimageurl(), dialogimage);
									} catch (Exception ex) {
										ex.getMessage();
									}
									imagedilog.show();

								}
							});
							delete_tag_btn.setTag(position);
							delete_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Deletetag_received(object_MessageBase_ChildTagShow);
								}

							});

							accept_tag_btn.setTag(position);
							accept_tag_btn.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(final View v) {
									int index = (Integer) v.getTag();
									final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
											.get(index);

									Accepttag_received(object_MessageBase_ChildTagShow);
								}

							});
						}

					} else {

						// Plain inbox row for type 4, the same as type 0.
						row = inflater.inflate(R.layout.messageinboxshow, parent, false);
						MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
								.get(position);
						RelativeLayout main = (RelativeLayout) row.findViewById(R.id.main);
						if (position == 0 && MessageBase_ChildTagShowdetails.size() > 1) {
							main.setBackgroundResource(R.drawable.roundedcorner);
						} else if (position == MessageBase_ChildTagShowdetails.size() - 1) {
							main.setBackgroundResource(R.drawable.rounded_corner_bottom);
						} else {
							main.setBackgroundResource(R.color.white);
						}
						try {
							TextView messageinboxshow_username = (TextView) row
									.findViewById(R.id.messageinboxshow_username);
							messageinboxshow_username.setText(object_MessageBase_ChildTagShow.getFromUserName());
							TextView messageinboxshow_timeupdate = (TextView) row
									.findViewById(R.id.messageinboxshow_timeupdate);
							messageinboxshow_timeupdate.setText(object_MessageBase_ChildTagShow.getTime());

							int pic = (int) object_MessageBase_ChildTagShow.getOnlineStatus();
							image_tester = (ImageView) row.findViewById(R.id.messageinboxshow_imageicon);
							image_tester.setTag(position);
							if (pic == 1) {
								image_tester.setBackgroundResource(R.drawable.onlineicon);
							} else {
								image_tester.setBackgroundResource(R.drawable.online_roll);
							}
							ImageView messageinboxshow_imageView = (ImageView) row
									.findViewById(R.id.messageinboxshow_imageView);
							try {
								imageloader.DisplayImage(object_MessageBase_ChildTagShow.getSenderImage(),
										MessageshowActivity.this, messageinboxshow_imageView);
							} catch (Exception ex) {
								ex.getMessage();
							}
							messageinboxshow_imageView.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(final View v) {
									if (sendertypevalue == 0) {
										Intent gotoprofile = new Intent();
										gotoprofile.setClass(MessageshowActivity.this, ProfileTabActivity.class);
										Bundle bun = new Bundle();
										bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
										bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
										gotoprofile.putExtras(bun);
										startActivity(gotoprofile);
										AppData.arrLoadedActivity.add(MessageshowActivity.this);
									}
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}

						row.setFocusable(true);
						row.setClickable(true);
						row.setTag(position);
						// The row tap opens MessageFullMessageDisplay with the same four extras as
						// in type 0.
						row.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(final View arg0) {
								int index = (Integer) arg0.getTag();
								final MessageBase_ChildTagShow object_MessageBase_ChildTagShow = MessageBase_ChildTagShowdetails
										.get(index);
								final Intent obj_intent = new Intent();
								final Bundle bun = new Bundle();
								bun.putSerializable("totalmessage", object_MessageBase_ChildTagShow);
								bun.putSerializable("totalmessageshow", obj_Message_Base);
								bun.putLong("fromuseridvalue", fromuserid);
								bun.putString("rplyname", Friendsname);
								obj_intent.setClass(getApplicationContext(), MessageFullMessageDisplay.class);
								obj_intent.putExtras(bun);
								startActivity(obj_intent);

								AppData.arrLoadedActivity.add(MessageshowActivity.this);

							}
						});
					}
				}

				catch (NotFoundException e) {
					// Same closing behaviour as the type 0 handler: add this activity, finish
					// everything listed, print the trace.
					AppData.arrLoadedActivity.add(MessageshowActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity myact = AppData.arrLoadedActivity.get(i);
						myact.finish();

					}
					e.printStackTrace();
				}
			}
			// Null when messagetype is outside 0 to 4, or when a branch's inflate threw the caught
			// NotFoundException before a row was assigned.
			return row;
		}

	}

}
