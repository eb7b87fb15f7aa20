// Stand-in for Google Mobile Ads (com.google.android.gms.ads): callbacks of a full-screen ad.
// No full-screen ad is ever loaded by the stand-in, so these are never called by it.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
