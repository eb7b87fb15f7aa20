// Stand-in for Google Play Billing (com.android.billingclient.api): answer to a product details
// query. The stand-in store sells nothing, so the list is always empty.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList);
}
