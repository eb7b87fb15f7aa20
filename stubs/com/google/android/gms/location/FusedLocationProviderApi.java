// Stand-in for Google Play services location: com.google.android.gms.location.FusedLocationProviderApi,
// the GoogleApiClient-based entry point (LocationServices.FusedLocationApi). Updates requested
// through a client stop when that client disconnects.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;

public interface FusedLocationProviderApi {
    void requestLocationUpdates(@NonNull GoogleApiClient client, @NonNull LocationRequest request,
                                @NonNull LocationListener listener);
}
