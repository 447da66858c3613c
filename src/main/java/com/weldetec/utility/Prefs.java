/*
 * Stores one string under a fixed key in the private "weldetec" preferences file and reads it
 * back, giving an empty string when none was saved.
 */
package com.weldetec.utility;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers the album the user last uploaded an image to. */
public class Prefs {
	private static final String ALBUM_NAME = "albumname";
	private final SharedPreferences prefs;

	public Prefs(Context context) {
		prefs = context.getSharedPreferences("weldetec", Context.MODE_PRIVATE);
	}

	public void setPrefAlbumName(String name) {
		// commit writes the value before returning.
		prefs.edit().putString(ALBUM_NAME, name).commit();
	}

	public String getPrefAlbumName() {
		return prefs.getString(ALBUM_NAME, "");
	}
}
