/*
 * Gives fragment-based screens the same finish-all behaviour by delegating to AppBaseActivity's
 * static helpers with its own receiver field, since a FragmentActivity can't extend
 * AppBaseActivity; a broadcast from either base closes screens of both kinds.
 */
package sdei.ecabcaller.driver.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the map screens: a FragmentActivity that closes with the others, as AppBaseActivity.
 */
public class AppBaseActivityMap extends FragmentActivity {

	private BroadcastReceiver finishReceiver;

	protected void registerBaseActivityReceiver() {
		finishReceiver = AppBaseActivity.registerFinishReceiver(this,
				finishReceiver);
	}

	protected void unRegisterBaseActivityReceiver() {
		finishReceiver = AppBaseActivity.unregisterFinishReceiver(this,
				finishReceiver);
	}

	public void closeAllActivities() {
		sendBroadcast(new Intent(
				AppBaseActivity.FINISH_ALL_ACTIVITIES_ACTIVITY_ACTION));
	}
}
