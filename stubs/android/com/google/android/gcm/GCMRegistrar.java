/*
 * Stand-in for the device side of Google Cloud Messaging (com.google.android.gcm), whose
 * service cannot be reached here: registration ids are made on the device, and pushes arrive
 * as the RECEIVE intents that a test, acting as the push service, hands to the receiver.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public final class GCMRegistrar {

    private static final String PREFERENCES = "com.google.android.gcm";
    private static final String PROPERTY_REG_ID = "regId";
    private static final String PROPERTY_ON_SERVER = "onServer";

    /**
     * Does nothing here; the library throws when the device cannot use GCM.
     */
    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static String getRegistrationId(Context context) {
        return preferences(context).getString(PROPERTY_REG_ID, "");
    }

    public static boolean isRegisteredOnServer(Context context) {
        return preferences(context).getBoolean(PROPERTY_ON_SERVER, false);
    }

    /** Stores a new registration id at once and hands it to the app's GCMIntentService. */
    public static void register(Context context, String... senderIds) {
        // The id is made on the device at once and the sender ids are ignored; the library asks
        // the GCM service, whose reply comes back later.
        String registrationId = "APA91" + UUID.randomUUID().toString().replace("-", "");
        preferences(context).edit().putString(PROPERTY_REG_ID, registrationId).commit();
        Intent intent = new Intent(GCMConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK);
        intent.putExtra(GCMConstants.EXTRA_REGISTRATION_ID, registrationId);
        context.startService(intent.setClassName(context, GCMConstants.serviceClassName(context)));
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
