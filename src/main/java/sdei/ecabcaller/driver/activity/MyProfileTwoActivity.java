/*
 * Shows the driver's profile form, fills it from stored values and sends the edits back. onCreate
 * binds the views and wires the listeners. onResume copies the strings saved through
 * PreferenceConnector into GeneralValues statics, puts them into the fields and starts
 * ShiftDataAsyncClass. The date and time pickers write their results into text views, and shift
 * times also go into GeneralValues. On submit, checkAll runs first; the trimmed field values are
 * then copied into GeneralValues, the time zone string is set, and UpdateProfileAsyncClass is
 * started. That task, like the two emergency tasks, takes its input from those shared statics
 * rather than from arguments.
 */
package sdei.ecabcaller.driver.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

/*************************************************************************************************************************************************************************************************
 * ---> MY PROFILE TWO ACTIVITY
 * 
 * ---> Class extended with AppBaseActivity class.
 * 
 * ---> All required UI components are initialized or instantiated.
 * 
 * --->Required date picker is inflated, hiding the day Spinner.
 * 
 * ---> Two Asynctask classes are started for emergency off and on.
 * 
 * ---> Dialogs to select license expiry date, credit card expiry date and shift start and end time .(Also required values are stored in "GeneralValues.java" to be used future for service call)
 * 
 * ---> Spinner inflated with shifts and custom shift enabled.
 * 
 * ---> All required fields are validated.
 * 
 * ---> Submit button calls update driver service to update driver profile.
 *************************************************************************************************************************************************************************************************
 */
@SuppressWarnings({ "deprecation", "unused" })
public class MyProfileTwoActivity extends AppBaseActivity implements OnClickListener, OnEditorActionListener {

	// Dialog ids passed to showDialog and matched in onCreateDialog. Each one must stay distinct
	// so that each id maps to its own picker.
	static final int ID_DATEPICKER_FROM = 0;
	static final int ID_DATEPICKER_TO = 1;
	static final int START_TIME_DIALOG_ID = 3;
	static final int END_TIME_DIALOG_ID = 4;

	EditText name_txt, last_name_txt, apt_txt, street_txt, house_no_txt,
			mobile_no_txt, email_txt, cab_no_txt, company_name_txt,
			license_no_txt, security_code_txt, password_txt,creditcardnumber1,creditcardnumber2,creditcardnumber3,creditcardnumber4;
	private EditText mConfirmPassword;
	RadioButton radioMale, radioFemale;
	RadioGroup genderGroup;
	// These are static, so every onCreate replaces the views they point at with those of the
	// newest layout.
	public static Spinner shift_Spinner,license_issued_Spinner;
	public static TextView shift_start_time, shift_end_time;
	CheckBox i_agree_CheckBox;
	LinearLayout custom_shift_timings, emergencyLayout;
	Button emergencybtn, emergencyCancelBtn, submitButton,creditCardExpiryDateImg,cabLicenseExpiryDateImg;
	ScrollView scrollView;
	TextView cabLicenseExpiryDateTxt,creditCardExpiryDateTxt,mobileNumberTxt;
	private SimpleDateFormat simpleDateObj;
	private DateFormat mDateFormat;
	// Year, month and day for the license expiry picker (From) and the card expiry picker (To).
	// The month is 0-based, as Calendar and DatePickerDialog use it, so it is shown plus one.
	private int myDayFrom,myDayTo,myMonthFrom,myMonthTo,myYearFrom,myYearTo;
	// Hour (0-23) and minute last chosen in either time picker. Both time dialogs are built from
	// these values, so before any choice is made they open at 0:00.
	private int hr,min;
	private String encodedImage;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or the platform rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.myprofiletwo);
		// This is paired with unRegisterBaseActivityReceiver in onDestroy.
		registerBaseActivityReceiver();

		// All UI components are initialized
		scrollView = (ScrollView) findViewById(R.id.scrl);
		mConfirmPassword=(EditText)findViewById(R.id.ed_confirmpassword);
		// mobileNumberTxt and mobile_no_txt are bound to the same view id, so text set through one
		// shows in the other.
		mobileNumberTxt=(EditText)findViewById(R.id.ed_mobile_number);
		cabLicenseExpiryDateImg=(Button)findViewById(R.id.license_expiry_date);
		creditCardExpiryDateImg=(Button)findViewById(R.id.credit_card_expiry_date);
		cabLicenseExpiryDateTxt=(TextView)findViewById(R.id.ed_cab_license_expiry_date);
		creditCardExpiryDateTxt=(TextView)findViewById(R.id.ed_credit_card_expiry_date);
		creditcardnumber1=(EditText)findViewById(R.id.ed_credit_card_number1);
		creditcardnumber2=(EditText)findViewById(R.id.ed_credit_card_number2);
		creditcardnumber3=(EditText)findViewById(R.id.ed_credit_card_number3);
		creditcardnumber4=(EditText)findViewById(R.id.ed_credit_card_number4);
		license_issued_Spinner=(Spinner)findViewById(R.id.spin_license_issued);
		security_code_txt = (EditText) findViewById(R.id.ed_security_code);
		name_txt = (EditText) findViewById(R.id.ed_name);
		last_name_txt = (EditText) findViewById(R.id.ed_last_name);
		apt_txt = (EditText) findViewById(R.id.ed_home_address_apt);
		street_txt = (EditText) findViewById(R.id.ed_home_address_street);
		house_no_txt = (EditText) findViewById(R.id.ed_home_address_hno);
		mobile_no_txt = (EditText) findViewById(R.id.ed_mobile_number);
		email_txt = (EditText) findViewById(R.id.ed_email);
		cab_no_txt = (EditText) findViewById(R.id.ed_cab_number);
		company_name_txt = (EditText) findViewById(R.id.ed_company_name);
		license_no_txt = (EditText) findViewById(R.id.ed_license_number);
		shift_Spinner = (Spinner) findViewById(R.id.spin_shift);
		shift_start_time = (TextView) findViewById(R.id.shift_start_time);
		shift_end_time = (TextView) findViewById(R.id.shift_end_time);
		custom_shift_timings = (LinearLayout) findViewById(R.id.custom_shift_timings);

		simpleDateObj = new SimpleDateFormat("hh:mm:ss aa");
		mDateFormat = new SimpleDateFormat("hh:mm");

		/**
		 * To select Shift of driver.
		 */
		shift_Spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// A shift whose name contains "Custom " (with the trailing space) shows the custom
				// timing row and leaves the start and end times to the time pickers. Any other
				// shift copies its fixed start and end from the lists at the same position.
				// shiftNames, shiftIds, shiftStart and shiftEnd must therefore be in the same
				// order as the spinner items and at least as long.
				if (GeneralValues.shiftNames.get(position).contains("Custom ")) {
					custom_shift_timings.setVisibility(LinearLayout.VISIBLE);
					GeneralValues.sSelectedShiftId = GeneralValues.shiftIds.get(position);
					GeneralValues.sSelectedShiftName = GeneralValues.shiftNames.get(position);
				} else {
					custom_shift_timings.setVisibility(LinearLayout.GONE);
					GeneralValues.sSelectedShiftId = GeneralValues.shiftIds.get(position);
					GeneralValues.sSelectedShiftName = GeneralValues.shiftNames.get(position);
					GeneralValues.shiftStartTime = GeneralValues.shiftStart.get(position);
					GeneralValues.shiftEndtime = GeneralValues.shiftEnd.get(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		password_txt = (EditText) findViewById(R.id.ed_password);
		i_agree_CheckBox = (CheckBox) findViewById(R.id.iagree);
		radioMale = (RadioButton) findViewById(R.id.radiomale);
		radioFemale = (RadioButton) findViewById(R.id.radiofemale);
		genderGroup = (RadioGroup) findViewById(R.id.radiogroupgender);
		name_txt.requestFocus();

		// Actions on keyboard enter Key.
		house_no_txt.setOnEditorActionListener(this);
		street_txt.setOnEditorActionListener(this);
		security_code_txt.setOnEditorActionListener(this);

		emergencybtn = (Button) findViewById(R.id.btn_emergency);
		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
		// Hidden by default. It is shown only when the stored "emergency_situation" equals "on",
		// ignoring case; onResume repeats this check every time the screen returns.
		emergencyLayout.setVisibility(LinearLayout.GONE);
		emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancel);
		if (PreferenceConnector.readString(MyProfileTwoActivity.this,"emergency_situation", "off").equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(LinearLayout.VISIBLE);
		}

		/*****************************************************************
		 * Actions of keyboard like GO,NEXT etc.
		 ******************************************************************/

		license_no_txt.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// On Next the keyboard closes and focus jumps to the city spinner. requestFocus
				// has no effect on a view that is not focusable, so both focus flags are set
				// first.
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					license_issued_Spinner.setFocusable(true);
					license_issued_Spinner.setFocusableInTouchMode(true);
					license_issued_Spinner.requestFocus();
				}

				// Returning false lets the default handling of the action run as well.
				return false;
			}
		});

		mConfirmPassword.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Log.e("actionId", "== " + actionId);
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					Log.e("in if", "== ");
					InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					// After the keyboard is asked to close, the scroll to the bottom is posted to
					// run 800 ms later on this thread.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						public void run() {
							scrollView.fullScroll(ScrollView.FOCUS_DOWN);
						}
					}, 800);
				}

				return false;
			}
		});
		// Ends

		/*************************************************************************
		 * When driver is performing emergency action.
		 **************************************************************************/
		emergencyCancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The location request is made first. The layout and this activity are then placed
				// in GeneralValues before the task starts, because CancelEmergencyAsyncClass is
				// started with no arguments.
				CommonFunctions.GetLocation(MyProfileTwoActivity.this);
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.sApplicationContext = MyProfileTwoActivity.this;
				new CancelEmergencyAsyncClass().execute();
			}
		});

		emergencybtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// A task is started only while the emergency layout is hidden, so a tap during an
				// emergency that is already shown does nothing. The reason code is set before the
				// task reads it.
				if (emergencyLayout.getVisibility() == LinearLayout.GONE) {

					CommonFunctions.GetLocation(MyProfileTwoActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = MyProfileTwoActivity.this;
					new EmergencyAsyncClass().execute();
				}
			}
		});
		// Ends

		submitButton = (Button) findViewById(R.id.registration_submit);

		// Current Phone Number of driver
		TelephonyManager phoneManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
		// getLine1Number may return null or an empty string, and then the field shows nothing.
		// onResume runs after onCreate and overwrites this field with the stored mobile number
		// unless that value is exactly one space.
		String phoneNumber = phoneManager.getLine1Number();
		Log.e("PHONE NUMBER ####### ", "==  " + phoneNumber);
		mobileNumberTxt.setText(phoneNumber);

		// Code To Auto focus the credit card next text
		creditcardnumber1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (s.length() == 4) {
					creditcardnumber2.requestFocus();
				}
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
		});

		creditcardnumber2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (s.length() == 4) {
					creditcardnumber3.requestFocus();
				} else if (s.length() == 0) {
					creditcardnumber1.requestFocus();
				}
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
		});

		creditcardnumber3.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				if (s.length() == 4) {
					creditcardnumber4.requestFocus();
				} else if (s.length() == 0) {
					creditcardnumber2.requestFocus();
				}
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
		});

		creditcardnumber4.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {
				// A full last box hands focus on to the security code field, which ends the card
				// entry chain.
				if (s.length() == 4) {
					security_code_txt.requestFocus();
				} else if (s.length() == 0) {
					creditcardnumber3.requestFocus();
				}
			}

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			}
		});

		/*
		 * If city name are present in GeneralValues.cityName starts
		 * -------------------------------------------------------------------------------------------------------------------------------------------
		 */
		if (GeneralValues.cityIds != null && GeneralValues.cityIds.size() > 0) {
			// The adapter is set only when city ids exist. The selection listener below indexes
			// cityIds and cityNames by the same position, so both lists must match in length and
			// order.
			MyCustomAdapterList myAdapter = new MyCustomAdapterList(MyProfileTwoActivity.this, R.layout.spinner_item,GeneralValues.cityNames);
			license_issued_Spinner.setAdapter(myAdapter);
		}

		license_issued_Spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// The selected id and name wait in GeneralValues until submit copies the id into
				// licIsuuedCityString.
				GeneralValues.sSelectedLicenseIsuuedcityId = GeneralValues.cityIds.get(position);
				GeneralValues.sSelectedLicenseIsuuedcityName = GeneralValues.cityNames.get(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		//Ends
		
		Calendar c=Calendar.getInstance();
		// Both picker dates start at today. updateDisplayFrom then shows today as the license
		// expiry, until onResume replaces it with the stored license date.
		myYearFrom = c.get(Calendar.YEAR);
	    myMonthFrom = c.get(Calendar.MONTH);
	    myDayFrom = c.get(Calendar.DAY_OF_MONTH);
	    
		myYearTo = c.get(Calendar.YEAR);
	    myMonthTo = c.get(Calendar.MONTH);
	    myDayTo = c.get(Calendar.DAY_OF_MONTH);
	    updateDisplayFrom();
	    
		cabLicenseExpiryDateImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The start date is reset to today before the dialog is shown. showDialog builds a
				// dialog through onCreateDialog only on the first call for an id and reuses it
				// after that, so these values seed only the first opening.
				Calendar c = Calendar.getInstance();
				myYearFrom = c.get(Calendar.YEAR);
			    myMonthFrom = c.get(Calendar.MONTH);
			    myDayFrom = c.get(Calendar.DAY_OF_MONTH);
				showDialog(ID_DATEPICKER_FROM);

			}
		});

		creditCardExpiryDateImg.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Calendar c = Calendar.getInstance();
				myYearTo = c.get(Calendar.YEAR);
			    myMonthTo = c.get(Calendar.MONTH);
			    myDayTo = c.get(Calendar.DAY_OF_MONTH);
				showDialog(ID_DATEPICKER_TO);

			}
		});

		// when user clicks the submit button, the fields are validated and
		// the profile is updated
		submitButton.setOnClickListener(this);
	}

	/****************************************************************************************************************************
	 * ----> Values stored in the shared preferences file are fetched and
	 * displayed on the UI components . ----> All values for parameters required
	 * for shifts are stored in GeneralValues.java.
	 ****************************************************************************************************************************/

	@Override
	protected void onResume() {
		// onResume runs after onCreate and again each time the activity returns to the foreground,
		// so the form is refilled from storage on every return.
		super.onResume();

		// Each preference read defaults to an empty string when the key is missing, apart from the
		// emergency flag, which defaults to "off".
		String emergency = PreferenceConnector.readString(MyProfileTwoActivity.this, "emergency_situation", "off");
		GeneralValues.nameString = PreferenceConnector.readString(MyProfileTwoActivity.this, "name","");
		GeneralValues.lastNameString = PreferenceConnector.readString(MyProfileTwoActivity.this, "last_name","");
		GeneralValues.streetString = PreferenceConnector.readString(MyProfileTwoActivity.this, "street","");
		GeneralValues.aptString = PreferenceConnector.readString(MyProfileTwoActivity.this, "apartment", "");
		GeneralValues.hnoString = PreferenceConnector.readString(MyProfileTwoActivity.this, "hno", "");
		GeneralValues.mobileString = PreferenceConnector.readString(MyProfileTwoActivity.this, "mobile", "");
		GeneralValues.emailString = PreferenceConnector.readString(MyProfileTwoActivity.this, "email", "");
		GeneralValues.cabnoString = PreferenceConnector.readString(MyProfileTwoActivity.this, "cabno", "");
		GeneralValues.companynameString = PreferenceConnector.readString(MyProfileTwoActivity.this, "company_name","");
		GeneralValues.licensenoString = PreferenceConnector.readString(MyProfileTwoActivity.this, "license_no","");
		GeneralValues.licExpDateString = PreferenceConnector.readString(MyProfileTwoActivity.this, "license_date","");
		GeneralValues.creditCardnoString = PreferenceConnector.readString(MyProfileTwoActivity.this, "card_no","");
		GeneralValues.licIsuuedCityString= PreferenceConnector.readString(MyProfileTwoActivity.this, "license_city","");
		GeneralValues.shiftId = PreferenceConnector.readString(MyProfileTwoActivity.this, "shift", "");
		GeneralValues.shiftStartTime = PreferenceConnector.readString(MyProfileTwoActivity.this, "shift_start_time", "");
		GeneralValues.shiftEndtime = PreferenceConnector.readString(MyProfileTwoActivity.this, "shift_end_time", "");
		
		Log.i("Shift ISSSSSSSS", " " + GeneralValues.shiftId);
		
		// The context and the screen tag must be in GeneralValues before ShiftDataAsyncClass
		// starts, because the task reads them from there.
		GeneralValues.sApplicationContext = MyProfileTwoActivity.this;
		GeneralValues.passclass = "My Profile";
		new ShiftDataAsyncClass().execute();
		
		Log.i("First NAME ISSSSSSSS", PreferenceConnector.readString(MyProfileTwoActivity.this, "name",""));

		
		// The loop picks the last city name that matches the stored city, ignoring case. If none
		// matches, or the list is empty, selection stays 0 and the first item is chosen. cityNames
		// must not be null here.
		int selection=0;
		
		for(int i=0;i<GeneralValues.cityNames.size();i++)
		{
			if(GeneralValues.cityNames.get(i).equalsIgnoreCase(GeneralValues.licIsuuedCityString))
			{
				selection=i;
			}
		}
		
		license_issued_Spinner.setSelection(selection);
		
		if (emergency.equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(LinearLayout.VISIBLE);
		} else {
			emergencyLayout.setVisibility(LinearLayout.GONE);
		}

		// A field is skipped only when its stored value is exactly one space. An empty stored
		// value still goes through and clears the field.
		if (!GeneralValues.nameString.equalsIgnoreCase(" ")) {
			name_txt.setText(GeneralValues.nameString);
		}

		if (!GeneralValues.lastNameString.equalsIgnoreCase(" ")) {
			last_name_txt.setText(GeneralValues.lastNameString);
		}

		if (!GeneralValues.streetString.equalsIgnoreCase(" ")) {
			street_txt.setText(GeneralValues.streetString);
		}

		if (!GeneralValues.aptString.equalsIgnoreCase(" ")) {
			apt_txt.setText(GeneralValues.aptString);
		}

		if (!GeneralValues.hnoString.equalsIgnoreCase(" ")) {
			house_no_txt.setText(GeneralValues.hnoString);
		}
		if (!GeneralValues.mobileString.equalsIgnoreCase(" ")) {
			mobile_no_txt.setText(GeneralValues.mobileString);
		}

		if (!GeneralValues.emailString.equalsIgnoreCase(" ")) {
			email_txt.setText(GeneralValues.emailString);
		}

		if (!GeneralValues.cabnoString.equalsIgnoreCase(" ")) {
			cab_no_txt.setText(GeneralValues.cabnoString);
		}

		if (!GeneralValues.companynameString.equalsIgnoreCase(" ")) {
			company_name_txt.setText(GeneralValues.companynameString);
		}

		if (!GeneralValues.licensenoString.equalsIgnoreCase(" ")) {
			license_no_txt.setText(GeneralValues.licensenoString);
		}

		// The card number goes back into its four boxes, four digits each, so a save keeps it.
		String[] cardParts = splitInParts(GeneralValues.creditCardnoString, 4);
		EditText[] cardBoxes = { creditcardnumber1, creditcardnumber2, creditcardnumber3, creditcardnumber4 };
		for (int i = 0; i < cardParts.length && i < cardBoxes.length; i++) {
			cardBoxes[i].setText(cardParts[i]);
		}

		if (!GeneralValues.licExpDateString.equalsIgnoreCase(" ")) {
			cabLicenseExpiryDateTxt.setText(GeneralValues.licExpDateString);
		}
		
		if (!GeneralValues.licExpDateString.equalsIgnoreCase(" ")) {
			cabLicenseExpiryDateTxt.setText(GeneralValues.licExpDateString);
		}
		
		// The password is filled only when one is stored, and the confirm field is left for the
		// driver to retype.
		String pass = PreferenceConnector.readString(MyProfileTwoActivity.this,"password","");
		if(!pass.equalsIgnoreCase("")){
			password_txt.setText(pass);
		}

		// The card expiry date is not read from preferences. It shows whatever
		// GeneralValues.creditexpDateString last held, for example the value set by an earlier
		// submit.
		if (!GeneralValues.creditexpDateString.equalsIgnoreCase(" ")) {
			creditCardExpiryDateTxt.setText(GeneralValues.creditexpDateString);
		}
	}

	// Splits s into pieces of partLength characters, with only the last piece possibly shorter.
	// The count is a ceiling division: length 10 with parts of 4 gives (10 + 3) / 4 = 3 pieces, at
	// offsets 0, 4 and 8, and Math.min cuts the last one at 10. An empty s gives an empty array. s
	// must not be null, and partLength must be above zero.
	public String[] splitInParts(String s, int partLength) {
		int len = s.length();

		// Number of parts
		int nparts = (len + partLength - 1) / partLength;
		String parts[] = new String[nparts];

		// Break into parts
		int offset = 0;
		for (int i = 0; i < nparts; i++) {
			parts[i] = s.substring(offset,Math.min(offset + partLength, len));
			offset += partLength;
		}

		return parts;
	}

	@Override
	public void onClick(View v) {
		// The keyboard is hidden for every click this listener receives, before the view id is
		// checked.
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		switch (v.getId()) {
		case R.id.registration_submit:

			// checkAll stops at the first invalid field, marks it and returns false, and then
			// nothing is stored or sent.
			boolean flag = checkAll();
			Log.e("flag", "========" + flag);
			if (flag) {
				GeneralValues.nameString = name_txt.getText().toString().trim();
				GeneralValues.lastNameString = last_name_txt.getText().toString().trim();
				GeneralValues.streetString = street_txt.getText().toString().trim();
				GeneralValues.aptString = apt_txt.getText().toString().trim();
				GeneralValues.hnoString = house_no_txt.getText().toString().trim();
				GeneralValues.mobileString = mobile_no_txt.getText().toString().trim();
				GeneralValues.emailString = email_txt.getText().toString().trim();
				GeneralValues.cabnoString = cab_no_txt.getText().toString().trim();
				GeneralValues.companynameString = company_name_txt.getText().toString().trim();
				GeneralValues.licensenoString = license_no_txt.getText().toString().trim();
				GeneralValues.licExpDateString = cabLicenseExpiryDateTxt.getText().toString().trim();
				// On submit this holds the selected city's id, which the spinner listener saved.
				GeneralValues.licIsuuedCityString = GeneralValues.sSelectedLicenseIsuuedcityId;
				// The four boxes are joined with no separator, so "1234", "5678", "9012" and
				// "3456" become "1234567890123456".
				GeneralValues.creditCardnoString = creditcardnumber1.getText().toString().trim() +creditcardnumber2.getText().toString().trim()+creditcardnumber3.getText().toString().trim()+creditcardnumber4.getText().toString().trim() ;
				GeneralValues.creditexpDateString = creditCardExpiryDateTxt.getText().toString().trim();
				GeneralValues.securitycodeString = security_code_txt.getText().toString().trim();
				
				long currentTimeInMillis = System.currentTimeMillis();
				// This fills GeneralValues.time_zone before the update task, started below, reads
				// it.
				getDeviceTimeZone(currentTimeInMillis);
				GeneralValues.passwordString = password_txt.getText().toString().trim();
				
				Log.e("On Clicked", "========");
				// This activity is placed in GeneralValues as the context, then the task runs with
				// no arguments and reads every value set above.
				GeneralValues.sApplicationContext = this;
				new UpdateProfileAsyncClass().execute();
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the receiver registration made in onCreate.
		unRegisterBaseActivityReceiver();
	}

	/***************************************************************************************
	 * -----> Dialog Function for Expiry credit card expiry date. -----> Dialog
	 * Function for Expiry date of licence. -----> Dialogs for shift start and
	 * end time.
	 ****************************************************************************************/

	@SuppressWarnings("deprecation")
	@Override
	protected Dialog onCreateDialog(int id) {

		// Ids not matched below return null.
		Dialog dialog = null;

		switch (id) {
		
		case ID_DATEPICKER_FROM:    
			   // The license picker shows a full date and opens at the From values.
			   dialog = new DatePickerDialog(this, pDateSetListenerFrom,
		    myYearFrom, myMonthFrom, myDayFrom);
		   break;
		case ID_DATEPICKER_TO:
			// The card expiry picker is built with its day column hidden, so only month and year
			// can be chosen.
			dialog = createDialogWithoutDateField();
			break;
		case START_TIME_DIALOG_ID:
			// false sets a 12-hour display. The picker opens at the shared hr and min, so after a
			// start time is chosen the end picker's first opening starts at that same time.
			dialog = new TimePickerDialog(MyProfileTwoActivity.this,
					startTimePickerListener, hr, min, false);
			break;
			
		case END_TIME_DIALOG_ID:
			dialog = new TimePickerDialog(MyProfileTwoActivity.this,
					endTimePickerListener, hr, min, false);
			break;
		}
		return dialog;
	}

	// the call back received when the user "sets" the date in the dialog
    private DatePickerDialog.OnDateSetListener pDateSetListenerFrom = new DatePickerDialog.OnDateSetListener() {
              public void onDateSet(DatePicker view, int year, 
                                    int monthOfYear, int dayOfMonth) {
               // The chosen license date is stored in the From fields and shown right away in the
               // license expiry text.
               myYearFrom = year;
							 myMonthFrom = monthOfYear;
               myDayFrom = dayOfMonth;
               updateDisplayFrom();
              }
    };
    
    private DatePickerDialog.OnDateSetListener pDateSetListenerTo = new DatePickerDialog.OnDateSetListener() {
	      public void onDateSet(DatePicker view, int year, 
	                            int monthOfYear, int dayOfMonth) {
	       myYearTo = year;
				 myMonthTo = monthOfYear;
	       myDayTo = dayOfMonth;
	       updateDisplayTo();
	      }
 };
 
	// Used by the card expiry dialog. It stores year and month only, so the day shown is whatever
	// myDayTo already held, which at first is today's day.
	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			myYearTo = year;
			myMonthTo = monthOfYear;
			updateDisplayTo();
		}
	};

	/*
	 * Shows the selected license expiry date as year-month-day.
	 */
	private void updateDisplayFrom() {
		
		// The month is shown plus one with no padding, and so is the day. For example month index
		// 2 with day 5 shows as year-3-5.
		cabLicenseExpiryDateTxt.setText(new StringBuilder().append(myYearFrom).append("-").append((myMonthFrom + 1)).append("-").append(myDayFrom));
}
	
	// Only the month is padded to two digits. Month index 2 with day 5 shows as year-03-5, and
	// month index 10 shows as 11.
	private void updateDisplayTo() {

		// month is padded to two digits
		if(myMonthTo+1<10)
		{
			creditCardExpiryDateTxt.setText(new StringBuilder().append(myYearTo).append("-").append("0"+(myMonthTo + 1)).append("-").append(myDayTo));
		}
		else
		{
			creditCardExpiryDateTxt.setText(new StringBuilder().append(myYearTo).append("-").append((myMonthTo + 1)).append("-").append(myDayTo));
		}
	}

	/***************************************************************************************************
	 * ---> Function to check all fields of the my profile activity two and
	 * display errors accordingly . ---> If required parameters are missing then
	 * the error is displayed and false is returned .
	 ***************************************************************************************************/

	@SuppressWarnings("deprecation")
	public Boolean checkAll() {

		// A field counts as blank when its text is "" or exactly one space; two spaces pass. A
		// failing field gets an error message, has its text cleared and takes focus, in the order
		// name, last name, house number, street, apartment, mobile, email, password, confirmation,
		// cab number, company and license number.
		if (name_txt.getText().toString().equalsIgnoreCase("") || name_txt.getText().toString().equalsIgnoreCase(" ")) {
			name_txt.setError(getResources().getString(R.string.enter_name_error));
			name_txt.setText("");
			name_txt.requestFocus();
			return false;
		} else {
			if (last_name_txt.getText().toString().equalsIgnoreCase("") || last_name_txt.getText().toString().equalsIgnoreCase(" ")) {
				last_name_txt.setError(getResources().getString(R.string.enter_lastname_error));
				last_name_txt.setText("");
				last_name_txt.requestFocus();
				return false;
			} else {
				if (house_no_txt.getText().toString().equalsIgnoreCase("") || house_no_txt.getText().toString().equalsIgnoreCase(" ")) {
					house_no_txt.setError(getResources().getString(R.string.enter_hno_error));
					house_no_txt.setText("");
					house_no_txt.requestFocus();
					return false;
				} else {
					if (street_txt.getText().toString().equalsIgnoreCase("") || street_txt.getText().toString().equalsIgnoreCase(" ")) {
						street_txt.setError(getResources().getString(R.string.enter_street_error));
						street_txt.setText("");
						street_txt.requestFocus();
						return false;
					} else {
						if (apt_txt.getText().toString().equalsIgnoreCase("") || apt_txt.getText().toString().equalsIgnoreCase(" ")) {
							apt_txt.setError(getResources().getString(R.string.enter_apt_error));
							apt_txt.setText("");
							apt_txt.requestFocus();
							return false;
						} else {
							if (mobile_no_txt.getText().toString().equalsIgnoreCase("") || mobile_no_txt.getText().toString().equalsIgnoreCase(" ")) {
								mobile_no_txt.setError(getResources().getString(R.string.enter_mobile_error));
								mobile_no_txt.setText("");
								mobile_no_txt.requestFocus();
								return false;
							} else {
								if (email_txt.getText().toString().equalsIgnoreCase("") || email_txt.getText().toString().equalsIgnoreCase(" ")) {
									email_txt.setError(getResources().getString(R.string.enter_email_error));
									email_txt.setText("");
									email_txt.requestFocus();
									return false;
								} else {
									// Email format is decided by CommonFunctions.checkEmail on the
									// untrimmed text.
									if (!CommonFunctions.checkEmail(email_txt.getText().toString())) {
										email_txt.setError("Please enter a valid Email Address");
										email_txt.setText("");
										email_txt.requestFocus();
										return false;
									} else {

										if (password_txt.getText().toString().equalsIgnoreCase("") || password_txt.getText().toString().equalsIgnoreCase(" ")) {
											password_txt.setError("Please enter a Password");
											password_txt.setText("");
											password_txt.requestFocus();
											return false;
										}
										
										else{
											// The confirmation must match the password exactly,
											// case and spaces included, before any trimming.
											if(!mConfirmPassword.getText().toString().equals(password_txt.getText().toString())){
												mConfirmPassword.setError("Please confirm your Password");
												mConfirmPassword.setText("");
												mConfirmPassword.requestFocus();
												return false;
											}	
											else {
												
												if (cab_no_txt.getText().toString().equalsIgnoreCase("") || cab_no_txt.getText().toString().equalsIgnoreCase(" ")) {
													cab_no_txt.setError("Please enter a Cab Number");
													cab_no_txt.setText("");
													cab_no_txt.requestFocus();
													return false;
												} else {
													if (company_name_txt.getText().toString().equalsIgnoreCase("") || company_name_txt.getText().toString().equalsIgnoreCase(" ")) {
														company_name_txt.setError("Please enter a Company Name");
														company_name_txt.setText("");
														company_name_txt.requestFocus();
														return false;
													} else {
														if (license_no_txt.getText().toString().equalsIgnoreCase("") || license_no_txt.getText().toString().equalsIgnoreCase(" ")) {
															license_no_txt.setError("Please enter your Cab License Number");
															license_no_txt.setText("");
															license_no_txt.requestFocus();
															return false;
														} else {
															// Shift times are rejected only when they equal
															// "select", ignoring case. They come from
															// preferences, from the shift lists or from the time
															// pickers.
															if (GeneralValues.shiftStartTime.equalsIgnoreCase("select")) {
																
																Toast.makeText(MyProfileTwoActivity.this,"Please select your shift start time",Toast.LENGTH_SHORT).show();
																return false;
															}
															else {
																if (GeneralValues.shiftEndtime.equalsIgnoreCase("select")) 
																{
																	Toast.makeText(MyProfileTwoActivity.this,"Please select your shift end time",Toast.LENGTH_SHORT).show();
																	return false;
																} 
																
																else {
																	if (password_txt.getText().toString().equalsIgnoreCase("") || password_txt.getText().toString().equalsIgnoreCase(" ")) {
																		password_txt.setError("Please enter a Password");
																		password_txt.setText("");
																		password_txt.requestFocus();
																		return false;
																	}
																}
															}	
														}
													}
												}
											}	
										}	
									}
								}
							}
						}
					}
				}
			}
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The slide animation is set after super.onBackPressed, so it applies to the transition
		// away from this screen.
		overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
	}

	/*--------PRIVATE METHOD TO INFLATE DATE PICKER WITHOUT THE DAY FIELD-----*/
	private DatePickerDialog createDialogWithoutDateField() {
		// This builds a normal date picker dialog and then uses reflection to hide its day column.
		// It looks for the dialog's declared field named mDatePicker, then, among that picker
		// class's declared fields, for mDayPicker or mDaySpinner, and sets that view to GONE. If
		// no field has those names, nothing is hidden. Any exception is swallowed, and the dialog
		// is still returned with its day column.
		DatePickerDialog dpd = new DatePickerDialog(this, dateSetListener,
				myYearTo, myMonthTo, myDayTo);
		try {
			java.lang.reflect.Field[] datePickerDialogFields = dpd.getClass()
					.getDeclaredFields();
			for (java.lang.reflect.Field datePickerDialogField : datePickerDialogFields) {
				System.out.println("in date picker");
				if (datePickerDialogField.getName().equals("mDatePicker")) {
					System.out.println("in date picker222222");
					// setAccessible is needed to read private fields through reflection.
					datePickerDialogField.setAccessible(true);
					DatePicker datePicker = (DatePicker) datePickerDialogField
							.get(dpd);
					java.lang.reflect.Field[] datePickerFields = datePickerDialogField
							.getType().getDeclaredFields();
					for (java.lang.reflect.Field datePickerField : datePickerFields) {

						System.out.println(datePickerField.getName());
						if ("mDayPicker".equals(datePickerField.getName())
								|| "mDaySpinner".equals(datePickerField
										.getName())) {
							datePickerField.setAccessible(true);
							Object dayPicker = new Object();
							dayPicker = datePickerField.get(datePicker);
							((View) dayPicker).setVisibility(View.GONE);
							System.out.println("in date picker1111");
						}

					}
				}
			}
		} catch (Exception ex) {
		}
		return dpd;
	}

	/*
	 * ------CALLBACKS OF THE SHIFT START AND END TIME PICKERS--------------
	 * The text shows a 12 hour time, the stored value is HH:mm:ss.
	 */

	// the call back received when the user "sets" the Time in the dialog
	private TimePickerDialog.OnTimeSetListener startTimePickerListener = new TimePickerDialog.OnTimeSetListener() {
		// Converts the 24-hour choice into a 12-hour display, while the stored value keeps 24-hour
		// HH:mm:ss. 14:05 shows "02:05:00PM" and stores "14:05:00". 0:07 shows "12:07:00AM" and
		// stores "00:07:00". 12:30 shows "12:30:00PM". 22:15 shows "10:15:00PM".
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			hr = selectedHour;
			min = selectedMinute;
			String minuteStr = new StringBuilder().append(min).toString();
			if (min < 10) {
				minuteStr = "0" + minuteStr;
			}
			String hourStr = new StringBuilder().append(hr).toString();
			if (hr < 10) {
				hourStr = "0" + hr;
			}

			Log.e("hour=== " + hourStr, "minute === " + minuteStr);
			String time = "";
			if (hr < 12) {

				if (hr == 0) {
					time = "12:" + minuteStr + ":00AM";
				} else {
					time = hourStr + ":" + minuteStr + ":" + "00" + "AM";
				}
			} else if (hr >= 12) {

				if (hr == 12) {

					time = "12:" + minuteStr + ":00PM";
				} else {
					if (hr - 12 < 10) {
						time = "0" + (hr - 12) + ":" + minuteStr + ":00PM";
					} else {
						time = (hr - 12) + ":" + minuteStr + ":" + "00" + "PM";
					}

				}
			}

			shift_start_time.setText(time);
			// This zero-padded 24-hour value is what checkAll tests and what the update reads.
			GeneralValues.shiftStartTime = hourStr + ":" + minuteStr + ":"
					+ "00";
			Log.e("GeneralValues.shiftStartTime", "=== "
					+ GeneralValues.shiftStartTime);
		}
	};

	private TimePickerDialog.OnTimeSetListener endTimePickerListener = new TimePickerDialog.OnTimeSetListener() {
		// Uses the same conversion as the start picker, but writes to the end time view and to
		// GeneralValues.shiftEndtime. For example 9:40 shows "09:40:00AM" and stores "09:40:00".
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			hr = selectedHour;
			min = selectedMinute;
			String minuteStr = new StringBuilder().append(min).toString();
			if (min < 10) {
				minuteStr = "0" + minuteStr;
			}
			String hourStr = new StringBuilder().append(hr).toString();
			if (hr < 10) {
				hourStr = "0" + hr;
			}

			Log.e("hour=== " + hourStr, "minute === " + minuteStr);
			String time = "";
			if (hr < 12) {

				if (hr == 0) {
					time = "12:" + minuteStr + ":00AM";
				} else {
					time = hourStr + ":" + minuteStr + ":" + "00" + "AM";
				}
			} else if (hr >= 12) {

				if (hr == 12) {

					time = "12:" + minuteStr + ":00PM";
				} else {
					if (hr - 12 < 10) {
						time = "0" + (hr - 12) + ":" + minuteStr + ":00PM";
					} else {
						time = (hr - 12) + ":" + minuteStr + ":" + "00" + "PM";
					}
				}
			}

			shift_end_time.setText(time);
			GeneralValues.shiftEndtime = hourStr + ":" + minuteStr + ":"
					+ "00";

			Log.e("GeneralValues.shiftEndtime", "=== " + GeneralValues.shiftEndtime);
		}
	};

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			switch (v.getId()) {
			case R.id.ed_home_address_hno:
				street_txt.requestFocus();
				break;

			case R.id.ed_home_address_street:
				apt_txt.requestFocus();
				break;

			case R.id.ed_license_number:
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				break;

			case R.id.ed_security_code:
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				break;

			default:
				break;
			}
		}
		return false;
	}

	public void onStartTimeClick(View v)
	{
		// Opens the shift start picker, which onCreateDialog creates on the first call and reuses
		// after that.
		showDialog(START_TIME_DIALOG_ID); 
	}
	
	public void onEndTimeClick(View v)
	{
		// Opens the shift end picker, which onCreateDialog creates on the first call and reuses
		// after that.
		showDialog(END_TIME_DIALOG_ID); 
	}
	
	/*
	 * Stores the device offset from GMT as "GMT+h:00" or "GMT+h:30".
	 */
	@SuppressLint("NewApi")
	public void getDeviceTimeZone(long currentTimeInMillis) {
		// Builds GeneralValues.time_zone from the device's offset at the given instant. The offset
		// in milliseconds becomes hours as a float, and its text is split at the dot. The whole
		// part gives the signed hour, and the fraction digits pick the minutes.
		TimeZone tz = TimeZone.getDefault();

		TimeZone timeZone = TimeZone.getTimeZone(tz.getID());

		@SuppressWarnings("unused")
		String zoneName = timeZone.getDisplayName(false, TimeZone.SHORT);

		// getOffset includes daylight saving in effect at currentTimeInMillis. For example
		// 19800000 ms becomes 19800 s, then 5.5 hours.
		int gmt4 = timeZone.getOffset(currentTimeInMillis);

		Calendar mCalendar = new GregorianCalendar();
		TimeZone mTimeZone = mCalendar.getTimeZone();
		int mGMTOffset = mTimeZone.getRawOffset();

		float temp;
		float time;
		String tempString;
		String s;

		temp = (float) ((float) gmt4 / 1000.0);
		time = (float) (temp / 3600.0);
		s = String.valueOf(time);

		String[] splitString = new StringBuilder().append(s).toString()
				.split("\\.");
		// The whole hours come from the text before the dot. For example "5.5" gives 5 and "-5.0"
		// gives -5.
		int firstOffSet = Integer.parseInt(splitString[0]);

		// A negative value already carries its minus sign; zero or positive gets "+" added, so 0.0
		// gives "GMT+0:00".
		if (firstOffSet < 0) {
			s = String.valueOf(firstOffSet);
			tempString = new StringBuilder().append(s).toString();
		} else {
			tempString = "+" + firstOffSet;
		}

		// A fraction part holding a 0 becomes ":00", 75 becomes ":45" and any other becomes ":30".
		// So 1.0 gives "GMT+1:00", 5.75 gives "GMT+5:45", 5.5 gives "GMT+5:30" and -5.0 gives
		// "GMT-5:00".
		if (splitString[1].contains("0")) {

			GeneralValues.time_zone = "GMT" + tempString + ":00";
		} else if (splitString[1].equals("75")) {
			GeneralValues.time_zone = "GMT" + tempString + ":45";
		} else {

			GeneralValues.time_zone = "GMT" + tempString + ":30";
		}
	}
}
