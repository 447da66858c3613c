/*
 * Shows one message passed in through the launching Intent: the sender's image, fetched off the UI
 * thread, the sender's name, four action buttons and the message body rendered in a WebView.
 * onCreate reads the message into m_message and only then calls BuildDesign, which needs that
 * field to fill every view. The image path runs from ImageDownloader to a BitmapDownloaderTask,
 * whose background step calls downloadBitmap and whose UI-thread step puts the result into the
 * ImageView.
 */
package com.weldetec;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldetec.BaseObject.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

public class UserMessageDetailsActivity extends Activity {

	Context contx;
	Message m_message;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.usermessagedetails);
		contx = this;
		// The extra must be a Message stored under the "Messages" key, because BuildDesign reads
		// it on the next line.
		m_message = (Message) getIntent().getSerializableExtra("Messages");
		BuildDesign();

	}

	private void BuildDesign() {
		
		ImageView profileImg = (ImageView) findViewById(R.id.messageListRow_Image);
		ImageDownloader ImageDownloader = new ImageDownloader();
		ImageDownloader.download(m_message.GetFromNameImage(), profileImg, null);

		TextView tvProfileName = (TextView) findViewById(R.id.tvUserName);
		tvProfileName.setText(m_message.GetFromName());

		Button btnDelete = (Button) findViewById(R.id.btnDelete);
		btnDelete.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
			}
		});

		Button btnSave = (Button) findViewById(R.id.btnSave);
		btnSave.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
			}
		});

		Button btnBlock = (Button) findViewById(R.id.btnBlock);
		// A status of 1 labels the button "Block"; any other value labels it "Unblock".
		if (m_message.GetBlockStatus() == 1)
		{
			btnBlock.setText("Block");

		} 
		else 
		{
			btnBlock.setText("Unblock");
		}

		btnBlock.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				m_message.GetBlockStatus();
		   }
		});

		Button btnForward = (Button) findViewById(R.id.btnForward);
		btnForward.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
			}
		});

		WebView webview = (WebView) findViewById(R.id.webviewmessage);
		String summary = CreateHTMLMessage();
		webview.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);

	}

	/**
	 * With a non-empty bbcode, every "[" becomes "<" and every ":code]" becomes ">". For example,
	 * with code "x1", "[b:x1]hi[/b:x1]" becomes "<b:x1]hi</b:x1]" and then "<b>hi</b>", which is
	 * wrapped in html and body tags. With an empty bbcode the body is returned as it is, without
	 * the wrapper.
	 */
	private String CreateHTMLMessage() {

		String msg = "";
		
		if(!"".equals(m_message.Getbbcode()))
		{
			String body = m_message.getBody().replace("[",
			"<").replace(":" + m_message.Getbbcode() + "]", ">");
			msg ="<html><body>"+body+"</body></html>";
		}
		else
		{
			msg = m_message.getBody();
		}

		return msg;
	}
	/**
	 * Runs on the task's worker thread. It returns null when the URL is malformed, the read fails
	 * or BitmapFactory cannot decode the stream, and the finally block closes the stream on every
	 * path.
	 */
	private Bitmap downloadBitmap(String imgURL) 
	{
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = (InputStream) new URL(imgURL).getContent();
			bitmap = BitmapFactory.decodeStream(in);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private final ImageView imageViewReference;

		public BitmapDownloaderTask(ImageView imageView, ProgressBar spinner) {
			imageViewReference = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			return downloadBitmap(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A cancelled task passes null to setImageBitmap, which clears the view's image rather
			// than showing a late result.
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);
			}
		}
	}

	/**
	 * Each call starts a new task with no caching, so showing the same URL twice downloads it
	 * twice.
	 */
	private class ImageDownloader
	{
		/**
		 * Downloads the image at the given URL in the background and sets it
		 * on the given ImageView.
		 */
		public void download(String url, ImageView imageView,
				ProgressBar progressBar)

		{

			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView,
					progressBar);

			// execute runs doInBackground on a worker thread, and onPostExecute then runs on the
			// UI thread, where touching the ImageView is allowed.
			task.execute(url);
		}
	}

}
