/*
 * Shows a map screen that follows another driver during an emergency. onCreate centres the map on
 * this device's last known position and publishes itself and the emergency driver's id through
 * GeneralValues. It then starts a profile request that fills in the cab number and a position
 * request, and MyCount repeats the position request about every 15 seconds. Results reach the
 * screen through the static updateMap, which uses the static map and text views set in onCreate.
 * onResume offers to close the screen once GeneralValues reports the emergency over.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.controller.DriverProfileController;
import sdei.ecabcaller.driver.model.DriverInfo;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

/*************************************************************************************
 				Emergency activity class to show map emergency location alert  
 *************************************************************************************/

public class EmergencyActivity extends AppBaseActivityMap implements View.OnClickListener, LocationListener
{
	@Override
	public void onClick(View v)
	{
	}

	ArrayList<Double> latitudeList = new ArrayList<Double>();
	ArrayList<Double> longitudeList = new ArrayList<Double>();
	static ArrayList<Double> latitudePolyList = new ArrayList<Double>();
	static ArrayList<Double> longitudePolyList = new ArrayList<Double>();

	MyCount myCount;
	Location location;
	/**
	 * Written by onLocationChanged with this device's newest fix.
	 */
	public static double lat, longitude;
	public static double lng, latitude;
	private static final double EARTH_RADIUS = 6378100.0;
	private int offset;
	private LocationManager locationManager;
	/**
	 * Static so the static updateMap can reach them without an instance; each onCreate reassigns
	 * them to the current layout.
	 */
	static TextView cabnoTxt, emergencyAddressTxt;

	public static GoogleMap map;
	private boolean gpsEnabled, wifiEnabled;

	private LocationManager mLocationManager;
	public static Context sApplicationContext;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.emergency);

		registerBaseActivityReceiver();

		emergencyAddressTxt = (TextView) findViewById(R.id.emergencyaddress);
		cabnoTxt = (TextView) findViewById(R.id.cabno);

		// Get Map
		map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMap();

		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		gpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		wifiEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		map.setMyLocationEnabled(true);
		// Get LocationManager object from System Service LOCATION_SERVICE
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Create a criteria object to retrieve provider
		Criteria criteria = new Criteria();
		// Get the name of the best provider
		provider = locationManager.getBestProvider(criteria, false);
		// Get Current Location
		location = locationManager.getLastKnownLocation(provider);

		// Without a cached fix the camera keeps its default position until updateMap moves it to
		// the driver.
		if (location != null)
		{
			CameraPosition cp = new CameraPosition.Builder().target(
					new LatLng(location.getLatitude(), location.getLongitude())).zoom(15).build();
			// Animating the camera
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
		}

		// Must precede both execute calls, because the tasks read the shared context, and this
		// screen is their caller, from GeneralValues.
		GeneralValues.sApplicationContext = this;
		GeneralValues.passclass = "Emergency";

		// SHOW DRIVER DETAILS

		GeneralValues.driver_id = GeneralValues.emergency_driver_id;

		new GetDriverProfileAsyncClass().execute();

		// DRIVER POSITION UPDATION TIMER
		GeneralValues.realTimePositionDriverId = GeneralValues.emergency_driver_id;
		new GetDriverPositionAsyncClass().execute();

		// 15000 ms total with 1000 ms ticks; only onFinish does work, so the position request is
		// re-sent roughly every 15 seconds.
		myCount = new MyCount(15000, 1000);
		myCount.start();

	}

	private String provider;

	/******************************************************************************************
				AsyncTask class for get driver profile for emergency situation 
	 ******************************************************************************************/

	public class GetDriverProfileAsyncClass extends AsyncTask<Void, Void, JSONObject>
	{
		ProgressDialog authDialog;
		InputStream is = null;
		Context context;
		String fname, lname, email, user_id, roleid, mCheckResponse;
		JSONArray jArray01;
		DriverInfo.Driver driver;

		String mMessage = null;
		String mResponse = null;
		String mResult = null;
		public CommonFunctions commonFunctions;
		InputStream mInputStreamis = null;

		/**
		 * Outcome code read by onPostExecute: 1 driver found, 2 no response stream, 3 empty
		 * response, 4 no driver in the reply, 6 any exception.
		 */
		int checkResponse = 0;

		@Override
		protected void onPreExecute()
		{
			// Captured on the UI thread before doInBackground runs; it is the context set by
			// onCreate.
			context = GeneralValues.sApplicationContext;
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... params)
		{
			JSONObject json = new JSONObject();
			try
			{
				json.put("user_id", GeneralValues.driver_id);
			}
			catch (JSONException e1)
			{
				e1.printStackTrace();
			}

			Log.v("Json String is", "= " + json);

			String mUrl = GeneralValues.serverPath + "driver_data";

			Log.v("url is", "=" + mUrl);

			try
			{
				mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);

				if (mInputStreamis != null)
				{
					mResult = commonFunctions.convertResponseToString(mInputStreamis);
					Log.v("Result for get driver profile is:", "" + mResult);

					// An empty body is reported as a conversion error (code 3) rather than parsed.
					if (!mResult.equals(""))
					{
						DriverProfileController replyController = new DriverProfileController();

						// store result
						replyController.init(mResult);

						driver = replyController.findDriver();

						if (driver != null)
						{
							// Stored globally so onPostExecute, back on the UI thread, can show
							// it.
							GeneralValues.cab_number = driver.get_cab_no();

							checkResponse = 1;
						}
						else
						{
							checkResponse = 4;
						}
					}
					else
					{
						checkResponse = 3;
					}
				}
				else
				{
					checkResponse = 2;
				}
			}
			catch (Exception e)
			{
				checkResponse = 6;
			}
			return null;

		}

		@Override
		protected void onPostExecute(JSONObject result)
		{
			// Success writes to the static cab number view; every other code goes to errorAndExit
			// with a matching message, and an unknown code does nothing.
			switch (checkResponse)
			{
				case 1:

					cabnoTxt.setText(GeneralValues.cab_number);
					break;

				case 2:
					commonFunctions.errorAndExit(context, "" + context.getText(R.string.error_http_connection));
					break;

				case 3:
					commonFunctions.errorAndExit(context, "" + context.getText(R.string.error_string_conversion));
					break;

				case 4:
					commonFunctions.errorAndExit(context, "" + context.getText(R.string.data_not_exist));
					break;

				case 5:
					commonFunctions.errorAndExit(context, "" + context.getText(R.string.data_not_exist));
					break;

				case 6:
					commonFunctions.errorAndExit(context, "" + context.getText(R.string.unexpected_error));
					break;

				case 7:
					commonFunctions.errorAndExit(context, "" + context.getText(R.string.already_activated));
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

	@Override
	public void onLocationChanged(Location newLocation)
	{
		// Stores the fix in the static fields and recentres the map without changing zoom.
		lat = newLocation.getLatitude();
		lng = newLocation.getLongitude();

		LatLng coordinate = new LatLng(lat, lng);

		Log.e("LAT ### " + lat, "LONG   ####" + lng);
		map.moveCamera(CameraUpdateFactory.newLatLng(coordinate));

	}

	/******************************************************************************************
						Function for show notification dialog 
	 ******************************************************************************************/
	public void Notificationdialog(final Context cntx)
	{

		// Asks the user to acknowledge that the emergency was cancelled; the second button is
		// hidden, so the only choice closes this screen.
		final Dialog myAlertDialog = new Dialog(cntx);

		myAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myAlertDialog.setContentView(R.layout.notification_dialog);

		TextView msgTxt = (TextView) myAlertDialog.findViewById(R.id.msg);

		Button button_one = (Button) myAlertDialog.findViewById(R.id.button1);
		Button button_two = (Button) myAlertDialog.findViewById(R.id.button2);

		msgTxt.setText("" + getString(R.string.emergency_cancelled));
		button_one.setText(cntx.getString(R.string.yes_btn_notification));
		button_two.setText(cntx.getString(R.string.no_btn_notification));
		button_two.setVisibility(View.GONE);

		button_one.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Clearing the flag first stops onResume from showing this dialog again.
				GeneralValues.emergencyOverFLAG = false;
				myAlertDialog.dismiss();
				finish();

			}

		});

		button_two.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{

				myAlertDialog.dismiss();
			}

		});

		myAlertDialog.show();
	}

	@Override
	public void onProviderDisabled(String provider)
	{
	}

	@Override
	public void onProviderEnabled(String provider)
	{
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		Log.e("Stop tracking.....", "----------");
		// Stops the repeating timer so no position request is started after the screen is gone.
		myCount.cancel();
		unRegisterBaseActivityReceiver();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Log.v("EMERGENCY OVER #####", "is  " + GeneralValues.emergencyOverFLAG);

		// Checked on every resume, so the cancellation notice appears as soon as the user returns
		// after the flag was raised.
		if (GeneralValues.emergencyOverFLAG)
		{
			Notificationdialog(EmergencyActivity.this);
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();

		// Leaving by the back key marks the emergency as no longer shown.
		GeneralValues.emergencyFLAG = false;
	}

	class MyCount extends CountDownTimer
	{
		public MyCount(long millisInFuture, long countDownInterval)
		{
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish()
		{

			// Republishes this screen as the shared context each cycle, since other screens may
			// have replaced it in between.
			GeneralValues.sApplicationContext = EmergencyActivity.this;
			GeneralValues.passclass = "Emergency";
			// DRIVER POSITION UPDATION TIMER
			GeneralValues.realTimePositionDriverId = GeneralValues.emergency_driver_id;
			new GetDriverPositionAsyncClass().execute();

			Log.i("Driver location updated", "TRUE");
			// Restarting from onFinish makes the timer loop until onDestroy cancels it.
			myCount.start();

		}

		@Override
		public void onTick(long millisUntilFinished)
		{
		}

	}

	/**
	 * Redraws the map around the latest driver position in GeneralValues: clears old markers, adds
	 * one driver marker, animates to zoom 15, and writes a reverse-geocoded address into the
	 * emergency text. If either coordinate string is null the map is only cleared.
	 */
	public static void updateMap(Context context)
	{
		map.clear();
		if (GeneralValues.realTimePositionDriverLat != null && GeneralValues.realTimePositionDriverLng != null)
		{
			Double d_lat = Double.parseDouble(GeneralValues.realTimePositionDriverLat);
			Double d_lng = Double.parseDouble(GeneralValues.realTimePositionDriverLng);

			BitmapFactory.decodeResource(context.getResources(), R.drawable.van);

			// Create marker
			map.addMarker(new MarkerOptions().position(new LatLng(d_lat, d_lng)).title(
					"Driver name: " + GeneralValues.realTimePositionDriverName).icon(
					BitmapDescriptorFactory.fromResource(R.drawable.marker_driver)));

			CameraPosition cp = new CameraPosition.Builder().target(new LatLng(d_lat, d_lng)).zoom(15).build();
			// Animating the camera
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));

			// GET ADDRESS FROM LAT AND LNG
			Geocoder coder = new Geocoder(context);
			String driverLocation = " ";
			List<Address> address = null;

			try
			{
				// Asks for up to 5 matches but uses only the first; any geocoder failure is
				// ignored and the address stays " ".
				address = coder.getFromLocation(d_lat, d_lng, 5);
			}
			catch (Exception e)
			{
			}

			if (address != null && !address.isEmpty())
			{
				Address loc1 = address.get(0);
				driverLocation = loc1.getAddressLine(0);
				// A second address line is appended only when the result has one, e.g. max index 1
				// gives "line0 line1".
				if (loc1.getMaxAddressLineIndex() > 0)
					driverLocation += " " + loc1.getAddressLine(1);
			}
			emergencyAddressTxt.setText(context.getResources().getString(R.string.emergency_situation_for) + " "
					+ GeneralValues.realTimePositionDriverName + "  " + driverLocation);
		}
	}

}
