/*
 * Drives the wire article list and article screens under Robolectric against the test server and
 * checks what the lists draw and the rows stored. Comment lists are ExpandableListViews: adapter
 * reads counts straight from the adapter, while row searches the laid-out children for a comment
 * row by the name it shows. Paging works by selecting the last group until the screen toasts that
 * all results are shown. longArticle adds eight comments so the four stored become twelve over two
 * pages of ten. Comment, delete and poll dialogs are reached through latestDialog right after the
 * click that opens them.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.adapter.SmileyAdapter;
import com.weldetec.youtubeplayer.YoutubePlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Row;
import standin.StubServer;

/** Wire articles, their comments, thumbs and poll. */
public class WireTest extends AppTest {

	/** Opens article 1 as the list's row does, signed in as alice, once it shows that many comments. */
	private WireArticleShowTest article(int comments) throws Exception {
		signIn("alice", "alice123");
		// TotalComment is passed as the string 4, the number of comments stored for article 1; the
		// count waited for is the caller's, 10 when only the first page of a longer list loads.
		Intent intent = new Intent().putExtra("WireId", "1").putExtra("TotalComment", "4");
		WireArticleShowTest article = Robolectric.buildActivity(WireArticleShowTest.class, intent).setup().get();
		awaitComments(article, comments);
		return article;
	}

	/** Article 1 with eight more comments, twelve in two pages, scrolled to its end. */
	private WireArticleShowTest longArticle() throws Exception {
		for (int i = 1; i <= 8; i++) {
			// The hour is appended after a 0, so i from 1 to 8 gives times 01:00 to 08:00, each
			// distinct, all by user 1003.
			server().add("wirecomment", new Row().set("wire", 1).set("user", 1003).set("text", "Seen it " + i)
					.set("time", "2026-12-11 0" + i + ":00:00").set("quote", 0));
		}
		// Only the first ten of the twelve comments load at first; scrollToEnd fetches the rest.
		WireArticleShowTest article = article(10);
		scrollToEnd(article);
		assertEquals(12, adapter(article).getGroupCount());
		return article;
	}

	private static void awaitComments(WireArticleShowTest article, int comments) {
		// The adapter is null until the first page arrives, so it is checked before its count.
		await(() -> adapter(article) != null && adapter(article).getGroupCount() == comments);
	}

	private static ExpandableListAdapter adapter(WireArticleShowTest article) {
		return ((ExpandableListView) article.findViewById(R.id.List_WireArticle)).getExpandableListAdapter();
	}

	/** The comment row of that user as the list draws it (the newest first), or null. */
	private static View row(WireArticleShowTest article, String user) {
		ExpandableListView list = (ExpandableListView) article.findViewById(R.id.List_WireArticle);
		// Without populateItems the list has no child views to search.
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			// Rows without a thumbs-up image are skipped, so a matching name in any other row does
			// not count; the first match is the newest comment by that user.
			if (row.findViewById(R.id.img_thumbs_up) != null && user.equals(text(row, R.id.name))) {
				return row;
			}
		}
		return null;
	}

	/** Scrolls to the last comment, which loads the next page, until the list says it holds them all. */
	private static void scrollToEnd(WireArticleShowTest article) {
		ExpandableListView list = (ExpandableListView) article.findViewById(R.id.List_WireArticle);
		await(() -> {
			// The count is read again on each pass because it grows as pages arrive, and selecting
			// the current last group is what makes the screen load the next page.
			list.setSelectedGroup(adapter(article).getGroupCount() - 1);
			shadowOf(list).populateItems();
			// The wait ends only on the all-results toast, so a list that never reaches its end
			// keeps it waiting.
			return "All results displayed".equals(ShadowToast.getTextOfLatestToast());
		});
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Types the text into the comment dialog that is open and posts it. */
	private static void post(String text) {
		// The latest dialog is used, so the click that opens the comment or quote dialog must come
		// before this call.
		Dialog dialog = latestDialog();
		((EditText) dialog.findViewById(R.id.et_post_comments)).setText(text);
		dialog.findViewById(R.id.btn_post_comment).performClick();
	}

	@Test
	public void hubListsArticlesAndPagesThrough() throws Exception {
		signIn("alice", "alice123");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ActivityController<WireActivity> screen = Robolectric.buildActivity(WireActivity.class,
				openFromHub(home, "Wire")).setup();
		WireActivity wire = screen.get();
		// The hub's intent opens the first page, shown as 10 of 12.
		await(() -> "10 of 12".equals(text(wire, R.id.searchcount)));

		ListView list = (ListView) wire.findViewById(R.id.List_wire);
		shadowOf(list).populateItems();
		View first = list.getChildAt(0);
		assertEquals("Riverside park opens", text(first, R.id.txt_tittle));
		// The row shows the article's comment count in brackets, 4 for the first article.
		assertEquals("[4]", text(first, R.id.txt_post_view_content_result));
		// Once the list is laid out the second page arrives and the counter reaches 12 of 12.
		await(() -> list.getAdapter().getCount() == 12 && "12 of 12".equals(text(wire, R.id.searchcount)));
		list.setSelection(11);
		await(() -> "All results displayed".equals(ShadowToast.getTextOfLatestToast()));

		// the last article opens
		View last = list.getChildAt(list.getChildCount() - 1);
		assertEquals("Snow expected this weekend", text(last, R.id.txt_tittle));
		last.findViewById(R.id.rl_main).performClick();
		Intent open = shadowOf(wire).getNextStartedActivity();
		// The list screen is paused and stopped before the article is built, as it would be once
		// the article opens over it.
		screen.pause().stop();
		assertEquals(WireArticleShowTest.class.getName(), open.getComponent().getClassName());
		assertEquals("12", open.getStringExtra("WireId"));
		// The last article, id 12, has no comments, so its screen is awaited with zero groups.
		assertEquals("0", open.getStringExtra("TotalComment"));
		WireArticleShowTest article = Robolectric.buildActivity(WireArticleShowTest.class, open).setup().get();
		awaitComments(article, 0);
	}

	@Test
	public void readsAnArticleWithItsComments() throws Exception {
		WireArticleShowTest article = article(4);
		View bob = row(article, "bob");
		assertEquals("Riverside park opens", text(article, R.id.tv_headtitle));
		assertEquals("2", text(bob, R.id.tv_like));
		assertEquals("dave", text(row(article, "dave"), R.id.name));
		// dave's comment quotes bob's: the quote, then the comment itself
		assertEquals(2, adapter(article).getChildrenCount(0));
		// Opening the article counts one view on the server, bringing article 1 to 121.
		assertEquals(121, server().find("wire", "id", 1).num("views"));
	}

	@Test
	public void postsACommentWithASmiley() throws Exception {
		WireArticleShowTest article = longArticle();
		article.findViewById(R.id.btnPostComment).performClick();
		Dialog dialog = latestDialog();
		EditText comment = (EditText) dialog.findViewById(R.id.et_post_comments);
		comment.setText("Lovely park ");
		Gallery smileys = (Gallery) dialog.findViewById(R.id.gallery);
		shadowOf(smileys).populateItems();
		// SmileyAdapter.selectedPosition is a static field read across screens; waiting until it
		// is 0 makes the click below pick the first smiley, which inserts ::1::.
		await(() -> SmileyAdapter.selectedPosition == 0);
		smileys.performItemClick(smileys.getChildAt(0), 0, 0);
		assertEquals("Lovely park ::1::", comment.getText().toString());
		post(comment.getText().toString());

		assertEquals("Comment Posted Successfully", ShadowToast.getTextOfLatestToast());
		// After a post the list reloads from its first page, so ten groups show although thirteen
		// comments exist.
		awaitComments(article, 10);
		Row posted = server().find("wirecomment", "text", "Lovely park ::1::");
		assertEquals(1001, posted.num("user"));
		View shown = adapter(article).getChildView(0, 0, true, null, null);
		Spanned text = (Spanned) ((TextView) shown.findViewById(R.id.tv_quotes)).getText();
		// The shown text has ::1:: replaced by an image span and may contain non-breaking spaces,
		// which are turned into plain spaces before comparing.
		assertTrue(text.toString().replace('\u00a0', ' ').startsWith("Lovely park"));
		assertEquals(1, text.getSpans(0, text.length(), ImageSpan.class).length);
		scrollToEnd(article);
		// Scrolling again reaches all thirteen, the twelve from longArticle plus the new one.
		assertEquals(13, adapter(article).getGroupCount());
		// the loading flag is clear once all are shown, so the next article shows its first page
		Intent next = new Intent().putExtra("WireId", "2").putExtra("TotalComment", "0");
		WireArticleShowTest library = Robolectric.buildActivity(WireArticleShowTest.class, next).setup().get();
		await(() -> library.findViewById(R.id.tv_headtitle) != null);
		assertEquals("Library extends its hours", text(library, R.id.tv_headtitle));
	}

	@Test
	public void quotesAComment() throws Exception {
		WireArticleShowTest article = article(4);
		row(article, "bob").findViewById(R.id.img_quote).performClick();
		post("Me too");
		awaitComments(article, 5);
		// The stored quote column holds the quoted comment's id, 1.
		assertEquals(1, server().find("wirecomment", "text", "Me too").num("quote"));
		// Group 0 is the new comment, since the newest is drawn first, and its first child is the
		// quoted comment.
		View quote = adapter(article).getChildView(0, 0, false, null, null);
		assertEquals("bob", text(quote, R.id.name));
		assertEquals(2, adapter(article).getChildrenCount(0));
	}

	@Test
	public void likesAndUnlikesComments() throws Exception {
		WireArticleShowTest article = article(4);
		row(article, "bob").findViewById(R.id.img_thumbs_up).performClick();
		await(() -> "You have rated Successfully".equals(ShadowToast.getTextOfLatestToast()));
		// The list is redrawn after a rating, so the row is looked up again on each pass until it
		// exists and shows three likes.
		await(() -> row(article, "bob") != null && "3".equals(text(row(article, "bob"), R.id.tv_like)));

		row(article, "dave").findViewById(R.id.img_thumps_dwn).performClick();
		await(() -> row(article, "dave") != null && "1".equals(text(row(article, "dave"), R.id.tv_dislike)));
		assertEquals("1", text(row(article, "dave"), R.id.tv_cmt_no2));
		// The thumbs-down is stored against comment 4 with voter 1001.
		assertEquals(1001, server().find("wirerate", "comment", 4).num("voter"));

		// The thumbs endpoint is made to fail with status 500, so the next rating shows the error
		// toast instead of a count.
		StubServer.fail("xml_wire_thumbs_updown.php", 500, 0);
		row(article, "carol").findViewById(R.id.img_thumbs_up).performClick();
		awaitToast("Problem Occurred!Try again later");
	}

	@Test
	public void deletesOwnComment() throws Exception {
		WireArticleShowTest article = article(4);
		// The delete image is hidden on other users' comments and shown only on the signed-in
		// user's own.
		assertEquals(View.GONE, row(article, "bob").findViewById(R.id.Img_view_close).getVisibility());
		View delete = row(article, "alice").findViewById(R.id.Img_view_close);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		awaitComments(article, 3);
		assertEquals("You have deleted the comment successfully", ShadowToast.getTextOfLatestToast());
		// Comment id 3 is removed on the server, and its row is gone from the redrawn list.
		assertNull(server().find("wirecomment", "id", 3));
		assertNull(row(article, "alice"));
	}

	@Test
	public void afterADeleteTheRestArePagedAgain() throws Exception {
		WireArticleShowTest article = longArticle();
		row(article, "alice").findViewById(R.id.Img_view_close).performClick();
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		awaitComments(article, 10);
		scrollToEnd(article);
		// After a delete from twelve, the reload shows the first ten again and scrolling reaches
		// the remaining eleven, so paging restarts from the new total.
		assertEquals(11, adapter(article).getGroupCount());
	}

	@Test
	public void votesInThePollAndSeesTheResults() throws Exception {
		WireArticleShowTest article = article(4);
		article.findViewById(R.id.btnPoll).performClick();
		Dialog options = latestDialog();
		assertEquals("Will you visit the park?", text(options.getWindow().getDecorView(), R.id.tv_polltopic));
		ListView list = (ListView) options.findViewById(R.id.lv_option);
		shadowOf(list).populateItems();
		// The poll has three options, one row each.
		assertEquals(3, list.getChildCount());
		((ViewGroup) list.getChildAt(1)).getChildAt(0).performClick();
		options.findViewById(R.id.btn_submit).performClick();

		Dialog results = latestDialog();
		// The vote makes four in total, and the chosen option shows one vote in brackets.
		assertEquals("Total Votes : 4", text(results.getWindow().getDecorView(), R.id.tv_votecount));
		assertEquals(View.VISIBLE, results.findViewById(R.id.tv_polltopic1).getVisibility());
		ListView counts = (ListView) results.findViewById(R.id.lv_option);
		shadowOf(counts).populateItems();
		assertEquals("[1]", text(counts.getChildAt(1), R.id.tv_count));
		assertEquals(2, server().find("wirevote", "user", 1001).num("option"));
	}

	@Test
	public void articleVideoOpensThePlayer() throws Exception {
		WireArticleShowTest article = article(4);
		row(article, "bob"); // draws the list with the article above it
		article.findViewById(R.id.thumb_video_img).performClick();
		Intent play = shadowOf(article).getNextStartedActivity();
		// The player is started with the article's video id as an extra.
		assertEquals("Pk7rTz3qLw0", play.getStringExtra("VIDEO_ID"));
		YoutubePlayer player = Robolectric.buildActivity(YoutubePlayer.class, play).setup().get();
		WebView video = (WebView) player.findViewById(R.id.player);
		// The player's WebView loads a URL ending in that id.
		assertTrue(shadowOf(video).getLastLoadedUrl().endsWith("/Pk7rTz3qLw0"));
	}

	@Test
	public void commenterPictureOpensTheProfile() throws Exception {
		WireArticleShowTest article = article(4);
		row(article, "bob").findViewById(R.id.img_profile_pic).performClick();
		Intent profile = shadowOf(article).getNextStartedActivity();
		assertEquals(ProfileTabActivity.class.getName(), profile.getComponent().getClassName());
		// The profile is opened for the commenter's id and name, not the signed-in user's.
		assertEquals(1002L, profile.getLongExtra("touid", 0));
		assertEquals("bob", profile.getStringExtra("uname"));
	}

	@Test
	public void emptyCommentsAndVoteWithoutChoiceAreRefused() throws Exception {
		WireArticleShowTest article = article(4);
		article.findViewById(R.id.btnPostComment).performClick();
		post("");
		// Empty text is refused with its own toast before any request.
		assertEquals("Please Write Some Text", ShadowToast.getTextOfLatestToast());
		post("   ");
		// Text of only spaces gets past the empty check but is refused with the general error
		// toast.
		assertEquals("Problem Occurred!Try again later", ShadowToast.getTextOfLatestToast());

		article.findViewById(R.id.btnPoll).performClick();
		latestDialog().findViewById(R.id.btn_submit).performClick();
		// Submitting the poll with no option chosen is refused.
		assertEquals("Please select any option", ShadowToast.getTextOfLatestToast());
		assertEquals(4, server().rows("wirecomment").size());
		// Nothing was stored: the comment count stays at four and the vote count at three.
		assertEquals(3, server().rows("wirevote").size());
	}

	@Test
	public void repeatedOrStaleActionsAreRefused() throws Exception {
		WireArticleShowTest article = article(4);
		// alice rated carol's comment before
		row(article, "carol").findViewById(R.id.img_thumbs_up).performClick();
		// The refusal toast comes back from the server, so it is awaited.
		await(() -> "You are already rated this comment".equals(ShadowToast.getTextOfLatestToast()));

		// bob's comment is gone from the server before alice rates it
		server().rows("wirecomment").remove(server().find("wirecomment", "id", 1));
		row(article, "bob").findViewById(R.id.img_thumbs_up).performClick();
		await(() -> "No such comment was found".equals(ShadowToast.getTextOfLatestToast()));
		// Neither refused rating added a row; three were stored before.
		assertEquals(3, server().rows("wirerate").size());
	}

	@Test
	public void olderArticleScreenRatesThroughTheServerSetting() throws Exception {
		signIn("alice", "alice123");
		Intent intent = new Intent().putExtra("WireId", "1").putExtra("TotalComment", "4");
		WireArticleShow article = Robolectric.buildActivity(WireArticleShow.class, intent).setup().get();
		ExpandableListView list = (ExpandableListView) article.findViewById(R.id.List_WireArticle);
		// This screen is checked through the adapter directly, with the same four comments as the
		// other article screen.
		await(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 4);
		assertEquals("Riverside park opens", text(article, R.id.tv_headtitle));
		shadowOf(list).populateItems();
		list.getChildAt(3).findViewById(R.id.img_thumbs_up).performClick();
		await(() -> "You have rated Successfully".equals(ShadowToast.getTextOfLatestToast()));
		// Rating the fourth drawn row stores a rating with id 1 and voter 1001.
		assertEquals(1001, server().find("wirerate", "id", 1).num("voter"));
	}
}
