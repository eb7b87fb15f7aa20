// Stand-in for Google Play services: com.google.android.gms.common.ConnectionResult, the reason a
// GoogleApiClient connection failed.
package com.google.android.gms.common;

public final class ConnectionResult {

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
