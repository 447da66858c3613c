package com.weldetec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldetec.utility.AppData;

public class NotifyActivity extends Activity {

	private RelativeLayout _Layout;
	private boolean isAnimate = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		HomeActivity.loadNotification();

		setContentView(R.layout.notifymessage);

		if (AppData.NotiActivity != null)
			AppData.NotiActivity.finish();

		AppData.NotiActivity = NotifyActivity.this;

		_Layout = (RelativeLayout) findViewById(R.id.Notify_rl_msg);

		Animation _Anim = AnimationUtils.loadAnimation(this,
				R.anim.popup_show_down);
		_Layout.startAnimation(_Anim);

		Button readltr = (Button) findViewById(R.id.Notify_btn_readltr);
		readltr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (!isAnimate) {

					isAnimate = true;

					Animation _AnimHide = AnimationUtils.loadAnimation(
							NotifyActivity.this, R.anim.popup_hide_up);

					_AnimHide.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							finish();

						}
					});
					_Layout.startAnimation(_AnimHide);

					_Layout.setVisibility(View.GONE);

				} else {

					finish();

				}
			}
		});

		if (AppData.gcmUnreadMessageCount > 1) {
			((TextView) findViewById(R.id.Notify_txt_msgCount))
					.setText(AppData.gcmUnreadMessageCount
							+ " New Messages");
		} else {
			((TextView) findViewById(R.id.Notify_txt_msgCount))
					.setText(AppData.gcmUnreadMessageCount
							+ " New Message");
		}

		RelativeLayout rl_msg = (RelativeLayout) findViewById(R.id.Notify_rl_msg);
		rl_msg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent intent = new Intent(NotifyActivity.this,
						horizontaltabactivity.class);
				Bundle bun = new Bundle();
				bun.putInt("MessageType", 0);
				intent.putExtras(bun);
				startActivity(intent);
				finish();
			}
		});

		RelativeLayout rl_main = (RelativeLayout) findViewById(R.id.Notify_rl_main);
		rl_main.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (!isAnimate) {

					isAnimate = true;

					Animation _AnimHide = AnimationUtils.loadAnimation(
							NotifyActivity.this, R.anim.popup_hide_up);

					_AnimHide.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							finish();

						}
					});
					_Layout.startAnimation(_AnimHide);

					_Layout.setVisibility(View.GONE);

				} else {

					finish();

				}
			}
		});

	}

}
