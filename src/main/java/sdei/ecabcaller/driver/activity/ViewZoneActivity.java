/*
 * Shows one selected zone on a Google map with markers for the drivers in it, plus an emergency
 * panel whose visibility follows the "emergency_situation" preference. The zone index and all
 * zone, driver and emergency data live in static GeneralValues fields. The static map field links
 * the activity to the static methods updateMap and showZone, so those can draw only after onCreate
 * has assigned it. Each onResume clears the map and starts GetDriversInZoneAsyncClass. updateMap
 * puts a marker on each driver that has both coordinates and then calls showZone, which draws the
 * zone polygon and fits the camera to it.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Locale;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

public class ViewZoneActivity extends AppBaseActivityMap implements
		View.OnClickListener, LocationListener {

	public static double lat;
	public static double lng;
	public static double latitude;
	public static double longitude;
	private static final double EARTH_RADIUS = 6378100.0;
	private String provider;
	Location location;
	public static Context sApplicationContext;
	/**
	 * Static so that showZone and updateMap can reach it without an instance; onCreate overwrites
	 * it, so it always holds the map of the most recently created screen.
	 */
	public static GoogleMap map;
	private int selectZonePostion;
	private int offset;
	static ArrayList<Double> latitudePolyList = new ArrayList<Double>();
	static ArrayList<Double> longitudePolyList = new ArrayList<Double>();
	ArrayList<Double> latitudeList = new ArrayList<Double>();
	ArrayList<Double> longitudeList = new ArrayList<Double>();
	String[] zones = { "Zone 1", "Zone 2", "Zone 3" };
	Button emergencybtn, emergencyCancelBtn;
	public static Spinner selectZoneSpinner;
	LinearLayout emergencyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.viewzones);
		registerBaseActivityReceiver();

		selectZoneSpinner = (Spinner) findViewById(R.id.selectzone);
		emergencybtn = (Button) findViewById(R.id.btn_emergency);
		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
		emergencyLayout.setVisibility(View.GONE);

		emergencyCancelBtn = (Button) findViewById(R.id.emergency_cancel);

		String emegencyStatus = PreferenceConnector.readString(
				ViewZoneActivity.this, "emergency_situation", "off");
		// onCreate can only turn the panel on here, after hiding it above; onResume sets it either
		// way on every return to the screen.
		if (emegencyStatus.equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);
		}

		emergencyCancelBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonFunctions.GetLocation(ViewZoneActivity.this);
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.sApplicationContext = ViewZoneActivity.this;
				new CancelEmergencyAsyncClass().execute();
			}
		});

		emergencybtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A press does nothing while the panel is visible, so the emergency task is not
				// started again while one is shown; only this path sets EmergencyReason, to "3",
				// and the cancel path leaves it unchanged.
				if (emergencyLayout.getVisibility() == View.GONE) {
					CommonFunctions.GetLocation(ViewZoneActivity.this);
					GeneralValues.emergencyCommon = emergencyLayout;
					GeneralValues.EmergencyReason = "3";
					GeneralValues.sApplicationContext = ViewZoneActivity.this;
					new EmergencyAsyncClass().execute();
				}
			}
		});

		SupportMapFragment mapFragment = ((SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(R.id.map));
		map = mapFragment.getMap();

		map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
			public boolean onMarkerClick(Marker marker) {

				// Returning true consumes the tap, so the map's default reaction (opening the
				// title and snippet window and centring on the marker) does not happen.
				return true;
			}

		});

		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		gpsEnabled = mLocationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		wifiEnabled = mLocationManager
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		map.setMyLocationEnabled(true);

		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Criteria criteria = new Criteria();

		// With an empty Criteria and enabledOnly set to false, the chosen provider may be switched
		// off, and its last known fix may then be null.
		provider = locationManager.getBestProvider(criteria, false);

		location = locationManager.getLastKnownLocation(provider);

		// With no cached fix the camera stays where the map starts; with one it animates to that
		// point at street-level zoom 15.
		if (location != null) {
			CameraPosition cp = new CameraPosition.Builder()
					.target(new LatLng(location.getLatitude(), location
							.getLongitude())).zoom(15).build();

			map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
		}

		selectZoneSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {

					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

	}

	/*
	 * Shows the selected zone as a polygon and moves the camera so that the
	 * whole zone is visible.
	 */
	public static void showZone(Context cntx) {
		
		try {
			int positon = GeneralValues.sSelectedZoneposition;
			LatLngBounds.Builder builder = new LatLngBounds.Builder();
			// The index is the row the user tapped in the zone list, so zoneLatLng must be in the
			// same order as that list; each entry holds the zone's points separated by commas.
			String[] latlongPair = GeneralValues.zoneLatLng.get(positon).split(
					",");
			int size = latlongPair.length;
			Log.e("Fetching the lat long from " + positon, " has  size == "
					+ size);
		

			/*
			 * Outline of the zone; only the polygon is added to the map
			 */
			PolylineOptions line = new PolylineOptions();

			line.width(1).color(Color.RED);

			PolygonOptions polygon = new PolygonOptions();

			polygon.strokeWidth(5);
			polygon.strokeColor(Color.RED);

			for (int i = 0; i < size; i++) {
				String[] splitt;
				Log.e("------------------ " + i, " -------" + latlongPair[i]);
				latlongPair[i] = latlongPair[i].trim();
				// Each pair is "longitude latitude"
				splitt = latlongPair[i].split(" ");
				// A pair that does not parse, or has no space, is logged and skipped, so the
				// polygon keeps only the readable points.
				try {
					Log.v("--------splitt[0] === " + splitt[0], " ------- splitt[1] ==== " + splitt[1]);
					// For example, the pair " 77.2 28.6" is trimmed and split into "77.2" and
					// "28.6", giving LatLng(28.6, 77.2). A pair with two spaces, "77.2  28.6",
					// splits into "77.2", "" and "28.6", so parsing the empty second token throws
					// and the point is dropped.
					double from_lng = Double.parseDouble(splitt[0]);
					double from_lat = Double.parseDouble(splitt[1]);
					LatLng position = new LatLng(from_lat, from_lng);
					builder.include(position);
					line.add(position);
					polygon.add(position);
				} catch (Exception e2) {
					Log.e("Exception ------- ", " == " + e2.toString());
				}

			}
			// The first point is added again to close the outline. A polygon closes itself, so
			// only the line needs it. An unreadable first pair is skipped here too.
			String[] splitt;
			latlongPair[0] = latlongPair[0].trim();
			splitt = latlongPair[0].split(" ");
			try {
				double from_lng = Double.parseDouble(splitt[0]);
				double from_lat = Double.parseDouble(splitt[1]);
				LatLng position = new LatLng(from_lat, from_lng);
				line.add(position);
			} catch (RuntimeException e2) {
				Log.e("Exception ------- ", " == " + e2.toString());
			}

			map.addPolygon(polygon);
			
			// Calculate the bounds so that all will be visible to the google
			// map in screen
			// Display bounds in the map
			CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 20);

			map.moveCamera(cu);
		} catch (NullPointerException e) {
			// zone is either empty or null
			
		}

	}

	@Override
	public void onClick(View arg0) {

	}
	
	@Override
	protected void onDestroy() {

		super.onDestroy();
		unRegisterBaseActivityReceiver();
	}

	@Override
	public void onLocationChanged(Location newLocation) {

		lat = location.getLatitude();
		lng = location.getLongitude();
		LatLng coordinate = new LatLng(lat, lng);

		Log.e("LAT ### " + lat, "LONG   ####" + lng);
		map.moveCamera(CameraUpdateFactory.newLatLng(coordinate));
		sApplicationContext = ViewZoneActivity.this;
	}

	@Override
	public void onProviderDisabled(String provider) {

	}

	@Override
	public void onProviderEnabled(String provider) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		String emegencyStatus = PreferenceConnector.readString(
				ViewZoneActivity.this, "emergency_situation", "off");
		if (emegencyStatus.equalsIgnoreCase("on")) {
			emergencyLayout.setVisibility(View.VISIBLE);

		} else {
			emergencyLayout.setVisibility(View.GONE);
		}

		// Clearing first keeps each resume from stacking a second set of markers and a second
		// polygon on top of those drawn earlier.
		map.clear();
		GeneralValues.sApplicationContext = this;
		new GetDriversInZoneAsyncClass().execute();

	}

	/**
	 * drivername, driverlat, driverlong and driverCabNo are read as parallel lists indexed
	 * together. showZone then draws the zone outline once.
	 */
	public static void updateMap(Context context) {
		// Get all the driver details in the zone in the arraylists
				int size = GeneralValues.drivername.size();
				// The loop length comes from drivername alone, so driverlat, driverlong and
				// driverCabNo must each hold at least as many items, in the same driver order, or
				// get throws.
				LatLngBounds.Builder builder = new LatLngBounds.Builder();
				for (int i = 0; i < size; i++) {
					
					// A driver missing either coordinate gets no marker but is still counted in
					// the loop.
					if (GeneralValues.driverlat.get(i) == null
							|| GeneralValues.driverlong.get(i) == null) {
						// No driver details are there

					} else {
						// Driver details are there, so place a marker for
						// the driver
						Double d_lat = Double.parseDouble(GeneralValues.driverlat
								.get(i));
						// Coordinates are stored as strings; parseDouble throws
						// NumberFormatException on anything that is not a number, and nothing in
						// this method catches it.
						Double d_lng = Double
								.parseDouble(GeneralValues.driverlong
										.get(i));
						
						Geocoder gCoder = new Geocoder(context, Locale.getDefault());
						Bitmap snbPassengerImg = BitmapFactory.decodeResource(
								context.getResources(), R.drawable.van);

							
						map.addMarker(new MarkerOptions()
								.position(new LatLng(d_lat, d_lng))
								.title("Driver name: "
										+ GeneralValues.drivername.get(i))
								.snippet("Cab number:  "
										+ GeneralValues.driverCabNo.get(i))
								.icon(BitmapDescriptorFactory
										.fromResource(R.drawable.marker_driver)));
							LatLng position = new LatLng(d_lat, d_lng);
							builder.include(position);
					}
				}
				// Called even when no driver got a marker, so the zone is always drawn after the
				// markers and the camera always ends on the zone bounds.
				showZone(context);
	}
	
	private boolean gpsEnabled;
	private boolean wifiEnabled;

	private LocationManager locationManager;
	private LocationManager mLocationManager;
}
