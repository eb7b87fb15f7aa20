// Stand-in for Google Play services: com.google.android.gms.common.api.ResolvableApiException, an
// ApiException the user can resolve by starting its PendingIntent.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.annotation.NonNull;

public class ResolvableApiException extends ApiException {

    public ResolvableApiException(@NonNull Status status) {
        super(status);
    }

    public PendingIntent getResolution() {
        return mStatus.getResolution();
    }

    public void startResolutionForResult(@NonNull Activity activity, int requestCode) throws IntentSender.SendIntentException {
        activity.startIntentSenderForResult(getResolution().getIntentSender(), requestCode, null, 0, 0, 0);
    }
}
