/*
 * Stand-in for the device side of Google Cloud Messaging (com.google.android.gcm), whose
 * service cannot be reached here: registration ids are made on the device, and pushes arrive
 * as the RECEIVE intents that a test, acting as the push service, hands to the receiver.
 */
package com.google.android.gcm;

import android.content.Context;

/**
 * Package-private here, while the library's GCMConstants is public.
 */
final class GCMConstants {

    static final String INTENT_FROM_GCM_REGISTRATION_CALLBACK = "com.google.android.c2dm.intent.REGISTRATION";
    static final String INTENT_FROM_GCM_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_UNREGISTERED = "unregistered";
    static final String EXTRA_ERROR = "error";
    static final String EXTRA_SPECIAL_MESSAGE = "message_type";
    static final String VALUE_DELETED_MESSAGES = "deleted_messages";
    static final String EXTRA_TOTAL_DELETED = "total_deleted";
    static final String ERROR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

    /** The app's push service: GCMIntentService in the app's package. */
    static String serviceClassName(Context context) {
        return context.getPackageName() + ".GCMIntentService";
    }
}
