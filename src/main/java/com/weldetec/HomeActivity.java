/*
 * Builds the home grid from three parallel arrays and opens the matching screen on a tap; it also
 * offers settings and a sign-out that asks first. The static current field lets the public static
 * loadNotification fetch the unread count on a worker thread and write it to the open instance's
 * counter. onResume refreshes that count each time the screen returns.
 */
package com.weldetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldetec.BaseObject.MessageListCount;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.utility.AppData;
import com.weldetec.utility.AppVersionService;

import java.net.URL;

/**
 * The hub after sign-in: a grid that opens each area of the app, the unread
 * message count, settings and sign-out.
 */
public class HomeActivity extends Activity {
	private static HomeActivity current;
	/**
	 * labels, icons and screens are read at the same grid position, so an entry added to one must
	 * be added to the others at the same index; the grid's size comes from labels.
	 */
	private final String[] labels = { "My Profile", "Messages", "Friends",
			"Online Users", "Search", "Wire", "Contact Us", "Rating Details" };
	private final int[] icons = { R.drawable.profile_icon,
			R.drawable.message_icon, R.drawable.friends_icon,
			R.drawable.onlineusers_icon, R.drawable.searchuser_icon,
			R.drawable.wire, R.drawable.contactus_icon, R.drawable.viewed_icon };
	private final Class<?>[] screens = { ProfileTabActivity.class,
			MessageActivity.class, FriendsHomeActivity.class,
			OnlineuserActivity.class, WeldetecTabContainerActivity.class,
			WireActivity.class, Contactusactivity.class,
			Profile_RatingDetails.class };
	private TextView NotificationCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainmenu);
		current = this;
		NotificationCount = (TextView) findViewById(R.id.NotificationCount);

		GridView grid = (GridView) findViewById(R.id.gridView1);
		grid.setAdapter(new MenuAdapter());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				Intent intent = new Intent(HomeActivity.this, screens[position]);
				// My Profile also gets the extra touid of 0 as a long and the stored user name.
				if (screens[position] == ProfileTabActivity.class) {
					intent.putExtra("touid", 0L);
					intent.putExtra("uname", AppData.userName);
				}
				startActivity(intent);
			}
		});

		Button settings = (Button) findViewById(R.id.home_settings);
		settings.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, SettingActivity.class));
			}
		});

		Button logout = (Button) findViewById(R.id.home_logout);
		logout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(HomeActivity.this)
						.setMessage(R.string.logoutMessage)
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										logout();
									}
								}).setNegativeButton("No", null).show();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadNotification();
	}

	@Override
	protected void onDestroy() {
		// Only the instance still registered clears the field, so a newer HomeActivity that has
		// already replaced it keeps receiving updates.
		if (current == this) {
			current = null;
		}
		super.onDestroy();
	}

	/** Shows the unread-message count on the home screen, if it is open. */
	public static void loadNotification() {
		// Read once into a local so the worker thread and the UI Runnable use the same instance
		// even if current changes meanwhile.
		final HomeActivity home = current;
		if (home == null) {
			return;
		}
		new Thread() {
			@Override
			public void run() {
				final MessageListCount count = new MessageListCount();
				// When ParseXMLData reports failure, the count and the label stay as they were.
				if (!count.ParseXMLData(WebServiceURL.GETMESSAGECOUNTURL(
						UCGlobal.UserObj.getUserId(), 0))) {
					return;
				}
				AppData.NotificationCount = (int) count.getUnreadCount();
				// The count is fetched off the UI thread, but the TextView may only be changed on
				// it.
				home.runOnUiThread(new Runnable() {
					public void run() {
						home.NotificationCount.setText(String
								.valueOf(AppData.NotificationCount));
					}
				});
			}
		}.start();
	}

	private void logout() {
		final long uid = UCGlobal.UserObj.getUserId();
		new Thread() {
			@Override
			public void run() {
				try {
					// The server is told in the background and nothing waits for it; a failure is
					// only printed, and the local sign-out goes ahead either way.
					new URL(WebServiceURL.GETLOGOUTURL(uid)).openStream().close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		// Local state is cleared at once: the flags, the stored id and password, and the version
		// service; then LoginActivity replaces this screen.
		AppData.loginCheck = 1;
		AppData.isLoggedIn = false;
		PreferenceManager.getDefaultSharedPreferences(this).edit()
				.remove("userid").remove("password").commit();
		stopService(new Intent(this, AppVersionService.class));
		startActivity(new Intent(this, LoginActivity.class));
		finish();
	}

	private class MenuAdapter extends BaseAdapter {
		public int getCount() {
			return labels.length;
		}

		public Object getItem(int position) {
			return labels[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View cell = convertView;
			// Cells are inflated once and reused through convertView; image and text are set every
			// time because a reused cell still shows its old entry.
			if (cell == null) {
				cell = LayoutInflater.from(HomeActivity.this).inflate(
						R.layout.menulayout, parent, false);
			}
			((ImageView) cell.findViewById(R.id.image_view))
					.setImageResource(icons[position]);
			((TextView) cell.findViewById(R.id.text_view))
					.setText(labels[position]);
			return cell;
		}
	}
}
