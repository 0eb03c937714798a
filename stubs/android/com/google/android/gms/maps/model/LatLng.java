/*
 * Stand-in for Google Maps Android API v2 (Google Play services), which is neither served nor
 * runnable here: keeps what the app hands the map, and the map view lists it as plain text.
 */
package com.google.android.gms.maps.model;

public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        // Kept as given; the library clamps latitude and wraps longitude.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
