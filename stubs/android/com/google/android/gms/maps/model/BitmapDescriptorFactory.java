/*
 * Stand-in for Google Maps Android API v2 (Google Play services), which is neither served nor
 * runnable here: keeps what the app hands the map, and the map view lists it as plain text.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
