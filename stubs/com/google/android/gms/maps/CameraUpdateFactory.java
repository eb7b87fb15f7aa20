// Stand-in for Google Maps SDK: com.google.android.gms.maps.CameraUpdateFactory.
package com.google.android.gms.maps;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Builds camera moves as functions of the current position, and needs no map initialization first,
 * unlike the SDK, which throws when it is not initialized.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        return new CameraUpdate(p -> CameraPosition.fromLatLngZoom(latLng, zoom));
    }

    @NonNull
    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    @NonNull
    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    @NonNull
    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(p -> CameraPosition.fromLatLngZoom(p.target, p.zoom + amount));
    }
}
