/*
 * Shows a number-picker screen and hands the picker's displayed text back to the activity that
 * started it. Pressing the add button puts that text in a new Intent under "number", sets it as
 * the result with code 2 and finishes.
 */
package com.weldetec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.weldetec.Layout.NumberPickAreaCode;

public class IntermediateClass extends Activity {
	private NumberPickAreaCode ref_NumberPickAreaCode;
	private Context m_context;
	private AttributeSet m_AttributeSet;
	private Button add;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.second);
			ref_NumberPickAreaCode = (NumberPickAreaCode) findViewById(R.id.Picker1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		add = (Button) findViewById(R.id.AddBtn);
		add.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					Intent i = new Intent();
					i.putExtra("number",
							ref_NumberPickAreaCode.valueText.getText());

					// The caller receives this in onActivityResult with resultCode 2 rather than
					// RESULT_OK, so it must test for that value.
					setResult(2, i);
					finish();
			    } 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
		});
	}
}
