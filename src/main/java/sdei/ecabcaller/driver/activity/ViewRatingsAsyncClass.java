/*
 * Fetches the rating of one booking and, when the server has one, stores the driver rating, the
 * passenger rating and the passenger comment in GeneralValues for ShowTripsActivity.ShowRatings to
 * display. The booking id comes from GeneralValues.viewRatingBooking_id, which must be set before
 * execute() is called. The request goes to GeneralValues.ratingUrl rather than a path built from
 * serverPath. doInBackground sets a status code, and onPostExecute dismisses the dialog and acts
 * on that code.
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
import sdei.ecabcaller.driver.controller.RatingDataController;
import sdei.ecabcaller.driver.model.RatingData;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class ViewRatingsAsyncClass extends AsyncTask<Void, Void, JSONObject> {
	
ProgressDialog authDialog;	
Context context;
public static CommonFunctions commonFunctions;

InputStream is = null;
String mResult = null, mCheckResponse;
InputStream mInputStreamis = null;
JSONArray jArray01;
/**
 * message carries the text shown for code 4, which is set when the booking has no rating.
 */
String roleid, email, rating_to_driver, rating_to_passenger, message;
int checkResponse = 0;
RatingData.Rating rating;

protected void onPreExecute() {
	context = GeneralValues.sApplicationContext;
	viewProgressVisible("Loading ratings....");
	commonFunctions = new CommonFunctions();
	

}


protected JSONObject doInBackground(Void... arg0) {

	PreferenceConnector.readString(context,
			"user_id", "");

	JSONObject json = new JSONObject();

	try {
		
		
		// The booking id is the only field in the request.
		json.put("booking_id", GeneralValues.viewRatingBooking_id);

	} catch (JSONException e1) {
		e1.printStackTrace();
	}

	Log.v("Json String is", "" + json);

	String mUrl = GeneralValues.ratingUrl;
	
	Log.v("url is", "" + mUrl);

	try {
		mInputStreamis = commonFunctions.connectionEstablished(mUrl,
				json);

		if (mInputStreamis != null) {
			
			mResult = commonFunctions
					.convertResponseToString(mInputStreamis);
			
			Log.v("Result for WaitingTrips is:", "" + mResult);
			
			if (!mResult.equals("")) {

				RatingDataController replyController = new RatingDataController();
				replyController.init(mResult);

				// A null rating would throw on the next line and end in the catch with code 6.
				rating = replyController.findRating();
				
				String booking_id = rating.get_id();

				// A null id in the reply means the booking has no rating yet, and this maps to
				// code 4 with a fixed message.
				if (booking_id!= null) {
					
					GeneralValues.rating_to_driver =  rating.get_rating_to_driver();
					GeneralValues.rating_to_passenger = rating.get_rating_to_passenger();
					GeneralValues.viewcomment = rating.get_passenger_comment();
					
					checkResponse = 1;
				} else {
					message = "No ratings available";
					checkResponse = 4;
					
				}

			} else {
				
				checkResponse = 3;
			}

		} else {
			checkResponse = 2;
		}
	} catch (Exception e) { 
		
		Log.e("Exception ==", " == "+e.toString());
		checkResponse = 6;
	}

	return null;
}

protected void onPostExecute(JSONObject jso) {

	viewProgressGone();

	switch (checkResponse) {
	
	case 1:
		
		// ShowRatings reads the GeneralValues that doInBackground filled, so it must run only
		// after code 1.
		ShowTripsActivity.ShowRatings(context);
		
		break;
	case 2:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.error_http_connection));
		break;

	case 3:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.error_string_conversion));
		break;

	case 4:
		// Shows the "No ratings available" text set in doInBackground.
		commonFunctions.errorAndExit(context, message);
		break;

	case 5:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.data_not_exist));
		break;
	case 6:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.unexpected_error));
		break;
	case 7:
		commonFunctions.errorAndExit(context, ""
				+ context.getString(R.string.already_activated));
		break;
	}
}

/**
 * <p>
 * Description: set progress gone.
 * </p>
 * 
 */
public void viewProgressGone() {
	authDialog.dismiss();

}

/**
 * <p>
 * Description: set progress visible.
 * </p>
 * 
 */
public void viewProgressVisible(String paramString) {
	// Indeterminate and not cancelable, so the user waits until onPostExecute dismisses it.
	authDialog = ProgressDialog.show(context, "", paramString, true, false);
}

}
