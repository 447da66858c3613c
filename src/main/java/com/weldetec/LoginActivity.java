/*
 * Implements the login screen and the app-version gate that runs before every login. onCreate
 * chooses a path from the saved "userid" and "password" preferences and AppData.loginCheck: it
 * either logs in at once through goToHome or builds the login form. Both paths reach
 * Versioncontrol, which fetches a version list into loc and then either starts the login or offers
 * a newer build for download. startLogin runs CallWebService on a worker thread, which
 * authenticates with typed or stored credentials depending on the "id" preference. On success it
 * registers for GCM, opens HomeActivity and finishes; Download, LoadUrl and openFolder fetch and
 * install an update using appname and appurl.
 */
package com.weldetec;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;
import com.weldetec.BaseObject.AppVersion;
import com.weldetec.Constant.Constant;
import com.weldetec.Constant.NotifyInfo;
import com.weldetec.Constant.OnInstall;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.Layout.InfoScreen;
import com.weldetec.parser.ParseContent;
import com.weldetec.utility.AppData;
import com.weldetec.utility.AppVersionService;
import com.weldetec.utility.WebServiceHelper;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Acts as the NotifyInfo callback for the info dialog and as the OnInstall callback handed to
 * DownloadFile in LoadUrl.
 */
public class LoginActivity extends Activity implements NotifyInfo, OnInstall {
	private static final int PICKFILE_RESULT_CODE = 1;
	/**
	 * GCM registration id read in goToHome and CallWebService and copied into AppData.deviceid; an
	 * empty value means the device has no id yet, so GCMRegistrar.register is called instead of
	 * the server registration task.
	 */
	String regId;
	/**
	 * Holds the server-registration task while it runs; onPostExecute sets it back to null, and
	 * onDestroy cancels it if it is still set.
	 */
	AsyncTask<Void, Void, Void> mRegisterTask;
	public AlertDialog maleart;
	private CheckBox check_box;
	/**
	 * Set from the intent extra "key"; stays 0 when the activity starts without extras, because
	 * the lookup's exception is caught, and only the value 1 shows the activation toast.
	 */
	private int launchKey;
	/**
	 * Remember-credentials flag, loaded from the "chech" preference; CallWebService saves the
	 * typed userid and password only when it is true after a successful first login.
	 */
	private boolean ischecked = false;
	EditText mEditText_userid;
	EditText mEditText_password;
	WebServiceHelper obj_WebServiceHelper;
	/**
	 * Progress dialog created by startLogin; the handler in startLogin dismisses it after
	 * CallWebService returns, and the both-fields-empty branches dismiss it directly as well.
	 */
	ProgressDialog dialog;
	/**
	 * Default shared preferences holding "userid", "password", the "chech" remember flag and the
	 * "id" mode (1 authenticates with stored credentials, 0 with the typed fields).
	 */
	SharedPreferences storeinfo;
	/**
	 * Name and download URL of the newer build chosen by Versioncontrol; Download, LoadUrl and
	 * openFolder read them, so Versioncontrol must set them before any download starts.
	 */
	String appname;
	String appurl;
	InfoScreen infoView;
	/**
	 * Replaced by each successful parseXmlData call; when parsing fails before the assignment, the
	 * earlier value (or null) stays and Versioncontrol reads that.
	 */
	ParseContent loc;

	Context cntx = this;

	private ImageButton info_btn, login_btn;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fails fast with a NullPointerException if a GCM setting is missing, then lets
		// GCMRegistrar verify the device and manifest before any UI is built.
		checkNotNull(CommonUtilities.SERVER_URL,
				"SERVER_URL");
		checkNotNull(CommonUtilities.SENDER_ID, "SENDER_ID");
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		// Must run before setContentView, which only happens later inside the branches below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		storeinfo = PreferenceManager.getDefaultSharedPreferences(this);
		AppData.setProfileLocation = false;

		// Launched again from the launcher while a task already exists
		if (!isTaskRoot()) {
			// When the launcher starts the activity while a task already exists, finishing here
			// brings back that task instead of stacking a second login screen on it.
			final Intent intent = getIntent();
			final String intentAction = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
					&& intentAction != null
					&& intentAction.equals(Intent.ACTION_MAIN)) {
				finish();
				return;
			}
		}

		// Four-way dispatch on stored credentials and AppData.loginCheck: both stored with 0 logs
		// in at once; none stored with 0 shows the form; none stored with 1, or both stored with
		// 1, shows the form and resets loginCheck. If only one of userid or password is stored, no
		// branch matches and no layout is set.
		if (storeinfo.getString("userid", null) != null
				&& storeinfo.getString("password", null) != null
				&& AppData.loginCheck == 0) {
			// An "id" of 1 makes CallWebService use the stored credentials; isLoaded2ndtime lets
			// parseXmlData show a no-connection toast on an IOException.
			storeinfo.edit().putLong("id", 1).commit();
			AppData.isLoaded2ndtime = true;
			goToHome();
		} else if (storeinfo.getString("userid", null) == null
				&& storeinfo.getString("password", null) == null
				&& AppData.loginCheck == 0) {
			// An "id" of 0 makes CallWebService read the typed fields rather than the stored
			// credentials.
			setContentView(R.layout.login);
			storeinfo.edit().putLong("id", 0).commit();
			AppData.appLodedFirstTime = true;

			// getExtras() is null when no extras were passed; the resulting exception is caught
			// and launchKey keeps its default of 0.
			try {
				launchKey = getIntent().getExtras().getInt("key");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (launchKey == 1) {
				Toast.makeText(
						getApplicationContext(),
						"Thank you for Registering.\nYour account NEEDS to be activated before you can login\nAn activation code was sent to you in your email address",
						Toast.LENGTH_LONG).show();

			}
			// When the version is disabled, the version service is stopped and the user is told,
			// but the form is still built and the login button still works.
			if (AppData.isDisableVersion) {
				Intent i = new Intent(this, AppVersionService.class);
				stopService(i);
				Toast.makeText(getApplicationContext(),
						"The App is currently disabled for maintainance...Please try again later !!!", 
						Toast.LENGTH_LONG).show();
			}
			check_box = (CheckBox) findViewById(R.id.check_box);
			UCApplication UCApp = (UCApplication) getApplication();
			UCApp.setDeiveType(this);
			login_btn = (ImageButton) findViewById(R.id.login_btn);
			login_btn.setClickable(true);
			info_btn = (ImageButton) findViewById(R.id.info_btn);

			mEditText_userid = (EditText) findViewById(R.id.textUserID);
			mEditText_password = (EditText) findViewById(R.id.textPassword);
			mEditText_userid.requestFocus();

			// Joinbtn Click Listener
			ImageButton btnjoin = (ImageButton) findViewById(R.id.join_btn);
			// The join link, the forgot-password link and onNotifyInfo all open New_profile_page
			// and differ only in the "password" extra: 0, 1 or 2.
			btnjoin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent in = new Intent();
					Bundle bun = new Bundle();
					bun.putInt("password", 0);
					in.setClass(LoginActivity.this, New_profile_page.class);
					in.putExtras(bun);
					startActivity(in);
				}
			});
			// txt forgot password Click Listener
			TextView txtforgot = (TextView) findViewById(R.id.txt_forgetpass);
			txtforgot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					Bundle bun = new Bundle();
					bun.putInt("password", 1);
					it.setClass(LoginActivity.this, New_profile_page.class);
					it.putExtras(bun);
					startActivity(it);
				}
			});
			// The "" default makes a missing key and a stored empty string both leave the field
			// empty.
			if (storeinfo.getString("userid", "").equals("")) {
				mEditText_userid.setText("");
			} else {
				mEditText_userid.setText(storeinfo.getString("userid", null));
			}
			if (storeinfo.getString("password", "").equals("")) {
				mEditText_password.setText("");
			} else {

				String pass = storeinfo.getString("password", null);
				mEditText_password.setText(pass);
			}

			// Prefilled values survive only when the remember flag was saved as true; otherwise
			// both fields are cleared again.
			ischecked = storeinfo.getBoolean("chech", false);
			if (ischecked == true) {
				check_box.setChecked(true);
			} else {
				mEditText_userid.setText("");
				mEditText_password.setText("");
				check_box.setChecked(false);
			}
			// The listener flips ischecked on every change instead of copying isChecked, so the
			// two stay equal only because the lines above set the box to match ischecked first.
			check_box
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							if (ischecked)
								ischecked = false;
							else
								ischecked = true;
						}
					});
			// Information Click Listener
			infoView = new InfoScreen(LoginActivity.this);
			// The info dialog holds a terms-and-privacy link: Html.fromHtml turns the anchor
			// markup into a link span, and LinkMovementMethod makes that span respond to taps.
			infoView.setContentView(R.layout.info);
			infoView.setCancelable(true);
			TextView txtTermsandPrivacy = (TextView) infoView
					.findViewById(R.id.txtTermsandPrivacy);

			String visibleURL = "Terms and Privacy";

			String linkAtext = "<a href=\" + realURL + \"\">" + visibleURL
					+ "</a>"; // HTML text

			txtTermsandPrivacy.setText(Html.fromHtml(linkAtext));
			txtTermsandPrivacy.setMovementMethod(LinkMovementMethod
					.getInstance());

			// Login Click event
			login_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Blocks repeated taps: the button is disabled at once and a background thread
					// enables it again after 3000 ms.
					login_btn.setClickable(false);
					// Forces CallWebService to authenticate with the typed fields, whatever
					// onCreate stored in "id".
					storeinfo.edit().putLong("id", 0).commit();
					new Thread(new Runnable() {
						public void run() {
							try {
								Thread.sleep(3000);
								login_btn.setClickable(true);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}).start();
					// Without a connection only AppData's toast appears; with one, the version
					// check runs and leads to startLogin when the check allows it.
					if (AppData.isOnline(LoginActivity.this))
						Versioncontrol();
					else
						AppData.showToast(LoginActivity.this);

				}
			});
			// Info Click event
			info_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Registers this activity as the callback before showing, so the dialog can
					// reach onNotifyInfo.
					infoView.setNotifyInfo(LoginActivity.this);
					infoView.show();

				}
			});
		} else if (storeinfo.getString("userid", null) == null
				&& storeinfo.getString("password", null) == null
				&& AppData.loginCheck == 1) {
			// Reached when loginCheck is 1 and nothing is stored; "id" becomes 1 and loginCheck
			// goes back to 0, so the next creation uses the normal cases. The form setup below
			// mirrors the branch above.
			setContentView(R.layout.login);
			storeinfo.edit().putLong("id", 1).commit();
			AppData.loginCheck = 0;

			try {
				launchKey = getIntent().getExtras().getInt("key");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (launchKey == 1) {
				Toast.makeText(
						getApplicationContext(),
						"Thank you for Registering.\nYour account NEEDS to be activated before you can login\nAn activation code was sent to you in your email address",
						Toast.LENGTH_LONG).show();

			}
			if (AppData.isDisableVersion) {
				Intent i = new Intent(this, AppVersionService.class);
				stopService(i);
				Toast.makeText(getApplicationContext(),
						"The App is currently disabled for maintainance...Please try again later !!!", 
						Toast.LENGTH_LONG).show();
			}
			check_box = (CheckBox) findViewById(R.id.check_box);
			UCApplication UCApp = (UCApplication) getApplication();
			UCApp.setDeiveType(this);
			login_btn = (ImageButton) findViewById(R.id.login_btn);
			login_btn.setClickable(true);
			info_btn = (ImageButton) findViewById(R.id.info_btn);

			mEditText_userid = (EditText) findViewById(R.id.textUserID);
			mEditText_password = (EditText) findViewById(R.id.textPassword);
			mEditText_userid.requestFocus();

			// Joinbtn Click Listener
			ImageButton btnjoin = (ImageButton) findViewById(R.id.join_btn);
			btnjoin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent in = new Intent();
					Bundle bun = new Bundle();
					bun.putInt("password", 0);
					in.setClass(LoginActivity.this, New_profile_page.class);
					in.putExtras(bun);
					startActivity(in);
				}
			});
			// txt forgot password Click Listener
			TextView txtforgot = (TextView) findViewById(R.id.txt_forgetpass);
			txtforgot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					Bundle bun = new Bundle();
					bun.putInt("password", 1);
					it.setClass(LoginActivity.this, New_profile_page.class);
					it.putExtras(bun);
					startActivity(it);
				}
			});
			if (storeinfo.getString("userid", "").equals("")) {
				mEditText_userid.setText("");
			} else {
				mEditText_userid.setText(storeinfo.getString("userid", null));
			}
			if (storeinfo.getString("password", "").equals("")) {
				mEditText_password.setText("");
			} else {

				String pass = storeinfo.getString("password", null);
				mEditText_password.setText(pass);
			}

			ischecked = storeinfo.getBoolean("chech", false);
			if (ischecked == true) {
				check_box.setChecked(true);
			} else {
				mEditText_userid.setText("");
				mEditText_password.setText("");
				check_box.setChecked(false);
			}
			check_box
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							if (ischecked)
								ischecked = false;
							else
								ischecked = true;
						}
					});
			// Information Click Listener
			infoView = new InfoScreen(LoginActivity.this);
			infoView.setContentView(R.layout.info);
			infoView.setCancelable(true);
			TextView txtTermsandPrivacy = (TextView) infoView
					.findViewById(R.id.txtTermsandPrivacy);

			String visibleURL = "Terms and Privacy";

			String linkAtext = "<a href=\" + realURL + \"\">" + visibleURL
					+ "</a>"; // HTML text

			txtTermsandPrivacy.setText(Html.fromHtml(linkAtext));
			txtTermsandPrivacy.setMovementMethod(LinkMovementMethod
					.getInstance());

			// Login Click event
			login_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					login_btn.setClickable(false);
					storeinfo.edit().putLong("id", 0).commit();
					new Thread(new Runnable() {
						public void run() {
							try {
								Thread.sleep(3000);
								login_btn.setClickable(true);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}).start();
					if (AppData.isOnline(LoginActivity.this))
						Versioncontrol();
					else
						AppData.showToast(LoginActivity.this);

				}
			});
			// Info Click event
			info_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					infoView.setNotifyInfo(LoginActivity.this);
					infoView.show();

				}
			});
		} else if (storeinfo.getString("userid", null) != null
				&& storeinfo.getString("password", null) != null
				&& AppData.loginCheck == 1) {

			// Reached when loginCheck is 1 even though credentials are stored: the form is shown
			// instead of the automatic login, and loginCheck is reset to 0. The setup below
			// mirrors the first form branch.
			setContentView(R.layout.login);
			storeinfo.edit().putLong("id", 1).commit();
			AppData.loginCheck = 0;

			try {
				launchKey = getIntent().getExtras().getInt("key");
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (launchKey == 1) {
				Toast.makeText(
						getApplicationContext(),
						"Thank you for Registering.\nYour account NEEDS to be activated before you can login\nAn activation code was sent to you in your email address",
						Toast.LENGTH_LONG).show();

			}
			if (AppData.isDisableVersion) {
				Intent i = new Intent(this, AppVersionService.class);
				stopService(i);
				Toast.makeText(getApplicationContext(),
						"The App is currently disabled for maintainance...Please try again later !!!", 
						Toast.LENGTH_LONG).show();
			}
			check_box = (CheckBox) findViewById(R.id.check_box);
			UCApplication UCApp = (UCApplication) getApplication();
			UCApp.setDeiveType(this);
			login_btn = (ImageButton) findViewById(R.id.login_btn);
			login_btn.setClickable(true);
			info_btn = (ImageButton) findViewById(R.id.info_btn);

			mEditText_userid = (EditText) findViewById(R.id.textUserID);
			mEditText_password = (EditText) findViewById(R.id.textPassword);
			mEditText_userid.requestFocus();

			// Joinbtn Click Listener
			ImageButton btnjoin = (ImageButton) findViewById(R.id.join_btn);
			btnjoin.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent in = new Intent();
					Bundle bun = new Bundle();
					bun.putInt("password", 0);
					in.setClass(LoginActivity.this, New_profile_page.class);
					in.putExtras(bun);
					startActivity(in);
				}
			});
			// txt forgot password Click Listener
			TextView txtforgot = (TextView) findViewById(R.id.txt_forgetpass);
			txtforgot.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent it = new Intent();
					Bundle bun = new Bundle();
					bun.putInt("password", 1);
					it.setClass(LoginActivity.this, New_profile_page.class);
					it.putExtras(bun);
					startActivity(it);
				}
			});
			if (storeinfo.getString("userid", "").equals("")) {
				mEditText_userid.setText("");
			} else {
				mEditText_userid.setText(storeinfo.getString("userid", null));
			}
			if (storeinfo.getString("password", "").equals("")) {
				mEditText_password.setText("");
			} else {

				String pass = storeinfo.getString("password", null);
				mEditText_password.setText(pass);
			}

			ischecked = storeinfo.getBoolean("chech", false);
			if (ischecked == true) {
				check_box.setChecked(true);
			} else {
				mEditText_userid.setText("");
				mEditText_password.setText("");
				check_box.setChecked(false);
			}
			check_box
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							if (ischecked)
								ischecked = false;
							else
								ischecked = true;
						}
					});
			// Information Click Listener
			infoView = new InfoScreen(LoginActivity.this);
			infoView.setContentView(R.layout.info);
			infoView.setCancelable(true);
			TextView txtTermsandPrivacy = (TextView) infoView
					.findViewById(R.id.txtTermsandPrivacy);

			String visibleURL = "Terms and Privacy";

			String linkAtext = "<a href=\" + realURL + \"\">" + visibleURL
					+ "</a>"; // HTML text

			txtTermsandPrivacy.setText(Html.fromHtml(linkAtext));
			txtTermsandPrivacy.setMovementMethod(LinkMovementMethod
					.getInstance());

			// Login Click event
			login_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					login_btn.setClickable(false);
					storeinfo.edit().putLong("id", 0).commit();
					new Thread(new Runnable() {
						public void run() {
							try {
								Thread.sleep(3000);
								login_btn.setClickable(true);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}).start();
					if (AppData.isOnline(LoginActivity.this))
						Versioncontrol();
					else
						AppData.showToast(LoginActivity.this);

				}
			});
			// Info Click event
			info_btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					infoView.setNotifyInfo(LoginActivity.this);
					infoView.show();

				}
			});

		}

	}

	/**
	 * Automatic-login path with no form shown: it registers the message receiver, gets or requests
	 * a GCM id, and then runs Versioncontrol. That leads to startLogin, and with "id" at 1
	 * CallWebService logs in with the stored credentials.
	 */
	private void goToHome() {
		checkNotNull(CommonUtilities.SERVER_URL,
				"SERVER_URL");
		checkNotNull(CommonUtilities.SENDER_ID, "SENDER_ID");
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		registerReceiver(mHandleMessageReceiver, new IntentFilter(
				"com.weldetec.DISPLAY_MESSAGE"));
		regId = GCMRegistrar.getRegistrationId(this);
		AppData.deviceid = regId;
		// An empty id means the device is not registered with GCM yet, so registration is
		// requested here; otherwise the id is sent to the app server only if GCMRegistrar says it
		// was not sent before.
		if (regId.equals("")) {
			GCMRegistrar.register(this, CommonUtilities.SENDER_ID);
		} else {
			if (!GCMRegistrar.isRegisteredOnServer(this)) {
				final Context context = this;
				mRegisterTask = new AsyncTask<Void, Void, Void>() {

					@Override
					protected Void doInBackground(Void... params) {

						// Runs off the UI thread because ServerUtilities.register contacts the app
						// server; on failure the GCM registration is undone, so a later start will
						// register again.
						boolean registered = ServerUtilities.register(context,
								regId);
						if (!registered) {
							GCMRegistrar.unregister(context);
						}
						return null;
					}

					@Override
					protected void onPostExecute(Void result) {
						mRegisterTask = null;
					}

				};
				mRegisterTask.execute(null, null, null);
			}
		}

		Versioncontrol();
	}

	// Receiving push messages
	private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getExtras().getString("message");
		}
	};

	@Override
	protected void onDestroy() {
		// Cancels a server registration still in progress so it does not run on after the activity
		// is gone.
		if (mRegisterTask != null) {
			mRegisterTask.cancel(true);
		}
		super.onDestroy();
	}

	/**
	 * Throws a NullPointerException whose message is R.string.error_config formatted with the name
	 * of the missing setting.
	 */
	private void checkNotNull(Object reference, String name) {
		if (reference == null) {
			throw new NullPointerException(getString(R.string.error_config,
					name));
		}
	}

	/**
	 * Fetches the version list synchronously and compares it with two integer resources. Example:
	 * UCVersionCodeArray "3", UCVersionCode "2" and 5 entries give 5 >= 3; if entry 2 has status 1
	 * or test "1", login starts; otherwise entries 3 and 4 are searched for the first with status
	 * 1 or test "1", and a download dialog opens for it. If none is found, nothing happens. Parse
	 * and index errors land in the outer catch.
	 */
	public void Versioncontrol() {
		try {
			String _Url = Constant.ServerAddress + "xml_apps_versions.php";
			parseXmlData(_Url);

			ArrayList<AppVersion> arrayversion = null;
			try {
				arrayversion = loc.getArrayAppVersion();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A null list, when parsing failed or getArrayAppVersion threw, ends the check without
			// starting login or showing a message.
			if (arrayversion != null) {
				String ucVersionTest = getResources().getString(
						R.string.UCVersionCodeArray);
				String ucVersionCheck = getResources().getString(
						R.string.UCVersionCode);

				if (arrayversion.size() >= Long.parseLong(ucVersionTest)) {
					if (arrayversion.get((int) Long.parseLong(ucVersionCheck))
							.getAPP_VERSION_STATUS() == 1) {
						startLogin();
					} else {
						if (arrayversion.get(
								(int) Long.parseLong(ucVersionCheck))
								.getAPP_VERSION_TEST().equals("1")) {
							startLogin();
						} else {

							for (int j = (int) Long.parseLong(ucVersionTest); j < arrayversion
									.size(); j++) {

								if (arrayversion.get(j).getAPP_VERSION_STATUS() == 1) {

									// Dialog for an active newer build: it is cancelable, and its
									// fields appname and appurl are set before show so the
									// Download button uses this entry.
									final Dialog dialog = new Dialog(this);
									dialog.getWindow();
									// The title feature must be removed before setContentView on
									// the dialog.
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // dialog has no title
									dialog.setContentView(R.layout.versiondownload);
									dialog.setCancelable(true);
									TextView txtDownload = (TextView) dialog
											.findViewById(R.id.txtdownload);
									TextView txtCancel = (TextView) dialog
											.findViewById(R.id.txtcancel);

									appname = arrayversion.get(j)
											.getAPP_VERSION_NAME();
									appurl = arrayversion.get(j)
											.getAPP_VERSION_URL();

									txtDownload
											.setOnClickListener(new View.OnClickListener() {

												public void onClick(View v) {
													dialog.dismiss();
													// Creates the UcDownload folder on external storage
													// when it is missing; Download runs in both cases.
													File folder = new File(
															Environment
																	.getExternalStorageDirectory()
																	+ "/UcDownload");
													if (!folder.exists()) {
														folder.mkdir();
														LoginActivity.this
																.Download();
													} else {
														LoginActivity.this
																.Download();
													}
												}

											});
									txtCancel
											.setOnClickListener(new View.OnClickListener() {

												public void onClick(View v) {
													// Declining the update sets AppData.isAllowLogin and
													// only closes the dialog; login is not started from
													// here.
													AppData.isAllowLogin = true;
													dialog.dismiss();
												}
											});
									dialog.show();
									// Stops at the first matching entry, so at most one download
									// dialog is shown.
									break;
								} else if (arrayversion.get(j)
										.getAPP_VERSION_TEST().equals("1")) {

									// Same dialog for a test build, except that it is not
									// cancelable, so only the Download or Cancel buttons close it.
									final Dialog dialog = new Dialog(this);
									dialog.getWindow();
									dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); // dialog has no title
									dialog.setContentView(R.layout.versiondownload);
									dialog.setCancelable(false);
									TextView txtDownload = (TextView) dialog
											.findViewById(R.id.txtdownload);
									TextView txtCancel = (TextView) dialog
											.findViewById(R.id.txtcancel);

									appname = arrayversion.get(j)
											.getAPP_VERSION_NAME();
									appurl = arrayversion.get(j)
											.getAPP_VERSION_URL();

									txtDownload
											.setOnClickListener(new View.OnClickListener() {

												public void onClick(View v) {
													dialog.dismiss();
													File folder = new File(
															Environment
																	.getExternalStorageDirectory()
																	+ "/UcDownload");
													if (!folder.exists()) {
														folder.mkdir();
														LoginActivity.this
																.Download();
													} else {
														LoginActivity.this
																.Download();
													}
												}

											});
									txtCancel
											.setOnClickListener(new View.OnClickListener() {

												public void onClick(View v) {
													AppData.isAllowLogin = true;
													dialog.dismiss();
												}
											});
									dialog.show();
									break;
								}
							}

						}
					}
				} else {
					// The list has fewer entries than UCVersionCodeArray requires, so the user is
					// told and login is not started.
					Toast.makeText(getApplicationContext(),
							"No higher version is active now",
							Toast.LENGTH_SHORT).show();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Looks for an earlier download at the fixed path under UcDownload built from appname; if the
	 * file is missing it downloads from appurl, otherwise it offers to install the existing file
	 * now or later.
	 */
	public void Download() {

		File file = new File(Environment.getExternalStorageDirectory()
				+ "/UcDownload/UrbanCliq" + appname + ".apk");
		if (!file.exists()) {

			LoadUrl(appurl);

		} else {
			AlertDialog.Builder alertboxclose = new AlertDialog.Builder(this);
			alertboxclose
					.setMessage(
							"You have Already downloaded the app.\nDo you want to install the new version now ?")
					.setPositiveButton("Install",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									openFolder();
								}
							})
					.setNegativeButton("Later",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

								}
							}).show();
		}
	}

	public void startLogin() {
		// Shows an indeterminate progress dialog; the handler is created here on the calling
		// thread, so its dismiss runs on that thread once the worker posts a message.
		dialog = ProgressDialog.show(this, "", "Loading....", true);
		Handler loadingHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				try {
					// Any exception from dismiss, for example when the window is already gone, is
					// ignored.
					dialog.dismiss();
				} catch (Exception e) {
				}
			}
		};
		new Thread() {
			@Override
			public void run() {
				// Looper.prepare lets CallWebService create Toasts and alert dialogs on this
				// worker thread; Looper.loop then handles their messages here after the handler
				// has been signalled.
				Looper.prepare();
				CallWebService();
				Message msg = loadingHandler.obtainMessage();
				loadingHandler.sendMessage(msg);
				Looper.loop();
				Looper.myLooper().quit();
			}
		}.start();
	}

	/**
	 * Shows a non-cancelable horizontal progress bar from 0 to 100 and starts DownloadFile with it
	 * and appname; this activity is given as the OnInstall callback, and appurl is passed as the
	 * download URL.
	 */
	private void LoadUrl(String url) {
		ProgressDialog mProgressDialog;
		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setMessage("Downloading updated version");
		mProgressDialog.setIndeterminate(false);
		mProgressDialog.setCancelable(false);
		mProgressDialog.setMax(100);
		mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		final DownloadFile downloadFile = new DownloadFile(mProgressDialog,
				this, appname);
		downloadFile.setObjOnInstall(this);
		downloadFile.execute(url);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first BACK press (repeat count 0) finishes the activity and consumes the event;
		// repeats and other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs on the startLogin worker thread. If there is no active network, getActiveNetworkInfo
	 * returns null and the outer catch shows the no-connection toast. "id" 0 authenticates with
	 * the typed fields and "id" 1 with the stored credentials. Success stores state, registers for
	 * GCM, opens HomeActivity and finishes; otherwise an alert or toast explains the failure.
	 */
	private void CallWebService() {
		try {
			ConnectivityManager connec = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
			if (connec.getActiveNetworkInfo().isConnectedOrConnecting()) {

				if (storeinfo.getLong("id", 0) == 0) {
					if (!mEditText_userid.getText().toString()
							.equalsIgnoreCase("")
							&& !mEditText_password.getText().toString()
									.equalsIgnoreCase("")) {

						// The login URL is built from the field contents and trimmed;
						// UCGlobal.UserObj.ParseXMLData returns true when the server's reply shows
						// a valid login.
						String AuthUrl = WebServiceURL.GETLOGINURLFIRST(
								mEditText_userid.getText(),
								mEditText_password.getText()).trim();
						try {
							if (UCGlobal.UserObj.ParseXMLData(AuthUrl)) {

								// Credentials are saved only when remember is on, but the flag
								// itself is saved either way, so onCreate clears the fields on the
								// next start when it is off.
								if (ischecked == true) {
									storeinfo
											.edit()
											.putString(
													"userid",
													mEditText_userid.getText()
															.toString())
											.commit();
									storeinfo
											.edit()
											.putString(
													"password",
													mEditText_password
															.getText()
															.toString())
											.commit();
								}
								storeinfo.edit().putBoolean("chech", ischecked)
										.commit();
								AppData.isLoggedIn = true;
								// Starts the version service only once login has succeeded;
								// onCreate stops it again when the version is disabled.
								startService(new Intent(this,
										AppVersionService.class));
								Intent i = new Intent(this, HomeActivity.class);
								// Same GCM sequence as goToHome: register the receiver, read the
								// id, then register with GCM or with the app server as needed.
								registerReceiver(
										mHandleMessageReceiver,
										new IntentFilter(
												"com.weldetec.DISPLAY_MESSAGE"));
								regId = GCMRegistrar.getRegistrationId(this);
								AppData.deviceid = regId;
								if (regId.equals("")) {
									GCMRegistrar.register(this,
											CommonUtilities.SENDER_ID);
								} else {
									if (!GCMRegistrar
											.isRegisteredOnServer(this)) {
										final Context context = this;
										mRegisterTask = new AsyncTask<Void, Void, Void>() {

											@Override
											protected Void doInBackground(
													Void... params) {

												boolean registered = ServerUtilities
														.register(context,
																regId);
												if (!registered) {
													GCMRegistrar
															.unregister(context);
												}
												return null;
											}

											@Override
											protected void onPostExecute(
													Void result) {
												mRegisterTask = null;
											}

										};
										mRegisterTask
												.execute(null, null, null);
									}
								}
								// Finishing removes the login screen from the back stack once
								// HomeActivity is started.
								startActivity(i);
								finish();
							} else {

								WeldeTecAlert("Invalid username or password.");
							}
						} catch (ParserConfigurationException e) {
							Toast.makeText(getApplicationContext(),
									"No internet connection . Please try it again.",
									Toast.LENGTH_SHORT).show();
						} catch (SAXException e) {
							Toast.makeText(getApplicationContext(),
									"Problem accessing web service. Please try it again.",
									Toast.LENGTH_SHORT).show();
						} catch (IOException e) {
							Toast.makeText(getApplicationContext(),
									"Problem accessing web service. Please try it again.",
									Toast.LENGTH_SHORT).show();
						}
					} else if (mEditText_userid.getText().toString()
							.equalsIgnoreCase("")
							&& !mEditText_password.getText().toString()
									.equalsIgnoreCase("")) {
						// Each incomplete-input case turns remember off and saves that, before the
						// alert asks for the missing value.
						ischecked = false;
						storeinfo.edit().putBoolean("chech", ischecked)
								.commit();
						WeldeTecAlert("Please enter your username.");
					} else if (!mEditText_userid.getText().toString()
							.equalsIgnoreCase("")
							&& mEditText_password.getText().toString()
									.equalsIgnoreCase("")) {
						ischecked = false;
						storeinfo.edit().putBoolean("chech", ischecked)
								.commit();
						WeldeTecAlert("Please enter your password.");
					} else if (mEditText_userid.getText().toString()
							.equalsIgnoreCase("")
							&& mEditText_password.getText().toString()
									.equalsIgnoreCase("")) {
						ischecked = false;
						storeinfo.edit().putBoolean("chech", ischecked)
								.commit();
						WeldeTecAlert("Please enter your username and password.");
						// The both-empty branch also dismisses the progress dialog here; the later
						// dismiss from the handler then hits an exception that startLogin ignores.
						dialog.dismiss();
					}
				} else {
					// Stored-credentials path; a missing stored value makes toString throw, and
					// the outer catch shows the no-connection toast.
					if (!storeinfo.getString("userid", null).toString()
							.equalsIgnoreCase("")
							&& !storeinfo.getString("password", null).toString()
									.equalsIgnoreCase("")) {
						// Unlike the typed path, the URL is built with GETLOGINURL from the stored
						// strings, and nothing is saved back to the preferences on success.
						String AuthUrl = WebServiceURL.GETLOGINURL(storeinfo
								.getString("userid", null), storeinfo
								.getString("password", null));
						try {
							if (UCGlobal.UserObj.ParseXMLData(AuthUrl)) {

								AppData.isLoggedIn = true;
								startService(new Intent(this,
										AppVersionService.class));
								Intent i = new Intent(this, HomeActivity.class);
								checkNotNull(
										CommonUtilities.SERVER_URL,
										"SERVER_URL");
								checkNotNull(CommonUtilities.SENDER_ID,
										"SENDER_ID");
								// Make sure the device has the proper
								// dependencies.
								GCMRegistrar.checkDevice(this);
								// Make sure the manifest was properly set.
								GCMRegistrar.checkManifest(this);
								registerReceiver(
										mHandleMessageReceiver,
										new IntentFilter(
												"com.weldetec.DISPLAY_MESSAGE"));
								regId = GCMRegistrar.getRegistrationId(this);
								AppData.deviceid = regId;
								if (regId.equals("")) {
									GCMRegistrar.register(this,
											CommonUtilities.SENDER_ID);
								} else {
									if (!GCMRegistrar
											.isRegisteredOnServer(this)) {
										final Context context = this;
										mRegisterTask = new AsyncTask<Void, Void, Void>() {

											@Override
											protected Void doInBackground(
													Void... params) {

												boolean registered = ServerUtilities
														.register(context,
																regId);
												if (!registered) {
													GCMRegistrar
															.unregister(context);
												}
												return null;
											}

											@Override
											protected void onPostExecute(
													Void result) {
												mRegisterTask = null;
											}

										};
										mRegisterTask
												.execute(null, null, null);
									}
								}
								startActivity(i);
								finish();
							} else {
								WeldeTecAlert("Invalid username or password.");
							}
						} catch (ParserConfigurationException e) {
							Toast.makeText(getApplicationContext(),
									"No internet connection . Please try it again.",
									Toast.LENGTH_SHORT).show();
						} catch (SAXException e) {
							// A SAX failure on this path also turns remember off and saves that,
							// before the toast.
							ischecked = false;
							storeinfo.edit().putBoolean("chech", ischecked)
									.commit();
							Toast.makeText(getApplicationContext(),
									"No internet connection . Please try it again.",
									Toast.LENGTH_SHORT).show();
						} catch (IOException e) {
							Toast.makeText(getApplicationContext(),
									"No internet connection . Please try it again.",
									Toast.LENGTH_SHORT).show();
						}
					} else if (mEditText_userid.getText().toString()
							.equalsIgnoreCase("")
							&& !mEditText_password.getText().toString()
									.equalsIgnoreCase("")) {
						ischecked = false;
						storeinfo.edit().putBoolean("chech", ischecked)
								.commit();
						WeldeTecAlert("Please enter your username.");
					} else if (!mEditText_userid.getText().toString()
							.equalsIgnoreCase("")
							&& mEditText_password.getText().toString()
									.equalsIgnoreCase("")) {
						ischecked = false;
						storeinfo.edit().putBoolean("chech", ischecked)
								.commit();
						WeldeTecAlert("Please enter your password.");
					} else if (mEditText_userid.getText().toString()
							.equalsIgnoreCase("")
							&& mEditText_password.getText().toString()
									.equalsIgnoreCase("")) {
						ischecked = false;
						storeinfo.edit().putBoolean("chech", ischecked)
								.commit();
						WeldeTecAlert("Please enter your username and password.");
						dialog.dismiss();
					}
				}
			} else {
				Toast.makeText(getApplicationContext(),
						"No internet connection . Please try it again.",
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"No internet connection . Please try it again.",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shows a short toast centered on the screen, with zero x and y offsets.
	 */
	private void ShowToast(String msg) {
		Toast _T = Toast.makeText(getApplicationContext(), msg,
				Toast.LENGTH_SHORT);
		_T.setGravity(Gravity.CENTER, 0, 0);
		_T.show();
	}

	/**
	 * Alert titled with the app name that cannot be cancelled by back or an outside touch; only OK
	 * closes it. It is created on the startLogin worker thread, which has its own Looper.
	 */
	private void WeldeTecAlert(String Msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(Msg)
				.setTitle(getString(R.string.app_name))
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		builder.show();
	}

	@Override
	public void onNotifyInfo() {
		Intent in = new Intent();
		Bundle bun = new Bundle();
		bun.putInt("password", 2);
		in.setClass(LoginActivity.this, New_profile_page.class);
		in.putExtras(bun);
		startActivity(in);
	}

	/**
	 * Builds the same path as Download and passes it to ACTION_VIEW with the package-archive MIME
	 * type, which the system handles by opening its package installer.
	 */
	public void openFolder() {
		String fileName = Environment.getExternalStorageDirectory()
				+ "/UcDownload/UrbanCliq" + appname + ".apk";

		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(fileName)),
				"application/vnd.android.package-archive");

		startActivity(intent);
	}

	@Override
	public void installApk() {
		openFolder();
	}

	/**
	 * Builds the URL, sets up a DOM parser that rejects DOCTYPE declarations where supported and
	 * does not expand entity references, and has AppData.parse load the document. A new
	 * ParseContent is then filled and stored in loc only after parsing succeeds.
	 */
	public void parseXmlData(String Mainurl) {
		try {
			URL url = new URL(Mainurl);
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Refuse DOCTYPE declarations where the parser supports it
			try {
				// Some parsers do not support this feature; the exception is printed, and the
				// parser is still created without it.
				dbf.setFeature(
						"http://apache.org/xml/features/disallow-doctype-decl",
						true);
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();

			Document doc = AppData.parse(db, url);
			loc = new ParseContent();
			loc.parseXml(doc);

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// A network failure shows a toast only on the automatic-login path, where
			// isLoaded2ndtime is set; elsewhere it is only printed, and Versioncontrol then reads
			// the old loc.
			if (AppData.isLoaded2ndtime)
				Toast.makeText(getApplicationContext(),
						"No internet connection . Please try it again.",
						Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}
}
