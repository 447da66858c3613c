/*
 * Shows one message in full and lets the user act on it: reply, block or unblock the sender,
 * delete or undelete, and pick more actions from an options list. onCreate reads the message
 * objects from the launching Intent's extras and wires the buttons, then LoadMessageBodyList turns
 * the body into HTML pages and video thumbnails. Simple actions build a WebServiceHelper with a
 * numeric code, and ReloadScreen later reads the parsed reply back from the shared
 * obj_WebServiceHelper field. Reply, add-friend and delete actions instead start a worker thread
 * that signals a UI-thread Handler, which posts an XML form body and passes the reply to one of
 * the ParseXMLRESPONSEDATA methods. Many failure paths add this activity to
 * AppData.arrLoadedActivity and then finish every activity in that list.
 */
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.BaseObject.FriendsShowDetails;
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
import com.weldetec.parser.FriendsShowParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.StringUtility;
import com.weldetec.utility.WebServiceHelper;
import com.weldetec.youtubeplayer.YoutubePlayer;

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
import java.util.regex.Pattern;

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

@SuppressWarnings("deprecation")
public class MessageFullMessageDisplay extends Activity implements ProgressAction,onNotifySmileyMessage
{
	/**
	 * Button inside the forward dialog. Its label holds the chosen friend's name, and the Send
	 * button refuses to forward while the label is empty.
	 */
	Button showfriendlist;
	/**
	 * Accumulator that getArraylist appends option names to. The options button resets it to empty
	 * before each build.
	 */
	String show = "";
	String videoUrl;
    FriendsShowDetails friendsreference;
     
    TextView friendname;
    /**
     * Most recent request helper. Each action replaces it, and ReloadScreen reads its parsed data.
     * The confirmation dialogs execute whatever this field holds when Yes is pressed, not a copy
     * captured when the dialog was built.
     */
    WebServiceHelper obj_WebServiceHelper;
    private String showfriendname;
    /**
     * Progress dialog opened by showProgress. CloseProgress dismisses it, and so do several error
     * branches in the Handler-based requests.
     */
    ProgressDialog pgdialog;
    private Dialog dialog;
    private EditText comment;
    Message_Base object_Message_Base;
    MessageBase_ChildTagShow object_MessageBase_ChildTagShow;
    String optionshow;
    /**
     * Items of the options dialog, made by splitting getArraylist's string. The dialog's click
     * index selects from this same array.
     */
    String[] optionlistshow;
    private Button reply_btn;
    String[] otherfrnzoption={"Add as Friend","Block user","Save","Delete"};
    String[] systemoption={"Save","Delete"};
    String[] frnzoption={"Add as Friend","Unblock user","Save","Delete"};
    
    private Button btnoption;
	/**
	 * Last parsed server response. The parse helpers seed their parser with it and then overwrite
	 * it with the new result.
	 */
	HttpResponseMessage responsereference;
	private ScrollView message_scroll;
    private TextView Reply_text; 
    UCApplication _UCApp;

	private String Friendsname;
	private String textBeforeSmiley;
	/**
	 * Id of the other user in this conversation and the target of block, save, reply, friend and
	 * delete requests. onCreate reads it from two extras, and the later "fromuseridvalue" read
	 * wins.
	 */
	private long fromuserid;
    private String getreplyname;
    private ArrayList<MessageBase_ChildTagShow> MessageBase_ChildTagShowdetails;
    private MessageBase_ChildTagShow obj_MessageBase_ChildTagShow;
    private Button backbutton;

	private int check;
    private ScrollView mScrollView;
    private int messagetype;
    /**
     * Kind of delete requested: 1 for delete, 2 for undelete, 3 for permanent delete. Callers set
     * it right after showing the confirmation dialog, before Yes can be pressed. The Yes handler
     * turns it into DeleteType 0, 1 or 2.
     */
    private int typeval;
    /**
     * Index of the next video URL for populateTextList's recursion. It is only ever incremented,
     * so the split relies on LoadMessageBodyList running once per instance.
     */
    private int count;
    private static int scrollViewTouchAction;
    RelativeLayout.LayoutParams paramDesign;
	
    private RelativeLayout page_home_view;
    private RelativeLayout home_sendlayout;
    Button messageinboxshow_cancel,messageinboxshow_forward;
    private Button messageinboxshowholder_message,messageinboxshowholder_close;

	private String text;
    private String[] friendsname=null;
    private Boolean blockshow=true;
    private Boolean checkk=true;
    /**
     * With EndMessageIndex, forms the range string "1-100000" sent when the friend list is
     * requested for forwarding.
     */
    private int StartMessageIndex=1;
    private long EndMessageIndex=100000;
    private String mContent;
    
    /**
     * These lists run in parallel. videoUrlList[i] and videoThumbnailImageUrlList[i] describe the
     * same video, and textList holds the text around the videos, with one more entry than there
     * are videos.
     */
    private ArrayList<String> textList = new ArrayList<String>();
    private ArrayList<String> videoUrlList = new ArrayList<String>();
    private ArrayList<String> videoThumbnailImageUrlList = new ArrayList<String>();
  
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The title bar has to be dropped before setContentView, because Android rejects
		// requestWindowFeature once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
		setContentView(R.layout.message_details);
        _UCApp=(UCApplication)getApplication();
        try
        {
            // Reads everything the message list passed in. If getExtras returns null, the first
            // getInt throws and control moves to the catch below.
            Reply_text =(TextView)findViewById(R.id.Reply_text);
            Bundle bun = getIntent().getExtras();
            check=bun.getInt("checktval");
            fromuserid=bun.getLong("fromuser");
            Friendsname=bun.getString("fromusername");
            messagetype=bun.getInt("checktype");
            showfriendname=bun.getString("namecheck");
             getreplyname=bun.getString("rplyname");
             object_MessageBase_ChildTagShow=(MessageBase_ChildTagShow) bun.getSerializable("totalmessage");
             object_Message_Base = (Message_Base) bun.getSerializable("totalmessageshow");
             // Overwrites the value read from "fromuser" a few lines above, so "fromuseridvalue"
             // decides the id.
             fromuserid=bun.getLong("fromuseridvalue");
          }
        catch(Exception e1)
        {
       	 // Failure pattern used throughout: add this activity to the shared
       	 // AppData.arrLoadedActivity list, then finish every activity in it. This closes this
       	 // screen together with the ones tracked before it.
       	 AppData.arrLoadedActivity.add(this);
       try
       {
      	 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
   		 {
			Activity p = null;		
			 p = AppData.arrLoadedActivity.get(i);
			p.finish();
          }
				e1.printStackTrace();
   	        
        }
		catch(Exception e)
		{
			e.printStackTrace();
		}
        }
        page_home_view=(RelativeLayout)findViewById(R.id.page_home_view);

        reply_btn=(Button)findViewById(R.id.reply_btn);
        try
        { 
        	// Each tap builds a new reply dialog from tag_board_comments, with a smiley gallery, a
        	// text field and Send and Cancel buttons. The text field is kept in the comment field
        	// so the smiley callbacks can append to it.
        	reply_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
        		dialog = new Dialog(MessageFullMessageDisplay.this);
    	    						
    	       dialog.getWindow();
    	       dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
    	       dialog.setContentView(R.layout.tag_board_comments);
    	       TextView text_comment = (TextView) dialog.findViewById(R.id.text_comment);
               
               // With no "rplyname" extra, the prompt addresses AppData.userName instead.
               if(getreplyname==null)
               {
           	    text_comment.setText("Reply this message to "+AppData.userName);
                
               }
               else
               {
               	text_comment.setText("Reply this message to "+getreplyname.toString());
                
               }
    		   dialog.setCancelable(true);
    		   comment =(EditText)dialog.findViewById(R.id.et_post_comments);
    			Gallery gallery = (Gallery)dialog.findViewById(R.id.gallery);
      	        // A new adapter is made per dialog. Registering this activity as its callback
      	        // makes onDsiplayMessage append the chosen smiley code to the comment.
      	        final SmileyAdapter m_adapter = new SmileyAdapter(MessageFullMessageDisplay.this);
      			gallery.setAdapter(m_adapter);
      			gallery.setSpacing(5);
      			gallery.setVisibility(View.VISIBLE);
      	        m_adapter.setM_onNotifySmileyMessage(MessageFullMessageDisplay.this);
      			
      			gallery.setOnItemSelectedListener(new OnItemSelectedListener() {

      				@Override
      				public void onItemSelected(AdapterView<?> view, View v,int position, long id) 
      				{
      					
      					// SmileyAdapter.selectedPosition is a static shared with the adapter.
      					// notifyDataSetChanged redraws the gallery so the highlight moves.
      					SmileyAdapter.selectedPosition = position;
      					m_adapter.notifyDataSetChanged();
      				}

      				@Override
      				public void onNothingSelected(AdapterView<?> parent) {

      				}
      			});

      			gallery.setOnItemClickListener(new OnItemClickListener() {

      				@Override
      				public void onItemClick(AdapterView<?> parent, View v,
      						int position, long id) {

      					// A smiley is inserted only when the clicked position equals the one
      					// already highlighted by onItemSelected.
      					if (m_adapter.selectedPosition == position) 
      					{
      						Smiley obj =new Smiley();
      						// Rebuilds the text as the old text plus the smiley code. Using append
      						// after clearing leaves the cursor at the end.
      						textBeforeSmiley=comment.getText().toString();
      						String smileyCode=obj.getAdd_smiley().get(position).getSmiley_id();
      					      comment.setText("");
      					       comment.append(textBeforeSmiley+smileyCode);
      						return;
      					}
      				}
      			});
      			comment.addTextChangedListener(new TextWatcher() {

      				@Override
      				public void afterTextChanged(Editable s) {
      					// Only the last character is checked, so a listed character is removed as
      					// it is typed at the end. Deleting it calls this watcher again, which then
      					// checks the new last character, so a run of listed characters at the end
      					// is removed one by one.
      					if (s.length() > 0) {
      						int c = s.toString().length() - 1;
      						char pressedKey = s.charAt(c);
      						if ((pressedKey >= 161 && pressedKey <= 163)
      								|| (pressedKey == 165) || (pressedKey == 167)
      								|| (pressedKey == 169) || (pressedKey == 171)
      								|| (pressedKey == 174) || (pressedKey == 187)
      								|| (pressedKey == 191) || (pressedKey == 60)) {
      							s.delete(c, c + 1);
      							Toast.makeText(getApplicationContext(),
      									"The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
      						}
      					}
      				}

      				@Override
      				public void beforeTextChanged(CharSequence s, int start,
      						int count, int after) {

      				}

      				@Override
      				public void onTextChanged(CharSequence s, int start, int before,
      						int count) {

      				}
      			});
      	        Button button_post = (Button)dialog.findViewById(R.id.btn_post_comment);
      	        button_post.setText("Send");
      	        button_post.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						// When AppData.isOnline returns false, nothing happens and the dialog
						// stays open.
						if(AppData.isOnline(MessageFullMessageDisplay.this))
				        {
				            	
							// The typed text passes through AppData.getEncodedstringISO and is
							// stored in the text field, which ReplyMessagemethod's handler later
							// puts into the XML. A blank result keeps the dialog open and shows a
							// hint.
							text =AppData.getEncodedstringISO(comment.getText().toString());  
							if(text.trim().equals(""))
							{
								Toast.makeText(MessageFullMessageDisplay.this, "Please Write Some Text", Toast.LENGTH_SHORT).show();
							}
							else
							{
                           // ReplyMessagemethod only starts a thread, so the dialog closes before
                           // the request has finished.
                           ReplyMessagemethod();
                           dialog.dismiss();
				        }
						}
					}
				});
      	        Button cancel=(Button) dialog.findViewById(R.id.btn_cancel);
      	       cancel.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
      	       dialog.show();			}
		});
        }
		catch(Exception e)
		{
			 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		 		{
				Activity p = null;
				
				 p = AppData.arrLoadedActivity.get(i);
				p.finish();
		        }
					e.printStackTrace();
			
		}
        
		// The extras are read again outside the first try. The code below dereferences both
		// message objects, so an absent extra throws into the outer catch at the end of onCreate.
		Bundle bun = getIntent().getExtras();
        object_MessageBase_ChildTagShow=(MessageBase_ChildTagShow) bun.getSerializable("totalmessage");
        object_Message_Base = (Message_Base) bun.getSerializable("totalmessageshow");
        fromuserid=bun.getLong("fromuseridvalue");
        messageinboxshow_cancel=(Button)findViewById(R.id.messageinboxshow_cancel);
        messageinboxshow_forward=(Button)findViewById(R.id.messageinboxshow_forward);
        // GetScreenTitle maps type 4 to "Deleted", so in that folder the delete button offers
        // Undelete instead.
        if(object_Message_Base.getMessageType()==4)
        {
	    messageinboxshow_forward.setText("Undelete");
        }
        else
        {
        	messageinboxshow_forward.setText("Delete");	
        }
        // Block status 1 shows Unblock and 0 shows Block. Any other value keeps the label set in
        // the layout.
        if(object_MessageBase_ChildTagShow.getBlockStatus()==1)
        {
        	messageinboxshow_cancel.setText("Unblock");	
        }
        else if(object_MessageBase_ChildTagShow.getBlockStatus()==0)
        {
        	messageinboxshow_cancel.setText("Block");	
        }
        messageinboxshow_cancel.setOnClickListener(new OnClickListener() {
		 
					@Override
					public void onClick(View v) 
					{
			    		// Dispatches on the current block status. blockuser and UnblockUser flip
			    		// that status after confirmation, so the next tap offers the reverse
			    		// action.
			    		if(object_MessageBase_ChildTagShow.getBlockStatus()==1)
				        {
					    	 UnblockUser(object_MessageBase_ChildTagShow);
					     }
			            else  if(object_MessageBase_ChildTagShow.getBlockStatus()==0)
			            {
			    		 blockuser(object_MessageBase_ChildTagShow);
			             }
			    		 else  if(object_MessageBase_ChildTagShow.getBlockStatus()==1)
						 {
								UnblockUser(object_MessageBase_ChildTagShow);
						 }
				    	 else  if(object_MessageBase_ChildTagShow.getBlockStatus()==0)
				    	 {
			                blockuser(object_MessageBase_ChildTagShow);
			             }
			
			    		 
					}
				});
        messageinboxshow_forward.setOnClickListener(new OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				// typeval is set just after delete() shows its dialog and before Yes can be
				// pressed. The handler therefore sees 2 (undelete) in the deleted folder and 1
				// (delete) elsewhere.
				if(object_Message_Base.getMessageType()==4)
				{
	                delete();
					typeval=2; //undelete
				}
				else
				{
	                delete();
					typeval=1; //delete
	             }
					}
		});
        
        btnoption=(Button)findViewById(R.id.btnoption);
        btnoption.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				 // show must be reset here because getArraylist appends to it. Without the reset,
				 // a second tap would list every option twice.
				 show = "";

				optionshow = getArraylist(object_MessageBase_ChildTagShow);
				// split drops trailing empty strings, so a string ending in a comma, as happens
				// for a blocked sender, yields no blank item.
				optionlistshow = optionshow.split(",");
				LoadOptionslistforsystem();;

			}
		});
        backbutton=(Button)findViewById(R.id.albumback);
		backbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				finish();
			}
			});
		
		// Renders the message body once the header buttons are wired.
		LoadMessageBodyList();
		
		
		// The banner WebView runs with JavaScript enabled and loads a fixed page.
		WebView ads = (WebView) findViewById(R.id.webView_ads);
		WebSettings webSettings = ads.getSettings();
		webSettings.setJavaScriptEnabled(true);
		ads.loadUrl("http://adserver.example/mobile/ads_mobile_300x50.html");
        
		} 
        catch (Exception e)
		{
			 AppData.arrLoadedActivity.add(this);
		try
		{
	   	 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
				Activity p = null;
				
				 p = AppData.arrLoadedActivity.get(i);
				p.finish();
	           }
				e.printStackTrace();
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
		}
		}
	}

	/**
	 * The options menu has a single Home item with id 1, which onOptionsItemSelected maps to
	 * manuOption.
	 */
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	  menu.add(1, 1, 0, "Home");
	  return true;
	 }

	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	  switch (item.getItemId()) {
	  case 1:
	   manuOption();
	   break;

	  }
	  return super.onOptionsItemSelected(item);
	 }
	 /**
	  * Clears AppData.isneedrefresh, then starts HomeActivity with FLAG_ACTIVITY_CLEAR_TOP. An
	  * existing HomeActivity in the task comes forward, and the activities above it, this one
	  * included, are finished.
	  */
	 private void manuOption() {
			AppData.isneedrefresh=false;
			//Go to Home Page
			Intent i = new Intent(this, com.weldetec.HomeActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);

		}
	/**
	 * Requests cancellation of this message through a WebServiceHelper with code 4. ReloadScreen
	 * case 4 shows "Message cancelled" and finishes.
	 */
	private void Cancelmessagemethod() 
	{
    String 	cancelmessage_link=WebServiceURL.GETCANCELMESSAGEURL(UCGlobal.UserObj.getUserId(),fromuserid,object_MessageBase_ChildTagShow.getMessageID());
	AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
	obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, cancelmessage_link, this,4);
    obj_WebServiceHelper.execute(new Boolean[] {true});
	}

    /**
     * First step of forwarding. The dialog's friend button fetches the friend list
     * (Showfriendlist, code 6), ReloadScreen case 6 lets the user pick a name and stores that
     * friend in AppData.objectofFriendShow, and Send then calls Messageforwardmethod.
     */
    private void ForwardMessagemethod() 
	{
   	 AlertDialog.Builder helpBuilder = new AlertDialog.Builder(this);
        View showfriendnamepopupLayout = getLayoutInflater().inflate(R.layout.messageforwardselection, null);
        helpBuilder.setView(showfriendnamepopupLayout);
        friendname=(TextView)showfriendnamepopupLayout.findViewById(R.id.messageforwardselection_friendname);	
        showfriendlist=(Button)showfriendnamepopupLayout.findViewById(R.id.messageforwardselection_friendshow);
        showfriendlist.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Showfriendlist();
					
				}
		});
        helpBuilder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {

	        public void onClick(DialogInterface dialog, int which) {
	            // Do nothing.
			}
	});
        helpBuilder.setPositiveButton("Send",
	        				new DialogInterface.OnClickListener() {

	        					public void onClick(DialogInterface dialog, int which) {

	        						// The friend button's label is the only record of a choice, so
	        						// an empty label means nothing was picked yet.
	        						if(showfriendlist.getText().toString().equalsIgnoreCase(""))
	        						{
	        						     Toast.makeText(getApplicationContext(), "Select your friend", Toast.LENGTH_SHORT).show();	
	        						}
	        						else
	        						{
	        						 Messageforwardmethod();
	        						}
	        					}
	        				});
	           // Show the dialog.
	       AlertDialog helpDialog = helpBuilder.create();
	   
	       try {
				helpDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	
	
	/**
	 * Sends the forward request for this message to the friend stored in
	 * AppData.objectofFriendShow, using code 7. ReloadScreen case 7 toasts when the response code
	 * is 0.
	 */
	private void Messageforwardmethod() 
	{
		 try {
		 String 	forwardmessage_link=WebServiceURL.GETFORWARDMESSAGE(UCGlobal.UserObj.getUserId(),fromuserid, AppData.objectofFriendShow.getFriendId(),object_MessageBase_ChildTagShow.getMessageID());
	   	 AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, forwardmessage_link, this,7);
	    obj_WebServiceHelper.execute(new Boolean[] {true});
		 } catch (Exception e) {
				 AppData.arrLoadedActivity.add(this);
			 try
			 {
				 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			 {
				Activity p = null;
				
				 p = AppData.arrLoadedActivity.get(i);
				p.finish();
	         } 
					e.printStackTrace();
					 
			 }
				 catch(Exception e1)
				 {
					 e1.printStackTrace(); 
				 }
			}
	}
	
	
	private void Showfriendlist() 
	{
	 try {
		 // Builds the range argument from the two index fields, giving "1-100000" with the current
		 // values.
		 String dd =StartMessageIndex+"-"+EndMessageIndex;
		String friendlist_link=WebServiceURL.GETFRIENDSDETAILSSURL(UCGlobal.UserObj.getUserId(), 0 ,dd);
		FriendsShowParser m_friensParser = new FriendsShowParser();
		// Code 6 routes the parsed friend list to the picker in ReloadScreen.
		obj_WebServiceHelper = new WebServiceHelper(this,m_friensParser, friendlist_link,this,6);
		obj_WebServiceHelper.execute((new Boolean[] {true}));
	   
	 } catch (Exception e) {
		  AppData.arrLoadedActivity.add(this);
			 try
			 {
	          for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	 		 {
				Activity p = null;
				
				 p = AppData.arrLoadedActivity.get(i);
				p.finish();
	          }
				 e.printStackTrace();
	   	        
	        }
			 catch(Exception e1)
			 {
				  e1.printStackTrace();
			 }
		}
	}
	
	
	/**
	 * Builds the option names from the folder type of object_Message_Base and from the given
	 * message's sender, appending to the show field. Types 0 and 1 give Save,Forward; type 2 gives
	 * Unsave,Forward; type 3 gives Forward; type 4 gives Forward,Permanent Delete; any other type
	 * adds nothing.
	 */
	private String getArraylist(MessageBase_ChildTagShow object_MessageBase_ChildTagShow) 
	{
	 	switch (object_Message_Base.getMessageType()) 
	 	{
	 	
	 	case 0:
	 		// A friend action is added only when the sender type is 0, the message's user id
	 		// differs from fromuserid, and the block status is 0. Example: type 1, sender type 0,
	 		// another user, block status 0 and friend status 0 give "Save,Forward,Add as friend",
	 		// which splits into three items.
	 		if (object_MessageBase_ChildTagShow.getSenderType()!=0) 
	 		{
				show=show+"Save,Forward";
	 		 }
	 		else if(object_Message_Base.getUserId()==fromuserid)
	 		{
	 			show=show+"Save,Forward";
			}
	 		else
	 		{
	 			show=show+"Save,Forward,";
	 			// When the sender is blocked (status not 0), the trailing comma stays and no
	 			// friend item is added.
	 			if(object_MessageBase_ChildTagShow.getBlockStatus()==0)
	 		  	{
	 		 		if (object_MessageBase_ChildTagShow.getFriendStatus()==0) 
	 		 			{
	 		 			show=show+"Add as friend";
	 		 			}
							else
							{
							show=show+"Remove friend";
						}
	 		 	}
	 		}
			break;
		case 1:
			if (object_MessageBase_ChildTagShow.getSenderType()!=0) 
			{
				show=show+"Save,Forward";
			 }
			else if(object_Message_Base.getUserId()==fromuserid)
			{
				show=show+"Save,Forward";
			}
			else
			{
				show=show+"Save,Forward,";
				if(object_MessageBase_ChildTagShow.getBlockStatus()==0)
				{
			 		if (object_MessageBase_ChildTagShow.getFriendStatus()==0) 
			 			{
			 			show=show+"Add as friend";
			 			}
							else
							{
							show=show+"Remove friend";
						}
			 	}
			}
		
			break;
		case 2:
			if (object_MessageBase_ChildTagShow.getSenderType()!=0) 
			{
				show=show+"Unsave,Forward";
			 }
			else if(object_Message_Base.getUserId()==fromuserid)
			{
				show=show+"Unsave,Forward";
			}
			else
			{
				show=show+"Unsave,Forward,";
				if(object_MessageBase_ChildTagShow.getBlockStatus()==0)
				{
			 		if (object_MessageBase_ChildTagShow.getFriendStatus()==0) 
			 			{
			 			show=show+"Add as friend";
			 			}
							else
							{
							show=show+"Remove friend";
							}
			 	}
			}
		
			break;
		case 3:
			if (object_MessageBase_ChildTagShow.getSenderType()!=0) 
			{
				show=show+"Forward";
			 }
			else if(object_Message_Base.getUserId()==fromuserid)
			{
				show=show+"Forward";
			}
			else
			{
				show=show+"Forward,";
				if(object_MessageBase_ChildTagShow.getBlockStatus()==0)
				{
			 		if (object_MessageBase_ChildTagShow.getFriendStatus()==0) 
			 			{
			 			show=show+"Add as friend";
			 			}
							else
							{
							show=show+"Remove friend";
						}
			 	}
			}
		
			break;
		case 4:
			if (object_MessageBase_ChildTagShow.getSenderType()!=0) 
			{
				show=show+"Forward,Permanent Delete";
			 }
			else if(object_Message_Base.getUserId()==fromuserid)
			{
				show=show+"Forward,Permanent Delete";
			}
			else
			{
		    	show=show+"Forward,Permanent Delete,";
		    	if(object_MessageBase_ChildTagShow.getBlockStatus()==0)
		    	{
		    		if (object_MessageBase_ChildTagShow.getFriendStatus()==0) 
		    		{
		    			show=show+"Add as friend";
			    	}
				
			    	else
				    {
				    	show=show+"Remove friend";
				    }
			  	}
				
			}
		
			break;
		
		default:
			break;

		}
	 // Returns the whole accumulated field, including anything it held before this call.
	 return show;
	}

	
	/**
	 * Fills the header with the sender's name, the time and the avatar, then builds the body. The
	 * HTML is split around video links into alternating text WebViews and thumbnail views inside
	 * the message layout.
	 */
	public void LoadMessageBodyList()
	{
	try
	{
		TextView tv_name = (TextView)findViewById(R.id.tv_name);
        tv_name.setText(object_MessageBase_ChildTagShow.getFromUserName());
  		
        TextView tv_time = (TextView)findViewById(R.id.tv_time);
		tv_time.setText(object_MessageBase_ChildTagShow.getTime());
		
        ImageView messageListRow_Image = (ImageView)findViewById(R.id.messageListRow_Image);
        // setImageURI is given the image address first. The ImageDownloader below later replaces
        // that with the downloaded bitmap, or with null if the download fails.
        messageListRow_Image.setImageURI(Uri.parse(object_MessageBase_ChildTagShow.getSenderImage()));
 
        ImageDownloader imgDownloader = new ImageDownloader();
		try
		{
	    	imgDownloader.download(object_MessageBase_ChildTagShow.getSenderImage(), messageListRow_Image);
        }
        catch(Exception e)
		{
			 AppData.arrLoadedActivity.add(this);
		try
		{
 	   	 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		 		{
				Activity p = null;
				
				 p = AppData.arrLoadedActivity.get(i);
				p.finish();
		        }
					e.getMessage();
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
		}
		}
		
		messageListRow_Image.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						 // Tapping the avatar opens the sender's profile with "touid" and "uname",
						 // and records this activity in AppData.arrLoadedActivity.
						 Intent gotoprofile=new Intent();
						 gotoprofile.setClass(MessageFullMessageDisplay.this, ProfileTabActivity.class);
					     Bundle bun = new Bundle();
					     bun.putLong("touid", object_MessageBase_ChildTagShow.getFromUserID());
					     bun.putString("uname", object_MessageBase_ChildTagShow.getFromUserName());
		        		 gotoprofile.putExtras(bun);
		        		 startActivity(gotoprofile);
		        		 AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
						
					}
				});
		
		// Turns the message markup into HTML. "||" becomes a line break, each pair of spaces
		// becomes two non-breaking spaces, and [img]x[/img] becomes <img src="x"/>. The body is
		// then padded with a space at each end.
		String customHtml=CreateHTMLMessage(object_MessageBase_ChildTagShow);
		customHtml = customHtml.replace("||", "<br />");
		customHtml = customHtml.replace("  ", "&nbsp;&nbsp;");
        customHtml = customHtml.replace("[img]", "<img src=\"");
		customHtml = customHtml.replace("[/img]", "\"/>");
		customHtml=" "+customHtml+" ";
		
		// populateVideoUrl fills the video lists but only changes its own copy of the string, so
		// customHtml still holds the tags. getContentWithoutVideoUrl then strips the tag markers
		// and thumbnail addresses, leaving each video URL inline, and populateTextList splits the
		// text at those URLs.
		populateVideoUrl(customHtml);
		customHtml = getContentWithoutVideoUrl(customHtml);
		populateTextList(customHtml);
		LinearLayout webLayout = (LinearLayout)findViewById(R.id.message);
		// Clearing the container first keeps views from stacking up if the body is built again.
		webLayout.removeAllViews();
		// For each video, lays out text i followed by thumbnail i. The text after the last video
		// is added by the next loop.
		for (int i = 0; i < videoUrlList.size(); i++) {
			WebView text = getWebView();
			text.loadDataWithBaseURL("file:///android_asset/",
					textList.get(i), "text/html", "UTF-8", null);
			webLayout.addView(text);
			
			
			// Each thumbnail is a freshly inflated video_thumbnail_layout whose image is
			// downloaded asynchronously from the matching thumbnail address.
			RelativeLayout videoThumbnailLayout = 
		    		(RelativeLayout)((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.video_thumbnail_layout, null, false);
		    ImageView thumbnailView = (ImageView)videoThumbnailLayout.findViewById(R.id.thumb_video_img);
		    ImageDownloader imgDownloader1 = new ImageDownloader();
	    	imgDownloader1.download(videoThumbnailImageUrlList.get(i), thumbnailView);
	    	videoUrl = videoUrlList.get(i);
	    	// Copied into a final local so that each click listener opens its own video, not
	    	// whatever value the videoUrl field holds last.
	    	final String thumbnailVideoUrl = videoUrl;
	    	System.out.println("video url = "+videoUrl);
		    thumbnailView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) 
					{
						Intent intent = new Intent(MessageFullMessageDisplay.this, YoutubePlayer.class);
				        intent.putExtra("VIDEO_ID", getYoutubeVideoId(thumbnailVideoUrl));
				        startActivity(intent);
					}
				});
			webLayout.addView(videoThumbnailLayout);
		}
		
		// Only the last text entry is added here, because the earlier entries were placed by the
		// video loop. With no videos, this single entry is the whole body.
		for (int i = 0; i < textList.size(); i++) {
			if (i == textList.size()-1) {
				final WebView text = getWebView();
				text.loadDataWithBaseURL("file:///android_asset/",
						textList.get(i), "text/html", "UTF-8", null);
				// A long press sends a Shift key-down to the WebView. Returning false leaves the
				// long click unconsumed, so the default handling still runs.
				text.setOnLongClickListener(new View.OnLongClickListener() 
				{
							
					@Override
					public boolean onLongClick(View v) {
						new Integer(Build.VERSION.SDK).intValue();
						emulateShiftHeld(text);

						return false;
					}


				});
				
				webLayout.addView(text);
			}
			
		}
	}       
		 catch (Exception e)
		 {
			 AppData.arrLoadedActivity.add(this);
		try
		{
	   	 for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			 {
				Activity p = null;
				
				 p = AppData.arrLoadedActivity.get(i);
				p.finish();
	         }
				e.printStackTrace();
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
		}
		}
		
	}
	
	
	/**
	 * Reports whether a package with the given name is installed. getPackageInfo throws
	 * NameNotFoundException when it is not, and that exception becomes false.
	 */
	public static boolean isAppInstalled(String uri, Context ctx) {
		   PackageManager pm = ctx.getPackageManager();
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
	 * Creates a body WebView with zoom turned off. Its client intercepts every link instead of
	 * letting the page navigate.
	 */
	private WebView getWebView() {
		WebView webView = new WebView(MessageFullMessageDisplay.this);
		
		webView.getSettings().setSupportZoom(false);
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				System.out.println("url = " + url);
				long userId;
				try {
					userId = Long.parseLong(url.replace(
							"file:///android_asset/", ""));
					// The id 9726 opens Contactusactivity unless the current user has that same
					// id. Every other id opens ProfileTabActivity with "touid".
					if (userId==9726 && UCGlobal.UserObj.getUserId()!=9726) {
						Intent i = new Intent();
						i.setClass(getApplicationContext(),
								Contactusactivity.class);
						startActivity(i);
					} else {
						Intent i = new Intent();
						Bundle bun = new Bundle();
						bun.putLong("touid", userId);

							i = new Intent(getApplicationContext(),ProfileTabActivity.class);
							i.putExtras(bun);
							startActivity(i);
							AppData.arrLoadedActivity
									.add(MessageFullMessageDisplay.this);
					}
				} catch (NumberFormatException e) {
					// Links containing "http" go unchanged to an ACTION_VIEW intent.
					if (url.contains("http")) {
						Intent browserIntent = new Intent(
								"android.intent.action.VIEW", Uri.parse(url));
						startActivity(browserIntent);
					}
					else if (url.contains("www")) {
						String s1 =url.replace("file:///android_asset/","");
						String s2 =s1.replace("www", "http://www");
						Intent browserIntent = new Intent("android.intent.action.VIEW", Uri.parse(s2));
						startActivity(browserIntent);
					}
					 else {
							// Other links go to ACTION_VIEW unchanged, still carrying the asset
							// base if they were relative.
							Intent browserIntent = new Intent("android.intent.action.VIEW",Uri.parse(url));
							startActivity(browserIntent);
						}
					
				}
				// Returning true tells the WebView the app has handled the URL, so the page itself
				// never navigates.
				return true;
			}
		});
		return webView;
	}

	
	/**
	 * Dispatches a single Shift key-down to the view, with no matching key-up. Any exception is
	 * only logged.
	 */
	private void emulateShiftHeld(WebView view)
	{
	    try
	    {
	        KeyEvent shiftPressEvent = new KeyEvent(0,0, KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_SHIFT_LEFT,0,0);
	        shiftPressEvent.dispatch(view);
	       
	    }
	    catch(Exception e)
	    {
	        Log.e("dd", "Exception in emulateShiftHeld()", e);
	    }
	}
	
	/**
	 * When getBbcode() differs from the "" literal, the body is cleaned by StringUtility and
	 * newlines become <br/>. Each [url]x[/url] then becomes a link to x that shows x, and <code>
	 * tags become line breaks, the opening one preceded by a colon. Otherwise the body is returned
	 * unchanged.
	 */
	private String CreateHTMLMessage(MessageBase_ChildTagShow object_MessageBase_ChildTagShow)
	{
	      String s="";
		 //Html Processing
		 if (object_MessageBase_ChildTagShow.getBbcode()!="") 
		 {
			 String body = StringUtility.getContentWithoutSpecialChar(object_MessageBase_ChildTagShow.getBody());
			 String html =body.replace("\n", "<br/>");
			 // The lazy group stops at the nearest [/url], so several url tags in one body become
			 // separate links.
			 html= html.replaceAll("\\[url\\](.*?)\\[/url\\]", "<a href=\"$1\">$1</a>");
			 html= html.replace("<code>", ":<br/>");
			 html= html.replace("</code>", "<br/>");
			 s =html;
		  }  
		 else
		 {
			 s = object_MessageBase_ChildTagShow.getBody();
		 }
		 
		 return s;
	}
	
	
	/**
	 * Shows optionlistshow as a pick list and runs the chosen action. Names are compared ignoring
	 * case, so getArraylist's "Add as friend" matches "Add as Friend" here.
	 */
	private void LoadOptionslistforsystem() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose Option");
		builder.setItems(optionlistshow,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) 
					{
						String str = optionlistshow[whichButton];
					
					  if(str.equalsIgnoreCase("Forward"))
						  {
				          ForwardMessagemethod();	 
						 }
						if(str.equalsIgnoreCase("Add as Friend"))
						{
							addasfriend();
						}
						
						   if(str.equalsIgnoreCase("Remove Friend"))
						{
							Removefriend();
						}
						   
						if(str.equalsIgnoreCase("Save"))
						{
						
							save();
							
						}			
						if(str.equalsIgnoreCase("Unsave"))
						{
						
							Unsave();
							
						}			
						if(str.equalsIgnoreCase("Delete")) 
						{
						
							delete();
							// delete() returns right after showing its dialog, so typeval is
							// already set when the user presses Yes.
							typeval=1; //delete
							
						}
						if(str.equalsIgnoreCase("Permanent Delete")) 
						{
						
							permanentdelete();
							// typeval 3 makes the Yes handler send DeleteType 2.
							typeval=3; //permanent delete
							
						}
						
						
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) 
			{
		
			}
		});
		builder.show();
	}
	
	

	 /**
	  * Blocking download and decode of one image, run on the AsyncTask worker thread. A bad URL or
	  * an I/O error returns null, and so does data that decodeStream cannot decode.
	  */
	 private Bitmap downloadBitmap(String imgURL) {
			Bitmap bitmap = null;
			try {
				bitmap = BitmapFactory.decodeStream((InputStream)new URL(imgURL).getContent());
				
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return bitmap;
			
		}
	 /**
	  * Downloads one image off the UI thread. onPostExecute runs on the UI thread and sets the
	  * result on the target view.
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
				// A cancelled task clears the image instead of showing a late result.
				if (isCancelled()) {
					bitmap = null;
				}

				if (imageViewReference != null) {
					imageViewReference.setImageBitmap(bitmap);
					imageViewReference.refreshDrawableState();
				}
			}

		}
	 /**
	  * Thin wrapper that starts one BitmapDownloaderTask per call.
	  */
	 public class ImageDownloader {

			
			/**
			 * Download the specified image from the Internet asynchronously and
			 * binds it to the provided ImageView. A null bitmap will be
			 * associated to the ImageView if an error occurs.
			 * 
			 * @param url
			 *            The URL of the image to download.
			 * @param imageView
			 *            The ImageView to bind the downloaded image to.
			 */
			public void download(String url, ImageView imageView) {
				
					// Tasks are not tracked, so if one view receives two downloads, the one that
					// finishes last wins.
					BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
					task.execute(url);
				}
			
		}
	 

	/**
	 * Asks for confirmation, then sends a friend request to fromuserid. A worker thread first
	 * calls ParseXMLDELETEMESSAGEEDATA on the add-friend URL and then messages a Handler created
	 * here. That Handler posts the FriendRequest XML and passes a 200 reply to
	 * ParseXMLRESPONSEDATAFRIEND.
	 */
	private void addasfriend() 
	{
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to Add?");
		alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0, int arg1) 
									{
											// A Handler binds to the looper of the thread that
											// creates it. Here that is the UI thread running this
											// click callback, so handleMessage, and the POST
											// inside it, run on that thread.
											Handler MainThreadHandler = new Handler() {
												@Override
												public void handleMessage(Message msg) {
													super.handleMessage(msg);
													Bundle _bun = msg.getData();
													// The worker adds a "Message" key only when
													// AppData.isOnline returns false, so a missing key
													// means the request goes ahead.
													if (_bun.containsKey("Message") == false) 
													{
														
														// Example with user 5 and fromuserid 7:
														// XMLData=<?xml version='1.0' encoding='utf-8'
														// ?><FriendRequest><UserId>5</UserId><ToUid>7</ToUid></FriendRequest>,
														// sent as the form body without URL encoding.
														String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><FriendRequest><UserId>";
														xmlString = xmlString+ UCGlobal.UserObj.getUserId();
														xmlString = xmlString+ "</UserId><ToUid>";
													    xmlString = xmlString +fromuserid+ "</ToUid></FriendRequest>";
														HttpPost httpPost =new HttpPost(WebServiceURL.GETADDASFRIENDMESSAGE());
														httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
														httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
														httpPost.setHeader("Content-Type","application/x-www-form-urlencoded");
														StringEntity tmp = null;
														try {
														tmp = new StringEntity(xmlString,"UTF-8");
														} catch (UnsupportedEncodingException e) {
																try
																{
															   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																	 {
																	Activity p = null;
																	
																	 p = AppData.arrLoadedActivity.get(i);
																	p.finish();
															         }
																	e.printStackTrace();
																}
																catch(Exception e1)
																{
																	e1.printStackTrace();
																}
														}

														httpPost.setEntity(tmp);
														DefaultHttpClient httpClient =new DefaultHttpClient();
														HttpContext localContext =	new BasicHttpContext();
														try
														{
															HttpResponse response =httpClient.execute(httpPost,localContext);
														    // The body is read before the status is checked.
														    // Only status 200 is parsed; other statuses show
														    // "Internal error" and dismiss the progress dialog.
														    int s = response.getStatusLine().getStatusCode();
															HttpEntity entity =	response.getEntity();
															String data = _getResponseBody(entity);
																	if (s == HttpStatus.SC_OK) 
																		{
																			ParseXMLRESPONSEDATAFRIEND(data);
																		} else 
																		{
																			Toast.makeText(MessageFullMessageDisplay.this,"Internal error",Toast.LENGTH_LONG).show();
																			pgdialog.dismiss();
																		}
														} 
														catch (ClientProtocolException e1) {
															  AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																try
																{
															   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																	 {
																	Activity p = null;
																	
																	 p = AppData.arrLoadedActivity.get(i);
																	p.finish();
															        }
																	e1.printStackTrace();
																}
																catch(Exception e)
																{
																	e.printStackTrace();
																}
															} 
														catch (IOException e1) { 
															  AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																try
																{
															   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																	 {
																	Activity p = null;
																	
																	 p = AppData.arrLoadedActivity.get(i);
																	p.finish();
															        }
																	e1.printStackTrace();
																}
																catch(Exception e)
																{
																	e.printStackTrace();
																}
														}
														finally {
															// Shutting down the connection manager releases this
															// per-request client's connections whether or not
															// the call succeeded.
															httpClient.getConnectionManager().shutdown();
														}
													} else {

														pgdialog.dismiss();
														AppData.showToast(MessageFullMessageDisplay.this);

													}
												}
											};
											Thread t = new Thread() {
												@Override
												public void run() 
												{
														if (AppData.isOnline(MessageFullMessageDisplay.this)) 
														{
															try 
															{
																// Looper.prepare gives this worker thread a looper.
																// Quit is requested before loop is called, so loop
																// returns at once instead of blocking the thread.
																Looper.prepare();
																ParseXMLDELETEMESSAGEEDATA(WebServiceURL.GETADDASFRIENDMESSAGE());
																Message msg = MainThreadHandler.obtainMessage();
																MainThreadHandler.sendMessage(msg);
																Looper.myLooper().quit();
																Looper.loop();
								
															}
															catch (Exception e) 
															{
																
																e.getMessage();
															}
														} 
														else
														{
															// The "Message" key makes the handler dismiss the
															// progress dialog and show AppData's toast instead
															// of sending anything.
															Bundle bun = new Bundle();
															bun.putSerializable("Message", 1);
															Message msg = MainThreadHandler.obtainMessage();
															msg.setData(bun);
															MainThreadHandler.sendMessage(msg);
														}

												}

										};

										t.start();
									
										return;
									
										
									}

						});
		
		alertbox.setNegativeButton("No",	new DialogInterface.OnClickListener() {
	
								public void onClick(DialogInterface arg0, int arg1) 
								{
										
										return;

								}
							});
		
		alertbox.show();
	}
	
	
	/**
	 * Builds the remove-friend request (code 5) up front and runs it only when Yes is pressed. The
	 * "Successfully removed" toast appears as soon as the task starts, before any reply.
	 * ReloadScreen case 5 later toasts again and finishes.
	 */
	private void Removefriend() 
	{
	 try 
	 {


		 String removemessage_link=WebServiceURL.GETREMOVEMESSAGE(UCGlobal.UserObj.getUserId(),fromuserid);
	   	 AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, removemessage_link, this,5);
	  	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to Remove?");
		alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0, int arg1) 
									{
									     
									     
									    obj_WebServiceHelper.execute(new Boolean[] {true});
        								 Toast.makeText(getApplicationContext(), "Successfully removed", Toast.LENGTH_SHORT).show();
									
									}

						});
		
		alertbox.setNegativeButton("No",	new DialogInterface.OnClickListener() {
	
								public void onClick(DialogInterface arg0, int arg1) 
								{
										
										return;

								}
							});
		
		alertbox.show();

	 } catch (Exception e) {
		  AppData.arrLoadedActivity.add(this);
			 try
			 {
	          for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	 		 {
				Activity p = null;
				
				 p = AppData.arrLoadedActivity.get(i);
				p.finish();
	          }
				e.printStackTrace();

				 
			 } 
			 catch(Exception e1)
			 {
				  e1.printStackTrace();
			 }
		
	 }
		
	}
	
	
   /**
    * Prepares the block request with flag 0 and code 1, and runs it when Yes is pressed. It then
    * marks the sender as blocked locally and relabels the button. ReloadScreen case 1 finishes the
    * activity when the reply is handled.
    */
   private void blockuser(final MessageBase_ChildTagShow object_MessageBase_ChildTagShow) {	
	  	   try 
	  	   {

	  	   String 	blockuser_link=WebServiceURL.GETBLOCKMESSAGE(UCGlobal.UserObj.getUserId(),fromuserid,0);
		   	 AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
			obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, blockuser_link, this,1);
		  	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			alertbox.setMessage("Do you want to Block?");
			alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

										public void onClick(DialogInterface arg0, int arg1) 
										{
										     
										     
										    obj_WebServiceHelper.execute(new Boolean[] {true});
        									// Updating the local status right away makes the next
        									// tap on the button call UnblockUser, even before the
        									// server replies.
        									object_MessageBase_ChildTagShow.setBlockStatus(1);
		   									Toast.makeText(getApplicationContext(), "Successfully blocked", Toast.LENGTH_SHORT).show();
											messageinboxshow_cancel.setText("Unblock");

										}

							});
			
			alertbox.setNegativeButton("No",	new DialogInterface.OnClickListener() {
		
									public void onClick(DialogInterface arg0, int arg1) 
									{
											return;

									}
								});
			
			alertbox.show();

	  	   } 
	  	   catch (Exception e)
	  	   {
	  		   AppData.arrLoadedActivity.add(this);
	  		 try
	  		 {
	           for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	  		 {
	 			Activity p = null;
	 			
	  			 p = AppData.arrLoadedActivity.get(i);
	 			p.finish();
	  		 }
	 			e.printStackTrace();

	  			 
	  		 }
	  		 
	  		 catch(Exception e1)
	  		 {
	  			  e1.printStackTrace();
	  		 }

		
		}
	
	}
	
   
   /**
    * Mirrors blockuser with flag 1. When Yes is pressed, it runs the request, sets the block
    * status to 0 and relabels the button to Block.
    */
   private void UnblockUser(final MessageBase_ChildTagShow object_MessageBase_ChildTagShow) 
	{
				
				 
				 String blockuser_link=WebServiceURL.GETBLOCKMESSAGE(UCGlobal.UserObj.getUserId(),fromuserid,1);
				   	 AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
					obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, blockuser_link, this,1);
				  	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
					alertbox.setMessage("Do you want to Unblock?");
					alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

												public void onClick(DialogInterface arg0, int arg1) 
												{
												    obj_WebServiceHelper.execute(new Boolean[] {true});
				        							object_MessageBase_ChildTagShow.setBlockStatus(0);
												    Toast.makeText(getApplicationContext(), "Successfully Unblocked", Toast.LENGTH_SHORT).show();
													messageinboxshow_cancel.setText("Block");
													
												}

									});
					alertbox.setNegativeButton("No",	new DialogInterface.OnClickListener() {
				
											public void onClick(DialogInterface arg0, int arg1) 
											{
													
												return;

											}
										});
					
					alertbox.show();
	
	}
	
   
	/**
	 * Save request with flag 1 and code 2. The toast shows when Yes is pressed, before the reply,
	 * and ReloadScreen case 2 then finishes the activity.
	 */
	private void save() {
		
		 String savemessage_link=WebServiceURL.GETSAVEMESSAGE(UCGlobal.UserObj.getUserId(),fromuserid,1);
	   	 AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, savemessage_link, this,2);
	  	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to Save?");
		alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0, int arg1) 
									{
									    obj_WebServiceHelper.execute(new Boolean[] {true});
										Toast.makeText(getApplicationContext(), "Saved", Toast.LENGTH_LONG).show();
									}

						});
		
		alertbox.setNegativeButton("No",	new DialogInterface.OnClickListener() {
	
								public void onClick(DialogInterface arg0, int arg1) 
								{
										
										return;

								}
							});
		
		alertbox.show();

		
		
	}
	
	
	/**
	 * Same as save but with flag 0, which the options list offers for messages in the saved folder
	 * (type 2).
	 */
	private void Unsave() {
		
		 String savemessage_link=WebServiceURL.GETSAVEMESSAGE(UCGlobal.UserObj.getUserId(),fromuserid,0);
	   	 AllHttpResponseParser object_AllHttpResponseParser = new AllHttpResponseParser();
		obj_WebServiceHelper = new WebServiceHelper(this,object_AllHttpResponseParser, savemessage_link, this,2);
	  	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to Unsave?");
		alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0, int arg1) 
									{
									    obj_WebServiceHelper.execute(new Boolean[] {true});
										Toast.makeText(getApplicationContext(), "Unsaved", Toast.LENGTH_LONG).show();
									}

						});
		
		alertbox.setNegativeButton("No",	new DialogInterface.OnClickListener() {
	
								public void onClick(DialogInterface arg0, int arg1) 
								{
										
										return;

								}
							});
		
		alertbox.show();

		
		
	}
	
	
	/**
	 * Asks for confirmation, then sends a DeleteMessage request by the same worker-thread and
	 * Handler route as delete(). A successful reply goes to
	 * ParseXMLRESPONSEDATAPERMAMENTDELATEFRIEND, which opens the tab screen.
	 */
	private void permanentdelete() {
		
	  	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	  	   if(object_Message_Base.getMessageType()==4)
	  	     {
	  	      alertbox.setMessage("Do you want to Permanent Delete?");
	  	     }
	  	   else
	  	   {
	  	     alertbox.setMessage("Do you want to Delete?");  
	  	   }
		alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                                    
									public void onClick(DialogInterface arg0, int arg1) 
									{
											Handler MainThreadHandler = new Handler() {
												@Override
												public void handleMessage(Message msg) {
													super.handleMessage(msg);
													Bundle _bun = msg.getData();
													if (_bun.containsKey("Message") == false) 
													{
													 String xmlString ="XMLData=<?xml version='1.0' encoding='utf-8' ?><DeleteMessage><UserId>";
														xmlString = xmlString+ UCGlobal.UserObj.getUserId();
														xmlString = xmlString+ "</UserId>";
														// typeval 1, 2 and 3 map to DeleteType 0, 1 and 2.
														// Any other value leaves the element out.
														if(typeval==1)
														{
														xmlString = xmlString+ "<DeleteType>";
														xmlString = xmlString+ 0;
														xmlString = xmlString+ "</DeleteType>";
														}
														if(typeval==2)
														{
														xmlString = xmlString+ "<DeleteType>";
														xmlString = xmlString+ 1;
														xmlString = xmlString+ "</DeleteType>";
														}
														if(typeval==3)
														{
														xmlString = xmlString+ "<DeleteType>";
														xmlString = xmlString+ 2;
														xmlString = xmlString+ "</DeleteType>";
														}
														// MessageType copies the folder type, 0 to 4
														// (unread, inbox, saved, sent, deleted). Other types
														// leave the element out.
														switch (object_Message_Base.getMessageType()) 
														{
														
												    	case 0:
														        //unread
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 0;
																xmlString = xmlString +"</MessageType>";
																  break;
														case 1: 
															    //inbox
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 1;
																xmlString = xmlString +"</MessageType>";
																 break;
														case 2: 
															    //saved
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 2;
																xmlString = xmlString +"</MessageType>";
																 break;
														case 3: 
															    //sent
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 3;
																xmlString = xmlString +"</MessageType>";
																 break;
														case 4:
															    //deleted
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 4;
																xmlString = xmlString +"</MessageType>";
																break;
					
														default:
																break;


														}
													
														// Example with user 5, typeval 3, type 4 and
														// fromuserid 7:
														// ...<UserId>5</UserId><DeleteType>2</DeleteType><MessageType>4</MessageType><DeleteFriends><FriendId>7</FriendId></DeleteFriends></DeleteMessage>.
														xmlString = xmlString + "<DeleteFriends><FriendId>";;
													    xmlString = xmlString +fromuserid+ "</FriendId></DeleteFriends></DeleteMessage>";
														HttpPost httpPost =new HttpPost(WebServiceURL.GETMESSAGEDELETEURL());
														httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
														httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
														httpPost.setHeader("Content-Type","application/x-www-form-urlencoded");
														StringEntity tmp = null;
														
														try {
														tmp = new StringEntity(xmlString,"UTF-8");
														} catch (UnsupportedEncodingException e) {
															 AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																try
																{
															   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																	 {
																	Activity p = null;
																	
																	 p = AppData.arrLoadedActivity.get(i);
																	p.finish();
															        }
																	e.printStackTrace();
																}
																catch(Exception e1)
																{
																	e1.printStackTrace();
																}
														}

														httpPost.setEntity(tmp);
														// A new client is made per request and shut down in
														// the finally block below.
														DefaultHttpClient httpClient =new DefaultHttpClient();
														HttpContext localContext =	new BasicHttpContext();
														try {
														HttpResponse response =httpClient.execute(httpPost,localContext);
														    int s = response.getStatusLine().getStatusCode();
															HttpEntity entity =	response.getEntity();
															String data = _getResponseBody(entity);
																	if (s == HttpStatus.SC_OK) 
																		{
																			ParseXMLRESPONSEDATAPERMAMENTDELATEFRIEND(data);
																		} else 
																		{
																			Toast.makeText(MessageFullMessageDisplay.this,"Internal error",Toast.LENGTH_LONG).show();
																			pgdialog.dismiss();
																		}
														} 
														catch (ClientProtocolException e1) {
															 AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																try
																{
															   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																	 {
																	Activity p = null;
																	
																	 p = AppData.arrLoadedActivity.get(i);
																	p.finish();
															        }
																	e1.printStackTrace();
																}
																catch(Exception e)
																{
																	e.printStackTrace();
																}
															} 
														catch (IOException e1) {
															 AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																try
																{
															   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																	 {
																	Activity p = null;
																	
																	 p = AppData.arrLoadedActivity.get(i);
																	p.finish();
															        }
																	e1.printStackTrace();
																}
																catch(Exception e)
																{
																	e.printStackTrace();
																}
														}
														finally {
															httpClient.getConnectionManager().shutdown();
														}
													} else {

														pgdialog.dismiss();
														AppData.showToast(MessageFullMessageDisplay.this);

													}
												}
											};
											Thread deleteThread = new Thread() {
												@Override
												public void run() 
												{
														if (AppData.isOnline(MessageFullMessageDisplay.this)) 
														{
															try 
															{
																Looper.prepare();
																// The worker fetches the delete URL through
																// ParseXMLDELETEMESSAGEEDATA before signalling the
																// handler, which then posts the XML to the same URL.
																ParseXMLDELETEMESSAGEEDATA(WebServiceURL.GETMESSAGEDELETEURL());
																Message msg = MainThreadHandler.obtainMessage();
																MainThreadHandler.sendMessage(msg);
																Looper.myLooper().quit();
																Looper.loop();
								
															}
															catch (Exception e) 
															{
																 AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																	try
																	{
																   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																		 {
																		Activity p = null;
																		
																		 p = AppData.arrLoadedActivity.get(i);
																		p.finish();
																     }
																		e.getMessage();
																	}
																	catch(Exception e1)
																	{
																		e1.printStackTrace();
																	}
															}
														} 
														else
														{
															Bundle bun = new Bundle();
															bun.putSerializable("Message", 1);
															Message msg = MainThreadHandler.obtainMessage();
															msg.setData(bun);
															MainThreadHandler.sendMessage(msg);
														}

												}

										};

										deleteThread.start();
									
										return;
				
									}

						});
		
		alertbox.setNegativeButton("No",	new DialogInterface.OnClickListener() {
	
								public void onClick(DialogInterface arg0, int arg1) 
								{
										
										return;

								}
							});
		
		alertbox.show();

		
		
	}
	
	
	/**
	 * Asks for confirmation of delete, or of undelete in the deleted folder. When Yes is pressed,
	 * it builds the same DeleteMessage XML as permanentdelete from typeval and the folder type,
	 * and passes a 200 reply to ParseXMLRESPONSEDATADELATEFRIEND.
	 */
	private void delete() {
		
	  	AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
	  	   if(object_Message_Base.getMessageType()==4)
	  	   {
	  		   alertbox.setMessage("Do you want to Undelete?");
	  	   }
	  	   else
	  	   {
	                 alertbox.setMessage("Do you want to Delete?");  
	  	   }
		alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener() {

									public void onClick(DialogInterface arg0, int arg1) 
									{
											Handler MainThreadHandler = new Handler() {
												@Override
												public void handleMessage(Message msg) {
													super.handleMessage(msg);
													Bundle _bun = msg.getData();
													if (_bun.containsKey("Message") == false) 
													{
													  String xmlString ="XMLData=<?xml version='1.0' encoding='utf-8' ?><DeleteMessage><UserId>";
														xmlString = xmlString+ UCGlobal.UserObj.getUserId();
														xmlString = xmlString+ "</UserId>";
														// With typeval 2 from the Undelete button in folder
														// 4, these steps produce
														// <DeleteType>1</DeleteType><MessageType>4</MessageType>.
														if(typeval==1)
														{
														xmlString = xmlString+ "<DeleteType>";
														xmlString = xmlString+ 0;
														xmlString = xmlString+ "</DeleteType>";
														}
														if(typeval==2)
														{
														xmlString = xmlString+ "<DeleteType>";
														xmlString = xmlString+ 1;
														xmlString = xmlString+ "</DeleteType>";
														}
														if(typeval==3)
														{
														xmlString = xmlString+ "<DeleteType>";
														xmlString = xmlString+ 2;
														xmlString = xmlString+ "</DeleteType>";
														}
														switch (object_Message_Base.getMessageType()) 
														{
														
												    	case 0:
														        //unread
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 0;
																xmlString = xmlString +"</MessageType>";
																  break;
														case 1: 
															    //inbox
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 1;
																xmlString = xmlString +"</MessageType>";
																 break;
														case 2: 
															    //saved
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 2;
																xmlString = xmlString +"</MessageType>";
																 break;
														case 3: 
															    //sent
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 3;
																xmlString = xmlString +"</MessageType>";
																 break;
														case 4:
															    //deleted
																xmlString = xmlString +"<MessageType>";
																xmlString = xmlString+ 4;
																xmlString = xmlString +"</MessageType>";
																break;
					
														default:
																break;


														}
													
														xmlString = xmlString + "<DeleteFriends><FriendId>";;
													    xmlString = xmlString +fromuserid+ "</FriendId></DeleteFriends></DeleteMessage>";
														HttpPost httpPost =new HttpPost(WebServiceURL.GETMESSAGEDELETEURL());
														httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
														httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
														httpPost.setHeader("Content-Type","application/x-www-form-urlencoded");
														StringEntity tmp = null;
														
														try {
														tmp = new StringEntity(xmlString,"UTF-8");
														} catch (UnsupportedEncodingException e) {
															 AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																try
																{
															   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																	 {
																	Activity p = null;
																	
																	 p = AppData.arrLoadedActivity.get(i);
																	p.finish();
															        }
																	e.printStackTrace();
																}
																catch(Exception e1)
																{
																	e1.printStackTrace();
																}
														}

														httpPost.setEntity(tmp);
														DefaultHttpClient httpClient =new DefaultHttpClient();
														HttpContext localContext =	new BasicHttpContext();
														try {
														HttpResponse response =httpClient.execute(httpPost,localContext);
														    int s = response.getStatusLine().getStatusCode();
															HttpEntity entity =	response.getEntity();
															String data = _getResponseBody(entity);
																	// Non-200 replies show "Internal error" and leave
																	// the screen open.
																	if (s == HttpStatus.SC_OK) 
																		{
																			ParseXMLRESPONSEDATADELATEFRIEND(data);
																		} else 
																		{
																			Toast.makeText(MessageFullMessageDisplay.this,"Internal error",Toast.LENGTH_LONG).show();
																			pgdialog.dismiss();
																		}
														} 
														catch (ClientProtocolException e1) {
															 AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																try
																{
															   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																	 {
																	Activity p = null;
																	
																	 p = AppData.arrLoadedActivity.get(i);
																	p.finish();
															        }
																	e1.printStackTrace();
																}
																catch(Exception e)
																{
																	e.printStackTrace();
																}
															} 
														catch (IOException e1) {
															 AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																try
																{
															   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																	 {
																	Activity p = null;
																	
																	 p = AppData.arrLoadedActivity.get(i);
																	p.finish();
															        }
																	e1.printStackTrace();
																}
																catch(Exception e)
																{
																	e.printStackTrace();
																}
														}
														finally {
															httpClient.getConnectionManager().shutdown();
														}
													} else {

														pgdialog.dismiss();
														AppData.showToast(MessageFullMessageDisplay.this);

													}
												}
											};
											Thread deleteThread = new Thread() {
												@Override
												public void run() 
												{
														if (AppData.isOnline(MessageFullMessageDisplay.this)) 
														{
															try 
															{
																Looper.prepare();
																ParseXMLDELETEMESSAGEEDATA(WebServiceURL.GETMESSAGEDELETEURL());
																Message msg = MainThreadHandler.obtainMessage();
																MainThreadHandler.sendMessage(msg);
																Looper.myLooper().quit();
																Looper.loop();
								
															}
															catch (Exception e) 
															{
																 AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
																	try
																	{
																   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
																		 {
																		Activity p = null;
																		
																		 p = AppData.arrLoadedActivity.get(i);
																		p.finish();
																     }
																		e.getMessage();
																	}
																	catch(Exception e1)
																	{
																		e1.printStackTrace();
																	}
															}
														} 
														else
														{
															Bundle bun = new Bundle();
															bun.putSerializable("Message", 1);
															Message msg = MainThreadHandler.obtainMessage();
															msg.setData(bun);
															MainThreadHandler.sendMessage(msg);
														}

													}

										};

										deleteThread.start();
									
											return;
									}

						});
		
		alertbox.setNegativeButton("No",	new DialogInterface.OnClickListener() {
	
								public void onClick(DialogInterface arg0, int arg1) 
								{
										
										return;

								}
							});
		
		alertbox.show();

		
		
	}
	
	/**
	 * Fetches and SAX-parses the response at the given URL with AllHttpResponseParser through
	 * AppData.parse. The previous responsereference seeds the parser, and the result is stored
	 * back into that field.
	 */
	protected void ParseXMLDELETEMESSAGEEDATA(String URL1) 
	{
		try {
			URL url = new URL(URL1);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp;
				sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();

			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			xr.setContentHandler(responseParser);
			// Seeding the parser with the earlier response lets it start from that object rather
			// than an empty one.
			if(responsereference!=null)
			{
				responseParser.setMyAllHttpResponse(responsereference);
			}
			AppData.parse(xr, url);
			responsereference=responseParser.getMyAllHttpResponse();
		} 
		catch (Exception ex) 
		{

			 AppData.arrLoadedActivity.add(this);
			try
			{
		for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		{
			Activity p = null;
			
			 p = AppData.arrLoadedActivity.get(i);
			p.finish();
	      }
				ex.printStackTrace();
		}
		catch(Exception e1)
		{
			e1.printStackTrace();
		}
		}

	}
	
	
	/**
	 * ProgressAction callback that opens an indeterminate "Loading..." dialog with no title and
	 * stores it in pgdialog.
	 */
	public void showProgress(AsyncTask<?, ?, ?> task) {
		pgdialog = ProgressDialog.show(this, "", "Loading...", true);
	}

	/**
	 * Must follow showProgress, because it dismisses the dialog stored there.
	 */
	public void CloseProgress() {
		pgdialog.dismiss();
	}

	/**
	 * Handles a finished WebServiceHelper request, keyed by the code this class passes to its
	 * constructor: 1 block or unblock, 2 save or unsave, 4 cancel, 5 remove friend, 6 friend list,
	 * 7 forward. Most cases read the parser from obj_WebServiceHelper, store its response, set
	 * AppData.FromMessageDetails and finish.
	 */
	public void ReloadScreen(int Type) {
		Activity p;
		switch (Type) 
		{
		case 0:
    	 try
    	 {
    		AllHttpResponseParser objectaddasafriend_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
		    responsereference = objectaddasafriend_AllHttpResponseParser.getMyAllHttpResponse();
		    
		    Toast.makeText(getApplicationContext(), "You have blocked the user", Toast.LENGTH_LONG).show();
    	 	}
    	 	catch(Exception e1)
    		{
    	 		 AppData.arrLoadedActivity.add(this);
    			try
    			{
    		   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
    		   {
    				
    				 p = AppData.arrLoadedActivity.get(i);
    				p.finish();
    	       }
    				e1.printStackTrace();
    		}
    		catch(Exception e)
    		{
    			e.printStackTrace();
    		} 
    		}
		
			break;
			

		case 1:
			try
			{
				// The same handling serves block and unblock, since both use code 1. Either one
				// closes this screen once the reply is read.
				AllHttpResponseParser objectblock_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
	    		responsereference = objectblock_AllHttpResponseParser.getMyAllHttpResponse();
	    		
				AppData.FromMessageDetails = true;
				this.finish();
    	
			}
    	 	catch(Exception e1)
    		{
    	 		 AppData.arrLoadedActivity.add(this);
    			try
    			{
    		   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
    		   {
    				
    				 p = AppData.arrLoadedActivity.get(i);
    				p.finish();
    	       }
    				e1.printStackTrace();
    		}
    		catch(Exception e)
    		{
    			e.printStackTrace();
    		}
    		}
    		
			break;
			
		case 2:
		    try
    	    {
		    	// Save and Unsave both use code 2 and leave through this finish.
		    	AllHttpResponseParser objectsave_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
	    		responsereference = objectsave_AllHttpResponseParser.getMyAllHttpResponse();
	    		
				AppData.FromMessageDetails= true;
				this.finish();
			}
	    	 	catch(Exception e1)
	    		{
	    	 		 AppData.arrLoadedActivity.add(this);
	    			try
	    			{
	    		   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	    		   {
	    				
	    				 p = AppData.arrLoadedActivity.get(i);
	    				p.finish();
	    	       }
	    				e1.printStackTrace();
	    		}
	    		catch(Exception e)
	    		{
	    			e.printStackTrace();
	    		}
	    		}
			
			break;
		case 3:
			try
	    	{
	    		AllHttpResponseParser objectdelete_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
	    		responsereference = objectdelete_AllHttpResponseParser.getMyAllHttpResponse();
	    		
	    		Toast.makeText(getApplicationContext(), "Deleted", Toast.LENGTH_LONG).show();
	    		AppData.FromMessageDetails = true;
	    		this.finish();
	    	}
	    	 catch(Exception e1)
	    	{
	    		 AppData.arrLoadedActivity.add(this);
	    			try
	    			{
	    		   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	    		   {
	    				 p = AppData.arrLoadedActivity.get(i);
	    				p.finish();
	    	       }
	    				e1.printStackTrace();
	    		}
	    		catch(Exception e)
	    		{
	    			e.printStackTrace();
	    		}
	    		
	    	}
			break;
		case 4: 
			
	    	 try
	    	 {
	    		AllHttpResponseParser objectcancelled_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
	    		responsereference = objectcancelled_AllHttpResponseParser.getMyAllHttpResponse();
	    		
	    		Toast.makeText(getApplicationContext(), "Message cancelled", Toast.LENGTH_LONG).show();
	    		AppData.FromMessageDetails = true;
	    		this.finish();
	    	}
	    	 catch(Exception e1)
	    	 {
	    		 AppData.arrLoadedActivity.add(this);
	    			try
	    			{
	    		   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	    		   {
	    				
	    				 p = AppData.arrLoadedActivity.get(i);
	    				p.finish();
	    	       }
	    				e1.printStackTrace();
	    		}
	    		catch(Exception e)
	    		{
	    			e.printStackTrace();
	    		} 
	    	 }
		
			break;
			
		case 5:
			try
	    	{
	    		AllHttpResponseParser removefriend_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
	    		responsereference = removefriend_AllHttpResponseParser.getMyAllHttpResponse();
	    		
	    		Toast.makeText(getApplicationContext(), "Friend removed", Toast.LENGTH_LONG).show();
	    		AppData.FromMessageDetails = true;
	    		this.finish();
	    	}
	    	 catch(Exception e1)
	    	{
	    		 AppData.arrLoadedActivity.add(this);
	    			try
	    			{
	    		   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	    		   {
	    				
	    				 p = AppData.arrLoadedActivity.get(i);
	    				p.finish();
	    	       }
	    				e1.printStackTrace();
	    		}
	    		catch(Exception e)
	    		{
	    			e.printStackTrace();
	    		}
	    		
	    	}
			break;
		
		case 6:
			
			// The friend data set supplies both the count checked below and the list shown in the
			// picker.
			FriendsShowParser m_friensParser = (FriendsShowParser) obj_WebServiceHelper.GetParseData();
		    friendsreference = m_friensParser.getMyAllFriendsDataSet();
		  
		    try 
		    {
				
		    	// The stored friend is reset before the picker opens, so cancelling leaves a fresh
		    	// FriendShow rather than an earlier choice.
		    	AppData.objectofFriendShow=new FriendShow();
				if (friendsreference.getTotalFriendCount() == 0) {
	
					Toast.makeText(getApplicationContext(), "No friend found", Toast.LENGTH_SHORT).show();
				}
		
				else 
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Choose Friend");
		           
					// Names are listed in data-set order, so the click index maps straight back
					// into the list.
					friendsname = new String[friendsreference.getArrFriendShowCount().size()];
					for (int i = 0; i <friendsreference.getArrFriendShowCount().size(); i++) {
					
						friendsname[i] =friendsreference.getArrFriendShowCount().get(i).getFriendname();
										
					}

					builder.setItems(friendsname,new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int whichButton) {

					// The chosen name becomes the forward dialog's button label, which the Send
					// check reads. The friend is then matched by name; the loop does not stop at
					// the first match, so with duplicate names the last one wins.
					showfriendlist.setText(friendsname[whichButton]);
					String str = new String(friendsname[whichButton]);
					FriendShow m_friendObj;
					ArrayList<FriendShow> t_friendList = friendsreference.getArrFriendShowCount();
					friendsname = new String[t_friendList.size()];
					for (int i = 0; i < t_friendList.size(); i++) {
						m_friendObj = t_friendList.get(i);
						friendsname[i] = m_friendObj.getFriendname();
						
						if(str.equals(friendsname[i]))
						{
							AppData.objectofFriendShow=m_friendObj;
						}
					}

				   }
				 }).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int whichButton) 
					{
					
					}
				});
					builder.show();

				}
		    }
		    catch (Exception e)
			  {
		    	 AppData.arrLoadedActivity.add(this);
					try
					{
				   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				   {
						
						 p = AppData.arrLoadedActivity.get(i);
						p.finish();
					 }
						e.getMessage();
				}
				catch(Exception e1)
				{
					e1.printStackTrace();
				}
					
			  }
		
			break;
		case 7:
			 try
		    	{
				 AllHttpResponseParser objectforward_AllHttpResponseParser = (AllHttpResponseParser) obj_WebServiceHelper.GetParseData();
				
				 responsereference = objectforward_AllHttpResponseParser.getMyAllHttpResponse();
				 // Only response code 0 produces a toast. Other codes pass silently and the screen
				 // stays open.
				 if (responsereference.getResponseCode() == 0)
					 Toast.makeText(getApplicationContext(), "Successfully forwarded", Toast.LENGTH_SHORT).show();
		    	}
		    	 catch(Exception e1)
		    	{
		    			try
		    			{
		    		   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		    		   {
		    				
		    				 p = AppData.arrLoadedActivity.get(i);
		    				p.finish();
		    	       }
		    				e1.printStackTrace();
		    		}
		    		catch(Exception e)
		    		{
		    			e.printStackTrace();
		    		}
		
		    	}
		   
			break;
		
		}
		
	}
	
	
	/**
	 * Parses the reply to a sent message. Codes 0 to 3 each show their own toast, set
	 * AppData.FromMessageDetails and finish. Any other code shows "Failed" and keeps the screen.
	 */
	public void ParseXMLRESPONSEDATA(String data)
	{ Activity p;
		try 
		{
			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			// Xml.parse feeds the string straight to the SAX handler, with no byte conversion.
			Xml.parse(data, responseParser);
		
			responsereference = responseParser.getMyAllHttpResponse();
			
			if(responsereference.getResponseCode()== 0)
		     {

				Toast.makeText(this, "Message sent", Toast.LENGTH_SHORT).show();
		    AppData.FromMessageDetails = true;
		     this.finish();
		     }
			else if(responsereference.getResponseCode()==1)
			{
				Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
				AppData.FromMessageDetails = true;
		     this.finish();
			}
			
			else if(responsereference.getResponseCode()==2)
			{
				Toast.makeText(this, "Message not sent as user has blocked the sender", Toast.LENGTH_LONG).show();
				AppData.FromMessageDetails = true;
		     this.finish();
			}
			else if(responsereference.getResponseCode()==3)
			{
				Toast.makeText(this, "Message not sent as user has been blocked by the sender", Toast.LENGTH_LONG).show();
				AppData.FromMessageDetails = true;
		     this.finish();
			}
			 else
			 {
					Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
			 }
			
		
		}
		catch (Exception ex)
		{
			 AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
			 p = AppData.arrLoadedActivity.get(i);
			p.finish();
			}
				ex.printStackTrace();
			 
		}

		
	}
	
	/**
	 * Parses the friend-request reply. Code 0 opens horizontaltabactivity without finishing this
	 * screen, codes 1 to 3 toast and finish, and any other code only shows "Failed".
	 */
	public void ParseXMLRESPONSEDATAFRIEND(String data)
	{
		try 
		{
			// The string is turned back into bytes with the platform default charset to feed the
			// SAX InputSource.
			InputStream fstream = new ByteArrayInputStream(data.getBytes());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();

			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			xr.setContentHandler(responseParser);
			xr.parse(new InputSource(fstream));
			responsereference=responseParser.getMyAllHttpResponse();
			fstream.close();
		
			if(responsereference.getResponseCode()== 0)
		    {

				Toast.makeText(this, "Successfully Added", Toast.LENGTH_SHORT).show();
			    Intent messageback=new Intent();
				messageback.setClass(this, horizontaltabactivity.class);
				startActivity(messageback);
		     }
		else if(responsereference.getResponseCode()==1)
		{
				Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
		     this.finish();
		}
		else if(responsereference.getResponseCode()==2)
		{
				Toast.makeText(this, "Friend request not send as user has blocked Admin", Toast.LENGTH_LONG).show();
		     this.finish();
		}
		else if(responsereference.getResponseCode()==3)
		{
				Toast.makeText(this, "Friend request not send as user has been blocked by Admin", Toast.LENGTH_LONG).show();
		     this.finish();
		}
		else
		{
				Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
			}
		
		
		}
		catch (Exception e)
		{
			 AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
			Activity p = AppData.arrLoadedActivity.get(i);
			p.finish();
			}
				e.printStackTrace();
			
		}

		
	}
	
	
	/**
	 * Parses the delete or undelete reply. On code 0 the toast wording depends on folder type 4;
	 * both paths set AppData.FromMessageDetails, clear AppData.isneedrefresh and finish. Any other
	 * code only shows "Failed".
	 */
	public void ParseXMLRESPONSEDATADELATEFRIEND(String data)
	{ Activity p;
		try 
		{
			InputStream fstream = new ByteArrayInputStream(data.getBytes());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();

			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			xr.setContentHandler(responseParser);
			xr.parse(new InputSource(fstream));
			responsereference=responseParser.getMyAllHttpResponse();
			fstream.close();
		
			if(responsereference.getResponseCode()== 0)
		    {
				
				if(object_Message_Base.getMessageType()==4)
				 {

					Toast.makeText(this, "Undeleted Successfully", Toast.LENGTH_SHORT).show();
				    AppData.FromMessageDetails = true;
				    AppData.isneedrefresh=false;
				    	this.finish(); 
				}
				else
				{
					Toast.makeText(this, "Deleted Successfully", Toast.LENGTH_SHORT).show();
					AppData.FromMessageDetails = true;
					AppData.isneedrefresh=false;
					this.finish(); 
				}
		
		     }
			
			else
			{
					Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
				}
			
			
			}
			catch (Exception e)
			{ 
				 AppData.arrLoadedActivity.add(this);
				try
				{
			   for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			   {
			   p = AppData.arrLoadedActivity.get(i);
				p.finish();
		       }
					e.printStackTrace();
	    }
	        catch(Exception e1)
	      {
		      e1.printStackTrace();
	      }

			
		}

		
	}
	

	/**
	 * Parses the permanent-delete reply. On code 0 the toast wording depends on folder type 4;
	 * both paths clear AppData.isneedrefresh and open horizontaltabactivity without finishing this
	 * screen.
	 */
	public void ParseXMLRESPONSEDATAPERMAMENTDELATEFRIEND(String data)
	{
		try {
		
			InputStream fstream = new ByteArrayInputStream(data.getBytes());
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			XMLReader xr = sp.getXMLReader();

			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			xr.setContentHandler(responseParser);
			xr.parse(new InputSource(fstream));
			responsereference=responseParser.getMyAllHttpResponse();
			fstream.close();
			
			if(responsereference.getResponseCode()== 0)
		    {
				if(object_Message_Base.getMessageType()==4)
				{
                     

					Toast.makeText(this, "Permanent Deleted Successfully", Toast.LENGTH_SHORT).show();
				    AppData.isneedrefresh=false;
				    Intent messageback=new Intent();
					messageback.setClass(this, horizontaltabactivity.class);
					startActivity(messageback);
				
				}
				else
				{
					Toast.makeText(this, "Deleted Successfully", Toast.LENGTH_SHORT).show();
					AppData.isneedrefresh=false;
					
					Intent messageback=new Intent();
					messageback.setClass(this, horizontaltabactivity.class);
					startActivity(messageback);
					
				}
		     }
		else
		 {
				Toast.makeText(this, "Failed", Toast.LENGTH_SHORT).show();
		  }

		
		}
		catch (Exception e)
		{
			 AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
			Activity p = AppData.arrLoadedActivity.get(i);
			p.finish();
	        }
				e.printStackTrace();
		}

		
	}
	
	
	/**
	 * Reads an HTTP entity fully into a String. It decodes with the charset named in the
	 * Content-Type header, or with ISO-8859-1 when none is named. A null entity throws
	 * IllegalArgumentException, and a null content stream gives an empty string.
	 */
	public String _getResponseBody(final HttpEntity entity) throws IOException,	ParseException {

		if (entity == null) {
			throw new IllegalArgumentException("HTTP entity may not be null");
		}

		InputStream instream = entity.getContent();
		if (instream == null) {
			return "";
		}
		// getContentLength returns -1 when the length is unknown, so only a declared length above
		// Integer.MAX_VALUE is refused.
		if (entity.getContentLength() > Integer.MAX_VALUE) {
			throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
		}

		String charset = getContentCharSet(entity);

		if (charset == null) {
			charset = "ISO-8859-1";
		}

		Reader reader = new InputStreamReader(instream, charset);
		StringBuilder buffer = new StringBuilder();

		try {
			// Copies 1024 chars at a time. The reader is closed in finally even if reading fails,
			// which also closes the entity's stream underneath it.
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
	 * Obtain charset from the content type HTTP header.
	 * 
	 * @param entity
	 * @return String containing charset name. <code>null</code> if charset was
	 *         not specified in the header.
	 * 
	 * @throws ParseException
	 *             - if one or more content type headers could not be parsed
	 */
	public String getContentCharSet(final HttpEntity entity)
			throws ParseException {
		if (entity == null) {
			throw new IllegalArgumentException("HTTP entity may not be null");
		}

		String charset = null;
		// Only the first element of the Content-Type header is checked. A missing header or a
		// missing charset parameter returns null.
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
	 * Sends the reply held in text to fromuserid. A worker thread first calls ParseXMLADDNOTEDATA
	 * on the send URL and then messages a Handler on the UI thread. That Handler builds the
	 * SendMessage XML, posts it and passes a 200 reply to ParseXMLRESPONSEDATA.
	 */
	private void ReplyMessagemethod()
	{//UserId&SendType&MessageBody&SendToFriend
		{
		Handler MainThreadHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Bundle _bun = msg.getData();
				if (_bun.containsKey("Message") == false) {
					// Example with user 5 replying "hi" to user 7:
					// <SendMessage><UserId>5</UserId><SendType>0</SendType><MessageBody>hi</MessageBody><SendToFriend><FriendId>7</FriendId></SendToFriend></SendMessage>.
					String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8' ?><SendMessage><UserId>";
					xmlString = xmlString+ UCGlobal.UserObj.getUserId();
					xmlString = xmlString+ "</UserId><SendType>";
					xmlString = xmlString+ 0;
					xmlString =xmlString + "</SendType><MessageBody>";
					xmlString =xmlString+text+"</MessageBody><SendToFriend><FriendId>";
				    xmlString = xmlString + fromuserid+ "</FriendId></SendToFriend></SendMessage>";
					HttpPost httpPost =	new HttpPost(WebServiceURL.GETMESSAGESENDURL());
					httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
					httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
					httpPost.setHeader("Content-Type","application/x-www-form-urlencoded");
					StringEntity tmp = null;
					
					// URL-encode the XML payload behind the form key
					String rawXml =xmlString.replace("XMLData=", "");
					// The one-argument URLEncoder.encode uses the platform default charset. The
					// "XMLData=" key is added back unencoded so the server receives an ordinary
					// form field.
					String encoded = URLEncoder.encode(rawXml);
					String formBody = "XMLData=" + encoded;
					try {
						tmp = new StringEntity(formBody,"UTF-8");
					} catch (UnsupportedEncodingException e) {
				
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{ Activity p;
						 p = AppData.arrLoadedActivity.get(i);
						p.finish();
						 }                         
						e.printStackTrace();
							
						
					}

					httpPost.setEntity(tmp);
					DefaultHttpClient httpClient =new DefaultHttpClient();
					HttpContext localContext =	new BasicHttpContext();
					
					
					try {
						HttpResponse response =httpClient.execute(httpPost,localContext);
						 int s = response.getStatusLine().getStatusCode();
						HttpEntity entity =	response.getEntity();
						String data = _getResponseBody(entity);

						if (s == HttpStatus.SC_OK) {
							ParseXMLRESPONSEDATA(data);
						} else 
						{
							// A non-200 reply shows a toast, dismisses the progress dialog and
							// closes the screen.
							Toast.makeText(getApplicationContext(),"Internal error",Toast.LENGTH_LONG).show();
							pgdialog.dismiss();
							finish();
						}
					} 
					catch (ClientProtocolException e1) 
					{
						AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{ Activity p;
						 p = AppData.arrLoadedActivity.get(i);
						p.finish();
						 }                         
						   e1.printStackTrace();
						
					} 
					catch (IOException e1)
					{
						AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{ Activity p;
						 p = AppData.arrLoadedActivity.get(i);
						p.finish();
						 }                         
						e1.printStackTrace();
						
					}
					finally
					{
						httpClient.getConnectionManager().shutdown();
					}
				} else {

					pgdialog.dismiss();
					AppData.showToast(MessageFullMessageDisplay.this);
				}
			}
		};
		Thread t = new Thread() {
			@Override
			public void run() {
				// When AppData.isOnline is false, the worker sends only the "Message" marker, so
				// the handler skips the POST.
				if (AppData.isOnline(MessageFullMessageDisplay.this)) {
					try {
						Looper.prepare();
						ParseXMLADDNOTEDATA(WebServiceURL.GETMESSAGESENDURL());
						
						Message msg = MainThreadHandler.obtainMessage();
						MainThreadHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();

					} 
					catch (Exception e) {
						AppData.arrLoadedActivity.add(MessageFullMessageDisplay.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{ Activity p;
						 p = AppData.arrLoadedActivity.get(i);
						p.finish();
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
		t.start();

		}
	}
	
	/**
	 * Fetches and parses the given URL with AllHttpResponseParser through AppData.getParseResult,
	 * seeding the parser with the previous responsereference. The returned parser's response
	 * replaces that field.
	 */
	protected void ParseXMLADDNOTEDATA(String URL) 
	{
	
		
		try {
			AllHttpResponseParser responseParser = new AllHttpResponseParser();
			if(responsereference!=null)
			{
				responseParser.setMyAllHttpResponse(responsereference);
			}
			responseParser = (AllHttpResponseParser) AppData.getParseResult(URL, responseParser);
			responsereference=responseParser.getMyAllHttpResponse();

		} 
		catch (Exception ex)
		{  
			 AppData.arrLoadedActivity.add(this);
	
			try
			{
		for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		{ Activity p;
		 p = AppData.arrLoadedActivity.get(i);
		p.finish();
		 }                         
			ex.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		}
	}
	
	
	/**
	 * Maps folder types 0 to 4 to their titles. Any other value gives an empty string.
	 */
	public String GetScreenTitle(int id) {
		String sType = "";
		switch (id) {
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

	/**
	 * Smiley callback from SmileyAdapter that appends the code to the comment's current text. If
	 * reading the field throws, the previous textBeforeSmiley is used instead.
	 */
	@Override
	public void onDsiplayMessage(String message) {
		try
		{
			textBeforeSmiley=comment.getText().toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		comment.setText(textBeforeSmiley+message);
	}
	
	/**
	 * Collects each [video poster="T"]U[/video] tag in order, adding T to
	 * videoThumbnailImageUrlList and U to videoUrlList. Each pass uses the first occurrence of
	 * every marker in the current string and then cuts that whole tag out, so the next pass finds
	 * the next tag.
	 */
	private void populateVideoUrl(String content) {
		String searchCriteriaForVideoThumbnail = "[video poster=\"";
		String endSearchCriteriaForVideoThumbnail = "\"]";
		int index = content.indexOf(searchCriteriaForVideoThumbnail);
		while (index != -1) {
			index = content.indexOf(searchCriteriaForVideoThumbnail);
			if (index != -1) {
				String search = content.substring(content.indexOf(searchCriteriaForVideoThumbnail)
						+ searchCriteriaForVideoThumbnail.length(), 
						content.indexOf(endSearchCriteriaForVideoThumbnail));
				videoThumbnailImageUrlList.add(search);
				String searchVideoUrl = search+"\"]";
				String videoUrl = content.substring(content.indexOf(searchVideoUrl) + searchVideoUrl.length(), content.indexOf("[/video]"));
				videoUrlList.add(videoUrl);
				// Example: "a[video poster="T"]U[/video]b" gives search "T" and videoUrl "U". The
				// cut joins "a" with the text after the 28 characters up to the tag's end, so the
				// result is "ab" and the loop ends.
				String result = content.substring(0, index);
				result = result+content.substring(
						index+searchCriteriaForVideoThumbnail.length()+
						search.length()+endSearchCriteriaForVideoThumbnail.length()+
						videoUrl.length()+"[/video]".length());
				System.out.println(result);
				content = result;
			}
		}
		
	}
	/**
	 * Removes the video tag markers, and each known thumbnail address followed by "], leaving only
	 * the video URLs where the tags were. Example: "a[video poster="T"]U[/video]b" becomes "aUb".
	 */
	private String getContentWithoutVideoUrl(String content) {
		String s = content;
		s = s.replace("[video]", "").replace("[video poster=\"", "");
		s = s.replace("[/video]","");
		for (String str : videoThumbnailImageUrlList) {
			if (s.contains(str)) {
				s = s.replace(str+"\"]","");
			}
		}
		return s;
		
	}
	
	/**
	 * Splits the text at each video URL in turn and recurses with what follows. Example with URLs
	 * U1 and U2 and text "aU1bU2c": it adds "a", then "b", then "c", so textList ends one entry
	 * longer than videoUrlList. If a URL appears again later, those copies are dropped when the
	 * remaining pieces are joined.
	 */
	void populateTextList(String text) {
		String remainingText = "";
		if (count != videoUrlList.size()) {
			// Pattern.quote makes the URL's characters, such as "?" and ".", match literally
			// instead of as regex syntax.
			String[] val = text.split(Pattern.quote(videoUrlList.get(count).trim()));
			textList.add(val[0]);
			for (int i = 1; i < val.length; i++) {
				remainingText = remainingText+val[i];
			}
			count++;
			populateTextList(remainingText);
		} else {
			textList.add(text);
		}
	}
	/**
	 * Returns the part after the first "v=", or after the first "v/" when no "v=" is present, up
	 * to the next "&". Example: a link ending "watch?v=abc&t=5" yields "abc".
	 */
	private String getYoutubeVideoId(String url) {
		String video_url = url;
		String[] sep_url = video_url.split("v/");
		if(video_url.contains("v=")){
		sep_url = video_url.split("v=");
		}
		if (sep_url.length < 2) return null; // no id in the link: the player says it cannot play it
		return sep_url[1].split("&")[0];
	}
	
}
