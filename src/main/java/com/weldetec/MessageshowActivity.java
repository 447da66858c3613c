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

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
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
import com.weldetec.utility.AppData;
import com.weldetec.utility.WebServiceHelper;
import java.util.ArrayList;

public class MessageshowActivity extends Activity implements ProgressAction, onNotifySmileyMessage {

	/**
	 * firstindex and lastindex form the inclusive range of messages requested next; they start at
	 * 1..10 and more() moves both by ten.
	 */
	int firstindex = 1, lastindex = 10;
	UCApplication _UCApp;
	MessageBase_ChildTagShow object_MessageBase_ChildTagShow;

	/**
	 * Folder type from the "checktype" extra; 0, 2 and 4 choose different button labels in
	 * onCreate.
	 */
	private int messagetype;
	private Message_Base obj_Message_Base;
	private Button messageinboxshow_save;
	private Button message_home_sendmsg;
	private MessageBase_ChildTagShow obj_MessageBase_ChildTagShow;
	MessageListActivity obj_MessageListActivity;
	// Increment pages
	private int currentpage = 0;
	private Button viewmore_button;
	private Button messageinboxshow_delete;
	private RelativeLayout loding;
	private ListView inboxshow;

	Handler mHandler;
	private boolean Animation = false;
	/**
	 * Comes from the "sendertype" extra; a value of 1 hides the reply button.
	 */
	private long sendertypevalue;
	/**
	 * Set just before Delete() runs: 1 for delete, 2 for undelete, 3 for permanent delete.
	 */
	private int typeval;

	private RelativeLayout messageinboxshowholder_main;
	WebServiceHelper obj_WebServiceHelper;
	HttpResponseMessage responsereference;
	ProgressDialog pgdialog;
	private String Friendsname;
	TextView caption_tv;
	long fromuserid;
	private ArrayList<MessageBase_ChildTagShow> MessageBase_ChildTagShowdetails;
	String messageshow_link;
	Display display;
	private ImageView image_tester;
	Button System_message_image_request;

	MyCustomAdapter obj = null;
	private Dialog dialog;
	EditText comment;
	private String text;
	private String smileyId;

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
					messageinboxshow_delete.setVisibility(0);
					messageinboxshow_save.setVisibility(0);
					message_home_sendmsg.setVisibility(8);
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
									smileyId = comment.getText().toString();
									String abc = ((Smiley_setget) obj.getAdd_smiley()
											.get(position)).getSmiley_id();
									comment.setText("");
									comment.append(smileyId + abc);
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
			// AppData.IsMoreLoadingRunning, which more() also clears when offline.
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
				Activity obj = new Activity();
				obj = (Activity) AppData.arrLoadedActivity.get(j);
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
				Activity obj = new Activity();
				obj = (Activity) AppData.arrLoadedActivity.get(j);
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
				Toast.makeText(MessageshowActivity.this,
						"All results displayed", 1).show();
			} else {
				// When there are ten messages or fewer, the first window already holds them all,
				// so nothing more is requested.
				if (obj_Message_Base.getTotalMessageCount() <= 10) {
					loding.setVisibility(View.GONE);
					Toast.makeText(MessageshowActivity.this,
							"All results displayed", 1).show();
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
			String saveuser_link = WebServiceURL.GETSAVEMESSAGE(
					UCGlobal.UserObj.getUserId(), fromuserid, typemsg);
			AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
			// The helper is created before the confirmation dialog, but it is only executed on
			// "Yes"; "No" drops it without sending anything.
			obj_WebServiceHelper = new WebServiceHelper(this,
					object_AllHttpResponseParser, saveuser_link, this,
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
				Activity obj = new Activity();
				obj = (Activity) AppData.arrLoadedActivity.get(j);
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
			String saveuser_link = WebServiceURL.GETSAVEMESSAGE(
					UCGlobal.UserObj.getUserId(), fromuserid, typemsg);
			AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
			obj_WebServiceHelper = new WebServiceHelper(this,
					object_AllHttpResponseParser, saveuser_link, this,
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
				Activity obj = new Activity();
				obj = (Activity) AppData.arrLoadedActivity.get(j);
				obj.finish();
			}
			ex.printStackTrace();
		}
	}

}
