/*
 * Only stores the context it is given; it has no other behaviour.
 */
package sdei.ecabcaller.driver;

import android.content.Context;

/**
 * Kept by the login screen for the application context.
 */
public class ConnectionDetector {

	private Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}
}
