// Stand-in for Google Maps SDK: com.google.android.gms.maps.model.Marker, a marker on a GoogleMap.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lacks the real marker's setters and remove, so nothing here changes.
 */
public final class Marker {

    private final LatLng position;
    private final String title;

    /** Made by GoogleMap.addMarker. */
    public Marker(@NonNull MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        position = options.getPosition();
        title = options.getTitle();
    }

    @NonNull
    public LatLng getPosition() {
        return position;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
