/*
 * Signs a driver in: it collects a location, a push registration id, a device id and a time-zone
 * label, then sends them with the typed credentials to the server's driver_login endpoint and
 * routes on the reply. onCreate gathers the device data and wires the buttons. A sign-in tap runs
 * checkAll, then getDeviceTimeZone, then LoginUserAsyncClass, in that order. The background task
 * writes its outcome code and the driver's profile into GeneralValues. onPostExecute then copies
 * that profile into preferences and moves to the dashboard, the profile screen, a payment page or
 * an error. The location listener and MyCount share the static latitude and longitude strings with
 * the request.
 */
package sdei.ecabcaller.driver.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.animation.ActivitySwitcher;
import sdei.ecabcaller.driver.ConnectionDetector;
import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.UserLoginController;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.Const;
import sdei.ecabcaller.driver.util.GeneralValues;

/**
 * As a View.OnClickListener, one onClick serves the sign-in, sign-up and forgot-password controls
 * and the remember-me image.
 */
public class LoginActivity extends AppBaseActivity implements
		View.OnClickListener {

	Button signInBtn, signUpBtn;
	/**
	 * These are static, so the location listener, MyCount and the inner task all read the same
	 * values. A single space means "not set yet" everywhere in this class: checkAll and MyCount
	 * test for both "" and " ".
	 */
	public static String usernameString = " ", passwordString = " ",
			latitudeString = " ", longitudeString = " ";
	EditText usernameTxt, passwordTxt;
	TextView forgotPasswordTxt;
	SpannableStringBuilder ssbuilder;
	ForegroundColorSpan fgcspan;
	int ecolor;
	ConnectionDetector cd;
	private LocationManager locationManager;
	private LocationManager mLocationManager;
	private LocationListener mlocListener;
	private String provider;
	Location location;
	private boolean gpsEnabled;
	private boolean wifiEnabled;
	/**
	 * Filled by getGCMRegistrationId and copied into GeneralValues.sLoggedinUserDeviceId, which
	 * checkAll requires before sign-in.
	 */
	public String mRegistrationId = "";
	AlertDialogManager alert = new AlertDialogManager();
	ImageView rememberMeCheckBox;
	/**
	 * Tracks the remember-me state, because the ImageView itself holds no checked state; onClick
	 * flips it together with the drawable.
	 */
	boolean rememberMeCheckBoxBoolean = false;
	AsyncTask<Void, Void, Void> mRegisterTask;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login);

		// Paired with unRegisterBaseActivityReceiver in onDestroy.
		registerBaseActivityReceiver();

		ecolor = Color.RED;

		cd = new ConnectionDetector(getApplicationContext());
		// The id may still be empty here if registration has only just been requested; checkAll
		// then refuses sign-in until a later attempt finds it.
		GeneralValues.sLoggedinUserDeviceId = getGCMRegistrationId();
		fgcspan = new ForegroundColorSpan(ecolor);

		ActivitySwitcher.animationIn(findViewById(R.id.main),
				getWindowManager());

		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		gpsEnabled = mLocationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		wifiEnabled = mLocationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();
		// With false, the best provider is chosen even if it is disabled, so the last-known fix
		// below can come from a provider that is switched off.
		provider = locationManager.getBestProvider(criteria, false);

		location = locationManager.getLastKnownLocation(provider);
		mlocListener = new MyLocationListener();
		// A minimum time and distance of 0 deliver every GPS update, overwriting the static
		// coordinates until onDestroy removes the listener.
		mLocationManager.requestLocationUpdates(
				LocationManager.GPS_PROVIDER, 0, 0, mlocListener);

		// A cached fix gives coordinates at once. Without one the strings stay " ", and checkAll
		// later sends "0.0" unless a GPS update arrives first.
		if (location != null) {

			latitudeString = "" + location.getLatitude();
			longitudeString = "" + location.getLongitude();

		} else {
			Toast.makeText(LoginActivity.this, "Please enable GPS and try again",
					Toast.LENGTH_SHORT).show();
		}

		signInBtn = (Button) findViewById(R.id.signin_btn1);
		signUpBtn = (Button) findViewById(R.id.signup_btn1);
		forgotPasswordTxt = (TextView) findViewById(R.id.forgotpassword);
		usernameTxt = (EditText) findViewById(R.id.name);
		passwordTxt = (EditText) findViewById(R.id.passwordtxt);
		rememberMeCheckBox = (ImageView) findViewById(R.id.remeberme);

		String uname = PreferenceConnector.readString(LoginActivity.this,
				"username", "");
		String pwd = PreferenceConnector.readString(LoginActivity.this,
				"password", "");

		// Saved credentials are restored only when both are non-empty, and the remember-me box
		// then starts checked so the next sign-in keeps them.
		if (!uname.equalsIgnoreCase("") && !pwd.equalsIgnoreCase("")) {
			usernameTxt.setText(uname);
			passwordTxt.setText(pwd);
			rememberMeCheckBoxBoolean = true;
			rememberMeCheckBox.setImageResource(R.drawable.checked);

		}

		signInBtn.setOnClickListener(this);
		signUpBtn.setOnClickListener(this);
		forgotPasswordTxt.setOnClickListener(this);
		rememberMeCheckBox.setOnClickListener(this);

		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		// Sent as device_id in the login request, alongside the push registration id.
		GeneralValues.device_id = telephonyManager.getDeviceId();

		// The timer runs 2000 ms and ticks every 1000 ms; only onFinish does any work.
		myCount = new MyCount(2000, 1000);

		// The progress dialog is shown only when a fix already exists, so MyCount finds the
		// latitude set and dismisses it after about two seconds.
		if (location != null) {
			myCount.start();
			viewProgressVisible(getResources().getString(
					R.string.fetching_lay_long));
		}

	}

	/**
	 * Back closes every activity through the base class rather than returning to a previous
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		closeAllActivities();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.e("Login screen resumed", "-------------");
	}

	/**
	 * Dismisses the dialog that viewProgressVisible stored in authDialog, so it must follow a call
	 * to viewProgressVisible. MyCount calls this method; the inner task uses its own copy.
	 */
	public void viewProgressGone() {
		authDialog.dismiss();
	}

	ProgressDialog authDialog;

	/**
	 * The dialog is indeterminate and not cancelable, so it stays up until viewProgressGone runs.
	 */
	public void viewProgressVisible(String authenticating_user) {
		authDialog = ProgressDialog.show(LoginActivity.this, "",
				authenticating_user, true, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.remeberme:
			if (rememberMeCheckBoxBoolean) {
				rememberMeCheckBoxBoolean = false;
				rememberMeCheckBox.setImageResource(R.drawable.unchecked);
			} else {
				rememberMeCheckBoxBoolean = true;
				rememberMeCheckBox.setImageResource(R.drawable.checked);
			}
			break;

		case R.id.forgotpassword:
			Intent forgotIntent = new Intent(LoginActivity.this,
					ForgotPasswordActivity.class);
			startActivity(forgotIntent);
			break;

		case R.id.signin_btn1:
			// Nothing is sent unless checkAll passes; it also fills in default coordinates.
			Boolean flag = checkAll();
			if (flag) {
				usernameString = usernameTxt.getText().toString().trim();
				passwordString = passwordTxt.getText().toString().trim();
				// A checked box saves the trimmed values; an unchecked one blanks them, so
				// onCreate's restore condition fails on the next launch.
				if (rememberMeCheckBoxBoolean) {
					PreferenceConnector.writeString(LoginActivity.this,
							"username", usernameString);
					PreferenceConnector.writeString(LoginActivity.this,
							"password", passwordString);
				} else {
					PreferenceConnector.writeString(LoginActivity.this,
							"username", "");
					PreferenceConnector.writeString(LoginActivity.this,
							"password", "");
				}
				// The inner task reads this context in onPreExecute for its dialog and resources,
				// so it must be set before execute.
				GeneralValues.sApplicationContext = this;

				// The time zone is computed before the task starts because doInBackground reads
				// GeneralValues.time_zone.
				long currentTimeInMillis = System.currentTimeMillis();
				getDeviceTimeZone(currentTimeInMillis);
				new LoginUserAsyncClass().execute();

			}
			break;

		case R.id.signup_btn1:
			// Clears the driver and license images and their strings before registration opens.
			GeneralValues.driverPic = null;
			GeneralValues.licensePic = null;
			GeneralValues.driverpicString = " ";
			GeneralValues.licensepicString = " ";
			Intent registrationIntent = new Intent(LoginActivity.this,
					RegistrationOneActivity.class);
			startActivity(registrationIntent);
			break;

		}

	}

	/**
	 * Checks the username first and then the password, so only the first problem gets an error
	 * mark. Only an empty field or one holding exactly one space is rejected: "  " (two spaces)
	 * passes here, and onClick trims it to "".
	 */
	public Boolean checkAll() {
		Boolean flag = false;
		if (usernameTxt.getText().toString().equalsIgnoreCase("")
				|| usernameTxt.getText().toString().equalsIgnoreCase(" ")) {
			flag = false;
			usernameTxt.setError("Please enter the name");
		} else if (passwordTxt.getText().toString().equalsIgnoreCase("")
				|| passwordTxt.getText().toString().equalsIgnoreCase(" ")) {
			flag = false;
			passwordTxt.setError("Please enter the password");
		} else {
			flag = true;
			// Once both fields pass, missing coordinates become "0.0" so the request always
			// carries a number. The registration-id check below can still turn the result false.
			if (latitudeString.equalsIgnoreCase("")
					|| latitudeString.equalsIgnoreCase(" ")) {

				latitudeString = "0.0";
			}
			if (longitudeString.equalsIgnoreCase("")
					|| longitudeString.equalsIgnoreCase(" ")) {

				longitudeString = "0.0";
			}
			if (GeneralValues.sLoggedinUserDeviceId.equalsIgnoreCase("")
					|| GeneralValues.sLoggedinUserDeviceId.equalsIgnoreCase(" ")) {

				flag = false;
				Toast.makeText(LoginActivity.this,
						"No Registration id avaiable.Please try again",
						Toast.LENGTH_SHORT).show();
			}
		}

		return flag;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the GPS updates registered in onCreate so the listener no longer writes the static
		// coordinates.
		mLocationManager.removeUpdates(mlocListener);
		unRegisterBaseActivityReceiver();
	}

	/**
	 * The device and manifest checks run before the stored id is read.
	 */
	private String getGCMRegistrationId() {
		GCMRegistrar.checkDevice(LoginActivity.this);
		GCMRegistrar.checkManifest(LoginActivity.this);

		mRegistrationId = "";
		mRegistrationId = GCMRegistrar.getRegistrationId(LoginActivity.this);

		// An empty id triggers registration with the sender id from Const. Its result is not
		// waited for, so the re-read below can still return "".
		if (mRegistrationId.equals("")) {
			// Registers the application with GCM when no id is stored yet.
			GCMRegistrar.register(LoginActivity.this, Const.GCM_SenderID);
		} else {
			// Device is already registered on GCM.
			Log.v("TAG", "Already registered");
		}
		mRegistrationId = GCMRegistrar.getRegistrationId(LoginActivity.this);

		Log.v("the reg id is", "regId - " + mRegistrationId);

		return mRegistrationId;
	}

	/**
	 * Runs the login request off the UI thread. Its outcome travels in checkResponse: 0 payment
	 * needed, 1 success, 2 no stream, 3 empty body, 4 other failure, 5 already logged in, 6 any
	 * exception. onPostExecute switches on that code.
	 */
	class LoginUserAsyncClass extends AsyncTask<Void, Void, JSONObject> {
		Context context;
		public CommonFunctions commonFunctions;
		InputStream is = null;
		String mResponse = null;
		String mMessage = null;
		String mResult = null;
		InputStream mInputStreamis = null;
		int checkResponse = 0;
		JSONArray jArray01;

		String mCheckResponse;
		/**
		 * This field shadows the outer activity's authDialog, so the task's show and dismiss calls
		 * never touch the activity's dialog.
		 */
		ProgressDialog authDialog;

		@Override
		protected void onPreExecute() {

			// Relies on onClick having stored the activity in GeneralValues.sApplicationContext
			// before execute.
			context = GeneralValues.sApplicationContext;
			viewProgressVisible(context.getResources().getString(
					R.string.signing_in));
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			// The body mixes the typed credentials with the values that onCreate, checkAll and
			// getDeviceTimeZone left in static fields. A JSONException only prints, and whatever
			// was added so far is still sent.
			JSONObject json = new JSONObject();
			try {
				json.put("email", usernameString);
				json.put("password", passwordString);

				json.put("latitude", latitudeString);
				json.put("longitude", longitudeString);
				json.put("time_zone", GeneralValues.time_zone);
				json.put("device_id", GeneralValues.device_id);
				json.put("registration_id", GeneralValues.sLoggedinUserDeviceId);
				json.put("device_type", "android");

			} catch (JSONException e) {
				e.printStackTrace();
			}

			String mUrl = GeneralValues.serverPath + "driver_login";

			Log.v("url is", "" + mUrl);

			// Any exception in fetching or parsing, including a null message or response from the
			// controller, ends up in checkResponse 6 instead of crashing the task.
			try {
				mInputStreamis = commonFunctions.connectionEstablished(mUrl,
						json);
				if (mInputStreamis != null) {
					mResult = commonFunctions
							.convertResponseToString(mInputStreamis);

					// An empty body gives 3, and a null stream gives 2 at the outer else.
					if (!mResult.equals("")) {
						/** parsing JSON data */
						UserLoginController replyController = new UserLoginController();
						replyController.init(mResult);

						mMessage = replyController.findMessage();
						mResponse = replyController.findResponse();

						// A non-null payment status takes priority over everything else: only the
						// payment URL is kept, and the driver is sent to payNow.
						if (replyController.findPaymentStatus() != null) {
							GeneralValues.paymentURL = replyController
									.findURL();

							checkResponse = 0;
						} else {
							// A failure with "Already logged in" maps to 5 and shows a fixed
							// string. Any other failure maps to 4 and shows the server's own
							// message.
							if (mResponse.equalsIgnoreCase("failure")) {

								Log.v("mMessage", "" + mMessage);
								if (mMessage.contains("Already logged in")) {

									checkResponse = 5;
								} else {
									checkResponse = 4;

								}
							}else{
								
								

							// Any non-failure reply counts as success. When the message reports
							// another driver on the same cab, that driver's name, cab and mobile
							// are kept too; onPostExecute logs the name and uses the message to
							// mark the cab busy.
							if (mMessage
									.contains("Other Driver logged in with same cab_no")) {

										GeneralValues.OtherdrivernameString=replyController
												.findUser().get_other_name();
										GeneralValues.OtherdriverCabnoString=replyController
												.findUser().get_other_cab_no();
										GeneralValues.OtherdriverphoneString=replyController
												.findUser().get_other_mobile();
								checkResponse = 1;
							}

							GeneralValues.idString = replyController
									.findUser().get_id();

							GeneralValues.streetString = replyController
									.findUser().get_street();

							GeneralValues.aptString = replyController
									.findUser().get_apartment();

							GeneralValues.hnoString = replyController
									.findUser().get_house_no();

							GeneralValues.mobileString = replyController
									.findUser().get_mobile();
							GeneralValues.emailString = replyController
									.findUser().get_email();

							GeneralValues.cabnoString = replyController
									.findUser().get_cab_no();

							GeneralValues.companynameString = replyController
									.findUser().get_company_name();

							GeneralValues.licensenoString = replyController
									.findUser().get_license_no();

							GeneralValues.licExpDateString = replyController
									.findUser().get_license_date();

							GeneralValues.securitycodeString = replyController
									.findUser().get_security_code();

							GeneralValues.creditCardnoString = replyController
									.findUser().get_credit_card_no();

							GeneralValues.countryidString = replyController
									.findUser().get_country();

							GeneralValues.stateidString = replyController
									.findUser().get_state();

							GeneralValues.cityidString = replyController
									.findUser().get_res_city();

							GeneralValues.cab_type = replyController
									.findUser().get_cab_type();
							GeneralValues.nameString = replyController
									.findUser().get_name();
							GeneralValues.lastNameString = replyController
									.findUser().getLastName();
							GeneralValues.genderString = replyController
									.findUser().get_gender();
							GeneralValues.creditexpDateString = replyController
									.findUser().get_card_expiry_date();
							GeneralValues.licIsuuedCityString = replyController
									.findUser().get_city();

							Log.d("First NAME ISSSSSSSS", replyController
									.findUser().get_name());

							GeneralValues.taxitypeString = replyController
									.findUser().get_cab_type();

							GeneralValues.licensepicString = replyController
									.findUser().get_license_img();

							GeneralValues.driverpicString = replyController
									.findUser().get_image();
							// Clears the image objects so that only the URLs just received
							// describe the pictures.
							GeneralValues.driverPic = null;
							GeneralValues.licensePic = null;

							GeneralValues.shiftId= replyController.findUser().get_shift_id();
							
							GeneralValues.shiftStartTime= replyController.findUser().get_shift_start_time();								
																						
							GeneralValues.shiftEndtime= replyController.findUser().get_shift_end_time();								
																						
							GeneralValues.shiftStatus= replyController.findUser().get_shift_status();
							
							checkResponse = 1;

						} }
					} else {
						checkResponse = 3;
					}
				} else {
					checkResponse = 2;
				}
			} catch (Exception e) {
				checkResponse = 6;
			}
			// The result is always null; onPostExecute uses the fields set here instead.
			return null;

		}

		@Override
		protected void onPostExecute(JSONObject jsonObject) {
			// Dismisses the task's own dialog before any follow-up dialog or screen.
			viewProgressGone();
			Log.e("checkResponse", "== " + checkResponse);
			switch (checkResponse) {
			case 0:
				payNow(context);
				break;
			case 1:
				// Copies the profile from GeneralValues into preferences under fixed keys, then
				// adds book_status 0, logged_in 1 and cab_busy 0 as defaults.
				PreferenceConnector.writeString(context,
						"user_id", GeneralValues.idString);
				PreferenceConnector.writeString(context,
						"name", GeneralValues.nameString);
				PreferenceConnector.writeString(context,
						"last_name",
						GeneralValues.lastNameString);
				PreferenceConnector.writeString(context,
						"gender", GeneralValues.genderString);
				PreferenceConnector.writeString(context,
						"email", GeneralValues.emailString);
				PreferenceConnector.writeString(context,
						"mobile", GeneralValues.mobileString);
				PreferenceConnector.writeString(context,
						"license_date",
						GeneralValues.licExpDateString);
				PreferenceConnector.writeString(context,
						"apartment", GeneralValues.aptString);
				PreferenceConnector.writeString(context,
						"street", GeneralValues.streetString);
				PreferenceConnector.writeString(context,
						"hno", GeneralValues.hnoString);
				PreferenceConnector.writeString(context,
						"cabno", GeneralValues.cabnoString);
				PreferenceConnector
						.writeString(context,
								"company_name",
								GeneralValues.companynameString);
				PreferenceConnector.writeString(context,
						"license_no",
						GeneralValues.licensenoString);
				PreferenceConnector.writeString(context,
						"license_img",
						GeneralValues.licensepicString);
				PreferenceConnector.writeString(context,
						"card_no",
						GeneralValues.creditCardnoString);
				PreferenceConnector.writeString(context,
						"card_exp_date",
						GeneralValues.creditexpDateString);
				PreferenceConnector.writeString(context,
						"image", GeneralValues.driverpicString);
				PreferenceConnector.writeString(context,
						"country",
						GeneralValues.countryidString);
				
				Log.e("writing the GeneralValues.shiftId to preferences#########3", GeneralValues.shiftId);
				
				PreferenceConnector.writeString(context,
						"shift",
						GeneralValues.shiftId);
				PreferenceConnector.writeString(context,
						"shift_end_time",
						GeneralValues.shiftEndtime);
				PreferenceConnector.writeString(context,
						"shift_start_time",
						GeneralValues.shiftStartTime);
				PreferenceConnector.writeString(context,
						"shift_status",
						GeneralValues.shiftStatus);
				
				
				PreferenceConnector.writeString(context,
						"state",
						GeneralValues.stateidString);
				PreferenceConnector.writeString(context, "city",
						GeneralValues.cityidString);
				PreferenceConnector.writeString(context,
						"cab_type", GeneralValues.taxitypeString);
				

				PreferenceConnector.writeString(context,
						"book_status", "0");

				PreferenceConnector.writeString(context,
						"logged_in", "1");
				
				PreferenceConnector.writeString(context,
						"license_city", GeneralValues.licIsuuedCityString);
				
				Log.e("GeneralValues.OtherdrivernameString#########3", GeneralValues.OtherdrivernameString);
				PreferenceConnector.writeString(context,
						"cab_busy","0");
				
				
				if(GeneralValues.OtherdrivernameString.equalsIgnoreCase("na")){
					
				}
				
				Log.e("GeneralValues.OtherdrivernameString#########3", GeneralValues.OtherdrivernameString);
				
				// Shift status "1" sets book_status 1 with cab_busy 0. Otherwise, a message
				// containing "Other Driver" sets both to 1. Any other reply keeps the 0 defaults
				// written above.
				if(GeneralValues.shiftStatus.equalsIgnoreCase("1")){
					
					PreferenceConnector.writeString(context,
							"cab_busy","0");
					
					PreferenceConnector.writeString(context,
							"book_status", "1");
					
					
				}else if(mMessage
						.contains("Other Driver")){
				
					PreferenceConnector.writeString(context,
							"cab_busy","1");
					
					PreferenceConnector.writeString(context,
							"book_status", "1");
					
					
					
				}

				

				// The expiry string and today's date are both parsed with yyyy-MM-dd, so both are
				// midnight values and the division below yields whole days.
				DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
				String strThatDay = GeneralValues.licExpDateString;
				Date exp_d = null;
				Date today_d = null;
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
				Date date = new Date();
				String dd = dateFormat.format(date);
				try {
					exp_d = formatter.parse(strThatDay);
					today_d = formatter.parse(dd);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				Log.e("EXPIREY DATE == ", "is " + strThatDay);
				Log.e("CURRENT DATE == ", "is " + dd);

				// The millisecond gap is divided by 86,400,000. For example, an expiry three days
				// ahead gives 3; yesterday gives -1; today gives 0.
				int diffInDays = (int) ((exp_d.getTime() - today_d.getTime()) / (1000 * 60 * 60 * 24));

				Log.e("DIFFERENCE == ", "is " + diffInDays);

				// From 0 to 6 days left shows the renewal warning, whose OK leads to the
				// dashboard. A past date shows the expired dialog, and only its update button
				// moves on, to the profile screen. Seven or more days go straight to the
				// dashboard.
				if (diffInDays >= 0 && diffInDays < 7) {
					renew(context, diffInDays);
				} else if (diffInDays < 0) {
					LicenseExpired(context);
				} else {
					animatedStartActivity();
				}

				break;
			case 2:
				// Every error path hands a message to commonFunctions.errorAndExit; the HTTP and
				// conversion cases use string resources.
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.error_http_connection));
				break;
			case 3:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.error_string_conversion));
				break;
			case 4:
				commonFunctions.errorAndExit(context, "" + mMessage);
				break;
			case 5:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.already_loggedin));
				break;

			case 6:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.unexpected_error));
				break;
			case 7:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.already_activated));
				break;
			}

		}
		/**
		 * Offers an update button that opens MyProfileOneActivity; the negative button only closes
		 * the dialog.
		 */
		public void LicenseExpired(final Context cntx) {
			AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(cntx);

			myAlertDialog.setMessage(context.getResources().getString(
					R.string.license_expired));

			myAlertDialog.setPositiveButton(context.getResources().getString(
					R.string.btn_update),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							Intent intent = new Intent(cntx,
									MyProfileOneActivity.class);
							startActivity(intent);

						}
					});

			myAlertDialog.setNegativeButton(context.getResources().getString(
					R.string.no), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			});

			myAlertDialog.show();

		}

		/**
		 * The message is built as the expiring text, the day count and the renew text, joined by
		 * spaces. OK always opens DashboardActivity, so an expiring license does not block
		 * sign-in.
		 */
		public void renew(final Context cntx, final int remainingDays) {
			AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(cntx);

			myAlertDialog.setMessage(context.getResources().getString(
					R.string.license_expiring)
					+ " "
					+ remainingDays
					+ " "
					+ context.getResources().getString(R.string.plase_renew));

			myAlertDialog.setNegativeButton(context.getResources().getString(
					R.string.ok_btn), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					Intent signinIntent = new Intent(cntx,
							DashboardActivity.class);
					cntx.startActivity(signinIntent);

				}
			});

			myAlertDialog.show();

		}

		public void viewProgressGone() {
			authDialog.dismiss();
		}

		/**
		 * The dialog is attached to the context captured in onPreExecute.
		 */
		public void viewProgressVisible(String authenticating_user) {
			authDialog = ProgressDialog.show(context, "", authenticating_user,
					true, false);
		}

		 /**
		  * The dashboard starts only after the slide-out animation on R.id.main finishes.
		  * FLAG_ACTIVITY_NO_ANIMATION stops the system transition from playing on top of it.
		  */
		 private void animatedStartActivity() {
		 final Intent intent = new Intent(getApplicationContext(),
		 DashboardActivity.class);
		 intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		
		 ActivitySwitcher.animationOut(findViewById(R.id.main),
		 getWindowManager(),
		 new ActivitySwitcher.AnimationFinishedListener() {
		
		 @Override
		 public void onAnimationFinished() {
		 LoginActivity.this.startActivity(intent);
		 }
		
		 });
		 }

	}

	/**
	 * Static, so onFinish can restart the timer through this field.
	 */
	public static MyCount myCount;

	class MyCount extends CountDownTimer {

		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		/**
		 * While the latitude still holds its blank value, the timer restarts for another two
		 * seconds. Once a value is present, the activity's progress dialog is dismissed.
		 */
		@Override
		public void onFinish() {

			if (latitudeString.equalsIgnoreCase("")
					|| latitudeString.equalsIgnoreCase(" ")) {

				myCount.start();
			} else {

				viewProgressGone();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

		}

	}

	/**
	 * Each GPS fix overwrites the shared static coordinates, so the values sent at sign-in are the
	 * latest ones received.
	 */
	public class MyLocationListener implements LocationListener {

		@Override
		public void onLocationChanged(Location loc) {
			loc.getLatitude();
			loc.getLongitude();

			String Text = "My current location is: " + "Latitud = "
					+ loc.getLatitude() + "Longitud = " + loc.getLongitude();
			latitudeString = "" + loc.getLatitude();
			longitudeString = "" + loc.getLongitude();
		}

		/**
		 * Turning GPS off only shows a toast. The coordinates keep their last values.
		 */
		@Override
		public void onProviderDisabled(String provider) {

			Toast.makeText(getApplicationContext(), "Please enable the GPS",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onProviderEnabled(String provider) {

		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

		}
	}

	
	public void payNow(final Context cntx) {
			AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(cntx);

			myAlertDialog.setMessage(cntx.getResources().getString(R.string.account_bloacked));

			myAlertDialog.setPositiveButton(cntx.getResources().getString(R.string.pay_now),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Log.e("GeneralValues.paymentsUrl", "== " + GeneralValues.paymentURL);
							Intent browserIntent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://" + GeneralValues.paymentURL));
							startActivity(browserIntent);

						}
					});

			 myAlertDialog.setNegativeButton(cntx.getResources().getString(R.string.btn_cancel),
			 new DialogInterface.OnClickListener() {
			 public void onClick(DialogInterface dialog, int which) {
			
			 }
			 });

			myAlertDialog.show();

		}
	
	
	
	
	
	/**
	 * Turns the default zone's offset at the given instant into a "GMT±H:MM" label and stores it
	 * in GeneralValues.time_zone for the login request. Because getOffset takes an instant,
	 * daylight saving in force at that moment is included.
	 */
	@SuppressLint("NewApi")
	public void getDeviceTimeZone(long timeZoneValue) {
		String timeZoneOffset = "";
		String timeZoneName = "";
		float timeZoneHourFraction = 0;

		TimeZone tz = TimeZone.getDefault();
		String timeZoneId = tz.getID();
		timeZoneName = TimeZone.getTimeZone(timeZoneId).getDisplayName(false,
				TimeZone.SHORT);
		int offset = TimeZone.getTimeZone(timeZoneId).getOffset(timeZoneValue);

		// The millisecond offset becomes fractional hours. For example, 19,800,000 ms is 19,800 s,
		// which is 5.5 hours.
		int seconds = offset / 1000;
		timeZoneHourFraction = (float) ((float) seconds / 3600.0);
		Calendar mCalendar = new GregorianCalendar();

		// current local time zone
		TimeZone mTimeZone = mCalendar.getTimeZone();
		int mGMTOffset = mTimeZone.getRawOffset();

		String stringTimeFraction = String.valueOf(timeZoneHourFraction);
		String valueFraction = new StringBuilder(stringTimeFraction).toString();
		// The float's text is split at the decimal point into whole hours and fraction. For
		// example, "5.5" gives "5" and "5", and "-3.5" gives "-3" and "5".
		String[] splitString = valueFraction.split("\\.");
		int firstOffSet = Integer.parseInt(splitString[0]);
		String tempString = "";
		// Negative hours already carry their minus sign; others get a "+" prefix, so 0 becomes
		// "+0".
		if (firstOffSet < 0) {
			String valueFirstOffs = String.valueOf(firstOffSet);
			String firstoffsetString = new StringBuilder(valueFirstOffs)
					.toString();
			tempString = firstoffsetString;
		} else {

			tempString = "+" + firstOffSet;
		}
		// The fraction text picks the minutes: any "0" (as in "5.0") gives ":00", "75" gives
		// ":45", and anything else gives ":30". So 5.5 gives "GMT+5:30", 5.75 gives "GMT+5:45",
		// 0.0 gives "GMT+0:00", and -3.5 gives "GMT-3:30".
		if (splitString[1].contains("0")) {

			tempString += ":00";
		} else if (splitString[1].equals("75")) {
			tempString += ":45";
		} else {

			tempString += ":30";
		}

		timeZoneOffset = tempString;

		GeneralValues.time_zone = "GMT" + timeZoneOffset;
	}

	/**
	 * This function returns the difference between 2 dates in number of days.
	 * 
	 * @param d1
	 * @param d2
	 * @return
	 */
	public int daysBetween(Date d1, Date d2) {
		// Integer division truncates toward zero. For example, d2 exactly three days after d1
		// gives 3, and d2 before d1 gives a negative count.
		return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
	}

}
