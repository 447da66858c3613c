/*
 * A message home menu that sends each tapped row to a message screen. The unread, inbox, saved,
 * sent and deleted rows all open horizontaltabactivity, differing only in the int "MessageType"
 * extra (0 to 4) that GoToNextScreen sets. The group message row opens MessageGroupMessage with
 * type 5 instead. The toolbar button starts HomeActivity and the hardware back key finishes this
 * screen. Each creation also puts a fresh MessageListCount in the public static
 * ObjMessageListCount.
 */
package com.weldetec;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.weldetec.BaseObject.MessageListCount;

public class MessageActivity extends Activity {
	ProgressDialog dialog;
	/**
	 * Static and shared across instances: each onCreate replaces it, so readers see only the
	 * object made by the latest creation.
	 */
	public static MessageListCount ObjMessageListCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message_home);

		ObjMessageListCount = new MessageListCount();

		ImageButton message_home_backhome = (ImageButton) findViewById(R.id.message_home_backhome);
		message_home_backhome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent myIntent = new Intent(getApplicationContext(),
						HomeActivity.class);
				// finish() is not called, so this screen remains open behind HomeActivity.
				startActivity(myIntent);
			}
		});

		LoadMessageClickEvent();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Only the first back event finishes the screen; auto-repeat events from a held key go to
		// the default handler.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			ret = true;
		} else
			ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	private void LoadMessageClickEvent() {
		RelativeLayout getmessageunread = (RelativeLayout) findViewById(R.id.message_unreadlayout);
		getmessageunread.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				GoToNextScreen(0);

			}
		});

		RelativeLayout getmessageinbox = (RelativeLayout) findViewById(R.id.message_inboxlayout);
		getmessageinbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				GoToNextScreen(1);

			}
		});

		RelativeLayout getmessagesaved = (RelativeLayout) findViewById(R.id.message_savedlayout);
		getmessagesaved.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				GoToNextScreen(2);

			}
		});

		RelativeLayout getmessagesent = (RelativeLayout) findViewById(R.id.message_sentlayout);
		getmessagesent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				GoToNextScreen(3);

			}
		});

		RelativeLayout getmessagedeleted = (RelativeLayout) findViewById(R.id.message_deletedlayout);
		getmessagedeleted.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				GoToNextScreen(4);
			}
		});

		RelativeLayout getmessage_groupmessage = (RelativeLayout) findViewById(R.id.message_groupmessagelayout);
		getmessage_groupmessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent();
				i.setClass(MessageActivity.this, MessageGroupMessage.class);
				// Passed directly as an int extra, which ends up in the same extras Bundle that
				// GoToNextScreen fills with putInt, so both targets can read it the same way.
				i.putExtra("MessageType", 5);
				startActivity(i);
			}
		});
	}

	private void GoToNextScreen(int type) {
		Intent intent = new Intent();
		Bundle bun = new Bundle();
		bun.putInt("MessageType", type);
		intent.setClass(this, horizontaltabactivity.class);
		intent.putExtras(bun);
		startActivity(intent);
	}
}
