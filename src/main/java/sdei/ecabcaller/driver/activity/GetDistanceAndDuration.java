/*
 * Asks the Google Distance Matrix web service for the distance and travel time between the origin
 * and destination held in GeneralValues. onPreExecute takes the context from
 * GeneralValues.sApplicationContext. doInBackground builds a GET URL, parses the reply with
 * GoogleDurationController into mDistance and mDuration, and sets checkPassengerResponse.
 * onPostExecute shows an error through errorAndExit for the failure codes; on success, code 1, the
 * results stay only in this task's fields.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.GoogleDurationController;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class GetDistanceAndDuration extends AsyncTask<Void, Void, JSONObject>
{
	private Context context;
	ProgressDialog authDialog;
	CommonFunctions commonFunctions;
	InputStream is = null;
	StringBuilder sb= null;
	JSONArray jArray, jArray01, dataArray;
	String driverCreatedOn, mDuration, mDistance;
	int driverOnlineId, driverOnlineStatusId;
	String mResult = null, mCheckResponse;
	boolean activatedDriver = false;
	int onlineIdIs = 0;

	InputStream mInputStreamis = null;

	int checkPassengerResponse = 0;



	@Override
	protected void onPreExecute(){

		context = GeneralValues.sApplicationContext;
		commonFunctions = new CommonFunctions();
	}
	@Override
	protected JSONObject doInBackground(Void... params) 
	{ 

		// Each point is joined as lat,lng, for example origins=30.7,76.7&destinations=30.9,76.8;
		// the values are concatenated as they are, without URL encoding.
		String distanceMatrixUrl = "http://maps.googleapis.com/maps/api/distancematrix/json?origins="+GeneralValues.originLat
				+","+GeneralValues.OriginLng+"&destinations="+GeneralValues.destLat
				+","+GeneralValues.destLng+"&sensor=false";
		Log.v("URL for the distance and time","==="+distanceMatrixUrl);


		try
		{

			// Uses the one-argument connectionEstablished, sending no JSON body, unlike the server
			// tasks.
			mInputStreamis = commonFunctions.connectionEstablished(distanceMatrixUrl);
			Log.v("mInputStreamis","==="+distanceMatrixUrl);

			if(mInputStreamis!=null)
			{
				mResult= commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("mResult for the distance and time","==="+mResult);
				if(!mResult.equals(""))
				{
					GoogleDurationController replyController = new GoogleDurationController();
					replyController.init(mResult);
					// The status is read and logged but does not decide the code; any non-empty
					// reply becomes code 1.
					String mStatus=replyController.findStatus();
					Log.v("mStatus1==>", "=="+mStatus);

					mDistance=replyController.findDistance();
					Log.e("mDistance for the distance and time==>", "=="+mDistance);


					mDuration=replyController.findDuration();
					Log.e("mDuration for the distance and time==>", "=="+mDuration);

					checkPassengerResponse = 1;

				}
				else
				{
					checkPassengerResponse = 3;
				}

			}
			else
			{//no Http Connection
				checkPassengerResponse = 2;
			}

		}
		catch(Exception e)
		{
			Log.v("Exception",e.toString());
			// Any exception is logged and becomes code 6, which shows a fixed text rather than a
			// string resource.
			checkPassengerResponse = 6;
		}
		return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso)
		{//got the result
			// Code 1 has no case, so a successful lookup shows nothing here.
			switch(checkPassengerResponse)
			{
			case 2:// Couldn't establish connection
				commonFunctions.errorAndExit(context,""+context.getText(R.string.error_http_connection));

				break;
			case 3:// got a bad response
				commonFunctions.errorAndExit(context,""+context.getText(R.string.error_string_conversion));

				break;
			case 4:// not successful
				commonFunctions.errorAndExit(context,""+context.getText(R.string.data_not_exist));
				break;
			case 5:// Data not exist
				commonFunctions.errorAndExit(context,""+context.getText(R.string.data_not_exist));
				break;
			case 6:// Error occurred
				commonFunctions.errorAndExit(context,"Error occured------ ");
				break;
			case 7://already activated
				commonFunctions.errorAndExit(context,""+context.getText(R.string.already_activated));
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
