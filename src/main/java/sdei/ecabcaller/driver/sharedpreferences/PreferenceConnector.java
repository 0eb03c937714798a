/*
 * Reads and writes strings in one private SharedPreferences file named PREF_NAME. writeString uses
 * commit, so the value is on disk before it returns, and readString gives defValue for a key never
 * written.
 */
package sdei.ecabcaller.driver.sharedpreferences;

import android.content.Context;

/**
 * String values kept in the app's one private preferences file, so they survive a restart.
 */
public class PreferenceConnector {
	public static final String PREF_NAME = "ECAB_DRIVER_PREFERENCES";

	public static void writeString(Context context, String key, String value) {
		context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
				.putString(key, value).commit();
	}

	public static String readString(Context context, String key,
			String defValue) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
				.getString(key, defValue);
	}
}
