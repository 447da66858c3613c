package com.weldetec.Layout;

import android.os.AsyncTask;

/**
 * Callbacks of WebServiceHelper to the screen that started it: show a progress
 * dialog while the XML loads, consume the parsed data, close the dialog.
 */
public interface ProgressAction {
	public void showProgress(AsyncTask<?, ?, ?> task);

	public void CloseProgress();

	public void ReloadScreen(int Type);
}
