// Stand-in for Google Play services: com.google.android.gms.common.api.ApiException, the failure of
// a Google API call, carrying a Status.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public class ApiException extends Exception {

    protected final Status mStatus;

    public ApiException(@NonNull Status status) {
        super(status.getStatusCode() + ": ");
        mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
