// Stand-in for Google Play services location: com.google.android.gms.location.FusedLocationProviderClient,
// backed by android.location.LocationManager (see ProviderUpdates). Needs the caller's location
// permission, as the platform calls do.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public Task<Location> getLastLocation() {
        // The task is already complete when returned, while the real client completes it later
        // from the fused provider.
        return Tasks.forResult(ProviderUpdates.lastLocation(context));
    }

    @NonNull
    public Task<Void> requestLocationUpdates(@NonNull LocationRequest request, @NonNull LocationCallback callback,
                                             @Nullable Looper looper) {
        // Each update becomes a one-location result, while the real client can batch several
        // locations into one result.
        ProviderUpdates.request(context, request, callback, looper,
                location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> removeLocationUpdates(@NonNull LocationCallback callback) {
        ProviderUpdates.remove(callback);
        return Tasks.forResult(null);
    }
}
