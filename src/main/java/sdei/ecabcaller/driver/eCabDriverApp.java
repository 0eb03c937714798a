/*
 * Starts a Splunk Mint session when the app process starts, before the base Application setup.
 */
package sdei.ecabcaller.driver;

import android.app.Application;

import com.splunk.mint.Mint;

public class eCabDriverApp extends Application {

	@Override
	public void onCreate() {
		Mint.initAndStartSession(this, "YOUR_MINT_API_KEY");
		super.onCreate();
	}

}
