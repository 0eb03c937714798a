/*
 * Fetches the drivers in the currently selected zone from the server and copies them into shared
 * static lists for the zone map. onPreExecute shows a progress dialog that cannot be cancelled and
 * creates the shared CommonFunctions helper. doInBackground posts {"zone_id": sSelectedZoneId} to
 * serverPath + "zone_drivers", parses the reply and records the outcome as a numeric code in
 * checkResponse. onPostExecute then dismisses the dialog and acts on that code on the UI thread.
 * Results travel only through GeneralValues and checkResponse, and the returned JSONObject is
 * always null.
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
import sdei.ecabcaller.driver.controller.GetDriverDataController;
import sdei.ecabcaller.driver.model.GetDriverData;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class GetDriversInZoneAsyncClass extends AsyncTask<Void, Void, JSONObject>{
    /**
     * Static, so every instance shares one helper. It is replaced in each onPreExecute, which
     * AsyncTask runs before doInBackground, so the background step finds it set.
     */
    public static CommonFunctions commonFunctions;
	ProgressDialog authDialog;
	Context context;
	
	InputStream is=null;
	String mResult=null;
	InputStream mInputStreamis=null;
	/**
	 * Outcome code written by doInBackground and read by onPostExecute: 1 drivers found, 2 no
	 * stream, 3 empty body, 4 empty driver list, 6 any exception. A value of 0 means nothing was
	 * set.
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
		// context must be assigned here, on the UI thread, before the dialog is shown and before
		// the background step and onPostExecute use it.
		context=GeneralValues.sApplicationContext;
		viewProgressVisible(context.getResources().getString(R.string.loading_drivers));
		commonFunctions=new CommonFunctions();
	}

	@Override
	protected JSONObject doInBackground(Void... params) {
		JSONObject json=new JSONObject();		
		try {
			json.put("zone_id", GeneralValues.sSelectedZoneId);
		} catch (JSONException e1) {e1.printStackTrace();}
		
		Log.v("Json String is",""+json);			
		String mUrl=GeneralValues.serverPath+"zone_drivers";
		Log.v("url is",""+mUrl);
		try {
			mInputStreamis=commonFunctions.connectionEstablished(mUrl,json);
			if(mInputStreamis!=null){
				mResult=commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for drivers is:",""+mResult);
				// A null string from the conversion would throw here and be caught below as code
				// 6.
				if(!mResult.equals("")){
					GetDriverDataController replyController=new GetDriverDataController();
					replyController.init(mResult);
					ArrayList<GetDriverData.Driver> drivers=replyController.findDriverList();
					// The four lists are replaced before the size check, so an empty reply leaves
					// them empty rather than holding the previous zone's drivers. Index i in each
					// list describes the same driver.
					GeneralValues.drivername = new ArrayList<String>();
					GeneralValues.driverlat = new ArrayList<String>();
					GeneralValues.driverlong = new ArrayList<String>();
					GeneralValues.driverCabNo = new ArrayList<String>();
					if(drivers.size()>0) {
						for (int i = 0; i < drivers.size(); i++) {
							GeneralValues.drivername.add(drivers.get(i).get_username());
							GeneralValues.driverlat.add(drivers.get(i).get_lat());
							GeneralValues.driverlong.add(drivers.get(i).get_lng());
							GeneralValues.driverCabNo.add(drivers.get(i).get_cab_number());
							Log.i("driver name","== "+drivers.get(i).get_username());
							Log.i("driver lat","== "+drivers.get(i).get_lat());
							Log.i("driver long","== "+drivers.get(i).get_lng());
						}
						checkResponse=1;
					}else{
						checkResponse=4;//no drivers in zone
					}
				}else{checkResponse=3;}//empty response
			} else{checkResponse=2;} //null inputstream
		} catch (Exception e) {checkResponse=6;}//exception(unexpected error)
		
		return null;
	}

	@Override
	protected void onPostExecute(JSONObject jso) {
		viewProgressGone();
		switch (checkResponse) {
		case 1:
			ViewZoneActivity.updateMap(context);
			break;
		case 2:
			commonFunctions.errorAndExit(context,"Error="+context.getText(R.string.error_http_connection));
			break;
		case 3:
			commonFunctions.errorAndExit(context,"Error="+context.getText(R.string.error_string_conversion));
			break;
		case 4:
			ViewZoneActivity.showZone(context);
			commonFunctions.errorAndExit(context,"No driver available in selected zone");
			break;
		case 5:
			commonFunctions.errorAndExit(context,"Error="+context.getText(R.string.data_not_exist));
			break;
		case 6:
			commonFunctions.errorAndExit(context,"Error="+context.getText(R.string.unexpected_error));
			break;
		case 7:
			commonFunctions.errorAndExit(context,"Error="+context.getText(R.string.already_activated));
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
