package sdei.ecabcaller.driver.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

/*This screen has number of elements, like - spinner, buttons, edit text etc.The is used to show mainly selecting trips as per date, week/month/year wise. 
 * After selecting a date/week/month/year, it opens another screen for showing bookings that fall under the selected category.
 * Used DatePicker for selecting an exact date of point the PickerDialog framework is used. */
public class MyTripActivity extends AppBaseActivity implements View.OnClickListener {
	TextView dateEd, dateEdWeek;
	Button goBtn, emergencybtn, emergencyCancelBtn;
	Button radiodate, radioweek, radiomonth, radioyear;
	Spinner month2Spinner;
	Spinner year2Spinner;
	Spinner year3Spinner;
	LinearLayout layoutdate, layoutweek, layoutmonth, layoutyear;
	LinearLayout emergencyLayout;	// layout showing that an emergency situation is ON
	ImageView dateimg, dateimgWeek;
	String month;	//is used for showing appropriate trips, selected by user.
	private int myYearTo, myMonthTo, myDayTo;
	private int myYearFrom, myMonthFrom, myDayFrom;
	/**
	 * Dialog ids for showDialog and onCreateDialog; they only need to be distinct from each other.
	 */
	static final int ID_DATEPICKER_DATE = 0; 
	static final int ID_DATEPICKER_WEEK = 1; 
	static final int ID_DATEPICKER_MONTH_YEAR = 3; // dialog id for month and year picker
	static final int ID_DATEPICKER_YEAR = 4; // dialog id for year picker
	private int mCurrentDay, mCurrentMonth, mCurrentYear; // variable to hold today's year, month, and day

	String[] sortBy = { "Daily", "weekly", "Monthly" };
	
	String[] weeks = { "Select a week", "Week 1", "Week 2",
			"Week 3", "Week 4" };
	/**
	 * Index 0 is a placeholder, so index i is month i counted from 1; monthIDs follows the same
	 * order.
	 */
	String[] months = { "Select a month", "January", "February",
			"March", "April", "May", "June", "July", "August", "September",
			"October", "November", "December", };
	String[] monthIDs = { "Select a month", "01", "02",
			"03", "04", "05", "06", "07", "08", "09",
			"10", "11", "12\t", };
			
	String[] years;	// array of selectable years, built from yearList
	
	ArrayList<String> yearList;	//	is used for storing available list of years
	/**
	 * 0 until a tab button is pressed, then 1 date, 2 week, 3 month, 4 year; the go button
	 * switches on it.
	 */
	int checkedImageViewId = 0;	// is used for defining selected ImageView
	boolean booleandate = false;
	boolean booleanweek = false;
	boolean booleanmonth = false;
	boolean booleanyear = false;
	String yearString = "Select a year";	// selected year for the year-wise search

	String monthyear = "Select a year";	// selected year for the month-wise search
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mytripselectcatagory);
	
		// Paired with the unregister in onDestroy.
		registerBaseActivityReceiver();
		
		emergencybtn = (Button) findViewById(R.id.btn_emergency); // is used to declare button to implement when emergency situation is created.
		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout); // is used to declare layout to implement when emergency situation is created.
		// Hidden at first; onResume shows it again when the stored emergency flag is on.
		emergencyLayout.setVisibility(View.GONE);	//is calling to GONE up to turn ON.
		emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancel);	// is used to declare button to implement when emergency situation is finished.

		dateEd = (TextView) findViewById(R.id.ed_date);	// is used for displaying selected date
		dateimgWeek = (ImageView) findViewById(R.id.img_date_week);	// is used for selecting week 
		dateEdWeek = (TextView) findViewById(R.id.ed_date_week);	//	is used for displaying selected week
		dateimg = (ImageView) findViewById(R.id.img_date);	// is used for selecting specific date
		radiodate = (Button) findViewById(R.id.datewiseradio);
		radioweek = (Button) findViewById(R.id.weekwiseradio);
		radiomonth = (Button) findViewById(R.id.monthwiseradio);
		radioyear = (Button) findViewById(R.id.yearwiseradio);
		goBtn = (Button) findViewById(R.id.bthngo);
		goBtn.setVisibility(View.GONE);
		layoutdate = (LinearLayout) findViewById(R.id.datelayout);	// it contains imageView for selecting date, text view, and their consecutive buttons
		layoutweek = (LinearLayout) findViewById(R.id.weeklayout);	// it contains imageView for selecting week, text view, and their consecutive buttons
		layoutmonth = (LinearLayout) findViewById(R.id.monthlayout);// it contains imageView for selecting month, text view, and their consecutive buttons
		layoutyear = (LinearLayout) findViewById(R.id.yearlayout);	// it contains imageView for selecting year, text view, and their consecutive buttons

		month2Spinner = (Spinner) findViewById(R.id.spin_month_2);	// used for defining  month from drop down list
		year2Spinner = (Spinner) findViewById(R.id.spin_year_2);		// used for defining year from list
		year3Spinner = (Spinner) findViewById(R.id.spin_year_3);		// used for defining year from list
		month2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int pos,
					long id) {

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		year2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View v, int pos,
					long id) {

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});
		year3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			
			public void onItemSelected(AdapterView<?> parent, View v, int pos,
					long id) {

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}

		});

		goBtn.setOnClickListener(new View.OnClickListener() {	// used for clickable the go button
			@Override
			public void onClick(View v) { // used for go of passing intent from one activity to another

				Intent newIntent = new Intent(MyTripActivity.this,
						ShowTripsActivity.class);	// intent for start new activity
								
				Log.e("checkedImageViewId", "== " + checkedImageViewId);	
				// 0 means no tab has been chosen yet, and no case matches, so nothing starts. 1 to
				// 4 are set by onClick for date, week, month and year.
				switch (checkedImageViewId) {
				case 1:
					// The bookings screen reads these globals, so they must be set before
					// startActivity.
					GeneralValues.sBookingData = dateEd.getText().toString()	// selected date passed on to the bookings screen
							.trim();
					GeneralValues.sBooking = "date";

					startActivity(newIntent);
					break; // for date
				case 2:
					GeneralValues.sBookingData = dateEdWeek.getText().toString()	// selected week date passed on to the bookings screen
							.trim();
					GeneralValues.sBooking = "week";

					startActivity(newIntent);
					break; // for week
				case 3:
					GeneralValues.sBookingData = month;
					GeneralValues.sBookingYearMonthCase = monthyear;
					GeneralValues.sBooking = "month";
					startActivity(newIntent);// for month
					break;
				case 4:

					GeneralValues.sBookingData = yearString;
					GeneralValues.sBooking = "year"; 
					startActivity(newIntent);
					break; // for year
				}
			}
		});

		radiodate.setOnClickListener(this);	// for date, it hides the scroll item and is clickable
		radioweek.setOnClickListener(this);	// for week, it hides the scroll item and is clickable
		radiomonth.setOnClickListener(this);	// for month, it hides the scroll item and is clickable
		radioyear.setOnClickListener(this);	// for year, it hides the scroll item and is clickable

		emergencyCancelBtn.setOnClickListener(new View.OnClickListener() {	// is used to on off the emergency situation from button
			@Override
			public void onClick(View v) {
				GeneralValues.emergencyCommon = emergencyLayout;
				CommonFunctions.GetLocation(MyTripActivity.this);	// get location of user
				GeneralValues.sApplicationContext = MyTripActivity.this;	// app context of application, like where we are working on the context. 
				new CancelEmergencyAsyncClass().execute(); // call interface which is used for cancel the emergency situation
			}
		});
		
		emergencybtn.setOnClickListener(new View.OnClickListener() {	// is used to on off the emergency situation from button
		

			@Override
			public void onClick(View v) {

				//checking the visibility of emergency layout is visible or invisible
				if (emergencyLayout.getVisibility() == View.GONE) {	
					
					CommonFunctions.GetLocation(MyTripActivity.this);	// get location of user
					GeneralValues.emergencyCommon = emergencyLayout;
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = MyTripActivity.this;
					new EmergencyAsyncClass().execute();	// call interface for make the emergency situation ON
				}
				
				
			}

			
		});

		// initializing all our global variables

		Calendar c = Calendar.getInstance();
		// From and To both start at today, so both text views first show today's date.
		myYearTo = c.get(Calendar.YEAR);
		myMonthTo = c.get(Calendar.MONTH);
		myDayTo = c.get(Calendar.DAY_OF_MONTH);
		myYearFrom = c.get(Calendar.YEAR);
		myMonthFrom = c.get(Calendar.MONTH);
		myDayFrom = c.get(Calendar.DAY_OF_MONTH);
		updateDisplayFrom();
		updateDisplayTo();

		yearList = new ArrayList<String>();
		yearList.add("Select a year");
		// Fills the list with the placeholder, then years counting down from the current year to
		// 2013 inclusive. Index 0 is therefore never a real year.
		for (int i = myYearFrom; i > 2012; i--) {
			yearList.add(i + "");
		}
		years = new String[yearList.size()];
		for (int i = 0; i < yearList.size(); i++) {
			years[i] = yearList.get(i);
		}
		MyCustomAdapter adapter2 = new MyCustomAdapter(this,
				R.layout.spinner_item, weeks);
		MyCustomAdapter adapter3 = new MyCustomAdapter(this,
				R.layout.spinner_item, months);
		MyCustomAdapter adapter5 = new MyCustomAdapter(this,
				R.layout.spinner_item, years);

		month2Spinner.setAdapter(adapter3);
		year2Spinner.setAdapter(adapter5);
		// Both year spinners share one adapter over the same years array.
		year3Spinner.setAdapter(adapter5);
		dateimg.setOnClickListener(new View.OnClickListener() {// for selecting a specific date

					@Override
					public void onClick(View v) {
						Calendar c = Calendar.getInstance();	// get current date
						myYearFrom = c.get(Calendar.YEAR);
						myMonthFrom = c.get(Calendar.MONTH);
						myDayFrom = c.get(Calendar.DAY_OF_MONTH);
						showDialog(ID_DATEPICKER_DATE);
					}
				});
		dateimgWeek.setOnClickListener(new View.OnClickListener() { // for selecting week

					@Override
					public void onClick(View v) {
						Calendar c = Calendar.getInstance();	// get current date
						myYearFrom = c.get(Calendar.YEAR);
						myMonthFrom = c.get(Calendar.MONTH);
						myDayFrom = c.get(Calendar.DAY_OF_MONTH);
						showDialog(ID_DATEPICKER_WEEK);
					}
				});

	}

	@Override
	public void onClick(View v) {
		// Resets the From fields to today before a tab's dialog opens; see onCreateDialog for when
		// those values reach the picker.
		Calendar c = Calendar.getInstance();
		myYearFrom = c.get(Calendar.YEAR);
		myMonthFrom = c.get(Calendar.MONTH);
		myDayFrom = c.get(Calendar.DAY_OF_MONTH);
		switch (v.getId()) {

		case R.id.datewiseradio:
			HideAll();
			showDialog(ID_DATEPICKER_DATE);
			checkedImageViewId = 1;	// set for detecting the selected tab, is used for getting appropriate results
			break;
		case R.id.weekwiseradio:	// set for detecting the selected tab, is used for getting appropriate results
			HideAll();
			showDialog(ID_DATEPICKER_WEEK);
			checkedImageViewId = 2;
			break;
		case R.id.monthwiseradio:	// set for detecting the selected tab, is used for getting appropriate results
			HideAll();
			showDialog(ID_DATEPICKER_MONTH_YEAR);
			checkedImageViewId = 3;
			break;
		case R.id.yearwiseradio:	// set for detecting the selected tab, is used for getting appropriate results
			HideAll();
			showDialog(ID_DATEPICKER_YEAR);
			checkedImageViewId = 4;
			break;
		}

	}

	DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {// month and year picked
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			// Kept as a string for the month search and stored even when the pick is rejected
			// below.
			monthyear = year + "";
			Calendar mCalendar = Calendar.getInstance();
			mCurrentDay = mCalendar.get(Calendar.DATE);
			mCurrentYear = mCalendar.get(Calendar.YEAR);
			mCurrentMonth = mCalendar.get(Calendar.MONTH);

			Intent newIntent = new Intent(MyTripActivity.this,
					ShowTripsActivity.class);
			// monthOfYear is 0-based and is padded to two digits, e.g. 2 becomes "03" and 9
			// becomes "10".
			if (monthOfYear + 1 >= 10)
				month = (monthOfYear + 1) + "";
			else
				month = "0" + (monthOfYear + 1);

			// The globals are assigned before the year and month checks, so they hold this pick
			// even when the toast path is taken.
			GeneralValues.sBookingData = month;
			GeneralValues.sBookingYearMonthCase = monthyear;
			GeneralValues.sBooking = "month";
			if (year > mCurrentYear) {
				Toast.makeText(MyTripActivity.this,
						"Year cannot be greater than current year",
						Toast.LENGTH_SHORT).show();
			} else if (year == mCurrentYear) {
				// Both values are 0-based, so a month in the current year is accepted up to and
				// including the current month.
				if (monthOfYear <= mCurrentMonth)// month start from 0-11
				{
					Log.e("START ACTIVITY",
							"------  monthOfYear<=mCurrentMonth");

					startActivity(newIntent);// for month
				} else {
					Toast.makeText(MyTripActivity.this,
							"Month cannot be greater than current month",
							Toast.LENGTH_SHORT).show();
				}
			} else if (year < mCurrentYear) {
				Log.e("START ACTIVITY", "------  year<mCurrentYear");
				startActivity(newIntent);// for month
			}

		}
	};
	DatePickerDialog.OnDateSetListener dateSetListener2 = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Set before the range check, so a rejected future year still stays in yearString.
			yearString = year + "";
			Calendar mCalendar = Calendar.getInstance();
			mCurrentDay = mCalendar.get(Calendar.DATE);
			mCurrentYear = mCalendar.get(Calendar.YEAR);
			mCurrentMonth = mCalendar.get(Calendar.MONTH);

			// Only the year is checked; any year up to the current one opens the bookings screen.
			if (year > mCurrentYear) {
				Toast.makeText(MyTripActivity.this,
						"Year cannot be greater than current year",
						Toast.LENGTH_SHORT).show();
			} else {
				Intent newIntent = new Intent(MyTripActivity.this,
						ShowTripsActivity.class);
				GeneralValues.sBookingData = yearString;
				GeneralValues.sBooking = "year";

				startActivity(newIntent);// for year
			}

		}
	};

	private DatePickerDialog createDialogWithoutDateField() {	// date picker dialog with the day field hidden
		DatePickerDialog dpd = new DatePickerDialog(this, dateSetListener,
				myYearTo, myMonthTo, myDayTo);
		// The day spinner is reached by reflection on private field names of DatePickerDialog and
		// DatePicker. If no name matches, nothing is hidden and the full picker is shown.
		try {
			java.lang.reflect.Field[] datePickerDialogFields = dpd.getClass()
					.getDeclaredFields();
			for (java.lang.reflect.Field datePickerDialogField : datePickerDialogFields) {
				System.out.println("in date picker");
				if (datePickerDialogField.getName().equals("mDatePicker")) {
					System.out.println("in date picker222222");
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
							// The cast throws if the field is not a View. The outer catch swallows
							// that and any other reflection error, stops hiding further fields,
							// and the dialog is still returned.
							Object dayPicker = new Object();
							dayPicker = datePickerField.get(datePicker);
							((View) dayPicker).setVisibility(View.GONE);
							Log.e("in date picker1111", "------ ");
						}
					}
				}

			}
		} catch (Exception e) {
		}
		return dpd;
	}

	private DatePickerDialog createDialogWithoutDateAndMonthField() {	// date picker dialog with day and month fields hidden
		DatePickerDialog dpd = new DatePickerDialog(this, dateSetListener2,
				myYearTo, myMonthTo, myDayTo);
		// Same reflection as the month dialog; any failure leaves the fields that were not yet
		// hidden showing.
		try {
			java.lang.reflect.Field[] datePickerDialogFields = dpd.getClass()
					.getDeclaredFields();
			for (java.lang.reflect.Field datePickerDialogField : datePickerDialogFields) {
				System.out.println("in date picker");
				if (datePickerDialogField.getName().equals("mDatePicker")) {
					System.out.println("in date picker222222");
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
							Log.e("in date picker1111", "------ ");
						}
						// This also hides the month spinner, so only the year remains visible. The
						// listener still receives a month and day, taken from the initial values
						// or an earlier pick, and ignores them.
						if ("mDayPicker".equals(datePickerField.getName())
								|| "mMonthSpinner".equals(datePickerField
										.getName())) {
							datePickerField.setAccessible(true);
							Object dayPicker = new Object();
							dayPicker = datePickerField.get(datePicker);
							((View) dayPicker).setVisibility(View.GONE);
							Log.e("in date picker1111", "------ ");
						}
					}
				}

			}
		} catch (Exception e) {
		}
		return dpd;
	}

	/**
	 * showDialog calls this only once per id and reuses the dialog afterwards. The date fields
	 * read here take effect on first creation only; resetting them before a later showDialog does
	 * not move an existing picker.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
 
		switch (id) {

		case ID_DATEPICKER_DATE:// for date
			dialog = new DatePickerDialog(this, pDateSetListenerDate,
					myYearFrom, myMonthTo, myDayFrom);
			break;
		case ID_DATEPICKER_WEEK: // for week
			dialog = new DatePickerDialog(this, pDateSetListenerWeek,
					myYearTo, myMonthTo, myDayTo);
			break;

		case ID_DATEPICKER_MONTH_YEAR: // for month
			dialog = createDialogWithoutDateField();
			break;
		case ID_DATEPICKER_YEAR: // for year
			dialog = createDialogWithoutDateAndMonthField();

			break;
		}

		return dialog;

	}

	private DatePickerDialog.OnDateSetListener pDateSetListenerDate = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			myYearFrom = year;
			myMonthFrom = monthOfYear;
			myDayFrom = dayOfMonth;

			Calendar mCalendar = Calendar.getInstance();
			mCurrentDay = mCalendar.get(Calendar.DATE);
			mCurrentYear = mCalendar.get(Calendar.YEAR);
			mCurrentMonth = mCalendar.get(Calendar.MONTH);

			// The deprecated Date constructor treats the first argument as years after 1900, but
			// this date and the one for today are built the same way. The offset and the minus-one
			// day therefore cancel out, and the comparison is by calendar day only. Picking today
			// gives 0 and tomorrow gives -1.
			Date d = new Date(year, monthOfYear, dayOfMonth - 1);
			// Month is shown 1-based and nothing is zero-padded, e.g. month index 2 and day 5 give
			// "<year>-3-5". The trimmed text is what is passed on as the booking date.
			dateEd.setText(new StringBuilder().append(myYearFrom).append("-")// for selected date from imageview and showing to textview
					.append(myMonthFrom + 1).append("-").append(myDayFrom));

			Date dc = new Date(mCurrentYear, mCurrentMonth, mCurrentDay - 1);

			Intent newIntent = new Intent(MyTripActivity.this,
					ShowTripsActivity.class);

			// Date.compareTo yields only -1, 0 or 1, so the default branch is never reached. Today
			// and any earlier day both open the bookings screen; a later day only shows a toast.
			switch (dc.compareTo(d)) {
			case -1:
				Toast.makeText(MyTripActivity.this,
						"Date cannot be greater than today date",
						Toast.LENGTH_SHORT).show();
				System.out.println("today is sooner than questionDate");
				break;

			case 0:
				GeneralValues.sBookingData = dateEd.getText().toString().trim();
				GeneralValues.sBooking = "date";
				startActivity(newIntent);
				System.out.println("today and questionDate are equal");
				break;

			case 1:
				GeneralValues.sBookingData = dateEd.getText().toString().trim();
				GeneralValues.sBooking = "date";
				startActivity(newIntent);
				System.out.println("today is later than questionDate");
				break;

			default:
				System.out.println("Invalid results from date comparison");
			}
		}
	};

	private DatePickerDialog.OnDateSetListener pDateSetListenerWeek = new DatePickerDialog.OnDateSetListener() {// for selected date from imageview and showing to textview

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			myYearFrom = year;
			myMonthFrom = monthOfYear;
			myDayFrom = dayOfMonth;

			Calendar mCalendar = Calendar.getInstance();
			mCurrentDay = mCalendar.get(Calendar.DATE);
			mCurrentYear = mCalendar.get(Calendar.YEAR);
			mCurrentMonth = mCalendar.get(Calendar.MONTH);

			dateEdWeek.setText(new StringBuilder().append(myYearFrom)// for selected date from imageview and showing to textview
					.append("-").append(myMonthFrom + 1).append("-")
					.append(myDayFrom));

			// Built the same way as dc below, so the 1900 offset and the minus-one day drop out of
			// the comparison, as in the date listener.
			Date d = new Date(year, monthOfYear, dayOfMonth - 1);
			Date dc = new Date(mCurrentYear, mCurrentMonth, mCurrentDay - 1);

			Intent newIntent = new Intent(MyTripActivity.this,
					ShowTripsActivity.class);
			switch (dc.compareTo(d)) {
			case -1:
				Toast.makeText(MyTripActivity.this,
						"Date cannot be greater than today date",
						Toast.LENGTH_SHORT).show();
				System.out.println("today is sooner than questionDate");
				break;

			case 0:
				GeneralValues.sBookingData = dateEdWeek.getText().toString()
						.trim();
				GeneralValues.sBooking = "week";

				startActivity(newIntent);
				System.out.println("today and questionDate are equal");
				break;

			case 1:
				GeneralValues.sBookingData = dateEdWeek.getText().toString()
						.trim();
				GeneralValues.sBooking = "week";

				startActivity(newIntent);
				System.out.println("today is later than questionDate");
				break;

			default:
				System.out.println("Invalid results from date comparison");
			}
		}
	};

	private void updateDisplayFrom() {// for selected date from imageview and showing to textview
		dateEd.setText(new StringBuilder().append(myYearFrom).append("-")
				.append(myMonthFrom + 1).append("-").append(myDayFrom));
	}

	private void updateDisplayTo() {// for selected date from imageview and showing to textview
		dateEdWeek.setText(new StringBuilder().append(myYearTo).append("-")
				.append(myMonthTo + 1).append("-").append(myDayTo));
	}

	public void HideAll() {
		layoutdate.setVisibility(LinearLayout.GONE);
		layoutweek.setVisibility(LinearLayout.GONE);
		layoutmonth.setVisibility(LinearLayout.GONE);
		layoutyear.setVisibility(LinearLayout.GONE);
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Re-read on every resume, so the banner follows the stored flag after returning from
		// other screens. A missing value counts as "off", and "on" is matched ignoring case.
		if (PreferenceConnector.readString(MyTripActivity.this,
				"emergency_situation",
				"off").equalsIgnoreCase("on"))
			emergencyLayout.setVisibility(LinearLayout.VISIBLE);
		else
			emergencyLayout.setVisibility(LinearLayout.GONE);

	}

	@Override
	public void onBackPressed() {
		// Opens the dashboard instead of calling super, so back does not finish this screen on its
		// own.
		startActivity(new Intent(MyTripActivity.this, DashboardActivity.class));
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		 
		// Matches the register in onCreate.
		unRegisterBaseActivityReceiver();
	}

}
