// Stand-in for Google Maps SDK: com.google.android.gms.maps.model.CameraPosition, where the map
// camera points (target) and its zoom level.
package com.google.android.gms.maps.model;

import androidx.annotation.NonNull;

/**
 * Holds only target and zoom; the real class also carries tilt and bearing.
 */
public final class CameraPosition {

    @NonNull
    public final LatLng target;
    public final float zoom;

    private CameraPosition(@NonNull LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @NonNull
    public static CameraPosition fromLatLngZoom(@NonNull LatLng target, float zoom) {
        return new CameraPosition(target, zoom);
    }

    /**
     * Compares target and zoom only, since this stub has no tilt or bearing.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        CameraPosition other = (CameraPosition) o;
        return target.equals(other.target) && Float.floatToIntBits(zoom) == Float.floatToIntBits(other.zoom);
    }

    @Override
    public int hashCode() {
        return 31 * target.hashCode() + Float.floatToIntBits(zoom);
    }

    @NonNull
    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
