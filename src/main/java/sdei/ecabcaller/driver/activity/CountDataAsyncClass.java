/*
 * Fetches the driver's counts and statuses for the caller whose context is in
 * GeneralValues.sApplicationContext, with no progress dialog. doInBackground posts the stored user
 * id to GetCountUrl, parses the reply with CountDataController, copies the waiting-trip count,
 * zone count, driver count, driver status and shift status into GeneralValues, and sets
 * checkResponse. onPostssExecute reads that same code and those same globals to store the statuses
 * in preferences or show an error, so it is only meaningful after doInBackground has finished.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.CountDataController;
import sdei.ecabcaller.driver.model.CountData;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class CountDataAsyncClass extends AsyncTask<Void, Void, JSONObject> {
	ProgressDialog authDialog;
	Context context;
	JSONArray jArray01;
	InputStream is = null;
	String email;
	String fname, lname;
	String user_id;
	String roleid;

	String mCheckResponse;
	String mResult = null;
	InputStream mInputStreamis = null;
	int checkResponse = 0;
	/**
	 * Static field, replaced on every run.
	 */
	public static CommonFunctions commonFunctions;

	/*
	 * Before starting background thread setting necessary fields for background
	 * task
	 * 
	 */
	@Override
	protected void onPreExecute() {
		context = GeneralValues.sApplicationContext;
		commonFunctions = new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... params) {

		String id = PreferenceConnector.readString(context, "user_id", "");
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", id);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Log.v("Json String is", "" + json);

		String mUrl = GeneralValues.GetCountUrl;
		Log.v("url is", "" + mUrl);

		try {

			mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
			if (mInputStreamis != null) {
				mResult = commonFunctions.convertResponseToString(mInputStreamis);

				Log.e("Result for COUNT  is:", "" + mResult);

				// An empty body gives code 3; a non-empty body is handed to the controller.
				if (!mResult.equals("")) {

					CountDataController replyController = new CountDataController();
					replyController.init(mResult);
					CountData.Data countData = replyController.findData();
					// When findData returns null the code stays 0: nothing is copied, and 0
					// matches no case in onPostssExecute.
					if (countData != null) {
						GeneralValues.waitingTripsCount = countData.get_waitingtrip_count();
						GeneralValues.freeZonesCount = countData.get_zone_count();

						GeneralValues.driverCount = countData.get_no_of_drivers();
						GeneralValues.driverStatus = countData.get_driver_status();
						GeneralValues.shiftStatus = countData.get_shift_status();

						checkResponse = 1;
					}

				} else {
					checkResponse = 3;
				}
			} else {
				checkResponse = 2;
			}
		} catch (Exception e) {

			Log.e("Exception ==", " == " + e.toString());
			// Any failure in the request or in parsing ends as the unexpected-error code.
			checkResponse = 6;
		}
		return null;
	}

	/*
	 * Checks checkResponse and stores the counts or shows the matching error.
	 * Not an AsyncTask callback, so it only runs when called explicitly.
	 */

	protected void onPostssExecute(JSONObject jso) {
		switch (checkResponse) {
		case 1:
			// Driver and shift status are stored so other code can read them from preferences.
			PreferenceConnector.writeString(context, "driver_status",
					GeneralValues.driverStatus);
			Log.e("---  GeneralValues.freeZonesCount :",
					"" + GeneralValues.freeZonesCount);
			Log.e("---- GeneralValues.driverCount :", ""
					+ GeneralValues.driverCount);
			Log.e("---- GeneralValues.waitingTripsCount :", ""
					+ GeneralValues.waitingTripsCount);

			PreferenceConnector.writeString(context, "shift_status",
					GeneralValues.shiftStatus);

			// A shift status of "1" (in any case) sets book_status to "1"; every other value sets
			// it to "0".
			if (GeneralValues.shiftStatus.equalsIgnoreCase("1")) {
				PreferenceConnector.writeString(context, "book_status", "1");
			} else {
				PreferenceConnector.writeString(context, "book_status", "0");
			}

			break;
		case 2:
			commonFunctions.errorAndExit(context, ""
					+ context.getText(R.string.error_http_connection));
			break;
		case 3:
			commonFunctions.errorAndExit(context, ""
					+ context.getText(R.string.error_string_conversion));
			break;
		case 4:
			commonFunctions.errorAndExit(context, ""
					+ context.getText(R.string.wrong_username_password));
			break;
		case 5:
			commonFunctions.errorAndExit(context, ""
					+ context.getText(R.string.data_not_exist));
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

	/** Using Progressdialog Removing progressdialog view on UI . */

	public void viewProgressGone() {
		authDialog.dismiss();
	}

	/** Using Progressdialog setting progressdialog view on UI .With Text */

	public void viewProgressVisible(String message) {
		// Sets authDialog, which viewProgressGone dismisses, so this must be called first.
		authDialog = ProgressDialog.show(context, "", message, true, false);
	}

}
