/*
 * Sends the driver's user_id from GeneralValues.userid to the waiting-trips URL in the background
 * and logs the server's reply. doInBackground records the outcome in checkResponse: 1 for a
 * non-empty body, 2 when no stream comes back, 6 on any exception, and 0 for an empty body.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class AssignWaitingTripAsyncClass extends AsyncTask<Void, Void, JSONObject>{

	String mCheckResponse;
	String roleid;
	String email;
	String fname;
	String lname;
	String user_id;
	ProgressDialog authDialog;
	InputStream is = null;
	String mResult = null;
	/**
	 * Static, so every instance shares it and each onPreExecute replaces it.
	 */
	public static CommonFunctions commonFunctions;
	InputStream mInputStreamis = null;
	JSONArray jArray01;
	int checkResponse = 0;

	@Override
	protected void onPreExecute() {
		// Created on the calling thread before doInBackground uses it.
		commonFunctions = new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... arg0) {
		JSONObject json = new JSONObject();
		try {
			json.put("user_id", GeneralValues.userid);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		Log.v("Json String is", "= "+ json);
		String mUrl = GeneralValues.assignwaitingtripsURL;
		Log.v("url is", "="+mUrl);
		try {
			mInputStreamis = commonFunctions.connectionEstablished(mUrl,json);

			if (mInputStreamis != null) {
				mResult = commonFunctions.convertResponseToString(mInputStreamis);
				Log.e("######  Result assign waiting trip", "" + mResult);
				// An empty body leaves checkResponse at 0.
				if (!mResult.equals("")) {
					checkResponse = 1;
				} 
			}else{
				checkResponse = 2;
			}
		}catch (Exception e) {
			Log.e("Exception ==",  " == "+e.toString());
			checkResponse = 6;
		}

		return null;
	}

	@Override
	protected void onPostExecute(JSONObject jso) {
		switch (checkResponse) {
		default:
			break;
		}
	}
}
