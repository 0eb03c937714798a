/*
 * Stand-in for the device side of Google Cloud Messaging (com.google.android.gcm), whose
 * service cannot be reached here: registration ids are made on the device, and pushes arrive
 * as the RECEIVE intents that a test, acting as the push service, hands to the receiver.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    /** Hands the push or registration intent on to the app's GCMIntentService. */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Starts the service directly, without the wake lock that the library's receiver takes.
        context.startService(new Intent(intent).setClassName(context,
                GCMConstants.serviceClassName(context)));
    }
}
