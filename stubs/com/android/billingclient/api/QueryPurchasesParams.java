// Stand-in for Google Play Billing (com.android.billingclient.api): the product type a purchases
// query asks for.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public final class QueryPurchasesParams {
    private QueryPurchasesParams() {
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String productType;

        private Builder() {
        }

        @NonNull
        public Builder setProductType(@NonNull String productType) {
            this.productType = productType;
            return this;
        }

        @NonNull
        public QueryPurchasesParams build() {
            if (productType == null) {
                throw new IllegalArgumentException("Product type must be set");
            }
            // The product type is not kept in this stub, whereas Play Billing's params keep it.
            return new QueryPurchasesParams();
        }
    }
}
