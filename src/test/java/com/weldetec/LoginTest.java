/*
 * Covers the login screen: field checks, credential errors, remembered sign-in, the join,
 * forgotten-password and terms pages, the app version gate, and push registration. typeAndLogin
 * builds a new LoginActivity, fills it and presses login; signedIn waits until that screen has
 * started the hub and finished. The version tests edit the server's version rows before logging in
 * so the gate decides the outcome. A disabled running version is detected by AppVersionService,
 * which sends the app back to login.
 */
package com.weldetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.weldetec.Layout.InfoScreen;
import com.weldetec.utility.AppData;
import com.weldetec.utility.AppVersionService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Row;

/** Signing in, its gates and what it starts. */
public class LoginTest extends AppTest {

	private LoginActivity typeAndLogin(String user, String password, boolean remember) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.textUserID)).setText(user);
		((EditText) login.findViewById(R.id.textPassword)).setText(password);
		// Clicking the box makes the login remember the user, so userid is kept in preferences.
		if (remember) {
			((CheckBox) login.findViewById(R.id.check_box)).performClick();
		}
		login.findViewById(R.id.login_btn).performClick();
		return login;
	}

	/** Waits for the login screen to open the hub and close itself. */
	private static Intent signedIn(LoginActivity login) {
		Intent home = awaitStarted(login);
		// The hub can start before finish is called, so both are awaited.
		await(login::isFinishing);
		return home;
	}

	@Test
	public void seededUserSignsInToHome() {
		LoginActivity login = typeAndLogin("alice", "alice123", false);
		Intent home = signedIn(login);
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(server().find("user", "login", "alice").is("online", 1));
		// Without remember, no password is kept in preferences.
		assertNull(prefs().getString("password", null));
	}

	@Test
	public void wrongPasswordAndEmptyFieldsAreRefused() {
		LoginActivity login = typeAndLogin("alice", "wrong", false);
		// Errors arrive in an alert, not a toast, and no activity is started.
		await(() -> "Invalid username or password.".equals(alertMessage()));
		assertNull(shadowOf(login).getNextStartedActivity());

		// Each attempt uses a new LoginActivity, so earlier input does not carry over.
		typeAndLogin("", "alice123", false);
		await(() -> "Please enter your username.".equals(alertMessage()));
		typeAndLogin("alice", "", false);
		await(() -> "Please enter your password.".equals(alertMessage()));
	}

	@Test
	public void rememberedUserIsSignedInOnNextLaunch() {
		signedIn(typeAndLogin("alice", "alice123", true));
		assertEquals("alice", prefs().getString("userid", null));

		// A new login screen with the saved user signs in without anything being typed.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		Intent home = signedIn(again);
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
	}

	/** The words a view draws. */
	private static String drawn(View view) {
		StringBuilder words = new StringBuilder();
		// Every string passed to drawText while the view draws onto a 200 by 100 bitmap is
		// collected, so labels that are drawn can be read.
		view.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				words.append(text);
			}
		});
		return words.toString();
	}

	@Test
	public void joinAndForgotPasswordOpenTheirPages() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("Login", drawn(login.findViewById(R.id.login_btn)));
		assertEquals("Join", drawn(login.findViewById(R.id.join_btn)));
		login.findViewById(R.id.join_btn).performClick();
		Intent join = shadowOf(login).getNextStartedActivity();
		assertEquals(New_profile_page.class.getName(), join.getComponent().getClassName());
		// The password extra is 0 for the Join page and 1 for the Forgot password page, as the
		// captions show.
		assertEquals(0, join.getExtras().getInt("password"));
		New_profile_page page = Robolectric.buildActivity(New_profile_page.class, join).setup().get();
		assertEquals("Join (FREE)", text(page, R.id.caption_tv));

		login.findViewById(R.id.txt_forgetpass).performClick();
		Intent forgot = shadowOf(login).getNextStartedActivity();
		assertEquals(1, forgot.getExtras().getInt("password"));
		page = Robolectric.buildActivity(New_profile_page.class, forgot).setup().get();
		assertEquals("Forgot password?", text(page, R.id.caption_tv));
	}

	@Test
	public void infoDialogHandsItsTermsLinkOn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.info_btn).performClick();
		Dialog info = latestDialog();
		assertTrue(info instanceof InfoScreen);
		assertTrue(info.isShowing());

		TextView terms = (TextView) info.findViewById(R.id.txtTermsandPrivacy);
		Spanned text = (Spanned) terms.getText();
		// Firing the first clickable span stands for tapping the terms link; it closes the dialog
		// and opens the page with extra 2.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
		assertFalse(info.isShowing());
		Intent page = shadowOf(login).getNextStartedActivity();
		assertEquals(New_profile_page.class.getName(), page.getComponent().getClassName());
		assertEquals(2, page.getExtras().getInt("password"));
	}

	@Test
	public void disabledVersionOffersTheUpdateAndInstallsIt() throws Exception {
		// Version row 31 is disabled and row 32 enabled, so login offers an update instead of
		// signing in.
		server().rows("version").get(31).set("status", 0);
		server().rows("version").get(32).set("status", 1);
		LoginActivity login = typeAndLogin("alice", "alice123", false);
		Dialog offer = latestDialog();
		assertTrue(offer.isShowing());
		// The download directory is created before the download is started.
		new File(Environment.getExternalStorageDirectory(), "UcDownload").mkdirs();
		offer.findViewById(R.id.txtdownload).performClick();

		Intent install = awaitStarted(login);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(install.getData().getPath());
		assertTrue(apk.getName().equals("UrbanCliq1_32.apk"));
		// The installed file's bytes must match the file the server serves.
		assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File("stubs/files/UrbanCliq1_32.apk").toPath()),
				Files.readAllBytes(apk.toPath())));
	}

	@Test
	public void noNewerVersionMeansNoSignIn() {
		// subList(20, 33) removes rows 20 to 32, leaving no newer active version, so login is
		// refused with a toast.
		server().rows("version").subList(20, 33).clear();
		LoginActivity login = typeAndLogin("alice", "alice123", false);
		assertEquals("No higher version is active now", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void disabledVersionLocksTheRunningAppOut() {
		server().rows("version").get(31).set("status", 0);
		// Creating the service runs the version check, which sets isDisableVersion and starts the
		// login screen from the application context.
		Robolectric.buildService(AppVersionService.class).create();
		await(() -> AppData.isDisableVersion);
		Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

		Robolectric.buildActivity(LoginActivity.class, back).setup();
		// The login screen opened by the service shows the disabled message.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The App is currently disabled"));
	}

	@Test
	public void deviceIsRegisteredWithThePushServer() {
		signedIn(typeAndLogin("alice", "alice123", false));
		// The first sign-in stores a registration id on the device.
		String regId = GCMRegistrar.getRegistrationId(RuntimeEnvironment.getApplication());
		assertFalse(regId.isEmpty());

		signedIn(typeAndLogin("alice", "alice123", false));
		// After a second sign-in, the id is marked as registered on the server, which records it
		// against user 1001.
		await(() -> GCMRegistrar.isRegisteredOnServer(RuntimeEnvironment.getApplication()));
		Row device = server().find("device", "regId", regId);
		assertEquals(1001, device.num("uid"));
	}
}
