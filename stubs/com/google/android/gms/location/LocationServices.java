// Stand-in for Google Play services location: com.google.android.gms.location.LocationServices,
// the factory for the location clients.
package com.google.android.gms.location;

import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = (client, request, listener) -> {
        client.checkConnected(API);
        // Updates always arrive on the main looper here, while the real API calls the listener on
        // the calling thread, which must be a looper thread.
        ProviderUpdates.request(client.getContext(), request, listener, Looper.getMainLooper(),
                listener::onLocationChanged);
        client.onDisconnect(() -> ProviderUpdates.remove(listener));
    };

    private LocationServices() {
    }

    @NonNull
    public static FusedLocationProviderClient getFusedLocationProviderClient(@NonNull Context context) {
        return new FusedLocationProviderClient(context);
    }

    @NonNull
    public static SettingsClient getSettingsClient(@NonNull Context context) {
        return new SettingsClient(context);
    }
}
