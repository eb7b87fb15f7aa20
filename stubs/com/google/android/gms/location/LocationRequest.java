// Stand-in for Google Play services location: com.google.android.gms.location.LocationRequest, the
// wanted priority and update intervals.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;

    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private long interval = 60 * 60 * 1000L;
    private long fastestInterval = interval / 6;
    private boolean fastestSet;

    @Deprecated
    public LocationRequest() {
    }

    @NonNull
    public static LocationRequest create() {
        return new LocationRequest();
    }

    @NonNull
    public LocationRequest setPriority(int priority) {
        if (priority != PRIORITY_HIGH_ACCURACY && priority != PRIORITY_BALANCED_POWER_ACCURACY
                && priority != PRIORITY_LOW_POWER && priority != PRIORITY_NO_POWER) {
            throw new IllegalArgumentException("invalid quality: " + priority);
        }
        this.priority = priority;
        return this;
    }

    @NonNull
    public LocationRequest setInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        interval = millis;
        if (!fastestSet) {
            fastestInterval = millis / 6;
        }
        return this;
    }

    @NonNull
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
        fastestSet = true;
        fastestInterval = millis;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    public long getInterval() {
        return interval;
    }

    public long getFastestInterval() {
        return Math.min(fastestInterval, interval);
    }
}
