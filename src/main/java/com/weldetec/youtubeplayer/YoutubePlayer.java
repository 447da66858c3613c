/*
 * Shows the YouTube embed page for the given video id in a title-less WebView.
 */
package com.weldetec.youtubeplayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Toast;

import com.weldetec.R;

/** Plays the YouTube video whose id it is given (extra VIDEO_ID). */
public class YoutubePlayer extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_youtube_player);
		String videoId = getIntent().getStringExtra("VIDEO_ID");
		// With no id there is nothing to play: a toast is shown, the activity finishes, and the
		// return skips the WebView setup.
		if (videoId == null || videoId.length() == 0) {
			Toast.makeText(this, R.string.error_player, Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		WebView player = (WebView) findViewById(R.id.player);
		// The embed page's player needs JavaScript to run.
		player.getSettings().setJavaScriptEnabled(true);
		player.loadUrl("https://www.youtube.com/embed/" + videoId);
	}
}
