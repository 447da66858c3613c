/*
 * Drives the Messages folder menu, the group-message composer with its friend picker, and the push
 * alert through Robolectric, checking which screens open, their intent extras and the rows left on
 * the stub server. The helpers build on each other in a fixed order. menu() follows the hub's
 * "Messages" entry. compose() goes on through the menu's group-message row. pick() runs the
 * selection screen and feeds its result back to the composer. push() starts the push receiver
 * service and runs its worker looper, so the alert it starts is already queued when a test reads
 * it. Each test signs in before opening any screen.
 */
package com.weldetec;

import static com.weldetec.MessageTest.folder;
import static com.weldetec.MessageTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.weldetec.DB.MessageNotifyCheck;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

/** The folder menu, a group message and the new-message alert. */
public class MessageMenuTest extends AppTest {

	/** The folder menu as the hub's entry opens it. */
	static MessageActivity menu() {
		// setup() takes the hub through create, start and resume so its entries exist; the menu is
		// then built from the exact intent the "Messages" entry started, so it gets the same
		// extras the app passes.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Intent intent = openFromHub(home, "Messages");
		return Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
	}

	/** The group message screen as the menu's row opens it. */
	static MessageGroupMessage compose() {
		MessageActivity menu = menu();
		menu.findViewById(R.id.message_groupmessagelayout).performClick();
		// getNextStartedActivity pops the intent the row's click queued; building the composer
		// from it keeps whatever extras the menu attached.
		Intent intent = shadowOf(menu).getNextStartedActivity();
		return Robolectric.buildActivity(MessageGroupMessage.class, intent).setup().get();
	}

	/** Picks the friends in those rows of the "To" list, or all of them with none named, and comes back. */
	static void pick(MessageGroupMessage group, int... picked) {
		group.findViewById(R.id.sendmessagepage_sendtobutton).performClick();
		// The request intent is kept in to, because the result must later be delivered against
		// this same intent.
		Intent to = shadowOf(group).getNextStartedActivity();
		MessageGroupMessageSelection selection = Robolectric
				.buildActivity(MessageGroupMessageSelection.class, to).setup().get();
		// The friend list fills in asynchronously, so the test waits for its adapter before laying
		// out rows; tapping rows before then would find no children.
		await(() -> ((ListView) selection.findViewById(R.id.messagesendselection_listView)).getAdapter() != null);
		ListView friends = rows(selection, R.id.messagesendselection_listView);
		// An empty picked means select-all: the bar is tapped once and no single rows are tapped.
		// For example, pick(group, 0, 1) instead taps the check boxes on rows 0 and 1 only.
		if (picked.length == 0) {
			selection.findViewById(R.id.message_selectallbar).performClick();
		}
		for (int row : picked) {
			friends.getChildAt(row).findViewById(R.id.message_namecheck).performClick();
		}
		selection.findViewById(R.id.settingdetails_done).performClick();
		// Returning the selection's result code and intent to the composer stands in for the
		// system's result delivery; without it the recipient field stays empty.
		shadowOf(group).receiveResult(to, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
	}

	/** GCM hands the app's receiver an arriving message; returns once the receiver's thread is done. */
	static void push() {
		Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "new message");
		Robolectric.buildService(GCMIntentService.class, message).create().startCommand(0, 1);
		// An IntentService handles its intent on its own looper thread, named "IntentService["
		// plus the service name. Idling every live looper of that kind runs the queued work before
		// push() returns; all other loopers are left alone.
		for (Looper looper : ShadowLooper.getAllLoopers()) {
			if (looper.getThread().isAlive() && looper.getThread().getName().startsWith("IntentService[")) {
				shadowOf(looper).idle();
			}
		}
	}

	/**
	 * The alert comes from a service rather than an activity, so tests read its started intent
	 * from the application's shadow.
	 */
	static ShadowApplication app() {
		return shadowOf(RuntimeEnvironment.getApplication());
	}

	@Test
	public void folderMenuOpensEachFolder() throws Exception {
		signIn("alice", "alice123");
		MessageActivity menu = menu();
		// The array index is the MessageType the tab screen should receive, so the order of the
		// layouts must stay unread, inbox, saved, sent, deleted, giving types 0 to 4.
		int[] rows = { R.id.message_unreadlayout, R.id.message_inboxlayout, R.id.message_savedlayout,
				R.id.message_sentlayout, R.id.message_deletedlayout };
		for (int type = 0; type < rows.length; type++) {
			menu.findViewById(rows[type]).performClick();
			Intent tabs = shadowOf(menu).getNextStartedActivity();
			assertEquals(horizontaltabactivity.class.getName(), tabs.getComponent().getClassName());
			assertEquals(type, tabs.getIntExtra("MessageType", -1));
			// Only type 3, the sent folder, is opened to check its first row.
			if (type == 3) {
				assertEquals("erin", MessageTest.name(rows(folder(tabs), R.id.List_inflate), 0));
			}
		}
	}

	@Test
	public void sendAGroupMessageToPickedFriends() throws Exception {
		signIn("alice", "alice123");
		MessageGroupMessage group = compose();
		// Rows 0 and 1 are joined with a comma into the recipient field, giving "bob,dave".
		pick(group, 0, 1);
		assertEquals("bob,dave", text(group, R.id.message_senduseredit));
		((EditText) group.findViewById(R.id.sendmessagepage_messagebody)).setText("Meetup at <b>six</b> & on");
		group.findViewById(R.id.message_home_sendmsg).performClick();
		// The expected toast begins with a space, and it is matched exactly.
		await(() -> " Group Message send".equals(ShadowToast.getTextOfLatestToast()));
		// One message is stored for each picked id, 1002 and 1004, each from 1001. In the stored
		// body, <, > and & become &#60;, &#62; and &#38;. The rows are filtered by body because a
		// friend may hold other messages too.
		for (long friend : new long[] { 1002, 1004 }) {
			Row sent = server().where("message", "to", friend).stream() // as a single message sends it
					.filter(m -> m.is("body", "Meetup at &#60;b&#62;six&#60;/b&#62; &#38; on")).findFirst().get();
			assertEquals(1001, sent.num("from"));
		}
	}

	@Test
	public void selectAllPicksEveryFriendAtTheFirstTap() throws Exception {
		signIn("alice", "alice123");
		MessageGroupMessage group = compose();
		pick(group);
		assertEquals("bob,dave", text(group, R.id.message_senduseredit));
	}

	@Test
	public void groupMessageRefusesNoRecipientOrNoText() throws Exception {
		signIn("alice", "alice123");
		MessageGroupMessage group = compose();
		((EditText) group.findViewById(R.id.sendmessagepage_messagebody)).setText("Anyone?");
		group.findViewById(R.id.message_home_sendmsg).performClick();
		await(() -> "No friend selected".equals(ShadowToast.getTextOfLatestToast()));
		// With no recipient the send is refused before any message reaches the server.
		assertNull(server().find("message", "body", "Anyone?"));

		// The second attempt picks row 1 (id 1004) and clears the body; the refusal toast differs
		// and nothing is stored for 1004.
		pick(group, 1);
		((EditText) group.findViewById(R.id.sendmessagepage_messagebody)).setText("");
		group.findViewById(R.id.message_home_sendmsg).performClick();
		await(() -> "Sending cancelled".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server().where("message", "to", 1004).isEmpty());

		server().add("block", new Row().set("user", 1004).set("blocked", "unreadable")); // the server fails: code 500
		((EditText) group.findViewById(R.id.sendmessagepage_messagebody)).setText("Anyone?");
		group.findViewById(R.id.message_home_sendmsg).performClick();
		await(() -> "Internal error".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pushShowsTheAlertWhoseReadNowOpensUnread() throws Exception {
		signIn("alice", "alice123");
		push();
		Intent alert = app().getNextStartedActivity();
		assertEquals(NotifyActivity.class.getName(), alert.getComponent().getClassName());
		NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, alert).setup().get();
		// The count covers the two unread messages. The notify table records their sender ids in
		// order: -2, which MessageTest uses for the friend_request system conversation, and then
		// 1002.
		assertEquals("2 New Messages", text(notify, R.id.Notify_txt_msgCount));
		assertEquals(Arrays.asList(-2L, 1002L), new MessageNotifyCheck().getFromUserId());

		notify.findViewById(R.id.Notify_rl_msg).performClick();
		Intent unread = shadowOf(notify).getNextStartedActivity();
		// The alert's message row opens the tab screen with MessageType 0, the unread folder,
		// whose counter shows the same 2.
		assertEquals(0, unread.getIntExtra("MessageType", -1));
		assertEquals("2", text(folder(unread), R.id.count_button));
	}

	@Test
	public void pushAlertsOnlyForMessagesNotYetNotified() throws Exception {
		signIn("alice", "alice123");
		push();
		// The first alert is discarded so that the second push can be shown to start nothing; the
		// senders already notified produce no new alert.
		app().clearNextStartedActivities();
		push();
		assertNull(app().peekNextStartedActivity());

		// A new unread message from 1004 is the only change, so the third push alerts with a count
		// of 3 and appends 1004 to the recorded ids.
		server().add("message", new Row().set("from", 1004).set("to", 1001).set("body", "Are you there?")
				.set("time", "2026-12-20 10:00:00").set("read", 0));
		push();
		NotifyActivity notify = Robolectric.buildActivity(NotifyActivity.class, app().getNextStartedActivity())
				.setup().get();
		assertEquals("3 New Messages", text(notify, R.id.Notify_txt_msgCount));
		assertEquals(Arrays.asList(-2L, 1002L, 1004L), new MessageNotifyCheck().getFromUserId());
	}
}
