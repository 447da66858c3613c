/*
 * Shows the create-profile layout with the name from the launching intent's "username" extra; the
 * extras bundle is read directly, so the launcher must supply it.
 */
package com.weldetec;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

public class Profile_create_validation_activity extends Activity {
	private String getusername;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.create_profile);
		Bundle extras = getIntent().getExtras();
		getusername = extras.getString("username");

		TextView username = (TextView) findViewById(R.id.text_name);
		username.setText(getusername);
	}

}
