// Stand-in for Google Mobile Ads (com.google.android.gms.ads): load callback of full-screen ads.
// The stand-in only ever calls onAdFailedToLoad (no fill).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(@NonNull AdT ad) {
    }

    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }
}
