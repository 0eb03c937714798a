/*
 * Stand-in for Google Maps Android API v2 (Google Play services), which is neither served nor
 * runnable here: keeps what the app hands the map, and the map view lists it as plain text.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<String> shapes = new ArrayList<String>();
    private CameraPosition camera;
    private TextView view;

    void show(TextView view) {
        this.view = view;
        refresh();
    }

    /**
     * Does nothing here; the library shows the device's location on the map.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * The listener is dropped, so marker taps never reach the app as they do with the library.
     */
    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position(camera);
        refresh();
    }

    /**
     * Jumps at once; the library animates the move.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void clear() {
        shapes.clear();
        refresh();
    }

    public Marker addMarker(MarkerOptions options) {
        String text = Stream.of(options.getTitle(), options.getSnippet()).filter(Objects::nonNull)
                .collect(Collectors.joining(" "));
        shapes.add(text.isEmpty() ? "marker " + options.getPosition() : text);
        refresh();
        return new Marker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        shapes.add("line: " + options.getPoints().size() + " points");
        refresh();
        return new Polyline();
    }

    public Polygon addPolygon(PolygonOptions options) {
        shapes.add("outline: " + options.getPoints().size() + " points");
        refresh();
        return new Polygon();
    }

    private void refresh() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        if (camera != null) {
            text.append("centre ").append(camera.target).append('\n');
        }
        for (String shape : shapes) {
            text.append(shape).append('\n');
        }
        view.setText(text);
    }
}
