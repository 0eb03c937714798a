/*
 * Runs the booking flow end to end through AppHost against the test server. A driver is placed
 * with locate, signed in and booked in, a passenger books through the server, the resulting push
 * is awaited, and the screen it opens is picked up with follow. The helpers book, bookingRequest
 * and acceptedTrip build on one another, so each test starts at the stage it needs: a request on
 * screen, or an accepted trip whose destination has been geocoded. Time-driven behaviour, such as
 * the countdown, position uploads and waiting-trip polling, is driven with advance on the test
 * clock.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdei.ecabcaller.driver.AppHost.*;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import sdei.ecabcaller.driver.activity.AlertDialogManager;
import sdei.ecabcaller.driver.activity.BookingInProgress;
import sdei.ecabcaller.driver.activity.BookingRecievedActivity;
import sdei.ecabcaller.driver.util.GeneralValues;

/** A passenger's booking reaches the driver, who takes the trip to the passenger on board. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTest {

	static final String NEXT_YEAR = LocalDate.now().plusYears(1).toString();
	static final String DESTINATION = "601 W Cordova St, Vancouver, BC"; // Waterfront Station

	/** A pickup of its own in Kitsilano, so that this test's driver is the nearest. */
	static double[] pickup() {
		// The latitude falls in [49.2650, 49.2700) and the longitude in [-123.1750, -123.1650), so
		// the pickup lands somewhere different on each call.
		return new double[] { 49.2650 + Math.random() * 0.005, -123.1750 + Math.random() * 0.01 };
	}

	/** The same in Mount Pleasant, where trips that drivers decline wait. */
	static double[] pickupInMountPleasant() {
		// The latitude falls in [49.2600, 49.2700) and the longitude in [-123.1100, -123.0900).
		return new double[] { 49.2600 + Math.random() * 0.01, -123.1100 + Math.random() * 0.02 };
	}

	/**
	 * The name, mobile number, pickup address and payment type are fixed here, and the trip-screen
	 * and dialler tests assert them back. The method returns the server's booking_id.
	 */
	static String book(double[] at) throws Exception {
		return server("passenger/book", "passenger_name", "Pia Moss", "passenger_mobile", "6045550444",
				"pickup_lat", String.valueOf(at[0]), "pickup_lng", String.valueOf(at[1]),
				"pickup_address", "1499 Arbutus St, Vancouver, BC", "destination", DESTINATION,
				"payment_type", "Card").getString("booking_id");
	}

	/** A booked-in driver at the pickup gets the passenger's booking request. */
	static Activity bookingRequest() throws Exception {
		// The driver is located at the pickup before booking in, so the server records them there
		// when the booking arrives.
		double[] at = pickup();
		locate(at[0], at[1]);
		bookIn(dashboard(newDriver(NEXT_YEAR)));
		String booking = book(at);
		// A request push carries the message, a comma and the booking id; this driver should
		// receive exactly that one push.
		assertEquals(List.of("Pia Moss has requested for trip," + booking), awaitPushes());
		return follow(BookingRecievedActivity.class);
	}

	/** The trip screen of an accepted booking. */
	static Activity acceptedTrip() throws Exception {
		click(bookingRequest(), R.id.btn_accept);
		Activity trip = follow(BookingInProgress.class);
		// Zero means the destination has not been geocoded yet. The tests that use this screen
		// assert on the coordinates and the map, so they must wait.
		waitFor(() -> GeneralValues.destination_address_lat != 0);
		return trip;
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void bookingRequestRaisesANotificationAndOpensTheBookingScreenWithToneAndCountdown()
			throws Exception {
		List<MediaPlayer> players = new ArrayList<MediaPlayer>();
		// Every media source reports a 1500 ms duration and no preparation delay, so the app's
		// request tone can be prepared and played under Robolectric. The create listener collects
		// each player so the test can check the tone.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1500, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Activity request = bookingRequest();

		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(notifications).size());
		assertTrue(players.get(0).isPlaying());
		assertTrue(players.get(0).isLooping());
		// The countdown starts at 20. After 5 seconds of advanced clock it reads 20 − 5 = 15.
		assertEquals("20", text(request, R.id.time));
		advance(Duration.ofSeconds(5));
		assertEquals("15", text(request, R.id.time));
	}

	@Test
	public void theDashboardsPeriodicRequestGetsAWaitingTripAssigned() throws Exception {
		// Starting outside every zone leaves no free driver near the pickup, so the booking is
		// stored as waiting instead of being pushed.
		locate(49.3000, -123.2000); // west of every zone
		bookIn(dashboard(newDriver(NEXT_YEAR)));
		double[] at = pickup();
		String booking = book(at); // no free driver in Kitsilano: it waits

		locate(at[0], at[1]);
		// After 30 seconds the upload sends the new position. The wait then lasts until the
		// server's zone 2 driver list contains this latitude.
		advance(Duration.ofSeconds(30)); // the position upload
		waitFor(() -> {
			try {
				return server("users/zone_drivers", "zone_id", "2").toString().contains(String.valueOf(at[0]));
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		// A further 60 seconds brings the total to 30 + 60 = 90 seconds, the period of the
		// waiting-trip request.
		advance(Duration.ofSeconds(60)); // the waiting-trip request, every 90 seconds
		assertEquals(List.of("Your cab has been requested for a waiting trip," + booking), awaitPushes());
		follow(BookingRecievedActivity.class);
		assertEquals(booking, GeneralValues.booking_id);
	}

	@Test
	public void acceptOpensTheTripWithThePassengerAndTheGeocodedDestination() throws Exception {
		Activity trip = acceptedTrip();

		assertEquals("Pia Moss", text(trip, R.id.passengername));
		assertEquals("1499 Arbutus St, Vancouver, BC", text(trip, R.id.passengeraddress));
		assertTrue(text(trip, R.id.timestamp).startsWith(
				BookingInProgress.changeDateFormat(LocalDate.now().toString()) + " , "));
		assertEquals("Card", text(trip, R.id.paymenttype));
		assertTrue(mapText(trip), mapText(trip).contains(trip.getString(R.string.passenger)));
		assertTrue(mapText(trip), mapText(trip).contains(trip.getString(R.string.driver)));
		assertFalse(mapText(trip), mapText(trip).contains("null"));
		// These are the coordinates the server gives for DESTINATION, compared to within 1e-9.
		assertEquals(49.2858, GeneralValues.destination_address_lat, 1e-9);
		assertEquals(-123.1117, GeneralValues.destination_address_lng, 1e-9);
	}

	@Test
	public void rejectOrTheCountdownRunningOutDeclinesAndCloses() throws Exception {
		// Both bookings in this test use the same pickup, so each one reaches this driver in turn.
		double[] at = pickupInMountPleasant();
		locate(at[0], at[1]);
		bookIn(dashboard(newDriver(NEXT_YEAR)));
		book(at);
		awaitPushes();
		Activity rejected = follow(BookingRecievedActivity.class);
		click(rejected, R.id.btn_reject);
		waitFor(rejected::isFinishing);

		book(at);
		awaitPushes();
		Activity ignored = follow(BookingRecievedActivity.class);
		// 22 seconds goes past the 20-second countdown, so the screen declines on its own.
		advance(Duration.ofSeconds(22));
		waitFor(ignored::isFinishing);
		// The trip the driver let run out is listed among today's trips as "No response".
		JSONObject today = server("users/driver_trips", "driver_id", userId(), "booking", "date",
				"booking_data", LocalDate.now().toString());
		assertTrue(today.toString(), today.toString().contains("No response"));
	}

	@Test
	public void aTripAnotherDriverTookFirstGivesTheOtherDriverDialog() throws Exception {
		locate(49.3000, -123.2000); // west of every zone
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		bookIn(dashboard);
		// Nobody is near this point, so the booking waits. The driver then claims it through the
		// zone trip list, which brings the request screen up.
		String booking = book(new double[] { 49.3040, -123.1400 }); // Stanley Park, no driver

		ZonesTest.bid(ZonesTest.stanleyParkTrips(dashboard), booking).performClick();
		awaitPushes();
		Activity request = follow(BookingRecievedActivity.class);

		// Another driver takes the booking before this driver taps accept, which makes accept show
		// the other_driver dialog.
		otherDriverTakes(booking);
		click(request, R.id.btn_accept);
		assertEquals(request.getString(R.string.other_driver), alertMessage());
		alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(request::isFinishing);
	}

	@Test
	public void callPassengerOpensTheDiallerWithTheirNumber() throws Exception {
		Activity trip = acceptedTrip();
		click(trip, R.id.btn_callpassenger);

		Intent dial = started(null);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:6045550444", dial.getDataString());
	}

	@Test
	public void directionsShowTheRouteToThePickupAndHideIt() throws Exception {
		Activity trip = acceptedTrip();
		click(trip, R.id.btn_directions);
		LinearLayout strip = trip.findViewById(R.id.directionslayoutlinear);
		waitFor(() -> strip.getChildCount() > 0);

		// The map's text shows "line: 2 points" once a route to the pickup has been drawn.
		assertTrue(mapText(trip), mapText(trip).contains("line: 2 points"));
		assertTrue(((TextView) strip.getChildAt(0)).getText().toString().startsWith("Head "));
		assertEquals(trip.getString(R.string.booking_in_progress_directions_hide),
				text(trip, R.id.btn_directions));
		click(trip, R.id.btn_directions);
		// Hiding the directions removes the line, and the button's label switches back.
		assertFalse(mapText(trip).contains("line:"));
		assertEquals(trip.getString(R.string.booking_in_progress_directions), text(trip, R.id.btn_directions));
	}

	@Test
	public void arrivedThenOnBoardLeadsOnToTheDestination() throws Exception {
		Activity trip = acceptedTrip();
		click(trip, R.id.btn_arrived);
		waitFor(() -> text(trip, R.id.booking_header).equals(trip.getString(R.string.at_pickup_location)));
		assertEquals(View.VISIBLE, trip.findViewById(R.id.btn_onboard).getVisibility());
		assertEquals(View.GONE, trip.findViewById(R.id.btn_arrived).getVisibility());

		click(trip, R.id.btn_onboard);
		waitFor(() -> text(trip, R.id.booking_header).equals(trip.getString(R.string.passenger_on_board)));
		assertEquals(View.VISIBLE, trip.findViewById(R.id.btn_done).getVisibility());
		assertFalse(trip.findViewById(R.id.btn_no_show).isEnabled());
		assertFalse(trip.findViewById(R.id.btn_void_trip).isEnabled());
		// Once the passenger is on board, a new route is drawn, this time ending at the
		// destination marker.
		waitFor(() -> mapText(trip).contains("line: 2 points"));
		assertTrue(mapText(trip), mapText(trip).contains(trip.getString(R.string.destination)));

		// The next position upload keeps leading to the destination, not back to the pickup.
		advance(Duration.ofSeconds(30));
		// After the position upload, the passenger's marker must stay gone while the destination
		// marker remains.
		waitFor(() -> !mapText(trip).contains(trip.getString(R.string.passenger)));
		assertTrue(mapText(trip), mapText(trip).contains(trip.getString(R.string.destination)));
	}

	@Test
	public void tappingTheNotificationShowsThePushText() throws Exception {
		bookingRequest();
		NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Sends the notification's content intent as a tap would.
		shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();

		Activity shown = follow(AlertDialogManager.class);
		// The dialog shows the push text without the comma and the booking id.
		assertEquals("Pia Moss has requested for trip", alertMessage());
		alert().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(shown::isFinishing);
	}
}
