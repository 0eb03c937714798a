/*
 * Loads the logged-in driver's trips for the chosen booking period and hands them to
 * ShowTripsActivity for display. The driver id comes from saved preferences and the period from
 * GeneralValues.sBooking and sBookingData, with sBookingYearMonthCase added only for a month
 * booking. doInBackground posts that JSON to serverPath + "driver_trips", copies each trip into
 * eight parallel static arrays in GeneralValues and sets checkResponse. onPostExecute, on the UI
 * thread, dismisses the progress dialog, empties the trips list view, and either builds the list
 * or reports the failure. The AsyncTask result is always null, so data moves only through static
 * fields.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.MyTripsDataController;
import sdei.ecabcaller.driver.model.MyTripsData;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class GetTripsAsyncClass extends AsyncTask<Void, Void, JSONObject>{
    /**
     * Shared by all instances and recreated in onPreExecute, which runs before doInBackground
     * needs it.
     */
    public static CommonFunctions commonFunctions;
	ProgressDialog authDialog;
	Context context;
	
	InputStream is=null;
	String mResult=null;
	InputStream mInputStreamis=null;
	/**
	 * Outcome code handed from doInBackground to onPostExecute: 1 trips loaded, 2 no stream, 3
	 * empty body, 4 no trips, 6 exception.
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
		viewProgressVisible(context.getResources().getString(R.string.loading_mytrips));
		commonFunctions=new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		// Reads the context set in onPreExecute. A missing id yields an empty string, which is
		// still sent as driver_id.
		String id= PreferenceConnector.readString(context,"user_id", "");
		JSONObject json=new JSONObject();
		// The match ignores case, so "Month" and "MONTH" both add booking_year. Any other value
		// sends only driver_id, booking_data and booking.
		if(GeneralValues.sBooking.equalsIgnoreCase("month")){
			try {
				json.put("driver_id", id);
				json.put("booking_data", GeneralValues.sBookingData);
				json.put("booking", GeneralValues.sBooking);
				json.put("booking_year", GeneralValues.sBookingYearMonthCase);
			} catch (JSONException e1) {e1.printStackTrace();}
		}else{
			try {
				json.put("driver_id", id);
				json.put("booking_data", GeneralValues.sBookingData);
				json.put("booking", GeneralValues.sBooking);
			} catch (JSONException e1) {e1.printStackTrace();}
		}
		
		
		Log.v("Json String is",""+json);			
		String mUrl=GeneralValues.serverPath+"driver_trips";
		Log.v("url is",""+mUrl);
		try {
			mInputStreamis=commonFunctions.connectionEstablished(mUrl,json);
			if(mInputStreamis!=null){
				mResult=commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for myTrips is:",""+mResult);	
				// A null string from the conversion would throw here and be caught below as code
				// 6.
				if(!mResult.equals("")){
					MyTripsDataController replyController=new MyTripsDataController();
					replyController.init(mResult);
					ArrayList<MyTripsData.MyTrips> myTrips=replyController.findMyTripsList();
					int size=myTrips.size();
					// The arrays are only replaced when at least one trip came back, so an empty
					// reply leaves the previous arrays in place. Each array is sized to the trip
					// count, and slot i of every array belongs to trip i.
					if(size>0){
						GeneralValues.sBookingIds = new String[size];
						GeneralValues.pick_up_addresses = new String[size];
						GeneralValues.destination = new String[size];
						GeneralValues.booking_dates = new String[size];
						GeneralValues.booking_time = new String[size];
						GeneralValues.dropoff_dates = new String[size];
						GeneralValues.dropoff_times = new String[size];
						GeneralValues.status = new String[size];
					     for (int i = 0; i < myTrips.size(); i++) {
					    	 GeneralValues.sBookingIds[i]=myTrips.get(i).get_bookingId();
					    	 GeneralValues.pick_up_addresses[i]=myTrips.get(i).get_pick_up_address();
					    	 GeneralValues.destination[i]=myTrips.get(i).get_destination();
					    	 GeneralValues.booking_dates[i]=myTrips.get(i).get_booking_date();
					    	 GeneralValues.booking_time[i]=myTrips.get(i).get_booking_time();
					    	 GeneralValues.status[i]=myTrips.get(i).get_status();
					    	 GeneralValues.dropoff_dates[i]=myTrips.get(i).get_dropoff_date();
					    	 GeneralValues.dropoff_times[i]=myTrips.get(i).get_dropoff_time();
					    }
						 checkResponse=1;
					}else{
						checkResponse=4; //no trips in response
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
		Log.i("checkResponse== ","================== "+checkResponse);
		// Cleared before the switch, so the old rows disappear whatever the outcome, and
		// CreateList in case 1 starts from an empty container.
		ShowTripsActivity.my_trips_list.removeAllViews();

		switch (checkResponse) {
		case 1:
			ShowTripsActivity.CreateList(context);
			break;
		case 2:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.error_http_connection));
			break;
		case 3:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.error_string_conversion));
			break;
		case 4:
			// Shows the no-trips toast and then closes the screen. The cast on the next line
			// requires sApplicationContext to hold an Activity, or it throws ClassCastException.
			Toast.makeText(context,context.getResources().getString(R.string.no_trips),Toast.LENGTH_SHORT).show();
			((Activity)context).finish();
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
