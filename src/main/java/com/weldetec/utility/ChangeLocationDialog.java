/*
 * Lets the user pick a country, region and city from lists fetched from the server, edit a zip
 * code for the United States, and post the chosen location as XML. The constructor starts the
 * country fetch through WebServiceHelper with type 1, and the state and city buttons start fetches
 * with types 2 and 3. ReloadScreen receives that same type number, stores the parsed lists and,
 * for regions and cities, opens a picker. Region and city parsers are cached in arrayState and
 * arrayCity, keyed by country or region id, so a repeat choice skips the network. Chosen ids live
 * in the button tags and names in the button text, and post reads both. createObjects must run
 * before displayValues and clickEvents, because both use the view fields it fills.
 */
package com.weldetec.utility;

import org.apache.http.HttpStatus;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ParseException;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.Onlineusercitydetails;
import com.weldetec.BaseObject.Onlineusercityshow;
import com.weldetec.BaseObject.Onlineusercountrydetails;
import com.weldetec.BaseObject.Onlineusercountryshow;
import com.weldetec.BaseObject.Onlineuserregiondetails;
import com.weldetec.BaseObject.Onlineuserregionshow;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.OnlineuserCountryparser;
import com.weldetec.parser.OnlineuserRegionparser;
import com.weldetec.parser.Onlineusercityparser;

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

/**
 * Dialog that also acts as the ProgressAction for its own web service calls, so the helper can
 * show or close a spinner and hand back parsed results.
 */
public class ChangeLocationDialog extends Dialog implements
		ProgressAction {
	private Button btnCountry, btnState, btnCity ,btnSave,btnCancel;
	private EditText txtZip;
	private TextView txtCurrentlocation;
	private RelativeLayout Rlstate,Rlcity,Rlzip; 
	/**
	 * strcountry holds the name picked in the country list, and is matched against the list to
	 * find its details object.
	 */
	private String strcountry, strstate;
	/**
	 * Parallel arrays rebuilt for each picker: index j holds the name and id of the j-th list
	 * entry, so whichButton indexes both.
	 */
	private String[] arrcountryname = null;
	private Long[] arrcountryid = null;
	private String[] arrregionname = null;
	private Long[] arrregionid = null;
	/**
	 * Values shown by displayValues; a new pick that differs from them resets the lower levels to
	 * "All" or "All Cities".
	 */
	private String prevCountry, prevState;
	private String[] arrcityname = null;
	private Long[] arrcityid = null;
	private String zip;
	/**
	 * Set by LoadCity and LoadState just before ReloadScreen runs; true tells ReloadScreen to read
	 * the cache instead of the helper.
	 */
	private boolean isAlreadyCityParsed = false;
	private boolean isAlreadyStateParsed = false;
	private HttpResponseMessage objHttpResponseMessage;
	private ProgressDialog pdialog;
	private Activity context;
	private Onlineusercountryshow m_Onlineusercountryshow;
	private Onlineuserregionshow m_Onlineuserregionshow;
	private Onlineusercityshow m_Onlineusercityshow;
	private Onlineusercountrydetails m_Onlineusercountrydetails;
	private Onlineuserregiondetails m_Onlineuserregiondetails;
	private Onlineusercitydetails m_Onlineusercitydetails;
	/**
	 * Each cached region parser carries the countryId it was fetched for, and each city parser
	 * carries its regionId.
	 */
	private ArrayList<OnlineuserRegionparser> arrayState = new ArrayList<OnlineuserRegionparser>();
	private ArrayList<Onlineusercityparser> arrayCity = new ArrayList<Onlineusercityparser>();
	/** Object of Web Service Helper class for WebSevices callings */
	private WebServiceHelper obj_WebServiceHelper;
	/**
	 * Theme is passed to setContentView, so it must be a layout resource id. The context must be
	 * an Activity or the cast throws. The country fetch starts here, before any views are bound,
	 * and the empty details objects let LoadState read an id before any country is picked.
	 */
	public ChangeLocationDialog(Context context, int Theme) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(Theme);
		setCancelable(true);
		setCanceledOnTouchOutside(true);
		this.context = (Activity)context;
		m_Onlineusercountrydetails = new Onlineusercountrydetails();
		m_Onlineuserregiondetails = new Onlineuserregiondetails();
		LoadDataCountry();
	}
	
	/**
	 * Binds the views by the ids the caller supplies. The zip row starts hidden until
	 * displayValues or a United States pick shows it.
	 */
	public void createObjects(int txtCurrentLocationId,int btnCountryId,int btnStateId ,int btnCityId,int txtZipId,
			int btnSaveId ,int btnCancelId,int RlstateId , int RlcityId ,int RlzipId)
	{
		btnCountry=(Button) findViewById(btnCountryId);
		btnState=(Button) findViewById(btnStateId);
		btnCity=(Button) findViewById(btnCityId);
		txtZip =(EditText) findViewById(txtZipId);
		// Makes the keyboard show a Done action for the zip field.
		txtZip.setImeOptions(EditorInfo.IME_ACTION_DONE);
		btnSave=(Button) findViewById(btnSaveId);
		btnCancel=(Button) findViewById(btnCancelId);
		txtCurrentlocation=(TextView) findViewById(txtCurrentLocationId);
		Rlstate=(RelativeLayout) findViewById(RlstateId);;
		Rlcity=(RelativeLayout) findViewById(RlcityId);;
		Rlzip=(RelativeLayout) findViewById(RlzipId);;
		Rlzip.setVisibility(View.GONE);
	}
	
	/**
	 * Fills the buttons and summary from the saved location. Each id string goes through
	 * Long.valueOf, so it must be numeric. A null or bad value throws, and the catch leaves the
	 * later views unset. Example: country "India", state ": Kerala" and city "" give
	 * "India,Kerala".
	 */
	public void displayValues(String country, String state, String city, String zip,String countryId, String stateId, String cityId)
	{
		try{
		String strlocation = null;
		if (country != null) {
			strlocation = country ;
		}
			// state and city must not be null; their ": " prefix is stripped before they join the
			// summary.
			if (state.contains(": ")) {
				state = state.replace(": ", "");
			}
			if (!state.equals(""))
				strlocation = strlocation + "," + state ;
			
			if (city.contains(": ")) {
				city = city.replace(": ", "");
			}
			if (!city.equals(""))
				strlocation = strlocation + "," + city ;
			// Clears any single colons left after the ": " pairs were removed.
			if (strlocation.contains(":")) {
				strlocation = strlocation.replace(":", "");
			}

			this.zip = zip;
			if (country.length() > 0) ;
			if (country.contains(":")) {
				country = country.replaceAll(":", "");
			}
			btnCountry.setText(country);
			// Tags hold Long ids; LoadState, LoadCity and post read them back.
			btnCountry.setTag(Long.valueOf(countryId));
			prevCountry = country;

			if (state.length() > 0) ;
			if (state.contains(":")) {
				state = state.replaceAll(":", "");
			}
			btnState.setText(state);
			btnState.setTag(Long.valueOf(stateId));
			
			prevState = state;
			
			if (city != null) {
				if (city.contains(":")) {
					city = city.replaceAll(":", "");
				}
				btnCity.setText(city);
				btnCity.setTag(Long.valueOf(cityId));
			}

			txtCurrentlocation.setText(strlocation);
			
			// A zip containing "00000" or equal to the text "null" counts as no zip, and the row
			// is hidden. A value like "560001" is shown with the row visible.
			if (zip.contains("00000")) {
				txtZip.setText("");
				Rlzip.setVisibility(View.GONE);
			} else {
				if (zip.equalsIgnoreCase("null")) {
					txtZip.setText("");
					Rlzip.setVisibility(View.GONE);
				} else {
					txtZip.setText(zip);
					Rlzip.setVisibility(View.VISIBLE);
				}
			}
			} catch (Exception e) {
				e.printStackTrace();
		}
	}
	
	/**
	 * Wires the buttons. Each fetch click sets AppData.isloding first, so showProgress opens
	 * exactly one spinner for that request.
	 */
	public void clickEvents(Context c)
	{
		btnCountry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppData.isloding=true;
				try {
					if (AppData.isOnline(context)) {
						
						// Uses the list from the constructor's fetch. If ReloadScreen(1) has not
						// run yet, the list is null, the exception is caught inside
						// Opencountryname, and no picker opens.
						Opencountryname();
					} else {
						AppData.showToast(context);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		
		btnState.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppData.isloding=true;
				try {
					if (AppData.isOnline(context)) {
						LoadState();
						// Compares the state text at click time with prevState. A later pick in
						// the region list resets the city on its own.
						if (!btnState.getText().toString().equals(prevState)) {
							btnCity.setText("All Cities");
							btnCity.setTag(0);
						}
					} else {
						AppData.showToast(context);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		
		btnCity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppData.isloding=true;
				try {
					// Unlike country and state, this click runs without an online check.
					LoadCity();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		
		txtZip.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

			}
		});

		btnSave.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {

				// For the United States the zip must be at least five characters and must not
				// contain "00000". For example, "12345" posts, while "1234" and "00000" show a
				// toast. Other countries post without any zip check.
				if (btnCountry.getText().toString()
						.equalsIgnoreCase("United States")) {
					String getValue = txtZip.getText().toString();

					if (!getValue.equalsIgnoreCase("")) {
						if (getValue.length() >= 5
								&& !getValue.contains("00000")) {
							post();
						} else {
							Toast.makeText(context, "Invalid ZipCode",Toast.LENGTH_SHORT).show();
						}
					} else {
						Toast.makeText(context, "Invalid ZipCode",
								Toast.LENGTH_SHORT).show();
					}

				} else {
					post();
				}
			}
		});

		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				 dismiss();
			}
		});
		

	}
	
	/**
	 * Shows the spinner only when a click armed AppData.isloding, then disarms it so later calls
	 * show nothing until the next click.
	 */
	public void showProgress(AsyncTask<?, ?, ?> task) {
		if (AppData.isloding) {
			pdialog = ProgressDialog.show(context, "", "Loading....", true);
			pdialog.setCancelable(true);
			AppData.isloding = false;
		}
	}

	/**
	 * pdialog is kept after dismissing, so a repeat call dismisses the same dialog again.
	 */
	public void CloseProgress() {
		if (pdialog != null) {
			pdialog.dismiss();
		}
	}

	/**
	 * Case 1 stores the country list for Opencountryname. Cases 2 and 3 pick the region or city
	 * list, from the cache or from the helper, then build and show a picker for it.
	 */
	public void ReloadScreen(int Type) {
		switch (Type) {
		case 1:
			/** Parsing the Country details */
			try {
				m_Onlineusercountryshow = new Onlineusercountryshow();
				// The helper returns the parser it was built with in LoadDataCountry, so the cast
				// matches type 1.
				OnlineuserCountryparser my_countrynameDataParser = (OnlineuserCountryparser) obj_WebServiceHelper
						.GetParseData();
				m_Onlineusercountryshow = my_countrynameDataParser
						.getMyAllCountryDataSet();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case 2:
			/** Parsing the Region details, reusing cached ones for the selected country */
			try {
				if(isAlreadyStateParsed){
					
					// Scans the whole cache, so if several parsers share the country id, the last
					// one wins.
					for (int i = 0; i < arrayState.size(); i++) {
						
						if (arrayState.get(i).countryId == m_Onlineusercountrydetails
								.getCountryID()) {
							
							m_Onlineuserregionshow = arrayState.get(i)
									.getMyAllRegionDataSet();
							
						}

					}
					
					
				}else{
					
					// Stores the fresh parser, so the next LoadState for the same country finds it
					// and skips the fetch.
					OnlineuserRegionparser t_StateData =  (OnlineuserRegionparser) obj_WebServiceHelper.GetParseData();
					arrayState.add(t_StateData);
					OnlineuserRegionparser my_regionnameDataParser = (OnlineuserRegionparser) obj_WebServiceHelper
							.GetParseData();
					m_Onlineuserregionshow = my_regionnameDataParser
							.getMyAllRegionDataSet();
					
					
				}
				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			/**** Show list of Regions ****/
			try {

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Choose Region");
				// Sized from the current list; if the parse failed above, the list is null, this
				// throws, the catch runs, and no picker is shown.
				arrregionname = new String[m_Onlineuserregionshow
						.getRegionToList().size()];
				arrregionid = new Long[m_Onlineuserregionshow.getRegionToList()
						.size()];
				for (int j = 0; j < m_Onlineuserregionshow.getRegionToList()
						.size(); j++) {
					arrregionid[j] = (m_Onlineuserregionshow
							.getRegionToList().get(j)).getRegionID();
					arrregionname[j] = (m_Onlineuserregionshow
							.getRegionToList().get(j)).getRegionDescription();
				}

				builder.setItems(arrregionname,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Stores the picked id and name, then finds the details object
								// with the same description so LoadCity can use its region id.
								// With duplicate names, the last match wins.
								btnState.setTag(arrregionid[whichButton]);
								btnState.setText(arrregionname[whichButton]);
								String str = new String(
										arrregionname[whichButton]);
								ArrayList<Onlineuserregiondetails> regionList = m_Onlineuserregionshow
										.getRegionToList();
								arrregionname = new String[regionList.size()];
								for (int j = 0; j < regionList.size(); j++) {
									Onlineuserregiondetails m_regionObj = regionList
											.get(j);
									arrregionname[j] = m_regionObj
											.getRegionDescription();
									if (str.equals(arrregionname[j])) {
										m_Onlineuserregiondetails = m_regionObj;
										// Choosing a region other than the saved one resets the
										// city to "All Cities" with tag 0.
										if (!m_regionObj.getRegionDescription()
												.equalsIgnoreCase(prevState)) {
											btnCity.setText("All Cities");
											btnCity.setTag(0);
										}

									}
								}
							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.cancel();
							}
						});
				builder.show();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		case 3:
			/** Parsing the City details, reusing cached ones for the selected region */
			try {
				if(isAlreadyCityParsed){
					
					// Same cache scan as the region case, keyed by region id.
					for (int i = 0; i < arrayCity.size(); i++) {
						
						if (arrayCity.get(i).regionId == m_Onlineuserregiondetails
								.getRegionID()) {
							
							m_Onlineusercityshow = arrayCity.get(i)
									.getMyAllCityDataSet();
							
						}

					}
					
					
				}else{
					
					// Stores the fresh city parser under the region id set in LoadCity.
					Onlineusercityparser t_StateData =  (Onlineusercityparser) obj_WebServiceHelper.GetParseData();
					arrayCity.add(t_StateData);
					Onlineusercityparser my_citynameDataParser = (Onlineusercityparser) obj_WebServiceHelper
							.GetParseData();
					m_Onlineusercityshow = my_citynameDataParser
							.getMyAllCityDataSet();
					
					
				}

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			/**** Show list of Cities ****/
			try {

				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Choose City");
				arrcityname = new String[m_Onlineusercityshow.getCityToList()
						.size()];
				arrcityid = new Long[m_Onlineusercityshow.getCityToList().size()];
				for (int j = 0; j < m_Onlineusercityshow.getCityToList().size(); j++) {
					arrcityname[j] = (m_Onlineusercityshow
							.getCityToList().get(j)).getCityDescription();
					arrcityid[j] = (m_Onlineusercityshow
							.getCityToList().get(j)).getCityID();
				}

				builder.setItems(arrcityname,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// Stores the picked id and name, then finds the matching details
								// object by description.
								btnCity.setTag(arrcityid[whichButton]);
								btnCity.setText(arrcityname[whichButton]);
								String str = new String(arrcityname[whichButton]);
								ArrayList<Onlineusercitydetails> t_cityList = m_Onlineusercityshow
										.getCityToList();
								arrcityname = new String[t_cityList.size()];
								for (int j = 0; j < t_cityList.size(); j++) {
									Onlineusercitydetails m_cityObj = t_cityList
											.get(j);
									arrcityname[j] = m_cityObj
											.getCityDescription();
									if (str.equals(arrcityname[j])) {
										m_Onlineusercitydetails = m_cityObj;
									}
								}
							}
						});
				builder.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.cancel();
							}
						});
				builder.show();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			break;
		}
	}
	
	/**
	 * Reuses a cached region parser when one carries the current country id, and otherwise fetches
	 * regions with type 2.
	 */
	private void LoadState() {
		try {
			m_Onlineuserregionshow = new Onlineuserregionshow();
			for (int i = 0; i < arrayState.size(); i++) {
				
				if (arrayState.get(i).countryId == m_Onlineusercountrydetails
						.getCountryID()) {
					
					isAlreadyStateParsed = true;
					ReloadScreen(2);
					return;
					
				}

			}
			isAlreadyStateParsed = false;
			String statename_link = "";
			if (m_Onlineusercountrydetails != null) {
				// A zero or negative id means no country was picked in this dialog, so the id
				// saved in the button tag by displayValues is used.
				if (m_Onlineusercountrydetails.getCountryID() <= 0) {
					m_Onlineusercountrydetails
							.setCountryID((Long) btnCountry.getTag());
				}
				statename_link = WebServiceURL
						.GETONLINEUSER_REGIONNAMEURL(m_Onlineusercountrydetails
								.getCountryID());
			}
			OnlineuserRegionparser my_regionnameDataParser = new OnlineuserRegionparser();
			// Tags the parser with the country id so a later cache lookup can match it.
			my_regionnameDataParser.countryId=m_Onlineusercountrydetails.getCountryID();
			obj_WebServiceHelper = new WebServiceHelper(context,my_regionnameDataParser,statename_link, this,2);
			obj_WebServiceHelper.execute(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reuses a cached city parser for the current region id, and otherwise fetches cities for the
	 * country and region with type 3.
	 */
	private void LoadCity() {
		try {
			m_Onlineusercityshow = new Onlineusercityshow();
			for (int i = 0; i < arrayCity.size(); i++) {
				
				if (arrayCity.get(i).regionId == m_Onlineuserregiondetails
						.getRegionID()) {
					
					isAlreadyCityParsed = true;
					ReloadScreen(3);
					return;
					
				}

			}
			isAlreadyCityParsed = false;
			String cityname_link = "";
			if (m_Onlineusercountrydetails != null
					&& m_Onlineuserregiondetails != null) {
				if (m_Onlineusercountrydetails.getCountryID() <= 0) {
					m_Onlineusercountrydetails
							.setCountryID((Long) btnCountry.getTag());
				}
				// Falls back on the region id saved in the state button tag when no region was
				// picked in the list.
				if (m_Onlineuserregiondetails.getRegionID() <= 0) {
					m_Onlineuserregiondetails
							.setRegionID((Long) btnState.getTag());
				}

				cityname_link = WebServiceURL.GETONLINEUSER_CITYNAMEURL(
						m_Onlineusercountrydetails.getCountryID(),
						m_Onlineuserregiondetails.getRegionID());
			} else if ((Long) btnState.getTag() < 0) {
				cityname_link = WebServiceURL.GETONLINEUSER_CITYNAMEURL(
						(Long) btnCountry.getTag(), (Long) btnState.getTag());
			} else {
				Toast.makeText(context, "Select State first", Toast.LENGTH_LONG)
						.show();
			}
			Onlineusercityparser my_citynameDataParser = new Onlineusercityparser();
			// Tags the parser with the region id used as the cache key in ReloadScreen.
			my_citynameDataParser.regionId=m_Onlineuserregiondetails.getRegionID();
			obj_WebServiceHelper = new WebServiceHelper(context,my_citynameDataParser,cityname_link, this,3);
			obj_WebServiceHelper.execute(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the country list URL from the logged-in user's id and starts the fetch whose result
	 * lands in ReloadScreen case 1.
	 */
	private void LoadDataCountry() {
		try {

			String countryname_link = WebServiceURL
					.GETONLINEUSER_COUNTRYNAMEURL(UCGlobal.UserObj
							.getUserId());
			OnlineuserCountryparser my_countrynameDataParser = new OnlineuserCountryparser();
			obj_WebServiceHelper = new WebServiceHelper(context,my_countrynameDataParser,countryname_link, this,1);
			obj_WebServiceHelper.execute(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Shows the countries from the last ReloadScreen(1). A pick sets the button text and tag, then
	 * matches the name to find the details object that LoadState needs.
	 */
	private void Opencountryname() {
		try {
			/**** Show list of Country ****/
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("Choose Country");
			arrcountryname = new String[m_Onlineusercountryshow
					.getCountryToList().size()];
			arrcountryid = new Long[m_Onlineusercountryshow.getCountryToList()
					.size()];

			for (int j = 0; j < m_Onlineusercountryshow.getCountryToList()
					.size(); j++) {
				arrcountryname[j] = (m_Onlineusercountryshow
						.getCountryToList().get(j)).getCountryDescription();
				arrcountryid[j] = (m_Onlineusercountryshow
						.getCountryToList().get(j)).getCountryID();
			}

			builder.setItems(arrcountryname,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {

							btnCountry.setText(arrcountryname[whichButton]);
							btnCountry.setTag(arrcountryid[whichButton]);
							strcountry = new String(arrcountryname[whichButton]);
							ArrayList<Onlineusercountrydetails> t_countryList = m_Onlineusercountryshow
									.getCountryToList();
							arrcountryname = new String[t_countryList.size()];
							for (int j = 0; j < t_countryList.size(); j++) {
								Onlineusercountrydetails m_countryObj = t_countryList
										.get(j);
								arrcountryname[j] = m_countryObj
										.getCountryDescription();
								// Matches by description, so the details object follows the picked
								// name rather than the index.
								if (strcountry.equals(arrcountryname[j])) {
									m_Onlineusercountrydetails = m_countryObj;

									// The United States shows the zip row and every other country
									// hides it. The zip text is cleared in both cases.
									if (m_countryObj.getCountryDescription()
											.equalsIgnoreCase(
													"United States".trim())) {

										Rlzip.setVisibility(View.VISIBLE);
										if (!zip.contains("0")) {
											txtZip.setText("");

										} else {
											txtZip.setText("");
										}
									} else {
										txtZip.setText("");
										Rlzip.setVisibility(View.GONE);
									}

									// A country other than the saved one resets the state to "All"
									// and the city to "All Cities", both with Integer tag 0.
									if (!m_countryObj.getCountryDescription()
											.equalsIgnoreCase(prevCountry)) {
										btnState.setText("All");
										btnState.setTag(0);
										btnCity.setText("All Cities");
										btnCity.setTag(0);
									}
								}
							}
						}
					});

			builder.setNegativeButton("Cancel",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							dialog.cancel();
						}
					});
			builder.show();

		} catch (Exception ex) {
			ex.getStackTrace();
		}
	}
	
	/**
	 * Reads the chosen names and ids, builds the ProfileLocation XML, and posts it form-encoded. A
	 * 200 status leads to ParseXMLProfileDATA and any other status shows a toast. A new client is
	 * created for each call and shut down in finally.
	 */
	private void post() {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		try {
			if (AppData.isOnline(context)) {
				String strzip = txtZip.getText().toString();
				String strcountry = btnCountry.getText().toString();

				try {
					// Drops a single leading space. Empty text makes charAt throw, which is
					// caught, so the empty value is sent as is.
					if (strcountry.charAt(0) == ' ') {
						strcountry = strcountry.substring(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				String strstate = btnState.getText().toString();
				try {

					if (strstate.charAt(0) == ' ') {
						strstate = strstate.substring(1);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				String strcity = btnCity.getText().toString();

				try {
					if (strcity.charAt(0) == ' ') {
						strcity = strcity.substring(1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				final String URLID = Constant.ServerAddress + "xml_profile_location.php?";

				// Names and zip are HTML-escaped. The ids are the button tags rendered by string
				// concatenation.
				String xmlstring = "<?xml version='1.0' encoding='utf-8'?>"
						+ "<ProfileLocation>"
						+ "<UserId>"
						+ UCGlobal.UserObj.getUserId()
						+ "</UserId>"
						+ "<GeoLocation>"
						+ "<CountryName>"
						+ TextUtils.htmlEncode(strcountry)
						+ "</CountryName>"
						+ "<RegionName>"
						+ TextUtils.htmlEncode(strstate)
						+ "</RegionName>"
						+ "<CityName>"
						+ TextUtils.htmlEncode(strcity)
						+ "</CityName>"
						+ "<CountryId>"
						+ btnCountry.getTag()
						+ "</CountryId>"
						+ "<RegionId>"
						+ btnState.getTag()
						+ "</RegionId>"
						+

						"<CityId>"
						+ btnCity.getTag()
						+ "</CityId>"
						+ "<ZipCode>"
						+ TextUtils.htmlEncode(strzip)
						+ "</ZipCode>"
						+ "</GeoLocation>"
						+ "</ProfileLocation>";

				// Removes every "null" substring, so a null tag renders as an empty element, for
				// example <RegionId></RegionId>.
				if (xmlstring.contains("null")) {
					xmlstring = xmlstring.replace("null", "");
				}

				HttpPost httpPost = new HttpPost(URLID);
				httpPost.setHeader("User-Agent",
						"Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
				httpPost.setHeader("Accept",
						"text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
				httpPost.setHeader("Content-Type",
						"application/x-www-form-urlencoded");

				StringEntity tmp = null;
				try {
					// URL-encodes the whole XML so it travels as the single form field XMLData.
					// UTF-8 is always supported, so the catch should not be reached.
					tmp = new StringEntity("XMLData="
							+ URLEncoder.encode(xmlstring, "UTF-8"), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				httpPost.setEntity(tmp);
				HttpContext localContext = new BasicHttpContext();
				HttpResponse response = httpClient.execute(httpPost, localContext);
				int s = response.getStatusLine().getStatusCode();
				HttpEntity entity = response.getEntity();
				// The body is read before the status check, whether or not the status is 200.
				String data = _getResponseBody(entity);
				if (s == HttpStatus.SC_OK) {
					ParseXMLProfileDATA(data);
				} else {
					Toast.makeText(context, "Profile change failed",Toast.LENGTH_LONG).show();
				}
			} else {
				AppData.showToast(context);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}
	
	/**
	 * Parses the server reply with a SAX handler. Response code 0 means success, which sets
	 * AppData.islocationcancel and closes the dialog; any other code shows a failure toast.
	 */
	public void ParseXMLProfileDATA(String data) {
		try {
			AllHttpResponseParser obj_AllHttpResponseParser = new AllHttpResponseParser();
			Xml.parse(data, obj_AllHttpResponseParser);
			objHttpResponseMessage = obj_AllHttpResponseParser
					.getMyAllHttpResponse();
			if (objHttpResponseMessage.getResponseCode() == 0) {
				Toast.makeText(context,
						"Profile location changed successfully",
						Toast.LENGTH_LONG).show();
				AppData.islocationcancel=true;
				dismiss();
			} else {
				Toast.makeText(context, "Update failed", Toast.LENGTH_LONG)
						.show();
			}

		} catch (Exception ex) {
			// Any parse error adds this activity to AppData.arrLoadedActivity and finishes every
			// activity in that list.
			AppData.arrLoadedActivity.add(context);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity act = AppData.arrLoadedActivity.get(i);
				act.finish();
			}
			ex.printStackTrace();
		}

	}
	
	/**
	 * Reads the whole entity into a String in 1024-character chunks. A null stream gives "". A
	 * declared length above Integer.MAX_VALUE is rejected, while an unknown length of -1 passes.
	 */
	public String _getResponseBody(final HttpEntity entity)
			throws IOException, ParseException {

		if (entity == null) {
			throw new IllegalArgumentException("HTTP entity may not be null");
		}

		InputStream instream = entity.getContent();
		String charset, result;
		if (instream == null) {
			return "";
		}
		if (entity.getContentLength() > Integer.MAX_VALUE) {
			throw new IllegalArgumentException(
					"HTTP entity too large to be buffered in memory");
		}
		// Without a charset in Content-Type, it falls back on the HttpCore default, ISO-8859-1.
		charset = getContentCharSet(entity);
		if (charset == null) {
			charset = HTTP.DEFAULT_CONTENT_CHARSET;
		}
		Reader reader = new InputStreamReader(instream, charset);
		StringBuilder buffer = new StringBuilder();
		try {
			char[] tmp = new char[1024];
			int l;
			while ((l = reader.read(tmp)) != -1) {
				buffer.append(tmp, 0, l);
			}
		} finally {
			reader.close();
		}

		result = buffer.toString();

		return result;
	}

	/**
	 * Returns the charset parameter of the first Content-Type element. For example, "text/xml;
	 * charset=UTF-8" gives "UTF-8", and no header or no parameter gives null.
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
	
}
