/*
 * Lists the current user's rated images with each image's rating and how many times it was rated.
 * Information shows a dialog and starts a worker thread that parses the rating XML with SAX into
 * objimageRting. The worker then sends a message to a Handler that dismisses the dialog and binds
 * the adapter on the UI thread. objimageRting is written on the worker thread and read on the UI
 * thread only after that message arrives.
 */
package com.weldetec;

import android.graphics.Color;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.weldetec.utility.AppData;
import com.weldetec.BaseObject.Profile_imageRate;
import com.weldetec.BaseObject.Profile_imageRting_data;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.ProfileRatingDetailsParser;
import com.weldetec.utility.ImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Shows the ratings of the user's rated images.
 */
public class Profile_RatingDetails extends Activity {

	/**
	 * Overwritten in each getView call, so it holds only the row bound most recently.
	 */
	private Profile_imageRate objimageRate;
	/**
	 * Null until a parse succeeds; it stays null on failure, and getCount then returns 0.
	 */
	private Profile_imageRting_data objimageRting;
	private ListView lstview;
	private Button backbutton;
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profile_rating_holder);

		backbutton = (Button) findViewById(R.id.back);
		backbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});

		lstview = (ListView) findViewById(R.id.RatingDetailshow_listView);
		Information();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/*
	 * Shows a progress dialog while the rating data is fetched on a
	 * background thread.
	 */

	public void Information() {

		dialog = ProgressDialog.show(this, "", "Loading....", true);

		// Created while onCreate runs on the main thread, so handleMessage runs there and may
		// touch the dialog and list; any exception inside it is swallowed.
		final Handler loadHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					dialog.dismiss();

					LoadScreen();

				} catch (Exception e) {

				}

			}
		};
		Thread loadData = new Thread() {
			public void run() {
				try {
					// Gives the worker its own looper; quit is requested before loop, so loop
					// returns and the thread ends.
					Looper.prepare();

					// The user id and 0L build the request URL; parsing happens synchronously on
					// this worker thread.
					ParseXMLCOVERIMAGE(WebServiceURL.RATINGDETAILS(
							UCGlobal.UserObj.getUserId(), 0L));

					// Sent whether or not parsing worked, because ParseXMLCOVERIMAGE catches its
					// own exceptions; the dialog is always dismissed unless an earlier step
					// throws.
					Message msg = loadHandler.obtainMessage();
					loadHandler.sendMessage(msg);
					Looper.myLooper().quit();
					Looper.loop();
				} catch (Exception e) {
					e.getMessage();

				}
			}
		};

		loadData.start();
	}

	/*
	 * Shows the rating details of the posted images in the list
	 */

	private void LoadScreen() {

		lstview.setCacheColorHint(Color.TRANSPARENT);
		lstview.setAdapter(new MyCustomAdapter());
	}

	/*
	 * It is to handel xml file as a data and the set the parameters in parser
	 * class
	 */

	public void ParseXMLCOVERIMAGE(String albumURL) {
		try {
			URL url = new URL(albumURL);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// Do not resolve external entities where the parser supports it
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}

			ProfileRatingDetailsParser my_RatingDetailsParser = new ProfileRatingDetailsParser();
			xr.setContentHandler(my_RatingDetailsParser);
			// Hands the configured reader and the URL to AppData.parse, which drives the content
			// handler.
			AppData.parse(xr, url);

			// Read only after parsing returns; any exception above skips this and leaves the
			// previous value.
			objimageRting = my_RatingDetailsParser.getObjimageRting();

		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}

	// ////// for Image displayed from the given url//////
	private Bitmap downloadBitmap(String imgURL) {

		Bitmap bitmap = null;

		try {
			bitmap = BitmapFactory.decodeStream((InputStream) new URL(imgURL)
					.getContent());

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	// ///// the list fetas the position and return the details nessesory
	// objects data

	class MyCustomAdapter extends BaseAdapter {
		ImageLoader imgLoader = new ImageLoader(Profile_RatingDetails.this);

		public int getCount() {
			// The null check keeps an empty list when fetching or parsing failed.
			return objimageRting == null ? 0 : objimageRting.getImagelist().size();
		}

		public Object getItem(int arg0) {

			return null;
		}

		public long getItemId(int position) {

			return position;
		}

		public View getView(int position, View convertView,
				 ViewGroup parent) {

			// Inflates a fresh row on every call and ignores convertView.
			View row = getLayoutInflater().inflate(
					R.layout.profile_rating_details, parent, false);

			objimageRate = objimageRting.getImagelist().get(position);

			TextView tvRating = (TextView) row.findViewById(R.id.tvratingText);
			// Both numbers are shown through String.valueOf, whatever their numeric type.
			tvRating.setText(String.valueOf(objimageRate.getRating()));

			TextView tvRated = (TextView) row.findViewById(R.id.tvratedText);
			tvRated.setText(String.valueOf(objimageRate.getRatedTimes()));

			ImageView image = (ImageView) row.findViewById(R.id.IVimage);

			// Image loading is delegated to ImageLoader with this activity as context.
			imgLoader
					.DisplayImage(objimageRate.getSmallImgUrl(),
							Profile_RatingDetails.this, image);

			return row;
		}
	}

	public class ImageDownloader {

		public void download(String url, ImageView imageView) {
			BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
			task.execute(url);
		}

	}

	/**
	 * Fetches one image with downloadBitmap off the UI thread and sets it on the view in
	 * onPostExecute.
	 */
	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
		private final ImageView imageViewReference;

		public BitmapDownloaderTask(ImageView imageView) {
			imageViewReference = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			return downloadBitmap(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A cancelled download sets a null bitmap, clearing the view.
			if (isCancelled()) {
				bitmap = null;
			}

			if (imageViewReference != null) {
				imageViewReference.setImageBitmap(bitmap);

			}

		}

	}

}
