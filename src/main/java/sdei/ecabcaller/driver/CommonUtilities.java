/*
 * Keeps the latest push text in a shared static field and shows messages as long toasts;
 * displayMessage hands each toast to the main looper, since a toast made on a thread without a
 * looper fails.
 */
package sdei.ecabcaller.driver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Push plumbing shared by GCMIntentService and the notification screen.
 */
public final class CommonUtilities {

	/** Text of the last push received; AlertDialogManager shows it. */
	public static String MESSAGE_RECIEVED = "";

	/** Shows the text to the user; safe to call from the push service's worker thread. */
	public static void displayMessage(final Context context, final String message) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			}
		});
	}
}
