/*
 * Tests emergencies, FYI reports and office alerts, with other drivers signed in directly on the
 * server. OtherDriver logs in with its own registration id, so the pushes sent to it can be read
 * from the server's outbox. It can also report or end an emergency there. Each test signs these
 * drivers out in finally, so they do not stay signed in for later tests. The app's own driver
 * works through the UI helpers from AppHost, and the app's result is checked through screens,
 * pushes, GeneralValues and server queries.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdei.ecabcaller.driver.AppHost.*;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdei.ecabcaller.driver.activity.EmergencyActivity;
import sdei.ecabcaller.driver.activity.EmergencyListActivity;
import sdei.ecabcaller.driver.activity.FYIActivity;
import sdei.ecabcaller.driver.activity.FaqActivity;
import sdei.ecabcaller.driver.activity.NotificationRecievedActivity;
import sdei.ecabcaller.driver.util.GeneralValues;

/** Emergencies, FYI reports and the office's alerts. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTest extends AppTest {

	static final String NEXT_YEAR = LocalDate.now().plusYears(1).toString();

	/** Another driver of the city, signed in on their own phone. */
	static class OtherDriver {
		/**
		 * nanoTime gives each instance its own registration id, so two other drivers in one test
		 * never share an outbox.
		 */
		final String phone = "phone-" + System.nanoTime();
		final JSONObject user;

		OtherDriver(String name) throws Exception {
			user = server("users/driver_login", "email", newDriver(NEXT_YEAR, "name", name),
					"password", "pw", "registration_id", phone, "latitude", "49.2858",
					"longitude", "-123.1117").getJSONObject("User");
		}

		String id() throws Exception {
			return user.getString("id");
		}

		/**
		 * Test code reads the outbox once only to empty it before a later assertion, so the tests
		 * rely on a read clearing earlier messages.
		 */
		String pushes() throws Exception {
			return server("push/outbox", "registration_id", phone).getJSONArray("messages").toString();
		}

		void report(String reason) throws Exception {
			server("emergencies/emergency_services", "user_id", id(), "lat", "49.2858",
					"lng", "-123.1117", "reason", reason);
		}

		void signOut() throws Exception {
			server("users/logout", "id", id());
		}
	}

	static boolean barShown(Activity screen) {
		return screen.findViewById(R.id.emergencylayout).getVisibility() == View.VISIBLE;
	}

	@Test
	public void myEmergencyShowsOnEveryScreenAndAlertsTheOtherDrivers() throws Exception {
		OtherDriver other = new OtherDriver("Bea");
		locate(49.2731, -123.1003);
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		try {
			click(dashboard, R.id.btn_emergency);
			waitFor(() -> barShown(dashboard));
			String alert = awaitPushes().get(0);
			// The push reads "Emergency alert sent,", the user id, a space and the emergency id.
			// The next wait holds until the app has stored that same id.
			assertTrue(alert, alert.startsWith("Emergency alert sent," + userId() + " "));
			waitFor(() -> alert.endsWith(" " + GeneralValues.emergency_id));
			assertEquals("[\"Emergency in the city," + userId() + "\"]", other.pushes());

			// Tile 4 opens the FAQ; the emergency bar must be shown there too.
			tile(dashboard, 4);
			assertTrue(barShown(follow(FaqActivity.class)));
			// After 30 seconds the upload sends the new position, and the server's real-time
			// latitude becomes "49.2734".
			locate(49.2734, -123.1537); // the position upload runs
			advance(Duration.ofSeconds(30));
			waitFor(() -> realTimeLat().equals("49.2734"));
		} finally {
			other.signOut();
		}
	}

	static String realTimeLat() {
		try {
			return server("users/driver_realtimelocation", "driver_id", userId())
					.getJSONObject("driver").getString("lat");
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void cancellingMyEmergencyHidesTheBarAndTellsTheOthers() throws Exception {
		OtherDriver other = new OtherDriver("Cal");
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		try {
			click(dashboard, R.id.btn_emergency);
			waitFor(() -> barShown(dashboard));
			awaitPushes();
			// Waits for the emergency id before cancelling, so that the cancel step has an id.
			waitFor(() -> GeneralValues.emergency_id != null);
			other.pushes();

			click(dashboard, R.id.emergency_cancell);
			waitFor(() -> !barShown(dashboard));
			assertEquals("[\"Emergency is over," + userId() + "\"]", other.pushes());
		} finally {
			other.signOut();
		}
	}

	@Test
	public void fyiReportsReachTheOtherDriversAndCloseTheScreen() throws Exception {
		OtherDriver other = new OtherDriver("Dee");
		locate(49.2858, -123.1117);
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		try {
			// Tile 3 opens the FYI screen. Each report is pushed to the other driver with the
			// reported spot's address and then closes the screen.
			tile(dashboard, 3);
			Activity accident = follow(FYIActivity.class);
			click(accident, R.id.accidentbtn);
			waitFor(accident::isFinishing);
			assertEquals("[\"Road blocked: an accident is reported near 601 W Cordova St, Vancouver, BC\"]",
					other.pushes());

			tile(dashboard, 3);
			Activity police = follow(FYIActivity.class);
			click(police, R.id.policeridebtn);
			waitFor(police::isFinishing);
			assertEquals("[\"Police ride programme near 601 W Cordova St, Vancouver, BC\"]", other.pushes());

			tile(dashboard, 3);
			Activity closed = follow(FYIActivity.class);
			click(closed, R.id.hide);
			assertTrue(closed.isFinishing());
		} finally {
			other.signOut();
		}
	}

	@Test
	public void theOfficesAlertsOpenTheNotificationScreen() throws Exception {
		dashboard(newDriver(NEXT_YEAR));
		// The heading comes from the alert's text: a road-block text gives "Road Blocked", a
		// police-ride text gives "Police Ride Programme", and the full text goes to msg.
		server("office/alert", "text", "Road blocked on Main St:use Quebec St");
		awaitPushes();
		Activity roadBlock = follow(NotificationRecievedActivity.class);
		assertEquals("Road Blocked", ((TextView) roadBlock.findViewById(R.id.heading)).getText().toString());
		assertEquals("Road blocked on Main St:use Quebec St",
				((TextView) roadBlock.findViewById(R.id.msg)).getText().toString());
		click(roadBlock, R.id.button_ok);
		assertTrue(roadBlock.isFinishing());

		server("office/alert", "text", "Police ride programme tonight downtown");
		awaitPushes();
		Activity police = follow(NotificationRecievedActivity.class);
		assertEquals("Police Ride Programme", ((TextView) police.findViewById(R.id.heading)).getText().toString());
	}

	static String row(LinearLayout list, int i, int id) {
		return ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
	}

	@Test
	public void emergencyMessagesListTheDriversInEmergencyAndDropThoseWhoseIsOver() throws Exception {
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		tile(dashboard, 10);
		Activity none = follow(EmergencyListActivity.class);
		// Tile 10 opens the emergency list. With no emergency it shows the no_emergecy toast.
		assertEquals(none.getString(R.string.no_emergecy), ShadowToast.getTextOfLatestToast());

		OtherDriver eve = new OtherDriver("Eve"), fay = new OtherDriver("Fay");
		try {
			eve.report("3");
			awaitPushes();
			Activity list = follow(EmergencyListActivity.class);
			LinearLayout rows = list.findViewById(R.id.emergenctlistlayout);
			waitFor(() -> rows.getChildCount() == 1);
			fay.report("3");
			awaitPushes();
			follow(EmergencyListActivity.class);
			waitFor(() -> rows.getChildCount() == 2);
			assertTrue(row(rows, 0, R.id.drivername).startsWith("Eve "));
			assertEquals(eve.user.getString("cab_no"), row(rows, 0, R.id.cabno));
			assertTrue(row(rows, 1, R.id.drivername).startsWith("Fay "));

			server("emergencies/cancel_emergency", "user_id", eve.id(), "cancel", "1");
			awaitPushes();
			follow(EmergencyListActivity.class);
			// The list is fetched again when the cancel push arrives, so it still holds two rows
			// until the dialog is confirmed.
			waitFor(() -> rows.getChildCount() == 2); // the rows are fetched again meanwhile
			android.app.Dialog over = null;
			// Keeps the last shown dialog that has a msg view and is still showing, which is the
			// emergency_cancelled notice.
			for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
				over = shown.findViewById(R.id.msg) != null && shown.isShowing() ? shown : over;
			}
			assertEquals(list.getString(R.string.emergency_cancelled),
					((TextView) over.findViewById(R.id.msg)).getText().toString());
			over.findViewById(R.id.button1).performClick();
			waitFor(() -> rows.getChildCount() == 1);
			assertTrue(row(rows, 0, R.id.drivername).startsWith("Fay "));
		} finally {
			eve.signOut();
			fay.signOut();
		}
	}

	@Test
	@Config(shadows = DeviceGeocoder.class)
	public void eachRowFollowsItsOwnDriverOnTheMap() throws Exception {
		dashboard(newDriver(NEXT_YEAR));
		OtherDriver gus = new OtherDriver("Gus"), hal = new OtherDriver("Hal");
		try {
			gus.report("3");
			awaitPushes();
			Activity list = follow(EmergencyListActivity.class);
			LinearLayout rows = list.findViewById(R.id.emergenctlistlayout);
			waitFor(() -> rows.getChildCount() == 1);
			hal.report("3");
			awaitPushes();
			follow(EmergencyListActivity.class);
			waitFor(() -> rows.getChildCount() == 2);

			// Each row's view id is its driver's user id, so clicking the row for id gus opens
			// Gus's map.
			list.findViewById(Integer.parseInt(gus.id())).performClick();
			Activity map = follow(EmergencyActivity.class);
			waitFor(() -> mapText(map).contains("Driver name: Gus "));
			String shown = ((TextView) map.findViewById(R.id.emergencyaddress)).getText().toString();
			assertTrue(shown, shown.startsWith(map.getString(R.string.emergency_situation_for) + " Gus "));
			// The two geocoder address lines are joined with a space: "601 W Cordova St" and
			// "Vancouver, BC" give "601 W Cordova St Vancouver, BC".
			assertTrue(shown, shown.endsWith("601 W Cordova St Vancouver, BC"));
			assertEquals(gus.user.getString("cab_no"), ((TextView) map.findViewById(R.id.cabno)).getText().toString());
		} finally {
			gus.signOut();
			hal.signOut();
		}
	}
}
