/*
 * Tests the zone screens reached from dashboard tiles 2, 5 and 6: zones with their driver counts
 * and maps, free zones, and waiting trips with bidding. Drivers are placed with locate and with
 * newDriver's city fields, and passengers book through the server, before the test follows the
 * started activities. rows waits until a list has loaded, and row builds a fresh row view, so each
 * check reads the text and colour the adapter gives for a position.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdei.ecabcaller.driver.AppHost.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdei.ecabcaller.driver.activity.FreeZonesActivity;
import sdei.ecabcaller.driver.activity.LoginActivity;
import sdei.ecabcaller.driver.activity.ViewZoneActivity;
import sdei.ecabcaller.driver.activity.ViewZoneZonesActivity;
import sdei.ecabcaller.driver.activity.WaitingTripActivity;
import sdei.ecabcaller.driver.activity.WaitingTripZonesActivity;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.GeneralValues;

@RunWith(RobolectricTestRunner.class)
public class ZonesTest extends AppTest {

	static final String NEXT_YEAR = LocalDate.now().plusYears(1).toString();
	/** Home-city fields of a registration: Vancouver 1, Burnaby 2, Toronto 3, Seattle 4. */
	static String[] livesIn(String city) {
		// Returns one key/value pair, spread into newDriver's field arguments.
		return new String[] { "address_city_id", city };
	}

	/** The list's rows as the screen shows them, once loaded. */
	static ListAdapter rows(Activity screen, int list) throws Exception {
		ListView view = screen.findViewById(list);
		// Waits for at least one row, so it suits only lists expected to fill; a list that stays
		// empty never meets the wait.
		waitFor(() -> view.getAdapter() != null && view.getAdapter().getCount() > 0);
		return view.getAdapter();
	}

	static TextView row(ListAdapter rows, int position, int id) {
		// Builds each row anew with no recycled view and no parent, reading the adapter's current
		// data.
		return rows.getView(position, null, null).findViewById(id);
	}

	@Test
	public void viewZonesCountsDriversAndShowsThemOnTheZonesMap() throws Exception {
		locate(49.2258, -123.0004); // Metrotown, Burnaby
		// A second driver from Burnaby logs in with a position next to the located one, so the
		// zone holds two drivers.
		server("users/driver_login", "email", newDriver(NEXT_YEAR, livesIn("2")), "password", "pw",
				"latitude", "49.2259", "longitude", "-123.0005"); // a second driver there
		tile(dashboard(newDriver(NEXT_YEAR, livesIn("2"))), 2);
		Activity zones = follow(ViewZoneZonesActivity.class);
		ListAdapter list = rows(zones, R.id.list_free_zones_trips);

		TextView metrotown = row(list, 0, R.id.freezonetxt);
		// A zone row reads the name, two spaces and the driver count in brackets, such as "Stanley
		// Park  (0)".
		assertTrue(metrotown.getText().toString().startsWith("Metrotown  ("));
		assertFalse(metrotown.getText().toString().endsWith("(0)"));
		assertEquals(zones.getColor(R.color.red), metrotown.getCurrentTextColor());
		((ListView) zones.findViewById(R.id.list_free_zones_trips)).performItemClick(null, 0, 0);
		Activity map = follow(ViewZoneActivity.class);
		waitFor(() -> mapText(map).contains("outline: 4 points"));
		assertTrue(mapText(map), mapText(map).contains("Driver name: Test Driver"));
		// Counts occurrences by splitting. Text holding one "outline" splits into two parts, which
		// gives 1, so the outline shows once for two drivers. An occurrence at the very end would
		// be missed, because split drops trailing empty parts.
		assertEquals(mapText(map), 1, mapText(map).split("outline").length - 1); // once, for two drivers
	}

	@Test
	public void aZoneWithoutDriversShowsItsOutlineAndSaysSo() throws Exception {
		tile(dashboard(newDriver(NEXT_YEAR)), 2);
		Activity zones = follow(ViewZoneZonesActivity.class);
		ListAdapter list = rows(zones, R.id.list_free_zones_trips);
		// Position 3 of the list is Stanley Park, as the assertion below confirms; the bidding
		// helpers also tap position 3.
		int stanleyPark = 3;
		assertEquals("Stanley Park  (0)", row(list, stanleyPark, R.id.freezonetxt).getText().toString());

		((ListView) zones.findViewById(R.id.list_free_zones_trips)).performItemClick(null, stanleyPark, 0);
		Activity map = follow(ViewZoneActivity.class);
		// An empty zone gives an alert but still draws its four-point outline.
		assertEquals("No driver available in selected zone", alertMessage());
		assertTrue(mapText(map).contains("outline: 4 points"));
	}

	@Test
	public void freeZonesListsTheZonesWithoutDriversOrToastsTheFailure() throws Exception {
		locate(49.2858, -123.1117); // Downtown
		tile(dashboard(newDriver(NEXT_YEAR)), 5);
		Activity free = follow(FreeZonesActivity.class);
		ListAdapter list = rows(free, R.id.list_free_zones_trips);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getCount(); i++) {
			names.append(row(list, i, R.id.freezonetxt).getText()).append(';');
		}
		assertTrue(names.toString(), names.toString().contains("Stanley Park;"));
		// From Downtown, the free list includes Stanley Park but not Downtown itself.
		assertFalse(names.toString(), names.toString().contains("Downtown;"));

		// A driver registered in city 4 gets no zones, so the screen toasts and finishes.
		tile(dashboard(newDriver(NEXT_YEAR, livesIn("4"))), 5);
		Activity none = follow(FreeZonesActivity.class);
		waitFor(none::isFinishing);
		assertEquals("There are no zones in your city", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void waitingTripsListByZoneAndByTaxiType() throws Exception {
		locate(49.3000, -123.2000); // west of every zone
		// taxi_type is sent as "Sedan,Van" and listed as "Sedan, Van", with a space after the
		// comma.
		server("passenger/book", "passenger_name", "Noor", "pickup_lat", "49.3010",
				"pickup_lng", "-123.1500", "pickup_address", "Stanley Park", "taxi_type", "Sedan,Van");
		tile(dashboard(newDriver(NEXT_YEAR)), 6);
		Activity zones = follow(WaitingTripZonesActivity.class);
		ListAdapter list = rows(zones, R.id.list_free_zones_trips);
		assertFalse(row(list, 3, R.id.freezonetxt).getText().toString().endsWith("(0)"));

		((ListView) zones.findViewById(R.id.list_free_zones_trips)).performItemClick(null, 3, 0);
		Activity trips = follow(WaitingTripActivity.class);
		ListAdapter waiting = rows(trips, R.id.list_waiting_trips);
		boolean listed = false;
		for (int i = 0; i < waiting.getCount(); i++) {
			// |= keeps listed true once any row matches, because other waiting trips may share the
			// zone.
			listed |= row(waiting, i, R.id.waitingtriptxt).getText().toString().equals("Sedan, Van");
		}
		assertTrue(listed);

		tile(dashboard(newDriver(NEXT_YEAR, livesIn("3"))), 6); // Toronto: no waiting trips
		Activity quiet = follow(WaitingTripZonesActivity.class);
		// Waits for the zone rows before tapping position 0, which gives the no_trips_zone toast.
		rows(quiet, R.id.list_free_zones_trips);
		((ListView) quiet.findViewById(R.id.list_free_zones_trips)).performItemClick(null, 0, 0);
		assertEquals(quiet.getString(R.string.no_trips_zone), ShadowToast.getTextOfLatestToast());
	}

	/** A passenger books a trip in Stanley Park, where no driver is: it waits. */
	static String waitingTrip(String taxiType) throws Exception {
		return server("passenger/book", "passenger_name", "Kim", "pickup_lat", "49.3050",
				"pickup_lng", "-123.1300", "pickup_address", "Stanley Park", "taxi_type", taxiType)
				.getString("booking_id");
	}

	/** Opens the waiting trips of Stanley Park from the dashboard. */
	static ListAdapter stanleyParkTrips(Activity dashboard) throws Exception {
		tile(dashboard, 6);
		Activity zones = follow(WaitingTripZonesActivity.class);
		rows(zones, R.id.list_free_zones_trips);
		((ListView) zones.findViewById(R.id.list_free_zones_trips)).performItemClick(null, 3, 0);
		return rows(follow(WaitingTripActivity.class), R.id.list_waiting_trips);
	}

	static View bid(ListAdapter trips, String bookingId) {
		// The adapter row for a booking is taken to be its index in GeneralValues.waitingTripsIds;
		// an id not found there gives -1.
		int row = java.util.Arrays.asList(GeneralValues.waitingTripsIds).indexOf(bookingId);
		return trips.getView(row, null, null).findViewById(R.id.bidbtn);
	}

	@Test
	public void bidsAreTakenFromBookedInDriversWhoseCabFitsAndWhoOweNothing() throws Exception {
		// Two Sedan trips and one Van trip wait in Stanley Park; another driver later takes the
		// second Sedan one.
		String sedan = waitingTrip("Sedan"), van = waitingTrip("Van"), taken = waitingTrip("Sedan");
		locate(49.3000, -123.2000); // west of every zone
		String email = newDriver(NEXT_YEAR); // a Sedan
		Activity dashboard = dashboard(email);

		bid(stanleyParkTrips(dashboard), sedan).performClick();
		assertEquals(dashboard.getString(R.string.book_in_first), ShadowToast.getTextOfLatestToast());

		tile(dashboard, 8);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		// Book-in counts as done once the book_status preference reads "0", and only then is the
		// list opened again.
		waitFor(() -> "0".equals(PreferenceConnector.readString(dashboard, "book_status", "")));
		ListAdapter trips = stanleyParkTrips(dashboard);
		bid(trips, van).performClick();
		// A Sedan driver bidding on a Van trip is refused with cannot_bid followed by the trip's
		// taxi type.
		assertEquals(dashboard.getString(R.string.cannot_bid) + " Van", ShadowToast.getTextOfLatestToast());

		// Another driver, on their own phone, bids first for one of the trips and takes it.
		JSONObject otherDriver = otherDriverTakes(taken);
		bid(trips, taken).performClick();
		// The alert gives the cab number from the other driver's record.
		assertEquals(dashboard.getString(R.string.bid_notification) + " "
				+ otherDriver.getString("cab_no"), alertMessage());
		ShadowAlertDialog.getLatestAlertDialog().dismiss();

		bid(trips, sedan).performClick();
		// A successful bid shows up as a push carrying the passenger's request text and the
		// booking id.
		waitFor(() -> {
			try {
				return pushes().contains("Kim has requested for trip," + sedan);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});

		// Once the server blocks payment, a bid gives the pending_payments alert, and its negative
		// button leads to LoginActivity.
		server("office/block_payment", "email", email);
		bid(trips, taken).performClick();
		assertEquals(dashboard.getString(R.string.pending_payments), alertMessage());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		follow(LoginActivity.class);
	}
}
