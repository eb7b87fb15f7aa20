// Stand-in for Google Mobile Ads (com.google.android.gms.ads): the error a failed ad load reports.
// In this stand-in every load fails with noFill(): code 3, "No fill.".
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class LoadAdError extends AdError {
    public LoadAdError(int code, @NonNull String message, @NonNull String domain) {
        super(code, message, domain);
    }

    /** The error every load in this stand-in ends with: the ad service has no ad to serve. */
    @NonNull
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN);
    }
}
