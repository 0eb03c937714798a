/*
 * Drives the app from tests under Robolectric the way its surroundings would: it launches and
 * follows activities through the ActivityControllers kept in opened, matches the app's activity
 * requests against the pending queue, and pumps the main looper in waitFor until a condition
 * holds. Server helpers post JSON to GeneralValues.baseUrl to register drivers, make other drivers
 * act and fetch queued pushes, which deliverPushes feeds to the app through GCM's receiver and
 * service. opened, pending and drivers are static, so closeApp and signOut must run between tests.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import sdei.ecabcaller.driver.activity.DashboardActivity;
import sdei.ecabcaller.driver.sharedpreferences.PreferenceConnector;
import sdei.ecabcaller.driver.util.GeneralValues;

/**
 * The host's part in tests: what Android, the user's device and the people around the app
 * (passengers, the dispatch office, Google's push service) do.
 */
public final class AppHost {

	/** The activities the app has opened since it was launched. */
	private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> opened = new java.util.ArrayList<>();

	/** Closes every screen the app has open, as Android does when the app's process ends. */
	public static void closeApp() {
		// Newest first, so a screen is destroyed before the one beneath it; a controller whose
		// activity has already ended throws and is skipped.
		for (int i = opened.size() - 1; i >= 0; i--) {
			try {
				opened.get(i).pause().stop().destroy();
			} catch (RuntimeException alreadyGone) {
				// finished by the app itself
			}
		}
		opened.clear();
		// Requests not yet followed belong to the closed app, so they are dropped; idling then
		// runs whatever the destroy calls posted.
		pending.clear();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Grants what the user grants at install, then starts the manifest's launcher activity. */
	public static Activity launch() throws Exception {
		// Waits for the server first, so a test never starts before the server accepts
		// connections.
		awaitServer();
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(permission.ACCESS_FINE_LOCATION,
				permission.ACCESS_COARSE_LOCATION, permission.READ_PHONE_STATE);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName());
		assertNotNull("the manifest declares a launcher", launcher);
		return start(launcher);
	}

	/**
	 * Android starting the activity an intent names; with SINGLE_TOP or CLEAR_TOP, an open
	 * screen of that class gets the intent instead.
	 */
	public static Activity start(Intent intent) throws Exception {
		// Only these flags reuse a screen: the newest open, unfinished screen of the named class
		// gets onNewIntent between pause and resume, and no new activity is built.
		if ((intent.getFlags() & (Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)) != 0) {
			for (int i = opened.size() - 1; i >= 0; i--) {
				Activity open = opened.get(i).get();
				if (open.getClass().getName().equals(intent.getComponent().getClassName())
						&& !open.isFinishing()) {
					opened.get(i).pause().newIntent(intent).resume();
					return open;
				}
			}
		}
		@SuppressWarnings("unchecked")
		Class<? extends Activity> activity = (Class<? extends Activity>) Class
				.forName(intent.getComponent().getClassName());
		// setup runs create, start, postCreate, resume and visible, so the returned screen is
		// ready for clicks.
		org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric
				.buildActivity(activity, intent).setup();
		opened.add(controller);
		return controller.get();
	}

	/** Waits until the app asks for an activity of that class, then starts it. */
	public static Activity follow(Class<? extends Activity> expected) throws Exception {
		return start(started(expected.getName()));
	}

	/** Activities the app asked for that the test has not followed yet, oldest first. */
	private static final java.util.List<Intent> pending = new java.util.ArrayList<Intent>();

	/**
	 * Waits until the app starts an activity: of that class or action, or any when the name is
	 * null. Older requests before it are passed over.
	 */
	public static Intent started(String className) throws Exception {
		Intent[] next = new Intent[1];
		waitFor(() -> {
			// Robolectric hands the newest request first.
			java.util.List<Intent> newest = new java.util.ArrayList<Intent>();
			// Drains every request recorded since the last call; inserting each one at index 0
			// reverses the order, so pending stays oldest first and earlier matches win.
			for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication())
					.getNextStartedActivity()) != null;) {
				newest.add(0, intent);
			}
			pending.addAll(newest);
			for (int i = 0; i < pending.size(); i++) {
				Intent intent = pending.get(i);
				// Matching on the action covers implicit intents, which have no component.
				if (className == null || className.equals(intent.getAction())
						|| intent.getComponent() != null
						&& intent.getComponent().getClassName().equals(className)) {
					next[0] = intent;
					// The match and every older request are removed, so later calls see only newer
					// requests.
					pending.subList(0, i + 1).clear();
					return true;
				}
			}
			return false;
		});
		return next[0];
	}

	/**
	 * Runs the main thread while background work ends, until the condition holds; screens the
	 * app finishes are closed, as Android does.
	 */
	public static void waitFor(BooleanSupplier condition) throws Exception {
		// The limit is wall-clock time: each round runs 50 ms of looper time, then sleeps 10 ms so
		// real background threads can progress.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// Finished screens are destroyed and dropped from opened, newest first, as Android
			// does once finish takes effect.
			for (int i = opened.size() - 1; i >= 0; i--) {
				if (opened.get(i).get().isFinishing()) {
					opened.remove(i).pause().stop().destroy();
				}
			}
			Thread.sleep(10);
		}
	}

	/** The alert the app shows next (not a progress dialog), once it shows. */
	public static android.app.AlertDialog alert() throws Exception {
		waitFor(() -> {
			android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// ProgressDialog is an AlertDialog subclass, so it is excluded by type; a dialog that
			// was already dismissed doesn't count either.
			return dialog != null && !(dialog instanceof android.app.ProgressDialog)
					&& dialog.isShowing();
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** The message of the alert the app shows next. */
	public static String alertMessage() throws Exception {
		return shadowOf(alert()).getMessage().toString();
	}

	/** Android returning to a screen once the one above it has finished: it resumes. */
	public static void returnTo(Activity screen) throws Exception {
		// Waits until every finished screen is destroyed, then pauses and resumes only the given
		// one, so its onResume runs as when it comes back to the front.
		waitFor(() -> opened.stream().noneMatch(open -> open.get().isFinishing()));
		for (org.robolectric.android.controller.ActivityController<?> open : opened) {
			if (open.get() == screen) {
				open.pause().resume();
			}
		}
	}

	/** Lets time pass on the device, as when the screen stays open. */
	public static void advance(Duration time) {
		// Moves the main looper's clock forward by that time and runs every task and delayed post
		// that falls due within it.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** The device's location provider reporting a fix. */
	public static void locate(double lat, double lng) {
		Context app = RuntimeEnvironment.getApplication();
		LocationManager manager = (LocationManager) app
				.getSystemService(Context.LOCATION_SERVICE);
		// Both providers are enabled and get the same fix, so code that prefers GPS and code that
		// falls back to the network see one position.
		for (String provider : new String[] { LocationManager.GPS_PROVIDER,
				LocationManager.NETWORK_PROVIDER }) {
			Location fix = new Location(provider);
			fix.setLatitude(lat);
			fix.setLongitude(lng);
			fix.setTime(System.currentTimeMillis());
			shadowOf(manager).setProviderEnabled(provider, true);
			shadowOf(manager).simulateLocation(fix);
		}
	}

	/**
	 * Sets the text directly, so no key events or IME actions reach the app.
	 */
	public static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	public static void click(Activity screen, int id) {
		View view = screen.findViewById(id);
		// performClick returns false when the view has no click listener, so a tap on a dead
		// button fails the test.
		assertTrue(view.performClick());
	}

	/** The stand-in server starts beside the tests; waits until it answers. */
	private static void awaitServer() throws Exception {
		// Tries up to 201 times, 100 ms apart (about 20 seconds), then rethrows the last
		// connection error.
		for (int i = 0;; i++) {
			try {
				server("users/cabs");
				return;
			} catch (java.io.IOException e) {
				if (i == 200) {
					throw e;
				}
				Thread.sleep(100);
			}
		}
	}

	/** The page at a URL of the server, as a browser gets it. */
	public static String page(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A request to the dispatch server stand-in, as its other callers make it. */
	public static JSONObject server(String path, String... keysAndValues) throws Exception {
		JSONObject body = new JSONObject();
		// Arguments pair up as key and value; an odd count throws ArrayIndexOutOfBoundsException
		// at the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			body.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(
				GeneralValues.baseUrl + path).openConnection();
		// setDoOutput turns the request into a POST, so every call sends a JSON body, {} when no
		// fields are given.
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.toString().getBytes(StandardCharsets.UTF_8));
		}
		// getInputStream throws an IOException on an error status as well as on a refused
		// connection; awaitServer treats both as not ready yet.
		try (InputStream in = connection.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/**
	 * Counts registrations in this process, so each driver gets a distinct e-mail and last name.
	 */
	private static int registered;

	/** Registers a new driver (Vancouver, all-day shift) and returns the e-mail; password "pw". */
	public static String newDriver(String licenseDate, String... more) throws Exception {
		String email = "driver" + System.nanoTime() + "_" + (++registered) + "@test.example";
		String[] fields = { "email", email, "password", "pw", "name", "Test",
				"last_name", "Driver" + registered, "mobile", "6045550199",
				"cab_no", "T-" + System.nanoTime(), "license_date", licenseDate,
				"country_id", "1", "state_id", "1", "address_city_id", "1",
				"city_id", "1", "Cab_id", "1", "shift", "1",
				"shift_start_time", "00:00:00", "shift_end_time", "23:59:59" };
		// Extra pairs come after the defaults, and JSONObject.put keeps the later value for a
		// repeated key, so more can override any default field.
		String[] all = new String[fields.length + more.length];
		System.arraycopy(fields, 0, all, 0, fields.length);
		System.arraycopy(more, 0, all, fields.length, more.length);
		JSONObject reply = server("users/driver_Registration", all);
		// Fails the test with the whole reply as its message unless the server answers success.
		assertTrue(reply.toString(), reply.getString("response").equals("success"));
		return email;
	}

	/** Google's push service taking the pushes the server sent to this device. */
	public static java.util.List<String> pushes() throws Exception {
		// The outbox is looked up by the registration id the GCM library holds for the app, so
		// only pushes addressed to this device come back.
		org.json.JSONArray messages = server("push/outbox", "registration_id",
				com.google.android.gcm.GCMRegistrar.getRegistrationId(
						RuntimeEnvironment.getApplication())).getJSONArray("messages");
		java.util.List<String> list = new java.util.ArrayList<String>();
		for (int i = 0; i < messages.length(); i++) {
			list.add(messages.getString(i));
		}
		return list;
	}

	/**
	 * Google's push service handing this device's pushes to the app, as GCMBroadcastReceiver
	 * gets them; the app's task, started from the launcher, is the running one.
	 */
	public static java.util.List<String> deliverPushes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
		task.baseActivity = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				.getComponent();
		shadowOf((android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(java.util.List.of(task));
		java.util.List<String> messages = pushes();
		for (String message : messages) {
			// Each push becomes the broadcast GCM's receiver handles, with its text under
			// "message"; the services the receiver starts are only recorded until the loop below
			// runs them.
			new com.google.android.gcm.GCMBroadcastReceiver().onReceive(app, new Intent(
					"com.google.android.c2dm.intent.RECEIVE").putExtra("message", message));
		}
		// Android runs the services started meanwhile: the registration, then the pushes.
		for (Intent service; (service = shadowOf(app).getNextStartedService()) != null;) {
			Robolectric.buildService(GCMIntentService.class, service).create().startCommand(0, 1);
		}
		return messages;
	}

	/** Waits until the server has pushed to this device, and delivers the pushes. */
	public static java.util.List<String> awaitPushes() throws Exception {
		java.util.List<String> delivered = new java.util.ArrayList<String>();
		waitFor(() -> {
			try {
				delivered.addAll(deliverPushes());
			} catch (Exception e) {
				// The lambda can't throw checked exceptions, so a failure is rethrown as an
				// AssertionError and fails the test.
				throw new AssertionError(e);
			}
			// Polls until at least one push has come; pushes from every round accumulate, so all
			// of them are returned.
			return !delivered.isEmpty();
		});
		return delivered;
	}

	/** The signed-in driver's id, as the app keeps it. */
	public static String userId() {
		return PreferenceConnector.readString(RuntimeEnvironment.getApplication(), "user_id", "");
	}

	/**
	 * Whether a person can read the text on the panel behind it: the nearest colour behind it,
	 * against the text's, has a contrast of 4.5:1 or more.
	 */
	public static boolean readable(TextView text) {
		// Walks from the text view up through its parents and stops at the first whose background
		// is a plain colour; image or shape backgrounds are passed over.
		for (View panel = text; panel != null; panel = panel.getParent() instanceof View ? (View) panel.getParent() : null) {
			if (panel.getBackground() instanceof android.graphics.drawable.ColorDrawable) {
				double a = luminance(text.getCurrentTextColor()) + 0.05;
				double b = luminance(((android.graphics.drawable.ColorDrawable) panel.getBackground()).getColor()) + 0.05;
				// Contrast is (lighter + 0.05) / (darker + 0.05): black text on white gives 1.05 /
				// 0.05 = 21 and passes, while a chain with no plain colour gives false.
				return Math.max(a, b) / Math.min(a, b) >= 4.5;
			}
		}
		return false;
	}

	/** A colour's relative luminance, as WCAG defines it. */
	private static double luminance(int color) {
		double luminance = 0;
		double[] weights = { 0.2126, 0.7152, 0.0722 };
		int[] channels = { android.graphics.Color.red(color), android.graphics.Color.green(color),
				android.graphics.Color.blue(color) };
		for (int i = 0; i < 3; i++) {
			// Each channel is scaled to 0..1 and linearised from sRGB, with alpha ignored; mid
			// grey 128 gives c ≈ 0.502, and ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
			double c = channels[i] / 255.0;
			luminance += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
		}
		return luminance;
	}

	/** What the screen's map shows. */
	public static String mapText(Activity screen) {
		// Looks up the fragment in the map slot by id; a layout without it makes findFragmentById
		// return null, and this throws.
		View map = ((android.support.v4.app.FragmentActivity) screen)
				.getSupportFragmentManager().findFragmentById(R.id.map).getView();
		// A fragment from a layout comes wrapped in a frame.
		return ((TextView) ((android.view.ViewGroup) map).getChildAt(0)).getText().toString();
	}

	/** Taps a tile of the dashboard. */
	public static void tile(Activity dashboard, int position) {
		((GridView) dashboard.findViewById(R.id.dashboard_grid)).performItemClick(null,
				position, 0);
	}

	/** Books the driver in from the dashboard's tile, as the driver does. */
	public static void bookIn(Activity dashboard) throws Exception {
		// Position 8 is the book-in tile; the dialog it opens is confirmed through its button1.
		tile(dashboard, 8);
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button1)
				.performClick();
		// Booking in counts as done once the app stores book_status "0"; otherwise waitFor times
		// out.
		waitFor(() -> "0".equals(PreferenceConnector.readString(dashboard, "book_status", "")));
	}

	/**
	 * Another driver, on their own phone, signs in, books in, bids for the trip and takes it;
	 * returns that driver's data.
	 */
	public static JSONObject otherDriverTakes(String booking, String... more) throws Exception {
		// Registers the other driver with a license date a year from today, passing more through
		// as extra registration fields.
		JSONObject other = server("users/driver_login", "email", newDriver(
				java.time.LocalDate.now().plusYears(1).toString(), more), "password", "pw")
				.getJSONObject("User");
		// The calls follow a driver's own order: status 0 books them in, then they bid, then
		// dstatus 1 takes the booking.
		server("users/driver_booking_status", "p_id", other.getString("id"), "status", "0");
		server("users/bid", "user_id", other.getString("id"), "booking_id", booking);
		server("users/drivercab_booking", "user_id", other.getString("id"), "cabbooking_id", booking,
				"dstatus", "1");
		return other;
	}

	/** The drivers that signed in on the device during the test. */
	private static final java.util.Set<String> drivers = new java.util.HashSet<String>();

	/** Signs the test's drivers out at the server, so that no later test finds them free. */
	public static void signOut() throws Exception {
		// The current driver is added too, since signIn alone doesn't record them; only dashboard
		// does.
		drivers.add(userId());
		for (String id : drivers) {
			server("users/logout", "id", id);
		}
		drivers.clear();
	}

	/** Opens the app and signs the driver in; returns the login screen. */
	public static Activity signIn(String email) throws Exception {
		return signIn(email, "pw");
	}

	public static Activity signIn(String email, String password) throws Exception {
		return signIn(launch(), email, password);
	}

	/** Signs the driver in on a login screen that is already open. */
	public static Activity signIn(Activity login, String email, String password) {
		type(login, R.id.name, email);
		type(login, R.id.passwordtxt, password);
		// The click only starts sign-in; callers wait for the next screen, as dashboard does with
		// follow.
		click(login, R.id.signin_btn1);
		return login;
	}

	/** Opens the app, signs the driver in and returns the dashboard. */
	public static Activity dashboard(String email) throws Exception {
		signIn(email);
		Activity dashboard = follow(DashboardActivity.class);
		// Recorded so that signOut logs this driver out; the id is read only once sign-in has led
		// to the dashboard.
		drivers.add(userId());
		return dashboard;
	}
}
