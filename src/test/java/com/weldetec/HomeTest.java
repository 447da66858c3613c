/*
 * Checks the home hub, the Home menu item and sign-out in Robolectric, each after signing in as
 * alice. The hub test waits for the unread count to load, the menu test reads the intent a menu
 * click starts, and the sign-out test follows the confirmed logout to the login form and the
 * server's online flag.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.weldetec.utility.AppData;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Going home, signing out, and the hub that sign-in opens. */
public class HomeTest extends AppTest {

	@Test
	public void hubShowsUnreadCountAndOpensOwnProfile() throws Exception {
		signIn("alice", "alice123");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// The count loads in the background; alice has two unread messages.
		await(() -> "2".equals(text(home, R.id.NotificationCount)));

		Intent profile = openFromHub(home, "My Profile");
		assertEquals(ProfileTabActivity.class.getName(), profile.getComponent().getClassName());
		// The default of -1 makes a missing extra fail; the hub passes 0 for the user's own
		// profile.
		assertEquals(0L, profile.getLongExtra("touid", -1));
	}

	@Test
	public void homeMenuItemReturnsToTheHub() throws Exception {
		signIn("alice", "alice123");
		Contactusactivity contact = Robolectric.buildActivity(Contactusactivity.class).setup().get();
		// Item 1 is the Home entry.
		shadowOf(contact).clickMenuItem(1);
		Intent home = shadowOf(contact).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP returns to the existing hub instead of stacking a new one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void signOutForgetsTheUserAndShowsTheLoginForm() throws Exception {
		signIn("alice", "alice123");
		// The credentials are stored first so the test can see logout remove the password.
		prefs().edit().putString("userid", "alice").putString("password", "alice123").commit();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(R.id.home_logout).performClick();
		((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		Intent login = awaitStarted(home);
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(1, AppData.loginCheck);
		assertNull(prefs().getString("password", null));
		// The server marks alice offline after the logout request.
		await(() -> server().find("user", "login", "alice").is("online", 0));

		LoginActivity form = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		assertTrue(form.findViewById(R.id.login_btn).isShown());
	}
}
