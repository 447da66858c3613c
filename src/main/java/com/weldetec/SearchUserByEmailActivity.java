/*
 * Provides a search-by-email screen inside a tab group. The user types an address, can tap one of
 * two sort options, and presses the tab container's shared search button. The button's listener
 * packs the text and sort code into a Searchuserparameters object and starts
 * SearchuserresultshowActivity. Both onCreate and onResume attach that listener; onResume runs
 * after onCreate, so its listener is the one a press reaches. LoadScreen is a second path: it
 * parses XML on a worker thread and hands the parsed list to the same result screen through a
 * Handler. On failure, each path adds this activity to AppData.arrLoadedActivity and finishes
 * every activity in that list.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.Toast;

import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.BaseObject.Searchusershowdetails;
import com.weldetec.Layout.SegmentedControlforSearchuseer;
import com.weldetec.parser.SearchUserShowParser;
import com.weldetec.utility.AppData;

import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class SearchUserByEmailActivity extends ActivityGroup {
	private TabHost tbhost;
	public static SearchUserByEmailActivity mSearchUserByEmailActivity;
	/**
	 * Static parent context, taken from getParent in onCreate and used to build tbhost.
	 */
	static Context _parentClass;
	public Button Homebtn;
	EditText searchByEmailTxtfld;
	SegmentedControlforSearchuseer RecentLogin, JoinDate;
	private Button searchuser_searchbtn;
	private String SearchByEmail_URL_LINK;
	/**
	 * Parsed search result: written by ParseXMLSearchByNamedata and read by the LoadScreen
	 * handler. When it is already set, it is handed back to the parser before the next parse.
	 */
	private Searchusershowdetails ref_Searchusershowdetails;
	/**
	 * Sort code sent with each search: 0 until an option is tapped, then 1 for RecentLogin or 2
	 * for JoinDate. It is sent as its decimal string, so JoinDate gives "2".
	 */
	private long SortSearch = 0;
	Searchuserparameters obj_Searchuserparameters;
	ProgressDialog dialog;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchbyemail);
		try {
			_parentClass = this.getParent();
			mSearchUserByEmailActivity = this;
			// A new container instance is created only to reach its Homebtn and
			// searchuser_searchbtn fields. The listeners go on those buttons, not on the buttons
			// this layout finds by id.
			WeldetecTabContainerActivity mainTabController = new WeldetecTabContainerActivity();
			tbhost = new TabHost(_parentClass);
			searchByEmailTxtfld = (EditText) findViewById(R.id.searchByEmailTxtfld);

			Homebtn = (Button) findViewById(R.id.Homebtn);
			mainTabController.Homebtn
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});

			obj_Searchuserparameters = new Searchuserparameters();
			searchuser_searchbtn = (Button) findViewById(R.id.searchforuser_searchbtn);
			mainTabController.searchuser_searchbtn
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Only an exactly empty field is rejected. A field holding spaces
							// passes and is sent as typed.
							if (searchByEmailTxtfld.getText().toString()
									.equals("")) {
								Toast.makeText(getApplication(),
										"Please write Email address",
										Toast.LENGTH_SHORT).show();
							} else {
								// When AppData reports no connection, AppData.showToast is shown
								// and nothing is started.
								if (AppData.isOnline(SearchUserByEmailActivity.this)) 
								{
									obj_Searchuserparameters
											.setDetails(searchByEmailTxtfld
													.getText().toString());
									obj_Searchuserparameters.setSearchby(
											Long.valueOf(SortSearch).toString());
									Intent i = new Intent();
									Bundle bun = new Bundle();
									bun.putSerializable(
											"matchparameter",
											obj_Searchuserparameters);
									i.putExtra("screenname", "Search Result of "
											+ searchByEmailTxtfld.getText());
									String name = searchByEmailTxtfld.getText()
											.toString();
									// This listener sends Friends 1 and leaves the field as typed.
									// The onResume listener sends 3 and clears the field.
									bun.putInt("Friends", 1);
									bun.putInt("nameorusername", 2);
									i.setClass(SearchUserByEmailActivity.this,
											SearchuserresultshowActivity.class);
									i.putExtras(bun);
									 startActivity(i);
									// Recorded so that a later failure path can finish this screen
									// along with the others.
									AppData.arrLoadedActivity.add(SearchUserByEmailActivity.this);
								} else 
								{
									AppData.showToast(SearchUserByEmailActivity.this);
								}
							}
						}
					});
			RecentLogin = (SegmentedControlforSearchuseer) findViewById(R.id.optionByEmailRecentLogin);
			RecentLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SortSearch = 1;
				}
			});
			JoinDate = (SegmentedControlforSearchuseer) findViewById(R.id.optionByEmailJoinDate);
			JoinDate.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					SortSearch = 2;
				}
			});
		} catch (Exception e) {
			// Failure path: adds this activity to the shared list, then finishes each activity in
			// it, itself included.
			AppData.arrLoadedActivity.add(this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity ac = AppData.arrLoadedActivity.get(i);
				ac.finish();
			}
			e.printStackTrace();
		}
		

	}
	/**
	 * Re-registers the listener on the static container button each time this screen resumes.
	 * Other screens also set a listener on that button, and this makes a press reach this screen's
	 * field.
	 */
	@Override
	public void onResume() { 
		super.onResume();  
		searchuser_searchbtn = (Button) findViewById(R.id.searchforuser_searchbtn);
		WeldetecTabContainerActivity.searchuser_searchbtn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (searchByEmailTxtfld.getText().toString()
								.equals("")) {
							Toast.makeText(getApplication(),
									"Please write Email address",
									Toast.LENGTH_SHORT).show();
						} else {
							if (AppData.isOnline(SearchUserByEmailActivity.this)) 
							{
								obj_Searchuserparameters
										.setDetails(searchByEmailTxtfld
												.getText().toString());
								obj_Searchuserparameters.setSearchby(
										Long.valueOf(SortSearch).toString());
								Intent i = new Intent();
								Bundle bun = new Bundle();
								bun.putSerializable(
										"matchparameter",
										obj_Searchuserparameters);
								i.putExtra("screenname", "Search Result of "
										+ searchByEmailTxtfld.getText());
								// The field is cleared only after the parameters and the title
								// have read its text, so both still carry the typed address.
								searchByEmailTxtfld.setText("");
								// Unlike the onCreate listener, this sends Friends 3.
								bun.putInt("Friends", 3);
								bun.putInt("nameorusername", 2);
								i.setClass(SearchUserByEmailActivity.this,
										SearchuserresultshowActivity.class);
								i.putExtras(bun);
								startActivity(i);
								AppData.arrLoadedActivity.add(SearchUserByEmailActivity.this);
							} else 
							{
								AppData.showToast(SearchUserByEmailActivity.this);
							}
						}
					}
				});
		
	}

	/**
	 * Parses SearchByEmail_URL_LINK on a worker thread while a progress dialog is showing. The
	 * handler then opens the result screen with the parsed list under "match" and Friends 2.
	 */
	public void LoadScreen() {
		LoadSearchByEmailUrl();

		dialog = ProgressDialog.show(this, "", "Loading....", true);

		// The Handler binds to the calling thread's looper, so handleMessage runs there and not on
		// the worker thread.
		final Handler loadingHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					Intent i = new Intent();
					// If no parse result is stored, this call throws, and the catch finishes every
					// recorded activity. In that case the dialog is not dismissed here.
					i.putExtra("match",
							ref_Searchusershowdetails.getarrSearchuserShowelementsnt());
					Bundle bun = new Bundle();
					bun.putInt("Friends", 2);
					i.putExtras(bun);
					i.putExtra("screenname", "Search Result of "
							+ searchByEmailTxtfld.getText());
					i.setClass(SearchUserByEmailActivity.this, SearchuserresultshowActivity.class);
					startActivity(i);
					dialog.dismiss();
				} catch (Exception e) {
					AppData.arrLoadedActivity.add(SearchUserByEmailActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity ac = AppData.arrLoadedActivity.get(i);
						ac.finish();
					}
				}

			}
		};

		new Thread() {
			@Override
			public void run() {
				try {

					// quit is called before loop, so loop returns at once. The worker thread ends
					// after sending its one message.
					Looper.prepare();
					ParseXMLSearchByNamedata(SearchByEmail_URL_LINK);
					Message msg = loadingHandler.obtainMessage();
					loadingHandler.sendMessage(msg);
					Looper.myLooper().quit();
					Looper.loop();
				} 
				catch (Exception ex) {
					AppData.arrLoadedActivity.add(SearchUserByEmailActivity.this);
					for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
						Activity ac = AppData.arrLoadedActivity.get(i);
						ac.finish();
					}

					String errMsg = ex.getMessage();
					return;
				}
			}
		}.start();
	}

	public void LoadSearchByEmailUrl() {
	}

	/**
	 * Fetches the XML at URL1 and runs it through SearchUserShowParser, then stores the parser's
	 * data set in ref_Searchusershowdetails.
	 */
	public void ParseXMLSearchByNamedata(String URL1) {
		try {
			// create a url object
			URL url = new URL(URL1);

			/* Get a SAXParser from the SAXPArserFactory */
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();

			/* Get the XMLReader of the SAXParser we created. */
			XMLReader xr = sp.getXMLReader();
			// Do not resolve external entities; ignore parsers that lack these features
			try {
				// Turns off resolving of external entities. A reader that does not support these
				// features throws a SAXException subclass, which is ignored, and parsing goes on
				// with its defaults.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}

			/* Create a new ContentHandler and apply it to the XML-Reader */
			SearchUserShowParser obj_SearchUserShowParser = new SearchUserShowParser();
			xr.setContentHandler(obj_SearchUserShowParser);

			// Reuses the earlier result object when one exists, so the parser works on that same
			// object rather than starting with a fresh one.
			if (ref_Searchusershowdetails != null) {
				obj_SearchUserShowParser
						.setMyAllSearchuserDataSet(ref_Searchusershowdetails);
			}
			// AppData.parse drives the reader over the URL's content. A failure here skips the
			// assignment below and leaves the earlier result in place.
			AppData.parse(xr, url);

			ref_Searchusershowdetails = obj_SearchUserShowParser
					.getMyAllSearchuserDataSet();

		} // try ends here

		catch (Exception ex) {

			ex.printStackTrace();
			AppData.arrLoadedActivity.add(SearchUserByEmailActivity.this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity ac = AppData.arrLoadedActivity.get(i);
				ac.finish();
			}
		}

	}

}
