/*
 * Covers sign-in and its alerts, remember-me, forgot password, the dashboard tiles, the periodic
 * location upload, and logout. Each test creates a driver with newDriver and a licence date, signs
 * in through the AppHost helpers, and then compares the screens with what the test server returns
 * for the same driver. Timed behaviour is driven by calling advance with the period under test,
 * then waiting on a condition with waitFor.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdei.ecabcaller.driver.AppHost.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdei.ecabcaller.driver.activity.DashboardActivity;
import sdei.ecabcaller.driver.activity.ForgotPasswordActivity;
import sdei.ecabcaller.driver.activity.LoginActivity;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;

@RunWith(RobolectricTestRunner.class)
public class SessionTest extends AppTest {

	/**
	 * An ISO date a year ahead, used as the licence expiry when a test needs no licence alert.
	 */
	static final String NEXT_YEAR = LocalDate.now().plusYears(1).toString();

	static String message(AlertDialog dialog) {
		// Reads the dialog's message through its Robolectric shadow; a dialog with no message
		// would throw a NullPointerException here.
		return shadowOf(dialog).getMessage().toString();
	}

	@Test
	public void knownDriverSignsInAndTheDashboardOpens() throws Exception {
		// Sets a position before sign-in, so the driver has a fix when the dashboard opens.
		locate(49.28, -123.12);
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));

		assertTrue(dashboard instanceof DashboardActivity);
		assertFalse(userId().isEmpty());
	}

	@Test
	public void signingInBeforeAnyFixSendsZeroForBothCoordinates() throws Exception {
		dashboard(newDriver(NEXT_YEAR));
		// Without locate, the server records 0.0 for both coordinates, returned as strings.
		JSONObject position = server("users/driver_realtimelocation", "driver_id", userId())
				.getJSONObject("driver");
		assertEquals("0.0", position.getString("lat"));
		assertEquals("0.0", position.getString("lng"));
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndStays() throws Exception {
		String email = newDriver(NEXT_YEAR);
		Activity login = signIn(email, "not-the-password");

		assertEquals("Invalid e-mail or password", message(alert()));
		// Staying means the login screen is not finishing and no other screen was started.
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
	}

	@Test
	public void emptyFieldShowsItsErrorAndSendsNothing() throws Exception {
		Activity login = launch();
		type(login, R.id.name, "someone@test.example");
		click(login, R.id.signin_btn1);

		assertEquals("Please enter the password",
				((EditText) login.findViewById(R.id.passwordtxt)).getError().toString());
		// No dialog at all means no progress dialog appeared, so no request was sent.
		assertNull("no request is under way", ShadowDialog.getLatestDialog());
	}

	@Test
	public void licenceExpiringWithinAWeekShowsTheRenewAlertThenTheDashboard() throws Exception {
		signIn(newDriver(LocalDate.now().plusDays(3).toString()));
		AlertDialog renew = alert();

		// Matching " 3 " with its spaces keeps 13 or 30 from passing for three days.
		assertTrue(message(renew), message(renew).contains(" 3 "));
		// The negative button dismisses the alert, and the dashboard opens afterwards.
		renew.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertTrue(follow(DashboardActivity.class) instanceof DashboardActivity);
	}

	@Test
	public void expiredLicenceShowsTheExpiredAlert() throws Exception {
		// A date one day in the past gives the expired message instead of the renew message.
		signIn(newDriver(LocalDate.now().minusDays(1).toString()));

		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.license_expired),
				message(alert()));
	}

	@Test
	public void rememberMeFillsTheNextStartOnlyWhenTicked() throws Exception {
		String email = newDriver(NEXT_YEAR);
		Activity login = launch();
		click(login, R.id.remeberme);
		// The accounts newDriver creates sign in with pw, which the remember-me check then expects
		// to see stored.
		signIn(login, email, "pw");
		follow(DashboardActivity.class);


		Activity next = launch();
		assertEquals(email, ((TextView) next.findViewById(R.id.name)).getText().toString());
		assertEquals("pw", ((TextView) next.findViewById(R.id.passwordtxt)).getText().toString());
		assertEquals(R.drawable.checked, shadowOf(((ImageView) next.findViewById(R.id.remeberme)).getDrawable())
				.getCreatedFromResId());

		// Unticking before this sign-in clears the stored details, so the third launch starts with
		// an empty name.
		click(next, R.id.remeberme);
		assertEquals(R.drawable.unchecked, shadowOf(((ImageView) next.findViewById(R.id.remeberme)).getDrawable())
				.getCreatedFromResId());
		click(next, R.id.signin_btn1);
		follow(DashboardActivity.class);
		Activity third = launch();
		assertEquals("", ((TextView) third.findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void blockedAccountOffersToPayAtTheServersUrl() throws Exception {
		String email = newDriver(NEXT_YEAR);
		// Blocks the account with an amount due, which the payment page later shows as Total due:
		// 42.50.
		server("office/block_payment", "email", email, "amount", "42.50");
		signIn(email);
		AlertDialog blocked = alert();

		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.account_bloacked),
				message(blocked));
		blocked.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent browser = started(null);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertTrue(browser.getDataString(), browser.getDataString()
				.startsWith("http://www.dispatch-service.example/payments/pay/"));
		// Loads the page at the URL from the browser intent to check its contents.
		String pay = page(browser.getDataString());
		assertTrue(pay, pay.contains("Test Driver") && pay.contains("Total due: 42.50"));
	}

	@Test
	public void forgotPasswordAnswersKnownUnknownAndMalformedAddresses() throws Exception {
		String email = newDriver(NEXT_YEAR);
		Activity login = launch();
		click(login, R.id.forgotpassword);
		Activity forgot = follow(ForgotPasswordActivity.class);

		type(forgot, R.id.emailtxt, email);
		click(forgot, R.id.submit_btn);
		assertEquals("Your password has been sent to " + email, message(alert()));
		// The answer is dismissed before the next submit, so the alert read after it is the new
		// one.
		alert().dismiss();

		type(forgot, R.id.emailtxt, "nobody@test.example");
		click(forgot, R.id.submit_btn);
		assertEquals("No driver is registered with this e-mail address", message(alert()));

		type(forgot, R.id.emailtxt, "not an address");
		click(forgot, R.id.submit_btn);
		// A malformed address is rejected on the field itself, with a string resource as its
		// error.
		assertEquals(forgot.getString(R.string.enter_valid_email),
				((EditText) forgot.findViewById(R.id.emailtxt)).getError().toString());

		type(forgot, R.id.emailtxt, email);
		click(forgot, R.id.submit_btn);
		forgot.finish(); // left before the answer, which then shows on no screen
		tasksEnd();
		// The latest alert is still the progress dialog, so the answer never appeared once the
		// screen had finished.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
	}

	static String tileCount(Activity dashboard, int tile) {
		GridView grid = dashboard.findViewById(R.id.dashboard_grid);
		// Builds the tile's view from the adapter directly, so the count can be read even when
		// that tile is not laid out on screen.
		TextView count = grid.getAdapter().getView(tile, null, grid).findViewById(R.id.count);
		return count.getText().toString();
	}

	@Test
	public void dashboardShowsItsTilesStatusAndZoneCountsEveryFiveSeconds() throws Exception {
		locate(49.28, -123.12); // Downtown
		Activity dashboard = dashboard(newDriver(NEXT_YEAR));
		GridView grid = dashboard.findViewById(R.id.dashboard_grid);

		// Eleven tiles, and index 9 is the logout tile that the other tests tap.
		assertEquals(11, grid.getAdapter().getCount());
		TextView logout = grid.getAdapter().getView(9, null, grid).findViewById(R.id.dashboard_txt);
		assertEquals(dashboard.getString(R.string.dashboard_logout), logout.getText().toString());
		assertFalse(((TextView) dashboard.findViewById(R.id.txt_status)).getText().toString().isEmpty());

		// Another driver signs in, in Kitsilano: the next refresh counts them.
		server("users/driver_login", "email", newDriver(NEXT_YEAR), "password", "pw",
				"latitude", "49.268", "longitude", "-123.165");
		// The counts come from the server at this moment and are compared after the next refresh,
		// five seconds on.
		JSONObject counts = server("cabbookings/count_emptyzone_waitingtrip", "user_id", userId())
				.getJSONObject("data");
		advance(Duration.ofSeconds(5));
		// The driver count is waited for first, and then tile 5 holds the zone count and tile 6
		// the waiting-trip count.
		waitFor(() -> tileCount(dashboard, 2).equals(counts.optString("no_of_drivers")));
		assertEquals(counts.getString("zone_count"), tileCount(dashboard, 5));
		assertEquals(counts.getString("waitingtrip_count"), tileCount(dashboard, 6));
	}

	@Test
	public void positionReachesTheServerEveryPeriod() throws Exception {
		locate(49.28, -123.12); // Downtown
		dashboard(newDriver(NEXT_YEAR));

		locate(49.268, -123.165); // Kitsilano, zone 2
		// Moving into zone 2 shows on the server only after the next 30-second upload.
		advance(Duration.ofSeconds(30));
		waitFor(() -> zoneLists("2"));
	}

	/** Whether the server lists this driver's cab among the drivers in the zone. */
	static boolean zoneLists(String zone) {
		try {
			String drivers = server("users/zone_drivers", "zone_id", zone).toString();
			// The driver's cab number comes from the cabno preference, and the default ? is
			// returned when none is stored.
			return drivers.contains(PreferenceConnector.readString(
					RuntimeEnvironment.getApplication(), "cabno", "?"));
		} catch (Exception e) {
			// Exceptions are turned into an AssertionError, so zoneLists declares no checked
			// exceptions and can be used inside lambdas and assertTrue.
			throw new AssertionError(e);
		}
	}

	@Test
	public void officesForcedLogoutClosesEveryScreenAtTheNextUpload() throws Exception {
		String email = newDriver(NEXT_YEAR);
		Activity dashboard = dashboard(email);
		server("office/force_logout", "email", email);

		// The forced logout takes effect at the next upload, 30 seconds on, which starts the login
		// screen and finishes the dashboard.
		advance(Duration.ofSeconds(30));
		started(LoginActivity.class.getName());
		assertTrue(dashboard.isFinishing());
		assertEquals(dashboard.getString(R.string.logged_out), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logoutClosesEveryScreenAndTheServerSignsTheDriverOut() throws Exception {
		locate(49.28, -123.12); // Downtown
		Activity login = signIn(newDriver(NEXT_YEAR));
		Activity dashboard = follow(DashboardActivity.class);
		// The driver is listed in zone 1 before the logout and not after it.
		assertTrue(zoneLists("1"));
		tile(dashboard, 9);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.button1).performClick();

		Activity next = follow(LoginActivity.class);
		assertTrue(dashboard.isFinishing());
		assertFalse(zoneLists("1"));
		waitFor(login::isDestroyed); // and only the login screen now open follows the device
		// Once the first login screen is destroyed, only the new one should still hold a location
		// listener, so the count is exactly 1.
		assertEquals(1, shadowOf((LocationManager) next.getSystemService(Context.LOCATION_SERVICE))
				.getLocationUpdateListeners().size());
	}
}
