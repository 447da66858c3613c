/*
 * Lets the signed-in user view and edit their profile. onCreate wires each field button either to
 * a single-choice AlertDialog over a fixed string array, or, for Purpose, Personality and
 * Interests, to the Profile_purposeans screen. That screen's result comes back through
 * onActivityResult as a comma-joined string kept in the button's tag. onCreate then starts
 * LoadMessageList, which fetches and parses the current profile on a worker thread; a Handler then
 * calls parsing on the main thread to fill every widget. Saving checks the zip code and an
 * 18-to-100 age taken from the date button's text. It then builds an XML document from the widget
 * texts and tags, posts it as a URL-encoded form field, and lets ParseXMLProfileDATA read the
 * reply's response code to decide whether to close. Most failures add this activity to
 * AppData.arrLoadedActivity and finish every activity in that shared list.
 */
package com.weldetec;

import org.apache.http.HttpStatus;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Xml;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.weldetec.BaseObject.HttpResponseMessage;
import com.weldetec.BaseObject.Searchuseruser;
import com.weldetec.BaseObject.profileEditeAlldata;
import com.weldetec.BaseObject.profileEditsetgetdata;
import com.weldetec.Constant.UCGlobal;
import com.weldetec.Constant.WebServiceURL;
import com.weldetec.parser.profileEditparser;
import com.weldetec.utility.AppData;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HeaderElement;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

public class ProfileEditActivity extends Activity 
{
	private EditText firstnameans;
	private EditText lastnameans;
	private EditText detailsans;
	private EditText partnerans;
	private EditText zipcodeans;
	private TextView usernameans;
	private Button dateofbirthans;
	private Button genderans;
	private Button ethnicityans;
	private Button lelareacodeans;
	private Button statusans;
	private Button sexualityans;
	private Button signans;
	private Button imseekingaand;
	private Button wholiveswithinans;
	private Button purposeans;
	private Button interestsans;
	private Button personalityans;
	private Button hightans;
	private Button bodyans;
	private Button looksans;
	private Button hairans;
	private Button eyesans;
	private Button tobaccoans;
	private Button alcoholans;
	private Button drugsans;
	private Button marijuanaans;
	private Button educationans;
	private Button careerans;
	private Button have_kidsans;
	private Button want_kidsans;
	private Button spiritualityans;
	
	private Button savebuttom;
	
	HttpResponseMessage responsereference;
	/**
	 * Progress dialog shown by Loadsaveprofile for the duration of a save; it is dismissed on the
	 * non-200 path and in both branches of ParseXMLProfileDATA.
	 */
	private ProgressDialog dialog;
	
	// xml parsing
	private profileEditeAlldata profilearrydata;
	profileEditsetgetdata childtag;
	/**
	 * Selector passed to loadURL; only the value 0 is handled there, so URL_LINK is assigned only
	 * while this stays 0.
	 */
	int id=0;
	/**
	 * Progress dialog for the initial profile load; shown in LoadMessageList and dismissed by its
	 * Handler on both the success and offline paths.
	 */
	private ProgressDialog pgdialog;
	/**
	 * Set by loadURL on the main thread before the worker thread in LoadMessageList reads it, so
	 * that call order must be kept.
	 */
	private String URL_LINK;
	/**
	 * Rebuilt on every save from the current user id.
	 */
	private String URL_LINKUPDATE;
	
	
//===================================================================================
	/*******For LgeAreaCode*****/
	public CharSequence[] arr;
	public CharSequence[] arrr;
	//=====================================================================================	
	private String[] genderanscount={" ","Male","Female","Couple"};
	/**
	 * Each single-choice array starts with a blank entry (a space or an empty string), so picking
	 * the first row clears the field. The chosen label itself, not its index, is shown on the
	 * button and later sent to the server as text.
	 */
	private String[] ethnicityanscount={" ","White","Black","Asian","Hispanic","East Indian","Native American","Mediterranean","Middle Eastern","Mixed Race","Other"};
	private String[] statusanscount={" ","Separated","Single","Widowed","Divorced","Married","Attached"};
	private String[] sexualityanscount={"","Straight","Bi-Curious","Bisexual","Gay","Transgender"};
	private String[] signanscount={"","Aries","Taurus","Gemini","Cancer","Leo","Virgo","Libra","Scorpio","Sagittarius","Capricorn","Aquarius","Pisces"};
	private String[] imseekingaandcount={"","Male","Female","Male or Female","Couple","Male, or Female, or Couple","Not Looking"};
	private String[] wholiveswithinanscount={"","Anywhere","My area code","My Province/State","My country","5 miles/8 kms away","10 miles/16 kms away","15 miles/24 kms away","20 miles/32 kms away","25 miles/40 kms away","30 miles/48 kms away","40 miles/64 kms away","50 miles/80 kms away","75 miles/120 kms away","100 miles/160 kms away","125 miles/200 kms away","150 miles/240 kms away","175 miles/280 kms away","200 miles/320 kms away","250 miles/400 kms away","300 miles/480 kms away","350 miles/560 kms away","400 miles/640 kms away","450 miles/720 kms away","500 miles/800 kms away"};
	private String[] hightanscount={"","Short","Very Short","Short to Average","Average","Average to Tall","Tall","Very Tall"};
	private String[] bodyanscount={"","Thin","Slim","Petite","Curvy","Average","Athletic","Proportionate","Muscular","Voluptuous"};
	private String[] looksanscount={"","Ugly","Plain","Average","Not Bad","Good-Looking","Very Good-Looking","Handsome","Gorgeous","Drop-Dead Gorgeous","Jaw-Dropping"};
	private String[] hairanscount={"","Blonde","Brown","Black","Red","Greying","Grey","White","Balding","Hair? What Hair?","Other"};
	private String[] eyesanscount={"","Blue","Brown","Black","Green","Hazel","Grey","Other"};
	private String[] spiritualitycount={"","Christian","Muslim","Hindu","Buddhism","Judaism","Atheism","Other","None"};
	private String[] tobaccocount={"","Strongly Against","Abstainer","Kicking the Habit","Here and There","Social Smoker","Regular Smoker","Like a Chimney"};
	private String[] alcoholcount={"","Strongly Against","Abstainer","Trying to Quit","Now and Then","Drink Socially","Drink Regularly","Usually Loaded"};
	private String[] drugscount={"","Strongly Against","Abstainer","Want to go to Rehab","Once in a While","Social User","Regular User","Stoned Day and Night"};
	private String[] marijuanacount={"","Strongly Against","Abstainer","Kicking the Habit","Here and There","Social Smoker","Regular Smoker","Like a Chimney"};
	private String[] educationcount={"","High School Dropout","High School Graduate","Some College","Some University","College Grad","University Grad","Still Studying"};
	private String[] careercount={"","General Labor","Skilled Trades","Construction","Legal","Educator","Financial","Scientific","Real Estate","Sales","Medical","Engineering","Internet","Computers","Software","Self-Employed","Unemployed","Other"};
	private String[] have_kidscount={"","No","Expecting","Yes (1)","Yes (2)","Yes (3)","Yes (3plus)"};
	private String[] want_kidscount={"","Yes","No","Undecided"};
	
	/**
	 * Scratch accumulator used by onActivityResult for all three multi-select lists, not only for
	 * Purpose; it is reset to empty before each result is joined.
	 */
	private String purpose = "";
	/**
	 * Passed as the "Data" list to the selection screen under request code 1; the names the screen
	 * returns end up in purposeans' tag.
	 */
	String[] purposeData= new String[]{"Pen Pals", "Marriage", "Friendship", "Erotic Chat", "Casual Dating", "Affair", "Relationship", "Just Sex"};
	String[] interests= new String[]{"Camping", "Hiking", "Photography", "Dancing", "Clubbing", "Pubs", "Bars", "Raves", "Painting", "Museums", "Cinema", "Live Theatre", "Cooking", "Television", "Movies", "Music", "Travel", "Swimming", "Parties", "Literature", "Dining Out"};
	
	/**
	 * List handed to the selection screen for request code 2; request code 3 uses interests in the
	 * same way.
	 */
	String[] personality= new String[]{"Sarcastic", "Sexual", "Flirt", "Joker", "Argumentative", "Stubborn", "Selfish", "Adventurous", "Childish", "Naive", "Bashful", "Sincere", "Mischievous", "Faithful", "Honest", "Intelligent", "Restless", "Ambitious", "Energetic", "Youthful", "Obnoxious", "Independent", "Romantic", "Bossy", "Hyper", "Funny", "Skeptic", "Realist", "Idealist", "Outgoing", "Pessimist", "Political", "Crazy", "Daring", "Procrastinator", "Wild", "Tame", "Loyal"};
	String[] elements = {};
	
	private String purposecheck = "";
	private String personalitycheck = "";
	private String interestcheck = "";
	
	private String defprofile = "";
	private String defpersonality = "";
	private String definterest = "";
	
	/**
	 * Each single-choice dialog copies its chosen label here, so this holds only the most recent
	 * pick from whichever field was changed last.
	 */
	String ac = "";
	
	/**
	 * Finds every widget, attaches the click handlers, fills the area-code list, and finally
	 * starts the profile download. The whole body sits in one try, so any exception closes every
	 * activity in the shared list.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, which is why
		// this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.profile_dit);
		
		try
		{
				// The date button opens the managed dialog with id DIALOG, which onCreateDialog
				// builds as a DatePickerDialog.
				dateofbirthans=(Button)findViewById(R.id.dateofbirthans);
				dateofbirthans.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						showDialog(DIALOG);
					}
				});
				
				/** Get the current date */
				final Calendar c = Calendar.getInstance();
				// The year starts at 2009 while the month and day come from today, so before the
				// profile loads the button shows, for example, "2009-3-7" on March 7. The server's
				// date replaces this text in parsing.
				kMyear=2009;
				kMonth = c.get(Calendar.MONTH);
				kDay = c.get(Calendar.DAY_OF_MONTH);
				LoadUpdateDate();
				/**Areacode**/
				
				int count=1;
				// There are 901 slots: slot 0 is the empty choice and slots 1 to 900 hold "100" to
				// "999", so arr[1] is "100" and arr[900] is "999".
				arr= new CharSequence[901];
				arr[0]="";
				for(int i=100; i<=999; i++)
				{
					arr[count]= Integer.toString(i);
					count++;
				}
				
				
				
				savebuttom=(Button)findViewById(R.id.savebuttom);
				savebuttom.setOnClickListener(new OnClickListener() 
				{
					
					@Override
					public void onClick(View arg0) 
					{
						// zipcodeans is looked up further down in onCreate, but this handler reads
						// the field only when clicked, by which time it has been assigned.
						String getValue=zipcodeans.getText().toString();
						
						// The checks run in a fixed order: empty zip, then age, then length. A
						// valid age with zip "1234" gives "Invalid ZipCode", while an out-of-range
						// age is reported before the zip length is ever checked.
						if(getValue.equalsIgnoreCase("")){
							Toast.makeText(getApplicationContext(), "Please enter ZipCode", Toast.LENGTH_SHORT).show();
						}
						else
						{
							// checkYear reads the date button text with Integer.parseInt, so that
							// text must be year-month-day with 8 to 10 characters, the format
							// LoadUpdateDate produces.
							int i=checkYear();
							if(i==0){
								Toast.makeText(getApplicationContext(),"You are not eligible for this site...", Toast.LENGTH_LONG).show();
							}
							else if(getValue.length()==5){
								// Loadsaveprofile performs the HTTP post itself and waits for the
								// reply before this click handler returns.
								Loadsaveprofile();
							}
							else{
								Toast.makeText(getApplicationContext(), "Invalid ZipCode", Toast.LENGTH_SHORT).show();
							}
						}
					}	

				});
				
				// These views must be found before the load Handler calls parsing, which writes
				// into all of them; LoadMessageList is therefore started only at the end of
				// onCreate.
				firstnameans=(EditText)findViewById(R.id.firstnameans);
				usernameans=(TextView)findViewById(R.id.usernameans);
				lastnameans=(EditText)findViewById(R.id.lastnameans);
				partnerans=(EditText)findViewById(R.id.partnerans);
				detailsans=(EditText)findViewById(R.id.detailsans);
				zipcodeans=(EditText)findViewById(R.id.zipcodeans);
				
				Button bacbutton=(Button)findViewById(R.id.bacbutton);
				// Closes this screen without saving; nothing typed here is kept.
				bacbutton.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						finish();
					}
				});
				
				genderans=(Button)findViewById(R.id.genderans);
				genderans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Laodgenderans();	
					}
				});
				
				ethnicityans=(Button)findViewById(R.id.ethnicityans);
				ethnicityans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadethnicityans();
					}
				});
				
				// The area-code picker lists the 901 entries built above in arr.
				lelareacodeans=(Button)findViewById(R.id.lelareacodeans);
				
				lelareacodeans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadlelareacodeans();
					}
				});
				
				statusans=(Button)findViewById(R.id.statusans);
				statusans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadstatusans();
					}
				});
				
				sexualityans=(Button)findViewById(R.id.sexualityans);
				sexualityans.setOnClickListener(new OnClickListener() {
				
					@Override
					public void onClick(View v) {
						Loadsexualityans();
					}
				});
				
				signans=(Button)findViewById(R.id.signans);
				signans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadsignans();
					}
				});
				
				imseekingaand=(Button)findViewById(R.id.imseekingaand);
				imseekingaand.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadimseekingaand();
					}
				});
				
				wholiveswithinans=(Button)findViewById(R.id.wholiveswithinans);
				wholiveswithinans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadwholiveswithinans();
					}
				});
				
				
				purposeans=(Button)findViewById(R.id.purposeans);
				purposeans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {

						 // The tag holds the full comma-joined selection, and splitting it gives
						 // the "Checked" list the selection screen pre-ticks. The tag must already
						 // have been set, either by parsing from the server value or by
						 // onActivityResult.
						 String[] check = purposeans.getTag().toString().split(",");
						 // This request code comes back in onActivityResult and routes the result
						 // to purposeans; 2 and 3 route to personality and interests.
						 int code = 1;
						 GoToNextScreen(code, "Purpose", purposeData, check);
					}
				});

				hightans=(Button)findViewById(R.id.hightans);
				hightans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						loadhightans();
					}
				});
				
				bodyans=(Button)findViewById(R.id.bodyans);
				bodyans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						loadbodyans();
					}
				});
				
				looksans=(Button)findViewById(R.id.looksans);
				looksans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadlooksans();
					}
				});
				
				hairans=(Button)findViewById(R.id.hairans);
				hairans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadhairans();
					}
				});
				
				eyesans=(Button)findViewById(R.id.eyesans);
				eyesans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadeyesans();
					}
				});

				spiritualityans=(Button)findViewById(R.id.spiritualityans);
				spiritualityans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadspirituality();
					}
				});
				
				tobaccoans=(Button)findViewById(R.id.tobaccoans);
				tobaccoans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadtobaccoans();
					}
				});
				
				alcoholans=(Button)findViewById(R.id.alcoholans);
				alcoholans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadalcohol();
					}
				});
				
				drugsans=(Button)findViewById(R.id.drugsans);
				drugsans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loaddrugs();
					}
				});
				
				marijuanaans=(Button)findViewById(R.id.marijuanaans);
				marijuanaans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadmarijuana();
					}
				});
				
				educationans=(Button)findViewById(R.id.educationans);
				educationans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						loadeducation();
					}
				});
				
				careerans=(Button)findViewById(R.id.careerans);
				careerans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadcareer();
					}
				});
				
				have_kidsans=(Button)findViewById(R.id.have_kidsans);
				have_kidsans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadhave_kids();
					}
				});
				
				want_kidsans=(Button)findViewById(R.id.want_kidsans);
				want_kidsans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Loadwant_kids();
					}
				});
				
				
				// Same flow as Purpose, over the personality list with request code 2.
				personalityans=(Button)findViewById(R.id.personalityans);
				personalityans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String[] check = personalityans.getTag().toString().split(",");
						int code = 2;
						GoToNextScreen(code, "Personality", personality, check);
					}
				});
				
				
				// Same flow over the interests list with request code 3.
				interestsans=(Button)findViewById(R.id.interestsans);
				interestsans.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						String[] check = interestsans.getTag().toString().split(",");
						int code = 3;
						GoToNextScreen(code, "Interests", interests, check);
					}
				});
				
				
				// Started last, after every view field is assigned, because its Handler fills
				// those fields.
				LoadMessageList();
		}
		catch(Exception e)
		{
			// Adds this screen to the shared list and then finishes every entry, this screen
			// included. One failure therefore closes all tracked screens, not just this one; the
			// same block recurs throughout this class.
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onResume() 
	{
		// Only defers to the superclass; no state is refreshed on resume.
		super.onResume();
	}

	
	/** Creating Menu**/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// A single menu item, "Home", with id Menu.FIRST; onOptionsItemSelected matches on that
		// id.
		menu.add(1, Menu.FIRST, Menu.NONE, "Home");
		return true;
	}

	/** On Click Options **/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		switch (item.getItemId()) 
		{
		case Menu.FIRST:
			// After handling, the event is still passed to the superclass, and its result is what
			// gets returned.
			manuOption();
			break;	
		}
		return super.onOptionsItemSelected(item);
	}

	/** Menu Options **/
	private void manuOption()
	{
		Intent i = new Intent(ProfileEditActivity.this,HomeActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing HomeActivity in the
		// task and brings it forward, rather than stacking a new copy on top.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	/**
	 * Shows the spirituality choices as a list dialog. Each single-choice loader below follows
	 * this same pattern over its own array and button.
	 */
	public void Loadspirituality()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		// whichButton is the row index in the same array passed to setItems, so the label written
		// back always matches the row tapped; row 0 writes the blank entry.
		build.setTitle("Choose Spirituality").setItems(spiritualitycount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				spiritualityans.setText(spiritualitycount[whichButton]);
				ac = new String(spiritualitycount[whichButton].toString());
			}
		});
		// Cancel has an empty handler: the dialog just closes and the button keeps its previous
		// text.
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over tobaccocount's eight entries; the chosen label replaces the tobacco button
	 * text.
	 */
	public void Loadtobaccoans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Tobacco").setItems(tobaccocount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				tobaccoans.setText(tobaccocount[whichButton]);
				ac = new String(tobaccocount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over drugscount; the blank at index 0 lets the user clear the field.
	 */
	public void Loaddrugs()
	{
		try
		{
			AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
			build.setTitle("Choose Drugs").setItems(drugscount, new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface dialog, int whichButton)
				{
					drugsans.setText(drugscount[whichButton]);
					ac = new String(drugscount[whichButton].toString());
				}
			});
			build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
			{
				public void onClick(DialogInterface arg0, int whichButton) 
				{
				}
			});
			AlertDialog alert = build.create();
			alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over alcoholcount; only the button text changes, and the text is what gets saved.
	 */
	public void Loadalcohol()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Alcohol").setItems(alcoholcount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				alcoholans.setText(alcoholcount[whichButton]);
				ac = new String(alcoholcount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over marijuanacount, which repeats the tobacco wording entry for entry.
	 */
	public void Loadmarijuana()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Marijuana").setItems(marijuanacount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				marijuanaans.setText(marijuanacount[whichButton]);
				ac = new String(marijuanacount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	/**
	 * Pick list over educationcount; the label goes to the Education element on save.
	 */
	public void loadeducation()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Education").setItems(educationcount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				educationans.setText(educationcount[whichButton]);
				ac = new String(educationcount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over careercount, the longest single-choice array after the distance list.
	 */
	public void Loadcareer()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Carrer").setItems(careercount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				careerans.setText(careercount[whichButton]);
				ac = new String(careercount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over have_kidscount; the "Yes (n)" labels are sent as written.
	 */
	public void Loadhave_kids()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Have Kids").setItems(have_kidscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				have_kidsans.setText(have_kidscount[whichButton]);
				ac = new String(have_kidscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over want_kidscount's blank plus three answers.
	 */
	public void Loadwant_kids()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Want Kids").setItems(want_kidscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				want_kidsans.setText(want_kidscount[whichButton]);
				ac = new String(want_kidscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over genderanscount, whose first entry is a single space rather than an empty
	 * string.
	 */
	public void Laodgenderans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Gender").setItems(genderanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				genderans.setText(genderanscount[whichButton]);
				ac = new String(genderanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over ethnicityanscount, which also starts with a space.
	 */
	public void Loadethnicityans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Ethnicity").setItems(ethnicityanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				ethnicityans.setText(ethnicityanscount[whichButton]);
				ac = new String(ethnicityanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{

			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over the area codes in arr; row i beyond 0 holds the number 99 + i as text.
	 */
	public  void Loadlelareacodeans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		// arr is a CharSequence array, so it can be passed to setItems directly, and toString
		// turns the chosen item back into a String for ac.
		build.setTitle("Choose Tel. Area Code").setItems(arr, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				lelareacodeans.setText(arr[whichButton]);
				ac = new String(arr[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	
	
	 /**===DatePickerDialog Started...= **/
	private int kMyear;
	/**
	 * Day, month and year of the date shown on the button; kMonth is 0-based as the Calendar and
	 * DatePicker APIs use it.
	 */
	private int kMonth;
	private int kDay;
	/**
	 * The id passed to showDialog and matched in onCreateDialog.
	 */
	static final int DIALOG = 0;
	
	/*** display selected date***/
	private void LoadUpdateDate() 
	{
		try
		{
		// Writes year-month-day without zero padding and adds 1 to the 0-based month, so year
		// 1990, kMonth 0, day 5 shows as "1990-1-5"; checkYear relies on this layout.
		dateofbirthans.setText(new StringBuilder().append(kMyear).append("-").append(kMonth + 1).append("-").append(kDay).append(""));
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.printStackTrace();
		}
	}

	/**=== the callback received when the user "sets" the date in the dialog ===**/
	/** Updating UpdateDate...**/
	private OnDateSetListener mDateSetListener = new OnDateSetListener()
	{
		// Called when the user confirms a date in the picker.
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
		{
			// Only years from 1910 to 2009 inclusive are accepted; any other year is ignored and
			// the button keeps the earlier date.
			if(year<=2009 && year>=1910)
			{
					try
					{
						kMyear=year;
						kMonth=monthOfYear	;
						kDay=dayOfMonth;
						LoadUpdateDate();
					}
					catch(Exception e)
					{
						AppData.arrLoadedActivity.add(ProfileEditActivity.this);
						
						for(int i=0;i<AppData.arrLoadedActivity.size();i++)
						{
							Activity activity=AppData.arrLoadedActivity.get(i);
							
							activity.finish();
						}
						e.printStackTrace();
					}
			}
		}
	};
	
	/**
	 * Activity calls this only the first time showDialog(DIALOG) is used and reuses that dialog
	 * afterwards, so kMyear, kMonth and kDay seed only the first showing.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		// Any id other than DIALOG yields null.
		Dialog dialog=null;

		switch (id) 
		{
		case DIALOG:
			dialog = new DatePickerDialog(this, mDateSetListener, kMyear, kMonth,kDay);
			break;
		}
		return dialog;
	}
	
	/**==== DatePickerDialog Ended.. ====*/ 
	
	public int checkYear()
	{
		// Splits the button text into year, month and day by its length, because month and day may
		// each have one or two digits.
		String dateOfBirth=dateofbirthans.getText().toString();
		int l = dateOfBirth.length();
		String year = "";
		String month = "";
		String day = "";
		// Length 10 means both parts have two digits: "1990-12-25" gives year 1990, month 12, day
		// 25.
		if(l==10)
		{
		 year =  dateOfBirth.substring(0, 4);
		 month = dateOfBirth.substring(5, 7);
		 day = dateOfBirth.substring(8, l); 
		}
		else if(l==9)
		{
			 // Length 9 means exactly one part has a single digit. For "1990-1-25" the slice 5..7
			 // is "1-", so the month is "1" and the day starts at index 7, giving "25". For
			 // "1990-12-5" the month is "12" and the day is "5".
			 year =  dateOfBirth.substring(0, 4);
			 month = dateOfBirth.substring(5, 7);
			 if(month.charAt(1) == '-'){
				 month = month.substring(0, 1);
				 day = dateOfBirth.substring(7,l);
			 }
			 else{
				 day = dateOfBirth.substring(8, l); 
			 }
		}
		else if(l==8)
		{
			 // Length 8 means both parts have one digit: "1990-1-5" gives month 1 and day 5.
			 year =  dateOfBirth.substring(0, 4);
			 month = dateOfBirth.substring(5, 6);
			 day = dateOfBirth.substring(7, l); 
		}
		// Any other length leaves year, month and day empty, and Integer.parseInt below fails on
		// them.
		Date currentdate = new Date();
	        
	    Calendar calUpdated = Calendar.getInstance();
	    calUpdated.set(Integer.parseInt(year), Integer.parseInt(month),Integer.parseInt(day));
	        
	    long currentDateMilliSec = currentdate.getTime();
	    long updateDateMilliSec = calUpdated.getTimeInMillis();
	        
	    // Divides the millisecond gap by 86,400,000 to get days and then by a flat 365, with
	    // integer division truncating. For example, a gap of 6,600 days gives 18 (6600/365 is
	    // about 18.08).
	    long age = ((currentDateMilliSec-updateDateMilliSec)/(60*60*1000*24)/365);
	    
	        // Inclusive range: 18 and 100 both return 1. The save handler treats 0 as not eligible
	        // and does not post.
	        if(age>= 18 && age<=100)
	         { return 1;}
	        else
	        { return 0;}
	
	}
	
	/**
	 * Pick list over sexualityanscount; the label is sent under the Sextuatility element on save.
	 */
	public void Loadsexualityans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Sexuality").setItems(sexualityanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				sexualityans.setText(sexualityanscount[whichButton]);
				ac = new String(sexualityanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over the twelve signs plus a blank.
	 */
	public void Loadsignans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Sign").setItems(signanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				signans.setText(signanscount[whichButton]);
				ac = new String(signanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over imseekingaandcount; the label goes to the Iamseekinga element.
	 */
	public void Loadimseekingaand()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("I am Seeking").setItems(imseekingaandcount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				imseekingaand.setText(imseekingaandcount[whichButton]);
				ac = new String(imseekingaandcount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over the distance choices, 25 entries including the blank.
	 */
	public void Loadwholiveswithinans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Who Lives Within").setItems(wholiveswithinanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				wholiveswithinans.setText(wholiveswithinanscount[whichButton]);
				ac = new String(wholiveswithinanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over hightanscount; the label goes to the Height element.
	 */
	public void loadhightans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Height").setItems(hightanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				hightans.setText(hightanscount[whichButton]);
				ac = new String(hightanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Opens Profile_purposeans with a title, the full option list and the currently ticked names.
	 * RequestCode is handed back to onActivityResult so the result reaches the right button.
	 */
	protected void GoToNextScreen(int RequestCode,String Title, String[] Data, String[] checked)
	{
		try
		{
			Intent intent=new Intent();
			Bundle bun=new Bundle();
			
			// Bundle keys "ScreenTitle", "Data" and "Checked" are the names the selection screen
			// reads back.
			bun.putString("ScreenTitle", Title);
			bun.putStringArray("Data", Data);
			bun.putStringArray("Checked", checked);
			
			intent.setClass(this, Profile_purposeans.class);
			intent.putExtras(bun);
			startActivityForResult(intent, RequestCode);
			
			// Added after the screen is started, so a later failure that finishes the shared list
			// closes this screen too. Each call adds another entry, so repeated visits leave
			// duplicates in the list.
			AppData.arrLoadedActivity.add(this);
			
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}

	/**
	 * Receives the selection screen's answer; data must be non-null with an int "case" extra, or
	 * the read below throws into the catch.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		try
		{
			super.onActivityResult(requestCode, resultCode, data);
			
			// Only case 0 is handled; any other value leaves the buttons unchanged.
			int matchcase=data.getExtras().getInt("case");

			switch (matchcase)
			{
			// selection list returned; requestCode tells which field it belongs to
			case 0:
				
				// Reset before joining so an earlier list's names never leak into this result.
				purpose = "";
				@SuppressWarnings("unchecked")
				ArrayList<Searchuseruser> arrSearchData=(ArrayList<Searchuseruser>)data.getSerializableExtra("match");
				
				
				// "match" is a serialized list of Searchuseruser. Only entries whose getValue is
				// true contribute their getSearchusername.
				for (int i = 0; i <arrSearchData.size(); i++)
				{
					Searchuseruser Dt=arrSearchData.get(i);
					if (Dt.getValue()) 
					{
						// The comma is added only between names, so ticking A and C gives "A,C".
						// Ticking none gives "", which empties both tag and text.
						if (purpose.length() > 0) 
						{
							purpose += "," + Dt.getSearchusername();
							
						} else {
							purpose += Dt.getSearchusername();
						}
					}
				}
				// The request code chosen in onCreate picks the target: 1 for purpose, 2 for
				// personality, 3 for interests. Any other code discards the joined string.
				if (requestCode==1) 
				{
					purposeans.setTag(purpose);
					// The tag keeps the full list for the next visit and for saving; only the
					// visible text is shortened.
					purposeans.setText(truncatepurpose(purpose));
				} 
				else if (requestCode==2)
				{
					personalityans.setTag(purpose);
					personalityans.setText(truncatepurpose(purpose));
				}
				else if (requestCode==3)
				{
					interestsans.setTag(purpose);
					interestsans.setText(truncatepurpose(purpose));
				}
				
				break;
			}}
		
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
			}
			
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Strings longer than 14 characters become their first 14 plus "...". "Camping,Hiking,Dancing"
	 * (22 characters) becomes "Camping,Hiking..."; exactly 14 is left unchanged. The input must
	 * not be null.
	 */
	private String truncatepurpose(String stringtotruncate)
	{
		if(stringtotruncate.length()>14)
		{
			stringtotruncate=stringtotruncate.substring(0,14)+"...";
		}
		
		return stringtotruncate;
	}
	
	
	/**
	 * Pick list over statusanscount; the label goes to the Status element.
	 */
	public void Loadstatusans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this); 
		build.setTitle("Choose Status").setItems(statusanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton) 
			{
			statusans.setText(statusanscount[whichButton]);
			ac = new String(statusanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
		
	}
	
	/**
	 * Pick list over bodyanscount; the label goes to the Body element.
	 */
	public void loadbodyans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Body").setItems(bodyanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				bodyans.setText(bodyanscount[whichButton]);
				ac = new String(bodyanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}	
	}
	
	
	/**
	 * Pick list over looksanscount, eleven entries including the blank.
	 */
	public void Loadlooksans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Looks").setItems(looksanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				looksans.setText(looksanscount[whichButton]);
				ac = new String(looksanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over hairanscount; the label goes to the Hair element.
	 */
	public void Loadhairans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Hair").setItems(hairanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				hairans.setText(hairanscount[whichButton]);
				ac = new String(hairanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	/**
	 * Pick list over eyesanscount; the label goes to the Eyes element.
	 */
	public void Loadeyesans()
	{
		try
		{
		AlertDialog.Builder build = new AlertDialog.Builder(ProfileEditActivity.this);
		build.setTitle("Choose Eye").setItems(eyesanscount, new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				eyesans.setText(eyesanscount[whichButton]);
				ac = new String(eyesanscount[whichButton].toString());
			}
		});
		build.setNegativeButton("Cancel", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface arg0, int whichButton) 
			{
			}
		});
		AlertDialog alert = build.create();
		alert.show();
		}
		catch(Exception e)
		{
			AppData.arrLoadedActivity.add(ProfileEditActivity.this);
			
			for(int i=0;i<AppData.arrLoadedActivity.size();i++)
			{
				Activity activity=AppData.arrLoadedActivity.get(i);
				
				activity.finish();
			}
			e.getMessage();
		}
	}
	
	

		/**
		 * Loads the current profile: the URL is set first, a progress dialog is shown, and a
		 * worker thread downloads and parses it, then signals the Handler below.
		 */
		private void LoadMessageList()
		{
			loadURL(id);
			
			pgdialog =ProgressDialog.show(this, "", "Loading....", true);

			// Created here on the main thread, so handleMessage runs there and may touch the
			// views.
			final Handler loadingHandler= new Handler()
			{
				@Override
				public void handleMessage(Message msg) 
				{
					super.handleMessage(msg);

					// A message without the "Message" key means the fetch ran. Parse handles its
					// own errors, so this path is taken even if parsing failed.
					if(!msg.getData().containsKey("Message"))
					{	
						try
						{					
							parsing();
							pgdialog.dismiss();
						}
						catch(Exception e){
							AppData.arrLoadedActivity.add(ProfileEditActivity.this);
							
							for(int i=0;i<AppData.arrLoadedActivity.size();i++)
							{
								Activity activity=AppData.arrLoadedActivity.get(i);
								
								activity.finish();
							}
						}
					}
					else
					{
						// Offline path: the dialog closes and AppData shows its notice; the
						// widgets keep their defaults.
						pgdialog.dismiss();
						AppData.showToast(ProfileEditActivity.this);
					}
				}
			};	
			// The network work runs off the main thread; only the Handler message crosses back.
			new Thread()
			{
				public void run() 
				{
					// When AppData reports no connection, no request is made and the "Message"
					// flag is sent instead.
					if(AppData.isOnline(ProfileEditActivity.this))
					{
						Looper.prepare();
						
						// Parse assigns profilearrydata before the message is sent, so the Handler
						// reads the new data once it runs.
						Parse(URL_LINK);
						
						Message msg = loadingHandler.obtainMessage();
							
						loadingHandler.sendMessage(msg);
						
						Looper.myLooper().quit();
						Looper.loop();
					}
					else
					{
						// Only the presence of the "Message" key is checked; the value 1 itself is
						// never read.
						Bundle bun=new Bundle();
						bun.putSerializable("Message", 1);
						Message msg = loadingHandler.obtainMessage();
						msg.setData(bun);
						loadingHandler.sendMessage(msg);
					}
				}
			}.start();
		}
		/**On Parsing....**/
		public void parsing()
		{
			try
			{
			int i = 0;
			
				// Only the first parsed record is used. An empty or missing list throws into the
				// catch, which closes the tracked activities. This local hides the childtag field.
				profileEditsetgetdata childtag = profilearrydata.getAllProfileEditData().get(i);

				usernameans.setText(childtag.getUserName());
				
			// Free-text fields have the numeric character reference "&#38;" turned back into "&"
			// before display; the choice fields are shown as received.
			firstnameans.setText(childtag.getFirstName().replace("&#38;", "&"));
			lastnameans.setText(childtag.getLastName().replace("&#38;", "&"));
			lelareacodeans.setText(childtag.getTelAreacode());
			dateofbirthans.setText(childtag.getDateOfBirth());
			ethnicityans.setText(childtag.getEthnicity());
			zipcodeans.setText(childtag.getZipCode());
			genderans.setText(childtag.getGender());
			statusans.setText(childtag.getStatus());
			sexualityans.setText(childtag.getSexuality());
			signans.setText(childtag.getSign());
			imseekingaand.setText(childtag.getIamseekinga());
			wholiveswithinans.setText(childtag.getWholiveswithin());
			purposeans.setText(truncatepurpose(childtag.getMypurposeis()));
			// Purpose, personality and interests each get the full string as the tag and a
			// shortened text. The tags must be set here because the click handlers and
			// Loadsaveprofile read them.
			purposeans.setTag(childtag.getMypurposeis());
			hightans.setText(childtag.getHeight());
			bodyans.setText(childtag.getBodyType());
			looksans.setText(childtag.getLooks());
			hairans.setText(childtag.getHair());
			eyesans.setText(childtag.getEyes());
			tobaccoans.setText(childtag.getTobacco());
			alcoholans.setText(childtag.getAlcohol());
			drugsans.setText(childtag.getDrugs());
			marijuanaans.setText(childtag.getMarijuana());
			educationans.setText(childtag.getEducation());
			careerans.setText(childtag.getCareer());
			have_kidsans.setText(childtag.getHaveKids());
			want_kidsans.setText(childtag.getWantKids());
			personalityans.setText(truncatepurpose(childtag.getPersonalities()));
			personalityans.setTag(childtag.getPersonalities());
			interestsans.setText(truncatepurpose(childtag.getInterest()));
			interestsans.setTag(childtag.getInterest());
			partnerans.setText(childtag.getYourIdealPartner().replace("&#38;", "&"));
			detailsans.setText(childtag.getYouWishToMention().replace("&#38;", "&"));
			spiritualityans.setText(childtag.getSpirituality());
	
			}
			catch(Exception e)
			{
				// A failure while filling the views closes the tracked activities, as elsewhere.
				AppData.arrLoadedActivity.add(ProfileEditActivity.this);
				
				for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activity=AppData.arrLoadedActivity.get(i);
					
					activity.finish();
				}
				e.printStackTrace();
			}
		}
	
		/**
		 * LoadURL Method Specifying the Required URLs to parse the pages...
		 * 
		 * @param id
		 *            (URL Selection)
		 */
		public void loadURL(int id) 
		{
			// Case 0 builds the edit-profile URL from the signed-in user's id in UCGlobal.UserObj.
			switch (id) 
			{
			case 0:
					URL_LINK = WebServiceURL.MAINEDIT(UCGlobal.UserObj.getUserId());
					break;
					
			}
			
		}
	
	
		/**
		 * @Parse method for parsing (Setting the Parsers and use of the
		 *        Methods...)
		 */

		public void Parse(String URL) 
		{
			try 
			{
				// A fresh parser is created for each call.
				profileEditparser obj_parse = new profileEditparser();

				// When data already exists it is handed to the parser as its container, so the
				// parser works on that same object.
				if (profilearrydata != null) 
				{
					obj_parse.setMydataedit(profilearrydata);
				}
				
				// AppData.getParseResult is given the URL and the parser; the parser it returns is
				// cast back to read the collected data.
				profileEditparser obj_parse1 = (profileEditparser) AppData.getParseResult(URL, obj_parse);

				profilearrydata = obj_parse1.getMydataedit();
			} 
			catch (Exception Ex)
			{
				AppData.arrLoadedActivity.add(ProfileEditActivity.this);
				for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activity=AppData.arrLoadedActivity.get(i);
					
					activity.finish();
				}
				
				Ex.printStackTrace();
			}
		}
//=====================================================================================================================
		private void Loadsaveprofile() 
		{
			// The progress dialog is shown before the request, which then runs on the calling
			// thread until the reply arrives.
			dialog = ProgressDialog.show(this, "", "Loading....", true);
			URL_LINKUPDATE = WebServiceURL.MAINPROFILEEDIT(UCGlobal.UserObj.getUserId());
			// Builds the request XML by concatenation in fixed element order. The three
			// multi-select values come from the button tags and the rest from the widget texts.
			String xmlString="XMLData=<?xml version='1.0' encoding='utf-8' ?><EditProfile><UserID>"+UCGlobal.UserObj.getUserId()+"</UserID><Mypurposeis>";
			xmlString+=purposeans.getTag().toString()+"</Mypurposeis><Interest>";
			xmlString+=interestsans.getTag().toString()+"</Interest><Personalities>";
			xmlString+=personalityans.getTag().toString()+"</Personalities><UserName>"+usernameans.getText().toString()+"</UserName><FirstName>";
			// Only the four free-text fields pass through AppData.getEncodedstringISO; choice
			// labels, the user name and the zip code are inserted as they are.
			xmlString+=AppData.getEncodedstringISO(firstnameans.getText().toString())+"</FirstName><LastName>";
			xmlString+=AppData.getEncodedstringISO(lastnameans.getText().toString())+"</LastName><TelAreacode>";
			xmlString+= lelareacodeans.getText().toString()+"</TelAreacode><ZipCode>";
			xmlString+=zipcodeans.getText().toString()+"</ZipCode><Gender>";
			xmlString+=genderans.getText().toString()+"</Gender><DateOfBirth>";
			xmlString+=dateofbirthans.getText().toString()+"</DateOfBirth><Ethnicity>";
			xmlString+=ethnicityans.getText().toString()+"</Ethnicity><Status>";
			xmlString+=statusans.getText().toString()+"</Status><Sextuatility>";
			xmlString+=sexualityans.getText().toString()+"</Sextuatility><Sign>";
			xmlString+=signans.getText().toString()+"</Sign><Iamseekinga>";
			xmlString+=imseekingaand.getText().toString()+"</Iamseekinga><Wholiveswithin>";
			xmlString+=wholiveswithinans.getText().toString()+"</Wholiveswithin><Height>";
			xmlString+=hightans.getText().toString()+"</Height><Body>";
			xmlString+=bodyans.getText().toString()+"</Body><Looks>";
			xmlString+=looksans.getText().toString()+"</Looks><Hair>";
			xmlString+=hairans.getText().toString()+"</Hair><Eyes>";
			xmlString+=eyesans.getText().toString()+"</Eyes><Tobacco>";
			xmlString+=tobaccoans.getText().toString()+"</Tobacco><Alcohol>";
			xmlString+=alcoholans.getText().toString()+"</Alcohol><Drugs>";
			xmlString+=drugsans.getText().toString()+"</Drugs><Marijuana>";
			xmlString+=marijuanaans.getText().toString()+"</Marijuana><Education>";
			xmlString+=educationans.getText().toString()+"</Education><Career>";
			xmlString+=careerans.getText().toString()+"</Career><HaveKids>";
			xmlString+=have_kidsans.getText().toString()+"</HaveKids><WantKids>";
			xmlString+=want_kidsans.getText().toString()+"</WantKids><YouWishToMention>";
			xmlString+=AppData.getEncodedstringISO(detailsans.getText().toString())+"</YouWishToMention><YourIdealPartner>";
			xmlString+=AppData.getEncodedstringISO(partnerans.getText().toString())+"</YourIdealPartner><Spirituality>";
			xmlString+=spiritualityans.getText().toString()+"</Spirituality></EditProfile>";
			
			// A new post is created for each save, aimed at the per-user update URL.
			final HttpPost httpPost = new HttpPost(URL_LINKUPDATE);
			httpPost.setHeader("User-Agent", "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.8.1.6) Gecko/20061201 Firefox/2.0.0.6 (Ubuntu-feisty)");
			httpPost.setHeader("Accept","text/html,application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
			// The form content type matches the "XMLData=..." body built below.
			httpPost.setHeader("Content-Type", "application/x-www-form-urlencoded");
			
			StringEntity tmp = null;
			// The "XMLData=" prefix is removed so that only the XML is percent-encoded, and it is
			// then put back unencoded. The body becomes XMLData= followed by the encoded document.
			String rawXml = xmlString.replace("XMLData=", "");
			// The one-argument URLEncoder.encode uses the platform's default charset and turns
			// spaces into "+".
			String encoded = URLEncoder.encode(rawXml);
		    String formBody = "XMLData="+encoded;
			try 
	        {
			// After percent-encoding the body is plain ASCII, so declaring UTF-8 leaves those
			// bytes unchanged.
			tmp = new StringEntity(formBody,"UTF-8");
	        } 
			catch (UnsupportedEncodingException e) 
	        {
	        	AppData.arrLoadedActivity.add(ProfileEditActivity.this);
				
	        	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activity=AppData.arrLoadedActivity.get(i);
					
					activity.finish();
				}
	            e.printStackTrace();
	        }
			
			httpPost.setEntity(tmp);
			
			// Each save creates its own client and context, and the finally block below releases
			// them.
			final DefaultHttpClient httpClient = new DefaultHttpClient();
			final HttpContext localContext = new BasicHttpContext();
			try 
	        {
	            // execute blocks until the server replies or an I/O error occurs.
	            final HttpResponse response = httpClient.execute(httpPost, localContext);
	             
	            final int s = response.getStatusLine().getStatusCode();
	            
	            final HttpEntity entity = response.getEntity();
	            
	            // The body is read in full before the status is checked, which also consumes the
	            // entity on every path.
	            String data = _getResponseBody(entity);
	            
	            // A 200 reply is handed to ParseXMLProfileDATA, which decides between success and
	            // failure from the response code in the XML.
	            if(s==HttpStatus.SC_OK)
	            {   
	            	try
	            	{
	            		ParseXMLProfileDATA(data);
	            	}
	            	catch(Exception e)
	            	{
	            		AppData.arrLoadedActivity.add(ProfileEditActivity.this);
	    				
	    				for(int i=0;i<AppData.arrLoadedActivity.size();i++)
	    				{
	    					Activity activity=AppData.arrLoadedActivity.get(i);
	    					
	    					activity.finish();
	    				}
	            		e.printStackTrace();
	            	}
	            }
	            else
	            {
	            	// Any non-200 status shows "No data", closes the dialog and leaves the screen.
	            	Toast.makeText(this,"No data",Toast.LENGTH_LONG).show();
	            	dialog.dismiss();
	            	finish();
	            }
	        }
	        catch (ClientProtocolException e) 
	        {
	        	AppData.arrLoadedActivity.add(ProfileEditActivity.this);
				
	        	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activity=AppData.arrLoadedActivity.get(i);
					
					activity.finish();
				}
	            e.printStackTrace();
	        }
	        catch (IOException e) 
	        {
	        	AppData.arrLoadedActivity.add(ProfileEditActivity.this);
				
	        	for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activity=AppData.arrLoadedActivity.get(i);
					
					activity.finish();
				}
	            e.printStackTrace();
	        }
	        finally
	        {
	        	// Shutting down the connection manager closes this client's connections after
	        	// every save attempt, whether it succeeded or failed.
	        	httpClient.getConnectionManager().shutdown();
	        }
		}
		
		//================================================================================================
		public void ParseXMLProfileDATA(String data)
		{
			try
			{
				// The same parser type used for loading reads the save reply.
				profileEditparser obj_SearchUserShowParser = new profileEditparser();
				
				// Existing data is reused as the parser's container, as in Parse.
				if (profilearrydata != null) 
				{
					obj_SearchUserShowParser.setMydataedit(profilearrydata);
				}
				
				// android.util.Xml.parse feeds the reply string to the parser as a SAX content
				// handler.
				Xml.parse(data, obj_SearchUserShowParser);
				profilearrydata = null;
				profilearrydata = obj_SearchUserShowParser.getMydataedit();
				// A response code of 0 means success. Any other value keeps the screen open with
				// "Update cancelled", so the user can edit and save again.
				if(profilearrydata.getResponseCode()==0)
				{
					// Homeprofilefirstrun is set to true before closing, so other code reading
					// that flag sees that the profile changed.
					Toast.makeText(this, "Profile Updated", Toast.LENGTH_SHORT).show();
					UCGlobal.Homeprofilefirstrun=true;	
					dialog.dismiss();
					finish();
				}
				else
				{
					dialog.dismiss();
					Toast.makeText(this, "Update cancelled", Toast.LENGTH_SHORT).show();
				
				}
				
			} 
			catch (Exception ex) 
			{
				AppData.arrLoadedActivity.add(ProfileEditActivity.this);
				
				for(int i=0;i<AppData.arrLoadedActivity.size();i++)
				{
					Activity activity=AppData.arrLoadedActivity.get(i);
					
					activity.finish();
				}
				ex.printStackTrace();
			}
		}
		
		/**
		 * Reads the whole entity into a String, decoding it with the charset named in its
		 * Content-Type header.
		 */
		public String _getResponseBody(final HttpEntity entity) throws IOException, ParseException 
		{

			// A null entity is rejected with IllegalArgumentException rather than treated as an
			// empty body.
			if (entity == null) 
			{
				throw new IllegalArgumentException("HTTP entity may not be null");
			}

			InputStream instream = entity.getContent();
			
			// A missing content stream yields an empty string.
			if (instream == null) 
			{
				return "";
			}
			// Only a known length above Integer.MAX_VALUE is rejected; an unknown length (-1) is
			// read anyway.
			if (entity.getContentLength() > Integer.MAX_VALUE) 
			{
				throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
			}
			
			// Without a charset parameter, HttpCore's HTTP.DEFAULT_CONTENT_CHARSET (ISO-8859-1) is
			// used.
			String charset = getContentCharSet(entity);
			if (charset == null) 
			{
				charset = HTTP.DEFAULT_CONTENT_CHARSET;
			}
			
			Reader reader = new InputStreamReader(instream, charset);
	        
			StringBuilder buffer = new StringBuilder();
	        
			try 
	        {
				// The body is read in 1024-character chunks until read returns -1.
				char[] tmp = new char[1024];
				int l;
	            
				while ((l = reader.read(tmp)) != -1) 
				{
					buffer.append(tmp, 0, l);
				}
	        } 
			finally 
	        {
				// The reader is closed in finally, which also closes the entity's stream, even if
				// a read fails.
				reader.close();
	        }
			return buffer.toString();
		}
		
		/**
		 * Returns the charset parameter of the entity's Content-Type, or null when there is none.
		 */
		public String getContentCharSet(final HttpEntity entity) throws ParseException 
		{
			if (entity == null) 
			{
				throw new IllegalArgumentException("HTTP entity may not be null");
			}
			String charset = null;
			
			// For "text/xml; charset=utf-8" the first element's charset parameter is "utf-8"; no
			// header, no elements or no such parameter all leave null.
			if (entity.getContentType() != null) 
			{
				HeaderElement values[] = entity.getContentType().getElements();
				
				if (values.length > 0)
				{
					NameValuePair param = values[0].getParameterByName("charset");
					
					if (param != null) 
	                {
						charset = param.getValue();
	                }
				}
			}
			return charset;
		}
}
