// Stand-in for Google Play Billing (com.android.billingclient.api): the billing client. It connects
// (OK), sells nothing (product queries answer OK with an empty list), grants nothing
// (launchBillingFlow answers ITEM_UNAVAILABLE) and reports the purchases on record, which only
// tests (same package) put in purchasesOnRecord. The product ids asked about are kept in
// productsAsked, in order. All answers arrive on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {
    /** Purchases the store has on record for this user; empty unless a test adds some. */
    static final List<Purchase> purchasesOnRecord = Collections.synchronizedList(new ArrayList<>());

    /** Product ids of every product details query, in the order asked. */
    static final List<String> productsAsked = Collections.synchronizedList(new ArrayList<>());

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BillingClient() {
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    public void startConnection(@NonNull BillingClientStateListener listener) {
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(@NonNull QueryProductDetailsParams params,
                                         @NonNull ProductDetailsResponseListener listener) {
        for (QueryProductDetailsParams.Product product : params.productList) {
            productsAsked.add(product.productId);
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(
                BillingResult.of(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    public void queryPurchasesAsync(@NonNull QueryPurchasesParams params, @NonNull PurchasesResponseListener listener) {
        List<Purchase> purchases;
        synchronized (purchasesOnRecord) {
            purchases = new ArrayList<>(purchasesOnRecord);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(BillingResult.of(BillingResponseCode.OK, ""), purchases));
    }

    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        return BillingResult.of(BillingResponseCode.ITEM_UNAVAILABLE, "The item is not available for purchase.");
    }

    public void acknowledgePurchase(@NonNull AcknowledgePurchaseParams params,
                                    @NonNull AcknowledgePurchaseResponseListener listener) {
        boolean owned = false;
        synchronized (purchasesOnRecord) {
            for (Purchase purchase : purchasesOnRecord) {
                owned |= purchase.getPurchaseToken().equals(params.getPurchaseToken());
            }
        }
        BillingResult result = owned
                ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    public static final class Builder {
        private Builder() {
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            return this;
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public BillingClient build() {
            return new BillingClient();
        }
    }

    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }
}
