/*
 * Lets every screen close together. A subclass calls registerBaseActivityReceiver so that a
 * receiver for the finish-all action finishes it, and unRegisterBaseActivityReceiver to drop that
 * receiver. closeAllActivities broadcasts the action to all registered screens, itself included,
 * and the static helpers are shared with AppBaseActivityMap.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Base of the app's screens: each registered screen finishes when closeAllActivities (or the
 * forced logout in SendDriverPositionAsyncClass) sends the finish-all broadcast.
 */
public class AppBaseActivity extends Activity {

	public static final String FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION = "sdei.ecabcaller.driver.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION";

	private BroadcastReceiver finishReceiver;

	protected void registerBaseActivityReceiver() {
		finishReceiver = registerFinishReceiver(this, finishReceiver);
	}

	protected void unRegisterBaseActivityReceiver() {
		finishReceiver = unregisterFinishReceiver(this, finishReceiver);
	}

	public void closeAllActivities() {
		sendBroadcast(new Intent(FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION));
	}

	/** Registers a receiver that finishes the activity, unless one is registered already. */
	static BroadcastReceiver registerFinishReceiver(final Activity activity,
			BroadcastReceiver registered) {
		// Registering twice returns the existing receiver, so one broadcast never reaches the
		// activity through two receivers and only one needs unregistering.
		if (registered != null) {
			return registered;
		}
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				activity.finish();
			}
		};
		activity.registerReceiver(receiver, new IntentFilter(
				FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION));
		return receiver;
	}

	static BroadcastReceiver unregisterFinishReceiver(Activity activity,
			BroadcastReceiver registered) {
		if (registered != null) {
			activity.unregisterReceiver(registered);
		}
		// Always null, so the caller's field is cleared and a second unregister call does nothing
		// instead of throwing IllegalArgumentException.
		return null;
	}
}
