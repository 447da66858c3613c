/*
 * Opens without a title bar, takes the Message stored under the "Messages" intent extra and calls
 * its Getbbcode method, setting no content view.
 */
package com.weldetec;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.weldetec.BaseObject.Message;

public class OtherMessageDetailsActivity extends Activity {

	private Message m_message;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		 m_message = (Message) getIntent().getSerializableExtra("Messages");

		 m_message.Getbbcode();

	}
}
