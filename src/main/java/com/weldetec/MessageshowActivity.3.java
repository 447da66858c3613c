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
package com.weldetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ParseException;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.weldetec.utility.ImageLoader;
import com.weldetec.utility.WebServiceHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.protocol.HTTP;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class MessageshowActivity extends Activity implements ProgressAction, onNotifySmileyMessage {

	/**
	 * Created by showProgress and dismissed by CloseProgress; it is not created when showProgress
	 * runs while AppData.IsMoreLoadingRunning is true.
	 */
	ProgressDialog pgdialog;
	private Message_Base obj_Message_Base;
	private ListView inboxshow;
	private MessageBase_ChildTagShow obj_MessageBase_ChildTagShow;
	Handler mHandler;
	/**
	 * Grows across loads: ReloadScreen case 0 appends each page's records and nothing here clears
	 * it. MyCustomAdapter takes its count from this list.
	 */
	private ArrayList<MessageBase_ChildTagShow> MessageBase_ChildTagShowdetails;
	/**
	 * Number of records counted as shown after the first load. It is set only while it is still 0,
	 * and it feeds the "x of total" text on viewmore_button.
	 */
	private int currentpage = 0;
	MyCustomAdapter obj = null;
	private Button viewmore_button;
	HttpResponseMessage responsereference;
	private RelativeLayout loding;
	Button System_message_image_request;
	/******* Var for Send clicked*******/
	EditText comment;
	/***Smiley****/
	private String smileyId;
	/**
	 * Shared by every action: each friend, tag or name-change method overwrites it. ReloadScreen
	 * reads its parsed data, so the result handled is always that of the helper stored most
	 * recently.
	 */
	WebServiceHelper obj_WebServiceHelper;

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

				// The toast appears as soon as the request starts, not after the server answers.
				// The real outcome is handled later in ReloadScreen.
				obj_WebServiceHelper.execute(true);
				String msg = "Ignored";
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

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
				String msg = "Accepted";
				Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();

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
	 * When getBbcode() differs from "" the body is wrapped in html and body tags. The else branch
	 * never assigns msg, so in that branch an empty string is returned.
	 */
	private String CreateHTMLMessage(MessageBase_ChildTagShow object_MessageBase_ChildTagShow) {
		String msg = "";
		if (object_MessageBase_ChildTagShow.getBbcode() != "") {
			String csr = object_MessageBase_ChildTagShow.getBody();
			msg = "<html><body>" + csr + "</body></html>";
		} else {
			String csr = object_MessageBase_ChildTagShow.getBody();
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
			Bitmap bitmap = downloadBitmap(params[0]);
			return bitmap;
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

	public class ImageDownloader {

		/**
		 * Each call starts its own task. If two calls target the same view, the view ends up
		 * showing whichever download finishes last.
		 */
		public void download(String url, ImageView imageView) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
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
						obj_MessageBase_ChildTagShow = (MessageBase_ChildTagShow) obj_Message_Base
								.getArrmsgchildtagCount().get(i);
						MessageBase_ChildTagShowdetails.add(obj_MessageBase_ChildTagShow);
					}
					// The first load attaches the adapter. A later "more" load only refreshes it
					// and posts an empty message to mHandler so the handler can react on the UI
					// thread.
					if (!AppData.IsMoreLoadingRunning) {
						inboxshow.setCacheColorHint(0);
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

						Activity cur = new Activity();
						cur = AppData.arrLoadedActivity.get(i);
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

						Activity cur = new Activity();
						cur = AppData.arrLoadedActivity.get(i);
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

						Activity cur = new Activity();
						cur = AppData.arrLoadedActivity.get(i);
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

						Activity cur = new Activity();
						cur = AppData.arrLoadedActivity.get(i);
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

						Activity cur = new Activity();
						cur = AppData.arrLoadedActivity.get(i);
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

					finish();
				} catch (Exception e) {
					AppData.arrLoadedActivity.add(MessageshowActivity.this);

					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {

						Activity cur = new Activity();
						cur = AppData.arrLoadedActivity.get(i);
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
			AllHttpResponseParser m_topfriensParser = new AllHttpResponseParser();
			xr.setContentHandler(m_topfriensParser);

			xr.parse(new InputSource(fstream));
			responsereference = m_topfriensParser.getMyAllHttpResponse();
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

				Activity cur = new Activity();
				cur = AppData.arrLoadedActivity.get(i);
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
			// smileyId holds the text already typed, so with "Hi" in the box and message "X", the
			// box becomes "HiX". If reading the text fails, the value from the previous call is
			// used.
			smileyId = comment.getText().toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Append the chosen smiley to the text already typed
		comment.setText(smileyId + message);
	}

	class MyCustomAdapter extends BaseAdapter {
		ImageLoader imageloader = new ImageLoader(MessageshowActivity.this);

		public int getCount() {
			// The count always follows the shared list, so notifyDataSetChanged after an append
			// shows the new records.
			return MessageBase_ChildTagShowdetails.size();
		}

		/**
		 * Returns null for every position, so callers cannot get a record through getItem.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;

		}
	}

}
