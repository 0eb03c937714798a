/*
 * Receives Google Cloud Messaging callbacks for the driver app: it records the registration id,
 * and turns each incoming message text into shared static state in GeneralValues and
 * CommonUtilities. For most kinds of message it also posts a status-bar notification and opens an
 * activity. onMessage picks the kind by looking for a phrase in the text, and many kinds carry
 * extra data after the first comma. Emergency handling spans messages: an "Emergency in the city"
 * message adds a driver id to emergencyDriverList, and an "over" message is acted on only for ids
 * already in that list. The registration, deletion and error callbacks only log and pass a text to
 * displayMessage.
 */
package sdei.ecabcaller.driver;

import java.util.List;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;

import sdei.ecabcaller.driver.activity.AlertDialogManager;
import sdei.ecabcaller.driver.activity.BookingInProgress;
import sdei.ecabcaller.driver.activity.BookingRecievedActivity;
import sdei.ecabcaller.driver.activity.EmergencyListActivity;
import sdei.ecabcaller.driver.activity.NotificationRecievedActivity;
import sdei.ecabcaller.driver.util.Const;
import sdei.ecabcaller.driver.util.GeneralValues;

public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";

	public GCMIntentService() {
		// The GCM sender id is handed to GCMBaseIntentService, which uses it when registering this
		// device.
		super(Const.GCM_SenderID);
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.i(TAG, "Device registered: regId = " + registrationId);

		// Kept in a static field so other code can read the registration id; a later registration
		// overwrites it.
		GeneralValues.sLoggedinUserDeviceId = registrationId;

		CommonUtilities.displayMessage(context, getString(R.string.gcm_registered));
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.i(TAG, "Device unregistered");
		CommonUtilities.displayMessage(context, getString(R.string.gcm_unregistered));
		// The check only logs; nothing else changes whether or not the server still holds the
		// registration.
		if (!GCMRegistrar.isRegisteredOnServer(context)) {
			Log.i(TAG, "Ignoring unregister callback");
		}
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		Log.e(TAG, "Received message");
		// Prefixing with an empty string turns a missing "message" extra into the text "null", so
		// the contains checks below need no null check; intents with no extras at all would still
		// fail at getExtras().
		String message = "" + intent.getExtras().getString("message");
		Log.e(TAG, "Received message  " + message);
		// Branches are tried in this order and only the first phrase found is handled, so a text
		// containing both "Police" and "over" takes the Police branch.
		if (message.contains("Road blocked")) {
			CommonUtilities.displayMessage(context, message);
			CommonUtilities.MESSAGE_RECIEVED = message;

			generateNotification(context, message);

			Log.e("Message     ####", message);

			GeneralValues.accidentFLAG = true;
			GeneralValues.emergency_driver_address = message;

			Intent intentIs = new Intent(GCMIntentService.this,
					NotificationRecievedActivity.class);
			// FLAG_ACTIVITY_NEW_TASK is needed because a Service has no task of its own to start
			// an activity into.
			intentIs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intentIs);

		} else

		if (message.contains("has accepted a trip.")) {
			CommonUtilities.displayMessage(context, message);
			CommonUtilities.MESSAGE_RECIEVED = message;

			generateNotification(context, message);

			Log.e("Message     ####", message);

			// For "Sam has accepted a trip." messageParts[0] is "Sam ", with the trailing space kept.
			String[] messageParts = message.split("has accepted a trip\\.");

			// Only when passengername is empty does the other driver's name go to
			// tripAcceptedByOther and NotificationRecievedActivity open; otherwise the
			// notification alone is shown.
			if (GeneralValues.passengername.equalsIgnoreCase("")) {

				GeneralValues.tripAcceptedByOtherBoolean = true;
				GeneralValues.tripAcceptedByOther = messageParts[0];

				Intent intentIs = new Intent(GCMIntentService.this,
						NotificationRecievedActivity.class);
				intentIs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intentIs);
			}

		} else if (message.contains("Police")) {
			CommonUtilities.displayMessage(context, message);
			CommonUtilities.MESSAGE_RECIEVED = message;

			generateNotification(context, message);

			Log.e("Message     ####", message);

			GeneralValues.policerideFLAG = true;
			GeneralValues.emergency_driver_address = message;

			Intent intentIs = new Intent(GCMIntentService.this,
					NotificationRecievedActivity.class);
			intentIs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intentIs);

		} else

		if (message.contains("Your cab has been requested for a waiting trip")) {
			// Text after the first comma is read as the booking id, e.g. "Your cab has been
			// requested for a waiting trip,57" gives message "Your cab has been requested for a
			// waiting trip" and booking_id "57"; a text with no comma throws at messageParts[1].
			String[] messageParts = message.split(",");
			message = messageParts[0];
			CommonUtilities.displayMessage(context, message);
			CommonUtilities.MESSAGE_RECIEVED = message;

			// The notification, booking id and activity launch happen only when passengername is
			// empty; the display text and MESSAGE_RECIEVED are set either way.
			if (GeneralValues.passengername.equalsIgnoreCase("")) {
				generateNotification(context, message);

				Log.e("Message     ####", message);

				GeneralValues.booking_id = messageParts[1];

				if (messageParts[1] != null) {

					Intent intentIs = new Intent(GCMIntentService.this,
							BookingRecievedActivity.class);
					// SINGLE_TOP with CLEAR_TOP reuses an existing BookingRecievedActivity,
					// clearing the activities above it instead of stacking a second copy.
					intentIs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_SINGLE_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intentIs);
				}

			}
		} else if (message.contains("requested for trip")) {
			String[] messageParts = message.split(",");
			message = messageParts[0];
			CommonUtilities.displayMessage(context, message);

			CommonUtilities.MESSAGE_RECIEVED = message;

			if (GeneralValues.passengername.equalsIgnoreCase("")) {
				generateNotification(context, message);

				Log.e("Message     ####", message);

				GeneralValues.booking_id = messageParts[1];

				if (messageParts[1] != null) {

					Intent intentIs = new Intent(GCMIntentService.this,
							BookingRecievedActivity.class);
					intentIs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_SINGLE_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intentIs);
				}

			}
		} else if (message.contains("over")) {

			// The part after the first comma is the driver id whose emergency ended, e.g.
			// "Emergency over,9" gives shortMessage "Emergency over" and id "9".
			String[] messageParts = message.split(",");
			String shortMessage = messageParts[0];

			CommonUtilities.displayMessage(context, shortMessage);
			CommonUtilities.MESSAGE_RECIEVED = shortMessage;

			GeneralValues.emergency_over_driver_id = messageParts[1];

			Log.e("Message     ####", "== " + shortMessage);

			Log.e("GeneralValues.emergencyDriverList==  "
					+ GeneralValues.emergencyDriverList,
					"GeneralValues.emergency_over_driver_id >>  "
							+ GeneralValues.emergency_over_driver_id);

			// The notice is acted on only for ids that an earlier "Emergency in the city" message
			// added to emergencyDriverList; otherwise only the display text and MESSAGE_RECIEVED
			// change.
			if (GeneralValues.emergencyDriverList
					.contains(GeneralValues.emergency_over_driver_id)) {
				generateNotification(context, shortMessage);

				GeneralValues.emergencyOverFLAG = true;
				// The full text, comma part included, is stored here, unlike the shortened text
				// that is shown.
				GeneralValues.emergency_driver_address = message;

				Intent intentIs = new Intent(GCMIntentService.this,
						EmergencyListActivity.class);
				intentIs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_SINGLE_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intentIs);

			}

		} else if (message.contains("Emergency in the city")) {

			// As in the other comma formats, the text before the first comma is shown and the part
			// after it is taken as the driver id.
			String[] messageParts = message.split(",");
			message = messageParts[0];

			CommonUtilities.displayMessage(context, message);
			CommonUtilities.MESSAGE_RECIEVED = message;

			generateNotification(context, message);

			Log.e("Message     ####", "== " + message);

			GeneralValues.emergency_driver_id = messageParts[1];

			Log.e("messageParts[1]     ####   " + messageParts[1],
					"GeneralValues.emergencyDriverList.size()==  "
							+ GeneralValues.emergencyDriverList.toString());

			// The contains check keeps emergencyDriverList free of duplicates, so a repeated alert
			// for the same driver leaves its size unchanged.
			if (!GeneralValues.emergencyDriverList
					.contains(GeneralValues.emergency_driver_id)) {
				GeneralValues.emergencyDriverList
						.add(GeneralValues.emergency_driver_id);

				Log.e("messageParts[1]     ####   " + messageParts[1],
						"GeneralValues.emergencyDriverList.size()==  "
								+ GeneralValues.emergencyDriverList.size());

			}

			// The flag and the activity launch happen for every such message, whether or not the
			// id was new.
			GeneralValues.emergencyFLAG = true;

			Intent intentIs = new Intent(GCMIntentService.this,
					EmergencyListActivity.class);
			intentIs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentIs);

		} else if (message.contains("Emergency alert sent")) {
			// The part after the comma must hold the driver id and emergency id separated by one
			// space, e.g. "Emergency alert sent,7 42" stores emergency_id "42". Unlike the other
			// kinds, this one neither calls displayMessage, notifies nor opens an activity.
			String[] messageParts = message.split(",");
			message = messageParts[0];
			CommonUtilities.MESSAGE_RECIEVED = message;
			Log.e("Message     ####", message);
			String[] driverAndEmergencyId = messageParts[1].split(" ");

			Log.e("driver id== " + driverAndEmergencyId[0], "emergency id " + driverAndEmergencyId[1]);

			GeneralValues.emergency_id = driverAndEmergencyId[1];

		} else if (message.contains("Passenger is coming to the driver")
				|| message.contains("Trip cancel by the passenger")) {
			CommonUtilities.displayMessage(context, message);
			CommonUtilities.MESSAGE_RECIEVED = message;

			generateNotification(context, message);

			Log.e("Message     ####", message);

			// noShowMessage keeps only the text before the first comma; a text without a comma
			// works here since only messageParts[0] is read.
			String[] messageParts = message.split(",");

			GeneralValues.noShowFLAG = true;
			GeneralValues.noShowMessage = messageParts[0];

			Intent intentIs = new Intent(GCMIntentService.this,
					BookingInProgress.class);
			intentIs.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_SINGLE_TOP
					| Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intentIs);

		}
	}

	@Override
	protected void onDeletedMessages(Context context, int total) {
		Log.i(TAG, "Received deleted messages notification");
		// total, the count of messages GCM reports as deleted, fills the format argument of the
		// gcm_deleted string.
		String message = getString(R.string.gcm_deleted, total);
		CommonUtilities.displayMessage(context, message);
		// notifies user
		generateNotification(context, message);
	}

	@Override
	public void onError(Context context, String errorId) {
		Log.i(TAG, "Received error: " + errorId);
		CommonUtilities.displayMessage(context,
				getString(R.string.gcm_error, errorId));
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		// log message
		Log.i(TAG, "Received recoverable error: " + errorId);
		CommonUtilities.displayMessage(context,
				getString(R.string.gcm_recoverable_error, errorId));
		// The superclass result is returned unchanged; it tells the GCM library whether to retry
		// the failed operation.
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */
	@SuppressWarnings("deprecation")
	private static void generateNotification(Context context, String message) {
		Log.i("###################", "generateNotification  ====   " + message);
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		// get the info from the currently running task
		List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

		// The running task is looked up only for this log line; nothing else reads it.
		Log.d("the top activity",
				taskInfo.get(0).baseActivity.getClassName());

		// Colons become line breaks, e.g. "Status:Road blocked" shows as two lines.
		message = message.replace(":", "\n");

		int icon = R.drawable.ecab_icon;
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(icon, message, when);

		String title = context.getString(R.string.app_name);

		Intent notificationIntent = new Intent(context, AlertDialogManager.class);

		// set intent so it does not start a new activity
		notificationIntent
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with no flags gives the same PendingIntent to AlertDialogManager for
		// every notification.
		PendingIntent intent = PendingIntent.getActivity(context, 0,
				notificationIntent, 0);
		notification.setLatestEventInfo(context, title, message, intent);
		// AUTO_CANCEL removes the notification once it is tapped.
		notification.flags |= Notification.FLAG_AUTO_CANCEL;

		// Play default notification sound
		notification.defaults |= Notification.DEFAULT_SOUND;

		// Vibrate
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		// The id is always 0, so each new message replaces the previous notification rather than
		// adding another.
		notificationManager.notify(0, notification);

	}
}
