/*
 * Handles each GCM push. It first passes the message text to CommonUtilities.displayMessage, then
 * fetches the signed-in user's message list over HTTP, parses it with messageinboxparser and
 * stores the total unread count in AppData. It then compares the listed messages with those
 * already recorded in the app database, records the ones not seen before, and opens NotifyActivity
 * only when there is at least one. Errors are printed and end the handling silently.
 */
package com.weldetec;

import android.content.Context;
import android.content.Intent;
import android.util.Xml;

import com.google.android.gcm.GCMBaseIntentService;
import com.weldetec.BaseObject.UserMessage;
import com.weldetec.BaseObject.UserMessage_ChildTagShow;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.DB.MessageNotifyCheck;
import com.weldetec.parser.messageinboxparser;
import com.weldetec.utility.AppData;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * The app's push receiver: GCM hands it each arriving message. It reads the
 * signed-in user's Unread folder, records the conversations it has not
 * notified yet through MessageNotifyCheck and shows NotifyActivity for them.
 */
public class GCMIntentService extends GCMBaseIntentService {

	public GCMIntentService() {
		// GCMBaseIntentService is given the sender id the pushes come from.
		super(CommonUtilities.SENDER_ID);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		CommonUtilities.displayMessage(context,
				intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			HttpPost httppost = new HttpPost(WebServiceURL.GETINBOXMESSAGELISTURL(
					UCGlobal.UserObj.getUserId(), "1-20", 0));
			httppost.setHeader("Content-Type", "text/xml; charset=utf-8");
			HttpResponse httpResponse = client.execute(httppost);
			messageinboxparser obj_messageinboxparser = new messageinboxparser();
			Xml.parse(EntityUtils.toString(httpResponse.getEntity()), obj_messageinboxparser);
			UserMessage object_UserMessage = obj_messageinboxparser.getMyAllMessageListSet();
			// Set before the database step, so the count is updated even if that step later fails.
			AppData.gcmUnreadMessageCount = object_UserMessage.getTotalUnreadMessageCount();

			AppData.ReadyApplicationDatabase(context);
			MessageNotifyCheck notifyCheck = new MessageNotifyCheck();
			ArrayList<Long> notifiedUsers = notifyCheck.getFromUserId();
			ArrayList<String> notifiedTimes = notifyCheck.getMsgTime();
			ArrayList<UserMessage_ChildTagShow> newMessages = new ArrayList<UserMessage_ChildTagShow>();
			for (UserMessage_ChildTagShow message : object_UserMessage.getObj_usermessagechildtagshow()) {
				boolean notified = false;
				// A message counts as notified when one index holds both its sender and its server
				// time, so the two lists are read as parallel; a null list means no message has
				// been notified yet.
				for (int i = 0; notifiedUsers != null && i < notifiedUsers.size(); i++) {
					if (notifiedUsers.get(i) == message.getFromUserID()
							&& notifiedTimes.get(i).equals(message.getServerTime())) {
						notified = true;
					}
				}
				if (!notified) {
					newMessages.add(message);
				}
			}
			if (newMessages.size() > 0) {
				notifyCheck.insertNotifiedMessageinfo(newMessages);
				Intent notify = new Intent(context, NotifyActivity.class);
				// A service context has no activity task, so NEW_TASK is needed to start the
				// activity.
				notify.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(notify);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
