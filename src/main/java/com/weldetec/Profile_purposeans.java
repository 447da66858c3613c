/*
 * Multi-select option screen. The caller passes a title, every option in "Data" and the
 * preselected options in "Checked". LoadData builds one Searchuseruser per option, marked when its
 * name matches a checked value. Rows show a tick image, and tapping a row toggles it. A select-all
 * bar sets every item through the shared IsSelectAll flag. Done returns the whole list under
 * "match" with "case" 0 and result code 1, while Cancel finishes without a result. Failures finish
 * every activity in AppData.arrLoadedActivity after adding this one.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetec.BaseObject.Searchuseruser;
import com.weldetec.Constant.Constant;
import com.weldetec.utility.AppData;

import java.util.ArrayList;

public class Profile_purposeans extends Activity {

	private ListView showlist;
	private TextView tv1;
	private Button settingdetails_cancel;
	private Button settingdetails_done;

	/**
	 * Stays false until checked() first runs at the end of onCreate.
	 */
	boolean IsSelectAll;
	/**
	 * Reassigned in every getView call, so it refers to the last row bound.
	 */
	private TextView tv;
	private Searchuseruser m_Searchuseruser;

	/**
	 * Starts empty and is replaced by the "Checked" extra before LoadData reads it.
	 */
	String[] selectedvalues = {};
	private Context SearchContext;
	/**
	 * One entry per "Data" string in the same order; taps change the entries' flags, and the list
	 * is returned as it stands.
	 */
	ArrayList<Searchuseruser> arrSearchData = new ArrayList<Searchuseruser>();
	ArrayList<Integer> arrCount = new ArrayList<Integer>();
	private int nSearchType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settingsdetails);

		try {
			SearchContext = this;
			// Publishes this activity as the shared Constant.CONTEXT.
			Constant.CONTEXT = SearchContext;

			Bundle bun = getIntent().getExtras();

			TextView textview = (TextView) findViewById(R.id.settingdetails_top_text);
			textview.setText(bun.getString("ScreenTitle"));

			// Must be assigned before LoadData, which matches each option against it.
			selectedvalues = bun.getStringArray("Checked");

			LoadData(bun.getStringArray("Data"));

			showlist = (ListView) findViewById(R.id.ListView01);
			tv1 = (TextView) findViewById(R.id.settingsdetails_text);

			RelativeLayout relativerow = (RelativeLayout) findViewById(R.id.settingsdetails_middle);
			relativerow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					applySelectAll();

				}
			});

			settingdetails_cancel = (Button) findViewById(R.id.settingdetails_cancel);
			settingdetails_cancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					finish();
				}
			});
			settingdetails_done = (Button) findViewById(R.id.settingdetails_done);

			settingdetails_done.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent i = new Intent();
					// Goes into the intent as a Serializable ArrayList, so Searchuseruser must
					// serialize; the "case" extra is fixed at 0.
					i.putExtra("match", arrSearchData);
					i.putExtra("case", 0);

					setResult(1, i);
					finish();
				}
			});

			// checked() runs after the list is bound so the label matches the preselection, e.g.
			// all preselected gives "Select None".
			LoadScreen();
			checked();

		} catch (Exception e) {
			// Any setup failure adds this activity to the shared list and finishes every activity
			// in it.
			AppData.arrLoadedActivity.add(this);
			for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
				Activity prvactivty = AppData.arrLoadedActivity.get(i);
				prvactivty.finish();
			}
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private void LoadData(String[] arrData) {

		for (int i = 0; i < arrData.length; i++) {

			boolean IsFound = false;
			Searchuseruser m_Searchuseruser;

			// With nothing preselected, every option starts unmarked.
			if (selectedvalues.length > 0) {

				for (int j = 0; j < selectedvalues.length; j++) {
					// The comparison ignores case, so "Sports" in Data matches "sports" in
					// Checked.
					if (arrData[i].equalsIgnoreCase(selectedvalues[j])) {
						IsFound = true;
						break;
					}
				}

				if (IsFound) {
					m_Searchuseruser = new Searchuseruser(arrData[i], true);
				} else {
					m_Searchuseruser = new Searchuseruser(arrData[i], false);
				}

			} else {

				m_Searchuseruser = new Searchuseruser(arrData[i], false);
			}

			arrSearchData.add(m_Searchuseruser);
		}

	}

	private void LoadScreen() {
		showlist.setCacheColorHint(Color.TRANSPARENT);
		showlist.setAdapter(new MyCustomAdapter());
	}

	// Updates the select-all label from the items' checked state
	private void checked() {
		boolean bAll = false;
		// bAll is true only when every item is marked; an empty list leaves it false, so the label
		// reads "Select All".
		for (int i = 0; i < arrSearchData.size(); i++) {

			Searchuseruser dt = arrSearchData.get(i);

			if (dt.getValue() == false) {
				bAll = false;
				break;
			} else {
				bAll = true;
			}
		}

		if (bAll == false) {
			tv1.setText("Select All");
			IsSelectAll = true;
		} else {
			tv1.setText("Select None");
			IsSelectAll = false;
		}

	}

	private void applySelectAll() {
		for (int i = 0; i < arrSearchData.size(); i++) {

			Searchuseruser dt = arrSearchData.get(i);

			// Applies the shared flag to every item, then rebinding redraws each tick image.
			if (IsSelectAll) {
				dt.setValue(true);
			} else {
				dt.setValue(false);
			}
		}

		showlist.setAdapter(new MyCustomAdapter());

		checked();
	}

	class MyCustomAdapter extends BaseAdapter {

		public int getCount() {
			return arrSearchData.size();

		}

		public Object getItem(int arg0) {
			return null;

		}

		public long getItemId(int position) {
			return position;

		}

		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = getLayoutInflater();

			View row = null;
			try {
				// A new row is inflated per call; convertView is not reused.
				row = inflater.inflate(R.layout.settingsitemdetails, parent,
						false);
				final ImageView iv = (ImageView) row
						.findViewById(R.id.messageListRow_Image);
				row.setClickable(true);
				row.setFocusable(true);

				tv = (TextView) row.findViewById(R.id.settingsListRow_txtVw_Name);
				Searchuseruser DataItem = arrSearchData.get(position);
				tv.setText(DataItem.getSearchusername());
				
				// The tick image is the only mark of selection: shown when the flag is set,
				// removed from the layout when it is not.
				if (DataItem.getValue()) {
					iv.setVisibility(View.VISIBLE);
				} else {
					iv.setVisibility(View.GONE);
				}

				// The tag carries this row's item to the click listener.
				row.setTag(DataItem);

				row.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						try {

							Searchuseruser obj = (Searchuseruser) v.getTag();
							
							// iv is this row's captured image, so the image and the flag are
							// toggled together, and checked() then updates the label.
							if (obj.getValue()) {
								iv.setVisibility(View.GONE);
								obj.setValue(false);
							} else {
								iv.setVisibility(View.VISIBLE);
								obj.setValue(true);
							}

							checked();
							

						} catch (Exception e) {
							AppData.arrLoadedActivity.add(Profile_purposeans.this);
							for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
								Activity prvactivty = AppData.arrLoadedActivity.get(i);
								prvactivty.finish();
							}
							e.printStackTrace();
						}
					}
				});

			} catch (Exception e) {
				// A failure while building a row also finishes every tracked activity; row may
				// then be null when returned.
				AppData.arrLoadedActivity.add(Profile_purposeans.this);
				for (int i = 0; i < AppData.arrLoadedActivity.size(); i++) {
					Activity prvactivty = AppData.arrLoadedActivity.get(i);
					prvactivty.finish();
				}
				e.printStackTrace();
			}

			return row;
		}
	}

}
