/*
 * Collects the second step of driver registration: personal details, address, cab and licence
 * data, a credit card split into four boxes, the issuing authority, and a shift with optional
 * custom start and end times. Spinner listeners and picker callbacks copy choices into static
 * GeneralValues fields as they happen, and the submit handler copies the typed text there too.
 * checkAll must pass before the activity computes a GMT offset string and starts
 * RegisterUserAsyncClass. onResume sets the shared context and pass-class fields and starts
 * ShiftDataAsyncClass each time the screen resumes.
 */
package sdei.ecabcaller.driver.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.TimePicker;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

/**
 * The activity handles the submit click itself and serves as the editor-action listener for the
 * address and security code fields.
 */
public class RegistrationTwoActivity extends AppBaseActivity implements
		OnClickListener, OnEditorActionListener {

	/**
	 * Year, zero-based month and day backing the cab licence expiry picker and its "Y-M-D" text.
	 */
	private int myYearFrom;
	private int myMonthFrom;
	private int myDayFrom;
	static final int ID_DATEPICKER_FROM = 0;
	Button cabLicenseExpiryDateImg;
	TextView cabLicenseExpiryDateTxt;

	/**
	 * Year and zero-based month backing the credit card expiry picker; the day is set at start but
	 * never shown or changed by a pick.
	 */
	private int myYearTo;
	private int myMonthTo;
	private int myDayTo;

	static final int ID_DATEPICKER_TO = 1;
	Button creditCardExpiryDateImg;

	/**
	 * Dialog ids for showDialog, kept distinct from the two date picker ids so onCreateDialog can
	 * tell all four apart.
	 */
	static final int START_TIME_DIALOG_ID = 3;
	static final int END_TIME_DIALOG_ID = 4;

	/**
	 * Last time chosen in either time picker; the start and end dialogs share these and are
	 * created with whatever they hold.
	 */
	private int hr;
	private int min;
	TextView termsTxt;
	TextView creditCardExpiryDateTxt;

	EditText name_txt;
	EditText last_name_txt;

	EditText cab_no_txt;
	EditText company_name_txt;
	EditText house_no_txt;
	EditText street_txt;
	EditText apt_txt;
	EditText mobile_no_txt;
	EditText license_no_txt;
	EditText email_txt;
	EditText password_txt;
	EditText creditcardnumber1;
	EditText creditcardnumber2;
	EditText creditcardnumber3;
	EditText creditcardnumber4;
	CheckBox i_agree_CheckBox;
	EditText security_code_txt;
	RadioButton radioMale;
	RadioButton radioFemale;
	RadioGroup genderGroup;
	Button submitButton;
	private String encodedImage;
	private SimpleDateFormat simpleDateObj;
	private DateFormat mDateFormat;
	TextView mobileNumberTxt;
	private EditText mConfirmPassword;
	/**
	 * Static, so these spinner references point at the views of the most recently created instance
	 * of this activity.
	 */
	public static Spinner license_issued_Spinner;

	public static Spinner shift_Spinner;
	TextView shift_start_time;
	TextView shift_end_time;
	LinearLayout custom_shift_timings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.registrationtwo);
		
		// Must be matched by the unregister call in onDestroy.
		registerBaseActivityReceiver();

		termsTxt = (TextView) findViewById(R.id.terms);
		// The link is live only because LinkMovementMethod is set on the view next; without it the
		// anchor would render but not respond to taps.
		termsTxt.setText(Html.fromHtml("<b>"
				+ getResources().getString(R.string.agree_text) + "</b>"
				+ "<a href=\"" + GeneralValues.termsandconditionsURL + "\">"
				+ " Terms" + "</a> "));
		termsTxt.setMovementMethod(LinkMovementMethod.getInstance());
		mConfirmPassword = (EditText) findViewById(R.id.ed_confirmpassword);
		// Same view id as mobile_no_txt, so both fields refer to one EditText, and the prefilled
		// number below is what checkAll later reads.
		mobileNumberTxt = (EditText) findViewById(R.id.ed_mobile_number);
		cabLicenseExpiryDateImg = (Button) findViewById(R.id.license_expiry_date);
		creditCardExpiryDateImg = (Button) findViewById(R.id.credit_card_expiry_date);
		cabLicenseExpiryDateTxt = (TextView) findViewById(R.id.ed_cab_license_expiry_date);
		creditCardExpiryDateTxt = (TextView) findViewById(R.id.ed_credit_card_expiry_date);
		creditcardnumber1 = (EditText) findViewById(R.id.ed_credit_card_number1);
		creditcardnumber2 = (EditText) findViewById(R.id.ed_credit_card_number2);
		creditcardnumber3 = (EditText) findViewById(R.id.ed_credit_card_number3);
		creditcardnumber4 = (EditText) findViewById(R.id.ed_credit_card_number4);
		license_issued_Spinner = (Spinner) findViewById(R.id.spin_license_issued);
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

		shift_Spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The shift lists in GeneralValues are parallel and indexed by spinner position,
				// so one index picks the id, name and preset times together.
				if (GeneralValues.shiftNames.get(arg2).contains("Custom ")) {
					custom_shift_timings.setVisibility(View.VISIBLE);

					GeneralValues.sSelectedShiftId = GeneralValues.shiftIds
							.get(arg2);
					GeneralValues.sSelectedShiftName = GeneralValues.shiftNames
							.get(arg2);
					// Custom shifts reset both times to the marker "select", which checkAll
					// rejects until both time pickers have been used.
					GeneralValues.shiftStartTime = "select";
					GeneralValues.shiftEndtime = "select";

				} else {
					custom_shift_timings.setVisibility(View.GONE);

					GeneralValues.sSelectedShiftId = GeneralValues.shiftIds
							.get(arg2);
					GeneralValues.sSelectedShiftName = GeneralValues.shiftNames
							.get(arg2);
					// Preset shifts take their start and end straight from the lists, so no time
					// picker is needed.
					GeneralValues.shiftStartTime = GeneralValues.shiftStart
							.get(arg2);
					GeneralValues.shiftEndtime = GeneralValues.shiftEnd
							.get(arg2);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		license_no_txt.setOnEditorActionListener(new OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				Log.e("actionId", "== " + actionId);
				if (actionId == EditorInfo.IME_ACTION_NEXT) {
					InputMethodManager imm = (InputMethodManager) getApplicationContext()
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					// Hides the keyboard and moves focus to the issuing authority spinner; the
					// spinner is made focusable first because requestFocus does nothing on a view
					// that cannot take focus.
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					license_issued_Spinner.setFocusable(true);
					license_issued_Spinner.setFocusableInTouchMode(true);
					license_issued_Spinner.requestFocus();

				}
				// Returning false lets the default handling of the action run as well.
				return false;
			}
		});
		password_txt = (EditText) findViewById(R.id.ed_password);

		i_agree_CheckBox = (CheckBox) findViewById(R.id.iagree);
		radioMale = (RadioButton) findViewById(R.id.radiomale);
		radioFemale = (RadioButton) findViewById(R.id.radiofemale);
		genderGroup = (RadioGroup) findViewById(R.id.radiogroupgender);

		name_txt.requestFocus();

		submitButton = (Button) findViewById(R.id.registration_submit);

		TelephonyManager phoneManager = (TelephonyManager) (getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE));
		// The line number may be null or empty depending on device and SIM; whatever comes back
		// becomes the mobile field's starting text.
		String phoneNumber = phoneManager.getLine1Number();
		Log.e("PHONE NUMBER ####### ", "==  " + phoneNumber);
		mobileNumberTxt.setText(phoneNumber);

		house_no_txt.setOnEditorActionListener(this);
		street_txt.setOnEditorActionListener(this);
		
		security_code_txt.setOnEditorActionListener(this);
		// The four card boxes chain: reaching 4 characters moves focus forward, and from the
		// fourth box it moves to the security code.
		creditcardnumber1.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 4) {
					creditcardnumber2.requestFocus();
				}

			}
		});

		creditcardnumber2.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Boxes two to four also step back to the previous box when emptied, so deleting
				// runs backwards across the groups.
				if (s.length() == 4) {
					creditcardnumber3.requestFocus();
				} else if (s.length() == 0) {
					creditcardnumber1.requestFocus();
				}

			}
		});
		creditcardnumber3.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 4) {
					creditcardnumber4.requestFocus();
				} else if (s.length() == 0) {
					creditcardnumber2.requestFocus();
				}

			}
		});
		creditcardnumber4.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable arg0) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (s.length() == 4) {
					security_code_txt.requestFocus();
				} else if (s.length() == 0) {
					creditcardnumber3.requestFocus();
				}

			}
		});

		int size = GeneralValues.cityNames.size();
		// Lists are rebuilt on every onCreate, so repeated creation does not stack duplicates.
		GeneralValues.IssuingCityIds = new ArrayList<String>();
		GeneralValues.IssuingCityNames = new ArrayList<String>();

		// Index 0 holds a placeholder as both id and name, so spinner position i maps to city
		// index i-1; checkAll compares the selected id against this placeholder text.
		GeneralValues.IssuingCityIds.add("Select Issuing Authority");
		GeneralValues.IssuingCityNames.add("Select Issuing Authority");
		for (int i = 0; i < size; i++) {
			GeneralValues.IssuingCityIds.add(GeneralValues.cityIds.get(i));
			GeneralValues.IssuingCityNames.add(GeneralValues.cityNames.get(i));
		}
		MyCustomAdapterList myAdapter2 = new MyCustomAdapterList(this,
				R.layout.spinner_item, GeneralValues.IssuingCityNames);
		license_issued_Spinner.setAdapter(myAdapter2);
		// Selecting position 0 triggers the listener below, which sets the selected id to the
		// placeholder.
		license_issued_Spinner.setSelection(0);
		license_issued_Spinner
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The id and name lists are parallel, so the same position gives matching
						// values.
						GeneralValues.sSelectedLicenseIsuuedcityId = GeneralValues.IssuingCityIds
								.get(arg2);
						GeneralValues.sSelectedLicenseIsuuedcityName = GeneralValues.IssuingCityNames
								.get(arg2);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		// get the current date
		final Calendar c = Calendar.getInstance();
		// Both pickers start at today so the text fields show a value before the user picks
		// anything.
		myYearTo = c.get(Calendar.YEAR);
		myMonthTo = c.get(Calendar.MONTH);
		myDayTo = c.get(Calendar.DAY_OF_MONTH);
		myYearFrom = c.get(Calendar.YEAR);
		myMonthFrom = c.get(Calendar.MONTH);
		myDayFrom = c.get(Calendar.DAY_OF_MONTH);

		// display the current date
		updateDisplayFrom();
		updateDisplayTo();
		// Resets the licence picker seed to today before showing; the date picked ends up in
		// myYearFrom through its set-listener.
		cabLicenseExpiryDateImg.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// get the current date
				final Calendar c = Calendar.getInstance();
				myYearFrom = c.get(Calendar.YEAR);
				myMonthFrom = c.get(Calendar.MONTH);
				myDayFrom = c.get(Calendar.DAY_OF_MONTH);
				showDialog(ID_DATEPICKER_FROM);

			}
		});
		// Same reset for the card expiry picker, which is built without its day field.
		creditCardExpiryDateImg.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			public void onClick(View v) {
				// get the current date
				final Calendar c = Calendar.getInstance();
				myYearTo = c.get(Calendar.YEAR);
				myMonthTo = c.get(Calendar.MONTH);
				myDayTo = c.get(Calendar.DAY_OF_MONTH);
				showDialog(ID_DATEPICKER_TO);
			}
		});
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// These shared fields are set before the task starts, so it sees this activity as the
		// current context.
		GeneralValues.sApplicationContext = this;
		GeneralValues.passclass = "Registration";
		// Runs on every resume, not only on first creation.
		new ShiftDataAsyncClass().execute();
	}

	@Override
	public void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard for any click before deciding what to do with it.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

		switch (v.getId()) {
		case R.id.registration_submit:

			// checkAll stops at the first failing field, shows its error and returns false, so
			// nothing is stored or sent until every check passes.
			Boolean flag = checkAll();
			Log.e("flag", "========" + flag);
			if (flag) {
				// Values are trimmed and left in static GeneralValues fields instead of being
				// passed to the task directly.
				GeneralValues.nameString = name_txt.getText().toString().trim();
				GeneralValues.lastNameString = last_name_txt.getText()
						.toString().trim();
				GeneralValues.streetString = street_txt.getText().toString()
						.trim();
				GeneralValues.aptString = apt_txt.getText().toString().trim();
				GeneralValues.hnoString = house_no_txt.getText().toString()
						.trim();
				GeneralValues.mobileString = mobile_no_txt.getText().toString()
						.trim();
				GeneralValues.emailString = email_txt.getText().toString()
						.trim();
				GeneralValues.cabnoString = cab_no_txt.getText().toString()
						.trim();
				GeneralValues.companynameString = company_name_txt.getText()
						.toString().trim();
				GeneralValues.licensenoString = license_no_txt.getText()
						.toString().trim();
				GeneralValues.licExpDateString = cabLicenseExpiryDateTxt
						.getText().toString().trim();
				GeneralValues.securitycodeString = security_code_txt.getText()
						.toString().trim();
				// The four four-character groups are joined in order into one card number string.
				GeneralValues.creditCardnoString = creditcardnumber1.getText()
						.toString().trim()
						+ creditcardnumber2.getText().toString().trim()
						+ creditcardnumber3.getText().toString().trim()
						+ creditcardnumber4.getText().toString().trim();
				GeneralValues.creditexpDateString = creditCardExpiryDateTxt
						.getText().toString().trim();
				// Stores the selected issuing authority id, not the name.
				GeneralValues.licIsuuedCityString = GeneralValues.sSelectedLicenseIsuuedcityId;
				GeneralValues.passwordString = password_txt.getText()
						.toString().trim();
				long currentTimeInMillis = System.currentTimeMillis();

				// Fills GeneralValues.time_zone before the task starts, so the submission uses the
				// offset in force at the moment of submit.
				getDeviceTimeZone(currentTimeInMillis);

				Log.e("On Clicked", "========");
				GeneralValues.passclass = "Registration";
				GeneralValues.sApplicationContext = this;
				new RegisterUserAsyncClass().execute();
			}
			break;
		default:
			break;
		}
	}

	public void catchInput() {

		// Expects the "YYYY-MM" text built by updateDisplayTo: index 0 is the year and index 1 the
		// month, so a value without a hyphen would make the lookup of index 1 throw.
		String[] splString = GeneralValues.creditexpDateString.split("-");
		JSONObject json = new JSONObject();
		try {
			json.put("name", GeneralValues.nameString);
			json.put("last_name", GeneralValues.lastNameString);
			json.put("email", GeneralValues.emailString);
			json.put("password", GeneralValues.passwordString);
			json.put("mobile", GeneralValues.mobileString);
			json.put("street", GeneralValues.streetString);
			json.put("license_date", GeneralValues.licExpDateString);
			json.put("apartment", GeneralValues.aptString);
			json.put("house_no", GeneralValues.hnoString);
			json.put("state_id", GeneralValues.stateidString);
			json.put("country_id", GeneralValues.countryidString);
			json.put("cab_no", GeneralValues.cabnoString);
			json.put("company_name", GeneralValues.companynameString);
			json.put("license_no", GeneralValues.licensenoString);
			json.put("license_img", GeneralValues.licensepicString);
			json.put("Cab_id", GeneralValues.taxitypeString);
			json.put("image", GeneralValues.driverpicString);

			json.put("registration_id", GeneralValues.sLoggedinUserDeviceId);
			json.put("device_id", GeneralValues.device_id);
			json.put("device_type", "android");
			json.put("gender", GeneralValues.genderString);
			json.put("address_city_id", GeneralValues.cityidString);
			json.put("city_id", GeneralValues.sSelectedLicenseIsuuedcityId);
			json.put("card_expiry_month", splString[1]);
			json.put("card_expiry_year", splString[0]);
			json.put("credit_card_no", GeneralValues.creditCardnoString);
			json.put("security_code", GeneralValues.securitycodeString);
			json.put("shift", GeneralValues.sSelectedShiftId);
			json.put("shift_start_time", GeneralValues.shiftStartTime);
			json.put("shift_end_time", GeneralValues.shiftEndtime);
			json.put("time_zone", GeneralValues.time_zone);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// The JSON text is URI-encoded into the mail body so quotes and braces survive as a mailto
		// link; the user chooses the mail app from the chooser.
		Intent send = new Intent(Intent.ACTION_SENDTO);
		String uriText = "mailto:"
				+ Uri.encode("registration@mail.example")
				+ "?subject="
				+ Uri.encode("Registration Input")
				+ "&body="
				+

				Uri.encode(json.toString());
		Uri uri = Uri.parse(uriText);

		send.setData(uri);
		startActivity(Intent.createChooser(send, "Send mail..."));

	}

	@SuppressLint("NewApi")
	public void getDeviceTimeZone(long currentTimeInMillis) {

		String timeZoneNameString, timeZoneLongName;
		float offset;
		TimeZone defaultTimeZone = TimeZone.getDefault();

		timeZoneNameString = defaultTimeZone.getID();
		timeZoneLongName = TimeZone.getTimeZone(timeZoneNameString)
				.getDisplayName(false, TimeZone.SHORT);

		// Uses the offset at the given instant, so daylight saving is included; the raw offset
		// read below is not used in the result.
		int offset2 = TimeZone.getTimeZone(defaultTimeZone.getID()).getOffset(
				currentTimeInMillis);

		Calendar mCalendar = new GregorianCalendar();
		TimeZone mTimeZone = mCalendar.getTimeZone();
		int mGMTOffset = mTimeZone.getRawOffset();
		// Milliseconds to hours: 19800000 becomes 19800 seconds and then 5.5 hours.
		offset = offset2;
		offset = offset / 1000;
		offset = (float) (offset / 3600.0);

		String timeZoneOffsetString = String.valueOf(offset);
		String totalString = new StringBuilder(timeZoneOffsetString).toString();
		// Splits the float text at the decimal point, for example "5.5" into "5" and "5", or
		// "-3.5" into "-3" and "5".
		String[] splitString = totalString.split("\\.");
		int firstOffSet = Integer.parseInt(splitString[0]);
		String tempString;
		// Negative hours already carry their minus sign; others get a "+" prefix, so 5 becomes
		// "+5".
		if (firstOffSet < 0) {
			String s = String.valueOf(firstOffSet);
			tempString = new StringBuilder(s).toString();
		} else {
			tempString = "+" + firstOffSet;
		}

		// The fraction picks the minutes: "0" gives ":00", "75" gives ":45", anything else ":30";
		// 5.5 hours thus yields "GMT+5:30" and 0.0 yields "GMT+0:00".
		if (splitString[1].contains("0")) {
			GeneralValues.time_zone = "GMT" + tempString + ":00";
		} else if (splitString[1].equals("75")) {
			GeneralValues.time_zone = "GMT" + tempString + ":45";
		} else {
			GeneralValues.time_zone = "GMT" + tempString + ":30";
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegisterBaseActivityReceiver();
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		// showDialog calls this only the first time an id is shown, so the values passed here seed
		// each picker only on its first creation.
		switch (id) {
		case ID_DATEPICKER_TO:
			dialog = createDialogWithoutDateField();
			break;
		case ID_DATEPICKER_FROM:
			dialog = new DatePickerDialog(this, pDateSetListenerFrom, myYearFrom,
					myMonthFrom, myDayFrom);
			break;
		case START_TIME_DIALOG_ID:
			dialog = new TimePickerDialog(this, startTimePickerListener, hr,
					min, false);
			break;
		case END_TIME_DIALOG_ID:
			dialog = new TimePickerDialog(this, endTimePickerListener, hr, min,
					false);
			break;
		}
		return dialog;
	}

	/**
	 * Builds the credit card expiry picker with its day field hidden via
	 * reflection, so only year and month can be chosen.
	 */
	private DatePickerDialog createDialogWithoutDateField() {
		DatePickerDialog dpd = new DatePickerDialog(this, pDateSetListenerTo,
				myYearTo, myMonthTo, myDayTo);
		try {
			// Reflection looks for a DatePicker field named mDatePicker in the dialog, then for a
			// day field named mDayPicker or mDaySpinner in the picker, and hides it.
			Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
			for (Field datePickerDialogField : datePickerDialogFields) {
				System.out.println("in date picker");
				if (datePickerDialogField.getName().equals("mDatePicker")) {
					System.out.println("in date picker222222");
					datePickerDialogField.setAccessible(true);
					DatePicker datePicker = (DatePicker) datePickerDialogField
							.get(dpd);
					Field[] datePickerFields = datePickerDialogField.getType()
							.getDeclaredFields();
					for (Field datePickerField : datePickerFields) {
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
		// If any reflective step throws, the exception is ignored and the dialog is returned with
		// the day field still visible.
		return dpd;
	}

	private OnDateSetListener pDateSetListenerFrom = new OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			// Stores the chosen licence expiry date and rewrites its text straight away.
			myYearFrom = yearSelected;
			myMonthFrom = monthOfYear;
			myDayFrom = dayOfMonth;
			updateDisplayFrom();
		}
	};

	private OnDateSetListener pDateSetListenerTo = new OnDateSetListener() {
		public void onDateSet(DatePicker view, int yearSelected,
				int monthOfYear, int dayOfMonth) {
			// Only year and month are kept; the picked day is dropped to match the hidden day
			// field.
			myYearTo = yearSelected;
			myMonthTo = monthOfYear;

			updateDisplayTo();
		}
	};

	private void updateDisplayFrom() {
		// The month is shifted from Calendar's zero-based value and not padded, so index 2 and day
		// 7 show as "YYYY-3-7".
		cabLicenseExpiryDateTxt.setText(new StringBuilder().append(myYearFrom)
				.append("-").append(myMonthFrom + 1).append("-").append(myDayFrom));
	}

	private void updateDisplayTo() {
		// The month is zero-padded to two digits, so index 2 shows as "YYYY-03"; catchInput relies
		// on this year-first order.
		if ((myMonthTo + 1) < 10) {
			creditCardExpiryDateTxt.setText(new StringBuilder().append(myYearTo)
					.append("-").append("0" + (myMonthTo + 1)));
		} else {
			creditCardExpiryDateTxt.setText(new StringBuilder().append(myYearTo)
					.append("-").append((myMonthTo + 1)));
		}

	}

	private TimePickerDialog.OnTimeSetListener startTimePickerListener = new TimePickerDialog.OnTimeSetListener() {
		@SuppressLint("SimpleDateFormat")
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			// Writes the shared hr and min, so the next time dialog created also starts from this
			// time.
			hr = selectedHour;
			min = selectedMinute;

			String minute = new StringBuilder().append(min).toString();
			// Adding int 0 to a String concatenates, so minute 5 becomes "05".
			if (min < 10) {
				minute = 0 + minute;
			}

			String hour = new StringBuilder().append(hr).toString();
			if (hr < 10) {
				hour = "0" + hr;
			}
			String s = new StringBuilder().append(hour).append(":").append(minute)
					.toString();

			Log.e("hour=== " + hour, "minute === " + minute);

			String m2 = "";
			// Builds the 12-hour label: hour 0 shows as "12:MM:00AM", 12 as "12:MM:00PM", and 14
			// with minute 5 as "02:05:00PM".
			if (hr < 12) {
				if (hr == 0) {
					m2 = "12:" + minute + ":" + "00"+ "AM";
				} else {
					m2 = new StringBuilder().append(hour).append(":")
							.append(minute).append(":").append("00").append("AM")
							.toString();
				}
			} else if (hr >= 12) {
				if (hr == 12) {
					m2 = "12:" + minute + ":" + "00"+"PM";
				} else if (hr - 12 < 10) {
					m2 = "0" + (hr - 12) + ":" + minute + ":" +"00"+ "PM";
				} else {
					m2 = new StringBuilder().append((hr - 12)).append(":")
							.append(minute).append(":").append("00").append("PM")
							.toString();
				}
			}

			shift_start_time.setText(m2);
			// The stored value stays in 24-hour form, so 14:05 is kept as "14:05:00" while the
			// label shows the 12-hour text.
			GeneralValues.shiftStartTime = new StringBuilder().append(hour)
					.append(":").append(minute).append(":").append("00").toString();

			Log.e("GeneralValues.shiftStartTime", "=== "
					+ GeneralValues.shiftStartTime);
		}
	};

	private TimePickerDialog.OnTimeSetListener endTimePickerListener = new TimePickerDialog.OnTimeSetListener() {
		@SuppressLint("SimpleDateFormat")
		public void onTimeSet(TimePicker view, int selectedHour,
				int selectedMinute) {
			// Same conversion as the start listener, writing the end label and
			// GeneralValues.shiftEndtime instead.
			hr = selectedHour;
			min = selectedMinute;

			String minute = new StringBuilder().append(min).toString();
			if (min < 10) {
				minute = 0 + minute;
			}

			String hour = new StringBuilder().append(hr).toString();
			if (hr < 10) {
				hour = "0" + hr;
			}
			String s = new StringBuilder().append(hour).append(":").append(minute)
					.toString();

			Log.e("hour=== " + hour, "minute === " + minute);
			String m2 = "";
			if (hr < 12) {
				if (hr == 0) {
					m2 = "12:" + minute + ":" + "00"+"AM";
				} else {
					m2 = new StringBuilder().append(hour).append(":")
							.append(minute).append(":").append("00").append("AM")
							.toString();
				}
			} else if (hr >= 12) {
				if (hr == 12) {
					m2 = "12:" + minute + ":" + "00"+"PM";
				} else if (hr - 12 < 10) {
					m2 = "0" + (hr - 12) + ":" + minute + ":" +"00"+ "PM";
				} else {
					m2 = new StringBuilder().append((hr - 12)).append(":")
							.append(minute).append(":").append("00").append("PM")
							.toString();
				}
			}
			shift_end_time.setText(m2);
			GeneralValues.shiftEndtime = new StringBuilder().append(hour)
					.append(":").append(minute).append(":").append("00").toString();
			Log.e("GeneralValues.shiftEndtime", "=== "
					+ GeneralValues.shiftEndtime);
		}
	};

	public Boolean checkAll() {
		Boolean flag;

		// Checks run top to bottom and only the first failure is reported; only an empty string or
		// a single space counts as blank here.
		if (name_txt.getText().toString().equalsIgnoreCase("")
				|| name_txt.getText().toString().equalsIgnoreCase(" ")) {
			name_txt.setError("Please enter your First Name");
			// Clearing the field and focusing it sends the user straight back to retype it.
			name_txt.setText("");
			name_txt.requestFocus();
			flag = false;

		} else if (last_name_txt.getText().toString().equalsIgnoreCase("")
				|| last_name_txt.getText().toString().equalsIgnoreCase(" ")) {
			last_name_txt.setError("Please enter your Last Name");
			last_name_txt.setText("");
			last_name_txt.requestFocus();
			flag = false;

		} else if (house_no_txt.getText().toString().equalsIgnoreCase("")
				|| house_no_txt.getText().toString().equalsIgnoreCase(" ")) {
			house_no_txt.setError("Please enter your House Number");
			house_no_txt.setText("");
			house_no_txt.requestFocus();
			flag = false;

		} else if (street_txt.getText().toString().equalsIgnoreCase("")
				|| street_txt.getText().toString().equalsIgnoreCase(" ")) {
			street_txt.setError("Please enter your Street Name");
			street_txt.setText("");
			street_txt.requestFocus();
			flag = false;

		} else if (apt_txt.getText().toString().equalsIgnoreCase("")
				|| apt_txt.getText().toString().equalsIgnoreCase(" ")) {
			apt_txt.setError("Please enter your Apartment Number");
			apt_txt.setText("");
			apt_txt.requestFocus();
			flag = false;

		} else if (mobile_no_txt.getText().toString().equalsIgnoreCase("")
				|| mobile_no_txt.getText().toString().equalsIgnoreCase(" ")) {
			mobile_no_txt.setError("Please enter your Mobile Number");
			mobile_no_txt.setText("");
			mobile_no_txt.requestFocus();
			flag = false;

		} else if (email_txt.getText().toString().equalsIgnoreCase("")
				|| email_txt.getText().toString().equalsIgnoreCase(" ")) {
			email_txt.setError("Please enter your Email Address");
			email_txt.setText("");
			email_txt.requestFocus();
			flag = false;

		} else if (!CommonFunctions.checkEmail(email_txt.getText().toString())) {
			// Runs only after the email is known to be non-blank; the format test itself is done
			// by CommonFunctions.checkEmail.
			email_txt.setError("Please enter a valid Email Address");
			email_txt.setText("");
			email_txt.requestFocus();
			flag = false;

		}

		else if (password_txt.getText().toString().equalsIgnoreCase("")
				|| password_txt.getText().toString().equalsIgnoreCase(" ")) {
			password_txt.setError("Please enter a Password");
			password_txt.setText("");
			password_txt.requestFocus();
			flag = false;

		} else if (!mConfirmPassword.getText().toString()
				.equals(password_txt.getText().toString())) {
			// Exact, case-sensitive comparison with the untrimmed password text.
			mConfirmPassword.setError("Please confirm your Password");
			mConfirmPassword.setText("");
			mConfirmPassword.requestFocus();
			flag = false;
		} else if (cab_no_txt.getText().toString().equalsIgnoreCase("")
				|| cab_no_txt.getText().toString().equalsIgnoreCase(" ")) {
			cab_no_txt.setError("Please enter a Cab Number");
			cab_no_txt.setText("");
			cab_no_txt.requestFocus();
			flag = false;

		} else if (company_name_txt.getText().toString().equalsIgnoreCase("")
				|| company_name_txt.getText().toString().equalsIgnoreCase(" ")) {
			company_name_txt.setError("Please enter a Company Name");
			company_name_txt.setText("");
			company_name_txt.requestFocus();
			flag = false;

		} else if (license_no_txt.getText().toString().equalsIgnoreCase("")
				|| license_no_txt.getText().toString().equalsIgnoreCase(" ")) {
			license_no_txt.setError("Please enter your Cab License Number");
			license_no_txt.setText("");
			license_no_txt.requestFocus();
			flag = false;

		} else if (creditcardnumber1.getText().toString().equalsIgnoreCase("")
				|| creditcardnumber1.getText().toString().equalsIgnoreCase(" ")
				|| creditcardnumber1.getText().toString().length() < 4) {
			// Each card group must have at least 4 characters, matching the auto-advance in the
			// text watchers.
			creditcardnumber1
					.setError("Please enter your valid Credit Card Number");
			creditcardnumber1.setText("");
			creditcardnumber1.requestFocus();
			flag = false;

		} else if (creditcardnumber2.getText().toString().equalsIgnoreCase("")
				|| creditcardnumber2.getText().toString().equalsIgnoreCase(" ")
				|| creditcardnumber2.getText().toString().length() < 4) {
			creditcardnumber2
					.setError("Please enter your valid Credit Card Number");
			creditcardnumber2.setText("");
			creditcardnumber2.requestFocus();
			flag = false;

		} else if (creditcardnumber3.getText().toString().equalsIgnoreCase("")
				|| creditcardnumber3.getText().toString().equalsIgnoreCase(" ")
				|| creditcardnumber3.getText().toString().length() < 4) {
			creditcardnumber3
					.setError("Please enter your valid Credit Card Number");
			creditcardnumber3.setText("");
			creditcardnumber3.requestFocus();
			flag = false;

		} else if (creditcardnumber4.getText().toString().equalsIgnoreCase("")
				|| creditcardnumber4.getText().toString().equalsIgnoreCase(" ")
				|| creditcardnumber4.getText().toString().length() < 4) {
			creditcardnumber4
					.setError("Please enter your valid Credit Card Number");
			creditcardnumber4.setText("");
			creditcardnumber4.requestFocus();
			flag = false;

		} else if (security_code_txt.getText().toString().equalsIgnoreCase("")
				|| security_code_txt.getText().toString().equalsIgnoreCase(" ")) {
			// Unlike the other text checks, this one neither clears the field nor moves focus.
			security_code_txt.setError("Please enter your Security Code");
			flag = false;

		} else if (password_txt.getText().toString().equalsIgnoreCase("")
				|| password_txt.getText().toString().equalsIgnoreCase(" ")) {
			password_txt.setError("Please enter a Password");
			password_txt.setText("");
			password_txt.requestFocus();
			flag = false;

		}else if (GeneralValues.sSelectedLicenseIsuuedcityId
				.equalsIgnoreCase("Select Issuing Authority")) {
			// The id equals the placeholder only while spinner position 0 is selected.
			Toast.makeText(this, "Please select your issuing authority",
					Toast.LENGTH_SHORT).show();
			flag = false;

		} else if (GeneralValues.sSelectedShiftId
				.equalsIgnoreCase("Select shift")) {
			// The shift id is compared against the text "Select shift"; the shift lists come from
			// outside this activity.
			Toast.makeText(this, "Please select your shift", Toast.LENGTH_SHORT)
			.show();
			flag = false;

		} 
		else if (GeneralValues.shiftStartTime
				.equalsIgnoreCase("select")) {
			// "select" remains only for a custom shift whose time picker has not been used yet.
			Toast.makeText(this, "Please select your shift start time", Toast.LENGTH_SHORT)
			.show();
			flag = false;

		} 
		else if (GeneralValues.shiftEndtime
				.equalsIgnoreCase("select")) {
			Toast.makeText(this, "Please select your shift end time", Toast.LENGTH_SHORT)
			.show();
			flag = false;

		} 
		else {
			// Reached only when every earlier check has passed.
			flag = true;
		}
		return flag;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The pair of slide animations must be set right after the back transition so it replaces
		// the default one.
		overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
	}

	/**
	 * 
	 * on the "next" action, moves focus to the next address field or hides
	 * the keyboard
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		InputMethodManager imm = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Only the "next" IME action is handled; returning false lets the system continue its
		// default handling.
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

	/**
	 * 
	 * onclick of starttime
	 */
	public void onStartTimeClick(View v) {
		// Opens the shared-state time picker whose callback fills the start label and
		// GeneralValues.shiftStartTime.
		showDialog(START_TIME_DIALOG_ID);
	}

	/** 
	 * 
	 * onclick of endtime
	 */
	public void onEndTimeClick(View v) {
		showDialog(END_TIME_DIALOG_ID);
	}

	/**
	 * Converts text such as "02:05:00 PM" to "14:05:00" and "12:30:00 AM" to "0:30:00"; the hour
	 * is not zero-padded.
	 */
	public String getTimeIn24Hours(String time) {
		// The input needs a space before the AM/PM part and three colon-separated fields, or an
		// index lookup below throws.
		String[] splitString = time.split(" ");
		String[] splitString2 = splitString[0].split(":");
		int twelwevalue = Integer.parseInt(splitString2[0]);
		int time24 = twelwevalue;
		// PM adds 12 to hours 1 through 11 and leaves 12 as is; AM maps 12 to 0 and keeps other
		// hours.
		if (splitString[1].contains("PM")) {
			if (twelwevalue < 12) {
				time24 = 12 + twelwevalue;
			}
		} else if (splitString[1].contains("AM")) {
			if (twelwevalue == 12) {
				time24 = 0;
			}
		}
		String time24String = new String();
		// Minutes and seconds are copied unchanged from the input.
		time24String = new StringBuilder().append(time24).append(":")
				.append(splitString2[1]).append(":").append(splitString2[2])
				.toString();
		return time24String;

	}
}
