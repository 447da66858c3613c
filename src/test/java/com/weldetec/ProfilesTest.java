/*
 * Drives the profile screens end to end under Robolectric against the stub server. Each test signs
 * in, opens a ProfileTabActivity with touid and uname extras, and reads the tab activities that
 * RealTabs started. The open helper keeps the tab container in the tabs field, so board,
 * viewersTab and tab switching act on the profile opened most recently. Assertions check both the
 * views and the rows the server holds afterwards. Failures are staged by telling StubServer to
 * fail a named script, or by clearing the shadowed network info.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.utility.AppData;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Row;
import standin.StubServer;

/** Profiles, their tabs, rating details and the rules they rest on. */
public class ProfilesTest extends AppTest {
	/**
	 * Tab container of the profile opened last; each open call replaces it, and the tab helpers
	 * read tabs from it.
	 */
	private ProfileTabActivity tabs;

	/** Opens a profile as the app does (touid 0: the user's own) and waits for its Profile tab. */
	private HomeProfileActivity open(long touid, String uname, String shown) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileTabActivity.class)
				.putExtra("touid", touid).putExtra("uname", uname);
		// setup runs create, start and resume, so the tab host builds its tabs and RealTabs starts
		// the Profile tab's activity; RealTabs.tab returns null for a tab not yet shown.
		tabs = Robolectric.buildActivity(ProfileTabActivity.class, intent).setup().get();
		HomeProfileActivity home = (HomeProfileActivity) RealTabs.tab(tabs, "Profile");
		// The caption is filled from the server's answer after setup returns, so this polls until
		// it equals shown; tests pass an empty string for gated profiles, whose caption is
		// expected to stay empty.
		await(() -> shown.equals(text(home, R.id.caption_tv)));
		return home;
	}

	/**
	 * findViewById returns null for an id the dialog lacks, so a wrong id fails here with an
	 * exception rather than silently.
	 */
	private static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
	}

	@Test
	public void ownAndAnothersProfileShowTheirDetails() throws Exception {
		signIn("alice", "alice123");
		HomeProfileActivity bob = open(1002, "bob", "bob");
		assertEquals("Houston", text(bob, R.id.profile_set_City));
		assertEquals("Online", text(bob, R.id.profile_position));
		assertEquals("View Photo Albums  (1)", text(bob, R.id.texthot_not));
		assertEquals(View.GONE, bob.findViewById(R.id.secound_text).getVisibility());
		// Another user's profile shows four tabs; the tests below reach My Peeps, Recent viewers
		// and Tag Board at indexes 1, 2 and 3.
		assertEquals(4, tabs.getTabWidget().getTabCount());
		// Opening the profile leaves a view row on the server with viewer 1001, the signed-in
		// user, for viewed user 1002.
		assertTrue(server().where("view", "viewed", 1002).get(0).is("viewer", 1001));

		// touid 0 opens the signed-in user's own profile, which shows the full caption and the
		// edit controls that stay hidden on another user's profile.
		HomeProfileActivity own = open(0, "alice", "alice");
		assertTrue(text(own, R.id.scroller).startsWith("Sunny days in Austin"));
		assertEquals("View Photo Albums  (3)", text(own, R.id.texthot_not));
		assertEquals("Edit Caption", text(own, R.id.text_edit_caption));
		assertEquals(View.VISIBLE, own.findViewById(R.id.secound_text).getVisibility());
	}

	@Test
	public void hiddenVisitorUnhidesToViewAProfile() throws Exception {
		// User 1002 disallows hidden visitors, so the caption stays empty and a gate row offers to
		// unhide before the profile is shown.
		server().add("settings", new Row().set("user", 1002).set("AllowHiddenVisitors", 0));
		signIn("alice", "alice123");
		HomeProfileActivity bob = open(1002, "bob", "");
		await(() -> bob.findViewById(R.id.rl_isalreadyfriend).getVisibility() == View.VISIBLE);
		assertEquals("View This Profile(unhide temporarily)", text(bob, R.id.btn_add_friend));

		// The click reveals the caption and hides the gate row at once, so the assertions below
		// need no polling.
		bob.findViewById(R.id.btn_add_friend).performClick();
		assertEquals("bob", text(bob, R.id.caption_tv));
		assertEquals(View.GONE, bob.findViewById(R.id.rl_isalreadyfriend).getVisibility());
	}

	@Test
	public void fullDescriptionShowsItsTabs() throws Exception {
		signIn("alice", "alice123");
		HomeProfileActivity bob = open(1002, "bob", "bob");
		bob.findViewById(R.id.descriptionbtn).performClick();
		// Robolectric records the started intent without launching it, so the test builds
		// Profile_Description from it by hand.
		Intent intent = shadowOf(bob).getNextStartedActivity();
		assertEquals(1002, intent.getLongExtra("touid", 0));
		Profile_Description description = Robolectric.buildActivity(Profile_Description.class, intent).setup().get();
		await(() -> "41".equals(text(description, R.id.agetext)));
		assertEquals("Tall", text(description, R.id.highttext));

		// Each rel view switches the section the screen shows; rel5's section shows No Data Found
		// in place of values.
		description.findViewById(R.id.rel2).performClick();
		assertEquals("Construction", text(description, R.id.Careertext));
		description.findViewById(R.id.rel3).performClick();
		assertEquals("Loyal", text(description, R.id.txtrest));
		description.findViewById(R.id.rel5).performClick();
		assertEquals("No Data Found", text(description, R.id.txtrest));
	}

	@Test
	public void captionEditShowsAndStays() throws Exception {
		signIn("alice", "alice123");
		HomeProfileActivity own = open(0, "alice", "alice");
		// fourth_text opens the caption dialog, prefilled with the current caption.
		own.findViewById(R.id.fourth_text).performClick();
		Dialog dialog = latestDialog();
		EditText caption = (EditText) dialog.findViewById(R.id.et_post_comments);
		assertEquals("Sunny days in Austin", caption.getText().toString());
		// The ampersand checks that the text reaches the server and comes back unchanged.
		caption.setText("Off to the lake & back");
		click(dialog, R.id.btn_post_comment);

		await(() -> text(own, R.id.scroller).startsWith("Off to the lake & back"));
		assertEquals("Off to the lake & back", server().find("profile", "user", 1001).get("caption"));
		// Opening the own profile again reloads it from the server, so this proves the caption was
		// stored and not only drawn in the view.
		assertTrue(text(open(0, "alice", "alice"), R.id.scroller).startsWith("Off to the lake & back"));
	}

	@Test
	public void locationChangesByCountryRegionAndCity() throws Exception {
		signIn("alice", "alice123");
		HomeProfileActivity own = open(0, "alice", "alice");
		own.findViewById(R.id.Rl_changelocation).performClick();
		Dialog location = latestDialog();
		click(location, R.id.btnCountry);
		// Item 1 of the country list is the one later stored as countryId 2.
		shadowOf((AlertDialog) latestDialog()).clickOnItem(1);
		click(location, R.id.btnState);
		// The region list is fetched after the country choice, so the test waits for a dialog
		// titled Choose Region before picking; the city list is handled the same way.
		await(() -> "Choose Region".equals(String.valueOf(shadowOf((AlertDialog) latestDialog()).getTitle())));
		shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
		click(location, R.id.btnCity);
		await(() -> "Choose City".equals(String.valueOf(shadowOf((AlertDialog) latestDialog()).getTitle())));
		shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
		click(location, R.id.btnSave);

		assertEquals("Profile location changed successfully", ShadowToast.getTextOfLatestToast());
		await(() -> "Toronto".equals(text(own, R.id.profile_set_City)));
		assertEquals("Ontario", text(own, R.id.profile_set_State));
		// The saved city and country are checked on the user row, not only in the view.
		Row alice = server().find("user", "id", 1001);
		assertEquals(200, alice.num("cityId"));
		assertEquals(2, alice.num("countryId"));
	}

	/**
	 * third_text starts ProfileEditActivity; the form counts as loaded once its user name field
	 * shows the signed-in login.
	 */
	private static ProfileEditActivity editForm(HomeProfileActivity own) {
		own.findViewById(R.id.third_text).performClick();
		ProfileEditActivity edit = Robolectric.buildActivity(ProfileEditActivity.class,
				shadowOf(own).getNextStartedActivity()).setup().get();
		await(() -> "alice".equals(text(edit, R.id.usernameans)));
		return edit;
	}

	@Test
	public void ownProfileEditIsSavedAndReloaded() throws Exception {
		signIn("alice", "alice123");
		HomeProfileActivity own = open(0, "alice", "alice");
		ProfileEditActivity edit = editForm(own);
		assertEquals("Athletic", text(edit, R.id.bodyans));
		((EditText) edit.findViewById(R.id.firstnameans)).setText("Alicia");
		edit.findViewById(R.id.hightans).performClick();
		// Items are indexes into each dialog's option list; index 6 of the height list is stored
		// as Tall, and index 2 of the sexuality list reads back as Bi-Curious.
		shadowOf((AlertDialog) latestDialog()).clickOnItem(6);
		edit.findViewById(R.id.sexualityans).performClick();
		shadowOf((AlertDialog) latestDialog()).clickOnItem(2);
		edit.findViewById(R.id.purposeans).performClick();
		// The purpose field starts Profile_purposeans for a result; the test builds it, ticks row
		// 1, presses done and hands its result back with receiveResult, as the platform would on
		// return.
		Intent choose = shadowOf(edit).getNextStartedActivity();
		Profile_purposeans purpose = Robolectric.buildActivity(Profile_purposeans.class, choose).setup().get();
		ListView options = (ListView) purpose.findViewById(R.id.ListView01);
		shadowOf(options).populateItems();
		options.getChildAt(1).performClick();
		purpose.findViewById(R.id.settingdetails_done).performClick();
		shadowOf(edit).receiveResult(choose, shadowOf(purpose).getResultCode(), shadowOf(purpose).getResultIntent());
		edit.findViewById(R.id.savebuttom).performClick();

		assertEquals("Profile Updated", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());
		assertEquals("Alicia", server().find("user", "id", 1001).get("first"));
		assertEquals("Tall", server().find("profile", "user", 1001).get("Height"));
		// After ticking row 1 the stored purposes hold three comma-separated values.
		assertEquals("Pen Pals,Marriage,Friendship", server().find("profile", "user", 1001).get("Mypurposeis"));
		// A fresh edit form loads from the server, so the values it shows prove the save
		// persisted.
		ProfileEditActivity again = editForm(own);
		assertEquals("Tall", text(again, R.id.hightans));
		assertEquals("Bi-Curious", text(again, R.id.sexualityans));
		assertEquals("Alicia", text(again, R.id.firstnameans));
	}

	/**
	 * Message, tag and caption dialogs all share these two ids, so one helper fills and posts any
	 * of them.
	 */
	private static void write(Dialog dialog, String text) {
		((EditText) dialog.findViewById(R.id.et_post_comments)).setText(text);
		click(dialog, R.id.btn_post_comment);
	}

	@Test
	public void messageGoesToTheProfileOwner() throws Exception {
		signIn("alice", "alice123");
		HomeProfileActivity bob = open(1002, "bob", "bob");
		assertEquals("Send message", text(bob, R.id.button1));
		bob.findViewById(R.id.button1).performClick();
		write(latestDialog(), "Hi Bob, coffee?");
		await(() -> "Message sent".equals(ShadowToast.getTextOfLatestToast()));
		// The last message row is the newest; it is kept to show later that the failed send adds
		// no row.
		Row sent = server().rows("message").get(server().rows("message").size() - 1);
		assertEquals("Hi Bob, coffee?", sent.get("body"));
		assertEquals(1002, sent.num("to"));

		StubServer.fail("xml_newsendmessage.php", 0, 1); // the network drops as the message is posted
		bob.findViewById(R.id.button1).performClick();
		write(latestDialog(), "Still there?");
		// awaitToast polls, since the error toast appears only after the failed request returns.
		awaitToast("Internal error");
		assertEquals(sent, server().rows("message").get(server().rows("message").size() - 1));
	}

	@Test
	public void friendRequestFromAProfile() throws Exception {
		signIn("bob", "bob123");
		HomeProfileActivity erin = open(1005, "erin", "erin");
		// The view with id block_user opens a confirm dialog; its positive button sends the
		// request.
		erin.findViewById(R.id.block_user).performClick();
		((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "Friend request sent".equals(ShadowToast.getTextOfLatestToast()));
		Row request = server().rows("friend").get(server().rows("friend").size() - 1);
		assertEquals(1002, request.num("from"));
		assertEquals(1005, request.num("to"));
		// The request also leaves a friend_request message addressed to 1005 that names the
		// requester.
		Row message = server().rows("message").get(server().rows("message").size() - 1);
		assertTrue(message.is("kind", "friend_request") && message.is("to", 1005) && message.is("requester", 1002));
	}

	@Test
	public void peepsTabListsFriendsAndOpensOne() throws Exception {
		signIn("alice", "alice123");
		open(0, "alice", "alice");
		// RealTabs starts a tab's activity only when the tab is first shown, so RealTabs.tab finds
		// the peeps activity only after this switch.
		tabs.getTabHost().setCurrentTab(1);
		ProfilePeepsActivity peeps = (ProfilePeepsActivity) RealTabs.tab(tabs, "My Peeps");
		GridView grid = (GridView) peeps.findViewById(R.id.MyPeepsshow_gridView);
		await(() -> grid.getAdapter() != null);
		shadowOf(grid).populateItems();
		assertEquals(2, grid.getAdapter().getCount());
		// Child 1 of the grid is dave, and clicking its image starts a profile with his id, 1004.
		assertEquals("dave", ((TextView) grid.getChildAt(1).findViewById(R.id.tvrated)).getText());
		grid.getChildAt(1).findViewById(R.id.IVimage).performClick();
		assertEquals(1004, shadowOf(peeps).getNextStartedActivity().getLongExtra("touid", 0));
	}

	private Profile_recentViewersActivity viewersTab() {
		open(0, "alice", "alice");
		// Index 2 is the Recent viewers tab; it must be shown before RealTabs.tab can return its
		// activity.
		tabs.getTabHost().setCurrentTab(2);
		return (Profile_recentViewersActivity) RealTabs.tab(tabs, "Recent viewers");
	}

	@Test
	public void recentViewersTabListsLatestFirst() throws Exception {
		signIn("alice", "alice123");
		Profile_recentViewersActivity viewers = viewersTab();
		GridView grid = (GridView) viewers.findViewById(R.id.messageinboxshow_GridVieww);
		await(() -> grid.getAdapter() != null);
		shadowOf(grid).populateItems();
		assertEquals(2, grid.getAdapter().getCount());
		// The newest viewer comes first: child 0 is carol, whose id 1003 the click passes on.
		assertEquals("carol", ((TextView) grid.getChildAt(0).findViewById(R.id.textView1)).getText());
		grid.getChildAt(0).findViewById(R.id.prifile_user_image).performClick();
		assertEquals(1003, shadowOf(viewers).getNextStartedActivity().getLongExtra("touid", 0));
	}

	@Test
	public void messageFromTheRecentViewersTab() throws Exception {
		signIn("alice", "alice123");
		Profile_recentViewersActivity viewers = viewersTab();
		// The Recent viewers tab has its own send button; on the own profile its message goes to
		// user 1001 itself.
		assertEquals("Send message", text(viewers, R.id.button1));
		viewers.findViewById(R.id.button1).performClick();
		write(latestDialog(), "Note to self");
		await(() -> "Message sent".equals(ShadowToast.getTextOfLatestToast()));
		Row sent = server().rows("message").get(server().rows("message").size() - 1);
		assertEquals("Note to self", sent.get("body"));
		assertEquals(1001, sent.num("to"));
	}

	/**
	 * Opens the profile, shows the Tag Board tab and waits until the list's adapter holds exactly
	 * rows entries; populateItems then creates the child views that poster and the tests read.
	 */
	private profile_tag_board board(long touid, String uname, int rows) {
		open(touid, uname, uname);
		tabs.getTabHost().setCurrentTab(3);
		profile_tag_board board = (profile_tag_board) RealTabs.tab(tabs, "Tag Board");
		// A count of 0 still waits for the adapter to be set, since the null check comes first.
		await(() -> list(board).getAdapter() != null && list(board).getAdapter().getCount() == rows);
		shadowOf(list(board)).populateItems();
		return board;
	}

	private static ListView list(profile_tag_board board) {
		return (ListView) board.findViewById(R.id.List_inflate);
	}

	private static String poster(profile_tag_board board, int row) {
		return ((TextView) list(board).getChildAt(row).findViewById(R.id.frnz_name)).getText().toString();
	}

	@Test
	public void tagBoardListsTheLatestFirst() throws Exception {
		signIn("alice", "alice123");
		profile_tag_board board = board(0, "alice", 2);
		assertEquals("dave", poster(board, 0));
		WebView tag = (WebView) list(board).getChildAt(0).findViewById(R.id.tag_text_lbl);
		// The tag text is loaded as HTML into a WebView; the shadow records the last data passed
		// to loadDataWithBaseURL, which must hold the non-breaking space and image markup.
		assertTrue(shadowOf(tag).getLastLoadDataWithBaseURL().data.contains("meetup&nbsp;<img src=\"1.gif\"/>"));
		assertEquals("bob", poster(board, 1));
		// On the own board each tag shows a delete control.
		assertEquals(View.VISIBLE, list(board).getChildAt(0).findViewById(R.id.tag_delete).getVisibility());
	}

	@Test
	public void tagPostedOnAFriendsBoard() throws Exception {
		signIn("alice", "alice123");
		profile_tag_board board = board(1002, "bob", 0);
		board.findViewById(R.id.btnPostComment).performClick();
		write(latestDialog(), "Nice pics, Bob");
		// The toast is checked without polling, so the post finishes within the click; the list
		// reload that follows is polled.
		assertEquals("Tag Posted Successfully", ShadowToast.getTextOfLatestToast());
		await(() -> list(board).getAdapter().getCount() == 1);
		Row tag = server().where("tag", "board", 1002).get(0);
		assertEquals("Nice pics, Bob", tag.get("text"));
		assertEquals(1001, tag.num("from"));

		StubServer.fail("xml_tagboard_post.php", 0, 0); // the network drops
		board.findViewById(R.id.btnPostComment).performClick();
		write(latestDialog(), "Again");
		assertEquals("Internal error", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server().where("tag", "board", 1002).size());
	}

	@Test
	public void tagBoardPagesFromTheTopAfterAPost() throws Exception {
		// 25 tags on board 1002, with later times for higher i, so the newest ones are listed
		// first.
		for (int i = 0; i < 25; i++) {
			server().add("tag", new Row().set("board", 1002).set("from", 1001).set("text", "tag " + i)
					.set("time", String.format("2026-11-%02d 10:00:00", i + 1)).set("pending", 0));
		}
		signIn("alice", "alice123");
		profile_tag_board board = board(1002, "bob", 10); // the last row shown loads the next page
		// The second page brings the count to 20; AppData.IsMoreLoadingRunning is a shared static
		// flag that stays set while a page loads.
		await(() -> list(board).getAdapter().getCount() == 20 && !AppData.IsMoreLoadingRunning);
		board.findViewById(R.id.btnPostComment).performClick();
		write(latestDialog(), "Newest");
		// A new post reloads the board from its first page, so the count drops back to 10 before
		// paging starts again.
		await(() -> list(board).getAdapter().getCount() == 10);
		shadowOf(list(board)).populateItems();
		await(() -> !AppData.IsMoreLoadingRunning);
		assertEquals(20, list(board).getAdapter().getCount()); // tags 11 to 20, none skipped
	}

	@Test
	public void tagDeletedFromTheOwnBoard() throws Exception {
		signIn("alice", "alice123");
		profile_tag_board board = board(0, "alice", 2);
		list(board).getChildAt(0).findViewById(R.id.tag_delete).performClick();
		((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "Tag deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
		await(() -> list(board).getAdapter().getCount() == 1);
		// Row 0 held tag 102, the newest, which is now gone from the server.
		assertEquals(null, server().find("tag", "id", 102));

		StubServer.fail("xml_DeleteTag.php", 0, 0); // the network drops: not the earlier success
		// The list was rebuilt after the delete, so its children are created again before the next
		// click.
		shadowOf(list(board)).populateItems();
		list(board).getChildAt(0).findViewById(R.id.tag_delete).performClick();
		((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitToast("Not deleted");
		// The failed request leaves tag 101 on the server.
		assertTrue(server().find("tag", "id", 101) != null);

		ConnectivityManager network = (ConnectivityManager) board.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing both Wi-Fi and mobile network info makes the connectivity check fail, giving
		// the toast below.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(list(board)).populateItems();
		list(board).getChildAt(0).findViewById(R.id.tag_delete).performClick();
		((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		awaitToast("No Internet Connection");
	}

	@Test
	public void taggersProfileOpensFromTheBoard() throws Exception {
		signIn("alice", "alice123");
		profile_tag_board board = board(0, "alice", 2);
		// Row 1 was posted by user 1002; its cc view opens that poster's profile tabs.
		list(board).getChildAt(1).findViewById(R.id.cc).performClick();
		Intent intent = shadowOf(board).getNextStartedActivity();
		assertEquals(ProfileTabActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(1002, intent.getLongExtra("touid", 0));
	}

	@Test
	public void ratingDetailsOfOwnImagesFromTheHub() throws Exception {
		signIn("alice", "alice123");
		// openFromHub gives the intent the hub starts for the named entry, and the rating screen
		// is built from it.
		HomeActivity hub = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Profile_RatingDetails ratings = Robolectric.buildActivity(Profile_RatingDetails.class,
				openFromHub(hub, "Rating Details")).setup().get();
		ListView list = (ListView) ratings.findViewById(R.id.RatingDetailshow_listView);
		await(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		assertEquals(3, list.getAdapter().getCount());
		// Row 0 shows 4.5 in its rating field and 2 in its rated field.
		assertEquals("4.5", ((TextView) list.getChildAt(0).findViewById(R.id.tvratingText)).getText());
		assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tvratedText)).getText());
	}

	@Test
	public void privateInactiveAndSpammerProfilesAreGated() throws Exception {
		// Three gates are staged: 1005 is private, 1004 is inactive and 1003 is flagged as a
		// spammer.
		server().add("settings", new Row().set("user", 1005).set("isMyProfilePrivate", 1));
		server().add("profile", new Row().set("user", 1004).set("inactive", 1));
		server().find("user", "id", 1003).set("spammer", 1);
		signIn("alice", "alice123");

		HomeProfileActivity erin = open(1005, "erin", "");
		await(() -> "Add as a friend".equals(text(erin, R.id.btn_add_friend)));
		// A private profile hides its album area and offers a friend request instead.
		assertEquals(View.GONE, erin.findViewById(R.id.albumcreate_middlehome).getVisibility());
		erin.findViewById(R.id.btn_add_friend).performClick();
		((AlertDialog) latestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "Friend request is still pending".equals(ShadowToast.getTextOfLatestToast()));

		HomeProfileActivity carol = open(1003, "carol", "");
		await(() -> text(carol, R.id.txt_isalreadyfriend).startsWith("This profile has been flagged for sending spam"));

		// Opening user 9726 starts Contactusactivity rather than a profile; the intent is read
		// from the tab container.
		open(9726, "admin", "admin");
		assertEquals(Contactusactivity.class.getName(),
				shadowOf((Activity) tabs).getNextStartedActivity().getComponent().getClassName());

		HomeProfileActivity dave = open(1004, "dave", "dave");
		// An inactive profile finishes its own activity and shows the reason in a toast.
		await(dave::isFinishing);
		assertEquals("Logged user cannot access this profile as the viewed user is inactive",
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void profileEditRefusesBadZipAndAge() throws Exception {
		signIn("alice", "alice123");
		ProfileEditActivity edit = editForm(open(0, "alice", "alice"));
		EditText zip = (EditText) edit.findViewById(R.id.zipcodeans);
		zip.setText("");
		// Zip checks run before saving: an empty zip and then a four-digit one are each refused.
		edit.findViewById(R.id.savebuttom).performClick();
		assertEquals("Please enter ZipCode", ShadowToast.getTextOfLatestToast());
		zip.setText("7870");
		edit.findViewById(R.id.savebuttom).performClick();
		assertEquals("Invalid ZipCode", ShadowToast.getTextOfLatestToast());

		zip.setText("78701");
		edit.findViewById(R.id.dateofbirthans).performClick();
		DatePickerDialog date = (DatePickerDialog) latestDialog();
		// DatePicker months are zero-based, so 0 is January; the field then shows 1910-1-1 without
		// zero padding.
		date.updateDate(1910, 0, 1);
		date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "1910-1-1".equals(text(edit, R.id.dateofbirthans)));
		edit.findViewById(R.id.savebuttom).performClick();
		// The age check refuses the save, and the stored date of birth keeps its old value.
		assertEquals("You are not eligible for this site...", ShadowToast.getTextOfLatestToast());
		assertEquals("1990-03-14", server().find("user", "id", 1001).get("dob"));
	}

	@Test
	public void locationInTheUnitedStatesNeedsAZipCode() throws Exception {
		signIn("alice", "alice123");
		HomeProfileActivity own = open(0, "alice", "alice");
		own.findViewById(R.id.Rl_changelocation).performClick();
		Dialog location = latestDialog();
		// The current city label is kept to show that opening the region list again leaves it
		// unchanged.
		String city = ((TextView) location.findViewById(R.id.btnCity)).getText().toString();
		click(location, R.id.btnState);
		await(() -> "Choose Region".equals(String.valueOf(shadowOf((AlertDialog) latestDialog()).getTitle())));
		AlertDialog regions = (AlertDialog) latestDialog();
		// Texas is found by its label, so the test does not depend on the order of the list.
		shadowOf(regions).clickOnItem(Arrays.asList(shadowOf(regions).getItems()).indexOf("Texas"));
		click(location, R.id.btnState);
		assertEquals(city, ((TextView) location.findViewById(R.id.btnCity)).getText().toString());
		// Opening the regions again brings a new list dialog, which is cancelled without choosing.
		await(() -> latestDialog() != regions);
		latestDialog().cancel();
		((EditText) location.findViewById(R.id.txtZip)).setText("787");
		// The three-digit zip is refused, the dialog stays open and the stored zip keeps its old
		// value.
		click(location, R.id.btnSave);
		assertEquals("Invalid ZipCode", ShadowToast.getTextOfLatestToast());
		assertTrue(location.isShowing());
		assertEquals("78701", server().find("user", "id", 1001).get("zip"));
	}

	@Test
	public void tagsFromStrangersWaitAndScriptsAreRefused() throws Exception {
		signIn("carol", "carol123");
		profile_tag_board board = board(1001, "alice", 2);
		int tags = server().where("tag", "board", 1001).size();
		board.findViewById(R.id.btnPostComment).performClick();
		write(latestDialog(), "Hello stranger");
		// The tag is stored as pending, and a tag_received message pointing at its id is created.
		assertEquals("Success, waiting for approval from user", ShadowToast.getTextOfLatestToast());
		Row tag = server().rows("tag").get(server().rows("tag").size() - 1);
		assertTrue(tag.is("pending", 1));
		Row message = server().rows("message").get(server().rows("message").size() - 1);
		assertTrue(message.is("kind", "tag_received") && message.is("tagid", tag.get("id")));

		board.findViewById(R.id.btnPostComment).performClick();
		// A script tag and a blank text are each refused with their own toast.
		write(latestDialog(), "<script>alert(1)</script>");
		assertEquals("Message contatins illegal script", ShadowToast.getTextOfLatestToast());
		board.findViewById(R.id.btnPostComment).performClick();
		write(latestDialog(), " ");
		assertEquals("Please Write Some Text", ShadowToast.getTextOfLatestToast());
		// Only the first of the three posts added a tag to board 1001.
		assertEquals(tags + 1, server().where("tag", "board", 1001).size());
	}
}
