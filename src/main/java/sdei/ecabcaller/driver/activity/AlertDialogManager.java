/*
 * Shows an alert whose text is read from CommonUtilities.MESSAGE_RECIEVED once, at creation, so it
 * holds whichever push came last before the activity opened.
 */
package sdei.ecabcaller.driver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import sdei.ecabcaller.driver.CommonUtilities;
import sdei.ecabcaller.driver.R;

/**
 * Opened from the status-bar notification: shows the last push text, closes on OK.
 */
public class AlertDialogManager extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The activity has no layout of its own, and setCancelable(false) stops Back from
		// dismissing the dialog and leaving an empty activity behind.
		new AlertDialog.Builder(this)
				.setTitle(R.string.app_name)
				.setMessage(CommonUtilities.MESSAGE_RECIEVED)
				.setPositiveButton(R.string.ok_btn,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								finish();
							}
						}).setCancelable(false).show();
	}
}
