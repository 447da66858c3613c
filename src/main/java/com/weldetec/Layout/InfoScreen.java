package com.weldetec.Layout;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.weldetec.R;
import com.weldetec.Constant.NotifyInfo;

/**
 * The login screen's info dialog (layout info, set by the caller). Its close
 * button dismisses it; its "Terms and Privacy" link is handed to the
 * NotifyInfo, which opens the terms page.
 */
public class InfoScreen extends Dialog {

	public InfoScreen(Context context) {
		super(context);
	}

	public void setNotifyInfo(final NotifyInfo notifyInfo) {
		findViewById(R.id.btn_deleteinfo).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						dismiss();
					}
				});
		TextView terms = (TextView) findViewById(R.id.txtTermsandPrivacy);
		SpannableString text = new SpannableString(terms.getText());
		for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
			text.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					dismiss();
					notifyInfo.onNotifyInfo();
				}
			}, text.getSpanStart(link), text.getSpanEnd(link),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			text.removeSpan(link);
		}
		terms.setText(text);
	}
}
