/*
 * Drives the picture through one Matrix: fit() scales it into the view, centred, at zoom 1, and
 * zoomBy multiplies it around a focus point within 1 to 4. Scrolling translates it only while
 * zoomed. Every touch goes to both the pinch detector and the gesture detector. mScale and
 * HorizontalPager.ScrollOff change together, so the pager stops scrolling exactly while the zoom
 * is above 1.
 */
package com.weldetec.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.weldetec.BaseObject.HorizontalPager;

/**
 * A full-screen photo that fits the view, zooms with two fingers or a double
 * tap and pans while zoomed. While zoomed in it holds the pager still.
 */
public class ImageViewTouch extends ImageView {
	private final Matrix mMatrix = new Matrix();
	private final ScaleGestureDetector mScaleDetector;
	private final GestureDetector mGestureDetector;
	/**
	 * Zoom relative to the fitted picture; fit() sets it to 1 and zoomBy keeps it between 1 and 4.
	 */
	private float mScale = 1f;

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						zoomBy(detector.getScaleFactor(), detector.getFocusX(),
								detector.getFocusY());
						return true;
					}
				});
		mGestureDetector = new GestureDetector(context,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDoubleTap(MotionEvent e) {
						if (mScale > 1f) {
							fit();
						} else {
							zoomBy(2f, e.getX(), e.getY());
						}
						return true;
					}

					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float dx, float dy) {
						if (mScale > 1f) {
							mMatrix.postTranslate(-dx, -dy);
							setImageMatrix(mMatrix);
						}
						// Returns false when not zoomed, leaving the drag unconsumed.
						return mScale > 1f;
					}
				});
	}

	/** Shows the bitmap (or nothing); with reset it is fitted to the view. */
	public void setImageBitmapReset(Bitmap bitmap, boolean reset) {
		setImageBitmap(bitmap);
		if (reset) {
			fit();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// fit() needs a width, so the picture is fitted again once the view is laid out or
		// resized.
		fit();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}

	private void fit() {
		mScale = 1f;
		HorizontalPager.ScrollOff = false;
		mMatrix.reset();
		// Without a drawable, or before layout, the matrix stays at identity.
		if (getDrawable() != null && getWidth() > 0) {
			mMatrix.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(),
					getDrawable().getIntrinsicHeight()), new RectF(0, 0, getWidth(),
					getHeight()), Matrix.ScaleToFit.CENTER);
		}
		setImageMatrix(mMatrix);
	}

	private void zoomBy(float factor, float x, float y) {
		// For example, with mScale 3 and factor 2, min(6, 4) gives 4, and the matrix is then
		// scaled by 4/3 around the focus.
		float scale = Math.max(1f, Math.min(mScale * factor, 4f));
		// Zooming back down to 1 refits instead, which drops any pan made while zoomed.
		if (scale == 1f) {
			fit();
			return;
		}
		// The matrix already holds mScale, so only the ratio to the new scale is applied.
		mMatrix.postScale(scale / mScale, scale / mScale, x, y);
		mScale = scale;
		HorizontalPager.ScrollOff = mScale > 1f;
		setImageMatrix(mMatrix);
	}
}
