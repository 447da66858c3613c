/*
 * Shows the tag board (a paged list of comments) for a profile, lets the user post a new tag from
 * a dialog with a smiley gallery, and lets the user delete tags on their own board. onCreate reads
 * the profile id from the intent and calls LoadTagBoardList, which requests the range "start-end"
 * through WebServiceHelper. ReloadScreen(0) then copies the parsed posts into objProfiletagboard
 * and binds MyCustomAdapter, and the adapter calls more() when its last row is drawn. Posting goes
 * through LoadPostComment and ParseXMLADDNOTEDATA, and deleting goes through
 * showOptionListForDelete and ParseTag. Both reset the page indices and reload rows 1-10 with
 * AppData.isrefresh set, so the next ReloadScreen replaces the list instead of appending to it.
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
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.weldetec.BaseObject.Smiley_setget;
import com.weldetec.BaseObject.TagPost_Details;
import com.weldetec.BaseObject.TagPost_SetGet;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.adapter.SmileyAdapter;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.profile_tagboard_parser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.StringUtility;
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
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

public class profile_tag_board extends Activity implements ProgressAction,onNotifySmileyMessage
{	
	
	private ListView Tag_board_listView;	
	private TagPost_SetGet objProfile_tagboardSetGet ;
	/**
	 * Rows bound to the list, in display order; ReloadScreen appends each fetched page here, or
	 * clears the list first when a refresh is pending.
	 */
	private ArrayList<TagPost_SetGet> objProfiletagboard ;
	/**
	 * proid is the "touid" extra; it is 0 when the extra is missing, which this screen treats as
	 * the user's own board.
	 */
	private long proid,touidvalue;
	private long checkuserid;	
	private String friendname;
	private Button Tag_board_back,Tag_board_home;
	private TagPost_Details objProfile_tagboardArry;
	private long back;	
	private Dialog dialog;
	private Button post_Comments;
	private String text;
	private EditText comment;
	private Context TagContext;
	private MyCustomAdapter obj = null;
	private String URL_LINKUPDATE;
	ProgressDialog pgdialog;
	private UCApplication _UCApp;
	private String TagDelete_URL_LINK;
	private WebServiceHelper obj_WebServiceHelper;
	private String textBeforeSmiley;
	/**
	 * Requested row range, 1-based and inclusive, sent as "1-10"; more() moves both ends up by 10
	 * and every reload resets them to 1 and 10.
	 */
	private int stareindexoth =1;
	private int endindexoth =10;
	private RelativeLayout loding;
	/**
	 * Number of rows counted as loaded so far, used only for the "n of total" toasts in more().
	 */
	private int currrentpage=0;
	/**
	 * Last server response, shared by the post path (ParseXMLADDNOTEDATA) and the delete path
	 * (ParseTag and its handler).
	 */
	HttpResponseMessage responsereference ;
	/**
	 * Created in onResume; ReloadScreen posts to it after binding rows, so it must exist before
	 * the first page arrives.
	 */
	Handler mHandler;
		
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.inflate_tag_board);	
		
		loding=(RelativeLayout) findViewById(R.id.loding);
		

		
		TagContext=this;	
		Constant.CONTEXT=this.TagContext;
		
	try
	{		
		_UCApp=(UCApplication)getApplication();
		Bundle bun=getIntent().getExtras();
		
		        // With proid 0 this screen loads checkuserid's board and shows delete icons on
		        // each row.
		        proid= bun.getLong("touid");		
				friendname = bun.getString("uname");
				back=bun.getLong("m_back");
		
				checkuserid = UCGlobal.UserObj.getUserId();		
	
		objProfiletagboard = new ArrayList<TagPost_SetGet>();
		post_Comments=(Button)findViewById(R.id.btnPostComment);	
		post_Comments.setOnClickListener(new View.OnClickListener() 
		{		
			public void onClick(View v)
			{			
				dialog = new Dialog(profile_tag_board.this);
				dialog.getWindow();
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.tag_board_comments);
				dialog.setCancelable(true);
				 comment = (EditText)dialog.findViewById(R.id.et_post_comments);
	
				 Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery) ;
		          final SmileyAdapter m_adapter=new SmileyAdapter(profile_tag_board.this);
		          
		          
		          gallery.setAdapter(m_adapter);
		          gallery.setSpacing(5);
		          gallery.setVisibility(View.VISIBLE);
		          m_adapter.setM_onNotifySmileyMessage(profile_tag_board.this);
		          gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


		  			public void onItemSelected(AdapterView<?> arg0, View arg1,
		  					int arg2, long arg3) {

		  				// A gallery item must first become the selected one; only a click on that
		  				// selected position inserts the smiley below.
		  				SmileyAdapter.selectedPosition = arg2; // Setting the
		  				// postiton to adapter
		  				m_adapter.notifyDataSetChanged(); // Notification of
		  				// adapter
		  			}

		  			public void onNothingSelected(AdapterView<?> arg0) {

		  			}
		  		});
		          gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		  			@Override
		  			public void onItemClick(AdapterView<?> arg0, View arg1,
		  					int arg2, long arg3) {

		  				if (SmileyAdapter.selectedPosition == arg2) {

		  					Smiley obj = new Smiley();
		  					// Rebuilds the text as the old content plus the smiley code, so the
		  					// code always lands at the end and never at the cursor.
		  					textBeforeSmiley = comment
									.getText().toString();

		  				String smileyCode = (obj
										.getAdd_smiley()
										.get(
												arg2)).getSmiley_id();
		  					comment.setText("");
		  					comment.append(
											textBeforeSmiley + smileyCode);

		  				}
		  			}
		  		});
		        
		          comment.addTextChangedListener(new TextWatcher()
	 				{
				
						@Override
	 					public void onTextChanged(CharSequence s, int start, int before, int count) {
	 						
							

							
	 					}
	 				
	 					@Override
	 					public void beforeTextChanged(CharSequence s, int start, int count,
	 							int after) {
	 						
	 					}
	 				
	 					@Override
	 					public void afterTextChanged(Editable s) {
	 							// Only the last character is checked, so this rejects a disallowed
	 							// character as it is typed but keeps one inside pasted text.
	 							// Deleting it changes the Editable again and re-enters this
	 							// callback with the new last character.
	 							if (s.length() > 0) {
		 				  				int lastIndex=s.toString().length()-1;
		 				  				long lastChar= s.charAt(lastIndex);
		 				  				// A last character whose code falls in 161-163 is removed
		 				  				// and a toast is shown.
		 				  				if(lastChar >= 161 && lastChar<=163)
		 				  				{
		 				  					s.delete(lastIndex, lastIndex+1);
		 				  							 		 				
		 				  				
		 				  					Toast.makeText(getApplicationContext(), "The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
		 				  				}
		 				  				
		 				  				// A second set of single character codes is removed the
		 				  				// same way.
		 				  				if(lastChar == 165 || lastChar==167 ||lastChar==169 ||lastChar==171 || lastChar==174 ||lastChar==187 ||lastChar==191 ||lastChar==60)
		 				  							 		 				
		 				  				{
		 				  					s.delete(lastIndex, lastIndex+1);
		 				  					Toast.makeText(getApplicationContext(), "The Letter is Not Accepted", Toast.LENGTH_SHORT).show();
		 				  				}
	 							}
	 					}
	 				});
		        
				Button postButton = (Button) dialog.findViewById(R.id.btn_post_comment);
					postButton.setOnClickListener(new View.OnClickListener() 
				{				
							public void onClick(View v) 
							{
								
								if(AppData.isOnline(profile_tag_board.this))
								{
									 // text is used only for the empty check; LoadPostComment
									 // reads the comment field again and encodes it itself.
									 text=AppData.getEncodedstringISO(comment.getText().toString());		
								if (text.trim().equals(""))
								{							
					  				Toast.makeText(profile_tag_board.this, "Please Write Some Text", Toast.LENGTH_SHORT).show();	  					
								}							
								else
								{																
									LoadPostComment();										
									dialog.dismiss();																									
								}
								
								}
							}						
				});

				Button cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
				cancelButton.setOnClickListener(new View.OnClickListener()
				{
				public void onClick(View v)
				{	
				dialog.dismiss();
				}						
				});	
				dialog.show();				
			}	
		});				
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}
	
	try
	{					
		Tag_board_back=(Button) findViewById(R.id.message_home_backhome);	
		// The label reads "Back" when m_back is 1 or when viewing another profile, and "Home" only
		// for the user's own board; both labels just finish().
		if(back == 1)
		{
			Tag_board_back.setText("  Back");
		}
		else if(proid==0)
		{
			Tag_board_back.setText("  Home");
		}
		else
		{
			Tag_board_back.setText("  Back");
		}		
		Tag_board_back.setOnClickListener(new View.OnClickListener() 
		{	
			public void onClick(View v) 
			{
				finish();
			}
		});
		
		
		
		LoadTagBoardList(stareindexoth , endindexoth);					
	}
	catch (Exception e) 
	{
		e.printStackTrace();
	}
	}
	@Override
	protected void onResume() {


		super.onResume();
		// Runs on the main thread once ReloadScreen has bound a page: it hides the footer spinner
		// and clears IsMoreLoadingRunning so the adapter can request the next page.
		mHandler = new Handler() {

			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				loding.setVisibility(View.GONE);
				AppData.IsMoreLoadingRunning=false;
			}
		};

	
	}

	private void LoadPostComment() 
	{	
	
	try
	{	
	
			// Sends the post and waits for the reply on the calling thread (a button click here),
			// showing a progress dialog until the reply is handled.
			pgdialog = ProgressDialog.show(this, "", "Loading....", true);
			URL_LINKUPDATE = WebServiceURL.PROFILETAGBOARD();
			
			String xmlString = "XMLData=<?xml version='1.0' encoding='utf-8'?><TagProfile><TagUserId>";
			xmlString += UCGlobal.UserObj.getUserId()+"</TagUserId><TagProfileUserId>";
			// The profile id is the user's own id when the board is their own (proid equal to
			// checkuserid, or 0), otherwise the viewed profile's id.
			if(proid==checkuserid || proid==0)
			{
				xmlString +=UCGlobal.UserObj.getUserId()+"</TagProfileUserId><TagMessage>";
			}
			else
			{
				xmlString +=proid+"</TagProfileUserId><TagMessage>";
			}			
			
			String rawXml=xmlString+AppData.getEncodedstringISO(comment.getText().toString())+"</TagMessage></TagProfile>";
			// Strips the "XMLData=" prefix, URL-encodes the whole XML document, then puts the
			// prefix back, so the body is one form field, e.g. XMLData=%3C%3Fxml+... .
			rawXml=rawXml.replace("XMLData=", "");
			String encoded = URLEncoder.encode(rawXml);
			String formBody="XMLData="+encoded;
			HttpPost httpPost = new HttpPost(URL_LINKUPDATE);
			httpPost.setHeader("User-Agent","Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
			httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
			httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
			StringEntity tmp=null;
			try 
			{
				tmp = new StringEntity(formBody,"UTF-8");
			} 
			catch (UnsupportedEncodingException e) 
			{
				e.printStackTrace();
			}
			httpPost.setEntity(tmp);
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpContext localContext = new BasicHttpContext();
			try 
			{
				HttpResponse response = httpClient.execute(httpPost, localContext);
				int statusCode = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				String data = _getResponseBody(entity);
				// Only status 200 reaches the parser; any other status shows an error and closes
				// this screen.
				if (statusCode == HttpStatus.SC_OK)
				{
					try
					{	
						ParseXMLADDNOTEDATA(data);
						pgdialog .dismiss();
					}
					catch (Exception e)
					{
						// A parse failure adds this screen to AppData.arrLoadedActivity and
						// finishes every activity in that list.
						AppData.arrLoadedActivity.add(profile_tag_board.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						e.printStackTrace();
					}									
				}					
				else							
				{
					Toast.makeText(this,"Internal error",Toast.LENGTH_LONG).show();	// code to show the internal error
					pgdialog .dismiss();
					finish();
				}
			} 
			catch (ClientProtocolException e) 
			{
				e.printStackTrace();
			} 
			catch (IOException e) 
			{
				// Network failure keeps the screen open and only dismisses the progress dialog.
				e.printStackTrace();
				Toast.makeText(this,"Internal error",Toast.LENGTH_LONG).show();
				pgdialog .dismiss();
			}
			finally
			{
				// Shuts the connection manager down on every path, so each post uses a fresh
				// DefaultHttpClient.
				httpClient.getConnectionManager().shutdown();
			}
		
		
	}	
	catch (Exception e) 
	{
		AppData.arrLoadedActivity.add(profile_tag_board.this);
		for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		{
		
			Activity activity = AppData.arrLoadedActivity.get(i);
			activity.finish();
		}
		e.printStackTrace();
		
	}
	}
	

	/**
	 * Parses the post reply into responsereference and acts on its code. 0 means posted and 2
	 * means posted but awaiting approval; both reset paging and reload rows 1-10. 1 means an
	 * error, and any other code is reported as illegal script.
	 */
	public void ParseXMLADDNOTEDATA(String data)
    {
     try
   	 {
     AllHttpResponseParser responseParser = new AllHttpResponseParser();		     
     Xml.parse(data, responseParser);
     responsereference = responseParser.getMyAllHttpResponse();  

     if(responsereference.getResponseCode() == 0)
         {
   	   Toast.makeText(this, "Tag Posted Successfully", Toast.LENGTH_SHORT).show();
       pgdialog .dismiss();
       stareindexoth = 1; endindexoth = 10; currrentpage = 0;
       LoadTagBoardList(1,10);
       // isrefresh makes the next ReloadScreen clear the old rows before adding the reloaded first
       // page.
       AppData.isrefresh=true;
     	}
     	else if(responsereference.getResponseCode() == 1)
     	{
     		Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
     		pgdialog .dismiss();
     	}
     	else if(responsereference.getResponseCode() == 2)
     	{
     		Toast.makeText(this, "Success, waiting for approval from user", Toast.LENGTH_SHORT).show();
     		pgdialog .dismiss();
     		AppData.isrefresh=true;
     		stareindexoth = 1; endindexoth = 10; currrentpage = 0;
     		LoadTagBoardList(1,10);
     	}
     	else
     	{
     		Toast.makeText(this, "Message contatins illegal script", Toast.LENGTH_SHORT).show();
     		pgdialog .dismiss();
     	}
   	 }
     catch(Exception ex)
     {
    	 	AppData.arrLoadedActivity.add(profile_tag_board.this);
    	    
    	 	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
    	 	{
    	 		Activity activity = AppData.arrLoadedActivity.get(i);
    	 		activity.finish();
    	 	}
    	 	ex.printStackTrace();
     }
    
    }   
	
	
	/**
	 * Reads the whole entity into a String in 1024-char chunks, decoding with the charset from its
	 * Content-Type or HttpCore's default content charset. A null entity throws, a null stream
	 * gives "", and a declared length above Integer.MAX_VALUE throws; an unknown length (-1)
	 * passes that check. The reader is closed even when reading fails.
	 */
	public String _getResponseBody(final HttpEntity entity) throws IOException, ParseException
	{

		if (entity == null)
		{
			throw new IllegalArgumentException("HTTP entity may not be null");
		}
		InputStream instream = entity.getContent();
		if (instream == null)
		{
			return "";
		}
		if (entity.getContentLength() > Integer.MAX_VALUE)
		{
			throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
		}
		String charset = getContentCharSet(entity);
		if (charset == null)
		{
			charset = HTTP.DEFAULT_CONTENT_CHARSET;
		}
		Reader reader = new InputStreamReader(instream, charset);
		StringBuilder buffer = new StringBuilder();
		try
		{
			char[] tmp = new char[1024];
			int l;
			while ((l = reader.read(tmp)) != -1)
			{
				buffer.append(tmp, 0, l);
			}
		}

		finally
		{
			reader.close();
		}
		return buffer.toString();
	}
	/**
	 * Takes the charset parameter of the first Content-Type element, e.g. "text/xml;
	 * charset=utf-8" gives "utf-8". Returns null when there is no Content-Type, no element or no
	 * charset parameter.
	 */
	public String getContentCharSet(final HttpEntity entity) throws ParseException
	{

		if (entity == null)
		{
			throw new IllegalArgumentException("HTTP entity may not be null");

		}

		String charset = null;
		if (entity.getContentType() != null)
		{
			HeaderElement values[] = entity.getContentType().getElements();
			if (values.length > 0)
			{
				NameValuePair param = values[0].getParameterByName("charset");
				if (param != null)
				{
					charset = param.getValue();
				}
			}
		}
		return charset;
	}
	
	/**
	 * Builds the range string, e.g. 11 and 20 give "11-20", and starts WebServiceHelper with a
	 * fresh profile_tagboard_parser and type 0, the type ReloadScreen handles.
	 */
	private void LoadTagBoardList(int Start,int End)
	{
		
		String loadtag_board_link;
		int StartFriendsIndex=Start;
		int EndFriendsIndex = End;
		String range=""+StartFriendsIndex+"-"+EndFriendsIndex;
		
		// Own board (proid 0) requests checkuserid's tags; otherwise it requests the viewed
		// profile's tags.
		if(proid == 0)
		{
			loadtag_board_link = WebServiceURL.GETTAGBOARDURL(UCGlobal.UserObj.getUserId(),checkuserid,range);
		}
		else
		{
			loadtag_board_link = WebServiceURL.GETTAGBOARDURL(UCGlobal.UserObj.getUserId(),proid,range);
		}
		
		profile_tagboard_parser m_tag_boardParser = new profile_tagboard_parser();
		obj_WebServiceHelper=new WebServiceHelper(this, m_tag_boardParser,loadtag_board_link,this,0);
		obj_WebServiceHelper.execute(new Boolean[]{true});		
	}			
	@Override
	public void showProgress(AsyncTask<?, ?, ?> task) 
	{	
		pgdialog = ProgressDialog.show(this, "", "Loading...", true);												
	}
	@Override
	public void CloseProgress() 
	{				
		// Dismisses only when a dialog is showing; pgdialog is assigned by showProgress or
		// LoadPostComment before this is reached.
		if(pgdialog.isShowing())
		{
			pgdialog.dismiss();
		}	
	}	
	@Override
	public void ReloadScreen(int Type) {
		
		switch (Type)
		{
		case 0:
		try
		{			
			profile_tagboard_parser m_tag_boardParser = (profile_tagboard_parser) obj_WebServiceHelper.GetParseData();
			objProfile_tagboardArry = m_tag_boardParser.getMydata();
			
			// When isrefresh is set, the first parsed post clears the list and the flag is reset,
			// so the rest of the page appends. E.g. 10 old rows plus a refreshed page of 10 gives
			// 10 rows. An empty page leaves both the list and the flag unchanged.
			for (int i = 0; i < objProfile_tagboardArry.getPosttag().size(); i++) 
			{
				objProfile_tagboardSetGet = objProfile_tagboardArry.getPosttag().get(i);
				
				if (AppData.isrefresh) {
					
					objProfiletagboard.clear();
					objProfiletagboard.add(objProfile_tagboardSetGet);
					AppData.isrefresh = false;

				} else {
					objProfiletagboard.add(objProfile_tagboardSetGet);
				}
			}	
		
				// Loadscreen must run before the handler message: the handler clears
				// IsMoreLoadingRunning, and Loadscreen uses that flag to choose between rebinding
				// and notifying.
				Loadscreen();

				Message msg = mHandler.obtainMessage();
				mHandler.sendMessage(msg);
		}
		catch (Exception e)
				{					
					e.printStackTrace();
				}
		break;	
		
	}
}
	
	public void Loadscreen()
	{
		// On a first load or refresh the flag is false and a new adapter is set, which scrolls
		// back to the top. During a next-page load the existing adapter is notified, so the list
		// keeps its position.
		if(!AppData.IsMoreLoadingRunning){

		Tag_board_listView = (ListView)findViewById(R.id.List_inflate);
		Tag_board_listView.setAdapter(new MyCustomAdapter());
			
		}else if (Tag_board_listView != null && Tag_board_listView.getAdapter() != null){

			// Refresh the adapter already attached to the list
			MyCustomAdapter obj=(MyCustomAdapter) Tag_board_listView.getAdapter();
			obj.notifyDataSetChanged();
		}
	}
	

	
	
/**
 * Rows are read straight from objProfiletagboard; getItem returns null, and item ids are the
 * positions.
 */
class MyCustomAdapter extends BaseAdapter 
{
	ImageLoader imgLoader = new ImageLoader(profile_tag_board.this);
	
	public MyCustomAdapter()
	{	
	}

	@Override
	public int getCount() 
	{
		return objProfiletagboard.size();
	}

	@Override
	public Object getItem(int arg0) 
	{
		return null;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		LayoutInflater inflater = getLayoutInflater();
		/* Load the next page when the last row is shown */
		if (!AppData.IsMoreLoadingRunning && objProfiletagboard.size() >= 10
				&& position == (objProfiletagboard.size() - 1)) {

			if (AppData.isOnline(getApplicationContext())) {
				// Set before more() runs, so rows drawn while the page loads do not start a second
				// request.
				AppData.IsMoreLoadingRunning = true;

				loding.setVisibility(View.VISIBLE);
				more();

			}

			else {
				AppData.showToast(getApplicationContext());
			}

		}
		// A new row is inflated on every call; convertView is not reused.
		View row = inflater.inflate(R.layout.tag_board, parent, false);
		
		// Writes to the shared field; the click listeners below fetch their item again by position
		// instead of using this field.
		objProfile_tagboardSetGet = objProfiletagboard.get(position);
		
		TextView login=(TextView)row.findViewById(R.id.login_time_lbl);
		login.setText(objProfile_tagboardSetGet.getTagCommentDate());
		
		
		ImageView	tag_delete=(ImageView)row.findViewById(R.id.tag_delete);
		// Delete icons appear only on the user's own board (proid 0).
		if(proid ==0)
		{
			tag_delete.setVisibility(View.VISIBLE);
		}
		else
		{
			tag_delete.setVisibility(View.GONE);
		}
		
		// The row position is stored in the view's tag so the click handler can find the tag to
		// delete.
		tag_delete.setTag(position);
		tag_delete.setOnClickListener(new View.OnClickListener() 
		{
			
			public void onClick(View v) 
			{
				int in=(Integer)v.getTag();
				TagPost_SetGet objProfile_tagboardSetGet=objProfiletagboard.get(in);
				 showOptionListForDelete(objProfile_tagboardSetGet);
				
				
			}
		});
		
		
		TextView username=(TextView)row.findViewById(R.id.frnz_name);
		username.setText(objProfile_tagboardSetGet.getTagCommentUserName());
		
		ImageView profile_online_offline = (ImageView) row.findViewById(R.id.image_tester);
		if (objProfile_tagboardSetGet.getTagCommentUserOnline() == 0) 
		{
			profile_online_offline.setBackgroundResource(R.drawable.online_roll);

		
		} 
		else 
		{
			profile_online_offline.setBackgroundResource(R.drawable.onlineicon);
		
	}
		WebView comment = (WebView) row.findViewById(R.id.tag_text_lbl);
		
		comment.getSettings().setSupportZoom(false);
		String summary =CreateHTMLMessage(objProfile_tagboardSetGet);
		// Turns markers in the comment into HTML, e.g. "[img]a.png[/img]" becomes <img
		// src="a.png"/>. Spaces are replaced before the [img] step, so the space inside "<img src"
		// is kept.
		summary = summary.replace("||", "<br />");
		summary = summary.replace(" ", "&nbsp;");
		summary = summary.replace("[img]", "<img src=\"");
		summary = summary.replace("[/img]", "\"/>");
		// The asset base URL makes relative image paths in the comment resolve against the app's
		// assets.
		comment.loadDataWithBaseURL("file:///android_asset/", summary, "text/html", "utf-8", null);
		
		ImageView tagpost_image = (ImageView)row.findViewById(R.id.cc);
		
		if(objProfile_tagboardSetGet.getTagCommentUserImage()!=null){
		imgLoader.DisplayImage(objProfile_tagboardSetGet.getTagCommentUserImage(), profile_tag_board.this, tagpost_image);
		}
		
		tagpost_image.setOnClickListener(new View.OnClickListener() 
		{					
			public void onClick(View v) 
			{			
				
				// Opens the commenter's profile with the same "touid" and "uname" extras this
				// screen reads in onCreate.
				if (AppData.isOnline(profile_tag_board.this)) {
					TagPost_SetGet objProfile_tagboardSetGet = objProfiletagboard
					.get(position);
					Intent i = new Intent();

					Bundle bun = new Bundle();
					bun.putLong("touid", objProfile_tagboardSetGet
						.getTagCommentUserId());
					bun.putString("uname", objProfile_tagboardSetGet.getTagCommentUserName());
					i = new Intent(getApplicationContext(),
						ProfileTabActivity.class);
					i.putExtras(bun);
					startActivity(i);
				} else {
					AppData.showToast(profile_tag_board.this);
				}
			}
		});
		
		ImageView tagpost_imagecomment = (ImageView)row.findViewById(R.id.ccc);
		String image=objProfile_tagboardSetGet.getTagCommentImageUrl();
		// A row without an attached image hides the image view; a non-null URL is loaded through
		// imgLoader.
		if(image==null)
		
		{
			tagpost_imagecomment.setVisibility(View.GONE);
		}
		else
		{
		imgLoader.DisplayImage(image, profile_tag_board.this, tagpost_imagecomment);
		}	
		
		row.setFocusable(true);
		return row;
	}

	
					
private String CreateHTMLMessage(TagPost_SetGet objProfile_tagboardSetGet) 
{
	String body = StringUtility.getContentWithoutSpecialChar(objProfile_tagboardSetGet.getTagComment());
    return "<html><body>"+body+"</body></html>";
}
	
	
}


/**
 * Asks for confirmation, then on "Yes" builds the delete URL and runs ParseTag on a worker thread.
 * The thread reports back through loadingHandler, which is created in the click callback and so
 * handles its messages on the main thread. Offline, the message carries a "Message" key and only a
 * toast is shown.
 */
private void showOptionListForDelete(final TagPost_SetGet objProfile_tagboardSetGet)
{
	try
	{			
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);         
		alertbox.setMessage("Do you want to delete?");		
		alertbox.setPositiveButton("Yes",new DialogInterface.OnClickListener()
		{					
			public void onClick(DialogInterface arg0, int arg1) 
			{			
			
				TagDelete_URL_LINK = WebServiceURL.GETDELETETAGURL(UCGlobal.UserObj.getUserId(), objProfile_tagboardSetGet.getTagId());

				final Handler loadingHandler = new Handler()
				{
					@Override
					public void handleMessage(Message msg) 
					{
					super.handleMessage(msg);					
					if(msg.getData().containsKey("Message"))
					{ 						
					if (dialog != null) dialog.dismiss();
					AppData.showToast(profile_tag_board.this);	
					}
					else
					{
					try
					{
					 // ParseTag sets responsereference to null when the request throws, so this
					 // branch reports a failed delete.
					 if (responsereference == null) // the request failed and the screens are closing
					 {
						 Toast.makeText(TagContext, "Not deleted", Toast.LENGTH_SHORT).show();
						 return;
					 }
					 String TAG = null;
			          responsereference.getResponseCode();
			          Log.i(TAG,	"responsecode=" + responsereference.getResponseCode());
			          
			         // Response code 0 means the tag was removed: paging is reset and rows 1-10
			         // are reloaded with isrefresh set so they replace the list.
			         if (responsereference.getResponseCode() == 0)
			         {
			        	 Toast.makeText(TagContext, "Tag deleted successfully", Toast.LENGTH_SHORT).show();
			        	 stareindexoth = 1; endindexoth = 10; currrentpage = 0;
			        	 LoadTagBoardList(1,10);
			        	 AppData.isrefresh=true;
			         }
			         else
			         {
			        	 Toast.makeText(TagContext, "Not deleted", Toast.LENGTH_SHORT).show();
			         }
			          dialog.dismiss();
			          } 
			          catch(Exception e)
			            {		 
			             
			            }					
					}	
					}
					};									
					Thread loadingThread = new Thread()
					{
					public void run() 
					{
					if(AppData.isOnline(profile_tag_board.this))
					{				
				      try
					{
				    	
				    	  Looper.prepare();			
					
				    	  // Blocks this worker thread until the delete reply is parsed into
				    	  // responsereference; the message below is sent only after that.
				    	  ParseTag(TagDelete_URL_LINK);
					
						 
				      Message msg = loadingHandler.obtainMessage();
				      loadingHandler.sendMessage(msg);
				      
				      Looper.myLooper().quit();					 			
			          Looper.loop();
					}					
					catch(Exception e)
					{
						// A failure on this thread finishes every activity in
						// AppData.arrLoadedActivity, this one included.
						AppData.arrLoadedActivity.add(profile_tag_board.this);
					
						   		Activity activity = null;

						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							
							activity=AppData.arrLoadedActivity.get(i);
							activity.finish();
							
						}
						e.getMessage();
					}														
					}
					else
					{
					Bundle bun=new Bundle();
					bun.putSerializable("Message",1);
					Message msg = loadingHandler.obtainMessage();
					msg.setData(bun);
					loadingHandler.sendMessage(msg);				
					}						
					}
					};												
					loadingThread.start();										
			}	        
		});
		
		
		
		alertbox.setNegativeButton("No",new DialogInterface.OnClickListener()
	        {					
				public void onClick(DialogInterface arg0, int arg1) 
				{					
				}	        
			});
		
		alertbox.show();		
	}
	catch (Exception e)
	{
		AppData.arrLoadedActivity.add(profile_tag_board.this);
		for(int i=0;i<AppData.arrLoadedActivity.size();i++)
		{
			Activity activity = AppData.arrLoadedActivity.get(i);
			activity.finish();
		}
		e.printStackTrace();
	}
}
/**
 * Fetches and parses the reply at URL into responsereference, seeding the parser with the previous
 * response when one exists. Offline, it shows a toast and leaves responsereference as it was; on
 * an exception, it clears the field and finishes the loaded activities.
 */
protected void ParseTag(String URL)
{
	try
	{
		if(AppData.isOnline(profile_tag_board.this))
		{
				AllHttpResponseParser responseParser = new AllHttpResponseParser();
				if(responsereference != null)
				{
						responseParser.setMyAllHttpResponse(responsereference);
				}
		
				 AllHttpResponseParser parsedResponse=(AllHttpResponseParser)AppData.getParseResult(URL, responseParser);
				
				responsereference = parsedResponse.getMyAllHttpResponse();				
				
		}
		else
		{
		AppData.showToastOnUiThread(profile_tag_board.this, AppData.msg_noInternet);	
		}
	
	}
	catch (Exception ex) 
 {
	responsereference = null;
	AppData.arrLoadedActivity.add(profile_tag_board.this);

	   		Activity activity = null;

	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	{
		activity=AppData.arrLoadedActivity.get(i);
		activity.finish();
		
	}

  ex.printStackTrace();
 }
}

    /**
     * Advances the range by 10 rows, using the total from the last parsed page. E.g. with 25 tags:
     * end 10 loads 11-20, end 20 loads 21-30, and end 30 (>= 25) only shows "25 of 25" and "All
     * results displayed". objProfile_tagboardArry must already be set by ReloadScreen.
     */
    public void more() {
  	    
  	    if (endindexoth >= objProfile_tagboardArry.getTagCommentCount()) {
  	        currrentpage = (int) objProfile_tagboardArry.getTagCommentCount();
  	        Toast.makeText(getApplicationContext(),
  	            currrentpage + " of " +  objProfile_tagboardArry.getTagCommentCount(), Toast.LENGTH_SHORT)
  	            .show();
  	       loding.setVisibility(View.GONE);
	              
  	        Toast.makeText(this,"All results displayed",Toast.LENGTH_LONG).show();
  	    } else {

  	    	stareindexoth = stareindexoth + 10;
  	    	endindexoth = endindexoth + 10;
  	        currrentpage = currrentpage + 10;

  	        // If the new count passes the total, end is clamped to the total before requesting,
  	        // e.g. total 27 gives a last range ending at 27.
  	        if (currrentpage <= objProfile_tagboardArry.getTagCommentCount()) {
  	            LoadTagBoardList(stareindexoth , endindexoth);
  	            AppData.IsMoreLoadingRunning=true;
  	            Toast.makeText(getApplicationContext(),
  	                currrentpage + " of " + objProfile_tagboardArry.getTagCommentCount(), Toast.LENGTH_SHORT)
  	                .show();
  	        } else {

  	            currrentpage =(int) objProfile_tagboardArry.getTagCommentCount();
  	        	endindexoth = currrentpage;

  	        	LoadTagBoardList(stareindexoth,endindexoth);
  	            AppData.IsMoreLoadingRunning=true;
  	            Toast.makeText(getApplicationContext(), "All results displayed",
  	                Toast.LENGTH_SHORT).show();
  	        }
  	    }

  	}

/**
 * Callback from SmileyAdapter, registered in the post dialog; it appends the given text to the
 * comment box, so the dialog must have been opened first so that comment is set.
 */
@Override
public void onDsiplayMessage(String message) {
	try {
		textBeforeSmiley = comment.getText().toString();

	} catch (Exception e) {
		e.printStackTrace();
	}

	comment.setText(textBeforeSmiley + message);



}



}
