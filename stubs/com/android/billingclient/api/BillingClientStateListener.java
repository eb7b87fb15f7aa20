// Stand-in for Google Play Billing (com.android.billingclient.api): connection callbacks. The
// stand-in always reports setup finished with OK and never disconnects.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
