/*
 * Stand-in for Google Maps Android API v2 (Google Play services), which is neither served nor
 * runnable here: keeps what the app hands the map, and the map view lists it as plain text.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {

    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(getActivity());
        map.show(view);
        return view;
    }

    /**
     * Never null here; the library gives null until the map is ready.
     */
    public GoogleMap getMap() {
        return map;
    }
}
