/*
 * Toggles the driver's booking status on the server. onPreExecute reads the stored book_status,
 * picks the status to send and shows matching progress text. doInBackground posts the stored
 * user_id and that status to driver_booking_status and parses the reply. On success, onPostExecute
 * flips DashboardActivity.bookBoolean, updates its label, saves the sent status as the new
 * book_status and refreshes the dashboard grid; booking in also starts
 * AssignWaitingTripAsyncClass. GeneralValues.sApplicationContext and the DashboardActivity statics
 * must be set before execute.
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
import sdei.ecabcaller.driver.controller.ForgotPasswordController;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class BookOffAsyncClass extends AsyncTask<Void, Void, JSONObject> {

	String mCheckResponse;
	String email;
	String fname;
	String lname;
	String user_id;
	String sendStatus;
	ProgressDialog authDialog;
	InputStream is = null;
	String mMessage = null;
	String mResponse = null;
	String mResult = null;
	Context context;
	/**
	 * Static and shared between instances; each onPreExecute replaces it.
	 */
	public static CommonFunctions commonFunctions;
	InputStream mInputStreamis = null;
	JSONArray jArray01;
	int checkResponse = 0;

	@Override
	protected void onPreExecute() {
		context = GeneralValues.sApplicationContext;
		String status = PreferenceConnector.readString(context, "book_status", "");
   	// Stored "0" sends "1"; "1" or any other stored value sends "0", as the dashboard asks to
   	// book in for it.
   	if (!status.equalsIgnoreCase("0")) {
			viewProgressVisible(context.getResources().getString(R.string.booking_in));
			sendStatus = "0";
		} else {
			viewProgressVisible(context.getResources().getString(R.string.booking_off));
			sendStatus = "1";
		}
		commonFunctions = new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... arg0) {
		// The stored driver id goes out as p_id, or "" if none is stored.
		String id = PreferenceConnector.readString(context, "user_id", "");
		String status = PreferenceConnector.readString(context, "book_status", "");
		JSONObject json = new JSONObject();
		try {
			json.put("p_id", id);
			json.put("status", sendStatus);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		Log.v("json is", "=" + json);
		String mUrl = GeneralValues.serverPath + "driver_booking_status";
		Log.v("url is", "=" + mUrl);
		try {
			mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
			if (mInputStreamis != null) {
				mResult = commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for Login is:", "" + mResult);
				// An empty body leaves checkResponse at 0, which falls to default, so only the
				// progress dialog is closed.
				if (!mResult.equals("")) {
					ForgotPasswordController replyController = new ForgotPasswordController();
					replyController.init(mResult);
					mMessage = replyController.findMessage();
					mResponse = replyController.findResponse();
					// Success comes from the response field, compared case-insensitively; the
					// message is kept for the case 4 check.
					if (mResponse.equalsIgnoreCase("success")) {
						checkResponse = 1;
					} else {
						checkResponse = 4;
					}
				}
			} else {
				checkResponse = 2;
			}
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
			Log.e("DashboardActivity.bookBoolean", " " + DashboardActivity.bookBoolean);
			// The branch follows bookBoolean, not sendStatus: true turns booking off, false turns
			// it on.
			if(DashboardActivity.bookBoolean)
			{
				DashboardActivity.bookBoolean = false;
				DashboardActivity.bookingStatusTxt.setText(context.getString(R.string.booking_status_off).toString());
			}
			else
			{
				GeneralValues.automaticBookOff = false;
				DashboardActivity.bookBoolean = true;
				DashboardActivity.bookingStatusTxt.setText(context.getString(R.string.booking_status_in).toString());
				// Booking in clears automaticBookOff and asks for waiting trips at once.
				new AssignWaitingTripAsyncClass().execute();
			}
			
			Log.e("---------------- ", " CHANGE BOOK STATUS TO  <><><><><>  "+ sendStatus);
			// Saving sendStatus makes the next toggle choose the opposite, e.g. stored "1" leads
			// the next run to send "0".
			PreferenceConnector.writeString(context, "book_status", sendStatus);
			// Setting the adapter again makes the grid lay out its items anew under the new
			// status.
			DashboardActivity.mDashboardGrid.setAdapter(DashboardActivity.customGridAdapter);
			break;
                                     
		case 2:
			commonFunctions.errorAndExit(context, ""+ context.getText(R.string.error_http_connection));
			break;
		case 3:
			commonFunctions.errorAndExit(context, ""+ context.getText(R.string.error_string_conversion));
			break;

		case 4:
			// Only a message containing "deactivated" leads to the error exit; any other failure
			// message just closes the progress dialog.
			if(mMessage.contains("deactivated"))
				commonFunctions.errorAndExit(context, ""+ context.getResources().getString(R.string.bid_deactivated));
			break;

		case 5:
			commonFunctions.errorAndExit(context, ""+ context.getText(R.string.data_not_exist));
			break;
		case 6:
			commonFunctions.errorAndExit(context, ""+ context.getText(R.string.unexpected_error));
			break;
		case 7:
			commonFunctions.errorAndExit(context, ""+ context.getText(R.string.already_activated));
			break;

		default:

			break;
		}
	}

	public void viewProgressGone() {
		authDialog.dismiss();
	}

	/**
	 * Shown indeterminate and not cancelable on the shared context until viewProgressGone
	 * dismisses it.
	 */
	public void viewProgressVisible(String paramString) {
		authDialog = ProgressDialog.show(context, "", paramString, true,
				false);
	}

}
