// Stand-in for Google Play services location: com.google.android.gms.location.LocationListener.
package com.google.android.gms.location;

import android.location.Location;

import androidx.annotation.NonNull;

public interface LocationListener {
    void onLocationChanged(@NonNull Location location);
}
