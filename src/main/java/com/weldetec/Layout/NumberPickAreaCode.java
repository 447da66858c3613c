/*
 * Builds its three children in code and clamps the value on each button press; text typed into the
 * field is not checked until a button is pressed.
 */
package com.weldetec.Layout;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The telephone area-code picker (layout second, Picker1): a three-digit
 * number from 100 to 999 in valueText, between a "-" and a "+" button.
 */
public class NumberPickAreaCode extends LinearLayout {
	private static final int MIN = 100, MAX = 999;
	public EditText valueText;

	public NumberPickAreaCode(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		valueText = new EditText(context);
		valueText.setInputType(InputType.TYPE_CLASS_NUMBER);
		valueText.setText(String.valueOf(MIN));
		addView(button(context, "-", -1));
		addView(valueText);
		addView(button(context, "+", 1));
	}

	private Button button(Context context, String label, final int step) {
		Button button = new Button(context);
		button.setText(label);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				int value;
				try {
					// Text that is not a number, including empty text, resets to 100 with the step
					// not applied.
					value = Integer.parseInt(valueText.getText().toString()) + step;
				} catch (NumberFormatException e) {
					value = MIN;
				}
				// Clamped to 100–999, e.g. + at 999 stays 999 and - at 100 stays 100.
				valueText.setText(String.valueOf(Math.max(MIN, Math.min(MAX, value))));
			}
		});
		return button;
	}
}
