/*
 * Sorts the screen into a DeviceType from its configured size bucket and, for larger screens, from
 * display width and height compared against the current rotation. getScreenOrientation then remaps
 * the display's rotation value according to that type. setDeiveType must run first; while
 * DEVICE_TYPE is still null, the raw rotation is returned.
 */
package com.weldetec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.Surface;

public class UCApplication extends Application {

	public static enum DeviceType {
		Type_XBIG, Type_BIG, Type_NORMAL, Type_SMALL
	}

	public DeviceType DEVICE_TYPE;

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * For Type_XBIG, ROTATION_0, 180, 90 and 270 map to 1, 3, 0 and 2. For Type_BIG, 0 maps to 2
	 * and 180 to 0, while 90 and 270 keep their values. Other types return the rotation unchanged.
	 */
	public int getScreenOrientation(Activity activity) {
		Display getOrient = activity.getWindowManager().getDefaultDisplay();
		int orientation = getOrient.getOrientation();
		if (DEVICE_TYPE == DeviceType.Type_XBIG) {

			if (orientation == Surface.ROTATION_0) {
				orientation = 1;
			} else if (orientation == Surface.ROTATION_180) {
				orientation = 3;
			} else if (orientation == Surface.ROTATION_90) {
				orientation = 0;
			} else {
				orientation = 2;
			}
		} else if (DEVICE_TYPE == DeviceType.Type_BIG) {

			if (orientation == Surface.ROTATION_0) {
				orientation = 2;
			} else if (orientation == Surface.ROTATION_180) {
				orientation = 0;
			}
		}
		return orientation;
	}

	public void setDeiveType(Context context) {
		if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			DEVICE_TYPE = DeviceType.Type_SMALL;
		} else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			DEVICE_TYPE = DeviceType.Type_NORMAL;
		} else {
			// This branch casts the context to Activity, so it needs an Activity for large
			// screens. Example: at ROTATION_0, a 1280x800 display has width > height, so it
			// becomes Type_XBIG.
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();

			int width = display.getWidth();
			int height = display.getHeight();

			Display getOrient = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			int Orientation = getOrient.getOrientation();
			if (Orientation == Surface.ROTATION_0
					|| Orientation == Surface.ROTATION_180) {
				if (width > height) {
					DEVICE_TYPE = DeviceType.Type_XBIG;
				} else {
					DEVICE_TYPE = DeviceType.Type_BIG;
				}
			} else {
				if (height > width) {
					DEVICE_TYPE = DeviceType.Type_XBIG;
				} else {
					DEVICE_TYPE = DeviceType.Type_BIG;
				}
			}

		}
	}
}
