// Stand-in for Google Maps SDK: com.google.android.gms.maps.GoogleMap. Nothing is rendered; the map
// keeps its camera position (zoom held within 2..21 like the real map) and its markers.
// Camera animations finish at once.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    final List<Marker> markers = new ArrayList<>();

    GoogleMap() {
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        CameraPosition next = update.applyTo(camera);
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = CameraPosition.fromLatLngZoom(next.target, zoom);
    }

    public void animateCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    @NonNull
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }
}
