package com.weldetec;

import org.apache.http.HttpStatus;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.Xml;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.AritcleDetails;
import com.weldetec.BaseObject.Comments;
import com.weldetec.BaseObject.Poll;
import com.weldetec.BaseObject.PollOption;
import com.weldetec.BaseObject.PostComment;
import com.weldetec.BaseObject.Smiley_setget;
import com.weldetec.BaseObject.WireQuote;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.adapter.SmileyAdapter;
import com.weldetec.parser.PollOptionParser;
import com.weldetec.parser.PostCommentParser;
import com.weldetec.parser.WireDescriptionParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.StringUtility;
import com.weldetec.utility.WebServiceHelper;
import com.weldetec.youtubeplayer.YoutubePlayer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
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
import org.apache.http.protocol.HttpContext;
import org.xml.sax.SAXException;

/**
 * Implements ProgressAction so WebServiceHelper can show and close the loading dialog and hand
 * back parsed data through ReloadScreen, and onNotifySmileyMessage so SmileyAdapter can append
 * smiley codes to the open comment box.
 */
public class WireArticleShowTest extends Activity implements ProgressAction,onNotifySmileyMessage {
	/**
	 * Total comment count as a string; it starts as the 'TotalComment' intent extra and is
	 * overwritten from the parsed article on every reload. LoadPostComment compares it with "0" to
	 * decide whether a quote carries its comment id.
	 */
	private String TotalComment;
	/**
	 * Grows by ten with each page requested through more(), is compared against the total comment
	 * count to decide whether endindex must be clamped, and is reset to 0 whenever the list is
	 * reloaded from the first page.
	 */
	private int currrentpage = 0;
	private TextView description,postedAt,header;
	private ImageView image_artical;
	private RelativeLayout loding;
	/**
	 * Url_link holds the article-and-comments URL built by LoadWireUrl; Url_link_delete holds the
	 * last delete URL built by loadDeleteCommentUrl.
	 */
	private String Url_link,Url_link_delete;
	private String wireId;
	/**
	 * Inclusive comment range for the next request, formatted by LoadWireUrl as "start-end"; the
	 * first page is 1-10 and each more() call shifts both ends by ten.
	 */
	private int Startindex = 1,endindex = 10;
	private ExpandableListView epView;
	private EditText comment;
	/**
	 * Position is the index of the poll option last ticked, voteOptionId its 1-based id sent with
	 * the vote, votetype selects the poll view (2 for choosing, 1 for results), and PollExistance
	 * is the article's poll flag, with 0 meaning no poll.
	 */
	private int ScreenHeight, ScreenWidth,Position,voteOptionId,votetype,PollExistance;
	private CheckBox chk_option;
	private ListView lvpoll,lv_option;
	/**
	 * Loading dialog shared by showProgress, showProcessDialog and the AsyncTasks; each new dialog
	 * replaces the reference, so dismiss calls reach only the latest one.
	 */
	ProgressDialog pgdialog;
	private AlertDialog.Builder alertDialog;
	private Button button_home, poll;
	private Button post_Comments;
	/**
	 * Dialog most recently opened, whether the comment, quote or poll dialog; ParseXMLPOSTDATA and
	 * the poll buttons dismiss whatever this currently refers to.
	 */
	private Dialog dialog;
	/**
	 * text is the encoded message that LoadPostComment sends; textBeforeSmiley holds the comment
	 * box text just before a smiley code is appended.
	 */
	private String text,textBeforeSmiley;
	/**
	 * Id of the comment being quoted, set when a quote icon is tapped and written into
	 * WireCommentId only for QUOTE_TYPE posts.
	 */
	private long commentId;
	/**
	 * Endpoints read once when the activity is constructed: url receives comment and quote posts,
	 * and likeUrl receives thumbs-up and thumbs-down ratings.
	 */
	private String url = WebServiceURL.WIREPOSTCOMMENT();
	private String likeUrl = WebServiceURL.WIRELIKEUNLIKE();
	private String content;
	WebServiceHelper obj_WebServiceHelper;
	/**
	 * Comments currently shown, one per list group; ReloadScreen appends each page, so any full
	 * reload must clear it first.
	 */
	private ArrayList<Comments> arrList = new ArrayList<Comments>();
	AritcleDetails objAritcleDetails;
	/**
	 * Options of the last fetched poll; MyPollListAdapter reads it by position and stores the
	 * ticked state on the option objects themselves.
	 */
	private ArrayList<PollOption> arrPollList = new ArrayList<PollOption>();
	Comments objComments;
	Poll objPoll;
	PollOption objPollOption;
	MyPollListAdapter objMyPollListAdapter;
	/**
	 * Created in onResume; ReloadScreen posts an empty message to it so that the loading strip is
	 * hidden and the paging flag cleared on the main thread.
	 */
	Handler mHandler;
	private WireArticleAdapter wirearticleadapter = null;
	/**
	 * Last touch action seen by any article WebView listener; it is static, so it is shared by
	 * every instance of this activity.
	 */
	private static int listViewTouchAction;
	/**
	 * Values sent in WireType: 0 for a plain comment, 1 for a quote of an existing comment.
	 */
	private final int COMMENT_TYPE = 0;
	private final int QUOTE_TYPE = 1;
	/**
	 * Values sent in WireThumbsType for a rating: 1 for thumbs up, 0 for thumbs down.
	 */
	private final int WIRE_THUMBS_UP = 1;
	private final int WIRE_THUMBS_DOWN = 0;
	private int mCommentPosition;
	long apiVertion;
	/**
	 * Keeps the article header from being added to epView more than once, since populateList runs
	 * again on each full reload.
	 */
	private boolean isListHeaderAdded = false;
	/**
	 * Blocks a second rating request until LikeUnlike.onPostExecute clears it, so rapid taps send
	 * only one request.
	 */
	private boolean isLikeUnlikePressed;
	
	
	
	/**
	 * Reads the wire id and comment total from the intent extras and starts loading comments 1-10.
	 * Any exception here, such as a missing extras Bundle, ends in exit(), which finishes this
	 * activity and every activity recorded in AppData.arrLoadedActivity.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState)
	{
		super.onCreate( savedInstanceState);
		try
		{
			apiVertion = Build.VERSION.SDK_INT;
			requestWindowFeature( Window.FEATURE_NO_TITLE);
			setContentView( R.layout.readmoredetails_test);
			Bundle bun = getIntent().getExtras();
			wireId = bun.getString( "WireId");

			TotalComment = bun.getString("TotalComment");
			button_home = ( Button) findViewById( R.id.btnBack);
			poll = ( Button) findViewById( R.id.btnPoll);
			post_Comments = ( Button) findViewById( R.id.btnPostComment);
			epView = ( ExpandableListView) findViewById( R.id.List_WireArticle);
			epView.setDivider(null);
			

			loding = ( RelativeLayout) findViewById( R.id.loding);
			// Starts the first page before the rest of setup; the result arrives later through
			// ReloadScreen, which needs the mHandler created in onResume.
			LoadData( Startindex, endindex);
			Display display = getWindowManager().getDefaultDisplay();
			ScreenWidth = display.getWidth();
			ScreenHeight = display.getHeight();


			button_home.setOnClickListener( new View.OnClickListener() {

				@Override
				public void onClick( View v) {
					// Clears the shared paging flag before leaving, because other code reading
					// AppData would otherwise still see it as set.
					AppData.IsMoreLoadingRunning = false;
					finish();
					overridePendingTransition( R.anim.flip_in, R.anim.flip_out);

				}
			});

		} catch (Exception e) {

			exit();
			e.printStackTrace();
		}

	}

	
	/**
	 * Creates the handler each time the activity resumes; it must exist before ReloadScreen runs,
	 * because ReloadScreen sends it a message after every load.
	 */
	protected void onResume() {
		super.onResume();
		mHandler = new Handler() {

			@Override
			public void handleMessage( Message msg) {

				super.handleMessage( msg);
				
				// Runs after populateList: hides the paging strip shown by getGroupView and clears
				// the paging flag, so that the next draw of the last row can request another page.
				loding.setVisibility( View.GONE);
				AppData.IsMoreLoadingRunning = false;

			}
		};

	}
	
	/**
	 * Adds a single 'Home' item with id 1, which onOptionsItemSelected routes to manuOption.
	 */
	public boolean onCreateOptionsMenu( Menu menu) {
		int group = 1;
		int id = 1;
		int order = 0;
		menu.add( group, id, order, "Home");
		return true;
	}

	/**
	 * Item id 1 opens HomeActivity; the call still passes to super for the default handling.
	 */
	public boolean onOptionsItemSelected( MenuItem item) {
		switch (item.getItemId()) {
			case 1:
				manuOption();
				break;

		}

		return super.onOptionsItemSelected( item);
	}

	private void manuOption() {

		Intent i = new Intent( this, HomeActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity in the task to the front and
		// finishes the activities above it, this one included.
		i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity( i);
		
		
	}

	/**
	 * Builds Url_link for the given range; for start 11 and end 20 the range passed is "11-20". A
	 * wire id that is not a number throws NumberFormatException, which leads to exit() and leaves
	 * Url_link unchanged.
	 */
	private void LoadWireUrl(int start, int end) {
		String range;
		try
		{
			range = start + "-" + end;
			Url_link = WebServiceURL.WIREDESCRIPTION( Integer
							.valueOf( wireId), range);

		}catch( NumberFormatException e)
		{
			exit();
			e.printStackTrace();
		}

	}

	/**
	 * Every comment load goes through here. The URL is rebuilt for the range, a fresh
	 * WireDescriptionParser and WebServiceHelper are created, and the helper is kept in
	 * obj_WebServiceHelper so that ReloadScreen can fetch the parser it filled. The helper also
	 * gets this activity twice and the value 0, and ReloadScreen acts only on type 0.
	 */
	private void LoadData( int start, int end) {
		LoadWireUrl( start, end);
		WireDescriptionParser objWireDescriptionParser = new WireDescriptionParser();
		obj_WebServiceHelper = new WebServiceHelper( this,
						objWireDescriptionParser, Url_link, this, 0);
		obj_WebServiceHelper.execute( true);

	}

	/**
	 * Adds this activity to AppData.arrLoadedActivity and then finishes every activity in that
	 * list, including those added by earlier screens and by the profile click; the list itself is
	 * not emptied here.
	 */
	private void exit() {

		AppData.IsMoreLoadingRunning = false;
		AppData.arrLoadedActivity.add( this);
		for (int i = 0; i < AppData.arrLoadedActivity.size(); i++)
		{
			Activity activity = AppData.arrLoadedActivity.get( i);
			activity.finish();
		}
	}

	/**
	 * Called after each load. It shows the poll button only when the article reports a poll (a
	 * flag other than 0) and registers the click handlers for the poll button and the post-comment
	 * button. Each call replaces the earlier listeners rather than adding more.
	 */
	private void ShowData() {

		PollExistance = objAritcleDetails.getWirePollArticle();
		if (PollExistance == 0)
		{
			poll.setVisibility( View.GONE);
		}
		else
		{
			poll.setVisibility( View.VISIBLE);
			
			
		}
		poll.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v) {
				
				GetPollOption();

			}
		});

		// Builds a fresh post dialog on every tap; comment and dialog are repointed to it, which
		// is why later callbacks such as onDsiplayMessage act on the newest box.
		post_Comments.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v) {
				dialog = new Dialog( WireArticleShowTest.this);
				dialog.getWindow();
				dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
				dialog.setContentView( R.layout.wire_post_comment);
				dialog.setCancelable( true);

				comment = ( EditText) dialog.findViewById( R.id.et_post_comments);
				
				Gallery gallery = ( Gallery) dialog.findViewById( R.id.gallery);
				final SmileyAdapter m_adapter = new SmileyAdapter( WireArticleShowTest.this);
				gallery.setAdapter( m_adapter);
				gallery.setSpacing( 5);
				gallery.setVisibility( View.VISIBLE);
				// Registers this activity as the adapter's smiley listener, so onDsiplayMessage
				// can also append codes to comment.
				m_adapter.setM_onNotifySmileyMessage( WireArticleShowTest.this);

				gallery.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected( AdapterView<?> adapterView, View itemView,
									int itemPosition, long itemId) {
						// selectedPosition is static on SmileyAdapter, so the highlighted smiley
						// is shared by every SmileyAdapter instance, including the one in the
						// quote dialog.
						SmileyAdapter.selectedPosition = itemPosition;
						m_adapter.notifyDataSetChanged();
					}

					@Override
					public void onNothingSelected( AdapterView<?> adapterView) {

					}
				});

				gallery.setOnItemClickListener( new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick( AdapterView<?> adapterView, View itemView,
									int itemPosition, long itemId) {
						
							// A tap appends a smiley only when it lands on the item already
							// selected; a tap on another item just moves the selection through
							// onItemSelected. The code is looked up by position in the list from
							// Smiley.getAdd_smiley() and placed after the existing text, so "hi"
							// plus code C gives "hiC".
							if (SmileyAdapter.selectedPosition == itemPosition)
							{
								Smiley obj = new Smiley();
								textBeforeSmiley = comment.getText().toString();
								String smileyCode = obj.getAdd_smiley().get( itemPosition).getSmiley_id();
								comment.setText( "");
								comment.append( textBeforeSmiley + smileyCode);
								
							}
				}
				});

				comment.addTextChangedListener( new TextWatcher() {
					
					@Override
					public void onTextChanged( CharSequence s, int start, int before,
									int count) {

					}

					@Override
					public void beforeTextChanged( CharSequence s, int start, int count,
									int after) {

					}

					@Override
					public void afterTextChanged( Editable s) {
						// Only the final character is examined on each change. Deleting it
						// triggers this watcher again, and the new final character is then
						// checked; for example, typing '<' (code 60) after "ab" removes it, leaves
						// "ab" and shows a toast.
						if (s.length() > 0)
						{
							int start = s.toString().length() - 1;
							long lastChar =  s.charAt( start);
							// Reject a few special characters and '<'
							if ( (lastChar>=161 && lastChar<=163)||(lastChar==165) || ( lastChar==167 ) || ( lastChar==169 )
											|| (lastChar==171) || (lastChar==174) || (lastChar==187) || lastChar==191
											|| lastChar==60)
							{								
								s.delete( start, start + 1);
								Toast.makeText( getApplicationContext(),
												"The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
							}
						}

					}
				});

				Button postButton = ( Button) dialog
								.findViewById( R.id.btn_post_comment);
				postButton.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick( View v) {
						// An empty box is refused. Whitespace-only text is not, because only an
						// exact empty string is tested.
						if (comment.getText().toString().equals( ""))
						{
							Toast.makeText( WireArticleShowTest.this,
											"Please Write Some Text", Toast.LENGTH_SHORT).show();
						} else
						{
							// The text goes through AppData.getEncodedstringISO first;
							// LoadPostComment then escapes the angle brackets and URL-encodes the
							// whole XML.
							text = AppData.getEncodedstringISO( comment
											.getText().toString());
							
							// Marks that a post was sent; onConfigurationChanged uses this flag to
							// rebuild the list once and then clears it.
							AppData.isquote = true;
							LoadPostComment(COMMENT_TYPE);
						}

					}

				});

				Button cancelButton = ( Button) dialog
								.findViewById( R.id.btn_cancel);
				cancelButton.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick( View v) {
						dialog.dismiss();

					}
					
					
					
				});
				dialog.show();
			
				}

		});
		
		
	}

	/**
	 * Fetches the poll for this article by posting WireVoteType 2 with the wire and user ids, then
	 * parses and shows it. The request runs on the caller's thread, here the click handler, and
	 * blocks until the response arrives. Client and I/O errors call exit().
	 */
	protected void GetPollOption() {
		
		// The body is the literal prefix XMLData= followed by the raw XML; unlike LoadPostComment,
		// this XML is not URL-encoded before it is sent.
		String xmlString = ( new StringBuilder( "XMLData=" )).toString();
		xmlString += "<?xml version='1.0' encoding='utf-8' ?>";
		xmlString += "<WireVote>";

		xmlString += "<WireId>";
		xmlString += objAritcleDetails.getWireId();
		xmlString += "</WireId>";

		xmlString += "<WireUserId>";
		xmlString += UCGlobal.UserObj.getUserId();
		xmlString += "</WireUserId>";

		xmlString += "<WireVoteType>";
		xmlString += "2";
		xmlString += "</WireVoteType>";

		xmlString += "</WireVote>";
		HttpPost httpPost = new HttpPost( WebServiceURL.getPollUrl());
		String userAgent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)";
		httpPost.setHeader( "User-Agent", userAgent);
		httpPost.setHeader(
						"Accept",
						"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		httpPost.setHeader( "Content-Type",
						"application/x-www-form-urlencoded");
		// If UTF-8 were reported as unsupported, the entity would stay null and the post would go
		// out with no body.
		HttpEntity tmp = null;
		try {
			tmp = new StringEntity( xmlString, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		httpPost.setEntity( tmp);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		HttpResponse response;
		try {
			response = httpClient.execute( httpPost, localContext);
			int s = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			String data = _getResponseBody( entity);

			// Only status 200 leads to parsing; any other status gives a toast and leaves the
			// current poll state as it was.
			if (s == HttpStatus.SC_OK) {
				try {
					ParseXMLPOLLOPTIONDATA( data);
				} catch (Exception e) {
					exit();
					e.printStackTrace();
				}
			} else {
				Toast.makeText( WireArticleShowTest.this,
								"No data found", Toast.LENGTH_LONG).show();
			}

		} catch (ClientProtocolException e) {
			exit();
			e.printStackTrace();
		} catch (IOException e) {
			exit();
			e.printStackTrace();
		} finally {
			// A new client is created for each request, so its connection manager is shut down in
			// finally whether the call succeeded or threw.
			httpClient.getConnectionManager().shutdown();
		}
		

	}

	/**
	 * Parses the poll response into objPoll and arrPollList and opens the matching poll dialog.
	 * The parse is attempted only when AppData.isOnline reports a connection; otherwise a toast is
	 * shown.
	 */
	private void ParseXMLPOLLOPTIONDATA( String data) {

		PollOptionParser objPollOptionParser = new PollOptionParser();

		try {
			if (AppData.isOnline( WireArticleShowTest.this))
			{
				Xml.parse( data, objPollOptionParser);
				
			} else
			{
				AppData.showToast( WireArticleShowTest.this);
			}

		} catch (SAXException e) {
			exit();
			e.printStackTrace();
		}
		objPoll = objPollOptionParser.getObjPoll();
		arrPollList = objPoll.getArrPollOption();
		ShowPollOption();

	}

	/**
	 * Response code 2 from the poll fetch leads straight to the results view, and any other code
	 * opens the options so the user can vote. votetype is set before either dialog opens so that
	 * populatePollList and getView build the matching rows.
	 */
	private void ShowPollOption() {

		if (objPoll.getResponseCode() == 2)
		{
			votetype = 1;
			ShowResult();
		}
		else
		{
			votetype = 2;
			ShowOption();
		}
	}

	private void ShowOption() {
		TextView title;
		Button back, submit;
		
		dialog = new Dialog( WireArticleShowTest.this);
		dialog.getWindow();
		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
		dialog.setContentView( R.layout.polloption);
		dialog.setCancelable( true);

		lvpoll = ( ListView) dialog.findViewById( R.id.lv_option);
		// Disabling the list stops row clicks; the checkboxes inside each row still take taps,
		// which is how an option is chosen.
		lvpoll.setEnabled( false);
		

		title = ( TextView) dialog.findViewById( R.id.tv_polltopic);
		title.setText( objPoll.getWireVoteTitle());
		back = ( Button) dialog.findViewById( R.id.btn_back);

		back.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v) {
				// AppData.isChecked records whether any option has been ticked since the dialog
				// opened; it is cleared on back and after a vote.
				AppData.isChecked = false;
				dialog.dismiss();
			}
		});

		submit = ( Button) dialog.findViewById( R.id.btn_submit);
		submit.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v) {

				// Finds the row whose index equals Position and sends its 1-based id, so the third
				// option (Position 2) is voted as 3. If Position is not below the option count,
				// nothing is sent and the dialog stays open.
				if (AppData.isChecked)
				{
					for (int j = 0; j <= arrPollList.size() - 1; j++)
					{

						if (Position == j)
						{
							voteOptionId = j + 1;
							dialog.dismiss();
							PostVote();
							AppData.isChecked = false;
						}

					}
				} else
				{
					Toast.makeText( WireArticleShowTest.this,
									"Please select any option", Toast.LENGTH_SHORT).show();
				}

			}
		});
		// Shows results without voting; votetype switches to 1 so that the list in the results
		// dialog is the one that gets bound.
		TextView viewResult = ( TextView) dialog.findViewById( R.id.tv_viewresult);
		viewResult.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v) {

				votetype = 1;
				dialog.dismiss();
				ShowResult();

			}
		});
		populatePollList();
		dialog.show();
	}

	/**
	 * Opens the results dialog, which lists each option with its percentage bar and vote count. A
	 * response code of 2 shows the already-voted label and hides the link back to voting; any
	 * other code shows the link instead.
	 */
	private void ShowResult() {


		dialog = new Dialog( WireArticleShowTest.this);
		dialog.getWindow();
		dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
		dialog.setContentView( R.layout.pollresult);
		dialog.setCancelable( true);

		TextView txtvoted = ( TextView) dialog.findViewById( R.id.tv_polltopic1);
		TextView txttopic = ( TextView) dialog.findViewById( R.id.tv_polltopic2);
		TextView txtBack = ( TextView) dialog
						.findViewById( R.id.tv_backtopoll);
		TextView txtcount = ( TextView) dialog.findViewById( R.id.tv_votecount);

		Button back = ( Button) dialog.findViewById( R.id.btn_back);
		back.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v) {

				dialog.dismiss();
			}
		});
		lv_option = ( ListView) dialog.findViewById( R.id.lv_option);
		lv_option.setEnabled( false);
		

		txtBack.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick( View v) {
				votetype = 2;
				dialog.dismiss();
				ShowOption();

			}
		});
		if (objPoll.getResponseCode() == 2)
		{
			txtvoted.setVisibility( View.VISIBLE);
			txtBack.setVisibility( View.GONE);
		} else
		{
			txtvoted.setVisibility( View.GONE);
			txtBack.setVisibility( View.VISIBLE);
		}

		txttopic.setText( objPoll.getWireVoteTitle());
		// Label and count are joined as text, for example 'Total Votes : 42'.
		txtcount.setText( "Total Votes : "
						+ objPoll.getWireVoteTotalReceived());

		populatePollList();
		dialog.show();

	}

	/**
	 * Posts the chosen option with WireVoteType 0, the poll's vote id and voteOptionId, on the
	 * caller's thread. On status 200 GetPollOption is called again, so the poll is fetched afresh
	 * and the server's new response code picks the view.
	 */
	protected void PostVote() {

		String xmlString = ( new StringBuilder( "XMLData=" )).toString();
		xmlString += "<?xml version='1.0' encoding='utf-8' ?>";
		xmlString += "<WireVote>";

		xmlString += "<WireId>";
		xmlString += objAritcleDetails.getWireId();
		xmlString += "</WireId>";

		xmlString += "<WireUserId>";
		xmlString += UCGlobal.UserObj.getUserId();
		xmlString += "</WireUserId>";

		xmlString += "<WireVoteType>";
		xmlString += 0;
		xmlString += "</WireVoteType>";

		xmlString += "<WireVoteId>";
		xmlString += objPoll.getWireVoteId();
		xmlString += "</WireVoteId>";

		xmlString += "<WireVoteOptionId>";
		xmlString += voteOptionId;
		xmlString += "</WireVoteOptionId>";
		xmlString += "</WireVote>";

		HttpPost httpPost = new HttpPost( WebServiceURL.getPollUrl());
		String userAgent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)";
		httpPost.setHeader( "User-Agent", userAgent);
		httpPost.setHeader(
						"Accept",
						"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		httpPost.setHeader( "Content-Type",
						"application/x-www-form-urlencoded");
		HttpEntity tmp = null;
		try {

			tmp = new StringEntity( xmlString, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		httpPost.setEntity( tmp);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		HttpResponse response;
		try {
			response = httpClient.execute( httpPost, localContext);
			int s = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			// The body is read so the response is consumed before the connection manager shuts
			// down; its content is not used.
			_getResponseBody( entity);

			if (s == HttpStatus.SC_OK) {
				try {
					GetPollOption();
				} catch (Exception e) {

					exit();
					e.printStackTrace();
				}
			} else {
				Toast.makeText( WireArticleShowTest.this,
								"No data found", Toast.LENGTH_LONG).show();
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

	}

	/**
	 * Binds a new MyPollListAdapter to the list of the dialog that matches votetype: lvpoll in the
	 * options dialog for 2, lv_option in the results dialog for 1. Any other votetype binds
	 * nothing. Each list is found in its own dialog, so votetype must match the dialog that was
	 * opened last.
	 */
	private void populatePollList() {
		objMyPollListAdapter = new MyPollListAdapter();
		if (votetype == 2)
		{	
			// A cache colour hint of 0 (transparent) stops the list from painting a solid colour
			// behind its rows while scrolling.
			lvpoll.setCacheColorHint( 0);
			lvpoll.setAdapter( objMyPollListAdapter);
			
		} else if (votetype == 1)
		{
			lv_option.setCacheColorHint( 0);
			lv_option.setChoiceMode( ListView.CHOICE_MODE_SINGLE);
			lv_option.setAdapter( objMyPollListAdapter);
			
		}

	}

	/**
	 * Adapter over arrPollList whose row layout depends on votetype at the moment getView runs: a
	 * checkbox per option for voting, or a bar, percentage and count for results.
	 */
	class MyPollListAdapter extends BaseAdapter {
		

		@Override
		public int getCount() {
			return arrPollList.size();
		}

		@Override
		public Object getItem( int position) {
			return arrPollList.get( position);
		}

		@Override
		public long getItemId( int position) {
			return position;
		}

		/**
		 * A row is inflated fresh on every call and convertView is never reused, so each row
		 * reflects the current ischecked flags and votetype.
		 */
		@Override
		public View getView( final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			TextView txtOption;
			ProgressBar progress;
			TextView percentage;
			TextView count;
			String progrs;
			String newprogress;
			int finalProgress;

			View row = null;
			objPollOption = arrPollList.get( position);

			if (votetype == 2)
			{
				row = inflater.inflate( R.layout.listpoll, parent, false);

				chk_option = ( CheckBox) row.findViewById( R.id.chk_option);

				// The checkbox id is set to the row position so that the click handler can recover
				// the index with getId; the option object itself is kept as the tag.
				chk_option.setId( position);
				chk_option.setTag( objPollOption);

				chk_option.setText( objPollOption.getWireVoteOption());

				chk_option.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick( View v) {
						// Makes the checkboxes act as a single choice: the adapter is reset and
						// replaced, then every option is unticked and only the tapped one ticked.
						// The new adapter builds its rows on a later layout pass, after these
						// flags are set, so only the tapped box shows as checked.
						AppData.isChecked = true;
						Position = v.getId();
						lvpoll.setAdapter( null);
						objMyPollListAdapter = new MyPollListAdapter();
						lvpoll.setAdapter( objMyPollListAdapter);
						for (int i = 0; i < arrPollList.size(); i++ )
						{
							PollOption objPollOption = arrPollList.get( i);
							objPollOption.ischecked = false;
						}
						PollOption objPollOption = ( PollOption) v.getTag();
						objPollOption.ischecked = true;
					}
				});
				if (objPollOption.ischecked)
				{
					chk_option.setChecked( true);
				} else
				{
					chk_option.setChecked( false);

				}

			} else if (votetype == 1)
			{
				
				row = inflater.inflate( R.layout.listpollresult, parent, false);
				txtOption = ( TextView) row.findViewById( R.id.tv_option);
				txtOption.setText( objPollOption.getWireVoteOption());
				progress = ( ProgressBar) row
								.findViewById( R.id.ProgressBar01);
				// The percentage arrives as text with a percent sign. For "45%" the sign is
				// stripped and 45 is set on a bar whose maximum is 100; a value such as "45.5%"
				// would make Integer.valueOf throw NumberFormatException.
				progrs = objPollOption.getWireVotePercentage();
				newprogress = progrs.replace( "%", "");

				finalProgress = Integer.valueOf( newprogress);
				progress.setProgress( finalProgress);
				progress.setMax( 100);
				percentage = ( TextView) row
								.findViewById( R.id.tv_percentage);
				percentage.setText( progrs);
				count = ( TextView) row.findViewById( R.id.tv_count);

				// Votes received are shown in brackets, for example [12].
				count.setText( "[" + objPollOption.getWireVoteReceived()
								+ "]");
			}

			return row;
		}
	}

	/**
	 * Posts a comment or quote for this article. It builds WirePost XML with the wire id, user id,
	 * type and escaped message, URL-encodes it as the XMLData form field and posts it to url on
	 * the caller's thread. On status 200 the reply goes to ParseXMLPOSTDATA; other statuses give a
	 * toast, and client or I/O errors call exit().
	 */
	protected void LoadPostComment( int typeComment) {

		String xmlString = ( new StringBuilder( "XMLData=" )).toString();
		xmlString += "<?xml version='1.0' encoding='utf-8' ?>";
		xmlString += "<WirePost>";

		xmlString += "<WireId>";
		xmlString += objAritcleDetails.getWireId();
		xmlString += "</WireId>";

		xmlString += "<WireUserId>";
		xmlString += UCGlobal.UserObj.getUserId();
		xmlString += "</WireUserId>";

		xmlString += "<WireType>";
		xmlString += typeComment;
		xmlString += "</WireType>";

		xmlString += "<WireMessage>";
		xmlString += escapeXmlMarkup( text);
		xmlString += "</WireMessage>";

		xmlString += "<WireCommentId>";

		// WireCommentId is left empty when the article has no comments yet or the post is a plain
		// comment. Only a quote on an article that has comments sends commentId, the id set from
		// the tapped quote icon.
		if (TotalComment.equals( "0"))
		{
			
			xmlString += "</WireCommentId>";
			
			
		} else
		{
			
			if (typeComment == COMMENT_TYPE)
			{
				xmlString += "</WireCommentId>";
				
			} else
			{
				
				xmlString += commentId;
				xmlString += "</WireCommentId>";
				
			}
		}

		xmlString += "</WirePost>";
		HttpPost httpPost = new HttpPost( url);
		String userAgent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)";
		httpPost.setHeader( "User-Agent", userAgent);
		httpPost.setHeader(
						"Accept",
						"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		httpPost.setHeader( "Content-Type",
						"application/x-www-form-urlencoded");
		HttpEntity tmp = null;
		// The XMLData= prefix is removed and added back after encoding, so only the XML is
		// percent-encoded and the form field name stays plain; for example, <WireId>5</WireId>
		// becomes %3CWireId%3E5%3C%2FWireId%3E. The one-argument URLEncoder.encode uses the
		// platform's default charset.
		String rawXml = xmlString.replace( "XMLData=", "");
		String encoded = URLEncoder.encode( rawXml);
		String formBody = "XMLData=" + encoded;

		try {
			tmp = new StringEntity( formBody, "UTF-8");

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		httpPost.setEntity( tmp);
		DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpContext localContext = new BasicHttpContext();
		HttpResponse response;
		try {
			response = httpClient.execute( httpPost, localContext);
			int s = response.getStatusLine().getStatusCode();
			HttpEntity entity = response.getEntity();
			String data = _getResponseBody( entity);

			if (s == HttpStatus.SC_OK) {
				try {
					ParseXMLPOSTDATA( data);
				} catch (Exception e) {
					exit();
					e.printStackTrace();
				}
			} else {
				Toast.makeText( WireArticleShowTest.this,
								"No data found", Toast.LENGTH_LONG).show();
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

	}

	/**
	 * Replaces < and > with entity references so that angle brackets in the message are not read
	 * as tags inside WireMessage; & is left as it is. For "a<b>" the result is "a&lt;b&gt;", and
	 * null is returned unchanged.
	 */
	private static String escapeXmlMarkup( String value) {
		if (value == null)
		{
			return null;
		}
		return value.replace( "<", "&lt;").replace( ">", "&gt;");
	}

	/**
	 * Reads the post response. Code 0 means the post was accepted, and the comments are then
	 * reloaded from the first page; any other code shows an error toast. In both cases the open
	 * dialog is closed.
	 */
	private void ParseXMLPOSTDATA( String data) {

		PostCommentParser objPostCommentParser = new PostCommentParser();

		try {
			if (AppData.isOnline( WireArticleShowTest.this))
			{
				Xml.parse( data, objPostCommentParser);
			} else
			{
				AppData.showToast( WireArticleShowTest.this);
			}

		} catch (SAXException e) {
			exit();
			e.printStackTrace();
		}

		PostComment objPostComment = objPostCommentParser.getPostComment();
		// A missing parse result is replaced by a default PostComment, so the code check below
		// never meets null.
		if (objPostComment == null)
		{
			objPostComment = new PostComment();
		}
		int responseCode = objPostComment.getResponseCode();
		if (responseCode == 0)
		{
			Toast.makeText( WireArticleShowTest.this,
							"Comment Posted Successfully", Toast.LENGTH_SHORT).show();
			// A reload from the first page needs arrList cleared and the paging counters reset,
			// because ReloadScreen appends to the list and more() builds on these counters.
			arrList.clear();
			Startindex = 1;
			endindex = 10;
			currrentpage = 0;
			LoadData( 1, 10);
			dialog.dismiss();
			
		} else
		{
			Toast.makeText( WireArticleShowTest.this,
							"Problem Occurred!Try again later", Toast.LENGTH_SHORT).show();
			dialog.dismiss();
		}

	}

	/**
	 * Reads the whole entity body into a String. A null entity throws IllegalArgumentException, a
	 * null stream gives an empty string, and a declared length above Integer.MAX_VALUE is refused,
	 * while an unknown length (-1) passes. The charset comes from the Content-Type header and
	 * falls back to ISO-8859-1; the reader is closed even when reading fails.
	 */
	public String _getResponseBody( final HttpEntity entity)
					throws IOException, ParseException {

		if (entity == null)
		{
			throw new IllegalArgumentException(
							"HTTP entity may not be null");
		}

		InputStream instream = entity.getContent();
		if (instream == null)
		{
			return "";
		}
		if (entity.getContentLength() > Integer.MAX_VALUE)
		{
			throw new IllegalArgumentException(
							"HTTP entity too large to be buffered in memory");
		}
		String charset = getContentCharSet( entity);
		if (charset == null)
		{
			charset = "ISO-8859-1";
		}
		Reader reader = new InputStreamReader( instream, charset);
		StringBuilder buffer = new StringBuilder();
		try
		{
			// Reads in chunks of up to 1024 chars until read returns -1 at the end of the stream;
			// l is the number of chars actually filled each time.
			char[] tmp = new char[1024];
			int l;
			while ((l = reader.read( tmp)) != -1)
			{
				buffer.append( tmp, 0, l);
			}
		} finally
		{
			reader.close();
		}
		return buffer.toString();

	}

	/**
	 * Returns the charset parameter of the first element of the Content-Type header, or null when
	 * there is no header, no element or no charset. For 'text/xml; charset=utf-8' the result is
	 * 'utf-8'.
	 */
	public String getContentCharSet( final HttpEntity entity)
					throws ParseException {

		if (entity == null)
		{
			throw new IllegalArgumentException(
							"HTTP entity may not be null");
		}

		String charset = null;
		if (entity.getContentType() != null)
		{
			HeaderElement values[] = entity.getContentType().getElements();
			if (values.length > 0)
			{
				NameValuePair param = values[0].getParameterByName( "charset");
				if (param != null)
				{
					charset = param.getValue();
				}
			}
		}
		return charset;

	}

	/**
	 * Requests the next page of comments, or stops when all are shown. With 25 comments and the
	 * first page 1-10 loaded, 10 < 25 makes the range 11-20 with currrentpage 10; next, 20 < 25
	 * gives 21-30 with currrentpage 20; then endindex 30 >= 25 shows 'All results displayed' and
	 * clears the paging flag.
	 */
	private void more() {
		if (endindex >= objAritcleDetails.getWireCommentTotalCount()) {

			currrentpage = objAritcleDetails.getWireCommentTotalCount();
			loding.setVisibility(View.GONE);
			AppData.IsMoreLoadingRunning = false;
			Toast.makeText(WireArticleShowTest.this,
					"All results displayed", Toast.LENGTH_LONG)
					.show();
		} else {
			Startindex = Startindex + 10;
			endindex = endindex + 10;
			currrentpage = currrentpage + 10;
			// If the page counter has passed the total, endindex is cut down to the total before
			// loading, so that the requested range ends at the last comment.
			if (currrentpage <= objAritcleDetails.getWireCommentTotalCount()) {
				// The flag stays set until the handler message from ReloadScreen clears it, which
				// stops getGroupView from starting a second page request in the meantime.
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
	 * Builds or refreshes the list. With no page load running, it inflates the article header,
	 * parses the article body into text, image and video parts, fills the header's container with
	 * WebViews, images, video thumbnails and an ad view, and binds a new WireArticleAdapter.
	 * During a page load it only notifies the existing adapter and leaves the header as it was.
	 * Exceptions are printed and otherwise ignored.
	 */
	private void populateList(){
		try {
			if (!AppData.IsMoreLoadingRunning)
			{
				LayoutInflater layoutInflater = ( LayoutInflater) getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				RelativeLayout headerLayout = ( RelativeLayout) layoutInflater
						.inflate( R.layout.header, null, false);
				postedAt = ( TextView) headerLayout.findViewById( R.id.tv_date);
				header = ( TextView) headerLayout
						.findViewById( R.id.tv_headtitle);
				image_artical = ( ImageView) headerLayout
						.findViewById( R.id.image_artical);
				description = ( TextView) headerLayout
						.findViewById( R.id.tv_descrp);

				postedAt.setText(objAritcleDetails.getWireAddedDate());
				header.setText(StringUtility.getContentWithoutSpecialChar(objAritcleDetails.getWireHeader()));
				// Quote text of the article, shown in a separate quote-styled WebView wherever the
				// body contains a [qcontent] marker.
				String wireArticleQuote = objAritcleDetails.getWireArticleQuote();
				content = objAritcleDetails.getWireArticle();
				// Strip special characters from the article body
				content = StringUtility.getContentWithoutSpecialChar(content);
				
				// Order matters here. Image and video URLs are collected from the stripped body
				// first, then video markup and URLs are removed from content, and last the [img]
				// tags are dropped while their URLs stay in the text, so that populateTextList can
				// split the text at each image URL. count and the four lists must already have
				// been reset, which ReloadScreen does.
				populateImageUrl(content);				
				populateYoutubeVideoUrl(content);
				getContentWithoutVideoUrl();
				populateTextList(getContent());
				image_artical.setAdjustViewBounds(true);
				
				final LinearLayout imageContainerListLayout = ( LinearLayout) headerLayout.findViewById(R.id.image_container_list);
				ImageLoader imageLoader = new ImageLoader(this);
				String mainImageUrl = objAritcleDetails.getWireImages().getWireMainImage().getImageUrl();
				// The main image is downloaded only for a non-empty URL; otherwise the 'nophoto'
				// drawable is used as the background.
				if (!"".equals(mainImageUrl)
						&& mainImageUrl != null) {
					image_artical.setBackgroundResource(R.drawable.loading_image);
					ImageDownloader downloader = new ImageDownloader();
					downloader.download(objAritcleDetails.getWireImages().getWireMainImage().getImageUrl(), image_artical);
				} else {

					image_artical
							.setBackgroundResource( R.drawable.nophoto);
				}
				// Starts the container empty before the pieces below are added.
				imageContainerListLayout.removeAllViews();
				// Set the data in Structure view
				for (int ii = 0; ii < getImageList().size(); ii++)
				{
					// textList holds one entry per image plus a final one, so entry ii is the text
					// before image ii. Each pass adds that text and then the image, giving text,
					// image, text, image and so on in reading order.
					if (getTextList().get(ii).contains("[qcontent]"))
					{

						String temp = getTextList().get(ii);
						// The text between [qcontent] and [/qcontent] is taken as a marker, both
						// tags are removed, and the text is split on the marker into the part
						// before and the part after, with the article's quote shown between them.
						// For 'A[qcontent]Q[/qcontent]B' the marker is 'Q' and the parts are 'A'
						// and 'B'.
						String splitToken = temp.substring(temp.indexOf("[qcontent]") + "[qcontent]".length(),temp.indexOf("[/qcontent]"));
						temp = temp.replace("[qcontent]", "");
						temp = temp.replace("[/qcontent]", "");
						splitToken = getEscapedToken(splitToken);
						// getEscapedToken escapes the listed regex characters, so split matches
						// the marker text itself instead of reading those characters as pattern
						// syntax.
						String[] testQuote = temp.split(splitToken);
						WebView tv = getWebView();
						tv.loadDataWithBaseURL(null, testQuote[0],"text/html", "utf-8", null);
						imageContainerListLayout.addView(tv);
						tv.setOnTouchListener( new View.OnTouchListener() {

							@Override
							public boolean onTouch( View v, MotionEvent event) {
								// On SDK levels below 9, a move over the WebView asks the list not
								// to intercept the gesture, so the WebView receives the drag; down
								// and up hand control back to the list. Returning false lets the
								// WebView handle the event as well.
								if (Integer.decode(android.os.Build.VERSION.SDK) < 9)
								{
									listViewTouchAction = event.getAction();
									if (listViewTouchAction == MotionEvent.ACTION_DOWN)
									{
										epView.requestDisallowInterceptTouchEvent( false);
									} else if (listViewTouchAction == MotionEvent.ACTION_UP)
									{
										epView.requestDisallowInterceptTouchEvent( false);
									} else if (listViewTouchAction == MotionEvent.ACTION_MOVE)
									{
										epView.requestDisallowInterceptTouchEvent( true);
									}
								}
								// A left-shift key-down is dispatched to the WebView on each
								// touch; see emulateShiftHeld.
								emulateShiftHeld(tv);
								return false;
							}
						});
						
						
						
						// The article quote goes in its own WebView, with the quote background,
						// between the text before the marker and the text after it.
						WebView tv1 = getWebViewForQuote();
						tv1.loadDataWithBaseURL(null, wireArticleQuote,"text/html", "utf-8", null);																	
						imageContainerListLayout.addView(tv1);
						tv1.setOnTouchListener( new View.OnTouchListener() {

							@Override
							public boolean onTouch( View v, MotionEvent event) {
								if (Integer.decode(android.os.Build.VERSION.SDK) < 9)
								{
									listViewTouchAction = event.getAction();
									if (listViewTouchAction == MotionEvent.ACTION_DOWN)
									{
										epView.requestDisallowInterceptTouchEvent( false);
									} else if (listViewTouchAction == MotionEvent.ACTION_UP)
									{
										epView.requestDisallowInterceptTouchEvent( false);
									} else if (listViewTouchAction == MotionEvent.ACTION_MOVE)
									{
										epView.requestDisallowInterceptTouchEvent( true);
									}
								}
								emulateShiftHeld(tv1);
								return false;
							}
						});
						
						WebView tv2 = getWebView();
						tv2.loadDataWithBaseURL(null, testQuote[1],"text/html", "utf-8", null);
						imageContainerListLayout.addView(tv2);
						tv2.setOnTouchListener( new View.OnTouchListener() {

							@Override
							public boolean onTouch( View v, MotionEvent event) {
								if (Integer.decode(android.os.Build.VERSION.SDK) < 9)
								{
									listViewTouchAction = event.getAction();
									if (listViewTouchAction == MotionEvent.ACTION_DOWN)
									{
										epView.requestDisallowInterceptTouchEvent( false);
									} else if (listViewTouchAction == MotionEvent.ACTION_UP)
									{
										epView.requestDisallowInterceptTouchEvent( false);
									} else if (listViewTouchAction == MotionEvent.ACTION_MOVE)
									{
										epView.requestDisallowInterceptTouchEvent( true);
									}
								}
								emulateShiftHeld(tv2);
								return false;
							}
						});
					}
					else
					{
						
						WebView tv = getWebView();
						tv.loadDataWithBaseURL(null, getTextList().get(ii),"text/html", "utf-8", null);
						imageContainerListLayout.addView(tv);
						tv.setOnTouchListener( new View.OnTouchListener() {

							@Override
							public boolean onTouch( View v, MotionEvent event) {
								if (Integer.decode(android.os.Build.VERSION.SDK) < 9)
								{
									listViewTouchAction = event.getAction();
									if (listViewTouchAction == MotionEvent.ACTION_DOWN)
									{
										epView.requestDisallowInterceptTouchEvent( false);
									} else if (listViewTouchAction == MotionEvent.ACTION_UP)
									{
										epView.requestDisallowInterceptTouchEvent( false);
									} else if (listViewTouchAction == MotionEvent.ACTION_MOVE)
									{
										epView.requestDisallowInterceptTouchEvent( true);
									}
								}
								emulateShiftHeld(tv);
								return false;								
							}
						});
						
					}
					// After each text part comes the image at the same index, downloaded
					// asynchronously into a new ImageView.
					ImageView image = new ImageView( this);					
					ImageDownloader downloader = new ImageDownloader();
					downloader.download(getImageList().get(ii), image);
					imageContainerListLayout.addView(image);
				}
				
				// Append the text that follows the last image
				for (int ii = 0; ii < getTextList().size(); ii++)
				{
					// Only the final text entry, the one after the last image, is added here,
					// since the loop above placed every earlier entry; when there are no images
					// this is the whole body.
					if (ii == getTextList().size()-1)
					{
						if (getTextList().get(ii).contains("[qcontent]"))
						{
							String temp = getTextList().get(ii);
							String splitToken = temp.substring(temp.indexOf("[qcontent]") + "[qcontent]".length(),temp.indexOf("[/qcontent]"));
							temp = temp.replace("[qcontent]", "");
							temp = temp.replace("[/qcontent]", "");
							splitToken = getEscapedToken(splitToken);
							String[] testQuote = temp.split(splitToken);
							WebView tv = getWebView();
							tv.loadDataWithBaseURL(null, testQuote[0],"text/html", "utf-8", null);
							imageContainerListLayout.addView(tv);
							tv.setOnTouchListener( new View.OnTouchListener() {

								@Override
								public boolean onTouch( View v, MotionEvent event) {
									if (Integer.decode(android.os.Build.VERSION.SDK) < 9)
									{
										listViewTouchAction = event.getAction();
										if (listViewTouchAction == MotionEvent.ACTION_DOWN)
										{
											epView.requestDisallowInterceptTouchEvent( false);
										} else if (listViewTouchAction == MotionEvent.ACTION_UP)
										{
											epView.requestDisallowInterceptTouchEvent( false);
										} else if (listViewTouchAction == MotionEvent.ACTION_MOVE)
										{
											epView.requestDisallowInterceptTouchEvent( true);
										}
									}
									emulateShiftHeld(tv);
									return false;
								}
							});
							
							WebView tv1 = getWebViewForQuote();
							tv1.loadDataWithBaseURL(null, wireArticleQuote,"text/html", "utf-8", null);
							imageContainerListLayout.addView(tv1);
							tv1.setOnTouchListener( new View.OnTouchListener() {

								@Override
								public boolean onTouch( View v, MotionEvent event) {
									if (Integer.decode(android.os.Build.VERSION.SDK) < 9)
									{
										listViewTouchAction = event.getAction();
										if (listViewTouchAction == MotionEvent.ACTION_DOWN)
										{
											epView.requestDisallowInterceptTouchEvent( false);
										} else if (listViewTouchAction == MotionEvent.ACTION_UP)
										{
											epView.requestDisallowInterceptTouchEvent( false);
										} else if (listViewTouchAction == MotionEvent.ACTION_MOVE)
										{
											epView.requestDisallowInterceptTouchEvent( true);
										}
									}
									emulateShiftHeld(tv1);
									return false;
								}
							});
							
							WebView tv2 = getWebView();
							tv2.loadDataWithBaseURL(null, testQuote[1],"text/html", "utf-8", null);
							imageContainerListLayout.addView(tv2);
							tv2.setOnTouchListener( new View.OnTouchListener() {

								@Override
								public boolean onTouch( View v, MotionEvent event) {
									if (Integer.decode(android.os.Build.VERSION.SDK) < 9)
									{
										listViewTouchAction = event.getAction();
										if (listViewTouchAction == MotionEvent.ACTION_DOWN)
										{
											epView.requestDisallowInterceptTouchEvent( false);
										} else if (listViewTouchAction == MotionEvent.ACTION_UP)
										{
											epView.requestDisallowInterceptTouchEvent( false);
										} else if (listViewTouchAction == MotionEvent.ACTION_MOVE)
										{
											epView.requestDisallowInterceptTouchEvent( true);
										}
									}
									emulateShiftHeld(tv2);
									return false;
								}
							});
						}
						else
						{
							
							WebView tv = getWebView();
							tv.loadDataWithBaseURL(null, getTextList().get(ii),"text/html", "utf-8", null);
							imageContainerListLayout.addView(tv);
							tv.setOnTouchListener( new View.OnTouchListener() {

								@Override
								public boolean onTouch( View v, MotionEvent event) {
									if (Integer.decode(android.os.Build.VERSION.SDK) < 9)
									{
										listViewTouchAction = event.getAction();
										if (listViewTouchAction == MotionEvent.ACTION_DOWN)
										{
											epView.requestDisallowInterceptTouchEvent( false);
										} else if (listViewTouchAction == MotionEvent.ACTION_UP)
										{
											epView.requestDisallowInterceptTouchEvent( false);
										} else if (listViewTouchAction == MotionEvent.ACTION_MOVE)
										{
											epView.requestDisallowInterceptTouchEvent( true);
										}
									}
									emulateShiftHeld(tv);
									return false;
									
									
								}
							});
						}
					}
				}
				
				//Populating All video urls
				
				if (videoThumbnailImageUrlList.size() != 0) {
					// Adds one thumbnail layout per video. videoThumbnailImageUrlList and
					// videoUrlList are index-aligned, because the first pass added one thumbnail
					// per [video] entry and the poster pass added pairs in step.
					for (int ii = 0; ii < videoThumbnailImageUrlList.size(); ii++) {

						LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						final RelativeLayout videoThumbnailLayout = (RelativeLayout) inflater.inflate(
								R.layout.video_thumbnail_layout, null, false);

						RelativeLayout relativelayout = (RelativeLayout) videoThumbnailLayout
								.findViewById(R.id.rly_ads);
						// Video entries hide the layout's ad area; the ad is added once, after all
						// the videos.
						relativelayout.setVisibility(View.GONE);

						ImageView thumbnailView = (ImageView) videoThumbnailLayout
								.findViewById(R.id.thumb_video_img);
						ImageDownloader downloader = new ImageDownloader();
						downloader.download(videoThumbnailImageUrlList.get(ii), thumbnailView);

						final String videoUrl = videoUrlList.get(ii);
						// AppData.videoUrl is overwritten for each video and ends up holding the
						// last one.
						AppData.videoUrl = videoUrl;
						System.out.println("**videoUrl = " + videoUrl);

						thumbnailView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {

								// URLs under the youtube.com prefix open YoutubePlayer with the id
								// from getYoutubeVideoId, URLs under the other hard-coded host go
								// through ConcatVideoID, and any other URL opens with ACTION_VIEW
								// in whatever app handles it.
								if (videoUrl.startsWith("http://www.youtube.com")) {
									Intent intent = new Intent(WireArticleShowTest.this,
											YoutubePlayer.class);
									intent.putExtra("VIDEO_ID", getYoutubeVideoId(videoUrl));
									startActivity(intent);
								} else if (videoUrl.startsWith("http://www.worldstarhiphop.com")) {
									ConcatVideoID(videoUrl);
								}

								else {
									Intent intent = new Intent(Intent.ACTION_VIEW, Uri
											.parse(videoUrl));
									startActivity(intent);
								}

							}
						});
						imageContainerListLayout.addView(videoThumbnailLayout);
					}

					// After the videos, one more copy of the layout is added with its video part
					// and thumbnail hidden, carrying only the ad WebView.
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final RelativeLayout videoThumbnailLayout = (RelativeLayout) inflater
							.inflate(R.layout.video_thumbnail_layout, null, false);

					ImageView thumbnailView = (ImageView) videoThumbnailLayout
							.findViewById(R.id.thumb_video_img);
					
					RelativeLayout rly_video = (RelativeLayout) videoThumbnailLayout
							.findViewById(R.id.rly_video);
					rly_video.setVisibility(View.GONE);
					
					thumbnailView.setVisibility(View.GONE);
					
					WebView webView_ads = (WebView) videoThumbnailLayout.findViewById(R.id.webView_ads);
					
					webView_ads.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {

							// Down and move stop the list from intercepting, so the ad WebView
							// gets the whole gesture; up allows interception again.
							int motion = event.getAction();
							if (motion == MotionEvent.ACTION_DOWN) {
								
								epView.requestDisallowInterceptTouchEvent(true);
								
							} else if (motion == MotionEvent.ACTION_MOVE) {
								epView.requestDisallowInterceptTouchEvent(true);
								
							} else if (motion == MotionEvent.ACTION_UP) {
								epView.requestDisallowInterceptTouchEvent(false);
								
							}
							return false;
						}
					});
					// JavaScript is enabled for the bundled ad page, which is loaded from the
					// app's raw resources.
					webView_ads.getSettings().setJavaScriptEnabled(true);
					webView_ads.loadUrl("file:///android_res/raw/ads_mobile_300x250.html");
					imageContainerListLayout.addView(videoThumbnailLayout);
				}
				else{
					// show ads here
					
					LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					// With no videos, a single layout is added with the video part hidden and only
					// the ad WebView showing.
					final RelativeLayout videoThumbnailLayout = (RelativeLayout) inflater
							.inflate(R.layout.video_thumbnail_layout, null, false);
					
					WebView webView_ads = (WebView) videoThumbnailLayout.findViewById(R.id.webView_ads);
					webView_ads.setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View v, MotionEvent event) {

							int motion = event.getAction();
							if (motion == MotionEvent.ACTION_DOWN) {
								
								epView.requestDisallowInterceptTouchEvent(true);
								
							} else if (motion == MotionEvent.ACTION_MOVE) {
								epView.requestDisallowInterceptTouchEvent(true);
								
							} else if (motion == MotionEvent.ACTION_UP) {
								epView.requestDisallowInterceptTouchEvent(false);
								
							}
							return false;
						}
					});
					webView_ads.getSettings().setJavaScriptEnabled(true);
					webView_ads.loadUrl("file:///android_res/raw/ads_mobile_300x250.html");
					
					RelativeLayout rly_video = (RelativeLayout) videoThumbnailLayout
							.findViewById(R.id.rly_video);
					rly_video.setVisibility(View.GONE);
					
					imageContainerListLayout.addView(videoThumbnailLayout);
					
				}					
		
				if (!isListHeaderAdded) {
					epView.addHeaderView(headerLayout);
					isListHeaderAdded = true;
				}
				epView.setCacheColorHint(Color.TRANSPARENT);
				// A new adapter is bound on each full pass; it reads arrList directly rather than
				// holding a copy, so it shows whatever ReloadScreen has appended so far.
				wirearticleadapter = new WireArticleAdapter( this);
				epView.setAdapter(wirearticleadapter);
				
			} else
			{
				// During a page load only the data has changed, so the existing adapter is
				// notified and the header is left untouched.
				epView.setCacheColorHint( 0);
				
				wirearticleadapter.notifyDataSetChanged();
				

			}
			// Indicator bounds of 0,0 give the group expand indicator no width, so it is not
			// drawn.
			epView.setCacheColorHint( 0);
			epView.setIndicatorBounds( 0, 0);
			wirearticleadapter.notifyDataSetChanged();

		} catch (Exception e1)
		{
			e1.printStackTrace();
		}
	}
	
	/**
	 * Returns true when PackageManager knows a package named uri, and false when the lookup throws
	 * NameNotFoundException.
	 */
	public static boolean isAppInstalled(String uri, Context context) {
	    PackageManager pm = context.getPackageManager();
	    boolean installed = false;
	    try {
	        pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
	        installed = true;
	    } catch (PackageManager.NameNotFoundException e) {
	        installed = false;
	    }
	    return installed;
	}
	
	/**
	 * Escapes ( ) { } [ ] * $ ? | and . with a backslash so that String.split treats them
	 * literally; for example, 'a(b).c' becomes 'a\(b\)\.c'. Other characters are left as they are.
	 */
	private String getEscapedToken(String pattern)
	{
		pattern= pattern.replace("(", "\\(");
		pattern= pattern.replace(")", "\\)");
		pattern= pattern.replace("{", "\\{");
		pattern= pattern.replace("}", "\\}");
		pattern= pattern.replace("[", "\\[");
		pattern= pattern.replace("]", "\\]");
		pattern= pattern.replace("*", "\\*");
		pattern= pattern.replace("$", "\\$");
		pattern= pattern.replace("?", "\\?");
		pattern= pattern.replace("|", "\\|");
		pattern= pattern.replace(".", "\\.");
		return pattern;
	}
	
	/**
	 * Plain WebView for article text, with zoom turned off.
	 */
	private WebView getWebView()
	{
		WebView text = new WebView(this);
		text.getSettings().setSupportZoom(false);
		return text;
	}
	
	/**
	 * WebView for the article quote: zoom is off, and the background is set transparent and then
	 * replaced by the quote background drawable.
	 */
	private WebView getWebViewForQuote()
	{
		WebView text = new WebView(this);
		text.getSettings().setSupportZoom(false);
		text.setBackgroundColor(Color.TRANSPARENT);
		text.setBackgroundResource(R.drawable.quote_background);
		
		return text;
	}

	/**
	 * Removes video markup and URLs from content in place and returns it. '[video
	 * poster="T"]U[/video]' loses its opening to give 'T"]U[/video]', then '[/video]' to give
	 * 'T"]U', then U, then 'T"]', which leaves nothing; '[video]V[/video]' loses its tags and then
	 * V. It must run after the video lists are built.
	 */
	private String getContentWithoutVideoUrl()
	{
		content = content.replace("[video]", "");
		content = content.replace("[video poster=\"", "");
		content = content.replace("[/video]", "");
		
		// Each video URL is removed everywhere it occurs in the text.
		for (String str : videoUrlList)
			if (content.contains(str))
				content = content.replace(str, "");
		
		// Thumbnails built from the img.youtube.com template are not in the text, so the contains
		// test skips them; poster thumbnails are removed together with their closing '"]'.
		for (String str : videoThumbnailImageUrlList)
			if (content.contains(str))
				content = content.replace(str+"\"]", "");
		
		return content;
	}

	/**
	 * View holder kept as the tag of a group row, so a recycled row can be refilled without
	 * findViewById lookups.
	 */
	class ViewWrapperGroup {
		View base;
		ImageView img_profile_pic, img_quote, img_thumbs_up,
						img_thumps_dwn,img_arrow,img_delete_icon;
		TextView tv_Time, tv_username, totalPost, Thumps_up_count,
						Thumps_dwn_count, cmt_text_like, cmt_text_dislike;

		ViewWrapperGroup( View base) {
			this.base = base;
		}

	}

	/**
	 * View holder for a child row, reused in the same way as ViewWrapperGroup.
	 */
	class ViewWrapperChild {
		View base;
		TextView name, postedAt, quotes,tv_posted_at_label;
		ImageView img_profile_pic;
		RelativeLayout mainChildLayout;
		ImageView bubble;

		ViewWrapperChild( View base) {
			this.base = base;
		}
	}

	/**
	 * Expandable adapter over arrList: each group is a comment, and its children are that
	 * comment's getWireQuotes() entries. Group rows also carry the quote, rating, delete and
	 * profile actions, and drawing the last group triggers paging.
	 */
	class WireArticleAdapter extends BaseExpandableListAdapter 
	{
		WireQuote mWireQuote;
		LayoutInflater infalInflater;
		/**
		 * Image loader shared by the profile pictures in both group and child rows.
		 */
		ImageLoader imgloader = new ImageLoader( WireArticleShowTest.this);

		public WireArticleAdapter( Context context) {
			this.infalInflater = LayoutInflater.from( context);
		}
		

		public Object getChild( int groupPosition, int childPosition) {
			return arrList.get( groupPosition).getWireQuotes().get(
					childPosition);
		}

		public long getChildId( int groupPosition, int childPosition) {
			return 0;
		}

		/**
		 * Fills a child row, reusing the holder from a recycled row. A recycled row may have shown
		 * the other kind of entry, so every branch sets visibility, background and margins
		 * explicitly.
		 */
		public View getChildView( int groupPosition, int childPosition, boolean isLastChild,
						View convertView, ViewGroup parent) {
			View row = convertView;
			ViewWrapperChild wrapper = null;
			String summary = null;
			if (null == row)
			{
				row = infalInflater.inflate( R.layout.quote_row_demo, null);
				wrapper = new ViewWrapperChild( row);

				wrapper.name = ( TextView) row.findViewById( R.id.name);
				wrapper.postedAt = ( TextView) row.findViewById( R.id.posted_at);
				wrapper.tv_posted_at_label = ( TextView) row.findViewById( R.id.tv_posted_at_label);
				wrapper.quotes = ( TextView) row.findViewById( R.id.tv_quotes);
				wrapper.img_profile_pic = ( ImageView) row.findViewById( R.id.img_profile_pic);
				wrapper.mainChildLayout = ( RelativeLayout)row.findViewById( R.id.Rel_postedat);
				wrapper.bubble = (ImageView) row.findViewById(R.id.bubble);
				row.setTag( wrapper);
			} else
			{
				wrapper = ( ViewWrapperChild) row.getTag();
			}

			if (arrList.size() > 0 && arrList != null)
			{
				mWireQuote = arrList.get( groupPosition).getWireQuotes().get(childPosition);
				if(mWireQuote.isComment())
				{
					// An entry flagged as a comment is wrapped with a grey page background. In
					// both kinds, '||' becomes a line break and [img]name[/img] becomes an <img>
					// tag that imgGetter resolves, so '[img]5.gif[/img]' shows the fifth bundled
					// smiley. Only comment entries also turn every space into &nbsp;.
					summary = CreateHTMLMessage( mWireQuote)
					.replace( "||", "<br />").replace( " ", "&nbsp;")
					.replace( "[img]", "<img src=\"")
					.replace( "[/img]", "\"/>");
				}
				else{
					summary = CreateHTMLMessage1( mWireQuote)
					.replace( "||", "<br />")
					.replace( "[img]","<img src=\"")
					.replace( "[/img]", "\"/>");
				}
				
				Html.fromHtml( summary, imgGetter, null);
				// Html.fromHtml turns the markup into styled text, and LinkMovementMethod makes
				// any links in it tappable.
				wrapper.quotes.setText( Html.fromHtml( summary,
								imgGetter, null));
				wrapper.quotes.setMovementMethod( LinkMovementMethod.getInstance());
				
				// Comment entries hide the author fields, and the bubble shows only when the group
				// has more than one child.
				if (mWireQuote.isComment())
				{
					wrapper.img_profile_pic.setVisibility(View.GONE);	
					wrapper.name.setVisibility(View.GONE);
					wrapper.postedAt.setVisibility(View.GONE);
					wrapper.tv_posted_at_label.setVisibility(View.GONE);
					if (arrList.get( groupPosition).getWireQuotes().size() != 1)
						wrapper.bubble.setVisibility(View.VISIBLE);
					else
						wrapper.bubble.setVisibility(View.INVISIBLE);
					
					wrapper.mainChildLayout.setBackgroundResource(R.drawable.quote_shape_2);
					((ViewGroup.MarginLayoutParams)wrapper.quotes.getLayoutParams()).setMargins(25,10,0,0);
				}
				else
				{
					// The second-to-last child gets a background without a bottom border; with
					// three children that is child 1. Other quote rows get the plain quote shape.
					if (childPosition == arrList.get( groupPosition).getWireQuotes().size()-2)
					{
						wrapper.mainChildLayout.setBackgroundResource( R.drawable.quote_shape_without_bottom_border);
					}
					
					else
						wrapper.mainChildLayout.setBackgroundResource( R.drawable.quote_shape);
					
					wrapper.bubble.setVisibility(View.GONE);
					wrapper.name.setVisibility(View.VISIBLE);
					wrapper.postedAt.setVisibility(View.VISIBLE);
					wrapper.tv_posted_at_label.setVisibility(View.VISIBLE);
					wrapper.name.setText( mWireQuote.getWireQuoteName());
					wrapper.postedAt.setText( mWireQuote.getWireQuoteTime());
					wrapper.img_profile_pic.setVisibility(View.VISIBLE);
					// The loader is called even for an empty URL; in that case the 'nophoto'
					// drawable is set as the background.
					imgloader.DisplayImage( mWireQuote.getWireQuoteUserImage(),
							WireArticleShowTest.this,
									wrapper.img_profile_pic);
					if ("".equals( mWireQuote.getWireQuoteUserImage())){
						
						wrapper.img_profile_pic
									.setBackgroundResource( R.drawable.nophoto);
						
					}
					((ViewGroup.MarginLayoutParams)wrapper.quotes.getLayoutParams()).setMargins(0,5,0,0);
				}
			} else
				Toast.makeText( getApplicationContext(),
								"Problem Occured during loading,please try again later.", Toast.LENGTH_SHORT).show();

			return row;

		}

		/**
		 * The number of children is the size of the comment's quote list.
		 */
		public int getChildrenCount( int groupPosition) {
			return arrList.get( groupPosition).getWireQuotes().size();
		}

		public Object getGroup( int groupPosition) {
			return arrList.get( groupPosition);
		}

		public int getGroupCount() {
			return arrList.size();
		}

		public long getGroupId( int groupPosition) {
			return groupPosition;
		}

		/**
		 * Fills a group row for a comment and wires its actions. When no page load is running, the
		 * list has at least ten comments and this is its last group, the next page is requested
		 * through more(); with 10 comments loaded, drawing group 9 requests 11-20.
		 */
		public View getGroupView( final int groupPosition, boolean isExpanded,
						View convertView, ViewGroup parent) {
			LayoutInflater inflater = getLayoutInflater();
			View row = convertView;
			ViewWrapperGroup wrapper = null;
			
			if (!AppData.IsMoreLoadingRunning)
			{
				if (arrList.size() >= 10)
				{
					if (( groupPosition == (arrList.size() - 1)))
					{
						if (AppData.isOnline( getApplicationContext()))
						{
							AppData.IsMoreLoadingRunning = true;
							loding.setVisibility( View.VISIBLE);
							more();
						} else
						{
							AppData.showToast( getApplicationContext());
						}

					}
				}						
				
			}
			// The holder is inflated and cached only for a new row; a recycled row keeps its
			// holder in the tag.
			if (null == row)
			{
				row = inflater.inflate( R.layout.comment_row, null);
				wrapper = new ViewWrapperGroup( row);
				wrapper.tv_Time = ( TextView) row.findViewById( R.id.posted_at);
				wrapper.tv_username = ( TextView) row.findViewById( R.id.name);
				wrapper.totalPost = ( TextView) row.findViewById( R.id.tv_total_post);
				wrapper.Thumps_up_count = ( TextView) row.findViewById( R.id.tv_like);
				wrapper.Thumps_dwn_count = ( TextView) row.findViewById( R.id.tv_dislike);
				wrapper.cmt_text_like = ( TextView) row.findViewById( R.id.tv_cmt_no1);
				wrapper.cmt_text_dislike = ( TextView) row.findViewById( R.id.tv_cmt_no2);
				wrapper.img_profile_pic = ( ImageView) row.findViewById( R.id.img_profile_pic);
				wrapper.img_quote = ( ImageView) row.findViewById( R.id.img_quote);
				wrapper.img_thumbs_up = ( ImageView) row.findViewById( R.id.img_thumbs_up);
				wrapper.img_thumps_dwn = ( ImageView) row.findViewById( R.id.img_thumps_dwn);
				wrapper.img_arrow = (ImageView)row.findViewById( R.id.downArrow);
				wrapper.img_delete_icon = (ImageView)row.findViewById(R.id.Img_view_close);
				row.setTag( wrapper);
			} else
			{
				wrapper = ( ViewWrapperGroup) row.getTag();
			}
			System.out.println( "group pos---  " + groupPosition + "----array list size--" + arrList.size());
			if (arrList.size() > 0 && arrList != null)
			{
				try
				{
					objComments = arrList.get( groupPosition);
				} catch (Exception ex)
				{
					System.out.println( "=====" + ex);
				}
				

				wrapper.tv_Time.setText( objComments.getWireCommentDate());
				wrapper.tv_username.setText( objComments.getWireCommentUserName());
				wrapper.totalPost.setText( objComments.getWireTotalPosts());
				wrapper.Thumps_up_count.setText( objComments.getWireTotalThumbsUp());
				wrapper.Thumps_dwn_count.setText( objComments.getWireTotalThumbsDown());

				// The current user's own rating is shown as two 0/1 texts: thumbs up only, thumbs
				// down only, or neither. Any other pair of values leaves both texts as they were.
				if (objComments.getWireCommentThumbsUp().equals( "0")
								&& objComments.getWireCommentThumbsDown().equals( "1"))
				{
					wrapper.cmt_text_dislike.setText( "1");
					wrapper.cmt_text_like.setText( "0");
				} else if (objComments.getWireCommentThumbsUp().equals( "1")
								&& objComments.getWireCommentThumbsDown().equals( "0"))
				{
					wrapper.cmt_text_like.setText( "1");
					wrapper.cmt_text_dislike.setText( "0");
				} else if (objComments.getWireCommentThumbsUp().equals( "0")
								&& objComments.getWireCommentThumbsDown().equals( "0"))
				{
					wrapper.cmt_text_dislike.setText( "0");
					wrapper.cmt_text_like.setText( "0");
				}

				// The profile picture is loaded by the shared ImageLoader, and an empty URL falls
				// back to the 'nophoto' background.
				imgloader.DisplayImage(
								objComments.getWireCommentUserImage(),
								WireArticleShowTest.this,
								wrapper.img_profile_pic);
				if ("".equals( objComments.getWireCommentUserImage()))
				{
					wrapper.img_profile_pic
									.setBackgroundResource( R.drawable.nophoto);
				}

				// The group position is stored as the quote icon's tag, so the click handler reads
				// the index the row had when it was last bound.
				wrapper.img_quote.setTag( Integer.valueOf( groupPosition));
				wrapper.img_quote.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick( View v) {
						// Opens a quote dialog built like the post dialog. Its post button sends
						// QUOTE_TYPE, and commentId, taken here from the tapped comment, is what
						// LoadPostComment writes as WireCommentId.
						int index = ( Integer) v.getTag();
						commentId = arrList.get( index).getWireCommentId();
						dialog = new Dialog( WireArticleShowTest.this);
						dialog.getWindow();
						dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
						dialog.setContentView( R.layout.wire_post_comment);
						dialog.setCancelable( true);

						comment = ( EditText) dialog.findViewById( R.id.et_post_comments);
						Gallery gallery = ( Gallery) dialog.findViewById( R.id.gallery);
						final SmileyAdapter m_adapter = new SmileyAdapter(WireArticleShowTest.this);
						gallery.setAdapter( m_adapter);
						gallery.setSpacing( 5);
						gallery.setVisibility( View.VISIBLE);
						m_adapter.setM_onNotifySmileyMessage( WireArticleShowTest.this);

						gallery.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {

							@Override
							public void onItemSelected(
											AdapterView<?> adapterView, View itemView,
											int itemPosition, long itemId) {
								SmileyAdapter.selectedPosition = itemPosition;
								m_adapter.notifyDataSetChanged();
							}

							@Override
							public void onNothingSelected(
											AdapterView<?> adapterView) {

							}
						});

						gallery.setOnItemClickListener( new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(
											AdapterView<?> adapterView, View itemView,
											int itemPosition, long itemId) {
								if (SmileyAdapter.selectedPosition == itemPosition)
								{
									Smiley obj = new Smiley();
									textBeforeSmiley = comment.getText().toString();
									String smileyCode = (obj.getAdd_smiley()
													.get( itemPosition)).getSmiley_id();
									comment.setText( "");
									comment.append( textBeforeSmiley + smileyCode);
								}

							}
						});

						comment.addTextChangedListener( new TextWatcher() {

							@Override
							public void onTextChanged(
											CharSequence s,
											int start, int before,
											int count) {

							}

							@Override
							public void beforeTextChanged(
											CharSequence s,
											int start, int count,
											int after) {

							}

							@Override
							public void afterTextChanged(
											Editable s) {
								if (s.length() > 0)
								{
									int start = s.toString()
													.length() - 1;
									long lastChar = s.charAt( start);
									// Reject a few special characters and '<'
									if ( (lastChar>=161 && lastChar<=163)||(lastChar==165) || ( lastChar==167 ) || ( lastChar == 169) || ( lastChar == 171)||(lastChar == 174)||(lastChar == 187)||(lastChar==191)||(lastChar==60))
									{
										s.delete( start,
														start + 1);
										Toast.makeText(
														getApplicationContext(),
														"The Letter is Not Accepted",
														Toast.LENGTH_SHORT).show();
									}
								}

							}
						});

						Button postButton = ( Button) dialog
										.findViewById( R.id.btn_post_comment);
						postButton
										.setOnClickListener( new View.OnClickListener() {

											@Override
											public void onClick(
															View v) {
												if (comment.getText()
																.toString()
																.equals( ""))
												{
													// A duration of 0 is the value of
													// Toast.LENGTH_SHORT.
													Toast
																	.makeText(
																					WireArticleShowTest.this,
																					"Please Write Some Text",
																					0)
																	.show();
												} else
												{
													text = AppData
																	.getEncodedstringISO( comment
																					.getText()
																					.toString());
													
													AppData.isquote = true;
													LoadPostComment(QUOTE_TYPE);
												}

											}

										});

						Button cancelButton = ( Button) dialog
										.findViewById( R.id.btn_cancel);
						cancelButton
										.setOnClickListener( new View.OnClickListener() {

											@Override
											public void onClick(
															View v) {
												dialog.dismiss();

											}

										});
						dialog.show();

					}
				});

				// A tap sends thumbs up (1) for this row's comment in a background LikeUnlike
				// task. The position is checked against arrList in case the list shrank after the
				// row was bound.
				wrapper.img_thumbs_up.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick( View v) {
						if (!isLikeUnlikePressed)
						{
							isLikeUnlikePressed = true;
							System.out.println( "group position : " + groupPosition);
							if (groupPosition < arrList.size())
							{
								new LikeUnlike(1, arrList.get(
											groupPosition)).execute();
							}
						}

					}
				});
				wrapper.img_thumps_dwn.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick( View v) {
						System.out.println( "thums up clicked");
						if (!isLikeUnlikePressed)
						{
							isLikeUnlikePressed = true;
							if (groupPosition < arrList.size())
							{
								// Thumbs down is sent as 0 through the same task and the same
								// single-request guard.
								new LikeUnlike(0, arrList.get(
											groupPosition)).execute();
							}
						}

					}
				});

				// The delete icon shows only on comments whose author id equals the logged-in
				// user's id.
				if (arrList.get( groupPosition).getWireCommentUserId() == UCGlobal.UserObj.getUserId())
				{
					wrapper.img_delete_icon.setVisibility(View.VISIBLE);
				}
				else
					wrapper.img_delete_icon.setVisibility( View.GONE);

				wrapper.img_delete_icon.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick( View v) {
						
						// Deletion starts with a confirmation dialog, using the position captured
						// when this row was bound.
						removeComment(groupPosition);

					}
				});

				wrapper.img_profile_pic.setOnClickListener( new View.OnClickListener() {

					@Override
					public void onClick( View v) {
						// Opens the author's profile with the user id under 'touid' and the name
						// under 'uname', and records this activity so that a later exit() can
						// finish it too.
						Intent goToProfile = new Intent();
						goToProfile.setClass( WireArticleShowTest.this,
										ProfileTabActivity.class);
						Bundle bun = new Bundle();
						bun.putLong( "touid",
										arrList.get( groupPosition).getWireCommentUserId());
						bun.putString( "uname", arrList.get( groupPosition).getWireCommentUserName());
						goToProfile.putExtras( bun);
						startActivity( goToProfile);
						AppData.arrLoadedActivity.add( WireArticleShowTest.this);
					}
				});
				// Every group is expanded as soon as it is drawn, so quotes are always visible
				// without a tap.
				final ExpandableListView eLV = ( ExpandableListView) parent;
				eLV.expandGroup( groupPosition);

			} else
				Toast.makeText( getApplicationContext(),
								"Problem Occured during loading,please try again later.", Toast.LENGTH_SHORT).show();
			return row;
		}


		public boolean hasStableIds() {
			return true;
		}

		public boolean isChildSelectable( int groupPosition, int childPosition) {
			return true;
		}

		/**
		 * Comment entries: special characters are removed through StringUtility, and the text is
		 * wrapped in an HTML page with a grey background.
		 */
		private String CreateHTMLMessage( WireQuote mWireQuote) {	
			String body = mWireQuote.getWireQuoteUserComment();
			body = StringUtility.getContentWithoutSpecialChar(body);
			return "<html><body bgcolor=#EFEFEF>" + body + "</body></html>";
		}
		/**
		 * Quote entries: the same cleanup, wrapped without a background colour.
		 */
		private String CreateHTMLMessage1( WireQuote mWireQuote) {
			String body = mWireQuote.getWireQuoteUserComment();
			body = StringUtility.getContentWithoutSpecialChar(body);
			
			return "<html><body>" + body + "</body></html>";
		}

		// Maps smiley image names to bundled drawables
		private Html.ImageGetter imgGetter = new Html.ImageGetter() {
			// Maps smiley file names to bundled drawables. Each of the names 1-115, 135-197,
			// 199-224, 226-232 and 234-243 followed by .gif has a drawable, and any other name
			// returns null. A drawable that is found gets bounds equal to its intrinsic size,
			// which Html needs to lay it out.
			public Drawable getDrawable(String source) {
				Drawable drawable = null;

				if (source.equals( "1.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one);
				} else if (source.equals( "2.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two);
				} else if (source.equals( "3.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three);
				} else if (source.equals( "4.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four);
				} else if (source.equals( "5.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five);
				} else if (source.equals( "6.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six);
				} else if (source.equals( "7.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven);
				} else if (source.equals( "8.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight);
				} else if (source.equals( "9.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine);
				} else if (source.equals( "10.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.ten);
				} else if (source.equals( "11.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eleven);
				} else if (source.equals( "12.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.twelve);
				} else if (source.equals( "13.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.thirten);
				} else if (source.equals( "14.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.fourten);
				} else if (source.equals( "15.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.fiften);
				} else if (source.equals( "16.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.sixteen);
				} else if (source.equals( "17.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seventeen);
				} else if (source.equals( "18.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eighteen);
				} else if (source.equals( "19.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nineteen);
				} else if (source.equals( "20.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.twenty);
				} else if (source.equals( "21.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one);
				} else if (source.equals( "22.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two);
				} else if (source.equals( "23.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three);
				} else if (source.equals( "24.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_four);
				} else if (source.equals( "25.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_five);
				} else if (source.equals( "26.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_six);
				} else if (source.equals( "27.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_seven);
				} else if (source.equals( "28.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_eight);
				} else if (source.equals( "29.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_nine);
				} else if (source.equals( "30.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.thirty);
				} else if (source.equals( "31.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three_one);
				} else if (source.equals( "32.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three_two);
				} else if (source.equals( "33.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three_three);
				} else if (source.equals( "34.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three_four);
				} else if (source.equals( "35.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three_five);
				} else if (source.equals( "36.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three_six);
				} else if (source.equals( "37.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three_seven);
				} else if (source.equals( "38.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three_eight);
				} else if (source.equals( "39.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.three_nine);
				} else if (source.equals( "40.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.fourty);
				} else if (source.equals( "41.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four_one);
				} else if (source.equals( "42.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four_two);
				} else if (source.equals( "43.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four_three);
				} else if (source.equals( "44.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four_four);
				} else if (source.equals( "45.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four_five);
				} else if (source.equals( "46.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four_six);
				} else if (source.equals( "47.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four_seven);
				} else if (source.equals( "48.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four_eight);
				} else if (source.equals( "49.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.four_nine);
				} else if (source.equals( "50.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.fifty);
				} else if (source.equals( "51.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five_one);
				} else if (source.equals( "52.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five_two);
				} else if (source.equals( "53.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five_three);
				} else if (source.equals( "54.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five_four);
				} else if (source.equals( "55.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five_five);
				} else if (source.equals( "56.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five_six);
				} else if (source.equals( "57.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five_seven);
				} else if (source.equals( "58.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five_eight);
				} else if (source.equals( "59.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.five_nine);
				} else if (source.equals( "60.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.sixty);
				} else if (source.equals( "61.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six_one);
				} else if (source.equals( "62.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six_two);
				} else if (source.equals( "63.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six_three);
				} else if (source.equals( "64.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six_four);
				} else if (source.equals( "65.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six_five);
				} else if (source.equals( "66.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six_six);
				} else if (source.equals( "67.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six_seven);
				} else if (source.equals( "68.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six_eight);
				} else if (source.equals( "69.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.six_nine);
				} else if (source.equals( "70.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seventy);
				} else if (source.equals( "71.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven_one);
				} else if (source.equals( "72.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven_two);
				} else if (source.equals( "73.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven_three);
				} else if (source.equals( "74.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven_four);
				} else if (source.equals( "75.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven_five);
				} else if (source.equals( "76.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven_six);
				} else if (source.equals( "77.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven_seven);
				} else if (source.equals( "78.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven_eight);
				} else if (source.equals( "79.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.seven_nine);
				} else if (source.equals( "80.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eighty);
				} else if (source.equals( "81.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight_one);
				} else if (source.equals( "82.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight_two);
				} else if (source.equals( "83.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight_three);
				} else if (source.equals( "84.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight_four);
				} else if (source.equals( "85.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight_five);
				} else if (source.equals( "86.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight_six);
				} else if (source.equals( "87.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight_seven);
				} else if (source.equals( "88.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight_eight);
				} else if (source.equals( "89.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.eight_nine);
				} else if (source.equals( "90.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.ninty);
				} else if (source.equals( "91.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine_one);
				} else if (source.equals( "92.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine_two);
				} else if (source.equals( "93.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine_three);
				} else if (source.equals( "94.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine_four);
				} else if (source.equals( "95.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine_five);
				} else if (source.equals( "96.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine_six);
				} else if (source.equals( "97.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine_seven);
				} else if (source.equals( "98.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine_eight);
				} else if (source.equals( "99.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.nine_nine);
				} else if (source.equals( "100.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.hundreed);
				} else if (source.equals( "101.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_zero_one);
				}

				else if (source.equals( "102.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_zero_two);
				} else if (source.equals( "103.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_zero_three);
				} else if (source.equals( "104.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_zero_four);
				} else if (source.equals( "105.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_zero_five);
				} else if (source.equals( "106.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_zero_six);
				} else if (source.equals( "107.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_zero_seven);
				} else if (source.equals( "108.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_zero_eight);
				} else if (source.equals( "109.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_zero_nine);
				}

				else if (source.equals( "110.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_one_zero);
				} else if (source.equals( "111.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_one_one);
				} else if (source.equals( "112.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_one_two);
				} else if (source.equals( "113.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_one_three);
				} else if (source.equals( "114.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_one_four);
				} else if (source.equals( "115.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_one_five);
				}

				else if (source.equals( "135.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_three_five);
				} else if (source.equals( "136.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_three_six);
				}

				else if (source.equals( "137.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_three_seven);
				} else if (source.equals( "138.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_three_eight);
				} else if (source.equals( "139.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_three_nine);
				}

				else if (source.equals( "140.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_zero);
				} else if (source.equals( "141.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_one);
				} else if (source.equals( "142.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_two);
				} else if (source.equals( "143.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_three);
				} else if (source.equals( "144.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_four);
				} else if (source.equals( "145.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_five);
				} else if (source.equals( "146.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_six);
				} else if (source.equals( "147.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_seven);
				} else if (source.equals( "148.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_eight);
				} else if (source.equals( "149.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_four_nine);
				}

				else if (source.equals( "150.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_zero);
				} else if (source.equals( "151.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_one);
				} else if (source.equals( "152.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_two);
				} else if (source.equals( "153.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_three);
				} else if (source.equals( "154.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_four);
				} else if (source.equals( "155.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_five);
				}

				else if (source.equals( "156.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_six);
				} else if (source.equals( "157.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_seven);
				} else if (source.equals( "158.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_eight);
				} else if (source.equals( "159.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_five_nine);
				}

				else if (source.equals( "160.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_zero);
				} else if (source.equals( "161.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_one);
				} else if (source.equals( "162.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_two);
				} else if (source.equals( "163.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_three);
				} else if (source.equals( "164.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_four);
				} else if (source.equals( "165.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_five);
				}

				else if (source.equals( "166.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_six);
				} else if (source.equals( "167.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_seven);
				} else if (source.equals( "168.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_eight);
				} else if (source.equals( "169.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_six_nine);
				}

				else if (source.equals( "170.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_zero);
				} else if (source.equals( "171.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_one);
				} else if (source.equals( "172.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_two);
				} else if (source.equals( "173.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_three);
				} else if (source.equals( "174.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_four);
				} else if (source.equals( "175.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_five);
				}

				else if (source.equals( "176.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_six);
				} else if (source.equals( "177.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_seven);
				} else if (source.equals( "178.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_eight);
				} else if (source.equals( "179.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_seven_nine);
				}

				else if (source.equals( "180.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_zero);
				} else if (source.equals( "181.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_one);
				} else if (source.equals( "182.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_two);
				} else if (source.equals( "183.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_three);
				} else if (source.equals( "184.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_four);
				} else if (source.equals( "185.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_five);
				}

				else if (source.equals( "186.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_six);
				} else if (source.equals( "187.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_seven);
				} else if (source.equals( "188.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_eight);
				} else if (source.equals( "189.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_eight_nine);
				}

				else if (source.equals( "190.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_nine_zero);
				} else if (source.equals( "191.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_nine_one);
				} else if (source.equals( "192.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_nine_two);
				} else if (source.equals( "193.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_nine_three);
				} else if (source.equals( "194.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_nine_four);
				} else if (source.equals( "195.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_nine_five);
				}

				else if (source.equals( "196.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_nine_six);
				} else if (source.equals( "197.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_nine_seven);
				}

				else if (source.equals( "199.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.one_nine_nine);
				}

				else if (source.equals( "200.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_zero);
				} else if (source.equals( "201.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_one);
				} else if (source.equals( "202.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_two);
				} else if (source.equals( "203.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_three);
				} else if (source.equals( "204.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_four);
				} else if (source.equals( "205.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_five);
				}

				else if (source.equals( "206.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_six);
				} else if (source.equals( "207.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_seven);
				} else if (source.equals( "208.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_eight);
				} else if (source.equals( "209.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_zero_nine);
				}

				else if (source.equals( "210.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_zero);
				} else if (source.equals( "211.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_one);
				} else if (source.equals( "212.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_two);
				} else if (source.equals( "213.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_three);
				} else if (source.equals( "214.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_four);
				} else if (source.equals( "215.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_five);
				}

				else if (source.equals( "216.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_six);
				} else if (source.equals( "217.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_seven);
				} else if (source.equals( "218.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_eight);
				} else if (source.equals( "219.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_one_nine);
				}

				else if (source.equals( "220.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two_zero);
				} else if (source.equals( "221.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two_one);
				} else if (source.equals( "222.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two_two);
				} else if (source.equals( "223.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two_three);
				} else if (source.equals( "224.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two_four);
				}

				else if (source.equals( "226.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two_six);
				} else if (source.equals( "227.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two_seven);
				} else if (source.equals( "228.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two_eight);
				} else if (source.equals( "229.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_two_nine);
				}

				else if (source.equals( "230.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three_zero);
				} else if (source.equals( "231.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three_one);
				} else if (source.equals( "232.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three_two);
				}

				else if (source.equals( "234.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three_four);
				} else if (source.equals( "235.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three_five);
				} else if (source.equals( "236.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three_six);
				} else if (source.equals( "237.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three_seven);
				} else if (source.equals( "238.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three_eight);
				} else if (source.equals( "239.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_three_nine);
				}

				else if (source.equals( "240.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_four_zero);
				} else if (source.equals( "241.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_four_one);
				} else if (source.equals( "242.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_four_two);
				} else if (source.equals( "243.gif"))
				{
					drawable = getResources().getDrawable(
									R.drawable.two_four_three);
				}
				if (drawable != null)
				{
					drawable.setBounds( 0, 0,
									drawable.getIntrinsicWidth(),
									drawable.getIntrinsicHeight());
				}
				return drawable;
			}
		};

	}

	// Inner Class for like unlike comments
	private class LikeUnlike extends AsyncTask<Void, Void, Integer> {
		/**
		 * Rating type sent as WireThumbsType: 1 for up, 0 for down.
		 */
		int type;
		Comments objComments;

		

		LikeUnlike( int type, Comments objComments) {
			this.objComments = objComments;
			this.type = type;
		}

		/**
		 * Posts a WireRate XML body for the comment, user and rating type, and returns the
		 * server's response code. A non-200 status shows a toast through the UI thread and returns
		 * -1; client or I/O errors call exit() and return -1, which onPostExecute handles as the
		 * default case.
		 */
		protected Integer doInBackground( Void[] params) {
			PostCommentParser objPostCommentParser = new PostCommentParser();

			String xmlString = ( new StringBuilder( "XMLData=" )).toString();
			xmlString += "<?xml version='1.0' encoding='utf-8' ?>";
			xmlString += "<WireRate>";

			xmlString += "<WireId>";
			xmlString += objAritcleDetails.getWireId();
			xmlString += "</WireId>";

			xmlString += "<WireCommentId>";
			xmlString += objComments.getWireCommentId();
			xmlString += "</WireCommentId>";

			xmlString += "<WireUserId>";
			xmlString += UCGlobal.UserObj.getUserId();
			xmlString += "</WireUserId>";

			xmlString += "<WireThumbsType>";
			xmlString += type;
			xmlString += "</WireThumbsType>";

			xmlString += "</WireRate>";

			HttpPost httpPost = new HttpPost( likeUrl);
			String userAgent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)";
			httpPost.setHeader( "User-Agent", userAgent);
			httpPost.setHeader(
							"Accept",
							"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");

			httpPost.setHeader( "Content-Type",
							"application/x-www-form-urlencoded");
			HttpEntity tmp = null;
			try {
				tmp = new StringEntity( xmlString, "UTF-8");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}

			httpPost.setEntity( tmp);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpResponse response;
			try {
				response = httpClient.execute( httpPost, localContext);
				int s = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				String data = _getResponseBody( entity);

				// On a parse error the loading dialog is closed and exit() is called; the code
				// still reads the parser's result below.
				if (s == HttpStatus.SC_OK) {
					try {
						// Parse XML Data
						Xml.parse( data, objPostCommentParser);
					} catch (SAXException e) {
						// Code To Close Loading Screen
						if (pgdialog != null)
						{
							pgdialog.dismiss();
						}
						exit();
						// Code to close the activity in case of exception occured.
						e.printStackTrace();
					}
				} else {
					// Toasts must be shown on the UI thread, so this goes through
					// AppData.showToastOnUiThread while the task runs in the background.
					AppData.showToastOnUiThread( WireArticleShowTest.this, "No data found");
					return -1;
				}
			}

			catch (ClientProtocolException e)
			{
				exit();
				e.printStackTrace();
				return -1;
			} catch (IOException e)
			{
				exit();
				e.printStackTrace();
				return -1;
			} finally
			{
				httpClient.getConnectionManager().shutdown();
			}
			PostComment objPostComment = objPostCommentParser.getPostComment();
			return objPostComment.getResponseCode();
		}

		/**
		 * Runs on the UI thread with the code from doInBackground: 0 is success, 2 comment not
		 * found, 3 already rated, and anything else a general error. Each case closes the loading
		 * dialog, and the rating guard is cleared at the end so that another rating can be sent.
		 */
		protected void onPostExecute( Integer result) {
			switch (result) {

				case 0:
					
					Toast.makeText( WireArticleShowTest.this,
									"You have rated Successfully", Toast.LENGTH_SHORT)
									.show();
					// On success the list is emptied and redrawn empty, then comments 1 through
					// endindex are requested so that as many comments return as before; with
					// endindex 30 the range is 1-30. Startindex and currrentpage are left as they
					// were.
					arrList.clear();
					wirearticleadapter.notifyDataSetChanged();
					if (pgdialog != null)
					{
						pgdialog.dismiss();
					}
					LoadData( 1, endindex);
					break;
				case 2:
					Toast.makeText( WireArticleShowTest.this,
									"No such comment was found", Toast.LENGTH_SHORT).show();
					if (pgdialog != null)
					{
						pgdialog.dismiss();
					}
					break;
				case 3:
					Toast.makeText( WireArticleShowTest.this,
									"You are already rated this comment", Toast.LENGTH_SHORT).show();
					if (pgdialog != null)
					{
						pgdialog.dismiss();
					}
					break;
				default:
					Toast.makeText( WireArticleShowTest.this,
									"Problem Occurred!Try again later", Toast.LENGTH_SHORT).show();
					if (pgdialog != null)
					{
						pgdialog.dismiss();
					}
					break;

			}
			isLikeUnlikePressed = false;
			super.onPostExecute( result);

		}

		/**
		 * Shows the loading dialog on the UI thread before the request starts.
		 */
		protected void onPreExecute() {
			showProcessDialog();
			super.onPreExecute();

		}
	}

	/**
	 * Called with the helper's task. The blocking dialog is skipped during a page load, when the
	 * 'loding' strip shows progress instead.
	 */
	@Override
	public void showProgress( AsyncTask<?, ?, ?> task) {
		if (!AppData.IsMoreLoadingRunning)
		{
			pgdialog = ProgressDialog.show( WireArticleShowTest.this, "",
							"Loading...", true);
		}

	}

	/**
	 * Dismisses whatever pgdialog currently refers to.
	 */
	@Override
	public void CloseProgress() {
		pgdialog.dismiss();

	}

	/**
	 * Type 0 is the article load. The parsed details replace objAritcleDetails and the total
	 * count; each comment on the new page gets a WireQuote built from its own author, date, text
	 * and image and flagged as a comment; and the page is appended to arrList. The header lists
	 * and the image counter are reset before populateList reparses the body, and a handler message
	 * then ends the paging state. Any exception calls exit().
	 */
	@Override
	public void ReloadScreen( int Type) {
		switch (Type) {
			case 0:
				try
				{
					ArrayList<Comments> tempComments = new ArrayList<Comments>();
					WireDescriptionParser objWireDescriptionParser = ( WireDescriptionParser) obj_WebServiceHelper
									.GetParseData();
					objAritcleDetails = objWireDescriptionParser.getObjAritcleDetails();
					// Kept in step with the server, so LoadPostComment's "0" test matches the
					// current count.
					TotalComment = String.valueOf(objAritcleDetails.getWireCommentTotalCount());
					tempComments = objAritcleDetails.getArrComments();
					
					for(int i=0;i<tempComments.size();i++)
					{
						Comments comment= tempComments.get(i);
						WireQuote tempQuote = new WireQuote();
						
						tempQuote.setWireQuoteName(comment.getWireCommentUserName());
						tempQuote.setWireQuoteTime(comment.getWireCommentDate());
						tempQuote.setWireQuoteUserComment(comment.getWireComment());
						tempQuote.setWireQuoteUserImage(comment.getWireCommentUserImage());
						tempQuote.setComment(true);
						
						comment.setWireQuote(tempQuote);
						tempComments.set(i, comment);
					}

					// Appends rather than replaces, which is how paging grows the list; full
					// reloads clear arrList before they request.
					arrList.addAll(tempComments);

					System.out.println( "arraylist size after parse: " + arrList.size());

					// ShowData runs after every load and refreshes the poll button from the newest
					// details.
					ShowData();
					// populateTextList indexes imageUrlList with count, and all four lists are
					// only ever appended to, so both must start empty before the body is parsed
					// again.
					clearWireHeaderData();
					count = 0;
					populateList();
					
					// Sent to the handler made in onResume, which hides the paging strip and
					// clears the paging flag.
					Message msg = mHandler.obtainMessage();
					mHandler.sendMessage( msg);

				} catch (Exception e)
				{
					e.printStackTrace();
					
					// Code to close the activity in case of exception occured.
					exit();
				}
				break;
			default:
				break;
		}

	}
	
	/**
	 * Android calls this only for configuration changes the activity handles itself. If a comment
	 * or quote was posted since the last rebuild, the list is rebuilt once and the flag is
	 * cleared.
	 */
	@Override
	public void onConfigurationChanged( Configuration newConfig) {
		super.onConfigurationChanged( newConfig);
		if (AppData.isquote)
		{
			populateList();
			
			AppData.isquote = false;
		}
	}
	
	/**
	 * Downloads one image in the background and sets it on the given ImageView; a failed or
	 * offline download sets a null bitmap, which clears the view's image.
	 */
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {

		private final ImageView imageViewReference;

		public BitmapDownloaderTask(ImageView imageView) {
			imageViewReference = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			return downloadBitmap(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
			}

			// Each finished task checks connectivity again, so several downloads made while
			// offline each show the no-internet toast.
			if (!AppData.isOnline(WireArticleShowTest.this)) {
				Toast.makeText(WireArticleShowTest.this, AppData.msg_noInternet, Toast.LENGTH_LONG).show();
			}
			if (isCancelled()) {

			}

		}

	}
	
	/**
	 * Starts a new BitmapDownloaderTask on each call; nothing is cached or cancelled here, so the
	 * same URL is fetched again every time.
	 */
	public class ImageDownloader {

		public void download(String url, ImageView leftImageView) {

			BitmapDownloaderTask task = new BitmapDownloaderTask(leftImageView);
			task.execute(url);
		}

	}
	
	/**
	 * Fetches and decodes an image from imgURL only when online. It returns null when offline, on
	 * a malformed URL, on an I/O error, or when the data is not a decodable image.
	 */
	private Bitmap downloadBitmap(String imgURL) {
		URL url = null;
		Bitmap bitmap = null;
		InputStream is = null;
		try {
			if (AppData.isOnline( WireArticleShowTest.this))
			{
				url = new URL( imgURL);
				is =  ( InputStream) url.getContent();
				bitmap = BitmapFactory.decodeStream( is);
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
	
	/**
	 * Parses an already fetched delete response in the background and reports the response code: 0
	 * means deleted and the comments are reloaded from the first page, 1 an error, 2 comment not
	 * found, and anything else a general error.
	 */
	private class DeleteComment extends AsyncTask<Void, Void, Integer> {
		String data;
		
		DeleteComment(String data) {
			this.data = data;
		}
		
		@Override
		protected Integer doInBackground( Void... params) {			
			PostCommentParser objPostCommentParser = new PostCommentParser();
			try {
				// Parse XML Data
				Xml.parse( data, objPostCommentParser);
			} catch (SAXException e) {
				// Code To Close Loading Screen
				if (pgdialog != null)
				{
					pgdialog.dismiss();
				}
				exit();
				// Code to close the activity in case of exception occured.
				e.printStackTrace();
			}
			PostCommentParser objPostCommentParser1 = objPostCommentParser;
			PostComment objPostComment = objPostCommentParser1.getPostComment();
			return objPostComment.getResponseCode();
		}

		protected void onPostExecute( Integer result) {
			
			switch( result )
			{
				// After a delete the whole list is cleared and paging is reset, so the comments
				// are fetched again from 1-10.
				case 0:
					Toast.makeText( WireArticleShowTest.this, "You have deleted the comment successfully", Toast.LENGTH_SHORT).show();
					if( pgdialog != null ){
						pgdialog.dismiss();
					}
					arrList.clear();
					Startindex = 1;
					endindex = 10;
					currrentpage = 0;
					LoadData( 1, 10 );
					break;
				case 1:
					Toast.makeText( WireArticleShowTest.this, "Error Occurred! Try again later", Toast.LENGTH_SHORT).show();
					if( pgdialog != null ){
						pgdialog.dismiss();
					}
					break;
				case 2:
					Toast.makeText( WireArticleShowTest.this, "No such comment was found", Toast.LENGTH_SHORT).show();
					if( pgdialog != null ){
						pgdialog.dismiss();
					}					
					break;
				default:
					Toast.makeText( WireArticleShowTest.this, "Problem Occurred!Try again later", Toast.LENGTH_SHORT).show();
					if( pgdialog != null )
					{
						pgdialog.dismiss();
					}
					break;		
			}
			super.onPostExecute( result );
		}
		
		protected void onPreExecute() 
		{
			showProcessDialog();
			super.onPreExecute();
		}
	}
	
	/**
	 * Asks for confirmation; only YES goes on to deleteComment, and NO just cancels the dialog.
	 */
	private void removeComment( final int commentPosition )
	{
		alertDialog = new AlertDialog.Builder( this );
		alertDialog.setTitle( "Confirm Delete..." );				
		alertDialog.setIcon(R.drawable.pl_close_button);
		alertDialog.setMessage("Are you sure you want to delete this comment?");				 
		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which)
			{						
				deleteComment( commentPosition );	
			}
		});					 
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				dialog.cancel();
			}
		});
		alertDialog.show();
	}	
	
	/**
	 * Takes the comment at this list position and sends its id, together with the user and wire
	 * ids, for deletion.
	 */
	private void deleteComment( final int commentPosition )
	{
		mCommentPosition = commentPosition;
		Comments mComment = arrList.get( commentPosition );
		loadDeleteCommentUrl( UCGlobal.UserObj.getUserId(), mComment.getWireCommentId(), wireId);
	}
	
	/**
	 * Sends a GET to the delete URL on the caller's thread. On status 200 the body is handed to a
	 * DeleteComment task for parsing, and any other status is dropped without a message. A
	 * non-numeric wireId throws NumberFormatException; that and client or I/O errors call exit().
	 */
	private void loadDeleteCommentUrl( long userId, long commentId, String wireId)
	{		
		try 
		{
			Url_link_delete = WebServiceURL.getWireCommentDeleteUrl(userId, commentId, Integer
					.parseInt(wireId));
			HttpGet httpGet = new HttpGet(Url_link_delete);
			String userAgent = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)";
			httpGet.setHeader("User-Agent", userAgent);
			httpGet.setHeader("Accept",
					"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
			httpGet.setHeader("Content-Type",
					"application/x-www-form-urlencoded");
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			HttpResponse response;
			try 
			{
				response = httpClient.execute(httpGet, localContext);
				int s = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				String data = _getResponseBody(entity);
	
				if (s == HttpStatus.SC_OK) 
				{
					try 
					{
						new DeleteComment( data ).execute();
					} catch (Exception e) 
					{
						exit();
						e.printStackTrace();
					}
				} 
		
			} catch (ClientProtocolException e) 
			{
				exit();
				e.printStackTrace();
			} catch (IOException e) 
			{
				exit();
				e.printStackTrace();
			} finally
			{
				httpClient.getConnectionManager().shutdown();
			}
		} catch (NumberFormatException e) 
		{
			exit();
			e.printStackTrace();
		}
	
	}
	
	/**
	 * ProgressDialog.show already displays the dialog; the reference is kept so that the tasks can
	 * dismiss it.
	 */
	private void showProcessDialog() 
	{
		pgdialog = ProgressDialog.show(this, "", "Loading...");
		pgdialog.show();
	}
	
	/**
	 * Smiley callback: appends str after the current text of the comment box from the most
	 * recently opened post or quote dialog, and replaces the box's text with the result.
	 */
	@Override
	public void onDsiplayMessage(String str) 
	{
		try 
		{
			textBeforeSmiley = comment.getText().toString();
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	
		comment.setText(textBeforeSmiley + str);
		
	}
	/**
	 * Takes the part after the first 'e/' in the URL, builds a video.php?v= address on the host
	 * written in this method and opens it with ACTION_VIEW; a URL ending in '/e/123' gives the id
	 * '123'. An empty URL does nothing and returns an empty string. A URL with no 'e/' throws
	 * ArrayIndexOutOfBoundsException, which is not caught here.
	 */
	private String ConcatVideoID(String url)
	{
		String righturl ="";
		String strtemp = "";
 		if (!url.equals("")){
 			
			righturl = url.split("e/")[1];
			strtemp = "http://www.worldstarhiphop.com/videos/video.php?v="+righturl;
			
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(strtemp));
			startActivity(intent);
		}
 		return strtemp;
 		
		
	}
	
	/**
	 * Returns the text after 'embed/', or after 'embed=' when the URL contains that, cut at the
	 * first '&'; for '.../embed/abc123&x=1' it returns 'abc123'. If the marker is missing, the
	 * index access throws and the whole URL is returned.
	 */
	private String getYoutubeVideoId(String url) {

		String video_url = url;
		try {
			String[] sep_url = video_url.split("embed/");
			if (video_url.contains("embed="))
				sep_url = video_url.split("embed=");
			return sep_url[1].split("&")[0];

		} catch (Exception e) {

			e.printStackTrace();
			return url;
		}
	}
			
	/**
	 * Empties the four lists built from the article body; it is called before each reparse because
	 * the parsing methods only append.
	 */
	private void clearWireHeaderData() {
		textList.clear();
		videoThumbnailImageUrlList.clear();
		videoUrlList.clear();
		imageUrlList.clear();
	}
	
	/**
	 * Sends a left-shift key-down event (down and event times 0, no repeat, no meta state)
	 * straight to the WebView; failures are logged and ignored.
	 */
	private void emulateShiftHeld( WebView view )
    {
        try
        {
            KeyEvent shiftPressEvent = new KeyEvent( 0, 0, KeyEvent.ACTION_DOWN,   KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0 );
            shiftPressEvent.dispatch( view );
        }
        catch( Exception e )
        {
            Log.e( "dd", "Exception in emulateShiftHeld()", e );
        }
    }

	/**
	 * Text pieces of the body between image URLs; after parsing it holds one more entry than
	 * imageUrlList.
	 */
	private ArrayList<String> textList = new ArrayList<String>();
	/**
	 * Image URLs, in the order their [img] tags appear in the body.
	 */
	private ArrayList<String> imageUrlList  = new ArrayList<String>();
	/**
	 * Video URLs: first every [video] entry, then the target of every poster-style video, in order
	 * of appearance.
	 */
	private ArrayList<String> videoUrlList = new ArrayList<String>();
	/**
	 * Thumbnail URLs, index-aligned with videoUrlList: generated ones for the [video] entries,
	 * then the poster URLs.
	 */
	private ArrayList<String> videoThumbnailImageUrlList  = new ArrayList<String>();
	/**
	 * Index of the next image URL for populateTextList; ReloadScreen resets it to 0 before each
	 * parse.
	 */
	int count = 0;
	
	/**
	 * Drops the [img] tags from content but keeps the URLs between them in the text, because
	 * populateTextList splits on those URLs.
	 */
	private String getContent()
	{
		content = content.replace("[img]", "");
		content = content.replace("[/img]", "");
		
		return content;
	}
	
	private ArrayList<String> getTextList() {
		return textList;
	}

	private ArrayList<String> getImageList() {
		return imageUrlList ;
	}

	
	/**
	 * Collects each [img]...[/img] URL into imageUrlList in order, cutting each tag span out of a
	 * local copy of the text so that the next search finds the next tag; the content field is
	 * unchanged. For 'x[img]u[/img]y' it adds 'u', and the copy becomes 'xy'. The closing tag is
	 * taken as the first '[/img]' in the remaining text.
	 */
	private void populateImageUrl(String content){			
		String searchCriteria = "[img]";
		String endSearch = "[/img]";

		int indexOfSearchedItem = content.indexOf(searchCriteria);
		while (indexOfSearchedItem != -1) {
			indexOfSearchedItem = content.indexOf(searchCriteria);
			if ((indexOfSearchedItem) != -1) {
				String search = content.substring(
						content.indexOf(searchCriteria) + searchCriteria.length(),
						content.indexOf("[/img]"));

				imageUrlList.add(search);
				String result = content.substring(0, indexOfSearchedItem);
				result += content.substring(indexOfSearchedItem
						+ searchCriteria.length() + search.length()
						+ endSearch.length());
				content = result;
			}
		}
	}		
	
	
	/**
	 * Recursively splits the text at each image URL in turn, adding the piece before the URL to
	 * textList and going on with the rest; when count reaches the number of images, the rest is
	 * added as the last entry. For 'A' + u + 'B' with images [u], 'A' is added, count becomes 1,
	 * then 'B' is added, giving [A, B].
	 */
	void populateTextList(String text ){
		if (count == getImageList().size())
		{
			textList.add( text );
		} else
		{
			// For this one hard-coded URL, the text is cut at its first literal occurrence with
			// indexOf instead of with split.
			if (getImageList().get( count ).equals( "http://t3.gstatic.com/images?q=tbn:ANd9GcTZP8y_SP1pFMMIC1I9N49XZmG1gxgNneAme9uN4EsBMTjD9rdR" ))
			{
				String s1 = text.substring( 0, text.indexOf( getImageList().get( count ) ) );
				int indexOf = text.indexOf( getImageList().get( count ) );
				String s2 = text.substring( indexOf + getImageList().get( count ).length() );
				text = s2;
				textList.add( s1 );
			} else
			{		
				String temp=getImageList().get(count).trim();
				// For every other URL, the URL is used as a regex with only '?' escaped. split
				// drops trailing empty strings, so a URL at the very end of the text leaves an
				// empty remainder.
				temp=temp.replace("?", "\\?");
				String[] val = text.split( temp );
				textList.add( val[0] );
				
				// Pieces after the first are joined with nothing between them, so later
				// occurrences of the same URL are removed from the remaining text.
				String dd = "";
				for (int i = 1; i < val.length; i++){
					dd = dd + val[i];

				}
				
				text = dd ;
				
			}		
 			count++;
			populateTextList( text );
		}
		
	}
	
	//YOUTUBE VIDEO COLLECTION
	private void populateYoutubeVideoUrl(String content){
		
		// Collects every [video]...[/video] body into videoUrlList, searching for the closing tag
		// from the opening one and cutting the span from a local copy. Thumbnails for these are
		// built next, before populateOtherVideoUrl appends the poster-style videos, which keeps
		// the two lists index-aligned. Poster openings begin '[video poster=' and contain no
		// '[video]', so this loop leaves them alone.
		String searchCriteria = "[video]";
		String endSearch = "[/video]";
		
		int indexOfSearchedItem = content.indexOf(searchCriteria);
		while (indexOfSearchedItem != -1) {
			indexOfSearchedItem = content.indexOf(searchCriteria);
			if ((indexOfSearchedItem) != -1) {
				String search = content.substring(content.indexOf(searchCriteria)
					+ searchCriteria.length(), content.indexOf(
							"[/video]", indexOfSearchedItem));
				
				videoUrlList.add(search);				
				String result = content.substring(0, indexOfSearchedItem);
				result += content.substring(indexOfSearchedItem
						+ searchCriteria.length() + search.length() + endSearch.length());
				
				content = result;
				
			}
		}
		populateVideoThumbnailList();
		populateOtherVideoUrl(content);
	}
	
	
	//OTHER VIDEOS COLLECTION
	private void populateOtherVideoUrl(String content){
		
		// Handles '[video poster="T"]U[/video]': T goes to videoThumbnailImageUrlList, U goes to
		// videoUrlList, and the whole span is cut from a local copy. T ends at the first '"]' in
		// the remaining text, and U ends at the first '[/video]'.
		String searchCriteriaForVideoThumbnail = "[video poster=\"";
		String endSearchCriteriaForVideoThumbnail = "\"]";
		
		int indexOfSearchedItem = content.indexOf(searchCriteriaForVideoThumbnail);
		while (indexOfSearchedItem != -1) {
			indexOfSearchedItem = content.indexOf(searchCriteriaForVideoThumbnail);
			if ((indexOfSearchedItem) != -1) {
				String search = content.substring(content.indexOf(searchCriteriaForVideoThumbnail)
						+ searchCriteriaForVideoThumbnail.length(), content.indexOf(
								endSearchCriteriaForVideoThumbnail));
				
				videoThumbnailImageUrlList.add(search);	
				
				String searchOtherVideoUrl = search + "\"]";
				String otherVideoUrl = content.substring(content.indexOf(searchOtherVideoUrl)
						+ searchOtherVideoUrl.length(), content.indexOf(
									"[/video]"));
				
				videoUrlList.add(otherVideoUrl);
				// The cut length adds up the opening, T, '"]', U and '[/video]', so the span is
				// removed exactly when those pieces are contiguous.
				String result = content.substring(0, indexOfSearchedItem);
				result += content.substring(indexOfSearchedItem
						+ searchCriteriaForVideoThumbnail.length() + search.length() + 
						endSearchCriteriaForVideoThumbnail.length()+ otherVideoUrl.length() + "[/video]".length());
				System.out.println(result);
				content = result;
			}
		}
	}

	/**
	 * Last path segment of a URL; for '.../embed/abc' it is 'abc'.
	 */
	private String getVideoId(String videoUrl) {
		return videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
	}
	
	/**
	 * Inverse of the thumbnail template: the text between 'vi/' and '/0.jpg', so
	 * '.../vi/abc/0.jpg' gives 'abc'.
	 */
	@SuppressWarnings("unused")
	private String getVideoIdFromVideoThumbnailUrl(String videoThumbnailUrl) {
		return videoThumbnailUrl.substring(videoThumbnailUrl.indexOf("vi/") + 3,
				videoThumbnailUrl.indexOf("/0.jpg"));
	}
	
	/**
	 * Adds one thumbnail URL per entry in videoUrlList, built from that entry's last path segment.
	 * At its single call site the list holds only the [video] entries, so each of them gets
	 * exactly one thumbnail.
	 */
	private void populateVideoThumbnailList() {
		
		for (String videoUrl : videoUrlList) {
			System.out.println("getVideoId(videoUrl) : "
					+ getVideoId(videoUrl));

			videoThumbnailImageUrlList.add("http://img.youtube.com/vi/"
					+ getVideoId(videoUrl) + "/0.jpg");
		}

	}
	
}
