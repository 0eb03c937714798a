/*
 * Tests how an accepted trip ends, by Done, no-show or void, how the driver then rates the
 * passenger, and how passenger actions pushed during a trip are shown. Trips come from BookingTest
 * helpers such as acceptedTrip. Results are checked against the server's record of today's trips,
 * matched by GeneralValues.booking_id. complete walks a trip through arrived, on board and done,
 * then follows the dashboard and the rating screen it starts, in that order.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdei.ecabcaller.driver.AppHost.*;
import static sdei.ecabcaller.driver.BookingTest.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.widget.RatingBar;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdei.ecabcaller.driver.activity.AddRatingsActivity;
import sdei.ecabcaller.driver.activity.BookingInProgress;
import sdei.ecabcaller.driver.activity.BookingRecievedActivity;
import sdei.ecabcaller.driver.activity.DashboardActivity;
import sdei.ecabcaller.driver.activity.NotificationRecievedActivity;
import sdei.ecabcaller.driver.util.GeneralValues;

/** A trip ends by completion, no-show or void; the driver rates the passenger; passenger pushes. */
@RunWith(RobolectricTestRunner.class)
public class TripEndTest extends AppTest {

	/** Today's trips of the driver as the server holds them. */
	static JSONObject tripToday() throws Exception {
		JSONArray trips = server("users/driver_trips", "driver_id", userId(), "booking", "date",
				"booking_data", LocalDate.now().toString()).getJSONArray("trips");
		// Picks the trip whose bookingId equals the app's current GeneralValues.booking_id, so
		// after a second trip only that later trip is returned.
		for (int i = 0; i < trips.length(); i++) {
			if (trips.getJSONObject(i).getString("bookingId").equals(GeneralValues.booking_id)) {
				return trips.getJSONObject(i);
			}
		}
		// The failure lists every trip the server returned.
		throw new AssertionError("no trip " + GeneralValues.booking_id + " in " + trips);
	}

	/**
	 * Each button appears only after the previous one is handled, so every click waits until the
	 * next button is shown.
	 */
	static void onBoard(Activity trip) throws Exception {
		click(trip, R.id.btn_arrived);
		waitFor(() -> trip.findViewById(R.id.btn_onboard).isShown());
		click(trip, R.id.btn_onboard);
		waitFor(() -> trip.findViewById(R.id.btn_done).isShown());
	}

	/** Ends an accepted trip with Done; returns the rating screen that opens on the dashboard. */
	static Activity complete(Activity trip) throws Exception {
		onBoard(trip);
		click(trip, R.id.btn_done);
		// Done finishes the trip screen; only then are the started dashboard and the rating screen
		// on top of it followed, in that order.
		waitFor(trip::isFinishing);
		follow(DashboardActivity.class);
		return follow(AddRatingsActivity.class);
	}

	@Test
	public void doneCompletesTheTripWithItsDropOff() throws Exception {
		complete(acceptedTrip());

		JSONObject trip = tripToday();
		assertEquals("completed", trip.getString("status"));
		assertEquals(LocalDate.now().toString(), trip.getString("dropoff_date"));
		assertEquals(DESTINATION, trip.getString("destination"));
	}

	/** The booked-in driver accepts a trip booked at that spot with no destination. */
	static Activity tripWithoutDestination(double[] at) throws Exception {
		// Books with an empty destination, then waits for the resulting push before accepting the
		// request on BookingRecievedActivity.
		server("passenger/book", "passenger_name", "Ola", "pickup_lat", String.valueOf(at[0]),
				"pickup_lng", String.valueOf(at[1]), "pickup_address", "Kitsilano", "destination", "");
		awaitPushes();
		click(follow(BookingRecievedActivity.class), R.id.btn_accept);
		return follow(BookingInProgress.class);
	}

	/** The place Google's place search finds nearest to the spot. */
	static String nearestPlace(double[] at) throws Exception {
		// Takes the first result's formatted_address, so a search with no results throws a
		// JSONException.
		return new JSONObject(page("https://maps.googleapis.com/maps/api/place/textsearch/json?query="
				+ at[0] + "," + at[1])).getJSONArray("results").getJSONObject(0).getString("formatted_address");
	}

	@Test
	public void doneWithoutAKnownDestinationSendsTheNearestPlaceFromTheDriversPosition() throws Exception {
		// The driver stands at the pickup spot, so the place expected below is the one found
		// nearest to that same spot.
		double[] at = pickup();
		locate(at[0], at[1]);
		bookIn(dashboard(newDriver(NEXT_YEAR)));
		complete(tripWithoutDestination(at));

		assertEquals(nearestPlace(at), tripToday().getString("destination"));
		assertEquals("completed", tripToday().getString("status"));
	}

	@Test
	public void aSecondTripKeepsNoneOfTheFirstTripsDestinationOrRoute() throws Exception {
		complete(acceptedTrip()); // with a destination, its route shown on board
		double[] at = pickup();
		locate(at[0], at[1]);
		Activity second = tripWithoutDestination(at);
		// Showing directions turns the button to its hide label and draws a two-point route line.
		// The check after completion shows that the second trip still gets the nearest place, not
		// the first trip's DESTINATION.
		click(second, R.id.btn_directions);
		assertEquals(second.getString(R.string.booking_in_progress_directions_hide),
				((TextView) second.findViewById(R.id.btn_directions)).getText().toString());
		waitFor(() -> mapText(second).contains("line: 2 points"));
		complete(second);

		assertEquals(nearestPlace(at), tripToday().getString("destination"));
	}

	@Test
	public void theDriverRatesThePassengerAfterTheTripOrIsRefused() throws Exception {
		Activity rating = complete(acceptedTrip());
		((RatingBar) rating.findViewById(R.id.ratingBar1)).setRating(4);
		type(rating, R.id.comment_text, "Pleasant ride");
		click(rating, R.id.ok_button);

		follow(DashboardActivity.class);
		assertEquals(rating.getString(R.string.comment_added_successfully), ShadowToast.getTextOfLatestToast());
		assertEquals("4", server("cabbookings/rating", "booking_id", GeneralValues.booking_id)
				.getJSONObject("rating").getString("rating_to_passenger"));

		Activity unrated = complete(acceptedTrip());
		click(unrated, R.id.ok_button); // no stars given
		waitFor(unrated::isFinishing);
		// Without stars, the rating screen closes with the comment_not_added toast.
		assertEquals(rating.getString(R.string.comment_not_added), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noShowIsRecordedAndStaysDisabledForNinetySeconds() throws Exception {
		Activity trip = acceptedTrip();
		click(trip, R.id.btn_no_show);
		waitFor(() -> !trip.findViewById(R.id.btn_no_show).isEnabled());

		// Once no-show has been pressed, passenger/coming for this booking answers success.
		assertEquals("success", server("passenger/coming", "booking_id", GeneralValues.booking_id)
				.getString("response"));
		// Checks both sides of the limit: still disabled at 89 seconds, and enabled after one more
		// second, at 90.
		advance(Duration.ofSeconds(89));
		assertFalse(trip.findViewById(R.id.btn_no_show).isEnabled());
		advance(Duration.ofSeconds(1));
		assertTrue(trip.findViewById(R.id.btn_no_show).isEnabled());
	}

	@Test
	public void voidClosesTheTripAndBooksTheDriverOff() throws Exception {
		Activity trip = acceptedTrip();
		click(trip, R.id.btn_void_trip);
		waitFor(trip::isFinishing);
		follow(DashboardActivity.class);
		assertFalse(shadowOf((LocationManager) trip.getSystemService(Context.LOCATION_SERVICE))
				.getLocationUpdateListeners().contains(trip)); // the closed trip follows the driver no more

		// After the void, the server's driver_status turns "0", the same value ShiftAndBookingTest
		// reads after book-off.
		waitFor(() -> {
			try {
				return server("cabbookings/count_emptyzone_waitingtrip", "user_id", userId())
						.getJSONObject("data").getString("driver_status").equals("0");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		assertEquals("voided", tripToday().getString("status"));
	}

	@Test
	public void voidIsUnavailableTwoMinutesAfterTheTripOpens() throws Exception {
		Activity trip = acceptedTrip();
		assertTrue(trip.findViewById(R.id.btn_void_trip).isEnabled());
		advance(Duration.ofSeconds(120));
		assertFalse(trip.findViewById(R.id.btn_void_trip).isEnabled());
	}

	static String dialogMessage() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg)).getText().toString();
	}

	@Test
	public void thePassengersAnswersBringTheTripToTheFront() throws Exception {
		Activity trip = acceptedTrip();
		// A no-show is sent and awaited first. The passenger's coming reply is then pushed, which
		// brings BookingInProgress back to the front with its dialog.
		click(trip, R.id.btn_no_show);
		waitFor(() -> !trip.findViewById(R.id.btn_no_show).isEnabled());
		server("passenger/coming", "booking_id", GeneralValues.booking_id);
		awaitPushes();
		follow(BookingInProgress.class);
		assertEquals(trip.getString(R.string.passenger_is_on_the_way), dialogMessage());
		assertTrue(readable(ShadowDialog.getLatestDialog().findViewById(R.id.msg)));
		// Confirming the on-the-way dialog keeps the trip open, while confirming the cancellation
		// below finishes it.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertFalse(trip.isFinishing());

		server("passenger/cancel", "booking_id", GeneralValues.booking_id);
		awaitPushes();
		follow(BookingInProgress.class);
		assertEquals(trip.getString(R.string.trip_cancelled), dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertTrue(trip.isFinishing());
	}

	@Test
	public void aTripTakenByAnotherDriverIsAnnounced() throws Exception {
		click(bookingRequest(), R.id.btn_reject);
		String booking = GeneralValues.booking_id;
		// After the reject, the app clears the passenger name but keeps booking_id, so the test
		// waits for both before another driver takes that booking.
		waitFor(() -> GeneralValues.passengername.isEmpty() && booking.equals(GeneralValues.booking_id));
		otherDriverTakes(booking, "name", "Rosa", "last_name", "Diaz");

		awaitPushes();
		Activity notice = follow(NotificationRecievedActivity.class);
		// The notice names the other driver by the first and last name given to otherDriverTakes.
		assertEquals("Trip Accepted", ((TextView) notice.findViewById(R.id.heading)).getText().toString());
		assertTrue(((TextView) notice.findViewById(R.id.msg)).getText().toString().contains("Rosa Diaz"));
		click(notice, R.id.button_ok);
		assertTrue(notice.isFinishing());
	}
}
