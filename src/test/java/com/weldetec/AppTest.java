package com.weldetec;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.TextView;

import com.weldetec.BaseObject.User;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.utility.AppData;

import java.net.ContentHandler;
import java.net.URLConnection;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.State;
import standin.StubServer;

/**
 * Runs the app under Robolectric against the server stand-in, which starts
 * before any app class reads its address and gets its seed back before each
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static {
		try {
			StubServer.start();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
		// On the phone URL.getContent() gives an image's bytes as a stream, as the
		// app's image downloads expect; the JVM would decode it into an image object.
		try {
			URLConnection.setContentHandlerFactory(type -> type.startsWith("image/") ? new ContentHandler() {
				@Override
				public Object getContent(URLConnection connection) throws java.io.IOException {
					return connection.getInputStream();
				}
			} : null);
		} catch (Error alreadySet) {
		}
	}

	@Before
	public void freshState() {
		StubServer.reset();
		UCGlobal.UserObj = new User();
		AppData.loginCheck = 0;
		AppData.isLoggedIn = false;
		AppData.isDisableVersion = false;
		AppData.arrLoadedActivity.clear();
		AppData.IsMoreLoadingRunning = AppData.isneedrefresh = false;
	}

	/** The app's worker threads outlive a screen: let their requests end and their results land. */
	@After
	public void letWorkersFinish() throws InterruptedException {
		do {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		} while (!StubServer.idle());
	}

	protected static State server() {
		return StubServer.state();
	}

	/** Signs the user in as the login screen does, without the screen. */
	protected static void signIn(String login, String password) throws Exception {
		assertTrue(UCGlobal.UserObj.ParseXMLData(WebServiceURL.GETLOGINURL(login, password)));
		AppData.isLoggedIn = true;
	}

	/** Lets worker threads and the main looper run until the condition holds. */
	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void awaitToast(String text) {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits for the activity to start another screen and returns its intent. */
	protected static Intent awaitStarted(Activity activity) {
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** Taps the hub's entry with that label; returns the intent it starts. */
	protected static Intent openFromHub(HomeActivity home, String label) {
		GridView grid = (GridView) home.findViewById(R.id.gridView1);
		for (int i = 0; i < grid.getCount(); i++) {
			if (label.equals(grid.getAdapter().getItem(i))) {
				grid.performItemClick(null, i, i);
				return shadowOf(home).getNextStartedActivity();
			}
		}
		throw new AssertionError("no hub entry " + label);
	}

	protected static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected static String alertMessage() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : null;
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static android.content.SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}
}
