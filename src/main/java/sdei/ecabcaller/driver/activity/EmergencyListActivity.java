/*
 * Lists every driver currently in an emergency, one row per driver id held in the shared
 * GeneralValues.emergencyDriverList. Each time the screen resumes it clears the rows and starts
 * GetDriverProfileAsyncClass for the first id. Each successful fetch adds a row with that driver's
 * name and cab number, then starts the fetch for the next id, so profiles load one at a time in
 * list order. Data passes between the task, the rows and other screens through static
 * GeneralValues fields, each set before the step that reads it. A row's map button opens
 * EmergencyActivity for that driver, and the cancel dialog removes a driver's id and row together.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.DriverProfileController;
import sdei.ecabcaller.driver.model.DriverInfo;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class EmergencyListActivity extends AppBaseActivity implements OnClickListener {
	public static double latitude, longitude;
	public static GoogleMap map;
	public static Context sApplicationContext;

	/**
	 * Holds the emergency rows and is static, so the dialogs and the task work on the layout set
	 * by the latest onCreate. Row i matches entry i of emergencyDriverList because rows are added
	 * in list order.
	 */
	static LinearLayout mLayout;

	static ArrayList<Double> latitudePolyList = new ArrayList<Double>();
	static ArrayList<Double> longitudePolyList = new ArrayList<Double>();
	public static double lat = 0, lng = 0;
	ArrayList<Double> latitudeList = new ArrayList<Double>();
	ArrayList<Double> longitudeList = new ArrayList<Double>();
	Location location;
	private static final double EARTH_RADIUS = 6378100.0;
	private int offset;
	private boolean gpsEnabled, wifiEnabled;
	private String provider;
	private LocationManager locationManager;
	private LocationManager mLocationManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.emergencylist);
		// Paired with unRegisterBaseActivityReceiver in onDestroy, so the receiver lasts as long
		// as the Activity.
		registerBaseActivityReceiver();
		mLayout = (LinearLayout) findViewById(R.id.emergenctlistlayout);

	}

	/**
	 * THIS METHOD IS USED TO CANCEL EMERGENCY BY ADMIN FOR EMERGENCY
	 * */
	public void CancelNotificationdialog(Context cntx) {
		// Shown from onResume when emergencyOverFLAG is set; only the OK button is visible,
		// because button_two is hidden below.
		final Dialog myAlertDialog = new Dialog(cntx);
		myAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myAlertDialog.setContentView(R.layout.notification_dialog);
		final TextView msgTxt = (TextView) myAlertDialog
				.findViewById(R.id.msg);
		Button button_one = (Button) myAlertDialog.findViewById(R.id.button1);
		Button button_two = (Button) myAlertDialog.findViewById(R.id.button2);
		msgTxt.setText(cntx.getResources().getString(R.string.emergency_cancelled));
		button_one.setText(cntx.getString(R.string.ok_btn_notification));
		button_two.setText(cntx.getString(R.string.no_btn_notification));
		button_two.setVisibility(View.GONE);

		button_one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cleared first so the next onResume does not show this dialog again.
				GeneralValues.emergencyOverFLAG = false;

				try {
					if (GeneralValues.emergencyDriverList.contains(GeneralValues.emergency_over_driver_id)) {
						// The index is read before removal because the same position picks the row
						// to delete; e.g. with ids [7, 9, 12] and 9 ended, position is 1, so the
						// second row is removed.
						int position = GeneralValues.emergencyDriverList.indexOf(GeneralValues.emergency_over_driver_id);
						GeneralValues.emergencyDriverList.remove(GeneralValues.emergency_over_driver_id);
						// The row may not exist yet, since rows are added only as each profile
						// fetch completes.
						if (mLayout.getChildAt(position) != null) {
							mLayout.removeViewAt(position);
						}
						// With no emergencies left the screen has nothing to show and closes.
						if (GeneralValues.emergencyDriverList.size() == 0) {
							finish();
						}
					}
				} catch (ArrayIndexOutOfBoundsException e) {
				}

				myAlertDialog.dismiss();

			}
		});

		button_two.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				myAlertDialog.dismiss();

			}
		});
		myAlertDialog.show();

	}

	/**
	 * THIS METHOD IS USED TO SHOW THE EMERGENCY SITUATION NOTIFICATION
	 * */
	public void EmergencyNotificationdialog(Context cntx) {
		// Uses the same dialog layout as the cancel dialog but shows the emergency message; OK
		// only clears emergencyOverFLAG and leaves the list and rows unchanged.
		final Dialog myAlertDialog = new Dialog(cntx);
		myAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myAlertDialog.setContentView(R.layout.notification_dialog);

		final TextView msgTxt = (TextView) myAlertDialog
				.findViewById(R.id.msg);
		Button button_one = (Button) myAlertDialog.findViewById(R.id.button1);
		Button button_two = (Button) myAlertDialog.findViewById(R.id.button2);
		msgTxt.setText(cntx.getResources().getString(R.string.emergency_situation));
		button_one.setText(cntx.getString(R.string.ok_btn_notification));
		button_two.setText(cntx.getString(R.string.no_btn_notification));
		button_two.setVisibility(View.GONE);

		button_one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GeneralValues.emergencyOverFLAG = false;
				myAlertDialog.dismiss();

			}
		});

		button_two.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				myAlertDialog.dismiss();

			}
		});
		myAlertDialog.show();

	}

	/**
	 * THIS FUNCTION IS USED TO ADD EMERGENCY VIEWS
	 * */
	public void addView(Context mContext) {
		LayoutInflater vi = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
		// Builds one row from the values the profile task last wrote to
		// GeneralValues.emergency_driver_name and cab_number, so it must run after that task
		// succeeds.
		View vi1 = vi.inflate(R.layout.emergencylistitem, null);
		TextView drivername = (TextView) vi1.findViewById(R.id.drivername);
		TextView cabno = (TextView) vi1.findViewById(R.id.cabno);

		drivername.setText(GeneralValues.emergency_driver_name);
		cabno.setText(GeneralValues.cab_number);

		Button showonmap = (Button) vi1.findViewById(R.id.mapbtn);
		// The button's view id carries the driver id so the click handler can recover it; e.g.
		// driver_id "42" gives id 42. A non-numeric driver_id makes parseInt throw
		// NumberFormatException.
		showonmap.setId(Integer.parseInt(GeneralValues.driver_id));

		showonmap.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				int pos = v.getId();
				// Converts the button id back to the driver id string, e.g. 42 to "42", and stores
				// it in shared state before the map screen opens.
				GeneralValues.emergency_driver_id = new StringBuilder(String.valueOf(pos)).toString();

				Intent newIntent = new Intent(EmergencyListActivity.this,
						EmergencyActivity.class);
				startActivity(newIntent);

			}
		});

		mLayout.addView(vi1);
	}

	@Override
	public void onClick(View arg0) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unRegisterBaseActivityReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();

		Log.v("EMERGENCY OVER #####", "is  " + GeneralValues.emergencyOverFLAG);
		// The dialog is shown before the rows are rebuilt; its OK handler runs later and copes
		// with a row that is not there yet.
		if (GeneralValues.emergencyOverFLAG) {
			CancelNotificationdialog(EmergencyListActivity.this);
		}

		// Rows are rebuilt from scratch on every resume, so changes made to the list while the
		// screen was paused show up here.
		mLayout.removeAllViews();

		int size = GeneralValues.emergencyDriverList.size();

		if (size > 0) {
			Log.e("##### Number of emergencies is:  " + size, "GeneralValues.emergencyDriverList   "
					+ GeneralValues.emergencyDriverList.toString());

			try {
				// Only the first id is fetched here; onPostExecute chains the remaining ids one at
				// a time.
				GeneralValues.driver_id = GeneralValues.emergencyDriverList.get(0);
				Log.e("GeneralValues.emergencyDriverList.get(i):  ", "==   " + GeneralValues.driver_id);
				// The task reads its Context from this static field in onPreExecute, so the field
				// must be set before execute.
				GeneralValues.sApplicationContext = EmergencyListActivity.this;
				new GetDriverProfileAsyncClass().execute();
			} catch (ArrayIndexOutOfBoundsException e) {
			}

		} else {
			// With an empty list the layout stays cleared and only a toast is shown; the screen
			// stays open.
			Toast.makeText(EmergencyListActivity.this,
					getResources().getString(R.string.no_emergecy),
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * get DRIVER PROFILE async
	 * */
	public class GetDriverProfileAsyncClass extends
			AsyncTask<Void, Void, JSONObject> {
		/**
		 * Taken from GeneralValues.sApplicationContext in onPreExecute and used for the progress
		 * dialog, row inflation and error messages.
		 */
		Context context;
		public CommonFunctions commonFunctions;
		JSONArray jArray01;
		String user_id, lname, fname, email, roleid;
		String mCheckResponse;
		InputStream is = null;
		String mMessage = null;
		String mResponse = null;
		DriverInfo.Driver driver;
		ProgressDialog authDialog;
		String mResult = null;
		InputStream mInputStreamis = null;
		/**
		 * Outcome code set in doInBackground and read in onPostExecute: 1 driver found, 2 no
		 * connection stream, 3 empty response, 4 no driver in the response, 6 any exception.
		 */
		int checkResponse = 0;

		protected void onPreExecute() {
			context = GeneralValues.sApplicationContext;
			viewProgressVisible(context.getResources().getString(R.string.fetching_driver_info));
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... params) {
			JSONObject json = new JSONObject();
			try {
				// The request body holds the current driver_id under the key user_id, e.g.
				// {"user_id":"42"}.
				json.put("user_id", GeneralValues.driver_id);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			Log.v("Json String is", "= " + json);

			// The endpoint is serverPath with driver_data_emergency appended.
			String mUrl = new StringBuilder(String.valueOf
					(GeneralValues.serverPath)).append("driver_data_emergency").toString();
			Log.v("url is", "=" + mUrl);
			try {
				mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
				if (mInputStreamis != null) {
					mResult = commonFunctions
							.convertResponseToString(mInputStreamis);
					Log.v("Result for get driver profile is:", "" + mResult);
					if (!mResult.equals("")) {

						DriverProfileController replyController;
						replyController = new DriverProfileController();
						replyController.init(mResult);
						driver = replyController.findDriver();
						if (driver != null) {
							// Name and cab number go to shared GeneralValues fields rather than
							// the return value; addView reads them in onPostExecute. The name is
							// first name, a space, then last name.
							GeneralValues.emergency_driver_name = new StringBuilder(String.valueOf
									(driver.get_name())).append(" ").append(driver.get_last_name()).toString();
							GeneralValues.cab_number = driver.get_cab_no();

							checkResponse = 1;
						}
						else {
							checkResponse = 4;
						}

					} else {
						checkResponse = 3;
					}
				} else {
					checkResponse = 2;
				}
			} catch (Exception e) {
				checkResponse = 6;
			}
			// Always returns null; onPostExecute relies on checkResponse and the shared fields
			// instead.
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			// Dismissed before branching so the dialog closes on every outcome.
			viewProgressGone();

			switch (checkResponse) {

			case 1:
				//DRIVER DATA FOUND
				addView(context);
				// Chains the next fetch by finding the current id's position and moving one step
				// on; e.g. with ids [7, 9, 12] and 9 just loaded, position is 1 and next is 2, so
				// 12 is fetched. After 12, next is 3, which is not below 3, so loading stops. With
				// a single entry nothing is chained.
				int size = GeneralValues.emergencyDriverList.size();
				Log.e("AFTER ASYNC CLASS ", "size == " + size);
				if (size > 1) {
					int position = GeneralValues.emergencyDriverList.indexOf
							(GeneralValues.driver_id);
					Log.e("AFTER ASYNC CLASS ", "position == " + position);
					int nextposition = position + 1;
					Log.e("AFTER ASYNC CLASS ", "nextposition == " +
							nextposition);
					if (nextposition < size) {
						GeneralValues.driver_id = GeneralValues.emergencyDriverList.get(nextposition);
						Log.e("GeneralValues.emergencyDriverList.get" +
								"(nextposition):  ", "==   " + GeneralValues.driver_id);
						// Reset before each chained task because onPreExecute reads the context
						// from it.
						GeneralValues.sApplicationContext = EmergencyListActivity.this;
						new GetDriverProfileAsyncClass().execute();
					}
				}
				break;

			// Each failure case passes its message to CommonFunctions.errorAndExit; no row is
			// added, and no later ids are fetched, since chaining happens only in case 1.
			case 2:
				/**
				 * ERROR IN CONNECTION
				 * */
				commonFunctions.errorAndExit(context, "" +
						context.getText(R.string.error_http_connection));
				break;

			case 3:
				/**
				 * UNABLE TO CONVERT STREAM TO RESPONSE
				 * */
				commonFunctions.errorAndExit(context, "" +
						context.getText(R.string.error_string_conversion));
				break;

			case 4:

				commonFunctions.errorAndExit(context, "" + context.getText(R.string.data_not_exist));
				break;

			case 5:
				/**
				 * DATA NOT EXIST
				 * */
				commonFunctions.errorAndExit(context, "" + context.getText(R.string.data_not_exist));
				break;

			case 6:
				/**
				 * UNKNOWN ERROR
				 * */
				commonFunctions.errorAndExit(context, "" + context.getText(R.string.unexpected_error));
				break;

			case 7:
				commonFunctions.errorAndExit(context, "" +
						context.getText(R.string.already_activated));
				break;

		}}

		public void viewProgressGone() {
			// Relies on viewProgressVisible having set authDialog in onPreExecute.
			authDialog.dismiss();
		}

		public void viewProgressVisible(String message) {
			// The dialog is indeterminate and cannot be cancelled, so the user waits for the task
			// to finish.
			authDialog = ProgressDialog.show(context, "", message, true, false);
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		GeneralValues.emergencyFLAG = false;
	}

}
