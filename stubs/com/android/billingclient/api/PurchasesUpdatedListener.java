// Stand-in for Google Play Billing (com.android.billingclient.api): purchase-flow results. The
// stand-in grants nothing, so it never calls this listener.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases);
}
