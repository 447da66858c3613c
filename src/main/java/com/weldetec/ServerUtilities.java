package com.weldetec;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.weldetec.Constant.UCGlobal;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/** Talks to the app's push server. */
public final class ServerUtilities {

	private ServerUtilities() {
	}

	/**
	 * Sends the device's registration id with the signed-in user's id to the
	 * push server, and marks the device registered once the server took it.
	 */
	public static boolean register(Context context, String regId) {
		DefaultHttpClient client = new DefaultHttpClient();
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("regId", regId));
			params.add(new BasicNameValuePair("uid", String
					.valueOf(UCGlobal.UserObj.getUserId())));
			HttpPost post = new HttpPost(CommonUtilities.SERVER_URL);
			post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse response = client.execute(post);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				GCMRegistrar.setRegisteredOnServer(context, true);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			client.getConnectionManager().shutdown();
		}
		return false;
	}
}
