// Stand-in for Google Play services: com.google.android.gms.common.api.Status, a status code with
// an optional resolution PendingIntent.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

public final class Status {

    private final int statusCode;
    private final PendingIntent resolution;

    public Status(int statusCode, @Nullable String statusMessage, @Nullable PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public PendingIntent getResolution() {
        return resolution;
    }
}
