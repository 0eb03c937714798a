/*
 * Stand-in for Google Maps Android API v2 (Google Play services), which is neither served nor
 * runnable here: keeps what the app hands the map, and the map view lists it as plain text.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {

    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    /** The camera after this update; an update without a position keeps the current one. */
    CameraPosition position(CameraPosition current) {
        return position == null ? current : position;
    }
}
