/*
 * Stand-in for Splunk MINT crash reporting, a hosted service not reachable here: sessions are
 * not reported anywhere.
 */
package com.splunk.mint;

import android.content.Context;

public final class Mint {

    public static void initAndStartSession(Context context, String apiKey) {
    }
}
