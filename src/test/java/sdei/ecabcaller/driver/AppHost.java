package sdei.ecabcaller.driver;

import static org.junit.Assert.assertNotNull;

import android.Manifest.permission;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in tests: what Android and the user's device do for the app.
 */
public final class AppHost {

	/** Grants what the user grants at install, then starts the manifest's launcher activity. */
	public static ActivityController<? extends Activity> launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(permission.ACCESS_FINE_LOCATION,
				permission.ACCESS_COARSE_LOCATION, permission.READ_PHONE_STATE);
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName());
		assertNotNull("the manifest declares a launcher", launcher);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> activity = (Class<? extends Activity>) Class
				.forName(launcher.getComponent().getClassName());
		return Robolectric.buildActivity(activity, launcher).setup();
	}
}
