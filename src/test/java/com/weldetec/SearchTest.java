/*
 * Exercises the user search screens under Robolectric. tab signs in, opens the hub's Search entry
 * as a WeldetecTabContainerActivity and selects a tab; search presses the container's static
 * search button and builds the result screen from the intent that button started. Results arrive
 * in pages, so showsNow polls the counter text, the shared AppData.IsMoreLoadingRunning flag and
 * the listed names together. answer builds whichever picker a button starts for a result and hands
 * its answer back to the asking screen.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.BaseObject.Searchuserparameters;
import com.weldetec.DB.BaseSearchUserMain;
import com.weldetec.Layout.NumberPickAreaCode;
import com.weldetec.utility.AppData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

/** Finding users by user name, name, e-mail or criteria. */
public class SearchTest extends AppTest {
	/**
	 * Container from the last tab call; search reads its started intent and the tests switch its
	 * tabs.
	 */
	private WeldetecTabContainerActivity tabs;

	@Before
	public void noPaging() {
		// The flag is static, so it is reset before each test to keep one test's paging state from
		// reaching the next.
		AppData.IsMoreLoadingRunning = false;
	}

	/** Alice's search screen from the hub, on the given tab. */
	private Activity tab(int index) throws Exception {
		signIn("alice", "alice123");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		tabs = Robolectric.buildActivity(WeldetecTabContainerActivity.class, openFromHub(home, "Search"))
				.setup().get();
		tabs.getTabHost().setCurrentTab(index);
		// getCurrentActivity returns the selected tab's activity, which RealTabs starts when the
		// tab is first shown.
		return tabs.getCurrentActivity();
	}

	/** Presses the header's search button and opens the result screen it asks for. */
	private SearchuserresultshowActivity search() {
		// searchuser_searchbtn is a static field of the container, so it belongs to the container
		// created most recently.
		WeldetecTabContainerActivity.searchuser_searchbtn.performClick();
		return Robolectric.buildActivity(SearchuserresultshowActivity.class, shadowOf((Activity) tabs).getNextStartedActivity())
				.setup().get();
	}

	private SearchuserresultshowActivity search(int index, int field, String text) throws Exception {
		((EditText) tab(index).findViewById(field)).setText(text);
		return search();
	}

	private static ListView list(Activity results) {
		ListView list = (ListView) results.findViewById(R.id.Listshow_inflate);
		// populateItems creates the list's child views so names can read them.
		shadowOf(list).populateItems();
		return list;
	}

	private static List<String> names(Activity results) {
		ListView list = list(results);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.frnz_name)).getText().toString());
		}
		return names;
	}

	private static void showsNow(Activity results, String counter, String... names) {
		// The counter, the paging flag and the names can change at different moments while pages
		// load, so all three must agree at once.
		await(() -> counter.equals(text(results, R.id.searchcount)) && !AppData.IsMoreLoadingRunning
				&& List.of(names).equals(names(results)));
	}

	private static void pick(int item) {
		// ProgressDialog extends AlertDialog, so it is excluded to wait for the real choice list
		// to show.
		await(() -> latestDialog() instanceof AlertDialog && !(latestDialog() instanceof ProgressDialog)
				&& latestDialog().isShowing());
		shadowOf((AlertDialog) latestDialog()).clickOnItem(item);
	}

	/** Starts the screen the button asks for a result and hands its answer back. */
	private static void answer(Activity asker, int button, java.util.function.Consumer<Activity> fill) {
		asker.findViewById(button).performClick();
		Intent intent = shadowOf(asker).getNextStartedActivityForResult().intent;
		// Intents whose class name ends in IntermediateClass build that screen; every other intent
		// builds Searchusershowlistactivity.
		Class<? extends Activity> type = intent.getComponent().getClassName().endsWith("IntermediateClass")
				? IntermediateClass.class : Searchusershowlistactivity.class;
		ActivityController<? extends Activity> picker = Robolectric.buildActivity(type, intent).setup();
		fill.accept(picker.get());
		shadowOf(asker).receiveResult(intent, shadowOf(picker.get()).getResultCode(),
				shadowOf(picker.get()).getResultIntent());
	}

	@Test
	public void findsUsersByUserName() throws Exception {
		SearchuserresultshowActivity results = search(1, R.id.searchByUsernameTxtfld, "bo");
		showsNow(results, "1 of 1", "bob");
		assertEquals("Search Result of bo", text(results, R.id.home_top_text));
	}

	@Test
	public void findsUsersByName() throws Exception {
		showsNow(search(2, R.id.searchByNameTxtfld, "Carol Clark"), "1 of 1", "carol");
	}

	@Test
	public void findsUsersByEmail() throws Exception {
		showsNow(search(3, R.id.searchByEmailTxtfld, "dave@example"), "1 of 1", "dave");
	}

	@Test
	public void advancedSearchByLocationGenderAndAge() throws Exception {
		Activity advance = tab(0);
		answer(advance, R.id.searchByAdvanceAreaCodeBtn,
				picker -> {
					((NumberPickAreaCode) picker.findViewById(R.id.Picker1)).valueText.setText("512");
					picker.findViewById(R.id.AddBtn).performClick();
				});
		assertEquals("512", text(advance, R.id.searchByAdvanceAreaCodeBtn));
		advance.findViewById(R.id.searchByAdvanceCountryBtn).performClick();
		pick(1);
		advance.findViewById(R.id.searchByAdvanceStateBtn).performClick();
		pick(1);
		answer(advance, R.id.searchByAdvanceGenderBtn, picker -> {
			ListView choices = (ListView) picker.findViewById(R.id.ListView01);
			shadowOf(choices).populateItems();
			choices.getChildAt(0).performClick();
			picker.findViewById(R.id.settingdetails_done).performClick();
		});
		advance.findViewById(R.id.searchByAdvanceAgeFromBtn).performClick();
		// Item 40 - 17 is the choice shown as 40, as the stored criteria below confirm; 45 - 17
		// gives 45 in the same way.
		pick(40 - 17);
		advance.findViewById(R.id.searchByAdvanceAgeToBtn).performClick();
		pick(45 - 17);
		advance.findViewById(R.id.optionByAdvanceJoinDate).performClick();
		assertEquals("Male", text(advance, R.id.searchByAdvanceGenderBtn));

		SearchuserresultshowActivity results = search();
		showsNow(results, "1 of 1", "bob");
		// getDetailsByUserId reads back the criteria saved for user 1001 in a fixed order, holding
		// the chosen country, region, gender and ages.
		assertEquals(List.of(" ", "United States", "Texas", "Any", "Male", " ", "40", "45", " ", " ", " ", " ", "2",
				"1", "10", "0"), new BaseSearchUserMain(advance).getDetailsByUserId("1001"));
	}

	@Test
	public void pagesThroughResultsAndOpensAFoundProfile() throws Exception {
		signIn("alice", "alice123");
		// The twelve added users plus one seeded match, user 1003, give 13 results for country 2.
		for (int i = 0; i < 12; i++) {
			server().add("user", new Row().set("login", "guest" + i).set("countryId", 2));
		}
		Searchuserparameters canada = new Searchuserparameters();
		canada.setCountry("2");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchuserresultshowActivity.class)
				.putExtra("matchparameter", canada).putExtra("Friends", 0).putExtra("screenname", "Advance Search Result");
		SearchuserresultshowActivity results = Robolectric.buildActivity(SearchuserresultshowActivity.class, intent)
				.setup().get();
		// The first page shows 10 of 13; the remaining 3 load as a second page.
		await(() -> "10 of 13".equals(text(results, R.id.searchcount)));
		assertEquals(10, names(results).size());
		await(() -> "13 of 13".equals(text(results, R.id.searchcount)) && !AppData.IsMoreLoadingRunning);
		assertEquals("guest11", names(results).get(12));
		await(() -> "All results displayed".equals(ShadowToast.getTextOfLatestToast()));

		list(results).getChildAt(0).findViewById(R.id.image_holder).performClick();
		Intent profile = shadowOf(results).getNextStartedActivity();
		assertEquals(ProfileTabActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(1003L, profile.getLongExtra("touid", 0));
		assertEquals("carol", profile.getStringExtra("uname"));
	}

	@Test
	public void emptyFieldsOutOfOrderChoicesAndNoMatches() throws Exception {
		Activity username = tab(1);
		// Each text tab refuses an empty field with its own toast, and no result screen is
		// started.
		WeldetecTabContainerActivity.searchuser_searchbtn.performClick();
		assertEquals("Please write username", ShadowToast.getTextOfLatestToast());
		tabs.getTabHost().setCurrentTab(2);
		WeldetecTabContainerActivity.searchuser_searchbtn.performClick();
		assertEquals("Please write name", ShadowToast.getTextOfLatestToast());
		tabs.getTabHost().setCurrentTab(3);
		WeldetecTabContainerActivity.searchuser_searchbtn.performClick();
		assertEquals("Please write Email address", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((Activity) tabs).getNextStartedActivity());

		tabs.getTabHost().setCurrentTab(0);
		// The city button is refused until a state is chosen.
		tabs.getCurrentActivity().findViewById(R.id.searchByAdvanceCityBtn).performClick();
		assertEquals("Select State first", ShadowToast.getTextOfLatestToast());

		tabs.getTabHost().setCurrentTab(1);
		((EditText) username.findViewById(R.id.searchByUsernameTxtfld)).setText("nobody");
		showsNow(search(), "0 of 0");
	}
}
