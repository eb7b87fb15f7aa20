// Stand-in for Google Mobile Ads (com.google.android.gms.ads.interstitial): load callback of an
// interstitial. The stand-in only ever calls onAdFailedToLoad (no fill).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
