// Stand-in for Google Play Billing (com.android.billingclient.api): a purchase, read from the
// store's purchase JSON like the real API ("productIds"/"productId", "purchaseState",
// "acknowledged", "purchaseToken"). Only tests create purchases; the stand-in store grants none.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Purchase {
    private final JSONObject parsedJson;

    /** The signature is not checked: the stand-in holds no licence key. */
    public Purchase(@NonNull String originalJson, @NonNull String signature) throws JSONException {
        this.parsedJson = new JSONObject(originalJson);
    }

    @NonNull
    public List<String> getProducts() {
        List<String> products = new ArrayList<>();
        JSONArray ids = parsedJson.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                products.add(ids.optString(i));
            }
        } else if (parsedJson.has("productId")) {
            products.add(parsedJson.optString("productId"));
        }
        return products;
    }

    /** As in the real API: a stored state of 4 is PENDING, any other stored state is PURCHASED. */
    public int getPurchaseState() {
        return parsedJson.optInt("purchaseState", 0) == 4
                ? PurchaseState.PENDING : PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return parsedJson.optBoolean("acknowledged", true);
    }

    @NonNull
    public String getPurchaseToken() {
        return parsedJson.optString("token", parsedJson.optString("purchaseToken"));
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
