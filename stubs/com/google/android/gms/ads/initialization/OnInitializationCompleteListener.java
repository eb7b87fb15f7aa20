// Stand-in for Google Mobile Ads (com.google.android.gms.ads.initialization): called once
// MobileAds.initialize has finished (on the main looper, with an empty status).
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(@NonNull InitializationStatus initializationStatus);
}
