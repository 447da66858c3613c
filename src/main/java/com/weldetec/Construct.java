/*
 * Shows a title-less screen from the construction layout; the title feature is requested before
 * setContentView, as Android requires, and the text view is then stored in a field.
 */
package com.weldetec;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class Construct extends Activity{
	TextView text_construction;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.construction);
		
		text_construction=(TextView)findViewById(R.id.text_construction);
		
	}

}
