/*
 * STAND-IN for the base class of Google's GCM client library
 * (com.google.android.gcm.GCMBaseIntentService), which is not served and
 * whose service Google has shut down. By the library's pattern the app's own
 * <package>.GCMIntentService extends it and is started with each intent that
 * arrives from GCM. There is no Google server here: whoever starts the
 * service with an intent hands it an arriving message, and the intent goes to
 * onMessage on the service's worker thread. It keeps only what the app's
 * service uses.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
	}

	/** A message arrived; its data are the intent's extras. */
	protected abstract void onMessage(Context context, Intent intent);

	@Override
	protected final void onHandleIntent(Intent intent) {
		onMessage(getApplicationContext(), intent);
	}
}
