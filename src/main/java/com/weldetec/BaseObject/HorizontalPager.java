/*
 * Lays its children out as full-width pages in a row and moves between them by scrolling its own
 * content; the children themselves never move. onInterceptTouchEvent records where a gesture
 * starts and takes it over once a move passes the touch slop. onTouchEvent then drags the scroll
 * position and, on release, snaps through setCurrentScreen, which animates with the Scroller that
 * computeScroll steps frame by frame. The static ScrollOff flag is shared by every instance and
 * blocks both interception and dragging.
 */
package com.weldetec.BaseObject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pages side by side, one screen wide each. A horizontal drag snaps to the
 * next or previous page and tells the listener which page is shown. While
 * ScrollOff is set (a zoomed image is being panned) dragging does not page.
 */
public class HorizontalPager extends ViewGroup {
	public static boolean ScrollOff = false;

	public interface OnScreenSwitchListener {
		void onScreenSwitched(int screen);
	}

	private final Scroller mScroller;
	private final int mTouchSlop;
	private OnScreenSwitchListener mListener;
	private int mCurrentScreen;
	private float mDownX;
	private int mDownScrollX;

	public HorizontalPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnScreenSwitchListener(OnScreenSwitchListener listener) {
		mListener = listener;
	}

	public void setCurrentScreen(int screen, boolean animate) {
		// Clamped to a real page, e.g. 5 with three children gives 2; with no children max(0, -1)
		// gives 0.
		mCurrentScreen = Math.max(0, Math.min(screen, getChildCount() - 1));
		// The distance is taken from the current scroll, e.g. width 480, page 2 and scrollX 700
		// give 260.
		int dx = mCurrentScreen * getWidth() - getScrollX();
		mScroller.abortAnimation();
		if (animate) {
			mScroller.startScroll(getScrollX(), 0, dx, 0);
		} else {
			scrollTo(mCurrentScreen * getWidth(), 0);
		}
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		if (changed) {
			// After a size change the content is re-scrolled so the current page fills the new
			// width.
			scrollTo(mCurrentScreen * width, 0);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// A gesture taken over here reaches onTouchEvent without its ACTION_DOWN, so the start
			// point must be recorded now.
			mDownX = ev.getX();
			mDownScrollX = getScrollX();
		}
		return !ScrollOff && ev.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - mDownX) > mTouchSlop;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ScrollOff || getChildCount() == 0) {
			return false;
		}
		int maxScroll = (getChildCount() - 1) * getWidth();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mScroller.abortAnimation();
			mDownX = ev.getX();
			mDownScrollX = getScrollX();
			break;
		case MotionEvent.ACTION_MOVE:
			// The finger moving left from 400 to 300 raises the scroll by 100, clamped between the
			// first and last page.
			int x = mDownScrollX + (int) (mDownX - ev.getX());
			scrollTo(Math.max(0, Math.min(x, maxScroll)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float moved = mDownX - ev.getX();
			int screen = mCurrentScreen;
			// A quarter width decides the page, e.g. width 480 needs 120 px; a cancel snaps like a
			// release, and the listener is told even if the page is unchanged.
			if (moved > getWidth() / 4) {
				screen++;
			} else if (moved < -getWidth() / 4) {
				screen--;
			}
			setCurrentScreen(screen, true);
			if (mListener != null) {
				mListener.onScreenSwitched(mCurrentScreen);
			}
			break;
		}
		return true;
	}
}
