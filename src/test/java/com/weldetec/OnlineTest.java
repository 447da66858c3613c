/*
 * Drives the online-users screen from the hub tile through its scope buttons (city, state,
 * country, worldwide) and the custom search form with its result round trip. It also covers the
 * per-row buttons that narrow the search to a listed user's place, opening a profile and coming
 * back, and restoring the last view from the local database. The @Before method clears the shared
 * static flags in AppData so one test's state cannot affect the next. showsNow waits until the
 * counter, the loading flag and the exact list of names all match, which lets the assertions
 * ignore paging that is still running.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.weldetec.DB.BaseOnlineUserMain;
import com.weldetec.DB.BaseSearchOnlineUserMain;
import com.weldetec.utility.AppData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

/** Who is online, by place or by custom criteria. */
public class OnlineTest extends AppTest {

	@Before
	public void noSavedView() {
		// These are static flags kept across activities and tests; the chained assignments set
		// each one to false.
		AppData.isreturnformdatabase = AppData.customcheck = AppData.fromonline = false;
		AppData.isdatasend = AppData.IsMoreLoadingRunning = AppData.isReturnFromProfile = false;
	}

	private static ListView list(Activity online) {
		ListView list = (ListView) online.findViewById(R.id.List_onlineuser);
		shadowOf(list).populateItems();
		return list;
	}

	private static List<String> names(Activity online) {
		ListView list = list(online);
		List<String> names = new ArrayList<>();
		// Names are collected in list order. tap() looks a row up by its index in this list, so
		// the name must be listed.
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.onlineuser_frnz_name)).getText().toString());
		}
		return names;
	}

	/** Taps a button of the row of the listed user with that name. */
	private static void tap(Activity online, String name, int button) {
		list(online).getChildAt(names(online).indexOf(name)).findViewById(button).performClick();
	}

	private static void showsNow(Activity online, String counter, String... names) {
		// List.of(names) with no names expects an empty list, as in "0 of 0".
		await(() -> counter.equals(text(online, R.id.searchcount)) && !AppData.IsMoreLoadingRunning
				&& List.of(names).equals(names(online)));
	}

	/** Alice's online users from the hub, first by her city. */
	private static ActivityController<OnlineuserActivity> open() throws Exception {
		signIn("alice", "alice123");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		shadowOf(grid).populateItems();
		// Grid item 2 is the online-users tile, clicked at position 2 with id 2.
		grid.performItemClick(grid.getChildAt(2), 2, 2);
		Intent intent = shadowOf(home).getNextStartedActivity();
		ActivityController<OnlineuserActivity> controller = Robolectric.buildActivity(OnlineuserActivity.class, intent).setup();
		// The screen opens on the city scope, where only dave is online.
		showsNow(controller.get(), "1 of 1", "dave");
		return controller;
	}

	private static void pick(int item) {
		await(() -> latestDialog() instanceof AlertDialog && !(latestDialog() instanceof ProgressDialog)
				&& latestDialog().isShowing());
		// A ProgressDialog is also an AlertDialog, so the wait excludes it. Only the choice list
		// is clicked, and only once it is showing.
		shadowOf((AlertDialog) latestDialog()).clickOnItem(item);
	}

	@Test
	public void browsesByCityStateCountryAndWorldWithPaging() throws Exception {
		OnlineuserActivity online = open().get();
		online.findViewById(R.id.state).performClick();
		showsNow(online, "2 of 2", "bob", "dave");
		// erin is set online between clicks, so the next scope includes her.
		server().find("user", "login", "erin").set("online", 1);
		online.findViewById(R.id.country).performClick();
		showsNow(online, "3 of 3", "bob", "dave", "erin");

		// Ten guests in country 2 make 14 online worldwide. The list shows a page of 10 first ("10
		// of 14") and loads the last 4 on scroll.
		for (int i = 0; i < 10; i++) {
			server().add("user", new Row().set("login", "guest" + i).set("online", 1).set("countryId", 2));
		}
		online.findViewById(R.id.worldwide).performClick();
		await(() -> "10 of 14".equals(text(online, R.id.searchcount)));
		assertEquals(10, names(online).size());
		await(() -> "14 of 14".equals(text(online, R.id.searchcount)) && !AppData.IsMoreLoadingRunning);
		assertEquals("guest9", names(online).get(13));
		await(() -> "All results displayed".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void customSearchShowsMatchesAndBackKeepsTheList() throws Exception {
		ActivityController<OnlineuserActivity> controller = open();
		OnlineuserActivity online = controller.get();
		online.findViewById(R.id.onlineuser_done).performClick();
		Intent form = shadowOf(online).getNextStartedActivityForResult().intent;
		Onlineusersearchactivity search = Robolectric.buildActivity(Onlineusersearchactivity.class, form).setup().get();
		search.findViewById(R.id.onlineuser_countrysearch).performClick();
		pick(1);
		search.findViewById(R.id.onlineuser_statesearch).performClick();
		pick(1);
		search.findViewById(R.id.onlineuser_gendersearch).performClick();
		pick(1);
		((TextView) search.findViewById(R.id.onlineuser_agesearchfrom)).setText("40");
		((TextView) search.findViewById(R.id.onlineuser_agesearchto)).setText("45");
		search.findViewById(R.id.onlineuser_search_search).performClick();
		// The form stores its criteria locally for user 1001 as soon as the search runs, before
		// any result goes back to the list.
		assertEquals(List.of("United States", "Texas", "Any", "1", "40", "45", "1", "10", "0"),
				new BaseSearchOnlineUserMain(online).getDetailsByUserId("1001"));

		// Pausing, delivering the form's result and resuming stand in for coming back from the
		// form. The list then shows the custom match and checks the custom button.
		controller.pause();
		shadowOf(online).receiveResult(form, Activity.RESULT_OK, shadowOf(search).getResultIntent());
		controller.resume();
		showsNow(online, "1 of 1", "bob");
		assertTrue(((RadioButton) online.findViewById(R.id.custom)).isChecked());

		online.findViewById(R.id.onlineuser_done).performClick();
		form = shadowOf(online).getNextStartedActivityForResult().intent;
		search = Robolectric.buildActivity(Onlineusersearchactivity.class, form).setup().get();
		// The form reopens with the last state picked, and pressing back still returns a result
		// that keeps the same list.
		assertEquals("Texas", text(search, R.id.onlineuser_statesearch));
		search.onBackPressed();
		controller.pause();
		shadowOf(online).receiveResult(form, Activity.RESULT_OK, shadowOf(search).getResultIntent());
		controller.resume();
		showsNow(online, "1 of 1", "bob");
	}

	@Test
	public void narrowsToAListedUsersStateCityAndCountry() throws Exception {
		OnlineuserActivity online = open().get();
		online.findViewById(R.id.worldwide).performClick();
		showsNow(online, "3 of 3", "bob", "carol", "dave");
		assertEquals("Toronto", ((TextView) list(online).getChildAt(1).findViewById(R.id.onlineuser_city)).getText());
		// A row's state button searches the listed user's state and switches the scope to custom.
		// The city and country buttons then narrow or widen from dave's place.
		tap(online, "bob", R.id.onlineuser_state);
		showsNow(online, "2 of 2", "bob", "dave");
		assertTrue(((RadioButton) online.findViewById(R.id.custom)).isChecked());
		tap(online, "dave", R.id.onlineuser_city);
		showsNow(online, "1 of 1", "dave");
		tap(online, "dave", R.id.onlineuser_country);
		showsNow(online, "2 of 2", "bob", "dave");
	}

	@Test
	public void opensAListedUsersProfileAndComesBackToTheList() throws Exception {
		ActivityController<OnlineuserActivity> controller = open();
		OnlineuserActivity online = controller.get();
		online.findViewById(R.id.state).performClick();
		showsNow(online, "2 of 2", "bob", "dave");
		tap(online, "bob", R.id.onlineuser_image_holder);
		Intent profile = shadowOf(online).getNextStartedActivity();
		assertEquals(ProfileTabActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(1002L, profile.getLongExtra("touid", 0));
		assertEquals("bob", profile.getStringExtra("uname"));

		controller.pause();
		// The profile-return flag is set between pause and resume, so on resume the list keeps its
		// current rows.
		AppData.isReturnFromProfile = true;
		controller.resume();
		showsNow(online, "2 of 2", "bob", "dave");
	}

	@Test
	public void theNextVisitRestoresTheLastViewFromTheDatabase() throws Exception {
		OnlineuserActivity online = open().get();
		online.findViewById(R.id.country).performClick();
		showsNow(online, "2 of 2", "bob", "dave");
		// The home button finishes the screen, and the view is stored with "country" as its first
		// field.
		online.findViewById(R.id.button_home).performClick();
		assertTrue(online.isFinishing());
		assertEquals("country", new BaseOnlineUserMain(online).getDetailsByUserId("1001").get(0));

		// The screen is built with no intent, so the country view it shows comes only from the
		// stored view.
		OnlineuserActivity again = Robolectric.buildActivity(OnlineuserActivity.class).setup().get();
		showsNow(again, "2 of 2", "bob", "dave");
		assertTrue(((RadioButton) again.findViewById(R.id.country)).isChecked());
	}

	@Test
	public void emptyResultsAndOutOfOrderChoicesAreReported() throws Exception {
		OnlineuserActivity online = open().get();
		online.findViewById(R.id.onlineuser_done).performClick();
		Intent form = shadowOf(online).getNextStartedActivityForResult().intent;
		Onlineusersearchactivity search = Robolectric.buildActivity(Onlineusersearchactivity.class, form).setup().get();
		// The city chooser is refused until a state is picked.
		search.findViewById(R.id.onlineuser_citysearch).performClick();
		assertEquals("Select State first", ShadowToast.getTextOfLatestToast());
		((TextView) search.findViewById(R.id.onlineuser_agesearchfrom)).setText("90");
		search.findViewById(R.id.onlineuser_search_search).performClick();
		shadowOf(online).receiveResult(form, Activity.RESULT_OK, shadowOf(search).getResultIntent());
		showsNow(online, "0 of 0");

		online.findViewById(R.id.city).performClick();
		showsNow(online, "1 of 1", "dave");
		// dave goes offline after he is listed, so narrowing to his city finds no one, reports it
		// in a toast and empties the list.
		server().find("user", "login", "dave").set("online", 0);
		tap(online, "dave", R.id.onlineuser_city);
		await(() -> "No result found".equals(ShadowToast.getTextOfLatestToast()));
		showsNow(online, "0 of 0");
	}
}
