/*
 * Stand-in for Google Maps Android API v2 (Google Play services), which is neither served nor
 * runnable here: keeps what the app hands the map, and the map view lists it as plain text.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {

    private final List<LatLng> points = new ArrayList<LatLng>();

    public PolygonOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolygonOptions strokeWidth(float width) {
        // Ignored here, as is the stroke colour.
        return this;
    }

    public PolygonOptions strokeColor(int color) {
        return this;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
