package com.weldetec;

import android.content.Context;
import android.content.Intent;

import com.weldetec.Constant.Constant;

/**
 * Helper class providing methods and constants common to other classes in the
 * app.
 */
public final class CommonUtilities {

	static final String TAG = "ChatApp";
	/**
	 * URL of the server script that sends GCM messages.
	 */
	public static final String SERVER_URL = Constant.ServerAddress.replace(
			"/mobile/", "/gcm/") + "cron-gcm-send-message.php";

	/**
	 * Google API project id registered to use GCM.
	 */
	public static final String SENDER_ID = new String("YOUR_GCM_SENDER_ID");

	/**
	 * Intent used to display a message in the screen.
	 */
	public static final String DISPLAY_MESSAGE_ACTION = "com.weldetec.DISPLAY_MESSAGE";

	/**
	 * Intent's extra that contains the message to be displayed.
	 */
	public static final String EXTRA_MESSAGE = "message";

	/**
	 * Notifies UI to display a message.
	 * 
	 * @param context
	 *            application's context.
	 * @param message
	 *            message to be displayed.
	 */
	public static void displayMessage(Context context, String message) {
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
