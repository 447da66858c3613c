/*
 * Shows one wire article with its comment thread, and lets the user post comments or quotes, rate
 * and delete comments, and read or vote in the article's poll. LoadData turns the
 * Startindex–endindex window into a description URL and hands it, with a WireDescriptionParser, to
 * a WebServiceHelper. ReloadScreen with type 0 then appends the parsed comments to arrList, fills
 * the header views through ShowData, and rebuilds or refreshes the expandable list through
 * populateList. Drawing the last group of a list of ten or more comments calls more(), which moves
 * the window by ten and loads again, while AppData.IsMoreLoadingRunning keeps the modal progress
 * dialog closed; the handler made in onResume clears that flag. Posting, rating and poll calls
 * send a form-encoded XMLData body on the calling thread with a fresh DefaultHttpClient, and their
 * IO, protocol and SAX exceptions call exit().
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.graphics.Color;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.AritcleDetails;
import com.weldetec.BaseObject.Comments;
import com.weldetec.BaseObject.Poll;
import com.weldetec.BaseObject.PollOption;
import com.weldetec.BaseObject.PostComment;
import com.weldetec.BaseObject.WireQuote;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.PollOptionParser;
import com.weldetec.parser.PostCommentParser;
import com.weldetec.parser.WireDescriptionParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.WebServiceHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.xml.sax.SAXException;

public class WireArticleShow extends Activity implements ProgressAction {
	private Button button_home, post_Comments, poll;
	private ListView lvpoll, lv_option;
	WebServiceHelper obj_WebServiceHelper;
	AritcleDetails objAritcleDetails;
	Poll objPoll;
	PollOption objPollOption;
	Comments objComments;
	private RelativeLayout loding;
	/**
	 * Row index of the comment being deleted, saved by deleteComment so that
	 * DeleteComment.onPostExecute removes that same row from arrList once the server reports
	 * success.
	 */
	private int mCommentPosition;
	private CheckBox chk_option;
	/**
	 * Comment count passed in the launching intent as a string; LoadPostComment sends an empty
	 * WireCommentId when it equals "0".
	 */
	private String TotalComment;
	/**
	 * Startindex and endindex form the 1-based range of comments requested, sent as "start-end".
	 * They begin at 1-10, and each call to more() moves both by ten, so 11-20 comes next.
	 */
	private int Startindex = 1;
	/**
	 * Number of comments before the current window: 0 for 1-10, 10 for 11-20. more() compares it
	 * with the server's total count.
	 */
	private int currrentpage = 0;
	private int endindex = 10;
	/**
	 * Url_link holds the description URL built by LoadWireUrl; Url_link_delete holds the URL last
	 * used to delete a comment.
	 */
	private String wireId, Url_link, Url_link_delete;
	private TextView postedAt, header, description;
	private EditText comment;
	private ScrollView scroller, scroll_view;
	/**
	 * One slot shared by the post, quote and poll dialogs. Each opener replaces it, and
	 * ParseXMLPOSTDATA dismisses whichever dialog it holds after a post.
	 */
	private Dialog dialog;
	/**
	 * Index in arrPollList of the checked poll option, read from the checkbox id in
	 * MyPollListAdapter's click handler.
	 */
	private int Position;
	/**
	 * Nonzero when the article has a poll; ShowData uses it to show or hide the poll button.
	 */
	private int PollExistance;
	/**
	 * 1-based option id sent with a vote, computed in the submit handler as Position + 1.
	 */
	private int voteOptionId;
	/**
	 * Endpoint for new comments and quote replies; likeUrl below receives thumbs up and thumbs
	 * down ratings.
	 */
	private String url = Constant.ServerAddress + "xml_wire_post.php";
	private String likeUrl = Constant.ServerAddress + "xml_wire_thumbs_updown.php";
	MyPollListAdapter objMyPollListAdapter;
	/**
	 * Comments loaded so far across all pages. It backs the group rows of WireArticleAdapter and
	 * is cleared before the reloads that follow a post or a rating.
	 */
	private ArrayList<Comments> arrList = new ArrayList<Comments>();
	/**
	 * Options of the current poll, replaced on each poll fetch; MyPollListAdapter draws its rows
	 * from it.
	 */
	private ArrayList<PollOption> arrPollList = new ArrayList<PollOption>();
	/**
	 * 2 while the voting dialog is built and 1 for the result dialog. populatePollList and
	 * MyPollListAdapter pick their list and row layout from it, so it must be set before either
	 * dialog fills its list.
	 */
	private int votetype;
	private ExpandableListView epView;
	private ImageView image_artical;
	/**
	 * Last touch action seen on the comment list; it is written and read within the same listener
	 * call.
	 */
	private static int listViewTouchAction;
	private AlertDialog.Builder alertDialog;
	/**
	 * Modal progress dialog. showProgress opens it only for a first load, not while paging, and
	 * DeleteComment opens it through showProcessDialog.
	 */
	ProgressDialog pgdialog;
	/**
	 * Made in onResume; ReloadScreen sends it a message after each load, and that message marks
	 * paging as finished.
	 */
	Handler mHandler;

	/**
	 * Created by populateList on a normal load and only notified while a further page is being
	 * merged.
	 */
	private WireArticleAdapter wirearticleadapter = null;
	/** Called when the activity is first created. */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.readmoredetails);
			// If getExtras() returns null this line throws, and the catch below calls exit().
			// WireId must hold an integer, because LoadWireUrl parses it.
			Bundle bun = getIntent().getExtras();
			wireId = bun.getString("WireId");
			TotalComment = bun.getString("TotalComment");
			button_home = (Button) findViewById(R.id.btnBack);
			scroll_view = (ScrollView) findViewById(R.id.scroll_view);
			scroller = (ScrollView) findViewById(R.id.scroller);
			poll = (Button) findViewById(R.id.btnPoll);
			post_Comments = (Button) findViewById(R.id.btnPostComment);
			postedAt = (TextView) findViewById(R.id.tv_date);
			header = (TextView) findViewById(R.id.tv_headtitle);
			image_artical = (ImageView) findViewById(R.id.image_artical);
			description = (TextView) findViewById(R.id.tv_descrp);
			epView = (ExpandableListView) findViewById(R.id.List_WireArticle);
			loding = (RelativeLayout) findViewById(R.id.loding);

			// The comment list sits inside scroll_view, so the outer ScrollView is kept from
			// intercepting touches while a finger is down or moving on the list; this lets the
			// list scroll on its own.
			epView.setOnTouchListener(new OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Get the action that was done on this touch event
					listViewTouchAction = event.getAction();
					switch (listViewTouchAction) {
					case MotionEvent.ACTION_DOWN: {
						// we touched down on the list view
						// do not allow parent touch interception
						scroll_view.requestDisallowInterceptTouchEvent(true);
						break;
					}
					case MotionEvent.ACTION_UP: {
						// we stopped touching the list view
						// enable parent touch interception
						scroll_view.requestDisallowInterceptTouchEvent(false);
						break;
					}
					case MotionEvent.ACTION_MOVE: {
						// ListView is scrolling
						// prohibit parent touch interception
						scroll_view.requestDisallowInterceptTouchEvent(true);
						break;
					}
					}
					// Returning false leaves the event unconsumed, so the list still scrolls,
					// expands groups and handles clicks as usual.
					return false;
				}
			});
			// Starts the first load of comments 1-10. The list is filled later, when ReloadScreen
			// receives the parsed result.
			LoadData(Startindex, endindex);

		} catch (Exception ex) {
			exit();
			ex.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// for more loaded handler
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				loding.setVisibility(View.GONE);
				AppData.IsMoreLoadingRunning = false;
			}
		};
	}

	/**
	 * Builds the description URL from the article id and a "start-End" range; for example, 11 and
	 * 20 give "11-20". A wireId that is not an integer throws NumberFormatException, which calls
	 * exit() and leaves Url_link unchanged.
	 */
	private void LoadWireUrl(int start, int End) {

		try {
			String range = start + "-" + End;
			Url_link = WebServiceURL.WIREDESCRIPTION(Integer.valueOf(wireId),
					range);

		} catch (NumberFormatException ex) {
			exit();
			ex.printStackTrace();
		}

	}

	/**
	 * Every load, first or paging, comes through here with a new parser and helper.
	 * obj_WebServiceHelper keeps the latest helper so ReloadScreen can read its parse result. The
	 * trailing 0 is the type value that ReloadScreen handles.
	 */
	private void LoadData(int Startindex, int endindex) {
		LoadWireUrl(Startindex, endindex);
		WireDescriptionParser objWireDescriptionParser = new WireDescriptionParser();
		obj_WebServiceHelper = new WebServiceHelper(this,
				objWireDescriptionParser, Url_link, this,
				0);
		obj_WebServiceHelper.execute(true);
	}

	/**
	 * Adds this activity to the shared AppData.arrLoadedActivity list and then finishes every
	 * activity in it, so an error here closes all recorded screens, not just this one. The paging
	 * flag is cleared first so it is not left set.
	 */
	private void exit() {
		AppData.IsMoreLoadingRunning = false;		
		AppData.arrLoadedActivity.add(this);
		for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
			Activity cMainActivity = AppData.arrLoadedActivity.get(i);
			cMainActivity.finish();
		}
	}

	/**
	 * Runs after every load, including each page. It re-reads the poll flag, replaces the button
	 * listeners, and refreshes the date, header and body text from objAritcleDetails.
	 */
	private void ShowData() {

		PollExistance = objAritcleDetails.getWirePollArticle();
		if (PollExistance == 0) {
			poll.setVisibility(View.GONE);
		} else {
			poll.setVisibility(View.VISIBLE);
		}

		button_home.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.flip_in, R.anim.flip_out);

			}
		});

		poll.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				GetPollOption();

			}
		});

		post_Comments.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Builds a new comment dialog on each tap and stores its EditText in the shared
				// comment field, which LoadPostComment reads when the post button is pressed.
				dialog = new Dialog(WireArticleShow.this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.wire_post_comment);
				dialog.setCancelable(true);
				comment = (EditText) dialog.findViewById(R.id.et_post_comments);
				comment.addTextChangedListener(new TextWatcher() {
					public void afterTextChanged(Editable s) {
						// Only the last character of the text is checked after each change. If its
						// code is 161-163, 165, 167, 169, 171, 174, 187 or 191, it is deleted and
						// a toast is shown. Deleting from the Editable runs this watcher again,
						// which then checks the new last character.
						if (s.length() > 0) {
							int start = s.toString().length() - 1;
							long a = s.charAt(start);
							if ((a <= 163 && a >= 161) || a == 165 || a == 167
									|| a == 169 || a == 171 || a == 174
									|| a == 187 || a == 191) {
								s.delete(start, (start) + 1);
								Toast.makeText(getApplicationContext(),
										"The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
							}
						}
					}

					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

					}
				});

				Button postButton = (Button) dialog
						.findViewById(R.id.btn_post_comment);
				postButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						// Only an empty field is refused; any other text is sent as a top-level
						// comment with COMMENT_TYPE (0).
						if (comment.getText().toString().equals("")) {
							Toast.makeText(WireArticleShow.this,
									"Please Write Some Text",
									Toast.LENGTH_SHORT).show();
						} else {
							LoadPostComment(COMMENT_TYPE);
						}
					}
				});

				Button cancelButton = (Button) dialog
						.findViewById(R.id.btn_cancel);
				cancelButton.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

		postedAt.setText(objAritcleDetails.getWireAddedDate());
		header.setText(objAritcleDetails.getWireHeader());
		description.setText(objAritcleDetails.getWireArticle());

		new ImageLoader(this);

	}

	/************************************************************************
	 * GetPollOption Method
	 **************************************************************************/
	protected void GetPollOption() {
		/************** Preparing XML String **/
		if (AppData.isOnline(this)) {
			HttpContext localContext;
			// Fetches the poll state for this article and user with WireVoteType 2; PostVote sends
			// 0 in the same field when casting a vote. The raw XML becomes the value of the form
			// field XMLData.
			String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><WireVote>";
			xmlString += "<WireId>" + objAritcleDetails.getWireId()
					+ "</WireId>";
			xmlString += "<WireUserId>" + UCGlobal.UserObj.getUserId()
					+ "</WireUserId>";
			int PollOptionRead = 2;
			xmlString += "<WireVoteType>" + PollOptionRead
					+ "</WireVoteType></WireVote>";

			/************** Create POST Object with URL ***********************/
			HttpPost httpPost = new HttpPost(WebServiceURL.getPollUrl());
			// The same User-Agent, Accept and Content-Type headers are set on every request in
			// this class. The form content type matches the XMLData= prefix of the body.
			httpPost
					.setHeader("User-Agent",
							"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
			httpPost
					.setHeader("Accept",
							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

			httpPost.setHeader("Content-Type",
					"application/x-www-form-urlencoded");

			// UTF-8 is a charset every Java runtime must support, so tmp is set and the catch
			// below does not run in practice.
			StringEntity tmp = null;
			try {
				tmp = new StringEntity(xmlString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			httpPost.setEntity(tmp);
			// Each call builds its own DefaultHttpClient and shuts its connection manager down in
			// finally, so the connections end with the request. Here the request runs on the click
			// handler's UI thread.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			localContext = new BasicHttpContext();
			try {
				HttpResponse response = httpClient.execute(httpPost,
						localContext);
				// The body is read before the status is checked, so the entity is consumed either
				// way. Only a 200 status goes on to parsing; any other status shows "No data
				// found".
				int s = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				String data = _getResponseBody(entity);
				if (s == HttpStatus.SC_OK) {
					try {
						ParseXMLPOLLOPTIONDATA(data);
					} catch (Exception e) {
						exit();
						e.printStackTrace();
					}
				} else {
					Toast.makeText(this, "No data found", Toast.LENGTH_LONG)
							.show();
				}
			} catch (ClientProtocolException e) {
				exit();
				e.printStackTrace();
			} catch (IOException e) {
				exit();
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		} else {
			AppData.showToast(this);
		}

	}

	/**
	 * Parses the poll XML into objPoll and copies its option list into arrPollList, which
	 * MyPollListAdapter reads. A SAX error calls exit() and returns before any dialog is shown.
	 */
	private void ParseXMLPOLLOPTIONDATA(String data) {

		PollOptionParser objPollOptionParser = new PollOptionParser();
		try {
			if (AppData.isOnline(this)) {
				android.util.Xml.parse(data, objPollOptionParser);
			} else {
				AppData.showToast(this);
			}
		} catch (SAXException e) {
			exit();
			e.printStackTrace();
			return;
		}
		objPoll = objPollOptionParser.getObjPoll();
		arrPollList = objPoll.getArrPollOption();
		ShowPollOption();
	}

	private void ShowPollOption() {
		// If the response code is 2 then votetype is set to 1 and show result
		if (objPoll.getResponseCode() == 2) {
			votetype = 1;
			ShowResult();
		} else {
			// Otherwise set votetype to 2 & show option
			votetype = 2;
			ShowOption();
		}
	}

	/**
	 * Opens the voting dialog. votetype must already be 2, because populatePollList, called at the
	 * end, fills lvpoll only in that case. The list itself is disabled, so choices are made
	 * through each row's checkbox.
	 */
	private void ShowOption() {

		dialog = new Dialog(WireArticleShow.this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.polloption);
		dialog.setCancelable(true);
		lvpoll = (ListView) dialog.findViewById(R.id.lv_option);
		lvpoll.setEnabled(false);
		TextView title = (TextView) dialog.findViewById(R.id.tv_polltopic);
		title.setText(objPoll.getWireVoteTitle());

		Button back = (Button) dialog.findViewById(R.id.btn_back);
		back.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Clears the shared selection flag, so reopening the poll starts with no option
				// counted as chosen.
				AppData.isChecked = false;
				dialog.dismiss();

			}
		});

		Button submit = (Button) dialog.findViewById(R.id.btn_submit);
		submit.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (AppData.isChecked == true) {
					// Walks the options to find the checked index; for example, Position 2 gives
					// voteOptionId 3. The dialog closes before PostVote, which then shows the
					// refreshed poll.
					for (int j = 0; j <= arrPollList.size() - 1; j++) {
						if (Position == j) {
							voteOptionId = j + 1;
							dialog.dismiss();
							PostVote();
							AppData.isChecked = false;

						}
					}
				} else {
					Toast.makeText(WireArticleShow.this,
							"Please select any option", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});

		TextView viewResult = (TextView) dialog.findViewById(R.id.tv_viewresult);
		viewResult.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// votetype changes to 1 before ShowResult, so populatePollList fills the result
				// list rather than the voting list.
				votetype = 1;
				dialog.dismiss();
				ShowResult();
			}
		});

		populatePollList();
		dialog.show();
	}

	/**
	 * Opens the results dialog, listing each option with its share and count. populatePollList
	 * fills lv_option only when votetype is 1, so each caller sets it first.
	 */
	private void ShowResult() {

		dialog = new Dialog(this);
		dialog.getWindow();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pollresult);
		dialog.setCancelable(true);

		TextView txtvoted = (TextView) dialog.findViewById(R.id.tv_polltopic1);
		TextView txttopic = (TextView) dialog.findViewById(R.id.tv_polltopic2);
		TextView txtBack = (TextView) dialog.findViewById(R.id.tv_backtopoll);
		TextView txtcount = (TextView) dialog.findViewById(R.id.tv_votecount);

		Button back = (Button) dialog.findViewById(R.id.btn_back);
		back.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		lv_option = (ListView) dialog.findViewById(R.id.lv_option);
		lv_option.setEnabled(false);

		txtBack.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				votetype = 2;
				dialog.dismiss();
				ShowOption();

			}
		});

		// Code 2 shows the txtvoted label and hides the way back to voting. Any other code hides
		// the label and offers txtBack, which reopens ShowOption with votetype 2.
		if (objPoll.getResponseCode() == 2) {
			txtvoted.setVisibility(View.VISIBLE);
			txtBack.setVisibility(View.GONE);
		} else {
			txtvoted.setVisibility(View.GONE);
			txtBack.setVisibility(View.VISIBLE);
		}

		txttopic.setText(objPoll.getWireVoteTitle());
		txtcount.setText("Total Votes : " + objPoll.getWireVoteTotalReceived());

		populatePollList();
		dialog.show();
	}

	/**************************************************************************
	 * Method for posting the vote
	 **************************************************************************/
	protected void PostVote() {
		if (AppData.isOnline(this)) {
			HttpContext localContext;
			// Same request shape as GetPollOption, but with WireVoteType 0 plus the poll id and
			// the chosen 1-based option id; for example, the third option sends WireVoteOptionId
			// 3.
			String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><WireVote>";
			xmlString += "<WireId>" + objAritcleDetails.getWireId()
					+ "</WireId>";
			xmlString += "<WireUserId>" + UCGlobal.UserObj.getUserId()
					+ "</WireUserId>";

			String PollOptionPost = "0";
			xmlString += "<WireVoteType>" + PollOptionPost + "</WireVoteType>";
			xmlString += "<WireVoteId>" + objPoll.getWireVoteId()
					+ "</WireVoteId>";
			xmlString += "<WireVoteOptionId>" + voteOptionId
					+ "</WireVoteOptionId></WireVote>";

			/************** Create POST Object with URL ***********************/
			HttpPost httpPost = new HttpPost(WebServiceURL.getPollUrl());
			httpPost
					.setHeader("User-Agent",
							"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
			httpPost
					.setHeader("Accept",
							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

			httpPost.setHeader("Content-Type",
					"application/x-www-form-urlencoded");

			StringEntity tmp = null;
			try {
				tmp = new StringEntity(xmlString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			httpPost.setEntity(tmp);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			localContext = new BasicHttpContext();
			try {
				HttpResponse response = httpClient.execute(httpPost,
						localContext);
				int s = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				// The reply body is read but not parsed. A 200 status calls GetPollOption, which
				// fetches the poll again and shows the results if the server now answers with code
				// 2.
				_getResponseBody(entity);
				if (s == HttpStatus.SC_OK) {
					try {
						GetPollOption();
					} catch (Exception e) {
						exit();
						e.printStackTrace();
					}
				} else {
					Toast.makeText(this, "No data found", Toast.LENGTH_LONG)
							.show();
				}
			} catch (ClientProtocolException e) {
				exit();
				e.printStackTrace();
			} catch (IOException e) {
				exit();
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		} else {
			AppData.showToast(this);
		}
	}

	/**
	 * Attaches a new adapter to the list of whichever dialog was just built: lvpoll for voting
	 * (votetype 2) or lv_option for results (votetype 1). With any other value nothing is
	 * attached.
	 */
	private void populatePollList() {
		objMyPollListAdapter = new MyPollListAdapter();
		if (votetype == 2) {
			lvpoll.setCacheColorHint(Color.TRANSPARENT);
			lvpoll.setAdapter(objMyPollListAdapter);
		} else if (votetype == 1) {
			lv_option.setCacheColorHint(Color.TRANSPARENT);
			lv_option.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			lv_option.setAdapter(objMyPollListAdapter);

		}
	}

	/**
	 * Rows come straight from arrPollList. getView inflates a new row on every call without reuse,
	 * and the row layout depends on votetype.
	 */
	class MyPollListAdapter extends BaseAdapter {

		public int getCount() {
			return arrPollList.size();
		}

		public Object getItem(int position) {
			return arrPollList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row = null;
			// objPollOption is a shared field overwritten for each row drawn. The click handler
			// gets its row's data from the checkbox id and tag instead.
			objPollOption = arrPollList.get(position);
			if (votetype == 2) {
				row = inflater.inflate(R.layout.listpoll, parent, false);
				chk_option = (CheckBox) row.findViewById(R.id.chk_option);
				// The checkbox id is set to the row position, so the click handler can read the
				// option index back with v.getId().
				chk_option.setId(position);
				chk_option.setTag(objPollOption);
				chk_option.setText(objPollOption.getWireVoteOption());

				chk_option.setOnClickListener(new OnClickListener() {

					// Allows only one choice: all ischecked flags are cleared and the tapped
					// option's flag is set. The fresh adapter makes the list redraw every row from
					// those flags, so only one box stays checked.
					public void onClick(View v) {
						AppData.isChecked = true;
						Position = v.getId();
						lvpoll.setAdapter(null);
						objMyPollListAdapter = new MyPollListAdapter();
						lvpoll.setAdapter(objMyPollListAdapter);
						for (int i = 0; i < arrPollList.size(); i++) {
							PollOption obj = arrPollList.get(i);
							obj.ischecked = false;
						}
						PollOption obj = (PollOption) v.getTag();
						obj.ischecked = true;
					}
				});
				if (objPollOption.ischecked == true) {
					chk_option.setChecked(true);
				} else {
					chk_option.setChecked(false);
				}
			} else if (votetype == 1) {
				row = inflater.inflate(R.layout.listpollresult, parent, false);
				TextView txtOption = (TextView) row
						.findViewById(R.id.tv_option);
				txtOption.setText(objPollOption.getWireVoteOption());
				// Progress Bar
				ProgressBar progress = (ProgressBar) row
						.findViewById(R.id.ProgressBar01);
				// Percentages arrive as text such as "40%". Removing % leaves "40", which is
				// parsed to 40 on a 0-100 bar, so the remaining text must be a whole number for
				// Integer.valueOf.
				String progrs = objPollOption.getWireVotePercentage();
				String newprogress = progrs.replace("%", "");
				int finalProgress = Integer.valueOf(newprogress);
				progress.setProgress(finalProgress);
				progress.setMax(100);
				// percentage
				TextView percentage = (TextView) row
						.findViewById(R.id.tv_percentage);
				percentage.setText(progrs);
				// count
				TextView count = (TextView) row.findViewById(R.id.tv_count);
				// The vote count is shown in square brackets, for example "[12]".
				count.setText("["
						+ String.valueOf(objPollOption.getWireVoteReceived())
						+ "]");
			}

			return row;
		}
	}

	/**
	 * Posts a comment (typeComment 0) or a quote reply (1) for this article. The message is
	 * escaped and URL-encoded by xmlFormValue. WireCommentId is empty when the intent said the
	 * article had "0" comments; otherwise it carries the id held in objComments. A 200 reply goes
	 * to ParseXMLPOSTDATA.
	 */
	protected void LoadPostComment(int typeComment) {
		if (AppData.isOnline(this)) {

			HttpContext localContext;
			String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><WirePost>";
			xmlString += "<WireId>" + objAritcleDetails.getWireId()
					+ "</WireId>";
			xmlString += "<WireUserId>" + UCGlobal.UserObj.getUserId()
					+ "</WireUserId>";

			xmlString += "<WireType>" + typeComment + "</WireType>";
			xmlString += "<WireMessage>" + xmlFormValue(comment.getText())
					+ "</WireMessage><WireCommentId>";
			// objComments also changes whenever getGroupView draws a row, so for a plain comment
			// it holds the last row drawn. The quote dialog sets it to the tapped row.
			if (TotalComment.equals("0")) {
				xmlString += "</WireCommentId></WirePost>";
			} else {
				xmlString += objComments.getWireCommentId()
						+ "</WireCommentId></WirePost>";
			}

			/************** Create POST Object with URL ***********************/
			HttpPost httpPost = new HttpPost(url);
			httpPost
					.setHeader("User-Agent",
							"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
			httpPost
					.setHeader("Accept",
							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

			httpPost.setHeader("Content-Type",
					"application/x-www-form-urlencoded");

			StringEntity tmp = null;
			try {
				tmp = new StringEntity(xmlString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			httpPost.setEntity(tmp);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			localContext = new BasicHttpContext();
			try {
				HttpResponse response = httpClient.execute(httpPost,
						localContext);
				int s = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				String data = _getResponseBody(entity);
				if (s == HttpStatus.SC_OK) {
					try {
						ParseXMLPOSTDATA(data);
					} catch (Exception e) {
						exit();
						e.printStackTrace();
					}
				} else {
					Toast.makeText(this, "No data found", Toast.LENGTH_LONG)
							.show();
				}
			} catch (ClientProtocolException e) {
				exit();
				e.printStackTrace();
			} catch (IOException e) {
				exit();
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		} else {
			AppData.showToast(this);
		}
	}

	/**
	 * Escapes the five XML special characters, with & first so the later entities are not escaped
	 * again. It then URL-encodes the result because the body is form data: "a&b" becomes
	 * "a&amp;b", then "a%26amp%3Bb", and spaces become "+". If encoding fails, the escaped text is
	 * returned unencoded.
	 */
	private static String xmlFormValue(CharSequence text) {
		String escaped = text.toString().replace("&", "&amp;")
				.replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
		try {
			return URLEncoder.encode(escaped, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return escaped;
		}
	}

	/**
	 * Response code 0 means success: the list is emptied and paging is reset to 1-10 before
	 * reloading, so the thread is fetched again from its first page. Any other code leaves the
	 * list as it is. Both branches dismiss the shared dialog.
	 */
	private void ParseXMLPOSTDATA(String data) {

		PostCommentParser objPostCommentParser = new PostCommentParser();
		try {
			if (AppData.isOnline(this)) {
				android.util.Xml.parse(data, objPostCommentParser);
			} else {
				AppData.showToast(this);
			}
		} catch (SAXException e) {
			exit();
			e.printStackTrace();
		}

		PostComment objPostComment = objPostCommentParser.getPostComment();
		int responseCode = objPostComment.getResponseCode();
		if (responseCode == 0) {
			Toast.makeText(this, "Comment Posted Successfully",
					Toast.LENGTH_SHORT).show();
			arrList.clear();
			Startindex = 1;
			endindex = 10;
			currrentpage = 0;
			LoadData(1, 10);
			dialog.dismiss();
		} else {
			Toast.makeText(this, "Problem Occurred!Try again later",
					Toast.LENGTH_SHORT).show();
			dialog.dismiss();
		}

	}

	/**
	 * Reads the whole entity into a String, using the charset from its Content-Type or
	 * HTTP.DEFAULT_CONTENT_CHARSET when none is given. A null entity throws
	 * IllegalArgumentException, and a null content stream gives "". A declared length above
	 * Integer.MAX_VALUE is refused, while an unknown length of -1 passes.
	 */
	public String _getResponseBody(final HttpEntity entity) throws IOException,
			ParseException {
		if (entity == null) {
			throw new IllegalArgumentException("HTTP entity may not be null");
		}
		String response = "";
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
			// Reads 1024 characters at a time until read returns -1. The reader, and with it the
			// stream, is closed even if reading fails.
			char[] tmp = new char[1024];
			int l;
			while ((l = reader.read(tmp)) != -1) {
				buffer.append(tmp, 0, l);
			}
		} finally {
			reader.close();
		}
		response = buffer.toString();
		return response;
	}

	/**
	 * Returns the charset parameter of the first Content-Type element; for example, "text/xml;
	 * charset=UTF-8" gives "UTF-8". A missing header, element or parameter gives null.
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
	 * Moves the comment window by ten and loads it. With 25 comments in total and 1-10 loaded, the
	 * first call moves to 11-20 (currrentpage 10) and the second to 21-30 (currrentpage 20). The
	 * third finds endindex 30 >= 25, so it only hides the loading bar and shows "All results
	 * displayed".
	 */
	private void more() {
		if (endindex >= objAritcleDetails.getWireCommentTotalCount()) {
			currrentpage = objAritcleDetails.getWireCommentTotalCount();
			loding.setVisibility(View.GONE);
			Toast.makeText(this, "All results displayed", Toast.LENGTH_LONG)
					.show();
		} else {
			Startindex += 10;
			endindex += 10;
			currrentpage += 10;
			if (currrentpage <= objAritcleDetails.getWireCommentTotalCount()) {
				AppData.IsMoreLoadingRunning = true;
				LoadData(Startindex, endindex);
			} else {
				currrentpage = objAritcleDetails.getWireCommentTotalCount();
				endindex = currrentpage;
				AppData.IsMoreLoadingRunning = true;
				LoadData(Startindex, endindex);
			}
		}
	}

	/**
	 * On a normal load a new adapter is attached, which redraws the list from the top. During
	 * paging the existing adapter is only notified, so rows already on screen stay in place. The
	 * flag is still set here because the message that clears it is sent after this call.
	 */
	private void populateList() {
		if (AppData.IsMoreLoadingRunning == false) {
			epView.setCacheColorHint(Color.TRANSPARENT);
			wirearticleadapter = new WireArticleAdapter(this);
			epView.setAdapter(wirearticleadapter);
		} else {
			wirearticleadapter.notifyDataSetChanged();
		}
		// Zero-width indicator bounds hide the default group indicator; the row's own arrow image
		// shows whether a group is expanded.
		epView.setIndicatorBounds(0, 0);
		wirearticleadapter.notifyDataSetChanged();
		epView.setOnGroupExpandListener(new OnGroupExpandListener() {

			// Keeps at most one group open. In a list of four, expanding group 2 collapses groups
			// 0, 1 and 3.
			public void onGroupExpand(int groupPosition) {
				int len = wirearticleadapter.getGroupCount();
				for (int i = 0; i < len; i++) {
					if (i != groupPosition) {
						epView.collapseGroup(i);
					}
				}
			}
		});

	}

	/**
	 * Values sent as WireType by LoadPostComment: 0 from the plain comment dialog, 1 from the
	 * quote dialog opened on a comment row.
	 */
	private final int COMMENT_TYPE = 0;
	private final int QUOTE_TYPE = 1;

	/**
	 * Holds a child row's views in the row tag, so a recycled row skips the findViewById lookups.
	 */
	class ViewWrapperChild {
		View base;
		TextView name, postedAt, quotes;
		ImageView img_profile_pic;

		ViewWrapperChild(View base) {
			this.base = base;
		}
	}

	/**
	 * Holds a comment row's views in the row tag, so a recycled convertView is refilled without
	 * new lookups.
	 */
	class ViewWrapperGroup {
		View base;
		TextView tv_Time, tv_username, totalPost, Thumps_up_count,
				Thumps_dwn_count, cmt_text_like, cmt_text_dislike;
		ImageView img_profile_pic, img_quote, img_thumbs_up, img_thumps_dwn,
				img_arrow, img_delete_icon;

		ViewWrapperGroup(View base) {
			this.base = base;
		}
	}

	/**
	 * Groups are the comments in arrList, and children are each comment's WireQuote list. Both
	 * views read arrList when they are drawn, so changes appear after notifyDataSetChanged or a
	 * new adapter.
	 */
	class WireArticleAdapter extends BaseExpandableListAdapter {

		LayoutInflater infalInflater;

		public WireArticleAdapter(Context context) {
			infalInflater = LayoutInflater.from(context);
		}

		/**
		 * One ImageLoader per adapter, so each new adapter from populateList also starts a new
		 * loader.
		 */
		ImageLoader imgloader = new ImageLoader(WireArticleShow.this);

		WireQuote mWireQuote;

		// child view
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return arrList.get(groupPosition).getWireQuotes()
					.get(childPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}

		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			ViewWrapperChild wrapper = null;
			View row = convertView;
			if (row == null) {
				row = infalInflater.inflate(R.layout.quote_row_demo, null);
				wrapper = new ViewWrapperChild(row);
				wrapper.name = (TextView) row.findViewById(R.id.name);
				wrapper.postedAt = (TextView) row.findViewById(R.id.posted_at);
				wrapper.quotes = (TextView) row.findViewById(R.id.tv_quotes);
				wrapper.img_profile_pic = (ImageView) row
						.findViewById(R.id.img_profile_pic);
				row.setTag(wrapper);
			} else {
				wrapper = (ViewWrapperChild) row.getTag();
			}

			mWireQuote = arrList.get(groupPosition).getWireQuotes()
					.get(childPosition);

			wrapper.name.setText(mWireQuote.getWireQuoteName());
			wrapper.postedAt.setText(mWireQuote.getWireQuoteTime());

			wrapper.quotes.setText(mWireQuote.getWireQuoteUserComment());

			// Entries that ReloadScreen builds from the comment itself are marked as comments and
			// drawn without a picture. Other quotes show the poster's image, with the nophoto
			// background when the image URL is empty.
			if (mWireQuote.isComment()) {
				wrapper.img_profile_pic.setVisibility(View.GONE);
			} else {
				wrapper.img_profile_pic.setVisibility(View.VISIBLE);
				imgloader.DisplayImage(mWireQuote.getWireQuoteUserImage(),
						WireArticleShow.this, wrapper.img_profile_pic);
				if ("".equals(mWireQuote.getWireQuoteUserImage()))// for
																		// images
																		// not
																		// found
					wrapper.img_profile_pic
							.setBackgroundResource(R.drawable.nophoto);

			}

			return row;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return arrList.get(groupPosition).getWireQuotes().size();
		}

		// Group view
		@Override
		public Object getGroup(int groupPosition) {
			return arrList.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return arrList.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(final int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			ViewWrapperGroup wrapper = null;
			View row = convertView;
			// Drawing the last row of a list of at least ten comments requests the next page once.
			// The flag is set before more(), so further draws do nothing until the handler clears
			// it; offline, only a toast is shown. With comments 1-10 loaded, drawing group 9
			// requests 11-20.
			if (AppData.IsMoreLoadingRunning == false) {
				if (arrList.size() >= 10
						&& groupPosition == arrList.size() - 1) {
					if (AppData.isOnline(getApplicationContext())) {
						AppData.IsMoreLoadingRunning = true;
						loding.setVisibility(View.VISIBLE);
						more();
					} else {
						AppData.showToast(getApplicationContext());
					}
				}
			}
			if (row == null) {
				row = inflater.inflate(R.layout.comment_row, null);
				wrapper = new ViewWrapperGroup(row);
				wrapper.tv_Time = (TextView) row.findViewById(R.id.posted_at);
				wrapper.tv_username = (TextView) row.findViewById(R.id.name);
				wrapper.totalPost = (TextView) row
						.findViewById(R.id.tv_total_post);
				wrapper.Thumps_up_count = (TextView) row
						.findViewById(R.id.tv_like);
				wrapper.Thumps_dwn_count = (TextView) row
						.findViewById(R.id.tv_dislike);
				wrapper.cmt_text_like = (TextView) row
						.findViewById(R.id.tv_cmt_no1);
				wrapper.cmt_text_dislike = (TextView) row
						.findViewById(R.id.tv_cmt_no2);
				wrapper.img_profile_pic = (ImageView) row
						.findViewById(R.id.img_profile_pic);
				wrapper.img_quote = (ImageView) row
						.findViewById(R.id.img_quote);
				wrapper.img_thumbs_up = (ImageView) row
						.findViewById(R.id.img_thumbs_up);
				wrapper.img_thumps_dwn = (ImageView) row
						.findViewById(R.id.img_thumps_dwn);
				wrapper.img_arrow = (ImageView) row.findViewById(R.id.downArrow);
				wrapper.img_delete_icon = (ImageView) row.findViewById(R.id.Img_view_close);
				row.setTag(wrapper);
			} else {
				wrapper = (ViewWrapperGroup) row.getTag();
			}

			// expand Icon
			if (isExpanded) {
				wrapper.img_arrow.setBackgroundResource(R.drawable.arrow_down);
			} else {
				wrapper.img_arrow.setBackgroundResource(R.drawable.arrow_right);
			}

			// objComments is a shared field and ends up set to whichever row was drawn last. The
			// click handlers below capture groupPosition instead and look the comment up again
			// when clicked.
			objComments = arrList.get(groupPosition);
			wrapper.tv_Time.setText(objComments.getWireCommentDate());
			wrapper.tv_username.setText(objComments.getWireCommentUserName());
			wrapper.totalPost.setText(objComments.getWireTotalPosts());
			wrapper.Thumps_up_count.setText(objComments.getWireTotalThumbsUp());
			wrapper.Thumps_dwn_count.setText(objComments
					.getWireTotalThumbsDown());

			// The comment's own up and down flags, "0" or "1", are copied to the two small
			// counters. Up 1 with down 0 shows like "1" and dislike "0"; the reverse shows the
			// opposite.
			if (objComments.getWireCommentThumbsUp().equals("0")
					&& objComments.getWireCommentThumbsDown().equals("1")) {
				wrapper.cmt_text_dislike.setText("1");
				wrapper.cmt_text_like.setText("0");
			} else if (objComments.getWireCommentThumbsUp().equals("1")
					&& objComments.getWireCommentThumbsDown().equals("0")) {
				wrapper.cmt_text_like.setText("1");
				wrapper.cmt_text_dislike.setText("0");
			} else if (objComments.getWireCommentThumbsUp().equals("0")
					&& objComments.getWireCommentThumbsDown().equals("0")) {
				wrapper.cmt_text_dislike.setText("0");
				wrapper.cmt_text_like.setText("0");
			}

			imgloader.DisplayImage(objComments.getWireCommentUserImage(),
					WireArticleShow.this, wrapper.img_profile_pic);

			if ("".equals(objComments.getWireCommentUserImage()))
				wrapper.img_profile_pic.setBackgroundResource(R.drawable.nophoto);

			// for quote image click
			wrapper.img_quote.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {

					// Opens the same dialog as a plain comment, but objComments is set to this row
					// before posting. LoadPostComment therefore sends this comment's id as
					// WireCommentId together with QUOTE_TYPE.
					dialog = new Dialog(WireArticleShow.this);
					dialog.getWindow();
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.wire_post_comment);
					dialog.setCancelable(true);
					comment = (EditText) dialog
							.findViewById(R.id.et_post_comments);

					comment.addTextChangedListener(new TextWatcher() {
						public void afterTextChanged(Editable s) {
							// Same last-character filter as the plain comment dialog, applied to
							// the quote text.
							if (s.length() > 0) {
								int start = s.toString().length() - 1;
								long a = s.charAt(start);
								if ((a <= 163 && a >= 161) || a == 165
										|| a == 167 || a == 169 || a == 171
										|| a == 174 || a == 187 || a == 191) {
									s.delete(start, (start) + 1);
									Toast.makeText(getApplicationContext(),
											"The Letter is Not Accepted", Toast.LENGTH_SHORT)
											.show();
								}
							}
						}

						public void beforeTextChanged(CharSequence s,
								int start, int count, int after) {

						}

						public void onTextChanged(CharSequence s, int start,
								int before, int count) {

						}
					});

					Button postButton = (Button) dialog
							.findViewById(R.id.btn_post_comment);

					int position = groupPosition;
					objComments = arrList.get(position);
					postButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {

							if (comment.getText().toString().equals("")) {
								Toast.makeText(WireArticleShow.this,
										"Please Write Some Text",
										Toast.LENGTH_SHORT).show();
							} else {

								LoadPostComment(QUOTE_TYPE);
							}
						}
					});

					Button cancelButton = (Button) dialog
							.findViewById(R.id.btn_cancel);
					cancelButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					dialog.show();

				}
			});

			// for thumbs up click

			wrapper.img_thumbs_up.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = groupPosition;
					// Thumbs up sends WIRE_THUMBS_UP (1) and thumbs down sends WIRE_THUMBS_DOWN
					// (0). The comment is looked up by position when clicked, not taken from the
					// shared objComments.
					loadLikeUnlike(WIRE_THUMBS_UP, arrList.get(position));
				}
			});

			// for thumbs down
			wrapper.img_thumps_dwn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = groupPosition;
					loadLikeUnlike(WIRE_THUMBS_DOWN, arrList.get(position));
				}
			});
			
			// for delete comment
			if(arrList.get(groupPosition).getWireCommentUserId() == UCGlobal.UserObj.getUserId()){
				wrapper.img_delete_icon.setVisibility(View.VISIBLE);
			} else {
				wrapper.img_delete_icon.setVisibility(View.INVISIBLE);
			}
			// The delete icon shows only on comments whose user id equals the signed-in user's id;
			// INVISIBLE rather than GONE keeps the row layout the same. A tap goes through the
			// confirmation in removeComment.
			wrapper.img_delete_icon.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int position = groupPosition;
					removeComment(position);
				}
			});

			wrapper.img_profile_pic.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = groupPosition;
					// Opens the poster's profile with their user id (touid) and name (uname). It
					// also records this activity in AppData.arrLoadedActivity, so it can be
					// finished together with the other recorded activities.
					Intent goToProfile = new Intent();
					goToProfile
							.setClass(WireArticleShow.this,
									ProfileTabActivity.class);
					Bundle bun = new Bundle();
					bun.putLong("touid", arrList.get(position)
							.getWireCommentUserId());
					bun.putString("uname", arrList.get(position)
							.getWireCommentUserName());
					goToProfile.putExtras(bun);
					startActivity(goToProfile);
					AppData.arrLoadedActivity.add(WireArticleShow.this);
				}
			});
			return row;

		}

		@Override
		public boolean hasStableIds() {
			return true;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
	}

	@Override
	public void ReloadScreen(int Type) {
		// Type 0 is the only case handled. It takes the parsed article from the latest helper and
		// gives each comment a WireQuote built from its own name, date, text and image and flagged
		// as a comment. It then appends the page to arrList, runs ShowData and populateList, and
		// messages mHandler to end paging. Any exception calls exit().
		switch (Type) {
		case 0:
			try {
				ArrayList<Comments> tempComments = new ArrayList<Comments>();
				WireDescriptionParser objWireDescriptionParser = (WireDescriptionParser) obj_WebServiceHelper
						.GetParseData();
				objAritcleDetails = objWireDescriptionParser
						.getObjAritcleDetails();
				tempComments = objAritcleDetails.getArrComments();
				Comments comment;
				for (int i = 0; i < tempComments.size(); i++) {
					comment = tempComments.get(i);
					WireQuote tempQuote = new WireQuote();
					tempQuote.setWireQuoteName(comment
							.getWireCommentUserName());
					tempQuote.setWireQuoteTime(comment.getWireCommentDate());
					tempQuote.setWireQuoteUserComment(comment.getWireComment());
					tempQuote.setWireQuoteUserImage(comment
							.getWireCommentUserImage());
					tempQuote.setComment(true);
					comment.setWireQuote(tempQuote);
					tempComments.set(i, comment);
				}
				arrList.addAll(tempComments);
				ShowData();
				populateList();
				Message msg = mHandler.obtainMessage();
				mHandler.sendMessage(msg);
			} catch (Exception e) {
				exit();
				e.printStackTrace();
			}
			break;

		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    // Only passes the change to the base class; no views, lists or paging fields are rebuilt
	    // here.
	    super.onConfigurationChanged(newConfig);
	    
	}

	@Override
	public void showProgress(AsyncTask<?, ?, ?> task) {
		// Skips the modal dialog while a further page loads, because the inline loding bar shows
		// progress then.
		if (AppData.IsMoreLoadingRunning == false)
			pgdialog = ProgressDialog.show(this, "", "Loading...", true);
	}

	@Override
	public void CloseProgress() {
		// Dismisses whichever dialog was last stored in pgdialog, by showProgress or by
		// showProcessDialog.
		pgdialog.dismiss();
	}

	/**
	 * WireThumbsType values sent by loadLikeUnlike: 1 for thumbs up, 0 for thumbs down.
	 */
	private final int WIRE_THUMBS_UP = 1;
	private final int WIRE_THUMBS_DOWN = 0;

	/**
	 * Rates one comment for this user; the XML names the article, the comment id and the thumbs
	 * type. The request and error handling follow the other POST helpers, and a 200 reply goes to
	 * ParseXMLPostDataForLikeUnlike.
	 */
	private void loadLikeUnlike(int type, Comments objComments) {
		if (AppData.isOnline(this)) {
			HttpContext localContext;
			String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><WireRate>";
			xmlString += "<WireId>" + objAritcleDetails.getWireId()
					+ "</WireId>";
			xmlString += "<WireCommentId>" + objComments.getWireCommentId()
					+ "</WireCommentId>";
			xmlString += "<WireUserId>" + UCGlobal.UserObj.getUserId()
					+ "</WireUserId>";
			xmlString += "<WireThumbsType>" + type
					+ "</WireThumbsType></WireRate>";
			/************** Create POST Object with URL ***********************/
			HttpPost httpPost = new HttpPost(likeUrl);
			httpPost
					.setHeader("User-Agent",
							"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
			httpPost
					.setHeader("Accept",
							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

			httpPost.setHeader("Content-Type",
					"application/x-www-form-urlencoded");

			StringEntity tmp = null;
			try {
				tmp = new StringEntity(xmlString, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();

			}

			httpPost.setEntity(tmp);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			localContext = new BasicHttpContext();
			try {
				HttpResponse response = httpClient.execute(httpPost,
						localContext);
				int s = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				String data = _getResponseBody(entity);
				if (s == HttpStatus.SC_OK) {
					try {
						ParseXMLPostDataForLikeUnlike(data);
					} catch (Exception e) {
						exit();
						e.printStackTrace();
					}
				} else {
					Toast.makeText(this, "No data found", Toast.LENGTH_LONG)
							.show();
				}
			} catch (ClientProtocolException e) {
				exit();
				e.printStackTrace();
			} catch (IOException e) {
				exit();
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}

		} else {
			AppData.showToast(this);
		}

	}

	private void ParseXMLPostDataForLikeUnlike(String data) {
		PostCommentParser objPostCommentParser = new PostCommentParser();
		try {
			if (AppData.isOnline(this)) {
				android.util.Xml.parse(data, objPostCommentParser);
			} else {
				AppData.showToast(this);
			}
		} catch (SAXException e) {
			if (pgdialog != null)
				pgdialog.dismiss();
			exit();
			e.printStackTrace();
		}

		PostComment objPostComment = objPostCommentParser.getPostComment();
		int responseCode = objPostComment.getResponseCode();
		// Code 0 clears arrList and reloads comments 1 to endindex in one request, so every page
		// already shown comes back with new counts; after three pages the range is "1-30". Codes 2
		// and 3 report a missing comment or a repeat rating and leave the list as it is.
		switch (responseCode) {
		case 0:
			Toast.makeText(this, "You have rated Successfully",
					Toast.LENGTH_SHORT).show();
			arrList.clear();
			LoadData(1, endindex);
			break;
		case 2:
			Toast.makeText(this, "No such comment was found", Toast.LENGTH_SHORT)
					.show();
			break;
		case 3:
			Toast.makeText(this, "You are already rated this comment",
					Toast.LENGTH_SHORT).show();
			break;
		default:
			Toast.makeText(this, "Problem Occurred!Try again later",
					Toast.LENGTH_SHORT).show();
			break;
		}

	}
	/**
	 * Asks for confirmation. YES passes the captured position to deleteComment and NO only cancels
	 * the dialog. The position is the row index at the moment of the tap.
	 */
	private void removeComment(int commentPosition){
		alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Confirm Delete...");
		alertDialog.setIcon(R.drawable.pl_close_button);
		alertDialog.setMessage("Are you sure you want to delete this comment?");

		// positive button
		final int position = commentPosition;
		alertDialog.setPositiveButton("YES",
		new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog,
				int which) {
				deleteComment(position);
			}
		});

		// Negative button
		alertDialog.setNegativeButton("NO",
		new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog,
				int which) {
				dialog.cancel();
			}
		});

		// Show Alert Message
		alertDialog.show();
	}
	
	/**
	 * Remembers the row so DeleteComment can remove it after the server agrees, then requests
	 * deletion with the user, comment and article ids.
	 */
	private void deleteComment(int commentPosition) {
		mCommentPosition = commentPosition;
		Comments mComment = arrList.get(commentPosition);
		loadDeleteCommentUrl(UCGlobal.UserObj.getUserId(),mComment.getWireCommentId(),wireId);
	}



	/**
	 * Builds the delete URL and sends it as a GET on the calling thread, here the dialog's UI
	 * thread. A 200 reply goes to DeleteComment for parsing; any other status is dropped without a
	 * message. A non-numeric wireId throws NumberFormatException, which the outer try turns into
	 * exit().
	 */
	private void loadDeleteCommentUrl(long userId, long commentId,String wireId) {
	
		try {
			Url_link_delete = WebServiceURL.getWireCommentDeleteUrl(userId, commentId, Integer.parseInt(wireId));
			HttpGet httpGet = new HttpGet(Url_link_delete);
			httpGet.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
			httpGet.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
			httpGet.setHeader("Content-Type","application/x-www-form-urlencoded");
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			try {
				HttpResponse response = httpClient.execute(httpGet, localContext);
				int s = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				String data = _getResponseBody(entity);
				if (s == HttpStatus.SC_OK) {
					try {
						new DeleteComment(data).execute();
					} catch (Exception e) {
						exit();
						e.printStackTrace();
					}
				}
			} catch (ClientProtocolException e) {
				exit();
				e.printStackTrace();
			} catch (IOException e) {
				exit();
				e.printStackTrace();
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
		} catch (NumberFormatException e) {
			exit();
			e.printStackTrace();
		}
	}
	/**
	 * Parses the delete reply in the background and applies the result on the UI thread.
	 * onPreExecute opens a progress dialog and doInBackground returns the response code.
	 * onPostExecute shows a message, dismisses the dialog, and on code 0 removes the row at
	 * mCommentPosition and refreshes the list.
	 */
	private class DeleteComment extends AsyncTask<Void,Void,Integer>{
		String data;
		DeleteComment (String data){
			this.data = data;
		}
		@Override
		protected Integer doInBackground(Void... params) {
			PostCommentParser objPostCommentParser = new PostCommentParser();
			try {
				if (AppData.isOnline(WireArticleShow.this)) {
					android.util.Xml.parse(data, objPostCommentParser);
				} else {
					AppData.showToast(WireArticleShow.this);
				}
			} catch (SAXException e) {
				if (pgdialog != null)
					pgdialog.dismiss();
				exit();
				e.printStackTrace();
			}

			PostComment objPostComment;
			objPostComment = objPostCommentParser.getPostComment();
			return objPostComment.getResponseCode();
		}
		
		@Override
		protected void onPostExecute(Integer responseCode) {
			// Code 0 removes the row locally instead of reloading, so the other loaded pages stay
			// in place. Codes 1 and 2, and any other code, leave the list untouched.
			switch (responseCode) {
			case 0:
				Toast.makeText(WireArticleShow.this, "You have deleted the comment successfully",Toast.LENGTH_SHORT).show();
				arrList.remove(mCommentPosition);
				wirearticleadapter.notifyDataSetChanged();
				if (pgdialog != null)
					pgdialog.dismiss();
				break;
			case 2:
				Toast.makeText(WireArticleShow.this, "No such comment was found", Toast.LENGTH_SHORT).show();
				if (pgdialog != null)
					pgdialog.dismiss();
				break;
			case 1:
				Toast.makeText(WireArticleShow.this, "Error Occurred! Try again later", Toast.LENGTH_SHORT).show();
				if (pgdialog != null)
					pgdialog.dismiss();
				break;
			default:
				Toast.makeText(WireArticleShow.this, "Problem Occurred!Try again later", Toast.LENGTH_SHORT).show();
				if (pgdialog != null)
					pgdialog.dismiss();
				break;
				}
			super.onPostExecute(responseCode);
		}


		@Override
		protected void onPreExecute() {
			showProcessDialog();
			super.onPreExecute();
		}
		
	}
	
	/**
	 * Opens the modal dialog used during deletion and stores it in pgdialog, the field that
	 * onPostExecute and CloseProgress dismiss.
	 */
	private void showProcessDialog(){
		pgdialog = ProgressDialog.show(this, "", "Loading...");
		pgdialog.show();
	}

}
