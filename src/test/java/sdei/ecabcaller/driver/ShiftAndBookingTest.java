/*
 * Drives the driver dashboard through the shift gates, book-in and book-off, the position screen
 * and the terms link. Each test makes a fresh driver and checks both the screen and the server's
 * record. Helpers read text from the latest Robolectric dialog, from the status line and from a
 * freshly built grid tile, while driverStatus asks the server directly. A shift changed on the
 * server reaches an open dashboard only after the clock moves on, so those tests advance time and
 * then follow the newly started DashboardActivity.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdei.ecabcaller.driver.AppHost.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdei.ecabcaller.driver.activity.CurrentLocationActivity;
import sdei.ecabcaller.driver.activity.DashboardActivity;
import sdei.ecabcaller.driver.activity.FYIActivity;
import sdei.ecabcaller.driver.util.GeneralValues;

@RunWith(RobolectricTestRunner.class)
public class ShiftAndBookingTest extends AppTest {

	/**
	 * A date one year after today, in ISO year-month-day form, handed to newDriver for every
	 * driver made here.
	 */
	static final String NEXT_YEAR = LocalDate.now().plusYears(1).toString();
	/**
	 * Key/value pairs that put shift start and shift end both at midnight. Drivers made or updated
	 * with them are expected to meet the Shift Over gate, and set_shift receives the pairs one by
	 * one by index.
	 */
	static final String[] SHIFT_OFF = { "shift_start_time", "00:00:00", "shift_end_time", "00:00:00" };

	/**
	 * Reads a TextView from whichever dialog Robolectric saw shown last, so call it right after
	 * the tap that opens that dialog; a missing view makes it throw.
	 */
	static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	static String status(Activity dashboard) {
		return ((TextView) dashboard.findViewById(R.id.txt_status)).getText().toString();
	}

	/**
	 * Builds a fresh tile view from the adapter with no recycled view, so the label follows the
	 * adapter's current data.
	 */
	static String tileLabel(Activity dashboard, int position) {
		GridView grid = dashboard.findViewById(R.id.dashboard_grid);
		return ((TextView) grid.getAdapter().getView(position, null, grid)
				.findViewById(R.id.dashboard_txt)).getText().toString();
	}

	/**
	 * The server's own driver_status for this driver; the book-in test expects "1" after book-in
	 * and "0" after book-off.
	 */
	static String driverStatus() throws Exception {
		return server("cabbookings/count_emptyzone_waitingtrip", "user_id", userId())
				.getJSONObject("data").getString("driver_status");
	}

	@Test
	public void gatedTilesShowShiftOverWhileTheShiftIsOffAndOpenOtherwise() throws Exception {
		Activity offShift = dashboard(newDriver(NEXT_YEAR, SHIFT_OFF));
		// Each listed tile must answer with Shift Over; dismissing the dialog means every tap
		// starts from a dashboard with no dialog open.
		for (int tile : new int[] { 2, 3, 5, 6, 8, 10 }) {
			tile(offShift, tile);
			assertEquals("Shift Over", dialogText(R.id.heading));
			assertTrue(readable(ShadowDialog.getLatestDialog().findViewById(R.id.message)));
			ShadowDialog.getLatestDialog().dismiss();
		}

		// For a driver made without SHIFT_OFF, the same tile 3 starts FYIActivity instead of a
		// dialog.
		Activity onShift = dashboard(newDriver(NEXT_YEAR));
		tile(onShift, 3);
		assertEquals(FYIActivity.class.getName(),
				shadowOf(onShift).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shiftChangeAtAPositionUploadReopensTheDashboard() throws Exception {
		String email = newDriver(NEXT_YEAR);
		dashboard(email);
		server("office/set_shift", "email", email, SHIFT_OFF[0], SHIFT_OFF[1], SHIFT_OFF[2], SHIFT_OFF[3]);

		// Moving the clock 30 seconds lets the app's scheduled work run and notice the changed
		// shift; follow then expects a new DashboardActivity, whose tile 2 now shows the gate.
		advance(Duration.ofSeconds(30));
		Activity reopened = follow(DashboardActivity.class);
		tile(reopened, 2);
		assertEquals("Shift Over", dialogText(R.id.heading));
	}

	@Test
	public void cabBusyGateNamesTheDriverOnDutyInTheSameCab() throws Exception {
		// The cab number is made unique with nanoTime so that no earlier driver shares it; the
		// login below reads it back as the server stored it.
		String onDuty = newDriver(NEXT_YEAR, "cab_no", "CAB-SHARED-" + System.nanoTime(),
				"name", "Olga", "mobile", "6045550777");
		String cab = server("users/driver_login", "email", onDuty, "password", "pw")
				.getJSONObject("User").getString("cab_no");
		// A second driver in the same cab, created off shift. Setting the shift to the whole day
		// afterwards reopens the dashboard on shift, so tile 2 meets the cab-busy gate rather than
		// Shift Over.
		String email = newDriver(NEXT_YEAR, "cab_no", cab, SHIFT_OFF[0], SHIFT_OFF[1],
				SHIFT_OFF[2], SHIFT_OFF[3]);
		dashboard(email);
		server("office/set_shift", "email", email, "shift_start_time", "00:00:00",
				"shift_end_time", "23:59:59");
		advance(Duration.ofSeconds(30));
		Activity dashboard = follow(DashboardActivity.class);

		tile(dashboard, 2);
		String message = dialogText(R.id.message);
		assertTrue(message, message.contains("Olga") && message.contains("6045550777")
				&& message.contains(cab));
		// A width on the OK button means the dialog has been laid out, so the message height
		// checked next is a measured size.
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).getWidth() > 0);
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.message).getHeight() > 0);
	}

	@Test
	public void bookInAsksForAWaitingTripAndBookOffFlipsBack() throws Exception {
		// Appends three digits from 100 to 999 to the latitude. For example, a nanoTime remainder
		// of 337 gives 437 and "49.26437", so each run books at a slightly different spot.
		String lat = "49.26" + (System.nanoTime() % 900 + 100), lng = "-123.10";
		server("passenger/book", "passenger_name", "Pat", "pickup_lat", lat, "pickup_lng", lng,
				"pickup_address", "Main Street Station");
		locate(Double.parseDouble(lat), Double.parseDouble(lng));
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		assertEquals(dashboard.getString(R.string.booking_status_off), status(dashboard));

		tile(dashboard, 8);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		waitFor(() -> status(dashboard).equals(dashboard.getString(R.string.booking_status_in)));
		assertEquals(dashboard.getString(R.string.dashboard_book_in), tileLabel(dashboard, 8));
		assertEquals("1", driverStatus());
		// Any exception from pushes() is rethrown as an AssertionError, so the lambda throws
		// nothing checked and a failure still fails the test.
		waitFor(() -> {
			try {
				return pushes().toString().contains("Your cab has been requested for a waiting trip,");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});

		tile(dashboard, 8);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		waitFor(() -> status(dashboard).equals(dashboard.getString(R.string.booking_status_off)));
		assertEquals("0", driverStatus());
	}

	@Test
	public void deactivatedDriverIsToldSoWhenBookingIn() throws Exception {
		String email = newDriver(NEXT_YEAR);
		Activity dashboard = dashboard(email);
		server("office/deactivate", "email", email);

		tile(dashboard, 8);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		// Every part is null-checked, because while waiting there may be no alert yet, or an alert
		// without a message.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && shadowOf(
				ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null && dashboard
				.getString(R.string.bid_deactivated).equals(shadowOf(
						ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals(dashboard.getString(R.string.booking_status_off), status(dashboard));
	}

	@Test
	public void myPositionIsSentAndShownOnlyWithAFix() throws Exception {
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		dashboard.findViewById(R.id.geolocate).performClick();
		Activity withoutFix = follow(CurrentLocationActivity.class);
		advance(Duration.ofSeconds(1));
		assertFalse(ShadowToast.showedToast(withoutFix.getString(R.string.location_updated)));
		assertFalse(ShadowToast.showedToast(withoutFix.getString(R.string.location_not_updated)));
		assertFalse(mapText(withoutFix).contains("Cab number"));

		locate(49.2731, -123.1003); // Main Street Station, Mount Pleasant
		dashboard.findViewById(R.id.geolocate).performClick();
		Activity position = follow(CurrentLocationActivity.class);
		waitFor(() -> position.getString(R.string.location_updated)
				.equals(ShadowToast.getTextOfLatestToast()));
		String map = mapText(position);
		assertTrue(map, map.contains("Cab number:  T-"));
		assertTrue(server("users/zone_drivers", "zone_id", "3").toString().contains("\"lat\":\"49.2731\""));
	}

	@Test
	public void termsLinkOpensTheServersTermsPage() throws Exception {
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		TextView terms = dashboard.findViewById(R.id.terms);
		((Spanned) terms.getText()).getSpans(0, terms.length(), URLSpan.class)[0].onClick(terms);

		Intent browser = started(null);
		assertEquals(GeneralValues.baseUrl + "terms-conditions", browser.getDataString());
		assertTrue(page(browser.getDataString()).contains("Terms and conditions"));
	}
}
