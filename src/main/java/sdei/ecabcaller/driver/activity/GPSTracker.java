/*
 * Reads one cached fix at construction, preferring GPS over the network provider, and never
 * updates it afterwards; canGetLocation records whether either provider had a fix.
 */
package sdei.ecabcaller.driver.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position (GPS, else network), looked up once when created.
 */
public class GPSTracker {

	public boolean canGetLocation = false;
	private Location location;

	public GPSTracker(Context context) {
		LocationManager manager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location == null) {
			location = manager
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		canGetLocation = location != null;
	}

	public double getLatitude() {
		// With no fix both coordinates read 0, so only canGetLocation tells that apart from a real
		// position at 0,0.
		return location == null ? 0 : location.getLatitude();
	}

	public double getLongitude() {
		return location == null ? 0 : location.getLongitude();
	}
}
