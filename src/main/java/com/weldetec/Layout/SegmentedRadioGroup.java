package com.weldetec.Layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * A row of radio buttons shown as segments of one control (the online users'
 * City | State | Country and Worldwide | Custom rows); it checks as a plain
 * RadioGroup does.
 */
public class SegmentedRadioGroup extends RadioGroup {

	public SegmentedRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
