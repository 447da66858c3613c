package com.weldetec.utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads list thumbnails off the UI thread. One loader serves all rows of a
 * list: downloaded bitmaps are kept in memory, and a recycled row only gets
 * the image of the URL it asked for last.
 */
public class ImageLoader {
	private final Map<String, Bitmap> cache = Collections
			.synchronizedMap(new HashMap<String, Bitmap>());
	private final Map<ImageView, String> requested = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final Activity activity,
			final ImageView imageView) {
		if (imageView == null || url == null || url.trim().length() == 0) {
			return;
		}
		requested.put(imageView, url);
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		new Thread() {
			@Override
			public void run() {
				final Bitmap loaded = download(url);
				if (loaded == null) {
					return;
				}
				cache.put(url, loaded);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						if (url.equals(requested.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		}.start();
	}

	private Bitmap download(String url) {
		try {
			InputStream in = new URL(url.trim()).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
