/*
 * Shows the first page of the driver's profile and keeps its choices in the shared static fields
 * of GeneralValues. onCreate reads the saved country, state, city, cab type and gender from
 * preferences and starts the country and cab-type loads. The spinner listeners then cascade:
 * choosing a country loads states, and choosing a state loads cities, each recording the selected
 * id and name. onResume refreshes the emergency banner, restores the driver and license pictures
 * from a cached bitmap, a Base64 preference string or a server download, then fetches the profile
 * to set the average rating. The async tasks get their context through
 * GeneralValues.sApplicationContext, so that field is set just before each execute(). Next copies
 * the selected ids into the id strings and opens MyProfileTwoActivity.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.DriverProfileController;
import sdei.ecabcaller.driver.model.DriverInfo;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;
import sdei.ecabcaller.driver.util.ImageGallery;

/**
 * Acts as the click listener for the two gender images and the Next button, and as an
 * editor-action listener that never consumes the action.
 */
public class MyProfileOneActivity extends AppBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {

	/**
	 * Static, so it is shared by every instance of this activity; onCreate disables it before any
	 * listener is attached.
	 */
	static Button nextButton;
	ProgressDialog authDialog;

	ImageView driverpic;
	ImageView licensepic;
	ImageView radioMale;
	ImageView radioFemale;
	Button emergencybtn;
	Button emergencyCancelBtn;
	LinearLayout emergencyLayout;
	RatingBar avgRatingBar;
	ProgressBar progressBarDriver;
	ProgressBar progressBarLicense;
	private int checkedRadioButton;
	private String encodedImage;

	/** Request codes for camera and gallery image capture */
	final int CAMERA_CAPTURE_DRIVER = 1;
	final int GALLERY_CAPTURE_DRIVER = 2;
	final int CAMERA_CAPTURE_LICENSE = 3;
	final int GALLERY_CAPTURE_LICENSE = 4;

	/**
	 * Public static, so code outside this instance can reach the spinners; taxi_type_Spinner and
	 * taxitypeSpinner both end up pointing at the view R.id.spin_taxi_type.
	 */
	public static Spinner country_Spinner;
	public static Spinner state_Spinner;
	public static Spinner city_Spinner;
	public static Spinner taxi_type_Spinner;
	Spinner taxitypeSpinner;
	Spinner citySpinner;

	/**
	 * Date picker attributes
	 **/
	static final int ID_DATEPICKER_FROM = 0;
	static final int ID_DATEPICKER_TO = 1;
	private int myYearFrom;
	private int myMonthFrom;
	private int myDayFrom;
	private int myYearTo;
	private int myMonthTo;
	private int myDayTo;
	/**
	 * Mark which gender image shows as checked, and the click handling keeps exactly one of the
	 * two true. Male is the default when the saved gender is neither "m" nor "f".
	 */
	boolean maleChecked = true;
	boolean femaleChecked = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.myprofileone);
	    
	    // Paired with unRegisterBaseActivityReceiver in onDestroy.
	    registerBaseActivityReceiver();

	    /** Casting the layout view objects */
	    avgRatingBar = (RatingBar) findViewById(R.id.averagerating);
	    // Display only; the value is set once GetDriverProfileAsyncClass succeeds.
	    avgRatingBar.setEnabled(false);

		taxitypeSpinner = (Spinner) findViewById(R.id.spin_taxi_type);
		citySpinner = (Spinner) findViewById(R.id.spin_license_issued);

		country_Spinner = (Spinner) findViewById(R.id.ed_home_address_country);
		state_Spinner = (Spinner) findViewById(R.id.ed_home_address_state);
		city_Spinner = (Spinner) findViewById(R.id.ed_home_address_city);
		taxi_type_Spinner = (Spinner) findViewById(R.id.spin_taxi_type);
		
		// Seeds the shared id strings from preferences, with an empty string for any missing key;
		// onResume reads the same keys again, but gender is read only here.
		GeneralValues.countryidString = PreferenceConnector.readString(MyProfileOneActivity.this, "country", "");
	    GeneralValues.stateidString = PreferenceConnector.readString(MyProfileOneActivity.this, "state", "");
	    GeneralValues.cityidString = PreferenceConnector.readString(MyProfileOneActivity.this, "city", "");
	    GeneralValues.taxitypeString = PreferenceConnector.readString(MyProfileOneActivity.this, "cab_type", "");
	    GeneralValues.genderString = PreferenceConnector.readString(MyProfileOneActivity.this, "gender","");
	  
	    progressBarDriver = (ProgressBar)findViewById(R.id.progressbardriver);
	    progressBarLicense = (ProgressBar)findViewById(R.id.progressbarlicnse);
	    
	    emergencybtn = (Button)findViewById(R.id.btn_emergency);
   		emergencyLayout = (LinearLayout)findViewById(R.id.emergencylayout);
   		emergencyLayout.setVisibility(View.GONE);
   		emergencyCancelBtn = (Button)findViewById(R.id.emergency_cancel);
   		// The banner is shown only when the saved value equals "on" in any case; a missing key
   		// reads as "off".
   		String emergencyStatus = PreferenceConnector.readString(MyProfileOneActivity.this, "emergency_situation", "off");
   		if(emergencyStatus.equalsIgnoreCase("on"))
   		{
   			emergencyLayout.setVisibility(View.VISIBLE);
   		}
   		
   		emergencyCancelBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The cancel task gets the banner and the context only through these shared
				// fields, so both are set before execute().
				CommonFunctions.GetLocation(MyProfileOneActivity.this);
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.sApplicationContext = MyProfileOneActivity.this;
				new CancelEmergencyAsyncClass().execute();
			}
		});
   		emergencybtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts an emergency only while the banner is hidden, so a second tap during an
				// active emergency does nothing; the reason code "3" is passed through
				// GeneralValues.
				if(emergencyLayout.getVisibility() == View.GONE){
					CommonFunctions.GetLocation(MyProfileOneActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = MyProfileOneActivity.this;
					new EmergencyAsyncClass().execute();
					}
			}
		});
   		
	    driverpic = (ImageView) findViewById(R.id.user_pic);
	    licensepic = (ImageView) findViewById(R.id.license_pic);
	    radioMale = (ImageView) findViewById(R.id.radiomale);
	    radioFemale = (ImageView) findViewById(R.id.radiofemale);
	    
	    Log.e("GeneralValues.genderString", "==  "	+ GeneralValues.genderString);
	    
	    // Matches "f" or "m" in any case; any other value, including the empty default, leaves
	    // both images as the layout draws them while maleChecked stays true.
	    if(GeneralValues.genderString.equalsIgnoreCase("f")){
	    	Log.e("In if", "==  ");
	    	radioFemale.setBackgroundResource(R.drawable.checked);
			radioMale.setBackgroundResource(R.drawable.unchecked);
			maleChecked = false;
			femaleChecked = true;
		}
	    else if(GeneralValues.genderString.equalsIgnoreCase("m")){
	    	Log.e("In else", "==  ");
	    	radioFemale.setBackgroundResource(R.drawable.unchecked);
			radioMale.setBackgroundResource(R.drawable.checked);
			maleChecked = true;
			femaleChecked = false;
		}
	    
	    driverpic.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(View arg0) {
	    // imageFor tells the gallery screen which picture is being chosen; onResume shows
	    // GeneralValues.driverPic whenever it is non-null.
	    GeneralValues.imageFor = "driver";
	    Intent i = new Intent(MyProfileOneActivity.this, ImageGallery.class);
	    startActivity(i);
	    }
	    });
	    
	    licensepic.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
	    	GeneralValues.imageFor = "license";
    	    Intent i = new Intent(MyProfileOneActivity.this, ImageGallery.class);
    	    startActivity(i);
	    }
	    });
	    
	    nextButton = (Button) findViewById(R.id.btn_next);
	    nextButton.setEnabled(false);

	    // The context is set before the country and cab-type tasks start, because they are started
	    // here with no arguments.
	    GeneralValues.passclass = "My Profile";
	    GeneralValues.sApplicationContext = MyProfileOneActivity.this;
	    new CountryDataAsyncClass().execute();
	    new TaxiTypeDataAsyncClass().execute();

	    /** Listners for views */
	    country_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

		GeneralValues.sSelectedCountryId = GeneralValues.countryIds.get(position);
		GeneralValues.sSelectedCountryName = GeneralValues.countryNames.get(position);
		GeneralValues.sApplicationContext = MyProfileOneActivity.this;
		new StateDataAsyncClass().execute();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {
		}
	    });

	    state_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

		GeneralValues.sSelectedStateId = GeneralValues.stateIds.get(position);
		GeneralValues.sSelectedStateName = GeneralValues.stateNames.get(position);
		GeneralValues.sApplicationContext = MyProfileOneActivity.this;
		new CityDataAsyncClass().execute();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	    });

	    city_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

		GeneralValues.sSelectedCityId = GeneralValues.cityIds.get(position);
		GeneralValues.sSelectedCityName = GeneralValues.cityNames.get(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	    });

	    taxi_type_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

		GeneralValues.sSelectedTaxiTypeId = GeneralValues.cabIds.get(position);
		GeneralValues.sSelectedTaxiTypeName = GeneralValues.cabNames.get(position);
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	    }); 

	    nextButton.setOnClickListener(this);
	    radioFemale.setOnClickListener(this);
	    radioMale.setOnClickListener(this);
	 }

	 @Override
	 public void onClick(View v) {	

	 // Hides the soft keyboard for every click, before the view id is checked.
	 InputMethodManager imm = (InputMethodManager)getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
	 imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	 switch (v.getId()) {	
		case R.id.radiomale:

		// A tap on the option that is already checked changes nothing.
		if(!maleChecked){
			radioMale.setBackgroundResource(R.drawable.checked);
			radioFemale.setBackgroundResource(R.drawable.unchecked);
			GeneralValues.genderString = "m";
			maleChecked = true;
			femaleChecked = false;
		}
		break;
		
		case R.id.radiofemale:

		if(!femaleChecked){
			GeneralValues.genderString = "f";
			radioMale.setBackgroundResource(R.drawable.unchecked);
			radioFemale.setBackgroundResource(R.drawable.checked);
			femaleChecked = true;
			maleChecked = false;
		}
		break;


		case R.id.btn_next:
			// checkAll returns true unconditionally, so a click always goes on to the next step.
			boolean flag = checkAll();
			Log.e("flag", "========" + flag);
			if (flag) {

				// The selected ids replace the id strings that onCreate and onResume loaded from
				// preferences, so the next screen sees the user's current choices.
				GeneralValues.countryidString = GeneralValues.sSelectedCountryId;
				GeneralValues.stateidString   = GeneralValues.sSelectedStateId;
				GeneralValues.cityidString    = GeneralValues.sSelectedCityId;
				GeneralValues.taxitypeString  = GeneralValues.sSelectedTaxiTypeId;

				/* Intent to go to the profile two activity */
				Log.e("On Clicked", "========");
				Intent registrationtwoiIntent = new Intent(MyProfileOneActivity.this, MyProfileTwoActivity.class);
				startActivity(registrationtwoiIntent);
				// Slides the new screen in from the right.
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			}
			break;
		}
	 }
	 
	 @Override
	protected void onResume() {
		super.onResume();
		// Sets both visible and gone here, since the emergency state may have changed while
		// another screen was in front.
		String emergencyStatus = PreferenceConnector.readString(MyProfileOneActivity.this, "emergency_situation", "off");
		if(emergencyStatus.equalsIgnoreCase("on"))
		{
			emergencyLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			emergencyLayout.setVisibility(View.GONE);
		}
		GeneralValues.countryidString = PreferenceConnector.readString(MyProfileOneActivity.this, "country", "");
	    GeneralValues.stateidString = PreferenceConnector.readString(MyProfileOneActivity.this, "state", "");
	    GeneralValues.cityidString = PreferenceConnector.readString(MyProfileOneActivity.this, "city", "");
	    GeneralValues.taxitypeString = PreferenceConnector.readString(MyProfileOneActivity.this, "cab_type", "");
	    
	    // "NA" is the default that means no saved image.
	    GeneralValues.DriverImage = PreferenceConnector.readString(MyProfileOneActivity.this, "image","NA");
	    GeneralValues.LicenseImage = PreferenceConnector.readString(MyProfileOneActivity.this, "license_img", "NA");
	  
	    Log.e("GeneralValues.DriverImage from prefrences", "  "+ GeneralValues.DriverImage);
	    Log.e("GeneralValues.LicenseImage from prefrences", "  "+ GeneralValues.LicenseImage);
	    // The order is: a cached bitmap first; otherwise the preference value, where "NA" or a
	    // single space means none. A value containing "/img/user/" is a server path and is
	    // downloaded; any other value is decoded as Base64 image bytes.
	    if(GeneralValues.driverPic != null){
	    	
	    	driverpic.setImageBitmap(GeneralValues.driverPic);
	    }
	    else
	    {
	    	if(!GeneralValues.DriverImage.equalsIgnoreCase("NA") && !GeneralValues.DriverImage.equalsIgnoreCase(" "))
	    	{
	    		Log.e("Fetch Image DriverImage", "-------------"+GeneralValues.DriverImage);
	    		if(GeneralValues.DriverImage.contains("/img/user/"))
	    		{
	    			new getDriverImage().execute();
	    		}
	    		else
	    		{
			    	byte[] decodedString;
					decodedString = Base64.decode(GeneralValues.DriverImage, Base64.DEFAULT);
					// decodeByteArray returns null when the bytes are not an image; driverPic then
					// stays null, so the next resume tries the decode again.
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					GeneralValues.driverpicString = GeneralValues.DriverImage;
					GeneralValues.driverPic = decodedByte;
					driverpic.setImageBitmap(decodedByte);
	    		}
	    	}
		}
	    if(GeneralValues.licensePic != null){
	    	
	    	licensepic.setImageBitmap(GeneralValues.licensePic);
	    }
	    else
	    {
	    	if(!GeneralValues.LicenseImage.equalsIgnoreCase("NA") && !GeneralValues.LicenseImage.equalsIgnoreCase(" "))
	    	{
	    		Log.e("Fetch Image  LicenseImage", "-------------"+GeneralValues.LicenseImage);
	    		
	    		if(GeneralValues.LicenseImage.contains("/img/license/"))
	    		{
	    			new getLicenseImage().execute();
	    			
	    		}
	    		else
	    		{
			    	byte[] decodedString;
					decodedString = Base64.decode(GeneralValues.LicenseImage, Base64.DEFAULT);
					Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
					GeneralValues.licensepicString = GeneralValues.LicenseImage;
					GeneralValues.licensePic = decodedByte;
					licensepic.setImageBitmap(decodedByte);
	    		}
	    	}
	    }
	    
	    GeneralValues.sApplicationContext = MyProfileOneActivity.this;
	    // The profile is fetched on every resume, only to update the rating bar.
	    new GetDriverProfileAsyncClass().execute();
	}
	 /** - Calls AsyncTask for driver profile data fetching while data is existing. */
	 public class GetDriverProfileAsyncClass extends AsyncTask<Void, Void, JSONObject> {

	 /** Descraling the varibles */
	 	JSONArray jArray01;
	 	DriverInfo.Driver driver;
	 	Context context;
	 	public CommonFunctions commonFunctions;
	 	ProgressDialog authDialog;
	 	InputStream is = null;
	 	String mMessage = null;
	 	String mResponse = null;
	 	String mResult = null;
	 	InputStream mInputStreamis = null;
	 	/**
	 	 * Result codes passed from doInBackground to onPostExecute: 1 success, 2 no response
	 	 * stream, 3 empty body, 4 no driver in the reply, 6 any exception.
	 	 */
	 	int checkResponse = 0;
		String mCheckResponse;
		String fname;
		String lname;
		String email;
		float avgRating;
		String user_id;
		
		@Override
		protected void onPreExecute() {
		// The context is captured on the UI thread from the shared field, so it must be set before
		// execute().
		context = GeneralValues.sApplicationContext;
		commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... arg0) {
		// An empty string is sent when no user_id is saved; the request body is {"user_id":
		// value}.
		String userid = PreferenceConnector.readString(context, "user_id","");
		
		/* Passing the request parameter to JSONobject */
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", userid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Log.v("Json String is", "= " + json);

		/* Calling the url */
		String mUrl = GeneralValues.serverPath + "driver_data";
		Log.v("url is", "=" + mUrl);
		try {

		/* Getting the response from the url */
		mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);

		/* Parse the String response from the url */
		if (mInputStreamis != null) {

		mResult = commonFunctions.convertResponseToString(mInputStreamis);
		Log.e("Result for get driver profile is <><><><> :", "" + mResult);

		/* Check the string is empty or not */
		if (!mResult.equals("")) {

		/* Call the container class */
		DriverProfileController replyController = new DriverProfileController();
		replyController.init(mResult);
		driver = replyController.findDriver();
		/* Check the object is null or not*/
		if(driver !=null){
			// A null or non-numeric rating throws inside the try, and the task reports code 6.
			avgRating = Float.parseFloat(replyController.findCabbooking().get_avg_rating());
			checkResponse = 1;
		}
		else
		{
			/* Object is null so return failure */
			checkResponse = 4;
		}
	   }
		else {
			/* String response is empty so return failure */
			checkResponse = 3;
		}
	}
	else {
		/* Responses is null so return failure */
		checkResponse = 2;
	}
	
	}
	catch (Exception e) {
		/* Exceptions so return failure */
		checkResponse = 6;
	}
	// Results travel through the fields set above, not through the return value, which is always
	// null.
	return null;

	}

	/** During finish the execution */
	@Override
	protected void onPostExecute(JSONObject jso) {
		/* According to respomse show the message */
	
		switch (checkResponse) {
		// Only success updates the UI; each failure code hands a string resource to errorAndExit.
		case 1:
			Log.e("Average Rating is ---- >>>>  :", ""+avgRating);
			avgRatingBar.setRating(avgRating);
			break;
		case 2:
			commonFunctions.errorAndExit(context, ""+context.getText(R.string.error_http_connection));
			break;
		case 3:
			commonFunctions.errorAndExit(context, ""+context.getText(R.string.error_string_conversion));
			break;
		case 4:
			commonFunctions.errorAndExit(context, ""+context.getText(R.string.data_not_exist));
			break;
		case 5:
			commonFunctions.errorAndExit(context, ""+context.getText(R.string.data_not_exist));
			break;
		case 6:
			commonFunctions.errorAndExit(context, ""+context.getText(R.string.unexpected_error));
			break;
		case 7:
			commonFunctions.errorAndExit(context, ""+context.getText(R.string.already_activated));
			break;
		}
	}
	
	/** Disply the progress dialog while execute the asyntask */
	public void viewProgressGone() {
	// Dismisses this task's own authDialog, not the activity's, so viewProgressVisible must have
	// run first.
	authDialog.dismiss();
	}

	public void viewProgressVisible(String Message) {
	authDialog = ProgressDialog.show(context, "", Message,
	true, false);
	}

	}
	 /**
	  * Opens the URL, builds a drawable from the stream and closes it. Any exception is printed
	  * and null is returned, which callers treat as a failed download. It is called from
	  * doInBackground, so the network read stays off the UI thread.
	  */
	 private Drawable LoadImageFromWebOperations(String url) {
	    
	    Drawable d = null;
		try {
	    	
	    	InputStream in = (InputStream) new URL( url ).getContent();
	    	d = Drawable.createFromStream( in, "src name" );	
	    	in.close();
	    	
	    } catch (Exception e) {
	        System.out.println("Exc="+e);
	    } 
	    return d;
	}
	 
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	// Returning false leaves the action unconsumed, so the default editor behaviour runs.
	return false;
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    // Matches the register call in onCreate.
	    unRegisterBaseActivityReceiver();
	}
	
	public Boolean checkAll() {

		// No field is checked, so the result is always true.
		Boolean fValid = true;

		return fValid;
	}

	public void viewProgressGone() {
	// The activity-level dialog; it must have been shown by viewProgressVisible before this is
	// called.
	authDialog.dismiss();
	}

	public void viewProgressVisible(String Message) {
	authDialog = ProgressDialog.show(this, "", Message,
	true, false);
	}

	/** Downloads the driver image from the server. */
	public class getDriverImage extends AsyncTask<Void, Void, JSONObject> {
    	/**
    	 * Hands the downloaded drawable from the background thread to onPostExecute; it stays null
    	 * if the download fails.
    	 */
    	Drawable imageDrawable=null;
    	@Override
    	protected void onPreExecute() {
    		// The picture is hidden behind the progress bar while downloading.
    		driverpic.setVisibility(View.GONE);
     	    progressBarDriver.setVisibility(View.VISIBLE);
    	}
    	@Override
    	protected JSONObject doInBackground(Void... arg0) {
    		
    		Log.e("Fetching the driver image", "#####################################");
    		// The URL joins the shared image base path with the stored relative path, the same
    		// value that made onResume choose a download.
    		imageDrawable	=	LoadImageFromWebOperations(GeneralValues.imagePath+GeneralValues.DriverImage);
        	return null;
    	}
    	@Override
    	protected void onPostExecute(JSONObject jso) {
    		if(imageDrawable!=null){
    			driverpic.setImageDrawable(imageDrawable);
    			// The bitmap is re-encoded as PNG and then Base64, matching the form of the Base64
    			// strings that onResume decodes; the quality value 100 has no effect on lossless
    			// PNG.
    			Bitmap bitmap = ((BitmapDrawable)imageDrawable).getBitmap();
    			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
    			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
    			byte[] b = baos.toByteArray();
    			String encoded = Base64.encodeToString(b, Base64.DEFAULT);
    			GeneralValues.driverpicString = encoded;
				// Caching the bitmap lets the next onResume show it without another download.
				GeneralValues.driverPic = bitmap; 
    		}
    		// Shown again either way, with the placeholder when the download failed.
    		driverpic.setVisibility(View.VISIBLE);
    		progressBarDriver.setVisibility(View.GONE);
    	}
	}
	 /** Downloads the license image from the server. */
	 public class getLicenseImage extends AsyncTask<Void, Void, JSONObject>
	 {
	 	/**
	 	 * Works like getDriverImage, but for the license picture and its own progress bar.
	 	 */
	 	Drawable imageDrawable=null;
	 	@Override
	 	protected void onPreExecute() {
	 		licensepic.setVisibility(View.GONE);
    	    progressBarLicense.setVisibility(View.VISIBLE);
	 	}
	 	@Override
	 	protected JSONObject doInBackground(Void... arg0) {
	 		
	 		Log.e("Fetching the license image", "#####################################");
	 		// Built from the image base path and LicenseImage, the value that onResume matched
	 		// against "/img/license/".
	 		imageDrawable	=	LoadImageFromWebOperations(GeneralValues.imagePath+GeneralValues.LicenseImage);
	     	return null;
	 	}
	 	@Override
	 	protected void onPostExecute(JSONObject jso) {
	 		if(imageDrawable!=null){
	 			licensepic.setImageDrawable(imageDrawable);
	 			Bitmap bitmap = ((BitmapDrawable)imageDrawable).getBitmap();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();  
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				byte[] b = baos.toByteArray();
				String encoded = Base64.encodeToString(b, Base64.DEFAULT);
				// Stored as PNG in Base64, the same form onResume decodes from preferences, and
				// cached so the next resume skips the download.
				GeneralValues.licensepicString = encoded ;
				GeneralValues.licensePic = bitmap; 
	 		}
	 		// The picture is shown again whether or not the download succeeded.
	 		licensepic.setVisibility(View.VISIBLE);
	 		progressBarLicense.setVisibility(View.GONE);
	 	}
	 }


}
