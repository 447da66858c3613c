package com.weldetec.utility;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads row pictures off the UI thread for ImageAndTextListAdapter. A picture
 * loaded once is handed back at once; otherwise loadDrawable gives null and
 * the callback gets the picture on the calling (UI) thread when it arrives.
 */
public class AsyncImageLoader {
	private final Map<String, Drawable> imageCache = Collections
			.synchronizedMap(new HashMap<String, Drawable>());

	public interface ImageCallback {
		void imageLoaded(Drawable imageDrawable, String imageUrl);
	}

	public Drawable loadDrawable(final String imageUrl, final ImageCallback callback) {
		if (imageUrl == null || imageUrl.trim().length() == 0) {
			return null;
		}
		if (imageCache.containsKey(imageUrl)) {
			return imageCache.get(imageUrl);
		}
		final Handler handler = new Handler();
		new Thread() {
			@Override
			public void run() {
				final Drawable drawable = loadImageFromUrl(imageUrl);
				if (drawable == null) {
					return;
				}
				imageCache.put(imageUrl, drawable);
				handler.post(new Runnable() {
					public void run() {
						callback.imageLoaded(drawable, imageUrl);
					}
				});
			}
		}.start();
		return null;
	}

	private static Drawable loadImageFromUrl(String url) {
		try {
			InputStream in = new URL(url.trim()).openStream();
			try {
				return Drawable.createFromStream(in, "src");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
