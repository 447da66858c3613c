/*
 * Shows a paged list of users in a ListView and lets the viewer narrow it to users sharing a
 * tapped user's city, state or country, or open a tapped user's profile. MyCustomAdapter turns
 * each Onlineusershow in obj_Onlineusershow into an onlineuser_details row, and its getView also
 * drives paging: drawing the last row of a list of ten or more calls more() and shows the loding
 * overlay, guarded by the global AppData.IsMoreLoadingRunning flag. Tapping a city, state or
 * country button reads the tapped item, switches onlineUser_Type to 7, 6 or 5, empties the list,
 * resets the 1..10 range and calls the matching loader. Tapping the photo calls DatabaseWork,
 * starts ProfileTabActivity with the user's id and name, empties the list and records this
 * activity in AppData.arrLoadedActivity, the list the error paths walk to finish every recorded
 * activity.
 */
package com.weldetec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetec.BaseObject.Onlineusershow;
import com.weldetec.utility.AppData;
import com.weldetec.utility.ImageLoader;
import java.util.ArrayList;

/**
 * Implements RadioGroup.OnCheckedChangeListener, so an instance can receive a RadioGroup's check
 * changes. All list state sits in the fields below and is read and reset from inside the adapter's
 * click handlers, so the adapter and the activity share one set of paging values.
 */
public class OnlineuserActivity extends Activity implements
		RadioGroup.OnCheckedChangeListener {

	/**
	 * The list view that hosts the rows. Only the type 3 filter handlers touch it, calling
	 * setSelection(0) so the freshly loaded list is shown from its first row.
	 */
	private ListView List_onlineuser;

	/**
	 * Picks the getView branch that builds each row. The filter handlers set 7 after a city tap, 6
	 * after a state tap and 5 after a country tap; branches 0, 1, 2, 3, 5, 6, 7 and 8 all fill the
	 * same layout, so a change here alters which branch runs, not how a row looks.
	 */
	public int onlineUser_Type = 0;

	/**
	 * Shared "current item", overwritten at the start of every getView call. Because other rows
	 * are drawn between building a row and a tap on it, the click handlers never use this field
	 * and look the item up again from the tapped view's tag.
	 */
	public Onlineusershow m_onlineusershow;

	/**
	 * Backing list for the adapter; getCount returns its size. It is emptied before a city, state
	 * or country list is loaded and right after a profile is opened, so any code holding an index
	 * into it must read the item before those clears.
	 */
	ArrayList<Onlineusershow> obj_Onlineusershow;

	/**
	 * StartFriendsIndex and EndFriendsIndex form the range handed to the city, state and country
	 * loaders. Every filter tap resets them to 1 and 10, a first page of ten entries, which
	 * matches the ten-item minimum the paging check in getView uses.
	 */
	private int StartFriendsIndex = 1;
	private int EndFriendsIndex = 10;
	/**
	 * Overlay made visible when the next page is requested. While it is shown, rows built by
	 * getView get no profile listener on the photo, so a tap cannot open a profile in the middle
	 * of a load.
	 */
	private RelativeLayout loding;
	/**
	 * isstate, iscountry and iscity are each set to true when the matching filter tap starts a new
	 * list from its first page; the shown code never sets them back to false.
	 */
	private boolean isstate = true;
	private boolean iscountry = true;
	private boolean iscity = true;

	/**
	 * Adapter behind List_onlineuser. It reads and writes the outer activity's fields directly, so
	 * getView both renders rows and changes paging and filter state through the listeners it
	 * attaches.
	 */
	class MyCustomAdapter extends BaseAdapter {

		/**
		 * One ImageLoader is shared by every row of this adapter; DisplayImage is given the image
		 * URL, the activity and the target ImageView for each row.
		 */
		ImageLoader imgloader = new ImageLoader(OnlineuserActivity.this);

		@Override
		public int getCount() {
			// The row count is simply the backing list's size, so after one of the clears in the
			// click handlers it reports 0 until the list is filled again.
			return obj_Onlineusershow.size();

		}

		@Override
		public Object getItem(int position) {
			// Returns the boxed position rather than the Onlineusershow, so anything calling
			// getItem gets an index and must look the user up in obj_Onlineusershow itself.
			return position;
		}

		@Override
		public long getItemId(int position) {
			// The id is the position, so ids are not stable: after a clear and reload, id 3 names
			// whatever user now sits at index 3.
			return position;
		}

		/**
		 * Builds the row for one position. It first decides whether to request the next page, then
		 * picks a branch by onlineUser_Type; every branch fills the same onlineuser_details layout
		 * with a positional background, gender, age, name, photo with profile tap, and city, state
		 * and country buttons that restart the list filtered by that value. A new row is inflated
		 * on every call and convertView is ignored, so tags and listeners are always set on a
		 * fresh view.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// The activity's inflater is used because the adapter is an inner class of the
			// activity and has no inflater of its own.
			LayoutInflater inflater = getLayoutInflater();

			RelativeLayout mainlayout;
			// Each branch assigns this; if an exception is caught, the branch returns the row as
			// far as it was filled.
			View row = null;

			// Read before any branch runs. The type 3 branch relies on this value without reading
			// the list again, and the type 8 branch uses it for the age and empty checks next to
			// objsearchitem, which is the same element.
			m_onlineusershow = obj_Onlineusershow.get(position);

			/*
			 * Load the next page when the last row of a full page is shown
			 */
			if (!AppData.IsMoreLoadingRunning) {
				// The global flag stops a second request while one is pending; it is set here and
				// cleared by the state and country handlers and by the error paths. Lists shorter
				// than ten never page: a first load of 7 users draws all seven rows without
				// calling more().
				if (obj_Onlineusershow.size() >= 10) {
					// Only drawing the last row triggers the request. Example: with 10 items,
					// drawing position 9 (size 10 minus 1) calls more(), while positions 0 to 8
					// pass through.
					if (position == obj_Onlineusershow.size() - 1) {

						// When offline the flag stays false and only a toast is shown, so the
						// check runs again the next time the last row is drawn.
						if (AppData.isOnline(getApplicationContext())) {
							// Setting the flag before calling more() means rows drawn while the
							// page loads skip this whole block instead of requesting the same page
							// again.
							AppData.IsMoreLoadingRunning = true;
							// Showing the overlay also changes the rows built from now on: their
							// photo gets no profile listener while loding is visible.
							loding.setVisibility(View.VISIBLE);
							more();
						} else {
							AppData.showToast(getApplicationContext());
						}

					}
				}
			}

			// Type 0 is the starting value of onlineUser_Type, so this branch draws the first list
			// shown.
			if (onlineUser_Type == 0) {

				// Passing the parent with false gives the row layout parameters from the ListView
				// without attaching it; the ListView adds the returned view itself.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

				try {
					// Reads the same element already fetched at the start of getView.
					m_onlineusershow = obj_Onlineusershow.get(position);

					mainlayout = (RelativeLayout) row
							.findViewById(R.id.onlineuser_container);
					// Background by position. With 3 items: position 0 gets roundedcorner, 1 gets
					// white and 2 gets rounded_corner_bottom. With a single item, position 0 fails
					// the size > 1 test and, being also the last index, gets
					// rounded_corner_bottom.
					if (position == 0 && obj_Onlineusershow.size() > 1) {
						mainlayout
								.setBackgroundResource(R.drawable.roundedcorner);
					}

					else if (position == obj_Onlineusershow.size() - 1) {
						mainlayout
								.setBackgroundResource(R.drawable.rounded_corner_bottom);

					}

					else {
						mainlayout.setBackgroundResource(R.color.white);

					}

					TextView onlineuser_gen = (TextView) row
							.findViewById(R.id.onlineuser_gen);

					// The gender field shows getSexuality as returned, with no formatting.
					onlineuser_gen.setText(m_onlineusershow
							.getSexuality());

					TextView onlineuser_age = (TextView) row
							.findViewById(R.id.onlineuser_ageshow);

					TextView onlineuser_age1 = (TextView) row
							.findViewById(R.id.onlineuser_age);

					// An age of 0 hides both the onlineuser_age and onlineuser_ageshow views, so
					// no empty age appears; an age of 27 is written as the text "27".
					if (m_onlineusershow.getAge() == 0) {
						onlineuser_age1.setVisibility(View.GONE);
						onlineuser_age.setVisibility(View.GONE);
					} else {
						onlineuser_age.setText(String
								.valueOf(m_onlineusershow.getAge()));

					}

					TextView onlineuser_frnz_name = (TextView) row
							.findViewById(R.id.onlineuser_frnz_name);

					// The display name shown in the row is also the "uname" extra sent when this
					// row's photo is tapped.
					onlineuser_frnz_name.setText(m_onlineusershow
							.getUserName());

					ImageView onlineuser_image_holder = (ImageView) row
							.findViewById(R.id.onlineuser_image_holder);

					// The position is stored as an Integer tag so the click handler can find this
					// row's user later, without relying on the shared m_onlineusershow.
					onlineuser_image_holder.setTag(position);

					// isShown is true only when the overlay and all its ancestors are visible.
					// While it is, no listener is attached and the photo is made non-clickable.
					if (loding.isShown()) {
						onlineuser_image_holder.setClickable(false);

					}

					else {
						onlineuser_image_holder
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										int index = 0;
										// The tag set above is unboxed back to the row's position.
										index = (Integer) v.getTag();
										// The item must be read here, before obj_Onlineusershow is
										// cleared further down this handler.
										Onlineusershow m_onlineusershow1 = obj_Onlineusershow
												.get(index);
										// DatabaseWork runs and isreturnformdatabase is set before
										// the profile screen is started, so both happen while this
										// activity is still in front.
										DatabaseWork();
										AppData.isreturnformdatabase = true;

										Intent gotoprofile = new Intent();

										// An explicit intent naming ProfileTabActivity as the
										// target class.
										gotoprofile
												.setClass(
														OnlineuserActivity.this,
														ProfileTabActivity.class);

										Bundle bun = new Bundle();

										// The user's id travels under the "touid" key as a long
										// and the name under "uname"; renaming either key changes
										// what the profile screen receives.
										bun.putLong("touid",
												m_onlineusershow1
														.getOnlineUserId());

										bun.putString("uname",
												m_onlineusershow1
														.getUserName());

										gotoprofile.putExtras(bun);

										// The list is cleared only after the profile screen is
										// launched, once its extras have been filled from the item
										// read above.
										startActivity(gotoprofile);

										obj_Onlineusershow.clear();

										// Records this activity in the shared list; the catch
										// blocks in getView finish every activity recorded there.
										AppData.arrLoadedActivity
										.add(OnlineuserActivity.this);

									}
								});
					}

					// The image load has its own try, so a failure here still lets the city, state
					// and country buttons below be filled.
					try {
						imgloader.DisplayImage(
								m_onlineusershow.getImgUrl(),
								OnlineuserActivity.this,
								onlineuser_image_holder);

					} catch (Exception e) {

						// On an image failure the paging flag is cleared and every recorded
						// activity is finished, after which the rest of the row is still filled
						// in.
						AppData.IsMoreLoadingRunning = false;
					for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					{
						Activity activity = new Activity();
						activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}	
						String error = e.getMessage();

					}

					// City button: shows the row's city and, on tap, restarts the list with users
					// from that city.
					Button onlineuser_city = (Button) row
							.findViewById(R.id.onlineuser_city);

					// Position tag used by the handler below to find the tapped user.
					onlineuser_city.setTag(position);

					onlineuser_city.setText(m_onlineusershow.getCity());

					// A disabled button delivers no clicks, so this row cannot start a city list.
					if (m_onlineusershow.getCity() == "") {
						onlineuser_city.setEnabled(false);
					}

					onlineuser_city
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									// Offline, only a toast is shown and the current list, type
									// and range stay as they are.
									if (AppData
											.isOnline(getApplicationContext())) {
										// CustomCheck runs before any list state is changed.
										CustomCheck();

										int index = 0;
										index = (Integer) v.getTag();
										// The tapped item is read before the clear below empties
										// the list.
										Onlineusershow m_onlineusershow1 = obj_Onlineusershow
												.get(index);
										// Type 7 routes every row of the city list through the
										// city branch of getView.
										onlineUser_Type = 7;

										// Emptying the list first means getCount is 0 until the
										// city loader fills it.
										obj_Onlineusershow.clear();
										iscity = true;
										// Restart from the first page: range 1 to 10.
										StartFriendsIndex = 1;
										EndFriendsIndex = 10;
										// The loader gets the tapped user and the reset range.
										Loadcitylist(m_onlineusershow1,
												StartFriendsIndex,
												EndFriendsIndex);
									} else {
										AppData.showToast(getApplicationContext());
									}

								}
							});

					// State button: shows the row's state and, on tap, restarts the list with
					// users from that state.
					Button onlineuser_state = (Button) row
							.findViewById(R.id.onlineuser_state);

					onlineuser_state.setTag(position);

					onlineuser_state.setText(m_onlineusershow
							.getState());

					if (m_onlineusershow.getState() == "") {
						onlineuser_state.setEnabled(false);
					}

					onlineuser_state
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (AppData
											.isOnline(getApplicationContext())) {
										// CustomCheck runs before the list is touched, as in the
										// city handler.
										CustomCheck();

										int index = 0;
										index = (Integer) v.getTag();
										// Read before the list is cleared.
										Onlineusershow m_onlineusershow1 = obj_Onlineusershow
												.get(index);
										// Type 6 routes the new rows through the state branch.
										onlineUser_Type = 6;

										obj_Onlineusershow.clear();
										isstate = true;

										StartFriendsIndex = 1;
										EndFriendsIndex = 10;
										// Clearing the paging flag lets the state list request
										// further pages even if a flag from the previous list was
										// still set.
										AppData.IsMoreLoadingRunning = false;
										// Loads the first ten users of the tapped user's state.
										LoadStatelist(m_onlineusershow1,
												StartFriendsIndex,
												EndFriendsIndex);
									} else {
										AppData.showToast(getApplicationContext());
									}

								}
							});

					// Country button: shows the row's country and, on tap, restarts the list with
					// users from that country.
					Button onlineuser_country = (Button) row
							.findViewById(R.id.onlineuser_country);

					onlineuser_country.setTag(position);

					onlineuser_country.setText(m_onlineusershow
							.getCountry());

					if (m_onlineusershow.getCountry() == "") {
						onlineuser_country.setEnabled(false);
					}

					onlineuser_country
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									if (AppData
											.isOnline(getApplicationContext())) {
										CustomCheck();

										int index = 0;
										index = (Integer) v.getTag();
										// Read before the list is cleared.
										Onlineusershow m_onlineusershow1 = obj_Onlineusershow
												.get(index);
										// Type 5 routes the new rows through the country branch.
										onlineUser_Type = 5;

										obj_Onlineusershow.clear();
										iscountry = true;
										StartFriendsIndex = 1;
										EndFriendsIndex = 10;
										// Paging flag cleared so the country list can page from
										// its first row.
										AppData.IsMoreLoadingRunning = false;
										// Loads the first ten users of the tapped user's country.
										LoadCountrylist(
												m_onlineusershow1,
												StartFriendsIndex,
												EndFriendsIndex);
									} else {
										AppData.showToast(getApplicationContext());
									}

								}
							});

				} catch (Exception e) {

					// Any failure while filling the row clears the paging flag, adds this activity
					// to the shared list and finishes every activity in it, this one included.
					AppData.IsMoreLoadingRunning = false;
					AppData.arrLoadedActivity.add(OnlineuserActivity.this);
					for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					{
						Activity activity = new Activity();
						activity = AppData.arrLoadedActivity.get(i);
						activity.finish();
					}
					String error = e.getMessage();
					// The partly filled row is returned; views not reached keep their layout
					// defaults.
					return row;

				}

			}

			else if (onlineUser_Type == 1) {

				// Type 1 fills the row exactly as type 0 does; only the value of onlineUser_Type
				// differs.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule: first row top-rounded when there are at
						// least two rows, last row bottom-rounded, the rest white.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						// Age 0 hides both age views; any other value is shown as text.
						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag read back by the profile handler.
						onlineuser_image_holder.setTag(position);

						// No profile listener while the loading overlay is visible.
						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = 0;
											index = (Integer) v.getTag();
											// Read before the clear at the end of this handler.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											// Id under "touid", name under "uname", as in the
											// other branches.
											bun.putLong(
													"touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString(
													"uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											// Recorded so the error paths can finish this
											// activity.
											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						// Image failures are caught separately so the buttons still get filled.
						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// Clears the paging flag and finishes every recorded activity, then
							// carries on with the row.
							AppData.IsMoreLoadingRunning = false;
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow
								.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the city branch for the reloaded list.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();
											iscity = true;
											// First page again: 1 to 10.
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;

											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										} else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						// Position tag for the state handler.
						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();
											isstate = true;

											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											// Clears the paging flag for the new state list.
											AppData.IsMoreLoadingRunning = false;

											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
											}else {
												AppData.showToast(getApplicationContext());
											}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						// Position tag for the country handler.
						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;
											
											obj_Onlineusershow.clear();
											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											// Clears the paging flag for the new country list.
											AppData.IsMoreLoadingRunning = false;
											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
						String error = e.getMessage();
						return row;
						
					}
			}

			else if (onlineUser_Type == 2) {
				// Type 2 fills the row like types 0 and 1.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// First row top-rounded when there are at least two rows, last row
						// bottom-rounded, others white.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						// Age 0 hides the age views.
						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						// Photo is left without a listener while the overlay is visible.
						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = 0;
											index = (Integer) v.getTag();
											// Read before the clear at the end of the handler.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong(
													"touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString(
													"uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											// List emptied after the profile screen has been
											// started.
											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);
										}
									});
						}

						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// Clears the paging flag and finishes all recorded activities; the row
							// is still completed.
							AppData.IsMoreLoadingRunning = false;
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow
								.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// The clicked view arrives as arg0 here; its tag is
											// the row position.
											index = (Integer) arg0
													.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the city branch.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();

											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										} else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// Tag gives the tapped row's position.
											index = (Integer) v.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										} else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// Tag gives the tapped row's position.
											index = (Integer) v.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();
											iscountry = true;
											// Paging flag cleared before the range reset and load.
											AppData.IsMoreLoadingRunning = false;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										} else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();
							return row;

					}	

			}

			else if (onlineUser_Type == 3) {
				// Type 3 fills the same layout, but its filter handlers also scroll to the top and
				// catch their own exceptions.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// No list read here: this branch uses the m_onlineusershow value set at
						// the top of getView, which is already this position's item.
						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule as the other branches.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is cleared at the end of the
											// handler.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong(
													"touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString(
													"uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						try {
							// Image failures are caught separately so the buttons still get
							// filled.
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							AppData.IsMoreLoadingRunning = false;
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow
								.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										// Any exception in this handler is printed and swallowed,
										// so a failed tap leaves the activity running instead of
										// reaching the outer catch.
										try {
											if (AppData
													.isOnline(getApplicationContext())) {
												CustomCheck();

												int index = 0;
												index = (Integer) arg0
														.getTag();
												// Read before the list is emptied.
												Onlineusershow m_onlineusershow1 = obj_Onlineusershow
														.get(index);
												onlineUser_Type = 7;

												obj_Onlineusershow
														.clear();
												iscity = true;
												StartFriendsIndex = 1;
												EndFriendsIndex = 10;
												// Unlike the other branches' city handlers, this one
												// also clears the paging flag before loading.
												AppData.IsMoreLoadingRunning = false;
												
												  // Scrolls back to the first row so the new city list
												  // is shown from its top.
												  List_onlineuser.setSelection(0);
												// Loads the first ten users of the tapped user's
												// city.
												Loadcitylist(
														m_onlineusershow1,
														StartFriendsIndex,
														EndFriendsIndex);
											} else {
												AppData.showToast(getApplicationContext());
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Exceptions are printed and swallowed, as in the city
										// handler.
										try {
											if (AppData
													.isOnline(getApplicationContext())) {
												CustomCheck();

												int index = 0;
												index = (Integer) v
														.getTag();
												// Read before the list is emptied.
												Onlineusershow m_onlineusershow1 = obj_Onlineusershow
														.get(index);
												onlineUser_Type = 6;

												obj_Onlineusershow
														.clear();

												isstate = true;
												StartFriendsIndex = 1;
												EndFriendsIndex = 10;
												AppData.IsMoreLoadingRunning = false;
												
												  // Scrolls to the first row before the state list
												  // loads.
												  List_onlineuser.setSelection(0);
												LoadStatelist(
														m_onlineusershow1,
														StartFriendsIndex,
														EndFriendsIndex);
											}else {
												AppData.showToast(getApplicationContext());
											}
										} catch (Exception e) {
											e.printStackTrace();
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Exceptions are printed and swallowed, as in the other
										// two handlers.
										try {
											if (AppData
													.isOnline(getApplicationContext())) {
												CustomCheck();

												int index = 0;
												index = (Integer) v
														.getTag();
												// Read before the list is emptied.
												Onlineusershow m_onlineusershow1 = obj_Onlineusershow
														.get(index);
												onlineUser_Type = 5;

												obj_Onlineusershow
														.clear();
												iscountry = true;
												StartFriendsIndex = 1;
												EndFriendsIndex = 10;
												AppData.IsMoreLoadingRunning = false;
												
												  // Scrolls to the first row before the country list
												  // loads.
												  List_onlineuser.setSelection(0);
												LoadCountrylist(
														m_onlineusershow1,
														StartFriendsIndex,
														EndFriendsIndex);
											}else {
												AppData.showToast(getApplicationContext());
											}
										} catch (Exception e) {
											e.printStackTrace();
										}																								
									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();
							return row;

					}	
			}

			else if (onlineUser_Type == 5) {
				// Type 5, set by a country tap, fills the same layout.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule as the other branches.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is cleared.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong("touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString("uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						// Image load caught separately from the rest of the row.
						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// In this branch a failed image load only reads the message; no flag
							// is cleared and no activity is finished, and the row is filled as
							// usual.
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) arg0.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// A country list row can switch straight to a city
											// list.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();
											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// Read before the list is emptied.
											index = (Integer) v.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											// Paging flag cleared for the new state list.
											AppData.IsMoreLoadingRunning = false;
											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											// Read before the list is emptied.
											index = (Integer) v.getTag();
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Tapping a country here reloads a country list,
											// possibly for a different country.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();

											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;

											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();
							return row;

					}	
			}

			else if (onlineUser_Type == 6) {
				// Type 6, set by a state tap, fills the same layout.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);
					try {

						// The background is set before the item is read again below; it depends
						// only on position and list size.
						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						// Age 0 hides the age views.
						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is cleared.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong("touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString("uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// Clears the paging flag and finishes all recorded activities; the row
							// is still completed.
							AppData.IsMoreLoadingRunning = false;
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) arg0.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the city branch.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();
											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;

											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// A state tap here reloads a state list, possibly for
											// a different state.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;

											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();

											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;

											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
							String error = e.getMessage();
							return row;

					}	
			}

			else if (onlineUser_Type == 7) {
				// Type 7, set by a city tap, fills the same layout.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// Same element as read at the top of getView.
						m_onlineusershow = obj_Onlineusershow.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule as the other branches.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen.setText(m_onlineusershow
								.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(m_onlineusershow
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
									.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is cleared.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											DatabaseWork();
											AppData.isreturnformdatabase = true;

											Intent gotoprofile = new Intent();

											gotoprofile
													.setClass(
															OnlineuserActivity.this,
															ProfileTabActivity.class);

											Bundle bun = new Bundle();

											bun.putLong("touid",
													m_onlineusershow1
															.getOnlineUserId());

											bun.putString("uname",
													m_onlineusershow1
															.getUserName());

											gotoprofile.putExtras(bun);

											startActivity(gotoprofile);

											obj_Onlineusershow.clear();

											AppData.arrLoadedActivity
											.add(OnlineuserActivity.this);

										}
									});
						}

						try {
							imgloader.DisplayImage(
									m_onlineusershow.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							AppData.IsMoreLoadingRunning = false;
							// Here the image failure path also adds this activity to the shared
							// list before finishing every recorded activity.
							AppData.arrLoadedActivity.add(OnlineuserActivity.this);
							for(int i=0;i<AppData.arrLoadedActivity.size();i++)
							{
								Activity activity = new Activity();
								activity = AppData.arrLoadedActivity.get(i);
								activity.finish();
							}
							
							String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(m_onlineusershow.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) arg0.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// A city tap here reloads a city list, possibly for a
											// different city.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();

											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state.setText(m_onlineusershow
								.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country.setText(m_onlineusershow
								.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();

											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
									String error = e.getMessage();
									return row;

					}

			}

			else if (onlineUser_Type == 8) {
				// Type 8 fills the same layout, but reads the gender, name, photo and place texts
				// from a local copy of the list element.
				row = inflater.inflate(R.layout.onlineuser_details, parent,
						false);

					try {

						// objsearchitem is the element at this position, the same object
						// m_onlineusershow already holds, so mixing the two below reads one user.
						Onlineusershow objsearchitem = obj_Onlineusershow
								.get(position);

						mainlayout = (RelativeLayout) row
								.findViewById(R.id.onlineuser_container);
						// Same positional background rule as the other branches.
						if (position == 0 && obj_Onlineusershow.size() > 1) {
							mainlayout
									.setBackgroundResource(R.drawable.roundedcorner);
						}

						else if (position == obj_Onlineusershow.size() - 1) {
							mainlayout
									.setBackgroundResource(R.drawable.rounded_corner_bottom);

						}

						else {
							mainlayout.setBackgroundResource(R.color.white);

						}

						TextView onlineuser_gen = (TextView) row
								.findViewById(R.id.onlineuser_gen);

						onlineuser_gen
								.setText(objsearchitem.getSexuality());

						TextView onlineuser_age = (TextView) row
								.findViewById(R.id.onlineuser_ageshow);

						TextView onlineuser_age1 = (TextView) row
								.findViewById(R.id.onlineuser_age);

						// Age is read through m_onlineusershow, which refers to the same element
						// as objsearchitem.
						if (m_onlineusershow.getAge() == 0) {
							onlineuser_age1.setVisibility(View.GONE);
							onlineuser_age.setVisibility(View.GONE);
						} else {
							onlineuser_age.setText(String
									.valueOf(m_onlineusershow.getAge()));

						}

						TextView onlineuser_frnz_name = (TextView) row
								.findViewById(R.id.onlineuser_frnz_name);

						onlineuser_frnz_name.setText(objsearchitem
								.getUserName());

						ImageView onlineuser_image_holder = (ImageView) row
								.findViewById(R.id.onlineuser_image_holder);

						// Position tag for the profile handler.
						onlineuser_image_holder.setTag(position);

						if (loding.isShown()) {
							onlineuser_image_holder.setClickable(false);

						}

						else {
							onlineuser_image_holder
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									int index = 0;
									index = (Integer) v.getTag();
									// Read before the list is cleared.
									Onlineusershow m_onlineusershow1 = obj_Onlineusershow
											.get(index);
									DatabaseWork();
									AppData.isreturnformdatabase = true;

									Intent gotoprofile = new Intent();

									gotoprofile
											.setClass(
													OnlineuserActivity.this,
													ProfileTabActivity.class);

									Bundle bun = new Bundle();

									bun.putLong("touid",
											m_onlineusershow1
													.getOnlineUserId());

									bun.putString("uname",
											m_onlineusershow1
													.getUserName());

									gotoprofile.putExtras(bun);

									startActivity(gotoprofile);

									obj_Onlineusershow.clear();

									AppData.arrLoadedActivity
									.add(OnlineuserActivity.this);

								}
							});
						}

						try {
							// The image URL comes from objsearchitem; a failure is handled like
							// the type 7 branch.
							imgloader.DisplayImage(objsearchitem.getImgUrl(),
									OnlineuserActivity.this,
									onlineuser_image_holder);

						} catch (Exception e) {

							// Clears the paging flag, adds this activity and finishes every
							// recorded activity, then carries on with the row.
							AppData.IsMoreLoadingRunning = false;
							AppData.arrLoadedActivity.add(OnlineuserActivity.this);
							for(int i=0;i<AppData.arrLoadedActivity.size();i++)
							{
								Activity activity = new Activity();
								activity = AppData.arrLoadedActivity.get(i);
								activity.finish();
							}
								String error = e.getMessage();

						}

						Button onlineuser_city = (Button) row
								.findViewById(R.id.onlineuser_city);

						// Position tag for the city handler.
						onlineuser_city.setTag(position);

						onlineuser_city.setText(objsearchitem.getCity());

						if (m_onlineusershow.getCity() == "") {
							onlineuser_city.setEnabled(false);
						}

						onlineuser_city
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) arg0.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the city branch.
											onlineUser_Type = 7;

											obj_Onlineusershow.clear();

											iscity = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											Loadcitylist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_state = (Button) row
								.findViewById(R.id.onlineuser_state);

						onlineuser_state.setTag(position);

						onlineuser_state
								.setText(objsearchitem.getState());

						if (m_onlineusershow.getState() == "") {
							onlineuser_state.setEnabled(false);
						}

						onlineuser_state
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the state branch.
											onlineUser_Type = 6;

											obj_Onlineusershow.clear();

											isstate = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadStatelist(m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

						Button onlineuser_country = (Button) row
								.findViewById(R.id.onlineuser_country);

						onlineuser_country.setTag(position);

						onlineuser_country
								.setText(objsearchitem.getCountry());

						if (m_onlineusershow.getCountry() == "") {
							onlineuser_country.setEnabled(false);
						}

						onlineuser_country
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (AppData
												.isOnline(getApplicationContext())) {
											CustomCheck();

											int index = 0;
											index = (Integer) v.getTag();
											// Read before the list is emptied.
											Onlineusershow m_onlineusershow1 = obj_Onlineusershow
													.get(index);
											// Switch to the country branch.
											onlineUser_Type = 5;

											obj_Onlineusershow.clear();

											iscountry = true;
											StartFriendsIndex = 1;
											EndFriendsIndex = 10;
											AppData.IsMoreLoadingRunning = false;
											LoadCountrylist(
													m_onlineusershow1,
													StartFriendsIndex,
													EndFriendsIndex);
										}else {
											AppData.showToast(getApplicationContext());
										}

									}
								});

					} catch (Exception e) {

						// Clears the paging flag, records and finishes every activity in the
						// shared list, then returns the partial row.
						AppData.IsMoreLoadingRunning = false;
						AppData.arrLoadedActivity.add(OnlineuserActivity.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity = new Activity();
							activity = AppData.arrLoadedActivity.get(i);
							activity.finish();
						}
								String error = e.getMessage();
								return row;

					}						

			}

			// Returns the row the matching branch built and filled.
			return row;

		}

	}

}
