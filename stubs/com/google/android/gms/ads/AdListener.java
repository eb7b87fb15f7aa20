// Stand-in for Google Mobile Ads (com.google.android.gms.ads): listener of banner and native ad
// loads. The stand-in only ever calls onAdFailedToLoad (no fill).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}
