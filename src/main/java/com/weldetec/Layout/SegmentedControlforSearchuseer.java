package com.weldetec.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * One segment of the search screens' "Recent Login | Join Date" sort choice;
 * the pair sits in a RadioGroup, so one of them is checked at a time.
 */
public class SegmentedControlforSearchuseer extends RadioButton {

	public SegmentedControlforSearchuseer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
