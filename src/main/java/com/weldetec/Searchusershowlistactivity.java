/*
 * Shows a checklist built from the "Data" string array in the intent and lets the user toggle
 * single rows or all rows at once. Done returns the whole list with its flags through setResult.
 * arrSearchData is the single model shared by the row handlers, checked() and toggleSelection().
 * IsSelectAll is recomputed by checked() and decides what the next toggleSelection() does.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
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

import java.util.ArrayList;

public class Searchusershowlistactivity extends Activity {
	private TextView selectAllTextView;
	private int nSearchType;
	private Context SearchContext;
	private Button settingdetails_done;
	private Button sendmessagepage_sendtobutton;
	private Button settingdetails_cancel;
	private ListView showlist;
	private TextView nameTextView ;
	private Searchuseruser m_Searchuseruser;
	private boolean IsSelectAll = false;
	/**
	 * Each entry pairs a name with a selected flag; LoadData adds them all unselected, in the
	 * order of the input array.
	 */
	ArrayList<Searchuseruser> arrSearchData = new ArrayList<Searchuseruser>();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settingsdetails);

		SearchContext = this;
		// Publishes this activity through the static Constant.CONTEXT.
		Constant.CONTEXT = SearchContext;
		Bundle bun = this.getIntent().getExtras();
		((TextView) findViewById(R.id.settingdetails_top_text))
				.setText(bun.getString("ScreenTitle"));
		// Requires the "Data" extra; without it getStringArray returns null and reading the array
		// length throws.
		LoadData(bun.getStringArray("Data"));
		showlist = (ListView) findViewById(R.id.ListView01);
		selectAllTextView = (TextView) findViewById(R.id.settingsdetails_text);
		RelativeLayout l = (RelativeLayout) findViewById(R.id.settingsdetails_middle);
		l.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				toggleSelection();
			}
		});
		settingdetails_done = (Button) findViewById(R.id.settingdetails_done);
		settingdetails_done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				// Done returns result code 1 with the full list, including unselected entries,
				// under "match". Cancel finishes without calling setResult, so the caller receives
				// RESULT_CANCELED.
				i.putExtra("match", arrSearchData);
				i.putExtra("case", 0);
				setResult(1, i);
				finish();
			}
		});
		
		settingdetails_cancel  = (Button) findViewById(R.id.settingdetails_cancel);
		
		settingdetails_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				finish();
			}
		});		
		// Both calls need showlist and selectAllTextView, so they must stay after the findViewById
		// lookups.
		LoadScreen();
		checked();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * Reads arrSearchData directly. getItem returns null, so rows carry their entry in the view
	 * tag instead.
	 */
	class MyCustomAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return arrSearchData.size();
	
		}

		@Override
		public Object getItem(int arg0) {

			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated for every call, so each click listener captures the check-mark
			// view of its own row.
			View row = getLayoutInflater().inflate(
					R.layout.settingsitemdetails, parent, false);
			// the check mark shows whether the entry is selected
			final ImageView iv = (ImageView) row
					.findViewById(R.id.messageListRow_Image);
			row.setClickable(true);
			row.setFocusable(true);
			
			nameTextView = (TextView) row
					.findViewById(R.id.settingsListRow_txtVw_Name);

			final Searchuseruser DataItem = arrSearchData.get(position);
			nameTextView.setText(DataItem.getSearchusername());
			if (DataItem.getValue() == true)
				iv.setVisibility(View.VISIBLE);
			else
				iv.setVisibility(View.GONE);

			// The tag links the row to its model entry. A click flips that entry's flag and the
			// check mark together, then checked() updates the header label.
			row.setTag(DataItem);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Searchuseruser obj = (Searchuseruser) v.getTag();
					if (obj.getValue() == true) {
						iv.setVisibility(View.GONE);
						obj.setValue(false);
					} else {
						iv.setVisibility(View.VISIBLE);
						obj.setValue(true);
					}
					checked();
				}
			});

			return row;
		}
	}

	private void LoadData(String[] arrData) {
		for (int i = 0; i < arrData.length; i++) {
			Searchuseruser m_Searchuseruser = new Searchuseruser(arrData[i],false);
			arrSearchData.add(m_Searchuseruser);
		}
	}

	private void LoadScreen() {
		showlist.setCacheColorHint(Color.TRANSPARENT);
		showlist.setAdapter(new MyCustomAdapter());
	}
	
	/**
	 * bAll becomes true only when the loop finishes without meeting an unselected entry. For
	 * [true, false] the loop breaks at index 1, the label reads "Select All" and IsSelectAll is
	 * true. An empty list also leaves bAll false.
	 */
	private void checked()
	{
		boolean bAll = false;
		for(int i=0; i < arrSearchData.size(); i++)
		{
			Searchuseruser dt = arrSearchData.get(i);
			if(dt.getValue()==false)
			{  
				bAll = false;
				break;
			}
			bAll = true;
		}
		
		if(!bAll)
		{
			selectAllTextView.setText("Select All");
			// IsSelectAll set to true means the next header tap will select every entry.
			IsSelectAll = true;
		}
		else
		{
			selectAllTextView.setText("Select None");
			IsSelectAll = false;
		}
			
	}
	
	/**
	 * Applies IsSelectAll to every entry, rebuilds the adapter to redraw the rows, then recomputes
	 * the label. For example, when all entries are selected IsSelectAll is false, so every entry
	 * is cleared and the label returns to "Select All".
	 */
	private void toggleSelection()
	{
		for(int i=0; i < arrSearchData.size(); i++)
		{
			Searchuseruser dt = arrSearchData.get(i);
			if(IsSelectAll)
				dt.setValue(true);
			else
				dt.setValue(false);
		}
		showlist.setAdapter(new MyCustomAdapter());
		checked();		
	}
}
