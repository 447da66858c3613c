/*
 * Shows a downscaled JPEG thumbnail, read from a temp folder on external storage and named by id,
 * in an ImageView.
 */
package com.weldetec.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

public class Util {

	public static void setThumbnailImage(ImageView v, int id) {
		try {

			BitmapFactory.Options op = new BitmapFactory.Options();
			// A sample size of 8 keeps every eighth pixel in each direction, so an 800x600 file
			// decodes to 100x75.
			op.inSampleSize = 8;
			String sdcard = Environment.getExternalStorageDirectory().getPath();
			Bitmap b = BitmapFactory.decodeFile(sdcard + "/rsm/tmp/"
					+ id + ".jpeg", op);
			// If the file is missing or can't be decoded, b is null and getWidth throws; the catch
			// below leaves the ImageView unchanged.
			Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(),
					b.getHeight());

			v.setImageBitmap(bitmap);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
