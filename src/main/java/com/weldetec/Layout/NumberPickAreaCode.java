package com.weldetec.Layout;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/** The area-code picker of IntermediateClass: a number field, read through valueText. */
public class NumberPickAreaCode extends LinearLayout {
	public EditText valueText;

	public NumberPickAreaCode(Context context, AttributeSet attrs) {
		super(context, attrs);
		valueText = new EditText(context);
		valueText.setInputType(InputType.TYPE_CLASS_NUMBER);
		valueText.setHint("Area code");
		addView(valueText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
