/*
 * Sends the driver's current coordinates to the server's update_driver endpoint on a background
 * thread, then acts on the reply on the UI thread. doInBackground builds a JSON body from
 * GeneralValues, posts it through CommonFunctions, reads the reply with MessageDataController and
 * leaves an outcome code in checkResponse. onPostExecute branches on that code. On success it
 * either redraws the booking map or syncs the shift state in preferences. A "Forcefully" reply
 * logs the driver out. The task takes its context from GeneralValues.sApplicationContext, so
 * callers must set that field before execute.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.MessageDataController;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class SendDriverPositionAsyncClass extends AsyncTask<Void, Void, JSONObject> {
	Context context;
	String mCheckResponse;
	String message = null;
	String response = null;
	InputStream is = null;
	String mResult = null;
	JSONArray jArray01;
	InputStream mInputStreamis = null;
	/**
	 * Outcome codes: 1 success, 2 no input stream, 3 empty body, 4 non-success response, 6
	 * exception. It stays 0 when the reply has no response field. onPostExecute only acts on 1 and
	 * 4.
	 */
	int checkResponse = 0; // 0 means  nothing
	ProgressDialog authDialog;

	/**
	 * Static, so one instance is shared by every task of this class, and each onPreExecute
	 * replaces it.
	 */
	public static CommonFunctions commonFunctions;

	@Override
	protected void onPreExecute() {
		context = GeneralValues.sApplicationContext;
		commonFunctions = new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... arg0) {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", GeneralValues.currentDriverId);
			// Appending to "" makes the server receive lat and lng as JSON strings, not numbers.
			json.put("lat", GeneralValues.DriverCurrentLat + "");
			json.put("lng", GeneralValues.DriverCurrentLng + "");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Log.v("Json String is", "" + json);
		String mUrl = "" + GeneralValues.serverPath + "update_driver";
		Log.v("url for sending current location is", "" + mUrl);

		try {
			mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
			if (mInputStreamis != null) {
				mResult = commonFunctions
						.convertResponseToString(mInputStreamis);
				Log.v("Result for drivers is:", "" + mResult);
				if (!mResult.equals("")) { // if it gets the data
					MessageDataController replyController = new MessageDataController();
					replyController.init(mResult);
					response = replyController.findResponse();
					message = replyController.findMessage();
					if (response != null) {
						if (response.equalsIgnoreCase("Success")) {
							GeneralValues.shiftStatus = replyController
									.findShiftStatus();
							checkResponse = 1;
						} else {
							checkResponse = 4; // wrong stuff
						}
					}
				} else
					checkResponse = 3; // White screen
			} else
				checkResponse = 2; // Http connection problem
		} catch (Exception ex) {
			checkResponse = 6; // Unexpected error
		}
		// The return value is not used; results reach onPostExecute through the checkResponse,
		// message and GeneralValues fields.
		return null;
	}

	@Override
	protected void onPostExecute(JSONObject jso) {
		Log.e("checkResponse", "==" + checkResponse);
		switch (checkResponse) {
		case 1: {
			// With a booking in progress, only the map is refreshed; the shift state is not
			// touched.
			if (GeneralValues.passclass
					.equalsIgnoreCase("Booking In Progress")) {
				GeneralValues.originLat = GeneralValues.DriverCurrentLat + "";
				GeneralValues.OriginLng = GeneralValues.DriverCurrentLng + "";
				// After pickup (onBoardDone) the route target is the booking destination; before
				// pickup it is the passenger's position.
				if (BookingInProgress.onBoardDone == true) {
					if (BookingInProgress.destinationAvailable == true) {
						GeneralValues.destLat = GeneralValues.destination_address_lat
								+ "";
						GeneralValues.destLng = GeneralValues.destination_address_lng
								+ "";

						// show path between driver and destination
						if (BookingInProgress.routeShown == true) {
							Log.e("SHOW PATH BETWEEN DRIVER AND",
									"-----------------DESTINATION---------------------");
							BookingInProgress.getPoint(context);
						}

					}
					// Origin is always the position just sent, so the map follows the driver on
					// every successful update.
					BookingInProgress.updateMap(context,
							GeneralValues.originLat, GeneralValues.OriginLng,
							GeneralValues.destLat, GeneralValues.destLng);
				} else {
					GeneralValues.destLat = GeneralValues.Passengerlat;
					GeneralValues.destLng = GeneralValues.Passengerlng;
					BookingInProgress.updateMap(context,
							GeneralValues.originLat, GeneralValues.OriginLng,
							GeneralValues.destLat, GeneralValues.destLng);

					// show path between driver and passenger
					if (BookingInProgress.routeShown == true) {
						Log.e("SHOW PATH BETWEEN DRIVER AND",
								"-----------------DESTINATION---------------------");
						BookingInProgress.getPoint(context);

					}

				}
			} else {
				// shiftStatus was just set from this reply in doInBackground; the stored
				// "shift_status" is the value from the previous update.
				if (GeneralValues.shiftStatus.equalsIgnoreCase("1")) {
					// Shift ON
					String appStatus = PreferenceConnector.readString(context,
							"shift_status", "0");
					if (appStatus.equalsIgnoreCase("0")) {
						// previous status was off so send to dashboard
						Intent newIntent = new Intent(context,
								DashboardActivity.class);
						context.startActivity(newIntent);
					}
					// Always keep button available/on
					PreferenceConnector.writeString(context,
							"book_status", "1");
				} else {
					// Shift off
					String appStatus = PreferenceConnector.readString(context,
							"shift_status", "0");
					PreferenceConnector.writeString(context,
							"book_status", "0");
					if (appStatus.equalsIgnoreCase("1")) {
						// previous status was on so send to dashboard
						Intent newIntent = new Intent(context,
								DashboardActivity.class);
						context.startActivity(newIntent);
					}
				}
				// Storing the new value means a flip opens the dashboard once. Example: stored
				// "0", reply "1" opens the dashboard and stores "1", so the next update with "1"
				// opens nothing.
				PreferenceConnector.writeString(context,
						"shift_status", GeneralValues.shiftStatus);
			}
			break;
		}

		case 4: {
			// message comes from the same reply, which had a non-"Success" response.
			if (message.contains("Forcefully")) {
				if (GeneralValues.selfLogout == false) {
					Log.e("Admin had logged out you", "    ----------------- ");
					// Steps run in order: stop the counter, mark "logged_in" as "0", broadcast the
					// finish action to close open activities, then open the login screen.
					commonFunctions.stopCounter();
					PreferenceConnector.writeString(context,
							"logged_in", "0");
					context.sendBroadcast(new Intent(
							"sdei.ecabcaller.driver.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION"));
					context.startActivity(new Intent(context,
							LoginActivity.class));
					Toast.makeText(
							context,
							context.getResources().getString(
									R.string.logged_out), Toast.LENGTH_SHORT)
							.show();
				}
			}
			break;
		}
		}
	}

	/**
	 * Needs context set, so it only works after onPreExecute.
	 */
	public void viewProgressVisible(String message) {
		authDialog = ProgressDialog.show(context, "", message, true, false);
	}

	/**
	 * Precondition: viewProgressVisible must have run first, or authDialog is null.
	 */
	public void viewProgressGone() {
		authDialog.dismiss();
	}
}
