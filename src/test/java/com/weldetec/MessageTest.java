/*
 * Exercises the message folders and conversation screens against the stub server. The scenarios
 * cover listing and paging, deleting, undeleting and permanent delete, saving, replies,
 * friend-request and tag actions, and the name-change notification toggle. folder() builds the tab
 * host and takes its current list once loading ends. open() taps a list row and builds the
 * conversation from the intent it started, while system() builds a system conversation directly
 * from the extras the Inbox would pass. yes() confirms the latest dialog and runs the main looper
 * so its posted work completes. Each test then checks toasts, screen text and the server's rows.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.utility.AppData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

/** The message folders and conversations. */
public class MessageTest extends AppTest {

	/** The folder the message tabs show first for this intent (the hub's, or NotifyActivity's with MessageType). */
	static MessageListActivity folder(Intent intent) {
		// The tab host shows each folder as a child activity, and getCurrentActivity returns the
		// one for this intent. Waiting until the list's progress dialog is hidden means its rows
		// have loaded.
		horizontaltabactivity tabs = Robolectric.buildActivity(horizontaltabactivity.class, intent).setup().get();
		MessageListActivity list = (MessageListActivity) tabs.getCurrentActivity();
		await(() -> !list.pgdialog.isShowing());
		return list;
	}

	/** The tab the user switches to, back from a conversation (the list they came back to took isneedrefresh). */
	static MessageListActivity folder(int type) {
		// The static refresh flag is cleared before each build, so a value left by an earlier
		// screen does not carry into this folder.
		AppData.isneedrefresh = false;
		return folder(new Intent().putExtra("MessageType", type));
	}

	static ListView rows(Activity activity, int id) {
		ListView view = (ListView) activity.findViewById(id);
		// populateItems lays out the adapter's rows as children; without it getChildAt returns
		// nothing.
		shadowOf(view).populateItems();
		return view;
	}

	static String name(ListView rows, int i) {
		// i is a child index among the laid-out rows, not an adapter position.
		return ((TextView) rows.getChildAt(i).findViewById(R.id.messageinbox_username)).getText().toString();
	}

	/** Opens the conversation as its folder row does. */
	static MessageshowActivity open(MessageListActivity list, int row) {
		rows(list, R.id.List_inflate).getChildAt(row).performClick();
		return show(shadowOf(list).getNextStartedActivity());
	}

	static MessageshowActivity show(Intent intent) {
		MessageshowActivity show = Robolectric.buildActivity(MessageshowActivity.class, intent).setup().get();
		// A conversation counts as loaded once its list has an adapter.
		await(() -> ((ListView) show.findViewById(R.id.messageinboxshow_listView)).getAdapter() != null);
		return show;
	}

	/** A system conversation as the Inbox opens it. */
	static MessageshowActivity system(String kind, long id) {
		// System conversations are keyed by a negative sender id, with the kind as the sender
		// name, checktype 1 and sendertype passed as a long.
		return show(new Intent().putExtra("fromuser", id).putExtra("fromusername", kind).putExtra("checktype", 1)
				.putExtra("sendertype", 1L));
	}

	static View row(MessageshowActivity show, int id) {
		// Only the first row is read, since each system conversation shows exactly one row.
		return rows(show, R.id.messageinboxshow_listView).getChildAt(0).findViewById(id);
	}

	static void yes() {
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets any work the confirm button posted run before the caller
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static Row message(long id) {
		return server().find("message", "id", id);
	}

	@Test
	public void readEachFolderAndPageThroughTheInbox() throws Exception {
		// Adds senders 2001–2009, each with one read message to 1001. This brings the inbox to 25
		// conversations: a first page of 20, then 5 more.
		for (int i = 1; i <= 9; i++) {
			server().add("user", new Row().set("id", 2000 + i).set("login", "user" + i).set("image", "bob.png"));
			server().add("message", new Row().set("from", 2000 + i).set("to", 1001).set("body", "hello " + i)
					.set("time", "2026-10-0" + i + " 10:00:00").set("read", 1));
		}
		signIn("alice", "alice123");
		MessageActivity menu = MessageMenuTest.menu();
		menu.findViewById(R.id.message_inboxlayout).performClick();
		MessageListActivity inbox = folder(shadowOf(menu).getNextStartedActivity());
		// The unread folder still shows 2; opening it clears the refresh flag before the inbox
		// assertions continue.
		assertEquals("2", text(folder(0), R.id.count_button));
		assertEquals("25", text(inbox, R.id.count_button));
		ListView rows = rows(inbox, R.id.List_inflate);
		assertEquals(20, rows.getChildCount());
		// Scrolling loads the second page: the adapter grows to 25, and the toast reports the 20
		// of 25 first shown.
		await(() -> rows.getAdapter().getCount() == 25 && !AppData.IsMoreLoadingRunning);
		assertEquals("20 of 25", ShadowToast.getTextOfLatestToast());
		shadowOf(rows).populateItems();
		assertEquals("user9", name(rows, 15));
		assertEquals("Weldetec_Welcome", name(rows, 24));
		// After the last page, laying out the rows again triggers no fetch and reports that all
		// results are shown.
		await(() -> !AppData.IsMoreLoadingRunning);
		shadowOf(rows).populateItems();
		assertEquals("All results displayed", ShadowToast.getTextOfLatestToast());

		// Both arrays are indexed by MessageType. Index 1 stays null because the inbox was checked
		// above, and the loop skips it.
		String[] first = { "friend_request", null, "dave", "erin", "carol" };
		String[] counts = { "2", null, "1", "2", "1" };
		for (int type : new int[] { 0, 2, 3, 4 }) {
			MessageListActivity list = folder(type);
			assertEquals(counts[type], text(list, R.id.count_button));
			assertEquals(first[type], name(rows(list, R.id.List_inflate), 0));
		}

		// a conversation ticked on the first page is deleted after the second page came in
		rows.getChildAt(2).findViewById(R.id.messageinbox_check).performClick();
		inbox.findViewById(R.id.option_button).performClick();
		shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
		yes();
		awaitToast("Deleted Successfully");
	}

	@Test
	public void selectConversationsToDeleteThenUndelete() throws Exception {
		signIn("alice", "alice123");
		MessageListActivity inbox = folder(1);
		ListView rows = rows(inbox, R.id.List_inflate);
		// Ticking two conversations deletes both. The server marks the recipient flag on messages
		// 501 and 1 and the sender flag on message 2, and the inbox counter drops to 14.
		rows.getChildAt(2).findViewById(R.id.messageinbox_check).performClick();
		rows.getChildAt(3).findViewById(R.id.messageinbox_check).performClick();
		inbox.findViewById(R.id.option_button).performClick();
		shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
		yes();
		await(() -> "Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, message(501).num("toDeleted"));
		assertEquals(1, message(1).num("toDeleted"));
		assertEquals(1, message(2).num("fromDeleted"));
		await(() -> "14".equals(text(inbox, R.id.count_button)));

		// The deleted folder lists the removed conversations, starting with dave's. Undeleting it
		// clears 501's flag, and the tab host switches to tab 1, the inbox.
		MessageListActivity deleted = folder(4);
		rows = rows(deleted, R.id.List_inflate);
		assertEquals("dave", name(rows, 0));
		rows.getChildAt(0).findViewById(R.id.messageinbox_check).performClick();
		deleted.findViewById(R.id.option_button).performClick();
		shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
		yes();
		await(() -> "Undeleted Successfully".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, message(501).num("toDeleted"));
		assertEquals(1, horizontaltabactivity.tabHost.getCurrentTab());
	}

	@Test
	public void senderPictureOpensTheProfile() throws Exception {
		signIn("alice", "alice123");
		MessageListActivity inbox = folder(1);
		// Tapping a row's picture opens the profile with the sender's id 1002 as a long and the
		// name as uname.
		rows(inbox, R.id.List_inflate).getChildAt(3).findViewById(R.id.messageinbox_frndimage).performClick();
		Intent profile = shadowOf(inbox).getNextStartedActivity();
		assertEquals(ProfileTabActivity.class.getName(), profile.getComponent().getClassName());
		assertEquals(1002L, profile.getLongExtra("touid", 0));
		assertEquals("bob", profile.getStringExtra("uname"));
	}

	@Test
	public void readAConversationAndEachSystemMessage() throws Exception {
		// Ten more read messages from 1002 give that conversation 12 in all. It shows 10 first
		// ("10 of 12") and loads the remaining 2 on scroll.
		for (int i = 0; i < 10; i++) {
			server().add("message", new Row().set("from", 1002).set("to", 1001).set("body", "earlier " + i)
					.set("time", "2026-11-0" + i + " 10:00:00").set("read", 1));
		}
		signIn("alice", "alice123");
		MessageshowActivity show = open(folder(0), 1);
		assertEquals("Unread", text(show, R.id.caption_tv));
		assertEquals("10 of 12", text(show, R.id.viewmore_button));
		ListView talk = rows(show, R.id.messageinboxshow_listView);
		assertEquals("alice", ((TextView) talk.getChildAt(0).findViewById(R.id.messageinboxshow_username)).getText());
		assertEquals("bob", ((TextView) talk.getChildAt(1).findViewById(R.id.messageinboxshow_username)).getText());
		// Opening the conversation from the unread folder marks message 1 read on the server.
		assertEquals(1, message(1).num("read"));
		await(() -> talk.getAdapter().getCount() == 12 && !AppData.IsMoreLoadingRunning);
		assertEquals("12 of 12", text(show, R.id.viewmore_button));
		shadowOf(talk).populateItems();
		assertEquals("All results displayed", ShadowToast.getTextOfLatestToast());

		// kinds and ids are parallel, so kinds[i] opens with ids[i]. Each system conversation
		// shows one row and hides the reply button.
		String[] kinds = { "friend_declined", "friend_accepted", "friend_removed", "friend_deleted", "name_changed",
				"Weldetec_update", "confess_comment", "blog_comment", "circle_invite", "circle_deleted",
				"Weldetec_Welcome", "urban_expert", "tag_received", "friend_request" };
		long[] ids = { -3, -4, -5, -8, -9, -6, -14, -13, -16, -17, -18, -22, -7, -2 };
		for (int i = 0; i < kinds.length; i++) {
			MessageshowActivity system = system(kinds[i], ids[i]);
			assertEquals(kinds[i], 1, rows(system, R.id.messageinboxshow_listView).getChildCount());
			assertEquals(View.GONE, system.findViewById(R.id.message_home_sendmsg).getVisibility());
		}
		assertEquals("Welcome to Weldetec, Alice!\nStart with your profile.",
				((TextView) row(system("Weldetec_Welcome", -18), R.id.System_message_block_post_status)).getText()
						.toString());
	}

	@Test
	public void replyReachesTheOtherUsersInbox() throws Exception {
		signIn("alice", "alice123");
		// Inbox row 3 is the conversation with 1002. The reply is stored from 1001 to 1002 as
		// unread, and the screen closes after its toast.
		MessageshowActivity show = open(folder(1), 3);
		show.findViewById(R.id.message_home_sendmsg).performClick();
		((EditText) latestDialog().findViewById(R.id.et_post_comments)).setText("See you at noon");
		latestDialog().findViewById(R.id.btn_post_comment).performClick();
		await(() -> show.isFinishing());
		assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
		Row reply = server().find("message", "body", "See you at noon");
		assertEquals(1001, reply.num("from"));
		assertEquals(1002, reply.num("to"));
		assertEquals(0, reply.num("read"));
	}

	@Test
	public void deleteAndUndeleteAConversation() throws Exception {
		signIn("alice", "alice123");
		MessageshowActivity show = open(folder(1), 2);
		assertEquals("Delete", text(show, R.id.messageinboxshow_delete));
		show.findViewById(R.id.messageinboxshow_delete).performClick();
		yes();
		await(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, message(3).num("toDeleted"));
		// After a delete, the screen starts the tab activity, whose inbox no longer lists the
		// removed conversation at row 2.
		MessageListActivity inbox = folder(shadowOf(show).getNextStartedActivity());
		assertEquals("bob", name(rows(inbox, R.id.List_inflate), 2));

		// The same conversation, opened from the deleted folder, offers Undelete. Confirming it
		// clears the flags on message 3 and on 501, so the whole conversation is restored, not
		// only one message.
		show = open(folder(4), 0);
		assertEquals("Undelete", text(show, R.id.messageinboxshow_delete));
		show.findViewById(R.id.messageinboxshow_delete).performClick();
		yes();
		await(() -> message(3).num("toDeleted") == 0);
		assertEquals(0, message(501).num("toDeleted"));
	}

	@Test
	public void saveAndUnsaveAConversation() throws Exception {
		signIn("alice", "alice123");
		MessageshowActivity show = open(folder(1), 3);
		// Saving adds a saved row for 1001, bringing the count to 2. Unsaving it from the saved
		// folder's row 1 brings the count back to 1.
		show.findViewById(R.id.messageinboxshow_save).performClick();
		yes();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		await(() -> show.isFinishing());
		assertEquals(2, server().where("saved", "user", 1001).size());

		MessageshowActivity saved = open(folder(2), 1);
		assertEquals("Unsave", text(saved, R.id.messageinboxshow_save));
		saved.findViewById(R.id.messageinboxshow_save).performClick();
		yes();
		assertEquals("Unsaved", ShadowToast.getTextOfLatestToast());
		await(() -> saved.isFinishing());
		assertEquals(1, server().where("saved", "user", 1001).size());
	}

	@Test
	public void permanentDeleteFromTheDeletedFolder() throws Exception {
		signIn("alice", "alice123");
		MessageshowActivity show = open(folder(4), 0);
		View button = show.findViewById(R.id.messageinboxshow_save);
		assertEquals("Permanent delete", ((TextView) button).getText());
		// The button is marked pressed before the click, as a real touch would leave it.
		button.setPressed(true);
		button.performClick();
		assertEquals("Do you want to delete Permanently?", alertMessage());
		yes();
		await(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
		// Permanent delete stores 2 rather than the 1 of an ordinary delete, and the deleted
		// folder's counter falls to 0.
		assertEquals(2, message(503).num("toDeleted"));
		assertEquals("0", text(folder(4), R.id.count_button));
	}

	@Test
	public void acceptDenyOrIgnoreAFriendRequest() throws Exception {
		signIn("alice", "alice123");
		int[] buttons = { R.id.Accept_friend_request, R.id.Deny_friend_request, R.id.Ignore_friend_request };
		String[] toasts = { "Accepted", "Denied", "Ignored" };
		for (int i = 0; i < 3; i++) {
			// The server is reset each round, so every action starts from the same pending
			// request. Action i leaves requestStatus i and friend status i + 1: accept gives 0/1,
			// deny 1/2 and ignore 2/3.
			standin.StubServer.reset();
			MessageshowActivity show = open(folder(0), 0);
			row(show, buttons[i]).performClick();
			yes();
			awaitToast(toasts[i]);
			await(() -> show.isFinishing());
			assertEquals(i, message(4).num("requestStatus"));
			assertEquals(i + 1, server().find("friend", "from", 1003).num("status"));
		}
		// None of the three actions sends a message to the requester, 1003.
		assertTrue(server().where("message", "to", 1003).isEmpty());
	}

	@Test
	public void acceptOrDeleteAReceivedTag() throws Exception {
		signIn("alice", "alice123");
		MessageshowActivity show = system("tag_received", -7);
		assertEquals("you have been tagged", ((TextView) row(show, R.id.send_message_textVw)).getText());
		row(show, R.id.accept_tag_btn).performClick();
		yes();
		await(() -> show.isFinishing());
		assertEquals("Success", ShadowToast.getTextOfLatestToast());
		// Accepting clears the tag's pending flag; once it is cleared the accept button is hidden
		// and only delete remains.
		assertEquals(0, server().find("tag", "id", 501).num("pending"));

		MessageshowActivity again = system("tag_received", -7);
		assertEquals(View.GONE, row(again, R.id.accept_tag_btn).getVisibility());
		row(again, R.id.delete_tag_btn).performClick();
		yes();
		await(() -> again.isFinishing());
		assertEquals("Success", ShadowToast.getTextOfLatestToast());
		// Deleting removes the tag row itself, and reopening the conversation then shows the
		// deleted text.
		assertEquals(null, server().find("tag", "id", 501));
		assertEquals("This tag has been deleted",
				((TextView) row(system("tag_received", -7), R.id.send_message_textVw)).getText());
	}

	@Test
	public void turnNameChangeNotificationsOffAndOn() throws Exception {
		signIn("alice", "alice123");
		String[] labels = { "Turn Off Name Changed Notification", "Turn On Name Changed Notification" };
		for (int i = 0; i < 2; i++) {
			MessageshowActivity show = system("name_changed", -9);
			TextView button = (TextView) row(show, R.id.System_message_image_request);
			assertEquals(labels[i], button.getText());
			button.performClick();
			yes();
			await(() -> show.isFinishing());
			// The label alternates with each toggle: the first click stores nameChange 0 and the
			// second stores 1.
			assertEquals(i, server().find("user", "id", 1001).num("nameChange"));
		}
	}

	@Test
	public void circleInviteAndUrbanExpertOpenNotInApp() throws Exception {
		signIn("alice", "alice123");
		MessageshowActivity circle = system("circle_invite", -16);
		// The circle-invite and urban-expert buttons both start notinappactivity, whose home
		// button finishes it.
		row(circle, R.id.View_circle_invite).performClick();
		Intent shown = shadowOf(circle).getNextStartedActivity();
		assertEquals(notinappactivity.class.getName(), shown.getComponent().getClassName());
		MessageshowActivity expert = system("urban_expert", -22);
		row(expert, R.id.System_message_view_answer).performClick();
		shown = shadowOf(expert).getNextStartedActivity();
		assertEquals(notinappactivity.class.getName(), shown.getComponent().getClassName());

		notinappactivity screen = Robolectric.buildActivity(notinappactivity.class, shown).setup().get();
		screen.findViewById(R.id.message_home_backhome).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void replyRefusesEmptyTextAndABlockedSender() throws Exception {
		signIn("alice", "alice123");
		// The block row says 1002 has blocked 1001, so a reply to 1002 is refused by the server
		// after it is sent.
		server().add("block", new Row().set("user", 1002).set("blocked", 1001));
		MessageshowActivity show = open(folder(1), 3);
		show.findViewById(R.id.message_home_sendmsg).performClick();
		EditText text = (EditText) latestDialog().findViewById(R.id.et_post_comments);
		// An input filter drops "<" as it is typed and shows a toast, leaving "a".
		text.setText("a<");
		assertEquals("a", text.getText().toString());
		assertEquals("The Letter is Not Accepted", ShadowToast.getTextOfLatestToast());
		// Text made only of spaces is refused locally, and the dialog stays open.
		text.setText("   ");
		latestDialog().findViewById(R.id.btn_post_comment).performClick();
		assertEquals("Please Write Some Text", ShadowToast.getTextOfLatestToast());
		assertTrue(latestDialog().isShowing());

		text.setText("Hello?");
		latestDialog().findViewById(R.id.btn_post_comment).performClick();
		await(() -> show.isFinishing());
		assertEquals("Message not sent as user has blocked the sender", ShadowToast.getTextOfLatestToast());
		assertEquals(null, server().find("message", "body", "Hello?"));
	}

	@Test
	public void foldersRefuseNothingSelectedAndShowEmptyOrFailedDeletes() throws Exception {
		signIn("bob", "bob123");
		// This user has no saved messages, so the saved folder reports that it is empty.
		folder(2);
		assertEquals("No messages in this section", ShadowToast.getTextOfLatestToast());

		MessageListActivity inbox = folder(1);
		// Choosing delete with nothing ticked is refused before any confirmation dialog appears.
		inbox.findViewById(R.id.option_button).performClick();
		shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
		assertEquals("Nothing Selected", ShadowToast.getTextOfLatestToast());

		rows(inbox, R.id.List_inflate).getChildAt(0).findViewById(R.id.messageinbox_check).performClick();
		// Setting the flags to 2 marks these messages as already permanently deleted, so deleting
		// the ticked conversation fails on the server.
		message(1).set("fromDeleted", 2);
		message(2).set("toDeleted", 2);
		inbox.findViewById(R.id.option_button).performClick();
		shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
		yes();
		await(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void tagAndConversationActionsReportRefusals() throws Exception {
		signIn("alice", "alice123");
		// Moving the tag's board and sender to 1002 makes the accept fail. Clearing every tag then
		// makes the delete report that the tag is already gone.
		server().find("tag", "id", 501).set("board", 1002).set("from", 1002);
		MessageshowActivity tag = system("tag_received", -7);
		row(tag, R.id.accept_tag_btn).performClick();
		yes();
		await(() -> tag.isFinishing());
		assertEquals("Failure", ShadowToast.getTextOfLatestToast());
		server().rows("tag").clear();
		MessageshowActivity gone = system("tag_received", -7);
		row(gone, R.id.delete_tag_btn).performClick();
		yes();
		await(() -> gone.isFinishing());
		assertEquals("Tag alreeady deleted before", ShadowToast.getTextOfLatestToast());

		MessageshowActivity show = open(folder(1), 3);
		// The conversation's flags are set after it has opened, so its delete fails on the server
		// and the screen stays open.
		message(1).set("toDeleted", 1);
		message(2).set("fromDeleted", 1);
		show.findViewById(R.id.messageinboxshow_delete).performClick();
		yes();
		await(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(show.isFinishing());
	}
}
