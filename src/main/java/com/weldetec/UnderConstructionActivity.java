/*
 * Shows a placeholder screen whose Back button opens HomeActivity.
 */
package com.weldetec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

public class UnderConstructionActivity extends Activity {
	private int nMessageType;
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.underconstruction);
		getIntent().getExtras(); 
		Button btnBack = (Button) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new OnClickListener(){
			public void onClick(View v) {
				
				// Starts HomeActivity from the application context without finishing this screen,
				// so this screen stays on the back stack.
				Intent myIntent = new Intent(getApplicationContext(),HomeActivity.class);
				startActivity(myIntent);
			
			
			}
		});
	}
}
