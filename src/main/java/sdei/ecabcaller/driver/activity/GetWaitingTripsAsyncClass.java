/*
 * Fetches the trips waiting in the selected zone and points WaitingTripActivity's list at its
 * adapter once they are stored. doInBackground posts {"zone_id": sSelectedZoneId} to
 * GeneralValues.GetWaitingTripsUrl and fills GeneralValues.waitingTripsIds, taxitypeIds and
 * taxitypes from the parsed reply. It records the outcome in checkResponse, which onPostExecute
 * reads on the UI thread after dismissing the progress dialog. onPreExecute must run first because
 * it sets context and the static helper used by the background step.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.WaitingTripsDataController;
import sdei.ecabcaller.driver.model.WaitingTripsData;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class GetWaitingTripsAsyncClass extends AsyncTask<Void, Void, JSONObject>{
    public static CommonFunctions commonFunctions;
	ProgressDialog authDialog;
	Context context;
	
	InputStream is=null;
	String mResult=null;
	InputStream mInputStreamis=null;
	/**
	 * Outcome code: 1 trips stored, 2 no stream, 3 empty body, 4 no waiting trips, 6 exception.
	 */
	int checkResponse=0;
	String user_id;
	String mCheckResponse;
	JSONArray jArray01;
	String email;
	String fname;
	String lname;
	String roleid;


	@Override
	protected void onPreExecute() {
		context=GeneralValues.sApplicationContext;
		viewProgressVisible(context.getResources().getString(R.string.loading_waiting_trips));
		commonFunctions=new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		PreferenceConnector.readString(context,"user_id", "");
		JSONObject json=new JSONObject();		
		try {
			json.put("zone_id", GeneralValues.sSelectedZoneId);
		} catch (JSONException e1) {e1.printStackTrace();}
		
		Log.v("Json String is",""+json);			
		String mUrl=GeneralValues.GetWaitingTripsUrl;
		Log.v("url is",""+mUrl);
		try {
			mInputStreamis=commonFunctions.connectionEstablished(mUrl,json);
			if(mInputStreamis!=null){
				mResult=commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for WaitingTrips is:",""+mResult);	
				// A null string from the conversion would throw here and be caught below as code
				// 6.
				if(!mResult.equals("")){
					WaitingTripsDataController replyController=new WaitingTripsDataController();
					replyController.init(mResult);
					ArrayList<WaitingTripsData.WaitingTrips> WaitingTrips=replyController.findWaitingTripsList();
					int size=WaitingTrips.size();
					Log.e("NUMBER OF WAITING TRIPS IN ZONE == "+GeneralValues.sSelectedZoneId,"is  "+size);
					// Storage is replaced only when trips exist. The two arrays are sized to the
					// count and the list grows to the same length, so index i in all three refers
					// to trip i. taxitypeIds receives each trip's get_taxi_name value.
					if(size>0){
						GeneralValues.waitingTripsIds=new String[size];
						GeneralValues.taxitypeIds=new String[size];
						GeneralValues.taxitypes=new ArrayList<String>();
					     for (int i = 0; i < WaitingTrips.size(); i++) {
					    	 GeneralValues.waitingTripsIds[i]=WaitingTrips.get(i).get_id();
					    	 GeneralValues.taxitypeIds[i]=WaitingTrips.get(i).get_taxi_name();
					    	 GeneralValues.taxitypes.add(WaitingTrips.get(i).get_taxi_type());
					     }
						 checkResponse=1;
					}else{
						checkResponse=4; //no waiting trips in response
					}			
				}else{checkResponse=3;} //empty response
			} else{checkResponse=2;}//null inputstream
		} catch (Exception e) {
			Log.e("Exception =="," == "+e.toString());
			checkResponse=6;//exception
		}
		return null;
	}

	@Override
	protected void onPostExecute(JSONObject jso) {
		viewProgressGone();
		switch (checkResponse) {
		case 1:
			// Attaching happens here on the UI thread, after the background step has filled the
			// shared arrays.
			WaitingTripActivity.waiting_trips_list.setAdapter(WaitingTripActivity.listAdapter);
			
			break;
		case 2:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.error_http_connection));
			break;
		case 3:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.error_string_conversion));
			break;
		case 4:
			// Detaches the adapter so no rows from an earlier load stay visible, then passes the
			// no-trips message to errorAndExit.
			WaitingTripActivity.waiting_trips_list.setAdapter(null);
			commonFunctions.errorAndExit(context,context.getResources().getString(R.string.no_trips_zone));
			break;
		case 5:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.data_not_exist));
			break;
		case 6:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.unexpected_error));
			break;
		case 7:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.already_activated));
			break;
		}
	}

	public void viewProgressGone(){
		authDialog.dismiss();
	}
	public void viewProgressVisible(String message){
		authDialog = ProgressDialog.show(context,"",message,true,false);
	}	
}//end of main class
