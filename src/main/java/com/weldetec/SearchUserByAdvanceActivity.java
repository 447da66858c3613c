/*
 * Builds the advanced user search form from saved criteria and pickers, then starts the search.
 * Place buttons keep their chosen id as a Long tag, while the other criteria live in
 * obj_Searchuserparameters, and show() copies those into button labels after each change. Country,
 * state and city lists are fetched from the server in that order, each needing the wider place
 * picked first, and a new pick clears the narrower ones. Multiple-choice lists and the area code
 * come back through onActivityResult, keyed by request and result code, and ages come from a
 * dialog. On search the ids are copied into the parameters, the user's saved row is inserted or
 * updated, and the result screen is started.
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
import android.widget.Button;
import android.widget.Toast;

import com.weldetec.BaseObject.Onlineusercitydetails;
import com.weldetec.BaseObject.Onlineusercountrydetails;
import com.weldetec.BaseObject.Onlineuserregiondetails;
import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.BaseObject.Searchuseruser;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.DB.BaseSearchUserMain;
import com.weldetec.Layout.ProgressAction;
import com.weldetec.Layout.SegmentedControlforSearchuseer;
import com.weldetec.parser.OnlineuserCountryparser;
import com.weldetec.parser.OnlineuserRegionparser;
import com.weldetec.parser.Onlineusercityparser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.WebServiceHelper;

import java.util.ArrayList;

/**
 * The "Advance Search" tab of WeldetecTabContainerActivity: the area code (IntermediateClass),
 * country, state and city from the location lists, genders, sexualities, statuses and
 * ethnicities (several at a time, through Searchusershowlistactivity), an age range and the sort
 * segments. The container's search button saves the criteria through BaseSearchUserMain, which
 * fills the form again next time, and opens SearchuserresultshowActivity on them with Friends 0.
 */
public class SearchUserByAdvanceActivity extends Activity implements ProgressAction {
	/**
	 * Items offered by the multiple-choice lists for request codes 1 to 4; the checked ones come
	 * back joined by commas.
	 */
	private String[] genders = { "Male", "Female", "Couple" };
	private String[] sexualities = { "Straight", "Bi-Curious", "Bisexual", "Gay", "Transgender" };
	private String[] statuses = { "Separated", "Single", "Widowed", "Divorced", "Married", "Attached" };
	private String[] ethnicities = { "White", "Black", "Asian", "Hispanic", "East Indian", "Native American",
			"Mediterranean", "Middle Eastern", "Mixed Race", "Other" };
	private Button btnAreaCode, btnCountry, btnState, btnCity, btnGender, btnAgeFrom, btnAgeTo, btnSexuality,
			btnStatus, btnEthenticity;
	/**
	 * Sort segments; a single searchby value backs both, "1" for recent login and "2" for join
	 * date.
	 */
	private SegmentedControlforSearchuseer RecentLogin, JoinDate;
	/** The criteria but the places, whose ids are the tags of their buttons. */
	private Searchuserparameters obj_Searchuserparameters = new Searchuserparameters();
	/**
	 * Kept so ReloadScreen can read the data parsed by the last load().
	 */
	private WebServiceHelper obj_WebServiceHelper;
	private ProgressDialog pdialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchadvance);
		btnAreaCode = (Button) findViewById(R.id.searchByAdvanceAreaCodeBtn);
		btnCountry = (Button) findViewById(R.id.searchByAdvanceCountryBtn);
		btnState = (Button) findViewById(R.id.searchByAdvanceStateBtn);
		btnCity = (Button) findViewById(R.id.searchByAdvanceCityBtn);
		btnGender = (Button) findViewById(R.id.searchByAdvanceGenderBtn);
		btnAgeFrom = (Button) findViewById(R.id.searchByAdvanceAgeFromBtn);
		btnAgeTo = (Button) findViewById(R.id.searchByAdvanceAgeToBtn);
		btnSexuality = (Button) findViewById(R.id.searchByAdvanceSexualityBtn);
		btnStatus = (Button) findViewById(R.id.searchByAdvanceStatusBtn);
		btnEthenticity = (Button) findViewById(R.id.searchByAdvanceEthenticityBtn);
		RecentLogin = (SegmentedControlforSearchuseer) findViewById(R.id.optionByAdvanceRecentLogin);
		JoinDate = (SegmentedControlforSearchuseer) findViewById(R.id.optionByAdvanceJoinDate);
		// Every place button starts at "Any" with tag 0, so its tag is a Long even when no search
		// was saved; the click handlers and search() read it as one.
		setPlace(btnCountry, "Any", 0);
		setPlace(btnState, "Any", 0);
		setPlace(btnCity, "Any", 0);

		// The last search of this user, in BaseSearchUserMain's column order.
		ArrayList<String> last = new BaseSearchUserMain(this).getDetailsByUserId(String.valueOf(UCGlobal.UserObj
				.getUserId()));
		// Indexes follow BaseSearchUserMain: 0 miles, 1 to 3 the place names, 4 to 12 the other
		// criteria, 13 to 15 the place ids, the same order search() stores them in. Long.valueOf
		// throws on an id that isn't numeric text.
		if (last != null) {
			setPlace(btnCountry, last.get(1), Long.valueOf(last.get(13)));
			setPlace(btnState, last.get(2), Long.valueOf(last.get(14)));
			setPlace(btnCity, last.get(3), Long.valueOf(last.get(15)));
			obj_Searchuserparameters.setMiles(last.get(0));
			obj_Searchuserparameters.setGender(last.get(4));
			obj_Searchuserparameters.setPurpose(last.get(5));
			obj_Searchuserparameters.setAgefrom(last.get(6));
			obj_Searchuserparameters.setAgeto(last.get(7));
			obj_Searchuserparameters.setUserstatus(last.get(8));
			obj_Searchuserparameters.setSexuality(last.get(9));
			obj_Searchuserparameters.setStatus(last.get(10));
			obj_Searchuserparameters.setEthenticity(last.get(11));
			obj_Searchuserparameters.setSearchby(last.get(12));
			// Both segments follow the saved searchby, so a value other than "1" or "2" leaves
			// both unchecked.
			RecentLogin.setChecked(last.get(12).equals("1"));
			JoinDate.setChecked(last.get(12).equals("2"));
		}
		// Labels are drawn only after the saved criteria are loaded, so a restored search shows
		// its own values.
		show();

		// The container's home button now closes this tab's activity.
		WeldetecTabContainerActivity.Homebtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		btnAreaCode.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Request 5; the chosen number comes back as result 2, which onActivityResult
				// handles by result code alone.
				startActivityForResult(new Intent(SearchUserByAdvanceActivity.this, IntermediateClass.class), 5);
			}
		});
		btnCountry.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				load(WebServiceURL.GETONLINEUSER_COUNTRYNAMEURL(UCGlobal.UserObj.getUserId()),
						new OnlineuserCountryparser(), 1);
			}
		});
		btnState.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Tag 0 means "Any", so regions are only fetched for a chosen country; the cast
				// unboxes the Long set by setPlace.
				if ((Long) btnCountry.getTag() == 0) {
					Toast.makeText(SearchUserByAdvanceActivity.this, "Select Country first", Toast.LENGTH_SHORT).show();
				} else {
					load(WebServiceURL.GETONLINEUSER_REGIONNAMEURL((Long) btnCountry.getTag()),
							new OnlineuserRegionparser(), 2);
				}
			}
		});
		btnCity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if ((Long) btnState.getTag() == 0) {
					Toast.makeText(SearchUserByAdvanceActivity.this, "Select State first", Toast.LENGTH_SHORT).show();
				} else {
					// Cities are requested by both the country id and the state id.
					load(WebServiceURL.GETONLINEUSER_CITYNAMEURL((Long) btnCountry.getTag(), (Long) btnState.getTag()),
							new Onlineusercityparser(), 3);
				}
			}
		});
		btnGender.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GoToNextScreen(1, "Gender", genders);
			}
		});
		btnSexuality.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GoToNextScreen(2, "Sexuality", sexualities);
			}
		});
		btnStatus.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GoToNextScreen(3, "Status", statuses);
			}
		});
		btnEthenticity.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				GoToNextScreen(4, "Ethnicity", ethnicities);
			}
		});
		btnAgeFrom.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				chooseAge(true);
			}
		});
		btnAgeTo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				chooseAge(false);
			}
		});
		// Tapping a segment records its sort key, which search() saves and the next onCreate uses
		// to check the segments.
		RecentLogin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				obj_Searchuserparameters.setSearchby("1");
			}
		});
		JoinDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				obj_Searchuserparameters.setSearchby("2");
			}
		});
	}

	/** The container's search button searches with this tab's criteria while it is shown. */
	@Override
	protected void onResume() {
		super.onResume();
		// Binding in onResume makes the container's shared search button act for this tab each
		// time it comes to the front; offline, only a toast is shown.
		WeldetecTabContainerActivity.searchuser_searchbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (AppData.isOnline(SearchUserByAdvanceActivity.this)) {
					search();
				} else {
					AppData.showToast(SearchUserByAdvanceActivity.this);
				}
			}
		});
	}

	private void search() {
		Searchuserparameters p = obj_Searchuserparameters;
		// Place ids come from the tags, so "Any" is sent as "0"; the other criteria are already in
		// the parameters.
		p.setCountry(String.valueOf(btnCountry.getTag()));
		p.setState(String.valueOf(btnState.getTag()));
		p.setCity(String.valueOf(btnCity.getTag()));
		int userId = (int) UCGlobal.UserObj.getUserId();
		BaseSearchUserMain m_BaseSearchUserMain = new BaseSearchUserMain(this);
		// One row per user: the first search inserts it and later ones overwrite it. The button
		// labels are stored as the place names that onCreate shows again.
		if (m_BaseSearchUserMain.getDetailsByUserId(String.valueOf(userId)) == null) {
			m_BaseSearchUserMain.insertData(userId, p.getMiles(), btnCountry.getText().toString(), btnState.getText()
					.toString(), btnCity.getText().toString(), p.getGender(), p.getPurpose(), p.getAgefrom(), p
					.getAgeto(), p.getUserstatus(), p.getSexuality(), p.getStatus(), p.getEthenticity(), p
					.getSearchby(), p.getCountry(), p.getState(), p.getCity());
		} else {
			m_BaseSearchUserMain.UpdateTable(userId, p.getMiles(), btnCountry.getText().toString(), btnState
					.getText().toString(), btnCity.getText().toString(), p.getGender(), p.getPurpose(), p
					.getAgefrom(), p.getAgeto(), p.getUserstatus(), p.getSexuality(), p.getStatus(), p
					.getEthenticity(), p.getSearchby(), p.getCountry(), p.getState(), p.getCity());
		}
		Intent i = new Intent();
		Bundle bun = new Bundle();
		bun.putSerializable("matchparameter", p);
		// Friends 0 and the screen title go with the criteria to the result screen.
		bun.putInt("Friends", 0);
		bun.putString("screenname", "Advance Search Result");
		i.setClass(this, SearchuserresultshowActivity.class);
		i.putExtras(bun);
		startActivity(i);
		AppData.arrLoadedActivity.add(this);
	}

	/** Shows each criterion; a blank one reads "Any". */
	private void show() {
		Searchuserparameters p = obj_Searchuserparameters;
		// values and buttons are parallel arrays, so each criterion must stay at the index of its
		// button.
		String[] values = { p.getAreaCode(), p.getGender(), p.getAgefrom(), p.getAgeto(), p.getSexuality(),
				p.getStatus(), p.getEthenticity() };
		Button[] buttons = { btnAreaCode, btnGender, btnAgeFrom, btnAgeTo, btnSexuality, btnStatus, btnEthenticity };
		for (int i = 0; i < buttons.length; i++) {
			// A value that is blank after trimming, such as the single space stored for an "Any"
			// age, is labelled "Any".
			buttons[i].setText(values[i].trim().length() == 0 ? "Any" : values[i]);
		}
	}

	private void setPlace(Button button, String name, long id) {
		button.setText(name);
		// The long is boxed into a Long tag, which the (Long) casts in the click handlers rely on.
		button.setTag(id);
	}

	/** Opens the multiple choice list; the choice comes back as result 1 with "match". */
	private void GoToNextScreen(int RequestCode, String Title, String[] Data) {
		Intent intent = new Intent(this, Searchusershowlistactivity.class);
		intent.putExtra("ScreenTitle", Title);
		intent.putExtra("Data", Data);
		// The request code, 1 to 4, tells onActivityResult which criterion the choice belongs to.
		startActivityForResult(intent, RequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 2 carries the area code from IntermediateClass. A result other than 1 or 2, such
		// as a cancel, changes nothing, though show() still runs.
		if (resultCode == 2) {
			obj_Searchuserparameters.setAreaCode(data.getCharSequenceExtra("number").toString());
		} else if (resultCode == 1) {
			String chosen = "";
			@SuppressWarnings("unchecked")
			ArrayList<Searchuseruser> arrSearchData = (ArrayList<Searchuseruser>) data.getSerializableExtra("match");
			for (Searchuseruser Dt : arrSearchData) {
				if (Dt.getValue()) {
					// Checked names are joined by commas in list order. For example, Male and
					// Couple checked gives "Male,Couple", and nothing checked gives a blank
					// criterion that shows as "Any".
					chosen += (chosen.length() > 0 ? "," : "") + Dt.getSearchusername();
				}
			}
			if (requestCode == 1) {
				obj_Searchuserparameters.setGender(chosen);
			} else if (requestCode == 2) {
				obj_Searchuserparameters.setSexuality(chosen);
			} else if (requestCode == 3) {
				obj_Searchuserparameters.setStatus(chosen);
			} else if (requestCode == 4) {
				obj_Searchuserparameters.setEthenticity(chosen);
			}
		}
		show();
	}

	private void chooseAge(final boolean from) {
		// 83 entries: "Any", then ages 18 to 99, since ages[i] is 17 + i (i = 1 gives 18, i = 82
		// gives 99).
		final String[] ages = new String[83];
		ages[0] = "Any";
		for (int i = 1; i < ages.length; i++) {
			ages[i] = String.valueOf(17 + i);
		}
		new AlertDialog.Builder(this).setTitle(from ? "Age from" : "Age to")
				.setItems(ages, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// "Any" is stored as a single space, which show() trims to blank and
						// labels "Any".
						String age = which == 0 ? " " : ages[which];
						if (from) {
							obj_Searchuserparameters.setAgefrom(age);
						} else {
							obj_Searchuserparameters.setAgeto(age);
						}
						show();
					}
				}).setNegativeButton("Cancel", null).show();
	}

	/**
	 * ReloadScreen casts the parsed data by type, so each call pairs its parser with the matching
	 * type: 1 country, 2 region, 3 city. Offline, only a toast is shown.
	 */
	private void load(String url, Object parser, int type) {
		if (AppData.isOnline(this)) {
			obj_WebServiceHelper = new WebServiceHelper(this, parser, url, this, type);
			obj_WebServiceHelper.execute(true);
		} else {
			AppData.showToast(this);
		}
	}

	public void showProgress(AsyncTask<?, ?, ?> task) {
		pdialog = ProgressDialog.show(this, "", "Loading....", true);
	}

	public void CloseProgress() {
		if (pdialog != null) {
			pdialog.dismiss();
		}
	}

	/** Shows the country (1), region (2) or city (3) list the helper has parsed, "Any" first. */
	public void ReloadScreen(int Type) {
		// names and ids are parallel lists with "Any" and 0 at index 0, so the dialog position
		// picks both the label and the id.
		final ArrayList<String> names = new ArrayList<String>();
		final ArrayList<Long> ids = new ArrayList<Long>();
		names.add("Any");
		ids.add(0L);
		final Button button;
		if (Type == 1) {
			button = btnCountry;
			for (Onlineusercountrydetails c : ((OnlineuserCountryparser) obj_WebServiceHelper.GetParseData())
					.getMyAllCountryDataSet().getCountryToList()) {
				names.add(c.getCountryDescription());
				ids.add(c.getCountryID());
			}
		} else if (Type == 2) {
			button = btnState;
			for (Onlineuserregiondetails r : ((OnlineuserRegionparser) obj_WebServiceHelper.GetParseData())
					.getMyAllRegionDataSet().getRegionToList()) {
				names.add(r.getRegionDescription());
				ids.add(r.getRegionID());
			}
		} else {
			// Any type other than 1 or 2 is read as a city list.
			button = btnCity;
			for (Onlineusercitydetails c : ((Onlineusercityparser) obj_WebServiceHelper.GetParseData())
					.getMyAllCityDataSet().getCityToList()) {
				names.add(c.getCityDescription());
				ids.add(c.getCityID());
			}
		}
		new AlertDialog.Builder(this).setTitle("Choose").setItems(names.toArray(new String[0]),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Stores the picked name and id; picking "Any" sets tag 0 again, which
						// blocks the narrower lists until a new pick.
						setPlace(button, names.get(which), ids.get(which));
						// A new country or state empties the narrower choices under it.
						if (button == btnCountry) {
							setPlace(btnState, "Any", 0);
						}
						// Only a city pick keeps the city. A state pick passes this test alone,
						// while a country pick passes both tests.
						if (button != btnCity) {
							setPlace(btnCity, "Any", 0);
						}
					}
				}).setNegativeButton("Cancel", null).show();
	}
}
