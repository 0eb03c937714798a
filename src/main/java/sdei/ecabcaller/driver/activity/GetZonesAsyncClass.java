/*
 * Loads the zones available to the logged-in driver and shows them in whichever zone list screen
 * asked for them. doInBackground posts the driver id from preferences to GeneralValues.GetZonesUrl
 * and rebuilds eight parallel static lists in GeneralValues. These hold ids, names, lat/lng
 * strings, map centres, the raw waiting-trip and driver counts, and display labels that join each
 * name with one of those counts. checkResponse carries the outcome to onPostExecute, which
 * dismisses the progress dialog and, on success, attaches the adapter of the screen named by
 * GeneralValues.passclasszones.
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
import sdei.ecabcaller.driver.controller.ZoneDataController;
import sdei.ecabcaller.driver.model.ZoneData;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class GetZonesAsyncClass extends AsyncTask<Void, Void, JSONObject>{
    public static CommonFunctions commonFunctions;
	ProgressDialog authDialog;
	Context context;
	
	InputStream is=null;
	String mResult=null;
	InputStream mInputStreamis=null;
	/**
	 * Outcome code: 1 zones stored, 2 no stream, 3 empty body, 6 exception. An empty zone list
	 * sets no code, so it stays 0, matches no case, and onPostExecute only dismisses the dialog.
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
		viewProgressVisible(context.getResources().getString(R.string.loading_zones));
		commonFunctions=new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		// Uses the context assigned in onPreExecute. A missing user_id is sent as an empty string.
		String id=      PreferenceConnector.readString(context,"user_id", "");
		JSONObject json=new JSONObject();		
		try {
			json.put("driver_id", id);
		} catch (JSONException e1) {e1.printStackTrace();}
		
		Log.v("Json String is","= "+json);			
		String mUrl=GeneralValues.GetZonesUrl;
		Log.v("url is","="+mUrl);
		try {
			mInputStreamis=commonFunctions.connectionEstablished(mUrl,json);
			if(mInputStreamis!=null){
				mResult=commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for get driver profile is:",""+mResult);	
				// A null string from the conversion would throw here and be caught below as code
				// 6.
				if(!mResult.equals("")){
					ZoneDataController replyController=new ZoneDataController();
					replyController.init(mResult);
					ArrayList<ZoneData.Zone> zones=replyController.findZoneList();
					// All eight lists are replaced before the size check, so an empty reply leaves
					// them empty. Index i in each list describes the same zone.
					GeneralValues.zoneIds = new ArrayList<String>();
					GeneralValues.zoneNames = new ArrayList<String>();
					GeneralValues.zoneLatLng = new ArrayList<String>();
					GeneralValues.zoneMapCenter = new ArrayList<String>();
					GeneralValues.zoneNamesWaitingTrips = new ArrayList<String>();
					GeneralValues.zoneNamesDrivers = new ArrayList<String>();
					GeneralValues.noOfDrivers = new ArrayList<String>();
					GeneralValues.noOfWaitingTrips = new ArrayList<String>();
					if(zones.size()>0) {
						for (int i = 0; i < zones.size(); i++) {
							GeneralValues.zoneIds.add(zones.get(i).get_id());
							GeneralValues.zoneNames.add(zones.get(i).get_name());
							GeneralValues.zoneLatLng.add(zones.get(i).get_latlng());
							GeneralValues.zoneMapCenter.add(zones.get(i).get_map_center());

							//adding zone name along with no of waiting trips
							String waitingtrips=zones.get(i).get_waiting_trips();
							GeneralValues.noOfWaitingTrips.add(waitingtrips);
							// Label example: the name "Central" with a waiting-trip count of "3"
							// becomes "Central  (3)", with two spaces before the parenthesis. The
							// driver label on the next lines is built the same way.
							GeneralValues.zoneNamesWaitingTrips.add(zones.get(i).get_name()+"  ("+waitingtrips+")");

							//adding zone name along with no of drivers
							String drivers=zones.get(i).get_no_of_drivers();
							GeneralValues.noOfDrivers.add(drivers);
							GeneralValues.zoneNamesDrivers.add(zones.get(i).get_name()+"  ("+drivers+")");

							Log.i("zone id","== "+zones.get(i).get_id());
							Log.i("zone name","== "+zones.get(i).get_name());
						}
						checkResponse=1;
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
			// Both matches ignore case. Any other value of passclasszones leaves both lists
			// without a new adapter.
			if(GeneralValues.passclasszones.equalsIgnoreCase("ViewZone")) {
				ViewZoneZonesActivity.view_zone_list.setAdapter(ViewZoneZonesActivity.listAdapter);
			}else if(GeneralValues.passclasszones.equalsIgnoreCase("waitingtrip")) {
				WaitingTripZonesActivity.waiting_zones_list.setAdapter(WaitingTripZonesActivity.listAdapter);


			}
			break;
		case 2:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.error_http_connection));
			break;
		case 3:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.error_string_conversion));
			break;
		case 4:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.wrong_username_password));
			break;
		case 5:
			commonFunctions.errorAndExit(context,""+context.getText(R.string.data_not_exist));
			break;
		case 6:
			// Code 6 comes from any exception in doInBackground and is reported as having no
			// zones. The finish call requires sApplicationContext to be an Activity, or the cast
			// throws.
			Toast.makeText(context,"No zones in this city",Toast.LENGTH_SHORT).show();
			((Activity)context).finish();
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
