/*
 * Starts the app through AppHost and checks that its first screen is the login activity with every
 * sign-in, sign-up, remember-me and forgot-password control on show.
 */
package sdei.ecabcaller.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdei.ecabcaller.driver.activity.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends AppTest {

	@Test
	public void launcherOpensTheLoginScreen() throws Exception {
		Activity login = AppHost.launch();

		assertEquals(LoginActivity.class, login.getClass());
		for (int id : new int[] { R.id.name, R.id.passwordtxt, R.id.remeberme,
				R.id.signin_btn1, R.id.signup_btn1, R.id.forgotpassword }) {
			// isShown needs the view and all of its ancestors to be visible, so a hidden container
			// also fails this check.
			assertTrue(login.findViewById(id).isShown());
		}
	}
}
