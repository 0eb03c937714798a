/*
 * Runs the driver's screen for one accepted booking: heading to the pickup, arrival, passenger on
 * board, then completion, void or no-show. Each button tap in onClick sets fields on GeneralValues
 * and starts an AsyncTask that posts JSON to a server URL. On success the task changes which
 * buttons are visible, or finishes the activity, and onDestroy then clears the booking fields and
 * opens the dashboard. Map drawing goes through static members (map, the route point lists,
 * onBoardDone, destinationAvailable, routeShown), so the static helpers can redraw without an
 * instance. The progress-showing tasks read their Context from GeneralValues.sApplicationContext,
 * so callers assign it just before execute().
 */
package sdei.ecabcaller.driver.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.LatLngBounds.Builder;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.maps.GeoPoint;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.CommonFunctions;
import sdei.ecabcaller.driver.util.GeneralValues;

/**
 * Implements LocationListener so the GPS fixes requested in onCreate arrive in onLocationChanged,
 * and OnClickListener so one switch in onClick handles most of the buttons.
 */
public
class BookingInProgress extends AppBaseActivityMap implements OnClickListener,
		LocationListener {
	private Intent intent;
	private Button directionsBtn, voidBtn, callPassengerBtn, mBookCab,
			mDashboard, onBoardBtn;
	/**
	 * Static so that the static disableNoShow can toggle it; like the other static views, it
	 * points at the widget of the most recently created instance.
	 */
	public static Button noShowBtn;
	private Button doneBtn;
	static Button arrivedBtn;
	private TextView passengerNameTxt, passengerAddressTxt,
			passengerDateAndTimeTxt, passengerPaymentTypeTxt;
	/**
	 * The driver values are updated by onLocationChanged and onResume. The passenger values are
	 * parsed from GeneralValues strings in onResume and keep their previous value (0.0 before the
	 * first parse) when parsing fails.
	 */
	public static double driverlatitude, driverlongitude, passengerlatitude,
			passengerlongitude;
	public static String driverLocation;
	private String passengerBookingType;
	/**
	 * Assigned in onCreate and read by every static helper (updateMap, GeneratePath, setZoom,
	 * ShowDirections), so those helpers must not run before an instance has been created.
	 */
	public static GoogleMap map;
	private LocationManager mLocationManager;
	/**
	 * Row that ShowDirections clears and refills with one text view and one arrow per turn
	 * instruction.
	 */
	public static LinearLayout directionsLayout;
	public static Context sApplicationContext ;
	/**
	 * Route points in degrees, written by decodePolyLine and drawn by GeneratePath. Each decode
	 * clears both lists first, so together they hold exactly one route, and index i of one list
	 * pairs with index i of the other.
	 */
	static ArrayList<Double> latitudePolyList = new ArrayList<Double>();
	static ArrayList<Double> longitudePolyList = new ArrayList<Double>();
	public static boolean showDirections = false;
	/**
	 * Becomes true within this class only in showDestination, once a destination marker is placed.
	 * It decides whether the directions toggle and updateMap use the destination, and whether
	 * CompleteTripAsyncClass adds a reverse-looked-up destination address.
	 */
	public static boolean destinationAvailable = false;
	/**
	 * Set true by a successful on-board request or by confirming the on-board notification; from
	 * then on, routes and markers target the destination instead of the pickup.
	 */
	public static boolean onBoardDone = false;
	/**
	 * Set by CompleteTripAsyncClass on success; onDestroy reads it to decide whether to open the
	 * ratings screen.
	 */
	boolean tripCompleted = false;
	/**
	 * Toggle state of the directions button: true means the next tap hides the route, false means
	 * it draws one.
	 */
	static boolean routeShown = false;
	ArrayList<Double> latitudeList = new ArrayList<Double>();
	ArrayList<Double> longitudeList = new ArrayList<Double>();
	LinearLayout helpLayout;
	static LinearLayout emergencyLayout;
	Button helpbtn, hideBtn, emergencybtn,emergencyCancelBtn;
	static TextView booking_header;
	private LocationManager locationManager;
	private String provider;
	Location location;
	private boolean gpsEnabled;
	private boolean wifiEnabled;
	
	/**
	 * Its counter starts in onCreate and is stopped in onDestroy, so the same instance must be
	 * kept for the life of the activity.
	 */
	CommonFunctions 		commonFunctions;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to be called before setContentView, or the window rejects the
		// feature request.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bookinginprogress);
		// Paired with unRegisterBaseActivityReceiver in onDestroy.
		registerBaseActivityReceiver();
		// These flags are static and outlive the previous booking's activity, so each new screen
		// is reset to the not-on-board, no-destination, route-hidden state before any handler can
		// read them.
		onBoardDone = false;
		destinationAvailable = false;
		routeShown = false;
		directionsBtn = (Button) findViewById(R.id.btn_directions);
		voidBtn = (Button) findViewById(R.id.btn_void_trip);
		callPassengerBtn = (Button) findViewById(R.id.btn_callpassenger);
		passengerNameTxt = (TextView) findViewById(R.id.passengername);
		passengerAddressTxt = (TextView) findViewById(R.id.passengeraddress);
		passengerDateAndTimeTxt = (TextView) findViewById(R.id.timestamp);
		passengerPaymentTypeTxt = (TextView) findViewById(R.id.paymenttype);
		noShowBtn = (Button) findViewById(R.id.btn_no_show);
		doneBtn = (Button) findViewById(R.id.btn_done);
		helpLayout = (LinearLayout) findViewById(R.id.buttons);
		onBoardBtn = (Button) findViewById(R.id.btn_onboard);
		arrivedBtn = (Button) findViewById(R.id.btn_arrived);
		directionsLayout = (LinearLayout) findViewById(R.id.directionslayoutlinear);
		emergencybtn = (Button) findViewById(R.id.btn_emergency);
		emergencyLayout = (LinearLayout) findViewById(R.id.emergencylayout);
		// Hidden by default and shown again just below when the stored preference says an
		// emergency is still active, so the panel survives the screen being recreated.
		emergencyLayout.setVisibility(View.GONE);
		helpbtn = (Button) findViewById(R.id.btn_help);
		hideBtn = (Button) findViewById(R.id.btn_hide);
		booking_header = (TextView) findViewById(R.id.booking_header);
		emergencyCancelBtn = (Button)findViewById(R.id.emergency_cancel);
		// Cleared here because onDestroy starts AssignWaitingTripAsyncClass unless a successful
		// void has set this flag to true.
		GeneralValues.automaticBookOff = false;
		
// The emergency state is kept in the "emergency_situation" preference as "on" or "off", with "off"
// as the default when nothing is stored.
if(PreferenceConnector.readString(this,"emergency_situation", "off").equalsIgnoreCase("on"))
{
	emergencyLayout.setVisibility(View.VISIBLE);
}
		
		    // Refreshes the location and hands the panel and the context to GeneralValues before
		    // CancelEmergencyAsyncClass runs; this handler itself leaves the preference unchanged.
		    emergencyCancelBtn.setOnClickListener(new OnClickListener() {
				
			@Override
			public void onClick(View v) {
				CommonFunctions.GetLocation(BookingInProgress.this);
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.sApplicationContext = BookingInProgress.this;
				
				new CancelEmergencyAsyncClass().execute();	
			}
		});
		
		
		
		
		emergencybtn.setOnClickListener(new OnClickListener() {
			
		@Override
		public void onClick(View v) {
			
			
			// Acts only while the panel is hidden, so repeated taps during an active emergency
			// start no second request. The preference is written to "on" before the task starts,
			// and the panel is shown straight away.
			if(emergencyLayout.getVisibility() == View.GONE){
				PreferenceConnector.writeString(BookingInProgress.this,"emergency_situation", "on");
				CommonFunctions.GetLocation(BookingInProgress.this);
				GeneralValues.emergencyCommon = emergencyLayout;
				GeneralValues.EmergencyReason = "3";
				GeneralValues.sApplicationContext = BookingInProgress.this;
				
				new EmergencyAsyncClass().execute();	
				
				emergencyLayout.setVisibility(View.VISIBLE);
			}
			
			
			
			
		}
	});

		// The map comes from the layout's map fragment; the static helpers later draw on it.
		map = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
				R.id.map)).getMap();
		mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		gpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		wifiEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		map.setMyLocationEnabled(true);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// GPS fixes are requested at most every 30000 ms (30 s) with no minimum distance, and are
		// delivered to onLocationChanged until onDestroy removes them.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 30000, 0, this);
		
		commonFunctions = new CommonFunctions();
	GeneralValues.passclass="Booking In Progress"; 
	commonFunctions.startCounter(this);
	
		// Runs for 120000 ms in 1000 ms ticks. The ticks do nothing and onFinish disables the void
		// button, so voiding stays available at most for the first two minutes of this screen.
		new CountDownTimer(120000, 1000) {

			public void onTick(long millisUntilFinished) {
			}

			public void onFinish() {
				voidBtn.setEnabled(false);
			}
		}.start();
		// The screen starts in the heading-to-pickup state: the arrived button shows, and on-board
		// and done appear only after the server accepts each step.
		doneBtn.setVisibility(View.GONE);
		onBoardBtn.setVisibility(View.GONE);
		directionsBtn.setOnClickListener(BookingInProgress.this);
		voidBtn.setOnClickListener(BookingInProgress.this);
		callPassengerBtn.setOnClickListener(BookingInProgress.this);
		noShowBtn.setOnClickListener(BookingInProgress.this);
		doneBtn.setOnClickListener(BookingInProgress.this);
		onBoardBtn.setOnClickListener(BookingInProgress.this);
		arrivedBtn.setOnClickListener(BookingInProgress.this);
		helpbtn.setOnClickListener(this);
		hideBtn.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Slides the help panel in only when it is hidden; a tap while it is already open does
		// nothing.
		case R.id.btn_help:
			if (helpLayout.getVisibility() == LinearLayout.GONE) {
				helpLayout.setVisibility(LinearLayout.VISIBLE);
				Animation slideInBottom = AnimationUtils.loadAnimation(this,
						R.anim.slide_in_bottom);
				helpLayout.startAnimation(slideInBottom);
			}
			break;
		case R.id.btn_callpassenger:
			try {
				// ACTION_DIAL opens the dialer with the number filled in but places no call; when
				// no dialer exists, the exception is logged and the tap has no effect.
				Intent callIntent = new Intent(Intent.ACTION_DIAL);
				callIntent.setData(Uri.parse("tel:" + GeneralValues.passengermobile));
				startActivity(callIntent);
			}

			catch (ActivityNotFoundException activityException) {
				Log.e("Calling a Phone Number", "Call failed", activityException);
			}
			break;
		case R.id.btn_arrived:
			// arrived "1" marks the arrived step. onBoardAsyncClass reads GeneralValues.arrived
			// again in onPostExecute, so the value must not change before the task finishes.
			GeneralValues.geofencingBoolean = true;
			GeneralValues.sApplicationContext = BookingInProgress.this;
			GeneralValues.arrived = "1";
			new onBoardAsyncClass().execute();
			break;

		case R.id.btn_onboard:
			GeneralValues.sApplicationContext = BookingInProgress.this;
			// arrived "0" marks the passenger-on-board step in the same request and endpoint.
			GeneralValues.arrived = "0";
			new onBoardAsyncClass().execute();
			break;
		case R.id.btn_done:
		Calendar mCalendar = Calendar.getInstance();
			int mCurrentDay = mCalendar.get(Calendar.DAY_OF_MONTH);
			int mCurrentYear = mCalendar.get(Calendar.YEAR);
			int mCurrentMonth = mCalendar.get(Calendar.MONTH);
			
			// Calendar.MONTH is zero-based, so one is added. The parts are not zero-padded, so a
			// single-digit month or day is sent as one digit.
			GeneralValues.dropoff_date = mCurrentYear + "-" + (mCurrentMonth + 1) + "-" + mCurrentDay;
			Date mCurrentDate = new Date();
			SimpleDateFormat simpleDateObj = new SimpleDateFormat("hh:mm:ss aa");
			@SuppressWarnings("unused")
			int mCurrentSeconds = mCalendar.get(Calendar.MILLISECOND);
			String mCurrentTime = simpleDateObj.format(mCurrentDate.getTime());
			// Turns the 12-hour clock text into GeneralValues.dropoff_time, which
			// CompleteTripAsyncClass sends.
			getTimeIn24Hours(mCurrentTime);
			Log.e("GeneralValues.destination_address_lat == "
					+ GeneralValues.destination_address_lat,
					"GeneralValues.destination_address_lng== "
							+ GeneralValues.destination_address_lng);
			// Without a geocoded destination, the drop-off address is first looked up from the
			// current GPS position, and SearchAddressGoogleAPIByLatLong starts
			// CompleteTripAsyncClass only if that lookup succeeds. With a destination, the trip is
			// completed at once.
			if (destinationAvailable == false) {
				GPSTracker mGPS = new GPSTracker(this);
				if (mGPS.canGetLocation) {
					double mLat, mLong;
					mLat = mGPS.getLatitude();
					mLong = mGPS.getLongitude();
					// Builds the query text "lat,lng" from the two doubles, with no space after
					// the comma.
					GeneralValues.sSearchLatLong = String.valueOf(mLat) + "," + String.valueOf(mLong);
					GeneralValues.sApplicationContext = BookingInProgress.this;
					new SearchAddressGoogleAPIByLatLong().execute();
				} else {
					Toast.makeText(this, "Please enable GPS and try again",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				GeneralValues.sApplicationContext = BookingInProgress.this;
				new CompleteTripAsyncClass().execute();
			}
			break;
		case R.id.btn_directions:
			// Refreshes the location before DriverCurrentLat and DriverCurrentLng are read below.
			CommonFunctions.GetLocation(this);
		try {
			Log.e("routeShown", "--- " + routeShown);
			if (routeShown == false) {
				directionsBtn.setText(getString(R.string.booking_in_progress_directions_hide));
				showDirections = true;
				// The route always starts at the driver's current position; only its end changes
				// with the trip state.
				GeneralValues.originLat = String.valueOf(GeneralValues.DriverCurrentLat);
				GeneralValues.OriginLng = String.valueOf(GeneralValues.DriverCurrentLng);
				Log.e("onBoardDone", "--- " + onBoardDone);
				// On board, the route goes to the destination if one was geocoded and is not drawn
				// otherwise. Before boarding, it goes to the passenger's pickup coordinates.
				if (onBoardDone == true) {
					if (destinationAvailable == true) {
						GeneralValues.destLat = String.valueOf(GeneralValues.destination_address_lat);
						GeneralValues.destLng = String.valueOf(GeneralValues.destination_address_lng);
						getPoint(BookingInProgress.this);
					} else {
						Log.e("Driver has reached passenger location","Destination address not avalable so no path to be shown");
					}
				} else {
					GeneralValues.destLat = GeneralValues.Passengerlat;
					GeneralValues.destLng = GeneralValues.Passengerlng;
					getPoint(BookingInProgress.this);
				}
				// Set even when no route was requested (on board without a destination), so the
				// next tap takes the hide branch and redraws the markers.
				routeShown = true;
			} else {
				directionsBtn.setText(getString(R.string.booking_in_progress_directions));
				routeShown = false;
				if (onBoardDone == true) {

					// Clearing removes the drawn route polyline as well, so each hide branch puts
					// back only the markers and then fits the camera.
					map.clear();
					if (destinationAvailable == true) {
						map.addMarker(new MarkerOptions()
								.position(
										new LatLng(GeneralValues.destination_address_lat,GeneralValues.destination_address_lng))
								.snippet(GeneralValues.destination_address)
								.title(getResources().getString(R.string.destination))
								.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_destination)));
						map.addMarker(new MarkerOptions()
								.position(
										new LatLng(Double.parseDouble(GeneralValues.DriverCurrentLat), Double.parseDouble(GeneralValues.DriverCurrentLng)))
								.title(getResources().getString(R.string.driver))
								.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_driver)));
						setZoom(Double.parseDouble(GeneralValues.DriverCurrentLat),Double.parseDouble(GeneralValues.DriverCurrentLng), GeneralValues.destination_address_lat, GeneralValues.destination_address_lng);
					} else {
						Log.e("Driver has reached passenger location","Destination address not avalable do only driver position shown");
						map.addMarker(new MarkerOptions()
								.position(
										new LatLng(Double.parseDouble(GeneralValues.DriverCurrentLat), Double.parseDouble(GeneralValues.DriverCurrentLng)))
								.title(getResources().getString(R.string.driver))
								.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_driver)));
						// The same point is given twice, so the bounds cover a single spot around
						// the driver.
						setZoom(Double.parseDouble(GeneralValues.DriverCurrentLat),Double.parseDouble(GeneralValues.DriverCurrentLng), Double.parseDouble(GeneralValues.DriverCurrentLat),Double.parseDouble(GeneralValues.DriverCurrentLng));
					}
				} else {
					map.clear();
					map.addMarker(new MarkerOptions()
							.position(
									new LatLng(passengerlatitude, passengerlongitude))
							.snippet(GeneralValues.pickup_address)
							.title(getResources().getString(R.string.passenger))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_passenger)));

					map.addMarker(new MarkerOptions()
							.position(
									new LatLng(Double.parseDouble(GeneralValues.DriverCurrentLat), Double.parseDouble(GeneralValues.DriverCurrentLng)))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_driver)));
					setZoom(Double.parseDouble(GeneralValues.DriverCurrentLat),Double.parseDouble(GeneralValues.DriverCurrentLng), passengerlatitude, passengerlongitude);
				}
			}
		} catch (NullPointerException e) {
			Log.e("No info found", " " + e.toString());
		}
			// After any directions tap, the help panel is hidden and the slide-out animation
			// plays, even if the panel was already hidden.
			helpLayout.setVisibility(LinearLayout.GONE);
			Animation slidedown = AnimationUtils.loadAnimation(this,
					R.anim.slide_out_bottom);
			helpLayout.startAnimation(slidedown);
			break;
		case R.id.btn_void_trip:
				GeneralValues.sApplicationContext = BookingInProgress.this;
			// VoidAsyncClass finishes the activity on success; the help panel is hidden right away
			// without waiting for the result.
			new VoidAsyncClass().execute();
			helpLayout.setVisibility(LinearLayout.GONE);
			Animation slidedown2 = AnimationUtils.loadAnimation(this,R.anim.slide_out_bottom);
			helpLayout.startAnimation(slidedown2);
			
			break;

		case R.id.btn_no_show:
			GeneralValues.sApplicationContext =  BookingInProgress.this;
			// Starts the no-show request and closes the help panel the same way the void case
			// does.
			new NoShowAsyncClass().execute();
			helpLayout.setVisibility(LinearLayout.GONE);
			Animation slidedown3 = AnimationUtils.loadAnimation(this,R.anim.slide_out_bottom);
			helpLayout.startAnimation(slidedown3);
			
			break;

		case R.id.btn_hide:
			helpLayout.setVisibility(LinearLayout.GONE);
			Animation slideOutBottom = AnimationUtils.loadAnimation(this,R.anim.slide_out_bottom);
			helpLayout.startAnimation(slideOutBottom);
			break;
		}

	}

	/**
	 * Example: "03:05:09 PM" splits into "03", "05", "09" and "PM"; 3 is below 12, so it becomes
	 * 15 and the result is "15:05:09". "12:30:00 AM" gives hour 0, so the result is "0:30:00", and
	 * "09:00:00 AM" gives "9:00:00" because the int drops the leading zero.
	 */
	public void getTimeIn24Hours(String time) {
		{
			String[] splitString = time.split(" ");

			String[] splitTimeString = splitString[0].split(":");

			int hour_int = Integer.parseInt(splitTimeString[0]);
			// The marker comes from SimpleDateFormat's "aa". If it contains neither "PM" nor "AM",
			// the hour is kept as parsed.
			if (splitString[1].contains("PM")) {
				if (hour_int < 12) {
					hour_int = hour_int + 12;
				}
			} else if (splitString[1].contains("AM")) {
				if (hour_int == 12) {
					hour_int = 0;
				}
			}
			GeneralValues.dropoff_time = hour_int + ":" + splitTimeString[1]
					+ ":" + splitTimeString[2];
			Log.e("GeneralValues.dropoff_time ==", "####  "
					+ GeneralValues.dropoff_time);
		}
	}

	/**
	 * The empty body makes the back key do nothing, so the screen is left only through the
	 * finish() calls after a void, a completion or a passenger cancellation.
	 */
	@Override
	public void onBackPressed() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.e("Stop tracking in booking in progress","--------------");
		// Stops the counter and the GPS updates registered in onCreate before the shared booking
		// fields are cleared.
		commonFunctions.stopCounter();
		locationManager.removeUpdates(this);
		unRegisterBaseActivityReceiver();
		// Clears the booking fields in GeneralValues so the next booking screen starts empty. The
		// destination coordinates go back to 0, which the on-board logic treats as having no
		// destination.
		GeneralValues.passengername = "";
		GeneralValues.booking_type = "";
		GeneralValues.paymenttype = "";
		GeneralValues.no_of_taxis = "";
		GeneralValues.taxi_types = "";
		GeneralValues.Passengerlat = "";
		GeneralValues.PickupDate = "";
		GeneralValues.PickupTime = "";
		GeneralValues.Passengerlng = "";
		GeneralValues.pickup_address = "";
		GeneralValues.destination_address = "";
		GeneralValues.passengermobile = "";
		GeneralValues.destination_address_lng = 0;
		GeneralValues.destination_address_lat = 0;
		// The dashboard is started first; when the trip was completed, the ratings screen is
		// started after it and so opens on top.
		Intent intent = new Intent(this,DashboardActivity.class);
		startActivity(intent);
		if (tripCompleted) {
			startActivity(new Intent(this, AddRatingsActivity.class));
		}
		// Skipped after a successful void, because VoidAsyncClass sets automaticBookOff to true
		// before finishing.
		if(GeneralValues.automaticBookOff == false){
		new AssignWaitingTripAsyncClass().execute();
		}
	}

	@Override
	public void onLocationChanged(Location arg0) {
		// Keeps the last GPS fix in the static driver fields; onResume draws its driver marker
		// from them.
		if (arg0 != null) {
			driverlatitude = arg0.getLatitude();
			driverlongitude = arg0.getLongitude();
		}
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
		Criteria criteria = new Criteria();
		// With enabledOnly set to false, the best provider may be a disabled one, and
		// getLastKnownLocation can return null; in that case no markers are drawn and the camera
		// is not moved.
		provider = locationManager.getBestProvider(criteria, false);
		location = locationManager.getLastKnownLocation(provider);
		if (location != null) {
			CameraPosition cp = new CameraPosition.Builder()
					.target(new LatLng(location.getLatitude(), location
							.getLongitude())).zoom(14).build();
			// Centres the camera on the last known position at zoom level 14.
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
			try {
				// If the stored strings are empty or not numbers, the passenger fields keep their
				// previous values.
				passengerlatitude = Double.parseDouble(GeneralValues.Passengerlat);
				passengerlongitude = Double.parseDouble(GeneralValues.Passengerlng);
			} catch (NumberFormatException e) {

			}
			// Getting latitude of the current location
			if (location != null) {
				driverlatitude = location.getLatitude();
				driverlongitude = location.getLongitude();

			}

			// The map is not cleared here, so each resume with a known location adds another
			// passenger and driver marker on top of the existing ones.
			map.addMarker(new MarkerOptions()
					.position(new LatLng(passengerlatitude, passengerlongitude))
					 .snippet(GeneralValues.pickup_address)
					.title(getResources().getString(R.string.passenger))

					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.marker_passenger)));

			map.addMarker(new MarkerOptions()
					.position(new LatLng(driverlatitude, driverlongitude))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.marker_driver))
					.snippet(getResources().getString(R.string.driver)));
			Log.e("passengerlatitude---- " + passengerlatitude,
					"passengerlongitude---- " + passengerlongitude);
			Log.e("driverlatitude---- " + driverlatitude, "driverlongitude---- "
					+ driverlongitude);
		}
		passengerAddressTxt.setText(GeneralValues.pickup_address);
		passengerNameTxt.setText(GeneralValues.passengername);
		passengerPaymentTypeTxt.setText(GeneralValues.paymenttype);
		passengerBookingType = GeneralValues.booking_type;

		String oldDateString = GeneralValues.PickupDate;
		// Turns the stored "yyyy-MM-dd" date and "HH:mm:ss" time into display text for the header
		// line.
		String newDateString = changeDateFormat(oldDateString);
		String p_time = Convert24to12(GeneralValues.PickupTime);
		passengerDateAndTimeTxt.setText(newDateString + " , " + p_time);
		// The destination is geocoded again on every resume, which refreshes
		// GeneralValues.destination_address_lat/lng before the on-board step reads them.
		new DestinationLatLongAsyncClass().execute();
		// Pending notifications are shown in priority order: no-show, then on-board, then arrived.
		// Only one dialog opens per resume, and its OK button clears its own flag.
		if (GeneralValues.noShowFLAG == true) {
			NoshowNotificationdialog(this);
		} else if (GeneralValues.onBoardFLAG == true) {
			onBoardNotificationdialog(this, GeneralValues.onBoardMessage);
		} else if (GeneralValues.arrivedFLAG == true) {
			arrivedNotificationdialog(this, GeneralValues.onBoardMessage);
		}
	}

	/**
	 * Geocodes GeneralValues.destination_address in the background and writes the first result's
	 * coordinates into GeneralValues. It returns no result and sets no flag, so callers see only
	 * whether the coordinates are still 0.
	 */
	public class DestinationLatLongAsyncClass extends
			AsyncTask<Void, Void, JSONObject> {
		@Override
		protected void onPreExecute() {
		}

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			StringBuilder stringBuilder = new StringBuilder();
			try {
				Log.v("DESTINATION ADDRESS IS","==  " + GeneralValues.destination_address);
				// The address is URL-encoded into the query of the geocode endpoint and sent as a
				// POST.
				HttpPost httppost = new HttpPost(
						"http://maps.google.com/maps/api/geocode/json?address="
								+ URLEncoder.encode(GeneralValues.destination_address) + "&sensor=false");

				HttpClient client = new DefaultHttpClient();
				HttpResponse response;
				stringBuilder = new StringBuilder();

				response = client.execute(httppost);

				HttpEntity entity = response.getEntity();

				InputStream stream = entity.getContent();

				int b;

				// Reads one byte at a time and appends each byte as a char until read() returns
				// -1.
				while ((b = stream.read()) != -1) {

					stringBuilder.append((char) b);

				}
				stream.close();
				client.getConnectionManager().shutdown();
			} catch (ClientProtocolException e) {

			} catch (IOException e) {

			}
			// On a network failure the builder stays empty, so the JSONObject constructor throws.
			// jsonObject then stays empty and the lookup below throws JSONException, which leaves
			// the stored destination coordinates unchanged.
			JSONObject jsonObject = new JSONObject();
			try {

				jsonObject = new JSONObject(stringBuilder.toString());

			} catch (JSONException e) {

				e.printStackTrace();

			}

			try {
				Log.e("RESULT FROM GOOGLE IS", " " + jsonObject);
				// Only the first entry of "results" is used; an empty array throws JSONException,
				// which is caught below, and the coordinates stay as they were.
				GeneralValues.destination_address_lng = ((JSONArray) jsonObject
						.get("results")).getJSONObject(0)
						.getJSONObject("geometry")
						.getJSONObject("location").getDouble("lng");
				GeneralValues.destination_address_lat = ((JSONArray) jsonObject
						.get("results")).getJSONObject(0)
						.getJSONObject("geometry")
						.getJSONObject("location").getDouble("lat");
			} catch (JSONException e) {

			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso) {
			Log.e("GeneralValues.destination_address_lat == "
					+ GeneralValues.destination_address_lat,
					"GeneralValues.destination_address_lng== "
							+ GeneralValues.destination_address_lng);
		}
	}

	/**
	 * Posts user_id, book_id and flag "1" to GeneralValues.voidUrl. On a non-empty reply it marks
	 * the booking as voided without automatic book-off and finishes the activity.
	 */
	class VoidAsyncClass extends AsyncTask<Void, Void, JSONObject> {
		String 		fname, lname, email, roleid, user_id;
		JSONArray 	jArray01;

		Context 	context;
		ProgressDialog 	authDialog;
		InputStream 	is = null;
		String 			mCheckResponse;
		public CommonFunctions commonFunctions;
		InputStream 	mInputStreamis = null;
		String 			mResult = null;
		int 			checkResponse = 0;

		@Override
		protected void onPreExecute() {
			// Read in onPreExecute on the UI thread, so the caller must set
			// GeneralValues.sApplicationContext before execute().
			context =GeneralValues.sApplicationContext;
			// The dialog is indeterminate and not cancelable, so it blocks the screen until
			// onPostExecute dismisses it.
			viewProgressVisible(context.getResources().getString(R.string.sending_void_request));
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			user_id = PreferenceConnector.readString(context, "user_id", "");
			JSONObject json = new JSONObject();
			try {
				json.put("user_id", user_id);
				json.put("book_id", GeneralValues.booking_id);
				json.put("flag", "1");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Log.v("Json String is", "" + json);
			String mUrl = GeneralValues.voidUrl;
			Log.v("url is", "" + mUrl);
			try {
				// Result codes: 1 means a non-empty reply, 3 an empty reply, 2 no stream from the
				// connection, and 6 any exception thrown on the way.
				mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
				if (mInputStreamis != null) {
					mResult = commonFunctions.convertResponseToString(mInputStreamis);
					Log.v("Result for VOID  is:", "" + mResult);
					// Any non-empty body counts as success; the reply's content is not parsed.
					if (!mResult.equals(""))
					checkResponse = 1;
					else
						checkResponse = 3;
				} else
					checkResponse = 2;
			} catch (Exception e) {
				Log.e("Exception ==", " == " + e.toString());
				checkResponse = 6;
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso) {

			viewProgressGone();
			switch (checkResponse) {
			case 1:
				// Set before finish() so that onDestroy skips AssignWaitingTripAsyncClass.
				GeneralValues.automaticBookOff = true;
				BookingInProgress.this.finish();
				break;

			case 2:
				// Failures pass the matching error text to CommonFunctions.errorAndExit, with the
				// context captured in onPreExecute.
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.error_http_connection));
				break;
			case 3:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.error_string_conversion));
				break;
			case 5:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.data_not_exist));
				break;
			case 6:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.unexpected_error));
				break;
			case 7:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.already_activated));
				break;

			default:
				break;
			}

		}

		public void viewProgressGone() {
			authDialog.dismiss();
		}

		public void viewProgressVisible(String paramString) {
			authDialog = ProgressDialog.show(context, "", paramString, true,
					false);
		}

	}

	/**
	 * Posts the booking id and the drop-off date and time built in onClick to
	 * GeneralValues.completeTripUrl, and finishes the activity on a non-empty reply.
	 */
	class CompleteTripAsyncClass extends AsyncTask<Void, Void, JSONObject> {
		String 		fname, lname, email, roleid, user_id;
		JSONArray 	jArray01;

		Context 	context;
		ProgressDialog 	authDialog;
		InputStream 	is = null;
		String 			mCheckResponse;
		public CommonFunctions commonFunctions;
		InputStream 	mInputStreamis = null;
		String 			mResult = null;
		int 			checkResponse = 0;

		@Override
		protected void onPreExecute() {
			context = GeneralValues.sApplicationContext;
			viewProgressVisible(context.getResources().getString(R.string.completing_the_trip));
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			user_id = PreferenceConnector.readString(context, "user_id", "");
			JSONObject json = new JSONObject();
			try {
				json.put("booking_id", GeneralValues.booking_id);
				json.put("dropoff_date", GeneralValues.dropoff_date);
				json.put("dropoff_time", GeneralValues.dropoff_time);

				// The reverse-looked-up drop-off address is sent only when no destination marker
				// was shown; otherwise the payload has no "destination" key.
				if (destinationAvailable == false) {
					json.put("destination", GeneralValues.dropoff_address);
				}

			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Log.v("Json String is", "" + json);
			String mUrl = GeneralValues.completeTripUrl;
			Log.v("url is", "" + mUrl);
			try {
				mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
				if (mInputStreamis != null) {
					mResult = commonFunctions.convertResponseToString(mInputStreamis);
					Log.v("Result for WaitingTrips is:", "" + mResult);
					if (!mResult.equals(""))
						checkResponse = 1;
					else
						checkResponse = 3;
				} else
					checkResponse = 2;
			} catch (Exception e) {
				Log.e("Exception ==", " == " + e.toString());
				checkResponse = 6;
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso) {

			viewProgressGone();
			switch (checkResponse) {
			case 1:// Success Response
				// Setting tripCompleted before finish() makes onDestroy open the ratings screen
				// after the dashboard.
				tripCompleted = true;
				BookingInProgress.this.finish();
				break;

			case 2:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.error_http_connection));
				break;
			case 3:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.error_string_conversion));
				break;
			case 5:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.data_not_exist));
				break;
			case 6:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.unexpected_error));
				break;
			case 7:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.already_activated));
				break;

			default:
				break;
			}

		}

		public void viewProgressGone() {
			authDialog.dismiss();
		}

		public void viewProgressVisible(String paramString) {
			authDialog = ProgressDialog.show(context, "", paramString, true,
					false);
		}

	}

	/**
	 * Sends either the arrived step or the passenger-on-board step, chosen by
	 * GeneralValues.arrived ("1" or "0"), to GeneralValues.onBoardUrl, and moves the screen to the
	 * next state on a non-empty reply.
	 */
	public class onBoardAsyncClass extends AsyncTask<Void, Void, JSONObject> {
		String 		fname, lname, email, roleid, user_id;
		JSONArray 	jArray01;

		Context 			context;
		ProgressDialog 		authDialog;
		InputStream 		is 				= null;
		String 				mCheckResponse;
		public CommonFunctions commonFunctions;
		InputStream 		mInputStreamis 	= null;
		String 				mResult 		= null;
		int 				checkResponse 	= 0;

		@Override
		protected void onPreExecute() {
			context = GeneralValues.sApplicationContext;
			// The progress text is chosen by the same arrived value that onPostExecute checks
			// later.
			if(GeneralValues.arrived.equalsIgnoreCase("1"))
			{
				viewProgressVisible(context.getResources().getString(R.string.sending_arrived_request));
			}
			else{
			viewProgressVisible(context.getResources().getString(R.string.sending_onboard_request));
			}
			commonFunctions = new CommonFunctions();
		}

		@Override
		protected JSONObject doInBackground(Void... arg0) {
			user_id = PreferenceConnector.readString(context, "user_id", "");
			JSONObject json = new JSONObject();
			try {
				json.put("user_id", user_id);
				json.put("booking_id", GeneralValues.booking_id);
				json.put("arrived", GeneralValues.arrived);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}

			Log.v("Json String is", "" + json);
			String mUrl = GeneralValues.onBoardUrl;
			Log.v("url is", "" + mUrl);
			try {
				mInputStreamis = commonFunctions.connectionEstablished(mUrl, json);
				if (mInputStreamis != null) {
					mResult = commonFunctions.convertResponseToString(mInputStreamis);
					Log.v("Result for onBoard is:", "" + mResult);
					if (!mResult.equals(""))
									checkResponse = 1;
					else
						checkResponse = 3;
				} else
					checkResponse = 2;
			} catch (Exception e) {
				Log.e("Exception ==", " == " + e.toString());
				checkResponse = 6;
			}
			return null;
		}

		@Override
		protected void onPostExecute(JSONObject jso) {

			viewProgressGone();
			switch (checkResponse) {
			case 1:// Success Response

				// Arrived: only the on-board button stays visible, and the header says the driver
				// is at the pickup.
				if (GeneralValues.arrived.equalsIgnoreCase("1")) {
					arrivedBtn.setVisibility(View.GONE);
					doneBtn.setVisibility(View.GONE);
					onBoardBtn.setVisibility(View.VISIBLE);
					booking_header.setText(context.getResources().getString(R.string.at_pickup_location));
				} else {
					// On board: the map is cleared, done replaces on-board, and no-show and void
					// are disabled, so the trip can now only be completed.
					onBoardDone = true;
					map.clear();
					onBoardBtn.setVisibility(View.GONE);
					doneBtn.setVisibility(View.VISIBLE);
					arrivedBtn.setVisibility(View.GONE);
					noShowBtn.setEnabled(false);
					voidBtn.setEnabled(false);
					booking_header.setText(context.getResources().getString(R.string.passenger_on_board));

					Log.e("GeneralValues.destination_address_lat == "
							+ GeneralValues.destination_address_lat,
							"GeneralValues.destination_address_lng== "
									+ GeneralValues.destination_address_lng);
					// 0 is the value onDestroy resets the coordinates to, and it remains when
					// geocoding failed, so a destination counts as known only when both
					// coordinates are non-zero.
					if (GeneralValues.destination_address_lat != 0.0
							&& GeneralValues.destination_address_lng != 0.0) {
						directionsBtn.setText(context.getString(R.string.booking_in_progress_directions_hide));
						routeShown = true;
						// The route starts at the pickup coordinates, not the driver's GPS fix;
						// String.valueOf on these strings returns the same text.
						GeneralValues.originLat = String
								.valueOf(GeneralValues.Passengerlat);
						GeneralValues.OriginLng = String
								.valueOf(GeneralValues.Passengerlng);
						GeneralValues.destLat = String
								.valueOf(GeneralValues.destination_address_lat);
						GeneralValues.destLng = String
								.valueOf(GeneralValues.destination_address_lng);
						// showDestination sets destinationAvailable and redraws the markers before
						// getPoint starts drawing the route.
						showDestination(Double
								.parseDouble(GeneralValues.Passengerlat), Double
								.parseDouble(GeneralValues.Passengerlng),
								GeneralValues.destination_address_lat,
								GeneralValues.destination_address_lng);
						getPoint(BookingInProgress.this);
					}
				}
				break;

			case 2:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.error_http_connection));
				break;
			case 3:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.error_string_conversion));
				break;
			case 5:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.data_not_exist));
				break;
			case 6:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.unexpected_error));
				break;
			case 7:
				commonFunctions.errorAndExit(context, ""
						+ context.getText(R.string.already_activated));
				break;

			default:
				break;
			}

		}

		public void viewProgressGone() {
			authDialog.dismiss();
		}

		public void viewProgressVisible(String paramString) {
			authDialog = ProgressDialog.show(context, "", paramString, true,
					false);
		}

	}

	/**
	 * Example: "14:05:00" parses as HH:mm:ss and is formatted as "02:05:00 PM". Text that does not
	 * parse gives back an empty string.
	 */
	public static String Convert24to12(String time) {
		String convertedTime = "";
		try {
			SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm:ss a");
			SimpleDateFormat parseFormat = new SimpleDateFormat("HH:mm:ss");
			Date date = parseFormat.parse(time);
			convertedTime = displayFormat.format(date);
			System.out.println("convertedTime : " + convertedTime);
		} catch (final ParseException e) {
			e.printStackTrace();
		}
		return convertedTime;

	}

	/**
	 * Shows the arrived notification with one OK button; the second button is hidden and its
	 * listener does nothing.
	 */
	public void arrivedNotificationdialog(final Context cntx, String message) {
		final Dialog myAlertDialog = new Dialog(cntx);
		myAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myAlertDialog.setContentView(R.layout.notification_dialog);
		TextView msg = (TextView) myAlertDialog.findViewById(R.id.msg);
		final Button button_one = (Button) myAlertDialog
				.findViewById(R.id.button1);
		final Button button_two = (Button) myAlertDialog
				.findViewById(R.id.button2);

		msg.setText(cntx.getResources().getString(R.string.passenger_has_been_notified));
		button_one.setText(cntx.getString(R.string.ok_btn_notification));
		button_two.setText(cntx.getString(R.string.no_btn_notification));
		button_two.setVisibility(View.GONE);

		button_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the flag so the next onResume doesn't show the dialog again, and applies
				// the same button and header state as a successful arrived request.
				GeneralValues.arrivedFLAG = false;
				arrivedBtn.setVisibility(View.GONE);
				doneBtn.setVisibility(View.GONE);
				onBoardBtn.setVisibility(View.VISIBLE);
				booking_header.setText(cntx.getResources().getString(R.string.at_pickup_location));
				myAlertDialog.dismiss();
			}
		});

		button_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		myAlertDialog.show();

	}

	public void onBoardNotificationdialog(final Context cntx, String message) {
		final Dialog myAlertDialog = new Dialog(cntx);
		myAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myAlertDialog.setContentView(R.layout.notification_dialog);
		Log.e("GeneralValues.message in no show POPUP",
				"== " + GeneralValues.onBoardMessage);
		TextView msg = (TextView) myAlertDialog.findViewById(R.id.msg);
		final Button button_one = (Button) myAlertDialog
				.findViewById(R.id.button1);
		final Button button_two = (Button) myAlertDialog
				.findViewById(R.id.button2);

		// The text is chosen by substring match on the server message; any other message gets the
		// not-confirmed text.
		if (GeneralValues.onBoardMessage.contains("On board confirmed")) {
			msg.setText(cntx.getResources().getString(R.string.on_board_confirmed));
		} else {
			msg.setText(cntx.getResources().getString(R.string.on_board_not_confirmed));
		}
		button_one.setText(cntx.getString(R.string.ok_btn_notification));
		button_two.setText(cntx.getString(R.string.cancel_btn));
		button_two.setVisibility(View.GONE);

		button_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GeneralValues.onBoardFLAG = false;
				// onBoardDone becomes true whichever message arrived, but the map and buttons
				// switch to the on-board state only for a confirmed message.
				onBoardDone = true;
				if (GeneralValues.onBoardMessage
						.contains("On board confirmed")) {
					map.clear();
					onBoardBtn.setVisibility(View.GONE);
					doneBtn.setVisibility(View.VISIBLE);
					arrivedBtn.setVisibility(View.GONE);
					noShowBtn.setEnabled(false);
					voidBtn.setEnabled(false);
					booking_header.setText(cntx.getResources().getString(R.string.passenger_on_board));

					Log.e("GeneralValues.destination_address_lat == "
							+ GeneralValues.destination_address_lat,
							"GeneralValues.destination_address_lng== "
									+ GeneralValues.destination_address_lng);
					// Uses the same non-zero test and route setup as the on-board branch of
					// onBoardAsyncClass.
					if (GeneralValues.destination_address_lat != 0.0
							&& GeneralValues.destination_address_lng != 0.0) {
						directionsBtn.setText(cntx.getString(R.string.booking_in_progress_directions_hide));
						routeShown = true;
						GeneralValues.originLat = String
								.valueOf(GeneralValues.Passengerlat);
						GeneralValues.OriginLng = String
								.valueOf(GeneralValues.Passengerlng);
						GeneralValues.destLat = String
								.valueOf(GeneralValues.destination_address_lat);
						GeneralValues.destLng = String
								.valueOf(GeneralValues.destination_address_lng);
						showDestination(Double
								.parseDouble(GeneralValues.Passengerlat), Double
								.parseDouble(GeneralValues.Passengerlng),
								GeneralValues.destination_address_lat,
								GeneralValues.destination_address_lng);
						getPoint(BookingInProgress.this);
					}
				}
				myAlertDialog.dismiss();
			}
		});

		button_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		myAlertDialog.show();
	}

	/**
	 * Converts a hyphen-separated year-month-day into abbreviated month name, two-digit day, comma
	 * and year; the month name follows the default locale. Null or empty input returns an empty
	 * string.
	 */
	public static String changeDateFormat(String unformattedDate) {

		SimpleDateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat formatTo = new SimpleDateFormat("MMM dd, yyyy");

		if (TextUtils.isEmpty(unformattedDate)) {
			return "";
		}
		try {

			Date date = formatFrom.parse(unformattedDate);
			return formatTo.format(date);
		} catch (ParseException e) {
			// Text that does not match yyyy-MM-dd throws IllegalArgumentException with the bad
			// value in its message.
			throw new IllegalArgumentException(String.format("Date '%s' has incorrect format", unformattedDate));

		}
	}

	/**
	 * Looks up an address for the driver's current "lat,lng" through the Places text search and,
	 * on success, stores it as the drop-off address and starts CompleteTripAsyncClass.
	 */
	class SearchAddressGoogleAPIByLatLong extends
			AsyncTask<Void, Void, JSONObject> {
		JSONArray jArray,dataArray;
		Context context;
		ProgressDialog authDialog;
		InputStream is = null;
		StringBuilder sb = null;
		InputStream mInputStreamis = null;
		String mResult = null, destinationAddress,
				driverCreatedOn;
		String mCheckResponse;
		int driverOnlineId, driverOnlineStatusId;
		JSONArray jArray01;
		boolean activatedDriver = false;
		int onlineIdIs = 0;
		AlertDialog alert;
		AlertDialog.Builder builder;
		String mFormattedAddress2 = null;
		int checkPassengerResponse 	= 0;
		@Override
		protected void onPreExecute() {
			context = GeneralValues.sApplicationContext;
			viewProgressVisible("Fetching destination ...");
		}

		@Override
		protected JSONObject doInBackground(Void... params) {

			HttpURLConnection conn = null;
			StringBuilder jsonResults = new StringBuilder();
			try {
				try {
					// The "lat,lng" string from onClick is put unencoded into the query parameter.
					String mUrl = "https://maps.googleapis.com/maps/api/place/textsearch/json?query="
							+ GeneralValues.sSearchLatLong
							+ "&sensor=true&key=YOUR_API_KEY";
					URL url = new URL(mUrl);
					Log.e("THE PLACES QUERY IS", "  " + GeneralValues.sSearchLatLong);

					conn = (HttpURLConnection) url.openConnection();
					InputStreamReader in = new InputStreamReader(conn
							.getInputStream());

					// Load the results into a StringBuilder
					int read;
					// Reads the reply in chunks of up to 1024 chars; only the first read
					// characters of each chunk are appended.
					char[] buff = new char[1024];
					while ((read = in.read(buff)) != -1) {
						jsonResults.append(buff, 0, read);
					}
				} catch (MalformedURLException e) {

				} catch (IOException e) {

				} finally {
					// The connection is closed in finally, whether reading succeeded or threw.
					if (conn != null) {
						conn.disconnect();
					}
				}

				try {
					// Create a JSON object hierarchy from the results
					JSONObject jsonObj = new JSONObject(
							jsonResults.toString());
					JSONArray predsJsonArray = jsonObj.getJSONArray("results");

					Log.v("RESULT FOR PLACES URL IS", " " + jsonObj);

					// Uses the formatted_address of the first result only. checkPassengerResponse
					// becomes 1 only after it was read, so an empty or failed reply leaves it at
					// 0.
					mFormattedAddress2 = predsJsonArray.getJSONObject(0)
							.getString("formatted_address");

					checkPassengerResponse = 1;

				} catch (JSONException e) {

				}
			} catch (Exception e) {

			}
			return null;

		}

		@Override
		protected void onPostExecute(JSONObject jso) {

			viewProgressGone();
			// On failure only the progress dialog is dismissed: the trip stays open, and the
			// driver can tap done again.
			switch (checkPassengerResponse) {
			case 1:// Success Response

				GeneralValues.dropoff_address = mFormattedAddress2;
				
				Log.e("GeneralValues.dropoff_address===>","=="+GeneralValues.dropoff_address);
				
				GeneralValues.sApplicationContext = BookingInProgress.this;
				
				new CompleteTripAsyncClass().execute();
				
				break;

			default:
				break;
			}
		}

		public void viewProgressGone() {
			authDialog.dismiss();
		}

		public void viewProgressVisible(String paramString) {
			Log.v("TESTING FOR DIALOG","----------------");
			authDialog = ProgressDialog.show(context, "", paramString, true,
					false);
		}
	}

	/**
	 * Shows the server's no-show notice with one OK button; the text depends on which known phrase
	 * GeneralValues.noShowMessage contains.
	 */
	public void NoshowNotificationdialog(Context cntx) {
		final Dialog myAlertDialog = new Dialog(cntx);
		myAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		myAlertDialog.setContentView(R.layout.notification_dialog);
		Log.e("GeneralValues.message in no show POPUP",
				"== " + GeneralValues.noShowMessage);
		TextView msg = (TextView) myAlertDialog.findViewById(R.id.msg);
		final Button button_one = (Button) myAlertDialog
				.findViewById(R.id.button1);
		final Button button_two = (Button) myAlertDialog
				.findViewById(R.id.button2);

		// When neither phrase matches, msg keeps the text from the notification_dialog layout.
		if (GeneralValues.noShowMessage
				.contains("Passenger is coming to the driver")) {
			msg.setText(cntx.getResources().getString(R.string.passenger_is_on_the_way));
		} else {
			if (GeneralValues.noShowMessage.contains("Trip cancel by the passenger")) {
				msg.setText(cntx.getResources().getString(R.string.trip_cancelled));
			}
		}
		button_one.setText(cntx.getString(R.string.ok_btn_notification));
		button_two.setText(cntx.getString(R.string.no_btn_notification));
		button_two.setVisibility(View.GONE);

		button_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myAlertDialog.dismiss();
				GeneralValues.noShowFLAG = false;
				// Only a passenger cancellation closes the screen; the other message just clears
				// the flag.
				if (GeneralValues.noShowMessage
						.contains("Trip cancel by the passenger"))
					{
						BookingInProgress.this.finish();
					}
			}
		});

		button_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		myAlertDialog.show();

	}

	/**
	 * Decodes an encoded polyline (Google's format) into points, stores them in degrees in the
	 * static lists, draws them at once through GeneratePath, and returns them as GeoPoints. The
	 * string must be well formed: each point needs both a latitude and a longitude chunk, or
	 * charAt runs past the end and throws.
	 */
	public static List<GeoPoint> decodePolyLine(final String poly) {
		latitudePolyList.clear();
		longitudePolyList.clear();
		int len = poly.length();
		int index = 0;
		List<GeoPoint> decoded = new ArrayList<GeoPoint>();
		int lat = 0;
		int lng = 0;
		while (index < len) {
			int b;
			int shift = 0;
			int result = 0;
			do {
				// Each char minus 63 gives 5 data bits plus a continuation bit (0x20). Example:
				// 'A' is 65, so b = 2, which is below 0x20, so this value ends with result 2.
				b = poly.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
			} while (b >= 0x20);
			// The lowest bit carries the sign: result 2 is even, so dlat = 2 >> 1 = 1. result 1
			// (from '@') is odd, so dlat = ~0 = -1.
			int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
			// Each decoded value is a change from the previous point, so the running sums give
			// absolute coordinates in units of 1E-5 degrees.
			lat += dlat;

			shift = 0;
			result = 0;
			do {
				b = poly.charAt(index++) - 63;
				result |= (b & 0x1f) << shift;
				shift += 5;
			} while (b >= 0x20);
			int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
			lng += dlng;

			// GeoPoint takes microdegrees, so the 1E-5 value is multiplied by 10; a sum of 1
			// becomes 10 microdegrees, which is 0.00001 degrees.
			decoded.add(new GeoPoint((int) (((double) lat * 1E6 / 1E5)),
					(int) (((double) lng * 1E6 / 1E5))));

			latitudePolyList.add((double) lat / 1E5);
			longitudePolyList.add((double) lng / 1E5);
			Log.d("the polyline lat long is", ((double) lat / 1E5) + "    "
					+ (((double) lng / 1E5)));

		}
		Log.d("the list is", decoded.toString());

		// Drawing happens inside the decoder, so every decode adds a route on top of whatever the
		// map already shows.
		GeneratePath();

		return decoded;
	}

	/**
	 * Redraws the driver marker plus a pickup or destination marker from string coordinates, then
	 * centres on the driver.
	 */
	public static void updateMap(Context context, String driverlat,
			String driverLong, String otherLat, String otherLong) {
		try {
			// All four strings are parsed before map.clear(), so a NumberFormatException leaves
			// the current map untouched.
			double d_lat = Double.parseDouble(driverlat);
			double d_lng = Double.parseDouble(driverLong);
			double oth_lat = Double.parseDouble(otherLat);
			double oth_lng = Double.parseDouble(otherLong);
			map.clear();
			map.addMarker(new MarkerOptions().position(new LatLng(d_lat, d_lng))
					.title(context.getResources().getString(R.string.driver))
					.icon(BitmapDescriptorFactory
							.fromResource(R.drawable.marker_driver)));
			// On board, the second marker is the destination, and only when one is known; before
			// boarding, it is the passenger. On board with no destination, only the driver is
			// shown.
			if (onBoardDone) {
				if (destinationAvailable == true) {
					map.addMarker(new MarkerOptions()
							.position(new LatLng(oth_lat, oth_lng))
							.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_destination))
							.title(context.getResources().getString(R.string.destination)));
				}
			} else {
				map.addMarker(new MarkerOptions()
						.position(new LatLng(oth_lat, oth_lng))
						.title(context.getResources().getString(R.string.passenger))
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_passenger)));
			}

			// Centres on the driver at zoom 14, the same level onResume uses.
			CameraPosition cp = new CameraPosition.Builder()
					.target(new LatLng(d_lat, d_lng)).zoom(14).build();
			map.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
		} catch (NumberFormatException e) {
			Log.e("NumberFormatException", "== " + e.toString());
		}
	}

	/**
	 * Adds one red polyline of width 5 for each pair of neighbouring points, so n points give n -
	 * 1 segments; with fewer than two points nothing is drawn.
	 */
	public static void GeneratePath() {
		for (int i = 0; i < latitudePolyList.size() - 1; i++) {
			map.addPolyline(new PolylineOptions()
					.add(new LatLng(latitudePolyList.get(i), longitudePolyList
							.get(i)),
							new LatLng(latitudePolyList.get(i + 1),
									longitudePolyList.get(i + 1))).width(5)
					.color(Color.RED));
		}

	}

	/**
	 * Marks the destination as known and redraws the map with two markers; callers pass the pickup
	 * coordinates as the source, and that marker uses the driver icon.
	 */
	public void showDestination(double source_lat, double source_lng,
			double dest_lat, double dest_lng) {
		destinationAvailable = true;
		map.clear();
		map.addMarker(new MarkerOptions()
				.position(new LatLng(source_lat, source_lng))
				.snippet(getResources().getString(R.string.driver))
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.marker_driver)));

		map.addMarker(new MarkerOptions()
				.position(new LatLng(dest_lat, dest_lng))
				.snippet(GeneralValues.destination_address)
				.title(getResources().getString(R.string.destination))
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.marker_destination)));

	}

	/**
	 * Puts the context into GeneralValues.sApplicationContext and starts DrawRouteAsyncClass with
	 * the origin and destination strings already set in GeneralValues. The returned GeoPoint is
	 * always null.
	 */
	public static GeoPoint getPoint(Context context) {
		GeoPoint p1 = null;
		@SuppressWarnings("unused")
		Geocoder geoCoder = new Geocoder(context);
		GeneralValues.sApplicationContext = context;
			Log.e("INSIDE getPoint()","<><><><><><><><<><><><><<><><><><><><><><><>");
			new DrawRouteAsyncClass().execute();

		return p1;
	}

	public static void setZoom(double from_lat, double from_lng,
			double to_lat, double to_lng) {
		// Fits the camera to the box around both points. When both points are the same, the box
		// shrinks to that single point.
		Builder builder = new LatLngBounds.Builder();
		LatLng SFO = new LatLng(from_lat, from_lng);
		builder.include(SFO);

		LatLng LAX = new LatLng(to_lat, to_lng);
		builder.include(LAX);

		LatLngBounds bounds = builder.build();
		// Leaves a padding of 2 px at the edges and moves the camera without animation.
		CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 2);
		map.moveCamera(cu);
	}

	/**
	 * Shows turn instructions as a row of text and arrows, and puts a blue marker on the map for
	 * each turn point. lat and lng need at least as many entries as instructions, and instructions
	 * must not be empty.
	 */
	public static void ShowDirections(ArrayList<String> instructions,
			ArrayList<String> lat, ArrayList<String> lng, Context context) {

		int number = instructions.size();
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, 1.0f);

		// The first instruction goes on a marker at the route origin stored in GeneralValues.
		map.addMarker(new MarkerOptions()
				.position(
						new LatLng(Double.parseDouble(GeneralValues.originLat),
								Double.parseDouble(GeneralValues.OriginLng)))

				.title(instructions.get(0))
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.bullet_blue)));
		

		// The row is emptied first, so each call replaces the previous instructions instead of
		// adding to them.
		directionsLayout.removeAllViews();
		for (int i = 0; i < number; i++) {
			TextView text = new TextView(context);
			text.setLayoutParams(params);
			text.setTextSize(20);
			text.setTypeface(Typeface.SERIF);
			text.setGravity(Gravity.CENTER);
			text.setTextColor(Color.BLACK);
			text.setSingleLine(true);
			text.setText(instructions.get(i));
			text.setPadding(0, 0, 10, 0);
			TextView textarrow = new TextView(context);
			textarrow.setLayoutParams(params);
			textarrow.setTextSize(20);
			textarrow.setTypeface(Typeface.SERIF);
			textarrow.setGravity(Gravity.CENTER);
			textarrow.setTextColor(Color.BLACK);
			textarrow.setText("-->");
			textarrow.setPadding(0, 0, 10, 0);
			directionsLayout.addView(text);
			directionsLayout.setPadding(10, 10, 10, 10);
			directionsLayout.addView(textarrow);
			Log.e("Show on map..... the lat is  " + lat.get(i),
					"the lng is   " + lng.get(i));
			// The marker at point i carries instruction i + 1, as the origin marker already took
			// instruction 0. The last index and blank or missing coordinates get no marker.
			if (i < number - 1 && lat.get(i) != null && lng.get(i) != null
					&& lat.get(i).equalsIgnoreCase("") == false
					&& lat.get(i).equalsIgnoreCase(" ") == false
					&& lng.get(i).equalsIgnoreCase("") == false
					&& lng.get(i).equalsIgnoreCase(" ") == false) {
				double lattitude = Double.parseDouble(lat.get(i));
				double longitude = Double.parseDouble(lng.get(i));

				map.addMarker(
						new MarkerOptions()
								.position(new LatLng(lattitude, longitude))
								.title(instructions.get(i + 1))
								.icon(BitmapDescriptorFactory
										.fromResource(R.drawable.bullet_blue)));
				Log.e("MARKER ADDED", "--------");
			}

		}

	}

	/**
	 * Disables no-show for 90000 ms (90 s) and then enables it again. new Handler() uses the
	 * calling thread's Looper, so this has to run on a thread that has one, such as the main
	 * thread.
	 */
	public static void disableNoShow() {
		noShowBtn.setEnabled(false);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				BookingInProgress.noShowBtn.setEnabled(true);
			}
		}, 90000);

	}

}
