/*
 * Exercises WeldeTecGallery, the full-screen image viewer, together with its comment panel, in
 * Robolectric. Tests reach the viewer either from the signed-in user's own album list (ownGallery)
 * or from alice's album grid as another user (alicesGallery). Both build the activity from the
 * intent the album screen starts, then wait in shown until only the requested page holds its
 * picture. comments opens the panel and waits for an expected count, post fills the comment
 * dialog, and swipe sends a drag to the pager. Server rows are added or read directly to check
 * what each action stored.
 */
package com.weldetec;

import static com.weldetec.AlbumTest.albums;
import static com.weldetec.AlbumTest.confirm;
import static com.weldetec.AlbumTest.openAlbum;
import static com.weldetec.AlbumTest.picture;
import static com.weldetec.AlbumTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import standin.Row;
import standin.State;
import standin.StubServer;

/** The full-screen album viewer and image comments. */
public class GalleryTest extends AppTest {

	/** The signed-in user's Summer album at its first image, opened from the album's list. */
	private static WeldeTecGallery ownGallery() {
		AlbumAddImageActivity album = AlbumTest.summer().get();
		// The first image holder of the list's first row is tapped.
		rows(album, 2).getChildAt(0).findViewById(R.id.image_holder1).performClick();
		// awaitStarted returns the intent once the album screen has started it.
		return shown(Robolectric.buildActivity(WeldeTecGallery.class, awaitStarted(album)).setup().get(), 0);
	}

	/** Alice's Summer album at its first image, as another user opens it from her album grid. */
	private static WeldeTecGallery alicesGallery() {
		AlbumAddImageActivity album = openAlbum(albums(1001, "alice").get(), 2, 0).get();
		GridView grid = (GridView) album.findViewById(R.id.gv_albumThumb);
		// The grid adapter is set in the background; populateItems then lays out its children so
		// that getChildAt returns a view.
		await(() -> grid.getAdapter() != null);
		shadowOf(grid).populateItems();
		grid.getChildAt(0).performClick();
		return shown(Robolectric.buildActivity(WeldeTecGallery.class, awaitStarted(album)).setup().get(), 0);
	}

	/** Waits until the page shown, the only one holding its picture, is that one. */
	private static WeldeTecGallery shown(WeldeTecGallery gallery, int page) {
		ViewGroup pager = (ViewGroup) gallery.findViewById(R.id.ImageSwitcher);
		// The wait passes only when the requested page holds a picture and every other page holds
		// none, which shows the pager has moved and finished loading.
		await(() -> {
			for (int i = 0; i < pager.getChildCount(); i++) {
				ImageView image = (ImageView) pager.getChildAt(i).findViewById(R.id.ima_show);
				// This compares the picture's presence with being the wanted page, so a picture on
				// another page, or none on this one, keeps the wait going.
				if ((picture(image) != null) != (i == page)) {
					return false;
				}
			}
			return true;
		});
		return gallery;
	}

	/** Opens the comment panel and gives its list once it holds that many comments. */
	private static ListView comments(WeldeTecGallery gallery, int count) {
		gallery.findViewById(R.id.viewcommentsbtn).performClick();
		// The button must reveal the send layout before the list is checked.
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.home_sendlayout).getVisibility());
		ListView list = (ListView) gallery.findViewById(R.id._listView);
		// Waiting on the count, not only the adapter, avoids reading the list as it stood before a
		// post or delete.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		shadowOf(list).populateItems();
		return list;
	}

	/** Writes a comment in the post dialog and posts it. */
	private static Dialog post(WeldeTecGallery gallery, String text) {
		gallery.findViewById(R.id.postcommentsbtn).performClick();
		Dialog dialog = latestDialog();
		((EditText) dialog.findViewById(R.id.edt_comments)).setText(text);
		// The dialog comes back with the text typed but not yet posted, so callers can add a
		// smiley or press post.
		return dialog;
	}

	private static void swipe(View pager, float fromX, float toX) {
		// The drag runs along the vertical middle: one down event, four moves at even quarter
		// steps 10 ms apart, and an up event at 50 ms; from 10 to 90, the moves land at 30, 50, 70
		// and 90.
		long t = SystemClock.uptimeMillis();
		float y = pager.getHeight() / 2f;
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
		for (int i = 1; i <= 4; i++) {
			float x = fromX + (toX - fromX) * i / 4;
			pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, y, 0));
	}

	@Test
	public void showsImagesFullScreenWithSwipeAndSlideshow() throws Exception {
		signIn("alice", "alice123");
		WeldeTecGallery gallery = ownGallery();
		// The first image has one comment, and the count appears in the button label.
		assertEquals("View comments [ 1 ]", text(gallery, R.id.viewcommentsbtn));
		gallery.findViewById(R.id.btnNext).performClick();
		shown(gallery, 1);
		// On the second image the view-comments button is gone.
		assertEquals(View.GONE, gallery.findViewById(R.id.viewcommentsbtn).getVisibility());

		View pager = gallery.findViewById(R.id.ImageSwitcher);
		// Dragging from left to right goes back to the previous page.
		swipe(pager, pager.getWidth() * 0.1f, pager.getWidth() * 0.9f);
		shown(gallery, 0);

		// Play moves the slideshow on to the next page.
		gallery.findViewById(R.id.play_button).performClick();
		shown(gallery, 1);
		gallery.findViewById(R.id.play_button).performClick();
	}

	@Test
	public void showsTheCommentsOfAFriendsImage() throws Exception {
		signIn("bob", "bob123");
		// The one comment listed on alice's image is bob's own.
		ListView list = comments(alicesGallery(), 1);
		assertEquals("bob", ((TextView) list.getChildAt(0).findViewById(R.id.user_text)).getText().toString().trim());
	}

	@Test
	public void postsACommentWithASmiley() throws Exception {
		signIn("bob", "bob123");
		WeldeTecGallery gallery = alicesGallery();
		Dialog dialog = post(gallery, "Nice ");
		Gallery smileys = (Gallery) dialog.findViewById(R.id.gallery);
		// Both the selection listener and the item click are fired for position 2, which appends
		// ::3:: after the typed text.
		smileys.getOnItemSelectedListener().onItemSelected(smileys, null, 2, 2);
		smileys.performItemClick(null, 2, 2);
		assertEquals("Nice ::3::", ((EditText) dialog.findViewById(R.id.edt_comments)).getText().toString());
		dialog.findViewById(R.id.btn_postcomment).performClick();
		awaitToast("Comment posted  successfully");
		// The new comment takes the next id, 2, and is stored from bob.
		Row comment = server().find("comment", "id", 2);
		assertEquals(1002, comment.num("from"));
		assertEquals("Nice ::3::", comment.get("text"));
		WebView shown = (WebView) comments(gallery, 2).getChildAt(1).findViewById(R.id.body_text);
		// The rendered HTML turns the trailing space into &nbsp; and the code into the 3.gif
		// image.
		assertTrue(shadowOf(shown).getLastLoadDataWithBaseURL().data.contains("Nice&nbsp;<img src=\"3.gif\"/>"));
	}

	@Test
	public void deletesAnImageComment() throws Exception {
		// A second, non-pending comment on image 1, from user 1003, makes the panel list two.
		server().add("comment", new Row().set("image", 1).set("owner", 1001).set("from", 1003).set("text", "Wow")
				.set("time", "2026-11-22 09:00:00").set("pending", 0));
		signIn("alice", "alice123");
		WeldeTecGallery gallery = ownGallery();
		// Row 0 is the comment with id 1, as the lookup after the delete shows.
		comments(gallery, 2).getChildAt(0).findViewById(R.id.Cross_imageview).performClick();
		confirm();
		awaitToast("Friend deleted successfully");
		assertNull(server().find("comment", "id", 1));
		ListView list = (ListView) gallery.findViewById(R.id._listView);
		// The list reloads down to a single comment.
		await(() -> list.getAdapter().getCount() == 1);

		StubServer.fail("xml_tagfunction.php", 0, 0); // the network drops: not the earlier success
		comments(gallery, 1).getChildAt(0).findViewById(R.id.Cross_imageview).performClick();
		confirm();
		awaitToast("Not deleted");
		// The failed delete leaves the remaining comment on image 1.
		assertEquals(1, server().where("comment", "image", 1).size());
	}

	@Test
	public void opensTheCommentersProfile() throws Exception {
		signIn("alice", "alice123");
		WeldeTecGallery gallery = ownGallery();
		comments(gallery, 1).getChildAt(0).findViewById(R.id.user_image).performClick();
		Intent profile = shadowOf(gallery).getNextStartedActivity();
		assertEquals(ProfileTabActivity.class.getName(), profile.getComponent().getClassName());
		// The profile opens for the commenter, user 1002, with the back extra set to 1.
		assertEquals(1002, profile.getLongExtra("touid", 0));
		assertEquals(1, profile.getLongExtra("back", 0));
	}

	@Test
	public void commentsOfNonFriendsWaitAndEmptyOnesAreRefused() throws Exception {
		signIn("carol", "carol123");
		WeldeTecGallery gallery = alicesGallery();
		Dialog dialog = post(gallery, "");
		dialog.findViewById(R.id.btn_postcomment).performClick();
		// An empty post is refused before any request is made.
		assertEquals("Please Write Some Text", ShadowToast.getTextOfLatestToast());

		// carol is not alice's friend, so her comment is stored as pending and alice receives a
		// tag_received message.
		post(gallery, "Hello").findViewById(R.id.btn_postcomment).performClick();
		awaitToast("Your comment will have to first be approved by the user before it will appear on his/her"
				+ " profile. Only tags from friends will automatically be posted");
		assertTrue(server().find("comment", "from", 1003).is("pending", 1));
		assertTrue(server().find("message", "kind", "tag_received").is("to", 1001));
		// The panel still lists only the one approved comment.
		comments(gallery, 1);
	}

	@Test
	public void anUnreadableCachedImageIsReportedAndOfflineTheViewerCloses() throws Exception {
		signIn("alice", "alice123");
		ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a phone, bad data decodes to null
		// One-byte files are written under the cache names the viewer looks up, each named after
		// the hash code of its image address, so the viewer reads unreadable data instead of
		// downloading.
		File cache = new File(Environment.getExternalStorageDirectory(), "Urbancliq/Gallery");
		cache.mkdirs();
		for (Row image : server().where("image", "album", 1)) {
			Files.write(new File(cache, String.valueOf(State.url(image.get("file")).hashCode())).toPath(),
					new byte[] { 1 });
		}
		AlbumAddImageActivity album = AlbumTest.summer().get();
		rows(album, 2).getChildAt(0).findViewById(R.id.image_holder1).performClick();
		Intent open = awaitStarted(album);
		Robolectric.buildActivity(WeldeTecGallery.class, open).setup();
		// The viewer reports the bad cached image with a toast.
		awaitToast("Problem occer during loading");

		ConnectivityManager network = (ConnectivityManager) album.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing both the wifi and mobile network info leaves the viewer with no connection, and
		// it finishes during setup.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		// The same intent is reused, so only the network state differs from the run above.
		WeldeTecGallery offline = Robolectric.buildActivity(WeldeTecGallery.class, open).setup().get();
		assertTrue(offline.isFinishing());
		assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ownerWhoTakesNoImageTagsGetsNoCommentButton() throws Exception {
		// Alice's settings turn image tags off, so bob's viewer hides the post button.
		server().add("settings", new Row().set("user", 1001).set("AllowImagetag", 0));
		signIn("bob", "bob123");
		assertEquals(View.GONE, alicesGallery().findViewById(R.id.postcommentsbtn).getVisibility());
	}
}
