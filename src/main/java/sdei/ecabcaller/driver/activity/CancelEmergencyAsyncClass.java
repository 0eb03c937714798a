/*
 * Cancels an active emergency on the server and, on success, clears its local state. The caller
 * must set GeneralValues.sApplicationContext before execute(), because onPreExecute takes the
 * context from there and shows a progress dialog. doInBackground posts the user id, the driver's
 * current lat/lng, the emergency id and a cancel flag to emergencyCancelUrl, and records the
 * outcome as a numeric code in checkResponse. onPostExecute dismisses the dialog and maps that
 * code either to stopping the location counter, switching emergency_situation to "off" and hiding
 * the shared emergency view, or to an error dialog.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class CancelEmergencyAsyncClass extends AsyncTask<Void, Void, JSONObject> {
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
	 * Static, so it is shared across instances; each onPreExecute replaces it.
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
		viewProgressVisible(context.getResources().getString(
				R.string.cancelling_emergency));
		commonFunctions = new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... params) {

		String userid = PreferenceConnector.readString(context, "user_id", "");
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", userid);

			json.put("lat", GeneralValues.DriverCurrentLat);

			json.put("lng", GeneralValues.DriverCurrentLng);
			json.put("id", GeneralValues.emergency_id);
			// The flag "1" marks the request as a cancellation of the emergency named by id.
			json.put("cancel", "1");

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Log.v("Json in cancel String is", "" + json);

		String mUrl = GeneralValues.emergencyCancelUrl;
		Log.v("url for emergency is", "" + mUrl);

		try {

			mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
			if (mInputStreamis != null) {
				mResult = commonFunctions.convertResponseToString(mInputStreamis);

				Log.v("Result for emergency  is:", "" + mResult);
				// Any non-empty body counts as success and is not parsed. An empty body leaves the
				// code at 0, which matches no case, so only the dialog is dismissed.
				if (!mResult.equals("")) {
					checkResponse = 1;
				}
			} else {
				checkResponse = 2;
			}
		} catch (Exception e) {

			Log.e("Exception ==", " == " + e.toString());
			checkResponse = 6;
		}
		return null;
	}

	/*
	 * UI updation called on responce recieved from service . Check the values
	 * checked fromcheckResponse and then call the appropriate dailogs
	 * accordingly
	 */

	@Override
	protected void onPostExecute(JSONObject jso) {
		viewProgressGone();
		// doInBackground sets only codes 1, 2 and 6; the other cases share the same error-and-exit
		// path.
		switch (checkResponse) {
		case 1:
			Log.e("STOP LOCATION SEND COUNTER"," HEREREREREREREER");
			// Stops the counter and records the emergency as off in preferences before the view is
			// hidden.
			commonFunctions.stopCounter();
			PreferenceConnector.writeString(context, "emergency_situation",
					"off");
			// The slide-out animation starts, then the view is set GONE.
			GeneralValues.emergencyCommon.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_down_out));
			GeneralValues.emergencyCommon.setVisibility(View.GONE);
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
		authDialog = ProgressDialog.show(context, "", message, true, false);
	}

}
