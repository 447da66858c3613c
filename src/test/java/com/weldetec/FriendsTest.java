/*
 * Drives the friends screens under Robolectric against StubServer, signed in as alice.
 * FriendDetailsActivity shows one list per "Friends" type from 0 to 6, paged by the "Start" and
 * "End" extras, and the helpers open it, wait for its "N of M" count, lay out its rows and confirm
 * a row button's dialog. Tests tap row buttons and check toasts, counts and the server's friend,
 * topfriend, note, message and block rows. Before each test the static flags the screens share are
 * cleared and alice signs in again.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.BaseObject.FriendShow;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.utility.AppData;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

/**
 * The friends home and its lists, top friends, deleting,
 * requests, notes, messages and mutual friends. alice (1001) is friends with
 * bob and dave (her top friend), carol asked her, she asked erin.
 */
public class FriendsTest extends AppTest {

	/**
	 * These static flags outlive a test in the same JVM, so each is cleared before alice signs in.
	 */
	@Before
	public void signInAlice() throws Exception {
		AppData.IsMoreLoadingRunning = false;
		AppData.addnotechek = false;
		UCGlobal.checkact = false;
		UCGlobal.checkactivity = false;
		signIn("alice", "alice123");
	}

	private static FriendDetailsActivity open(int type) {
		return list(type).get();
	}

	private static ActivityController<FriendDetailsActivity> list(int type) {
		// Start 1 and End 10 ask for the first page of ten.
		Intent intent = new Intent().putExtra("Friends", type).putExtra("Start", 1).putExtra("End", 10);
		ActivityController<FriendDetailsActivity> list = Robolectric.buildActivity(FriendDetailsActivity.class,
				intent).setup();
		// The count reads "N of M" once a page has loaded, so waiting for " of " waits for the
		// list.
		await(() -> text(list.get(), R.id.searchcount).contains(" of "));
		return list;
	}

	private static View row(Activity screen, int listId, int position) {
		ListView lv = (ListView) screen.findViewById(listId);
		// Rows must be laid out before getChildAt returns a view.
		shadowOf(lv).populateItems();
		return lv.getChildAt(position);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Presses a button of a friend row and Yes in the dialog it opens. */
	private static void confirm(Activity screen, int position, int button) {
		row(screen, R.id.List_inflate, position).findViewById(button).performClick();
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/**
	 * Gives the first friend row from one user to the other, or null when there is none.
	 */
	private static Row request(long from, long to) {
		return server().where("friend", "from", from).stream().filter(f -> f.num("to") == to).findFirst()
				.orElse(null);
	}

	@Test
	public void hubOpensFriendsHomeWithTheCountsOfEachList() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Intent intent = openFromHub(home, "Friends");
		assertEquals(FriendsHomeActivity.class.getName(), intent.getComponent().getClassName());

		FriendsHomeActivity friends = Robolectric.buildActivity(FriendsHomeActivity.class, intent).setup().get();
		// The friends count appearing means all the counts have loaded.
		await(() -> "(2)".equals(text(friends, R.id.friends_count)));
		assertEquals("(1)", text(friends, R.id.friendsrequest_count));
		assertEquals("(2)", text(friends, R.id.friendsonline_count));
		assertEquals("(0)", text(friends, R.id.friendsdeclined_count));
		assertEquals("(1)", text(friends, R.id.requestsent_count));
		assertEquals("(1)", text(friends, R.id.topfriends_count));
		friends.findViewById(R.id.friends_request).performClick();
		Intent list = shadowOf(friends).getNextStartedActivity();
		assertEquals(FriendDetailsActivity.class.getName(), list.getComponent().getClassName());
		// The requests entry opens list type 1, with End 10 for the first page.
		assertEquals(1, list.getIntExtra("Friends", -1));
		assertEquals(10, list.getIntExtra("End", -1));
	}

	@Test
	public void eachListShowsItsFriendsAndPagesByTen() {
		// Status 2 is what a deny leaves (see approvesDeniesAndIgnoresRequests); this row gives
		// list 3 its one entry.
		server().add("friend", new Row().set("from", 1001).set("to", 9726).set("status", 2));
		// bob's birthday falls three days ahead, which list 6 shows as "3 days".
		server().find("user", "id", 1002).set("dob", LocalDate.now().plusDays(3).minusYears(30));
		// Both arrays are indexed by list type; null skips the count check for type 6.
		String[] first = { "bob", "carol", "bob", "admin", "erin", "dave", "bob" };
		String[] shown = { "2 of 2", "1 of 1", "2 of 2", "1 of 1", "1 of 1", "1 of 1", null };
		for (int type = 0; type < 7; type++) {
			FriendDetailsActivity list = open(type);
			assertEquals(first[type], text(row(list, R.id.List_inflate, 0), R.id.frnz_name));
			if (shown[type] != null) {
				assertEquals(shown[type], text(list, R.id.searchcount));
			}
		}
		assertEquals("3 days", text(row(open(6), R.id.List_inflate, 0), R.id.birthday_text));

		// Eleven more requests to alice make list 0 hold 2 + 11 = 13 rows, more than one page.
		for (int i = 1; i <= 11; i++) {
			server().add("user", new Row().set("id", 2000 + i).set("login", "peer" + i).set("online", 0)
					.set("dob", "1990-01-01").set("image", "erin.png"));
			server().add("friend", new Row().set("from", 2000 + i).set("to", 1001).set("status", 1));
		}
		ActivityController<FriendDetailsActivity> paged = list(0);
		FriendDetailsActivity list = paged.get();
		assertEquals("10 of 13", text(list, R.id.searchcount));
		// Laying out row 9, the last row of the first page, is followed by waiting until all 13
		// rows have loaded.
		row(list, R.id.List_inflate, 9);
		await(() -> "13 of 13".equals(text(list, R.id.searchcount))
				&& ((ListView) list.findViewById(R.id.List_inflate)).getAdapter().getCount() == 13);
		// The last requester added comes last, at index 12.
		assertEquals("peer11", text(row(list, R.id.List_inflate, 12), R.id.frnz_name));

		// No to a delete still reloads the list as the screen resumes, from its first page
		row(list, R.id.List_inflate, 0).findViewById(R.id.image_add).performClick();
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Resuming reloads from the first page, back to 10 of 13.
		paged.pause().resume();
		await(() -> "10 of 13".equals(text(list, R.id.searchcount))
				&& ((ListView) list.findViewById(R.id.List_inflate)).getAdapter().getCount() == 10);
	}

	@Test
	public void friendPictureOpensTheProfile() {
		FriendDetailsActivity list = open(0);
		// A row's picture opens the profile with the friend's id and name.
		row(list, R.id.List_inflate, 0).findViewById(R.id.image_holder).performClick();
		Intent profile = shadowOf(list).getNextStartedActivity();
		assertEquals(ProfileTabActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(1002L, profile.getLongExtra("touid", 0));
		assertEquals("bob", profile.getStringExtra("uname"));
	}

	@Test
	public void addsAFriendAsTopFriend() {
		FriendDetailsActivity list = open(0);
		// Row 0 is bob; dave is already a top friend, so alice now has two and bob comes second in
		// list 5.
		confirm(list, 0, R.id.frndzadd_btn);
		awaitToast("Friends added successfully");
		assertTrue(list.isFinishing());
		assertEquals(2, server().where("topfriend", "user", 1001).size());
		assertEquals("bob", text(row(open(5), R.id.List_inflate, 1), R.id.frnz_name));
	}

	@Test
	public void removesATopFriend() {
		// List 5 holds only dave, who is removed.
		confirm(open(5), 0, R.id.removefriend_btn);
		awaitToast("Top friend removed successfully");
		assertTrue(server().where("topfriend", "user", 1001).isEmpty());
		assertEquals("0 of 0", text(open(5), R.id.searchcount));
	}

	@Test
	public void deletesAFriend() {
		// Deleting bob also leaves him a message of kind friend_removed, and dave moves to row 0.
		confirm(open(0), 0, R.id.image_add);
		awaitToast("Friend deleted successfully");
		assertFalse(server().friends(1001, 1002));
		assertTrue(server().where("message", "to", 1002).stream().anyMatch(m -> m.is("kind", "friend_removed")));
		assertEquals("dave", text(row(open(0), R.id.List_inflate, 0), R.id.frnz_name));
	}

	@Test
	public void approvesDeniesAndIgnoresRequests() throws Exception {
		// A second request to alice makes the requests count (2).
		server().add("friend", new Row().set("from", 9726).set("to", 1001).set("status", 0));
		ActivityController<FriendsHomeActivity> home = Robolectric.buildActivity(FriendsHomeActivity.class).setup();
		await(() -> "(2)".equals(text(home.get(), R.id.friendsrequest_count)));
		// The home screen is paused so that resuming it below reloads its counts.
		home.pause();
		// Row 0 is carol's request; approving it makes alice and carol friends.
		confirm(open(1), 0, R.id.approvefriend_btn);
		awaitToast("Successfully approved");
		await(() -> server().friends(1001, 1003));

		// The remaining request, from 9726, is denied, which sets its status to 2.
		confirm(open(1), 0, R.id.denyfriend_btn);
		awaitToast("Successfully denied");
		await(() -> request(9726, 1001).is("status", 2));
		home.resume();
		await(() -> "(0)".equals(text(home.get(), R.id.friendsrequest_count)));

		// As erin, list 1 holds alice's request; ignoring it sets its status to 3 and empties the
		// list.
		signIn("erin", "erin123");
		confirm(open(1), 0, R.id.ignorefriend_btn);
		awaitToast("Successfully ignored");
		await(() -> request(1001, 1005).is("status", 3));
		assertEquals("0 of 0", text(open(1), R.id.searchcount));
	}

	@Test
	public void cancelsASentRequest() {
		// List 4 holds alice's request to erin; cancelling deletes that row.
		confirm(open(4), 0, R.id.cancelrequest_btn);
		awaitToast("Friends declined successfully");
		assertNull(request(1001, 1005));
		assertEquals("0 of 0", text(open(4), R.id.searchcount));
	}

	@Test
	public void addsANoteThatShowsOnTheNextLoad() {
		ActivityController<FriendDetailsActivity> list = list(0);
		row(list.get(), R.id.List_inflate, 0).findViewById(R.id.addedit_btn).performClick();
		Intent intent = shadowOf(list.get()).getNextStartedActivity();
		FriendsAddNoteActivity note = Robolectric.buildActivity(FriendsAddNoteActivity.class, intent).setup().get();
		EditText edit = (EditText) note.findViewById(R.id.adddnote_edittext);
		// The note screen opens with the note already stored for bob.
		assertEquals("Met at the lake", edit.getText().toString());
		edit.setText("Plays chess");
		// The list is paused so that resuming it after the save loads the new note.
		list.pause();
		note.findViewById(R.id.addnote_done).performClick();
		await(note::isFinishing);
		assertEquals("Plays chess", server().find("note", "friend", 1002).text("text"));

		list.resume();
		// Waits for the reloaded rows before tapping, so the started intent carries the new
		// FriendShow.
		await(() -> !list.get().obj_FriendShow.isEmpty());
		row(list.get(), R.id.List_inflate, 0).findViewById(R.id.addedit_btn).performClick();
		FriendShow bob = (FriendShow) shadowOf(list.get()).getNextStartedActivity().getSerializableExtra("FriendShow");
		assertEquals("Plays chess", bob.getNote());
	}

	private static FriendsSendMessageActivity messageBob() {
		FriendDetailsActivity list = open(0);
		// Row 0's message button opens the send screen for bob.
		row(list, R.id.List_inflate, 0).findViewById(R.id.message_btn).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		return Robolectric.buildActivity(FriendsSendMessageActivity.class, intent).setup().get();
	}

	@Test
	public void messagesAFriend() {
		FriendsSendMessageActivity send = messageBob();
		assertEquals("bob", text(send, R.id.friends_sendmessage_header_text));
		((EditText) send.findViewById(R.id.friends_sendmessage_edittextdown)).setText("Chess tonight?");
		send.findViewById(R.id.friends_sendmessage_done).performClick();
		awaitToast("Message sent");
		assertTrue(send.isFinishing());
		assertTrue(server().where("message", "to", 1002).stream()
				.anyMatch(m -> m.num("from") == 1001 && m.is("body", "Chess tonight?")));
	}

	@Test
	public void showsMutualFriendsAndTheirOwn() {
		FriendDetailsActivity requests = open(1);
		// Row 0 of the requests list is carol; confirming opens her mutual friends with a toast.
		confirm(requests, 0, R.id.mutualfriend_btn);
		Intent intent = awaitStarted(requests);
		assertEquals("Showing mutual friends", ShadowToast.getTextOfLatestToast());
		Friends_MutualFriends mutual = Robolectric.buildActivity(Friends_MutualFriends.class, intent).setup().get();
		assertEquals("1 of 1", text(mutual, R.id.searchcount));
		View bob = row(mutual, R.id.mutualfriends_List_inflate, 0);
		assertEquals("bob", text(bob, R.id.frnz_name));

		// bob and alice have no mutual friend besides each other, so the list empties.
		bob.findViewById(R.id.mutualfriend_btn).performClick();
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		awaitToast("No Mutual friend found");
		assertEquals(0, ((ListView) mutual.findViewById(R.id.mutualfriends_List_inflate)).getAdapter().getCount());
	}

	@Test
	public void emptyOrBlockedMessagesAreNotSent() {
		FriendsSendMessageActivity send = messageBob();
		send.findViewById(R.id.friends_sendmessage_done).performClick();
		assertEquals("Please write some text", ShadowToast.getTextOfLatestToast());

		// bob blocking alice stops the message: the screen stays open and no message is stored.
		server().add("block", new Row().set("user", 1002).set("blocked", 1001));
		int sent = server().where("message", "from", 1001).size();
		((EditText) send.findViewById(R.id.friends_sendmessage_edittextdown)).setText("Hello?");
		send.findViewById(R.id.friends_sendmessage_done).performClick();
		awaitToast("Message not sent as User has blocked the sender");
		assertFalse(send.isFinishing());
		assertEquals(sent, server().where("message", "from", 1001).size());
	}

	@Test
	public void refusedFriendActionsLeaveTheListOpen() {
		FriendDetailsActivity friends = open(0);
		// Row 1 is dave, already a top friend, so the refusal comes as a toast without a dialog.
		row(friends, R.id.List_inflate, 1).findViewById(R.id.frndzadd_btn).performClick();
		assertEquals("Already added as Top Friend", ShadowToast.getTextOfLatestToast());

		// With the alice–bob friend row gone, both deleting bob and making him a top friend fail.
		server().rows("friend").remove(request(1001, 1002));
		confirm(friends, 0, R.id.image_add);
		awaitToast("No friend deleted");
		confirm(friends, 0, R.id.frndzadd_btn);
		awaitToast("Not a top friend");
		assertFalse(friends.isFinishing());

		FriendDetailsActivity sent = open(4);
		// Changing the request's status makes cancelling it fail, and the list stays open.
		request(1001, 1005).set("status", 2);
		confirm(sent, 0, R.id.cancelrequest_btn);
		awaitToast("Not declined");
		assertFalse(sent.isFinishing());
	}
}
