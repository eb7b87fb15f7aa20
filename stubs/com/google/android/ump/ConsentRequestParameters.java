// Stand-in for Google User Messaging Platform (com.google.android.ump): parameters of a consent
// info update. None are used, since the stand-in never requires consent.
package com.google.android.ump;

import androidx.annotation.NonNull;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static class Builder {
        @NonNull
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
