/*
 * Shows one of three pages of a remote site in a full-screen WebView with JavaScript enabled,
 * picking the page and its caption from the int extra "password" of the launching intent. The
 * on-screen back button and the hardware back key both just finish the activity. The inner
 * WebViewClient subclass loads each intercepted URL into the same WebView itself and, when the URL
 * equals one fixed registration address, opens LoginActivity with "key" set to 1 and closes this
 * screen.
 */
package com.weldetec;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import java.net.URI;
import java.net.URISyntaxException;

public class New_profile_page extends Activity {
	private WebView mWebView;
	private int password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The launching intent must carry extras, since a null Bundle makes getInt throw a
		// NullPointerException here; a missing "password" key reads as 0, which selects the join
		// page.
		Bundle bun = getIntent().getExtras();
		password = bun.getInt("password");

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview);
		TextView caption = (TextView) findViewById(R.id.caption_tv);

		mWebView = (WebView) findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);

		// Any value other than 0, 1 or 2 loads no page and leaves the caption unchanged.
		if (password == 0) {
			mWebView.loadUrl("http://socialsite.example/mobile-user.php?app=android");
			caption.setText("Join (FREE)");
		} else if (password == 1) {
			mWebView.loadUrl("http://socialsite.example/mobile-lostaccount.php");
			caption.setText("Forgot password?");
		} else if (password == 2) {
			mWebView.loadUrl("http://socialsite.example/termsOfService.php?app=android&page=register");
			caption.setText("Terms and Privacy");
		}

		final Button back = (Button) findViewById(R.id.albumback);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		final Button back = (Button) findViewById(R.id.albumback);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private class webviewclient extends WebViewClient {

		@Override
		public void doUpdateVisitedHistory(WebView view, String url,
				boolean isReload) {
			super.doUpdateVisitedHistory(view, url, isReload);
			mWebView.loadUrl(url);
			try {
				URI uri = new URI(url);
				String html = "<html><body>" + uri + "</body></html>";
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			super.shouldOverrideUrlLoading(view, url);
			// The URL is loaded into mWebView directly and true is returned, so the WebView does
			// not also load it on its own.
			mWebView.loadUrl(url);
			URI uri = null;
			try {
				uri = new URI(url);
				String html = "<html><body>" + uri + "</body></html>";
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			// Only an exact string match triggers the hand-off; LoginActivity receives "key" = 1,
			// and this activity is finished so it leaves the back stack.
			if (url.equals("http://socialsite.example/newregister_cont.phpjjjj")) {

				Intent in = new Intent();
				Bundle bun = new Bundle();
				bun.putInt("key", 1);
				in.setClass(New_profile_page.this, LoginActivity.class);
				in.putExtras(bun);
				startActivity(in);
				finish();
			}

			return true;
		}
	}

}
