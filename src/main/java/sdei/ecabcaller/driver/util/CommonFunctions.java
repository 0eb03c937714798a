/*
 * Shared helpers for screens and tasks. request sends a GET or a JSON POST and returns the reply
 * stream only for a 2xx status, and convertResponseToString reads it to text, so a chained call
 * gives "" on any failure. startCounter and stopCounter own the two static counters, and
 * GetLocation updates the driver's coordinates in GeneralValues.
 */
package sdei.ecabcaller.driver.util;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.util.Patterns;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import sdei.ecabcaller.driver.R;
import sdei.ecabcaller.driver.activity.AssignWaitingTripCounter;
import sdei.ecabcaller.driver.activity.MyLocationListener;
import sdei.ecabcaller.driver.activity.SendLocationCounter;

/**
 * Server calls, alerts, the two repeating background timers and the driver's position, shared by
 * every screen and task.
 */
public class CommonFunctions {

	/** Time between two position uploads. */
	public static final long LOCATION_PERIOD = 30000;
	/** Time between two requests for a waiting trip. */
	public static final long WAITING_TRIP_PERIOD = 90000;

	/**
	 * Static, so one pair of counters exists across all screens; startCounter replaces them and
	 * stopCounter cancels whichever are set.
	 */
	public static SendLocationCounter sendLocationCounter;
	public static AssignWaitingTripCounter assignWaitingTripCounter;
	private static MyLocationListener locationListener;

	/** Posts the JSON body to the url; the reply stream, or null when no reply came. */
	public InputStream connectionEstablished(String url, JSONObject json) {
		return request(url, json);
	}

	/** Gets the url without a body; the reply stream, or null when no reply came. */
	public InputStream connectionEstablished(String url) {
		return request(url, null);
	}

	private InputStream request(String url, JSONObject json) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url)
					.openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			// Only a body makes the call a POST; setDoOutput must come before getOutputStream, and
			// writing the body sends the request before the status is read.
			if (json != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type",
						"application/json; charset=utf-8");
				OutputStream out = connection.getOutputStream();
				out.write(json.toString().getBytes("UTF-8"));
				out.close();
			}
			// Integer division groups statuses by hundreds: 200 or 201 give 2 and pass, while 404
			// gives 4 and returns null, so callers never read an error body.
			if (connection.getResponseCode() / 100 != 2) {
				connection.disconnect();
				return null;
			}
			return connection.getInputStream();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The whole reply as text, or "" when it can't be read. */
	public String convertResponseToString(InputStream is) {
		try {
			ByteArrayOutputStream text = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads 4096 bytes at a time to the end of the stream and decodes the whole at once,
			// so a UTF-8 character split across two reads stays intact.
			for (int n; (n = is.read(buffer)) != -1;) {
				text.write(buffer, 0, n);
			}
			is.close();
			return text.toString("UTF-8").trim();
		} catch (Exception e) {
			// A null stream from a failed request lands here through a NullPointerException, so
			// both failures give the same empty text.
			e.printStackTrace();
			return "";
		}
	}

	/** Shows the message in an alert with an OK button; the screen stays open. */
	public void errorAndExit(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(R.string.ok_btn, null).show();
	}

	/** Starts the position upload and the waiting-trip request timers. */
	public void startCounter(Context context) {
		// Cancelling first means a second call leaves only one pair of counters running.
		stopCounter();
		sendLocationCounter = new SendLocationCounter(LOCATION_PERIOD, 1000);
		sendLocationCounter.setContext(context);
		sendLocationCounter.start();
		assignWaitingTripCounter = new AssignWaitingTripCounter(
				WAITING_TRIP_PERIOD, 1000);
		assignWaitingTripCounter.setContext(context);
		assignWaitingTripCounter.start();
	}

	public void stopCounter() {
		if (sendLocationCounter != null) {
			sendLocationCounter.cancel();
		}
		if (assignWaitingTripCounter != null) {
			assignWaitingTripCounter.cancel();
		}
	}

	/**
	 * Refreshes GeneralValues.DriverCurrentLat/DriverCurrentLng from the last fix (GPS, else
	 * network) and keeps them following the device from then on.
	 */
	public static void GetLocation(Context context) {
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		Location location = manager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = manager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		// Without any cached fix, the previous GeneralValues coordinates stay as they were.
		if (location != null) {
			GeneralValues.DriverCurrentLat = "" + location.getLatitude();
			GeneralValues.DriverCurrentLng = "" + location.getLongitude();
		}
		// Only the first call registers a listener, asking for GPS updates with no minimum time or
		// distance; it is bound to the application context, so it outlives the screen that called.
		if (locationListener == null) {
			locationListener = new MyLocationListener(
					context.getApplicationContext());
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
					locationListener);
		}
	}

	public static boolean checkEmail(String email) {
		// Null is rejected before matching, because the matcher throws on a null input.
		return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
