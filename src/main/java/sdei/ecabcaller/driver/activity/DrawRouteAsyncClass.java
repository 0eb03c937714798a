/*
 * Fetches a driving route from the Google Directions web service between the origin and
 * destination coordinates in GeneralValues, then hands it to BookingInProgress on the UI thread.
 * doInBackground fills the shared polyline string and three index-aligned lists (step text, end
 * latitude, end longitude) and sets checkResponse to 1 on success. onPostExecute acts only on that
 * flag. GeneralValues.sApplicationContext must be set before execute, since onPreExecute captures
 * it.
 */
package sdei.ecabcaller.driver.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import sdei.ecabcaller.driver.util.GeneralValues;

/******************************************************************************************
                       AsyncTask class for Map route between Customer and Driver 
 ******************************************************************************************/

class DrawRouteAsyncClass extends AsyncTask<Void, Void, JSONObject>
{
	ProgressDialog authDialog;
	InputStream is = null;
	Context context;
	String fname, lname, email, user_id, roleid, mCheckResponse;
	ArrayList<String> instruction, lat, lng;
	ArrayList<Double> latitudeList = new ArrayList<Double>();
	ArrayList<Double> longitudeList = new ArrayList<Double>();
	ArrayList<Double> latitudePolyList = new ArrayList<Double>();
	ArrayList<Double> longitudePolyList = new ArrayList<Double>();
	String mResult = null;
	InputStream mInputStreamis = null;

	int checkResponse = 0;
	/**
	 * Static, so the encoded points of the last parsed route outlive this task and are shared by
	 * every instance.
	 */
	public static String polyline = "";

	@Override
	protected void onPreExecute()
	{
		context = GeneralValues.sApplicationContext;
		Log.e("INSIDE CityDataAsyncClass()", "<><><><><><><><<><><><><<><><><><><><><><><>");
	}

	@Override
	protected JSONObject doInBackground(Void... params)
	{
		// Coordinates are concatenated as stored in GeneralValues, with no encoding.
		String url = "http://maps.googleapis.com/maps/api/directions/json?origin=" + GeneralValues.originLat + ","
				+ GeneralValues.OriginLng + "&destination=" + GeneralValues.destLat + "," + GeneralValues.destLng
				+ "&sensor=true&mode=driving";
		JSONParser jParser = new JSONParser();

		Log.v("the url for path  ", "" + url);
		JSONObject json = jParser.getJSONFromUrl(url);
		Log.v("the response is  ", "  " + json);

		try
		{
			if (json != null)
			{
				JSONArray routes = json.getJSONArray("routes");

				// Each route overwrites polyline and rebuilds the three lists, so if several
				// routes come back only the last one reaches onPostExecute.
				for (int i = 0; i < routes.length(); i++)
				{
					JSONObject route = routes.getJSONObject(i);

					polyline = route.getJSONObject("overview_polyline").getString("points");
					Log.d("the polyline  is", "" + polyline);

					// Only the first leg is read; with no waypoints in the request a route has one
					// leg from origin to destination.
					JSONArray stepsArray = route.getJSONArray("legs").getJSONObject(0).getJSONArray("steps");

					int count = stepsArray.length();

					instruction = new ArrayList();
					lat = new ArrayList();
					lng = new ArrayList();

					for (int k = 0; k < count; k++)
					{
						// Html.fromHtml strips the markup from the step text, and the "" prefix
						// turns the styled result into a plain String.
						instruction.add("" + Html.fromHtml(stepsArray.getJSONObject(k).getString("html_instructions")));

						JSONObject end_point = stepsArray.getJSONObject(k).getJSONObject("end_location");

						lat.add(end_point.getString("lat"));
						lng.add(end_point.getString("lng"));

						Log.e("HERERE..... the instruction is", instruction.get(k) + "");
						Log.e("HERERE..... the lat is" + lat.get(k), "the lng is" + lng.get(k));
					}
					// Reached only after every step of a route parsed; an error before any route
					// completes leaves it at 0, and onPostExecute then shows nothing.
					checkResponse = 1;
				}
			}
		}

		catch (Exception e)
		{
			Log.e("EXCEPTION ISSS", "" + e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(JSONObject result)
	{
		if (checkResponse == 1)
		{
			BookingInProgress.decodePolyLine(polyline);
			Double.parseDouble(GeneralValues.originLat);
			Double.parseDouble(GeneralValues.OriginLng);

			Double.parseDouble(GeneralValues.destLat);
			Double.parseDouble(GeneralValues.destLng);

			BookingInProgress.routeShown = true;
			BookingInProgress.ShowDirections(instruction, lat, lng, context);
		}

	}

	public void viewProgressGone()
	{
		authDialog.dismiss();
	}

	/**
	 * Uses the context captured in onPreExecute, so call it only after execute; viewProgressGone
	 * expects this dialog to exist.
	 */
	public void viewProgressVisible(String message)
	{
		authDialog = ProgressDialog.show(context, "", message, true, false);
	}
}
