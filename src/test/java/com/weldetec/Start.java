/*
 * Everything runs as a single JUnit test, so the app can be looked at without a device. The launch
 * intent comes from the package manager, so whichever activity the manifest marks as launcher is
 * the one opened. open and print write each screen to standard output as an indented view tree.
 * After a login click, the wait ends on whichever outcome happens first, and only that one is
 * printed.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (see README): with the server stand-in running, opens the
 * launcher activity of the manifest and prints what the screen shows; given
 * -Duser and -Dpassword it signs in through the login screen's own fields and
 * button and prints the screen it lands on.
 */
public class Start extends AppTest {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.weldetec");
		Activity screen = open(launch);
		String user = System.getProperty("user");
		if (user != null) {
			((EditText) screen.findViewById(R.id.textUserID)).setText(user);
			((EditText) screen.findViewById(R.id.textPassword)).setText(System.getProperty("password", ""));
			screen.findViewById(R.id.login_btn).performClick();
			Activity from = screen;
			await(() -> from.isFinishing() || ShadowToast.getLatestToast() != null
					|| latestDialog() != null && !(latestDialog() instanceof ProgressDialog));
			if (from.isFinishing()) {
				// awaitStarted gives the intent the finished login screen started, and that screen
				// is built and printed in turn.
				open(awaitStarted(from));
			} else if (ShadowToast.getLatestToast() != null) {
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			} else {
				System.out.println("== dialog ==");
				print(latestDialog().getWindow().getDecorView(), "");
			}
		}
	}

	private static Activity open(Intent intent) throws Exception {
		// The class is loaded by name from the intent's component, so this works for any activity
		// the app starts, not one fixed type.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		await(() -> true);
		System.out.println("== " + type.getSimpleName() + " ==");
		print(activity.getWindow().getDecorView(), "");
		return activity;
	}

	/**
	 * Walks the view tree depth first, indenting two spaces per level. A view that is not VISIBLE
	 * is skipped together with all its children. A text view prints its text, or its hint in
	 * parentheses when the text is empty, and an empty EditText hinted Password prints EditText:
	 * (Password). Other views print only a content description, yet their children are still
	 * visited.
	 */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() == null ? "" : "(" + text.getHint() + ")";
			System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
		} else if (view.getContentDescription() != null) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + view.getContentDescription());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
