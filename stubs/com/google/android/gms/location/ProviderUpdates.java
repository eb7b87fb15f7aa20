// Part of the Google Play services location stand-in (no counterpart in the real library): hands
// fused location requests on to android.location.LocationManager. Updates come from the GPS and
// network providers (whichever are enabled; PRIORITY_NO_POWER uses the passive provider), are
// thinned to the request's fastest interval, and registrations are keyed by the caller's
// callback/listener so any client can remove them.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class ProviderUpdates {

    private static final Map<Object, Registration> ACTIVE = new HashMap<>();

    private ProviderUpdates() {
    }

    static synchronized void request(@NonNull Context context, @NonNull LocationRequest request, @NonNull Object key,
                                     @Nullable Looper looper, @NonNull Consumer<Location> sink) {
        remove(key);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Registration registration = new Registration(lm, request.getFastestInterval(), sink);
        List<String> wanted = new ArrayList<>();
        if (request.getPriority() == LocationRequest.PRIORITY_NO_POWER) {
            wanted.add(LocationManager.PASSIVE_PROVIDER);
        } else {
            wanted.add(LocationManager.GPS_PROVIDER);
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> existing = lm.getAllProviders();
        // A null looper falls back to the main looper here, whereas the real fused API given a
        // null looper calls back on the calling thread's looper.
        Looper target = looper != null ? looper : Looper.getMainLooper();
        try {
            for (String provider : wanted) {
                if (existing.contains(provider)) {
                    lm.requestLocationUpdates(provider, request.getInterval(), 0f, registration, target);
                }
            }
        } catch (RuntimeException e) {
            lm.removeUpdates(registration);
            throw e;
        }
        ACTIVE.put(key, registration);
    }

    static synchronized void remove(@NonNull Object key) {
        Registration registration = ACTIVE.remove(key);
        if (registration != null) {
            registration.lm.removeUpdates(registration);
        }
    }

    /** The newest last known fix of the GPS and network providers, or null. */
    @Nullable
    static Location lastLocation(@NonNull Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!lm.getAllProviders().contains(provider)) {
                continue;
            }
            Location location = lm.getLastKnownLocation(provider);
            if (location != null && (best == null || isNewer(location, best))) {
                best = location;
            }
        }
        return best;
    }

    private static boolean isNewer(Location a, Location b) {
        if (a.getElapsedRealtimeNanos() != b.getElapsedRealtimeNanos()) {
            return a.getElapsedRealtimeNanos() > b.getElapsedRealtimeNanos();
        }
        return a.getTime() > b.getTime();
    }

    private static final class Registration implements android.location.LocationListener {
        final LocationManager lm;
        final long fastestInterval;
        final Consumer<Location> sink;
        long lastDelivered = -1;

        Registration(LocationManager lm, long fastestInterval, Consumer<Location> sink) {
            this.lm = lm;
            this.fastestInterval = fastestInterval;
            this.sink = sink;
        }

        @Override
        public void onLocationChanged(@NonNull Location location) {
            long now = SystemClock.elapsedRealtime();
            // Fixes that arrive sooner than the fastest interval after the last delivered one are
            // dropped, not held for later. With a 10-minute fastest interval, a GPS fix that comes
            // 2 minutes after a delivered network fix is lost.
            if (lastDelivered >= 0 && now - lastDelivered < fastestInterval) {
                return;
            }
            lastDelivered = now;
            sink.accept(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    }
}
