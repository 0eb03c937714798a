/*
 * Lists waiting trips for the chosen zone and lets the driver bid on one, with an emergency banner
 * that follows a stored preference. The list rows and the bid task share state through static
 * GeneralValues fields. Each row reads trip ids and taxi types by position, and a bid stores the
 * chosen booking id and the current context there before BidAsyncClass starts. BidAsyncClass posts
 * the bid, turns the outcome into a numeric code on the worker thread and shows a message for that
 * code on the UI thread. A payment message leads through AutomaticLogout to LogoutUserAsyncClass,
 * which clears the login flag and opens LoginActivity on success, while onResume refreshes the
 * banner and starts the waiting-trip fetch.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.BidController;
import sdei.ecabcaller.driver.controller.UserLoginController;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class WaitingTripActivity extends AppBaseActivity implements
		OnClickListener {

	/**
	 * Public static so these views and the adapter can be reached without a reference to the
	 * activity; each onCreate overwrites them with the newest instance.
	 */
	public static ListView waiting_trips_list;
	public static WaitingTripListAdapter listAdapter;
	public static Spinner selectZoneSpinner;
	Button emergencybtn;
	String[] data = { "Waiting Trip 1", "Waiting Trip 2", "Waiting Trip 3",
			"Waiting Trip 4", "Waiting Trip 5" };
	String[] data1 = { "Waiting Trip 1", "Waiting Trip 2" };
	String[] data2 = { "Waiting Trip 1" };
	String[] zones = { "Zone 1", "Zone 2", "Zone 3" };
	Button emergencyCancelBtn;
	LinearLayout emergencyLayout;
	/**
	 * Taxi type of this driver, read from the cab_type preference in onCreate and matched against
	 * each trip's types when bidding.
	 */
	String driverTaxiType = " ";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.waitingtrips);
		registerBaseActivityReceiver();
		waiting_trips_list = (ListView) findViewById(R.id.list_waiting_trips);
		driverTaxiType = PreferenceConnector.readString(
				WaitingTripActivity.this, "cab_type", "");
		selectZoneSpinner = (Spinner) findViewById(R.id.selectzone);
		emergencybtn = (Button) findViewById(R.id.btn_emergency);
		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
		// The banner is hidden first, then shown only if emergency_situation reads "on" in any
		// case; a missing preference reads as "off".
		emergencyLayout.setVisibility(View.GONE);
		emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancel);
		if (PreferenceConnector.readString(WaitingTripActivity.this,
				"emergency_situation", "off")
				.equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);
		}
		// Cancel stores the banner layout and this context in shared statics before starting the
		// task, which takes no arguments.
		emergencyCancelBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				CommonFunctions.GetLocation(WaitingTripActivity.this);
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.sApplicationContext = WaitingTripActivity.this;
				new CancelEmergencyAsyncClass().execute();
			}
		});
		emergencybtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// An emergency starts only while the banner is hidden, so taps during an active
				// emergency do nothing; reason "3" is stored before the task starts.
				if (emergencyLayout.getVisibility() == View.GONE) {
					CommonFunctions.GetLocation(WaitingTripActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = WaitingTripActivity.this;
					new EmergencyAsyncClass().execute();
				}
			}
		});
		listAdapter = new WaitingTripListAdapter();
		selectZoneSpinner
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
	}

	/**
	 * Rows come from parallel static data indexed by position: the count is
	 * waitingTripsIds.length, the label is taxitypeIds[pos] and the match list is
	 * taxitypes.get(pos), so taxitypeIds and taxitypes must hold at least that many entries.
	 */
	public class WaitingTripListAdapter extends BaseAdapter {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		public int getCount() {
			return GeneralValues.waitingTripsIds.length;
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final int pos = position;
			View row = inflater.inflate(R.layout.waitingtripsitem, parent,
					false);
			TextView info = (TextView) row.findViewById(R.id.waitingtriptxt);
			Button bid = (Button) row.findViewById(R.id.bidbtn);
			info.setText(GeneralValues.taxitypeIds[pos]);
			bid.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// A bid is attempted only when book_status is not "1"; when it is "1", the
					// book_in_first message is shown instead.
					if (!(PreferenceConnector.readString(
							WaitingTripActivity.this,
							"book_status", "")
							.equalsIgnoreCase("1"))) {
						Log.e("This driver has taxi", " " + driverTaxiType);
						Log.e("This trip is for", " " + GeneralValues.taxitypes.get(pos));
						boolean bidboolean = false;
						// Trip types are comma-separated, and the driver may bid if any part
						// contains the driver's type; e.g. "Sedan,Van" with cab_type "Van" splits
						// into ["Sedan","Van"], the second part matches and the loop stops.
						// contains is a case-sensitive substring test, so "MiniVan" would also
						// match "Van".
						String taxitypes[] = GeneralValues.taxitypes.get(pos)
								.split(",");
						int size = taxitypes.length;
						Log.i("size", " " + size);
						for (int i = 0; i < size; i++) {
							Log.e("This trip is for",
									taxitypes[i] + " Driver has "
											+ driverTaxiType);
							if (taxitypes[i].contains(driverTaxiType)) {
								Log.i("This trip is for",
										taxitypes[i] + " Driver has "
												+ driverTaxiType);
								bidboolean = true;
								break;
							}
						}
						if (bidboolean) {
							// The booking id and context go into statics before execute because
							// BidAsyncClass reads them in onPreExecute and doInBackground.
							GeneralValues.bid_booking_id = GeneralValues.waitingTripsIds[pos];
							GeneralValues.sApplicationContext = WaitingTripActivity.this;
							new BidAsyncClass().execute();
							// Returning skips the cannot_bid toast below, which shows the trip's
							// full type list when no part matched.
							return;
						}
						Toast.makeText(
								WaitingTripActivity.this,
								getResources().getString(R.string.cannot_bid)
										+ " " + GeneralValues.taxitypes.get(pos),
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(
								WaitingTripActivity.this,
								getResources().getString(
										R.string.book_in_first),
								Toast.LENGTH_SHORT).show();
					}
				}
			});
			return row;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume so the banner follows the stored flag, not only the value seen
		// in onCreate.
		if (PreferenceConnector.readString(WaitingTripActivity.this,
				"emergency_situation", "off")
				.equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);
		} else {
			emergencyLayout.setVisibility(View.GONE);
		}
		// The context is stored before a fresh waiting-trip fetch starts on each return to this
		// screen.
		GeneralValues.sApplicationContext = WaitingTripActivity.this;
		new GetWaitingTripsAsyncClass().execute();
	}

	/**
	 * Sends user_id and the stored bid_booking_id to serverPath + "bid" and reduces the result to
	 * checkResponse: 1 if already assigned, 2 if there is no stream, 3 for an empty reply, 4 for
	 * any other message and 6 for any exception. The code is set on the worker thread and read in
	 * onPostExecute, which first dismisses the progress dialog.
	 */
	class BidAsyncClass extends AsyncTask<Void, Void, JSONObject> {
		InputStream is = null;
		String mMessage = null;
		String mResponse = null;
		JSONArray jArray01;
		String mResult = null;
		InputStream mInputStreamis = null;
		public CommonFunctions commonFunctions;
		Context context;
		ProgressDialog authDialog;
		String mCheckResponse;
		int checkResponse = 0;

		@Override
		protected void onPreExecute() {
			// Context comes from the shared static, so it must be set before execute; the dialog
			// is built on it, is indeterminate and cannot be cancelled.
			context = GeneralValues.sApplicationContext;
			viewProgressVisible(context.getResources().getString(
					R.string.requesting_trip));
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			// A missing user_id is sent as an empty string.
			String id = PreferenceConnector.readString(context,
					"user_id", "");
			JSONObject json = new JSONObject();
			try {
				json.put("user_id", id);
				json.put("booking_id", GeneralValues.bid_booking_id);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			Log.v("Json String is", "= " + json);
			String mUrl = GeneralValues.serverPath + "bid";
			Log.v("url is", "=" + mUrl);
			try {
				mInputStreamis = commonFunctions.connectionEstablished(mUrl,
						json);
				if (mInputStreamis != null) {
					mResult = commonFunctions
							.convertResponseToString(mInputStreamis);
					Log.v("Result for Registration is:", "" + mResult);
					if (!(mResult.equals(""))) {
						BidController replyController = new BidController();
						replyController.init(mResult);
						replyController.findUser();
						mMessage = replyController.findMessage();
						// An already assigned trip is found by a substring of the server message,
						// and the cab number of the user in the reply is saved for the
						// notification text. If findMessage returned null, contains would throw
						// and the catch would set 6.
						if (mMessage
								.contains("This tour is already assigned")) {
							GeneralValues.alreadyAssignedTo = replyController
									.findUser().get_cab_no();
							checkResponse = 1;
						} else
							checkResponse = 4;
					} else
						checkResponse = 3;
				} else
					checkResponse = 2;
			} catch (Exception e) {
				// Catches everything from the connection and parsing, so onPostExecute always runs
				// with some code.
				checkResponse = 6;
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso) {
			viewProgressGone();
			// Codes 2, 3 and 6 map to fixed error strings; code 1 appends the saved cab number to
			// the bid_notification text.
			switch (checkResponse) {
			case 1:
				commonFunctions.errorAndExit(context, context.getText(
						R.string.bid_notification).toString()
						+ " " + GeneralValues.alreadyAssignedTo);
				break;
			case 2:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.error_http_connection));
				break;
			case 3:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.error_string_conversion));
				break;
			case 4:
				// Only a message containing "Payment not made" is acted on, by offering an
				// automatic logout; any other code-4 message shows nothing.
				if (mMessage.contains("Payment not made")) {
					AutomaticLogout(
							context,
							context.getResources().getString(
									R.string.pending_payments));
				}
				break;
			case 5:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.data_not_exist));
				break;
			case 6:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.unexpected_error));
				break;
			case 7:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.already_activated));
				break;
			default:
				break;
			}
		}

		/**
		 * Needs viewProgressVisible to have run first, since authDialog starts null.
		 */
		public void viewProgressGone() {
			authDialog.dismiss();
		}

		public void viewProgressVisible(String progres_message) {
			authDialog = ProgressDialog.show(context, "", progres_message, true,
					false);
		}
	}

	/**
	 * Shows a plain dialog with the given position in its text; the Ok button does nothing beyond
	 * closing it.
	 */
	public void ShowRatings(Context cntx, final int pos) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(cntx);
		myAlertDialog.setMessage("Rating for trip number " + pos);
		myAlertDialog.setNegativeButton("Ok",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
					}
				});
		myAlertDialog.show();
	}

	/**
	 * Logout starts only when OK is tapped; cntx is stored first so LogoutUserAsyncClass picks it
	 * up in onPreExecute.
	 */
	public void AutomaticLogout(final Context cntx, String mMessage) {
		AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(cntx);
		myAlertDialog.setMessage(mMessage);
		myAlertDialog.setNegativeButton(getResources()
				.getString(R.string.ok_btn),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						GeneralValues.sApplicationContext = cntx;
						new LogoutUserAsyncClass().execute();
					}
				});
		myAlertDialog.show();
	}

	/**
	 * Posts the stored name and user_id to serverPath + "logout". A response of "failure" in any
	 * case gives code 4 and shows the server's message; any other response gives 1, which writes
	 * logged_in "0", closes the other activities and opens LoginActivity from the shared context.
	 * Codes 2, 3 and 6 mean no stream, an empty reply and an exception.
	 */
	public class LogoutUserAsyncClass extends AsyncTask<Void, Void, JSONObject> {
		InputStream is = null;
		String mResponse = null;
		String mMessage = null;
		JSONArray jArray01;
		String mResult = null;
		InputStream mInputStreamis = null;
		public CommonFunctions commonFunctions;
		String fname, lname, email, user_id, roleid;
		Context context;
		Activity activity;
		ProgressDialog authDialog;
		String mCheckResponse;
		int checkResponse = 0;

		@Override
		protected void onPreExecute() {
			context = GeneralValues.sApplicationContext;
			// The dialog text comes from this activity's resources, while the dialog itself is
			// shown on the shared context.
			viewProgressVisible(getResources().getString(R.string.logging_out));
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			String id = PreferenceConnector.readString(context,
					"user_id", "");
			String name = PreferenceConnector.readString(context,
					"name", "");
			JSONObject json = new JSONObject();
			try {
				json.put("name", name);
				json.put("id", id);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			Log.v("Json String is", "" + json);
			String mUrl = GeneralValues.serverPath + "logout";
			Log.v("url is", "" + mUrl);
			try {
				mInputStreamis = commonFunctions.connectionEstablished(mUrl,
						json);
				if (mInputStreamis != null) {
					mResult = commonFunctions
							.convertResponseToString(mInputStreamis);
					Log.v("Result for Login is:", "" + mResult);
					if (!(mResult.equals(""))) {
						UserLoginController replyController = new UserLoginController();
						replyController.init(mResult);
						mMessage = replyController.findMessage();
						mResponse = replyController.findResponse();
						// A null response would throw here and end as code 6.
						if (mResponse.equalsIgnoreCase("failure")) {
							checkResponse = 4;
						} else {
							checkResponse = 1;
						}
					} else
						checkResponse = 3;
				} else
					checkResponse = 2;
			} catch (Exception e) {
				checkResponse = 6;
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso) {
			viewProgressGone();
			switch (checkResponse) {
			case 1:
				PreferenceConnector.writeString(context,
						"logged_in", "0");
				closeAllActivities();
				Intent intent = new Intent(context, LoginActivity.class);
				context.startActivity(intent);
				break;
			case 2:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.error_http_connection));
				break;
			case 3:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.error_string_conversion));
				break;
			case 4:
				commonFunctions.errorAndExit(context, "" + mMessage);
				break;
			case 5:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.data_not_exist));
				break;
			case 6:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.unexpected_error));
				break;
			case 7:
				commonFunctions.errorAndExit(context,
						"" + context.getText(R.string.already_activated));
				break;
			default:
				break;
			}
		}

		public void viewProgressGone() {
			authDialog.dismiss();
		}

		public void viewProgressVisible(String progres_message) {
			authDialog = ProgressDialog.show(context, "", progres_message, true,
					false);
		}
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the receiver registration made in onCreate.
		unRegisterBaseActivityReceiver();
	}
}
