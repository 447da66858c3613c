/*
 * Drives the full-message screen through Robolectric. Each test signs in, opens a conversation
 * from a message folder, and taps a row to build MessageFullMessageDisplay from the intent that
 * tap starts. It then presses the screen's buttons or Options entries and checks the toasts and
 * the rows the server now holds. The static helpers full, fromBob, option, send and body are the
 * shared way into the screen. bobSends adds a newer Inbox message, which the tests then open from
 * the first row. Background work is waited out with await, awaitToast or by idling the main
 * looper, so assertions run after the work finishes rather than right after the click.
 */
package com.weldetec;

import static com.weldetec.MessageTest.folder;
import static com.weldetec.MessageTest.message;
import static com.weldetec.MessageTest.open;
import static com.weldetec.MessageTest.rows;
import static com.weldetec.MessageTest.yes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.youtubeplayer.YoutubePlayer;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.Row;
import standin.State;

/** One message in full, its buttons and options, its links and videos. */
public class FullMessageTest extends AppTest {

	/** Taps the message in that row of the conversation; the full message it opens. */
	static MessageFullMessageDisplay full(MessageshowActivity show, int row) {
		// The click makes the conversation start an intent, which Robolectric records instead of
		// launching.
		rows(show, R.id.messageinboxshow_listView).getChildAt(row).performClick();
		// getNextStartedActivity takes the recorded intent off the queue, so calling it again
		// would not return the same intent.
		Intent intent = shadowOf(show).getNextStartedActivity();
		// setup() runs create, start and resume, so the screen has loaded its message before the
		// caller inspects it.
		return Robolectric.buildActivity(MessageFullMessageDisplay.class, intent).setup().get();
	}

	/** Bob's message to alice as her Inbox opens it (his conversation is the fourth row). */
	static MessageFullMessageDisplay fromBob() {
		// The Inbox conversations are opened at index 3, and the second message row of that
		// conversation, index 1, is tapped.
		return full(open(folder(1), 3), 1);
	}

	/** Picks that entry of the Options list. */
	static void option(MessageFullMessageDisplay full, String label) {
		// The Options list changes with the message and its sender (Save or Unsave, Remove friend
		// or Add as friend), so the entry is found by its label rather than by a fixed position.
		full.findViewById(R.id.btnoption).performClick();
		AlertDialog options = (AlertDialog) latestDialog();
		shadowOf(options).clickOnItem(Arrays.asList(shadowOf(options).getItems()).indexOf(label));
	}

	/** Presses the forward dialog's Send. */
	static void send(AlertDialog forward) {
		forward.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the handlers the click posted, so the toasts and dialogs it
		// raises exist before the caller checks them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The message container holds one child per body part: child 0 is the text WebView and, in the
	 * video test, child 1 is the thumbnail, so this cast only suits text parts.
	 */
	static WebView body(MessageFullMessageDisplay full, int i) {
		return (WebView) ((ViewGroup) full.findViewById(R.id.message)).getChildAt(i);
	}

	/** A new message from bob to alice, the newest of her Inbox. */
	static void bobSends(String body) {
		// The message is given a later time than the seeded one so that it sorts newest and lands
		// in the first row; from 1002 and to 1001 are bob and alice.
		server().add("message", new Row().set("from", 1002).set("to", 1001).set("body", body)
				.set("time", "2026-12-20 10:00:00").set("read", 1));
	}

	@Test
	public void openAMessageInFull() throws Exception {
		signIn("alice", "alice123");
		// The ::12:: code in the body must come out as an img tag for 12.gif in the HTML the
		// screen renders.
		server().find("message", "id", 1).set("body", "Hi Alice, how are you? ::12::");
		MessageFullMessageDisplay full = fromBob();
		assertEquals("bob", text(full, R.id.tv_name));
		assertEquals("2026-12-01 10:00:00", text(full, R.id.tv_time));
		// The WebView's last loadDataWithBaseURL call carries the HTML the screen built from the
		// body.
		String shown = shadowOf(body(full, 0)).getLastLoadDataWithBaseURL().data;
		assertTrue(shown.contains("Hi Alice, how are you? <img src=\"12.gif\"/>"));
		// On an Inbox message, the forward and cancel buttons are relabelled Delete and Block, and
		// later tests press them by these ids.
		assertEquals("Delete", text(full, R.id.messageinboxshow_forward));
		assertEquals("Block", text(full, R.id.messageinboxshow_cancel));
	}

	@Test
	public void aDollarSignInAMessageShows() throws Exception {
		signIn("alice", "alice123");
		// The body stores an HTML entity for the dollar sign, and the screen must show the literal
		// character.
		server().find("message", "id", 1).set("body", "Lunch is &#36;5");
		String shown = shadowOf(body(fromBob(), 0)).getLastLoadDataWithBaseURL().data;
		assertTrue(shown.contains("Lunch is $5"));
	}

	@Test
	public void replyFromTheFullMessage() throws Exception {
		signIn("alice", "alice123");
		MessageFullMessageDisplay full = fromBob();
		// Reply opens a dialog; the text is typed into it and its post button is then pressed.
		full.findViewById(R.id.reply_btn).performClick();
		((EditText) latestDialog().findViewById(R.id.et_post_comments)).setText("Fine, and you?");
		latestDialog().findViewById(R.id.btn_post_comment).performClick();
		// Sending finishes the screen, so waiting on isFinishing means the request has completed
		// before the server is read.
		await(() -> full.isFinishing());
		assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
		Row reply = server().find("message", "body", "Fine, and you?");
		// The reply goes back from alice (1001) to bob (1002).
		assertEquals(1001, reply.num("from"));
		assertEquals(1002, reply.num("to"));
	}

	@Test
	public void blockAndUnblockTheSender() throws Exception {
		signIn("alice", "alice123");
		MessageFullMessageDisplay full = fromBob();
		// The cancel button, labelled Block here, asks for a confirmation, which yes() accepts.
		full.findViewById(R.id.messageinboxshow_cancel).performClick();
		yes();
		assertEquals("Successfully blocked", ShadowToast.getTextOfLatestToast());
		await(() -> full.isFinishing());
		// The block row stores the one who blocks as user and the blocked sender as blocked.
		assertEquals(1002, server().find("block", "user", 1001).num("blocked"));

		// The screen is rebuilt after the first one finished, and its button now reads Unblock, so
		// the label follows the server's block state.
		MessageFullMessageDisplay again = fromBob();
		assertEquals("Unblock", text(again, R.id.messageinboxshow_cancel));
		again.findViewById(R.id.messageinboxshow_cancel).performClick();
		yes();
		assertEquals("Successfully Unblocked", ShadowToast.getTextOfLatestToast());
		await(() -> again.isFinishing());
		// Unblocking removes the block row.
		assertTrue(server().rows("block").isEmpty());
	}

	@Test
	public void deleteAndUndeleteTheMessage() throws Exception {
		signIn("alice", "alice123");
		MessageFullMessageDisplay full = fromBob();
		// On an Inbox message the forward id is the Delete button.
		full.findViewById(R.id.messageinboxshow_forward).performClick();
		yes();
		await(() -> full.isFinishing());
		assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
		// Deleting only marks the message as deleted for its receiver, with toDeleted set to 1,
		// and the row stays.
		assertEquals(1, message(1).num("toDeleted"));

		// Folder 4 lists deleted messages; the deleted message is the second row of its first
		// conversation.
		MessageFullMessageDisplay deleted = full(open(folder(4), 0), 1);
		assertEquals("Undelete", text(deleted, R.id.messageinboxshow_forward));
		deleted.findViewById(R.id.messageinboxshow_forward).performClick();
		yes();
		await(() -> deleted.isFinishing());
		assertEquals("Undeleted Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(0, message(1).num("toDeleted"));
	}

	@Test
	public void optionsSaveUnsaveRemoveAddFriendAndDeleteForGood() throws Exception {
		signIn("alice", "alice123");
		MessageFullMessageDisplay full = fromBob();
		// Save is confirmed here, and the saved copy is then reopened from folder 2 to undo it.
		option(full, "Save");
		yes();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		await(() -> full.isFinishing());
		// The count goes from two saved rows to one after Unsave, so the save added exactly one
		// row.
		assertEquals(2, server().where("saved", "user", 1001).size());
		MessageFullMessageDisplay saved = full(open(folder(2), 1), 1);
		option(saved, "Unsave");
		yes();
		await(() -> saved.isFinishing());
		assertEquals(1, server().where("saved", "user", 1001).size());

		// A new screen is built for each option because the earlier one has finished.
		MessageFullMessageDisplay friend = fromBob();
		option(friend, "Remove friend");
		yes();
		await(() -> friend.isFinishing());
		assertEquals("Friend removed", ShadowToast.getTextOfLatestToast());
		assertFalse(server().friends(1001, 1002));
		MessageFullMessageDisplay stranger = fromBob();
		// Once bob is no longer a friend, the list offers Add as friend in place of Remove friend.
		option(stranger, "Add as friend");
		yes();
		// Adding a friend goes on to the tab screen instead of only finishing.
		Intent tabs = awaitStarted(stranger);
		assertEquals(horizontaltabactivity.class.getName(), tabs.getComponent().getClassName());
		assertEquals("Successfully Added", ShadowToast.getTextOfLatestToast());
		Row request = server().find("friend", "to", 1002);
		assertEquals(1001, request.num("from"));
		// The request runs from alice to bob and is stored with status 0.
		assertEquals(0, request.num("status"));

		// The first message row of the deleted folder's first conversation is message 503, which
		// Permanent Delete marks with toDeleted 2.
		MessageFullMessageDisplay gone = full(open(folder(4), 0), 0);
		option(gone, "Permanent Delete");
		yes();
		awaitStarted(gone);
		assertEquals("Permanent Deleted Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(2, message(503).num("toDeleted"));
	}

	@Test
	public void forwardToAFriendPickedFromTheList() throws Exception {
		signIn("alice", "alice123");
		MessageFullMessageDisplay full = fromBob();
		option(full, "Forward");
		AlertDialog forward = (AlertDialog) latestDialog();
		// Tapping the friend field loads alice's friends behind the screen's progress dialog; the
		// wait ends once a new dialog has replaced the forward one and the progress dialog is
		// gone.
		forward.findViewById(R.id.messageforwardselection_friendshow).performClick();
		await(() -> latestDialog() != forward && !full.pgdialog.isShowing());
		AlertDialog friends = (AlertDialog) latestDialog();
		assertEquals(Arrays.asList("bob", "dave"), Arrays.asList(shadowOf(friends).getItems()));
		// Index 1 picks dave, and the chosen name is written back into the forward dialog's field.
		shadowOf(friends).clickOnItem(1);
		assertEquals("dave", ((TextView) forward.findViewById(R.id.messageforwardselection_friendshow)).getText());
		send(forward);
		awaitToast("Successfully forwarded");
		// The toast can show before the server holds the message, so the row is awaited on its
		// own.
		await(() -> server().where("message", "to", 1004).size() == 1);
		Row forwarded = server().find("message", "to", 1004);
		assertEquals(1001, forwarded.num("from"));
		// The forwarded copy carries the seeded body text of message 1 and is sent from alice.
		assertEquals("Hi Alice, how are you?", forwarded.text("body"));
	}

	@Test
	public void theForwardListSendsToEachCheckedFriend() throws Exception {
		signIn("alice", "alice123");
		// MessageForwardSelection is built directly with the extras it needs: the sender id and
		// the message object taken from an opened full message.
		Intent intent = new Intent().putExtra("fromuseridvalue", 1002L)
				.putExtra("messageobject", fromBob().object_MessageBase_ChildTagShow);
		MessageForwardSelection selection = Robolectric.buildActivity(MessageForwardSelection.class, intent)
				.setup().get();
		// The list adapter is set only after the friends load, so no rows exist before this wait.
		await(() -> ((ListView) selection.findViewById(R.id.messagesendselection_listView)).getAdapter() != null);
		ListView friends = rows(selection, R.id.messagesendselection_listView);
		// Checking the first two rows selects bob and dave, as the counts below confirm.
		friends.getChildAt(0).findViewById(R.id.message_namecheck).performClick();
		friends.getChildAt(1).findViewById(R.id.message_namecheck).performClick();
		selection.findViewById(R.id.settingdetails_done).performClick();
		send((AlertDialog) latestDialog());
		// Waiting for dave's copy and for the progress dialog to close means both sends are done.
		await(() -> server().where("message", "to", 1004).size() == 1 && !selection.pgdialog.isShowing());
		// Bob already had the original message, so two rows addressed to him leave one forwarded
		// copy, and get(1) is that copy.
		assertEquals(2, server().where("message", "to", 1002).size());
		assertEquals("Hi Alice, how are you?", server().where("message", "to", 1002).get(1).text("body"));
	}

	@Test
	public void linksOpenAProfileContactUsOrTheBrowser() throws Exception {
		signIn("alice", "alice123");
		// The body holds three links: 1002, which is bob's id, 9726, and a web address.
		bobSends("See [url]1002[/url], [url]9726[/url] and [url]http://example.org/[/url]");
		MessageFullMessageDisplay full = full(open(folder(1), 0), 0);
		WebView text = body(full, 0);
		assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("<a href=\"1002\">1002</a>"));
		shadowOf(text).getWebViewClient().shouldOverrideUrlLoading(text, "file:///android_asset/1002");
		Intent profile = shadowOf(full).getNextStartedActivity();
		assertEquals(ProfileTabActivity.class.getName(), profile.getComponent().getClassName());
		// The 1002 link opens the profile screen with touid 1002.
		assertEquals(1002L, profile.getLongExtra("touid", 0));
		shadowOf(text).getWebViewClient().shouldOverrideUrlLoading(text, "file:///android_asset/9726");
		// The 9726 link opens the contact page.
		assertEquals(Contactusactivity.class.getName(),
				shadowOf(full).getNextStartedActivity().getComponent().getClassName());
		// A full web address is passed to the browser as an ACTION_VIEW intent with the same data
		// string.
		shadowOf(text).getWebViewClient().shouldOverrideUrlLoading(text, "http://example.org/");
		Intent browser = shadowOf(full).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://example.org/", browser.getDataString());
	}

	@Test
	public void videoOpensTheYoutubePlayer() throws Exception {
		signIn("alice", "alice123");
		// The video tag's poster names a picture the server can serve, so the thumbnail can load.
		bobSends("Look: [video poster=\"" + State.url("photo1.png")
				+ "\"]http://www.youtube.com/watch?v=Pk7rTz3qLw0[/video] nice");
		MessageFullMessageDisplay full = full(open(folder(1), 0), 0);
		// Child 1 of the message container is the video thumbnail, placed after the text part.
		ViewGroup thumbnail = (ViewGroup) ((ViewGroup) full.findViewById(R.id.message)).getChildAt(1);
		thumbnail.findViewById(R.id.thumb_video_img).performClick();
		Intent play = shadowOf(full).getNextStartedActivity();
		// The id comes from the v= parameter of the watch address.
		assertEquals("Pk7rTz3qLw0", play.getStringExtra("VIDEO_ID"));
		YoutubePlayer player = Robolectric.buildActivity(YoutubePlayer.class, play).setup().get();
		// The player loads the embed address built from that id.
		assertEquals("https://www.youtube.com/embed/Pk7rTz3qLw0",
				shadowOf((WebView) player.findViewById(R.id.player)).getLastLoadedUrl());

		// The last message row is the one bobSends added, and its body is switched to the short
		// link form.
		Row message = server().rows("message").get(server().rows("message").size() - 1);
		message.set("body", "Look: [video poster=\"" + State.url("photo1.png") + "\"]http://youtu.be/Pk7rTz3qLw0[/video]");
		full = full(open(folder(1), 0), 0);
		thumbnail = (ViewGroup) ((ViewGroup) full.findViewById(R.id.message)).getChildAt(1);
		thumbnail.findViewById(R.id.thumb_video_img).performClick(); // a link without v= holds no id
		Robolectric.buildActivity(YoutubePlayer.class, shadowOf(full).getNextStartedActivity()).setup();
		// With no id, the player shows this toast.
		assertEquals("This video cannot be played.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void refusalsOfReplyForwardAndDelete() throws Exception {
		signIn("alice", "alice123");
		MessageFullMessageDisplay full = fromBob();
		full.findViewById(R.id.reply_btn).performClick();
		// Posting an empty reply is refused with a toast.
		latestDialog().findViewById(R.id.btn_post_comment).performClick();
		assertEquals("Please Write Some Text", ShadowToast.getTextOfLatestToast());
		option(full, "Forward");
		// Sending a forward with no friend picked is refused in the same way.
		send((AlertDialog) latestDialog());
		assertEquals("Select your friend", ShadowToast.getTextOfLatestToast());

		// A block row with bob as user and alice as blocked makes the server refuse her reply.
		server().add("block", new Row().set("user", 1002).set("blocked", 1001));
		MessageFullMessageDisplay blocked = fromBob();
		blocked.findViewById(R.id.reply_btn).performClick();
		((EditText) latestDialog().findViewById(R.id.et_post_comments)).setText("Hello?");
		latestDialog().findViewById(R.id.btn_post_comment).performClick();
		await(() -> blocked.isFinishing());
		assertEquals("Message not sent as user has blocked the sender", ShadowToast.getTextOfLatestToast());
		// No message row is created for the refused reply.
		assertNull(server().find("message", "body", "Hello?"));

		// With message 1 already deleted for its receiver and message 2 for its sender, the delete
		// on the first screen, which is still open, ends in Failed and the screen stays open.
		message(1).set("toDeleted", 1);
		message(2).set("fromDeleted", 1);
		full.findViewById(R.id.messageinboxshow_forward).performClick();
		yes();
		await(() -> "Failed".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(full.isFinishing());

		// erin has no friends, so loading them for a forward gives No friend found.
		signIn("erin", "erin123");
		MessageFullMessageDisplay lonely = full(open(folder(1), 0), 0);
		option(lonely, "Forward");
		latestDialog().findViewById(R.id.messageforwardselection_friendshow).performClick();
		await(() -> "No friend found".equals(ShadowToast.getTextOfLatestToast()));
	}
}
