// Stand-in for Google Play Billing (com.android.billingclient.api): the result of a billing call,
// a response code (BillingClient.BillingResponseCode) and a debug message.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class BillingResult {
    private final int responseCode;
    private final String debugMessage;

    private BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    static BillingResult of(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return responseCode;
    }

    @NonNull
    public String getDebugMessage() {
        return debugMessage;
    }

    @NonNull
    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }
}
