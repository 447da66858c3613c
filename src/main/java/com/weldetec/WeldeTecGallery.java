/*
 * Shows the images of one photo album full screen, one per page of a horizontal pager, and lets
 * the user step through them, run a timed slideshow, read the current image's comments, post a
 * comment with smiley codes and delete a comment. onCreate fetches the album's image list through
 * images() on the calling thread, builds one pager page per image, and loadImage() then shows the
 * current page's large image from a cache file or over HTTP through BitmapLoader. Posting, loading
 * and deleting comments each run on a worker thread. That thread fills a shared field
 * (myAllHttpResponse, messagedetails or responsereference) and then messages a Handler made on the
 * main thread, which dismisses the progress dialog and refreshes the views. CurrentPage is the
 * index that the navigation paths change before they call loadImage().
 */
package com.weldetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.AlbumImage;
import com.weldetec.BaseObject.AlbumItemDetails;
import com.weldetec.BaseObject.CommentsArrystores;
import com.weldetec.BaseObject.CommentsList;
import com.weldetec.BaseObject.HorizontalPager;
import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.IViwer;
import com.weldetec.BaseObject.Smiley_setget;
import com.weldetec.BaseObject.SwipeHandler;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Constant.onNotifySmileyMessage;
import com.weldetec.adapter.SmileyAdapter;
import com.weldetec.parser.AlbumImagesParser;
import com.weldetec.parser.AllHttpResponseParser;
import com.weldetec.parser.CommentsDetailsParser;
import com.weldetec.utility.AppData;
import com.weldetec.utility.SettingsHelper;
import com.weldetec.utility.StringUtility;
import com.weldetec.utility.WebServiceHelper;
import com.weldetec.zoom.ImageViewTouch;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.XMLReader;

/**
 * HorizontalPager reports page changes through onScreenSwitched, and the smiley adapter hands its
 * chosen code back through onDsiplayMessage.
 */
public class WeldeTecGallery extends Activity implements HorizontalPager.OnScreenSwitchListener,SwipeHandler,onNotifySmileyMessage{
	
	
	/**
	 * Filled in onCreate from the default display and read by BitmapLoader's width and height
	 * factors; being static, the last created instance's values win.
	 */
	public static int ScreenHeight,ScreenWidth;
	/**
	 * Holds one child view per album image, so child index i belongs to the album entry at
	 * position i.
	 */
	private HorizontalPager PagingController;
	/**
	 * Index into both the album list and the pager children; it starts from the "pos" extra and is
	 * changed by every navigation path before loadImage() runs.
	 */
	private int CurrentPage = 0;
	private AlbumItemDetails m_AlbumItemDetails;
	/**
	 * Written by BitmapLoader's background step or its post step, shown, and then set back to null
	 * so the next load starts empty.
	 */
	private Bitmap mBitmap = null;
	public static boolean bStillShow = false;
	public static boolean bLoaded = false;
	/**
	 * Passed to setCurrentScreen; it is false for the first image shown, so the pager jumps
	 * without animating, and true after each successful display.
	 */
	private boolean isAnimate = false;
	/**
	 * When true, BitmapLoader plays the slide-left animation on the image before showing it; the
	 * navigation handlers and the touch listener clear it.
	 */
	private boolean isSlideshowAnimate = false;
	private Button viewcommentsbtn;
	private Button btnpostcomment;
	private Button btncancel;
	private File cacheDir;
	/**
	 * Id of the image on the current page, set in loadImage() and sent with the comment post and
	 * comment load requests.
	 */
	private long imageid;
	/**
	 * Set true by the comment adapter when the server gives no total count; once true, loadImage()
	 * hides the view-comments button for every later image.
	 */
	private boolean showbutton=false;
	private EditText editcomment;
	private Dialog dialog;
	/**
	 * The three slideshow fields are either all set (slideshow running) or all null (stopped); the
	 * code tests slideShowTimer != null to mean running.
	 */
	private Timer slideShowTimer = null;
	private Handler slideShowHandler = null;
	private RunnableSlide RunnablePtr = null;
	private ProgressDialog pgdialog;
	/**
	 * Written by commentss() on a worker thread and captured by each new MyCustomAdapter when the
	 * list is built.
	 */
	private CommentsArrystores messagedetails;
	/**
	 * Result of the last comment post, written by ParseXMLPOSTCOMMENTDATA and read right after it
	 * on the same worker thread.
	 */
	private HttpResponseMessage myAllHttpResponse;
	private RelativeLayout home_sendlayout;
	private WebServiceHelper obj_WebServiceHelper;
	/**
	 * Delete request URL, built on the main thread before the worker thread that sends it starts.
	 */
	private String CommentDelete_URL_LINK;
	/**
	 * Comment text captured before a smiley code is appended to it.
	 */
	private String textBeforeSmiley;
	private Animation animTopBarShow;
	private Animation animTopBarHide;
	private long albunID;
	private boolean slidebol=false;
	/**
	 * Both are read from the same "pid" extra, so they hold the same value; zero, which
	 * Bundle.getLong returns when the extra is absent, selects the signed-in user's own album and
	 * comment URLs.
	 */
	long proid;
	long frndid;
	RelativeLayout.LayoutParams paramDesign;
	/**
	 * Response of the last delete request; sendActionRequest sets it to null when the request
	 * throws, and the delete handler then reports "Not deleted".
	 */
	HttpResponseMessage responsereference;
	
	IViwer page = null;
	/**
	 * Page shown by the last finished BitmapLoader.
	 */
	private int OldscreenNumber = 0;
	int mHeight = 0;
	int mWidth = 0;

	// Range of comments to request
	private int StartMessageIndex = 1;

	/**
	 * Together with StartMessageIndex this is sent as the range string "1-200000", so one request
	 * asks for all comments of the image.
	 */
	private int EndMessageIndex = 200000;

	/**
	 * 2 for portrait and 1 for landscape; it keeps -1 only until the first onCreate runs.
	 */
	public static int orientationFlag=-1;
	/**
	 * Set by BitmapLoader when no cache file exists; the image itself is then fetched in
	 * onPostExecute.
	 */
	URL imageUrl ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.albumfullimageshow);
		
		setOrientationFlag();

		// "pos" gives the page to open first and "albumid" the album to fetch.
		Bundle bun = getIntent().getExtras();
		CurrentPage = bun.getInt("pos");
		albunID = bun.getLong("albumid");
		viewcommentsbtn=(Button)findViewById(R.id.viewcommentsbtn);

		// A missing "pid" extra leaves both ids at zero, meaning the user's own album.
		try {
			 proid = bun.getLong("pid");
			 frndid=bun.getLong("pid");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Order matters: the album list must be loaded before the pager builds its pages from it,
		// and the cache folder must exist before loadImage() asks for a file in it.
		loarddata();
		checkCreateFolder();
		SetPageControlClickListener();
		loadHorizontalPager();

		// Any touch on the pager stops a running slideshow; returning false leaves the event to
		// the pager so the swipe still works.
		PagingController.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (slideShowTimer != null) {
					isSlideshowAnimate = false;
					slideShowHandler.removeCallbacks(RunnablePtr);
					slideShowTimer.cancel();
					slideShowTimer = null;
					slideShowHandler = null;
					RunnablePtr = null;
				}
				return false;
			}
		});
		// Screen size is taken after the first image load has already been started.
		Display display = getWindowManager().getDefaultDisplay();
		ScreenWidth = display.getWidth();
		ScreenHeight = display.getHeight();
		System.out.println("ScreenHeight = "+ScreenHeight +" ScreenWidth = "+ ScreenWidth);
		
		
		
		home_sendlayout=(RelativeLayout)findViewById(R.id.home_sendlayout);

		// Slides the comment panel in and starts loading the current image's comments; the show
		// animation is loaded below, which is in time because the click can only come after
		// onCreate returns.
		viewcommentsbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				 home_sendlayout.startAnimation(animTopBarShow);
				 home_sendlayout.setVisibility(View.VISIBLE);
				 home_sendlayout.bringToFront();
				 InputMethodManager systemService = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);			   
				 postcomments();
									
								
			}
		});
		 animTopBarShow = AnimationUtils.loadAnimation(this, R.anim.popup_show_down);
		 animTopBarHide = AnimationUtils.loadAnimation(this, R.anim.popup_hide_up);
 
		 // The panel starts with the full display height and is then anchored below the top bar
		 // and above the play bar; the same LayoutParams object is set again after each rule is
		 // added.
		 Display disply = getWindowManager().getDefaultDisplay(); 
		 int h = disply.getHeight(); 
		 paramDesign = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,h); 
		 home_sendlayout.setLayoutParams(paramDesign); 
		 paramDesign.addRule(RelativeLayout.ABOVE,R.id.home_playlayout); 
		 home_sendlayout.setLayoutParams(paramDesign); 
		 paramDesign.addRule(RelativeLayout.BELOW,R.id.home_top); 
		 home_sendlayout.setLayoutParams(paramDesign); 
		
		
		
		 // Close button of the comment panel hides it with the slide-up animation.
		 Button messageinboxshowholder_close = (Button)findViewById(R.id.messageinboxshowholder_close);
		 messageinboxshowholder_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 home_sendlayout.startAnimation(animTopBarHide);
				 home_sendlayout.setVisibility(View.GONE);
				
			}
		});
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A single item with id 1, which onOptionsItemSelected sends to manuOption().
		menu.add(1, 1, 0, "Home");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			manuOption();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	/**===========================================
	 * Bring User to HOme Page
	 * ===========================================*/
	private void manuOption() {
		// With FLAG_ACTIVITY_CLEAR_TOP, an existing HomeActivity in the task is brought forward
		// and the activities above it, this one included, are finished.
		AppData.isneedrefresh=false;
		Intent i = new Intent(this, HomeActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	/**===========================================
	 * Set orientation flag
	 * ===========================================*/
	private void setOrientationFlag() 
	{       
        // Any orientation other than portrait or landscape leaves the flag as it was.
        if(this.getResources().getConfiguration().orientation == 
                                              Configuration.ORIENTATION_PORTRAIT)         
               orientationFlag=2;
        else if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)  
        {
        	orientationFlag=1;
        	
        }   
            
    }
	/**===========================================
	 * Check Cache Directory
	 * ===========================================*/
	private void checkCreateFolder() {
		// Gallery cache folder on external storage, created once if it is absent; getFile() names
		// files inside it.
		cacheDir = new File(Environment.getExternalStorageDirectory(), "Urbancliq/Gallery");
		if (!cacheDir.exists())
			cacheDir.mkdirs();
	}

	
	/** Method Get image file from Cache Directory
	 * 
	 */
	private File getFile(String url) {
		// The file name is the decimal hashCode of the URL and can be negative, such as
		// "-1234567"; two URLs with the same hash map to the same file.
		String filename = String.valueOf(url.hashCode());
		return new File(cacheDir, filename);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Set Click Event of a Button
	 * 
	 */
	private void SetPageControlClickListener() {
		// Back closes this screen and returns to the caller.
		Button moveback = (Button) findViewById(R.id.albumback);
		moveback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button btnSlideShow = (Button) findViewById(R.id.play_button);
		btnSlideShow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The play button toggles: while a slideshow runs it stops it and reloads the
				// current image without the slide animation, otherwise it starts one.
				if (slideShowTimer != null) {
					slideShowHandler.removeCallbacks(RunnablePtr);
					slideShowTimer.cancel();
					slideShowTimer = null;
					slideShowHandler = null;
					RunnablePtr = null;
					isSlideshowAnimate = false;
					loadImage();
				} else
					startStopSlideShow();

			}
		});

		// Starts HomeActivity without clearing the task and registers this activity in
		// AppData.arrLoadedActivity, the list that the error paths walk to finish every registered
		// screen.
		Button home = (Button) findViewById(R.id.albumhome);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent home=new Intent();
				home.setClass(WeldeTecGallery.this, HomeActivity.class);
				startActivity(home);
				AppData.arrLoadedActivity.add(WeldeTecGallery.this);
				
			}
		});

		Button btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Manual navigation stops a running slideshow first, so the timer does not move
				// the page again straight after the tap.
				isSlideshowAnimate = false;

				if (slideShowTimer != null) {
					slideShowHandler.removeCallbacks(RunnablePtr);
					slideShowTimer.cancel();
					slideShowTimer = null;
					slideShowHandler = null;
					RunnablePtr = null;
				}
				// At the last image the tap does nothing; there is no wrap-around here, unlike
				// slide().
				if (CurrentPage + 1 < m_AlbumItemDetails.GetAlbumList().size()) {
					CurrentPage++;
					loadImage();
				}
			}
		});

		Button btnPrevious = (Button) findViewById(R.id.btnPrevious);
		btnPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isSlideshowAnimate = false;

				if (slideShowTimer != null) {
					slideShowHandler.removeCallbacks(RunnablePtr);
					slideShowTimer.cancel();
					slideShowTimer = null;
					slideShowHandler = null;
					RunnablePtr = null;
				}
				// At the first image the tap does nothing.
				if (CurrentPage - 1 >= 0) {
					CurrentPage--;
					loadImage();
				}
			}
		});
		viewcommentsbtn=(Button)findViewById(R.id.viewcommentsbtn);
		btnpostcomment=(Button)findViewById(R.id.postcommentsbtn);
		// On a friend's album the post-comment button's visibility follows
		// SettingsHelper.isAllowImagetag after SettingsHelper.getname(frndid) is called; on the
		// user's own album the layout's default visibility stays.
		if (frndid != 0){
			SettingsHelper.getname(frndid);
			if (SettingsHelper.isAllowImagetag== false){
				btnpostcomment.setVisibility(View.GONE);
				
			}else{
				btnpostcomment.setVisibility(View.VISIBLE);
			}
}
		btnpostcomment.setOnClickListener(new View.OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap, and requestFeature must run before its
				// setContentView.
				dialog=new Dialog(WeldeTecGallery.this);
				dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.postcomments);
				
				editcomment=(EditText)dialog.findViewById(R.id.edt_comments);
				final Gallery gallery = (Gallery) dialog.findViewById(R.id.gallery);
				final SmileyAdapter m_adapter=new SmileyAdapter(WeldeTecGallery.this);
				gallery.setAdapter(m_adapter);
				gallery.setSpacing(5);
				gallery.setVisibility(View.VISIBLE);
				
				m_adapter.setM_onNotifySmileyMessage(WeldeTecGallery.this);
				// Keeps the adapter's highlighted smiley in step with the gallery's selection.
				gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
						SmileyAdapter.selectedPosition=position;
						m_adapter.notifyDataSetChanged();
						
					}
					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
				
				
				gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override 
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						// A smiley is appended only when the tapped item is already the selected
						// one, so a tap that merely moves the selection adds nothing.
						if (SmileyAdapter.selectedPosition==position) {
							Smiley obj=new Smiley();
							textBeforeSmiley =editcomment.getText().toString();
							String smileyCode =obj.getAdd_smiley().get(position).getSmiley_id();
							editcomment.setText("");
							editcomment.append(textBeforeSmiley + smileyCode);

						}
					}
					});
				
				Button btn_postcomment=(Button) dialog.findViewById(R.id.btn_postcomment);
				btn_postcomment.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Only a completely empty comment is refused; text made of spaces is
						// posted.
						if (editcomment.getText().toString().equals("")){
							Toast.makeText(WeldeTecGallery.this, "Please Write Some Text", Toast.LENGTH_SHORT).show();
						}else{
						
						// cpmmentsPost() reads the comment text before its thread starts, so
						// dismissing the dialog straight after is harmless.
						cpmmentsPost();
						dialog.dismiss();
						}
					}
				});
				btncancel=(Button)dialog.findViewById(R.id.btn_cancelcomment);
				btncancel.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						
					}
				});
				dialog.show();
			}
		});
	}

	/**
	 * Method For Start Slide Show in time interval
	 * 
	 */
	private void startStopSlideShow() {
		// The Timer fires on its own thread every 5000 ms, starting at once, and posts
		// RunnableSlide to this main-thread Handler because slide() changes views; with three
		// images and page 0 showing, page 1 appears at once, page 2 after 5 s and page 0 again
		// after 10 s.
		slideShowHandler = new Handler();
		RunnablePtr = new RunnableSlide();
		slideShowTimer = new Timer();
		slideShowTimer.scheduleAtFixedRate(new TimerTask() {
			@Override
			public void run() {
				slideShowHandler.postDelayed(RunnablePtr, 0);
			}
		}, 0, 5000);
	}

	/**
	 * This Method For Slide Show
	 * 
	 */
	private void slide() {
		// Past the last image the slideshow wraps to the first one.
		if (CurrentPage + 1 >= m_AlbumItemDetails.GetAlbumList().size()) {
			CurrentPage = 0;
		} else
			CurrentPage++;		
		System.out.println("Touch.....2");
		try {
			loadImage();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * 1. Load HorizontalPager to Scrool 2. Load all Children in HorizontalPager
	 * 
	 */
	private void loadHorizontalPager() {
		// Rebuilding drops all existing pages first, as the delete handler does when it reloads
		// the album.
		if (PagingController != null) {
			PagingController.removeAllViews();
			Runtime.getRuntime().gc();
			PagingController = null;
		}

		PagingController = (HorizontalPager) findViewById(R.id.ImageSwitcher);
		PagingController.setBackgroundColor(Color.rgb(255, 255, 255));
		PagingController.setOnScreenSwitchListener(this);
		// offline, or the album failed to load: the screen is closing with nothing to page
		if (m_AlbumItemDetails == null)
			return;

		int count = 0;
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One page per album image; each inflated page carries its ViewHolder as tag, which
		// loadImage() and recycleImage() read back by child index.
		for (count = 0; count < m_AlbumItemDetails.GetAlbumList().size(); count++) {
			try {
				ViewHolder _ViewHolder = new ViewHolder();
				View view = inflater.inflate(R.layout.horijontal_inflate, null);

				_ViewHolder._ImageView = (ImageViewTouch) view.findViewById(R.id.ima_show);
				_ViewHolder._AlbumImage = m_AlbumItemDetails.GetAlbumList().get(count);
				view.setTag(_ViewHolder);
				PagingController.addView(view);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		// Shows the page at CurrentPage, which onCreate took from the "pos" extra.
		loadImage(); // Load current image
	}

	/**
	 * Clears the bitmaps of the pages directly before and after CurrentPage, so that neighbouring
	 * pages release their images; pages further away are not touched here.
	 */
	private void recycleImage() {
		if (CurrentPage + 1 < PagingController.getChildCount()) {
			ViewHolder _ViewHolder = (ViewHolder) PagingController.getChildAt(CurrentPage + 1).getTag();
			_ViewHolder._ImageView.setImageBitmap(null);
		}

		if (CurrentPage - 1 >= 0) {
			ViewHolder _ViewHolder = (ViewHolder) PagingController.getChildAt(CurrentPage - 1).getTag();
			_ViewHolder._ImageView.setImageBitmap(null);
		}
	}

	/**
	 * 1. Start AsyncTaskProcess to Load Bitmap
	 * 
	 */
	private void loadImage() {
		// Neighbours are cleared before the current page is loaded.
		recycleImage();

		ViewHolder _ViewHolder = (ViewHolder) PagingController.getChildAt(CurrentPage).getTag();

		File f = getFile(_ViewHolder._AlbumImage.getImageLargeurl());
	  // The id is stored so that a later comment post or comment load targets the image now on
	  // screen.
	  imageid=_ViewHolder._AlbumImage.getImageID();
	  // Once showbutton is true the button stays hidden; otherwise its label shows the image's
	  // comment count, for example "View comments [ 3 ]".
	  if (showbutton== true){
		  viewcommentsbtn.setVisibility(Button.GONE);
	  }else{
		  viewcommentsbtn.setText("");
		  viewcommentsbtn.setText("View comments"+" [ "+_ViewHolder._AlbumImage.getImageCommentCount()+" ]");
		  System.out.println("Comments....."+ _ViewHolder._AlbumImage.getImageCommentCount());
		  showbutton=false;
		}
	  // An image with no comments (count 0 or below) hides the button whatever its label says.
	  if (_ViewHolder._AlbumImage.getImageCommentCount() <= 0){
		  viewcommentsbtn.setVisibility(Button.GONE);;
		  		  
	  }else if (showbutton== true){
		  viewcommentsbtn.setVisibility(Button.GONE);;
		  
		  
	  }else{
		  viewcommentsbtn.setVisibility(Button.VISIBLE);
		  showbutton=false;
		  
		  
	  }
	  System.out.println("file = " + f);

		// Loads the same cache file that f names.
		new BitmapLoader(_ViewHolder, getFile(_ViewHolder._AlbumImage.getImageLargeurl()))
				.execute();

	}

	/**
	 * This Method for Load Bitmap in Background
	 * 
	 */
	private class BitmapLoader extends AsyncTask<Void, Void, Void> {
		ViewHolder _ViewHolder = null;
		File f = null;

		/**
		 * Constructor For ViewHolder & File
		 * 
		 */
		public BitmapLoader(ViewHolder viewHolder, File f) {
			this.f = f;
			_ViewHolder = viewHolder;
			
		}

		/**
		 * With a cache file the bitmap is decoded here off the main thread; without one only
		 * imageUrl is set and the download waits for onPostExecute.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			try {
				if(f.exists()==false)
				{
					System.out.println("image url = "+ _ViewHolder._AlbumImage.getImageLargeurl());
					imageUrl = new URL(_ViewHolder._AlbumImage.getImageLargeurl());

				} else {
					
						mBitmap = BitmapFactory.decodeStream(new FileInputStream(f));
						
						// decodeStream returns null for a file it cannot decode, and the user is
						// told through a toast posted to the UI thread.
						if (mBitmap == null){   
							 
							AppData.showToastOnUiThread(WeldeTecGallery.this, "Problem occer during loading");
							
							System.out.println("is bitmap null ? : "+ mBitmap);
						} else {
							System.out.println("bitmap not null");
						}
					
				}
			} catch (MalformedURLException e) {

				e.printStackTrace();
			} catch (FileNotFoundException e) {

				e.printStackTrace();
			} catch (IOException e) {

				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {

				// The slide animation runs only when a slideshow step asked for it, and the next
				// setCurrentScreen then jumps without pager animation.
				if (isSlideshowAnimate) {
					_ViewHolder._ImageView.startAnimation(AnimationUtils.loadAnimation(WeldeTecGallery.this,
							R.anim.flipper_slide_left));
					isAnimate = false;
				}
				
				// Without a cache file the image is fetched here, on the main thread, and may be
				// null when the download or decoding fails.
				if (f.exists() == false){
					mBitmap = WeldeTecGallery.getBitmapFromURL(_ViewHolder._AlbumImage.getImageLargeurl().toString());
					_ViewHolder._ImageView.setImageBitmapReset(mBitmap, true);
				} else {
					_ViewHolder._ImageView.setImageBitmapReset(mBitmap, true);
				}
				
				

				// The page root is emptied and given the image view again before the pager is
				// moved to CurrentPage.
				RelativeLayout scroller = (RelativeLayout) PagingController.getChildAt(CurrentPage);
				if (scroller != null) {
					scroller.removeAllViews();
					scroller.addView(_ViewHolder._ImageView);

					bLoaded = false;
					PagingController.setCurrentScreen(CurrentPage, isAnimate);
					HorizontalPager.ScrollOff = false;
					OldscreenNumber = CurrentPage;
					// From here on page changes animate, and mBitmap is cleared so the next load
					// cannot reuse this image.
					isAnimate = true;
					mBitmap = null;
					Runtime.getRuntime().gc();
				}

			} catch (java.lang.IllegalStateException er) {
				er.printStackTrace();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		    /**
		     * Tiles needed to cover the screen width, plus one: a 480 px screen and a 200 px
		     * bitmap give ceil(2.4) + 1 = 4.
		     */
		    private int getWidthFactor(double bitmapWidth) {
		    	return (int) Math.ceil(ScreenWidth / bitmapWidth) + 1;
		    }
		    
		    /**
		     * Same for height: an 800 px screen and a 300 px bitmap give ceil(2.67) + 1 = 4.
		     */
		    private int getHeightFactor(double bitmapHeight) {
		    	return (int) Math.ceil(ScreenHeight / bitmapHeight) + 1;
		    }
	}
	/** Method for get image Bitmap from Url
	 * 
	 */
	public static Bitmap getBitmapFromURL(String src) {
	    // Opens an HTTP connection and decodes its stream; any IOException, including a bad URL,
	    // yields null, and so does data BitmapFactory cannot decode.
	    try {
	        URL url = new URL(src);
	        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
	        connection.setDoInput(true);
	        connection.connect();
	        InputStream input = connection.getInputStream();
	        return BitmapFactory.decodeStream(input);
	    } catch (IOException e) {
	        e.printStackTrace();
	        return null;
	    }
	}

	/**
	 * Listener When Screen is Slide !
	 * 
	 */
	public void onScreenSwitched(int screen) {
		// A report for the page that is already current causes no reload.
		if (screen != CurrentPage) {
			CurrentPage = screen;	

			loadImage();
		
		}
	}

	@Override
	protected void onDestroy() {
		// Releases resources before the Activity's own teardown.
		releaseMemory();
		super.onDestroy();
	}

	/**
	 * Release All Memory
	 * 
	 */
	private void releaseMemory() {
		/*
		 * Clear all instance ptr
		 */
		m_AlbumItemDetails = null;
		CurrentPage = 0;
		cacheDir = null;

		/*
		 * Release horizontal pager all resources
		 */
		if (PagingController != null) {
			int count = PagingController.getChildCount();

			for (int i = 0; i < count; i++) {
				View child = PagingController.getChildAt(i);
				PagingController.removeView(child);
			}
			// Clears any children that the loop above left behind.
			PagingController.removeAllViews();
		}

		PagingController = null;

		/*
		 * Release mutable bitmap instance and set it null
		 */
		if (mBitmap != null)
			mBitmap.recycle();
		mBitmap = null;

		/*
		 * Remove callback from handlers and set it null
		 */
		if (slideShowTimer != null) {

			// The timer is stopped first so no further runnable is posted, then the pending post
			// is removed from the handler.
			slideShowTimer.cancel();

			if (RunnablePtr != null)
				slideShowHandler.removeCallbacks(RunnablePtr);

			slideShowTimer = null;
		}
		slideShowHandler = null;
		RunnablePtr = null;
	}

	/**
	 * 1. Show Next ScreenShot
	 * 
	 */
	public void NextPage() {
		// Unlike the next button, this path clears the animation flag but leaves a running
		// slideshow going.
		isSlideshowAnimate = false;

		if (CurrentPage + 1 < m_AlbumItemDetails.GetAlbumList().size()) {
			CurrentPage++;
			loadImage();
		}

	}

	/**
	 * 1. Show Previous ScreenShot
	 * 
	 */
	public void PreviousPage() {
		isSlideshowAnimate = false;

		if (CurrentPage - 1 >= 0) {
			CurrentPage--;
			loadImage();
		}
	}

	/**
	 * Method for Orientation change !
	 * 
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		// Android calls this only for configuration changes the activity declares that it handles
		// itself; the current image is reloaded for the new size.
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			System.out.println("landscape...");
			orientationFlag=1;
		
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			System.out.println("portrait...");
			orientationFlag=2;
			
		}
		loadImage();
		
	}

	
	
	/**===========================================
	 * Parse Server Xml And get all images in Server
	 * ===========================================*/
	private void loarddata() {
		// Shows the progress dialog that images() dismisses; zero in frndid selects the signed-in
		// user's album, otherwise the friend's.
		pgdialog=ProgressDialog.show(WeldeTecGallery.this, "" , "Posting...", true);
		if (frndid == 0){
			images(WebServiceURL.GETIMAGEALBUMURL(UCGlobal.UserObj.getUserId(), albunID));
	}else{
		 images(WebServiceURL.GETIMAGEALBUMURL(frndid, albunID));
	}

	}
	/**===========================================
	 * 
	 * Parse Server Xml And get all images in Server
	 * ===========================================*/
	
	public void images( String URL)
	{
		
		try
		{
			
			// Offline, the user is told and this screen is finished; m_AlbumItemDetails then stays
			// null.
			if(AppData.isOnline(this))
			{
			AlbumImagesParser my_AlbumImagesParser=new AlbumImagesParser();
			my_AlbumImagesParser=(AlbumImagesParser) AppData.getParseResult(URL, my_AlbumImagesParser);
			m_AlbumItemDetails=my_AlbumImagesParser.getMyAllAlbumDataSet();
			pgdialog.dismiss();
			
			}
			else
			{
				AppData.showToast(this);
				pgdialog.dismiss();
				finish();
			}
		}
		catch(Exception ex)
		{
			// On a failed fetch this activity joins the registered list and every activity in it
			// is finished; the list itself is not cleared here.
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activityclose = AppData.arrLoadedActivity.get(i);
				activityclose.finish();
			}
			ex.printStackTrace();
		}
		
	}
	
	/***===============================================
	 * Holder for the views of one pager page
	 * ===============================================*/
	
	public class ViewHolder {
		/**
		 * The zoomable view that shows the page's bitmap, and the album entry whose large image
		 * and comment count the page uses.
		 */
		public ImageViewTouch _ImageView;
		public AlbumImage _AlbumImage;
	}

	/**
	 * Call When Time Task is Schedule
	 * 
	 */
	private class RunnableSlide implements Runnable {
		/**
		 * Runs on the main thread through slideShowHandler, once per timer tick.
		 */
		public void run() {
			slide();
		}
	}
	/**===========================================
	 * Add comments to Server for that image
	 * ===========================================*/
	
	private void cpmmentsPost() {
		
		// The text is read on the main thread before the worker starts, so the request does not
		// touch the view from the worker thread.
		pgdialog=ProgressDialog.show(WeldeTecGallery.this, "" , "Posting...", true);
		final  String commentText = editcomment.getText().toString();
		// Made on the main thread, so the worker's message dismisses the progress dialog there.
		Handler loadingHandler=new Handler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				try
				{
					pgdialog.dismiss();
					
				}
				catch(Exception ex)
				{
					ex.getMessage();
					
				}
			}
		};
		new Thread()
		{
		
		public void run()
		{
			// Looper.prepare gives the worker a looper during the work; quitting it before loop()
			// makes loop() return at once, so the thread ends.
			Looper.prepare();
			
			// The comment text is URL-encoded because it is placed into the request URL.
			String encoded=URLEncoder.encode(AppData.getEncodedstringISO(commentText));
			// Since both ids come from the same extra, both zero means the user's own image, and
			// the user id is also sent as the owner.
			if (proid == 0 &&  frndid == 0){
				ParseXMLPOSTCOMMENTDATA(WebServiceURL.POSTIMAGECOMMENT(UCGlobal.UserObj.getUserId(),imageid,UCGlobal.UserObj.getUserId(), encoded));
			}else{
			ParseXMLPOSTCOMMENTDATA(WebServiceURL.POSTIMAGECOMMENT(UCGlobal.UserObj.getUserId(),imageid,frndid, encoded));
			}
			// Code 0 means posted, 2 means waiting for the image owner's approval, and any other
			// code or no response counts as failure.
			if(myAllHttpResponse != null && myAllHttpResponse.getResponseCode()==0)
        	{
        		AppData.showToastOnUiThread(WeldeTecGallery.this, "Comment posted  successfully");
        	}
			else if (myAllHttpResponse != null && myAllHttpResponse.getResponseCode()==2){
        		AppData.showToastOnUiThread(WeldeTecGallery.this, "Your comment will have to first be approved by the user before it will appear on his/her profile. Only tags from friends will automatically be posted");
        	}
        	else
        	{
        		AppData.showToastOnUiThread(WeldeTecGallery.this, "Could not upload");
        	}
			
			Message msg=loadingHandler.obtainMessage();
	    	loadingHandler.sendMessage(msg);
			Looper.myLooper().quit();
			Looper.loop();
			
		};
		}.start();
		
	}
	/**
	 * Fetches the post-comment response and parses it with SAX into myAllHttpResponse; on any
	 * exception the field is left as it was.
	 */
	public void ParseXMLPOSTCOMMENTDATA(String albumURL)
	{
		try
		{
		URL url_dev=new URL(albumURL);
		
		
			 /** Handling XML */
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser sp = spf.newSAXParser();            
            XMLReader xr = sp.getXMLReader();
            // Do not resolve external entities from the server response
            xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            // The response handler collects the server's reply, which is read back once parsing
            // ends.
            AllHttpResponseParser myXMLHandler=new AllHttpResponseParser();
            xr.setContentHandler(myXMLHandler);
            
            AppData.parse(xr, url_dev);
            
            myAllHttpResponse=myXMLHandler.getMyAllHttpResponse();
            
	}
	catch(Exception ex)
	{
		ex.printStackTrace();
	}
		
	}
	/**=====================================
	 * Retrive all the commnets and dispay to users
	 * ====================================*/
	private void postcomments() {
		
		// Loads the current image's comments on a worker thread and builds the list on the main
		// thread.
		pgdialog=ProgressDialog.show(WeldeTecGallery.this, "" , "Loading...", true);
		
		
		final Handler loadingHandler=new Handler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// A message without the "Message" key means the fetch ran; the key marks the
				// offline case.
				if(!msg.getData().containsKey("Message"))
				{
					try
					{
							// Building the list fails, for example, if no comments were stored;
							// every registered activity is then finished.
							loadlistview();
						pgdialog.dismiss();
					}
					catch(Exception ex)
					{
						AppData.arrLoadedActivity.add(WeldeTecGallery.this);
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activityclose = AppData.arrLoadedActivity.get(i);
							activityclose.finish();
						}
						
						
					}
				}
				else //if offline
				{
					AppData.showToast(WeldeTecGallery.this);
				}
			}
		};	
		new Thread()
		{
			
			public void run()
			{
				
				if(AppData.isOnline(WeldeTecGallery.this))
				{
					// Same prepare-quit-loop pattern as in cpmmentsPost, so the thread ends once
					// the message is sent.
					Looper.prepare();
					
					
						
						// The range string is "1-200000"; proid zero asks for comments as the
						// image owner.
						if (proid == 0){
							String range=String.valueOf(StartMessageIndex) + '-' + String.valueOf(EndMessageIndex);
							commentss(WebServiceURL.POSTDATA(UCGlobal.UserObj.getUserId(),UCGlobal.UserObj.getUserId(),imageid,range));
						}else {
							String range=String.valueOf(StartMessageIndex) + '-' + String.valueOf(EndMessageIndex);
							commentss(WebServiceURL.POSTDATA(UCGlobal.UserObj.getUserId(),proid,imageid,range));		
						}
						
						
						
						Message msg=loadingHandler.obtainMessage();
						loadingHandler.sendMessage(msg);
						Looper.myLooper().quit();
						Looper.loop();
					
				}
				else //if offline
				{
					// The offline case sends the flag in a Bundle because the handler runs on the
					// main thread and shows the toast there.
					Bundle bun =new Bundle();
					bun.putSerializable("Message", 1);
					Message msg=loadingHandler.obtainMessage();
					msg.setData(bun);
					loadingHandler.sendMessage(msg);
					
				}
				
			};
			}.start();
		
	}
	
	/**
	 * Parses the comments response into messagedetails; offline, the toast is posted to the UI
	 * thread because this runs on a worker.
	 */
	public void commentss( String URL)
	{
		
		try
		{
			
			if(AppData.isOnline(this))
			{
						
			CommentsDetailsParser  commentsParser=new CommentsDetailsParser();
			commentsParser=(CommentsDetailsParser) AppData.getParseResult(URL, commentsParser);
			messagedetails=commentsParser.getAlldetai_ls();
			
			}
			else
			{
				AppData.showToastOnUiThread(WeldeTecGallery.this, AppData.msg_noInternet);
			}
		}
		catch(Exception ex)
		{
			// On failure every registered activity is finished, this one included.
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activityclose = AppData.arrLoadedActivity.get(i);
				activityclose.finish();
			}
			ex.printStackTrace();
		}
		
	}
	/** 
	 * ==========================================
	 * Load the comments in list view
	 * ==========================================*/
	private void loadlistview() {
		
		// A new adapter is made on each load, so it captures whatever comments the last fetch
		// stored.
		try {
			/******************************************************************
			 *  Set Up data to List view through Custom Adapter Class
			 ******************************************************************/
			
			ListView _listView = (ListView) findViewById(R.id._listView);
			_listView.setCacheColorHint(Color.TRANSPARENT);
			_listView.setAdapter(new MyCustomAdapter());
			
			
			
		} catch (Exception ex) {
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activityclose = AppData.arrLoadedActivity.get(i);
				activityclose.finish();
			}
			ex.printStackTrace();
		}
	}

	
	/***===============================================
	 * This Class performs all regarding List View
	 * Like Setting Values in Textbox & Image View
	 * =========================================== */ 

	private class MyCustomAdapter extends BaseAdapter {
		// the comments it was made for: a reload replaces the field from a worker thread
		private final CommentsArrystores messagedetails = WeldeTecGallery.this.messagedetails;

		public int getCount() {
			return messagedetails.getcommentsdetails().size();
		}
		
		/**
		 * Rows read their data straight from messagedetails by position, so no item object is
		 * returned.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return position;
		}

		
		/***================================================
		 * get all the commnets and show them to user
		 * ===============================================*/
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated for every position; convertView is not reused.
			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.view_for_comments, parent, false);
			final CommentsList allobjdetails = messagedetails.getcommentsdetails().get(position);
			// Each row refreshes the button label from the server's total; a null total hides the
			// button and sets showbutton, which keeps it hidden in loadImage() for later images.
			viewcommentsbtn.setText("");
			if (messagedetails.getTotalCount() == null) {
				viewcommentsbtn.setVisibility(Button.GONE);
				showbutton=true;
			} else {
				viewcommentsbtn.setText("View comments"+" [ "+messagedetails.getTotalCount()+" ]");
				}
			WebView body_text=(WebView) row.findViewById(R.id.body_text);

		      body_text.getSettings().setSupportZoom(false);
		      
			 // Order matters: spaces become non-breaking before the img tag is opened, because the
			 // inserted text contains a space; a comment that CreateHTMLMessage turns into a||b
			 // <img>x.png</img> comes out as a<br />b&nbsp;<img src="x.png"/> inside the html
			 // body.
			 String summary = CreateHTMLMessage(allobjdetails);
			 summary= summary.replace("||","<br />");
			 summary = summary.replace(" ","&nbsp;");
			 summary = summary.replace("<img>","<img src=\"");
			 summary = summary.replace("</img>","\"/>");
			// A relative image source in the comment resolves against the app's asset folder.
			body_text.loadDataWithBaseURL("file:///android_asset/", summary, "text/html", "utf-8", null);
			 
			 
			 TextView User_text=(TextView) row.findViewById(R.id.user_text);
			 User_text.setText(allobjdetails.getFriendName());
			 TextView time=(TextView) row.findViewById(R.id.time);
			 time.setText(allobjdetails.getPostedDate());
			 
			 ImageView  Cross_imageview=(ImageView) row.findViewById(R.id.Cross_imageview);
			 // The row position rides on the view tag so the click handler can find its comment.
			 Cross_imageview.setTag(position);
			 Cross_imageview.setOnClickListener(new View.OnClickListener() {
			 
			 public void onClick(View v) {  	 
					
			 int position = (Integer) v.getTag();
			 // The comment is looked up again from the adapter's captured list before the delete
			 // dialog is shown.
			 final CommentsList allobjdetails = messagedetails.getcommentsdetails().get(position);
			 showOptionListForDelete(allobjdetails);
			 }
			 });
			 
			 
			 
			 ImageView user_image=(ImageView) row.findViewById(R.id.user_image);
			 // The URI is set at once, and the downloader replaces it with the fetched bitmap when
			 // its task ends.
			 user_image.setImageURI(Uri.parse(allobjdetails.getSmallImgUrl()));
			 
			ImageDownloader  imgDownloader=new ImageDownloader();
			try
			{
			imgDownloader.download(allobjdetails.getSmallImgUrl(), user_image);
			
			}
			catch (Exception e) {
				AppData.arrLoadedActivity.add(WeldeTecGallery.this);
				for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activityclose = AppData.arrLoadedActivity.get(i);
					activityclose.finish();
				}
				e.getMessage();
			}
			user_image.setTag(position);
			user_image.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {  
				
				// Opens the commenter's profile with their id, their name and "back" set to 1, and
				// registers this activity in the list of open screens.
				if(AppData.isOnline(WeldeTecGallery.this))
				{
					
					int position =(Integer) v.getTag();
					
					 messagedetails.getComments();
					Intent gotoprofile=new Intent();
					gotoprofile.setClass(WeldeTecGallery.this, ProfileTabActivity.class);
					Bundle bun=new Bundle();
					bun.putLong("touid", allobjdetails.getFriendId());
					bun.putString("uname", allobjdetails.getFriendName() );
					bun.putLong("back", 1);
					gotoprofile.putExtras(bun);
					startActivity(gotoprofile);
					AppData.arrLoadedActivity.add(WeldeTecGallery.this);
				}
				else
				{
					AppData.showToast(WeldeTecGallery.this);
				}}
			});
			return row;
			}
		
		
		/**
		 * Square brackets from the server become angle brackets, so markup such as [img]x[/img]
		 * turns into real tags before the replacements in getView.
		 */
		private String CreateHTMLMessage(CommentsList m_timeline_setget) {
			String comment = StringUtility.getContentWithoutSpecialChar( m_timeline_setget.getComment()).replace("[", "<").replace("]", ">");
			return "<html><body>" + comment + "</body></html>";
			
		}

	}
	
	/**
	 * Method For Delete dialog
	 * 
	 */
	private void showOptionListForDelete(final Object delete) {
		// Asks for confirmation; "Yes" sends the delete request on a worker thread and handles the
		// result on the main thread.
		try
		{
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setMessage("Do you want to delete?");					
		alertbox.setPositiveButton("Yes",new android.content.DialogInterface.OnClickListener() {
	
	public void onClick(DialogInterface dialogInterface, int which) {
				

		final CommentsList allobjdetails = (CommentsList) delete; 
		// The shared dialog field now holds the progress dialog, so the handler below dismisses
		// this one.
		dialog=ProgressDialog.show(WeldeTecGallery.this, "" , "Deleting....", true);
		
		// The request carries the user id and the comment's id, plus two fixed arguments of 1.
		CommentDelete_URL_LINK=WebServiceURL.DELETE(UCGlobal.UserObj.getUserId(), allobjdetails.getCommentId(),1 , 1);
		final Handler loadingHandler=new Handler()
		{
			
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);
				// Without the "Message" key the request was sent; with it the device was offline.
				if(!msg.getData().containsKey("Message"))
				{
					try
					{
						if(responsereference == null) // the request failed and the screens are closing
						{
							dialog.dismiss();
							Toast.makeText(getApplicationContext(), "Not deleted",Toast.LENGTH_SHORT).show();
							return;
						}
						String TAG = null;
						responsereference.getResponseCode();
						Log.i(TAG, "responsecode="+responsereference.getResponseCode());
						// Code 0 means the comment was deleted; in both outcomes the panel is
						// shown again and the album, the pager pages and the comments are all
						// reloaded.
						if(responsereference.getResponseCode()==0)
						{
							Toast.makeText(getApplicationContext(), "Friend deleted successfully",Toast.LENGTH_SHORT).show();
							
							home_sendlayout.startAnimation(animTopBarShow);
							home_sendlayout.setVisibility(View.VISIBLE);
							home_sendlayout.bringToFront();
							InputMethodManager systemService = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);					
							
							loarddata();
							loadHorizontalPager();
							postcomments();
							slidebol=true;
							
							dialog.dismiss();
							AppData.arrLoadedActivity.add(WeldeTecGallery.this);
							
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Not deleted",Toast.LENGTH_SHORT).show();
							home_sendlayout.startAnimation(animTopBarShow);
							home_sendlayout.setVisibility(View.VISIBLE);
							home_sendlayout.bringToFront();
							InputMethodManager systemService = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);					
							
							loarddata();
							loadHorizontalPager();
							postcomments();
							dialog.dismiss();
							
						}
						// The dialog is dismissed once more after either branch.
						dialog.dismiss();
						
					}
					catch(Exception ex)
					{
					}
				}
				else //if offline
				{
					dialog.dismiss();
					AppData.showToast(WeldeTecGallery.this);
				}
			}
		};	
		
		new Thread()
		{
		
		public void run()
		{
			if(AppData.isOnline(WeldeTecGallery.this))
			{
				try
				{
					// Same prepare-quit-loop pattern, so the worker ends right after it sends its
					// message.
					Looper.prepare();
					sendActionRequest(CommentDelete_URL_LINK);
					
					
					Message msg=loadingHandler.obtainMessage();
			    	
			    	loadingHandler.sendMessage(msg);
					Looper.myLooper().quit();
					Looper.loop();
				}
				catch(Exception ex)
				{
					AppData.arrLoadedActivity.add(WeldeTecGallery.this);
					for(int i=0;i<AppData.arrLoadedActivity.size();i++)
					{
						Activity activityclose = AppData.arrLoadedActivity.get(i);
						activityclose.finish();
					}
					ex.getMessage();
					
					
				}
				
				
			}
			else //if offline
			{
				// Offline, the flag tells the handler to dismiss the progress dialog and show the
				// offline toast.
				Bundle bun =new Bundle();
				bun.putSerializable("Message", 1);
				Message msg=loadingHandler.obtainMessage();
				msg.setData(bun);
				loadingHandler.sendMessage(msg);
			}
			
		};
		}.start();
		
		}
		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});

		alertbox.show();
		}
		catch(Exception ex)
		{
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activityclose = AppData.arrLoadedActivity.get(i);
				activityclose.finish();
			}
			ex.printStackTrace();
		}
	}
	/**===========================================
	 * Parse Server Xml response of the delete request
	 * @param URL
	 * ===========================================*/
	protected void sendActionRequest(String URL)
	{
		
		try
		{
		
		if(AppData.isOnline(this))
		{
		
					AllHttpResponseParser m_myuniversalParserHelper=new AllHttpResponseParser();
					if (responsereference!= null) {
						m_myuniversalParserHelper.setMyAllHttpResponse(responsereference);
					}
				 	m_myuniversalParserHelper = (AllHttpResponseParser) AppData
				 			.getParseResult(URL,m_myuniversalParserHelper);
					responsereference=m_myuniversalParserHelper.getMyAllHttpResponse();
			       
				
				
		}
		else
		{
			// Offline, responsereference keeps its earlier value.
			AppData.showToastOnUiThread(WeldeTecGallery.this, AppData.msg_noInternet);
		}
		}
		catch(Exception ex)
		{
			// Clearing the response here makes the delete handler report "Not deleted" instead of
			// reading an old result.
			responsereference = null;
			AppData.arrLoadedActivity.add(this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activityclose = AppData.arrLoadedActivity.get(i);
				activityclose.finish();
			}
			ex.printStackTrace();
		}
		
	}

	@Override
	public void onDsiplayMessage(String message) {
		
			try
			{
				textBeforeSmiley =editcomment.getText().toString();
				
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
				
			}
			editcomment.setText(textBeforeSmiley + message);
				
				
		
	}
	public class ImageDownloader {

	    /**
	     * Starts a new task for each call, with no caching, so each row shown fetches its avatar
	     * again.
	     */
	    public void download(String url, ImageView imageView) {
	            BitmapDownloaderTask task = new BitmapDownloaderTask(imageView);
	            task.execute(url);
	    	
	    }
	}

	/**
	 * Doing the image download and converting to bitmap in the background
	 *
	 */

	class BitmapDownloaderTask extends AsyncTask<String, Void, Bitmap> {
	    /**
	     * The view that receives the downloaded bitmap.
	     */
	    private final ImageView imageViewReference;

	    public BitmapDownloaderTask(ImageView imageView) {
	            imageViewReference = imageView;
	    }

	    @Override
	    // Actual download method, run in the task thread
	    protected Bitmap doInBackground(String... params) {
	            // params comes from the execute() call: params[0] is the url.
	            return downloadBitmap(params[0]);
	    }
	    @Override
	    // Once the image is downloaded, associates it to the imageView
	    protected void onPostExecute(Bitmap bitmap) {
	            // A cancelled task sets null, and a failed download also delivers null, which
	            // clears the image view.
	            if (isCancelled()) {
	                    bitmap = null;
	            }

	            if (imageViewReference != null) {
	                      imageViewReference.setImageBitmap(bitmap);
	                      
	                       imageViewReference.refreshDrawableState();
	            }
	    }
	}

	/**
	 * Returns null on a malformed URL, an IO error, or data that BitmapFactory cannot decode.
	 */
	private Bitmap downloadBitmap(String imgURL) {
        URL imgURL1;
        Bitmap bitmap=null;
        try {          
              imgURL1=new URL(imgURL);
              bitmap =BitmapFactory.decodeStream((InputStream)imgURL1.getContent());
              
        } catch (MalformedURLException e) {
              e.printStackTrace();
        } catch (IOException e) {
              e.printStackTrace();
        }
        return bitmap;
  }				

	
}
