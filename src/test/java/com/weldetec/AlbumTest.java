/*
 * Drives the album screens under Robolectric against StubServer, as the signed-in user alice:
 * listing albums, creating, editing and deleting them, opening an album's images, and acting on
 * one image (delete, cover, profile picture, personal comment, upload). The helpers chain
 * together: albums builds the list screen from touid and uname extras, rows waits until the list
 * adapter holds the expected count and lays out its rows, and openAlbum taps a row and builds
 * AlbumAddImageActivity from the intent that tap started. Every follow-up screen is built from the
 * intent awaitStarted takes off the screen before it, so the tap must come first. Each outcome is
 * checked twice, on screen (toasts, row texts, visibility) and in server() rows.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.utility.Prefs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import standin.Row;
import standin.State;
import standin.StubServer;

/** Albums and the images in them. */
public class AlbumTest extends AppTest {

	/** The phone's picture library: content://pictures/NAME is the file NAME of stubs/files. */
	public static class Pictures extends ContentProvider {
		/**
		 * Returning true tells Android the provider loaded, so Robolectric.setupContentProvider
		 * can register it.
		 */
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA });
			cursor.addRow(new Object[] { new File("stubs/files", uri.getLastPathSegment()).getAbsolutePath() });
			return cursor;
		}

		/**
		 * Every uri is reported as a PNG, whatever file its last segment names.
		 */
		@Override
		public String getType(Uri uri) {
			return "image/png";
		}

		/**
		 * Inserts, deletes and updates change nothing: insert gives null and delete and update
		 * report zero rows.
		 */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** The album list as HomeProfileActivity's album link opens it. */
	static ActivityController<AlbumActivity> albums(long touid, String uname) {
		// A touid of 0 with no uname opens the signed-in user's own list, as
		// listsOwnAndFriendsAlbums shows with "alice's Photo Album".
		Intent intent = new Intent().putExtra("touid", touid).putExtra("uname", uname);
		// setup runs create, start and resume, so the screen starts loading its list here.
		return Robolectric.buildActivity(AlbumActivity.class, intent).setup();
	}

	/** The list once it holds that many rows, with its rows built. */
	static ListView rows(Activity activity, int count) {
		ListView list = (ListView) activity.findViewById(R.id.ListView01);
		// The list loads on a worker thread, so await polls the main looper until the adapter
		// count matches; a wrong count ends in "timed out waiting" after 10 seconds.
		await(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
		// Without populateItems the ListView has no child views and getChildAt returns null.
		shadowOf(list).populateItems();
		return list;
	}

	static String text(ListView list, int row, int id) {
		// Row is a child index, so it only reaches rows that populateItems has built.
		View view = list.getChildAt(row).findViewById(id);
		return ((TextView) view).getText().toString();
	}

	/** The bitmap a view shows, or null. */
	static Bitmap picture(ImageView view) {
		// Gives null when there is no drawable or it is not a BitmapDrawable; clearsThePickedImage
		// relies on that null after clearing.
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
	}

	/**
	 * Expects the most recent dialog to be an AlertDialog, so the caller must have tapped a button
	 * that opens one.
	 */
	static void confirm() {
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	/** Resumes the screen, which loads its list again, and gives the new list. */
	static ListView reload(ActivityController<? extends Activity> screen) {
		ListView list = (ListView) screen.get().findViewById(R.id.ListView01);
		// The old adapter is kept so the wait below ends only on a new adapter, not on the one
		// already shown.
		Object old = list.getAdapter();
		// Pausing and resuming is what makes the screen fetch its list again.
		screen.pause().resume();
		await(() -> list.getAdapter() != null && list.getAdapter() != old);
		shadowOf(list).populateItems();
		return list;
	}

	/** Opens the album in that row of a list of count albums, as a tap on the row does. */
	static ActivityController<AlbumAddImageActivity> openAlbum(AlbumActivity albums, int count, int row) {
		// awaitStarted consumes the intent the tap started, so a second call waits for another
		// start.
		rows(albums, count).getChildAt(row).performClick();
		return Robolectric.buildActivity(AlbumAddImageActivity.class, awaitStarted(albums)).setup();
	}

	/** The button of that row of the signed-in user's Summer album (images 1 and 2). */
	static View summerButton(ActivityController<AlbumAddImageActivity> album, int row, int id) {
		// Always expects two rows, so it only works while Summer still holds images 1 and 2.
		return rows(album.get(), 2).getChildAt(row).findViewById(id);
	}

	static ActivityController<AlbumAddImageActivity> summer() {
		// Opens row 0 of alice's two albums, which is Summer.
		return openAlbum(albums(0, null).get(), 2, 0);
	}

	@Test
	public void listsOwnAndFriendsAlbums() throws Exception {
		// alice has two albums; row 1 shows Friends Only access and row 0 an image count of (2).
		signIn("alice", "alice123");
		AlbumActivity own = albums(0, null).get();
		ListView list = rows(own, 2);
		assertEquals("alice's Photo Album", text(own, R.id.album_home1_tv));
		assertEquals("Summer", text(list, 0, R.id.albumtitle));
		assertEquals("Access Level :Friends Only", text(list, 1, R.id.albumtxtview_03));
		assertEquals("(2)", text(list, 0, R.id.albumtxtview_04));

		AlbumActivity bobs = albums(1002, "bob").get();
		list = rows(bobs, 1);
		assertEquals("bob's Photo Album", text(bobs, R.id.album_home1_tv));
		assertEquals("Bob's pics", text(list, 0, R.id.albumtitle));
		// On bob's list both the row's edit button and the screen's add button are hidden.
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.albumbottom_btn).getVisibility());
		assertEquals(View.GONE, bobs.findViewById(R.id.albumdetails_done).getVisibility());
	}

	@Test
	public void createsAnAlbum() throws Exception {
		signIn("alice", "alice123");
		ActivityController<AlbumActivity> albums = albums(0, null);
		rows(albums.get(), 2);
		// The add button of the list opens EditAlbumActivity in create mode, titled "Create
		// Album".
		albums.get().findViewById(R.id.albumdetails_done).performClick();
		EditAlbumActivity edit = Robolectric.buildActivity(EditAlbumActivity.class, awaitStarted(albums.get()))
				.setup().get();
		assertEquals("Create Album", text(edit, R.id.album_create_tv));
		((EditText) edit.findViewById(R.id.album_createmiddle_edttxt1)).setText("Winter");
		((EditText) edit.findViewById(R.id.album_createmiddle_edttxt2)).setText("Snow & ice");
		// The new row is later checked for Friends Only access, the option behind this layout.
		edit.findViewById(R.id.album_create_lyout2).performClick();
		edit.findViewById(R.id.create_albumbottombtn).performClick();
		await(edit::isFinishing);
		awaitToast("Album added successfully");
		assertEquals("Snow & ice", server().find("album", "name", "Winter").get("description"));

		// Resuming reloads the list, which now holds three rows with Winter last at index 2.
		albums.pause().resume();
		ListView list = rows(albums.get(), 3);
		assertEquals("Winter", text(list, 2, R.id.albumtitle));
		assertEquals("Access Level :Friends Only", text(list, 2, R.id.albumtxtview_03));
	}

	@Test
	public void editsNameDescriptionAndAccess() throws Exception {
		signIn("alice", "alice123");
		ActivityController<AlbumActivity> albums = albums(0, null);
		// The row's bottom button opens the same edit screen in edit mode, filled with the album's
		// name.
		rows(albums.get(), 2).getChildAt(0).findViewById(R.id.albumbottom_btn).performClick();
		EditAlbumActivity edit = Robolectric.buildActivity(EditAlbumActivity.class, awaitStarted(albums.get()))
				.setup().get();
		assertEquals("Edit Album", text(edit, R.id.album_create_tv));
		assertEquals("Summer", text(edit, R.id.album_createmiddle_edttxt1));
		((EditText) edit.findViewById(R.id.album_createmiddle_edttxt1)).setText("Lake");
		((EditText) edit.findViewById(R.id.album_createmiddle_edttxt2)).setText("Two days off");
		// After saving, the row shows Me Only access, the option behind this layout.
		edit.findViewById(R.id.album_create_lyout3).performClick();
		edit.findViewById(R.id.create_albumbottombtn).performClick();
		await(edit::isFinishing);
		awaitToast("Album edited successfully");
		assertEquals("Two days off", server().find("album", "name", "Lake").get("description"));

		// Makes the next XML edit request fail, so the same screen reopened below shows the error
		// toast.
		StubServer.fail("xml_EditAlbumSettings.php", 0, 0); // the network drops
		// Reuses the first edit screen's intent, so it edits the same album again.
		EditAlbumActivity again = Robolectric.buildActivity(EditAlbumActivity.class, edit.getIntent()).setup().get();
		again.findViewById(R.id.create_albumbottombtn).performClick();
		awaitToast("Could not edit");

		// The failed save left the earlier edit in place: the name Lake and Me Only access.
		ListView list = reload(albums);
		assertEquals("Lake", text(list, 0, R.id.albumtitle));
		assertEquals("Access Level :Me Only", text(list, 0, R.id.albumtxtview_03));
	}

	@Test
	public void deletesAnAlbumWithItsImages() throws Exception {
		signIn("alice", "alice123");
		AlbumActivity albums = albums(0, null).get();
		// Row 1 is Family; its delete icon opens a confirmation dialog.
		rows(albums, 2).getChildAt(1).findViewById(R.id.albumrowimg_04).performClick();
		confirm();
		awaitToast("Deleted successfully");
		// Only Summer is left, and image 3 is gone from the server with Family, so deleting an
		// album also deletes its images.
		assertEquals("Summer", text(rows(albums, 1), 0, R.id.albumtitle));
		assertNull(server().find("album", "name", "Family"));
		assertNull(server().find("image", "id", 3));

		server().find("album", "name", "Summer").set("owner", "unreadable"); // the server fails: code 500
		// With one album left, row 0 is Summer.
		rows(albums, 1).getChildAt(0).findViewById(R.id.albumrowimg_04).performClick();
		confirm();
		awaitToast("Could not delete");
	}

	@Test
	public void showsOwnAlbumAsListAndFriendsAsGrid() throws Exception {
		signIn("alice", "alice123");
		AlbumAddImageActivity own = summer().get();
		// Own album: its images are shown as a list with the add button visible.
		rows(own, 2);
		assertEquals("Summer", text(own, R.id.album_test1_tv));
		assertEquals(View.VISIBLE, own.findViewById(R.id.albumdetails_done).getVisibility());

		// bob's album shows its one image in a grid, titled "Photo Album", with the add button
		// hidden.
		AlbumAddImageActivity bobs = openAlbum(albums(1002, "bob").get(), 1, 0).get();
		GridView grid = (GridView) bobs.findViewById(R.id.gv_albumThumb);
		await(() -> grid.getAdapter() != null);
		// The grid's items need the same populateItems step as a list before getChildCount counts
		// them.
		shadowOf(grid).populateItems();
		assertEquals(1, grid.getChildCount());
		assertEquals("Photo Album", text(bobs, R.id.album_test1_tv));
		assertEquals(View.GONE, bobs.findViewById(R.id.albumdetails_done).getVisibility());
	}

	@Test
	public void deletesAnImage() throws Exception {
		signIn("alice", "alice123");
		ActivityController<AlbumAddImageActivity> album = summer();
		// Row 1 of Summer is image 2; its delete button asks for confirmation.
		summerButton(album, 1, R.id.albumdetails_04).performClick();
		confirm();
		awaitToast("Deleted successfully");
		assertNull(server().find("image", "id", 2));

		server().find("image", "id", 1).set("album", "unreadable"); // the server fails: code 500
		// rows waits again, now for one row, which is image 1.
		rows(album.get(), 1).getChildAt(0).findViewById(R.id.albumdetails_04).performClick();
		confirm();
		awaitToast("Could not delete");
	}

	@Test
	public void setsTheAlbumCover() throws Exception {
		signIn("alice", "alice123");
		ActivityController<AlbumAddImageActivity> album = summer();
		// The cover button finishes the album screen and stores image 2 as Summer's cover.
		summerButton(album, 1, R.id.album_btn3).performClick();
		awaitToast("Successfully set as album cover");
		assertTrue(album.get().isFinishing());
		assertEquals(2, server().find("album", "name", "Summer").num("cover"));
	}

	@Test
	public void setsTheProfilePicture() throws Exception {
		signIn("alice", "alice123");
		// The user's image field takes the file name of image 2, photo2.png.
		summerButton(summer(), 1, R.id.album_btn2).performClick();
		awaitToast("Successfully set as profile picture");
		assertEquals("photo2.png", server().find("user", "login", "alice").get("image"));
	}

	@Test
	public void addsAndEditsAPersonalComment() throws Exception {
		signIn("alice", "alice123");
		ActivityController<AlbumAddImageActivity> album = summer();
		// The comment button opens PersonalCommentActivity; the hint "No Comments Found" shows
		// image 2 has no caption yet.
		summerButton(album, 1, R.id.album_btn).performClick();
		PersonalCommentActivity add = Robolectric.buildActivity(PersonalCommentActivity.class,
				awaitStarted(album.get())).setup().get();
		EditText comment = (EditText) add.findViewById(R.id.album_createmiddle_edttxt7);
		assertEquals("No Comments Found", comment.getHint().toString());
		comment.setText("Calm water");
		add.findViewById(R.id.settingdetails_done).performClick();
		await(add::isFinishing);
		awaitToast("Personal Comment added successfully");
		// The comment is stored as image 2's caption.
		assertEquals("Calm water", server().find("image", "id", 2).get("caption"));

		// Once image 2 has a caption, its button reads "Edit Comment", and the screen it opens
		// shows the caption with an Update button.
		Button button = (Button) reload(album).getChildAt(1).findViewById(R.id.album_btn);
		assertEquals("Edit Comment", button.getText().toString());
		button.performClick();
		PersonalCommentActivity edit = Robolectric.buildActivity(PersonalCommentActivity.class,
				awaitStarted(album.get())).setup().get();
		assertEquals("Update", text(edit, R.id.settingdetails_done));
		comment = (EditText) edit.findViewById(R.id.album_createmiddle_edttxt7);
		assertEquals("Calm water", comment.getText().toString());
		comment.setText("Calm water & sky");
		edit.findViewById(R.id.settingdetails_done).performClick();
		await(edit::isFinishing);
		assertEquals("Calm water & sky", server().find("image", "id", 2).get("caption"));
	}

	@Test
	public void emptyTextIsRefusedAndAGoneAlbumCannotBeDeleted() throws Exception {
		signIn("alice", "alice123");
		AlbumActivity albums = albums(0, null).get();
		rows(albums, 2);
		albums.findViewById(R.id.albumdetails_done).performClick();
		EditAlbumActivity create = Robolectric.buildActivity(EditAlbumActivity.class, awaitStarted(albums))
				.setup().get();
		// An empty album name is refused with a toast before any request is sent.
		create.findViewById(R.id.create_albumbottombtn).performClick();
		assertEquals("Please write album name", ShadowToast.getTextOfLatestToast());
		// The server still holds 4 albums across all users, so nothing was added.
		assertEquals(4, server().rows("album").size());

		ActivityController<AlbumAddImageActivity> album = summer();
		summerButton(album, 1, R.id.album_btn).performClick();
		PersonalCommentActivity comment = Robolectric.buildActivity(PersonalCommentActivity.class,
				awaitStarted(album.get())).setup().get();
		// An empty comment is refused the same way.
		comment.findViewById(R.id.settingdetails_done).performClick();
		assertEquals("Please enter your comments", ShadowToast.getTextOfLatestToast());

		// Family is removed from the server only, so the list from above still shows it in row 1
		// and the delete of an album that is no longer there fails.
		server().rows("album").remove(server().find("album", "name", "Family"));
		((ListView) albums.findViewById(R.id.ListView01)).getChildAt(1).findViewById(R.id.albumrowimg_04)
				.performClick();
		confirm();
		awaitToast("Could not delete");
	}

	/** The upload screen as the album's Add button opens it, once it shows the album. */
	static UploadImageActivity upload(ActivityController<AlbumAddImageActivity> album) {
		// Waits for the album's rows first, so the add button is tapped on a loaded screen.
		rows(album.get(), 2);
		album.get().findViewById(R.id.albumdetails_done).performClick();
		UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class,
				awaitStarted(album.get())).setup().get();
		// The upload screen shows the album's name once it has loaded.
		await(() -> "Summer".equals(text(upload, R.id.btn_test)));
		return upload;
	}

	/** Picks "Add Image from Library" and has the gallery app answer with that picture. */
	static void pick(UploadImageActivity upload, String picture) {
		// Registers Pictures under the authority "pictures", so the content uri sent back below
		// resolves to a file.
		Robolectric.setupContentProvider(Pictures.class, "pictures");
		// Item 0 of the upload dialog is the library option.
		shadowOf((AlertDialog) latestDialog()).clickOnItem(0);
		IntentForResult chooser = shadowOf(upload).getNextStartedActivityForResult();
		Intent picker = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());
		// Sends RESULT_OK with a content uri back to the chooser request, as a gallery would.
		shadowOf(upload).receiveResult(chooser.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://pictures/" + picture)));
	}

	@Test
	public void uploadsAPickedImageIntoTheAlbum() throws Exception {
		signIn("alice", "alice123");
		ActivityController<AlbumAddImageActivity> album = summer();
		UploadImageActivity upload = upload(album);
		pick(upload, "photo2.png");
		upload.findViewById(R.id.btn_uploadimage).performClick();
		awaitToast("Image Uploaded Successfully");
		// Album 1 held images 1 and 2, so the uploaded image is its third row, index 2.
		Row image = server().where("image", "album", 1).get(2);
		// Fetches the uploaded file back through its URL and compares it with the bytes the server
		// stored.
		byte[] served = new URL(State.url(image.get("file"))).openStream().readAllBytes();
		assertTrue(served.length > 0 && Arrays.equals(served, server().file(image.get("file"))));
		assertEquals(64, ImageIO.read(new ByteArrayInputStream(served)).getWidth()); // the picture arrives whole
		// The upload also records the album name in Prefs.
		assertEquals("Summer", new Prefs(upload).getPrefAlbumName());

		ListView list = reload(album);
		// Summer now lists three images.
		assertEquals(3, list.getCount());
	}

	@Test
	public void clearsThePickedImage() throws Exception {
		signIn("alice", "alice123");
		UploadImageActivity upload = upload(summer());
		pick(upload, "photo2.png");
		ImageView preview = (ImageView) upload.findViewById(R.id.imageView);
		assertTrue(picture(preview) != null);
		// The first tap clears the preview; the second, with nothing left, gives a toast.
		upload.findViewById(R.id.deleteImage).performClick();
		assertNull(picture(preview));
		upload.findViewById(R.id.deleteImage).performClick();
		assertEquals("No images to clear.", ShadowToast.getTextOfLatestToast());
		// Uploading with no image is refused, and the server keeps its 5 images.
		upload.findViewById(R.id.btn_uploadimage).performClick();
		assertEquals("Please set an image to upload.", ShadowToast.getTextOfLatestToast());
		assertEquals(5, server().rows("image").size());
	}
}
