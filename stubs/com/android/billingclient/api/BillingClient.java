/*
 * Stand-in for Google Play Billing, a billing service that isn't rebuilt here. The store it
 * answers for holds no purchase, so every query answers unpaid; only a test's own call to
 * addPurchase puts one there.
 */
package com.android.billingclient.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> purchases = new ArrayList<>();

    /** For tests alone. */
    public static void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /** For tests alone. */
    public static void clearPurchases() {
        purchases.clear();
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), new ArrayList<>(purchases));
    }

    public static final class Builder {
        public BillingClient build() {
            return new BillingClient();
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
    }
}
