package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** Test access to the billing stand-in's store record (package-visible there). */
public final class BillingRecord {
    private BillingRecord() {
    }

    /** Puts a bought, acknowledged subscription to productId on record, or clears the record for null. */
    public static void setPurchase(String productId) throws Exception {
        BillingClient.purchasesOnRecord.clear();
        if (productId != null) {
            BillingClient.purchasesOnRecord.add(new Purchase("{\"productId\":\"" + productId
                    + "\",\"purchaseState\":0,\"acknowledged\":true,\"purchaseToken\":\"t-" + productId + "\"}", ""));
        }
    }

    /** The product ids asked about since the last call, which forgets them. */
    public static List<String> takeProductsAsked() {
        List<String> asked = new ArrayList<>(BillingClient.productsAsked);
        BillingClient.productsAsked.clear();
        return asked;
    }
}
