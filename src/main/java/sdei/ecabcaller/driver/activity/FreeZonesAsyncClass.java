/*
 * Loads the free zones for the stored user_id and hands them to FreeZonesActivity. onPreExecute
 * takes the screen from GeneralValues.sApplicationContext and shows a progress dialog.
 * doInBackground posts user_id to GetFreeZonesUrl, replaces GeneralValues.zoneIds and zoneNames
 * with new lists in matching order, and records a status in checkResponse. onPostExecute dismisses
 * the dialog and, on code 1, attaches FreeZonesActivity.listAdapter to the static list.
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
import sdei.ecabcaller.driver.controller.FreeZoneDataController;
import sdei.ecabcaller.driver.model.FreeZoneData;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

class FreeZonesAsyncClass extends AsyncTask<Void, Void, JSONObject>
{
	Context context;
	ProgressDialog authDialog;
	public static CommonFunctions commonFunctions;
	InputStream is = null;
	String mResult = null, mMessage = null, mCheckResponse, mResponse=null;
	JSONArray jArray01;

	InputStream mInputStreamis = null;

	int checkResponse = 0;



	@Override
	protected void onPreExecute(){

		// get the application context from global class
		context = GeneralValues.sApplicationContext;
		viewProgressVisible(context.getResources().getString(R.string.loading_free_zones));
		commonFunctions = new CommonFunctions();

	}
	@Override
	protected JSONObject doInBackground(Void... params) 
	{ 
		String id = PreferenceConnector.readString(context, "user_id", ""); 

		JSONObject json = new JSONObject();
		try {
			json.put("user_id", id);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		Log.v("Json String is",""+json);
		String mUrl = GeneralValues.GetFreeZonesUrl;
		Log.v("url is",""+mUrl);

		
			// Unlike the other tasks, this call sits in no try block, so an exception from the
			// connection or parsing propagates out of doInBackground instead of becoming a status
			// code.
			mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
			if(mInputStreamis!=null)
			{
				mResult= commonFunctions.convertResponseToString(mInputStreamis);
				Log.v("Result for zones is:",""+mResult);
				if(!mResult.equals(""))
				{
					FreeZoneDataController replyController = new FreeZoneDataController();
					replyController.init(mResult);
					mResponse = replyController.findResponse();
					
					// Matched with contains, which is case-sensitive, so any response word holding
					// failure counts; everything else is read as a zone list.
					if(mResponse.contains("failure"))
					{
						mMessage = replyController.findMessage();
						checkResponse = 5;						
					}
					else
					{
						ArrayList<FreeZoneData.Zone> zones = replyController.findFreeZoneList();
						// New lists are built on the background thread and filled in step, so
						// zoneIds.get(i) and zoneNames.get(i) always describe the same zone.
						GeneralValues.zoneIds = new ArrayList<String>();
						GeneralValues.zoneNames = new ArrayList<String>();

						// With zero zones both lists stay empty and checkResponse keeps 0, so
						// onPostExecute only dismisses the dialog and the list gets no adapter.
						if(zones.size() > 0)
						{
							for(int i=0;i<zones.size();i++)
							{
								GeneralValues.zoneIds.add(zones.get(i).get_id());
								GeneralValues.zoneNames.add(zones.get(i).get_name());
								Log.i("zone id", "== "+zones.get(i).get_id());
								Log.i("zone name", "== "+zones.get(i).get_name());
							}
							checkResponse = 1;																							
						}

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

		return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso)
		{//got the result
			viewProgressGone();
			switch(checkResponse)
			{
			case 1:

				// The adapter is attached only after the lists are filled, so the list reads the
				// new zoneNames.
				FreeZonesActivity.free_zones_list.setAdapter(FreeZonesActivity.listAdapter);
				
				
				
				break;
			case 2:// Couldn't establish connection
				commonFunctions.errorAndExit(context,""+context.getText(R.string.error_http_connection));

				break;
			case 3:// got a bad response
				commonFunctions.errorAndExit(context,""+context.getText(R.string.error_string_conversion));

				break;
			case 4:// not successful
				commonFunctions.errorAndExit(context,""+context.getText(R.string.wrong_username_password));
				break;
			case 5:// server reported failure
				// Shows the server's message and closes the zones screen.
				Toast.makeText(context, mMessage, Toast.LENGTH_SHORT).show();
				((Activity)context).finish();
				break;
			case 6:// no zones
				Toast.makeText(context, "No zones in this city", Toast.LENGTH_SHORT).show();
				((Activity)context).finish();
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
