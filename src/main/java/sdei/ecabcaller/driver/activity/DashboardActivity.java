/*
 * Runs the driver's dashboard screen: a grid of menu entries whose positions `onItemClick` maps to
 * activities or dialogs, with most trip-related entries gated by the `shift_status` and `cab_busy`
 * preferences. While the screen is in the foreground, a five-second `MyCountDashboard` timer is
 * started in `onResume` and cancelled in `onPause`. Each time it finishes, it starts
 * `CountDataAsyncClass`, rebuilds the grid adapter and restarts itself. The emergency bar follows
 * the `emergency_situation` preference, and handlers store this activity in
 * `GeneralValues.sApplicationContext` before starting background tasks, which is where
 * `LogoutUserAsyncClass` reads its context from. Logout posts the stored name and id to the
 * server, turns the outcome into a numeric code, and on success clears `logged_in` and opens
 * `LoginActivity`.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.animation.ActivitySwitcher;
import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.UserLoginController;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

/**
 * Class DashboardActivity is used to display list of options.
 */
public class DashboardActivity extends AppBaseActivity implements OnItemClickListener
{

	/**
	 * Replaced on every `onResume`, on every timer finish and after the book-in/book-off
	 * confirmation, so holders of an older reference may see a stale adapter.
	 */
	public static MyCustomGridAdapter customGridAdapter;
	/**
	 * Set in `onResume` from `book_status`: "0" gives true, "1" gives false, and any other value
	 * leaves the previous value in place.
	 */
	public static boolean bookBoolean = false;

	public static TextView bookingStatusTxt;
	FrameLayout geoLocateBtn;
	private LocationManager mLocationManager;
	private TextView termsTxt;
	public static GridView mDashboardGrid;
	/**
	 * When true, `LogoutUserAsyncClass` skips showing its progress dialog in `onPreExecute`.
	 */
	public static boolean viaDestroy = false;
	MyCountDashboard myCountDashboard;
	CommonFunctions commonFunctions;
	/**
	 * Visible only while the `emergency_situation` preference is "on"; `onCreate` and `onResume`
	 * both reapply that rule, and handlers hand this view to `GeneralValues.emergencyCommon`
	 * before starting emergency tasks.
	 */
	public static LinearLayout emergencyLayout;

	Button emergencybtn, emergencyCancelBtn;

	Location location;
	private LocationManager locationManager;
	private boolean wifiEnabled;
	private boolean gpsEnabled;
	private String provider;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dashboard);
		// Paired with `unRegisterBaseActivityReceiver` in `onDestroy`, so the receiver lives
		// exactly as long as this activity.
		registerBaseActivityReceiver();
		ActivitySwitcher.animationIn(findViewById(R.id.maindashboard), getWindowManager());
		GeneralValues.selfLogout = false;
		// 5000 ms total with 1000 ms ticks: `onTick` fires about once a second and only logs,
		// while `onFinish` after five seconds does the refresh. The timer is not started here but
		// in `onResume`.
		myCountDashboard = new MyCountDashboard(5000, 1000);
		GeneralValues.currentDriverId = PreferenceConnector.readString(DashboardActivity.this, "user_id", "");
		commonFunctions = new CommonFunctions();
		GeneralValues.passclass = "Dashboard";
		// Paired with `stopCounter` in `onDestroy`.
		commonFunctions.startCounter(DashboardActivity.this);
		GeneralValues.userid = PreferenceConnector.readString(this, "user_id", "");
		termsTxt = (TextView) findViewById(R.id.terms);
		// Wraps the localized label in an HTML anchor to the terms URL; the link only becomes
		// clickable because of the `LinkMovementMethod` set on the next line.
		termsTxt.setText(Html.fromHtml("<a href=\"" + GeneralValues.termsandconditionsURL + "\"> " + getResources().getString(R.string.terms_and_conditions) + "</a> "));
		termsTxt.setMovementMethod(LinkMovementMethod.getInstance());
		mDashboardGrid = (GridView) findViewById(R.id.dashboard_grid);
		// Reads the system "always finish activities" setting, defaulting to 0 when absent. A
		// value of 1 is overwritten with 0 and logged before and after; 0 is only logged.
		int check = Settings.System.getInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
		if (check == 1)
		{
			Log.e("System.ALWAYS_FINISH_ACTIVITIES", "== " + Settings.System.getInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0));
			Settings.System.putInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
			Log.e("AFTER CHANGING   System.ALWAYS_FINISH_ACTIVITIES", "== " + Settings.System.getInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0));
		}
		else if (check == 0)
			Log.e("System.ALWAYS_FINISH_ACTIVITIES", "== " + Settings.System.getInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0));

		bookingStatusTxt = (TextView) findViewById(R.id.txt_status);
		geoLocateBtn = (FrameLayout) findViewById(R.id.geolocate);
		geoLocateBtn.setClickable(true);
		mDashboardGrid.setOnItemClickListener(this);
		Log.d("In onCreate of DashboardActivity", "-------------");
		emergencybtn = (Button) findViewById(R.id.btn_emergency);
		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
		// Hidden first and then shown only for "on", so an absent preference (default "off") keeps
		// it hidden.
		emergencyLayout.setVisibility(View.GONE);
		emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancell);
		if (PreferenceConnector.readString(DashboardActivity.this, "emergency_situation", "off").equalsIgnoreCase("on"))
		{
			emergencyLayout.setVisibility(View.VISIBLE);
		}
		Log.e("emergencyCancelBtn", " " + emergencyCancelBtn);
		emergencyCancelBtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				GeneralValues.emergencyCommon = emergencyLayout;
				CommonFunctions.GetLocation(DashboardActivity.this);
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.sApplicationContext = DashboardActivity.this;
				new CancelEmergencyAsyncClass().execute();
			}
		});
		emergencybtn.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// The bar's visibility acts as the flag: while it is showing, taps on this button
				// start no further emergency task.
				if (emergencyLayout.getVisibility() == View.GONE)
				{
					CommonFunctions.GetLocation(DashboardActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = DashboardActivity.this;
					new EmergencyAsyncClass().execute();

				}

			}
		});

		String bookstatus = PreferenceConnector.readString(DashboardActivity.this, "book_status", "");
		Log.e("Curent book status is ", " " + bookstatus);
		// Runs only when `book_status` is exactly "0" (ignoring case) and no automatic book-off is
		// pending. For example, "0" with `automaticBookOff` false starts the task, while "1" or an
		// empty value does not.
		if (bookstatus.equalsIgnoreCase("0") && !GeneralValues.automaticBookOff)
		{
			Log.e("GeneralValues.automaticBookOff ", " " + GeneralValues.automaticBookOff);
			GeneralValues.sApplicationContext = DashboardActivity.this;
			new AssignWaitingTripAsyncClass().execute();
		}

		geoLocateBtn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent newIntent = new Intent(DashboardActivity.this, CurrentLocationActivity.class);
				startActivity(newIntent);

			}
		});

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		String emergency = PreferenceConnector.readString(DashboardActivity.this, "emergency_situation", "off");
		Log.e("on Resume ", "emergency==  " + emergency);
		if (emergency.equalsIgnoreCase("on"))
		{
			emergencyLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			emergencyLayout.setVisibility(View.GONE);
		}

		// The flag is cleared before the task starts, so a later resume does not book off again.
		// Because `onCreate` runs before `onResume`, a pending flag also suppresses the
		// waiting-trip task above.
		if (GeneralValues.automaticBookOff)
		{
			GeneralValues.automaticBookOff = false;
			GeneralValues.sApplicationContext = DashboardActivity.this;
			new BookOffAsyncClass().execute();
		}
		customGridAdapter = new MyCustomGridAdapter(this);
		GeneralValues.sApplicationContext = DashboardActivity.this;
		mDashboardGrid.setAdapter(customGridAdapter);
		new CountDataAsyncClass().execute();

		String bookstatus = PreferenceConnector.readString(DashboardActivity.this, "book_status", "");
		if (bookstatus.equalsIgnoreCase("0"))
		{
			bookBoolean = true;
		}
		else if (bookstatus.equalsIgnoreCase("1"))
		{
			bookBoolean = false;
		}
		Log.e("START COUNTER", "#################");
		// Paired with `cancel` in `onPause`, so the refresh cycle only runs while the screen is in
		// the foreground.
		myCountDashboard.start();
	}

	/**
	 * Positions 0, 1, 4 and 7 open their screens directly, 9 asks to log out, and 2, 3, 5, 6, 8
	 * and 10 are gated. Any other position does nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent;
		switch (position)
		{
		case 0:
			intent = new Intent(DashboardActivity.this, MyTripActivity.class);
			startActivity(intent);
			break;

		case 1:
			intent = new Intent(DashboardActivity.this, MyProfileOneActivity.class);
			startActivity(intent);
			break;

		case 9:
			Logout(DashboardActivity.this);
			break;

		case 3:
			// The shift check comes first, so a driver whose shift is over sees the shift-over
			// dialog even when the cab is also busy.
			if (!checkShift())
				ShiftoverDialog(DashboardActivity.this);
			else if (cabBusy())
				CabBusyDialog(DashboardActivity.this, GeneralValues.OtherdrivernameString, GeneralValues.OtherdriverphoneString, GeneralValues.OtherdriverCabnoString);
			else
			{
				intent = new Intent(DashboardActivity.this, FYIActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_in_bottom);
			}
			break;
		case 2:
			if (!checkShift())
				ShiftoverDialog(DashboardActivity.this);
			else if (cabBusy())
				CabBusyDialog(DashboardActivity.this, GeneralValues.OtherdrivernameString, GeneralValues.OtherdriverphoneString, GeneralValues.OtherdriverCabnoString);
			else
			{
				intent = new Intent(DashboardActivity.this, ViewZoneZonesActivity.class);
				startActivity(intent);
			}
			break;
		case 4:

			intent = new Intent(DashboardActivity.this, FaqActivity.class);
			startActivity(intent);
			break;

		case 5:

			if (!checkShift())
				ShiftoverDialog(DashboardActivity.this);
			else if (cabBusy())
				CabBusyDialog(DashboardActivity.this, GeneralValues.OtherdrivernameString, GeneralValues.OtherdriverphoneString, GeneralValues.OtherdriverCabnoString);
			else
			{
				intent = new Intent(DashboardActivity.this, FreeZonesActivity.class);
				startActivity(intent);
			}
			break;

		case 6:

			if (!checkShift())
				ShiftoverDialog(DashboardActivity.this);
			else if (cabBusy())
				CabBusyDialog(DashboardActivity.this, GeneralValues.OtherdrivernameString, GeneralValues.OtherdriverphoneString, GeneralValues.OtherdriverCabnoString);
			else
			{
				intent = new Intent(DashboardActivity.this, WaitingTripZonesActivity.class);
				startActivity(intent);
			}
			break;

		case 7:

			intent = new Intent(DashboardActivity.this, PaymentsActivity.class);
			startActivity(intent);
			break;

		case 8:

			if (!checkShift())
				ShiftoverDialog(DashboardActivity.this);
			else if (cabBusy())
				CabBusyDialog(DashboardActivity.this, GeneralValues.OtherdrivernameString, GeneralValues.OtherdriverphoneString, GeneralValues.OtherdriverCabnoString);
			else
			{
				// This entry opens a confirmation dialog rather than an activity.
				Booked(DashboardActivity.this);
			}
			break;

		case 10:

			if (!checkShift())
				ShiftoverDialog(DashboardActivity.this);
			else if (cabBusy())
				CabBusyDialog(DashboardActivity.this, GeneralValues.OtherdrivernameString, GeneralValues.OtherdriverphoneString, GeneralValues.OtherdriverCabnoString);
			else
			{
				intent = new Intent(DashboardActivity.this, EmergencyListActivity.class);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Log.e("Stop tracking in booking in progress", "--------------");
		commonFunctions.stopCounter();
		unRegisterBaseActivityReceiver();
		// Clears the shared emergency driver list, so whatever fills it next starts from empty.
		GeneralValues.emergencyDriverList.clear();
	}

	/*
	 * Action close all on LOG OUT
	 */
	public void closeAll()
	{
		closeAllActivities();
	}

	/*
	 * Dialog Show
	 */

	public void Logout(Context cntx)
	{

		// Reuses the two-button notification layout; Yes starts the logout task and No only
		// dismisses.
		final Dialog myAlertDialog = new Dialog(cntx);
		myAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myAlertDialog.setContentView(R.layout.notification_dialog);
		Log.e("GeneralValues.message in no show POPUP", "== " + GeneralValues.onBoardMessage);
		TextView msgTxt;
		Button button_one;
		Button button_two;
		msgTxt = (TextView) myAlertDialog.findViewById(R.id.msg);
		button_one = (Button) myAlertDialog.findViewById(R.id.button1);
		button_two = (Button) myAlertDialog.findViewById(R.id.button2);
		msgTxt.setText(cntx.getResources().getString(R.string.logout_confirm));
		button_one.setText(cntx.getString(R.string.yes_btn_notification));
		button_two.setText(cntx.getString(R.string.no_btn_notification));

		button_two.setVisibility(View.VISIBLE);
		button_one.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				GeneralValues.sApplicationContext = DashboardActivity.this;
				// Set before the task starts; the task resets it to false in `onPostExecute` and
				// sets it back to true only on success.
				GeneralValues.selfLogout = true;
				new LogoutUserAsyncClass().execute();
				myAlertDialog.dismiss();
			}
		});

		button_two.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				myAlertDialog.dismiss();
			}
		});

		myAlertDialog.show();
	}

	/**
	 * Builds the message by string concatenation, so a null name, phone or cab number appears as
	 * the text "null". The dialog cannot be cancelled by back or an outside tap; only OK closes
	 * it.
	 */
	public void CabBusyDialog(Context ctx, String drivername, String phone_number, String cabnumber)
	{
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);

		View row = null;
		row = inflater.inflate(R.layout.shift_over_dialog, null);
		String message = "Driver: " + drivername + " phone number: " + phone_number + " is On Duty for cab number " + cabnumber + ". Please contact the driver and login again, when he is logged out.";
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(row);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		TextView tv = (TextView) dialog.findViewById(R.id.message);
		Button ok = (Button) dialog.findViewById(R.id.ok_button);

		ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		tv.setText(message);
		dialog.show();
	}

	/**
	 * Same layout and non-cancellable behaviour as the cab-busy dialog, but this one also sets the
	 * heading text.
	 */
	public void ShiftoverDialog(Context ctx)
	{

		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);

		View row = null;
		row = inflater.inflate(R.layout.shift_over_dialog, null);
		String message = "Your shift is over";
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(row);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		TextView tvt = (TextView) dialog.findViewById(R.id.heading);
		TextView tv = (TextView) dialog.findViewById(R.id.message);
		Button ok = (Button) dialog.findViewById(R.id.ok_button);
		tvt.setText("Shift Over");

		ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		tv.setText(message);
		dialog.show();
	}

	public void Booked(Context ctx)
	{

		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(ctx.LAYOUT_INFLATER_SERVICE);

		View row = null;
		row = inflater.inflate(R.layout.notification_dialog, null);

		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(row);

		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		// The status picks the prompt: "0" shows the book-off question, and anything else,
		// including an empty value, shows the book-in question. Yes runs the same task in both
		// cases.
		String status = PreferenceConnector.readString(ctx, "book_status", "");
		Log.e("--------------", "BOOK STATUS <><><><><><>><> " + status);
		final TextView tv = (TextView) dialog.findViewById(R.id.msg);
		Button ok = (Button) dialog.findViewById(R.id.button1);
		Button cancel = (Button) dialog.findViewById(R.id.button2);
		ok.setText(ctx.getResources().getString(R.string.yes_btn_notification));
		cancel.setText(ctx.getResources().getString(R.string.no_btn_notification));
		if (status.equalsIgnoreCase("0"))
		{
			tv.setText(ctx.getResources().getString(R.string.bookoff_confirm));
		}
		else
		{
			tv.setText(ctx.getResources().getString(R.string.bookin_confirm));
		}

		ok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				GeneralValues.sApplicationContext = DashboardActivity.this;

				new BookOffAsyncClass().execute();
				// Only the static field is replaced here; the grid keeps its current adapter until
				// the next timer finish or `onResume` calls `setAdapter`.
				customGridAdapter = new MyCustomGridAdapter(DashboardActivity.this);
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onBackPressed()
	{
		// Back navigation is disabled on the dashboard
	}

	public void close()
	{
		// Same effect as `closeAll`; the logout task calls this on success before launching the
		// login screen.
		closeAllActivities();
	}

	// check driver shift status
	public boolean checkShift()
	{
		// Returns true only for "1" (ignoring case). A missing preference reads as "0", so an
		// unknown shift counts as over.
		String shift_status = PreferenceConnector.readString(DashboardActivity.this, "shift_status", "0");
		Log.e("shift_status ===>>> ", " " + shift_status);
		if (!shift_status.equalsIgnoreCase("1"))
			return false;
		else
			return true;
	}

	public boolean cabBusy()
	{
		// Returns true only for "1"; a missing preference defaults to "0", meaning not busy.
		String shift_status = PreferenceConnector.readString(DashboardActivity.this, "cab_busy", "0");
		Log.e("CAB BUSY ===>>> ", " " + shift_status);
		if (shift_status.equalsIgnoreCase("1"))
			return true;
		else
			return false;
	}

	// -------------LOGGING OUT THE DRIVER
	public class LogoutUserAsyncClass extends AsyncTask<Void, Void, JSONObject>
	{

		InputStream is = null;
		public CommonFunctions commonFunctions;
		String mResponse = null;
		String mMessage = null;
		String mResult = null;
		ProgressDialog authDialog;
		InputStream mInputStreamis = null;
		String fname, lname, email, user_id, roleid, mCheckResponse;
		/**
		 * Outcome code read by `onPostExecute`: 1 success, 2 no input stream, 3 empty response, 4
		 * server reported failure, 6 exception. It stays 0 if `doInBackground` never assigns it,
		 * and no case matches 0.
		 */
		int checkResponse = 0;
		Context context;
		Activity activity;
		JSONArray jArray01;

		@Override
		protected void onPreExecute()
		{

			// Taken from the shared static field, so callers must set `sApplicationContext` before
			// `execute()`, as every caller in this class does.
			context = GeneralValues.sApplicationContext;
			if (!viaDestroy)
				viewProgressVisible(context.getResources().getString(R.string.logging_out));
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... params)
		{
			// Both values default to empty strings when absent and are still sent.
			String id = PreferenceConnector.readString(context, "user_id", "");
			String name = PreferenceConnector.readString(context, "name", "");
			JSONObject json = new JSONObject();
			try
			{
				json.put("name", name);
				json.put("id", id);
			}
			catch (JSONException e1)
			{

				e1.printStackTrace();
			}

			Log.v("Json String is", "" + json);
			// Url for logging out the driver

			String mUrl = GeneralValues.serverPath + "logout";
			Log.v("url is", "" + mUrl);

			try
			{
				// Passing value to get response

				mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);

				// A null stream skips parsing and becomes code 2.
				if (mInputStreamis != null)
				{
					mResult = commonFunctions.convertResponseToString(mInputStreamis);
					Log.v("Result for Login is:", "" + mResult);
					if (!mResult.equals(""))
					{
						UserLoginController replyController = new UserLoginController();
						replyController.init(mResult);
						mMessage = replyController.findMessage();
						mResponse = replyController.findResponse();
						// Only "failure" (ignoring case) counts as an error. Any other response
						// text is treated as success (code 1). An exception anywhere in this
						// block, including from the controller, becomes code 6 through the catch
						// below.
						if (mResponse.equalsIgnoreCase("failure"))
						{
							checkResponse = 4;

						}
						else
						{
							checkResponse = 1;

						}

					}
					else
					{
						checkResponse = 3;

					}
				}
				else
				{
					checkResponse = 2;

				}
			}
			catch (Exception e)
			{

				checkResponse = 6;
			}
			// The result travels through the `checkResponse` and `mMessage` fields rather than the
			// return value, which `onPostExecute` ignores.
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject result)
		{
			viewProgressGone();
			GeneralValues.selfLogout = false;
			switch (checkResponse)
			{
			case 1:
				// The logged-out flag is written before other activities are closed and the login
				// screen is started from the stored context.
				PreferenceConnector.writeString(context, "logged_in", "0");
				GeneralValues.selfLogout = true;
				close();

				Intent intent = new Intent(context, LoginActivity.class);

				context.startActivity(intent);

				break;

			case 2:
				commonFunctions.errorAndExit(context, "" + context.getText(R.string.error_http_connection));
				break;

			case 3:

				commonFunctions.errorAndExit(context, "" + context.getText(R.string.error_string_conversion));
				break;
			case 4:

				// Shows the server's own message. If it was never set, the concatenation prints
				// "null".
				commonFunctions.errorAndExit(context, "" + mMessage);
				break;

			case 5:

				commonFunctions.errorAndExit(context, "" + context.getText(R.string.data_not_exist));
				break;

			case 6:

				commonFunctions.errorAndExit(context, "" + context.getText(R.string.unexpected_error));
				break;

			case 7:

				commonFunctions.errorAndExit(context, "" + context.getText(R.string.already_activated));
				break;

			}

		}

		public void viewProgressGone()
		{
			authDialog.dismiss();
		}

		public void viewProgressVisible(String message)
		{
			// The dialog is indeterminate and not cancellable, so it stays until
			// `viewProgressGone` dismisses it.
			authDialog = ProgressDialog.show(context, "", message, true, false);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Log.e("STOP COUNTER", "#################");

		myCountDashboard.cancel();
	}

	/**
	 * A self-restarting timer: `onFinish` calls `start` again, giving a refresh roughly every five
	 * seconds. For example, resuming at 0 s refreshes at 5 s and 10 s, and so on, until `onPause`
	 * cancels it.
	 */
	public class MyCountDashboard extends CountDownTimer
	{

		public MyCountDashboard(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{

			GeneralValues.sApplicationContext = DashboardActivity.this;
			new CountDataAsyncClass().execute();
			customGridAdapter = new MyCustomGridAdapter(DashboardActivity.this);
			mDashboardGrid.setAdapter(customGridAdapter);
			// Restarts through the outer field, which holds this same instance because `onCreate`
			// creates the only one.
			myCountDashboard.start();
		}

		@Override
		public void onTick(long millisUntilFinished)
		{
			Log.e("Dashboard counter running ", " --------------------------- ");

		}
	}

}
