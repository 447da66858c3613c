/*
 * STAND-IN for Google's GCM client library (com.google.android.gcm), which is
 * not served and whose service Google has shut down. It keeps only the members
 * the app calls. There is no Google server: register() gives the device a
 * locally made registration id at once. The state lives in SharedPreferences.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {
	private static final String PREFERENCES = "com.google.android.gcm";
	private static final String PROPERTY_REG_ID = "regId";
	private static final String PROPERTY_ON_SERVER = "onServer";

	private GCMRegistrar() {
	}

	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	public static void register(Context context, String... senderIds) {
		prefs(context).edit()
				.putString(PROPERTY_REG_ID, "standin-" + UUID.randomUUID())
				.commit();
	}

	public static void unregister(Context context) {
		prefs(context).edit().remove(PROPERTY_REG_ID)
				.remove(PROPERTY_ON_SERVER).commit();
	}

	public static String getRegistrationId(Context context) {
		return prefs(context).getString(PROPERTY_REG_ID, "");
	}

	public static boolean isRegisteredOnServer(Context context) {
		return prefs(context).getBoolean(PROPERTY_ON_SERVER, false);
	}

	public static void setRegisteredOnServer(Context context, boolean flag) {
		prefs(context).edit().putBoolean(PROPERTY_ON_SERVER, flag).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
