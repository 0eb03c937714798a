/*
 * Fetches one driver's real-time position for GeneralValues.realTimePositionDriverId from the
 * server's driver_realtimelocation endpoint. doInBackground posts driver_id, and when the reply
 * yields a driver with name, latitude and longitude, it stores them in the realTimePositionDriver
 * globals and sets code 1. onPostExecute then redraws the map through EmergencyActivity.updateMap,
 * but only when GeneralValues.passclass is Emergency. No dialog is shown, and the failure codes
 * produce no message.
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

import sdei.ecabcaller.driver.controller.RealTimeDriverPositionController;
import sdei.ecabcaller.driver.model.RealTimeDriverPositionData;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class GetDriverPositionAsyncClass extends AsyncTask<Void, Void, JSONObject>
{
	String fname, email, lname, roleid, user_id;
	Context context;
	ProgressDialog authDialog;
	public static CommonFunctions commonFunctions;
	InputStream is = null;
	String mResult = null, mCheckResponse;
	JSONArray jArray01;
	InputStream mInputStreamis = null;

	int checkResponse = 0;



	@Override
	protected void onPreExecute(){

		// get the application context from global class
		context = GeneralValues.sApplicationContext;
		commonFunctions = new CommonFunctions();
	}
	@Override
	protected JSONObject doInBackground(Void... params) 
	{ 
		JSONObject json = new JSONObject();
		try {
			json.put("driver_id", GeneralValues.realTimePositionDriverId);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Log.v("Json String is",""+json);
		String mUrl = GeneralValues.serverPath+"driver_realtimelocation";
		Log.v("url is",""+mUrl);

		try
		{
			mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
			if(mInputStreamis!=null)
			{
				mResult= commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for drivers is:",""+mResult);
				if(!mResult.equals(""))
				{
					RealTimeDriverPositionController replyController = new RealTimeDriverPositionController();
					replyController.init(mResult);
					RealTimeDriverPositionData.Driver driver = replyController.findDriver();
					// All four checks must pass; otherwise checkResponse stays 0 and the globals
					// keep the previous position.
					if(driver != null && driver.get_user_name() != null && driver.get_lat() != null && driver.get_lng() != null)
					{
						GeneralValues.realTimePositionDriverName = driver.get_user_name();
						GeneralValues.realTimePositionDriverLat = driver.get_lat();
						GeneralValues.realTimePositionDriverLng = driver.get_lng();
						checkResponse = 1;
					}
				}
				else
				{
					checkResponse = 3;
				}

			}
			else
			{//no Http Connection
				checkResponse = 2;
			}

		}
		catch(Exception e)
		{
			// Exceptions become code 6, which onPostExecute ignores, as it does codes 0, 2 and 3.
			checkResponse = 6;
		}
		return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso)
		{//got the result
			switch(checkResponse)
			{
			case 1:

				// Matched case-insensitively; other screens get no callback, and the new position
				// simply stays in the globals.
				if(GeneralValues.passclass.equalsIgnoreCase("Emergency"))
				{
					EmergencyActivity.updateMap(context);
				}

				break;
			}
		}


		public void viewProgressGone()
		{
			authDialog.dismiss();
		}

		public void viewProgressVisible(String message)
		{
			authDialog = ProgressDialog.show(context, "", message, true, false);
		}

}
