/*
 * Shadows Geocoder.getFromLocation for tests that install it: it sends the point as "lat,lng" to
 * the server's place text search and turns up to maxResults results into Address objects.
 */
package sdei.ecabcaller.driver;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder, as a test's host: it asks Google's place search (the stand-in server)
 * for the places nearest to a point.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

	@Implementation
	protected List<Address> getFromLocation(double latitude, double longitude, int maxResults)
			throws Exception {
		JSONArray places = AppHost.server("maps/api/place/textsearch/json?query=" + latitude + ","
				+ longitude).getJSONArray("results");
		List<Address> addresses = new ArrayList<Address>();
		for (int i = 0; i < Math.min(maxResults, places.length()); i++) {
			Address address = new Address(Locale.getDefault());
			String[] lines = places.getJSONObject(i).getString("formatted_address").split(", ", 2);
			for (int line = 0; line < lines.length; line++) {
				address.setAddressLine(line, lines[line]);
			}
			addresses.add(address);
		}
		return addresses;
	}
}
