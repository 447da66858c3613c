/*
 * Runs one download as an AsyncTask. onPreExecute shows the caller's progress dialog, and
 * doInBackground streams the first URL argument to the APK file and publishes percentages.
 * onPostExecute closes the dialog and then either calls the OnInstall callback or shows the error
 * text.
 */
package com.weldetec;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.weldetec.Constant.OnInstall;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a newer version of the app to /UcDownload/UrbanCliq<name>.apk on
 * the external storage, showing the percentage, then hands it to the installer.
 */
public class DownloadFile extends AsyncTask<String, Integer, String> {
	private final ProgressDialog mProgressDialog;
	private final Context context;
	private final String appname;
	private OnInstall objOnInstall;

	public DownloadFile(ProgressDialog progressDialog, Context context,
			String appname) {
		this.mProgressDialog = progressDialog;
		this.context = context;
		this.appname = appname;
	}

	/**
	 * onPostExecute calls this callback after a successful download, so it must be set before
	 * then.
	 */
	public void setObjOnInstall(OnInstall objOnInstall) {
		this.objOnInstall = objOnInstall;
	}

	@Override
	protected void onPreExecute() {
		mProgressDialog.show();
	}

	@Override
	protected String doInBackground(String... sUrl) {
		try {
			URLConnection connection = new URL(sUrl[0]).openConnection();
			int fileLength = connection.getContentLength();
			InputStream input = connection.getInputStream();
			OutputStream output = new FileOutputStream(
					Environment.getExternalStorageDirectory()
							+ "/UcDownload/UrbanCliq" + appname + ".apk");
			byte[] data = new byte[1024];
			long total = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				total += count;
				if (fileLength > 0) {
					// Progress is published only when the server gives a length. total is a long,
					// so total * 100 cannot overflow; e.g. 51200 of 102400 bytes gives 50.
					publishProgress((int) (total * 100 / fileLength));
				}
				output.write(data, 0, count);
			}
			output.close();
			input.close();
			return null;
		} catch (Exception e) {
			// Any failure, from the connection or the file, becomes the returned message;
			// onPostExecute treats anything other than null as an error.
			return e.getMessage();
		}
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		mProgressDialog.setProgress(progress[0]);
	}

	@Override
	protected void onPostExecute(String error) {
		mProgressDialog.dismiss();
		if (error == null) {
			objOnInstall.installApk();
		} else {
			Toast.makeText(context, "Download failed: " + error,
					Toast.LENGTH_LONG).show();
		}
	}
}
