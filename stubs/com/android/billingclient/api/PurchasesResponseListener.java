// Stand-in for Google Play Billing (com.android.billingclient.api): answer to a purchases query,
// the purchases on record (none unless a test records some).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
