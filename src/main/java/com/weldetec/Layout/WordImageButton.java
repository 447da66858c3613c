package com.weldetec.Layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An ImageButton that writes its content description over its image, for the
 * buttons whose image holds no word; the word shows and hides with the button.
 */
public class WordImageButton extends ImageButton {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public WordImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.WHITE);
		paint.setShadowLayer(2, 1, 1, Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
		setMinimumWidth((int) paint.measureText(word()) + getPaddingLeft() + getPaddingRight());
	}

	private String word() {
		return String.valueOf(getContentDescription());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawText(word(), getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
	}
}
