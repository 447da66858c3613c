/*
 * Each choice button shows a name and keeps its id as a Long tag, set only through setChoice.
 * Tapping country, state or city starts WebServiceHelper with a type of 1, 2 or 3. Through the
 * ProgressAction callbacks a dialog is shown and closed, and ReloadScreen, given that type, turns
 * the parsed list into a choice dialog. Search and back both close the screen with RESULT_OK and
 * the same two extras, told apart by comingfrom.
 */
package com.weldetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.weldetec.BaseObject.Onlineusercitydetails;
import com.weldetec.BaseObject.Onlineusercountrydetails;
import com.weldetec.BaseObject.Onlineuserregiondetails;
import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.DB.BaseSearchOnlineUserMain;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.parser.OnlineuserCountryparser;
import com.weldetec.parser.OnlineuserRegionparser;
import com.weldetec.parser.Onlineusercityparser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.WebServiceHelper;

import java.util.ArrayList;

/**
 * The online users' custom search, started for result by OnlineuserActivity (request code 8):
 * country, state and city from the location lists, gender and an age range. Search saves the
 * criteria through BaseSearchOnlineUserMain (ids; gender as its index in genders) and returns
 * them as "matchparameter" with "comingfrom" "search" and AppData.isdatasend set. Back returns
 * "back" without isdatasend, and the customcheck/fromonline flags make OnlineuserActivity keep
 * the list it shows.
 */
public class Onlineusersearchactivity extends Activity implements ProgressAction {
	/**
	 * A gender's index here is the id kept in its tag and saved, e.g. Female is 2.
	 */
	private String[] genders = { "Any", "Male", "Female", "Couple" };
	private Button btnCountry, btnState, btnCity, btnGender;
	private EditText txtAgeFrom, txtAgeTo;
	private ProgressDialog pdialog;
	private WebServiceHelper obj_WebServiceHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.onlineuser_search);
		Constant.CONTEXT = this;
		btnCountry = (Button) findViewById(R.id.onlineuser_countrysearch);
		btnState = (Button) findViewById(R.id.onlineuser_statesearch);
		btnCity = (Button) findViewById(R.id.onlineuser_citysearch);
		btnGender = (Button) findViewById(R.id.onlineuser_gendersearch);
		txtAgeFrom = (EditText) findViewById(R.id.onlineuser_agesearchfrom);
		txtAgeTo = (EditText) findViewById(R.id.onlineuser_agesearchto);
		// Defaults used when no search is saved: every place is Any with id 0, and gender is Any.
		setChoice(btnCountry, "Any", 0);
		setChoice(btnState, "Any", 0);
		setChoice(btnCity, "Any", 0);
		setChoice(btnGender, genders[0], 0);

		// The last search of this user, as Search saved it: names, gender, ages, then the ids.
		ArrayList<String> last = new BaseSearchOnlineUserMain(this).getDetailsByUserId(String
				.valueOf(UCGlobal.UserObj.getUserId()));
		if (last != null) {
			// Ids were saved as text, so they are parsed back; the saved gender text, e.g. "2", is
			// both the index of its name and the new tag.
			setChoice(btnCountry, last.get(0), Long.valueOf(last.get(6)));
			setChoice(btnState, last.get(1), Long.valueOf(last.get(7)));
			setChoice(btnCity, last.get(2), Long.valueOf(last.get(8)));
			setChoice(btnGender, genders[Integer.valueOf(last.get(3))], Integer.valueOf(last.get(3)));
			txtAgeFrom.setText(last.get(4));
			txtAgeTo.setText(last.get(5));
		}

		btnCountry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				load(WebServiceURL.GETONLINEUSER_COUNTRYNAMEURL(UCGlobal.UserObj.getUserId()),
						new OnlineuserCountryparser(), 1);
			}
		});
		btnState.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The tag is always a Long because setChoice takes a long and boxes it, so the
				// cast holds; 0 is Any, so a state list needs a country first.
				if ((Long) btnCountry.getTag() == 0) {
					Toast.makeText(Onlineusersearchactivity.this, "Select Country first", Toast.LENGTH_SHORT).show();
				} else {
					load(WebServiceURL.GETONLINEUSER_REGIONNAMEURL((Long) btnCountry.getTag()),
							new OnlineuserRegionparser(), 2);
				}
			}
		});
		btnCity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ((Long) btnState.getTag() == 0) {
					Toast.makeText(Onlineusersearchactivity.this, "Select State first", Toast.LENGTH_SHORT).show();
				} else {
					// Cities are requested by country and state id together.
					load(WebServiceURL.GETONLINEUSER_CITYNAMEURL((Long) btnCountry.getTag(),
							(Long) btnState.getTag()), new Onlineusercityparser(), 3);
				}
			}
		});
		btnGender.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Gender needs no download: the four names map to ids 0 to 3.
				choose(btnGender, "Choose Gender", genders, new Long[] { 0L, 1L, 2L, 3L });
			}
		});
		((Button) findViewById(R.id.onlineuser_search_search)).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				search();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Overriding back makes the screen set a result here instead of finishing with
		// RESULT_CANCELED.
		AppData.isdatasend = false;
		AppData.customcheck = true;
		AppData.fromonline = true;
		finishWith(new Searchuserparameters(), "back");
	}

	private void search() {
		// Cast to int for the storage calls; one row per user is kept, inserted the first time and
		// updated after that.
		int userId = (int) UCGlobal.UserObj.getUserId();
		String country = btnCountry.getText().toString();
		String state = btnState.getText().toString();
		String city = btnCity.getText().toString();
		// Tags are written as their numbers, e.g. "0" for Any, both to the table and to the
		// result.
		String gender = String.valueOf(btnGender.getTag());
		String ageFrom = txtAgeFrom.getText().toString();
		String ageTo = txtAgeTo.getText().toString();
		String countryId = String.valueOf(btnCountry.getTag());
		String regionId = String.valueOf(btnState.getTag());
		String cityId = String.valueOf(btnCity.getTag());

		BaseSearchOnlineUserMain m_BaseSearchOnlineUserMain = new BaseSearchOnlineUserMain(this);
		if (m_BaseSearchOnlineUserMain.getDetailsByUserId(String.valueOf(userId)) == null) {
			m_BaseSearchOnlineUserMain.insertData(userId, country, state, city, gender, ageFrom, ageTo,
					countryId, regionId, cityId);
		} else {
			m_BaseSearchOnlineUserMain.UpdateTable(userId, country, state, city, gender, ageFrom, ageTo,
					countryId, regionId, cityId);
		}
		Searchuserparameters obj_Searchuserparameters = new Searchuserparameters();
		// The result carries ids, not names; the names go only to the saved row.
		obj_Searchuserparameters.setCountry(countryId);
		obj_Searchuserparameters.setState(regionId);
		obj_Searchuserparameters.setCity(cityId);
		obj_Searchuserparameters.setGender(gender);
		obj_Searchuserparameters.setAgefrom(ageFrom);
		obj_Searchuserparameters.setAgeto(ageTo);
		AppData.isdatasend = true;
		finishWith(obj_Searchuserparameters, "search");
	}

	private void finishWith(Searchuserparameters parameters, String comingfrom) {
		Intent data = new Intent();
		data.putExtra("matchparameter", parameters);
		data.putExtra("comingfrom", comingfrom);
		setResult(RESULT_OK, data);
		finish();
	}

	private void setChoice(Button button, String name, long id) {
		button.setText(name);
		button.setTag(id);
	}

	private void load(String url, Object parser, int type) {
		if (AppData.isOnline(this)) {
			// Kept in a field because ReloadScreen reads its parsed data later; a new tap replaces
			// it.
			obj_WebServiceHelper = new WebServiceHelper(this, parser, url, this, type);
			obj_WebServiceHelper.execute(true);
		} else {
			AppData.showToast(this);
		}
	}

	/** A list to pick from; "Any" (id 0) first where the place lists give no such entry. */
	private void choose(final Button button, String title, final String[] names, final Long[] ids) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setItems(names, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// The chosen index picks from both arrays, so names and ids must be in the same
				// order.
				setChoice(button, names[which], ids[which]);
				// A new country or state empties the narrower choices under it.
				if (button == btnCountry) {
					// Choosing a country resets state and city to Any, choosing a state resets
					// only the city, and city or gender resets nothing; choosing the same entry
					// again still resets.
					setChoice(btnState, "Any", 0);
				}
				if (button != btnCity && button != btnGender) {
					setChoice(btnCity, "Any", 0);
				}
			}
		});
		builder.setNegativeButton("Cancel", null);
		builder.show();
	}

	public void showProgress(AsyncTask<?, ?, ?> task) {
		pdialog = ProgressDialog.show(this, "", "Loading....", true);
	}

	public void CloseProgress() {
		// pdialog is null until showProgress has run.
		if (pdialog != null) {
			pdialog.dismiss();
		}
	}

	/** Shows the country (1), region (2) or city (3) list the helper has parsed. */
	public void ReloadScreen(int Type) {
		ArrayList<String> names = new ArrayList<String>();
		ArrayList<Long> ids = new ArrayList<Long>();
		// Any with id 0 heads every list, so choosing it clears that level just as the defaults
		// do.
		names.add("Any");
		ids.add(0L);
		if (Type == 1) {
			for (Onlineusercountrydetails c : ((OnlineuserCountryparser) obj_WebServiceHelper.GetParseData())
					.getMyAllCountryDataSet().getCountryToList()) {
				names.add(c.getCountryDescription());
				ids.add(c.getCountryID());
			}
			choose(btnCountry, "Choose Country", names.toArray(new String[0]), ids.toArray(new Long[0]));
		} else if (Type == 2) {
			for (Onlineuserregiondetails r : ((OnlineuserRegionparser) obj_WebServiceHelper.GetParseData())
					.getMyAllRegionDataSet().getRegionToList()) {
				names.add(r.getRegionDescription());
				ids.add(r.getRegionID());
			}
			choose(btnState, "Choose Region", names.toArray(new String[0]), ids.toArray(new Long[0]));
		} else {
			for (Onlineusercitydetails c : ((Onlineusercityparser) obj_WebServiceHelper.GetParseData())
					.getMyAllCityDataSet().getCityToList()) {
				names.add(c.getCityDescription());
				ids.add(c.getCityID());
			}
			choose(btnCity, "Choose City", names.toArray(new String[0]), ids.toArray(new Long[0]));
		}
	}
}
