// Stand-in for Google Mobile Ads (com.google.android.gms.ads): an ad request. It carries no
// targeting; the stand-in ad service never fills it.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
