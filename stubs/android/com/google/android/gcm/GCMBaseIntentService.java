/*
 * Stand-in for the device side of Google Cloud Messaging (com.google.android.gcm), whose
 * service cannot be reached here: registration ids are made on the device, and pushes arrive
 * as the RECEIVE intents that a test, acting as the push service, hands to the receiver.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class GCMBaseIntentService extends IntentService {

    /**
     * senderIds is ignored here, while the library keeps the ids and names the worker after them.
     */
    protected GCMBaseIntentService(String... senderIds) {
        super("GCMIntentService");
    }

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    protected void onDeletedMessages(Context context, int total) {
    }

    /** Whether the push service should try again; it does by default. */
    protected boolean onRecoverableError(Context context, String errorId) {
        return true;
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        Context context = getApplicationContext();
        String action = intent.getAction();
        if (GCMConstants.INTENT_FROM_GCM_MESSAGE.equals(action)) {
            if (GCMConstants.VALUE_DELETED_MESSAGES.equals(
                    intent.getStringExtra(GCMConstants.EXTRA_SPECIAL_MESSAGE))) {
                String total = intent.getStringExtra(GCMConstants.EXTRA_TOTAL_DELETED);
                onDeletedMessages(context, total == null ? 0 : Integer.parseInt(total));
            } else {
                onMessage(context, intent);
            }
        } else if (GCMConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK.equals(action)) {
            String registrationId = intent.getStringExtra(GCMConstants.EXTRA_REGISTRATION_ID);
            String unregistered = intent.getStringExtra(GCMConstants.EXTRA_UNREGISTERED);
            String error = intent.getStringExtra(GCMConstants.EXTRA_ERROR);
            if (registrationId != null) {
                onRegistered(context, registrationId);
            } else if (unregistered != null) {
                onUnregistered(context, unregistered);
            } else if (GCMConstants.ERROR_SERVICE_NOT_AVAILABLE.equals(error)) {
                // The answer is ignored and nothing is retried, unlike the library, which
                // schedules a backed-off retry when this returns true.
                onRecoverableError(context, error);
            } else if (error != null) {
                onError(context, error);
            }
        }
    }
}
