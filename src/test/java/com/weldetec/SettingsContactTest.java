/*
 * Drives the settings, contact and smiley screens under Robolectric against the test server, and
 * checks the toasts they show and the rows the server holds afterwards. Robolectric records a
 * screen start instead of launching it. Each step therefore clicks a view, reads back the recorded
 * intent and builds the next activity from it. details chains a settings intent into one of its
 * two detail lists and lays out their rows so that checked can read the tick images. Every test
 * signs in first, so the rows checked afterwards belong to user 1001.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.BaseObject.FriendShow;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Row;
import standin.StubServer;

/** Settings, contact us and smileys, and the screens nothing starts yet. */
public class SettingsContactTest extends AppTest {

	/**
	 * setup runs the activity through create, start and resume, so click listeners set in those
	 * lifecycle methods exist before a test clicks anything.
	 */
	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The hub's Settings button. */
	private static Intent fromHub() {
		HomeActivity hub = start(HomeActivity.class, null);
		// The hub itself is never shown to the test; only the intent its Settings button records
		// matters, and details builds the settings screen from it.
		hub.findViewById(R.id.home_settings).performClick();
		return shadowOf(hub).getNextStartedActivity();
	}

	/** The settings screen started with that intent, then one of its two rows. */
	private static SettingDetails details(Intent intent, int row) {
		SettingActivity settings = start(SettingActivity.class, intent);
		// row is one of the two ids on the settings screen, settings_preferences or
		// settings_myprofilesettings, each opening its own detail list.
		View open = settings.findViewById(row);
		// A click before the listener is attached would do nothing and no next activity would be
		// recorded, so the test waits until the row has one.
		await(open::hasOnClickListeners);
		open.performClick();
		SettingDetails details = start(SettingDetails.class, shadowOf(settings).getNextStartedActivity());
		// Robolectric creates no child views for a ListView until populateItems, so without it
		// getChildAt in checked and in the tests would return null.
		shadowOf(list(details)).populateItems();
		return details;
	}

	private static ListView list(Activity details) {
		return (ListView) details.findViewById(R.id.ListView01);
	}

	/**
	 * A row counts as ticked when its image is VISIBLE; row is a child index, so it must be below
	 * the number of children populateItems created (ten here for the preferences list).
	 */
	private static boolean checked(SettingDetails details, int row) {
		return list(details).getChildAt(row).findViewById(R.id.messageListRow_Image).getVisibility() == View.VISIBLE;
	}

	@Test
	public void ownProfileOpensTheSettingsWithTheirValues() throws Exception {
		// Only ShowBlogs is stored as 0 for user 1001, and the list below is expected to show its
		// row 5, labelled Show Blogs, unticked while row 0 is ticked.
		server().add("settings", new Row().set("user", 1001).set("ShowBlogs", 0));
		signIn("alice", "alice123");
		ProfileTabActivity tabs = start(ProfileTabActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), ProfileTabActivity.class).putExtra("touid", 0L));
		HomeProfileActivity own = (HomeProfileActivity) RealTabs.tab(tabs, "Profile");
		await(() -> "alice".equals(text(own, R.id.caption_tv)));
		own.findViewById(R.id.secound_text).performClick();
		Intent intent = shadowOf(own).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
		// The profile finishes itself when it opens settings, so going back would not return to
		// it.
		assertTrue(own.isFinishing());

		SettingDetails profile = details(intent, R.id.settings_preferences);
		assertEquals(10, list(profile).getAdapter().getCount());
		assertEquals("Show Blogs", ((TextView) list(profile).getChildAt(5)
				.findViewById(R.id.settingsListRow_txtVw_Name)).getText());
		assertTrue(!checked(profile, 5) && checked(profile, 0) && !checked(profile, 9));
		// The same settings intent is reused to open the second detail list, which holds three
		// rows.
		assertEquals(3, list(details(intent, R.id.settings_myprofilesettings)).getAdapter().getCount());
	}

	@Test
	public void profileSettingChangeIsStoredAndReloaded() throws Exception {
		signIn("alice", "alice123");
		SettingDetails profile = details(fromHub(), R.id.settings_preferences);
		// Clicking row 9 toggles the private-profile option, which starts unticked; Done then
		// sends the whole list to the server.
		list(profile).getChildAt(9).performClick();
		profile.findViewById(R.id.settingdetails_done).performClick();
		await(() -> "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server().find("settings", "user", 1001).is("isMyProfilePrivate", 1));
		// the update's worker threads end
		await(() -> Thread.getAllStackTraces().keySet().stream()
				.noneMatch(t -> t.getClass().getName().startsWith(SettingDetails.class.getName() + "$")));
		// A new settings screen reads its values from the server again, so the tick on row 9 shows
		// the stored value and not state left in the earlier activity.
		assertTrue(checked(details(fromHub(), R.id.settings_preferences), 9));
	}

	@Test
	public void viewingSettingsAllClearedFromTheMiddleBar() throws Exception {
		signIn("alice", "alice123");
		SettingDetails viewing = details(fromHub(), R.id.settings_myprofilesettings);
		// The middle bar reads Select None; clicking it clears every option on this list before
		// Done sends them.
		assertEquals("Select None", String.valueOf(((TextView) viewing.findViewById(R.id.settingsdetails_text)).getText()));
		viewing.findViewById(R.id.settingsdetails_middle).performClick();
		viewing.findViewById(R.id.settingdetails_done).performClick();
		await(() -> "Updated successfully".equals(ShadowToast.getTextOfLatestToast()));
		Row settings = server().find("settings", "user", 1001);
		// After Select None the two show flags are stored as 0 while AllowHiddenVisitors is
		// expected as 1.
		assertTrue(settings.is("ShowMusicVideoonprofile", 0) && settings.is("Showmeasarecentvisitorwhenvisitingprofile", 0));
		assertTrue(settings.is("AllowHiddenVisitors", 1));
	}

	/** Contact us from the hub, as the hub starts it. */
	private static Contactusactivity contact() {
		HomeActivity hub = start(HomeActivity.class, null);
		// openFromHub gives the intent the hub records for its Contact Us entry, so the screen
		// starts with the same extras as in the app.
		return start(Contactusactivity.class, openFromHub(hub, "Contact Us"));
	}

	private static Row lastMessage() {
		// The newest message is the last row the server appended; with no messages stored, get(-1)
		// throws instead of returning null.
		return server().rows("message").get(server().rows("message").size() - 1);
	}

	@Test
	public void messageToTheAdmin() throws Exception {
		signIn("alice", "alice123");
		Contactusactivity contact = contact();
		((EditText) contact.findViewById(R.id.Contactus_write)).setText("My photos do not load");
		contact.findViewById(R.id.contactus_done).performClick();
		await(contact::isFinishing);
		assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
		// The message is stored for user 9726 with the typed text as its body.
		assertEquals(9726, lastMessage().num("to"));
		assertEquals("My photos do not load", lastMessage().get("body"));
	}

	@Test
	public void adminAddedAsAFriend() throws Exception {
		signIn("alice", "alice123");
		contact().findViewById(R.id.contactus_addfriend).performClick();
		await(() -> "Friend request sent".equals(ShadowToast.getTextOfLatestToast()));
		Row request = server().rows("friend").get(server().rows("friend").size() - 1);
		// The request is stored from user 1001 to user 9726 with status 0, the pending state;
		// contactUsRefusals uses status 1 for an accepted friendship.
		assertTrue(request.is("from", 1001) && request.is("to", 9726) && request.is("status", 0));

		StubServer.fail("xml_PostFriendRequest.php", 500, 0); // the first request fails: nothing is sent
		Contactusactivity contact = contact();
		contact.findViewById(R.id.contactus_addfriend).performClick();
		// Waiting for the server to be idle as well as for the screen to finish keeps the row
		// comparison from running before the failed request has ended.
		await(() -> contact.isFinishing() && StubServer.idle());
		// The last friend row is still the earlier request, so the failed call added none.
		assertEquals(request, server().rows("friend").get(server().rows("friend").size() - 1));
	}

	@Test
	public void adminTagBoardIsUnderConstruction() throws Exception {
		signIn("alice", "alice123");
		contact().findViewById(R.id.Contactus_tagboard).performClick();
		// The toast is read without waiting because the tag board click shows it at once.
		assertEquals("UnderConstruction", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void smileysGoIntoTheMessageText() throws Exception {
		signIn("alice", "alice123");
		Contactusactivity contact = contact();
		EditText write = (EditText) contact.findViewById(R.id.Contactus_write);
		write.setText("Thanks ");
		contact.findViewById(R.id.add_smilly).performClick();
		Gallery gallery = (Gallery) contact.findViewById(R.id.gallery);
		assertEquals(View.VISIBLE, gallery.getVisibility());
		// The selection listener is called directly before the click, so whatever the screen
		// records on selection is in place when the click inserts the smiley. Position 2 inserts
		// ::3:: after the typed text, and position 0 inserts ::1:: in the wire comment test.
		gallery.getOnItemSelectedListener().onItemSelected(gallery, null, 2, 2);
		gallery.performItemClick(null, 2, 2);
		assertEquals("Thanks ::3::", write.getText().toString());
		contact.findViewById(R.id.contactus_done).performClick();
		await(contact::isFinishing);
		// The smiley is sent as its text code, not as an image.
		assertEquals("Thanks ::3::", lastMessage().get("body"));
	}

	@Test
	public void contactUsRefusals() throws Exception {
		// User 9726 blocks 1001, and the two are already friends (status 1), so both actions below
		// are refused.
		server().add("block", new Row().set("user", 9726).set("blocked", 1001));
		server().add("friend", new Row().set("from", 1001).set("to", 9726).set("status", 1));
		signIn("alice", "alice123");
		Contactusactivity contact = contact();
		contact.findViewById(R.id.contactus_addfriend).performClick();
		// The friend refusal toast appears without a request being awaited.
		assertEquals("Already a Friend", ShadowToast.getTextOfLatestToast());
		contact.findViewById(R.id.contactus_done).performClick();
		// Empty text is refused before anything is sent, and the screen stays open for the retry
		// below.
		assertEquals("Please write some text", ShadowToast.getTextOfLatestToast());
		((EditText) contact.findViewById(R.id.Contactus_write)).setText("Hello?");
		contact.findViewById(R.id.contactus_done).performClick();
		await(contact::isFinishing);
		// This refusal comes only after the send: the screen finishes and reports the block
		// instead of storing a message.
		assertEquals("Message not sent as user has blocked Admin", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server().where("message", "to", 9726).size());
	}

	@Test
	public void screensNothingStartsWorkWithTheirExtras() throws Exception {
		signIn("alice", "alice123");
		IntermediateClass picker = start(IntermediateClass.class, null);
		((ViewGroup) picker.findViewById(R.id.Picker1)).getChildAt(2).performClick();
		picker.findViewById(R.id.AddBtn).performClick();
		assertEquals(2, shadowOf(picker).getResultCode());
		assertEquals("101", shadowOf(picker).getResultIntent().getCharSequenceExtra("number").toString());

		Profile_create_validation_activity created = start(Profile_create_validation_activity.class,
				new Intent().putExtra("username", "alice"));
		// The name shown comes only from the username extra.
		assertEquals("alice", text(created, R.id.text_name));

		profileSendMessageActivity send = start(profileSendMessageActivity.class, null);
		send.findViewById(R.id.sendmessagepage_sendtobutton).performClick();
		Intent pick = shadowOf(send).getNextStartedActivity();
		// The recipient button asks ProfileTest for a pick. The result is then delivered by hand
		// with request code 1 and a match list of FriendShow, as that screen would return it.
		assertEquals(ProfileTest.class.getName(), pick.getComponent().getClassName());
		FriendShow bob = new FriendShow();
		bob.setFriendId(1002);
		bob.setFriendname("bob");
		bob.setIschecked(true);
		ArrayList<FriendShow> picked = new ArrayList<>();
		picked.add(bob);
		shadowOf(send).receiveResult(pick, 1, new Intent().putExtra("match", picked));
		assertEquals("bob", text(send, R.id.message_senduseredit));
		((EditText) send.findViewById(R.id.sendmessagepage_messagebody)).setText("Hello Bob");
		send.findViewById(R.id.contactushome_done).performClick();
		await(send::isFinishing);
		// The toast text is expected exactly as the screen writes it, Message send.
		assertEquals("Message send", ShadowToast.getTextOfLatestToast());
		// The message goes to the picked friend id 1002 with the typed body.
		assertTrue(lastMessage().is("to", 1002) && lastMessage().is("body", "Hello Bob"));

		UnderConstructionActivity construction = start(UnderConstructionActivity.class, new Intent());
		construction.findViewById(R.id.btnBack).performClick();
		// Back on the under-construction screen starts HomeActivity.
		assertEquals(HomeActivity.class.getName(),
				shadowOf(construction).getNextStartedActivity().getComponent().getClassName());
	}
}
